package es.selbezo.papa.componentes;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Button bar of the dialogs: Aceptar, Cancelar, Ayuda, Calculadora, a fifth button for the
 * dialog's own use ("resto") and online help. Each flag of the constructor shows its button.
 */
public class AEATBotones extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JButton jbAceptar = new JButton("Aceptar");

	private final JButton jbCancelar = new JButton("Cancelar");

	private final JButton jbAyuda = new JButton("Ayuda");

	private final JButton jbCalculadora = new JButton("Calculadora");

	private final JButton jbResto = new JButton();

	private final JButton jbAoL = new JButton("Ayuda en l\u00ednea");

	/**
	 * @param nombre the bar's component name
	 * @param separacion horizontal gap between the buttons, in pixels
	 */
	public AEATBotones(String nombre, boolean aceptar, boolean cancelar, boolean ayuda, boolean calculadora,
			boolean resto, boolean aol, int separacion) {
		super(new FlowLayout(FlowLayout.CENTER, separacion, 5));
		setName(nombre);
		JButton[] botones = { jbAceptar, jbCancelar, jbAyuda, jbCalculadora, jbResto, jbAoL };
		boolean[] visibles = { aceptar, cancelar, ayuda, calculadora, resto, aol };
		for (int i = 0; i < botones.length; i++) {
			botones[i].setVisible(visibles[i]);
			add(botones[i]);
		}
	}

	public JButton getJbAceptar() {
		return jbAceptar;
	}

	public JButton getJbCancelar() {
		return jbCancelar;
	}

	public JButton getJbAyuda() {
		return jbAyuda;
	}

	public JButton getJbCalculadora() {
		return jbCalculadora;
	}

	public JButton getJbResto() {
		return jbResto;
	}

	public JButton getJbAoL() {
		return jbAoL;
	}

	/** Shows or hides the fifth button. */
	public void setBresto(boolean resto) {
		jbResto.setVisible(resto);
	}
}
