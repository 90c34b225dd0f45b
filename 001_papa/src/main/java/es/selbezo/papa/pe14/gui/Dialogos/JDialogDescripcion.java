package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.pe14.Pat2014;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits the description of the open declaration (Pat2014.getmDescripcion()). Accept keeps the new
 * text in the open declaration; it is stored when the declaration is saved or closed.
 */
public final class JDialogDescripcion extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final JTextArea jTADescripcion = new JTextArea(Pat2014.getmDescripcion());

	public JDialogDescripcion(Frame padre, boolean modal) {
		super(padre, modal);
		getContentPane().setLayout(new GridBagLayout());
		jTADescripcion.setLineWrap(true);
		jTADescripcion.setWrapStyleWord(true);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(10, 10, 10, 10);
		getContentPane().add(new JScrollPane(jTADescripcion), gbc);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		constructor();
	}

	/** Keeps the edited text as the open declaration's description. */
	@Override
	public boolean accionAceptar() {
		Pat2014.setmDescripcion(jTADescripcion.getText());
		return true;
	}
}
