/*
 * Builds one Swing row for entering a property ("Inmueble"): a key picked from a list, type,
 * cadastral reference, location and valuation. Headings sit on grid row 0 and the inputs under
 * them on row 1, with a title and a numeric index on the left. The constructor sets the rules
 * engine and the "A2" prefix, builds the components and attaches help. It then registers the panel
 * with the document and listener helpers and hands it to the component list. cargar positions the
 * rules engine at the record given by the index before the list loads the fields; getError,
 * tieneContenido and raiz also delegate to that list.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgA2Inmueble;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelA2Inmueble extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 4243402797604916363L;

	/**
	 * Holds this panel's input fields once the constructor calls contenedor(this); cargar,
	 * getError, tieneContenido and raiz all delegate to it, so it must not be replaced after
	 * construction.
	 */
	private AEATlistaComponentes	mlComponentes = new AEATListaConMotor();

	public JTextPaneRaya jTPtextpane0;
	public JTextPaneRaya jTPtextpane1;
	public JTextPaneRaya jTPtextpane2;
	public JTextPaneRaya jTPtextpane3;
	public JTextPaneRaya jTPtextpane31;
	public JTextPaneRaya jTPtextpane4;
	/**
	 * Shows the row number; cargar parses its trimmed text as an int, so it must always hold an
	 * integer string.
	 */
	public JTextPaneRaya jTPtextpane5;

	
	/**
	 * Key selector named "A2CL"; getTITD and setTITD read and write its text, and cargar sets the
	 * engine state of "A2CL".
	 */
	private AEATLanzaVentana lvClave;
	/**
	 * Each name below ("A2TIP", "A2SIT", "A2RC", "A2VAL") starts with the same "A2" passed to
	 * setmPrefijo in the constructor.
	 */
	private JTextField jTFTipo;
	private JTextField jTFSitu;
	private JTextField jTFRefCat;
	private JTextField jTFVal;
	
	public JPanelA2Inmueble() {
		// Passes a null engine and modolvc 0, so the key dialog is attached.
		this(null,0);
	}
	
	public JPanelA2Inmueble(IMotor motor,int modolvc) {
		// The engine and prefix are set before initComponents, so they are in place before any
		// component exists.
		setMotor(motor);
		setmPrefijo("A2");
		
		// Must run before the try block, because lvClave, which the block uses, is only created
		// inside initComponents.
		initComponents();
		setSize(783, 420);

		// A RuntimeException here is logged as fatal and construction goes on, so the
		// registrations below still run even if the dialog or help setup failed.
		try {
			//Declaracion de los listas de valores con dialogo
			if (modolvc == 0) {
				JDlgA2Inmueble jsi = new JDlgA2Inmueble();
				lvClave.initDlg(new Object[]{jsi});
			}
			establecerAyuda();

		} catch (RuntimeException rex)	{
			AEATLogger.getLogger().fatal("Error contructor",rex);
		}
		// These registrations run after every field has been added, so each helper is given the
		// finished panel.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		// Marks the panel as a repeating entry, which fits the per-row index shown in
		// jTPtextpane5.
		setEsRepeticion(true);
	}

	@Override
	public void traducirPanel() {
		// Only the help topics are reapplied; heading texts set in initComponents are not re-read.
		establecerAyuda();
    }

	/**
	 * Gives all five inputs the same help topic from the help resource and then initialises help
	 * for the panel. Topics are set one by one, so if a lookup throws, the remaining fields get no
	 * topic and initHelp is skipped. The exception is only logged at info level and the panel
	 * stays usable.
	 */
	public void establecerAyuda() {
	    // Helpset Ayuda
		try {
			lvClave.putClientProperty("HELPTOPIC",  			Aplicacion.getmResourceAyuda().getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));
			jTFTipo.putClientProperty("HELPTOPIC",  			Aplicacion.getmResourceAyuda().getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));
			jTFSitu.putClientProperty("HELPTOPIC",  			Aplicacion.getmResourceAyuda().getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));
			jTFRefCat.putClientProperty("HELPTOPIC",  			Aplicacion.getmResourceAyuda().getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));
			jTFVal.putClientProperty("HELPTOPIC",  				Aplicacion.getmResourceAyuda().getString("abienesinmueblesdenaturalezaurbanaart10ley1991"));

			AEATHerramientas.initHelp(this);
		} catch (Exception ex) {
    		AEATLogger.getLogger().info("error en la ayuda", ex);
    	}
	}

	/**
	 * Sets the visible index, then gives the pane the preferred size of a throwaway pane holding
	 * "99  ". Index 1 and index 12 therefore get the same cell width, and the columns line up from
	 * row to row. The text passed in must be an integer string, or a later cargar fails.
	 */
	public void ponIndice(String indice) {
		jTPtextpane5.setText(indice);
		JTextPane  jtpDummy = new JTextPane();
		jtpDummy.setText("99  ");
		jTPtextpane5.setPreferredSize(jtpDummy.getPreferredSize());
	}

	/**
	 * With true, each heading keeps the width its text needs but gets height 0. The heading row
	 * collapses while the columns keep their widths. With false nothing changes, and a hidden
	 * heading is never restored here. The title pane and the index pane are not affected.
	 */
	public void ocultarTitulos(boolean flag) {
		if (flag) {
			JTextPane[] componentes = new JTextPane[] {jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane31, jTPtextpane4}; 			
			for (int i = 0; i < componentes.length; i++) {
				JTextPane  			jtpDummy = new JTextPane();
				jtpDummy.setText(componentes[i].getText());
				componentes[i].setPreferredSize(new Dimension(jtpDummy.getPreferredSize().width, 0));
			}
		
		}
	}

	public String getTITD() {
		// Returns the text typed or picked in the key field.
		return lvClave.texto().getText();
	}

	public void setTITD(String s) {
		lvClave.texto().setText(s);
	}

    /**
     * Sets client properties read by the framework and builds the grid. Headings sit at columns 2,
     * 4, 5, 6 and 7 of row 0. Row 1 holds the title at column 0, the index at column 1 and each
     * input under its heading in the same column. Components are placed by gridx/gridy, not by the
     * order in which they are added.
     */
    public void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        setName("Inmueble@JPanelA2Inmueble");
        
        putClientProperty("tamx", "10");
        putClientProperty("tamy", "2");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");
        putClientProperty("titulopagina", "false");
        putClientProperty("indLabel", "4");
        putClientProperty("indText",  "6");
        setLayout(new java.awt.GridBagLayout());

        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Inmueble");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane0, gridBagConstraints);

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Clave\n (*)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane1, gridBagConstraints);

        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Tipo\n(**)");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane2, gridBagConstraints);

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
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 6;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane4, gridBagConstraints);

        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Situación del inmueble \n(vía pública, número, municipio y provincia)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane3, gridBagConstraints);

        jTPtextpane31 = new JTextPaneRaya();
        jTPtextpane31.setFormato(0, false, false);
        // Shares the name "textpane3" with jTPtextpane3, so a lookup by that name can match either
        // pane.
        jTPtextpane31.setName("textpane3");
        jTPtextpane31.setText("Valoración (euros)");
        jTPtextpane31.setEditable(false);
        jTPtextpane31.setFocusCycleRoot(false);
        jTPtextpane31.setFocusable(false);
        jTPtextpane31.setRequestFocusEnabled(false);
        jTPtextpane31.setOpaque(false);
        jTPtextpane31.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane31, gridBagConstraints);

        // Created as an AEATLVIrpf, but held through the AEATLanzaVentana type, which provides
        // initDlg and texto used elsewhere in the class.
        lvClave = new AEATLVIrpf(true);
        lvClave.setName("A2CL");
        // Three columns set the field's preferred width; with fill NONE it keeps that width
        // instead of stretching.
        lvClave.setColumns(3);
        lvClave.setToolTipText("Clave");
        lvClave.getAccessibleContext().setAccessibleName("Clave");
        lvClave.getAccessibleContext().setAccessibleDescription("Clave");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(lvClave, gridBagConstraints);

        jTFTipo = new JTextField("");
        jTFTipo.setName("A2TIP");
        jTFTipo.setColumns(2);
        jTFTipo.setToolTipText("Tipo (**)");
        jTFTipo.getAccessibleContext().setAccessibleName("Tipo (**)");
        jTFTipo.getAccessibleContext().setAccessibleDescription("Tipo (**)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFTipo, gridBagConstraints);

        jTFRefCat = new JTextField("");
        jTFRefCat.setName("A2RC");
        // Twenty-one columns size the cadastral reference field; fill NONE keeps it from growing
        // with the panel.
        jTFRefCat.setColumns(21);
        jTFRefCat.setToolTipText("Referencia catastral");
        jTFRefCat.getAccessibleContext().setAccessibleName("Referencia catastral");
        jTFRefCat.getAccessibleContext().setAccessibleDescription("Referencia catastral");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 6;
        gridBagConstraints.insets.top = 0;
        add(jTFRefCat, gridBagConstraints);

        jTFSitu = new JTextField();
        jTFSitu.setName("A2SIT");
        jTFSitu.setColumns(30);
        jTFSitu.setToolTipText("Situación del inmueble (vía pública, número, municipio y provincia)");
        jTFSitu.getAccessibleContext().setAccessibleName("Situación del inmueble (vía pública, número, municipio y provincia)");
        jTFSitu.getAccessibleContext().setAccessibleDescription("Situación del inmueble (vía pública, número, municipio y provincia)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        // The extra 6 pixels of internal padding widen the location field beyond its 30-column
        // preferred width.
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 6;
        gridBagConstraints.insets.top = 0;
        add(jTFSitu, gridBagConstraints);

        jTFVal = new JTextField();
        jTFVal.setName("A2VAL");
        jTFVal.setColumns(13);
        jTFVal.setToolTipText("Valoración (euros)");
        jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
        jTFVal.getAccessibleContext().setAccessibleDescription("Valoración (euros)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        // Adds 10 pixels to the valuation field's preferred width on top of its 13 columns.
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFVal, gridBagConstraints);

        jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(3,false,false);
        jTPtextpane5.setName("textpane5");
        // Starts at "1" so that cargar can parse an index even if ponIndice is never called; that
        // selects record 1 and state 255.
        jTPtextpane5.setText("1");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane5, gridBagConstraints);
        
    }


	@Override
	public boolean cargar() {
		// Throws NumberFormatException if the index text is not an integer, for example an empty
		// pane.
		int aux=Integer.parseInt(jTPtextpane5.getText().trim()) ;
		// Positions the engine on the record matching this row before the component list loads, so
		// the fields read that record's data.
		Aplicacion.getMotorReglas().move("A2INMUEBLES/DATO",aux);
		// The first row sets "A2CL" to state 255 and every other row to 254. For example, index 1
		// gives 255 and index 3 gives 254.
		if (aux==1) {
			Aplicacion.getMotorReglas().establecerEstado("A2CL",255);
		}
		else {
			Aplicacion.getMotorReglas().establecerEstado("A2CL",254);
		}

		// Loading is done by the component list; its result is returned unchanged after the
		// content flag is refreshed.
		boolean retorno = mlComponentes.cargar();
		// Called for its side effect of updating the stored content flag; its return value is
		// ignored.
		tieneContenido();
		return retorno;
	}

	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {	
	}

	@Override
	public void liberaRecursos() {	
	}

	public String raiz()	{
		// Delegates to the component list, which was bound to this panel in the constructor.
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		// Reports the component list's error state; the panel tracks no errors of its own.
		return mlComponentes.getError(); 
	}

	@Override
	public boolean tieneContenido() {
		// Stores the list's answer with setTieneDatos and then reads it back, so the value
		// returned and the stored flag always agree.
		setTieneDatos(mlComponentes.tieneContenido()); 
		return isTieneDatos();
	}
}
