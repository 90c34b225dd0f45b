/*
 * Loads the news from the HTML resource novedades.html, found next to this class, into a
 * read-only, scrollable pane of a non-modal window with a "don't show again" box below it. The
 * cancel button is hidden, so the box is only read in accionAceptar, and a ticked box is written
 * to the configuration and saved at once.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * The news of this version, shown at start while the configuration entry "introduccion" is not
 * "1". Its "don't show again" box writes that entry when the window is accepted.
 */
public final class JDialogPresentacionPrevia extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final JCheckBox jCBNoMostrar = new JCheckBox("No volver a mostrar esta ventana al iniciar el programa");

	public JDialogPresentacionPrevia(Frame padre) {
		super(padre, false);
		getContentPane().setLayout(new GridBagLayout());
		JEditorPane novedades = new JEditorPane();
		novedades.setContentType("text/html");
		novedades.setEditable(false);
		// When the resource is missing or cannot be read, the exception is caught below and
		// logged, and the pane is left empty; the window still opens.
		try (InputStream in = JDialogPresentacionPrevia.class.getResourceAsStream("novedades.html")) {
			novedades.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			// Puts the caret at the start, so the window opens at the top of the news rather than
			// at the end of the text just set.
			novedades.setCaretPosition(0);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se pudieron cargar las novedades", e);
		}
		JScrollPane scroll = new JScrollPane(novedades);
		// The fixed preferred size gives pack a 600x400 view, however long the news is.
		scroll.setPreferredSize(new Dimension(600, 400));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(10, 10, 5, 10);
		getContentPane().add(scroll, gbc);
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		// With weighty 0 the check box keeps its own height, and any extra height of the window
		// goes to the news pane.
		gbc.weighty = 0;
		getContentPane().add(jCBNoMostrar, gbc);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		setVisibleCancelar(false);
		constructor();
		setTitle("Novedades del modelo 714 (2014)");
		pack();
	}

	/** With the box ticked, stores "introduccion"=1 so that the window is not shown again. */
	@Override
	public boolean accionAceptar() {
		if (jCBNoMostrar.isSelected()) {
			Aplicacion.configuracion().escribeEntrada("introduccion", "1");
			Aplicacion.configuracion().salvarConfiguracion();
		}
		return true;
	}
}
