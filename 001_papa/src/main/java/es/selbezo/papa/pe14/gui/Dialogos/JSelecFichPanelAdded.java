package es.selbezo.papa.pe14.gui.Dialogos;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Options panel added to the file chooser of the telematic presentation: print the declaration
 * (CB1) and present it through the Internet (CB2).
 */
public class JSelecFichPanelAdded {

	private final JCheckBox cb1 = new JCheckBox("Imprimir la declaraci\u00f3n");
	private final JCheckBox cb2 = new JCheckBox("Presentar la declaraci\u00f3n por Internet");
	private final JPanel panel = new JPanel(new GridLayout(0, 1));

	public JSelecFichPanelAdded() {
		panel.setBorder(BorderFactory.createTitledBorder("Opciones"));
		panel.add(cb1);
		panel.add(cb2);
	}

	/** "Print the declaration". */
	public JCheckBox getCB1() {
		return cb1;
	}

	/** "Present the declaration through the Internet". */
	public JCheckBox getCB2() {
		return cb2;
	}

	/** The panel to add to the file chooser. */
	public JPanel getPanel() {
		return panel;
	}

	/** A new size for the file chooser that holds its usual content plus this panel. */
	public Dimension getDim() {
		JFileChooser selector = new JFileChooser();
		selector.setAccessory(panel);
		Dimension dim = selector.getPreferredSize();
		selector.setAccessory(null);
		return dim;
	}
}
