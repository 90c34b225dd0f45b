package es.selbezo.papa.componentes;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Date input (DD/MM/AAAA) named as a Fecha engine field. Its inner field carries the same name, so
 * the binding reads and writes it; searches for a focusable field stop at this panel, which passes
 * the focus on to the inner field.
 */
public class AEATDialogoFechas extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField jTFFecha = new JTextField(10);

	public AEATDialogoFechas() {
		super(new BorderLayout());
		setOpaque(false);
		add(jTFFecha, BorderLayout.CENTER);
	}

	/** Names the panel and its inner field. */
	@Override
	public void setName(String nombre) {
		super.setName(nombre);
		jTFFecha.setName(nombre);
	}

	@Override
	public void requestFocus() {
		jTFFecha.requestFocus();
	}

	@Override
	public boolean requestFocusInWindow() {
		return jTFFecha.requestFocusInWindow();
	}
}
