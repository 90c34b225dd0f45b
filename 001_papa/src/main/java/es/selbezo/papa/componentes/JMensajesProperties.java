package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Modal message window. The text is the message of a code of the "mensajes" bundle, or the
 * argument itself when it is not a code. The type (first number of the long forms, or the number of
 * the short forms) gives the icon unless setIcono or the icon argument sets it:
 * 11 and 26 error, 12 and 21 warning, 16 information, any other a question (information for a
 * short form whose text asks nothing). The buttons form
 * (third argument of the long forms) gives the buttons and the number each returns:
 * <ul>
 * <li>1: Aceptar (0)</li>
 * <li>2: Aceptar (0), Cancelar (1)</li>
 * <li>4: Continuar (0), Cancelar (1)</li>
 * <li>5: Continuar (2), Corregir (4)</li>
 * <li>6: Continuar (2), Cancelar (1)</li>
 * <li>7: S&iacute; (0), No (1), Cancelar (4)</li>
 * <li>8: S&iacute; (0), No (1)</li>
 * </ul>
 * The short forms show Aceptar (0) alone, or Aceptar (0) and Cancelar (1) when the text is a
 * question (it ends with '?'). Closing the window answers as its last button. The forms with a
 * final true place the window over the window that has the focus instead of the main window.
 */
public class JMensajesProperties {

	private static final int ERROR = 11;
	private static final int ADVERTENCIA = 12;
	private static final int INFORMACION = 16;
	private static final int AVISO = 21;
	private static final int ERROR_CON_BOTONES = 26;

	private static final int ACEPTAR = 0;
	private static final int NO = 1;
	private static final int CANCELAR_UNO = 1;
	private static final int CONTINUAR = 2;
	private static final int CORREGIR_O_CANCELAR = 4;

	/** Bundle of the message codes, for the current language. */
	private static ResourceBundle mensajes;

	/** Number of message windows open now. */
	private static int abiertos = 0;

	private final String texto;
	private final int tipo;
	private final int botones;
	private int icono;
	/** True: the window goes over the window that has the focus rather than the main window. */
	private final boolean sobreVentanaActiva;

	/** Message of a code or literal text, with Aceptar (and Cancelar when it asks a question). */
	public JMensajesProperties(String codigoOTexto) {
		this(codigoOTexto, 0);
	}

	/** Message of the given type with Aceptar (and Cancelar when it asks a question). */
	public JMensajesProperties(String codigoOTexto, int tipo) {
		this(codigoOTexto, tipo, false);
	}

	/** As (String, int); true places it over the window that has the focus. */
	public JMensajesProperties(String codigoOTexto, int tipo, boolean sobreVentanaActiva) {
		this(tipo, codigoOTexto, 0, tipo, sobreVentanaActiva);
	}

	/** Message of the given type with the given buttons form. */
	public JMensajesProperties(int tipo, String codigoOTexto, int botones) {
		this(tipo, codigoOTexto, botones, tipo);
	}

	/** Message with the given buttons form and icon type. */
	public JMensajesProperties(int tipo, String codigoOTexto, int botones, int icono) {
		this(tipo, codigoOTexto, botones, icono, false);
	}

	/** As (int, String, int, int); true places it over the window that has the focus. */
	public JMensajesProperties(int tipo, String codigoOTexto, int botones, int icono, boolean sobreVentanaActiva) {
		this.texto = dameMensaje(codigoOTexto);
		this.tipo = tipo;
		this.botones = botones;
		this.icono = icono;
		this.sobreVentanaActiva = sobreVentanaActiva;
	}

	/** Sets the bundle the message codes are read from. */
	public static void setMensajes(ResourceBundle rb) {
		mensajes = rb;
	}

	/** The text of a message code; the argument itself when it is not a code. */
	public static String dameMensaje(String codigo) {
		if (codigo != null && mensajes != null && mensajes.containsKey(codigo)) {
			return mensajes.getString(codigo);
		}
		return codigo;
	}

	/** True while a message window is open; actions are ignored meanwhile. */
	public static synchronized boolean isBusy() {
		return abiertos > 0;
	}

	/** Sets the icon type (11 error, 12 warning, 16 information, other question). */
	public void setIcono(int icono) {
		this.icono = icono;
	}

	/**
	 * Shows the window and waits for the answer, on the Swing event thread whatever thread calls
	 * it. Returns the number of the button pressed (see the class comment).
	 */
	public int muestraMensaje() {
		if (SwingUtilities.isEventDispatchThread()) {
			return mostrar();
		}
		final int[] respuesta = new int[1];
		try {
			SwingUtilities.invokeAndWait(() -> respuesta[0] = mostrar());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			respuesta[0] = respuestaAlCerrar();
		} catch (InvocationTargetException e) {
			AEATLogger.getLogger().fatal("Error al mostrar el mensaje " + texto, e);
			respuesta[0] = respuestaAlCerrar();
		}
		return respuesta[0];
	}

	private int mostrar() {
		String[] etiquetas = etiquetas();
		JTextArea area = new JTextArea(texto);
		area.setEditable(false);
		area.setOpaque(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setFont(UIManager.getFont("Label.font"));
		area.setColumns(Math.min(50, Math.max(20, texto.length())));
		// With the width fixed, the preferred height counts the wrapped lines.
		area.setSize(area.getPreferredSize().width, Short.MAX_VALUE);
		synchronized (JMensajesProperties.class) {
			abiertos++;
		}
		try {
			int pulsado = JOptionPane.showOptionDialog(padre(), area, "Patrimonio " + Constantes.getEjercicio(),
					JOptionPane.DEFAULT_OPTION, tipoIcono(), null, etiquetas, etiquetas[0]);
			return pulsado < 0 ? respuestaAlCerrar() : valores()[pulsado];
		} finally {
			synchronized (JMensajesProperties.class) {
				abiertos--;
			}
		}
	}

	private Component padre() {
		if (sobreVentanaActiva && KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() != null) {
			return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		}
		return Aplicacion.getInstancia();
	}

	private int tipoIcono() {
		switch (icono) {
		case ERROR:
		case ERROR_CON_BOTONES:
			return JOptionPane.ERROR_MESSAGE;
		case ADVERTENCIA:
		case AVISO:
			return JOptionPane.WARNING_MESSAGE;
		case INFORMACION:
			return JOptionPane.INFORMATION_MESSAGE;
		default:
			return tipo == 0 && !esPregunta() ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.QUESTION_MESSAGE;
		}
	}

	private boolean esPregunta() {
		return texto.trim().endsWith("?");
	}

	/** Button labels of the form, read from the mensajes bundle. */
	private String[] etiquetas() {
		int[] valores = valores();
		String[] claves;
		switch (botones) {
		case 4:
		case 5:
		case 6:
			claves = new String[] { "BOTON_CONTINUAR", valores[1] == CORREGIR_O_CANCELAR ? "BOTON_CORREGIR" : "BOTON_CANCELAR" };
			break;
		case 7:
			claves = new String[] { "BOTON_SI", "BOTON_NO", "BOTON_CANCELAR" };
			break;
		case 8:
			claves = new String[] { "BOTON_SI", "BOTON_NO" };
			break;
		default:
			claves = valores.length == 1 ? new String[] { "BOTON_ACEPTAR" } : new String[] { "BOTON_ACEPTAR", "BOTON_CANCELAR" };
		}
		String[] etiquetas = new String[claves.length];
		for (int i = 0; i < claves.length; i++) {
			etiquetas[i] = dameMensaje(claves[i]);
		}
		return etiquetas;
	}

	/** Number each button of the form returns, in order. */
	private int[] valores() {
		switch (botones) {
		case 1:
			return new int[] { ACEPTAR };
		case 2:
		case 4:
			return new int[] { ACEPTAR, CANCELAR_UNO };
		case 5:
			return new int[] { CONTINUAR, CORREGIR_O_CANCELAR };
		case 6:
			return new int[] { CONTINUAR, CANCELAR_UNO };
		case 7:
			return new int[] { ACEPTAR, NO, CORREGIR_O_CANCELAR };
		case 8:
			return new int[] { ACEPTAR, NO };
		default:
			return esPregunta() ? new int[] { ACEPTAR, CANCELAR_UNO } : new int[] { ACEPTAR };
		}
	}

	private int respuestaAlCerrar() {
		int[] valores = valores();
		return valores[valores.length - 1];
	}
}
