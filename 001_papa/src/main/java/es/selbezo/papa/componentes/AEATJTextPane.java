package es.selbezo.papa.componentes;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Row of JTextPaneRaya children; the child at component index i is item i.
 */
public final class AEATJTextPane extends JPanel {
	private static final long serialVersionUID = 7684819566848894809L;

	public static final int NORMAL = 0;
	public static final int TIT_1 = 1;
	public static final int TIT_2 = 2;
	public static final int NEGRITA = 3;
	public static final int PEQUENYA = 4;

	/**
	 * Children are created only in init. Changing items later changes how many children getText
	 * and getTextos read, so it must not exceed the component count.
	 */
	private int items = 0;

	public int getItems() {
		return this.items;
	}

	/**
	 * @param valor
	 *            items a indicar
	 */
	public void setItems(int valor) {
		this.items = valor;
	}

	public AEATJTextPane(String sNombre, int numItems) {
		super();
		// The name must be set before init, since each child is named after it.
		this.setName(sNombre);
		this.items = numItems;
		init();
	}

	/**
	 * Texts are joined with no separator: "ab" and "c" give "abc". Zero items give "".
	 */
	public String getText() {
		String sTexto = "";
		for (int i = 0; i < items; i++)
			sTexto += ((JTextPaneRaya) this.getComponent(i)).getText();
		return sTexto;
	}

	public List<String> getTextos() {
		List<String> vTextos = new ArrayList<String>();
		for (int i = 0; i < items; i++)
			vTextos.add(((JTextPaneRaya) this.getComponent(i)).getText());
		return vTextos;
	}

	/**
	 * Obtiene el formato actual del TextPane en concreto
	 * 
	 * @param iPos
	 * @return
	 */
	public int getFormato(int iPos) {
		return ((JTextPaneRaya) this.getComponent(iPos)).getEstilo();
	}

	/**
	 * Indica si el TextPane en concreto está rayado
	 * 
	 * @param iPos
	 * @return
	 */
	public boolean getRayado(int iPos) {
		return ((JTextPaneRaya) this.getComponent(iPos)).isRayado();
	}

	/**
	 * @param iPos
	 *            posición
	 * @param sTexto
	 *            texto a indicar
	 */
	public void setText(int iPos, String sTexto) {
		// An invalid position is logged and the call returns without throwing.
		try {
			((JTextPaneRaya) this.getComponent(iPos)).setText(sTexto);
		} catch (Exception e) {			
			AEATLogger.getLogger().fatal("No existe el componente "+ iPos + " en " + this.getName());
		}
	}

	/**
	 * Indica el formato del TextPane en concreto
	 */
	public void setFormato(int iPos, int iEstilo, boolean bRayado,
			boolean bSeleccion) {
		setFormato(iPos, iEstilo, bRayado, bSeleccion, false, false);
	}
	/**
	 * Indica el formato del TextPane en concreto
	 * @param iPos
	 * @param iEstilo
	 * @param bRayado
	 * @param bSeleccion
	 * @param bTextoRayado 
	 * @param bTextoSeleccion 
	 */
	public void setFormato(int iPos, int iEstilo, boolean bRayado,
			boolean bSeleccion, boolean bTextoRayado, boolean bTextoSeleccion) {
		JTextPaneRaya jtpRaya = new JTextPaneRaya();
		// As in setText, an invalid position is logged and ignored.
		try {
			jtpRaya = (JTextPaneRaya) this.getComponent(iPos);
			jtpRaya.setFormato(iEstilo, bRayado, bSeleccion, bTextoRayado, bTextoSeleccion);

		} catch (Exception e) {			
			AEATLogger.getLogger().fatal("No existe el componente "+ iPos + " en " + this.getName());
		}
		
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void init() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// gbc is reused for every child, so an inset set for one child carries over to the
		// children after it.
		for (int i = 0; i < items; i++) {
			JTextPaneRaya jtpRaya = new JTextPaneRaya();
			jtpRaya.setOpaque(false);
			// Children are named with the panel name plus their index: "X" gives "X0", "X1"...
			jtpRaya.setName(getName() + i);
			jtpRaya.setText("");
			gbc.gridx = i;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// Si se trata del último se le deja crecer
			if (i == items - 1)
				gbc.weightx = 1;
			// MAC: con el Look And Feel de Mac OS se deja margen izquierdo
			// a partir del segundo componente
			if (i > 0) {
				if (UIManager.getLookAndFeel().getDescription().toUpperCase()
						.contains("MAC OS"))
					gbc.insets.left = 5;
			}
			this.add(jtpRaya, gbc);
		}
	}

	/**
	 * Only the children receive the tip; super is not called.
	 */
	public void setToolTipText(String tipText) {
		for (int i = 0; i < this.getComponentCount(); i++) {
			((JComponent) this.getComponent(i)).setToolTipText(tipText);
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; i < this.getComponentCount(); i++) {
			((JComponent) this.getComponent(i)).setEnabled(enabled);
		}
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		for (int i = 0; i < this.getComponentCount(); i++) {
			((JComponent) this.getComponent(i)).setForeground(color);
		}
	}
}
