package es.selbezo.papa.componentes;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgGestor;
import es.selbezo.papa.pe14.motor.ValidacionesTablas;

import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Launcher that finds its dialog class by name, using the field's LanzaVentana value from the
 * rules engine.
 */
public class AEATLVIrpf extends AEATLanzaVentana {
	private static final long serialVersionUID = 1L;

	// Flag que indica si se debe lanzar la ventana por haberse cumplido
	// las reglas de LanzaVentana
	private boolean bLanzaVentana=false;
	/**
	 * Once true, puedomostrarDlg refuses every further dialog.
	 */
	private boolean cerradoDlg=false;

	public AEATLVIrpf() {
		super();
	}

	public AEATLVIrpf(boolean sabCanc) {
		super(sabCanc);
	}

	public AEATLVIrpf(boolean sabCanc, boolean sabImpFisc) {
		super(sabCanc, sabImpFisc);
	}

	@Override
	public JDialogo creaDlg() {
		Object[] d = mParametrosContructor;
		JDialogo vent = null;
		String nomClase = "";
		// Obtengo el motor de reglas
		IMotor reglas = Aplicacion.getMotorReglas();
		RegEntrada carPartida = reglas.obtenerCaracteristicasPartida(texto
				.getName());
		if (!puedomostrarDlg())
			return null;
		// <CONTROL LV>
		// La construcción del nombre de clase debe ser un poco más cuidadosa
		// aqui (caso de X6 o BONAUT) a no ser que se introduzca una nomenclaura general

		// ¿Es un diálogo general?
		if (carPartida.getLanzaVentana().endsWith("#T")) {
			// Only LanzaVentana values ending in "#T" build a dialog. Otherwise vent stays null
			// and null is returned. Normally the class is the value without "#T": "JDlgX#T" gives
			// "JDlgX".
			bLanzaVentana = true;
			// La ruta se basa en el package del primer frame
			// + .gui. + Dialogos
			// La ruta siempre termina por ".gui.Dialogos."
			// y el nombre de clase siempre coincide con el valor de
			// lanzaVentana - #T, a excepción de BONAUT y X6
			String sAp = JFrame.getFrames()[0].getClass().getName();
			// Frame class "a.b.Main" gives the prefix "a.b.gui.Dialogos.".
			String sSub1 = sAp.substring(0, sAp.lastIndexOf('.'));
			nomClase = sSub1 + ".gui.Dialogos.";
			// Caso particular de BONAUT
			if (carPartida.getIdPartida().equals("BONAUT")) {
				// A C1 value not listed below leaves only the package prefix, so loading fails and
				// is logged.
				String C1 = reglas.obtenerPartidaString("C1");
				if (C1.equals("02"))
					nomClase += "JDlgBonAutAragon";
				else
				if (C1.equals("03"))
					nomClase += "JDlgBonAutAst";
				else
				if (C1.equals("09"))
					nomClase += "JDlgBonAutCat";
				else
				if (C1.equals("11"))
					nomClase += "JDlgBonAutGal";
				else
				if (C1.equals("17"))
					nomClase += "JDlgBonAutAme";
			} else
				// Lo normal (así se debe restringir la nomenclatura!)
				nomClase += carPartida.getLanzaVentana().substring(0,
						carPartida.getLanzaVentana().length() - 2);

			// Caso particular del X6
			if (nomClase.indexOf('~') != -1) {
				// Text after '~' becomes the JDialogo suffix and the rest is the class:
				// "JDlgA~B#T" gives class "JDlgA" and suffix "B".
				JDialogo.setsSufijo(nomClase.substring(nomClase.indexOf('~') + 1));
				nomClase = nomClase.substring(0, nomClase.indexOf('~'));
			}

			// Obtenemos el contructor
			try {
				if (Class.forName(nomClase) == null)
					throw new Excepcion();
				Class<?> clase = Class.forName(nomClase);
				if (d != null) {
					// Argument types come from each argument's runtime class, so a null argument
					// yields a null type.
					Class<?>[] params = new Class<?>[d.length];
					for (int i = 0; i < d.length; i++)
						if (d[i] != null)
							params[i] = d[i].getClass();
						else
							params[i] = null;
					Constructor<?> constr = null;
					Constructor<?>[] vConst = clase.getConstructors();
					// Takes the first public constructor with the same number of parameters whose
					// types accept every argument class. A primitive parameter never accepts a
					// boxed argument class.
					for (int i = 0; i < vConst.length; i++) {
						constr = vConst[i];
						Class<?>[] cc = constr.getParameterTypes();
						// Primero se mira los tamaños
						if (cc.length == params.length) {
							// Sólo se controlan los objetos el resto se
							// ignoran
							boolean hemosacertado = true;
							for (int j = 0; j < params.length; j++)
								if (params[j] != null && !cc[j].isAssignableFrom(params[j]))
									hemosacertado = false;
							if (hemosacertado)
								break;
							constr = null;
						} else
							constr = null;
					}
					// With no matching constructor, the public no-argument constructor is used.
					if (constr == null || mParametrosContructor == null)
						vent = (JDialogo) clase.getConstructor(
								(Class[])null).newInstance(
										(Object[])null);
					else
						vent = (JDialogo) constr.newInstance(mParametrosContructor);
				} else
					vent = (JDialogo) clase
							.getConstructor((Class[])null).newInstance(
									(Object[])null);
			} catch (Exception exx) {
				// Any failure, whether an unknown class, a missing constructor or a constructor
				// that throws, is logged and leaves vent null.
				AEATLogger.getLogger().fatal("\nerror cargando ventana " + nomClase,exx);
			}

		}
		// </CONTROL LV>
		if (vent != null && vent.getClass().isAssignableFrom(JDlgGestor.class))
			esGestor = true;
		return vent;
	}

	/**
	 * @return the cerradoDlg
	 */
	public boolean isCerradoDlg() {
		return cerradoDlg;
	}

	/**
	 * @param cerradoDlg
	 *            the cerradoDlg to set
	 */
	public void setCerradoDlg(boolean cerradoDlg) {
		this.cerradoDlg = cerradoDlg;
	}

	/**
	 * A dialog is allowed only if it has not been closed, the field is editable in accessible
	 * mode, and the occurrence-count check on the field passes.
	 */
	private boolean puedomostrarDlg() {
		if (cerradoDlg)
			return false;
		// Si el componente no es editble será que es una tabla o detastro
		if (Aplicacion.isAccesible() && !texto.isEditable())
			return false;

		IMotor reglas = Aplicacion.getMotorReglas();
		String sCampoPadre = texto.getName();
		ValidacionesTablas validacionesTablas=new ValidacionesTablas(reglas);
		return validacionesTablas.controlNumerodeOcurrencias(sCampoPadre);
	}

	@Override
	public void cuerpoFuncionkeyPressed(KeyEvent e) {
		// Obtengo el motor de reglas
		IMotor reglas = Aplicacion.getMotorReglas();
		// Se controla la tecla F1 también en todos los casos
		if (e.getKeyCode() == KeyEvent.VK_F1)
			return;
		// Cualquier tecla que se pulse dentro de los campos de texto arrancará
		// el diálogo, a excepción de DEL(ETE) y BACKSPACE
		// Estas teclas sólo arrancan el diálogo en campos lógicos con LanzaVentana
		if (e.getKeyCode() == KeyEvent.VK_DELETE
				|| e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			// Si el componente no es editable será que es una tabla o detastro
			if (Aplicacion.isAccesible() && !((JTextField) e.getComponent()).isEditable())
				return;
			// bLanzaVentana is set once creaDlg has resolved a "#T" dialog; until then the rules
			// engine is queried directly.
			if (!bLanzaVentana && !reglas.obtenerCaracteristicasPartida(
					texto.getName()).getLanzaVentana().endsWith("#T"))
				return;
			// Si no es lógico el campo, la pulsación de la tecla
			// hace modificar el valor, no se debe tomar ninguna acción.
			// Recuérdese que para los campos Lógicos como en el X4, para
			// quitar la S se dá a la tecla espacio
			if (!reglas.obtenerCaracteristicasPartida(texto.getName())
					.getTipoDato().equalsIgnoreCase("Logico"))
				return;
			// Later handlers see key code 0, VK_UNDEFINED, instead of DELETE or BACK_SPACE.
			e.setKeyCode(0);
			ejecutaDialogo();
		}else{
			// Modifier keys, Tab and Enter on their own, and any key pressed while Ctrl or Alt is
			// held do not open the dialog.
			if (e.getKeyCode()!=KeyEvent.VK_CONTROL &&
					e.getKeyCode()!=KeyEvent.VK_SHIFT &&
					e.getKeyCode()!=KeyEvent.VK_ALT &&
					e.getKeyCode()!=KeyEvent.VK_TAB &&
					e.getKeyCode()!=KeyEvent.VK_ENTER &&
					e.getKeyCode()!=65406 &&
					!Teclado.isPressed(KeyEvent.VK_CONTROL) &&
					!Teclado.isPressed(KeyEvent.VK_ALT) 
			){
				ejecutaDialogo();
			}
		}

	}
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATLanzaVentana#getError()
	 */
@Override
public boolean getError() {	
	// Error and content state come from mlComponentes.
	return mlComponentes.getError();
}
/* (non-Javadoc)
 * @see es.selbezo.papa.componentes.AEATLanzaVentana#tieneContenido()
 */
@Override
public boolean tieneContenido() {	
	return mlComponentes.tieneContenido();
}
	
}
