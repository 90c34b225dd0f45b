/*
 * Presets the dialog from the configuration, lets the user pick a browser program, and writes the
 * choice back on accept. The constructor reads "navegador" and "programa navegador" from conf to
 * select one radio button and fill the read-only path field. Selecting the program option enables
 * the chooser button, and the file it returns replaces the path. accionAceptar checks the path,
 * then writes both entries and saves conf.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Chooses the browser that opens the program's web pages (read by AEATBrowserLauncher). It stores
 * the configuration entries "navegador" ("0" the system's default browser, "1" the chosen program)
 * and "programa navegador" (the program's path) when accepted.
 */
public final class JDlgSeleccionaNavegador extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/**
	 * Read in the constructor and by elegir, and written only by accionAceptar.
	 */
	private final AEATConfiguracion conf;
	private final JRadioButton jRBDefecto = new JRadioButton("Usar el navegador predeterminado del sistema");
	private final JRadioButton jRBPrograma = new JRadioButton("Usar este navegador:");
	private final JTextField jTFPrograma = new JTextField(35);
	private final JButton jBElegir = new JButton("Elegir navegador");

	public JDlgSeleccionaNavegador(Frame padre, AEATConfiguracion conf) {
		super(padre, true);
		this.conf = conf;
		getContentPane().setLayout(new GridBagLayout());
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBDefecto);
		grupo.add(jRBPrograma);
		// The path can only come from the stored entry or from elegir.
		jTFPrograma.setEditable(false);
		// The two buttons are grouped, so selecting the default one deselects this one; that fires
		// the listener, which disables the chooser.
		jRBPrograma.addItemListener(e -> jBElegir.setEnabled(jRBPrograma.isSelected()));
		jBElegir.addActionListener(e -> elegir());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 2, 10);
		getContentPane().add(jRBDefecto, gbc);
		gbc.gridy = 1;
		getContentPane().add(jRBPrograma, gbc);
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(2, 30, 10, 5);
		getContentPane().add(jBElegir, gbc);
		gbc.gridx = 1;
		gbc.insets = new Insets(2, 0, 10, 10);
		getContentPane().add(jTFPrograma, gbc);

		jTFPrograma.setText(conf.dameEntradaSinNull("programa navegador"));
		// Any value other than "1", a missing one included, selects the system's default browser.
		boolean programa = "1".equals(conf.dameEntradaSinNull("navegador"));
		jRBPrograma.setSelected(programa);
		jRBDefecto.setSelected(!programa);
		// Needed because the listener only fires on a change, and the button starts out enabled
		// even when the default is selected.
		jBElegir.setEnabled(programa);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		constructor();
		setTitle("Selecci\u00f3n del navegador");
		pack();
		AEATHerramientas.centrarVentana(this);
	}

	/** Lets the user pick the browser's program file. */
	private void elegir() {
		String[] tipos = null;
		File fichero = AEATHerramientas.seleccionarFicheroParaLeer(this, "Seleccione el programa del navegador.", null, tipos,
				conf.dameEntrada("programa navegador"));
		// A null result keeps the path already shown.
		if (fichero != null) {
			jTFPrograma.setText(fichero.toString());
		}
	}

	/**
	 * Stores the choice; choosing a program without picking one is refused and keeps the dialog
	 * open.
	 */
	@Override
	public boolean accionAceptar() {
		// With the program option selected and a blank path, the dialog stays open and focus goes
		// to the chooser button.
		if (jRBPrograma.isSelected() && jTFPrograma.getText().trim().length() == 0) {
			jBElegir.requestFocusInWindow();
			return false;
		}
		conf.escribeEntrada("navegador", jRBPrograma.isSelected() ? "1" : "0");
		// The path is stored even when the default is chosen, so switching back later finds it
		// again.
		conf.escribeEntrada("programa navegador", jTFPrograma.getText().trim());
		conf.salvarConfiguracion();
		return true;
	}
}
