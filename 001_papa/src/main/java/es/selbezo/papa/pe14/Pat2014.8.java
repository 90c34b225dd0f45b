package es.selbezo.papa.pe14;
import com.aeat.Configuracion.RegError;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.JPanelBotones;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.Teclado;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import es.selbezo.papa.pe14.motor.Pdf714;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Main application window: builds its menu and toolbar actions on demand and switches the central
 * scroll area between the introduction and the declarations index.
 */
public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

	/**
	 * Static, so every instance of this window shares one errors action. Its label and tooltip
	 * come from the resources of the first instance that builds it.
	 */
	private static Action accionErrores;

	/**
	 * Each action is built on the first call to its getter and reused after that, so menu and
	 * toolbar entries share one object and one enabled state.
	 */
	private Action accionCerrar,
		accionDupliDec,
		accionRenombrar,
		accionAumentarFuente,
		accionDisminuirFuente,
		accionPrimero,
		accionAnterior,
		accionSiguiente,
		accionUltimo,
		accionNormativa,
		accionFaq,
		accionCertificado,
		accionSalir,
		accionNuevaDec,
		accionAbrir,
		accionGuardar,
		accionEliminar,
		accionImprimirConErrores,
		accionCalculadora,
		accionImportar,
		accionExportar,
		accionDescripcion;

	private JPanelIntroduccionHtml panelIntro;
	
	private JPanelIndiceDeclaraciones jpanelIndiceDeclaraciones;

	/**
	 * Created on first use and kept, so later visits show the same panel and keep its state.
	 */
	private JPanelIntroduccionHtml getPanelIntroduccion() {
		if (panelIntro == null) {
			panelIntro = new JPanelIntroduccionHtml();			
		}
		return panelIntro;
	}

	/**
	 * Swaps the scroll area's view to the declarations index and hides the button panel. Focus is
	 * requested later on the event thread, so it is asked for once the new view has been
	 * installed.
	 */
	public final void verPanelIndice() {

		getmScroll().setViewportView(getPanelIndiceDeclaraciones());
		getmPanelBotones().setVisible(false);
		cambiarEstadosDeAcciones(1);
		SwingUtilities.invokeLater(
		    new Runnable() {
		        public void run(){
		        	getPanelIndiceDeclaraciones().setInitialFocus();
		        }
		});
	}

	/* Devuelve el panel de indice con el modo de apertura indicado */
	private Component getPanelIndiceDeclaraciones(final int temp) {
		final JPanelIndiceDeclaraciones temp2= getPanelIndiceDeclaraciones();
		SwingUtilities.invokeLater(
		    new Runnable() {
		        public void run(){
		        	temp2.setInitialFocus();
		        }
		});
		temp2.setModoApertura(temp);
		return temp2;	
	}

	/**
	 * One index panel per window, created on first request, so its state and opening mode carry
	 * over between visits.
	 */
	private JPanelIndiceDeclaraciones getPanelIndiceDeclaraciones() {
		if (jpanelIndiceDeclaraciones == null)
			jpanelIndiceDeclaraciones = new JPanelIndiceDeclaraciones();
		return jpanelIndiceDeclaraciones;
	}

	private Action getAccionEliminar() {
		if (accionEliminar == null)
			accionEliminar =
				new AEATAction(getmResource().getString("menu.eliminar"), DIRECTORIO_IMAGES + "borrar.png") {

					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.eliminar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}

					public void actionperformed(ActionEvent ae) {
						eliminarDec();
					}
				};
		return accionEliminar;
	}

	private Action getAccionGuardar() {
		if (accionGuardar == null)
			accionGuardar =
				new AEATAction(getmResource().getString("menu.guardar"), DIRECTORIO_IMAGES + "guardar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.guardar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						guardar();
					}
				};
		return accionGuardar;
	}

	private Action getAccionAbrir() {
		if (accionAbrir == null)
			accionAbrir =
				new AEATAction(getmResource().getString("menu.abrir"), DIRECTORIO_IMAGES + "abrir.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.abrir"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					// The flag on JPanelBotones is set before the open dialog runs, so it is
					// already in place while the file is loaded.
					public void actionperformed(ActionEvent ae) {
						JPanelBotones.setPrimera(true);
						abrirArchivo();
					}
				};
		return accionAbrir;
	}

	private Action getAccionAumentarFuente() {
		if (accionAumentarFuente == null)
			accionAumentarFuente =
				new AEATAction(getmResource().getString("menu.aumentarFuente"), DIRECTORIO_IMAGES + "amas.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.aumentarFuente"));
					}

					// Grows the font by one step; the decrease action passes -1 to the same
					// method.
					public void actionperformed(ActionEvent ae) {
						cambiarFuente(1);
					}
				};
		return accionAumentarFuente;
	}

	private Action getAccionDisminuirFuente() {
		if (accionDisminuirFuente == null)
			accionDisminuirFuente =
				new AEATAction(getmResource().getString("menu.disminuirFuente"), DIRECTORIO_IMAGES + "amenos.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.disminuirFuente"));
					}

					public void actionperformed(ActionEvent ae) {
						cambiarFuente(-1);
					}

				};
		return accionDisminuirFuente;
	}

	private Action getAccionCerrar() {
		if (accionCerrar == null)
			accionCerrar =
				new AEATAction(getmResource().getString("menu.cerrar"), DIRECTORIO_IMAGES + "vacio.gif") {
					final static long serialVersionUID = 0;

					// Closing goes through the same file-open flow as the open action; here the
					// flag on JPanelBotones is set after that flow returns instead of before.
					public void actionperformed(ActionEvent ae) {
						abrirArchivo();
						JPanelBotones.setPrimera(true);

					}
				};
		return accionCerrar;
	}

	private Action getAccionNuevaDec() {
		if (accionNuevaDec == null)
			accionNuevaDec =
				new AEATAction(getmResource().getString("menu.nueva"), DIRECTORIO_IMAGES + "nueva.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.nueva"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						nuevaDec();
					}
				};
		return accionNuevaDec;
	}

	private Action getAccionNormativa() {
		if (accionNormativa == null)
			accionNormativa =
				new AEATAction(getmResource().getString("menu.normativa")) {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.normativa"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					// A failure to open the address is only logged, so the action returns normally
					// and the user sees nothing.
					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("NOR");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionNormativa;
	}

	private Action getAccionCertificado() {
		if (accionCertificado == null)
			accionCertificado =
				new AEATAction(getmResource().getString("menu.obtcertificado")) {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.obtcertificado"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("CER");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionCertificado;
	}

	private Action getAccionSalir() {
		if (accionSalir == null)
			accionSalir =
				new AEATAction(getmResource().getString("menu.salir"), DIRECTORIO_IMAGES + "salir.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.salir"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						salir();
					}
				};
		return accionSalir;
	}

	/**
	 * Sends WINDOW_CLOSING instead of ending directly, so the window's own close handling decides
	 * what happens. Exit from the menu and from the title bar therefore follow the same path.
	 */
	protected final void salir() {
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}

	private Action getAccionImprimirConErrores() {
		if (accionImprimirConErrores == null)
			accionImprimirConErrores =
				new AEATAction(getmResource().getString("menu.imprimirConErrores"), DIRECTORIO_IMAGES + "imprimirE.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.imprimirConErrores"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					// Printing with errors first saves the rules engine's special error-handling
					// flag, forces it on for the rule run, and puts the saved value back in the
					// finally block, so the flag is restored even when the rules or the print
					// throw. The Pdf714 flag set here is not reset by this action; the information
					// action sets it back to false.
					public void actionperformed(ActionEvent ae) {
						Pdf714.setImprimirPeseAQueTengaErrores(true);
						boolean cambia = false;
						try {
							cambia = getMotorReglas().getFuncionesErrorComportamientoEspecial();
							getMotorReglas().funcionesErrorComportamientoEspecial(true);

							// Ejecuta las reglas
							getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo().constructor(getMotorReglas());
							getMotorReglas().getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante", new Object[] { "INFORMACION" });

							// The engine's error list is copied before scanning, so the loop works
							// on a snapshot of the errors from this run.
							List<RegError> ListaErrores = new ArrayList<RegError>(getMotorReglas().getListaErroresEnReglas());
							boolean hayErrores010 = false;
							// Only errors whose type is "E" (any case) ask for confirmation; the
							// scan stops at the first one. An empty list, or one with other types
							// only, prints straight away.
							if (ListaErrores.size() != 0)
								for (int i = 0; i < ListaErrores.size(); i++)
									if (((RegError) ListaErrores.get(i)).getTipoError().equalsIgnoreCase("E")) {
										hayErrores010 = true;
										break;
									}

							boolean guardar = true;
							if (hayErrores010) {
								String mensaje = JMensajesProperties.dameMensaje("WIN103");
								JMensajesProperties dialogo = new JMensajesProperties(21, mensaje, 8, 13);
								// Printing goes ahead only when the dialog returns 0; any other
								// answer skips the print, and the engine flag is still restored.
								guardar = dialogo.muestraMensaje() == 0;
							}
							if (guardar) {
								imprimir(2);
							}
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal("Error al imprimir vista previa");
						} finally {
							getMotorReglas().funcionesErrorComportamientoEspecial(cambia);
						}
					}
				};
		return accionImprimirConErrores;
	}

	private Action getAccionPrimero() {
		if (accionPrimero == null)
			accionPrimero =
				new AEATAction(getmResource().getString("menu.primero"), DIRECTORIO_IMAGES + "primero.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.primero"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						primero();
					}
				};
		return accionPrimero;
	}

	private Action getAccionRenombrar() {
		if (accionRenombrar == null)
			accionRenombrar =
				new AEATAction(getmResource().getString("menu.renombrar"), DIRECTORIO_IMAGES + "reescribir_16.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.renombrar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}

					public void actionperformed(ActionEvent ae) {
						renombrarDec();
					}
				};
		return accionRenombrar;
	}

	private Action getAccionAnterior() {
		if (accionAnterior == null)
			accionAnterior =
				new AEATAction(getmResource().getString("menu.anterior"), DIRECTORIO_IMAGES + "back-2.png") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.anterior"));
						putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_T));

					}

					public void actionperformed(ActionEvent ae) {
					}
				};
		// The result is the button panel's own action, so whatever uses it shares that action's
		// state with the panel.
		return getPanelBotones().getAccionAnterior();
	}

	private Action getAccionSiguiente() {
		if (accionSiguiente == null) {
			accionSiguiente =
				new AEATAction(getmResource().getString("menu.siguiente"), DIRECTORIO_IMAGES + "play.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.siguiente"));
						putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
					}

					public void actionperformed(ActionEvent ae) {
					}
				};
		}
		// As with the previous-item action, the button panel's action is returned.
		return getPanelBotones().getAccionSiguiente();
	}

	private Action getAccionUltimo() {
		if (accionUltimo == null)
			accionUltimo =
				new AEATAction(getmResource().getString("menu.ultimo"), DIRECTORIO_IMAGES + "ultimo.png") {
					private static final long serialVersionUID = 1L;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.ultimo"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

					}

					public void setEnabled(boolean newValue) {
						super.setEnabled(newValue);
					}

					public void actionperformed(ActionEvent ae) {
						ultimo();
					}
				};
		return accionUltimo;
	}

	private Action getAccionDescripcion() {
		if (accionDescripcion == null)
			accionDescripcion =
				new AEATAction(getmResource().getString("menu.descripcion"), DIRECTORIO_IMAGES + "edit.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.descripcion"));
					}

					public void actionperformed(ActionEvent ae) {
						descripcion();
					}
				};
		return accionDescripcion;
	}

	private Action getAccionDuplicar() {
		if (accionDupliDec == null)
			accionDupliDec =
				new AEATAction(getmResource().getString("menu.duplicar"), DIRECTORIO_IMAGES + "copiar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.duplicar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						dupliDec();
					}
				};
		return accionDupliDec;
	}

	private Action getAccionFaq() {
		if (accionFaq == null)
			accionFaq =
				new AEATAction(getmResource().getString("menu.faq")) {
					final static long serialVersionUID = 0;

					// Same handling as the other address actions: failures are logged and not
					// reported on screen.
					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("FAQ");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionFaq;
	}

	private Action getAccionExportar() {
		if (accionExportar == null)
			accionExportar =
				new AEATAction(getmResource().getString("menu.exportar"), DIRECTORIO_IMAGES + "exportar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.exportar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						exportarherramientas();
					}
				};
		return accionExportar;
	}

	private Action getAccionImportar() {
		if (accionImportar == null)
			accionImportar =
				new AEATAction(getmResource().getString("menu.importar"), DIRECTORIO_IMAGES + "importar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.importar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						importarherramientas();
					}
				};
		return accionImportar;
	}

	private Action getAccionErrores() {
		if (accionErrores == null)
			accionErrores =
				new AEATAction(getmResource().getString("menu.informacion"), DIRECTORIO_IMAGES + "informacion.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.informacion"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					// The print flag is cleared first, so the errors view and the
					// hidden-information view both work in normal printing mode.
					public void actionperformed(ActionEvent ae) {
						Pdf714.setImprimirPeseAQueTengaErrores(false);
						// Con Mayusculas y Control pulsadas se muestra la informacion oculta
						if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL))
							informacionOculto();
						else
							errores();
					}
				};
		return accionErrores;
	}

	private Action getAccionCalculadora() {
		if (accionCalculadora == null)
			accionCalculadora =
				new AEATAction(getmResource().getString("menu.calculadora"), DIRECTORIO_IMAGES + "calculadora.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.calculadora"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						calculadora();
					}
				};
		return accionCalculadora;
	}

}
