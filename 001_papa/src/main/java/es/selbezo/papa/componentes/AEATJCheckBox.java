/*
 * Wraps a JCheckBox in a panel, with an optional companion component placed to its right.
 * actualiza copies the box's visibility onto the panel. Outside accessible mode it also copies the
 * box's enabled state onto the panel's focusability and onto the companion. Outside accessible
 * mode, a companion gets a dashed border that turns black while the panel has focus. Releasing
 * space on the panel, or releasing the mouse over the companion's children, toggles the box, and
 * each selection change pulls focus to the panel.
 */
package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class AEATJCheckBox extends JPanel {
	private static final long serialVersionUID = 4141921354617324715L;

	private JCheckBox jcb = null;
	private JComponent jcomponent = null;

	/**
	 * This is the default constructor
	 */
	public AEATJCheckBox() {
		super();
		// getJcb creates the box lazily, so calling it here guarantees jcb is non-null before init
		// adds it.
		getJcb();
		init();
	}

	/**
	 * This constructor sets the text.
	 */
	public AEATJCheckBox(String sTexto) {
		super();
		getJcb().setText(sTexto);
		init();
	}

	/**
	 * This constructor sets the accompanying component.
	 */
	public AEATJCheckBox(JComponent jcomp) {
		super();
		getJcb();
		// setJcomponent itself calls init, so the layout is built once there and then rebuilt
		// here.
		setJcomponent(jcomp);
		init();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void init() {
		// Clearing first makes init repeatable, since setJcomponent calls it again after storing
		// the companion and the box would otherwise be added twice.
		removeAll();
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Outside accessible mode weightx stays 0, leaving the companion's column (weight 1) to
		// absorb all extra width.
		if (Aplicacion.isAccesible())
			gbc.weightx = 0.5;			
		this.add(jcb, gbc);

		if (getJcomponent() != null) {
			gbc.gridx = 1;
			gbc.weightx = 1;
			// The negative left inset pulls the companion 4 pixels toward the box.
			gbc.insets.left = -4;
			this.add(getJcomponent(), gbc);
		}
		actualiza();
	}

	/**
	 * This method initializes jcb
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJcb() {
		if (jcb == null) {
			jcb = new JCheckBox();
			jcb.setOpaque(false);
			// Showing, hiding, resizing or moving the box re-syncs the panel, so calling
			// setVisible(false) on the box also hides the panel.
			jcb.addComponentListener(new ComponentListener() {
				public void componentShown(ComponentEvent e) {
					actualiza();
				}

				public void componentResized(ComponentEvent e) {
					actualiza();
				}

				public void componentMoved(ComponentEvent e) {
					actualiza();
				}

				public void componentHidden(ComponentEvent e) {
					actualiza();
				}
			});
		}
		return jcb;
	}

	protected void actualiza() {
		// Se pone el panel visible / invisible igual que el botón
		this.setVisible(getJcb().isVisible());

		if (!Aplicacion.isAccesible()) {
			// Se hace el mismo enfocable / habilitado que el botón raiz
			this.setFocusable(getJcb().isEnabled());
			// While the box is disabled the panel neither takes focus nor provides a traversal
			// policy.
			this.setFocusTraversalPolicyProvider(getJcb().isEnabled());
			if (getJcomponent() != null)
				getJcomponent().setEnabled(getJcb().isEnabled());
		}
		this.updateUI();
	}

	public void setName(String name) {
		super.setName(name);
		getJcb().setName(name);
	}

	/**
	 * @param jcomp
	 *            the jcomponent to set
	 */
	public void setJcomponent(JComponent jcomp) {
		// In accessible mode the companion is never stored, so getJcomponent stays null and no
		// listeners are added.
		if (Aplicacion.isAccesible())
			return;
		this.jcomponent = jcomp;

		final DashedBorder sinBorde = new DashedBorder(Constantes
				.getColorBkClaro(), 1, 1);
		// jcomp must be non-null here, because it is dereferenced at once.
		getJcomponent().setBorder(sinBorde);

		this.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// The box toggles on key release, and only while the panel itself has keyboard
				// focus.
				if (e.getKeyCode() == KeyEvent.VK_SPACE)
					getJcb().setSelected(!getJcb().isSelected());
			}

			public void keyPressed(KeyEvent e) {
			}
		});

		this.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				getJcomponent().setBorder(sinBorde);
			}

			@Override
			public void focusGained(FocusEvent e) {
				getJcomponent().setBorder(
						new DashedBorder(Color.BLACK, 1, 1));
			}
		});
		getJcb().addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				AEATJCheckBox.this.requestFocusInWindow();
			}
		});

		// Mouse listeners attach only to the companion's direct children that exist at this
		// moment.
		for (int i = 0; i < jcomp.getComponentCount(); i++) {
			getJcomponent().getComponent(i).addMouseListener(
					new MouseAdapter() {
						public void mouseReleased(MouseEvent e) {
							if (getJcb().isEnabled()){
								getJcb().setSelected(!getJcb().isSelected());
								AEATJCheckBox.this.requestFocusInWindow();
							}
						}
					});
		}

		init();
	}

	/**
	 * @return the jcomponent
	 */
	public JComponent getJcomponent() {
		return jcomponent;
	}

	public void setToolTipText(String sTexto) {
		// In accessible mode the companion is never shown, so the tip text also becomes the
		// visible label.
		if (Aplicacion.isAccesible())
			getJcb().setText(sTexto);
		getJcb().setToolTipText(sTexto);
		getAccessibleContext().setAccessibleName(sTexto);
		getAccessibleContext().setAccessibleDescription(sTexto);
		super.setToolTipText(sTexto);
		if (getJcomponent() != null)
			if (getJcomponent() instanceof AEATJTextPane)
				((AEATJTextPane) getJcomponent()).setToolTipText(sTexto);
			else
				getJcomponent().setToolTipText(sTexto);
	}

	/**
	 * Replica del método isSelected de JCB
	 * 
	 * @return
	 */
	public boolean isSelected() {
		return getJcb().isSelected();
	}

	/**
	 * Replica del método setSelected de JCB
	 * 
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		// The box's item listener, which is registered only when a companion is set, makes this
		// also request focus for the panel.
		getJcb().setSelected(selected);
	}
}
