/*
 * Builds a dialog for the Principado de Asturias regional bonus on specially protected estates of
 * people with disabilities, laid out as a heading plus three labelled text fields in a two-column
 * grid. Loading, root lookup, error state and content checks are all handed to the shared
 * component list held in mlComponentes. Accepting first runs the common validation rule for this
 * bonus and, only if it passes, recalculates the wealth-tax settlement through CalculosPatrimonio.
 * Cancelling asks the inherited dialog logic to restore the values held when it opened.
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

public class JDlgBonAutAst extends JDialogo implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = 1L;
    /**
     * Backing list to which cargar, raiz, getError and tieneContenido delegate; it is an
     * AEATListaConMotor, so its operations are tied to the application's rules engine rather than
     * to the Swing fields directly.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    
    static final int RECHAZO = 10;

    private JTextPaneRaya jTPtextpane0;
    private javax.swing.JTextField jTFCBABDPA;
    private JTextPaneRaya jTPtextpane1;
    private javax.swing.JTextField jTFCBAGBDPA;
    private JTextPaneRaya jTPtextpane2;
    private javax.swing.JTextField jTFCBABOPA;
    private JTextPaneRaya jTPtextpane3;

    public JDlgBonAutAst() {
        // initComponents must run before the help properties below are set, because it is what
        // creates the three text fields; with the order swapped they would still be null here.
        initComponents();
        constructor();

        // Any exception while attaching help topics is caught and logged at info level, so the
        // dialog is still built and usable without help links.
        try {
            // Each of the three input fields gets the same HELPTOPIC client property value.
            jTFCBABDPA.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
            jTFCBAGBDPA.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
            jTFCBABOPA.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
                    } catch (Exception an_e) {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");

        }

    }

    private void initComponents() {
        // The component name joins the visible title and the class name with an '@' separator,
        // while setTitle below uses only the title part.
        setName("Bonificaci\u00f3n auton\u00f3mica del Principado de Asturias@JDlgBonAutAst"); // NOI18N
        setTitle("Bonificaci\u00f3n auton\u00f3mica del Principado de Asturias");
        ( (JPanel) getContentPane()).putClientProperty("tamx","4");
        ( (JPanel) getContentPane()).putClientProperty("tamy","4");

        ( (JPanel) getContentPane()).putClientProperty("gestorlistener","false");
        ( (JPanel) getContentPane()).putClientProperty("listalistener","true");
        ( (JPanel) getContentPane()).putClientProperty("titulopagina","false");
        ( (JPanel) getContentPane()).putClientProperty("indLabel","0");
        ( (JPanel) getContentPane()).putClientProperty("indText","3");
    

        // Column 0 holds the descriptive text panes and column 1 the input fields; row 0 is a
        // heading spanning both columns.
        getContentPane().setLayout(new GridBagLayout());

        // A fresh GridBagConstraints is created before each add, so insets and fill from one
        // component never carry over to the next; GridBagLayout keeps its own copy of the
        // constraints on add.
        GridBagConstraints gridBagConstraints;
        //*************** Fila 0 gridy 0 *****************
        jTPtextpane3 = new JTextPaneRaya();
        // The heading differs from the row labels only in the third setFormato argument, which is
        // false here and true for the three labels.
        jTPtextpane3.setFormato(0, false, false, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Bonificaci\u00f3n de los patrimonios especialmente protegidos de las personas con discapacidad.");
        // Text panes are made non-editable and non-focusable so keyboard focus moves only between
        // the three input fields.
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // Spanning two columns lets the heading sit across both the label column and the field
        // column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        // Ten pixels above and below separate the heading from the dialog edge and from the first
        // data row.
        gridBagConstraints.insets.top = 10;
        gridBagConstraints.insets.bottom = 10;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.left = 0;

        getContentPane().add(jTPtextpane3, gridBagConstraints);

        //*************** Fila 1 gridy 1 *****************
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Valor neto de los bienes y derechos con derecho a bonificaci\u00f3n ");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        // The 20-pixel left inset indents each label under the heading; the other insets stay at
        // their default of zero because the constraints object is new.
        gridBagConstraints.insets.left = 20;
        getContentPane().add(jTPtextpane0, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        // The field starts empty; its component name is the short code CBABDPA, distinct from the
        // longer tooltip and accessible texts.
        jTFCBABDPA = new JTextField("");
        jTFCBABDPA.setName("CBABDPA");
        // Twelve columns sets the preferred width, and fill NONE below keeps the field at that
        // width instead of stretching to the cell.
        jTFCBABDPA.setColumns(12);
        jTFCBABDPA.setToolTipText("Valor neto de los bienes y derechos con derecho a bonificaci\u00f3n");
        jTFCBABDPA.getAccessibleContext().setAccessibleName("Valor neto de los bienes y derechos con derecho a bonificaci\u00f3n");
        jTFCBABDPA.getAccessibleContext().setAccessibleDescription("Valor neto de los bienes y derechos con derecho a bonificaci\u00f3n");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        // Insets are set to zero explicitly, matching the defaults of a new GridBagConstraints, so
        // input fields sit flush against their labels.
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.top = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.left = 0;
        getContentPane().add(jTFCBABDPA, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        //*************** Fila 2 gridy 2 *****************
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

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        gridBagConstraints.insets.left = 20;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Second input, placed in row 2, column 1, next to the label about the proportional share
        // of the reduced quota.
        jTFCBAGBDPA = new JTextField("");
        jTFCBAGBDPA.setName("CBAGBDPA");
        jTFCBAGBDPA.setColumns(12);
        jTFCBAGBDPA.setToolTipText("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
        jTFCBAGBDPA.getAccessibleContext().setAccessibleName("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
        jTFCBAGBDPA.getAccessibleContext().setAccessibleDescription("Parte de la cuota minorada que proporcionalmente corresponde a dichos bienes y derechos");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.top = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.left = 0;
        getContentPane().add(jTFCBAGBDPA, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        //*************** Fila 3 gridy 3 *****************
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Importe de la bonificaci\u00f3n");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        gridBagConstraints.insets.left = 20;
        getContentPane().add(jTPtextpane2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Third input, in row 3, column 1, for the bonus amount; its layout constraints are the
        // same as the other two fields apart from gridy.
        jTFCBABOPA = new JTextField("");
        jTFCBABOPA.setName("CBABOPA");
        jTFCBABOPA.setColumns(12);
        jTFCBABOPA.setToolTipText("Importe de la bonificaci\u00f3n");
        jTFCBABOPA.getAccessibleContext().setAccessibleName("Importe de la bonificaci\u00f3n");
        jTFCBABOPA.getAccessibleContext().setAccessibleDescription("Importe de la bonificaci\u00f3n");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0d;
        gridBagConstraints.weighty = 0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.top = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.left = 0;
        getContentPane().add(jTFCBABOPA, gridBagConstraints);

    }

    @Override
    public boolean cargar() {
        boolean res = true;
        // The initial true is always replaced by the list's own load result, so cargar reports
        // exactly what mlComponentes.cargar returns.
        res = mlComponentes.cargar();
        tieneContenido();
        return res;
    }

    public void setInitialFocus() {
    }

    public boolean puedoSalir() {
        // A new validator is built on the application's current rules engine on every call, so the
        // check always sees the latest field values; its boolean result alone decides whether the
        // dialog may close.
        return new ValidacionesComun(Aplicacion.getMotorReglas()).validarBonAutAst();
    }

    /**
     * Returns true only after validation passes and the settlement is recalculated; on a failed
     * validation it returns false and no calculation runs, so the dialog is expected to stay open.
     */
    public boolean accionAceptar() {
        boolean res = false;
        if (puedoSalir()) {
            // The calculator is built on the same rules engine the validator used, so it works on
            // the values that were just checked.
            CalculosPatrimonio lCalculosPatrimonio = new CalculosPatrimonio(Aplicacion.getMotorReglas());
            // The recalculation's outcome is not inspected; res becomes true once this call
            // returns without throwing.
            lCalculosPatrimonio.calculaLiquidacion();
            res = true;
        }

        return res;
    }

    public void accionCancelar() {

        // Cancel performs no validation or calculation; it only reverts to the initial values
        // through the inherited JDialogo method.
        restaurarValoresIniciales();

    }

    public String raiz() {
        // Root identifier comes straight from the component list, with no dialog-specific logic
        // added.
        return mlComponentes.raiz();
    }

    public boolean getError() {
        // Error state is whatever the component list reports, for example after a failed cargar.
        return mlComponentes.getError();
    }
    /**
     * Devuelve si la información que se está viendo en el panel tiene contenido o no.
     *
     * @return boolean Tiene contenido
     */
    public boolean tieneContenido() {
        // Content is judged by the component list, not by reading the three text fields here.
        return mlComponentes.tieneContenido();
    }

    public void liberaRecursos() {
    }

    public String devolucion() {
        // Returns null on every call, so a caller of this Lanzable dialog gets no return value
        // from it.
        return null;
    }

    public void setParametro(String name, Object value) {
    }
}
