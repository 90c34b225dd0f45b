/*
 * Builds the page that takes the net-wealth summary down to the base liquidable: a title strip,
 * then a grid of boxed box numbers, read-only descriptions and twenty-four text fields. The grid
 * covers the not-exempt assets A to Q, their total, the deductible-debts total, the base imponible
 * and the base liquidable. The constructor builds every component in initComponents, tags each
 * field with a help topic in establecerAyuda, and then hands the finished panel to
 * AEATmotorCtrlDocument, AEATmotorListener and the mlComponentes list, in that order. After that,
 * cargar, raiz, getError and tieneContenido all forward to mlComponentes, which is the only state
 * those methods read. The formulas on the page are display text; the class itself does no
 * arithmetic.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Información contenida en el panel:
 * <BR>
 * [Base liquidable] Pagina 9 Contenedor padre que contiene todo lo
 * correspondiente a la Base liquidable
 **/

public class JPanelBaseLiq extends JPanelPatrimonio implements AEATcontenedores {
    /**
     * JPanel is serializable, so the class declares a fixed stream version. Changing this value
     * makes streams written with the old value fail to deserialize under standard Java
     * serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Component list that the constructor binds to this panel as its last step, through
     * contenedor(this). cargar, raiz, getError and tieneContenido all forward to it. It is created
     * in the field initializer, which Java runs before the constructor body, so it already exists
     * when the constructor reaches contenedor. The declared type is AEATlistaComponentes; the
     * object is an AEATListaConMotor.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Title strip placed at row 0 of the outer layout, above caja. It is built from three
     * arguments: "3", the page title and the page label "Página 9 (I)".
     */
    private JTituloPag jPTituloPag;
    /**
     * Inner GridBagLayout panel at row 1 of the outer layout that holds every row of the form.
     * Descriptions span columns 0 and 1, boxed box numbers sit in column 2 and entry fields in
     * column 3. The deductible-debts row and the exempt-minimum row shift their box one column
     * left, and their field starts at column 2. Its grid rows are counted inside caja and are
     * independent of the outer panel's rows.
     */
    private JPanel caja;
    /**
     * Single-space label at row 100 of the outer layout. Its vertical weight of 1.0 takes up all
     * spare height, which keeps the title and caja pinned to the top of the panel.
     */
    private JLabel jLBlabelAncla;
    /**
     * Box number 01, placed in column 2 of caja's grid row 2, beside jTFBNU. The other box-number
     * labels are declared further down, and their field numbers do not follow box order.
     */
    private JLabel jLBlabel1;
    /**
     * Entry field for row A, box 01. It is declared apart from the other fields but is placed the
     * same way, in column 3, 12 columns wide.
     */
    private JTextField jTFBNU;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    private JTextPaneRaya jTPtextpane6;
    private JTextPaneRaya jTPtextpane7;
    private JTextPaneRaya jTPtextpane8;
    private JTextPaneRaya jTPtextpane9;
    private JTextPaneRaya jTPtextpane10;
    private JTextPaneRaya jTPtextpane11;
    private JTextPaneRaya jTPtextpane12;
    private JTextPaneRaya jTPtextpane13;
    private JTextPaneRaya jTPtextpane14;
    private JTextPaneRaya jTPtextpane15;
    /**
     * Section header "Bienes y derechos no exentos" at caja's grid row 0, above row A.
     */
    private JLabel jLBlabel2;
    private JTextPaneRaya jTPtextpane17;
    /**
     * Two-part pane for row M. Unlike the other letter rows it is an AEATJTextPane, so the heading
     * and the parenthesised exclusion each get their own setFormato call.
     */
    private AEATJTextPane jTPtextpane18;
    private JTextPaneRaya jTPtextpane19;
    private JTextPaneRaya jTPtextpane20;
    private JTextPaneRaya jTPtextpane21;
    private JTextPaneRaya jTPtextpane22;
    private JTextPaneRaya jTPtextpane24;
    private JTextPaneRaya jTPtextpane25;
    /**
     * Section header for the deductible-debts block, at caja's grid row 27.
     */
    private JLabel jLBlabel3;
    /**
     * Two-part pane at grid row 34 showing "Base imponible" and the formula ( [23] - [24] ).
     * Despite its name it is a text pane, not a JLabel.
     */
    private AEATJTextPane jTPlabel3;
    private JTextPaneRaya jTPtextpane28;
    private AEATJTextPane jTPtextpane29;
    /**
     * Remaining boxed numbers, whose variable suffixes differ from the numbers they show.
     * jLBlabel4 to jLBlabel9 show 02, 03, 05, 06, 07 and 08, and jLBlabel10 shows 10 while
     * jLBlabel11 shows 09. jLBlabel12 to jLBlabel21 show 11 and 14 to 22, and jLBlabel22 is blank.
     * jLBlabel23 shows 23, jLBlabel27 shows 24, and jLBlabel24 to jLBlabel26 show 25 to 27.
     * jLBlabel2, jLBlabel3 and jLBlabel28 are section headers.
     */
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
    private JLabel jLBlabel14;
    private JLabel jLBlabel15;
    private JLabel jLBlabel16;
    private JLabel jLBlabel17;
    private JLabel jLBlabel18;
    private JLabel jLBlabel19;
    private JLabel jLBlabel20;
    private JLabel jLBlabel21;
    private JLabel jLBlabel22;
    private JLabel jLBlabel23;
    private JLabel jLBlabel24;
    private JLabel jLBlabel25;
    private JLabel jLBlabel26;
    /**
     * Entry fields, one per boxed number. Every field is 12 columns wide and placed with fill
     * NONE, so it keeps that preferred width. By box they are BNR 02, BDNE 03, DCCA 05, DPOBSC 06,
     * POBSC 07, VSFICC 08, VOECC 09, VSFISC 10, APE 11, SV 14, RTV 15, JPV 16, OAA 17, DRUD 18, CA
     * 19, DPII 20, OC 21, DBD 22, TBD 23, BI 25, ROP 26 and BL 27. BNU (01) and DEUDAS (24) are
     * declared separately.
     */
    private JTextField jTFBNR;
    private JTextField jTFBDNE;
    private JTextField jTFDCCA;
    private JTextField jTFDPOBSC;
    private JTextField jTFPOBSC;
    private JTextField jTFVSFICC;
    private JTextField jTFVOECC;
    private JTextField jTFVSFISC;
    private JTextField jTFAPE;
    private JTextField jTFSV;
    private JTextField jTFRTV;
    private JTextField jTFJPV;
    private JTextField jTFOAA;
    private JTextField jTFDRUD;
    private JTextField jTFCA;
    private JTextField jTFDPII;
    private JTextField jTFOC;
    private JTextField jTFDBD;
    private JTextField jTFTBD;
    private JTextField jTFBI;
    private JTextField jTFROP;
    private JTextField jTFBL;
    /**
     * Description for the deductible-debts total at grid row 29. It is the one component inside
     * caja with a non-zero horizontal weight.
     */
    private JTextPaneRaya jTPtextpane31;
    private JLabel jLBlabel27;
    /**
     * Entry field for box 24, the deductible-debts total, which the Base imponible label subtracts
     * from box 23.
     */
    private JTextField jTFDEUDAS;
    /**
     * Header "Base imponible y base liquidable" placed above grid rows 34 to 36.
     */
    private JLabel jLBlabel28;

    /**
     * Panel con la informacion [Base liquidable] Pagina 9
     **/
    public JPanelBaseLiq() {
	// This call must come first: every field used by the following steps stays null until
	// initComponents creates it. If the order were swapped, establecerAyuda would hit a
	// NullPointerException on jTFBL. Its catch would log that error, and no help topic would be
	// set on any field.
	initComponents();
	// Runs once all fields exist so each text field can be tagged. Any exception inside is logged
	// there and does not stop construction.
	establecerAyuda();
	// Registration with the document and listener engines happens only after the whole component
	// tree is built and tagged, so both receive the panel in its finished form.
	AEATmotorCtrlDocument.annadirDocument(this);
	AEATmotorListener.annadirListeners(this);
	// The list is handed this panel last, after both registrations. The forwarding methods at the
	// end of the class all go through this list.
	mlComponentes.contenedor(this);
    }

    /**
     * Se establecen las claves de ayuda de todos los componentes
     **/
    public void establecerAyuda() {
	// Assigns the same help topic, "bienesyderechos", to all 24 text fields, then lets
	// AEATHerramientas.initHelp process the panel. A field added in initComponents must also be
	// added here, or it gets no HELPTOPIC. Any exception is caught and logged at info level
	// instead of propagating. That includes a NullPointerException when this method runs before
	// initComponents.
	try {
	    // The calls are not in page order, and each one is an independent client property, so
	    // their order does not change the result. However, if one call throws, every call after it
	    // and the initHelp call are skipped, because they share this try block.
	    jTFBL.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFROP.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDRUD.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFCA.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDPII.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFOC.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDBD.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFTBD.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFBNU.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFOAA.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFJPV.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFRTV.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFSV.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFAPE.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFVSFICC.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFVOECC.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFVSFISC.putClientProperty("HELPTOPIC", "bienesyderechos");

	    // The seven remaining fields: rows F2 back up to B, then BI and DEUDAS. Together with the
	    // block above, this covers all 24 text fields declared in the class.
	    jTFPOBSC.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDPOBSC.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDCCA.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFBDNE.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFBNR.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFBI.putClientProperty("HELPTOPIC", "bienesyderechos");
	    jTFDEUDAS.putClientProperty("HELPTOPIC", "bienesyderechos");
	    // Reached only after every HELPTOPIC above is set. It receives the panel itself rather
	    // than individual fields.
	    AEATHerramientas.initHelp(this);
	} catch (Exception Error) {
	    // The exception is logged with its stack attached and then swallowed, so the caller cannot
	    // tell whether help setup completed.
	    AEATLogger.getLogger().info("error en la ayuda", Error);
	}
    }

    /**
     * Builds the whole page in one pass. It names this panel and sets its client properties, then
     * places the title, caja and the bottom anchor in the outer GridBagLayout. It then fills caja
     * group by group: description panes first, then box-number labels, then entry fields, each
     * with a fresh GridBagConstraints. Creation order does not decide position; gridx and gridy
     * do, so a new row only needs free grid coordinates. No other method may use a field before
     * this one has run.
     */
    private void initComponents() {
	// The component name joins the page title and the class name with an '@'.
	this.setName("Resumen del patrimonio neto: base liquidable@JPanelBaseLiq");
	// Client properties are stored here as strings, so "4", "38", "29" and "32" reach any reader
	// as text, not integers. Likewise "true" and "false" are strings, not Booleans. The keys must
	// be kept exactly as written for a lookup by key to match.
	this.putClientProperty("tamx", "4"); //$NON-NLS-1$
	this.putClientProperty("tamy", "38"); //$NON-NLS-1$
	this.putClientProperty("gestorlistener", "false"); //$NON-NLS-1$
	this.putClientProperty("listalistener", "true"); //$NON-NLS-1$
	this.putClientProperty("titulopagina", "true"); //$NON-NLS-1$
	this.putClientProperty("indLabel", "29");
	this.putClientProperty("indText", "32");

	// The outer layout has three occupied rows: 0 for the title, 1 for caja and 100 for the
	// anchor. The indices between them hold nothing and take no space.
	this.setLayout(new GridBagLayout());

	GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	jPTituloPag = new JTituloPag("3", "Resumen del patrimonio neto: base liquidable", "P\u00E1gina 9 (I)");
	jPTituloPag.setName("titulopag");
	gridBagConstraints1.anchor = GridBagConstraints.WEST;
	gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints1.gridheight = 1;
	// REMAINDER makes the title the last cell in its row, so it spans all columns of the outer
	// grid.
	gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 0;
	gridBagConstraints1.ipadx = 0;
	gridBagConstraints1.ipady = 0;
	gridBagConstraints1.weightx = 1.0D;
	gridBagConstraints1.weighty = 0;
	// Insets are 5 pixels above and below and 25 on each side. caja uses the same 25-pixel sides,
	// so the title and the form share the same left and right edges.
	gridBagConstraints1.insets.bottom = 5;
	gridBagConstraints1.insets.left = 25;
	gridBagConstraints1.insets.right = 25;
	gridBagConstraints1.insets.top = 5;

	this.add(jPTituloPag, gridBagConstraints1);

	GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
	// caja gets its own GridBagLayout, so every gridx and gridy set on its children counts within
	// caja and cannot collide with the outer rows.
	caja = new JPanel();
	caja.setLayout(new GridBagLayout());
	caja.setName("caja");
	gridBagConstraints5.anchor = GridBagConstraints.WEST;
	gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints5.gridx = 0;
	gridBagConstraints5.gridy = 1;
	// weightx 1.0 with HORIZONTAL fill stretches caja to the panel width. weighty 0 leaves all
	// spare height to the anchor label.
	gridBagConstraints5.weightx = 1.0D;
	gridBagConstraints5.weighty = 0;
	gridBagConstraints5.insets.bottom = 0;
	gridBagConstraints5.insets.left = 25;
	gridBagConstraints5.insets.right = 25;
	gridBagConstraints5.insets.top = 0;
	this.add(caja, gridBagConstraints5);

	GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
	jLBlabelAncla = new JLabel(" ");
	jLBlabelAncla.setName("labelAncla");
	// Like every label and description on the page, the anchor is taken out of focus traversal and
	// cannot request focus.
	jLBlabelAncla.setFocusCycleRoot(false);
	jLBlabelAncla.setFocusable(false);
	jLBlabelAncla.setRequestFocusEnabled(false);
	jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints31.anchor = GridBagConstraints.CENTER;
	gridBagConstraints31.fill = GridBagConstraints.NONE;
	gridBagConstraints31.gridheight = 1;
	gridBagConstraints31.gridwidth = GridBagConstraints.REMAINDER;
	gridBagConstraints31.gridx = 0;
	// Row 100 is far past row 1, but GridBagLayout sizes only the rows that hold components, so
	// the anchor sits directly under caja. Its weighty of 1.0 absorbs all extra height. Without
	// it, all vertical weights would be zero and GridBagLayout would centre the title and caja
	// vertically in the panel.
	gridBagConstraints31.gridy = 100;
	gridBagConstraints31.weightx = 0.0D;
	gridBagConstraints31.weighty = 1.0D;
	gridBagConstraints31.insets.bottom = 0;
	gridBagConstraints31.insets.left = 0;
	gridBagConstraints31.insets.right = 0;
	gridBagConstraints31.insets.top = 10;
	this.add(jLBlabelAncla, gridBagConstraints31);

	GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
	// The box number is padded with one space on each side, which puts a gap between the digits
	// and the black LineBorder drawn around the label.
	jLBlabel1 = new JLabel(" 01 ");
	jLBlabel1.setName("label1");
	jLBlabel1.setHorizontalAlignment(JLabel.CENTER);
	// Labels and description panes are made non-focusable, so focus traversal skips them. With
	// verifyInputWhenFocusTarget false, the current focus owner's InputVerifier is not consulted
	// on their account.
	jLBlabel1.setFocusCycleRoot(false);
	jLBlabel1.setFocusable(false);
	jLBlabel1.setRequestFocusEnabled(false);
	jLBlabel1.setVerifyInputWhenFocusTarget(false);
	// EAST anchor pushes the number against the right edge of column 2, next to its field in
	// column 3.
	gridBagConstraints91.anchor = GridBagConstraints.EAST;
	gridBagConstraints91.fill = GridBagConstraints.NONE;
	gridBagConstraints91.gridheight = 1;
	gridBagConstraints91.gridwidth = 1;
	gridBagConstraints91.gridx = 2;
	gridBagConstraints91.gridy = 2;
	gridBagConstraints91.ipadx = 0;
	gridBagConstraints91.ipady = 0;
	gridBagConstraints91.weightx = 0.0D;
	gridBagConstraints91.weighty = 0;
	gridBagConstraints91.insets.bottom = 0;
	gridBagConstraints91.insets.left = 0;
	gridBagConstraints91.insets.right = 0;
	// Row 2 gets 5 pixels above both the box number and the field. The A description pane in the
	// same row has no top inset.
	gridBagConstraints91.insets.top = 5;
	jLBlabel1.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel1, gridBagConstraints91);

	GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
	// Fields start with empty text.
	jTFBNU = new JTextField("");
	jTFBNU.setName("BNU"); //$NON-NLS-1$
	// Twelve columns give a preferred width of twelve times the width of 'm' in the field's font.
	// With fill NONE, the field keeps that width however wide caja grows.
	jTFBNU.setColumns(12);
	// The row description appears as the tooltip, the accessible name and the accessible
	// description. The display pane holds a fourth copy, so a wording change must be made in all
	// four places.
	jTFBNU.setToolTipText("A. Bienes inmuebles de naturaleza urbana");
	jTFBNU.getAccessibleContext().setAccessibleName("A. Bienes inmuebles de naturaleza urbana");
	jTFBNU.getAccessibleContext().setAccessibleDescription("A. Bienes inmuebles de naturaleza urbana");

	gridBagConstraints51.anchor = GridBagConstraints.WEST;
	gridBagConstraints51.fill = GridBagConstraints.NONE;
	gridBagConstraints51.gridheight = 1;
	gridBagConstraints51.gridwidth = 1;
	// Column 3 holds the fields for grid rows 2 to 24 and for rows 34 and 36. Rows 29 and 35 place
	// their field from column 2 instead.
	gridBagConstraints51.gridx = 3;
	gridBagConstraints51.gridy = 2;
	gridBagConstraints51.ipadx = 0;
	gridBagConstraints51.ipady = 0;
	gridBagConstraints51.weightx = 0.0D;
	gridBagConstraints51.weighty = 0;
	gridBagConstraints51.insets.bottom = 0;
	gridBagConstraints51.insets.left = 0;
	gridBagConstraints51.insets.right = 0;
	gridBagConstraints51.insets.top = 5;

	caja.add(jTFBNU, gridBagConstraints51);

	GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
	// The JTextPaneRaya descriptions all follow the same sequence. Each gets a setFormato call, a
	// component name and its text. Each is then made read-only, non-focusable and transparent.
	jTPtextpane1 = new JTextPaneRaya();
	// Lettered rows pass 3 as the first setFormato argument, while the sub-items F1, F2 and G1 to
	// G4 and the formula pane pass 0. Headings F and G and the formula pane pass false as the
	// third argument; the others pass true. New rows should follow the argument pattern of the
	// rows they sit beside.
	jTPtextpane1.setFormato(3, false, true, false, false);
	jTPtextpane1.setName("textpane1"); //$NON-NLS-1$
	jTPtextpane1.setText("B. Bienes inmuebles de naturaleza r\u00FAstica");
	jTPtextpane1.setEditable(false);
	jTPtextpane1.setFocusCycleRoot(false);
	jTPtextpane1.setFocusable(false);
	jTPtextpane1.setRequestFocusEnabled(false);
	// Transparent, so caja's background shows behind the text.
	jTPtextpane1.setOpaque(false);
	jTPtextpane1.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints111.anchor = GridBagConstraints.WEST;
	gridBagConstraints111.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints111.gridheight = 1;
	// Descriptions span columns 0 and 1 (gridwidth 2), leaving column 2 for the box number and
	// column 3 for the field.
	gridBagConstraints111.gridwidth = 2;
	gridBagConstraints111.gridx = 0;
	gridBagConstraints111.gridy = 3;
	gridBagConstraints111.ipadx = 0;
	gridBagConstraints111.ipady = 0;
	gridBagConstraints111.weightx = 0.0D;
	gridBagConstraints111.weighty = 0;
	gridBagConstraints111.insets.bottom = 0;
	gridBagConstraints111.insets.left = 0;
	gridBagConstraints111.insets.right = 0;
	gridBagConstraints111.insets.top = 0;
	caja.add(jTPtextpane1, gridBagConstraints111);

	GridBagConstraints gridBagConstraints121 = new GridBagConstraints();
	jTPtextpane2 = new JTextPaneRaya();
	jTPtextpane2.setFormato(3, false, true, false, false);
	jTPtextpane2.setName("textpane2"); //$NON-NLS-1$
	jTPtextpane2
		.setText("C. Bienes y derechos no exentos afectos a actividades empresariales y profesionales");
	jTPtextpane2.setEditable(false);
	jTPtextpane2.setFocusCycleRoot(false);
	jTPtextpane2.setFocusable(false);
	jTPtextpane2.setRequestFocusEnabled(false);
	jTPtextpane2.setOpaque(false);
	jTPtextpane2.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints121.anchor = GridBagConstraints.WEST;
	gridBagConstraints121.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints121.gridheight = 1;
	gridBagConstraints121.gridwidth = 2;
	gridBagConstraints121.gridx = 0;
	gridBagConstraints121.gridy = 4;
	gridBagConstraints121.ipadx = 0;
	gridBagConstraints121.ipady = 0;
	gridBagConstraints121.weightx = 0.0D;
	gridBagConstraints121.weighty = 0;
	gridBagConstraints121.insets.bottom = 0;
	gridBagConstraints121.insets.left = 0;
	gridBagConstraints121.insets.right = 0;
	gridBagConstraints121.insets.top = 0;
	caja.add(jTPtextpane2, gridBagConstraints121);

	GridBagConstraints gridBagConstraints131 = new GridBagConstraints();
	jTPtextpane3 = new JTextPaneRaya();
	jTPtextpane3.setFormato(3, false, true, false, false);
	jTPtextpane3.setName("textpane3"); //$NON-NLS-1$
	// The embedded newline makes this description two lines tall, so the row is taller than a
	// one-line row. Its box number and field use SOUTH anchors so they line up with the last text
	// line. The letters jump from C to E here, and the box numbers jump from 03 to 05.
	jTPtextpane3
		.setText("E. Dep\u00F3sitos en cuenta corriente o de ahorro , a la vista o a plazo, cuentas financieras y otros"
			+ "\ntipos de imposiciones en cuenta");
	jTPtextpane3.setEditable(false);
	jTPtextpane3.setFocusCycleRoot(false);
	jTPtextpane3.setFocusable(false);
	jTPtextpane3.setRequestFocusEnabled(false);
	jTPtextpane3.setOpaque(false);
	jTPtextpane3.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints131.anchor = GridBagConstraints.WEST;
	gridBagConstraints131.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints131.gridheight = 1;
	gridBagConstraints131.gridwidth = 2;
	gridBagConstraints131.gridx = 0;
	gridBagConstraints131.gridy = 5;
	gridBagConstraints131.ipadx = 0;
	gridBagConstraints131.ipady = 0;
	gridBagConstraints131.weightx = 0.0D;
	gridBagConstraints131.weighty = 0;
	gridBagConstraints131.insets.bottom = 0;
	gridBagConstraints131.insets.left = 0;
	gridBagConstraints131.insets.right = 0;
	gridBagConstraints131.insets.top = 0;
	caja.add(jTPtextpane3, gridBagConstraints131);

	GridBagConstraints gridBagConstraints141 = new GridBagConstraints();
	jTPtextpane4 = new JTextPaneRaya();
	// Heading F has no box number and no field; grid row 6 holds only this pane.
	jTPtextpane4.setFormato(3, false, false, false, false);
	jTPtextpane4.setName("textpane4"); //$NON-NLS-1$
	jTPtextpane4.setText("F. Valores representativos de la cesi\u00F3n a terceros de capitales propios.");
	jTPtextpane4.setEditable(false);
	jTPtextpane4.setFocusCycleRoot(false);
	jTPtextpane4.setFocusable(false);
	jTPtextpane4.setRequestFocusEnabled(false);
	jTPtextpane4.setOpaque(false);
	jTPtextpane4.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints141.anchor = GridBagConstraints.WEST;
	gridBagConstraints141.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints141.gridheight = 1;
	gridBagConstraints141.gridwidth = 2;
	gridBagConstraints141.gridx = 0;
	gridBagConstraints141.gridy = 6;
	gridBagConstraints141.ipadx = 0;
	gridBagConstraints141.ipady = 0;
	gridBagConstraints141.weightx = 0.0D;
	gridBagConstraints141.weighty = 0;
	gridBagConstraints141.insets.bottom = 0;
	gridBagConstraints141.insets.left = 0;
	gridBagConstraints141.insets.right = 0;
	gridBagConstraints141.insets.top = 0;
	caja.add(jTPtextpane4, gridBagConstraints141);

	GridBagConstraints gridBagConstraints151 = new GridBagConstraints();
	jTPtextpane5 = new JTextPaneRaya();
	// The leading space in the F1 text, plus a 10-pixel left inset, indents the sub-item under
	// heading F.
	jTPtextpane5.setFormato(0, false, true, false, false);
	jTPtextpane5.setName("textpane5"); //$NON-NLS-1$
	jTPtextpane5
		.setText(" F1. Deuda p\u00FAblica, obligaciones, bonos y dem\u00E1s valores equivalentes, negociados en mercados\n organizados");
	jTPtextpane5.setEditable(false);
	jTPtextpane5.setFocusCycleRoot(false);
	jTPtextpane5.setFocusable(false);
	jTPtextpane5.setRequestFocusEnabled(false);
	jTPtextpane5.setOpaque(false);
	jTPtextpane5.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints151.anchor = GridBagConstraints.WEST;
	gridBagConstraints151.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints151.gridheight = 1;
	gridBagConstraints151.gridwidth = 2;
	gridBagConstraints151.gridx = 0;
	gridBagConstraints151.gridy = 7;
	gridBagConstraints151.ipadx = 0;
	gridBagConstraints151.ipady = 0;
	gridBagConstraints151.weightx = 0.0D;
	gridBagConstraints151.weighty = 0;
	gridBagConstraints151.insets.bottom = 0;
	// The sub-items F1, F2 and G1 to G4 share this 10-pixel left inset. The lettered rows have
	// none.
	gridBagConstraints151.insets.left = 10;
	gridBagConstraints151.insets.right = 0;
	gridBagConstraints151.insets.top = 0;
	caja.add(jTPtextpane5, gridBagConstraints151);

	GridBagConstraints gridBagConstraints171 = new GridBagConstraints();
	jTPtextpane6 = new JTextPaneRaya();
	jTPtextpane6.setFormato(0, false, true, false, false);
	jTPtextpane6.setName("textpane6"); //$NON-NLS-1$
	jTPtextpane6
		.setText("F2. Obligaciones, bonos, certificados de dep\u00F3sito, pagar\u00E9s y dem\u00E1s valores equivalentes, no"
			+ "\n negociados en mercados organizados");
	jTPtextpane6.setEditable(false);
	jTPtextpane6.setFocusCycleRoot(false);
	jTPtextpane6.setFocusable(false);
	jTPtextpane6.setRequestFocusEnabled(false);
	jTPtextpane6.setOpaque(false);
	jTPtextpane6.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints171.anchor = GridBagConstraints.WEST;
	gridBagConstraints171.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints171.gridheight = 1;
	gridBagConstraints171.gridwidth = 2;
	gridBagConstraints171.gridx = 0;
	gridBagConstraints171.gridy = 8;
	gridBagConstraints171.ipadx = 0;
	gridBagConstraints171.ipady = 0;
	gridBagConstraints171.weightx = 0.0D;
	gridBagConstraints171.weighty = 0;
	gridBagConstraints171.insets.bottom = 0;
	gridBagConstraints171.insets.left = 10;
	gridBagConstraints171.insets.right = 0;
	gridBagConstraints171.insets.top = 0;
	caja.add(jTPtextpane6, gridBagConstraints171);

	GridBagConstraints gridBagConstraints181 = new GridBagConstraints();
	jTPtextpane7 = new JTextPaneRaya();
	// Heading G, like F, occupies grid row 9 alone, with no box number or field.
	jTPtextpane7.setFormato(3, false, false, false, false);
	jTPtextpane7.setName("textpane7"); //$NON-NLS-1$
	jTPtextpane7
		.setText("G. Valores no exentos representativos de la participaci\u00F3n en los fondos propios de cualquier tipo de entidad");
	jTPtextpane7.setEditable(false);
	jTPtextpane7.setFocusCycleRoot(false);
	jTPtextpane7.setFocusable(false);
	jTPtextpane7.setRequestFocusEnabled(false);
	jTPtextpane7.setOpaque(false);
	jTPtextpane7.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints181.anchor = GridBagConstraints.WEST;
	gridBagConstraints181.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints181.gridheight = 1;
	gridBagConstraints181.gridwidth = 2;
	gridBagConstraints181.gridx = 0;
	gridBagConstraints181.gridy = 9;
	gridBagConstraints181.ipadx = 0;
	gridBagConstraints181.ipady = 0;
	gridBagConstraints181.weightx = 0.0D;
	gridBagConstraints181.weighty = 0;
	gridBagConstraints181.insets.bottom = 0;
	gridBagConstraints181.insets.left = 0;
	gridBagConstraints181.insets.right = 0;
	gridBagConstraints181.insets.top = 0;
	caja.add(jTPtextpane7, gridBagConstraints181);

	GridBagConstraints gridBagConstraints191 = new GridBagConstraints();
	jTPtextpane8 = new JTextPaneRaya();
	jTPtextpane8.setFormato(0, false, true, false, false);
	jTPtextpane8.setName("textpane8"); //$NON-NLS-1$
	jTPtextpane8
		.setText("G1. Acciones y participaciones en el capital social o en fondo patrimonial de Instituciones de Inver-"
			+ "\nsi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), negociadas en mercados organizados");
	jTPtextpane8.setEditable(false);
	jTPtextpane8.setFocusCycleRoot(false);
	jTPtextpane8.setFocusable(false);
	jTPtextpane8.setRequestFocusEnabled(false);
	jTPtextpane8.setOpaque(false);
	jTPtextpane8.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints191.anchor = GridBagConstraints.WEST;
	gridBagConstraints191.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints191.gridheight = 1;
	gridBagConstraints191.gridwidth = 2;
	gridBagConstraints191.gridx = 0;
	gridBagConstraints191.gridy = 10;
	gridBagConstraints191.ipadx = 0;
	gridBagConstraints191.ipady = 0;
	gridBagConstraints191.weightx = 0.0D;
	gridBagConstraints191.weighty = 0;
	gridBagConstraints191.insets.bottom = 0;
	gridBagConstraints191.insets.left = 10;
	gridBagConstraints191.insets.right = 0;
	gridBagConstraints191.insets.top = 0;
	caja.add(jTPtextpane8, gridBagConstraints191);

	GridBagConstraints gridBagConstraints221 = new GridBagConstraints();
	jTPtextpane9 = new JTextPaneRaya();
	jTPtextpane9.setFormato(0, false, true, false, false);
	jTPtextpane9.setName("textpane9"); //$NON-NLS-1$
	jTPtextpane9
		.setText("G2. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras"
			+ "\nentidades jur\u00EDdicas, negociadas en mercados organizados");
	jTPtextpane9.setEditable(false);
	jTPtextpane9.setFocusCycleRoot(false);
	jTPtextpane9.setFocusable(false);
	jTPtextpane9.setRequestFocusEnabled(false);
	jTPtextpane9.setOpaque(false);
	jTPtextpane9.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints221.anchor = GridBagConstraints.WEST;
	gridBagConstraints221.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints221.gridheight = 1;
	gridBagConstraints221.gridwidth = 2;
	gridBagConstraints221.gridx = 0;
	gridBagConstraints221.gridy = 11;
	gridBagConstraints221.ipadx = 0;
	gridBagConstraints221.ipady = 0;
	gridBagConstraints221.weightx = 0.0D;
	gridBagConstraints221.weighty = 0;
	gridBagConstraints221.insets.bottom = 0;
	gridBagConstraints221.insets.left = 10;
	gridBagConstraints221.insets.right = 0;
	gridBagConstraints221.insets.top = 0;
	caja.add(jTPtextpane9, gridBagConstraints221);

	GridBagConstraints gridBagConstraints251 = new GridBagConstraints();
	jTPtextpane10 = new JTextPaneRaya();
	jTPtextpane10.setFormato(0, false, true, false, false);
	jTPtextpane10.setName("textpane10"); //$NON-NLS-1$
	jTPtextpane10
		.setText("G3. Acciones y participaciones en el capital social o en el fondo patrimonial de Instituciones de Inver-"
			+ "\nsi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), no negociadas en mercados organizados");
	jTPtextpane10.setEditable(false);
	jTPtextpane10.setFocusCycleRoot(false);
	jTPtextpane10.setFocusable(false);
	jTPtextpane10.setRequestFocusEnabled(false);
	jTPtextpane10.setOpaque(false);
	jTPtextpane10.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints251.anchor = GridBagConstraints.WEST;
	gridBagConstraints251.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints251.gridheight = 1;
	gridBagConstraints251.gridwidth = 2;
	gridBagConstraints251.gridx = 0;
	gridBagConstraints251.gridy = 12;
	gridBagConstraints251.ipadx = 0;
	gridBagConstraints251.ipady = 0;
	gridBagConstraints251.weightx = 0.0D;
	gridBagConstraints251.weighty = 0;
	gridBagConstraints251.insets.bottom = 0;
	gridBagConstraints251.insets.left = 10;
	gridBagConstraints251.insets.right = 0;
	gridBagConstraints251.insets.top = 0;
	caja.add(jTPtextpane10, gridBagConstraints251);

	GridBagConstraints gridBagConstraints261 = new GridBagConstraints();
	jTPtextpane11 = new JTextPaneRaya();
	jTPtextpane11.setFormato(0, false, true, false, false);
	jTPtextpane11.setName("textpane11"); //$NON-NLS-1$
	jTPtextpane11
		.setText("G4. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras enti-"
			+ "\ndades jur\u00EDdicas,  no negociadas en mercados organizados,  incluidas las participaciones en el capital "
			+ "\nsocial de Cooperativas");
	jTPtextpane11.setEditable(false);
	jTPtextpane11.setFocusCycleRoot(false);
	jTPtextpane11.setFocusable(false);
	jTPtextpane11.setRequestFocusEnabled(false);
	jTPtextpane11.setOpaque(false);
	jTPtextpane11.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints261.anchor = GridBagConstraints.WEST;
	gridBagConstraints261.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints261.gridheight = 1;
	gridBagConstraints261.gridwidth = 2;
	gridBagConstraints261.gridx = 0;
	gridBagConstraints261.gridy = 13;
	gridBagConstraints261.ipadx = 0;
	gridBagConstraints261.ipady = 0;
	gridBagConstraints261.weightx = 0.0D;
	gridBagConstraints261.weighty = 0;
	gridBagConstraints261.insets.bottom = 0;
	gridBagConstraints261.insets.left = 10;
	gridBagConstraints261.insets.right = 0;
	gridBagConstraints261.insets.top = 0;
	caja.add(jTPtextpane11, gridBagConstraints261);

	GridBagConstraints gridBagConstraints271 = new GridBagConstraints();
	jTPtextpane12 = new JTextPaneRaya();
	jTPtextpane12.setFormato(3, false, true, false, false);
	jTPtextpane12.setName("textpane12"); //$NON-NLS-1$
	jTPtextpane12.setText("I. Seguros de vida");
	jTPtextpane12.setEditable(false);
	jTPtextpane12.setFocusCycleRoot(false);
	jTPtextpane12.setFocusable(false);
	jTPtextpane12.setRequestFocusEnabled(false);
	jTPtextpane12.setOpaque(false);
	jTPtextpane12.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints271.anchor = GridBagConstraints.WEST;
	gridBagConstraints271.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints271.gridheight = 1;
	gridBagConstraints271.gridwidth = 2;
	gridBagConstraints271.gridx = 0;
	gridBagConstraints271.gridy = 14;
	gridBagConstraints271.ipadx = 0;
	gridBagConstraints271.ipady = 0;
	gridBagConstraints271.weightx = 0.0D;
	gridBagConstraints271.weighty = 0;
	gridBagConstraints271.insets.bottom = 0;
	gridBagConstraints271.insets.left = 0;
	gridBagConstraints271.insets.right = 0;
	gridBagConstraints271.insets.top = 10;
	caja.add(jTPtextpane12, gridBagConstraints271);

	GridBagConstraints gridBagConstraints281 = new GridBagConstraints();
	jTPtextpane13 = new JTextPaneRaya();
	jTPtextpane13.setFormato(3, false, true, false, false);
	jTPtextpane13.setName("textpane13"); //$NON-NLS-1$
	jTPtextpane13.setText("J. Rentas temporales y vitalicias");
	jTPtextpane13.setEditable(false);
	jTPtextpane13.setFocusCycleRoot(false);
	jTPtextpane13.setFocusable(false);
	jTPtextpane13.setRequestFocusEnabled(false);
	jTPtextpane13.setOpaque(false);
	jTPtextpane13.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints281.anchor = GridBagConstraints.WEST;
	gridBagConstraints281.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints281.gridheight = 1;
	gridBagConstraints281.gridwidth = 2;
	gridBagConstraints281.gridx = 0;
	gridBagConstraints281.gridy = 15;
	gridBagConstraints281.ipadx = 0;
	gridBagConstraints281.ipady = 0;
	gridBagConstraints281.weightx = 0.0D;
	gridBagConstraints281.weighty = 0;
	gridBagConstraints281.insets.bottom = 0;
	gridBagConstraints281.insets.left = 0;
	gridBagConstraints281.insets.right = 0;
	gridBagConstraints281.insets.top = 0;
	caja.add(jTPtextpane13, gridBagConstraints281);

	GridBagConstraints gridBagConstraints291 = new GridBagConstraints();
	jTPtextpane14 = new JTextPaneRaya();
	jTPtextpane14.setFormato(3, false, true, false, false);
	jTPtextpane14.setName("textpane14"); //$NON-NLS-1$
	jTPtextpane14.setText("K. Veh\u00EDculos, joyas, pieles de car\u00E1cter suntuario, embarcaciones y aeronaves");
	jTPtextpane14.setEditable(false);
	jTPtextpane14.setFocusCycleRoot(false);
	jTPtextpane14.setFocusable(false);
	jTPtextpane14.setRequestFocusEnabled(false);
	jTPtextpane14.setOpaque(false);
	jTPtextpane14.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints291.anchor = GridBagConstraints.WEST;
	gridBagConstraints291.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints291.gridheight = 1;
	gridBagConstraints291.gridwidth = 2;
	gridBagConstraints291.gridx = 0;
	gridBagConstraints291.gridy = 16;
	gridBagConstraints291.ipadx = 0;
	gridBagConstraints291.ipady = 0;
	gridBagConstraints291.weightx = 0.0D;
	gridBagConstraints291.weighty = 0;
	gridBagConstraints291.insets.bottom = 0;
	gridBagConstraints291.insets.left = 0;
	gridBagConstraints291.insets.right = 0;
	gridBagConstraints291.insets.top = 0;
	caja.add(jTPtextpane14, gridBagConstraints291);

	GridBagConstraints gridBagConstraints311 = new GridBagConstraints();
	jTPtextpane15 = new JTextPaneRaya();
	jTPtextpane15.setFormato(3, false, true, false, false);
	jTPtextpane15.setName("textpane15"); //$NON-NLS-1$
	jTPtextpane15.setText("L. Objetos de arte y antig\u00FCedades");
	jTPtextpane15.setEditable(false);
	jTPtextpane15.setFocusCycleRoot(false);
	jTPtextpane15.setFocusable(false);
	jTPtextpane15.setRequestFocusEnabled(false);
	jTPtextpane15.setOpaque(false);
	jTPtextpane15.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints311.anchor = GridBagConstraints.WEST;
	gridBagConstraints311.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints311.gridheight = 1;
	gridBagConstraints311.gridwidth = 2;
	gridBagConstraints311.gridx = 0;
	gridBagConstraints311.gridy = 17;
	gridBagConstraints311.ipadx = 0;
	gridBagConstraints311.ipady = 0;
	gridBagConstraints311.weightx = 0.0D;
	gridBagConstraints311.weighty = 0;
	gridBagConstraints311.insets.bottom = 0;
	gridBagConstraints311.insets.left = 0;
	gridBagConstraints311.insets.right = 0;
	gridBagConstraints311.insets.top = 0;
	caja.add(jTPtextpane15, gridBagConstraints311);

	GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
	// Section headers use the box-number style: centred text inside a black LineBorder. They are
	// placed with a WEST anchor and fill NONE, so the border hugs the text.
	jLBlabel2 = new JLabel("Bienes y derechos no exentos");
	jLBlabel2.setName("label2");
	jLBlabel2.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel2.setFocusCycleRoot(false);
	jLBlabel2.setFocusable(false);
	jLBlabel2.setRequestFocusEnabled(false);
	jLBlabel2.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints41.anchor = GridBagConstraints.WEST;
	gridBagConstraints41.fill = GridBagConstraints.NONE;
	gridBagConstraints41.gridheight = 1;
	gridBagConstraints41.gridwidth = 2;
	gridBagConstraints41.gridx = 0;
	// Grid row 0 of caja. Rows 1, 26, 28, 30, 31 and 33 of caja hold no component, so they add no
	// height; the gaps come from insets.
	gridBagConstraints41.gridy = 0;
	gridBagConstraints41.ipadx = 0;
	gridBagConstraints41.ipady = 0;
	gridBagConstraints41.weightx = 0.0D;
	gridBagConstraints41.weighty = 0;
	gridBagConstraints41.insets.bottom = 0;
	gridBagConstraints41.insets.left = 0;
	gridBagConstraints41.insets.right = 0;
	gridBagConstraints41.insets.top = 0;
	jLBlabel2.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel2, gridBagConstraints41);

	GridBagConstraints gridBagConstraints91s = new GridBagConstraints();
	// Row A is created here although it sits at grid row 2, above B at row 3, which was created
	// earlier. Only gridy decides the vertical order.
	jTPtextpane17 = new JTextPaneRaya();
	jTPtextpane17.setFormato(3, false, true, false, false);
	jTPtextpane17.setName("textpane17"); //$NON-NLS-1$
	jTPtextpane17.setText("A. Bienes inmuebles de naturaleza urbana");
	jTPtextpane17.setEditable(false);
	jTPtextpane17.setFocusCycleRoot(false);
	jTPtextpane17.setFocusable(false);
	jTPtextpane17.setRequestFocusEnabled(false);
	jTPtextpane17.setOpaque(false);
	jTPtextpane17.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints91s.anchor = GridBagConstraints.WEST;
	gridBagConstraints91s.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints91s.gridheight = 1;
	gridBagConstraints91s.gridwidth = 2;
	gridBagConstraints91s.gridx = 0;
	gridBagConstraints91s.gridy = 2;
	gridBagConstraints91s.ipadx = 0;
	gridBagConstraints91s.ipady = 0;
	gridBagConstraints91s.weightx = 0.0D;
	gridBagConstraints91s.weighty = 0;
	gridBagConstraints91s.insets.bottom = 0;
	gridBagConstraints91s.insets.left = 0;
	gridBagConstraints91s.insets.right = 0;
	gridBagConstraints91s.insets.top = 0;

	caja.add(jTPtextpane17, gridBagConstraints91s);
	GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
	// AEATJTextPane is built with a name and a part count of 2. Parts are addressed by index 0 and
	// 1; each gets its text through setText and its own setFormato, whose first argument is the
	// part index.
	jTPtextpane18 = new AEATJTextPane("textpane18", 2);
	jTPtextpane18.setText(0, "M. Derechos reales de uso y disfrute");
	jTPtextpane18.setFormato(0, 3, false, false, false, false);
	jTPtextpane18.setText(1,
		"(excluidos los que, en su caso, recaigan sobre la vivienda habitual del sujeto pasivo)");
	jTPtextpane18.setFormato(1, 0, false, true, false, false);
	jTPtextpane18.setFocusCycleRoot(false);
	jTPtextpane18.setFocusable(false);
	jTPtextpane18.setRequestFocusEnabled(false);
	jTPtextpane18.setOpaque(false);
	jTPtextpane18.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints101.anchor = GridBagConstraints.WEST;
	gridBagConstraints101.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints101.gridheight = 1;
	gridBagConstraints101.gridwidth = 2;
	gridBagConstraints101.gridx = 0;
	gridBagConstraints101.gridy = 18;
	// ipadx 20 adds 20 pixels of internal padding to the width this pane gets in its cell.
	gridBagConstraints101.ipadx = 20;
	gridBagConstraints101.ipady = 0;
	gridBagConstraints101.weightx = 0.0D;
	gridBagConstraints101.weighty = 0;
	gridBagConstraints101.insets.bottom = 0;
	gridBagConstraints101.insets.left = 0;
	gridBagConstraints101.insets.right = 0;
	gridBagConstraints101.insets.top = 0;
	caja.add(jTPtextpane18, gridBagConstraints101);

	GridBagConstraints gridBagConstraints301 = new GridBagConstraints();
	jTPtextpane19 = new JTextPaneRaya();
	jTPtextpane19.setFormato(3, false, true, false, false);
	jTPtextpane19.setName("textpane19"); //$NON-NLS-1$
	jTPtextpane19.setText("N. Concesiones administrativas");
	jTPtextpane19.setEditable(false);
	jTPtextpane19.setFocusCycleRoot(false);
	jTPtextpane19.setFocusable(false);
	jTPtextpane19.setRequestFocusEnabled(false);
	jTPtextpane19.setOpaque(false);
	jTPtextpane19.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints301.anchor = GridBagConstraints.WEST;
	gridBagConstraints301.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints301.gridheight = 1;
	gridBagConstraints301.gridwidth = 2;
	gridBagConstraints301.gridx = 0;
	gridBagConstraints301.gridy = 19;
	gridBagConstraints301.ipadx = 0;
	gridBagConstraints301.ipady = 0;
	gridBagConstraints301.weightx = 0.0D;
	gridBagConstraints301.weighty = 0;
	gridBagConstraints301.insets.bottom = 0;
	gridBagConstraints301.insets.left = 0;
	gridBagConstraints301.insets.right = 0;
	gridBagConstraints301.insets.top = 0;
	caja.add(jTPtextpane19, gridBagConstraints301);

	GridBagConstraints gridBagConstraints321 = new GridBagConstraints();
	jTPtextpane20 = new JTextPaneRaya();
	jTPtextpane20.setFormato(3, false, true, false, false);
	jTPtextpane20.setName("textpane20"); //$NON-NLS-1$
	jTPtextpane20.setText("O. Derechos derivados de la propiedad intelectual o industrial");
	jTPtextpane20.setEditable(false);
	jTPtextpane20.setFocusCycleRoot(false);
	jTPtextpane20.setFocusable(false);
	jTPtextpane20.setRequestFocusEnabled(false);
	jTPtextpane20.setOpaque(false);
	jTPtextpane20.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints321.anchor = GridBagConstraints.WEST;
	gridBagConstraints321.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints321.gridheight = 1;
	gridBagConstraints321.gridwidth = 2;
	gridBagConstraints321.gridx = 0;
	gridBagConstraints321.gridy = 20;
	gridBagConstraints321.ipadx = 0;
	gridBagConstraints321.ipady = 0;
	gridBagConstraints321.weightx = 0.0D;
	gridBagConstraints321.weighty = 0;
	gridBagConstraints321.insets.bottom = 0;
	gridBagConstraints321.insets.left = 0;
	gridBagConstraints321.insets.right = 0;
	gridBagConstraints321.insets.top = 0;
	caja.add(jTPtextpane20, gridBagConstraints321);

	GridBagConstraints gridBagConstraints331 = new GridBagConstraints();
	jTPtextpane21 = new JTextPaneRaya();
	jTPtextpane21.setFormato(3, false, true, false, false);
	jTPtextpane21.setName("textpane21"); //$NON-NLS-1$
	jTPtextpane21.setText("P. Opciones contractuales");
	jTPtextpane21.setEditable(false);
	jTPtextpane21.setFocusCycleRoot(false);
	jTPtextpane21.setFocusable(false);
	jTPtextpane21.setRequestFocusEnabled(false);
	jTPtextpane21.setOpaque(false);
	jTPtextpane21.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints331.anchor = GridBagConstraints.WEST;
	gridBagConstraints331.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints331.gridheight = 1;
	gridBagConstraints331.gridwidth = 2;
	gridBagConstraints331.gridx = 0;
	gridBagConstraints331.gridy = 21;
	gridBagConstraints331.ipadx = 0;
	gridBagConstraints331.ipady = 0;
	gridBagConstraints331.weightx = 0.0D;
	gridBagConstraints331.weighty = 0;
	gridBagConstraints331.insets.bottom = 0;
	gridBagConstraints331.insets.left = 0;
	gridBagConstraints331.insets.right = 0;
	gridBagConstraints331.insets.top = 0;
	caja.add(jTPtextpane21, gridBagConstraints331);

	GridBagConstraints gridBagConstraints351 = new GridBagConstraints();
	jTPtextpane22 = new JTextPaneRaya();
	jTPtextpane22.setFormato(3, false, true, false, false);
	jTPtextpane22.setName("textpane22"); //$NON-NLS-1$
	jTPtextpane22.setText("Q. Dem\u00E1s bienes y derechos de contenido econ\u00F3mico");
	jTPtextpane22.setEditable(false);
	jTPtextpane22.setFocusCycleRoot(false);
	jTPtextpane22.setFocusable(false);
	jTPtextpane22.setRequestFocusEnabled(false);
	jTPtextpane22.setOpaque(false);
	jTPtextpane22.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints351.anchor = GridBagConstraints.WEST;
	gridBagConstraints351.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints351.gridheight = 1;
	gridBagConstraints351.gridwidth = 2;
	gridBagConstraints351.gridx = 0;
	gridBagConstraints351.gridy = 22;
	gridBagConstraints351.ipadx = 0;
	gridBagConstraints351.ipady = 0;
	gridBagConstraints351.weightx = 0.0D;
	gridBagConstraints351.weighty = 0;
	gridBagConstraints351.insets.bottom = 0;
	gridBagConstraints351.insets.left = 0;
	gridBagConstraints351.insets.right = 0;
	gridBagConstraints351.insets.top = 0;
	caja.add(jTPtextpane22, gridBagConstraints351);

	GridBagConstraints gridBagConstraints371 = new GridBagConstraints();
	jTPtextpane24 = new JTextPaneRaya();
	jTPtextpane24.setFormato(3, false, true, false, false);
	jTPtextpane24.setName("textpane24"); //$NON-NLS-1$
	// The total row at grid row 24 has a 10-pixel gap above it, shared with box 23 and jTFTBD. Row
	// 23 between Q and the total holds only a blank label.
	jTPtextpane24.setText("Total bienes y derechos no exentos");
	jTPtextpane24.setEditable(false);
	jTPtextpane24.setFocusCycleRoot(false);
	jTPtextpane24.setFocusable(false);
	jTPtextpane24.setRequestFocusEnabled(false);
	jTPtextpane24.setOpaque(false);
	jTPtextpane24.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints371.anchor = GridBagConstraints.WEST;
	gridBagConstraints371.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints371.gridheight = 1;
	gridBagConstraints371.gridwidth = 2;
	gridBagConstraints371.gridx = 0;
	gridBagConstraints371.gridy = 24;
	gridBagConstraints371.ipadx = 0;
	gridBagConstraints371.ipady = 0;
	gridBagConstraints371.weightx = 0.0D;
	gridBagConstraints371.weighty = 0;
	gridBagConstraints371.insets.bottom = 0;
	gridBagConstraints371.insets.left = 0;
	gridBagConstraints371.insets.right = 0;
	gridBagConstraints371.insets.top = 10;
	caja.add(jTPtextpane24, gridBagConstraints371);

	GridBagConstraints gridBagConstraints381 = new GridBagConstraints();
	jTPtextpane25 = new JTextPaneRaya();
	jTPtextpane25.setFormato(0, false, false, false, false);
	jTPtextpane25.setName("textpane25"); //$NON-NLS-1$
	// The formula is display text. It lists every box number shown in grid rows 2 to 22: 01 to 03,
	// 05 to 11 and 14 to 22, and no method in this class adds them up. Boxes 04, 12 and 13 do not
	// appear on this page.
	jTPtextpane25.setText("( [01] + [02] + [03] + [05] + [06] + [07] + [08] + [09] + [10] + [11] + "
		+ "[14] + [15] + [16] + [17] + [18] + [19] + [20] + [21] + [22] )");
	jTPtextpane25.setEditable(false);
	jTPtextpane25.setFocusCycleRoot(false);
	jTPtextpane25.setFocusable(false);
	jTPtextpane25.setRequestFocusEnabled(false);
	jTPtextpane25.setOpaque(false);
	jTPtextpane25.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints381.anchor = GridBagConstraints.WEST;
	gridBagConstraints381.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints381.gridheight = 1;
	gridBagConstraints381.gridwidth = 2;
	gridBagConstraints381.gridx = 0;
	gridBagConstraints381.gridy = 25;
	gridBagConstraints381.ipadx = 0;
	gridBagConstraints381.ipady = 0;
	gridBagConstraints381.weightx = 0.0D;
	gridBagConstraints381.weighty = 0;
	// Ten pixels below the formula separate the asset block from the debts header at grid row 27.
	gridBagConstraints381.insets.bottom = 10;
	gridBagConstraints381.insets.left = 0;
	gridBagConstraints381.insets.right = 0;
	gridBagConstraints381.insets.top = 0;
	caja.add(jTPtextpane25, gridBagConstraints381);

	GridBagConstraints gridBagConstraints391 = new GridBagConstraints();
	jLBlabel3 = new JLabel("Deudas deducibles");
	jLBlabel3.setName("label3");
	jLBlabel3.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel3.setFocusCycleRoot(false);
	jLBlabel3.setFocusable(false);
	jLBlabel3.setRequestFocusEnabled(false);
	jLBlabel3.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints391.anchor = GridBagConstraints.WEST;
	gridBagConstraints391.fill = GridBagConstraints.NONE;
	gridBagConstraints391.gridheight = 1;
	gridBagConstraints391.gridwidth = 2;
	gridBagConstraints391.gridx = 0;
	gridBagConstraints391.gridy = 27;
	gridBagConstraints391.ipadx = 0;
	gridBagConstraints391.ipady = 0;
	gridBagConstraints391.weightx = 0.0D;
	gridBagConstraints391.weighty = 0;
	gridBagConstraints391.insets.bottom = 0;
	gridBagConstraints391.insets.left = 0;
	gridBagConstraints391.insets.right = 0;
	gridBagConstraints391.insets.top = 0;
	jLBlabel3.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel3, gridBagConstraints391);

	GridBagConstraints gridBagConstraints411 = new GridBagConstraints();
	// Part 0 is the heading and part 1 the formula ( [23] - [24] ). With made-up amounts, 300,000
	// in box 23 and 50,000 in box 24 read as 250,000 in box 25. The value itself sits in jTFBI and
	// is not computed in this class.
	jTPlabel3 = new AEATJTextPane("label3", 2);
	jTPlabel3.setText(0, "Base imponible");
	jTPlabel3.setFormato(0, 3, false, false, false, false);
	jTPlabel3.setText(1, "( [23] - [24] )");
	jTPlabel3.setFormato(1, 0, false, true, false, false);
	jTPlabel3.setFocusCycleRoot(false);
	jTPlabel3.setFocusable(false);
	jTPlabel3.setRequestFocusEnabled(false);
	jTPlabel3.setOpaque(false);
	jTPlabel3.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints411.anchor = GridBagConstraints.WEST;
	gridBagConstraints411.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints411.gridheight = 1;
	gridBagConstraints411.gridwidth = 2;
	gridBagConstraints411.gridx = 0;
	gridBagConstraints411.gridy = 34;
	gridBagConstraints411.ipadx = 0;
	gridBagConstraints411.ipady = 0;
	gridBagConstraints411.weightx = 0.0D;
	gridBagConstraints411.weighty = 0;
	gridBagConstraints411.insets.bottom = 0;
	gridBagConstraints411.insets.left = 0;
	gridBagConstraints411.insets.right = 0;
	// The pane's top inset is 15 pixels, against 19 for box 25 and jTFBI in the same row, so the
	// number and field sit 4 pixels lower than the heading.
	gridBagConstraints411.insets.top = 15;

	caja.add(jTPlabel3, gridBagConstraints411);

	GridBagConstraints gridBagConstraints61n = new GridBagConstraints();
	jTPtextpane28 = new JTextPaneRaya();
	jTPtextpane28.setFormato(3, false, true, false, false);
	jTPtextpane28.setName("textpane28"); //$NON-NLS-1$
	jTPtextpane28.setText("Reducci\u00F3n en concepto de m\u00EDnimo exento (ver Ayuda) ");
	jTPtextpane28.setEditable(false);
	jTPtextpane28.setFocusCycleRoot(false);
	jTPtextpane28.setFocusable(false);
	jTPtextpane28.setRequestFocusEnabled(false);
	jTPtextpane28.setOpaque(false);
	jTPtextpane28.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints61n.anchor = GridBagConstraints.WEST;
	gridBagConstraints61n.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints61n.gridheight = 1;
	// This pane spans column 0 only (gridwidth 1) because grid row 35 puts box 26 in column 1 and
	// the field across columns 2 and 3, the same arrangement as row 29.
	gridBagConstraints61n.gridwidth = 1;
	gridBagConstraints61n.gridx = 0;
	gridBagConstraints61n.gridy = 35;
	gridBagConstraints61n.ipadx = 0;
	gridBagConstraints61n.ipady = 0;
	gridBagConstraints61n.weightx = 0.0D;
	gridBagConstraints61n.weighty = 0;
	gridBagConstraints61n.insets.bottom = 0;
	gridBagConstraints61n.insets.left = 0;
	gridBagConstraints61n.insets.right = 0;
	gridBagConstraints61n.insets.top = 0;
	caja.add(jTPtextpane28, gridBagConstraints61n);

	GridBagConstraints gridBagConstraints421 = new GridBagConstraints();
	// Part 0 reads "Base liquidable" and part 1 the formula ( [25] - [26] ). With made-up amounts,
	// 250,000 in box 25 less 100,000 in box 26 reads as 150,000 in box 27. No code here computes
	// it.
	jTPtextpane29 = new AEATJTextPane("textpane29", 2);
	jTPtextpane29.setText(0, "Base liquidable");
	jTPtextpane29.setFormato(0, 3, false, false, false, false);
	jTPtextpane29.setText(1, "( [25] - [26] )");
	jTPtextpane29.setFormato(1, 0, false, true, false, false);
	jTPtextpane29.setFocusCycleRoot(false);
	jTPtextpane29.setFocusable(false);
	jTPtextpane29.setRequestFocusEnabled(false);
	jTPtextpane29.setOpaque(false);
	jTPtextpane29.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints421.anchor = GridBagConstraints.WEST;
	gridBagConstraints421.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints421.gridheight = 1;
	gridBagConstraints421.gridwidth = 2;
	gridBagConstraints421.gridx = 0;
	gridBagConstraints421.gridy = 36;
	gridBagConstraints421.ipadx = 0;
	gridBagConstraints421.ipady = 0;
	gridBagConstraints421.weightx = 0.0D;
	gridBagConstraints421.weighty = 0;
	gridBagConstraints421.insets.bottom = 0;
	gridBagConstraints421.insets.left = 0;
	gridBagConstraints421.insets.right = 0;
	gridBagConstraints421.insets.top = 10;
	caja.add(jTPtextpane29, gridBagConstraints421);

	GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
	// The box-number labels below are built mostly in box order. The exception is jLBlabel10,
	// which shows 10 at grid row 12, while jLBlabel11 shows 09 at row 11. Position comes from
	// gridy, not from the variable name.
	jLBlabel4 = new JLabel(" 02 ");
	jLBlabel4.setName("label4");
	jLBlabel4.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel4.setFocusCycleRoot(false);
	jLBlabel4.setFocusable(false);
	jLBlabel4.setRequestFocusEnabled(false);
	jLBlabel4.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints61.anchor = GridBagConstraints.EAST;
	gridBagConstraints61.fill = GridBagConstraints.NONE;
	gridBagConstraints61.gridheight = 1;
	gridBagConstraints61.gridwidth = 1;
	gridBagConstraints61.gridx = 2;
	gridBagConstraints61.gridy = 3;
	gridBagConstraints61.ipadx = 0;
	gridBagConstraints61.ipady = 0;
	gridBagConstraints61.weightx = 0.0D;
	gridBagConstraints61.weighty = 0;
	gridBagConstraints61.insets.bottom = 0;
	gridBagConstraints61.insets.left = 0;
	gridBagConstraints61.insets.right = 0;
	gridBagConstraints61.insets.top = 0;
	jLBlabel4.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel4, gridBagConstraints61);

	GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
	jLBlabel5 = new JLabel(" 03 ");
	jLBlabel5.setName("label5");
	jLBlabel5.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel5.setFocusCycleRoot(false);
	jLBlabel5.setFocusable(false);
	jLBlabel5.setRequestFocusEnabled(false);
	jLBlabel5.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints7.anchor = GridBagConstraints.EAST;
	gridBagConstraints7.fill = GridBagConstraints.NONE;
	gridBagConstraints7.gridheight = 1;
	gridBagConstraints7.gridwidth = 1;
	gridBagConstraints7.gridx = 2;
	gridBagConstraints7.gridy = 4;
	gridBagConstraints7.ipadx = 0;
	gridBagConstraints7.ipady = 0;
	gridBagConstraints7.weightx = 0.0D;
	gridBagConstraints7.weighty = 0;
	gridBagConstraints7.insets.bottom = 0;
	gridBagConstraints7.insets.left = 0;
	gridBagConstraints7.insets.right = 0;
	gridBagConstraints7.insets.top = 0;
	jLBlabel5.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel5, gridBagConstraints7);

	GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
	jLBlabel6 = new JLabel(" 05 ");
	jLBlabel6.setName("label6");
	jLBlabel6.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel6.setFocusCycleRoot(false);
	jLBlabel6.setFocusable(false);
	jLBlabel6.setRequestFocusEnabled(false);
	jLBlabel6.setVerifyInputWhenFocusTarget(false);
	// SOUTHEAST is used for the box numbers of rows whose description wraps onto two or more lines
	// (grid rows 5, 7, 8 and 10 to 13), so the box lines up with the last text line. The matching
	// fields use SOUTHWEST. One-line rows use EAST and WEST, which centre vertically in the cell.
	gridBagConstraints9.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints9.fill = GridBagConstraints.NONE;
	gridBagConstraints9.gridheight = 1;
	gridBagConstraints9.gridwidth = 1;
	gridBagConstraints9.gridx = 2;
	gridBagConstraints9.gridy = 5;
	gridBagConstraints9.ipadx = 0;
	gridBagConstraints9.ipady = 0;
	gridBagConstraints9.weightx = 0.0D;
	gridBagConstraints9.weighty = 0;
	gridBagConstraints9.insets.bottom = 0;
	gridBagConstraints9.insets.left = 0;
	gridBagConstraints9.insets.right = 0;
	gridBagConstraints9.insets.top = 0;
	jLBlabel6.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel6, gridBagConstraints9);

	GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
	jLBlabel7 = new JLabel(" 06 ");
	jLBlabel7.setName("label7");
	jLBlabel7.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel7.setFocusCycleRoot(false);
	jLBlabel7.setFocusable(false);
	jLBlabel7.setRequestFocusEnabled(false);
	jLBlabel7.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints10.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints10.fill = GridBagConstraints.NONE;
	gridBagConstraints10.gridheight = 1;
	gridBagConstraints10.gridwidth = 1;
	gridBagConstraints10.gridx = 2;
	gridBagConstraints10.gridy = 7;
	gridBagConstraints10.ipadx = 0;
	gridBagConstraints10.ipady = 0;
	gridBagConstraints10.weightx = 0.0D;
	gridBagConstraints10.weighty = 0;
	gridBagConstraints10.insets.bottom = 0;
	gridBagConstraints10.insets.left = 0;
	gridBagConstraints10.insets.right = 0;
	gridBagConstraints10.insets.top = 0;
	jLBlabel7.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel7, gridBagConstraints10);

	GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
	jLBlabel8 = new JLabel(" 07 ");
	jLBlabel8.setName("label8");
	jLBlabel8.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel8.setFocusCycleRoot(false);
	jLBlabel8.setFocusable(false);
	jLBlabel8.setRequestFocusEnabled(false);
	jLBlabel8.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints11.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints11.fill = GridBagConstraints.NONE;
	gridBagConstraints11.gridheight = 1;
	gridBagConstraints11.gridwidth = 1;
	gridBagConstraints11.gridx = 2;
	gridBagConstraints11.gridy = 8;
	gridBagConstraints11.ipadx = 0;
	gridBagConstraints11.ipady = 0;
	gridBagConstraints11.weightx = 0.0D;
	gridBagConstraints11.weighty = 0;
	gridBagConstraints11.insets.bottom = 0;
	gridBagConstraints11.insets.left = 0;
	gridBagConstraints11.insets.right = 0;
	gridBagConstraints11.insets.top = 0;
	jLBlabel8.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel8, gridBagConstraints11);

	GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
	jLBlabel9 = new JLabel(" 08 ");
	jLBlabel9.setName("label9");
	jLBlabel9.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel9.setFocusCycleRoot(false);
	jLBlabel9.setFocusable(false);
	jLBlabel9.setRequestFocusEnabled(false);
	jLBlabel9.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints12.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints12.fill = GridBagConstraints.NONE;
	gridBagConstraints12.gridheight = 1;
	gridBagConstraints12.gridwidth = 1;
	gridBagConstraints12.gridx = 2;
	gridBagConstraints12.gridy = 10;
	gridBagConstraints12.ipadx = 0;
	gridBagConstraints12.ipady = 0;
	gridBagConstraints12.weightx = 0.0D;
	gridBagConstraints12.weighty = 0;
	gridBagConstraints12.insets.bottom = 0;
	gridBagConstraints12.insets.left = 0;
	gridBagConstraints12.insets.right = 0;
	gridBagConstraints12.insets.top = 0;
	jLBlabel9.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel9, gridBagConstraints12);

	GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
	// Shows 10 at grid row 12, the G3 row. The label showing 09 follows, placed at row 11.
	jLBlabel10 = new JLabel(" 10 ");
	jLBlabel10.setName("label10");
	jLBlabel10.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel10.setFocusCycleRoot(false);
	jLBlabel10.setFocusable(false);
	jLBlabel10.setRequestFocusEnabled(false);
	jLBlabel10.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints13.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints13.fill = GridBagConstraints.NONE;
	gridBagConstraints13.gridheight = 1;
	gridBagConstraints13.gridwidth = 1;
	gridBagConstraints13.gridx = 2;
	gridBagConstraints13.gridy = 12;
	gridBagConstraints13.ipadx = 0;
	gridBagConstraints13.ipady = 0;
	gridBagConstraints13.weightx = 0.0D;
	gridBagConstraints13.weighty = 0;
	gridBagConstraints13.insets.bottom = 0;
	gridBagConstraints13.insets.left = 0;
	gridBagConstraints13.insets.right = 0;
	gridBagConstraints13.insets.top = 0;
	jLBlabel10.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel10, gridBagConstraints13);

	GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
	jLBlabel11 = new JLabel(" 09 ");
	jLBlabel11.setName("label11");
	jLBlabel11.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel11.setFocusCycleRoot(false);
	jLBlabel11.setFocusable(false);
	jLBlabel11.setRequestFocusEnabled(false);
	jLBlabel11.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints14.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints14.fill = GridBagConstraints.NONE;
	gridBagConstraints14.gridheight = 1;
	gridBagConstraints14.gridwidth = 1;
	gridBagConstraints14.gridx = 2;
	gridBagConstraints14.gridy = 11;
	gridBagConstraints14.ipadx = 0;
	gridBagConstraints14.ipady = 0;
	gridBagConstraints14.weightx = 0.0D;
	gridBagConstraints14.weighty = 0;
	gridBagConstraints14.insets.bottom = 0;
	gridBagConstraints14.insets.left = 0;
	gridBagConstraints14.insets.right = 0;
	gridBagConstraints14.insets.top = 0;
	jLBlabel11.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel11, gridBagConstraints14);

	GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
	jLBlabel12 = new JLabel(" 11 ");
	jLBlabel12.setName("label12");
	jLBlabel12.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel12.setFocusCycleRoot(false);
	jLBlabel12.setFocusable(false);
	jLBlabel12.setRequestFocusEnabled(false);
	jLBlabel12.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints15.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints15.fill = GridBagConstraints.NONE;
	gridBagConstraints15.gridheight = 1;
	gridBagConstraints15.gridwidth = 1;
	gridBagConstraints15.gridx = 2;
	gridBagConstraints15.gridy = 13;
	gridBagConstraints15.ipadx = 0;
	gridBagConstraints15.ipady = 0;
	gridBagConstraints15.weightx = 0.0D;
	gridBagConstraints15.weighty = 0;
	gridBagConstraints15.insets.bottom = 0;
	gridBagConstraints15.insets.left = 0;
	gridBagConstraints15.insets.right = 0;
	gridBagConstraints15.insets.top = 0;
	jLBlabel12.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel12, gridBagConstraints15);

	GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
	jLBlabel13 = new JLabel(" 14 ");
	jLBlabel13.setName("label13");
	jLBlabel13.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel13.setFocusCycleRoot(false);
	jLBlabel13.setFocusable(false);
	jLBlabel13.setRequestFocusEnabled(false);
	jLBlabel13.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints16.anchor = GridBagConstraints.EAST;
	gridBagConstraints16.fill = GridBagConstraints.NONE;
	gridBagConstraints16.gridheight = 1;
	gridBagConstraints16.gridwidth = 1;
	gridBagConstraints16.gridx = 2;
	gridBagConstraints16.gridy = 14;
	gridBagConstraints16.ipadx = 0;
	gridBagConstraints16.ipady = 0;
	gridBagConstraints16.weightx = 0.0D;
	gridBagConstraints16.weighty = 0;
	gridBagConstraints16.insets.bottom = 0;
	gridBagConstraints16.insets.left = 0;
	gridBagConstraints16.insets.right = 0;
	gridBagConstraints16.insets.top = 10;
	jLBlabel13.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel13, gridBagConstraints16);

	GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
	jLBlabel14 = new JLabel(" 15 ");
	jLBlabel14.setName("label14");
	jLBlabel14.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel14.setFocusCycleRoot(false);
	jLBlabel14.setFocusable(false);
	jLBlabel14.setRequestFocusEnabled(false);
	jLBlabel14.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints17.anchor = GridBagConstraints.EAST;
	gridBagConstraints17.fill = GridBagConstraints.NONE;
	gridBagConstraints17.gridheight = 1;
	gridBagConstraints17.gridwidth = 1;
	gridBagConstraints17.gridx = 2;
	gridBagConstraints17.gridy = 15;
	gridBagConstraints17.ipadx = 0;
	gridBagConstraints17.ipady = 0;
	gridBagConstraints17.weightx = 0.0D;
	gridBagConstraints17.weighty = 0;
	gridBagConstraints17.insets.bottom = 0;
	gridBagConstraints17.insets.left = 0;
	gridBagConstraints17.insets.right = 0;
	gridBagConstraints17.insets.top = 0;
	jLBlabel14.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel14, gridBagConstraints17);

	GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
	jLBlabel15 = new JLabel(" 16 ");
	jLBlabel15.setName("label15");
	jLBlabel15.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel15.setFocusCycleRoot(false);
	jLBlabel15.setFocusable(false);
	jLBlabel15.setRequestFocusEnabled(false);
	jLBlabel15.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints18.anchor = GridBagConstraints.EAST;
	gridBagConstraints18.fill = GridBagConstraints.NONE;
	gridBagConstraints18.gridheight = 1;
	gridBagConstraints18.gridwidth = 1;
	gridBagConstraints18.gridx = 2;
	gridBagConstraints18.gridy = 16;
	gridBagConstraints18.ipadx = 0;
	gridBagConstraints18.ipady = 0;
	gridBagConstraints18.weightx = 0.0D;
	gridBagConstraints18.weighty = 0;
	gridBagConstraints18.insets.bottom = 0;
	gridBagConstraints18.insets.left = 0;
	gridBagConstraints18.insets.right = 0;
	// Box 16 and jTFJPV get 2 pixels above them; the K pane in the same row has none.
	gridBagConstraints18.insets.top = 2;
	jLBlabel15.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel15, gridBagConstraints18);

	GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
	jLBlabel16 = new JLabel(" 17 ");
	jLBlabel16.setName("label16");
	jLBlabel16.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel16.setFocusCycleRoot(false);
	jLBlabel16.setFocusable(false);
	jLBlabel16.setRequestFocusEnabled(false);
	jLBlabel16.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints19.anchor = GridBagConstraints.EAST;
	gridBagConstraints19.fill = GridBagConstraints.NONE;
	gridBagConstraints19.gridheight = 1;
	gridBagConstraints19.gridwidth = 1;
	gridBagConstraints19.gridx = 2;
	gridBagConstraints19.gridy = 17;
	gridBagConstraints19.ipadx = 0;
	gridBagConstraints19.ipady = 0;
	gridBagConstraints19.weightx = 0.0D;
	gridBagConstraints19.weighty = 0;
	gridBagConstraints19.insets.bottom = 0;
	gridBagConstraints19.insets.left = 0;
	gridBagConstraints19.insets.right = 0;
	gridBagConstraints19.insets.top = 0;
	jLBlabel16.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel16, gridBagConstraints19);

	GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
	jLBlabel17 = new JLabel(" 18 ");
	jLBlabel17.setName("label17");
	jLBlabel17.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel17.setFocusCycleRoot(false);
	jLBlabel17.setFocusable(false);
	jLBlabel17.setRequestFocusEnabled(false);
	jLBlabel17.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints20.anchor = GridBagConstraints.EAST;
	gridBagConstraints20.fill = GridBagConstraints.NONE;
	gridBagConstraints20.gridheight = 1;
	gridBagConstraints20.gridwidth = 1;
	gridBagConstraints20.gridx = 2;
	gridBagConstraints20.gridy = 18;
	gridBagConstraints20.ipadx = 0;
	gridBagConstraints20.ipady = 0;
	gridBagConstraints20.weightx = 0.0D;
	gridBagConstraints20.weighty = 0;
	gridBagConstraints20.insets.bottom = 0;
	gridBagConstraints20.insets.left = 0;
	gridBagConstraints20.insets.right = 0;
	gridBagConstraints20.insets.top = 0;
	jLBlabel17.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel17, gridBagConstraints20);

	GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
	jLBlabel18 = new JLabel(" 19 ");
	jLBlabel18.setName("label18");
	jLBlabel18.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel18.setFocusCycleRoot(false);
	jLBlabel18.setFocusable(false);
	jLBlabel18.setRequestFocusEnabled(false);
	jLBlabel18.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints21.anchor = GridBagConstraints.EAST;
	gridBagConstraints21.fill = GridBagConstraints.NONE;
	gridBagConstraints21.gridheight = 1;
	gridBagConstraints21.gridwidth = 1;
	gridBagConstraints21.gridx = 2;
	gridBagConstraints21.gridy = 19;
	gridBagConstraints21.ipadx = 0;
	gridBagConstraints21.ipady = 0;
	gridBagConstraints21.weightx = 0.0D;
	gridBagConstraints21.weighty = 0;
	gridBagConstraints21.insets.bottom = 0;
	gridBagConstraints21.insets.left = 0;
	gridBagConstraints21.insets.right = 0;
	gridBagConstraints21.insets.top = 0;
	jLBlabel18.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel18, gridBagConstraints21);

	GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
	jLBlabel19 = new JLabel(" 20 ");
	jLBlabel19.setName("label19");
	jLBlabel19.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel19.setFocusCycleRoot(false);
	jLBlabel19.setFocusable(false);
	jLBlabel19.setRequestFocusEnabled(false);
	jLBlabel19.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints22.anchor = GridBagConstraints.EAST;
	gridBagConstraints22.fill = GridBagConstraints.NONE;
	gridBagConstraints22.gridheight = 1;
	gridBagConstraints22.gridwidth = 1;
	gridBagConstraints22.gridx = 2;
	gridBagConstraints22.gridy = 20;
	gridBagConstraints22.ipadx = 0;
	gridBagConstraints22.ipady = 0;
	gridBagConstraints22.weightx = 0.0D;
	gridBagConstraints22.weighty = 0;
	gridBagConstraints22.insets.bottom = 0;
	gridBagConstraints22.insets.left = 0;
	gridBagConstraints22.insets.right = 0;
	gridBagConstraints22.insets.top = 0;
	jLBlabel19.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel19, gridBagConstraints22);

	GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
	jLBlabel20 = new JLabel(" 21 ");
	jLBlabel20.setName("label20");
	jLBlabel20.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel20.setFocusCycleRoot(false);
	jLBlabel20.setFocusable(false);
	jLBlabel20.setRequestFocusEnabled(false);
	jLBlabel20.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints23.anchor = GridBagConstraints.EAST;
	gridBagConstraints23.fill = GridBagConstraints.NONE;
	gridBagConstraints23.gridheight = 1;
	gridBagConstraints23.gridwidth = 1;
	gridBagConstraints23.gridx = 2;
	gridBagConstraints23.gridy = 21;
	gridBagConstraints23.ipadx = 0;
	gridBagConstraints23.ipady = 0;
	gridBagConstraints23.weightx = 0.0D;
	gridBagConstraints23.weighty = 0;
	gridBagConstraints23.insets.bottom = 0;
	gridBagConstraints23.insets.left = 0;
	gridBagConstraints23.insets.right = 0;
	gridBagConstraints23.insets.top = 0;
	jLBlabel20.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel20, gridBagConstraints23);

	GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
	jLBlabel21 = new JLabel(" 22 ");
	jLBlabel21.setName("label21");
	jLBlabel21.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel21.setFocusCycleRoot(false);
	jLBlabel21.setFocusable(false);
	jLBlabel21.setRequestFocusEnabled(false);
	jLBlabel21.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints24.anchor = GridBagConstraints.EAST;
	gridBagConstraints24.fill = GridBagConstraints.NONE;
	gridBagConstraints24.gridheight = 1;
	gridBagConstraints24.gridwidth = 1;
	gridBagConstraints24.gridx = 2;
	gridBagConstraints24.gridy = 22;
	gridBagConstraints24.ipadx = 0;
	gridBagConstraints24.ipady = 0;
	gridBagConstraints24.weightx = 0.0D;
	gridBagConstraints24.weighty = 0;
	gridBagConstraints24.insets.bottom = 0;
	gridBagConstraints24.insets.left = 0;
	gridBagConstraints24.insets.right = 0;
	gridBagConstraints24.insets.top = 0;
	jLBlabel21.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel21, gridBagConstraints24);

	GridBagConstraints gridBagConstraints281s = new GridBagConstraints();
	// Blank, borderless label that keeps grid row 23 open between Q and the total. Its single
	// space of text gives the row the height of one line.
	jLBlabel22 = new JLabel(" ");
	jLBlabel22.setName("label22");
	jLBlabel22.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel22.setFocusCycleRoot(false);
	jLBlabel22.setFocusable(false);
	jLBlabel22.setRequestFocusEnabled(false);
	jLBlabel22.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints281s.anchor = GridBagConstraints.EAST;
	gridBagConstraints281s.fill = GridBagConstraints.NONE;
	gridBagConstraints281s.gridheight = 1;
	gridBagConstraints281s.gridwidth = 1;
	gridBagConstraints281s.gridx = 2;
	gridBagConstraints281s.gridy = 23;
	gridBagConstraints281s.ipadx = 0;
	gridBagConstraints281s.ipady = 0;
	gridBagConstraints281s.weightx = 0.0D;
	gridBagConstraints281s.weighty = 0;
	gridBagConstraints281s.insets.bottom = 0;
	gridBagConstraints281s.insets.left = 0;
	gridBagConstraints281s.insets.right = 0;
	gridBagConstraints281s.insets.top = 0;

	caja.add(jLBlabel22, gridBagConstraints281s);

	GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
	jLBlabel23 = new JLabel(" 23 ");
	jLBlabel23.setName("label23");
	jLBlabel23.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel23.setFocusCycleRoot(false);
	jLBlabel23.setFocusable(false);
	jLBlabel23.setRequestFocusEnabled(false);
	jLBlabel23.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints25.anchor = GridBagConstraints.EAST;
	gridBagConstraints25.fill = GridBagConstraints.NONE;
	gridBagConstraints25.gridheight = 1;
	gridBagConstraints25.gridwidth = 1;
	gridBagConstraints25.gridx = 2;
	gridBagConstraints25.gridy = 24;
	gridBagConstraints25.ipadx = 0;
	gridBagConstraints25.ipady = 0;
	gridBagConstraints25.weightx = 0.0D;
	gridBagConstraints25.weighty = 0;
	gridBagConstraints25.insets.bottom = 0;
	gridBagConstraints25.insets.left = 0;
	gridBagConstraints25.insets.right = 0;
	gridBagConstraints25.insets.top = 10;
	jLBlabel23.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel23, gridBagConstraints25);

	GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
	jLBlabel24 = new JLabel(" 25 ");
	jLBlabel24.setName("label24");
	jLBlabel24.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel24.setFocusCycleRoot(false);
	jLBlabel24.setFocusable(false);
	jLBlabel24.setRequestFocusEnabled(false);
	jLBlabel24.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints26.anchor = GridBagConstraints.EAST;
	gridBagConstraints26.fill = GridBagConstraints.NONE;
	gridBagConstraints26.gridheight = 1;
	gridBagConstraints26.gridwidth = 1;
	gridBagConstraints26.gridx = 2;
	gridBagConstraints26.gridy = 34;
	gridBagConstraints26.ipadx = 0;
	gridBagConstraints26.ipady = 0;
	gridBagConstraints26.weightx = 0.0D;
	gridBagConstraints26.weighty = 0;
	gridBagConstraints26.insets.bottom = 0;
	gridBagConstraints26.insets.left = 0;
	gridBagConstraints26.insets.right = 0;
	// Nineteen pixels on top match jTFBI in the same row and are 4 more than the Base imponible
	// pane's 15.
	gridBagConstraints26.insets.top = 19;
	jLBlabel24.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel24, gridBagConstraints26);

	GridBagConstraints gridBagConstraints261s = new GridBagConstraints();
	jLBlabel25 = new JLabel(" 26 ");
	jLBlabel25.setName("label25");
	jLBlabel25.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel25.setFocusCycleRoot(false);
	jLBlabel25.setFocusable(false);
	jLBlabel25.setRequestFocusEnabled(false);
	jLBlabel25.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints261s.anchor = GridBagConstraints.EAST;
	gridBagConstraints261s.fill = GridBagConstraints.NONE;
	gridBagConstraints261s.gridheight = 1;
	gridBagConstraints261s.gridwidth = 1;
	// Box 26 sits in column 1, one column left of the usual position, because its field spans
	// columns 2 and 3. Box 24 at grid row 29 uses the same arrangement.
	gridBagConstraints261s.gridx = 1;
	gridBagConstraints261s.gridy = 35;
	gridBagConstraints261s.ipadx = 0;
	gridBagConstraints261s.ipady = 0;
	gridBagConstraints261s.weightx = 0.0D;
	gridBagConstraints261s.weighty = 0;
	gridBagConstraints261s.insets.bottom = 0;
	gridBagConstraints261s.insets.left = 0;
	gridBagConstraints261s.insets.right = 0;
	gridBagConstraints261s.insets.top = 0;
	jLBlabel25.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel25, gridBagConstraints261s);

	GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
	jLBlabel26 = new JLabel(" 27 ");
	jLBlabel26.setName("label26");
	jLBlabel26.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel26.setFocusCycleRoot(false);
	jLBlabel26.setFocusable(false);
	jLBlabel26.setRequestFocusEnabled(false);
	jLBlabel26.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints27.anchor = GridBagConstraints.EAST;
	gridBagConstraints27.fill = GridBagConstraints.NONE;
	gridBagConstraints27.gridheight = 1;
	gridBagConstraints27.gridwidth = 1;
	gridBagConstraints27.gridx = 2;
	gridBagConstraints27.gridy = 36;
	gridBagConstraints27.ipadx = 0;
	gridBagConstraints27.ipady = 0;
	gridBagConstraints27.weightx = 0.0D;
	gridBagConstraints27.weighty = 0;
	gridBagConstraints27.insets.bottom = 0;
	gridBagConstraints27.insets.left = 0;
	gridBagConstraints27.insets.right = 0;
	gridBagConstraints27.insets.top = 10;
	jLBlabel26.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel26, gridBagConstraints27);

	GridBagConstraints gridBagConstraints61s = new GridBagConstraints();
	// Fields follow one pattern: empty text, a component name via setName, 12 columns, and the row
	// description repeated as tooltip and accessible texts.
	jTFBNR = new JTextField("");
	jTFBNR.setName("BNR"); //$NON-NLS-1$
	jTFBNR.setColumns(12);
	jTFBNR.setToolTipText("B. Bienes inmuebles de naturaleza r\u00FAstica");
	jTFBNR.getAccessibleContext().setAccessibleName("B. Bienes inmuebles de naturaleza r\u00FAstica");
	jTFBNR.getAccessibleContext().setAccessibleDescription("B. Bienes inmuebles de naturaleza r\u00FAstica");
	gridBagConstraints61s.anchor = GridBagConstraints.WEST;
	gridBagConstraints61s.fill = GridBagConstraints.NONE;
	gridBagConstraints61s.gridheight = 1;
	gridBagConstraints61s.gridwidth = 1;
	gridBagConstraints61s.gridx = 3;
	gridBagConstraints61s.gridy = 3;
	gridBagConstraints61s.ipadx = 0;
	gridBagConstraints61s.ipady = 0;
	gridBagConstraints61s.weightx = 0.0D;
	gridBagConstraints61s.weighty = 0;
	gridBagConstraints61s.insets.bottom = 0;
	gridBagConstraints61s.insets.left = 0;
	gridBagConstraints61s.insets.right = 0;
	gridBagConstraints61s.insets.top = 0;

	caja.add(jTFBNR, gridBagConstraints61s);

	GridBagConstraints gridBagConstraints7s = new GridBagConstraints();
	jTFBDNE = new JTextField("");
	jTFBDNE.setName("BDNE"); //$NON-NLS-1$
	jTFBDNE.setColumns(12);
	jTFBDNE.setToolTipText("C. Bienes y derechos no exentos afectos a actividades empresariales y profesionales");
	jTFBDNE.getAccessibleContext().setAccessibleName(
		"C. Bienes y derechos no exentos afectos a actividades empresariales y profesionales");
	jTFBDNE.getAccessibleContext().setAccessibleDescription(
		"C. Bienes y derechos no exentos afectos a actividades empresariales y profesionales");
	gridBagConstraints7s.anchor = GridBagConstraints.WEST;
	gridBagConstraints7s.fill = GridBagConstraints.NONE;
	gridBagConstraints7s.gridheight = 1;
	gridBagConstraints7s.gridwidth = 1;
	gridBagConstraints7s.gridx = 3;
	gridBagConstraints7s.gridy = 4;
	gridBagConstraints7s.ipadx = 0;
	gridBagConstraints7s.ipady = 0;
	gridBagConstraints7s.weightx = 0.0D;
	gridBagConstraints7s.weighty = 0;
	gridBagConstraints7s.insets.bottom = 0;
	gridBagConstraints7s.insets.left = 0;
	gridBagConstraints7s.insets.right = 0;
	gridBagConstraints7s.insets.top = 0;

	caja.add(jTFBDNE, gridBagConstraints7s);

	GridBagConstraints gridBagConstraints9s = new GridBagConstraints();
	jTFDCCA = new JTextField("");
	jTFDCCA.setName("DCCA"); //$NON-NLS-1$
	jTFDCCA.setColumns(12);
	// For rows whose pane text wraps, the tooltip and accessible strings are one-line versions
	// without the newline. The two versions are kept separately and must be edited separately.
	jTFDCCA.setToolTipText("E. Dep\u00F3sitos en cuenta corriente o de ahorro , a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta");
	jTFDCCA.getAccessibleContext().setAccessibleName(
		"E. Dep\u00F3sitos en cuenta corriente o de ahorro , a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta");
	jTFDCCA.getAccessibleContext().setAccessibleDescription(
		"E. Dep\u00F3sitos en cuenta corriente o de ahorro , a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta");
	// SOUTHWEST pairs with the SOUTHEAST anchor of box 05, so label and field sit together at the
	// bottom of the two-line row.
	gridBagConstraints9s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints9s.fill = GridBagConstraints.NONE;
	gridBagConstraints9s.gridheight = 1;
	gridBagConstraints9s.gridwidth = 1;
	gridBagConstraints9s.gridx = 3;
	gridBagConstraints9s.gridy = 5;
	gridBagConstraints9s.ipadx = 0;
	gridBagConstraints9s.ipady = 0;
	gridBagConstraints9s.weightx = 0.0D;
	gridBagConstraints9s.weighty = 0;
	gridBagConstraints9s.insets.bottom = 0;
	gridBagConstraints9s.insets.left = 0;
	gridBagConstraints9s.insets.right = 0;
	gridBagConstraints9s.insets.top = 0;

	caja.add(jTFDCCA, gridBagConstraints9s);

	GridBagConstraints gridBagConstraints171s = new GridBagConstraints();
	jTFDPOBSC = new JTextField("");
	jTFDPOBSC.setName("DPOBSC"); //$NON-NLS-1$
	jTFDPOBSC.setColumns(12);
	jTFDPOBSC
		.setToolTipText("F1. Deuda p\u00FAblica, obligaciones, bonos y dem\u00E1s valores equivalentes, negociados en mercados organizados");
	jTFDPOBSC
		.getAccessibleContext()
		.setAccessibleName(
			"F1. Deuda p\u00FAblica, obligaciones, bonos y dem\u00E1s valores equivalentes, negociados en mercados organizados");
	jTFDPOBSC
		.getAccessibleContext()
		.setAccessibleDescription(
			"F1. Deuda p\u00FAblica, obligaciones, bonos y dem\u00E1s valores equivalentes, negociados en mercados organizados");
	gridBagConstraints171s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints171s.fill = GridBagConstraints.NONE;
	gridBagConstraints171s.gridheight = 1;
	gridBagConstraints171s.gridwidth = 1;
	gridBagConstraints171s.gridx = 3;
	gridBagConstraints171s.gridy = 7;
	gridBagConstraints171s.ipadx = 0;
	gridBagConstraints171s.ipady = 0;
	gridBagConstraints171s.weightx = 0.0D;
	gridBagConstraints171s.weighty = 0;
	gridBagConstraints171s.insets.bottom = 0;
	gridBagConstraints171s.insets.left = 0;
	gridBagConstraints171s.insets.right = 0;
	gridBagConstraints171s.insets.top = 0;

	caja.add(jTFDPOBSC, gridBagConstraints171s);

	GridBagConstraints gridBagConstraints6s = new GridBagConstraints();
	jTFPOBSC = new JTextField("");
	jTFPOBSC.setName("POBSC"); //$NON-NLS-1$
	jTFPOBSC.setColumns(12);
	jTFPOBSC
		.setToolTipText("F2. Obligaciones, bonos, certificados de dep\u00F3sito, pagar\u00E9s y dem\u00E1s valores equivalentes, no negociados en mercados organizados");
	jTFPOBSC
		.getAccessibleContext()
		.setAccessibleName(
			"F2. Obligaciones, bonos, certificados de dep\u00F3sito, pagar\u00E9s y dem\u00E1s valores equivalentes, no negociados en mercados organizados");
	jTFPOBSC
		.getAccessibleContext()
		.setAccessibleDescription(
			"F2. Obligaciones, bonos, certificados de dep\u00F3sito, pagar\u00E9s y dem\u00E1s valores equivalentes, no negociados en mercados organizados");
	gridBagConstraints6s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints6s.fill = GridBagConstraints.NONE;
	gridBagConstraints6s.gridheight = 1;
	gridBagConstraints6s.gridwidth = 1;
	gridBagConstraints6s.gridx = 3;
	gridBagConstraints6s.gridy = 8;
	gridBagConstraints6s.ipadx = 0;
	gridBagConstraints6s.ipady = 0;
	gridBagConstraints6s.weightx = 0.0D;
	gridBagConstraints6s.weighty = 0;
	gridBagConstraints6s.insets.bottom = 0;
	gridBagConstraints6s.insets.left = 0;
	gridBagConstraints6s.insets.right = 0;
	gridBagConstraints6s.insets.top = 0;

	caja.add(jTFPOBSC, gridBagConstraints6s);

	GridBagConstraints gridBagConstraints8s = new GridBagConstraints();
	jTFVSFICC = new JTextField("");
	jTFVSFICC.setName("VSFICC"); //$NON-NLS-1$
	jTFVSFICC.setColumns(12);
	jTFVSFICC
		.setToolTipText("G1. Acciones y participaciones en el capital social o en fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), negociadas en mercados organizados");
	jTFVSFICC
		.getAccessibleContext()
		.setAccessibleName(
			"G1. Acciones y participaciones en el capital social o en fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), negociadas en mercados organizados");
	jTFVSFICC
		.getAccessibleContext()
		.setAccessibleDescription(
			"G1. Acciones y participaciones en el capital social o en fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), negociadas en mercados organizados");
	gridBagConstraints8s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints8s.fill = GridBagConstraints.NONE;
	gridBagConstraints8s.gridheight = 1;
	gridBagConstraints8s.gridwidth = 1;
	gridBagConstraints8s.gridx = 3;
	gridBagConstraints8s.gridy = 10;
	gridBagConstraints8s.ipadx = 0;
	gridBagConstraints8s.ipady = 0;
	gridBagConstraints8s.weightx = 0.0D;
	gridBagConstraints8s.weighty = 0;
	gridBagConstraints8s.insets.bottom = 0;
	gridBagConstraints8s.insets.left = 0;
	gridBagConstraints8s.insets.right = 0;
	gridBagConstraints8s.insets.top = 0;

	caja.add(jTFVSFICC, gridBagConstraints8s);

	GridBagConstraints gridBagConstraints201 = new GridBagConstraints();
	jTFVOECC = new JTextField("");
	jTFVOECC.setName("VOECC"); //$NON-NLS-1$
	jTFVOECC.setColumns(12);
	jTFVOECC
		.setToolTipText("G2. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras entidades jur\u00EDdicas, negociadas en mercados organizados");
	jTFVOECC
		.getAccessibleContext()
		.setAccessibleName(
			"G2. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras entidades jur\u00EDdicas, negociadas en mercados organizados");
	jTFVOECC
		.getAccessibleContext()
		.setAccessibleDescription(
			"G2. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras entidades jur\u00EDdicas, negociadas en mercados organizados");
	gridBagConstraints201.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints201.fill = GridBagConstraints.NONE;
	gridBagConstraints201.gridheight = 1;
	gridBagConstraints201.gridwidth = 1;
	gridBagConstraints201.gridx = 3;
	gridBagConstraints201.gridy = 11;
	gridBagConstraints201.ipadx = 0;
	gridBagConstraints201.ipady = 0;
	gridBagConstraints201.weightx = 0.0D;
	gridBagConstraints201.weighty = 0;
	gridBagConstraints201.insets.bottom = 0;
	gridBagConstraints201.insets.left = 0;
	gridBagConstraints201.insets.right = 0;
	gridBagConstraints201.insets.top = 0;

	caja.add(jTFVOECC, gridBagConstraints201);

	GridBagConstraints gridBagConstraints251s = new GridBagConstraints();
	jTFVSFISC = new JTextField("");
	jTFVSFISC.setName("VSFISC"); //$NON-NLS-1$
	jTFVSFISC.setColumns(12);
	jTFVSFISC
		.setToolTipText("G3. Acciones y participaciones en el capital social o en el fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), no negociadas en mercados organizados");
	jTFVSFISC
		.getAccessibleContext()
		.setAccessibleName(
			"G3. Acciones y participaciones en el capital social o en el fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), no negociadas en mercados organizados");
	jTFVSFISC
		.getAccessibleContext()
		.setAccessibleDescription(
			"G3. Acciones y participaciones en el capital social o en el fondo patrimonial de Instituciones de Inversi\u00F3n Colectiva (Sociedades y Fondos de inversi\u00F3n), no negociadas en mercados organizados");
	gridBagConstraints251s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints251s.fill = GridBagConstraints.NONE;
	gridBagConstraints251s.gridheight = 1;
	gridBagConstraints251s.gridwidth = 1;
	gridBagConstraints251s.gridx = 3;
	gridBagConstraints251s.gridy = 12;
	gridBagConstraints251s.ipadx = 0;
	gridBagConstraints251s.ipady = 0;
	gridBagConstraints251s.weightx = 0.0D;
	gridBagConstraints251s.weighty = 0;
	gridBagConstraints251s.insets.bottom = 0;
	gridBagConstraints251s.insets.left = 0;
	gridBagConstraints251s.insets.right = 0;
	gridBagConstraints251s.insets.top = 0;

	caja.add(jTFVSFISC, gridBagConstraints251s);

	GridBagConstraints gridBagConstraints291s = new GridBagConstraints();
	jTFAPE = new JTextField("");
	jTFAPE.setName("APE"); //$NON-NLS-1$
	jTFAPE.setColumns(12);
	// G4 has the longest description: three lines in its pane, joined into one string here.
	jTFAPE.setToolTipText("G4. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras "
		+ "entidades jur\u00EDdicas, no negociadas en mercados organizados, incluidas las participaciones en el capital social de Cooperativas");
	jTFAPE.getAccessibleContext().setAccessibleName(
		"G4. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras "
			+ "entidades jur\u00EDdicas, no negociadas en mercados organizados, incluidas las participaciones en el capital social de Cooperativas");
	jTFAPE.getAccessibleContext().setAccessibleDescription(
		"G4. Acciones y participaciones en el capital social o en los fondos propios de cualesquiera otras "
			+ "entidades jur\u00EDdicas, no negociadas en mercados organizados, incluidas las participaciones en el capital social de Cooperativas");
	gridBagConstraints291s.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints291s.fill = GridBagConstraints.NONE;
	gridBagConstraints291s.gridheight = 1;
	gridBagConstraints291s.gridwidth = 1;
	gridBagConstraints291s.gridx = 3;
	gridBagConstraints291s.gridy = 13;
	gridBagConstraints291s.ipadx = 0;
	gridBagConstraints291s.ipady = 0;
	gridBagConstraints291s.weightx = 0.0D;
	gridBagConstraints291s.weighty = 0;
	gridBagConstraints291s.insets.bottom = 0;
	gridBagConstraints291s.insets.left = 0;
	gridBagConstraints291s.insets.right = 0;
	gridBagConstraints291s.insets.top = 0;

	caja.add(jTFAPE, gridBagConstraints291s);

	GridBagConstraints gridBagConstraints311s = new GridBagConstraints();
	jTFSV = new JTextField("");
	jTFSV.setName("SV"); //$NON-NLS-1$
	jTFSV.setColumns(12);
	jTFSV.setToolTipText("I. Seguros de vida");
	jTFSV.getAccessibleContext().setAccessibleName("I. Seguros de vida");
	jTFSV.getAccessibleContext().setAccessibleDescription("I. Seguros de vida");
	gridBagConstraints311s.anchor = GridBagConstraints.WEST;
	gridBagConstraints311s.fill = GridBagConstraints.NONE;
	gridBagConstraints311s.gridheight = 1;
	gridBagConstraints311s.gridwidth = 1;
	gridBagConstraints311s.gridx = 3;
	gridBagConstraints311s.gridy = 14;
	gridBagConstraints311s.ipadx = 0;
	gridBagConstraints311s.ipady = 0;
	gridBagConstraints311s.weightx = 0.0D;
	gridBagConstraints311s.weighty = 0;
	gridBagConstraints311s.insets.bottom = 0;
	gridBagConstraints311s.insets.left = 0;
	gridBagConstraints311s.insets.right = 0;
	gridBagConstraints311s.insets.top = 10;

	caja.add(jTFSV, gridBagConstraints311s);

	GridBagConstraints gridBagConstraints331s = new GridBagConstraints();
	jTFRTV = new JTextField("");
	jTFRTV.setName("RTV"); //$NON-NLS-1$
	jTFRTV.setColumns(12);
	jTFRTV.setToolTipText("J. Rentas temporales y vitalicias");
	jTFRTV.getAccessibleContext().setAccessibleName("J. Rentas temporales y vitalicias");
	jTFRTV.getAccessibleContext().setAccessibleDescription("J. Rentas temporales y vitalicias");
	gridBagConstraints331s.anchor = GridBagConstraints.WEST;
	gridBagConstraints331s.fill = GridBagConstraints.NONE;
	gridBagConstraints331s.gridheight = 1;
	gridBagConstraints331s.gridwidth = 1;
	gridBagConstraints331s.gridx = 3;
	gridBagConstraints331s.gridy = 15;
	gridBagConstraints331s.ipadx = 0;
	gridBagConstraints331s.ipady = 0;
	gridBagConstraints331s.weightx = 0.0D;
	gridBagConstraints331s.weighty = 0;
	gridBagConstraints331s.insets.bottom = 0;
	gridBagConstraints331s.insets.left = 0;
	gridBagConstraints331s.insets.right = 0;
	gridBagConstraints331s.insets.top = 0;

	caja.add(jTFRTV, gridBagConstraints331s);

	GridBagConstraints gridBagConstraints351s = new GridBagConstraints();
	jTFJPV = new JTextField("");
	jTFJPV.setName("JPV"); //$NON-NLS-1$
	jTFJPV.setColumns(12);
	jTFJPV.setToolTipText("K. Veh\u00EDculos, joyas, pieles de car\u00E1cter suntuario, embarcaciones y aeronaves");
	jTFJPV.getAccessibleContext().setAccessibleName(
		"K. Veh\u00EDculos, joyas, pieles de car\u00E1cter suntuario, embarcaciones y aeronaves");
	jTFJPV.getAccessibleContext().setAccessibleDescription(
		"K. Veh\u00EDculos, joyas, pieles de car\u00E1cter suntuario, embarcaciones y aeronaves");
	gridBagConstraints351s.anchor = GridBagConstraints.WEST;
	gridBagConstraints351s.fill = GridBagConstraints.NONE;
	gridBagConstraints351s.gridheight = 1;
	gridBagConstraints351s.gridwidth = 1;
	gridBagConstraints351s.gridx = 3;
	gridBagConstraints351s.gridy = 16;
	gridBagConstraints351s.ipadx = 0;
	gridBagConstraints351s.ipady = 0;
	gridBagConstraints351s.weightx = 0.0D;
	gridBagConstraints351s.weighty = 0;
	gridBagConstraints351s.insets.bottom = 0;
	gridBagConstraints351s.insets.left = 0;
	gridBagConstraints351s.insets.right = 0;
	gridBagConstraints351s.insets.top = 2;

	caja.add(jTFJPV, gridBagConstraints351s);

	GridBagConstraints gridBagConstraints371s = new GridBagConstraints();
	jTFOAA = new JTextField("");
	jTFOAA.setName("OAA"); //$NON-NLS-1$
	jTFOAA.setColumns(12);
	jTFOAA.setToolTipText("L. Objetos de arte y antig\u00FCedades");
	jTFOAA.getAccessibleContext().setAccessibleName("L. Objetos de arte y antig\u00FCedades");
	jTFOAA.getAccessibleContext().setAccessibleDescription("L. Objetos de arte y antig\u00FCedades");
	gridBagConstraints371s.anchor = GridBagConstraints.WEST;
	gridBagConstraints371s.fill = GridBagConstraints.NONE;
	gridBagConstraints371s.gridheight = 1;
	gridBagConstraints371s.gridwidth = 1;
	gridBagConstraints371s.gridx = 3;
	gridBagConstraints371s.gridy = 17;
	gridBagConstraints371s.ipadx = 0;
	gridBagConstraints371s.ipady = 0;
	gridBagConstraints371s.weightx = 0.0D;
	gridBagConstraints371s.weighty = 0;
	gridBagConstraints371s.insets.bottom = 0;
	gridBagConstraints371s.insets.left = 0;
	gridBagConstraints371s.insets.right = 0;
	gridBagConstraints371s.insets.top = 0;

	caja.add(jTFOAA, gridBagConstraints371s);

	GridBagConstraints gridBagConstraints341s = new GridBagConstraints();
	jTFDRUD = new JTextField("");
	jTFDRUD.setName("DRUD"); //$NON-NLS-1$
	jTFDRUD.setColumns(12);
	jTFDRUD.setToolTipText("M. Derechos reales de uso y disfrute "
		+ "(excluidos los que, en su caso, recaigan sobre la vivienda habitual del sujeto pasivo)");
	jTFDRUD.getAccessibleContext().setAccessibleName(
		"M. Derechos reales de uso y disfrute (excluidos los que, en su caso, recaigan sobre la vivienda habitual del sujeto pasivo)");
	jTFDRUD.getAccessibleContext().setAccessibleDescription(
		"M. Derechos reales de uso y disfrute (excluidos los que, en su caso, recaigan sobre la vivienda habitual del sujeto pasivo)");
	gridBagConstraints341s.anchor = GridBagConstraints.WEST;
	gridBagConstraints341s.fill = GridBagConstraints.NONE;
	gridBagConstraints341s.gridheight = 1;
	gridBagConstraints341s.gridwidth = 1;
	gridBagConstraints341s.gridx = 3;
	gridBagConstraints341s.gridy = 18;
	gridBagConstraints341s.ipadx = 0;
	gridBagConstraints341s.ipady = 0;
	gridBagConstraints341s.weightx = 0.0D;
	gridBagConstraints341s.weighty = 0;
	gridBagConstraints341s.insets.bottom = 0;
	gridBagConstraints341s.insets.left = 0;
	gridBagConstraints341s.insets.right = 0;
	gridBagConstraints341s.insets.top = 0;

	caja.add(jTFDRUD, gridBagConstraints341s);

	GridBagConstraints gridBagConstraints361s = new GridBagConstraints();
	jTFCA = new JTextField("");
	jTFCA.setName("CA"); //$NON-NLS-1$
	jTFCA.setColumns(12);
	jTFCA.setToolTipText("N. Concesiones administrativas");
	jTFCA.getAccessibleContext().setAccessibleName("N. Concesiones administrativas");
	jTFCA.getAccessibleContext().setAccessibleDescription("N. Concesiones administrativas");
	gridBagConstraints361s.anchor = GridBagConstraints.WEST;
	gridBagConstraints361s.fill = GridBagConstraints.NONE;
	gridBagConstraints361s.gridheight = 1;
	gridBagConstraints361s.gridwidth = 1;
	gridBagConstraints361s.gridx = 3;
	gridBagConstraints361s.gridy = 19;
	gridBagConstraints361s.ipadx = 0;
	gridBagConstraints361s.ipady = 0;
	gridBagConstraints361s.weightx = 0.0D;
	gridBagConstraints361s.weighty = 0;
	gridBagConstraints361s.insets.bottom = 0;
	gridBagConstraints361s.insets.left = 0;
	gridBagConstraints361s.insets.right = 0;
	gridBagConstraints361s.insets.top = 0;

	caja.add(jTFCA, gridBagConstraints361s);

	GridBagConstraints gridBagConstraints381s = new GridBagConstraints();
	jTFDPII = new JTextField("");
	jTFDPII.setName("DPII"); //$NON-NLS-1$
	jTFDPII.setColumns(12);
	jTFDPII.setToolTipText("O. Derechos derivados de la propiedad intelectual o industrial");
	jTFDPII.getAccessibleContext().setAccessibleName(
		"O. Derechos derivados de la propiedad intelectual o industrial");
	jTFDPII.getAccessibleContext().setAccessibleDescription(
		"O. Derechos derivados de la propiedad intelectual o industrial");
	gridBagConstraints381s.anchor = GridBagConstraints.WEST;
	gridBagConstraints381s.fill = GridBagConstraints.NONE;
	gridBagConstraints381s.gridheight = 1;
	gridBagConstraints381s.gridwidth = 1;
	gridBagConstraints381s.gridx = 3;
	gridBagConstraints381s.gridy = 20;
	gridBagConstraints381s.ipadx = 0;
	gridBagConstraints381s.ipady = 0;
	gridBagConstraints381s.weightx = 0.0D;
	gridBagConstraints381s.weighty = 0;
	gridBagConstraints381s.insets.bottom = 0;
	gridBagConstraints381s.insets.left = 0;
	gridBagConstraints381s.insets.right = 0;
	gridBagConstraints381s.insets.top = 0;

	caja.add(jTFDPII, gridBagConstraints381s);

	GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
	jTFOC = new JTextField("");
	jTFOC.setName("OC"); //$NON-NLS-1$
	jTFOC.setColumns(12);
	jTFOC.setToolTipText("P. Opciones contractuales");
	jTFOC.getAccessibleContext().setAccessibleName("P. Opciones contractuales");
	jTFOC.getAccessibleContext().setAccessibleDescription("P. Opciones contractuales");
	gridBagConstraints401.anchor = GridBagConstraints.WEST;
	gridBagConstraints401.fill = GridBagConstraints.NONE;
	gridBagConstraints401.gridheight = 1;
	gridBagConstraints401.gridwidth = 1;
	gridBagConstraints401.gridx = 3;
	gridBagConstraints401.gridy = 21;
	gridBagConstraints401.ipadx = 0;
	gridBagConstraints401.ipady = 0;
	gridBagConstraints401.weightx = 0.0D;
	gridBagConstraints401.weighty = 0;
	gridBagConstraints401.insets.bottom = 0;
	gridBagConstraints401.insets.left = 0;
	gridBagConstraints401.insets.right = 0;
	gridBagConstraints401.insets.top = 0;

	caja.add(jTFOC, gridBagConstraints401);

	GridBagConstraints gridBagConstraints421s = new GridBagConstraints();
	jTFDBD = new JTextField("");
	jTFDBD.setName("DBD"); //$NON-NLS-1$
	jTFDBD.setColumns(12);
	jTFDBD.setToolTipText("Q. Dem\u00E1s bienes y derechos de contenido econ\u00F3mico");
	jTFDBD.getAccessibleContext().setAccessibleName("Q. Dem\u00E1s bienes y derechos de contenido econ\u00F3mico");
	jTFDBD.getAccessibleContext().setAccessibleDescription("Q. Dem\u00E1s bienes y derechos de contenido econ\u00F3mico");
	gridBagConstraints421s.anchor = GridBagConstraints.WEST;
	gridBagConstraints421s.fill = GridBagConstraints.NONE;
	gridBagConstraints421s.gridheight = 1;
	gridBagConstraints421s.gridwidth = 1;
	gridBagConstraints421s.gridx = 3;
	gridBagConstraints421s.gridy = 22;
	gridBagConstraints421s.ipadx = 0;
	gridBagConstraints421s.ipady = 0;
	gridBagConstraints421s.weightx = 0.0D;
	gridBagConstraints421s.weighty = 0;
	gridBagConstraints421s.insets.bottom = 0;
	gridBagConstraints421s.insets.left = 0;
	gridBagConstraints421s.insets.right = 0;
	gridBagConstraints421s.insets.top = 0;

	caja.add(jTFDBD, gridBagConstraints421s);

	GridBagConstraints gridBagConstraints441 = new GridBagConstraints();
	// Field for box 23, the total. It shares the 10-pixel top inset of its pane and of box 23.
	jTFTBD = new JTextField("");
	jTFTBD.setName("TBD"); //$NON-NLS-1$
	jTFTBD.setColumns(12);
	jTFTBD.setToolTipText("Total bienes y derechos no exentos");
	jTFTBD.getAccessibleContext().setAccessibleName("Total bienes y derechos no exentos");
	jTFTBD.getAccessibleContext().setAccessibleDescription("Total bienes y derechos no exentos");
	gridBagConstraints441.anchor = GridBagConstraints.WEST;
	gridBagConstraints441.fill = GridBagConstraints.NONE;
	gridBagConstraints441.gridheight = 1;
	gridBagConstraints441.gridwidth = 1;
	gridBagConstraints441.gridx = 3;
	gridBagConstraints441.gridy = 24;
	gridBagConstraints441.ipadx = 0;
	gridBagConstraints441.ipady = 0;
	gridBagConstraints441.weightx = 0.0D;
	gridBagConstraints441.weighty = 0;
	gridBagConstraints441.insets.bottom = 0;
	gridBagConstraints441.insets.left = 0;
	gridBagConstraints441.insets.right = 0;
	gridBagConstraints441.insets.top = 10;
	caja.add(jTFTBD, gridBagConstraints441);

	GridBagConstraints gridBagConstraints5141 = new GridBagConstraints();
	jTFBI = new JTextField("");
	jTFBI.setName("BI"); //$NON-NLS-1$
	jTFBI.setColumns(12);
	// The tooltip and accessible texts add the formula ( [23] - [24] ) to the heading, matching
	// the two parts of jTPlabel3.
	jTFBI.setToolTipText("Base imponible ( [23] - [24] )");
	jTFBI.getAccessibleContext().setAccessibleName("Base imponible ( [23] - [24] )");
	jTFBI.getAccessibleContext().setAccessibleDescription("Base imponible ( [23] - [24] )");
	gridBagConstraints5141.anchor = GridBagConstraints.WEST;
	gridBagConstraints5141.fill = GridBagConstraints.NONE;
	gridBagConstraints5141.gridheight = 1;
	gridBagConstraints5141.gridwidth = 1;
	gridBagConstraints5141.gridx = 3;
	gridBagConstraints5141.gridy = 34;
	gridBagConstraints5141.ipadx = 0;
	gridBagConstraints5141.ipady = 0;
	gridBagConstraints5141.weightx = 0.0D;
	gridBagConstraints5141.weighty = 0;
	gridBagConstraints5141.insets.bottom = 0;
	gridBagConstraints5141.insets.left = 0;
	gridBagConstraints5141.insets.right = 0;
	gridBagConstraints5141.insets.top = 19;
	caja.add(jTFBI, gridBagConstraints5141);

	GridBagConstraints gridBagConstraints5151 = new GridBagConstraints();
	jTFROP = new JTextField("");
	jTFROP.setName("ROP"); //$NON-NLS-1$
	jTFROP.setColumns(12);
	jTFROP.setToolTipText("Reducci\u00F3n en concepto de m\u00EDnimo exento (ver Ayuda)");
	jTFROP.getAccessibleContext().setAccessibleName("Reducci\u00F3n en concepto de m\u00EDnimo exento(ver Ayuda)");
	jTFROP.getAccessibleContext().setAccessibleDescription("Reducci\u00F3n en concepto de m\u00EDnimo exento (ver Ayuda)");
	gridBagConstraints5151.anchor = GridBagConstraints.WEST;
	gridBagConstraints5151.fill = GridBagConstraints.NONE;
	gridBagConstraints5151.gridheight = 1;
	// Spans columns 2 and 3 starting at column 2. With a WEST anchor and fill NONE, the field
	// starts at the left of column 2, one column left of the fields in grid rows 34 and 36.
	gridBagConstraints5151.gridwidth = 2;
	gridBagConstraints5151.gridx = 2;
	gridBagConstraints5151.gridy = 35;
	gridBagConstraints5151.ipadx = 0;
	gridBagConstraints5151.ipady = 0;
	gridBagConstraints5151.weightx = 0.0D;
	gridBagConstraints5151.weighty = 0;
	gridBagConstraints5151.insets.bottom = 0;
	gridBagConstraints5151.insets.left = 0;
	gridBagConstraints5151.insets.right = 0;
	gridBagConstraints5151.insets.top = 0;
	caja.add(jTFROP, gridBagConstraints5151);

	GridBagConstraints gridBagConstraints5161 = new GridBagConstraints();
	jTFBL = new JTextField("");
	jTFBL.setName("BL"); //$NON-NLS-1$
	jTFBL.setColumns(12);
	// The tooltip and accessible texts carry the formula ( [25] - [26] ), matching the two parts
	// of jTPtextpane29.
	jTFBL.setToolTipText("Base liquidable ( [25] - [26] )");
	jTFBL.getAccessibleContext().setAccessibleName("Base liquidable ( [25] - [26] )");
	jTFBL.getAccessibleContext().setAccessibleDescription("Base liquidable ( [25] - [26] )");
	gridBagConstraints5161.anchor = GridBagConstraints.WEST;
	gridBagConstraints5161.fill = GridBagConstraints.NONE;
	gridBagConstraints5161.gridheight = 1;
	gridBagConstraints5161.gridwidth = 1;
	gridBagConstraints5161.gridx = 3;
	gridBagConstraints5161.gridy = 36;
	gridBagConstraints5161.ipadx = 0;
	gridBagConstraints5161.ipady = 0;
	gridBagConstraints5161.weightx = 0.0D;
	gridBagConstraints5161.weighty = 0;
	gridBagConstraints5161.insets.bottom = 0;
	gridBagConstraints5161.insets.left = 0;
	gridBagConstraints5161.insets.right = 0;
	gridBagConstraints5161.insets.top = 10;
	caja.add(jTFBL, gridBagConstraints5161);

	GridBagConstraints gridBagConstraints191n = new GridBagConstraints();
	// Description for the deductible-debts total, the only description row in the debts block.
	jTPtextpane31 = new JTextPaneRaya();
	jTPtextpane31.setFormato(3, false, true, false, false);
	jTPtextpane31.setName("textpane31"); //$NON-NLS-1$
	jTPtextpane31.setText("Total deudas deducibles ");
	jTPtextpane31.setEditable(false);
	jTPtextpane31.setFocusCycleRoot(false);
	jTPtextpane31.setFocusable(false);
	jTPtextpane31.setRequestFocusEnabled(false);
	jTPtextpane31.setOpaque(false);
	jTPtextpane31.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints191n.anchor = GridBagConstraints.WEST;
	gridBagConstraints191n.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints191n.gridheight = 1;
	gridBagConstraints191n.gridwidth = 1;
	gridBagConstraints191n.gridx = 0;
	gridBagConstraints191n.gridy = 29;
	gridBagConstraints191n.ipadx = 0;
	gridBagConstraints191n.ipady = 0;
	// weightx 0.5 is the only non-zero horizontal weight inside caja, so column 0 receives all of
	// caja's extra width while the number and field columns stay at their preferred sizes. With
	// zero weight in every column, GridBagLayout would centre the grid inside caja instead.
	gridBagConstraints191n.weightx = 0.5D;
	gridBagConstraints191n.weighty = 0;
	gridBagConstraints191n.insets.bottom = 0;
	gridBagConstraints191n.insets.left = 0;
	gridBagConstraints191n.insets.right = 0;
	gridBagConstraints191n.insets.top = 12;
	caja.add(jTPtextpane31, gridBagConstraints191n);

	GridBagConstraints gridBagConstraints61nn = new GridBagConstraints();
	jLBlabel27 = new JLabel(" 24 ");
	jLBlabel27.setName("label27");
	jLBlabel27.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel27.setFocusCycleRoot(false);
	jLBlabel27.setFocusable(false);
	jLBlabel27.setRequestFocusEnabled(false);
	jLBlabel27.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints61nn.anchor = GridBagConstraints.EAST;
	gridBagConstraints61nn.fill = GridBagConstraints.NONE;
	gridBagConstraints61nn.gridheight = 1;
	gridBagConstraints61nn.gridwidth = 1;
	// Box 24 goes in column 1, like box 26 at grid row 35, so the field can start at column 2.
	gridBagConstraints61nn.gridx = 1;
	gridBagConstraints61nn.gridy = 29;
	gridBagConstraints61nn.ipadx = 0;
	gridBagConstraints61nn.ipady = 0;
	gridBagConstraints61nn.weightx = 0.0D;
	gridBagConstraints61nn.weighty = 0;
	gridBagConstraints61nn.insets.bottom = 0;
	gridBagConstraints61nn.insets.left = 0;
	gridBagConstraints61nn.insets.right = 0;
	// The pane, box 24 and jTFDEUDAS all take a 12-pixel top inset, so the three stay level in
	// grid row 29.
	gridBagConstraints61nn.insets.top = 12;
	jLBlabel27.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel27, gridBagConstraints61nn);

	GridBagConstraints gridBagConstraints5141n = new GridBagConstraints();
	jTFDEUDAS = new JTextField("");
	jTFDEUDAS.setName("DEUDAS"); //$NON-NLS-1$
	jTFDEUDAS.setColumns(12);
	jTFDEUDAS.setToolTipText("Total deudas deducibles");
	jTFDEUDAS.getAccessibleContext().setAccessibleName("Total deudas deducibles");
	jTFDEUDAS.getAccessibleContext().setAccessibleDescription("Total deudas deducibles");
	gridBagConstraints5141n.anchor = GridBagConstraints.WEST;
	gridBagConstraints5141n.fill = GridBagConstraints.NONE;
	gridBagConstraints5141n.gridheight = 1;
	gridBagConstraints5141n.gridwidth = 2;
	// Spans columns 2 and 3 from column 2, like jTFROP.
	gridBagConstraints5141n.gridx = 2;
	gridBagConstraints5141n.gridy = 29;
	gridBagConstraints5141n.ipadx = 0;
	gridBagConstraints5141n.ipady = 0;
	gridBagConstraints5141n.weightx = 0.0D;
	gridBagConstraints5141n.weighty = 0;
	gridBagConstraints5141n.insets.bottom = 0;
	gridBagConstraints5141n.insets.left = 0;
	gridBagConstraints5141n.insets.right = 0;
	gridBagConstraints5141n.insets.top = 12;
	caja.add(jTFDEUDAS, gridBagConstraints5141n);

	GridBagConstraints gridBagConstraints391N = new GridBagConstraints();
	jLBlabel28 = new JLabel("Base imponible y base liquidable");
	jLBlabel28.setName("label28");
	jLBlabel28.setHorizontalAlignment(JLabel.CENTER);
	jLBlabel28.setFocusCycleRoot(false);
	jLBlabel28.setFocusable(false);
	jLBlabel28.setRequestFocusEnabled(false);
	jLBlabel28.setVerifyInputWhenFocusTarget(false);
	gridBagConstraints391N.anchor = GridBagConstraints.WEST;
	gridBagConstraints391N.fill = GridBagConstraints.NONE;
	gridBagConstraints391N.gridheight = 1;
	gridBagConstraints391N.gridwidth = 2;
	gridBagConstraints391N.gridx = 0;
	gridBagConstraints391N.gridy = 32;
	gridBagConstraints391N.ipadx = 0;
	gridBagConstraints391N.ipady = 0;
	gridBagConstraints391N.weightx = 0.0D;
	gridBagConstraints391N.weighty = 0;
	gridBagConstraints391N.insets.bottom = 0;
	gridBagConstraints391N.insets.left = 0;
	gridBagConstraints391N.insets.right = 0;
	// Twenty pixels above this header separate the debts row from the base imponible and base
	// liquidable block.
	gridBagConstraints391N.insets.top = 20;
	jLBlabel28.setBorder(new LineBorder(Color.black));
	caja.add(jLBlabel28, gridBagConstraints391N);
    }

    /**
     * Loads through mlComponentes and returns that result unchanged. tieneContenido is then called
     * on the list, but its boolean is not kept, so any effect comes only from what the list does
     * during that call.
     */
    @Override
    public boolean cargar() {
	int i = 1;
	boolean cargar = mlComponentes.cargar();
	// Runs after the load, so the list is queried in its freshly loaded state.
	tieneContenido();
	return cargar;
    }

    @Override
    public void setInitialFocus() {
    }

    @Override
    public void restaurarValoresIniciales() {
    }

    /**
     * Returns whatever mlComponentes.raiz() gives; the panel stores no root value of its own.
     */
    public String raiz() {
	return mlComponentes.raiz();
    }

    /**
     * The error state comes from mlComponentes; the panel keeps no error flag of its own.
     */
    @Override
    public boolean getError() {
	return mlComponentes.getError();
    }

    /**
     * Forwards to mlComponentes; cargar also calls this after each load.
     */
    @Override
    public boolean tieneContenido() {
	return mlComponentes.tieneContenido();
    }

    @Override
    public void liberaRecursos() {
    }

}
