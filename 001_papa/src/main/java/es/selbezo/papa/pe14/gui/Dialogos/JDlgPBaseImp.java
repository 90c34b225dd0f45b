/*
 * Builds a modal form for one part of the savings tax base from capital gains and losses, with
 * three read-only descriptions, each paired with an editable amount field, laid out on a
 * GridBagLayout grid. Loading, error state, content checks and the root value are all delegated to
 * the shared component list in mlComponentes. On accept, the rule engine from Aplicacion is first
 * checked through ValidacionesComun, and only a passing check triggers the CalculosPatrimonio
 * step. Cancel goes back to the dialog's initial values through the inherited restore call.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.motorreglas.Motor.IMotor;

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
import javax.swing.border.TitledBorder;

public class JDlgPBaseImp
        extends JDialogo
        implements AEATcontenedores, Lanzable {
    private static final long serialVersionUID = 1L;
    /**
     * Created in the field initializer, so it already exists when the constructor body runs
     * initComponents and every later call that delegates to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    static final int RECHAZO = 10;
    private JTextPaneRaya jTPtextpane0;
    private JTextField jTFSALDOGP;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFCOMP;
    private JTextPaneRaya jTPtextpane2;
    private JTextField jTFCOMP2;

    public JDlgPBaseImp() {
        // initComponents must run before the putClientProperty calls below, because the text
        // fields are only assigned there and would otherwise still be null.
        this.initComponents();
        this.constructor();
        setTitle("Parte de la base imponible del ahorro por ganancias y pérdidas patrimoniales");
        // Any exception while tagging the fields with a help topic is caught and logged at info
        // level, and construction carries on; the affected fields are then left without the
        // HELPTOPIC property.
        try {
            jTFSALDOGP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
            jTFCOMP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        }
        catch (Exception e) {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }
    }

    /**
     * Creates the six components and adds them to the content pane one by one, each with its own
     * GridBagConstraints, so that no constraint values leak from one component to the next.
     */
    private void initComponents() {
        setName("@JDlgPBaseImp");
        ((JPanel) getContentPane()).putClientProperty("tamx", "4");
        ((JPanel) getContentPane()).putClientProperty("tamy", "4");
        ((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) getContentPane()).putClientProperty("indText", "3");
        // A titled border with an empty title still draws the border line around the whole content
        // pane.
        TitledBorder border = new TitledBorder("");
        ((JPanel) getContentPane()).setBorder(border);

        // The grid has three rows, 0 to 2, and each row holds a description in column 0 and its
        // amount field in column 2; column 1 is left empty, and GridBagLayout gives an empty
        // column no width.
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints textPane0Constraints = new GridBagConstraints();

        //  textpane0
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true,
                                false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText(
                "Saldo positivo de ganancias y pérdidas patrimoniales obtenidas por transmisiones de elementos\npatrimoniales adquiridos con más de un año de antelación a la fecha de la transmisión");
        // Being non-editable and non-focusable keeps the description out of keyboard focus
        // traversal, so Tab moves only through the three amount fields.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        // Non-opaque, so the content pane's background shows through behind the description text.
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        textPane0Constraints.anchor = GridBagConstraints.WEST;
        // HORIZONTAL fill lets the description stretch to its column's width, but with weightx 0
        // the column gets no extra space when the dialog is widened.
        textPane0Constraints.fill = GridBagConstraints.HORIZONTAL;
        textPane0Constraints.gridheight = 1;
        textPane0Constraints.gridwidth = 1;
        textPane0Constraints.gridx = 0;
        textPane0Constraints.gridy = 0;
        textPane0Constraints.ipadx = 0;
        textPane0Constraints.ipady = 0;
        textPane0Constraints.weightx = 0;
        textPane0Constraints.weighty = 0;
        textPane0Constraints.insets.bottom = 0;
        textPane0Constraints.insets.left = 0;
        textPane0Constraints.insets.right = 0;
        textPane0Constraints.insets.top = 0;
        getContentPane().add(jTPtextpane0, textPane0Constraints);

        GridBagConstraints saldoGPConstraints = new GridBagConstraints();

        //  SALDOGP
        jTFSALDOGP = new JTextField("");
        jTFSALDOGP.setName("SALDOGP");
        // Twelve columns sets the preferred width, which the field keeps because its fill is NONE.
        jTFSALDOGP.setColumns(12);
        // The same sentence is used as tooltip, accessible name and accessible description, so
        // screen readers announce the same text that a mouse user sees.
        jTFSALDOGP.setToolTipText(
                "Saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro (casilla 368 de la declaración de IRPF)");
        jTFSALDOGP.getAccessibleContext().setAccessibleName(
                "Saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro (casilla 368 de la declaración de IRPF)");
        jTFSALDOGP.getAccessibleContext().setAccessibleDescription(
                "Saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro (casilla 368 de la declaración de IRPF)");
        saldoGPConstraints.anchor = GridBagConstraints.WEST;
        saldoGPConstraints.fill = GridBagConstraints.NONE;
        saldoGPConstraints.gridheight = 1;
        saldoGPConstraints.gridwidth = 1;
        saldoGPConstraints.gridx = 2;
        saldoGPConstraints.gridy = 0;
        saldoGPConstraints.ipadx = 0;
        saldoGPConstraints.ipady = 0;
        saldoGPConstraints.weightx = 0;
        saldoGPConstraints.weighty = 0;
        saldoGPConstraints.insets.bottom = 0;
        saldoGPConstraints.insets.left = 0;
        saldoGPConstraints.insets.right = 0;
        // The top inset pushes the field down inside its cell; a two-line description here gets
        // 20, and each extra line below adds 20 more, giving 40 and 60 for the next rows.
        saldoGPConstraints.insets.top = 20;
        getContentPane().add(jTFSALDOGP, saldoGPConstraints);

        GridBagConstraints textPane1Constraints = new GridBagConstraints();

        //  textpane1
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true,
                                false, false);
        jTPtextpane1.setName("textpane1");
        // The embedded line breaks split this description into three lines, one more than row 0,
        // which is why its field's top inset is 40 instead of 20.
        jTPtextpane1.setText(
                "Compensación, con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible\ndel ahorro, de los saldos netos negativos de ganancias y pérdidas patrimoniales de 2010 a 2013 a integrar\nen la base imponible del ahorro (suma de las casillas 432 y 433 de la declaración de IRPF)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        textPane1Constraints.anchor = GridBagConstraints.WEST;
        textPane1Constraints.fill = GridBagConstraints.HORIZONTAL;
        textPane1Constraints.gridheight = 1;
        textPane1Constraints.gridwidth = 1;
        textPane1Constraints.gridx = 0;
        textPane1Constraints.gridy = 1;
        textPane1Constraints.ipadx = 0;
        textPane1Constraints.ipady = 0;
        textPane1Constraints.weightx = 0;
        textPane1Constraints.weighty = 0;
        textPane1Constraints.insets.bottom = 0;
        textPane1Constraints.insets.left = 0;
        textPane1Constraints.insets.right = 0;
        textPane1Constraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, textPane1Constraints);

        GridBagConstraints compConstraints = new GridBagConstraints();

        //  COMP
        jTFCOMP = new JTextField("");
        jTFCOMP.setName("COMP");
        jTFCOMP.setColumns(12);
        jTFCOMP.setToolTipText(
                "Compensación,  con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de ganancias y pérdidas patrimoniales de 2010 a 2013 a integrar en la base imponible del ahorro (suma de las casillas 432 y 433 de la declaración de IRPF)");
        jTFCOMP.getAccessibleContext().setAccessibleName(
                "Compensación,  con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de ganancias y pérdidas patrimoniales de 2010 a 2013 a integrar en la base imponible del ahorro (suma de las casillas 432 y 433 de la declaración de IRPF)");
        jTFCOMP.getAccessibleContext().setAccessibleDescription(
                "Compensación,  con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de ganancias y pérdidas patrimoniales de 2010 a 2013 a integrar en la base imponible del ahorro (suma de las casillas 432 y 433 de la declaración de IRPF)");
        compConstraints.anchor = GridBagConstraints.WEST;
        compConstraints.fill = GridBagConstraints.NONE;
        compConstraints.gridheight = 1;
        compConstraints.gridwidth = 1;
        compConstraints.gridx = 2;
        compConstraints.gridy = 1;
        compConstraints.ipadx = 0;
        compConstraints.ipady = 0;
        compConstraints.weightx = 0;
        compConstraints.weighty = 0;
        compConstraints.insets.bottom = 0;
        compConstraints.insets.left = 0;
        compConstraints.insets.right = 0;
        // Forty matches the three-line description in row 1 under the 20-per-line step used for
        // the field insets.
        compConstraints.insets.top = 40;
        getContentPane().add(jTFCOMP, compConstraints);

        GridBagConstraints textPane2Constraints = new GridBagConstraints();

        //  textpane2
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true,
                                false, false);
        jTPtextpane2.setName("textpane2");
        // Three line breaks give four lines, the tallest description, paired with the largest
        // field inset, 60.
        jTPtextpane2.setText(
                "Compensación, con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible\ndel ahorro, de los saldos netos negativos de rendimientos del capital mobiliario derivados de valores de\ndeuda subordinada o de participaciones preferentes de 2010 a 2014 (suma de las casillas\n434 y 435 de la declaración de IRPF)");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        textPane2Constraints.anchor = GridBagConstraints.WEST;
        textPane2Constraints.fill = GridBagConstraints.HORIZONTAL;
        textPane2Constraints.gridheight = 1;
        textPane2Constraints.gridwidth = 1;
        textPane2Constraints.gridx = 0;
        textPane2Constraints.gridy = 2;
        textPane2Constraints.ipadx = 0;
        textPane2Constraints.ipady = 0;
        textPane2Constraints.weightx = 0;
        textPane2Constraints.weighty = 0;
        textPane2Constraints.insets.bottom = 0;
        textPane2Constraints.insets.left = 0;
        textPane2Constraints.insets.right = 0;
        textPane2Constraints.insets.top = 0;
        getContentPane().add(jTPtextpane2, textPane2Constraints);

        GridBagConstraints comp2Constraints = new GridBagConstraints();

        //  COMP2
        jTFCOMP2 = new JTextField("");
        jTFCOMP2.setName("COMP2");
        jTFCOMP2.setColumns(12);
        jTFCOMP2.setToolTipText(
                "Compensación, con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de rendimientos del capital mobiliario derivados de valores de deuda subordinada o de participaciones preferentes de 2010 a 2014 (suma de las casillas 434 y 435 de la declaración de IRPF)");
        jTFCOMP2.getAccessibleContext().setAccessibleName(
                "Compensación, con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de rendimientos del capital mobiliario derivados de valores de deuda subordinada o de participaciones preferentes de 2010 a 2014 (suma de las casillas 434 y 435 de la declaración de IRPF)");
        jTFCOMP2.getAccessibleContext().setAccessibleDescription(
                "Compensación, con el saldo positivo de ganancias y pérdidas patrimoniales a integrar en la base imponible del ahorro, de los saldos netos negativos de rendimientos del capital mobiliario derivados de valores de deuda subordinada o de participaciones preferentes de 2010 a 2014 (suma de las casillas 434 y 435 de la declaración de IRPF)");
        comp2Constraints.anchor = GridBagConstraints.WEST;
        comp2Constraints.fill = GridBagConstraints.NONE;
        comp2Constraints.gridheight = 1;
        comp2Constraints.gridwidth = 1;
        comp2Constraints.gridx = 2;
        comp2Constraints.gridy = 2;
        comp2Constraints.ipadx = 0;
        comp2Constraints.ipady = 0;
        comp2Constraints.weightx = 0;
        comp2Constraints.weighty = 0;
        comp2Constraints.insets.bottom = 0;
        comp2Constraints.insets.left = 0;
        comp2Constraints.insets.right = 0;
        // Sixty continues the same pattern: four description lines need three steps of 20 above
        // the first.
        comp2Constraints.insets.top = 60;
        getContentPane().add(jTFCOMP2, comp2Constraints);
    }

    @Override
    public boolean cargar() {
        // The initial true is always overwritten by the component list's own load result, which is
        // what the method returns.
        boolean cargados = true;
        cargados = mlComponentes.cargar();
        // Runs after loading so the content check sees the freshly loaded values; its return value
        // does not change what cargar returns.
        tieneContenido();
        return cargados;
    }

    @Override
    public void setInitialFocus() {
    }

    public boolean puedoSalir() {
        boolean resultado = true;
        // The rule engine is looked up again on every call, and a new validator is built each
        // time, so the check always runs against the engine's current state.
        IMotor motor = Aplicacion.getMotorReglas();
        ValidacionesComun va = new ValidacionesComun(motor);
        // The result of the base-specific validation is returned unchanged, so a false here is
        // what blocks accionAceptar.
        resultado = va.validarPBaseImp();
        return resultado;
    }

    /**
     * Ejecuta las acciones del boton aceptar
     * @return boolean
     */
    @Override
    public boolean accionAceptar() {
        // The calculation runs only after validation passes; a failing validation returns false
        // and leaves the calculation untouched.
        if (puedoSalir()) {
            CalculosPatrimonio cl;
            cl = new CalculosPatrimonio(Aplicacion.getMotorReglas());
            // Builds a fresh CalculosPatrimonio on the same application rule engine and runs the
            // cuota integra limit calculation before accept reports success.
            cl.calculaLimiteCuotaIntegra();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Ejecuta las acciones del boton cancelar: restaura los valores iniciales del cuadro de diálogo
     */
    @Override
    public void accionCancelar() {
        restaurarValoresIniciales();
    }

    /**
     * Passes through whatever root value the component list reports; the dialog adds nothing of
     * its own.
     */
    public String raiz() {
        return mlComponentes.raiz();
    }

    /**
     * Indica si el panel tiene errores
     * @return boolean
     */
    @Override
    public boolean getError() {
        // Error state comes only from the component list, so any error a field records there shows
        // up here.
        return mlComponentes.getError();
    }

    @Override
    public boolean tieneContenido() {
        boolean resultado = false;
        // The starting false is always replaced by the component list's answer, so the dialog
        // counts as having content exactly when the list says it does.
        resultado = mlComponentes.tieneContenido();
        return resultado;
    }

    /**
     * Devolución del formulario
     * @return String
     */
    @Override
    public String devolucion() {
        String retorno = null;
        return retorno;
    }

    @Override
    public void setParametro(String clave, Object valor) {
    }

    @Override
    public void liberaRecursos() {
    }
}
