/*
 * Builds a fixed-size "about" dialog. It lays out an icon and several read-only text panes on a
 * GridBagLayout, adds a bordered inner panel holding the program description, model and version
 * lines, and puts a lazily created hyperlink button at the bottom. The version string is passed to
 * the full constructor, kept in sVer and shown again when traducirEspecial rewrites the version
 * and name lines from the application's resources. Load, error and content queries are delegated
 * to a component list, while the dialog actions mostly do nothing: accept always succeeds and
 * cancel restores initial values.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JHyperlink;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URISyntaxException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Final dialog that acts both as a component container and as something that can be launched, so
 * it must implement the full action and query set even though most members are empty.
 */
public final class JDlgAcercade
        extends JDialogo
        implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = 1L;
    /**
     * Concatenated version and build text, read by traducirEspecial; stays empty when the
     * no-argument constructor is used.
     */
    private String sVer = "";
    /**
     * Backing component list; cargar, raiz, getError and tieneContenido all forward to this one
     * instance.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JLabel jLabel1;
    /**
     * Starts null so getJButtonAEAT can create the button on first use.
     */
    private JButton jButtonAEAT = null;
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    private JPanel contenedor1;

    /**
     * The parent, modal and rb arguments are not read; only version and build reach the dialog.
     */
    public JDlgAcercade(Frame parent, boolean modal, ResourceBundle rb, String version, String build) {
        super();
        // initComponents must run before the version text is set below, because it is what creates
        // jTPtextpane4; reversing the order would dereference a null field.
        initComponents();
        constructor();
        // Fixed pixel size; the GridBagLayout centres the content inside it rather than the window
        // packing to fit.
        this.setSize(783, 420);
        setVisibleAyuda(false);
        setVisibleCalculadora(false);
        setVisibleCancelar(false);
        this.setTitle("Acerca de Patrimonio 2014");
        // Plain concatenation with no separator, for example version "2.0" and build "3" give
        // "2.03".
        sVer = version + build;
        // No space after the colon here, so the example above shows as "Versión:2.03";
        // traducirEspecial later uses a different format with ": ".
        jTPtextpane4.setText("Versi\u00f3n:" + sVer);
    }

    /**
     * Same setup as the full constructor minus the version, so sVer stays "" and the version pane
     * keeps its initial text until traducirEspecial replaces it.
     */
    public JDlgAcercade() {
        super();
        initComponents();
        constructor();
        this.setSize(783, 420);
        setVisibleAyuda(false);
        setVisibleCalculadora(false);
        setVisibleCancelar(false);
        this.setTitle("Acerca de Patrimonio 2014");
    }

    /**
     * Replaces the static texts of the version and name panes with resource strings; the other
     * panes keep the literals set in initComponents.
     */
    @Override
    public void traducirEspecial() {
        // With the resource label L and sVer "2.03" this yields L + ": 2.03"; after the
        // no-argument constructor it yields L + ": " with nothing after.
        jTPtextpane4.setText(Aplicacion.getmResource().getString("JDlgAcercade.version") + ": " + sVer);

        jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
    }

    /**
     * Creates every child component and places it on the content pane or on the inner panel; it is
     * public and final, so calling it again would add a second set of components.
     */
    public final void initComponents() {

        // The client properties are stored as strings, not numbers or booleans, so whatever reads
        // them must parse the values.
        this.setName("@JDlgAcercade");
        ((JPanel) this.getContentPane()).putClientProperty("tamx", "2");
        ((JPanel) this.getContentPane()).putClientProperty("tamy", "5");
        ((JPanel) this.getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) this.getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) this.getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) this.getContentPane()).putClientProperty("indText", "5");
        // Every placement below uses GridBagConstraints on this layout; grid rows 0 to 5 in column
        // 0 (spanning 2 columns for most items) form the visual order.
        this.getContentPane().setLayout(new GridBagLayout());

        //---------------------------------------------------------- Icono
        jLabel1 = new JLabel();
        // getResource returns null if the image is missing from the classpath, and ImageIcon then
        // throws NullPointerException, so the dialog cannot be built without this file.
        jLabel1.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "iconaeat.gif")));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Height 2 makes the icon cover rows 0 and 1; row 1 has no other component.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 9;
        gridBagConstraints.ipady = 10;
        // Only a 20-pixel left inset, which keeps the west-anchored icon off the window edge.
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        this.getContentPane().add(jLabel1, gridBagConstraints);

        //---------------------------------------------------------- Nombre Programa
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        jTPtextpane0 = new JTextPaneRaya();
        // This is the only pane created with a first setFormato argument of 1; all the others pass
        // 0.
        jTPtextpane0.setFormato(1, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Patrimonio 2014");
        jTPtextpane0.setToolTipText("Patrimonio 2014");
        jTPtextpane0.getAccessibleContext().setAccessibleName("Patrimonio 2014");
        jTPtextpane0.getAccessibleContext().setAccessibleDescription("Patrimonio 2014");
        // Each pane is made non-editable and non-focusable, so the dialog has only display text
        // and the button to interact with.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        // Anchor 10 is GridBagConstraints.CENTER and fill 0 is NONE; the name starts in the same
        // cell (0,0) as the icon but is centred across two columns.
        gridBagConstraints1.anchor = 10;
        gridBagConstraints1.fill = 0;
        gridBagConstraints1.gridheight = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 0;
        gridBagConstraints1.ipady = 0;
        gridBagConstraints1.weightx = 0.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.insets.bottom = 0;
        gridBagConstraints1.insets.left = 0;
        gridBagConstraints1.insets.right = 0;
        gridBagConstraints1.insets.top = 0;
        this.getContentPane().add(jTPtextpane0, gridBagConstraints1);

        //---------------------------------------------------------- Copyright
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Copyright (c) Agencia Tributaria");
        jTPtextpane1.setToolTipText("Copyright (c) Agencia Tributaria");
        jTPtextpane1.getAccessibleContext().setAccessibleName("Copyright (c) Agencia Tributaria");
        jTPtextpane1.getAccessibleContext().setAccessibleDescription("Copyright (c) Agencia Tributaria");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.fill = 0;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.ipadx = 0;
        gridBagConstraints2.ipady = 0;
        gridBagConstraints2.weightx = 0.0;
        gridBagConstraints2.weighty = 0.0;
        gridBagConstraints2.insets.bottom = 0;
        gridBagConstraints2.insets.left = 0;
        gridBagConstraints2.insets.right = 0;
        gridBagConstraints2.insets.top = 20;
        this.getContentPane().add(jTPtextpane1, gridBagConstraints2);

        //---------------------------------------------------------- Fecha revisión
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(0, false, false);
        jTPtextpane5.setName("textpane1");
        jTPtextpane5.setText("Abril, 2015");
        jTPtextpane5.setToolTipText("Abril, 2015");
        jTPtextpane5.getAccessibleContext().setAccessibleName("Abril, 2015");
        jTPtextpane5.getAccessibleContext().setAccessibleDescription("Abril, 2015");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints5.anchor = 17;
        gridBagConstraints5.fill = 0;
        gridBagConstraints5.gridheight = 1;
        gridBagConstraints5.gridwidth = 2;
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.ipadx = 0;
        gridBagConstraints5.ipady = 0;
        gridBagConstraints5.weightx = 0.0;
        gridBagConstraints5.weighty = 0.0;
        gridBagConstraints5.insets.bottom = 0;
        gridBagConstraints5.insets.left = 0;
        gridBagConstraints5.insets.right = 0;
        gridBagConstraints5.insets.top = 0;
        this.getContentPane().add(jTPtextpane5, gridBagConstraints5);

        //---------------------------------------------------------- Panel contenedor 1 
        contenedor1 = new JPanel();
        contenedor1.setLayout(new GridBagLayout());
        // An empty-titled TitledBorder draws a frame around the inner panel with no caption.
        contenedor1.setBorder(new TitledBorder(""));
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        // Fill 2 is GridBagConstraints.HORIZONTAL, so the framed panel stretches across both
        // columns in row 4.
        gridBagConstraints7.fill = 2;
        gridBagConstraints7.gridwidth = 2;
        gridBagConstraints7.gridy = 4;
        gridBagConstraints7.gridx = 0;
        this.getContentPane().add(contenedor1, gridBagConstraints7);

        //---------------------------------------------------------- Datos del Programa.
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2");
        // The embedded newline and tab break the description over two lines inside the pane, while
        // the tooltip and accessible texts use the single-line form.
        jTPtextpane2.setText("Programa de Ayuda para la confecci\u00f3n de la Declaraci\u00f3n del Impuesto\n\tsobre el Patrimonio\n"); // NOI18N
        jTPtextpane2.setToolTipText("Programa de Ayuda para la confecci\u00f3n de la Declaraci\u00f3n del Impuesto sobre el Patrimonio");
        jTPtextpane2.getAccessibleContext().setAccessibleName("Programa de Ayuda para la confecci\u00f3n de la Declaraci\u00f3n del Impuesto sobre el Patrimonio");
        jTPtextpane2.getAccessibleContext().setAccessibleDescription("Programa de Ayuda para la confecci\u00f3n de la Declaraci\u00f3n del Impuesto sobre el Patrimonio");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3.anchor = 10;
        gridBagConstraints3.fill = 0;
        gridBagConstraints3.gridheight = 1;
        // Inside the inner panel the three panes use one column, at rows 0, 1 and 2, each centred.
        gridBagConstraints3.gridwidth = 1;
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.ipadx = 0;
        gridBagConstraints3.ipady = 0;
        gridBagConstraints3.weightx = 0.0;
        gridBagConstraints3.weighty = 0.0;
        gridBagConstraints3.insets.bottom = 0;
        gridBagConstraints3.insets.left = 0;
        gridBagConstraints3.insets.right = 0;
        gridBagConstraints3.insets.top = 0;
        contenedor1.add(jTPtextpane2, gridBagConstraints3);

        //---------------------------------------------------------- Datos del Modelo.
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("(Modelo 714)"); // NOI18N
        jTPtextpane3.setToolTipText("(Modelo 714)");
        jTPtextpane3.getAccessibleContext().setAccessibleName("(Modelo 714)");
        jTPtextpane3.getAccessibleContext().setAccessibleDescription("(Modelo 714)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints8.anchor = 10;
        gridBagConstraints8.fill = 0;
        gridBagConstraints8.gridheight = 1;
        gridBagConstraints8.gridwidth = 1;
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.ipadx = 0;
        gridBagConstraints8.ipady = 0;
        gridBagConstraints8.weightx = 0.0;
        gridBagConstraints8.weighty = 0.0;
        gridBagConstraints8.insets.bottom = 0;
        gridBagConstraints8.insets.left = 0;
        gridBagConstraints8.insets.right = 0;
        gridBagConstraints8.insets.top = 0;
        contenedor1.add(jTPtextpane3, gridBagConstraints8);

        //---------------------------------------------------------- Versión del Programa.
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false);
        jTPtextpane4.setName("textpane4");
        // Placeholder text; the full constructor and traducirEspecial both overwrite it.
        jTPtextpane4.setText("Versi\u00f3n 1.0"); // NOI18N
        jTPtextpane4.setToolTipText("Versi\u00f3n 1.0");
        jTPtextpane4.getAccessibleContext().setAccessibleName("Versi\u00f3n 1.0");
        jTPtextpane4.getAccessibleContext().setAccessibleDescription("Versi\u00f3n 1.0");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints9.anchor = 10;
        gridBagConstraints9.fill = 0;
        gridBagConstraints9.gridheight = 1;
        gridBagConstraints9.gridwidth = 1;
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 2;
        gridBagConstraints9.ipadx = 0;
        gridBagConstraints9.ipady = 0;
        gridBagConstraints9.weightx = 0.0;
        gridBagConstraints9.weighty = 0.0;
        gridBagConstraints9.insets.bottom = 0;
        gridBagConstraints9.insets.left = 0;
        gridBagConstraints9.insets.right = 0;
        gridBagConstraints9.insets.top = 0;
        contenedor1.add(jTPtextpane4, gridBagConstraints9);

        //---------------------------------------------------------- Hyperlink a la Página de la AEAT.
        GridBagConstraints gridBagConstraintsAEAT = new GridBagConstraints();
        gridBagConstraintsAEAT.anchor = GridBagConstraints.WEST;
        gridBagConstraintsAEAT.fill = GridBagConstraints.NONE;
        gridBagConstraintsAEAT.gridheight = 1;
        gridBagConstraintsAEAT.gridwidth = 1;
        gridBagConstraintsAEAT.gridx = 0;
        // Row 5 puts the button below the inner panel; gridwidth 1 with WEST anchor keeps it in
        // column 0 on the left.
        gridBagConstraintsAEAT.gridy = 5;
        gridBagConstraintsAEAT.ipadx = 0;
        gridBagConstraintsAEAT.ipady = 0;
        gridBagConstraintsAEAT.weightx = 0;
        gridBagConstraintsAEAT.weighty = 0;
        // A 25-pixel top gap separates the link from the framed panel.
        gridBagConstraintsAEAT.insets.top = 25;
        gridBagConstraintsAEAT.insets.left = 0;
        gridBagConstraintsAEAT.insets.bottom = 0;
        gridBagConstraintsAEAT.insets.right = 0;
        // Goes through the lazy getter, so this is where the button is first created.
        this.getContentPane().add(getJButtonAEAT(), gridBagConstraintsAEAT);

    }

    /**
     * Returns the component list's load result; the tieneContenido call afterwards does not affect
     * what is returned.
     */
    @Override
    public final boolean cargar() {
        int n = 1;
        boolean b = this.mlComponentes.cargar();
        tieneContenido();
        return b;
    }

    @Override
    public final void setInitialFocus() {
    }

    /**
     * Forwards to the component list.
     */
    public final String raiz() {
        return this.mlComponentes.raiz();
    }

    @Override
    public boolean getError() {
        // Reports the error state of the component list, not of this dialog's own widgets.
        return this.mlComponentes.getError();
    }

    @Override
    public boolean tieneContenido() {
        return this.mlComponentes.tieneContenido();
    }

    /**
     * No validation is done, so leaving the dialog is never blocked.
     */
    private boolean puedoSalir() {
        return true;
    }

    @Override
    public boolean accionAceptar() {
        // Always true, because puedoSalir has no condition.
        return puedoSalir();
    }

    @Override
    public void accionCalculadora() {
        return;
    }

    @Override
    public void accionCancelar() {
        // Delegates to the inherited restore routine; no state of this class is reset directly.
        restaurarValoresIniciales();
    }

    @Override
    public void accionConsulta() {
    }

    @Override
    public String devolucion() {
        // The dialog produces no return value for its caller.
        return null;
    }

    /**
     * Parameters are ignored; there is nothing in this dialog to configure.
     */
    @Override
    public void setParametro(String id, Object parametro) {
    }

    private JButton getJButtonAEAT() {
        // Creates the button only once; later calls return the same instance.
        if (jButtonAEAT == null) {
            try {
                // JHyperlink declares URISyntaxException, so construction must be wrapped even
                // though the address is a constant.
                jButtonAEAT = new JHyperlink("- Página de la AEAT", "http://www.agenciatributaria.es");
            } catch (URISyntaxException ex) {
                // A blank line is logged first so the exception starts on a new line in the log.
                AEATLogger.getLogger().fatal("\n\r");
                AEATLogger.getLogger().fatal(ex);
            }
        }
        // Returns null if construction failed, and the field stays null so the next call tries
        // again.
        return jButtonAEAT;
    }

}
