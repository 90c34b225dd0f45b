/*
 * A dialog lays out a form with two amount fields for each of three asset elements: the effective
 * amount paid abroad and the net value of the goods taxed abroad. The constructor creates the
 * component list, builds the grid, calls the inherited constructor() and then tags every input
 * field with one shared help topic. Loading, the error state and the content check all go through
 * mlComponentes. Accepting first runs the common validation for foreign taxes against the
 * application's rule engine, and recalculates the settlement only if that validation passes.
 * Cancelling hands off to the inherited restore of the initial values.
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
 * The class extends JDialogo and implements AEATcontenedores and Lanzable, so callers load,
 * validate, accept and cancel it through those contracts rather than by touching its fields.
 */
public class JDlgImpExt extends JDialogo implements AEATcontenedores, Lanzable{
	private static final long serialVersionUID = 1L;
	/**
	 * The list answers cargar, getError and tieneContenido for this dialog. It is assigned in the
	 * constructor before initComponents runs, so it already exists whenever any of those methods
	 * is called.
	 */
	private AEATlistaComponentes mlComponentes;

	 /**
	  * The read-only text panes are titles and labels. Headings 0, 3 and 6 open each element, and
	  * the panes after each heading label the two input rows below it.
	  */
	 private JTextPaneRaya jTPtextpane0;
     private JTextPaneRaya jTPtextpane1;
     /**
      * The input fields follow a naming pattern: V021n holds the amount paid abroad and V02En the
      * net value, where n is the element number from 1 to 3, the same name passed to setName.
      */
     private JTextField jTFV0211;
     private JTextPaneRaya jTPtextpane2;
     private JTextField jTFV02E1;
     private JTextPaneRaya jTPtextpane3;
     private JTextPaneRaya jTPtextpane4;
     private JTextField jTFV0212;
     private JTextPaneRaya jTPtextpane5;
     private JTextField jTFV02E2;
     private JTextPaneRaya jTPtextpane6;
     private JTextPaneRaya jTPtextpane7;
     private JTextField jTFV0213;
     private JTextPaneRaya jTPtextpane8;
     private JTextField jTFV02E3;

    /**
     * Steps run in a fixed order: create the list, build the components, call constructor(), then
     * set the help properties. The help step dereferences the six text fields, so it must come
     * after initComponents has assigned them.
     */
    public JDlgImpExt() {
        super();
        // This list object backs cargar, getError and tieneContenido, so replacing it changes how
        // the whole dialog loads and reports its state.
        mlComponentes=new AEATListaConMotor();
        initComponents();
        // constructor() is called only after every component has been added, so it runs against
        // the finished layout.
        constructor();


        /* Temas de ayuda para HerramientasXML */
        try{
        	// All six input fields carry the same HELPTOPIC value. Help for any field of any
        	// element therefore points to one topic.
        	jTFV0211.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
         	jTFV02E1.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
         	jTFV0212.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
         	jTFV02E2.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
         	jTFV0213.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
         	jTFV02E3.putClientProperty ("HELPTOPIC","deduccinporimpuestossatisfechosenelextranjeroart32ley1991");
            }
         catch(Exception e){
            	// Any exception thrown while setting the help properties is logged at info level
            	// and swallowed, so construction still completes and the dialog stays usable.
            	AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
	      }

    }

    /**
     * Builds a three-column GridBag form. Headings span columns 0 to 2 and are centred, labels
     * span columns 0 and 1 and fill horizontally, and each input field sits alone in column 2,
     * anchored west.
     */
    private void initComponents() {
        // The component name is the literal "@JDlgImpExt", made by joining two strings.
        setName("@" + "JDlgImpExt");
        // The content-pane client properties set below are stored as strings. Nothing in this
        // class reads them back.
        setTitle("Impuestos satisfechos en el extranjero");
        ((JPanel)getContentPane()).putClientProperty("tamx", "3");
        ((JPanel)getContentPane()).putClientProperty("tamy", "27");
        ((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel)getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel)getContentPane()).putClientProperty("indText", "9");
        // Every add call below passes GridBagConstraints, so this layout must be in place before
        // the first component is added.
        getContentPane().setLayout( new GridBagLayout() );

        // The one variable is reassigned to a new GridBagConstraints before each component, so no
        // setting carries over from the component placed just before.
        GridBagConstraints gridBagConstraints;

        // Heading for element 1 at row 0. Rows 1 to 3 hold no component, and GridBagLayout gives
        // empty rows no height, so the label row 4 sits directly under it.
        jTPtextpane0 = new JTextPaneRaya();
        // Headings use setFormato(3, false, false, false, false), while the labels use
        // setFormato(0, false, true, false, false). Each text pane is styled by one of these two
        // calls.
        jTPtextpane0.setFormato(3, false, false, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("ELEMENTO PATRIMONIAL 1");
        // Labels are made non-editable and non-focusable, so tab traversal moves only through the
        // six text fields and skips the descriptive text.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        // setOpaque(false) stops the pane from painting its own background, so the dialog
        // background shows behind the text.
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane0, gridBagConstraints);

        // The amount label for element 1 shares row 4 with field V0211. Its gridwidth of 2 plus
        // the field's column 2 fill the three columns set by the heading.
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Importe efectivo satisfecho en el extranjero");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Horizontal fill stretches the label across columns 0 and 1, so the labels of the three
        // elements line up to the same width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // The field starts with empty text. Its content is filled by the list's cargar, not here.
        jTFV0211 = new JTextField("");
        jTFV0211.setName("V0211");
        // With 12 columns and fill NONE, the field keeps its preferred width of about 12
        // characters instead of stretching with the dialog.
        jTFV0211.setColumns(12);
        // The tooltip and the accessible name both carry the element prefix. Without it, the three
        // identical amount fields could not be told apart by hover or by a screen reader.
        jTFV0211.setToolTipText("ELEMENTO PATRIMONIAL 1: Importe efectivo satisfecho en el extranjero");
        jTFV0211.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 1: Importe efectivo satisfecho en el extranjero");
        jTFV0211.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 1: Importe efectivo satisfecho en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV0211, gridBagConstraints);

        // The net value label for element 1 is on row 5, right under the amount row.
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Valor neto de los bienes gravados en el extranjero");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        // This is the only label with ipadx = 20, which adds 20 pixels to its minimum width.
        // Because it spans columns 0 and 1, those shared columns can widen for every row, not just
        // this one.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Field V02E1 on row 5 holds element 1's net value. It pairs with V0211 above it.
        jTFV02E1 = new JTextField("");
        jTFV02E1.setName("V02E1");
        jTFV02E1.setColumns(12);
        jTFV02E1.setToolTipText("ELEMENTO PATRIMONIAL 1: Valor neto de los bienes gravados en el extranjero");
        jTFV02E1.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 1: Valor neto de los bienes gravados en el extranjero");
        jTFV02E1.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 1: Valor neto de los bienes gravados en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV02E1, gridBagConstraints);

        // Heading for element 2 at row 9, after the empty rows 6 to 8.
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(3, false, false, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("ELEMENTO PATRIMONIAL 2");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        // With empty rows taking no height, the 20-pixel top inset is what separates element 2
        // from element 1. Element 1's heading has a top inset of 0 because nothing is above it.
        gridBagConstraints.insets.top = 20;
        getContentPane().add(jTPtextpane3, gridBagConstraints);

        // The amount label for element 2 sits on row 13, directly under its heading, since rows 10
        // to 12 are empty.
        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, true, false, false);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText(" Importe efectivo satisfecho en el extranjero");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Field V0212 holds element 2's amount paid abroad and shares row 13 with its label.
        jTFV0212 = new JTextField("");
        jTFV0212.setName("V0212");
        jTFV0212.setColumns(12);
        jTFV0212.setToolTipText("ELEMENTO PATRIMONIAL 2: Importe efectivo satisfecho en el extranjero");
        jTFV0212.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 2: Importe efectivo satisfecho en el extranjero");
        jTFV0212.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 2: Importe efectivo satisfecho en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV0212, gridBagConstraints);

        // The net value label for element 2 is on row 14.
        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(0, false, true, false, false);
        jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("Valor neto de los bienes gravados en el extranjero");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Field V02E2 holds element 2's net value on row 14.
        jTFV02E2 = new JTextField("");
        jTFV02E2.setName("V02E2");
        jTFV02E2.setColumns(12);
        jTFV02E2.setToolTipText("ELEMENTO PATRIMONIAL 2: Valor neto de los bienes gravados en el extranjero");
        jTFV02E2.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 2: Valor neto de los bienes gravados en el extranjero");
        jTFV02E2.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 2: Valor neto de los bienes gravados en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV02E2, gridBagConstraints);

        // Heading for element 3 at row 18, after the empty rows 15 to 17.
        jTPtextpane6 = new JTextPaneRaya();
        jTPtextpane6.setFormato(3, false, false, false, false);
        jTPtextpane6.setName("textpane6");
        jTPtextpane6.setText("ELEMENTO PATRIMONIAL 3");
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        // The same 20-pixel top inset as element 2's heading keeps an even gap between the second
        // and third blocks.
        gridBagConstraints.insets.top = 20;
        getContentPane().add(jTPtextpane6, gridBagConstraints);

        // The amount label for element 3 is on row 22, the first occupied row after the heading.
        jTPtextpane7 = new JTextPaneRaya();
        jTPtextpane7.setFormato(0, false, true, false, false);
        jTPtextpane7.setName("textpane7");
        jTPtextpane7.setText("Importe efectivo satisfecho en el extranjero");
        jTPtextpane7.setEditable(false);
        jTPtextpane7.setFocusCycleRoot(false);
        jTPtextpane7.setFocusable(false);
        jTPtextpane7.setRequestFocusEnabled(false);
        jTPtextpane7.setOpaque(false);
        jTPtextpane7.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Field V0213 holds element 3's amount paid abroad on row 22.
        jTFV0213 = new JTextField("");
        jTFV0213.setName("V0213");
        jTFV0213.setColumns(12);
        jTFV0213.setToolTipText("ELEMENTO PATRIMONIAL 3: Importe efectivo satisfecho en el extranjero");
        jTFV0213.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 3: Importe efectivo satisfecho en el extranjero");
        jTFV0213.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 3: Importe efectivo satisfecho en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV0213, gridBagConstraints);

        // The net value label for element 3 is on row 23, the last occupied row of the grid.
        jTPtextpane8 = new JTextPaneRaya();
        jTPtextpane8.setFormato(0, false, true, false, false);
        jTPtextpane8.setName("textpane8");
        jTPtextpane8.setText("Valor neto de los bienes gravados en el extranjero");
        jTPtextpane8.setEditable(false);
        jTPtextpane8.setFocusCycleRoot(false);
        jTPtextpane8.setFocusable(false);
        jTPtextpane8.setRequestFocusEnabled(false);
        jTPtextpane8.setOpaque(false);
        jTPtextpane8.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Field V02E3 holds element 3's net value on row 23, the final component added.
        jTFV02E3 = new JTextField("");
        jTFV02E3.setName("V02E3");
        jTFV02E3.setColumns(12);
        jTFV02E3.setToolTipText("ELEMENTO PATRIMONIAL 3: Valor neto de los bienes gravados en el extranjero");
        jTFV02E3.getAccessibleContext().setAccessibleName(
        "ELEMENTO PATRIMONIAL 3: Valor neto de los bienes gravados en el extranjero");
        jTFV02E3.getAccessibleContext().setAccessibleDescription(
        "ELEMENTO PATRIMONIAL 3: Valor neto de los bienes gravados en el extranjero");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFV02E3, gridBagConstraints);

    }

    /**
     * Loading is delegated entirely to the component list. The method returns the list's own load
     * result, not the content state queried just after it.
     */
    public boolean cargar(){
        boolean bCargado;
        boolean res = true;
        bCargado= mlComponentes.cargar();
        // The list is asked whether it has content only after loading, so the query sees the
        // freshly loaded values.
        tieneContenido();
        return bCargado;
    }

    /**
     * No field is given the focus here, so where focus lands when the dialog opens is left to the
     * dialog's default.
     */
    public void setInitialFocus() {
        return;
    }

	/**
	 * The error state comes only from the component list. The dialog adds no checks of its own.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Content detection is delegated in the same way, which makes it reflect whatever the list
	 * last loaded or holds.
	 */
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * The dialog takes no parameters and returns no value: devolucion always returns null and
	 * setParametro ignores both arguments.
	 */
	public String devolucion(){return null;}
	public void setParametro(String clave, Object Valor){}
	
	/**
	 * Este método devuelve si podemos salir o no de la ventana,
	 * aplicando la validación común de impuestos satisfechos en el extranjero.
	 */
	public boolean puedoSalir(){
		 // A new ValidacionesComun is built on each call over the rule engine from Aplicacion, so
		 // each check runs against the engine's current state.
		 ValidacionesComun validacionesComun = new ValidacionesComun(Aplicacion.getMotorReglas());		         
		 // The dialog may close only if validarImpExt returns true. No other condition is checked.
		 return ((validacionesComun.validarImpExt())); 
	}

	@Override
	public boolean accionAceptar() {
		// Validation runs before any calculation. When it fails, the method returns false and
		// nothing is recalculated.
		if (puedoSalir()){
			// The settlement is recalculated through a fresh CalculosPatrimonio on the same rule
			// engine, after the validated values are in place.
			CalculosPatrimonio calculos = new CalculosPatrimonio(Aplicacion.getMotorReglas()); 		 
			 calculos.calculaLiquidacion();
			// true is returned only after calculaLiquidacion has completed.
			return true;
		}
		return false;
	}

	public void accionCancelar() {
		// Cancelling runs no validation or calculation and simply delegates to the inherited
		// restaurarValoresIniciales.
		this.restaurarValoresIniciales();
	}

}
