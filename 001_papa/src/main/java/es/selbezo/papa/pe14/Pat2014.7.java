package es.selbezo.papa.pe14;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.NodoArbol;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.df.FuncionesDF;
import es.selbezo.papa.pe14.df.JDlgDFResumen;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;


public class Pat2014 extends Aplicacion
	implements ICambioListaDeclaracionesRecientes {
	private JDesktopPane desktop;

  private int frameDistance;

	private JSplitPane splitPane2;

	public final void selConceptos() {
		if (ismArbolVisible()) {
			mostrarApartados();
			getSplitPane().setDividerLocation(0);
			getSplitPane().setDividerSize(5);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			getSplitPane().setPreferredSize(new Dimension(screenSize.width,
				screenSize.height));
			SwingUtilities.updateComponentTreeUI(this);
		}

		// The viewport panel name must contain '@'. The part between the first and second '@' is
		// the panel name.
		String nname = Aplicacion.getmScroll().getViewport().getComponent(0).getName();
		String[] l = nname.split("@");
		nname = l[1];
		setNombrePanelActual(nname);
		Aplicacion.getmPanelBotones().seleccionarConceptos(2);
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		SwingUtilities.updateComponentTreeUI(this);
	}

	public final void verDFP(boolean alt) {
		JDlgDFResumen dlg = new JDlgDFResumen();
		dlg.setDeclaranteString("Declarante");
		// The summary always opens for declarant index 0, using functions built on the current
		// rule engine.
		dlg.setDeclaranteInt(0);
		dlg.setFDF(new FuncionesDF(getMotorReglas()));
		AEATHerramientas.centrarVentana(dlg);
		dlg.visualizarTablaRegDatos(alt);
		dlg.setVisible(true);
	}
	
	public final void cascadaVentana() {
		JInternalFrame frm[] = desktop.getAllFrames();
		int x = 0, y = 0;
		int anchoVentana = desktop.getWidth() / 2, altoVentana = desktop.getHeight() / 2;

		// Each non-iconified frame gets half the desktop size and sits frameDistance further down
		// and right than the last. Each axis wraps to 0 on its own once the frame would pass the
		// desktop edge.
		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) {
				try {
					frm[i].setMaximum(false);
					frm[i].reshape(x, y, anchoVentana, altoVentana);
					x += frameDistance;
					y += frameDistance;

					if (x + anchoVentana > desktop.getWidth()) x = 0;
					if (y + altoVentana > desktop.getHeight()) y = 0;
				} catch (PropertyVetoException ignored) {
				}
			}
		}
	}
	public final void tituloVentana() {
		JInternalFrame frm[] = desktop.getAllFrames();
		int cuentaFrame = 0;
		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) cuentaFrame++;
		}

		// Frames go into floor(sqrt(n)) rows and n / rows columns, and the n % rows left over are
		// spread over the last columns one extra row each. For 7 frames: filas 2, columnas 3,
		// iultcol 1, so the columns hold 2, 2 and 3 frames.
		int filas = (int) Math.sqrt(cuentaFrame);
		// With no non-iconified frames filas is 0; returning here avoids dividing by zero below.
		if (filas == 0) return;
		int columnas = cuentaFrame / filas;
		int iultcol = cuentaFrame % filas;

		int ancho = desktop.getWidth() / columnas, alto = desktop.getHeight() / filas;

		int iFil = 0, iCol = 0;

		// Frames fill column by column, top to bottom. Once the columns before the last iultcol
		// are done, each column gets one more row and a shorter height, so every frame gets a
		// cell.
		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) {
				try {
					frm[i].setMaximum(false);
					frm[i].reshape(iCol * ancho, iFil * alto, ancho, alto);
					iFil++;
					if (iFil == filas) {
						iFil = 0;
						iCol++;
						if (iCol == columnas - iultcol) {
							filas++;
							alto = desktop.getHeight() / filas;
						}
					}
				} catch (PropertyVetoException ignored) {
				}
			}
		}
	}
	public static void initGUI(String idio) {
		Locale currentLoc = new Locale("es", "ES");
		String strRute = Constantes.getRutaRecursos();
		// Command-line flags -ct, -va and -ga select a language code and a locale variant of the
		// resource and message bundles. Any other value uses the default bundles.
		if (idio.equals("-ct")) {
			AEAT714j.setcIdioma("C");
			currentLoc = new Locale("es", "ES", "Catalan");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else if (idio.equals("-va")) {
			AEAT714j.setcIdioma("V");
			currentLoc = new Locale("es", "ES", "Valenciano");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else if (idio.equals("-ga")) {
			AEAT714j.setcIdioma("G");
			currentLoc = new Locale("es", "ES", "Gallego");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else {
			AEAT714j.setcIdioma("E");
			setmResource(ResourceBundle.getBundle(strRute + "recursos"));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes"));
		}
	}


	/**
	 * Uses the same flags as initGUI, but for the help bundle. The help bundle is read from its
	 * own resource path with no suffix.
	 */
	public static void initGUIAyuda(String idio) {
		Locale currentLoc = new Locale("es", "ES");
		String strRute = Constantes.getRutaRecursosAyuda();
		if (idio.equals("-ct")) {
			currentLoc = new Locale("es", "ES", "Catalan");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else if (idio.equals("-va")) {
			currentLoc = new Locale("es", "ES", "Valenciano");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else if (idio.equals("-ga")) {
			currentLoc = new Locale("es", "ES", "Gallego");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else {
			setmResourceAyuda(ResourceBundle.getBundle(strRute));
		}
	}

	public final int cerrarDeclaracion() {
		try {
			getAeatCFG().salvarConfiguracion();			
			 Document dabierta = (Document) getMotorReglas().getDatos();
			 Element documentElemento = dabierta.getDocumentElement();
			 String dec_abierta = documentElemento.toString();
			Declaraciones.TablaFila declaracion = Declaraciones
				.encontrarDeclaracion(getmClaveDec());
			String dec_guardada = declaracion.getDocumento();
			String descripcion = declaracion.getDescripcion();
			// The open document is compared as text with the stored copy. The user's answer
			// decides whether to save, discard or keep the declaration open.
			if (!Declaraciones.declaracionesIguales(dec_abierta, dec_guardada)) {
				int respuesta = new JMensajesProperties(22, "APP002", 7, 13).muestraMensaje();
				// Answer code 4 stops the close and returns 1, and the teardown below is not
				// reached.
				if (respuesta == 4) {
					return 1;
				} else if (respuesta == JOptionPane.NO_OPTION
					&& AEAT714j.getDeclaracionAbierta().esAlta()) {
					Declaraciones.borrarDeclaracion(getmClaveDec());
				} else if (respuesta == JOptionPane.YES_OPTION) {
					if (!guardar()) {
					}
				}
			} else if (!descripcion.equals(getmDescripcion())) {
				int respuesta = new JMensajesProperties(22, "APP002", 7, 13).muestraMensaje();
				if (respuesta == 4) {
					return 1;
				} else if (respuesta == JOptionPane.OK_OPTION) {
					Declaraciones
						.actualizarDescripcion(getmClaveDec(), getmDescripcion());
				}
			}
			Aplicacion.getmPanelBotones().getLbpagdepags().setText("");
			Aplicacion.getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			this.setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	
		setTop(null);
		splitPane2 = null;
		
		getSplitPane().setDividerSize(0);
		getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);
	
		quitaListaPaneles();
		Runtime.getRuntime().gc();

		return 0;
	}

	public final void cerrarDeclaracionEspecial() {
		try {
			// Unlike cerrarDeclaracion, this removes the stored declaration without asking. It
			// then shows the declaration index instead of an empty area.
			Declaraciones.borrarDeclaracion(getmClaveDec());
			Aplicacion.getmPanelBotones().getLbpagdepags().setText("");
			Aplicacion.getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			this.setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		} catch (Declaraciones.NoExisteDeclaracionException e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		Aplicacion.setTop(null);
		splitPane2 = null;
		
		getSplitPane().setDividerSize(0);
		getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);

		quitaListaPaneles();
		Runtime.getRuntime().gc();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		Aplicacion.getmPanelBotones().activarBotones();
		Aplicacion.getmPanelBotones().setEnabled(false);
		cambiarEstadosDeAcciones(1);

		this.repaint();

		getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);

		
	}

	
	public final void creaArbol() {
		final JTree dtr = new JTree(getTop());
		dtr.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Row 1 is selected at start, so the tree opens with a row already selected.
		dtr.setSelectionRow(1);
		dtr.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent keyEvent) {
				if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					cambiarPanel();
				}
			}
		});
		dtr.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() >= 2) {
					cambiarPanel();
				}
			}
		});
		dtr.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent ev) {
				// The selection colour depends on focus, so the tree shows a strong highlight only
				// while it has focus.
				DefaultTreeCellRenderer rendererer = new DefaultTreeCellRenderer();
				java.awt.Color col = SystemColor.textHighlight;
				rendererer.setBackgroundSelectionColor(col);
				Aplicacion.getmArbol().setCellRenderer(rendererer);
			}

			public void focusLost(FocusEvent ev) {
				DefaultTreeCellRenderer rendererer = new DefaultTreeCellRenderer();
				java.awt.Color col = SystemColor.inactiveCaptionText;
				java.awt.Color col2 = SystemColor.black;
				rendererer.setBackgroundSelectionColor(col);
				rendererer.setTextSelectionColor(col2);
				Aplicacion.getmArbol().setCellRenderer(rendererer);
			}
		});

		JScrollPane jsp = new JScrollPane(dtr);
		getSplitPane().setRightComponent(jsp);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		jsp.setMinimumSize(new Dimension(screenSize.width, 0));

		// The tree starts hidden behind a divider at 0. selConceptos later makes the divider
		// draggable.
		getSplitPane().setDividerLocation(0);
		getSplitPane().setDividerSize(5);
		getSplitPane().getRightComponent().setVisible(false);
		getSplitPane().setPreferredSize(new Dimension(screenSize.width, screenSize.height));

		// The registered tree is the one inside the scroll pane, which is the tree built above.
		setmArbol((JTree) jsp.getViewport().getComponent(0));
		
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		AEATLogger.getLogger().debug("!!!  LUCAS: Habilitada la traducción  !!!!");
		AEATLogger.getLogger().debug("!!!  LUCAS: Habilitada la traducción  !!!!");
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");


		cambioIdioma(getsIdioma());

	}
	public final boolean crearArbol(int tipo, IMotor motor) {
		setTop(new NodoArbol(getmResource().getString("arbol.apartados")));
		boolean correcto = cargarListaPaneles(true, tipo, motor);
		// If the panel list fails to load, no tree or layout is built and false is returned.
		if (!correcto) {
			return correcto;
		}
		creaArbol();
		getSplitPane2().setRightComponent(getmScroll());

		// The second split pane keeps its divider fixed at 0 and disabled, so only the form scroll
		// area shows.
		getSplitPane2().setDividerLocation(0);
		getSplitPane2().setLastDividerLocation(0);
		getSplitPane2().setDividerSize(1);
		getSplitPane2().setEnabled(false);
		getSplitPane().setLeftComponent(getSplitPane2());

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim = new Dimension(screenSize.width, 0);
		getmScroll().setMinimumSize(dim);
		getSplitPane().setPreferredSize(new Dimension(screenSize.width, screenSize.height));
		getContentPane().add(getSplitPane());

		return correcto;
	}

	public final void cambiarPanel() {

		Component jsp = getmScroll().getViewport().getComponent(0);
		NodoArbol dnd = (NodoArbol) getmArbol().getLastSelectedPathComponent();
		String nom_Nodo = dnd.getMNomPanel();

		// Takes the segment after the first '@' of the shown panel's name, which is compared with
		// the selected node's panel name.
		String nom_pantalla = jsp.getName().split("@")[1];
		JPanel pan_aux = new JPanel();
		// For a subpanel node, the matching child of the shown panel replaces the screen name and
		// is kept for the focus check.
		if (dnd.essubpanel) {
			Component[] jcs = ((JPanel) jsp).getComponents();
			for (int iComp = 0; iComp < ((JPanel) jsp).getComponentCount(); iComp++) {
				if (nom_Nodo.equals(jcs[iComp].getName())) {
					nom_pantalla = jcs[iComp].getName();
					pan_aux = (JPanel) jcs[iComp];
				}
			}
		}
		if (nom_Nodo == null) return;

		// If the node is already on screen, only focus moves. Otherwise the panel is switched
		// through cambiarValor.
		if (nom_Nodo.equals(nom_pantalla)) {
			Component cInitialFocus = AEATmotorListener.obtenerComponente();
			if (cInitialFocus == null) {
				if (AEATcontenedores.class.isAssignableFrom(jsp.getClass())) {
					((AEATcontenedores) jsp).setInitialFocus();
				}
			} else {
				// Inside a subpanel, the remembered component gets focus only if it is a direct
				// child of that subpanel. Otherwise the container's initial focus is used.
				if (dnd.essubpanel) {
					boolean existe = false;
					for (int j = 0; j < pan_aux.getComponentCount(); j++) {
						if (cInitialFocus.equals(pan_aux.getComponent(j))) {
							existe = true;
						}
					}
					if (existe) {
						cInitialFocus.requestFocusInWindow();
					} else {
						if (AEATcontenedores.class.isAssignableFrom(jsp.getClass())) {
							((AEATcontenedores) jsp).setInitialFocus();
						}
					}
				} else {
					cInitialFocus.requestFocusInWindow();
				}
			}
		} else {
			cambiarValor();
		}
	}

	public final void actualizarEstadoBotones(int i) {

		int tam = getmListaPanelesVisualizacion().size();
		Aplicacion.getmPanelImagenes().remarcarImagen(i);


		// Menu entry 1 and popup item 5 follow the previous action, and entry 2 and item 6 follow
		// the next action. Entries 0 and 3 and items 4 and 7 are switched with them at the first
		// and last positions.
		if (i == 0) {
			getmPanelBotones().getAccionAnterior().setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);

			getmPanelBotones().getAccionSiguiente().setEnabled(true);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getmPopup().getComponent(6).setEnabled(true);
			getMenuIrA().getMenuComponent(0).setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);

			getmPopup().getComponent(4).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);
			getmPopup().getComponent(6).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
		} else {
			getMenuIrA().getMenuComponent(0).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			getmPopup().getComponent(4).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
			// tam - 1 is the last visible panel, where next is disabled. Middle positions enable
			// both directions.
			if (i == tam - 1) {
				getmPanelBotones().getAccionSiguiente().setEnabled(false);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getmPopup().getComponent(6).setEnabled(false);

				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getMenuIrA().getMenuComponent(0).setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getMenuIrA().getMenuComponent(3).setEnabled(false);

				getmPopup().getComponent(4).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(false);
				getmPopup().getComponent(7).setEnabled(false);
			} else {
				getmPanelBotones().getAccionSiguiente().setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(true);

				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
			}
		}
	}

	public final int elegirPanelVisualizar(String nombre) {

		JPanel dialogo = new JPanel();
		int i = -1;
		String sNombreCasilla = nombre;
		String sNombreTabbed = "";
		int tamps = getmListaPanelesVisualizacion().size();
		for (int j = 0; j < tamps; j++) {
			dialogo = (JPanel) getmListaPanelesVisualizacion().get(j);
			String sName = dialogo.getName();
			// Matching ignores case and uses the text after the first '@'. A name without '@' is
			// compared whole.
			sNombreTabbed = sName.substring(sName.indexOf('@') + 1);
			if (sNombreCasilla.equalsIgnoreCase(sNombreTabbed)) {
				i = j;
				break;
			}
		}
		// On no match, panel 0 is shown, the button states are left unchanged, and -1 is returned.
		if (i >= 0) {
			getmPanelBotones().cambiarDialogo(i);
			actualizarEstadoBotones(i);
			
			for (int z = 0; z < getmListaPaneles().size(); z++) {
				SwingUtilities.updateComponentTreeUI((Component) getmListaPaneles().get(z));
			}

			Component compo = (Component) getmListaPanelesVisualizacion().get(i);
			if (AEATcontenedores.class.isAssignableFrom(compo.getClass())) {
				((AEATcontenedores) compo).setInitialFocus();
			}

			getmPanelBotones().buscaPrimerCampoActivo(compo);
		} else {
			getmPanelBotones().cambiarDialogo(0);
		}

		return i;
	}

	public final void cambiarValor() {
		NodoArbol dnd = (NodoArbol) getmArbol().getLastSelectedPathComponent();
		// A subpanel resolves to its parent panel. A group node descends through first children,
		// expanding the path, until it reaches a panel.
		if (dnd.essubpanel) dnd = (NodoArbol) dnd.getParent();
		if (!dnd.espanel) {
			while (true) {
				dnd = (NodoArbol) dnd.getFirstChild();
				TreePath tp = new TreePath(dnd.getPath());
				getmArbol().makeVisible(tp);
				if (dnd.espanel) break;
			}
		}
		elegirPanelVisualizar(dnd.getMNomPanel());

	}

	public final void verIntro() {
		verIntroContribuyentes();
	}

	private void verIntroContribuyentes() {
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);

		String sPantalla = configuracion().dameEntrada("introduccion");
		getPanelIntroduccion().setInitialFocus();
		// News is shown unless the configuration entry "introduccion" is exactly "1". A missing
		// entry counts as not set.
		if (sPantalla == null || !sPantalla.equals("1")) {
			verNovedades();
		}
	}

}
