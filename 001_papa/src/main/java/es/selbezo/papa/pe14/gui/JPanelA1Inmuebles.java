/*
 * Builds and fills the Swing page for section A1: a titled box with three numbered amount fields,
 * and a stack of per-property sub-panels with one JPanelA1Inmueble for each record of the motor
 * table A1INMUEBLES/DATO. The constructor lays out the fixed widgets first. It then creates as
 * many sub-panels as the table has records, with at least one, inside caja1, in an array whose
 * length is MAXIMO. cargar asks the motor for the record count again and adds any sub-panels still
 * missing. It then walks the records with move, loading each matching panel, and in a finally
 * block moves the motor back to the key that was active before. habilitarInmuebles then shows only
 * the loaded panels, and tieneContenido sets the page's data flag from the first panel alone.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Page container for the repeated property rows; it keeps one sub-panel per table record and marks
 * itself as a repetition container in the constructor.
 */
public final class JPanelA1Inmuebles
        extends JPanelPatrimonio implements AEATcontenedores {

    /**
     * Fixed serial version, so serialized instances keep the same stream identity across
     * compilations of this class.
     */
    private static final long serialVersionUID = 8698759926882624665L;

    /**
     * Lista de Componentes.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Número de Módelos a mostrar.
     */
    private static final int MAXIMO = Constantes.getMaximoA1inmuebles();

    /**
     * La tabla maestro de acuerdo con el diseño.
     */
    private String mTabla = "A1INMUEBLES/DATO";

    /**
     * Paneles de cada inmueble.
     */
    private JPanelA1Inmueble[] jPanelesA1ElementoInmueble;

    /**
     * Fixed widgets built by initComponents: read-only caption panes, boxed labels showing the
     * numbers 60 to 62, the three amount fields and the nested panels caja, caja1 and caja2.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JLabel jLBlabel1;
    private JLabel jLBlabel2;
    private JLabel jLBlabel3;
    /**
     * caja is the titled outer box; caja1 holds the note and the repeated sub-panels, and caja2
     * holds the three amount rows.
     */
    private JPanel caja;
    private JPanel caja1;
    private JPanel caja2;
    private JTextField jTFTA1;
    private JTextField jTFTA1EX;
    private JTextField jTFTA1NOEX;
    /**
     * Blank label placed in the last row of the outer grid, where it takes up all spare height.
     */
    private JLabel jLBlabelAncla;

    /**
     * No-argument form; passes a null motor to the main constructor.
     */
    public JPanelA1Inmuebles() {
        this(null);
    }

    /**
     * Order matters here: the motor is set first because initResComponents reads the record count
     * from it, initComponents must run before initResComponents because the latter adds sub-panels
     * to caja1, and help is set only after every child exists.
     */
    public JPanelA1Inmuebles(final IMotor motor) {
        super();
        setMotor(motor);
        setmPrefijo("A1");

        //componentes autogenerados
        initComponents();

        //componentes específicos
        initResComponents();

        setSize(783, 420);

        // Establecer ayuda de los componentes.
        establecerAyuda();

        // Indicar que este contenedor es de repeticiones.
        setEsContenedorRepeticiones(true);
    }

    /**
     * Refreshes help after a translation. It reads the record count again, treating zero as 1,
     * refreshes help on that many sub-panels and hides titles on every sub-panel but the first. It
     * then refreshes this panel's own help. Because it indexes the array up to the record count, a
     * sub-panel must already exist for every record, as cargar ensures.
     */
    @Override
    public void traducirPanel() {
        long nreg = getMotor().recordCount(mTabla);

        // Al menos se muestra un panel.
        if (nreg == 0)
            nreg = 1;
        for (int i = 0; i < nreg; i++) {
            jPanelesA1ElementoInmueble[i].establecerAyuda();
            if (i != 0)
                jPanelesA1ElementoInmueble[i].ocultarTitulos(true);
        }
        establecerAyuda();
    }

    /**
     * Registers this panel's help through AEATHerramientas.initHelp. Any exception is logged at
     * info level and swallowed, so a help failure does not stop construction or translation.
     */
    public void establecerAyuda() {
        try {
            AEATHerramientas.initHelp(this);
        } catch (Exception e) {
            AEATLogger.getLogger().info("error en la ayuda", e);
        }
    }

    /**
     * <p>
     * COMPONENTES DE REPETICIONES
     * </p>
     */
    private void initResComponents() {

        GridBagConstraints restSuperior = new GridBagConstraints();

        restSuperior.gridx = 0;
        restSuperior.gridy = 0;
        restSuperior.gridwidth = GridBagConstraints.REMAINDER;

        // Añadir las repeticiones
        jPanelesA1ElementoInmueble = new JPanelA1Inmueble[this.getMAXIMO()];
        // Shared constraints for every sub-panel: each gets one full-width row, stretched
        // horizontally, with no padding, insets or weight; only gridy changes from panel to panel.
        GridBagConstraints restElementos = new GridBagConstraints();

        restElementos.anchor = GridBagConstraints.CENTER;
        restElementos.fill = GridBagConstraints.HORIZONTAL;
        restElementos.gridheight = 1;
        restElementos.gridwidth = GridBagConstraints.REMAINDER;
        restElementos.gridx = 0;
        restElementos.gridy = 3;
        restElementos.ipadx = 0;
        restElementos.ipady = 0;
        restElementos.weightx = 0D;
        restElementos.weighty = 0D;
        restElementos.insets.bottom = 0;
        restElementos.insets.left = 0;
        restElementos.insets.right = 0;
        restElementos.insets.top = 0;

        long nreg = 0;

        // A failing record count is logged and treated as zero, so construction still goes on.
        try {
            nreg = getMotor().recordCount(mTabla);
        } catch (Exception e) {
            AEATLogger.getLogger().info("Error al obtener número de registros de la tabla[" + mTabla + "]", e);
            nreg = 0;
        }

        // Zero records still gives one empty sub-panel, so panel 0 always exists for
        // habilitarInmuebles and tieneContenido, which read it without a null check.
        if (nreg == 0) {
            // Importante hacer esto porque se va a entrar a la lógica mas abajo.
            nreg = 1;
        }

        // Rows in caja1 start at gridy 3, below the note at gridy 2, so record i goes to row 3 +
        // i. The array has MAXIMO slots, so the record count is expected not to exceed MAXIMO.
        for (int i = 0; i < nreg; i++) {
            restElementos.gridy = 3 + i;

            //paneles
            jPanelesA1ElementoInmueble[i] = new JPanelA1Inmueble(this.getMotor(), i);
            // The index text is padded to four characters. A leading space for 1 to 9 keeps
            // one-digit numbers aligned with two-digit ones: i = 0 gives " 1  " and i = 9 gives
            // "10  ".
            if (i < 9) {
                jPanelesA1ElementoInmueble[i].ponIndice(" " + (i + 1) + "  ");
            } else {
                jPanelesA1ElementoInmueble[i].ponIndice("" + (i + 1) + "  ");
            }
            this.caja1.add(jPanelesA1ElementoInmueble[i], restElementos);
        }

    }

    /**
     * <p>
     * Este método se llama desde el constructor para inicializar el formulario.
     */

    public void initComponents() {

        this.setName("Vivienda habitual@JPanelA1Inmuebles");
        this.putClientProperty("tamx", "1");
        this.putClientProperty("tamy", "4");
        this.putClientProperty("gestorlistener", "false");
        this.putClientProperty("listalistener", "true");
        this.putClientProperty("titulopagina", "true");
        this.putClientProperty("indLabel", "0");
        this.putClientProperty("indText", "1");

        // The outer grid holds caja at row 1, the footnote pane at row 2 and the blank anchor at
        // row 100.
        this.setLayout(new GridBagLayout());

        GridBagConstraints restCaja = new GridBagConstraints();

        //caja
        caja = new JPanel();
        caja.setLayout(new GridBagLayout());
        caja.setBorder(new TitledBorder("A1. Vivienda habitual"));
        caja.setName("caja");

        // caja stretches across the full width (weightx 1, horizontal fill) but takes no extra
        // height.
        restCaja.anchor = GridBagConstraints.WEST;
        restCaja.fill = GridBagConstraints.HORIZONTAL;
        restCaja.gridx = 0;
        restCaja.gridy = 1;
        restCaja.weightx = 1D;
        restCaja.weighty = 0D;
        restCaja.insets.bottom = 0;
        restCaja.insets.top = 0;
        this.add(caja, restCaja);

        // caja1
        caja1 = new JPanel();
        caja1.setLayout(new GridBagLayout());
        caja1.setBorder(null);
        caja1.setName("caja1");

        //caja2
        caja2 = new JPanel();
        caja2.setLayout(new GridBagLayout());
        caja2.setBorder(null);
        caja2.setName("caja2");

        // textpane0
        GridBagConstraints restTexto0 = new GridBagConstraints();

        // Each row of caja2 has a caption in column 0, a boxed number in column 1 and an amount
        // field in column 2. Rows 0, 1 and 2 hold TA1, TA1EX and TA1NOEX, each with 10 pixels of
        // space above.
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Valor total de la vivienda habitual susceptible de exención");
        // Caption panes are read-only and not focusable, so keyboard focus moves only between the
        // input fields.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);

        restTexto0.anchor = GridBagConstraints.EAST;
        restTexto0.fill = GridBagConstraints.HORIZONTAL;
        restTexto0.gridheight = 1;
        restTexto0.gridwidth = 1;
        restTexto0.gridx = 0;
        restTexto0.gridy = 0;
        // ipadx 50 makes the caption at least 50 pixels wider than its minimum width.
        restTexto0.ipadx = 50;
        restTexto0.ipady = 0;
        restTexto0.weightx = 0D;
        restTexto0.weighty = 0D;
        restTexto0.insets.bottom = 0;
        restTexto0.insets.right = 0;
        restTexto0.insets.top = 10;

        caja2.add(jTPtextpane0, restTexto0);

        // label1
        GridBagConstraints restEtiqueta1 = new GridBagConstraints();

        // Box number drawn with a thin black border; the spaces inside the text keep the digits
        // away from the border.
        jLBlabel1 = new JLabel(" 60 ");
        jLBlabel1.setName("label1");
        jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);

        restEtiqueta1.anchor = GridBagConstraints.WEST;
        restEtiqueta1.fill = GridBagConstraints.NONE;
        restEtiqueta1.gridheight = 1;
        restEtiqueta1.gridwidth = 1;
        restEtiqueta1.gridx = 1;
        restEtiqueta1.gridy = 0;
        restEtiqueta1.ipadx = 0;
        restEtiqueta1.ipady = 0;
        restEtiqueta1.weightx = 0D;
        restEtiqueta1.weighty = 0D;
        restEtiqueta1.insets.bottom = 0;
        restEtiqueta1.insets.left = 0;
        restEtiqueta1.insets.right = 0;
        restEtiqueta1.insets.top = 10;
        jLBlabel1.setBorder(new LineBorder(Color.black));

        caja2.add(jLBlabel1, restEtiqueta1);

        // campo a1
        GridBagConstraints restCampo1 = new GridBagConstraints();

        // Amount field for box 60. Thirteen columns set its preferred width, and the caption text
        // is reused as tooltip, accessible name and accessible description.
        jTFTA1 = new JTextField();
        jTFTA1.setName("TA1");
        jTFTA1.setColumns(13);
        jTFTA1.setToolTipText("Valor total de la vivienda habitual susceptible de exención");
        jTFTA1.getAccessibleContext().setAccessibleName("Valor total de la vivienda habitual susceptible de exención");
        jTFTA1.getAccessibleContext().setAccessibleDescription("Valor total de la vivienda habitual susceptible de exención");

        restCampo1.anchor = GridBagConstraints.EAST;
        restCampo1.fill = GridBagConstraints.NONE;
        restCampo1.gridheight = 1;
        restCampo1.gridwidth = 1;
        restCampo1.gridx = 2;
        restCampo1.gridy = 0;
        restCampo1.ipadx = 0;
        restCampo1.ipady = 0;
        restCampo1.weightx = 0D;
        restCampo1.weighty = 0D;
        restCampo1.insets.bottom = 0;
        restCampo1.insets.left = 0;
        restCampo1.insets.right = 0;
        restCampo1.insets.top = 10;

        caja2.add(jTFTA1, restCampo1);

        // etiqueta2
        GridBagConstraints restTexto1 = new GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(3, false, true);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Valor exento (máximo 300.000 euros)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        restTexto1.anchor = GridBagConstraints.EAST;
        restTexto1.fill = GridBagConstraints.HORIZONTAL;
        restTexto1.gridheight = 1;
        restTexto1.gridwidth = 1;
        restTexto1.gridx = 0;
        restTexto1.gridy = 1;
        restTexto1.ipadx = 50;
        restTexto1.ipady = 0;
        restTexto1.weightx = 0D;
        restTexto1.weighty = 0D;
        restTexto1.insets.bottom = 0;
        restTexto1.insets.right = 0;
        restTexto1.insets.top = 10;

        caja2.add(jTPtextpane1, restTexto1);

        // label2
        GridBagConstraints restEtiqueta2 = new GridBagConstraints();

        jLBlabel2 = new JLabel(" 61 ");
        jLBlabel2.setName("label1");
        jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLBlabel2.setFocusCycleRoot(false);
        jLBlabel2.setFocusable(false);
        jLBlabel2.setRequestFocusEnabled(false);
        jLBlabel2.setVerifyInputWhenFocusTarget(false);

        restEtiqueta2.anchor = GridBagConstraints.WEST;
        restEtiqueta2.fill = GridBagConstraints.NONE;
        restEtiqueta2.gridheight = 1;
        restEtiqueta2.gridwidth = 1;
        restEtiqueta2.gridx = 1;
        restEtiqueta2.gridy = 1;
        restEtiqueta2.ipadx = 0;
        restEtiqueta2.ipady = 0;
        restEtiqueta2.weightx = 0D;
        restEtiqueta2.weighty = 0D;
        restEtiqueta2.insets.bottom = 0;
        restEtiqueta2.insets.left = 0;
        restEtiqueta2.insets.right = 0;
        restEtiqueta2.insets.top = 10;
        jLBlabel2.setBorder(new LineBorder(Color.black));

        caja2.add(jLBlabel2, restEtiqueta2);

        // campo a2
        GridBagConstraints restCampo2 = new GridBagConstraints();

        // Amount field for box 61, built the same way as the one for box 60.
        jTFTA1EX = new JTextField();
        jTFTA1EX.setName("TA1EX");
        jTFTA1EX.setColumns(13);
        jTFTA1EX.setToolTipText("Valor exento (máximo 300.000 euros)");
        jTFTA1EX.getAccessibleContext().setAccessibleName("Valor exento (máximo 300.000 euros)");
        jTFTA1EX.getAccessibleContext().setAccessibleDescription("Valor exento (máximo 300.000 euros)");

        restCampo2.anchor = GridBagConstraints.EAST;
        restCampo2.fill = GridBagConstraints.NONE;
        restCampo2.gridheight = 1;
        restCampo2.gridwidth = 1;
        restCampo2.gridx = 2;
        restCampo2.gridy = 1;
        restCampo2.ipadx = 0;
        restCampo2.ipady = 0;
        restCampo2.weightx = 0D;
        restCampo2.weighty = 0D;
        restCampo2.insets.bottom = 0;
        restCampo2.insets.left = 0;
        restCampo2.insets.right = 0;
        restCampo2.insets.top = 10;

        caja2.add(jTFTA1EX, restCampo2);

        // etiqueta3
        GridBagConstraints restTexto2 = new GridBagConstraints();

        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(3, false, true);
        jTPtextpane2.setName("textpane2");
        // The caption names box 62 as the difference of boxes 60 and 61; nothing in this class
        // computes that value.
        jTPtextpane2.setText("Valor no exento ( diferencia [60] - [61] )");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);

        restTexto2.anchor = GridBagConstraints.EAST;
        restTexto2.fill = GridBagConstraints.HORIZONTAL;
        restTexto2.gridheight = 1;
        restTexto2.gridwidth = 1;
        restTexto2.gridx = 0;
        restTexto2.gridy = 2;
        restTexto2.ipadx = 0;
        restTexto2.ipady = 0;
        restTexto2.weightx = 0D;
        restTexto2.weighty = 0D;
        restTexto2.insets.bottom = 0;
        restTexto2.insets.right = 0;
        restTexto2.insets.top = 10;

        caja2.add(jTPtextpane2, restTexto2);

        // label3
        GridBagConstraints restEtiqueta3 = new GridBagConstraints();

        jLBlabel3 = new JLabel(" 62 ");
        jLBlabel3.setName("label3");
        jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLBlabel3.setFocusCycleRoot(false);
        jLBlabel3.setFocusable(false);
        jLBlabel3.setRequestFocusEnabled(false);
        jLBlabel3.setVerifyInputWhenFocusTarget(false);

        restEtiqueta3.anchor = GridBagConstraints.WEST;
        restEtiqueta3.fill = GridBagConstraints.NONE;
        restEtiqueta3.gridheight = 1;
        restEtiqueta3.gridwidth = 1;
        restEtiqueta3.gridx = 1;
        restEtiqueta3.gridy = 2;
        restEtiqueta3.ipadx = 0;
        restEtiqueta3.ipady = 0;
        restEtiqueta3.weightx = 0D;
        restEtiqueta3.weighty = 0D;
        restEtiqueta3.insets.bottom = 0;
        restEtiqueta3.insets.left = 0;
        restEtiqueta3.insets.right = 0;
        restEtiqueta3.insets.top = 10;
        jLBlabel3.setBorder(new LineBorder(Color.black));

        caja2.add(jLBlabel3, restEtiqueta3);

        // campo a3
        GridBagConstraints restCampo3 = new GridBagConstraints();

        // Amount field for box 62, built the same way as the other two.
        jTFTA1NOEX = new JTextField();
        jTFTA1NOEX.setName("TA1NOEX");
        jTFTA1NOEX.setColumns(13);
        jTFTA1NOEX.setToolTipText("Valor no exento ( diferencia 60 - 61 )");
        jTFTA1NOEX.getAccessibleContext().setAccessibleName("Valor no exento ( diferencia 60 - 61 )");
        jTFTA1NOEX.getAccessibleContext().setAccessibleDescription("Valor no exento ( diferencia 60 - 61 )");

        restCampo3.anchor = GridBagConstraints.EAST;
        restCampo3.fill = GridBagConstraints.NONE;
        restCampo3.gridheight = 1;
        restCampo3.gridwidth = 1;
        restCampo3.gridx = 2;
        restCampo3.gridy = 2;
        restCampo3.ipadx = 0;
        restCampo3.ipady = 0;
        restCampo3.weightx = 0D;
        restCampo3.weighty = 0D;
        restCampo3.insets.bottom = 0;
        restCampo3.insets.left = 0;
        restCampo3.insets.right = 0;
        restCampo3.insets.top = 10;

        caja2.add(jTFTA1NOEX, restCampo3);

        // caja
        GridBagConstraints restCaja1 = new GridBagConstraints();

        // caja1 sits at row 0 of caja, above caja2, and is anchored east without stretching.
        restCaja1.anchor = GridBagConstraints.EAST;
        restCaja1.fill = GridBagConstraints.NONE;
        restCaja1.gridx = 0;
        restCaja1.gridy = 0;
        restCaja1.weightx = 1D;
        restCaja1.weighty = 0D;
        restCaja1.insets.bottom = 0;
        restCaja1.insets.right = 0;
        restCaja1.insets.top = 0;

        caja.add(caja1, restCaja1);

        // etiqueta4
        GridBagConstraints restTexto4 = new GridBagConstraints();

        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText(
                "Incluidos, en su caso, los derechos reales de uso y disfrute sobre la misma de los que sea titular el sujeto pasivo"
        );
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);

        // The note goes to row 2 of caja1, so the sub-panels added from row 3 onward appear
        // directly below it.
        restTexto4.anchor = GridBagConstraints.WEST;
        restTexto4.fill = GridBagConstraints.HORIZONTAL;
        restTexto4.gridheight = 1;
        restTexto4.gridwidth = 1;
        restTexto4.gridx = 0;
        restTexto4.gridy = 2;
        restTexto4.ipadx = 0;
        restTexto4.ipady = 0;
        restTexto4.weightx = 1D;
        restTexto4.weighty = 0D;
        restTexto4.insets.bottom = 10;
        restTexto4.insets.left = 0;
        restTexto4.insets.right = 0;
        restTexto4.insets.top = 0;

        caja1.add(jTPtextpane4, restTexto4);

        // caja
        GridBagConstraints restCaja2 = new GridBagConstraints();

        // caja2 with the amount rows sits at row 1 of caja, below caja1 and so below every
        // sub-panel.
        restCaja2.anchor = GridBagConstraints.EAST;
        restCaja2.fill = GridBagConstraints.NONE;
        restCaja2.gridx = 0;
        restCaja2.gridy = 1;
        restCaja2.weightx = 1D;
        restCaja2.weighty = 0D;
        restCaja2.insets.bottom = 0;
        restCaja2.insets.right = 0;
        restCaja2.insets.top = 0;

        caja.add(caja2, restCaja2);

        // etiqueta5
        GridBagConstraints restTexto3 = new GridBagConstraints();

        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("(*) Se utilizarán las siguientes claves: P:Pleno dominio; U:Usufructo y demás derechos reales de uso y disfrute.");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);

        restTexto3.anchor = GridBagConstraints.EAST;
        restTexto3.fill = GridBagConstraints.HORIZONTAL;
        restTexto3.gridheight = 1;
        restTexto3.gridwidth = 1;
        restTexto3.gridx = 0;
        restTexto3.gridy = 2;
        restTexto3.ipadx = 0;
        restTexto3.ipady = 0;
        restTexto3.weightx = 1D;
        restTexto3.weighty = 0D;
        restTexto3.insets.bottom = 10;
        restTexto3.insets.left = 0;
        restTexto3.insets.right = 0;
        restTexto3.insets.top = 10;

        // Footnote added directly to the outer panel at row 2, under caja.
        add(jTPtextpane3, restTexto3);

        // label6
        GridBagConstraints restAncla = new GridBagConstraints();

        jLBlabelAncla = new JLabel(" ");
        jLBlabelAncla.setName("labelAncla");
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);

        restAncla.anchor = GridBagConstraints.CENTER;
        restAncla.fill = GridBagConstraints.NONE;
        restAncla.gridheight = 1;
        restAncla.gridwidth = GridBagConstraints.REMAINDER;
        restAncla.gridx = 0;
        // Row 100 keeps the anchor below every other row. Its weighty of 1 is the only vertical
        // weight in the outer grid, so all spare height goes to it and the content stays at the
        // top.
        restAncla.gridy = 100;
        restAncla.weightx = 0D;
        restAncla.weighty = 1D;
        restAncla.insets.bottom = 0;
        restAncla.insets.left = 0;
        restAncla.insets.right = 0;
        restAncla.insets.top = 10;

        add(jLBlabelAncla, restAncla);
    }

    /**
     * Método que carga los componentes con su respectiva información de la
     * base de datos Depende del resultado de cargar a partir del motor en base
     * de los componentes que la integran.
     */
    @Override
    public boolean cargar() {
        // The result comes only from mlComponentes.cargar(); a failure while loading the
        // sub-panels is logged and does not change it.
        boolean resultado;

        // cargamos los componentes que la integran.
        resultado = mlComponentes.cargar();

        // tercero holds the last value returned by move, titd the TITD of the last loaded panel,
        // and x the one-based number of the last panel loaded, which is passed to
        // habilitarInmuebles.
        long tercero = 0;
        long nreg = 0;
        long indice, x = 0;

        String titd = "";

        // The saved key defaults to 1, so the finally block still has a key to move back to if
        // obtenerClaveActiva throws.
        long claveActiva = 1;

        try {

            // obtenermos la clave actual
            claveActiva = getMotor().obtenerClaveActiva(mTabla);

            // Realizamos las repeticiones
            GridBagConstraints restElementos = new GridBagConstraints();

            // Same constraints as in initResComponents, used for any sub-panel created during this
            // load.
            restElementos.anchor = GridBagConstraints.CENTER;
            restElementos.fill = GridBagConstraints.HORIZONTAL;
            restElementos.gridheight = 1;
            restElementos.gridwidth = GridBagConstraints.REMAINDER;
            restElementos.gridx = 0;
            restElementos.gridy = 3;
            restElementos.ipadx = 0;
            restElementos.ipady = 0;
            restElementos.weightx = 0D;
            restElementos.weighty = 0D;
            restElementos.insets.bottom = 0;
            restElementos.insets.left = 0;
            restElementos.insets.right = 0;
            restElementos.insets.top = 0;

            // obtenemos el número de registros existentes
            nreg = getMotor().recordCount(mTabla);

            // As in construction, zero records means one panel is handled.
            if (nreg == 0) {
                nreg = 1;
            }

            // Slots still null, which are those past the record count seen at construction, are
            // built here. Each gets the same row placement, background colours and translation,
            // and titles are hidden for i > 0, so later calls find a panel for every record.
            for (int i = 0; i < nreg; i++) {
                if (jPanelesA1ElementoInmueble[i] == null) {
                    restElementos.gridy = 3 + i;
                    jPanelesA1ElementoInmueble[i] = new JPanelA1Inmueble(this.getMotor(), i);
                    if (i < 9) {
                        jPanelesA1ElementoInmueble[i].ponIndice(" " + (i + 1) + "  ");
                    } else {
                        jPanelesA1ElementoInmueble[i].ponIndice("" + (i + 1) + "  ");
                    }
                    this.caja1.add(jPanelesA1ElementoInmueble[i], restElementos);
                    // establecer color de fondo.
                    AEATHerramientas.ponColorBkGround(jPanelesA1ElementoInmueble[i],
                            Constantes.getColorBkClaro(), Constantes.getColorBK());

                    AEATHerramientas.setmIndComponente(0);
                    AEATHerramientas.traducir(jPanelesA1ElementoInmueble[i], "JPanelA1",
                            Aplicacion.getmResource());

                    if (i != 0) {
                        jPanelesA1ElementoInmueble[i].ocultarTitulos(true);
                    }

                }

                // move is called only while the last returned value is below nreg. Once a call
                // returns nreg or more, no further move happens, and later iterations compare
                // against that same value.
                if (tercero < nreg) {
                    indice = i + 1;
                    tercero = getMotor().move(mTabla, indice);
                }
                // A panel is loaded only when move returned exactly i + 1. With nreg = 3 and
                // returns 1, 2, 3, all three panels load and x ends at 3. On a mismatch the loop
                // stops if the last loaded panel had a non-empty TITD, and goes on to the next
                // record if it was empty. For example, returns 1 then 5 with a non-empty TITD on
                // panel 0 stop the loop with x = 1.
                if (tercero == (i + 1)) {
                    jPanelesA1ElementoInmueble[i].cargar();
                    titd = jPanelesA1ElementoInmueble[i].getTITD();
                    x = i + 1;
                } else {
                    if (!titd.equals("")) {
                        titd = "";
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged as fatal. The finally block still restores the key, and panels
            // already loaded keep their data.
            AEATLogger.getLogger().fatal("\nError en JPanelA1Inmuebles:cargar(): ", e);
        } finally {
            // nos restituimos en la clave
            getMotor().move(mTabla, claveActiva);
        }

        // habilitamos los inmuebles
        habilitarInmuebles(x);
        // Informar si tiene contenido
        tieneContenido();
        // Devolver el resultado de la carga de los componentes.
        return resultado;
    }

    /**
     * Panel 0 is always shown. Panel i (1..nreg-1) is shown only when registrosCargados > i. With
     * nreg = 3 and registrosCargados = 2, panels 0 and 1 are visible and panel 2 is hidden.
     * Panels cargar has not built yet are skipped.
     */
    public void habilitarInmuebles(final long registrosCargados) {
        // Panel 0 is shown without a null check because construction always builds at least one
        // panel.
        jPanelesA1ElementoInmueble[0].setVisible(true);
        // The record count is read again from the motor rather than passed in.
        long nreg = getMotor().recordCount(mTabla);
        for (int i = 1; i < nreg; i++) {
            // solo se muestran los paneles de los registros cargados
            if (registrosCargados > i) {
                // There is no null check on this branch. When called from cargar,
                // registrosCargados > i means panel i was loaded and therefore built.
                jPanelesA1ElementoInmueble[i].setVisible(true);
            } else if (jPanelesA1ElementoInmueble[i] != null) {
                jPanelesA1ElementoInmueble[i].setVisible(false);
            }
        }
        // Slots from nreg up to the end of the array are hidden. When nreg is 0, every slot except
        // slot 0 is hidden instead; for example, an array of length 5 hides slots 1 to 4.
        if (nreg > 0) {
            for (int i = (int) nreg; i < jPanelesA1ElementoInmueble.length; i++) {
                if (jPanelesA1ElementoInmueble[i] != null) {
                    jPanelesA1ElementoInmueble[i].setVisible(false);
                }
            }
        } else {
            for (int i = 1; i < jPanelesA1ElementoInmueble.length; i++) {
                if (jPanelesA1ElementoInmueble[i] != null) {
                    jPanelesA1ElementoInmueble[i].setVisible(false);
                }
            }
        }
    }

    /**
     * Método setInitialFocus
     */
    @Override
    public void setInitialFocus() {
    }

    /**
     * Método restaurarValoresIniciales
     */
    @Override
    public void restaurarValoresIniciales() {
    }

    /**
     * Método liberaRecursos
     */
    @Override
    public void liberaRecursos() {
    }

    /**
     * Obtener el separador de jerarquía de ramas de información
     */
    public String raiz() {
        // Delegates to the component list.
        return mlComponentes.raiz();
    }

    /**
     * <p>
     * Indicar si hay errores al cargar.
     * </p>
     */
    @Override
    public boolean getError() {
        // Errors come only from the component list; failures inside the sub-panel loop of cargar
        // are logged and do not show up here.
        return mlComponentes.getError();
    }

    /*--------------------------------------------------------------------------
                                        Auxiliares.
  --------------------------------------------------------------------------*/

    /**
     * Método jBANADIR1ActionPerformed
     */
    public void jBANADIR1ActionPerformed() {
    }

    /**
     * Static accessor for the array length, read from Constantes once when the class is
     * initialised.
     */
    public static int getMAXIMO() {
        return MAXIMO;
    }

    /**
     * <p>
     * Indica si este panel o alguno de sus componentes tienen datos o no.
     * </p>
     *
     * @return true: si tiene contenido.
     *         false: si no tiene contenido.
     */
    @Override
    public boolean tieneContenido() {
        // Solo se comprueba el primer inmueble.
        setTieneDatos(jPanelesA1ElementoInmueble[0].tieneContenido());
        // Only the first sub-panel sets the flag, so data in panel 1 alone leaves it false. The
        // value is stored with setTieneDatos and then read back.
        return isTieneDatos();
    }
    /*---------------------------------------------------------------
			Fin Auxiliares.
--------------------------------------------------------------*/

}
