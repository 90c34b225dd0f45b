/*
 * Builds and drives a modal-style form with three labelled amount fields, laid out in a two-column
 * grid: read-only text on the left, editable text fields on the right. The constructor builds the
 * widgets first and then attaches help-topic properties, so the fields must exist before that step
 * runs. Loading, error and content checks are all passed to a shared component list. Accepting
 * runs a validation against the application's rule engine and, only if it passes, recalculates the
 * tax settlement through the same engine. Cancelling restores the values held when the dialog
 * opened.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diálogo de la bonificación autonómica de Galicia.
 */

public class JDlgBonAutGal extends JDialogo implements AEATcontenedores, Lanzable
{
	/**
	 * Fixed serialization version, so the dialog's serial form is not tied to a version the
	 * compiler would otherwise compute.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every query method below (load, root, error, content) delegates to this single list
	 * instance, so it must be created here, before any of them can be called.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor(); // lista de componentes del diálogo
	
	static final int RECHAZO = 10;

	private JTextPaneRaya jTPtextpane0;
	private JTextField jTFCBABDGA;
	private JTextPaneRaya jTPtextpane1;
	private JTextField jTFCBAGBDGA;
	private JTextPaneRaya jTPtextpane2;
	private JTextField jTFCBABOGA;

	/** Creates new form */
	public JDlgBonAutGal() {
		// Must run before the help properties are set below, because it is what assigns the three
		// text-field references; calling it later would leave them null at that point.
		initComponents();
		constructor();
		// guarda la direccion relativa del Fichero de Ayuda HTML
		try {
			// Each editable field gets the same help-topic property, which a help mechanism can
			// read from the focused component.
			jTFCBABDGA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFCBAGBDGA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFCBABOGA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		}
		catch (Exception e) {
			// Any failure while attaching help topics is only logged at info level and swallowed,
			// so construction still completes and the dialog remains usable without help links.
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
	} // Creator

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		// The name joins the visible title and the class name with an at sign, keeping the title
		// and the class identifiable from one string.
		setName("Bonificación autonómica de Galicia@JDlgBonAutGal");
		setTitle("Bonificación autonómica de Galicia");
		((JPanel)getContentPane()).putClientProperty("tamx", "4");
		((JPanel)getContentPane()).putClientProperty("tamy", "4");
		((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel)getContentPane()).putClientProperty("listalistener", "true");
		((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel)getContentPane()).putClientProperty("indLabel", "0");
		((JPanel)getContentPane()).putClientProperty("indText", "3");
		// With every weightx and weighty left at zero below, GridBagLayout hands out no extra
		// space, so the two-column grid keeps its preferred size and stays centred when the window
		// grows.
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		jTPtextpane0 = new JTextPaneRaya();
		// Each label pane is made non-editable and non-focusable below, so keyboard focus and the
		// tab order move only among the three text fields.
		jTPtextpane0.setFormato(0, false, true, false, false);
		jTPtextpane0.setName("textpane0");
		// The embedded line breaks make this label six lines tall, which sets the height of row 1
		// of the grid.
		jTPtextpane0.setText("Si entre los bienes o derechos computados para determinar la base imponible del\nImpuesto figura alguno al que se le aplicaron las deducciones en la cuota íntegra\nautonómica del Impuesto sobre la Renta de las Personas Físicas relativas a la\ncreación de nuevas empresas o ampliación de la actividad de empresas de reciente\ncreación o por inversión en la adquisición de acciones o participaciones sociales\nen entidades nuevas o de reciente creación, indique su valor ");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		// Label cells use a 20-pixel left inset and a 5-pixel bottom gap, giving every row the
		// same indent and spacing; the same pattern repeats for rows 2 and 3.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.insets.bottom = 5;
		constraints.insets.left = 20;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		getContentPane().add(jTPtextpane0, constraints);

		GridBagConstraints constraints1 = new GridBagConstraints();

		// The component name matches the field's data key, the same style of identifier used for
		// the other two fields.
		jTFCBABDGA = new JTextField("");
		jTFCBABDGA.setName("CBABDGA");
		jTFCBABDGA.setColumns(12);
		jTFCBABDGA.setToolTipText("Si entre los bienes o derechos computados para determinar la base imponible del Impuesto figura alguno al que se le aplicaron las deducciones en la cuota íntegra autonómica del Impuesto sobre la Renta de las Personas Físicas relativas a la creación de nuevas empresas o ampliación de la actividad de empresas de reciente creación o por inversión en la adquisición de acciones o participaciones sociales en entidades nuevas o de reciente creación, indique su valor");
		// The accessible name and description repeat the full label text, so a screen reader
		// announces the complete question even though the visible label is a separate component.
		jTFCBABDGA.getAccessibleContext().setAccessibleName("Si entre los bienes o derechos computados para determinar la base imponible del Impuesto figura alguno al que se le aplicaron las deducciones en la cuota íntegra autonómica del Impuesto sobre la Renta de las Personas Físicas relativas a la creación de nuevas empresas o ampliación de la actividad de empresas de reciente creación o por inversión en la adquisición de acciones o participaciones sociales en entidades nuevas o de reciente creación, indique su valor");
		jTFCBABDGA.getAccessibleContext().setAccessibleDescription("Si entre los bienes o derechos computados para determinar la base imponible del Impuesto figura alguno al que se le aplicaron las deducciones en la cuota íntegra autonómica del Impuesto sobre la Renta de las Personas Físicas relativas a la creación de nuevas empresas o ampliación de la actividad de empresas de reciente creación o por inversión en la adquisición de acciones o participaciones sociales en entidades nuevas o de reciente creación, indique su valor");

		// SOUTHEAST, unlike the WEST anchor of the other fields, pushes this field to the bottom
		// of the tall six-line row, lining it up with the last line of its label instead of the
		// row's middle.
		constraints1.anchor = GridBagConstraints.SOUTHEAST;
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.gridheight = 1;
		constraints1.gridwidth = 1;
		constraints1.gridx = 1;
		constraints1.gridy = 1;
		constraints1.ipadx = 0;
		constraints1.ipady = 0;
		constraints1.weightx = 0;
		constraints1.weighty = 0;
		constraints1.insets.bottom = 5;
		constraints1.insets.left = 0;
		constraints1.insets.right = 0;
		constraints1.insets.top = 0;
		getContentPane().add(jTFCBABDGA, constraints1);

		GridBagConstraints constraints2 = new GridBagConstraints();

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		constraints2.anchor = GridBagConstraints.WEST;
		constraints2.fill = GridBagConstraints.HORIZONTAL;
		constraints2.gridheight = 1;
		constraints2.gridwidth = 1;
		constraints2.gridx = 0;
		constraints2.gridy = 2;
		// An internal horizontal padding of 10 widens this label's cell by 10 pixels beyond its
		// preferred width; the other labels use 0.
		constraints2.ipadx = 10;
		constraints2.ipady = 0;
		constraints2.weightx = 0;
		constraints2.weighty = 0;
		constraints2.insets.bottom = 5;
		constraints2.insets.left = 20;
		constraints2.insets.right = 0;
		constraints2.insets.top = 0;
		getContentPane().add(jTPtextpane1, constraints2);

		GridBagConstraints constraints3 = new GridBagConstraints();

		jTFCBAGBDGA = new JTextField("");
		jTFCBAGBDGA.setName("CBAGBDGA");
		jTFCBAGBDGA.setColumns(12);
		jTFCBAGBDGA.setToolTipText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBDGA.getAccessibleContext().setAccessibleName("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
		jTFCBAGBDGA.getAccessibleContext().setAccessibleDescription("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");

		// Same single-cell, no-fill placement as the first field, but anchored WEST because its
		// one-line label does not make the row taller.
		constraints3.anchor = GridBagConstraints.WEST;
		constraints3.fill = GridBagConstraints.NONE;
		constraints3.gridheight = 1;
		constraints3.gridwidth = 1;
		constraints3.gridx = 1;
		constraints3.gridy = 2;
		constraints3.ipadx = 0;
		constraints3.ipady = 0;
		constraints3.weightx = 0;
		constraints3.weighty = 0;
		constraints3.insets.bottom = 5;
		constraints3.insets.left = 0;
		constraints3.insets.right = 0;
		constraints3.insets.top = 0;
		getContentPane().add(jTFCBAGBDGA, constraints3);

		GridBagConstraints constraints4 = new GridBagConstraints();

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Importe de la bonificación");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		constraints4.anchor = GridBagConstraints.WEST;
		constraints4.fill = GridBagConstraints.HORIZONTAL;
		constraints4.gridheight = 1;
		constraints4.gridwidth = 1;
		constraints4.gridx = 0;
		constraints4.gridy = 3;
		constraints4.ipadx = 0;
		constraints4.ipady = 0;
		constraints4.weightx = 0;
		constraints4.weighty = 0;
		constraints4.insets.bottom = 5;
		constraints4.insets.left = 20;
		constraints4.insets.right = 0;
		constraints4.insets.top = 0;
		getContentPane().add(jTPtextpane2, constraints4);

		GridBagConstraints constraints5 = new GridBagConstraints();

		// Third row holds the bonus amount, with the same 12-column preferred width as the other
		// two fields.
		jTFCBABOGA = new JTextField("");
		jTFCBABOGA.setName("CBABOGA");
		jTFCBABOGA.setColumns(12);
		jTFCBABOGA.setToolTipText("Importe de la bonificación");
		jTFCBABOGA.getAccessibleContext().setAccessibleName("Importe de la bonificación");
		jTFCBABOGA.getAccessibleContext().setAccessibleDescription("Importe de la bonificación");

		constraints5.anchor = GridBagConstraints.WEST;
		constraints5.fill = GridBagConstraints.NONE;
		constraints5.gridheight = 1;
		constraints5.gridwidth = 1;
		constraints5.gridx = 1;
		constraints5.gridy = 3;
		constraints5.ipadx = 0;
		constraints5.ipady = 0;
		constraints5.weightx = 0;
		constraints5.weighty = 0;
		constraints5.insets.bottom = 5;
		constraints5.insets.left = 0;
		constraints5.insets.right = 0;
		constraints5.insets.top = 0;
		getContentPane().add(jTFCBABOGA, constraints5);

	} // End initComponents

	@Override
	public boolean cargar() {
		int casBase = 1;
		// The returned flag comes only from the component list's own load; the content check that
		// follows does not change what this method returns.
		boolean hayValor = mlComponentes.cargar();

		tieneContenido();
		return hayValor;
	}

	@Override
	public void setInitialFocus() {
	}

	/**
	 * Valida el contenido de sus controles.
	 * 
	 * @return true si ha podido.
	 */
	public boolean puedoSalir() {
		// A new validator is built on each call around the application-wide rule engine, so the
		// result reflects the engine's current data and no validator state is kept between calls.
		return new ValidacionesComun(Aplicacion.getMotorReglas()).validarBonAutGal();
	}

	/**
	 * Valida el contenido de sus controles y, si es correcto, recalcula la liquidación.
	 * 
	 * @return true si el botón Conforme está permitido.
	 */
	@Override
	public boolean accionAceptar() {

		// Recalculation runs only after validation succeeds, so invalid input never reaches the
		// settlement calculation; on failure the method returns false without touching the engine.
		if (puedoSalir()) {
			// The calculator uses the same rule engine the validator just checked, so it works on
			// the validated values.
			CalculosPatrimonio calculosPatrimonio = new CalculosPatrimonio(Aplicacion.getMotorReglas());
			calculosPatrimonio.calculaLiquidacion();
			return true;
		}
		return false;
	}

	/**
	 * Restaura los valores iniciales.
	 */
	@Override
	public void accionCancelar() {
		// Reverts the fields to the values held when the dialog opened, leaving the engine's data
		// as it was before editing.
		restaurarValoresIniciales();
	}

	/**
	 * Devuelve la raíz de la lista de componentes.
	 */
	public String raiz() {
		// The root is taken from the component list rather than stored here, so it always matches
		// the list this dialog loads from.
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		// The error state is read from the component list, which holds the per-field results.
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		// Reports whether any field in the component list holds data, as judged by the list
		// itself.
		return mlComponentes.tieneContenido();
	}

	@Override
	public void liberaRecursos() {
	}

	@Override
	public String devolucion() {
		// Returns null, so a caller that opens this dialog gets no return value from it.
		return null;
	}

	@Override
	public void setParametro(String id, Object objeto) {
	}
} // Class
