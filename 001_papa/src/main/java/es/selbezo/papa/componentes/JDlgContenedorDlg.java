package es.selbezo.papa.componentes;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog that shows one panel bound to the rules engine; the program reloads it through cargar
 * when the engine's data change behind it.
 */
public class JDlgContenedorDlg extends JDialog {

	private static final long serialVersionUID = 1L;

	private final Container panelDLG;

	/** A modal dialog over owner that shows panel. */
	public JDlgContenedorDlg(Frame owner, Container panel) {
		super(owner, true);
		this.panelDLG = panel;
		setContentPane(panel);
		pack();
	}

	/** The panel the dialog shows. */
	public Container getPanelDLG() {
		return panelDLG;
	}

	/** Reloads the panel from the rules engine; false when it reports an error or is not bound. */
	public boolean cargar() {
		return panelDLG instanceof AEATcontenedores && ((AEATcontenedores) panelDLG).cargar();
	}
}
