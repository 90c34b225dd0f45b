/*
 * Builds and runs the "Límite de la cuota íntegra" dialog, which collects the income-tax (IRPF)
 * figures needed to cap the integral tax quota of the wealth-tax return. It covers both individual
 * and joint filing: a pair of radio buttons picks the filing type, then come the declarant's
 * fields and a separate block for the spouse. The constructor builds the widgets in initComponents
 * and groups the two radios in initRestoComponentes, in that order. It then sets the title, calls
 * constructor() and attaches help topics. The dialog contract is answered by delegating to the
 * AEATListaConMotor held in mlComponentes. Accepting runs ValidacionesComun.validarLimCoutInt
 * against the application's rules engine, and only on success runs
 * CalculosPatrimonio.calculaLiquidacion; cancelling calls restaurarValoresIniciales.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.Utilidades.FreezerMotor;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATGrupoDeBotones;
import es.selbezo.papa.componentes.AEATLVIrpf;
import es.selbezo.papa.componentes.AEATLanzaVentana;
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

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.w3c.dom.Document;

/**
 * Cuadro de dialogo limite de la cuota integra, donde se pide segun el tipo de
 * tributacion si es conjunta o individual, los datos necesarios para el
 * calculo.
 */
public class JDlgLimCuotint extends JDialogo implements AEATcontenedores, Lanzable {

	/**
	 * Fixed serial version for the Serializable contract that every Swing component inherits; it
	 * has to change only if the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;
/**
	 * Motor de reglas de la aplicación.
	 */
	private IMotor miMotor;
	/**
	 * Congelador del motor de reglas.
	 */
	private FreezerMotor congelador;
	private Document docAuxiliar = null;
	/**
	 * Contenedor de componentes del dialogo.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  /**
   * The JTextPaneRaya fields below are read-only captions. Each is made non-editable and
   * non-focusable in initComponents, so keyboard focus moves only between the radio buttons and
   * the entry fields.
   */
  private JTextPaneRaya jTPtextpane0;
  /**
   * This radio button and jRBCONJUNTA are added to buttonGroup1 in initRestoComponentes, so
   * choosing one clears the other.
   */
  private JRadioButton jRBINDIVIDUAL;
  private JRadioButton jRBCONJUNTA;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  /**
   * Declarant's net value of unproductive assets, shown in column 3 of row 4.
   */
  private JTextField jTFV01EPI;
  private JTextPaneRaya jTPtextpane3;
  private JTextField jTFV01BIG;
  private JTextPaneRaya jTPtextpane4;
  private JTextField jTFV01BIAH;
  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;
  /**
   * Two-column box at column 2 of row 8, sitting between the rows of the declarant's two tax bases
   * and the general-base quota. It is meant for an X when both bases (jTFV01BIG and jTFV01BIAH)
   * are zero.
   */
  private JTextField jTFV01CERO;
  /**
   * Declarant's integral quota on the general base, at row 9.
   */
  private JTextField jTFV01CIG;
  private JTextPaneRaya jTPtextpane7;
  private JTextPaneRaya jTPtextpane8;
  /**
   * Declared as AEATLanzaVentana, but initComponents stores an AEATLVIrpf built with the argument
   * true. Code that reassigns this field must supply an object that still accepts setColumns and
   * putClientProperty, as the constructor and initComponents call both.
   */
  private AEATLanzaVentana lvBAHGS1;
  private JTextPaneRaya jTPtextpane9;
  private JTextField jTFV01CG1;
  private JTextPaneRaya jTPtextpane10;
  private JTextField jTFV01DIV;
  private JTextPaneRaya jTPtextpane11;
  private JTextPaneRaya jTPtextpane12;
  /**
   * Spouse's taxable base, shown beside its caption in column 1 of row 20, not in column 3 like
   * the declarant's fields.
   */
  private JTextField jTFV01TC;
  private JTextPaneRaya jTPtextpane13;
  /**
   * Spouse's net value of unproductive assets, at column 3 of row 21 and anchored EAST, unlike the
   * other entry fields, which are anchored WEST.
   */
  private JTextField jTFV01EPIC;
  private JTextPaneRaya jTPtextpane14;
  /**
   * Spouse's integral quota, at column 1 of row 22.
   */
  private JTextField jTFV01CIC;
  private JTextPaneRaya jTPtextpane15;
  /**
   * Declarant's integral quota on the savings base. It is created last in initComponents but
   * placed at row 10, between jTFV01CIG and lvBAHGS1.
   */
  private JTextField jTFV01CIAH;
  /**
   * Declared as a plain ButtonGroup, but it holds an AEATGrupoDeBotones built over the rules
   * engine returned by Aplicacion.getMotorReglas().
   */
  private ButtonGroup buttonGroup1;

	/**
	 * Constructor del cuadro de dialogo.
	 */
	public JDlgLimCuotint() {
    // Must run first: it creates every widget field, and all later steps in this constructor
    // dereference those fields.
    this.initComponents();
    // Must follow initComponents, because it adds jRBINDIVIDUAL and jRBCONJUNTA to the group;
    // called earlier, those fields would still be null.
    this.initRestoComponentes();
		setTitle("Límite de la cuota íntegra");
		// Runs after the title is set and every component exists, and before any help topic is
		// attached.
		constructor();
    try {
      // Every control below gets the same help key. Only these nine get a topic: jTFV01CERO,
      // jTFV01CIG, jTFV01CIAH and the two radio buttons get none here. All nine calls share one
      // try block, so if looking up the help resource throws on this first call, none of the nine
      // receives a topic.
      jTFV01EPI.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01BIG.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01BIAH.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      lvBAHGS1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01CG1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01DIV.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01TC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01EPIC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
      jTFV01CIC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("lmitedecuotantegracumplimentacin")); //$NON-NLS-1$
    } catch (Exception e) {
			// The exception is swallowed after logging, so construction still finishes and the
			// dialog works without help topics. Only the message is logged, not the exception
			// itself.
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------"); //$NON-NLS-1$
		}
	}
  /**
   * Creates the exclusive group for the filing-type radios. It must run after initComponents has
   * built both buttons.
   */
  private void initRestoComponentes() {
    // Los botones de radio se agrupan en un grupo enlazado al motor de reglas.
    buttonGroup1 = new AEATGrupoDeBotones(Aplicacion.getMotorReglas());
    // With both buttons in one group, selecting Conjunta deselects Individual and vice versa. The
    // group starts with neither selected unless AEATGrupoDeBotones sets one.
    this.buttonGroup1.add(jRBINDIVIDUAL);
    this.buttonGroup1.add(jRBCONJUNTA);
  }
  /**
   * Lays out every caption and entry field on one GridBagLayout with columns 0 to 3 and rows 0 to
   * 22. Declarant captions mostly span columns 0 to 2 with their field in column 3. In the spouse
   * block, the rows for the taxable base and the quota pair a one-column caption with a field in
   * column 1. Each block builds a fresh GridBagConstraints and sets every position, size, padding
   * and inset value explicitly. That way a change in one block never leaks into the next.
   */
  private void initComponents() {
    // Component name that identifies this dialog; it starts with "@", unlike the field names such
    // as "V01EPI".
    this.setName("@JDlgLimCuotint"); //$NON-NLS-1$
    ((JPanel)getContentPane()).putClientProperty("tamx", "5"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("tamy", "25"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("gestorlistener", "false"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("listalistener", "true"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("titulopagina", "false"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("indLabel", "0"); //$NON-NLS-1$ //$NON-NLS-2$
    ((JPanel)getContentPane()).putClientProperty("indText", "16"); //$NON-NLS-1$ //$NON-NLS-2$
    // The layout must be installed before the first add, because each add below passes
    // GridBagConstraints that only GridBagLayout understands.
    getContentPane().setLayout(new GridBagLayout());
    // Reassigned to a new instance in each block. The insets are mutated in place (insets.left =
    // 20 and so on), so a fresh object per component keeps one component's insets off the next.
    GridBagConstraints gridBagConstraints;
    
    //==== textpane0 ====
    gridBagConstraints = new GridBagConstraints();
    // Caption for the filing-type row at column 0 of row 0. The two radio buttons share this row
    // at columns 1 and 3.
    jTPtextpane0 = new JTextPaneRaya();
    // Captions use a first setFormato argument of 0, while the two section headings (textpane1 and
    // textpane11) pass 3. The remaining boolean flags differ between captions too: this one and
    // textpane3 pass false in the third position, where most other captions pass true.
    jTPtextpane0.setFormato(0, false, false, false, false);
    jTPtextpane0.setName("textpane0"); //$NON-NLS-1$
    jTPtextpane0.setText("Tipo de tributaci\u00f3n en el I.R.P.F:"); //$NON-NLS-1$
    // This and the next five calls make the caption inert: no editing, no focus and no input
    // verification when focus passes through it.
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    // HORIZONTAL fill lets the caption take the full width of its cell, so long texts are not
    // clipped to their preferred width.
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Row 0; rows with no component at all get zero height in GridBagLayout. The skipped row
    // numbers (1, 3, 13, 15, 16, 18, 19) therefore add no space: for example, the gap between row
    // 12 and row 14 renders as if they were adjacent.
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane0, gridBagConstraints);

    //==== INDIVIDUAL ====
    gridBagConstraints = new GridBagConstraints();
    // The button label, tooltip and accessible name are all "Individual".
    jRBINDIVIDUAL = new JRadioButton("Individual"); //$NON-NLS-1$
    jRBINDIVIDUAL.setName("INDIVIDUAL"); //$NON-NLS-1$
    jRBINDIVIDUAL.setToolTipText("Individual"); //$NON-NLS-1$
    jRBINDIVIDUAL.getAccessibleContext().setAccessibleName("Individual"); //$NON-NLS-1$
    jRBINDIVIDUAL.getAccessibleContext().setAccessibleDescription("Individual"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    // Column 1 of row 0. Column 2 stays empty in this row, which separates the Individual button
    // from the Conjunta button in column 3.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jRBINDIVIDUAL, gridBagConstraints);

    //==== CONJUNTA ====
    gridBagConstraints = new GridBagConstraints();
    // The Conjunta button, with the same label, tooltip and accessible texts pattern as the
    // Individual one.
    jRBCONJUNTA = new JRadioButton("Conjunta"); //$NON-NLS-1$
    jRBCONJUNTA.setName("CONJUNTA"); //$NON-NLS-1$
    jRBCONJUNTA.setToolTipText("Conjunta"); //$NON-NLS-1$
    jRBCONJUNTA.getAccessibleContext().setAccessibleName("Conjunta"); //$NON-NLS-1$
    jRBCONJUNTA.getAccessibleContext().setAccessibleDescription("Conjunta"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    // Column 3, the same column that holds the declarant's entry fields further down.
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jRBCONJUNTA, gridBagConstraints);

    //==== textpane1 ====
    gridBagConstraints = new GridBagConstraints();
    // Heading for the declarant's data, placed at column 1 of row 2 and one column wide. It
    // therefore does not start at the left edge like the captions below it.
    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(3, false, false, false, false);
    jTPtextpane1.setName("textpane1"); //$NON-NLS-1$
    jTPtextpane1.setText("DATOS DEL DECLARANTE"); //$NON-NLS-1$
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane1, gridBagConstraints);

    //==== textpane2 ====
    gridBagConstraints = new GridBagConstraints();
    // Caption for jTFV01EPI; both use row 4.
    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato(0, false, true, false, false);
    jTPtextpane2.setName("textpane2"); //$NON-NLS-1$
    jTPtextpane2.setText("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // Spanning columns 0 to 2 leaves column 3 free for the matching entry field in the same row.
    // This pattern repeats for every declarant caption that spans three columns.
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane2, gridBagConstraints);

    //==== V01EPI ====
    gridBagConstraints = new GridBagConstraints();
    // Starts empty. Its value is not read or written anywhere in this class: cargar and the
    // validation and calculation classes go through mlComponentes or the rules engine instead.
    jTFV01EPI = new JTextField(""); //$NON-NLS-1$
    
    jTFV01EPI.setName("V01EPI"); //$NON-NLS-1$
    // Twelve columns sets the preferred width. With NONE fill the field keeps that width even when
    // the cell is wider.
    jTFV01EPI.setColumns(12);
    jTFV01EPI.setToolTipText("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    jTFV01EPI.getAccessibleContext().setAccessibleName("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    jTFV01EPI.getAccessibleContext().setAccessibleDescription("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01EPI, gridBagConstraints);

    //==== textpane3 ====
    gridBagConstraints = new GridBagConstraints();
    // Sub-heading for the IRPF data, at row 5 spanning columns 0 to 2, with no entry field beside
    // it.
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0, false, false, false, false);
    jTPtextpane3.setName("textpane3"); //$NON-NLS-1$
    jTPtextpane3.setText("Datos relativos a la declaraci\u00f3n de IRPF"); //$NON-NLS-1$
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane3, gridBagConstraints);

    //==== V01BIG ====
    gridBagConstraints = new GridBagConstraints();
    // The caption for this field is jTPtextpane15, created near the end of initComponents but also
    // placed on row 6. GridBagLayout positions by gridx and gridy, so the order of add calls does
    // not change the layout.
    jTFV01BIG = new JTextField(""); //$NON-NLS-1$
    
    jTFV01BIG.setName("V01BIG"); //$NON-NLS-1$
    jTFV01BIG.setColumns(12);
    jTFV01BIG.setToolTipText("Base imponible general (casilla 430 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01BIG.getAccessibleContext().setAccessibleName("Base imponible general (casilla 430 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01BIG.getAccessibleContext().setAccessibleDescription("Base imponible general (casilla 430 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01BIG, gridBagConstraints);

    //==== textpane4 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato(0, false, true, false, false);
    jTPtextpane4.setName("textpane4"); //$NON-NLS-1$
    // The caption text, tooltip and accessible texts of jTFV01BIAH all name IRPF box 445.
    jTPtextpane4.setText("Base imponible del ahorro (casilla 445 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    // A left inset of 20 indents this caption relative to rows 4 and 5. Rows 6 to 12 use the same
    // indent for the items under the IRPF sub-heading.
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane4, gridBagConstraints);

    //==== V01BIAH ====
    gridBagConstraints = new GridBagConstraints();
    // Declarant's savings taxable base, at column 3 of row 7, directly under jTFV01BIG.
    jTFV01BIAH = new JTextField(""); //$NON-NLS-1$
    
    jTFV01BIAH.setName("V01BIAH"); //$NON-NLS-1$
    jTFV01BIAH.setColumns(12);
    jTFV01BIAH.setToolTipText("Base imponible del ahorro (casilla 445 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01BIAH.getAccessibleContext().setAccessibleName("Base imponible del ahorro (casilla 445 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01BIAH.getAccessibleContext().setAccessibleDescription("Base imponible del ahorro (casilla 445 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01BIAH, gridBagConstraints);

    //==== textpane5 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane5 = new JTextPaneRaya();
    jTPtextpane5.setFormato(0, false, true, false, false);
    jTPtextpane5.setName("textpane5"); //$NON-NLS-1$
    // Caption for jTFV01CIG at row 9. The embedded \n breaks it into two lines, so this row is
    // taller than a single-line row.
    jTPtextpane5.setText("Cuota \u00edntegra correspondiente a la base imponible general (suma de las\ncasillas 532 y 533 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane5, gridBagConstraints);

    //==== textpane6 ====
    gridBagConstraints = new GridBagConstraints();
    // Caption for the zero check at row 8. It spans only columns 0 and 1, so the two-column
    // jTFV01CERO can sit in column 2 of the same row.
    jTPtextpane6 = new JTextPaneRaya();
    jTPtextpane6.setFormato(0, false, true, false, false);
    jTPtextpane6.setName("textpane6"); //$NON-NLS-1$
    jTPtextpane6.setText("Si las dos casillas anteriores son 0, marque X"); //$NON-NLS-1$
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    // ipadx 30 widens the caption's minimum size by 30 pixels beyond its text.
    gridBagConstraints.ipadx = 30;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    // The top inset of 20 on this caption and on jTFV01CERO separates the zero-check row from row
    // 7 above.
    gridBagConstraints.insets.top = 20;
    getContentPane().add(jTPtextpane6, gridBagConstraints);

    //==== V01CERO ====
    gridBagConstraints = new GridBagConstraints();
    jTFV01CERO = new JTextField(""); //$NON-NLS-1$
    
    jTFV01CERO.setName("V01CERO"); //$NON-NLS-1$
    // Two columns are enough for the single X the caption asks for. Nothing in this class
    // restricts the text to that width.
    jTFV01CERO.setColumns(2);
    jTFV01CERO.setToolTipText("Si las dos casillas anteriores son 0, marque X"); //$NON-NLS-1$
    jTFV01CERO.getAccessibleContext().setAccessibleName("Si las dos casillas anteriores son 0, marque X"); //$NON-NLS-1$
    jTFV01CERO.getAccessibleContext().setAccessibleDescription("Si las dos casillas anteriores son 0, marque X"); //$NON-NLS-1$
    // EAST anchoring pushes the small box to the right edge of column 2, next to column 3 where
    // the amount fields sit.
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 20;
    getContentPane().add(jTFV01CERO, gridBagConstraints);

    //==== V01CIG ====
    gridBagConstraints = new GridBagConstraints();
    jTFV01CIG = new JTextField(""); //$NON-NLS-1$
    
    jTFV01CIG.setName("V01CIG"); //$NON-NLS-1$
    jTFV01CIG.setColumns(12);
    jTFV01CIG.setToolTipText("Cuota \u00edntegra correspondiente a la base imponible general (suma de las casillas 532 y 533 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01CIG.getAccessibleContext().setAccessibleName("Cuota \u00edntegra correspondiente a la base imponible general (suma de las casillas 532 y 533 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01CIG.getAccessibleContext().setAccessibleDescription("Cuota \u00edntegra correspondiente a la base imponible general (suma de las casillas 532 y 533 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // The top inset of 25 pads the field down from the row boundary, as the caption in this row
    // (textpane5) has no top inset.
    gridBagConstraints.insets.top = 25;
    getContentPane().add(jTFV01CIG, gridBagConstraints);

    //==== textpane7 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane7 = new JTextPaneRaya();
    jTPtextpane7.setFormato(0, false, true, false, false);
    jTPtextpane7.setName("textpane7"); //$NON-NLS-1$
    // Caption for jTFV01CIAH at row 10, split over two lines.
    jTPtextpane7.setText("Cuota \u00edntegra del IRPF correspondiente a la base imponible del ahorro \n(suma de las casillas 541 y 542 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTPtextpane7.setEditable(false);
    jTPtextpane7.setFocusCycleRoot(false);
    jTPtextpane7.setFocusable(false);
    jTPtextpane7.setRequestFocusEnabled(false);
    jTPtextpane7.setOpaque(false);
    jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane7, gridBagConstraints);

    //==== textpane8 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane8 = new JTextPaneRaya();
    jTPtextpane8.setFormato(0, false, true, false, false);
    jTPtextpane8.setName("textpane8"); //$NON-NLS-1$
    // A three-line caption for lvBAHGS1 at row 11; its line breaks are embedded in the text.
    jTPtextpane8.setText("Parte de la base imponible del ahorro derivada del saldo positivo de\nganancias y p\u00e9rdidas patrimoniales obtenidas por transmisiones de\nelementos patrimoniales adquiridos con m\u00e1s de un a\u00f1o de antelaci\u00f3n"); //$NON-NLS-1$
    jTPtextpane8.setEditable(false);
    jTPtextpane8.setFocusCycleRoot(false);
    jTPtextpane8.setFocusable(false);
    jTPtextpane8.setRequestFocusEnabled(false);
    jTPtextpane8.setOpaque(false);
    jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane8, gridBagConstraints);

    //==== BAHGS1 ====
    gridBagConstraints = new GridBagConstraints();
    // Built through the AEATLVIrpf subclass rather than a plain JTextField, unlike every other
    // entry field in this dialog.
    lvBAHGS1 = new AEATLVIrpf(true);
    lvBAHGS1.setName("BAHGS1"); //$NON-NLS-1$
    lvBAHGS1.setColumns(12);
    lvBAHGS1.setToolTipText("Parte de la base imponible del ahorro derivada del saldo positivo de ganancias y p\u00e9rdidas patrimoniales obtenidas por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un a\u00f1o de antelaci\u00f3n"); //$NON-NLS-1$
    lvBAHGS1.getAccessibleContext().setAccessibleName("Parte de la base imponible del ahorro derivada del saldo positivo de ganancias y p\u00e9rdidas patrimoniales obtenidas por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un a\u00f1o de antelaci\u00f3n"); //$NON-NLS-1$
    lvBAHGS1.getAccessibleContext().setAccessibleDescription("Parte de la base imponible del ahorro derivada del saldo positivo de ganancias y p\u00e9rdidas patrimoniales obtenidas por transmisiones de elementos patrimoniales adquiridos con m\u00e1s de un a\u00f1o de antelaci\u00f3n"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 11;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // The top inset of 25 on this field is larger than the 20 on jTFV01CIAH in row 10 and the 15
    // on jTFV01CG1 in row 12.
    gridBagConstraints.insets.top = 25;
    getContentPane().add(lvBAHGS1, gridBagConstraints);

    //==== textpane9 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane9 = new JTextPaneRaya();
    jTPtextpane9.setFormato(0, false, true, false, false);
    jTPtextpane9.setName("textpane9"); //$NON-NLS-1$
    // Caption for jTFV01CG1. The "casilla anterior" it names is lvBAHGS1 in row 11.
    jTPtextpane9.setText("Cuota \u00edntegra del IRPF que corresponde a la magnitud reflejada en \nla casilla anterior"); //$NON-NLS-1$
    jTPtextpane9.setEditable(false);
    jTPtextpane9.setFocusCycleRoot(false);
    jTPtextpane9.setFocusable(false);
    jTPtextpane9.setRequestFocusEnabled(false);
    jTPtextpane9.setOpaque(false);
    jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane9, gridBagConstraints);

    //==== V01CG1 ====
    gridBagConstraints = new GridBagConstraints();
    jTFV01CG1 = new JTextField(""); //$NON-NLS-1$
    
    jTFV01CG1.setName("V01CG1"); //$NON-NLS-1$
    jTFV01CG1.setColumns(12);
    jTFV01CG1.setToolTipText("Cuota \u00edntegra del IRPF que corresponde a la magnitud reflejada en la casilla anterior"); //$NON-NLS-1$
    jTFV01CG1.getAccessibleContext().setAccessibleName("Cuota \u00edntegra del IRPF que corresponde a la magnitud reflejada en la casilla anterior"); //$NON-NLS-1$
    jTFV01CG1.getAccessibleContext().setAccessibleDescription("Cuota \u00edntegra del IRPF que corresponde a la magnitud reflejada en la casilla anterior"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 12;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // The top inset of 15 on this field differs from the 25 used on lvBAHGS1 in the row above.
    gridBagConstraints.insets.top = 15;
    getContentPane().add(jTFV01CG1, gridBagConstraints);

    //==== textpane10 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane10 = new JTextPaneRaya();
    jTPtextpane10.setFormato(0, false, true, false, false);
    jTPtextpane10.setName("textpane10"); //$NON-NLS-1$
    // Caption for jTFV01DIV, three lines long. It is not indented (left inset 0), unlike the
    // captions of rows 6 to 12.
    jTPtextpane10.setText("Dividendos y participaciones en beneficios a que se refiere la letra a) \ndel apartado 6\u00ba de la D.T. 22 de la Ley del Impuesto sobre Sociedades,\nno \u00edntegrados en la declaraci\u00f3n del IRPF"); //$NON-NLS-1$
    jTPtextpane10.setEditable(false);
    jTPtextpane10.setFocusCycleRoot(false);
    jTPtextpane10.setFocusable(false);
    jTPtextpane10.setRequestFocusEnabled(false);
    jTPtextpane10.setOpaque(false);
    jTPtextpane10.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane10, gridBagConstraints);

    //==== V01DIV ====
    gridBagConstraints = new GridBagConstraints();
    jTFV01DIV = new JTextField(""); //$NON-NLS-1$
    
    jTFV01DIV.setName("V01DIV"); //$NON-NLS-1$
    jTFV01DIV.setColumns(12);
    jTFV01DIV.setToolTipText("Dividendos y participaciones en beneficios a que se refiere la letra a) del apartado 6\u00ba de la D.T. 22 de la Ley del Impuesto sobre Sociedades, no integrados en la declaraci\u00f3n del IRPF"); //$NON-NLS-1$
    jTFV01DIV.getAccessibleContext().setAccessibleName("Dividendos y participaciones en beneficios a que se refiere la letra a) del apartado 6\u00ba de la D.T. 22 de la Ley del Impuesto sobre Sociedades, no integrados en la declaraci\u00f3n del IRPF"); //$NON-NLS-1$
    jTFV01DIV.getAccessibleContext().setAccessibleDescription("Dividendos y participaciones en beneficios a que se refiere la letra a) del apartado 6\u00ba de la D.T. 22 de la Ley del Impuesto sobre Sociedades, no integrados en la declaraci\u00f3n del IRPF"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 14;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // A top inset of 30, the largest in the dialog, adds space above the dividends field.
    gridBagConstraints.insets.top = 30;
    getContentPane().add(jTFV01DIV, gridBagConstraints);

    //==== textpane11 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane11 = new JTextPaneRaya();
    jTPtextpane11.setFormato(3, false, false, false, false);
    jTPtextpane11.setName("textpane11"); //$NON-NLS-1$
    // Heading for the spouse block, at column 1 of row 17 and one column wide. The \n and leading
    // whitespace put the joint-filing note on a second line.
    jTPtextpane11.setText("DECLARACION DEL IMPUESTO SOBRE EL PATRIMONIO DEL C\u00d3NYUGE\n      \t  (s\u00f3lo en caso de tributaci\u00f3n conjunta en IRPF)"); //$NON-NLS-1$
    jTPtextpane11.setEditable(false);
    jTPtextpane11.setFocusCycleRoot(false);
    jTPtextpane11.setFocusable(false);
    jTPtextpane11.setRequestFocusEnabled(false);
    jTPtextpane11.setOpaque(false);
    jTPtextpane11.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 17;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane11, gridBagConstraints);

    //==== textpane12 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane12 = new JTextPaneRaya();
    jTPtextpane12.setFormato(0, false, true, false, false);
    jTPtextpane12.setName("textpane12"); //$NON-NLS-1$
    // Caption at column 0 of row 20, one column wide. Its field jTFV01TC sits right beside it in
    // column 1, not in column 3.
    jTPtextpane12.setText("Base imponible (casilla 25) "); //$NON-NLS-1$
    jTPtextpane12.setEditable(false);
    jTPtextpane12.setFocusCycleRoot(false);
    jTPtextpane12.setFocusable(false);
    jTPtextpane12.setRequestFocusEnabled(false);
    jTPtextpane12.setOpaque(false);
    jTPtextpane12.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 20;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane12, gridBagConstraints);

    //==== V01TC ====
    gridBagConstraints = new GridBagConstraints();
    // The only field whose tooltip text has no trailing space, while its caption text ends with
    // one.
    jTFV01TC = new JTextField(""); //$NON-NLS-1$
    
    jTFV01TC.setName("V01TC"); //$NON-NLS-1$
    jTFV01TC.setColumns(12);
    jTFV01TC.setToolTipText("Base imponible (casilla 25)"); //$NON-NLS-1$
    jTFV01TC.getAccessibleContext().setAccessibleName("Base imponible (casilla 25)"); //$NON-NLS-1$
    jTFV01TC.getAccessibleContext().setAccessibleDescription("Base imponible (casilla 25)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 20;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01TC, gridBagConstraints);

    //==== textpane13 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane13 = new JTextPaneRaya();
    jTPtextpane13.setFormato(0, false, true, false, false);
    jTPtextpane13.setName("textpane13"); //$NON-NLS-1$
    // This caption spans columns 0 to 2 like the declarant captions, and its field goes back to
    // column 3.
    jTPtextpane13.setText("Valor neto de los elementos patrimoniales improductivos "); //$NON-NLS-1$
    jTPtextpane13.setEditable(false);
    jTPtextpane13.setFocusCycleRoot(false);
    jTPtextpane13.setFocusable(false);
    jTPtextpane13.setRequestFocusEnabled(false);
    jTPtextpane13.setOpaque(false);
    jTPtextpane13.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 21;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane13, gridBagConstraints);

    //==== V01EPIC ====
    gridBagConstraints = new GridBagConstraints();
    jTFV01EPIC = new JTextField(""); //$NON-NLS-1$
    
    jTFV01EPIC.setName("V01EPIC"); //$NON-NLS-1$
    jTFV01EPIC.setColumns(12);
    jTFV01EPIC.setToolTipText("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    jTFV01EPIC.getAccessibleContext().setAccessibleName("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    jTFV01EPIC.getAccessibleContext().setAccessibleDescription("Valor neto de los elementos patrimoniales improductivos"); //$NON-NLS-1$
    // The only amount field anchored EAST; with NONE fill it keeps its 12-column width, at the
    // right edge of column 3.
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 21;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01EPIC, gridBagConstraints);

    //==== textpane14 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane14 = new JTextPaneRaya();
    jTPtextpane14.setFormato(0, false, true, false, false);
    jTPtextpane14.setName("textpane14"); //$NON-NLS-1$
    // Caption for jTFV01CIC. It is one column wide, so the field can sit in column 1 of row 22.
    jTPtextpane14.setText("Cuota \u00edntegra (casilla 29)"); //$NON-NLS-1$
    jTPtextpane14.setEditable(false);
    jTPtextpane14.setFocusCycleRoot(false);
    jTPtextpane14.setFocusable(false);
    jTPtextpane14.setRequestFocusEnabled(false);
    jTPtextpane14.setOpaque(false);
    jTPtextpane14.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 22;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane14, gridBagConstraints);

    //==== V01CIC ====
    gridBagConstraints = new GridBagConstraints();
    // Spouse's integral quota. It is the last row of the dialog (row 22) and the last help-topic
    // field set in the constructor.
    jTFV01CIC = new JTextField(""); //$NON-NLS-1$
    
    jTFV01CIC.setName("V01CIC"); //$NON-NLS-1$
    jTFV01CIC.setColumns(12);
    jTFV01CIC.setToolTipText("Cuota \u00edntegra (casilla 29)"); //$NON-NLS-1$
    jTFV01CIC.getAccessibleContext().setAccessibleName("Cuota \u00edntegra (casilla 29)"); //$NON-NLS-1$
    jTFV01CIC.getAccessibleContext().setAccessibleDescription("Cuota \u00edntegra (casilla 29)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 22;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTFV01CIC, gridBagConstraints);

    //==== textpane15 ====
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane15 = new JTextPaneRaya();
    jTPtextpane15.setFormato(0, false, true, false, false);
    jTPtextpane15.setName("textpane15"); //$NON-NLS-1$
    // Caption for jTFV01BIG on row 6, created after all other rows. It is indented by 20 like the
    // other captions under the IRPF sub-heading.
    jTPtextpane15.setText("Base imponible general (casilla 430 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTPtextpane15.setEditable(false);
    jTPtextpane15.setFocusCycleRoot(false);
    jTPtextpane15.setFocusable(false);
    jTPtextpane15.setRequestFocusEnabled(false);
    jTPtextpane15.setOpaque(false);
    jTPtextpane15.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 20;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane15, gridBagConstraints);

    //==== V01CIAH ====
    gridBagConstraints = new GridBagConstraints();
    // Declarant's savings-base quota. It is placed at row 10 although it is built after the spouse
    // block.
    jTFV01CIAH = new JTextField(""); //$NON-NLS-1$
    
    jTFV01CIAH.setName("V01CIAH"); //$NON-NLS-1$
    jTFV01CIAH.setColumns(12);
    jTFV01CIAH.setToolTipText("Cuota \u00edntegra del IRPF correspondiente a la base imponible del ahorro (suma de las casillas 541 y 542 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01CIAH.getAccessibleContext().setAccessibleName("Cuota \u00edntegra del IRPF correspondiente a la base imponible del ahorro (suma de las casillas 541 y 542 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    jTFV01CIAH.getAccessibleContext().setAccessibleDescription("Cuota \u00edntegra del IRPF correspondiente a la base imponible del ahorro (suma de las casillas 541 y 542 de la declaraci\u00f3n de IRPF)"); //$NON-NLS-1$
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // The top inset of 20 matches the gap used on the zero-check row, not the 25 used on jTFV01CIG
    // in row 9.
    gridBagConstraints.insets.top = 20;
    getContentPane().add(jTFV01CIAH, gridBagConstraints);

  }

	/**
	 * Inicia y carga los componentes.
	 * 
	 * @return boolean indicando operación correcta.
	 */
	@Override
	public boolean cargar() {
		// Loading is delegated entirely to the component list, and that call's result is what
		// cargar returns.
		boolean correcto = this.mlComponentes.cargar();
		// Called after loading. Its boolean is not used here, so an empty or invalid state does
		// not change what cargar returns.
		this.tieneContenido();
		return correcto;
	}

	/**
	 * Establece el foco inicial.
	 */
	@Override
	public void setInitialFocus() {
	}

	/**
	 * Comprueba que los componentes editados por el usuario son válidos para devolver el control al padre.
	 * 
	 * @return boolean indicando operación correcta.
	 */
	public boolean puedoSalir() {
		// A new validator is built on every call over the shared rules engine from
		// Aplicacion.getMotorReglas(). Validation therefore sees whatever values that engine holds
		// at this moment, not the text-field fields of this class.
		ValidacionesComun Validacion = new ValidacionesComun(Aplicacion.getMotorReglas());
		// Validamos y según el resultado de la validación salimos o no
		// del cuadro de dialogo.
		if (Validacion.validarLimCoutInt()) {
		  // Validation passed, so accionAceptar may go on to the calculation.
		  return true;
		} else {
		  // Validation failed; accionAceptar returns false in turn and skips the calculation.
		  return false;
		}
	}

	/**
	 * Acciones a realizar justo antes de cerrar el cuadro de diálogo.
	 * 
	 * @return boolean indicando si es posible cerrar el cuadro de dialogo.
	 */
	@Override
	public boolean accionAceptar() {
		// Validation runs before the calculation, so calculaLiquidacion is never started on data
		// that validarLimCoutInt rejected.
		if (puedoSalir()) {
	      // Built on the same rules engine as the validator in puedoSalir, so the calculation
	      // works on the same values that were just validated.
	      CalculosPatrimonio Calculos=new CalculosPatrimonio(Aplicacion.getMotorReglas());
	      // Recomputes the return from the engine's current values. Its result is not inspected,
	      // so accionAceptar returns true whatever the calculation does.
	      Calculos.calculaLiquidacion();
	      return true;
		} else {
		  // Returning false reports, per this method's contract, that the dialog cannot be closed
		  // yet; no calculation has run.
		  return false;
		}
	}

	/**
	 * Acciones a realizar tras pulsar el botón CANCELAR del cuadro de diálogo.
	 */
	@Override
	public void accionCancelar() {
		// Cancelling neither validates nor calculates; it only calls restaurarValoresIniciales.
		this.restaurarValoresIniciales();
	}

	/**
	 * Devuelve el identificador del objeto del motor de reglas que estamos editando y visualizando con este cuadro de diálogo.
	 * 
	 * @return String identificador del objeto del motor de reglas.
	 */
	public String raiz() {
		// The identifier of the rules-engine object being edited comes from the component list, so
		// it depends on what cargar loaded there.
		return this.mlComponentes.raiz();
	}

	/**
	 * Indica si ha habido algún error grave en el proceso de edición del cuadro de diálogo que pueda invalidar cualquier acción posterior.
	 * 
	 * @return boolean indicando si ha habido o no error.
	 */
	@Override
	public boolean getError() {
		// The error flag also comes from the component list; this class keeps no error state of
		// its own.
		return this.mlComponentes.getError();
	}

	/**
	 * Indica si la información editada por el usuario es válida para posibilitar la devolución del control a la ventana padre.
	 * 
	 * @return boolean indicando si el contenido es válido o no.
	 */
	@Override
	public boolean tieneContenido() {
		// Answered by the component list. cargar also calls this method, but ignores its result.
		return this.mlComponentes.tieneContenido();
	}

	/**
	 * Actividades a realizar al destruir el cuadro de diálogo.
	 */
	@Override
	public void liberaRecursos() {
	}

	/**
	 * Devuelve el identificador del objeto del motor de reglas que se debe utilizar como parámetro de salida de la ventana padre.
	 * 
	 * @return String identificador del objeto del motor de reglas.
	 */
	@Override
	public String devolucion() {
		// Always null: this dialog hands no rules-engine object back to its parent window.
		return null;
	}

	/**
	 * Permite pasar argumentos a la ventana.
	 * 
	 * @param par,
	 *          identificador del argumento.
	 * @param contenido,
	 *          el objeto contenido del parámetro.
	 */
	@Override
	public void setParametro(String par, Object contenido) {
	}
}
