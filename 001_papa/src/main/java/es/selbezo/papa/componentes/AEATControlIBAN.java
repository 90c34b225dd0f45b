package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Bank account field: child 0 takes the IBAN prefix (country letters and check digits, 4
 * characters), child 1 the account (20 digits). The control is named as the engine field, whose
 * value is "IBAN-account" ("ES91-21000418450200051332"), or "" when both parts are blank. Leaving a
 * part after changing it writes the whole value.
 */
public class AEATControlIBAN extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField jTFIban = new JTextField(4);

	private final JTextField jTFCuenta = new JTextField(20);

	/** The value last loaded or written, to tell whether the user changed it. */
	private String valor = "";

	public AEATControlIBAN() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		setOpaque(false);
		limitar(jTFIban, 4, "[A-Z0-9]*");
		limitar(jTFCuenta, 20, "[0-9]*");
		add(jTFIban);
		add(jTFCuenta);
		FocusAdapter alSalir = new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (!getValor().equals(valor)) {
					valor = getValor();
					AEATmotorCtrlDocument.escribir(Aplicacion.getMotorReglas(), AEATControlIBAN.this, valor);
				}
			}
		};
		jTFIban.addFocusListener(alSalir);
		jTFCuenta.addFocusListener(alSalir);
	}

	/** Holds a part to its length and characters, in upper case; a rejected insertion beeps. */
	private static void limitar(final JTextField campo, final int longitud, final String admitidos) {
		((AbstractDocument) campo.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void replace(FilterBypass fb, int offset, int largo, String texto, AttributeSet attrs)
					throws BadLocationException {
				String nuevo = texto == null ? "" : texto.toUpperCase();
				if (nuevo.matches(admitidos) && fb.getDocument().getLength() - largo + nuevo.length() <= longitud)
					super.replace(fb, offset, largo, nuevo, attrs);
				else
					Toolkit.getDefaultToolkit().beep();
			}

			@Override
			public void insertString(FilterBypass fb, int offset, String texto, AttributeSet attrs)
					throws BadLocationException {
				replace(fb, offset, 0, texto, attrs);
			}
		});
	}

	/** The account as the engine keeps it: "IBAN-account", or "" when both parts are blank. */
	public String getValor() {
		String iban = jTFIban.getText().trim();
		String cuenta = jTFCuenta.getText().trim();
		return iban.length() == 0 && cuenta.length() == 0 ? "" : iban + "-" + cuenta;
	}

	/** Shows an engine value; without a "-" the first 4 characters are taken as the IBAN prefix. */
	public void setValor(String valorMotor) {
		String texto = valorMotor == null ? "" : valorMotor.trim();
		int guion = texto.indexOf('-');
		if (guion >= 0) {
			jTFIban.setText(texto.substring(0, guion));
			jTFCuenta.setText(texto.substring(guion + 1).replace("-", ""));
		} else {
			jTFIban.setText(texto.substring(0, Math.min(4, texto.length())));
			jTFCuenta.setText(texto.length() > 4 ? texto.substring(4) : "");
		}
		valor = getValor();
	}

	/** Enables or disables both parts. */
	@Override
	public void setEnabled(boolean habilitado) {
		super.setEnabled(habilitado);
		jTFIban.setEnabled(habilitado);
		jTFCuenta.setEnabled(habilitado);
	}
}
