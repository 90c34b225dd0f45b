package es.selbezo.papa.componentes;

import javax.swing.JComboBox;

/**
 * Item of a combo bound to an engine field: the key is written to the engine, the description is
 * what the combo shows.
 */
public class ObjetoCombo {

	private final JComboBox<?> combo;

	private String sClave = "";

	private String sDescripcion = "";

	/** An item of the given combo, with an empty key and description. */
	public ObjetoCombo(JComboBox<?> combo) {
		this.combo = combo;
	}

	public String getsClave() {
		return sClave;
	}

	public void setsClave(String sClave) {
		this.sClave = sClave == null ? "" : sClave;
	}

	/** Changes the description; the combo is repainted, so a translated text shows at once. */
	public void setsDescripcion(String sDescripcion) {
		this.sDescripcion = sDescripcion == null ? "" : sDescripcion;
		combo.repaint();
	}

	/** The description, which the combo shows. */
	@Override
	public String toString() {
		return sDescripcion;
	}
}
