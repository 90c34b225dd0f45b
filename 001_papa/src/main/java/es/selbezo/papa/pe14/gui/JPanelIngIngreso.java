/*
 * Builds the "Ingreso" tab of a wealth-tax form as a Swing panel that holds an amount field, two
 * payment-method mark boxes and an IBAN control, laid out on a GridBagLayout of five columns and
 * six rows beside read-only explanatory text. The constructor stores the rules engine, builds the
 * components, hands the panel to a component list, then attaches help topics to the input fields.
 * All state queries (errors, content, root, loading) are forwarded to that single list, so the
 * panel itself keeps no form values. The help topics can be reapplied later through the
 * translation hook.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATControlIBAN;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Pestaña INGRESO
 */
public final class JPanelIngIngreso extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 1L;
	/**
	 * Single component list that receives this panel after construction; raiz, getError, cargar
	 * and tieneContenido all delegate to it, so replacing it changes every state query at once.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Static text panes: each is non-focusable and non-opaque, so keyboard traversal skips them
	 * and the panel background shows through.
	 */
	private AEATJTextPane jTPtextpane0;
	private AEATJTextPane jTPtextpane1;
	private JLabel jLBlabel1;
	/**
	 * Amount input, the target of the boxed "I" label and of the "I" segments in the payment and
	 * account texts.
	 */
	private JTextField jTFIDIMPORTE;
	private JTextPaneRaya jTPtextpane2;
	private AEATJTextPane jTPtextpane3;
	private JTextPaneRaya jTPtextpanellave;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	/**
	 * Two-column mark boxes for the payment method; the instruction text asks the user to mark the
	 * chosen one with an X.
	 */
	private JTextField jTFADEUDO;
	private JTextField jTFDOMICILIACION;
	private JTextPaneRaya jTPtextpane6;
	private AEATJTextPane jTPtextpane7;
	/**
	 * IBAN control whose first two children are cast to JTextField when tooltips are set, so its
	 * layout must keep that order.
	 */
	private AEATControlIBAN cIBANID6;

	/**
	 * Constructor del panel
	 */
	public JPanelIngIngreso(IMotor motor) {

		// The base panel is constructed before the motor is set, and both happen before any child
		// component exists.
		super();
		// Stores the rules engine before initComponents runs, so it is already in place when the
		// component list is handed this panel; the no-argument constructor passes null here.
		setMotor(motor);
		// Creates and adds every child and assigns the fields that establecerAyuda later
		// dereferences, so it must run before that call.
		initComponents();
		// Runs after initComponents, so every named field and child component already exists when
		// the list receives the container.
		mlComponentes.contenedor(this);

		try {
			// Help is attached last, once the fields it writes client properties on are non-null.
			establecerAyuda(); // ESTABLECER LA AYUDA
		} catch (Exception ex) {
			// A failure while setting help is logged rather than thrown, so construction still
			// returns a usable panel.
			AEATLogger.getLogger().fatal(ex);
		}

	}

	/**
	 * Añade la ayuda a todos los componentes
	 */
	public void establecerAyuda() {

		try {

			// All four inputs share one help key, so each opens the same help topic; adding a
			// field means adding another putClientProperty here before initHelp.
			jTFIDIMPORTE.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"declaracinporelimpuestosobreelpatrimonio"));

			jTFADEUDO.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"declaracinporelimpuestosobreelpatrimonio"));

			jTFDOMICILIACION.putClientProperty(
					"HELPTOPIC",
					Aplicacion.getmResourceAyuda().getString(
							"declaracinporelimpuestosobreelpatrimonio"));

			cIBANID6.putClientProperty("HELPTOPIC", Aplicacion
					.getmResourceAyuda().getString(
							"declaracinporelimpuestosobreelpatrimonio"));

			// Called after the client properties are written, so it sees the HELPTOPIC value on
			// every input set above.
			AEATHerramientas.initHelp(this);

		} catch (final RuntimeException error) {

			// Any RuntimeException, for example from the resource lookup, skips the remaining
			// assignments including initHelp and is only logged, leaving the panel with partial
			// help.
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", error);
		}

	}

	/**
	 * Constructor por defecto sin parámetros
	 */
	public JPanelIngIngreso() {
		// Delegates with a null motor, so setMotor receives null and the rest of construction
		// proceeds unchanged.
		this(null);
	}

	/**
	 * @return la raíz de la lista de componentes
	 */
	public String raiz() {

		// Returns whatever root the component list reports; the panel adds nothing of its own.
		return mlComponentes.raiz();
	}

	/**
	 * @return true si existen errores en algún campo
	 */
	@Override
	public boolean getError() {

		// True when the component list reports an error in any of its fields, as the Javadoc
		// states; the panel does no checking itself.
		return mlComponentes.getError();
	}

	/**
	 * Inicializa los componentes del panel
	 */
	private void initComponents() {

		// Declared final without a value and assigned exactly once further down, where the row-1
		// description is placed.
		final GridBagConstraints gridBagConstraints1;

		// The name follows a "class@class" pattern, unlike the plain names given to the child
		// components.
		setName("JPanelIngIngreso@JPanelIngIngreso");

		/* Propiedades del panel */
		putClientProperty("tamx", "5");
		// These sizes match the grid used below: gridx runs from 0 to 4 (five columns) and gridy
		// from 0 to 5 (six rows).
		putClientProperty("tamy", "6");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "2");
		putClientProperty("indText", "8");

		// The border is created with an empty title, and the visible title "Ingreso" is set on the
		// next lines once the border is installed.
		final TitledBorder titledborderMainPanel = new TitledBorder("");
		this.setBorder(titledborderMainPanel);
		titledborderMainPanel.setTitle("Ingreso");
		final GridBagLayout gridbaglayoutMainPanel = new GridBagLayout();
		this.setLayout(gridbaglayoutMainPanel);
		final GridBagConstraints gridbagconstraintsMainPanel = new GridBagConstraints();

		// Built with a segment count of 2 and then filled at indices 0 and 1, each setText paired
		// with a setFormato for the same index.
		jTPtextpane0 = new AEATJTextPane("textpane0", 2);
		jTPtextpane0.setText(0, "Ingreso efectuado a favor del Tesoro P\u00fablico:");
		jTPtextpane0.setFormato(0, 3, false, false, false, false);
		jTPtextpane0
				.setText(1,
						"cuenta restringida de colaboraci\u00f3n en la recaudaci\u00f3n de la Agencia Estatal de Administraci\u00f3n Tributaria de autoliquidaciones");
		jTPtextpane0.setFormato(1, 0, false, false, false, false);

		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		// Row 0 spans four columns (0 to 3) with a 15-pixel bottom inset separating the heading
		// from the amount row.
		gridbagconstraintsMainPanel.anchor = GridBagConstraints.WEST;
		gridbagconstraintsMainPanel.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsMainPanel.gridheight = 1;
		gridbagconstraintsMainPanel.gridwidth = 4;
		gridbagconstraintsMainPanel.gridx = 0;
		gridbagconstraintsMainPanel.gridy = 0;
		gridbagconstraintsMainPanel.ipadx = 0;
		gridbagconstraintsMainPanel.ipady = 0;
		gridbagconstraintsMainPanel.weightx = 0.0;
		gridbagconstraintsMainPanel.weighty = 0.0;
		gridbagconstraintsMainPanel.insets.bottom = 15;
		gridbagconstraintsMainPanel.insets.left = 0;
		gridbagconstraintsMainPanel.insets.right = 0;
		gridbagconstraintsMainPanel.insets.top = 0;
		add(jTPtextpane0, gridbagconstraintsMainPanel);

		// Fresh constraints are used for every component from here on, so no setting carries over
		// from the heading's constraints.
		gridBagConstraints1 = new GridBagConstraints();
		jTPtextpane1 = new AEATJTextPane("textpane1", 2);
		jTPtextpane1.setText(0, "Importe");
		jTPtextpane1.setFormato(0, 3, false, false, false, false);
		jTPtextpane1
				.setText(1, "(casilla [55] o [57], en caso de declaraci\u00f3n complementaria)");
		jTPtextpane1.setFormato(1, 0, false, true, false, false);

		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		// The amount description takes columns 0 and 1 of row 1, leaving column 2 for the boxed
		// "I" and column 3 for the input.
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0;
		gridBagConstraints1.weighty = 0.0;
		gridBagConstraints1.insets.bottom = 15;
		gridBagConstraints1.insets.left = 10;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints1);

		final GridBagConstraints gridbagconstraintsjLBlabel1 = new GridBagConstraints();
		// Boxed "I" marker (line border added below) that labels the amount cell; the later texts
		// ending in "I" point back to this box.
		jLBlabel1 = new JLabel("I");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjLBlabel1.anchor = GridBagConstraints.EAST;
		gridbagconstraintsjLBlabel1.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjLBlabel1.gridheight = 1;
		gridbagconstraintsjLBlabel1.gridwidth = 1;
		gridbagconstraintsjLBlabel1.gridx = 2;
		gridbagconstraintsjLBlabel1.gridy = 1;
		// Internal padding widens the label to its minimum width plus 10 pixels and its height
		// plus 2, so the bordered box is not tight around the letter.
		gridbagconstraintsjLBlabel1.ipadx = 10;
		gridbagconstraintsjLBlabel1.ipady = 2;
		gridbagconstraintsjLBlabel1.weightx = 0.0;
		gridbagconstraintsjLBlabel1.weighty = 0.0;
		gridbagconstraintsjLBlabel1.insets.bottom = 15;
		gridbagconstraintsjLBlabel1.insets.left = 0;
		gridbagconstraintsjLBlabel1.insets.right = 0;
		gridbagconstraintsjLBlabel1.insets.top = 0;
		jLBlabel1.setBorder(new LineBorder(Color.black));

		this.add(jLBlabel1, gridbagconstraintsjLBlabel1);

		final GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
		jTFIDIMPORTE = new JTextField("");
		jTFIDIMPORTE.setName("IDIMPORTE");
		jTFIDIMPORTE.setColumns(12);
		jTFIDIMPORTE
				.setToolTipText("Importe (casilla [55] o [57], en caso de declaraci\u00f3n complementaria)");
		jTFIDIMPORTE.getAccessibleContext().setAccessibleName(
				"Importe (casilla [55] o [57], en caso de declaraci\u00f3n complementaria)");
		jTFIDIMPORTE.getAccessibleContext().setAccessibleDescription(
				"Importe (casilla [55] o [57], en caso de declaraci\u00f3n complementaria)");
		gridbagconstraints2.anchor = GridBagConstraints.WEST;
		// With fill NONE the field keeps its 12-column preferred width instead of stretching to
		// the cell.
		gridbagconstraints2.fill = GridBagConstraints.NONE;
		gridbagconstraints2.gridheight = 1;
		gridbagconstraints2.gridwidth = 1;
		gridbagconstraints2.gridx = 3;
		gridbagconstraints2.gridy = 1;
		gridbagconstraints2.ipadx = 0;
		gridbagconstraints2.ipady = 0;
		gridbagconstraints2.weightx = 0.0;
		gridbagconstraints2.weighty = 0.0;
		gridbagconstraints2.insets.bottom = 15;
		gridbagconstraints2.insets.left = 0;
		gridbagconstraints2.insets.right = 0;
		gridbagconstraints2.insets.top = 0;

		add(jTFIDIMPORTE, gridbagconstraints2);

		final GridBagConstraints gridbagconstraintsjTPtextpane10 = new GridBagConstraints();
		// Read-only caption; setEditable(false) and the focus settings keep it out of input and
		// traversal.
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(3, false, false, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Forma de pago. ");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane10.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane10.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane10.gridheight = 1;
		gridbagconstraintsjTPtextpane10.gridwidth = 1;
		gridbagconstraintsjTPtextpane10.gridx = 0;
		gridbagconstraintsjTPtextpane10.gridy = 2;
		gridbagconstraintsjTPtextpane10.ipadx = 20;
		gridbagconstraintsjTPtextpane10.ipady = 0;
		gridbagconstraintsjTPtextpane10.weightx = 0.0;
		gridbagconstraintsjTPtextpane10.weighty = 0.0;
		gridbagconstraintsjTPtextpane10.insets.bottom = 0;
		gridbagconstraintsjTPtextpane10.insets.left = 10;
		gridbagconstraintsjTPtextpane10.insets.right = 0;
		gridbagconstraintsjTPtextpane10.insets.top = 0;

		add(jTPtextpane2, gridbagconstraintsjTPtextpane10);

		final GridBagConstraints gridbagconstraintsjTPtextpane11 = new GridBagConstraints();
		jTPtextpane3 = new AEATJTextPane("textpane3", 2);
		jTPtextpane3
				.setText(0,
						"Indique, marcando con una X la casilla que corresponda, la forma elegida para el pago de la cantidad consignada en la casilla");
		jTPtextpane3.setFormato(0, 0, false, false, false, false);
		jTPtextpane3.setText(1, "I");
		jTPtextpane3.setFormato(1, 3, false, true, false, false);

		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane11.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane11.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane11.gridheight = 1;
		gridbagconstraintsjTPtextpane11.gridwidth = 1;
		gridbagconstraintsjTPtextpane11.gridx = 0;
		gridbagconstraintsjTPtextpane11.gridy = 3;
		gridbagconstraintsjTPtextpane11.ipadx = 30;
		gridbagconstraintsjTPtextpane11.ipady = 0;
		gridbagconstraintsjTPtextpane11.weightx = 0.0;
		gridbagconstraintsjTPtextpane11.weighty = 0.0;
		gridbagconstraintsjTPtextpane11.insets.bottom = 0;
		gridbagconstraintsjTPtextpane11.insets.left = 10;
		gridbagconstraintsjTPtextpane11.insets.right = 0;
		gridbagconstraintsjTPtextpane11.insets.top = 0;

		add(jTPtextpane3, gridbagconstraintsjTPtextpane11);

		final GridBagConstraints gridbagconstraintsjTPtextpane2 = new GridBagConstraints();
		// Empty, non-editable pane occupying column 1 across rows 2 and 3; gridheight 2 with
		// VERTICAL fill makes it stretch over both payment-option rows.
		jTPtextpanellave = new JTextPaneRaya();
		jTPtextpanellave.setFormato(0, false, false, false, true);
		jTPtextpanellave.setName("textpanellave");
		jTPtextpanellave.setText("");
		jTPtextpanellave.setEditable(false);
		jTPtextpanellave.setFocusCycleRoot(false);
		jTPtextpanellave.setFocusable(false);
		jTPtextpanellave.setRequestFocusEnabled(false);
		jTPtextpanellave.setOpaque(false);
		jTPtextpanellave.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane2.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane2.fill = GridBagConstraints.VERTICAL;
		gridbagconstraintsjTPtextpane2.gridheight = 2;
		gridbagconstraintsjTPtextpane2.gridwidth = 1;
		gridbagconstraintsjTPtextpane2.gridx = 1;
		gridbagconstraintsjTPtextpane2.gridy = 2;
		gridbagconstraintsjTPtextpane2.ipadx = 20;
		gridbagconstraintsjTPtextpane2.ipady = 0;
		gridbagconstraintsjTPtextpane2.weightx = 0.0;
		gridbagconstraintsjTPtextpane2.weighty = 0.0;
		gridbagconstraintsjTPtextpane2.insets.bottom = 0;
		gridbagconstraintsjTPtextpane2.insets.left = 0;
		gridbagconstraintsjTPtextpane2.insets.right = 0;
		gridbagconstraintsjTPtextpane2.insets.top = 0;

		add(jTPtextpanellave, gridbagconstraintsjTPtextpane2);

		final GridBagConstraints gridbagconstraintsjTPtextpane3 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		// The two option captions each span columns 2 and 3 (gridwidth 2), one on row 2 and one on
		// row 3, next to their mark boxes in column 4.
		jTPtextpane4.setFormato(3, false, true, false, false);
		jTPtextpane4.setName("textpane4");
		// The embedded line breaks split the caption over three lines inside its cell.
		jTPtextpane4.setText("ADEUDO EN CUENTA\ncon obtenci\u00f3n de N.R.C\ny formas especiales de pago");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane3.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane3.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane3.gridheight = 1;
		gridbagconstraintsjTPtextpane3.gridwidth = 2;
		gridbagconstraintsjTPtextpane3.gridx = 2;
		gridbagconstraintsjTPtextpane3.gridy = 2;
		gridbagconstraintsjTPtextpane3.ipadx = 5;
		gridbagconstraintsjTPtextpane3.ipady = 0;
		gridbagconstraintsjTPtextpane3.weightx = 0.0;
		gridbagconstraintsjTPtextpane3.weighty = 0.0;
		gridbagconstraintsjTPtextpane3.insets.bottom = 0;
		gridbagconstraintsjTPtextpane3.insets.left = 0;
		gridbagconstraintsjTPtextpane3.insets.right = 0;
		gridbagconstraintsjTPtextpane3.insets.top = 0;

		add(jTPtextpane4, gridbagconstraintsjTPtextpane3);

		final GridBagConstraints gridbagconstraintsjTPtextpane12 = new GridBagConstraints();
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(3, false, true, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("DOMICILIACI\u00d3N BANCARIA");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane12.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane12.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane12.gridheight = 1;
		gridbagconstraintsjTPtextpane12.gridwidth = 2;
		gridbagconstraintsjTPtextpane12.gridx = 2;
		gridbagconstraintsjTPtextpane12.gridy = 3;
		gridbagconstraintsjTPtextpane12.ipadx = 5;
		gridbagconstraintsjTPtextpane12.ipady = 0;
		gridbagconstraintsjTPtextpane12.weightx = 0.0;
		gridbagconstraintsjTPtextpane12.weighty = 0.0;
		gridbagconstraintsjTPtextpane12.insets.bottom = 0;
		gridbagconstraintsjTPtextpane12.insets.left = 0;
		gridbagconstraintsjTPtextpane12.insets.right = 0;
		gridbagconstraintsjTPtextpane12.insets.top = 0;

		add(jTPtextpane5, gridbagconstraintsjTPtextpane12);

		final GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
		jTFADEUDO = new JTextField("");
		jTFADEUDO.setName("ADEUDO");
		// Two columns is enough for a single mark, matching the instruction to mark the chosen box
		// with an X.
		jTFADEUDO.setColumns(2);
		jTFADEUDO
				.setToolTipText("ADEUDO EN CUENTA con obtenci\u00f3n de N.R.C. y formas especiales de pago");
		jTFADEUDO.getAccessibleContext().setAccessibleName(
				"ADEUDO EN CUENTA con obtenci\u00f3n de N.R.C. y formas especiales de pago");
		jTFADEUDO.getAccessibleContext().setAccessibleDescription(
				"ADEUDO EN CUENTA con obtenci\u00f3n de N.R.C. y formas especiales de pago");
		gridbagconstraints3.anchor = GridBagConstraints.WEST;
		gridbagconstraints3.fill = GridBagConstraints.NONE;
		gridbagconstraints3.gridheight = 1;
		gridbagconstraints3.gridwidth = 1;
		gridbagconstraints3.gridx = 4;
		gridbagconstraints3.gridy = 2;
		gridbagconstraints3.ipadx = 0;
		gridbagconstraints3.ipady = 0;
		gridbagconstraints3.weightx = 0.0;
		gridbagconstraints3.weighty = 0.0;
		gridbagconstraints3.insets.bottom = 0;
		gridbagconstraints3.insets.left = 0;
		gridbagconstraints3.insets.right = 0;
		// The 10-pixel top inset pushes this box down within row 2, which is heightened by the
		// three-line caption beside it.
		gridbagconstraints3.insets.top = 10;

		add(jTFADEUDO, gridbagconstraints3);

		final GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
		jTFDOMICILIACION = new JTextField("");
		jTFDOMICILIACION.setName("DOMICILIACION");
		jTFDOMICILIACION.setColumns(2);
		jTFDOMICILIACION.setToolTipText("Domiciliaci\u00f3n bancaria");
		jTFDOMICILIACION.getAccessibleContext().setAccessibleName("Domiciliaci\u00f3n bancaria");
		jTFDOMICILIACION.getAccessibleContext().setAccessibleDescription("Domiciliaci\u00f3n bancaria");
		gridbagconstraints4.anchor = GridBagConstraints.WEST;
		gridbagconstraints4.fill = GridBagConstraints.NONE;
		gridbagconstraints4.gridheight = 1;
		gridbagconstraints4.gridwidth = 1;
		// Placed directly below the other mark box in column 4, row 3, aligned with the
		// "DOMICILIACIÓN BANCARIA" caption.
		gridbagconstraints4.gridx = 4;
		gridbagconstraints4.gridy = 3;
		gridbagconstraints4.ipadx = 0;
		gridbagconstraints4.ipady = 0;
		gridbagconstraints4.weightx = 0.0;
		gridbagconstraints4.weighty = 0.0;
		gridbagconstraints4.insets.bottom = 0;
		gridbagconstraints4.insets.left = 0;
		gridbagconstraints4.insets.right = 0;
		gridbagconstraints4.insets.top = 0;

		add(jTFDOMICILIACION, gridbagconstraints4);

		final GridBagConstraints gridbagconstraintsjTPtextpane13 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(3, false, false, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Cuenta bancaria.");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridbagconstraintsjTPtextpane13.anchor = GridBagConstraints.WEST;
		gridbagconstraintsjTPtextpane13.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane13.gridheight = 1;
		gridbagconstraintsjTPtextpane13.gridwidth = 1;
		gridbagconstraintsjTPtextpane13.gridx = 0;
		gridbagconstraintsjTPtextpane13.gridy = 4;
		gridbagconstraintsjTPtextpane13.ipadx = 10;
		gridbagconstraintsjTPtextpane13.ipady = 0;
		gridbagconstraintsjTPtextpane13.weightx = 0.0;
		gridbagconstraintsjTPtextpane13.weighty = 0.0;
		gridbagconstraintsjTPtextpane13.insets.bottom = 0;
		gridbagconstraintsjTPtextpane13.insets.left = 10;
		gridbagconstraintsjTPtextpane13.insets.right = 0;
		// The 20-pixel top inset separates the account section from the payment-method rows above.
		gridbagconstraintsjTPtextpane13.insets.top = 20;

		add(jTPtextpane6, gridbagconstraintsjTPtextpane13);

		final GridBagConstraints gridbagconstraintsjTPtextpane14 = new GridBagConstraints();
		jTPtextpane7 = new AEATJTextPane("textpane7", 2);
		jTPtextpane7
				.setText(0,
						"Cuenta de la que el sujeto pasivo es titular, en la cual se adeuda o domicilia el pago de la cantidad consignada en la casilla");
		jTPtextpane7.setFormato(0, 0, false, false, false, false);
		jTPtextpane7.setText(1, "I");
		jTPtextpane7.setFormato(1, 3, false, true, false, false);

		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		// Anchored southeast so the text sits toward the lower-right corner of its cell, next to
		// the IBAN control that spans rows 4 and 5.
		gridbagconstraintsjTPtextpane14.anchor = GridBagConstraints.SOUTHEAST;
		gridbagconstraintsjTPtextpane14.fill = GridBagConstraints.HORIZONTAL;
		gridbagconstraintsjTPtextpane14.gridheight = 1;
		gridbagconstraintsjTPtextpane14.gridwidth = 1;
		gridbagconstraintsjTPtextpane14.gridx = 0;
		gridbagconstraintsjTPtextpane14.gridy = 5;
		gridbagconstraintsjTPtextpane14.ipadx = 30;
		gridbagconstraintsjTPtextpane14.ipady = 0;
		// The only nonzero weightx in the panel, so when the panel is wider than its preferred
		// size, GridBagLayout gives all the extra horizontal space to column 0.
		gridbagconstraintsjTPtextpane14.weightx = 0.5d;
		gridbagconstraintsjTPtextpane14.weighty = 0.0;
		gridbagconstraintsjTPtextpane14.insets.bottom = 0;
		gridbagconstraintsjTPtextpane14.insets.left = 10;
		gridbagconstraintsjTPtextpane14.insets.right = 0;
		gridbagconstraintsjTPtextpane14.insets.top = 0;

		add(jTPtextpane7, gridbagconstraintsjTPtextpane14);

		final GridBagConstraints gridbagconstraintscIBANID6 = new GridBagConstraints();
		// The constructor takes no argument, so the control is created without any engine or list
		// reference from this panel.
		cIBANID6 = new AEATControlIBAN();
		cIBANID6.setName("ID6");
		((JTextField) cIBANID6.getComponent(0)).setToolTipText("N\u00ba de cuenta IBAN - IBAN");
		((JTextField) cIBANID6.getComponent(0)).getAccessibleContext().setAccessibleName("N\u00ba de cuenta IBAN - IBAN");
		((JTextField) cIBANID6.getComponent(0)).getAccessibleContext().setAccessibleDescription("N\u00ba de cuenta IBAN - IBAN");
		((JTextField) cIBANID6.getComponent(1)).setToolTipText("N\u00ba de cuenta IBAN - cuenta");
		((JTextField) cIBANID6.getComponent(1)).getAccessibleContext().setAccessibleName("N\u00ba de cuenta IBAN - cuenta");
		((JTextField) cIBANID6.getComponent(1)).getAccessibleContext().setAccessibleDescription("N\u00ba de cuenta IBAN - cuenta");
		// Spans columns 1 to 4 over rows 4 and 5; with SOUTHWEST anchor and no fill it keeps its
		// preferred size, aligned to the bottom left beside the account text.
		gridbagconstraintscIBANID6.anchor = GridBagConstraints.SOUTHWEST;
		gridbagconstraintscIBANID6.fill = GridBagConstraints.NONE;
		gridbagconstraintscIBANID6.gridheight = 2;
		gridbagconstraintscIBANID6.gridwidth = 4;
		gridbagconstraintscIBANID6.gridx = 1;
		gridbagconstraintscIBANID6.gridy = 4;
		gridbagconstraintscIBANID6.ipadx = 0;
		gridbagconstraintscIBANID6.ipady = 0;
		gridbagconstraintscIBANID6.weightx = 0.0;
		gridbagconstraintscIBANID6.weighty = 0.0;
		gridbagconstraintscIBANID6.insets.bottom = 0;
		gridbagconstraintscIBANID6.insets.left = 0;
		gridbagconstraintscIBANID6.insets.right = 0;
		gridbagconstraintscIBANID6.insets.top = 0;

		add(cIBANID6, gridbagconstraintscIBANID6);

	}

	/**
	 * Carga la lista de componentes del panel
	 *
	 * @return el resultado de la carga de la lista de componentes
	 */
	@Override
	public boolean cargar() {

		// CARGA LA LISTA DE COMPONENTES
		boolean soloGenerado = false;
		// The returned flag comes entirely from the component list's load; the initial false is
		// always overwritten.
		soloGenerado = mlComponentes.cargar();
		// Queries the list's content state right after loading; the panel's return value is still
		// the load result.
		tieneContenido();

		return soloGenerado;

	}

	/**
	 * El panel no establece un foco inicial propio
	 */
	@Override
	public void setInitialFocus() {
	}

	/**
	 * El panel no tiene valores iniciales que restaurar
	 */
	@Override
	public void restaurarValoresIniciales() {
	}

	/**
	 * El panel no tiene recursos propios que liberar
	 */
	@Override
	public void liberaRecursos() {
	}

	/**
	 * @return true si el panel tiene algún contenido en algún campo
	 */
	@Override
	public boolean tieneContenido() {

		// Reports content as the component list sees it, covering every field the list holds.
		return mlComponentes.tieneContenido();
	}

	/**
	 * Vuelve a establecer la ayuda del panel
	 */
	@Override
	public void traducirPanel() {

		// Reruns the full help setup, so every topic is looked up again from
		// Aplicacion.getmResourceAyuda() at the moment of the call and initHelp runs again.
		establecerAyuda();
	}
}
