/*
 * Builds a Swing form section, titled on its border, in which the user enters amounts for a tax
 * debt that was not fully paid on filing. The panel sits on a three-column GridBagLayout: a
 * read-only notice at the top, then five rows R0 to R4, each with a multi-segment descriptive text
 * pane, a boxed code label and a twelve-column input field, and a closing note at the bottom. The
 * constructor stores the rule engine, builds the components, sizes the panel and attaches help,
 * then passes the finished panel to the document and listener helpers and to the component list.
 * The AEATcontenedores methods forward loading, error, root and content queries to that list, and
 * cargar also refreshes the inherited has-data flag.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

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

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Grid layout used throughout: column 0 holds the descriptive text panes, column 1 the boxed
 * labels and column 2 the input fields. Rows run from gridy 0 (top notice) through 1 to 6 (R0 to
 * R4) to 7 (closing note). Full-width notices span gridwidth 3. Changing a row means keeping its
 * text pane, label and field on the same gridy, or the row splits visually.
 */
public final class JPanelIngSinIngreso extends JPanelPatrimonio implements AEATcontenedores {
    private static final long serialVersionUID = -3297008557704133153L;

    /**
     * Created when the field initialiser runs, so it exists before the constructor body starts. It
     * only receives this panel through contenedor(this) once every component has been built and
     * registered. All of cargar, raiz, getError and tieneContenido delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Boxed code labels shown between each description and its input field. R0's label reads "R"
     * while the others read R1 to R4.
     */
    private JLabel jLBlabelR0;

    private JLabel jLBlabelR1;

    private JLabel jLBlabelR2;

    private JLabel jLBlabelR3;

    private JLabel jLBlabelR4;

    /**
     * Input fields for the five amounts. Each gets the name R0 to R4, a width of 12 columns, and a
     * tooltip, accessible name and accessible description that repeat the text of its row.
     */
    private JTextField jTFR0;

    private JTextField jTFR1;

    private JTextField jTFR2;

    private JTextField jTFR3;

    private JTextField jTFR4;

    /**
     * Read-only notice in row 0, spanning all three columns, explaining when the section must be
     * filled in.
     */
    private JTextPaneRaya jTPtextpane2;

    /**
     * Multi-segment text panes: the numeric constructor argument equals the number of segments
     * whose text is set in initComponents (two for textpane3 and textpane4, three for the R rows).
     */
    private AEATJTextPane jTPtextpane3;

    private AEATJTextPane jTPtextpane4;

    private AEATJTextPane jTPtextpaneR0;

    private AEATJTextPane jTPtextpaneR1;

    private AEATJTextPane jTPtextpaneR2;

    private AEATJTextPane jTPtextpaneR3;

    private AEATJTextPane jTPtextpaneR4;

    /**
     * Constructor sin motor.
     */
    public JPanelIngSinIngreso() {
        // Delegates with a null engine, so setMotor receives null and the rest of construction
        // runs the same as with an engine.
        this(null);
    }

    /**
     * Constructor con motor.
     * 
     * @param m motor.
     */
    public JPanelIngSinIngreso(IMotor m) {
        // Establece el motor
        this.setMotor(m);
        // Inicializa visualmente
        this.initComponents();

        // Tama\u00f1o
        this.setSize(783, 420);

        // Ayuda
        this.establecerAyuda();
        // Inicializar el mecanismo del motor de reglas
        AEATmotorCtrlDocument.annadirDocument(this);
        // Both helpers receive the panel only after initComponents has added every child, so
        // whatever they attach can see all fields. Moving these calls above initComponents would
        // hand them an empty panel.
        AEATmotorListener.annadirListeners(this);

        // Runs last, after the panel is complete and registered with the document and listener
        // helpers, so the component list is bound to the fully built container.
        this.mlComponentes.contenedor(this);
    }

    /**
     * Establece la ayuda del panel.
     */
    public void establecerAyuda() {
        // Help setup failures are kept local. A RuntimeException is logged and swallowed, so the
        // constructor still finishes and the panel is usable without help.
        try {
            // Only jTFR0 carries a help-topic client property; the other fields get none. jTFR0
            // must already exist, so this method depends on initComponents having run first.
            // Otherwise the NullPointerException lands in the catch below and help is silently
            // skipped.
            this.jTFR0.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
            // Called after the topic property is set, so the helper sees it when it walks the
            // panel.
            AEATHerramientas.initHelp(this);
        } catch (RuntimeException ex) {
            // Logged at fatal level with the exception attached but not rethrown; callers get no
            // sign that help is missing.
            AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", ex);
        }
    }

    /**
     * Method initComponents.
     */
    public void initComponents() {
        // The component name joins the visible title and the class name with an '@' separator.
        this.setName("Presentaci\u00f3n sin ingreso@JPanelIngSinIngreso");
        // These client properties are stored as strings on the panel for other code to read
        // through getClientProperty. This class never reads them back, so their meaning lies with
        // their readers.
        this.putClientProperty("tamx", "4");
        this.putClientProperty("tamy", "3");
        this.putClientProperty("gestorlistener", "false");
        // El listalistener indica si se inicializa el listalistener
        this.putClientProperty("listalistener", "true");
        this.putClientProperty("titulopagina", "true");
        // The index values are likewise plain strings kept as given; nothing in this class uses
        // them.
        this.putClientProperty("indLabel", "3");
        this.putClientProperty("indText", "6");

        // Borde del panel
        TitledBorder tb = new TitledBorder("");
        // The border is attached before its title is set. That still works because the same
        // TitledBorder instance is mutated afterwards and is read when the border paints.
        this.setBorder(tb);

        tb.setTitle("Presentaci\u00f3n sin ingreso");
        // Every add call below passes a GridBagConstraints, which only takes effect because this
        // layout is installed before the first add.
        this.setLayout(new GridBagLayout());

        // Each constraints object is used for exactly one add. GridBagLayout copies the
        // constraints on add, so reusing an object would also be possible, but separate objects
        // keep each cell's settings independent.
        GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
        {
            this.jTPtextpane2 = new JTextPaneRaya();
            
            // Formatting arguments are passed straight to the custom pane; the same call shape is
            // used for every static text in this panel.
            this.jTPtextpane2.setFormato(0, false, false);
            
            this.jTPtextpane2.setName("textpane2");
            this.jTPtextpane2.setText("Este apartado se cumplimentar\u00e1 exclusivamente en caso de que, al presentar la declaraci\u00f3n, no "
                    + "se efect\u00fae la totalidad del ingreso de la deuda tributaria resultante de la misma.");
            // Static text: not editable and, in the following lines, removed from focus traversal,
            // so tabbing moves only between the input fields.
            this.jTPtextpane2.setEditable(false);
            this.jTPtextpane2.setFocusCycleRoot(false);
            this.jTPtextpane2.setFocusable(false);
            this.jTPtextpane2.setRequestFocusEnabled(false);
            this.jTPtextpane2.setOpaque(false);
            // With input verification off for this target, focus handling does not invoke an
            // InputVerifier on the previously focused field when this pane is the target. Since it
            // cannot take focus at all, this simply keeps every static text consistent.
            this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);

            constraintsTextpane2.anchor = GridBagConstraints.WEST;
            constraintsTextpane2.fill = GridBagConstraints.HORIZONTAL;
            constraintsTextpane2.gridheight = 1;
            // Spans columns 0 to 2 so the notice runs across the whole row above the R rows.
            constraintsTextpane2.gridwidth = 3;
            constraintsTextpane2.gridx = 0;
            constraintsTextpane2.gridy = 0;
            // ipadx adds 20 pixels to the pane's minimum width, on top of its preferred text
            // width.
            constraintsTextpane2.ipadx = 20;
            constraintsTextpane2.ipady = 0;
            constraintsTextpane2.weightx = 1.0;
            constraintsTextpane2.weighty = 0.0;
            // A 5-pixel bottom inset separates the notice from the R0 row.
            constraintsTextpane2.insets.bottom = 5;
            constraintsTextpane2.insets.left = 0;
            constraintsTextpane2.insets.right = 0;
            constraintsTextpane2.insets.top = 0;
            this.add(this.jTPtextpane2, constraintsTextpane2);
        }

        GridBagConstraints constraintsR0Texto = new GridBagConstraints();
        {
            // Three segments: a lead phrase, a parenthetical reference and a closing word, each
            // formatted separately by the setFormato call before its setText.
            this.jTPtextpaneR0 = new AEATJTextPane("textpaneR0", 3);
            
            this.jTPtextpaneR0.setFormato(0, 3, false, false);
            this.jTPtextpaneR0.setText(0, "Importe no ingresado al presentar la declaraci\u00f3n ");
            this.jTPtextpaneR0.setFormato(1, 0, false, false);
            this.jTPtextpaneR0.setText(1, "(casilla 55, o casilla 57, menos la cantidad consignada en la casilla");
            // Segment 2 uses a different last formatting flag from segments 0 and 1; the same
            // pattern repeats in rows R1 to R4 for their trailing word.
            this.jTPtextpaneR0.setFormato(2, 3, false, true);
            this.jTPtextpaneR0.setText(2, "I");            

            // Besides the name passed to the constructor, this pane also gets it through setName.
            // Rows R1 to R4 rely on the constructor argument alone.
            this.jTPtextpaneR0.setName("textpaneR0");
           
            this.jTPtextpaneR0.setFocusCycleRoot(false);
            this.jTPtextpaneR0.setFocusable(false);
            this.jTPtextpaneR0.setRequestFocusEnabled(false);
            this.jTPtextpaneR0.setOpaque(false);
            this.jTPtextpaneR0.setVerifyInputWhenFocusTarget(false);

            constraintsR0Texto.anchor = GridBagConstraints.WEST;
            constraintsR0Texto.fill = GridBagConstraints.HORIZONTAL;
            constraintsR0Texto.gridheight = 1;
            constraintsR0Texto.gridwidth = 1;
            constraintsR0Texto.gridx = 0;
            constraintsR0Texto.gridy = 1;
            constraintsR0Texto.ipadx = 20;
            constraintsR0Texto.ipady = 0;
            // This is the only single-column cell in column 0 with weightx 1.0, so column 0 takes
            // the extra horizontal width when the panel grows. The labels and fields keep their
            // natural size.
            constraintsR0Texto.weightx = 1.0;
            constraintsR0Texto.weighty = 0.0;
            constraintsR0Texto.insets.bottom = 0;
            constraintsR0Texto.insets.left = 0;
            constraintsR0Texto.insets.right = 0;
            constraintsR0Texto.insets.top = 0;
            this.add(this.jTPtextpaneR0, constraintsR0Texto);
        }

        GridBagConstraints constraintsLabelR0 = new GridBagConstraints();
        {
            // Text is centred and, in the following lines, the label is removed from focus
            // traversal so it is purely visual.
            this.jLBlabelR0 = new JLabel("R");
            this.jLBlabelR0.setHorizontalAlignment(SwingConstants.CENTER);
            this.jLBlabelR0.setName("labelR0");
            this.jLBlabelR0.setFocusCycleRoot(false);
            this.jLBlabelR0.setFocusable(false);
            this.jLBlabelR0.setRequestFocusEnabled(false);
            this.jLBlabelR0.setVerifyInputWhenFocusTarget(false);

            // With fill HORIZONTAL the label stretches to its column's width, so the anchor only
            // matters if the cell is taller than the label.
            constraintsLabelR0.anchor = GridBagConstraints.EAST;
            constraintsLabelR0.fill = GridBagConstraints.HORIZONTAL;
            constraintsLabelR0.gridheight = 1;
            constraintsLabelR0.gridwidth = 1;
            constraintsLabelR0.gridx = 1;
            constraintsLabelR0.gridy = 1;
            // ipadx 10 widens the boxed label by 10 pixels beyond its text width, so the short
            // code is not cramped inside the black border.
            constraintsLabelR0.ipadx = 10;
            constraintsLabelR0.ipady = 0;
            constraintsLabelR0.weightx = 0.0;
            constraintsLabelR0.weighty = 0.0;
            constraintsLabelR0.insets.bottom = 0;
            constraintsLabelR0.insets.left = 0;
            constraintsLabelR0.insets.right = 0;
            constraintsLabelR0.insets.top = 0;
            // The black LineBorder gives the boxed code look. It is set on the label itself, so
            // the box follows the stretched label width.
            this.jLBlabelR0.setBorder(new LineBorder(Color.black));
            this.add(this.jLBlabelR0, constraintsLabelR0);
        }

        {
            // Unlike the text and label constraints, these are declared inside the block because
            // nothing outside refers to them.
            GridBagConstraints constraintsR0 = new GridBagConstraints();
            this.jTFR0 = new JTextField("");
            // The field names R0 to R4 are the only identifiers set on the inputs; the labels and
            // panes have separate labelRn and textpaneRn names.
            this.jTFR0.setName("R0");
            // Twelve columns sets the preferred width. Because fill is NONE below, that preferred
            // width is what the field gets.
            this.jTFR0.setColumns(12);
            // Tooltip, accessible name and accessible description all carry the same sentence as
            // the row text. Screen readers therefore announce the full description, not the short
            // label.
            this.jTFR0.setToolTipText("Importe no ingresado al presentar la declaraci\u00f3n (casilla 55, o casilla 57, menos la cantidad consignada en la casilla I)");
            this.jTFR0.getAccessibleContext().setAccessibleName(
                    "Importe no ingresado al presentar la declaraci\u00f3n (casilla 55, o casilla 57, menos la cantidad consignada en la casilla I)");
            this.jTFR0.getAccessibleContext().setAccessibleDescription(
                    "Importe no ingresado al presentar la declaraci\u00f3n (casilla 55, o casilla 57, menos la cantidad consignada en la casilla I)");

            constraintsR0.anchor = GridBagConstraints.WEST;
            // fill NONE with anchor WEST keeps the field at its preferred size, flush left in its
            // cell, however wide the column becomes.
            constraintsR0.fill = GridBagConstraints.NONE;
            constraintsR0.gridheight = 1;
            // Only the R0 field spans two columns; rows R1 to R4 use gridwidth 1 in the same
            // column 2. The grid therefore has a fourth column that holds no component of its own.
            constraintsR0.gridwidth = 2;
            constraintsR0.gridx = 2;
            constraintsR0.gridy = 1;
            constraintsR0.ipadx = 0;
            constraintsR0.ipady = 0;
            constraintsR0.weightx = 0.0;
            constraintsR0.weighty = 0.0;
            constraintsR0.insets.bottom = 0;
            constraintsR0.insets.left = 0;
            constraintsR0.insets.right = 0;
            constraintsR0.insets.top = 0;
            this.add(this.jTFR0, constraintsR0);
        }

        GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
        {
            // Two segments: the instruction sentence and the code it refers to, formatted
            // separately.
            this.jTPtextpane3 = new AEATJTextPane("textpane3", 2);
            
            this.jTPtextpane3.setFormato(0, 0, false, false);
            this.jTPtextpane3.setText(0, "Indique a continuaci\u00f3n el importe correspondiente a cada una de las formas propuestas por el sujeto pasivo para la extinci\u00f3n de la deuda consignada en la casilla");
            this.jTPtextpane3.setFormato(1, 3, false, false);
            this.jTPtextpane3.setText(1, "R.");
            
            this.jTPtextpane3.setFocusCycleRoot(false);
            this.jTPtextpane3.setFocusable(false);
            this.jTPtextpane3.setRequestFocusEnabled(false);
            this.jTPtextpane3.setOpaque(false);
            this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);

            constraintsTextpane3.anchor = GridBagConstraints.WEST;
            constraintsTextpane3.fill = GridBagConstraints.HORIZONTAL;
            constraintsTextpane3.gridheight = 1;
            constraintsTextpane3.gridwidth = 3;
            constraintsTextpane3.gridx = 0;
            // Row 2 sits between the R0 row and the four payment-method rows, introducing them.
            constraintsTextpane3.gridy = 2;
            constraintsTextpane3.ipadx = 0;
            constraintsTextpane3.ipady = 0;
            constraintsTextpane3.weightx = 0.0;
            constraintsTextpane3.weighty = 0.0;
            constraintsTextpane3.insets.bottom = 5;
            constraintsTextpane3.insets.left = 0;
            constraintsTextpane3.insets.right = 0;
            // A 10-pixel top inset and 5-pixel bottom inset set this block apart from the R0 row
            // above and the R1 row below.
            constraintsTextpane3.insets.top = 10;
            this.add(this.jTPtextpane3, constraintsTextpane3);
        }

        GridBagConstraints constraintsR1Texto = new GridBagConstraints();
        {
            // Same three-segment pattern as R0: lead phrase, legal reference, trailing word.
            this.jTPtextpaneR1 = new AEATJTextPane("textpaneR1", 3);
            
            this.jTPtextpaneR1.setFormato(0, 3, false, false);
            this.jTPtextpaneR1.setText(0, "SOLICITUD DE APLAZAMIENTO O FRACCIONAMIENTO");
            this.jTPtextpaneR1.setFormato(1, 0, false, false);
            this.jTPtextpaneR1.setText(1, "(arts. 44 y siguientes del Reglamento General de Recaudaci\u00f3n).");
            this.jTPtextpaneR1.setFormato(2, 3, false, true);
            this.jTPtextpaneR1.setText(2, "Importe");            

            this.jTPtextpaneR1.setFocusCycleRoot(false);
            this.jTPtextpaneR1.setFocusable(false);
            this.jTPtextpaneR1.setRequestFocusEnabled(false);
            this.jTPtextpaneR1.setOpaque(false);
            this.jTPtextpaneR1.setVerifyInputWhenFocusTarget(false);

            constraintsR1Texto.anchor = GridBagConstraints.WEST;
            constraintsR1Texto.fill = GridBagConstraints.HORIZONTAL;
            constraintsR1Texto.gridheight = 1;
            constraintsR1Texto.gridwidth = 1;
            constraintsR1Texto.gridx = 0;
            // Row 3. The matching label and field below use gridy 3 as well, which keeps the row
            // aligned.
            constraintsR1Texto.gridy = 3;
            constraintsR1Texto.ipadx = 0;
            constraintsR1Texto.ipady = 0;
            constraintsR1Texto.weightx = 0.0;
            constraintsR1Texto.weighty = 0.0;
            constraintsR1Texto.insets.bottom = 0;
            constraintsR1Texto.insets.left = 0;
            constraintsR1Texto.insets.right = 0;
            constraintsR1Texto.insets.top = 0;
            this.add(this.jTPtextpaneR1, constraintsR1Texto);
        }

        GridBagConstraints constraintsLabelR1 = new GridBagConstraints();
        {
            // Code label for row 3, styled like R0's except for the text.
            this.jLBlabelR1 = new JLabel("R1");
            this.jLBlabelR1.setHorizontalAlignment(SwingConstants.CENTER);
            this.jLBlabelR1.setName("labelR1");
            this.jLBlabelR1.setFocusCycleRoot(false);
            this.jLBlabelR1.setFocusable(false);
            this.jLBlabelR1.setRequestFocusEnabled(false);
            this.jLBlabelR1.setVerifyInputWhenFocusTarget(false);

            constraintsLabelR1.anchor = GridBagConstraints.EAST;
            constraintsLabelR1.fill = GridBagConstraints.HORIZONTAL;
            constraintsLabelR1.gridheight = 1;
            constraintsLabelR1.gridwidth = 1;
            constraintsLabelR1.gridx = 1;
            constraintsLabelR1.gridy = 3;
            constraintsLabelR1.ipadx = 10;
            // ipady 2 adds 2 pixels of height to the boxed label. R0's label uses 0 here.
            constraintsLabelR1.ipady = 2;
            constraintsLabelR1.weightx = 0.0;
            constraintsLabelR1.weighty = 0.0;
            constraintsLabelR1.insets.bottom = 0;
            constraintsLabelR1.insets.left = 0;
            constraintsLabelR1.insets.right = 0;
            constraintsLabelR1.insets.top = 0;
            this.jLBlabelR1.setBorder(new LineBorder(Color.black));
            this.add(this.jLBlabelR1, constraintsLabelR1);
        }

        {
            GridBagConstraints constraintsR1 = new GridBagConstraints();
            this.jTFR1 = new JTextField("");
            // Input field for row 3, configured like R0's apart from name, text and grid cell.
            this.jTFR1.setName("R1");
            this.jTFR1.setColumns(12);
            this.jTFR1.setToolTipText("SOLICITUD DE APLAZAMIENTO O FRACCIONAMIENTO (arts. 44 y siguientes del Reglamento General de Recaudaci\u00f3n). Importe");
            this.jTFR1.getAccessibleContext().setAccessibleName(
                    "SOLICITUD DE APLAZAMIENTO O FRACCIONAMIENTO (arts. 44 y siguientes del Reglamento General de Recaudaci\u00f3n). Importe");
            this.jTFR1.getAccessibleContext().setAccessibleDescription(
                    "SOLICITUD DE APLAZAMIENTO O FRACCIONAMIENTO (arts. 44 y siguientes del Reglamento General de Recaudaci\u00f3n). Importe");

            constraintsR1.anchor = GridBagConstraints.WEST;
            constraintsR1.fill = GridBagConstraints.NONE;
            constraintsR1.gridheight = 1;
            // Single-column span in column 2, unlike the R0 field.
            constraintsR1.gridwidth = 1;
            constraintsR1.gridx = 2;
            constraintsR1.gridy = 3;
            constraintsR1.ipadx = 0;
            constraintsR1.ipady = 0;
            constraintsR1.weightx = 0.0;
            constraintsR1.weighty = 0.0;
            constraintsR1.insets.bottom = 0;
            constraintsR1.insets.left = 0;
            constraintsR1.insets.right = 0;
            constraintsR1.insets.top = 0;
            this.add(this.jTFR1, constraintsR1);
        }

        GridBagConstraints constraintsR2Texto = new GridBagConstraints();
        {
            // Row 4 descriptive pane, same three-segment pattern.
            this.jTPtextpaneR2 = new AEATJTextPane("textpaneR2", 3);
           
            this.jTPtextpaneR2.setFormato(0, 3, false, false);
            this.jTPtextpaneR2.setText(0, "SOLICITUD DE COMPENSACI\u00d3N");
            this.jTPtextpaneR2.setFormato(1, 0, false, false);
            this.jTPtextpaneR2.setText(1, "(arts. 55 y siguientes de Reglamento General de Recaudaci\u00f3n).");
            this.jTPtextpaneR2.setFormato(2, 3, false, true);
            this.jTPtextpaneR2.setText(2, "Importe");
            
            this.jTPtextpaneR2.setFocusCycleRoot(false);
            this.jTPtextpaneR2.setFocusable(false);
            this.jTPtextpaneR2.setRequestFocusEnabled(false);
            this.jTPtextpaneR2.setOpaque(false);
            this.jTPtextpaneR2.setVerifyInputWhenFocusTarget(false);

            constraintsR2Texto.anchor = GridBagConstraints.WEST;
            constraintsR2Texto.fill = GridBagConstraints.HORIZONTAL;
            constraintsR2Texto.gridheight = 1;
            constraintsR2Texto.gridwidth = 1;
            constraintsR2Texto.gridx = 0;
            // Row 4; its label and field below share this gridy.
            constraintsR2Texto.gridy = 4;
            constraintsR2Texto.ipadx = 0;
            constraintsR2Texto.ipady = 0;
            constraintsR2Texto.weightx = 0.0;
            constraintsR2Texto.weighty = 0.0;
            constraintsR2Texto.insets.bottom = 0;
            constraintsR2Texto.insets.left = 0;
            constraintsR2Texto.insets.right = 0;
            constraintsR2Texto.insets.top = 0;
            this.add(this.jTPtextpaneR2, constraintsR2Texto);
        }

        GridBagConstraints constraintsLabelR2 = new GridBagConstraints();
        {
            // Code label for row 4.
            this.jLBlabelR2 = new JLabel("R2");
            this.jLBlabelR2.setHorizontalAlignment(SwingConstants.CENTER);
            this.jLBlabelR2.setName("labelR2");
            this.jLBlabelR2.setFocusCycleRoot(false);
            this.jLBlabelR2.setFocusable(false);
            this.jLBlabelR2.setRequestFocusEnabled(false);
            this.jLBlabelR2.setVerifyInputWhenFocusTarget(false);

            constraintsLabelR2.anchor = GridBagConstraints.EAST;
            constraintsLabelR2.fill = GridBagConstraints.HORIZONTAL;
            constraintsLabelR2.gridheight = 1;
            constraintsLabelR2.gridwidth = 1;
            constraintsLabelR2.gridx = 1;
            constraintsLabelR2.gridy = 4;
            constraintsLabelR2.ipadx = 10;
            constraintsLabelR2.ipady = 2;
            constraintsLabelR2.weightx = 0.0;
            constraintsLabelR2.weighty = 0.0;
            constraintsLabelR2.insets.bottom = 0;
            constraintsLabelR2.insets.left = 0;
            constraintsLabelR2.insets.right = 0;
            constraintsLabelR2.insets.top = 0;
            this.jLBlabelR2.setBorder(new LineBorder(Color.black));
            this.add(this.jLBlabelR2, constraintsLabelR2);
        }

        {
            GridBagConstraints constraintsR2 = new GridBagConstraints();
            this.jTFR2 = new JTextField("");
            // Input field for row 4.
            this.jTFR2.setName("R2");
            this.jTFR2.setColumns(12);
            this.jTFR2.setToolTipText("SOLICITUD DE COMPENSACI\u00d3N (arts. 55 y siguientes de Reglamento General de Recaudaci\u00f3n). Importe");
            this.jTFR2.getAccessibleContext().setAccessibleName(
                    "SOLICITUD DE COMPENSACI\u00d3N (arts. 55 y siguientes de Reglamento General de Recaudaci\u00f3n). Importe");
            this.jTFR2.getAccessibleContext().setAccessibleDescription(
                    "SOLICITUD DE COMPENSACI\u00d3N (arts. 55 y siguientes de Reglamento General de Recaudaci\u00f3n). Importe");

            constraintsR2.anchor = GridBagConstraints.WEST;
            constraintsR2.fill = GridBagConstraints.NONE;
            constraintsR2.gridheight = 1;
            constraintsR2.gridwidth = 1;
            constraintsR2.gridx = 2;
            constraintsR2.gridy = 4;
            constraintsR2.ipadx = 0;
            constraintsR2.ipady = 0;
            constraintsR2.weightx = 0.0;
            constraintsR2.weighty = 0.0;
            constraintsR2.insets.bottom = 0;
            constraintsR2.insets.left = 0;
            constraintsR2.insets.right = 0;
            constraintsR2.insets.top = 0;
            this.add(this.jTFR2, constraintsR2);
        }

        GridBagConstraints constraintsR3Texto = new GridBagConstraints();
        {
            // Row 5 descriptive pane, same three-segment pattern.
            this.jTPtextpaneR3 = new AEATJTextPane("textpaneR3",3);
            
            this.jTPtextpaneR3.setFormato(0, 3, false, false);
            this.jTPtextpaneR3.setText(0, "ENTREGA DE BIENES DEL PATRIMONIO HIST\u00d3RICO ESPA\u00d1OL");
            this.jTPtextpaneR3.setFormato(1, 0, false, false);
            this.jTPtextpaneR3.setText(1, "(art. 36.2 de la Ley del Impuesto sobre el Patrimonio).");
            this.jTPtextpaneR3.setFormato(2, 3, false, true);
            this.jTPtextpaneR3.setText(2, "Importe");
            
            this.jTPtextpaneR3.setFocusCycleRoot(false);
            this.jTPtextpaneR3.setFocusable(false);
            this.jTPtextpaneR3.setRequestFocusEnabled(false);
            this.jTPtextpaneR3.setOpaque(false);
            this.jTPtextpaneR3.setVerifyInputWhenFocusTarget(false);

            constraintsR3Texto.anchor = GridBagConstraints.WEST;
            constraintsR3Texto.fill = GridBagConstraints.HORIZONTAL;
            constraintsR3Texto.gridheight = 1;
            constraintsR3Texto.gridwidth = 1;
            constraintsR3Texto.gridx = 0;
            // Row 5; its label and field below share this gridy.
            constraintsR3Texto.gridy = 5;
            constraintsR3Texto.ipadx = 0;
            constraintsR3Texto.ipady = 0;
            constraintsR3Texto.weightx = 0.0;
            constraintsR3Texto.weighty = 0.0;
            constraintsR3Texto.insets.bottom = 0;
            constraintsR3Texto.insets.left = 0;
            constraintsR3Texto.insets.right = 0;
            constraintsR3Texto.insets.top = 0;
            this.add(this.jTPtextpaneR3, constraintsR3Texto);
        }

        GridBagConstraints constraintsLabelR3 = new GridBagConstraints();
        {
            // Code label for row 5.
            this.jLBlabelR3 = new JLabel("R3");
            this.jLBlabelR3.setHorizontalAlignment(SwingConstants.CENTER);
            this.jLBlabelR3.setName("labelR3");
            this.jLBlabelR3.setFocusCycleRoot(false);
            this.jLBlabelR3.setFocusable(false);
            this.jLBlabelR3.setRequestFocusEnabled(false);
            this.jLBlabelR3.setVerifyInputWhenFocusTarget(false);

            constraintsLabelR3.anchor = GridBagConstraints.EAST;
            constraintsLabelR3.fill = GridBagConstraints.HORIZONTAL;
            constraintsLabelR3.gridheight = 1;
            constraintsLabelR3.gridwidth = 1;
            constraintsLabelR3.gridx = 1;
            constraintsLabelR3.gridy = 5;
            constraintsLabelR3.ipadx = 10;
            constraintsLabelR3.ipady = 2;
            constraintsLabelR3.weightx = 0.0;
            constraintsLabelR3.weighty = 0.0;
            constraintsLabelR3.insets.bottom = 0;
            constraintsLabelR3.insets.left = 0;
            constraintsLabelR3.insets.right = 0;
            constraintsLabelR3.insets.top = 0;
            this.jLBlabelR3.setBorder(new LineBorder(Color.black));
            this.add(this.jLBlabelR3, constraintsLabelR3);
        }

        {
            GridBagConstraints constraintsR3 = new GridBagConstraints();
            this.jTFR3 = new JTextField("");
            // Input field for row 5.
            this.jTFR3.setName("R3");
            this.jTFR3.setColumns(12);
            this.jTFR3.setToolTipText("ENTREGA DE BIENES DEL PATRIMONIO HIST\u00d3RICO ESPA\u00d1OL (art. 36.2 de la Ley del Impuesto sobre el Patrimonio). Importe");
            this.jTFR3.getAccessibleContext().setAccessibleName(
                    "ENTREGA DE BIENES DEL PATRIMONIO HIST\u00d3RICO ESPA\u00d1OL (art. 36.2 de la Ley del Impuesto sobre el Patrimonio). Importe");
            this.jTFR3.getAccessibleContext().setAccessibleDescription(
                    "ENTREGA DE BIENES DEL PATRIMONIO HIST\u00d3RICO ESPA\u00d1OL (art. 36.2 de la Ley del Impuesto sobre el Patrimonio). Importe");

            constraintsR3.anchor = GridBagConstraints.WEST;
            constraintsR3.fill = GridBagConstraints.NONE;
            constraintsR3.gridheight = 1;
            constraintsR3.gridwidth = 1;
            constraintsR3.gridx = 2;
            constraintsR3.gridy = 5;
            constraintsR3.ipadx = 0;
            constraintsR3.ipady = 0;
            constraintsR3.weightx = 0.0;
            constraintsR3.weighty = 0.0;
            constraintsR3.insets.bottom = 0;
            constraintsR3.insets.left = 0;
            constraintsR3.insets.right = 0;
            constraintsR3.insets.top = 0;
            this.add(this.jTFR3, constraintsR3);
        }

        GridBagConstraints constraintsR4Texto = new GridBagConstraints();
        {
            // Row 6 descriptive pane, the last of the amount rows.
            this.jTPtextpaneR4 = new AEATJTextPane("textpaneR4",3);
            
            this.jTPtextpaneR4.setFormato(0, 3, false, false);
            this.jTPtextpaneR4.setText(0, "SIMPLE RECONOCIMIENTO DE DEUDA");
            this.jTPtextpaneR4.setFormato(1, 0, false, false);
            this.jTPtextpaneR4.setText(1, "(exigible en per\u00edodo ejecutivo, una vez finalizado el plazo de presentaci\u00f3n).");
            this.jTPtextpaneR4.setFormato(2, 3, false, true);
            this.jTPtextpaneR4.setText(2, "Importe");
            
            this.jTPtextpaneR4.setFocusCycleRoot(false);
            this.jTPtextpaneR4.setFocusable(false);
            this.jTPtextpaneR4.setRequestFocusEnabled(false);
            this.jTPtextpaneR4.setOpaque(false);
            this.jTPtextpaneR4.setVerifyInputWhenFocusTarget(false);

            constraintsR4Texto.anchor = GridBagConstraints.WEST;
            constraintsR4Texto.fill = GridBagConstraints.HORIZONTAL;
            constraintsR4Texto.gridheight = 1;
            constraintsR4Texto.gridwidth = 1;
            constraintsR4Texto.gridx = 0;
            // Row 6 is the last row with an input; the closing note takes row 7.
            constraintsR4Texto.gridy = 6;
            constraintsR4Texto.ipadx = 0;
            constraintsR4Texto.ipady = 0;
            constraintsR4Texto.weightx = 0.0;
            constraintsR4Texto.weighty = 0.0;
            constraintsR4Texto.insets.bottom = 0;
            constraintsR4Texto.insets.left = 0;
            constraintsR4Texto.insets.right = 0;
            constraintsR4Texto.insets.top = 0;
            this.add(this.jTPtextpaneR4, constraintsR4Texto);
        }

        GridBagConstraints constraintsLabelR4 = new GridBagConstraints();
        {
            // Code label for row 6.
            this.jLBlabelR4 = new JLabel("R4");
            this.jLBlabelR4.setHorizontalAlignment(SwingConstants.CENTER);
            this.jLBlabelR4.setName("labelR4");
            this.jLBlabelR4.setFocusCycleRoot(false);
            this.jLBlabelR4.setFocusable(false);
            this.jLBlabelR4.setRequestFocusEnabled(false);
            this.jLBlabelR4.setVerifyInputWhenFocusTarget(false);

            constraintsLabelR4.anchor = GridBagConstraints.EAST;
            constraintsLabelR4.fill = GridBagConstraints.HORIZONTAL;
            constraintsLabelR4.gridheight = 1;
            constraintsLabelR4.gridwidth = 1;
            constraintsLabelR4.gridx = 1;
            constraintsLabelR4.gridy = 6;
            constraintsLabelR4.ipadx = 10;
            constraintsLabelR4.ipady = 2;
            constraintsLabelR4.weightx = 0.0;
            constraintsLabelR4.weighty = 0.0;
            constraintsLabelR4.insets.bottom = 0;
            constraintsLabelR4.insets.left = 0;
            constraintsLabelR4.insets.right = 0;
            constraintsLabelR4.insets.top = 0;
            this.jLBlabelR4.setBorder(new LineBorder(Color.black));
            this.add(this.jLBlabelR4, constraintsLabelR4);
        }

        {
            GridBagConstraints constraintsR4 = new GridBagConstraints();
            this.jTFR4 = new JTextField("");
            // Input field for row 6, the last focusable component added.
            this.jTFR4.setName("R4");
            this.jTFR4.setColumns(12);
            this.jTFR4.setToolTipText("SIMPLE RECONOCIMIENTO DE DEUDA (exigible en per\u00edodo ejecutivo, una vez finalizado el plazo de presentaci\u00f3n). Importe");
            this.jTFR4.getAccessibleContext().setAccessibleName(
                    "SIMPLE RECONOCIMIENTO DE DEUDA (exigible en per\u00edodo ejecutivo, una vez finalizado el plazo de presentaci\u00f3n). Importe");
            this.jTFR4.getAccessibleContext().setAccessibleDescription(
                    "SIMPLE RECONOCIMIENTO DE DEUDA (exigible en per\u00edodo ejecutivo, una vez finalizado el plazo de presentaci\u00f3n). Importe");

            constraintsR4.anchor = GridBagConstraints.WEST;
            constraintsR4.fill = GridBagConstraints.NONE;
            constraintsR4.gridheight = 1;
            constraintsR4.gridwidth = 1;
            constraintsR4.gridx = 2;
            constraintsR4.gridy = 6;
            constraintsR4.ipadx = 0;
            constraintsR4.ipady = 0;
            constraintsR4.weightx = 0.0;
            constraintsR4.weighty = 0.0;
            constraintsR4.insets.bottom = 0;
            constraintsR4.insets.left = 0;
            constraintsR4.insets.right = 0;
            constraintsR4.insets.top = 0;
            this.add(this.jTFR4, constraintsR4);
        }

        GridBagConstraints constraintsTextpane4 = new GridBagConstraints();
        {
            // Two segments: a heading and the body of the note.
            this.jTPtextpane4 = new AEATJTextPane("textpane4",2);
            
            this.jTPtextpane4.setFormato(0, 3, false, false);
            // The heading text ends in a newline, so the body segment starts on the next line.
            this.jTPtextpane4.setText(0, "Importante:\n ");
            this.jTPtextpane4.setFormato(1, 0, false, false);
            // The body holds an explicit newline, which fixes where the text wraps regardless of
            // panel width.
            this.jTPtextpane4.setText(1, "si ha consignado un importe mayor que cero en alguna de las casillas R1, R2 y/o R3, despu\u00e9s de transmitir la declaraci\u00f3n deber\u00e1 cumplimentar los formularios que se le\nsoliciten y aportar la documentaci\u00f3n adicional que en cada caso le ser\u00e1 indicada.");
            
            this.jTPtextpane4.setFocusCycleRoot(false);
            this.jTPtextpane4.setFocusable(false);
            this.jTPtextpane4.setRequestFocusEnabled(false);
            this.jTPtextpane4.setOpaque(false);
            this.jTPtextpane4.setVerifyInputWhenFocusTarget(false);

            constraintsTextpane4.anchor = GridBagConstraints.WEST;
            constraintsTextpane4.fill = GridBagConstraints.HORIZONTAL;
            constraintsTextpane4.gridheight = 1;
            constraintsTextpane4.gridwidth = 3;
            constraintsTextpane4.gridx = 0;
            // Row 7, spanning all three columns below the last amount row.
            constraintsTextpane4.gridy = 7;
            constraintsTextpane4.ipadx = 0;
            constraintsTextpane4.ipady = 0;
            constraintsTextpane4.weightx = 0.0;
            constraintsTextpane4.weighty = 0.0;
            // Same 10-pixel top and 5-pixel bottom insets as the row-2 instruction block, which
            // separates the note from the R rows.
            constraintsTextpane4.insets.bottom = 5;
            constraintsTextpane4.insets.left = 0;
            constraintsTextpane4.insets.right = 0;
            constraintsTextpane4.insets.top = 10;
            this.add(this.jTPtextpane4, constraintsTextpane4);
        }
    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#cargar()
     */
    @Override
    public boolean cargar() {
        // The list's load result is kept so it can be returned after the content flag is
        // refreshed.
        boolean res = this.mlComponentes.cargar();
        // Called for its side effect of updating the inherited has-data flag from the freshly
        // loaded components; its return value is discarded.
        this.tieneContenido();
        // Returns the list's load result, not the content flag. A successful load with empty
        // fields still returns whatever the list reported.
        return res;

    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#setInitialFocus()
     */
    @Override
    public void setInitialFocus() {
    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
     */
    @Override
    public void restaurarValoresIniciales() {
    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
     */
    @Override
    public void liberaRecursos() {
    }

    public String raiz() {
        // Delegates directly; no @Override is present, so this is a public method of this class
        // rather than a marked interface override.
        return this.mlComponentes.raiz();
    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#getError()
     */
    @Override
    public boolean getError() {
        // The error state lives only in the component list; this panel keeps none of its own.
        return this.mlComponentes.getError();
    }

    /* (sin Javadoc)
     * @see es.selbezo.papa.componentes.AEATcontenedores#tieneContenido()
     */
    @Override
    public boolean tieneContenido() {
        // Recomputes the content state from the list on every call and stores it in the inherited
        // flag. Other code reading that flag sees the value from the most recent call here or from
        // cargar.
        this.setTieneDatos(this.mlComponentes.tieneContenido());
        // Returns the value read back through the inherited getter, so it reflects exactly what
        // was just stored.
        return this.isTieneDatos();
    }
}
