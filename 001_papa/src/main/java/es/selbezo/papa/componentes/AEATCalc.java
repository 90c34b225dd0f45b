package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Modal calculator with the four operations, usable with the mouse or the keyboard (digits,
 * point or comma, + - * /, Enter for =, Escape to close). Its copy button closes it and leaves the
 * number shown as the result, which the program writes into the field the user was in.
 */
public class AEATCalc extends JDialog {

	private static final long serialVersionUID = 1L;

	private static final String[] TECLAS = { "7", "8", "9", "/", "4", "5", "6", "*", "1", "2", "3", "-", "0", ".", "=",
			"+" };

	private final JTextField visor = new JTextField("0");
	private JButton copiar;
	private String resultado;

	/** Number kept while the second operand is typed. */
	private BigDecimal acumulado;
	/** Operation waiting for its second operand, or null. */
	private String pendiente;
	/** True when the next digit starts a new number. */
	private boolean nuevoNumero = true;

	public AEATCalc(Frame owner) {
		super(owner, Aplicacion.getmResource().getString("menu.calculadora"), true);
		construir();
	}

	public AEATCalc(Dialog owner) {
		super(owner, Aplicacion.getmResource().getString("menu.calculadora"), true);
		construir();
	}

	/** The copy button, which the caller enables only when there is a field to copy into. */
	public JButton getcopiar() {
		return copiar;
	}

	/** The number copied with the copy button (point as decimal separator), or null. */
	public String resultado() {
		return resultado;
	}

	private void construir() {
		visor.setEditable(false);
		visor.setHorizontalAlignment(JTextField.RIGHT);
		JPanel teclado = new JPanel(new GridLayout(5, 4, 4, 4));
		for (String t : TECLAS) {
			teclado.add(tecla(t, t.charAt(0)));
		}
		teclado.add(tecla("C", 'c'));
		copiar = new JButton(Aplicacion.getmResource().getString("menu.copiar"));
		copiar.addActionListener(e -> {
			pulsar("=");
			if (esNumero(visor.getText())) {
				resultado = visor.getText();
			}
			dispose();
		});
		JButton cerrar = new JButton(Aplicacion.getmResource().getString("boton.salir"));
		cerrar.addActionListener(e -> dispose());
		JPanel pie = new JPanel();
		pie.add(copiar);
		pie.add(cerrar);
		JPanel contenido = new JPanel(new BorderLayout(4, 4));
		contenido.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		contenido.add(visor, BorderLayout.NORTH);
		contenido.add(teclado, BorderLayout.CENTER);
		contenido.add(pie, BorderLayout.SOUTH);
		setContentPane(contenido);
		atajo(KeyStroke.getKeyStroke(','), ".");
		atajo(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "=");
		atajo(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), null);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** A key of the calculator, also pressed by typing its character. */
	private JButton tecla(final String texto, char caracter) {
		JButton b = new JButton(texto);
		b.setFocusable(false);
		b.addActionListener(e -> pulsar(texto));
		atajo(KeyStroke.getKeyStroke(caracter), texto);
		if (Character.isLetter(caracter)) {
			atajo(KeyStroke.getKeyStroke(Character.toUpperCase(caracter)), texto);
		}
		return b;
	}

	/** Binds a keystroke to a key of the calculator (null: close it). */
	private void atajo(KeyStroke tecla, final String texto) {
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(tecla, tecla.toString());
		getRootPane().getActionMap().put(tecla.toString(), new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (texto == null) {
					dispose();
				} else {
					pulsar(texto);
				}
			}
		});
	}

	private void pulsar(String tecla) {
		if (Character.isDigit(tecla.charAt(0))) {
			visor.setText(nuevoNumero || visor.getText().equals("0") ? tecla : visor.getText() + tecla);
			nuevoNumero = false;
		} else if (tecla.equals(".")) {
			if (nuevoNumero) {
				visor.setText("0.");
				nuevoNumero = false;
			} else if (!visor.getText().contains(".")) {
				visor.setText(visor.getText() + ".");
			}
		} else if (tecla.equals("C")) {
			visor.setText("0");
			acumulado = null;
			pendiente = null;
			nuevoNumero = true;
		} else if (esNumero(visor.getText())) {
			if (pendiente != null && !nuevoNumero) {
				mostrar(operar(acumulado, new BigDecimal(visor.getText()), pendiente));
			}
			if (esNumero(visor.getText())) {
				acumulado = new BigDecimal(visor.getText());
			}
			pendiente = tecla.equals("=") ? null : tecla;
			nuevoNumero = true;
		}
	}

	/** The result of a op b; null for a division by zero. */
	private static BigDecimal operar(BigDecimal a, BigDecimal b, String op) {
		switch (op) {
		case "+":
			return a.add(b);
		case "-":
			return a.subtract(b);
		case "*":
			return a.multiply(b);
		default:
			return b.signum() == 0 ? null : a.divide(b, MathContext.DECIMAL64);
		}
	}

	private void mostrar(BigDecimal valor) {
		visor.setText(valor == null ? "Error" : valor.stripTrailingZeros().toPlainString());
	}

	private static boolean esNumero(String texto) {
		try {
			new BigDecimal(texto);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
