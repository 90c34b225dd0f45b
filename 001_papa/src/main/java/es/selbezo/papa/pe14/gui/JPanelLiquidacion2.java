/*
 * Builds one page of a Swing form: a title strip above five titled boxes stacked top to bottom,
 * each holding rows made of a read-only description, a bordered box number and an input field. The
 * boxes cover the foreign tax deduction, the Ceuta and Melilla bonus, the reduced quota, the
 * regional bonus and the quota to pay. Construction runs in a fixed order: store the motor, build
 * every component in initComponents, attach help topics, hand the finished panel to
 * AEATmotorCtrlDocument and AEATmotorListener, and last give it to the component list as its
 * container. Loading, error and content queries all forward to that list, which is the only state
 * the overridden methods share.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The form fields are kept as instance fields, but only three of them are touched outside
 * initComponents: the constructor reads jlvISEX, jTFBDCM and jlvBONAUT to attach help topics.
 * Every other field is referenced only while the layout is built.
 */
public final class JPanelLiquidacion2 extends JPanelPatrimonio implements AEATcontenedores{
  private static final long serialVersionUID = 1L;

  /**
   * Created during field initialisation, so it exists before the constructor body runs. It
   * receives this panel through contenedor(...) only as the constructor's final step, and cargar,
   * raiz, getError and tieneContenido all forward to it.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

  /**
   * Title strip placed in row 0 of the outer grid, spanning the full width.
   */
  private JTituloPag jPTituloPag;
  /**
   * One titled box per section, stacked in outer rows 1 to 5. Each box has its own GridBagLayout,
   * so its column numbering is independent of the other boxes.
   */
  private JPanel caja0;
  private JPanel caja1;
  private JPanel caja2;
  private JPanel caja3;
  private JPanel caja4;
  /**
   * One-space label in outer row 100. It carries the panel's only vertical weight and so pushes
   * the boxes to the top.
   */
  private JLabel jLBlabelAncla;
  private JLabel jLBlabel1;
  /**
   * Read-only description panes. The JTextPaneRaya ones take a single text through setText, while
   * the AEATJTextPane ones take indexed text segments.
   */
  private JTextPaneRaya jTPtextpane0;

  private JTextPaneRaya jTPtextpane1;

  private JLabel jLBlabel2;
  private JLabel jLBlabel3;
  private JLabel jLBlabel4;
  private JLabel jLBlabel5;
  private JLabel jLBlabel6;
  private JLabel jLBlabel7;
  private JLabel jLBlabel8;
  private JLabel jLBlabel9;
  private JLabel jLBlabel19;

  private JTextPaneRaya jTPtextpane2;

  private AEATJTextPane jTPtextpane3;

  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;

  private AEATJTextPane jTPtextpane7;
  private AEATJTextPane jTPtextpane8;
  private AEATJTextPane jTPtextpane9;
  private JTextPaneRaya jTPtextpane18;

  private AEATJTextPane jTPtextpane19;

  /**
   * Input for the average rate. At six columns it is half the width of the other inputs, which use
   * twelve.
   */
  private JTextField jTFTME;
  /**
   * Declared with the AEATLanzaVentana type but built as AEATLVIrpf in initComponents. The
   * regional bonus field is handled the same way, and both get a HELPTOPIC client property in the
   * constructor.
   */
  private AEATLanzaVentana jlvISEX;
  /**
   * Plain text inputs, twelve columns wide. Each is told apart by the short code given to setName:
   * BDEX, DEX, BDCM, PCCM, BCM, CMINOR or CING.
   */
  private JTextField jTFBDEX;
  private JTextField jTFDEX;
  private JTextField jTFBDCM;
  private JTextField jTFPCCM;
  private JTextField jTFBCM;
  private JTextField jTFCMINOR;
  private AEATLanzaVentana jlvBONAUT;
  private JTextField jTFCING;
  
  /**
   * Delegates to the other constructor with a null motor, so the full build and registration
   * sequence still runs.
   */
  public JPanelLiquidacion2(){
    this(null);
  }

  /**
   * Builds the layout, then attaches help topics and registers the panel, in that order.
   */
  public JPanelLiquidacion2(IMotor motor){
    // The motor is stored before initComponents runs, so it is already in place while the
    // components are created.
    setMotor(motor);
    initComponents();
    // The help setup is guarded as one block. If any key lookup or initHelp throws, the remaining
    // help steps are skipped, an info line is logged and construction continues without those help
    // topics.
    try{
      // Each HELPTOPIC value is a string fetched by key from the help resource. The three fields
      // get theirs first, and initHelp(this) runs only after all three are set.
      jlvISEX.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("deduccinporimpuestossatisfechosenelextranjeroart32ley1991"));
      jTFBDCM.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("bonificacindelacuotaenceutaymelillaart33ley1991"));
      jlvBONAUT.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("liquidacin"));
      AEATHerramientas.initHelp(this);
    }catch (Exception e){
      AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
    }
    // These calls sit after initComponents and outside the try, so they run even when help setup
    // fails and are handed a panel whose components all exist.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    // This is the last step, so the list receives a panel whose components, help properties and
    // listeners are already in place.
    mlComponentes.contenedor(this);
  }

  /**
   * Builds the whole component tree once. First it adds the title and the five empty boxes to the
   * outer grid, then the anchor label, then each box's rows in turn. The boxes are added to the
   * panel before they are filled, which Swing allows because a container can take children at any
   * time.
   */
  private void initComponents(){
    this.setName("Liquidación: deducciones. bonificaciones y cuota a ingresar@JPanelLiquidacion2");
    // Layout hints stored as client properties. Every value is a string, including the numbers and
    // the true/false flags, so any reader of these properties must parse them.
    this.putClientProperty("tamx", "1");
    this.putClientProperty("tamy", "6");
    this.putClientProperty("gestorlistener", "false");
    this.putClientProperty("listalistener", "true");
    this.putClientProperty("titulopagina", "false");
    this.putClientProperty("indLabel", "12");
    this.putClientProperty("indText", "14");
    // The outer grid uses one constraints variable that is usually replaced with a fresh object
    // before each component. GridBagLayout copies the constraints when a component is added, so
    // later changes to the object never move components already placed.
    this.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();

    // gridwidth REMAINDER makes the title the last cell of row 0. weightx 1.0 with HORIZONTAL fill
    // stretches it across the panel between 25-pixel side insets.
    jPTituloPag= new JTituloPag("6", "Liquidación (continuación)", "Página 10 (II)");
    jPTituloPag.setName("titulopag");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=GridBagConstraints.REMAINDER;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=5;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=5;
    this.add(jPTituloPag,constraints);

    // The first box sits in row 1 with a top inset of 0, directly under the title, whose own
    // bottom inset of 5 gives the only gap.
    constraints=new GridBagConstraints();
    caja0=new JPanel();
    caja0.setLayout(new GridBagLayout());
    caja0.setBorder(new TitledBorder("Deducción por impuestos satisfechos en el extranjero"));
    caja0.setName("caja0");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridx=0;
    constraints.gridy=1;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=0;
    this.add(caja0,constraints);

    // From the second box on, a top inset of 10 pixels separates each box from the one above.
    // Apart from gridy, the five box constraints are otherwise identical.
    constraints=new GridBagConstraints();
    caja1=new JPanel();
    caja1.setLayout(new GridBagLayout());
    caja1.setBorder(new TitledBorder("Bonificación de la cuota en Ceuta y Melilla"));
    caja1.setName("caja1");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridx=0;
    constraints.gridy=2;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=10;
    this.add(caja1,constraints);

    constraints=new GridBagConstraints();
    caja2=new JPanel();
    caja2.setLayout(new GridBagLayout());
    caja2.setBorder(new TitledBorder("Cuota minorada"));
    caja2.setName("caja2");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridx=0;
    constraints.gridy=3;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=10;
    this.add(caja2,constraints);

    constraints=new GridBagConstraints();
    caja3=new JPanel();
    caja3.setLayout(new GridBagLayout());
    caja3.setBorder(new TitledBorder("Bonificación autonómica"));
    caja3.setName("caja3");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridx=0;
    constraints.gridy=4;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=10;
    this.add(caja3,constraints);

    constraints=new GridBagConstraints();
    caja4=new JPanel();
    caja4.setLayout(new GridBagLayout());
    caja4.setBorder(new TitledBorder("Cuota a ingresar"));
    caja4.setName("caja4");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridx=0;
    constraints.gridy=5;
    constraints.weightx=1.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=25;
    constraints.insets.right=25;
    constraints.insets.top=10;
    this.add(caja4,constraints);
    // Fresh constraints for the anchor label, so nothing carries over from the box settings above.
    constraints=new GridBagConstraints();


    jLBlabelAncla=new JLabel(" ");
    jLBlabelAncla.setName("labelAncla");
    jLBlabelAncla.setFocusCycleRoot(false);
    jLBlabelAncla.setFocusable(false);
    jLBlabelAncla.setRequestFocusEnabled(false);
    jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.CENTER;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=GridBagConstraints.REMAINDER;
    constraints.gridx=0;
    // gridy 100 leaves rows 6 to 99 empty. GridBagLayout gives empty rows no height, so the label
    // sits directly below the last box.
    constraints.gridy=100;
    constraints.weightx=0.0;
    // weighty 1.0 is the only nonzero vertical weight in the outer grid, so all extra height on
    // resize goes to this row. In a panel 200 pixels taller than needed, the whole 200 pixels
    // lands below the boxes and none between them.
    constraints.weighty=1.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=10;
    this.add(jLBlabelAncla,constraints);


  ////////////////////////
  // caja liquidaciones //
  ////////////////////////
    constraints=new GridBagConstraints();
    // Row 0 of caja0 spans columns 0 to 2, the same columns that rows 1 and 2 use for description,
    // letter box and field. That places the TM box and its field in columns 3 and 4, to the right
    // of those fields.
    jTPtextpane0=new JTextPaneRaya();
    jTPtextpane0.setFormato(0,false,true,false,false);
    jTPtextpane0.setName("textpane0");
    // The text states TM = [40] / [27] x 100, but nothing in this class computes it. By that
    // formula, [40] = 3,000 and [27] = 20,000 give 15.
    jTPtextpane0.setText("Tipo medio efectivo de gravamen: TM = [40] / [27] x 100");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=3;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    // In every box, only description panes carry horizontal weight. The boxes and inputs use fill
    // NONE and weight 0, so they keep their preferred widths, and extra width goes to the text
    // columns.
    constraints.weightx=0.5;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTPtextpane0,constraints);

    // The label reuses the constraints object the pane just used, without renewing it. Every field
    // the pane set is overwritten below, so nothing carries over; a new setting added to the pane
    // but not here would leak into the label.
    jLBlabel1=new JLabel("TM");
    jLBlabel1.setName("label12");
    jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel1.setFocusCycleRoot(false);
    jLBlabel1.setFocusable(false);
    jLBlabel1.setRequestFocusEnabled(false);
    jLBlabel1.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=3;
    constraints.gridy=0;
    // ipadx 8 widens the short TM box by 8 pixels beyond its text. The letter boxes a and b use
    // 12, while the numbered boxes get their width from the spaces around the number instead.
    constraints.ipadx=8;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    // The black LineBorder draws the outline that frames each box number.
    jLBlabel1.setBorder(new LineBorder(Color.black));
    caja0.add(jLBlabel1,constraints);

    constraints=new GridBagConstraints();
    // The tooltip, accessible name and accessible description all repeat the visible description,
    // so a screen reader announces the same wording the user sees beside the field.
    jTFTME=new JTextField("");
    jTFTME.setName("TME");
    jTFTME.setColumns(6);
    jTFTME.setToolTipText("Tipo medio efectivo de gravamen: TM = [40] / [27] x 100");
    jTFTME.getAccessibleContext().setAccessibleName("Tipo medio efectivo de gravamen: TM = [40] / [27] x 100");
    jTFTME.getAccessibleContext().setAccessibleDescription("Tipo medio efectivo de gravamen: TM = [40] / [27] x 100");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=4;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTFTME,constraints);

    // Row 1 of caja0 uses one column each for description, letter box and input, matching row 2
    // below.
    constraints=new GridBagConstraints();
    jTPtextpane1=new JTextPaneRaya();
    jTPtextpane1.setFormato(0,false,true,false,false);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Impuestos efectivamente satisfechos en el extranjero");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    // weightx 0.3 shares column 0's extra width with the 0.5 weight of the spanning row 0 pane. No
    // other cell in this box carries horizontal weight.
    constraints.weightx=0.3;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTPtextpane1,constraints);

    // Letter box a sits in column 1, directly after the description and before the input in column
    // 2.
    jLBlabel2=new JLabel("a");
    jLBlabel2.setName("label12");
    jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel2.setFocusCycleRoot(false);
    jLBlabel2.setFocusable(false);
    jLBlabel2.setRequestFocusEnabled(false);
    jLBlabel2.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=1;
    constraints.ipadx=12;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel2.setBorder(new LineBorder(Color.black));
    caja0.add(jLBlabel2,constraints);

    constraints=new GridBagConstraints();
    // Built here so that the constructor can set its HELPTOPIC once initComponents returns; the
    // help lookup assumes this field is already non-null.
    jlvISEX=new AEATLVIrpf();
    jlvISEX.setName("ISEX");
    jlvISEX.setColumns(12);
    jlvISEX.setToolTipText("Impuestos efectivamente satisfechos en el extranjero");
    jlvISEX.getAccessibleContext().setAccessibleName("Impuestos efectivamente satisfechos en el extranjero");
    jlvISEX.getAccessibleContext().setAccessibleDescription("Impuestos efectivamente satisfechos en el extranjero");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jlvISEX,constraints);

    constraints=new GridBagConstraints();
    // Row 2 mirrors row 1: description, letter box b, then the BDEX input in column 2.
    jTPtextpane2=new JTextPaneRaya();
    jTPtextpane2.setFormato(0,false,true,false,false);
    jTPtextpane2.setName("textpane1");
    jTPtextpane2.setText("Parte de la base liquidable gravada en el extranjero");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=2;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTPtextpane2,constraints);

    jLBlabel3=new JLabel("b");
    jLBlabel3.setName("label12");
    jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel3.setFocusCycleRoot(false);
    jLBlabel3.setFocusable(false);
    jLBlabel3.setRequestFocusEnabled(false);
    jLBlabel3.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=2;
    constraints.ipadx=12;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel3.setBorder(new LineBorder(Color.black));
    caja0.add(jLBlabel3,constraints);

    constraints=new GridBagConstraints();
    jTFBDEX=new JTextField("");
    jTFBDEX.setName("BDEX");
    jTFBDEX.setColumns(12);
    jTFBDEX.setToolTipText("Parte de la base liquidable gravada en el extranjero");
    jTFBDEX.getAccessibleContext().setAccessibleName("Parte de la base liquidable gravada en el extranjero");
    jTFBDEX.getAccessibleContext().setAccessibleDescription("Parte de la base liquidable gravada en el extranjero");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=2;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTFBDEX,constraints);

    constraints=new GridBagConstraints();
    // In every use in this class, the indexes passed to setText and setFormato stay below the
    // second constructor argument. Here the argument is 1 and only index 0 is used; the
    // two-segment panes pass 2 and use indexes 0 and 1.
    jTPtextpane3=new AEATJTextPane("textpane14",1);
    jTPtextpane3.setText(0, "Importe de la deducción (ver Ayuda)");
    jTPtextpane3.setFormato(0,3,false,true,false,false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    // gridwidth 5 spans columns 0 to 4, covering the TM field's column. That puts box 41 and its
    // input in columns 5 and 6, to the right of every other cell in this box.
    constraints.gridwidth=5;
    constraints.gridx=0;
    constraints.gridy=3;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTPtextpane3,constraints);

    jLBlabel4=new JLabel(" 41 ");
    jLBlabel4.setName("label12");
    jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel4.setFocusCycleRoot(false);
    jLBlabel4.setFocusable(false);
    jLBlabel4.setRequestFocusEnabled(false);
    jLBlabel4.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=5;
    constraints.gridy=3;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel4.setBorder(new LineBorder(Color.black));
    caja0.add(jLBlabel4,constraints);

    constraints=new GridBagConstraints();
    jTFDEX=new JTextField("");
    jTFDEX.setName("DEX");
    jTFDEX.setColumns(12);
    jTFDEX.setToolTipText("Importe de la deducción (ver Ayuda)");
    jTFDEX.getAccessibleContext().setAccessibleName("Importe de la deducción (ver Ayuda)");
    jTFDEX.getAccessibleContext().setAccessibleDescription("Importe de la deducción (ver Ayuda)");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=6;
    constraints.gridy=3;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja0.add(jTFDEX,constraints);

    constraints=new GridBagConstraints();
    // caja1 starts its own grid at row 0, unaffected by caja0's column use.
    jTPtextpane5=new JTextPaneRaya();
    jTPtextpane5.setFormato(0,false,true,false,false);
    jTPtextpane5.setName("textpane1");
    jTPtextpane5.setText("Valor neto de los bienes y derechos en Ceuta y Melilla");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTPtextpane5,constraints);

    jLBlabel5=new JLabel(" 42 ");
    jLBlabel5.setName("label15");
    jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel5.setFocusCycleRoot(false);
    jLBlabel5.setFocusable(false);
    jLBlabel5.setRequestFocusEnabled(false);
    jLBlabel5.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel5.setBorder(new LineBorder(Color.black));
    caja1.add(jLBlabel5,constraints);

    constraints=new GridBagConstraints();
    jTFBDCM=new JTextField("");
    jTFBDCM.setName("BDCM");
    jTFBDCM.setColumns(12);
    jTFBDCM.setToolTipText("Valor neto de los bienes y derechos en Ceuta y Melilla");
    jTFBDCM.getAccessibleContext().setAccessibleName("Valor neto de los bienes y derechos en Ceuta y Melilla");
    jTFBDCM.getAccessibleContext().setAccessibleDescription("Valor neto de los bienes y derechos en Ceuta y Melilla");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTFBDCM,constraints);

    constraints=new GridBagConstraints();
    jTPtextpane6=new JTextPaneRaya();
    jTPtextpane6.setFormato(0,false,true,false,false);
    jTPtextpane6.setName("textpane6");
    // The text states [43] = [42] / [25] x [40]. By that formula, [42] = 50,000, [25] = 200,000
    // and [40] = 4,000 give 1,000.
    jTPtextpane6.setText("Parte de la cuota que proporcionalmente corresponde a dichos bienes y derechos ([42] / [25] x [40])");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTPtextpane6,constraints);

    jLBlabel6=new JLabel(" 43 ");
    jLBlabel6.setName("label15");
    jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel6.setFocusCycleRoot(false);
    jLBlabel6.setFocusable(false);
    jLBlabel6.setRequestFocusEnabled(false);
    jLBlabel6.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel6.setBorder(new LineBorder(Color.black));
    caja1.add(jLBlabel6,constraints);

    constraints=new GridBagConstraints();
    jTFPCCM=new JTextField("");
    jTFPCCM.setName("PCCM");
    jTFPCCM.setColumns(12);
    jTFPCCM.setToolTipText("Parte de la cuota que proporcionalmente corresponde a dichos bienes y derechos ([42] / [25] x [40])");
    jTFPCCM.getAccessibleContext().setAccessibleName("Parte de la cuota que proporcionalmente corresponde a dichos bienes y derechos ([42] / [25] x [40])");
    jTFPCCM.getAccessibleContext().setAccessibleDescription("Parte de la cuota que proporcionalmente corresponde a dichos bienes y derechos ([42] / [25] x [40])");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTFPCCM,constraints);

    constraints=new GridBagConstraints();
    jTPtextpane7=new AEATJTextPane("textpane7",2);
    jTPtextpane7.setText(0,"Importe de la bonificación");
    jTPtextpane7.setFormato(0,3,false,false,false,false);
    // Segment 1 states 75 per cent of [43], capped at 75 per cent of [40]. With [43] = 1,000 and
    // [40] = 4,000 the bonus reads 750, below the 3,000 cap; with [43] = 5,000 the raw 3,750 is
    // cut to 3,000.
    jTPtextpane7.setText(1,"75 por 100 de la casilla [43] (máximo: 75 por 100 de la casilla [40])");
    jTPtextpane7.setFormato(1,0,false,true,false,false);
    jTPtextpane7.setFocusCycleRoot(false);
    jTPtextpane7.setFocusable(false);
    jTPtextpane7.setRequestFocusEnabled(false);
    jTPtextpane7.setOpaque(false);
    jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=2;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.5;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTPtextpane7,constraints);

    jLBlabel7=new JLabel(" 44 ");
    jLBlabel7.setName("label17");
    jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel7.setFocusCycleRoot(false);
    jLBlabel7.setFocusable(false);
    jLBlabel7.setRequestFocusEnabled(false);
    jLBlabel7.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=2;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel7.setBorder(new LineBorder(Color.black));
    caja1.add(jLBlabel7,constraints);

    constraints=new GridBagConstraints();
    jTFBCM=new JTextField("");
    jTFBCM.setName("BCM");
    jTFBCM.setColumns(12);
    // Unlike the pane, which splits the wording into two segments, the tooltip and accessible
    // texts join both segments into one string.
    jTFBCM.setToolTipText("Importe de la bonificación: 75 por 100 de la casilla [43] (máximo: 75 por 100 de la casilla [40])");
    jTFBCM.getAccessibleContext().setAccessibleName("Importe de la bonificación: 75 por 100 de la casilla [43] (máximo: 75 por 100 de la casilla [40])");
    jTFBCM.getAccessibleContext().setAccessibleDescription("Importe de la bonificación: 75 por 100 de la casilla [43] (máximo: 75 por 100 de la casilla [40])");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=2;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja1.add(jTFBCM,constraints);

    constraints=new GridBagConstraints();
    // Two segments, each with its own setFormato call: index 0 gets the heading style and index 1
    // the formula style.
    jTPtextpane8=new AEATJTextPane("textpane8",2);
    jTPtextpane8.setText(0,"Cuota minorada");
    jTPtextpane8.setFormato(0,3,false,false,false,false);
    // The stated formula is [45] = [40] - [41] - [44]. By that formula, 4,000 - 200 - 750 gives
    // 3,050.
    jTPtextpane8.setText(1,"([40] - [41] - [44])");
    jTPtextpane8.setFormato(1,0,false,true,false,false);
    jTPtextpane8.setFocusCycleRoot(false);
    jTPtextpane8.setFocusable(false);
    jTPtextpane8.setRequestFocusEnabled(false);
    jTPtextpane8.setOpaque(false);
    jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.5;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    // caja2 holds a single row: description, box 45 and the CMINOR input.
    caja2.add(jTPtextpane8,constraints);

    jLBlabel8=new JLabel(" 45 ");
    jLBlabel8.setName("label18");
    jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel8.setFocusCycleRoot(false);
    jLBlabel8.setFocusable(false);
    jLBlabel8.setRequestFocusEnabled(false);
    jLBlabel8.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel8.setBorder(new LineBorder(Color.black));
    caja2.add(jLBlabel8,constraints);

    constraints=new GridBagConstraints();
    jTFCMINOR=new JTextField("");
    jTFCMINOR.setName("CMINOR");
    jTFCMINOR.setColumns(12);
    jTFCMINOR.setToolTipText("Cuota minorada ([40] - [41] - [44])");
    jTFCMINOR.getAccessibleContext().setAccessibleName("Cuota minorada ([40] - [41] - [44])");
    jTFCMINOR.getAccessibleContext().setAccessibleDescription("Cuota minorada ([40] - [41] - [44])");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja2.add(jTFCMINOR,constraints);

    constraints=new GridBagConstraints();
    jTPtextpane18=new JTextPaneRaya();
    // This is the only JTextPaneRaya in the class whose second formatting flag is false; every
    // other one passes true.
    jTPtextpane18.setFormato(0,false,false,false,false);
    jTPtextpane18.setName("textpane18");
    // The text caps the figure in [50] at the positive amount in [45], so with [45] = 3,050 the
    // entry may not exceed 3,050. The embedded newline forces the line break inside the pane.
    jTPtextpane18.setText("Si la Comunidad Autónoma en la que tuvo su residencia habitual en 2014 ha establecido alguna bonificación autonómica a la que tenga derecho, consigne en esta \ncasilla el importe de la misma, que no podrá exceder de la cantidad positiva que figure en la casilla [45]");
    jTPtextpane18.setEditable(false);
    jTPtextpane18.setFocusCycleRoot(false);
    jTPtextpane18.setFocusable(false);
    jTPtextpane18.setRequestFocusEnabled(false);
    jTPtextpane18.setOpaque(false);
    jTPtextpane18.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    // gridwidth 3 lets the notice run across the description, box and input columns of the row
    // below.
    constraints.gridwidth=3;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja3.add(jTPtextpane18,constraints);

    constraints=new GridBagConstraints();
    jTPtextpane19=new AEATJTextPane("textpane19",2);
    jTPtextpane19.setText(0,"Importe de la bonificación autonómica ");
    jTPtextpane19.setFormato(0,3,false,false,false,false);
    jTPtextpane19.setText(1,"(Ver Ayuda) ");
    jTPtextpane19.setFormato(1,0,false,true,false,false);
    jTPtextpane19.setFocusCycleRoot(false);
    jTPtextpane19.setFocusable(false);
    jTPtextpane19.setRequestFocusEnabled(false);
    jTPtextpane19.setOpaque(false);
    jTPtextpane19.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.5;
    constraints.weighty=0.0;
    // Only this pane gets 10-pixel top and bottom insets inside its box, which separates the [50]
    // row from the long notice above it.
    constraints.insets.bottom=10;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=10;
    caja3.add(jTPtextpane19,constraints);

    jLBlabel19=new JLabel(" 50 ");
    jLBlabel19.setName("label19");
    jLBlabel19.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel19.setFocusCycleRoot(false);
    jLBlabel19.setFocusable(false);
    jLBlabel19.setRequestFocusEnabled(false);
    jLBlabel19.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel19.setBorder(new LineBorder(Color.black));
    caja3.add(jLBlabel19,constraints);

    constraints=new GridBagConstraints();
    // Built here so the constructor can attach its HELPTOPIC after layout, as with the ISEX field.
    jlvBONAUT=new AEATLVIrpf();
    jlvBONAUT.setName("BONAUT");
    jlvBONAUT.setColumns(12);
    jlvBONAUT.setToolTipText("Importe de la bonificación autonómica ");
    jlvBONAUT.getAccessibleContext().setAccessibleName("Importe de la bonificación autonómica ");
    jlvBONAUT.getAccessibleContext().setAccessibleDescription("Importe de la bonificación autonómica ");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=1;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja3.add(jlvBONAUT,constraints);

    constraints=new GridBagConstraints();
    jTPtextpane9=new AEATJTextPane("textpane9",2);
    jTPtextpane9.setText(0,"Cuota a ingresar");
    jTPtextpane9.setFormato(0,3,false,false,false,false);
    // The stated formula is [55] = [45] - [50]. By that formula, [45] = 3,050 and [50] = 500 give
    // 2,550.
    jTPtextpane9.setText(1,"([45] - [50])");
    jTPtextpane9.setFormato(1,0,false,true,false,false);
    jTPtextpane9.setFocusCycleRoot(false);
    jTPtextpane9.setFocusable(false);
    jTPtextpane9.setRequestFocusEnabled(false);
    jTPtextpane9.setOpaque(false);
    jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.HORIZONTAL;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.5;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=10;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja4.add(jTPtextpane9,constraints);

    jLBlabel9=new JLabel(" 55 ");
    jLBlabel9.setName("label19");
    jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
    jLBlabel9.setFocusCycleRoot(false);
    jLBlabel9.setFocusable(false);
    jLBlabel9.setRequestFocusEnabled(false);
    jLBlabel9.setVerifyInputWhenFocusTarget(false);
    constraints.anchor=GridBagConstraints.EAST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=1;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    jLBlabel9.setBorder(new LineBorder(Color.black));
    caja4.add(jLBlabel9,constraints);

    constraints=new GridBagConstraints();
    // Last input on the page, in caja4 beside box 55.
    jTFCING=new JTextField("");
    jTFCING.setName("CING");
    jTFCING.setColumns(12);
    jTFCING.setToolTipText("Cuota a ingresar ([45] - [50])");
    jTFCING.getAccessibleContext().setAccessibleName("Cuota a ingresar ([45] - [50])");
    jTFCING.getAccessibleContext().setAccessibleDescription("Cuota a ingresar ([45] - [50])");
    constraints.anchor=GridBagConstraints.WEST;
    constraints.fill=GridBagConstraints.NONE;
    constraints.gridheight=1;
    constraints.gridwidth=1;
    constraints.gridx=2;
    constraints.gridy=0;
    constraints.ipadx=0;
    constraints.ipady=0;
    constraints.weightx=0.0;
    constraints.weighty=0.0;
    constraints.insets.bottom=0;
    constraints.insets.left=0;
    constraints.insets.right=0;
    constraints.insets.top=0;
    caja4.add(jTFCING,constraints);
  }
  /**
   * Loads through the component list, then calls tieneContenido and discards its boolean result.
   * The value returned is the load result alone, so it says nothing about whether the panel ended
   * up with content.
   */
  @Override
public boolean cargar(){
    boolean exito=mlComponentes.cargar();
    tieneContenido();
    return exito;  
  }
  

  /**
   * No-op: calling it leaves keyboard focus wherever it already is.
   */
  @Override
public void setInitialFocus(){
  }
  
  /**
   * No-op: the input fields keep whatever values they currently hold.
   */
  @Override
public void restaurarValoresIniciales(){
  }

public String raiz(){
    return mlComponentes.raiz();
  }

  /**
   * The error state comes entirely from the component list, not from any field of this class.
   */
  @Override
public boolean getError(){
    return mlComponentes.getError();
  }
  
  /**
   * Forwards to the component list. cargar also calls it after every load.
   */
  @Override
public boolean tieneContenido(){
    return mlComponentes.tieneContenido();
  }

  /**
   * No-op: the component list, listeners and Swing components are left as they are.
   */
  @Override
public void liberaRecursos(){
  }
}
