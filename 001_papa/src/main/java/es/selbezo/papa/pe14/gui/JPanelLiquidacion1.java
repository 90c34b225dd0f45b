/*
 * Builds a Swing form page that shows boxes 29 to 40 of the Patrimonio liquidation in three titled
 * sub-panels, stacked on a GridBagLayout under a page header. Most rows pair a descriptive text
 * pane, a bordered box-number label and a 12-column input field. The constructor stores the rule
 * engine and builds every component. It then tries to attach a help topic to the box-30 field and
 * registers the panel with AEATmotorCtrlDocument and AEATmotorListener before handing it to
 * mlComponentes. Loading, error state, the root string and the content check all come from
 * mlComponentes, and the formulas on screen are text only.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATLVIrpf;
import es.selbezo.papa.componentes.AEATLanzaVentana;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Formulario de Liquidaci&oacute;n (pag 10,I) de Patrimonio
 *
 */
public final class JPanelLiquidacion1 extends JPanelPatrimonio
		implements AEATcontenedores {
	/**
	 * Fixed serialization id: JPanel is Serializable, and declaring the id stops the JVM from
	 * deriving one from the class shape, which would change whenever a field is added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Component list that answers loading, errors, content and the root string for this page. It
	 * is created by the field initializer, so it already exists when the constructor calls
	 * contenedor(this) and when cargar, raiz, getError and tieneContenido delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Page header, placed in row 0 of the outer grid across the full width, above the three boxes.
	 */
	private JTituloPag jPTituloPag;
	/**
	 * Outer-grid row 1: holds box 29 (field CI29) and the warning line about box 28.
	 */
	private JPanel caja0;
	/**
	 * Outer-grid row 2: boxes 30 to 39 in a three-column inner grid of description, number label
	 * and input, using inner rows 0 to 11.
	 */
	private JPanel caja1;
	/**
	 * Outer-grid row 3: box 40 (field TCI) with its description.
	 */
	private JPanel caja2;

	/**
	 * Blank label placed below the boxes; its row soaks up the spare vertical space, as its
	 * constraints in initComponents show.
	 */
	private JLabel jLBlabelAncla;
	private JLabel jLBlabel1;
	/**
	 * Input for box 30, declared as AEATLanzaVentana but built as AEATLVIrpf. The constructor
	 * gives this component, and no other, a HELPTOPIC client property.
	 */
	private AEATLanzaVentana jlvBIT;
	/**
	 * Descriptions for boxes 30 and 31, in caja1 rows 0 and 1.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	/**
	 * The suffix of a label's name is not its box number: label1 shows 30, label3 to label11 show
	 * 31 to 39, label12 shows 29 and label13 shows 40.
	 */
	private JLabel jLBlabel3;
	private JLabel jLBlabel4;
	private JLabel jLBlabel5;
	private JLabel jLBlabel6;
	private JLabel jLBlabel7;
	private JLabel jLBlabel8;
	private JLabel jLBlabel9;
	private JLabel jLBlabel10;
	private JLabel jLBlabel11;
	private JLabel jLBlabel12;
	private JLabel jLBlabel13;

	/**
	 * Left-column texts. The AEATJTextPane ones (3, 7, 14, 15, 16) hold two separately formatted
	 * parts. The JTextPaneRaya ones hold a single non-editable block.
	 */
	private JTextPaneRaya jTPtextpane2;
	private AEATJTextPane jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	private AEATJTextPane jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	private JTextPaneRaya jTPtextpane10;
	private JTextPaneRaya jTPtextpane11;
	private JTextPaneRaya jTPtextpane12;
	private JTextPaneRaya jTPtextpane13;
	private AEATJTextPane jTPtextpane14;
	private AEATJTextPane jTPtextpane15;
	private AEATJTextPane jTPtextpane16;

	/**
	 * Inputs by box: CI29 is 29, DIV 31, GM1 32, LCC 33, CIIRPF 34, CIGM1 35, CISL 36, SC 37, EXC
	 * 38, CI80 39 and TCI 40. Each component name set in initComponents equals the suffix of its
	 * variable.
	 */
	private JTextField jTFDIV;
	private JTextField jTFGM1;
	private JTextField jTFLCC;
	private JTextField jTFCIIRPF;
	private JTextField jTFCIGM1;
	private JTextField jTFCISL;
	private JTextField jTFSC;
	private JTextField jTFEXC;
	private JTextField jTFCI80;
	private JTextField jTFTCI;
	private JTextField jTFCI29;

	/**
	 * constructor de la clase
	 */
	public JPanelLiquidacion1() {
		// Builds the panel without a rule engine by passing null to the engine constructor, so
		// every setup step there runs the same way with a null motor.
		this(null);
	}

	/**
	 * Constructor con el motor de reglas.
	 *
	 *@param motor el motor de reglas a utilizar
	 */
	public JPanelLiquidacion1(IMotor motor) {
		// Runs the JPanelPatrimonio setup first. Field initializers, including the creation of
		// mlComponentes, run right after this call and before setMotor.
		super();
		// Stores the engine before any child component exists; initComponents makes no direct use
		// of it.
		setMotor(motor);
		// Must run before the help block, which dereferences jlvBIT. If the help block ran first,
		// jlvBIT would still be null, the NullPointerException would be caught below, and no help
		// topic would be set. It also precedes the registrations, so they receive a panel that
		// already holds all its children.
		initComponents();
		// Control de error para no finalizar la aplicacion al no estar cargado el Servicio XML
		try {
			// Looks up the help key in the help resource bundle and stores the result on the
			// box-30 field under HELPTOPIC. If the lookup throws, initHelp on the next line is
			// skipped as well, because both share this try.
			jlvBIT.putClientProperty(
				"HELPTOPIC",
				Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin"));
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			// Any exception from the lookup or from initHelp is swallowed after an info-level log
			// line that omits the exception itself. The constructor then goes on, so the panel is
			// still registered and usable, just without help set up.
			AEATLogger.getLogger().info(
				"----------Error controlado si estamos utilizando HerramientasXML:-------");
		}

		// Registration comes after initComponents, so the panel handed over already contains every
		// field and text pane with its component name set.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);

		// Hands the finished panel to the component list last. cargar, raiz, getError and
		// tieneContenido answer through this list, so they work on whatever this call gave it.
		mlComponentes.contenedor(this);
	}

	/**
	 * Builds the page in a fixed order: page properties, header, the three boxes, the anchor
	 * label, then the contents of caja0, caja1 and caja2. Box contents may be added after the
	 * boxes are on the page, and one GridBagConstraints may be reassigned for several components,
	 * because GridBagLayout keeps its own copy of the constraints at each add.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		GridBagConstraints gridBagConstraints;

		// Name joining the page title text and the class's simple name with @; this class never
		// reads it back.
		this.setName("Liquidaci\u00f3n: cuota \u00edntegra@JPanelLiquidacion1");
		// String-valued client properties stored for other code to read; this class sets them once
		// and never reads them itself.
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "12");
		this.putClientProperty("indText", "14");
		// The outer grid has one column: row 0 holds the header, rows 1 to 3 the boxes, and a last
		// row holds the anchor label.
		this.setLayout(new GridBagLayout());

		//Titulo pagina
		jPTituloPag = new JTituloPag("6", "Liquidaci\u00f3n", "P\u00e1gina 10 (I)");
		jPTituloPag.setName("titulopag");


		//---- ENCABEZADO ----
		gridBagConstraints = new GridBagConstraints();
		// A west anchor only matters when the header is narrower than its cell; with fill
		// HORIZONTAL below, it is stretched to the cell width anyway.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// REMAINDER makes the header the last cell of row 0, so it spans the whole width of the
		// grid.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// weightx 1.0 with fill HORIZONTAL stretches the header to the panel width minus the
		// 25-pixel side insets. For example, on an 800-pixel-wide panel it is 750 pixels wide.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		// The 5-pixel top and bottom insets set the gap between the header and caja0, which itself
		// has a top inset of 0.
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		this.add(jPTituloPag, gridBagConstraints);


		//--------- A partir del TIT del panel colocamos los 3 Paneles CON TITULO.

		//---- CAJA 0 (con titulo)----
		GridBagConstraints gridBagConstraintsCaja0 = new GridBagConstraints();
		// Each box gets its own GridBagLayout, so its rows and columns are independent of the
		// outer grid and of the other boxes.
		caja0 = new JPanel();
		caja0.setLayout(new GridBagLayout());
		// The titled border draws the box heading and frames the box contents.
		caja0.setBorder(new TitledBorder("Cuota \u00edntegra"));
		caja0.setName("caja0");
		gridBagConstraintsCaja0.anchor = GridBagConstraints.WEST;
		gridBagConstraintsCaja0.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsCaja0.gridx = 0;
		// Rows 1, 2 and 3 fix the top-to-bottom order caja0, caja1, caja2. Changing a gridy here
		// reorders the boxes.
		gridBagConstraintsCaja0.gridy = 1;
		// With weightx 1.0 and fill HORIZONTAL, all three boxes share one width. Because column 0
		// of each inner grid absorbs the spare width, the input columns of all boxes end at the
		// same right edge.
		gridBagConstraintsCaja0.weightx = 1.0;
		gridBagConstraintsCaja0.weighty = 0.0;
		gridBagConstraintsCaja0.insets.bottom = 0;
		gridBagConstraintsCaja0.insets.left = 25;
		gridBagConstraintsCaja0.insets.right = 25;
		gridBagConstraintsCaja0.insets.top = 0;
		this.add(caja0, gridBagConstraintsCaja0);

		//---- CAJA 1 (con titulo)----
		GridBagConstraints gridBagConstraintsCaja1 = new GridBagConstraints();
		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		// Heading for the limit section; the text restricts it to taxpayers under personal
		// obligation.
		caja1.setBorder(new TitledBorder("L\u00edmite de la cuota \u00edntegra (\u00fanicamente para sujetos pasivos por obligaci\u00f3n personal)"));
		caja1.setName("caja1");
		gridBagConstraintsCaja1.anchor = GridBagConstraints.WEST;
		gridBagConstraintsCaja1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsCaja1.gridx = 0;
		gridBagConstraintsCaja1.gridy = 2;
		gridBagConstraintsCaja1.weightx = 1.0;
		gridBagConstraintsCaja1.weighty = 0.0;
		gridBagConstraintsCaja1.insets.bottom = 0;
		gridBagConstraintsCaja1.insets.left = 25;
		gridBagConstraintsCaja1.insets.right = 25;
		// caja1 and caja2 get a 10-pixel gap above them, while caja0 sits directly under the
		// header's 5-pixel bottom inset.
		gridBagConstraintsCaja1.insets.top = 10;
		this.add(caja1, gridBagConstraintsCaja1);

		//---- CAJA 2 (con titulo)----
		GridBagConstraints gridBagConstraintsCaja2 = new GridBagConstraints();
		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(new TitledBorder("Total cuota \u00edntegra"));
		caja2.setName("caja2");
		gridBagConstraintsCaja2.anchor = GridBagConstraints.WEST;
		gridBagConstraintsCaja2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraintsCaja2.gridx = 0;
		gridBagConstraintsCaja2.gridy = 3;
		gridBagConstraintsCaja2.weightx = 1.0;
		gridBagConstraintsCaja2.weighty = 0.0;
		gridBagConstraintsCaja2.insets.bottom = 0;
		gridBagConstraintsCaja2.insets.left = 25;
		gridBagConstraintsCaja2.insets.right = 25;
		gridBagConstraintsCaja2.insets.top = 10;
		this.add(caja2, gridBagConstraintsCaja2);

		//Labels y Text del Panel
		GridBagConstraints gridBagConstraintsPanel = new GridBagConstraints();

		//---- LABEL ANCLA ----
		jLBlabelAncla = new JLabel(" ");
		// Holds a single space, so the label has a text height but shows nothing.
		jLBlabelAncla.setName("labelAncla");
		// Keeps the anchor out of keyboard focus, like every label and text pane on this page.
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

		gridBagConstraintsPanel.anchor = GridBagConstraints.CENTER;
		gridBagConstraintsPanel.fill = GridBagConstraints.NONE;
		gridBagConstraintsPanel.gridheight = 1;
		// REMAINDER closes the anchor's row in the outer grid, so nothing else can sit beside it.
		gridBagConstraintsPanel.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraintsPanel.gridx = 0;
		// 100 is just a large index. GridBagLayout gives rows without components zero height, so
		// this row is drawn straight after caja2 in row 3.
		gridBagConstraintsPanel.gridy = 100;
		gridBagConstraintsPanel.weightx = 0.0;
		// The only outer component with weighty 1.0, so its row receives every spare vertical
		// pixel. With fill NONE the blank label sits centred in that space and the header and
		// boxes stay packed at the top. For example, a 900-pixel-high panel with 600 pixels of
		// content gives this row the 300 extra.
		gridBagConstraintsPanel.weighty = 1.0;
		gridBagConstraintsPanel.insets.bottom = 0;
		gridBagConstraintsPanel.insets.left = 0;
		gridBagConstraintsPanel.insets.right = 0;
		gridBagConstraintsPanel.insets.top = 10;
		// Added to the page itself, not to a box.
		this.add(jLBlabelAncla, gridBagConstraintsPanel);

		//---- CAJA 0 ----

		//------------ -NUMERO 12 - LABEL (EXTREMO DERECHO CAJA0)-- CASILLA 29 ---------------
		jLBlabel12 = new JLabel(" 29 ");
		jLBlabel12.setName("label12");
		// Centred text inside the bordered label keeps the number in the middle of its frame.
		jLBlabel12.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel12.setFocusCycleRoot(false);
		// Not focusable, so Tab traversal passes over the number label; together with
		// setRequestFocusEnabled(false), mouse clicks don't take focus either.
		jLBlabel12.setFocusable(false);
		jLBlabel12.setRequestFocusEnabled(false);
		// With this false, an InputVerifier on the current focus owner is not run when focus is
		// aimed at this label.
		jLBlabel12.setVerifyInputWhenFocusTarget(false);

		// gridBagConstraintsPanel is reused from the anchor label, so every field is reassigned
		// here, including gridwidth back to 1 from REMAINDER and weighty back to 0.
		gridBagConstraintsPanel.anchor = GridBagConstraints.EAST;
		gridBagConstraintsPanel.fill = GridBagConstraints.NONE;
		gridBagConstraintsPanel.gridheight = 1;
		gridBagConstraintsPanel.gridwidth = 1;
		// Column 1 of caja0 is the number-label column; column 0 holds the description and column
		// 2 the input, the same three-column pattern used in caja1 and caja2.
		gridBagConstraintsPanel.gridx = 1;
		gridBagConstraintsPanel.gridy = 0;
		gridBagConstraintsPanel.ipadx = 0;
		gridBagConstraintsPanel.ipady = 0;
		gridBagConstraintsPanel.weightx = 0.0;
		gridBagConstraintsPanel.weighty = 0.0;
		gridBagConstraintsPanel.insets.bottom = 0;
		gridBagConstraintsPanel.insets.left = 0;
		gridBagConstraintsPanel.insets.right = 0;
		gridBagConstraintsPanel.insets.top = 0;

		// A black line border frames the box number, as on every number label on the page.
		jLBlabel12.setBorder(new LineBorder(Color.black));
		caja0.add(jLBlabel12, gridBagConstraintsPanel);

		//------------ -TEXT A LA DERECHA DEL 29 (EXTREMO DERECHO CAJA0)-----------------
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

		// Box 29 input, to the right of its number label in row 0; it starts empty.
		jTFCI29 = new JTextField("");
		jTFCI29.setName("CI29");
		// Twelve columns make the preferred width twelve times the width of the letter m in the
		// field's font. Every input on the page uses 12, so each box's right-hand column has a
		// matching width.
		jTFCI29.setColumns(12);
		// Tooltip, accessible name and accessible description carry the same text, so mouse users
		// and screen readers get one description.
		jTFCI29.setToolTipText("Cuota \u00edntegra");
		jTFCI29.getAccessibleContext().setAccessibleName("Cuota \u00edntegra");
		jTFCI29.getAccessibleContext().
				setAccessibleDescription("Cuota \u00edntegra");
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.fill = GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		// Column 2, row 0: the input column of caja0.
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 0;
		gridBagConstraints2.insets.top = 0;

		caja0.add(jTFCI29, gridBagConstraints2);


		//-------------------- Casilla 29 -  TEXTPANE (PARTE IZQUIERDA caja 0 )---------------

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		// Two-part text pane: the count 2 matches the two parts, indices 0 and 1, filled below.
		// Part 0 is the heading and part 1 the explanation.
		jTPtextpane14 = new AEATJTextPane("textpane14", 2);
		// Heading part; it is given different setFormato arguments than the explanation part.
		jTPtextpane14.setText(0, "Cuota \u00edntegra");
		jTPtextpane14.setFormato(0, 3, false, false, false, false);
		// Refers to box 27, which is not on this page; the text just tells the user where the base
		// comes from.
		jTPtextpane14.setText(1, " (cuota resultante de aplicar la escala del " +
			"Impuesto a la base liquidable consignada en la casilla [27])");
		jTPtextpane14.setFormato(1, Font.PLAIN, false, true, false, false);
		jTPtextpane14.setFocusCycleRoot(false);
		jTPtextpane14.setFocusable(false);
		jTPtextpane14.setRequestFocusEnabled(false);
		// Non-opaque, so the box background shows through behind the text.
		jTPtextpane14.setOpaque(false);
		jTPtextpane14.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		// weightx 0.5 is the only non-zero horizontal weight in caja0's grid, so column 0 takes
		// all spare width while the label and field keep their preferred size at the right. For
		// example, with 200 spare pixels column 0 grows by 200 and columns 1 and 2 do not change.
		gridBagConstraints3.weightx = 0.5;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		// A left inset of 10 indents the description away from the titled border.
		gridBagConstraints3.insets.left = 10;
		gridBagConstraints3.insets.right = 0;
		gridBagConstraints3.insets.top = 0;

		caja0.add(jTPtextpane14, gridBagConstraints3);

		//-------------------- TEXTPANE ATENCION (PARTE IZQUIERDA caja 0 )---------------

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		// Warning line shown below box 29, in two formatted parts like the box description.
		jTPtextpane15 = new AEATJTextPane("textpane15", 2);
		jTPtextpane15.setText(0, "Atenci\u00f3n: ");
		jTPtextpane15.setFormato(0, 3, false, false, false, false);
		jTPtextpane15.setText(1, "si ha cumplimentado la casilla [28], la cuota " +
			"\u00edntegra deber\u00e1 determinarse siguiendo las indicaciones espec\u00edficas" +
			" que figuran en la Ayuda");
		jTPtextpane15.setFormato(1, Font.PLAIN, false, false, false, false);
		jTPtextpane15.setFocusCycleRoot(false);
		jTPtextpane15.setFocusable(false);
		jTPtextpane15.setRequestFocusEnabled(false);
		jTPtextpane15.setOpaque(false);
		jTPtextpane15.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridheight = 1;
		// Spans columns 0 to 2 in row 1, so the warning runs under the description, the number
		// label and the field of box 29.
		gridBagConstraints4.gridwidth = 3;
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 10;
		gridBagConstraints4.insets.right = 0;
		gridBagConstraints4.insets.top = 0;

		caja0.add(jTPtextpane15, gridBagConstraints4);

		//------------ NUMERO 1 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 30--------------
		jLBlabel1 = new JLabel(" 30 ");
		// First component of caja1: column 1, row 0, for box 30.
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);

		// gridBagConstraints4 is reused for the caja1 label after serving the caja0 warning; each
		// field is reassigned, including gridwidth back from 3 to 1.
		gridBagConstraints4.anchor = GridBagConstraints.EAST;
		gridBagConstraints4.fill = GridBagConstraints.NONE;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 1;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 0;
		gridBagConstraints4.insets.top = 0;

		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel1, gridBagConstraints4);



		//------------ TEXT A LA DERECHA DEL 30 (EXTREMO DERECHO CAJA1)-----------------
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();

		// Box 30 input, built as AEATLVIrpf rather than a plain JTextField. It gets the same
		// column count, tooltip and accessibility texts as the other inputs.
		jlvBIT = new AEATLVIrpf();
		jlvBIT.setName("BIT");
		jlvBIT.setColumns(12);
		// The tooltip tells the user which two lines of the other return to add up for this box.
		jlvBIT.setToolTipText("Suma de las bases imponibles del Impuesto sobre la Renta " +
			"de las Personas F\u00edsicas (suma de las casillas " +
			"[430] y [445] de la declaraci\u00f3n del IRPF)");
		jlvBIT.getAccessibleContext().setAccessibleName("Suma de las bases imponibles del Impuesto sobre la Renta " +
			"de las Personas F\u00edsicas (suma de las casillas " +
			"[430] y [445] de la declaraci\u00f3n del IRPF)");
		jlvBIT.getAccessibleContext().
				setAccessibleDescription("Suma de las bases imponibles del Impuesto sobre la Renta " +
					"de las Personas F\u00edsicas (suma de las casillas " +
					"[430] y [445] de la declaraci\u00f3n del IRPF)");

		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 2;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 0.0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 0;
		gridBagConstraints5.insets.top = 0;

		caja1.add(jlvBIT, gridBagConstraints5);

		//-------------------- TEXTPANE (PARTE IZQUIERDA caja 1 - CASILLA 30)---------------
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		// Read-only description for box 30; the formatting flags go through
		// JTextPaneRaya.setFormato.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, true, false, false);
		jTPtextpane0.setName("textpane0");
		// The embedded \n forces a line break in the description.
		jTPtextpane0.setText("Suma de las bases imponibles del Impuesto " +
			"sobre la Renta de las Personas F\u00edsicas \n(suma de las casillas " +
			"[430] y [445] de la declaraci\u00f3n del IRPF)");
		// Not editable and not focusable, so descriptions can't be changed or reached with Tab.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.ipadx = 0;
		gridBagConstraints6.ipady = 0;
		// As in caja0, caja1's only non-zero horizontal weight sits on column 0 in row 0, so
		// column 0 absorbs the spare width for every row of the box.
		gridBagConstraints6.weightx = 0.5;
		gridBagConstraints6.weighty = 0.0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 10;
		gridBagConstraints6.insets.right = 0;
		gridBagConstraints6.insets.top = 0;
		caja1.add(jTPtextpane0, gridBagConstraints6);

		//-------------------- TEXTPANE DESCRIPCION CASILLA 31 (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true, false, false);
		jTPtextpane1.setName("textpane1");
		// The \n splits the long legal reference over two lines.
		jTPtextpane1.setText("Dividendos y participaciones en beneficios a que se refiere el apartado " +
			"6.a) de la disposici\u00f3n transitoria vig\u00e9sima segunda del texto " +
			"\nrefundido de la Ley del Impuesto sobre Sociedades, obtenidos en el ejercicio " +
			"y no integrados en " +
			"la declaraci\u00f3n del IRPF (ver Ayuda)");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 0;
		// Row 1 of caja1: description for box 31, beside label 31 and the DIV field.
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 10;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;
		caja1.add(jTPtextpane1, gridBagConstraints7);


		//------------ NUMERO 3 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 31 --------------
		jLBlabel3 = new JLabel(" 31 ");
		jLBlabel3.setName("label3");
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);

		// gridBagConstraints7 is reassigned for each of the number labels 31 to 39; the copy taken
		// at each add keeps earlier labels in their own rows.
		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		// The same 10-pixel top inset is given to the DIV field in row 1, so label and field line
		// up. Rows 4 and 7 repeat the gap on the label, the description and the field.
		gridBagConstraints7.insets.top = 10;

		jLBlabel3.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel3, gridBagConstraints7);


		//------------ NUMERO 4 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 32 --------------
		jLBlabel4 = new JLabel(" 32 ");
		jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		// Row 2: label for box 32, next to textpane2 and the GM1 field.
		gridBagConstraints7.gridy = 2;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel4.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel4, gridBagConstraints7);


		//------------ NUMERO 5 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 33 --------------
		jLBlabel5 = new JLabel(" 33 ");
		jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		// Row 3: label for box 33, next to the limit formula text and the LCC field.
		gridBagConstraints7.gridy = 3;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel5.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel5, gridBagConstraints7);


		//------------ NUMERO 6 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 34 --------------
		jLBlabel6 = new JLabel(" 34 ");
		jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		// Row 4: label for box 34; rows 4 to 7 follow the same pattern through box 37.
		gridBagConstraints7.gridy = 4;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 10;

		jLBlabel6.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel6, gridBagConstraints7);


		//------------ NUMERO 7 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 35 --------------
		jLBlabel7 = new JLabel(" 35 ");
		jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 5;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel7.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel7, gridBagConstraints7);


		//------------ NUMERO 8 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 36 --------------
		jLBlabel8 = new JLabel(" 36 ");
		jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 6;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel8.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel8, gridBagConstraints7);


		//------------ NUMERO 9 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 37 --------------
		jLBlabel9 = new JLabel(" 37 ");
		jLBlabel9.setName("label9");
		jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel9.setFocusCycleRoot(false);
		jLBlabel9.setFocusable(false);
		jLBlabel9.setRequestFocusEnabled(false);
		jLBlabel9.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 7;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 10;

		jLBlabel9.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel9, gridBagConstraints7);


		//------------ NUMERO 10 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 38 --------------
		jLBlabel10 = new JLabel(" 38 ");
		jLBlabel10.setName("label10");
		jLBlabel10.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel10.setFocusCycleRoot(false);
		jLBlabel10.setFocusable(false);
		jLBlabel10.setRequestFocusEnabled(false);
		jLBlabel10.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		// Box 38 jumps to row 10. Rows 8 and 9 hold the two instruction lines, which have no label
		// or field.
		gridBagConstraints7.gridy = 10;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel10.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel10, gridBagConstraints7);


		//------------ NUMERO 11 - LABEL (EXTREMO DERECHO CAJA1)-- CASILLA 39 --------------
		jLBlabel11 = new JLabel(" 39 ");
		jLBlabel11.setName("label11");
		jLBlabel11.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel11.setFocusCycleRoot(false);
		jLBlabel11.setFocusable(false);
		jLBlabel11.setRequestFocusEnabled(false);
		jLBlabel11.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 1;
		// Row 11: last label of caja1, box 39, beside the b) line and the CI80 field.
		gridBagConstraints7.gridy = 11;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 0;
		gridBagConstraints7.insets.top = 0;

		jLBlabel11.setBorder(new LineBorder(Color.black));
		caja1.add(jLBlabel11, gridBagConstraints7);

		//-------------------- TEXTPANE DESCRIPCION CASILLA 32 (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true, false, false);
		jTPtextpane2.setName("textpane2");
		// Explicit \n breaks the box-32 description after its first clause.
		jTPtextpane2.setText("Parte de la base imponible del ahorro del IRPF" +
			" constituida por el saldo positivo de las ganancias y p\u00e9rdidas patrimoniales " +
			"obtenidas\n" +
			" por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un" +
			" a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints17.anchor = GridBagConstraints.WEST;
		gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints17.gridheight = 1;
		gridBagConstraints17.gridwidth = 1;
		gridBagConstraints17.gridx = 0;
		// Row 2, column 0: description for box 32.
		gridBagConstraints17.gridy = 2;
		gridBagConstraints17.ipadx = 0;
		gridBagConstraints17.ipady = 0;
		gridBagConstraints17.weightx = 0.0;
		gridBagConstraints17.weighty = 0.0;
		gridBagConstraints17.insets.bottom = 0;
		gridBagConstraints17.insets.left = 10;
		gridBagConstraints17.insets.right = 0;
		gridBagConstraints17.insets.top = 0;
		caja1.add(jTPtextpane2, gridBagConstraints17);


		//-------------------- TEXTPANE TEXTO LIMITE CONJUNTO CASILLA 33 (PARTE IZQUIERDA caja 1 )---------------

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		// Two-part text: the heading for box 33, then the formula in Font.PLAIN.
		jTPtextpane3 = new AEATJTextPane("textpane3", 2);
		jTPtextpane3.setText(0, "L\u00edmite conjunto de cuotas del Impuesto sobre el Patrimonio y del IRPF:");
		jTPtextpane3.setFormato(0, 3, false, false, false, false);
		// Shows the rule for box 33; this class computes nothing. For example, [30]=100000,
		// [31]=5000 and [32]=25000 give 60% of 80000, that is 48000.
		jTPtextpane3.setText(1, " 60% de ([30] + [31] - [32])");
		jTPtextpane3.setFormato(1, Font.PLAIN, false, true, false, false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints8.anchor = GridBagConstraints.WEST;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 1;
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 3;
		gridBagConstraints8.ipadx = 0;
		gridBagConstraints8.ipady = 0;
		gridBagConstraints8.weightx = 0.0;
		gridBagConstraints8.weighty = 0.0;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 10;
		gridBagConstraints8.insets.right = 0;
		gridBagConstraints8.insets.top = 0;

		caja1.add(jTPtextpane3, gridBagConstraints8);


		//-------------------- TEXTPANE DESCRIPCION CASILLA 34 (PARTE IZQUIERDA caja 1)---------
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, true, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Cuotas \u00edntegras del IRPF (suma de las casillas [545] y " +
			"[546] de la declaraci\u00f3n del IRPF)");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.gridheight = 1;
		gridBagConstraints9.gridwidth = 1;
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridy = 4;
		gridBagConstraints9.ipadx = 0;
		gridBagConstraints9.ipady = 0;
		gridBagConstraints9.weightx = 0.0;
		gridBagConstraints9.weighty = 0.0;
		gridBagConstraints9.insets.bottom = 0;
		gridBagConstraints9.insets.left = 10;
		gridBagConstraints9.insets.right = 0;
		// A 10-pixel top gap opens the second group of rows, boxes 34 to 37, matching label 34 and
		// the CIIRPF field.
		gridBagConstraints9.insets.top = 10;
		caja1.add(jTPtextpane4, gridBagConstraints9);

		//-------------------- TEXTPANE DESCRIPCION CASILLA 35 (PARTE IZQUIERDA caja 1)---------
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, true, false, false);
		jTPtextpane5.setName("textpane5");
		// Box 35 description; the \n splits it before the second half.
		jTPtextpane5.setText("Parte de las cuotas \u00edntegras del IRPF correspondiente al saldo positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas por \n" +
			"transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.gridheight = 1;
		gridBagConstraints10.gridwidth = 1;
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 5;
		gridBagConstraints10.ipadx = 0;
		gridBagConstraints10.ipady = 0;
		gridBagConstraints10.weightx = 0.0;
		gridBagConstraints10.weighty = 0.0;
		gridBagConstraints10.insets.bottom = 0;
		gridBagConstraints10.insets.left = 10;
		gridBagConstraints10.insets.right = 0;
		gridBagConstraints10.insets.top = 0;
		caja1.add(jTPtextpane5, gridBagConstraints10);


		//-------------------- TEXTPANE DESCRIPCION CASILLA 36 (PARTE IZQUIERDA caja 1)---------
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		jTPtextpane6 = new JTextPaneRaya();
		jTPtextpane6.setFormato(0, false, true, false, false);
		jTPtextpane6.setName("textpane6");
		// Box 36 description, pointing the user to the help text for this part of the tax.
		jTPtextpane6.setText("Parte de la cuota \u00edntegra del Impuesto sobre el Patrimonio susceptible de limitaci\u00f3n (ver Ayuda)");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.gridheight = 1;
		gridBagConstraints11.gridwidth = 1;
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 6;
		gridBagConstraints11.ipadx = 0;
		gridBagConstraints11.ipady = 0;
		gridBagConstraints11.weightx = 0.0;
		gridBagConstraints11.weighty = 0.0;
		gridBagConstraints11.insets.bottom = 0;
		gridBagConstraints11.insets.left = 10;
		gridBagConstraints11.insets.right = 0;
		gridBagConstraints11.insets.top = 0;
		caja1.add(jTPtextpane6, gridBagConstraints11);


		//-------------------- TEXTPANE LINEA SUMA CUOTAS CASILLA 37 (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		// Two-part text for box 37: the heading, then its formula.
		jTPtextpane7 = new AEATJTextPane("textpane7", 2);
		jTPtextpane7.setText(0, "Suma de las cuotas a efectos del l\u00edmite conjunto");
		jTPtextpane7.setFormato(0, 3, false, false, false, false);
		// Formula for box 37. For example, [34]=20000, [35]=4000 and [36]=30000 give 46000; with
		// box 33 at 48000, box 33 is greater, so the first instruction line below applies.
		jTPtextpane7.setText(1, "([34] - [35] + [36])");
		jTPtextpane7.setFormato(1, Font.PLAIN, false, true, false, false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridheight = 1;
		gridBagConstraints12.gridwidth = 1;
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.gridy = 7;
		gridBagConstraints12.ipadx = 0;
		gridBagConstraints12.ipady = 0;
		gridBagConstraints12.weightx = 0.0;
		gridBagConstraints12.weighty = 0.0;
		gridBagConstraints12.insets.bottom = 0;
		gridBagConstraints12.insets.left = 10;
		gridBagConstraints12.insets.right = 0;
		gridBagConstraints12.insets.top = 10;
		caja1.add(jTPtextpane7, gridBagConstraints12);




		//-------------------- TEXTPANE EN BLANCO (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0, false, false, false, false);
		jTPtextpane8.setName("textpane8");
		// Empty text pane in column 0 of row 8 with no insets.
		jTPtextpane8.setText("");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.gridheight = 1;
		gridBagConstraints13.gridwidth = 1;
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.gridy = 8;
		gridBagConstraints13.ipadx = 0;
		gridBagConstraints13.ipady = 0;
		gridBagConstraints13.weightx = 0.0;
		gridBagConstraints13.weighty = 0.0;
		gridBagConstraints13.insets.bottom = 0;
		gridBagConstraints13.insets.left = 0;
		gridBagConstraints13.insets.right = 0;
		gridBagConstraints13.insets.top = 0;
		caja1.add(jTPtextpane8, gridBagConstraints13);


		//-------------------- TEXTPANE INDICACION [33] MAYOR O IGUAL QUE [37] (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0, false, false, false, false);
		jTPtextpane10.setName("textpane10");
		// First instruction: when box 33 is at least box 37, box 29 goes straight into box 40, as
		// in the 48000 against 46000 example above.
		jTPtextpane10.setText(" -  Si la casilla [33] es mayor o igual que la casilla [37], " +
			"traslade el importe de la casilla [29] a la casilla [40].");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints20.anchor = GridBagConstraints.WEST;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints20.gridheight = 1;
		gridBagConstraints20.gridwidth = 1;
		gridBagConstraints20.gridx = 0;
		// Same cell as the blank textpane8, column 0 of row 8, but with a left inset of 15; both
		// are added to caja1 there.
		gridBagConstraints20.gridy = 8;
		gridBagConstraints20.ipadx = 0;
		gridBagConstraints20.ipady = 0;
		gridBagConstraints20.weightx = 0.0;
		gridBagConstraints20.weighty = 0.0;
		gridBagConstraints20.insets.bottom = 0;
		gridBagConstraints20.insets.left = 15;
		gridBagConstraints20.insets.right = 0;
		gridBagConstraints20.insets.top = 0;
		caja1.add(jTPtextpane10, gridBagConstraints20);



		//-------------------- TEXTPANE INDICACION [33] MENOR QUE [37] (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		jTPtextpane11 = new JTextPaneRaya();
		jTPtextpane11.setFormato(0, false, false, false, false);
		jTPtextpane11.setName("textpane11");
		// Second instruction. For example, [33]=48000 and [37]=60000 fall under this line, and the
		// reduction is the smaller of boxes 38 and 39 below.
		jTPtextpane11.setText(" -  Si la casilla [33] es menor que la casilla [37], la reducci\u00f3n " +
			"es igual a la menor de las dos cantidades siguientes:");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints21.anchor = GridBagConstraints.WEST;
		gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints21.gridheight = 1;
		// gridwidth 2 lets this line run into the number-label column, since row 9 has no label or
		// field.
		gridBagConstraints21.gridwidth = 2;
		gridBagConstraints21.gridx = 0;
		gridBagConstraints21.gridy = 9;
		gridBagConstraints21.ipadx = 0;
		gridBagConstraints21.ipady = 0;
		gridBagConstraints21.weightx = 0.0;
		gridBagConstraints21.weighty = 0.0;
		gridBagConstraints21.insets.bottom = 0;
		gridBagConstraints21.insets.left = 15;
		gridBagConstraints21.insets.right = 0;
		gridBagConstraints21.insets.top = 0;
		caja1.add(jTPtextpane11, gridBagConstraints21);


		//-------------------- TEXTPANE PARTE a) CASILLA 38 (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		jTPtextpane12 = new JTextPaneRaya();
		jTPtextpane12.setFormato(0, false, true, false, false);
		jTPtextpane12.setName("textpane12");
		// Box 38 text; with the numbers above, 60000 - 48000 = 12000.
		jTPtextpane12.setText("a) Exceso ( [37] - [33])");
		jTPtextpane12.setEditable(false);
		jTPtextpane12.setFocusCycleRoot(false);
		jTPtextpane12.setFocusable(false);
		jTPtextpane12.setRequestFocusEnabled(false);
		jTPtextpane12.setOpaque(false);
		jTPtextpane12.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints22.anchor = GridBagConstraints.WEST;
		gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints22.gridheight = 1;
		gridBagConstraints22.gridwidth = 1;
		gridBagConstraints22.gridx = 0;
		gridBagConstraints22.gridy = 10;
		gridBagConstraints22.ipadx = 0;
		gridBagConstraints22.ipady = 0;
		gridBagConstraints22.weightx = 0.0;
		gridBagConstraints22.weighty = 0.0;
		gridBagConstraints22.insets.bottom = 0;
		// A left inset of 35 indents the a) and b) lines under the instruction lines, which use
		// 15.
		gridBagConstraints22.insets.left = 35;
		gridBagConstraints22.insets.right = 0;
		gridBagConstraints22.insets.top = 0;
		caja1.add(jTPtextpane12, gridBagConstraints22);


		//-------------------- TEXTPANE PARTE b) CASILLA 39 (PARTE IZQUIERDA caja 1) ---------
		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		jTPtextpane13 = new JTextPaneRaya();
		jTPtextpane13.setFormato(0, false, true, false, false);
		jTPtextpane13.setName("textpane13");
		// Box 39 text. For example, [29]=10000 gives 8000, and the reduction is then min(12000,
		// 8000) = 8000.
		jTPtextpane13.setText("b) 80 por 100 de la cuota \u00edntegra del Impuesto sobre el Patrimonio (80% de la casilla [29])");
		jTPtextpane13.setEditable(false);
		jTPtextpane13.setFocusCycleRoot(false);
		jTPtextpane13.setFocusable(false);
		jTPtextpane13.setRequestFocusEnabled(false);
		jTPtextpane13.setOpaque(false);
		jTPtextpane13.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 0;
		gridBagConstraints23.gridy = 11;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 35;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;
		caja1.add(jTPtextpane13, gridBagConstraints23);



		///////********************************************************************************////

		//------------------ CASILLA 31 CAMPO - INPUT AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 31 input in row 1. gridBagConstraints23 is replaced by a new object before each
		// input from here on, so no values carry over between fields.
		jTFDIV = new JTextField("");
		jTFDIV.setName("DIV");
		jTFDIV.setColumns(12);
		jTFDIV.setToolTipText("Dividendos y participaciones en beneficios a que se refiere el" +
			" apartado 6.a) de la disposici\u00f3n transitoria vig\u00e9sima segunda del " +
			"texto refundido de la Ley del Impuesto sobre Sociedades, obtenidos" +
			" en el ejercicio y no integrados en la declaraci\u00f3n del IRPF " +
			"(ver Ayuda)");
		jTFDIV.getAccessibleContext().setAccessibleName("Dividendos y participaciones en beneficios a que se " +
			"refiere el apartado 6.a) de la disposici\u00f3n transitoria vig\u00e9sima segunda" +
			" del texto refundido de la Ley del Impuesto sobre Sociedades, obtenidos" +
			" en el ejercicio y no integrados en la declaraci\u00f3n del IRPF " +
			"(ver Ayuda)");
		jTFDIV.getAccessibleContext().
				setAccessibleDescription("Dividendos y participaciones en beneficios a que se refiere el" +
					" apartado 6.a) de la disposici\u00f3n transitoria vig\u00e9sima segunda del " +
					"texto refundido de la Ley del Impuesto sobre Sociedades, obtenidos" +
					" en el ejercicio y no integrados en la declaraci\u00f3n del IRPF " +
					"(ver Ayuda)");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		// Column 2 is the input column for every row of caja1, matching jlvBIT in row 0.
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 1;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		// A 10-pixel top inset matches label 31 in the same row.
		gridBagConstraints23.insets.top = 10;

		caja1.add(jTFDIV, gridBagConstraints23);

		//------------------ FIN CASILLA 31 CAMPO - INPUT AL EXTREMO -------------------------

		//------------------ CASILLA 32 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 32 input, row 2, beside the description of the long-held gains part.
		jTFGM1 = new JTextField("");
		jTFGM1.setName("GM1");
		jTFGM1.setColumns(12);
		jTFGM1.setToolTipText("Parte de la base imponible del ahorro del IRPF constituida por el" +
			" saldo positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas" +
			" por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de" +
			" un a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTFGM1.getAccessibleContext().setAccessibleName("Parte de la base imponible del ahorro del IRPF constituida por el" +
			" saldo positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas" +
			" por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de" +
			" un a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTFGM1.getAccessibleContext().
				setAccessibleDescription("Parte de la base imponible del ahorro del IRPF constituida por el" +
					" saldo positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas" +
					" por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de" +
					" un a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 2;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFGM1, gridBagConstraints23);

		//------------------ FIN CASILLA 32 CAMPO - INPUT AL EXTREMO -------------------------

		//------------------ CASILLA 33 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 33 input, row 3, for the 60% limit shown in textpane3.
		jTFLCC = new JTextField("");
		jTFLCC.setName("LCC");
		jTFLCC.setColumns(12);
		jTFLCC.setToolTipText("\tL\u00edmite conjunto de cuotas del Impuesto sobre el Patrimonio y del IRPF: " +
			"60% de ([30] + [31] - [32])");
		jTFLCC.getAccessibleContext().setAccessibleName("\tL\u00edmite conjunto de cuotas del Impuesto sobre el Patrimonio y del IRPF: " +
			"60% de ([30] + [31] - [32])");
		jTFLCC.getAccessibleContext().
				setAccessibleDescription("\tL\u00edmite conjunto de cuotas del Impuesto sobre el Patrimonio y del IRPF: " +
					"60% de ([30] + [31] - [32])");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 3;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFLCC, gridBagConstraints23);

		//------------------ FIN CASILLA 33 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 34 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 34 input, row 4.
		jTFCIIRPF = new JTextField("");
		jTFCIIRPF.setName("CIIRPF");
		jTFCIIRPF.setColumns(12);
		jTFCIIRPF.setToolTipText("Cuotas \u00edntegras del IRPF (suma de las casillas [545] y " +
			"[546] de la declaraci\u00f3n del IRPF)");
		jTFCIIRPF.getAccessibleContext().setAccessibleName("Cuotas \u00edntegras del IRPF (suma de las casillas [545] y " +
			"[546] de la declaraci\u00f3n del IRPF)");
		jTFCIIRPF.getAccessibleContext().
				setAccessibleDescription("Cuotas \u00edntegras del IRPF (suma de las casillas [545] y " +
					"[546] de la declaraci\u00f3n del IRPF)");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 4;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		// The top gap of 10 matches label 34 and textpane4 in row 4.
		gridBagConstraints23.insets.top = 10;

		caja1.add(jTFCIIRPF, gridBagConstraints23);

		//------------------ FIN CASILLA 34 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 35 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 35 input, row 5.
		jTFCIGM1 = new JTextField("");
		jTFCIGM1.setName("CIGM1");
		jTFCIGM1.setColumns(12);
		jTFCIGM1.setToolTipText("Parte de las cuotas \u00edntegras del IRPF correspondiente al saldo" +
			" positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas por " +
			"transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un" +
			" a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTFCIGM1.getAccessibleContext().setAccessibleName("Parte de las cuotas \u00edntegras del IRPF correspondiente al saldo" +
			" positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas por " +
			"transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un" +
			" a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");
		jTFCIGM1.getAccessibleContext().
				setAccessibleDescription("Parte de las cuotas \u00edntegras del IRPF correspondiente al saldo" +
					" positivo de las ganancias y p\u00e9rdidas patrimoniales obtenidas por " +
					"transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un" +
					" a\u00f1o de antelaci\u00f3n a la fecha de la transmisi\u00f3n (ver Ayuda)");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 5;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFCIGM1, gridBagConstraints23);

		//------------------ FIN CASILLA 35 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 36 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 36 input, row 6.
		jTFCISL = new JTextField("");
		jTFCISL.setName("CISL");
		jTFCISL.setColumns(12);
		jTFCISL.setToolTipText("Parte de la cuota \u00edntegra del Impuesto sobre el Patrimonio susceptible de limitaci\u00f3n (ver Ayuda)");
		jTFCISL.getAccessibleContext().setAccessibleName("Parte de la cuota \u00edntegra del Impuesto sobre el Patrimonio susceptible de limitaci\u00f3n (ver Ayuda)");
		jTFCISL.getAccessibleContext().
				setAccessibleDescription("Parte de la cuota \u00edntegra del Impuesto sobre el Patrimonio susceptible de limitaci\u00f3n (ver Ayuda)");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 6;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFCISL, gridBagConstraints23);

		//------------------ FIN CASILLA 36 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 37 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 37 input, row 7, for the sum shown in textpane7.
		jTFSC = new JTextField("");
		jTFSC.setName("SC");
		jTFSC.setColumns(12);
		jTFSC.setToolTipText("Suma de las cuotas a efectos del l\u00edmite conjunto ([34] - [35] + [36])");
		jTFSC.getAccessibleContext().setAccessibleName("Suma de las cuotas a efectos del l\u00edmite conjunto ([34] - [35] + [36])");
		jTFSC.getAccessibleContext().
				setAccessibleDescription("Suma de las cuotas a efectos del l\u00edmite conjunto ([34] - [35] + [36])");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 7;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		// The top gap of 10 matches label 37 and textpane7 in row 7.
		gridBagConstraints23.insets.top = 10;

		caja1.add(jTFSC, gridBagConstraints23);

		//------------------ FIN CASILLA 37 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 38 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 38 input; row 10 matches its label and the a) line.
		jTFEXC = new JTextField("");
		jTFEXC.setName("EXC");
		jTFEXC.setColumns(12);
		jTFEXC.setToolTipText("a) Exceso ( [37] - [33])");
		jTFEXC.getAccessibleContext().setAccessibleName("a) Exceso ( [37] - [33])");
		jTFEXC.getAccessibleContext().
				setAccessibleDescription("a) Exceso ( [37] - [33])");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 10;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFEXC, gridBagConstraints23);

		//------------------ FIN CASILLA 38 CAMPO - INPUT AL EXTREMO -------------------------


		//------------------ CASILLA 39 AL EXTREMO -------------------------

		gridBagConstraints23 = new GridBagConstraints();

		// Box 39 input; row 11 matches its label and the b) line.
		jTFCI80 = new JTextField("");
		jTFCI80.setName("CI80");
		jTFCI80.setColumns(12);
		jTFCI80.setToolTipText("b) 80 por 100 de la cuota \u00edntegra del Impuesto sobre el Patrimonio (80% de la casilla [29])");
		jTFCI80.getAccessibleContext().setAccessibleName("b) 80 por 100 de la cuota \u00edntegra del Impuesto sobre el Patrimonio (80% de la casilla [29])");
		jTFCI80.getAccessibleContext().
				setAccessibleDescription("b) 80 por 100 de la cuota \u00edntegra del Impuesto sobre el Patrimonio (80% de la casilla [29])");

		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.gridheight = 1;
		gridBagConstraints23.gridwidth = 1;
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 11;
		gridBagConstraints23.ipadx = 0;
		gridBagConstraints23.ipady = 0;
		gridBagConstraints23.weightx = 0.0;
		gridBagConstraints23.weighty = 0.0;
		gridBagConstraints23.insets.bottom = 0;
		gridBagConstraints23.insets.left = 0;
		gridBagConstraints23.insets.right = 0;
		gridBagConstraints23.insets.top = 0;

		caja1.add(jTFCI80, gridBagConstraints23);
		//------------------ FIN CASILLA 39 CAMPO - INPUT AL EXTREMO -------------------------




		//*******FIN CAJA1 ***********
		//********************************************************************

		//********** CAJA TOTAL CUOTA INTEGRA (caja2)************//

		//------------ NUMERO 13 - LABEL (EXTREMO DERECHO CAJA2)-- CASILLA 40 --------------
		jLBlabel13 = new JLabel(" 40 ");
		// Number label for box 40, first component of caja2.
		jLBlabel13.setName("label13");
		jLBlabel13.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel13.setFocusCycleRoot(false);
		jLBlabel13.setFocusable(false);
		jLBlabel13.setRequestFocusEnabled(false);
		jLBlabel13.setVerifyInputWhenFocusTarget(false);

		// gridBagConstraints13 was last used for textpane8 in caja1. The copy taken at that add
		// keeps textpane8 in its cell while the object is reused here for caja2.
		gridBagConstraints13.anchor = GridBagConstraints.EAST;
		gridBagConstraints13.fill = GridBagConstraints.NONE;
		gridBagConstraints13.gridheight = 1;
		gridBagConstraints13.gridwidth = 1;
		gridBagConstraints13.gridx = 1;
		gridBagConstraints13.gridy = 0;
		gridBagConstraints13.ipadx = 0;
		gridBagConstraints13.ipady = 0;
		gridBagConstraints13.weightx = 0.0;
		gridBagConstraints13.weighty = 0.0;
		gridBagConstraints13.insets.bottom = 0;
		gridBagConstraints13.insets.left = 0;
		gridBagConstraints13.insets.right = 0;
		gridBagConstraints13.insets.top = 0;

		jLBlabel13.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel13, gridBagConstraints13);

		//------------ TEXT A LA DERECHA DEL 40 (EXTREMO DERECHO caja2)-----------------
		jTFTCI = new JTextField("");
		// Box 40 input, column 2 of caja2's single row.
		jTFTCI.setName("TCI");
		jTFTCI.setColumns(12);
		// Rule for box 40. With [29]=10000, [38]=12000 and [39]=8000, it reads 10000 - 8000 =
		// 2000. When the first instruction line applies instead, box 40 repeats box 29.
		jTFTCI.setToolTipText("Total cuota \u00edntegra (casilla [29] menos la cantidad menor de las " +
			"consignadas en las casillas [38] y [39])");
		jTFTCI.getAccessibleContext().setAccessibleName("Total cuota \u00edntegra (casilla [29] menos la cantidad menor de las " +
			"consignadas en las casillas [38] y [39])");
		jTFTCI.getAccessibleContext().
				setAccessibleDescription("Total cuota \u00edntegra (casilla [29] menos la cantidad menor de las " +
					"consignadas en las casillas [38] y [39])");

		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.fill = GridBagConstraints.NONE;
		gridBagConstraints13.gridheight = 1;
		gridBagConstraints13.gridwidth = 1;
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.gridy = 0;
		gridBagConstraints13.ipadx = 0;
		gridBagConstraints13.ipady = 0;
		gridBagConstraints13.weightx = 0.0;
		gridBagConstraints13.weighty = 0.0;
		gridBagConstraints13.insets.bottom = 0;
		gridBagConstraints13.insets.left = 0;
		gridBagConstraints13.insets.right = 0;
		gridBagConstraints13.insets.top = 0;

		caja2.add(jTFTCI, gridBagConstraints13);


		//-------------------- TEXTPANE LINEA TOTAL CUOTA INTEGRA (PARTE IZQUIERDA CAJA2) ---------
		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		// Two-part text for box 40: the heading, then the rule in Font.PLAIN.
		jTPtextpane16 = new AEATJTextPane("textpane16", 2);
		jTPtextpane16.setText(0, "Total cuota \u00edntegra");
		jTPtextpane16.setFormato(0, 3, false, false, false, false);
		jTPtextpane16.setText(1, "(casilla [29] menos la cantidad menor de las consignadas en las casillas [38] y [39])");
		jTPtextpane16.setFormato(1, Font.PLAIN, false, true, false, false);
		jTPtextpane16.setFocusCycleRoot(false);
		jTPtextpane16.setFocusable(false);
		jTPtextpane16.setRequestFocusEnabled(false);
		jTPtextpane16.setOpaque(false);
		jTPtextpane16.setVerifyInputWhenFocusTarget(false);


		gridBagConstraints24.anchor = GridBagConstraints.WEST;
		gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints24.gridheight = 1;
		gridBagConstraints24.gridwidth = 1;
		gridBagConstraints24.gridx = 0;
		gridBagConstraints24.gridy = 0;
		gridBagConstraints24.ipadx = 0;
		gridBagConstraints24.ipady = 0;
		// Column 0 of caja2 again takes all spare width, keeping the box-40 label and field at the
		// right edge, in line with the boxes above.
		gridBagConstraints24.weightx = 0.5;
		gridBagConstraints24.weighty = 0.0;
		gridBagConstraints24.insets.bottom = 0;
		gridBagConstraints24.insets.left = 10;
		gridBagConstraints24.insets.right = 0;
		gridBagConstraints24.insets.top = 0;

		caja2.add(jTPtextpane16, gridBagConstraints24);



		//******** FIN CAJA TOTAL CUOTA INTEGRA ******//

	}//GEN-END:initComponents


	/**
	 * Loads the page's values through mlComponentes and returns the list's success flag unchanged.
	 */
	@Override
	public boolean cargar() {
		// The flag comes wholly from the component list, which the constructor tied to this panel
		// with contenedor(this).
		boolean exito = mlComponentes.cargar();

		int i;
		boolean contenido = tieneContenido();
		if (contenido) {
			i = 1;
		} else {
			i = 0;
		}

		return exito;
	}

	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	//*****************************************

	/**
	 * raiz
	 * @return evalua la raiz respecto a la que se cuelgan los componentes de la
	 * pestana para obtener el listado de errores de la misma
	 */
	public String raiz() {
		// Every constructor path calls contenedor(this) before returning, so the list already
		// knows this panel when this is asked.
		return mlComponentes.raiz();
	}

	/**
	 * getError
	 * @return devuelve si hay o no errores en la pestana
	 */
	@Override
	public boolean getError() {
		// The panel keeps no error state of its own; the answer comes from the list and the
		// components it was given.
		return mlComponentes.getError();
	}

	/**
	 * tieneContenido
	 * @return devuelve si hay o no contenido en la pestana
	 */
	@Override
	public boolean tieneContenido() {
		// The same delegation as getError; cargar also calls this right after loading.
		return mlComponentes.tieneContenido();
	}


	/**
	 * Este panel no tiene recursos propios que liberar.
	 */
	@Override
	public void liberaRecursos() {
	}

}
