package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.Declaraciones;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Asked during an import when a declaration of the same name already exists: replace it, import
 * under another name, or import this one and every later clash with a "--N" suffix. Once the
 * suffix is chosen for all, the dialog is not shown again (debosalir() gives false).
 */
public final class JDyaexiste extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** No answer yet. */
	private static final int SIN_RESPUESTA = 0;
	/** Import the declaration. */
	private static final int IMPORTAR = 1;
	/** Do not import it. */
	private static final int NO_IMPORTAR = 2;

	private int salida = SIN_RESPUESTA;
	private boolean sufijoTodas = false;
	private final JLabel jLMensaje = new JLabel();
	private final JRadioButton jRBSustituir = new JRadioButton("Sustituir la declaraci\u00f3n existente");
	private final JRadioButton jRBRenombrar = new JRadioButton("Importarla con el nombre:");
	private final JRadioButton jRBSufijo = new JRadioButton("Importar esta y las siguientes que ya existan a\u00f1adiendo un sufijo al nombre");
	private final JTextField jTFNombre = new JTextField(30);

	public JDyaexiste() {
		super();
		setModal(true);
		getContentPane().setLayout(new GridBagLayout());
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(jRBSustituir);
		grupo.add(jRBRenombrar);
		grupo.add(jRBSufijo);
		jRBRenombrar.addItemListener(e -> jTFNombre.setEnabled(jRBRenombrar.isSelected()));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 5, 10);
		gbc.gridy = 0;
		getContentPane().add(jLMensaje, gbc);
		gbc.insets = new Insets(0, 10, 0, 10);
		gbc.gridy = 1;
		getContentPane().add(jRBSustituir, gbc);
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		getContentPane().add(jRBRenombrar, gbc);
		gbc.gridx = 1;
		getContentPane().add(jTFNombre, gbc);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(0, 10, 10, 10);
		getContentPane().add(jRBSufijo, gbc);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		constructor();
		setTitle("La declaraci\u00f3n ya existe");
	}

	/**
	 * Prepares the question for the existing declaration clave: replacing it is offered first and
	 * the previous answer is forgotten.
	 */
	public void antiguo(String clave) {
		salida = SIN_RESPUESTA;
		jLMensaje.setText("Ya existe una declaraci\u00f3n con el nombre \"" + clave + "\".");
		jTFNombre.setText(clave);
		jRBSustituir.setSelected(true);
		jTFNombre.setEnabled(false);
		pack();
	}

	/** Whether the question must be shown: not once the suffix was chosen for all. */
	public boolean debosalir() {
		return !sufijoTodas;
	}

	/** 1 to import the declaration; 2 not to import it (cancel or the close box); 0 before any answer. */
	public int salirShow() {
		return sufijoTodas ? IMPORTAR : salida;
	}

	/** Whether every clash gets the "--N" suffix. */
	public boolean sufijotodas() {
		return sufijoTodas;
	}

	/** The new name typed, or null to keep the existing name (the declaration is replaced). */
	public String dameClave() {
		return jRBRenombrar.isSelected() ? jTFNombre.getText().trim() : null;
	}

	/**
	 * Imports as chosen. A new name must be filled in and free; otherwise the user is told and the
	 * question stays open.
	 */
	@Override
	public boolean accionAceptar() {
		if (jRBRenombrar.isSelected()) {
			String nombre = jTFNombre.getText().trim();
			if (nombre.length() == 0) {
				new JMensajesProperties("DECVAC").muestraMensaje();
				return false;
			}
			if (Declaraciones.existeDeclaracion(nombre)) {
				new JMensajesProperties("DECEXI").muestraMensaje();
				return false;
			}
		}
		sufijoTodas = jRBSufijo.isSelected();
		salida = IMPORTAR;
		return true;
	}

	/** Skips this declaration. */
	@Override
	public void accionCancelar() {
		salida = NO_IMPORTAR;
	}
}
