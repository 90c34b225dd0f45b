package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Splits the full name of a fiscal-data record into name, first surname and second surname
 * (FuncionesDF.troceaNombre) and lets the user correct them. Accepting hands them back to the
 * incorporation panel through dpOK and ticks the record; closing without accepting unticks it.
 * In consultation mode the parts are only shown.
 */
public class JPanelDFTroceaNombre extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	/** Relation of the person, by the number setDeclarante receives. */
	private static final String[] RELACIONES = { "Declarante", "C\u00f3nyuge", "Descendiente", "Descendiente", "Ascendiente" };

	private final boolean soloConsulta;
	private JPanelDFIncorporacionDatosFiscales idf;
	private final int fila;
	private final int postCampo;
	private final boolean tieneIGE;
	private final String tipoReg;
	private final FuncionesDF funcionesDF;

	private final JLabel jLRelacion = new JLabel();
	private final JTextField jTFCompleto = new JTextField(40);
	private final JTextField jTFNombre = new JTextField(25);
	private final JTextField jTFApellido1 = new JTextField(25);
	private final JTextField jTFApellido2 = new JTextField(25);

	/**
	 * The record is row fila of the panel's current table; its three name cells start at column
	 * postCampo. The engine is not used: the parts go back through idf.dpOK.
	 */
	public JPanelDFTroceaNombre(boolean soloConsulta, JPanelDFIncorporacionDatosFiscales idf, int fila, int postCampo,
			boolean tieneIGE, String tipoReg, IMotor motor, FuncionesDF funcionesDF) {
		super();
		setModal(true);
		this.soloConsulta = soloConsulta;
		this.idf = idf;
		this.fila = fila;
		this.postCampo = postCampo;
		this.tieneIGE = tieneIGE;
		this.tipoReg = tipoReg;
		this.funcionesDF = funcionesDF;
		setName("Nombre y apellidos@JPanelDFTroceaNombre");
		getContentPane().setLayout(new GridBagLayout());
		jTFCompleto.setEditable(false);
		String[] etiquetas = { "Nombre completo:", "Nombre:", "Primer apellido:", "Segundo apellido:" };
		JTextField[] campos = { jTFCompleto, jTFNombre, jTFApellido1, jTFApellido2 };
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 5, 10);
		getContentPane().add(jLRelacion, gbc);
		gbc.gridwidth = 1;
		for (int i = 0; i < campos.length; i++) {
			campos[i].setEditable(i > 0 && !soloConsulta);
			gbc.gridx = 0;
			gbc.gridy = i + 1;
			gbc.insets = new Insets(2, 10, 2, 5);
			getContentPane().add(new JLabel(etiquetas[i]), gbc);
			gbc.gridx = 1;
			gbc.insets = new Insets(2, 0, 2, 10);
			getContentPane().add(campos[i], gbc);
		}
		setVisibleAyuda(true);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		setVisibleCancelar(!soloConsulta);
		constructor();
		setTitle("Nombre y apellidos");
	}

	/** Names the person's relation (0 declarant, 1 spouse, 2 and 3 descendants, 4 ascendant). */
	public void setDeclarante(int declarante) {
		jLRelacion.setText(declarante >= 0 && declarante < RELACIONES.length ? RELACIONES[declarante] : "");
	}

	/**
	 * Shows the full name and its parts as FuncionesDF.troceaNombre splits it; a blank name, or one
	 * made only of particles, leaves the parts empty for the user to fill in.
	 */
	public void inicia(String nombreCompleto) {
		String completo = nombreCompleto == null ? "" : nombreCompleto.trim();
		jTFCompleto.setText(completo);
		String[] partes = { "", "", "" };
		if (completo.length() > 0) {
			try {
				partes = funcionesDF.troceaNombre(completo);
			} catch (IndexOutOfBoundsException e) {
				partes = new String[] { "", "", "" };
			}
		}
		jTFNombre.setText(partes[0] == null ? "" : partes[0].trim());
		jTFApellido1.setText(partes[1] == null ? "" : partes[1].trim());
		jTFApellido2.setText(partes[2] == null ? "" : partes[2].trim());
		pack();
	}

	/** Hands the parts back and ticks the record; in consultation mode it only closes. */
	@Override
	public boolean accionAceptar() {
		if (!soloConsulta && idf != null) {
			idf.dpOK(jTFNombre.getText().trim(), jTFApellido1.getText().trim(), jTFApellido2.getText().trim(), fila, postCampo,
					tieneIGE, true, tipoReg);
			idf = null;
		}
		return true;
	}

	/**
	 * Closing without accepting (cancel or the window's close box) unticks the record and clears
	 * its name cells; after an accept there is nothing left to report.
	 */
	@Override
	public void dispose() {
		if (!soloConsulta && idf != null) {
			idf.dpOK("", "", "", fila, postCampo, tieneIGE, false, tipoReg);
			idf = null;
		}
		super.dispose();
	}
}
