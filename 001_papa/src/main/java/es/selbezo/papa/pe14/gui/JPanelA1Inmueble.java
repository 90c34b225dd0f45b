/*
 * Builds a Swing panel for one repeated row of property data, with column captions on grid row 0
 * and, on row 1, an index cell, a key launcher, and cadastral reference, location and valuation
 * text fields. The constructor lays out the components, optionally attaches a key selection
 * dialog, sets help topics, and then registers the panel with document, listener and
 * component-list helpers. When loading, `cargar` reads the row number from the index pane and
 * moves the rule engine to that record of "A1INMUEBLES/DATO". It sets a state on the key field
 * "A1CL" that differs between the first row and later rows, then lets the component list fill the
 * fields. Error, content and root queries are all delegated to that same component list.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgA1Inmueble;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelA1Inmueble extends JPanelPatrimonio implements AEATcontenedores
{
    private static final long serialVersionUID = 4243402797604916363L;
    /**
     * Component list shared by the loading, error, content and root methods; it receives this
     * panel as its container at the end of the constructor.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    /**
     * Read-only caption panes: 0 is the row caption, 1, 3, 31 and 4 are column headers, and 5
     * holds the row index that `cargar` parses.
     */
    private JTextPaneRaya jTPtextpane0, jTPtextpane1, jTPtextpane3,
            jTPtextpane31, jTPtextpane4, jTPtextpane5;
    /**
     * Key input component named "A1CL", the same name whose state `cargar` sets on the rule
     * engine; `getTITD`/`setTITD` read and write its text.
     */
    private AEATLanzaVentana lvClave;
    private JTextField jTFSitu;
    private JTextField jTFRefCat;
    private JTextField jTFVal;

    /**
     * Delegates with a null engine and mode 0, so a panel built this way always gets the key
     * selection dialog attached.
     */
    public JPanelA1Inmueble()
    {
        this(null, 0);
    }

    public JPanelA1Inmueble(IMotor iMotor, int iModo)
    {
        super();
        // The engine is stored before `initComponents`, and components are created before the try
        // block, because `initDlg` and `establecerAyuda` dereference `lvClave`, which would be
        // null if the order changed.
        this.setMotor(iMotor);
        setmPrefijo("A1");
        initComponents();
        this.setSize(783, 420);
        // A RuntimeException from the dialog or help setup is logged as fatal and swallowed, so
        // construction still goes on to register the panel with the helpers below.
        try
        {
            // En modo 0 se asocia el dialogo de seleccion de clave
            if (iModo == 0)
            {
                JDlgA1Inmueble dlgTit = new JDlgA1Inmueble();
                lvClave.initDlg(new Object[]
                {
                    dlgTit
                });
            }
            establecerAyuda();
        }
        catch (RuntimeException e)
        {
            AEATLogger.getLogger().fatal("Error contructor", e);
        }

        // These registrations come after `initComponents`, so the helpers receive a panel whose
        // components already exist and are added.
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
        // Marks the panel as a repeating row; the index shown in `jTPtextpane5` tells `cargar`
        // which record of the repetition to load.
        setEsRepeticion(true);
    }

    /**
     * Cambiar el panel de idioma
     */
    @Override
    public void traducirPanel()
    {
        establecerAyuda();
    }

    /**
     * Gives the key launcher and the three text fields the same help topic key from the help
     * resource bundle, then calls `AEATHerramientas.initHelp` on the whole panel. Any exception,
     * such as a missing resource key, is logged at info level only, so help failures never stop
     * the panel from working.
     */
    public void establecerAyuda()
    {
        try
        {
            lvClave.putClientProperty("HELPTOPIC", Aplicacion
                    .getmResourceAyuda().getString(
                            "abienesinmueblesdenaturalezaurbanaart10ley1991"));
            jTFSitu.putClientProperty("HELPTOPIC", Aplicacion
                    .getmResourceAyuda().getString(
                            "abienesinmueblesdenaturalezaurbanaart10ley1991"));
            jTFRefCat.putClientProperty("HELPTOPIC", Aplicacion
                    .getmResourceAyuda().getString(
                            "abienesinmueblesdenaturalezaurbanaart10ley1991"));
            jTFVal.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
                    .getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));
            AEATHerramientas.initHelp(this);
        }
        catch (Exception e)
        {
            AEATLogger.getLogger().info("error en la ayuda", e);
        }
    }

    /**
     * Sets the row number shown in the index pane. Its preferred size is then taken from a
     * temporary JTextPane holding "99  ", so the cell width does not depend on the value. For
     * example, "7" and "12" get the same width and the columns of stacked rows stay aligned.
     * `cargar` parses this text later, so it should be an integer.
     */
    public void ponIndice(String valor)
    {
        jTPtextpane5.setText(valor);
        JTextPane texpane = new JTextPane();
        texpane.setText("99  ");
        jTPtextpane5.setPreferredSize(texpane.getPreferredSize());
    }

    /**
     * With true, collapses the four column header panes to zero height while keeping each one's
     * width. The width is measured from a plain JTextPane that holds the same caption, so row 1
     * fields stay under the same columns when repeated rows hide their headers. The row caption
     * pane 0 is not included. With false, nothing is changed or restored.
     */
    public void ocultarTitulos(boolean ocultar)
    {
        if (ocultar)
        {
            JTextPane[] lista =
            { jTPtextpane1, jTPtextpane3, jTPtextpane31, jTPtextpane4 };
            for (int i = 0; i < lista.length; i++)
            {
                JTextPane texpane = new JTextPane();
                texpane.setText(lista[i].getText());
                lista[i].setPreferredSize(new Dimension(texpane
                        .getPreferredSize().width, 0));
            }
        }
    }

    /**
     * Returns the text currently typed in the key launcher's text component.
     */
    public String getTITD()
    {
        return lvClave.texto().getText();
    }

    public void setTITD(String valor)
    {
        lvClave.texto().setText(valor);
    }

    /**
     * Grid layout: captions are on gridy 0 at gridx 2, 5, 6 and 7. Row 1 holds the row caption at
     * gridx 0, the index at 1, the key at 2, the reference at 5, the location at 6 and the
     * valuation at 7, so each field sits under its caption's column. Every weight is 0.0, so extra
     * panel space is not given to any cell.
     */
    public void initComponents()
    {
        // Inicializo los componentes
        setName("Inmueble@JPanelA1Inmueble");
        // Layout and behaviour hints are stored as string client properties on the panel for other
        // components to read; their values are not used in this class.
        putClientProperty("tamx", "10");
        putClientProperty("tamy", "2");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");
        putClientProperty("titulopagina", "false");
        putClientProperty("indLabel", "4");
        putClientProperty("indText", "6");
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        jTPtextpane0 = new JTextPaneRaya();
        // The row caption and index panes (0 and 5) use format 3 with HORIZONTAL fill, while the
        // column headers use format 0; captions are made non-editable and non-focusable so tabbing
        // skips them.
        jTPtextpane0.setFormato(3, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Inmueble");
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
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane0, gridBagConstraints);

        // A fresh GridBagConstraints is created for each component, so no setting from the
        // previous component, such as insets or fill, carries over.
        gridBagConstraints = new GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Clave (*)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        // A right inset of 10 pixels gives the gap between columns; the last column (valuation,
        // gridx 7) uses 0 for both caption and field.
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText("Referencia catastral");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3");
        // The embedded newline splits this header over two lines, which makes row 0 taller than a
        // one-line caption.
        jTPtextpane3.setText("Situaci\u00f3n del inmueble \n(v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane31 = new JTextPaneRaya();
        jTPtextpane31.setFormato(0, false, false);
        jTPtextpane31.setName("textpane3");
        jTPtextpane31.setText("Valoraci\u00f3n (euros)");
        jTPtextpane31.setEditable(false);
        jTPtextpane31.setFocusCycleRoot(false);
        jTPtextpane31.setFocusable(false);
        jTPtextpane31.setRequestFocusEnabled(false);
        jTPtextpane31.setOpaque(false);
        jTPtextpane31.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane31, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // `setColumns(3)` sizes the key launcher for a short code. It is centred in column 2, like
        // its caption `jTPtextpane1`.
        lvClave = new AEATLVIrpf(true);
        lvClave.setName("A1CL");
        lvClave.setColumns(3);
        lvClave.setToolTipText("Clave");
        lvClave.getAccessibleContext().setAccessibleName("Clave");
        lvClave.getAccessibleContext().setAccessibleDescription("Clave");
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(lvClave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        // The component names "A1RC", "A1SIT" and "A1VAL" share the "A1" prefix set in the
        // constructor with the key field "A1CL".
        jTFRefCat = new JTextField("");
        jTFRefCat.setName("A1RC");
        jTFRefCat.setColumns(21);
        jTFRefCat.setToolTipText("Referencia catastral");
        jTFRefCat.getAccessibleContext().setAccessibleName("Referencia catastral");
        jTFRefCat.getAccessibleContext().setAccessibleDescription("Referencia catastral");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFRefCat, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTFSitu = new JTextField();
        jTFSitu.setName("A1SIT");
        jTFSitu.setColumns(32);
        jTFSitu
                .setToolTipText("Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
        jTFSitu.getAccessibleContext().setAccessibleName("Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
        jTFSitu.getAccessibleContext().setAccessibleDescription("Situaci\u00f3n del inmueble (v\u00eda p\u00fablica, n\u00famero, municipio y provincia)");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        // An ipadx of 10 widens the location field (and, below, the valuation field) by 10 pixels
        // beyond its column-based preferred width.
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFSitu, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTFVal = new JTextField();
        jTFVal.setName("A1VAL");
        jTFVal.setColumns(13);
        jTFVal.setToolTipText("Valoraci\u00f3n (euros)");
        jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00f3n (euros)");
        jTFVal.getAccessibleContext().setAccessibleDescription("Valoraci\u00f3n (euros)");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFVal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(3, false, false);
        jTPtextpane5.setName("textpane5");
        // The starting index "1" makes a new panel load the first record unless `ponIndice` sets
        // another value before `cargar` runs.
        jTPtextpane5.setText("1");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane5, gridBagConstraints);
    }

    /**
     * Situa el motor en el registro indicado por el indice del panel y carga
     * los componentes desde el
     */
    @Override
    public boolean cargar()
    {
        // `Integer.parseInt` on the trimmed index throws NumberFormatException if the pane text is
        // empty or not an integer. For example, " 3 " becomes 3, and the engine is moved to record
        // 3 of "A1INMUEBLES/DATO".
        int indice = Integer.parseInt(jTPtextpane5.getText().trim());
        String temp;
        temp = ("A1INMUEBLES/DATO");
        Aplicacion.getMotorReglas().move(temp, indice);
        // The first row sets state 255 on "A1CL", and every other row sets 254; this runs before
        // the component list loads, so the fields are filled with that state already set.
        if (indice == 1)
        {
            Aplicacion.getMotorReglas().establecerEstado("A1CL", 255);
        }
        else
        {
            Aplicacion.getMotorReglas().establecerEstado("A1CL", 254);
        }
        // `tieneContenido` is called after loading so that the panel's has-data flag reflects the
        // values just loaded; the returned flag is the component list's load result.
        boolean temp2 = mlComponentes.cargar();
        tieneContenido();
        return temp2;

    }

    @Override
    public void setInitialFocus()
    {
    }

    @Override
    public void restaurarValoresIniciales()
    {
    }

    @Override
    public void liberaRecursos()
    {
    }

    /**
     * Returns the root reported by the component list this panel was registered with.
     */
    public String raiz()
    {
        return mlComponentes.raiz();
    }

    /**
     * Reports the component list's error state; this panel adds no checks of its own.
     */
    @Override
    public boolean getError()
    {
        return mlComponentes.getError();
    }

    /**
     * Stores the component list's content check on the panel and returns that same stored value,
     * so later `isTieneDatos` calls match the most recent check.
     */
    @Override
    public boolean tieneContenido()
    {
        this.setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }

}
