package es.selbezo.papa.componentes;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.JTextComponent;

/**
 * The document of a text component bound to an engine field (the component's name is the field's
 * name). Typing is held to the field's type: its maximum length, upper case for the text types and
 * the characters the type allows; a rejected insertion beeps and inserts nothing. The text is
 * written to the engine through partidaModificada when the component loses the focus or Enter is
 * pressed, as the value of the field's type. The class also holds what the binding classes share:
 * the field descriptions read from the engine, the guard that keeps loaded values from being written
 * back, and the write that puts a row's value into the row's own record.
 */
public class AEATmotorCtrlDocument extends DefaultStyledDocument {

	private static final long serialVersionUID = 1L;

	/**
	 * Client property of a component inside a repeated row: the record (Long) of its table that the
	 * row showed when it was last loaded.
	 */
	static final String REGISTRO = "AEATregistro";

	/** Field descriptions read from the engine, by field name; null marks a name that is no field. */
	private static final Map<String, RegEntrada> CARACTERISTICAS = new HashMap<String, RegEntrada>();

	/** True on a thread while it puts engine values into components. */
	private static final ThreadLocal<Boolean> CARGANDO = new ThreadLocal<Boolean>();

	private final JTextComponent componente;

	/** Whether the user changed the text since it was loaded or written. */
	private boolean modificado;

	private AEATmotorCtrlDocument(JTextComponent componente) {
		super();
		this.componente = componente;
	}

	/**
	 * Installs a document of this class on every named text component of the container that is a
	 * field of the current engine, rows excepted (they install their own). A component that already
	 * has one keeps it, so a container can be passed more than once. The text a component held is
	 * replaced by an empty document; loading fills it.
	 */
	public static void annadirDocument(Container contenedor) {
		if (Aplicacion.getMotorReglas() == null)
			return;
		for (JComponent c : AEATListaConMotor.enlazables(contenedor)) {
			if (c instanceof JTextComponent && !(((JTextComponent) c).getDocument() instanceof AEATmotorCtrlDocument)
					&& caracteristicas(c.getName()) != null) {
				JTextComponent texto = (JTextComponent) c;
				final AEATmotorCtrlDocument documento = new AEATmotorCtrlDocument(texto);
				texto.setDocument(documento);
				// Leaving the field or pressing Enter in it writes a changed text.
				texto.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent e) {
						documento.confirmar();
					}
				});
				if (texto instanceof JTextField)
					((JTextField) texto).addActionListener(e -> documento.confirmar());
			}
		}
	}

	/**
	 * Forgets the field descriptions read from the previous engine, so that the documents read them
	 * again from the next one.
	 */
	public static synchronized void renovarDocumentos() {
		CARACTERISTICAS.clear();
	}

	/** The description of a field of the current engine, or null when the name is no field. */
	static synchronized RegEntrada caracteristicas(String nombre) {
		if (nombre == null)
			return null;
		if (!CARACTERISTICAS.containsKey(nombre)) {
			IMotor motor = Aplicacion.getMotorReglas();
			if (motor == null)
				return null;
			CARACTERISTICAS.put(nombre, motor.obtenerCaracteristicasPartida(nombre));
		}
		return CARACTERISTICAS.get(nombre);
	}

	/** Whether the calling thread is putting engine values into components. */
	static boolean isCargando() {
		return Boolean.TRUE.equals(CARGANDO.get());
	}

	/** Marks the calling thread as loading or not; returns the previous mark. */
	static boolean setCargando(boolean cargando) {
		boolean antes = isCargando();
		CARGANDO.set(Boolean.valueOf(cargando));
		return antes;
	}

	/**
	 * Writes valor into the field named as the component through partidaModificada. A component of a
	 * repeated row writes into the record its row shows; a table without records gets one first.
	 * Afterwards the nearest enclosing AEATcontenedores is loaded again, so that what the rules
	 * changed shows even while the engine is frozen, and the container's own logic (visibility,
	 * rows) follows the new value. Nothing is written while values are being loaded.
	 *
	 * @return the result of partidaModificada, or false when nothing was written.
	 */
	static boolean escribir(IMotor motor, JComponent componente, Object valor) {
		if (motor == null || isCargando())
			return false;
		String nombre = componente.getName();
		RegEntrada reg = caracteristicas(nombre);
		if (reg == null)
			return false;
		String tabla = reg.getIdTabla();
		if (tabla != null && tabla.length() > 0) {
			Object registro = componente.getClientProperty(REGISTRO);
			if (registro instanceof Long && ((Long) registro).longValue() > 0
					&& motor.obtenerClaveActiva(tabla) != ((Long) registro).longValue())
				motor.move(tabla, ((Long) registro).longValue());
			if (motor.recordCount(tabla) == 0)
				motor.anniadirRegistro(tabla);
			if (registro != null)
				componente.putClientProperty(REGISTRO, Long.valueOf(motor.obtenerClaveActiva(tabla)));
		}
		// A field with an edit copy (its name and DLG, in the same record) gets the same value in
		// it, so that the dialog that edits the copy starts from what the page shows.
		if (caracteristicas(nombre + "DLG") != null)
			motor.establecerPartida(nombre + "DLG", valor);
		boolean resultado = motor.partidaModificada(nombre, valor);
		recargarContenedor(componente);
		return resultado;
	}

	/** Loads again, once the current event is over, the nearest AEATcontenedores around the component. */
	private static void recargarContenedor(Component componente) {
		Container padre = componente.getParent();
		while (padre != null && !(padre instanceof AEATcontenedores))
			padre = padre.getParent();
		if (padre != null) {
			final AEATcontenedores contenedor = (AEATcontenedores) padre;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					contenedor.cargar();
				}
			});
		}
	}

	/**
	 * The text that shows an engine value: numbers with a comma and, for Doble, two decimals, with
	 * zero left blank; Logico as "X" or blank; the rest as it is.
	 */
	static String aTexto(RegEntrada reg, String valor) {
		if (valor == null)
			return "";
		String tipo = reg.getTipoDato();
		if ("Logico".equalsIgnoreCase(tipo))
			return Boolean.parseBoolean(valor.trim()) ? "X" : "";
		if ("Doble".equalsIgnoreCase(tipo) || "Entero".equalsIgnoreCase(tipo)) {
			BigDecimal numero = numero(valor);
			if (numero == null)
				return valor;
			if (numero.signum() == 0)
				return "";
			if ("Doble".equalsIgnoreCase(tipo))
				numero = numero.setScale(2, RoundingMode.HALF_UP);
			return numero.toPlainString().replace('.', ',');
		}
		return valor;
	}

	/**
	 * The value of the field's type for a shown text: Logico gives a Boolean, Doble a plain decimal
	 * with a point ("" when blank), the rest the text itself.
	 */
	static Object aValor(RegEntrada reg, String texto) {
		String tipo = reg.getTipoDato();
		if ("Logico".equalsIgnoreCase(tipo))
			return Boolean.valueOf("X".equals(texto.trim()));
		if ("Doble".equalsIgnoreCase(tipo)) {
			BigDecimal numero = numero(texto);
			return numero == null ? "" : numero.toPlainString();
		}
		return texto;
	}

	/** The number a text means (comma or point as decimal mark), or null when blank or no number. */
	private static BigDecimal numero(String texto) {
		String limpio = texto.trim().replace(',', '.');
		try {
			return limpio.length() == 0 ? null : new BigDecimal(limpio);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Whether a whole text is allowed in a field of the type. */
	private static boolean admitido(String tipo, String texto) {
		if ("Logico".equalsIgnoreCase(tipo))
			return texto.matches("X?");
		if ("Doble".equalsIgnoreCase(tipo))
			return texto.matches("-?[0-9]*(,[0-9]*)?");
		if ("Entero".equalsIgnoreCase(tipo))
			return texto.matches("-?[0-9]*");
		if ("Fecha".equalsIgnoreCase(tipo))
			return texto.matches("[0-9/]*");
		if ("CadNum".equalsIgnoreCase(tipo))
			return texto.matches("[\\p{L}0-9 \\u00C7\\u00D1',\\-./:;_&()]*");
		if ("CadNum2".equalsIgnoreCase(tipo))
			return texto.matches("[\\p{L}0-9]*");
		if ("Alfabetico".equalsIgnoreCase(tipo))
			return texto.matches("[\\p{L} \\u00C7\\u00D1'\\-.,]*");
		return !texto.matches(".*\\p{Cntrl}.*");
	}

	/**
	 * The typed text as the type takes it: upper case for the text types, a comma for a point in
	 * Doble, and a whole number without its zero decimals in Entero (the calculator writes "50,00").
	 */
	private static String convertir(String tipo, String texto) {
		if ("Doble".equalsIgnoreCase(tipo))
			return texto.replace('.', ',');
		if ("Entero".equalsIgnoreCase(tipo))
			return texto.matches("-?[0-9]+,0+") ? texto.substring(0, texto.indexOf(',')) : texto;
		if ("Fecha".equalsIgnoreCase(tipo))
			return texto;
		return texto.toUpperCase();
	}

	/**
	 * Inserts the text if the whole resulting text suits the field's type and length; otherwise beeps
	 * and inserts nothing. A space typed into a Logico field clears its mark. Loaded values go in as
	 * they are.
	 */
	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		RegEntrada reg = caracteristicas(componente.getName());
		if (str == null || isCargando() || reg == null) {
			super.insertString(offset, str, attr);
			modificado = !isCargando();
			return;
		}
		String tipo = reg.getTipoDato();
		if ("Logico".equalsIgnoreCase(tipo) && str.equals(" ")) {
			remove(0, getLength());
			return;
		}
		String nuevo = convertir(tipo, str);
		String resultado = getText(0, offset) + nuevo + getText(offset, getLength() - offset);
		if (!admitido(tipo, resultado) || (reg.getLongitud() > 0 && resultado.length() > reg.getLongitud())) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		super.insertString(offset, nuevo, attr);
		modificado = true;
	}

	/** Removes text; a removal by the user marks the text as changed. */
	@Override
	public void remove(int offset, int length) throws BadLocationException {
		super.remove(offset, length);
		modificado = !isCargando();
	}

	/** Writes the text to the engine if the user changed it since it was loaded or written. */
	private void confirmar() {
		if (!modificado || isCargando())
			return;
		modificado = false;
		RegEntrada reg = caracteristicas(componente.getName());
		if (reg != null)
			escribir(Aplicacion.getMotorReglas(), componente, aValor(reg, componente.getText()));
	}
}
