/*
 * Lays out one repeated row of a Swing form for a rustic property: a key selector, a cadastral
 * reference, a location and a valuation, with a header row above and a repetition index on the
 * left. The constructor sets the motor and the "B" prefix, then builds the components. When the
 * design mode is 0 it attaches a dialog to the key field. It then sets help topics, passes the
 * panel to the document and listener helpers, and binds the component list to this container.
 * cargar reads the index shown in jTPtextpane5 and moves the rules engine to that occurrence
 * before loading the components, so ponIndice must set the index first. getError, raiz and
 * tieneContenido all delegate to the same component list.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgBInmuebleNatRustica;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelBInmuebleNatRustica extends JPanelPatrimonio implements AEATcontenedores {
    
	private static final long serialVersionUID = 4243402797604916363L;

	/**
	 * Bound to this panel by contenedor(this) at the end of the constructor; cargar, raiz,
	 * getError and tieneContenido read everything through it, so they depend on that binding.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	
    /**
     * jTPtextpane0 is the row label in column 0, jTPtextpane1 to 4 are the column headers in row
     * 0, and jTPtextpane5 holds the repetition index that cargar parses.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    /**
     * Key field named "BCL", the same name whose state cargar sets; getTITD and setTITD read and
     * write its inner text component.
     */
    private AEATLanzaVentana lvClave;
    private JTextField jTFSitu;
    private JTextField jTFRefCat;
    private JTextField jTFVal;
    
    /**
     * Passes a null motor and design mode 0, so the key dialog is still attached when the panel is
     * built this way.
     */
    public JPanelBInmuebleNatRustica() {
        this(null, 0);
    }
    
    /**
     * Con iModoDiseno == 0 se asocia el dialogo de claves a la lista
     */
    public JPanelBInmuebleNatRustica(IMotor motor, int iModoDiseno) {
        setMotor(motor);
        setmPrefijo("B");
        // Must run before the try block, because lvClave and the text fields it uses are created
        // here and are null until then.
        initComponents();
        // Fixed size for the whole row panel; the grid below keeps each child at its preferred
        // size, since no weight is set.
        setSize(783, 420);
        try {
            // Only mode 0 creates the dialog and hands it to lvClave as a one-element array; any
            // other mode leaves the key field without a dialog.
            if (iModoDiseno == 0) {
                JDlgBInmuebleNatRustica miDlg = new JDlgBInmuebleNatRustica();
                lvClave.initDlg(new Object[] {miDlg});
            }
            establecerAyuda();
        } catch (RuntimeException e) {
            AEATLogger.getLogger().fatal("Error contructor", e);
        }
        // Runs after initComponents, so the child fields already exist when the panel is passed to
        // these helpers and to the component list.
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
    	mlComponentes.contenedor(this);
        setEsRepeticion(true);
    }
    
    @Override
    public void traducirPanel() {
        // Only re-applies the help topics; no label or header text is changed here.
        establecerAyuda();
    }
    
    public void establecerAyuda() {
    	try {
    		// All four input fields get the same help key. If any lookup throws, the rest of the
    		// assignments and initHelp are skipped, and the exception is logged at info level.
    		lvClave.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("bbienesinmueblesdenaturalezarsticaart10ley1991"));
        	jTFSitu.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("bbienesinmueblesdenaturalezarsticaart10ley1991"));
        	jTFRefCat.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("bbienesinmueblesdenaturalezarsticaart10ley1991"));
        	jTFVal.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("bbienesinmueblesdenaturalezarsticaart10ley1991"));
            AEATHerramientas.initHelp(this);
    	} catch (Exception e) {
    		AEATLogger.getLogger().info("error en la ayuda", e);
    	}
    }
    
    /**
     * Pone el indice en el propio formulario
     */
    public void ponIndice(String sIndice) {
    	// Shows the given index string, which cargar later parses as an integer.
    	jTPtextpane5.setText(sIndice);
    	// Measures a throwaway pane holding "99  ", so the index column always has room for two
    	// digits plus padding. An index of "7" gets the same width as "99", and rows stay aligned.
    	JTextPane jTP = new JTextPane();
    	jTP.setText("99  ");
    	jTPtextpane5.setPreferredSize(jTP.getPreferredSize());
    }
    
    /**
     * Oculta los titulos del formulario dejandolos con alto 0
     */
    public void ocultarTitulos(boolean bIndices) {
    	// With false nothing changes; only true collapses the four header panes.
    	if (bIndices) {
    		// Oculto los textpane de las cabeceras
    		JTextPane[] aJT = new JTextPane[4];
    		aJT[0] = jTPtextpane1;
    		aJT[1] = jTPtextpane2;
    		aJT[2] = jTPtextpane3;
    		aJT[3] = jTPtextpane4;
    		JTextPane jTP;
    		for (int i = 0; i < aJT.length; i++) {    			
    			// A fresh pane with the same text gives the natural width of the header. Keeping
    			// that width while setting the height to 0 hides the header row without narrowing
    			// the columns it shares with the fields below.
    			jTP = new JTextPane();
    			jTP.setText(aJT[i].getText());
    			aJT[i].setPreferredSize(new Dimension(jTP.getPreferredSize().width, 0));
    		}
    	}
    }
    
    /**
     * Returns the text typed or chosen in the key field.
     */
    public String getTITD() {
        return lvClave.texto().getText();
    }
    
    public void setTITD(String sTITD) {
        lvClave.texto().setText(sTITD);
    }
    

    public void initComponents() {
        
        // These string client properties are set on the panel but not read anywhere in this class.
        this.setName("Inmueble@JPanelBInmuebleNatRustica");
        this.putClientProperty("tamx", "10");
        this.putClientProperty("tamy", "2");
        this.putClientProperty("gestorlistener", "false");
        this.putClientProperty("listalistener", "true");
        this.putClientProperty("titulopagina", "false");
        this.putClientProperty("indLabel", "4");
        this.putClientProperty("indText", "6");
        // Grid: row 0 holds the headers, and row 1 holds the label at x 0, the index at x 1, the
        // key at x 2, the cadastral reference at x 4, the location at x 5 and the valuation at x
        // 6. No component is placed at x 3.
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        
        
        /******************************
         * Inmueble
         */       
        jTPtextpane0 = new JTextPaneRaya();
        // Uses the same format code 3 as the index pane; the four headers use 0.
        jTPtextpane0.setFormato(3, false, false);
        jTPtextpane0.setName("textpane0"); // NO I18N
        jTPtextpane0.setText("Inmueble");
        // Label panes are read-only and not focusable, so keyboard focus moves only through the
        // input fields.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        // Sits in row 1 beside the fields rather than in the header row, so ocultarTitulos leaves
        // it visible.
        this.add(jTPtextpane0, gridBagConstraints);
                
        
        /******************************
         * Clave (*) (Título)
         */
        GridBagConstraints gridBagConstraintsClave;
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1"); // NO I18N
        jTPtextpane1.setText("Clave (*)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraintsClave = new GridBagConstraints();
        // Centred with no fill, matching the key field placed in the same column one row below.
        gridBagConstraintsClave.anchor = GridBagConstraints.CENTER;
        gridBagConstraintsClave.fill = GridBagConstraints.NONE;
        gridBagConstraintsClave.gridheight = 1;
        gridBagConstraintsClave.gridwidth = 1;
        gridBagConstraintsClave.gridx = 2;
        gridBagConstraintsClave.gridy = 0;
        gridBagConstraintsClave.ipadx = 0;
        gridBagConstraintsClave.ipady = 0;
        gridBagConstraintsClave.weightx = 0.0D;
        gridBagConstraintsClave.weighty = 0.0D;
        gridBagConstraintsClave.insets.bottom = 0;
        gridBagConstraintsClave.insets.left = 0;
        gridBagConstraintsClave.insets.right = 10;
        gridBagConstraintsClave.insets.top = 0;
        // A right inset of 10 here and on the other headers matches the inset on the fields
        // beneath them, so headers and fields line up.
        this.add(jTPtextpane1, gridBagConstraintsClave);
        
        
        /******************************
         * Referencia Catastral (Título)
         */
        GridBagConstraints gridBagConstraintsRefCat;
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2"); // NO I18N
        jTPtextpane2.setText("Referencia catastral");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraintsRefCat = new GridBagConstraints();
        gridBagConstraintsRefCat.anchor = GridBagConstraints.WEST;
        gridBagConstraintsRefCat.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsRefCat.gridheight = 1;
        gridBagConstraintsRefCat.gridwidth = 1;
        gridBagConstraintsRefCat.gridx = 4;
        gridBagConstraintsRefCat.gridy = 0;
        gridBagConstraintsRefCat.ipadx = 0;
        gridBagConstraintsRefCat.ipady = 0;
        gridBagConstraintsRefCat.weightx = 0.0D;
        gridBagConstraintsRefCat.weighty = 0.0D;
        gridBagConstraintsRefCat.insets.bottom = 0;
        gridBagConstraintsRefCat.insets.left = 0;
        gridBagConstraintsRefCat.insets.right = 10;
        gridBagConstraintsRefCat.insets.top = 0;
        this.add(jTPtextpane2, gridBagConstraintsRefCat);
                     
         
        /******************************
         * Situación del inmueble (municipio y provincia) (Título)
         */
        GridBagConstraints gridBagConstraintsSitu;
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3"); // NO I18N
        jTPtextpane3.setText("Situación del inmueble (municipio y provincia)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraintsSitu = new GridBagConstraints();
        gridBagConstraintsSitu.anchor = GridBagConstraints.WEST;
        gridBagConstraintsSitu.fill = GridBagConstraints.NONE;
        gridBagConstraintsSitu.gridheight = 1;
        gridBagConstraintsSitu.gridwidth = 1;
        gridBagConstraintsSitu.gridx = 5;
        gridBagConstraintsSitu.gridy = 0;
        gridBagConstraintsSitu.ipadx = 0;
        gridBagConstraintsSitu.ipady = 0;
        gridBagConstraintsSitu.weightx = 0.0D;
        gridBagConstraintsSitu.weighty = 0.0D;
        gridBagConstraintsSitu.insets.bottom = 0;
        gridBagConstraintsSitu.insets.left = 0;
        gridBagConstraintsSitu.insets.right = 10;
        gridBagConstraintsSitu.insets.top = 0;
        this.add(jTPtextpane3, gridBagConstraintsSitu);
        
         
        /******************************
         * Valoración (euros) (Título)
         */
        GridBagConstraints gridBagConstraintsValor;
        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false);
        jTPtextpane4.setName("textpane4"); // NO I18N
        jTPtextpane4.setText("Valoración (euros)");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraintsValor = new GridBagConstraints();
        gridBagConstraintsValor.anchor = GridBagConstraints.WEST;
        gridBagConstraintsValor.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsValor.gridheight = 1;
        gridBagConstraintsValor.gridwidth = 1;
        gridBagConstraintsValor.gridx = 6;
        gridBagConstraintsValor.gridy = 0;
        gridBagConstraintsValor.ipadx = 0;
        gridBagConstraintsValor.ipady = 0;
        gridBagConstraintsValor.weightx = 0.0D;
        gridBagConstraintsValor.weighty = 0.0D;
        gridBagConstraintsValor.insets.bottom = 0;
        gridBagConstraintsValor.insets.left = 0;
        gridBagConstraintsValor.insets.right = 10;
        gridBagConstraintsValor.insets.top = 0;
        this.add(jTPtextpane4, gridBagConstraintsValor);
                
        
        /*******************
         * Texto lista
         */
        GridBagConstraints gridBagConstraintsC;
        // Built as an AEATLVIrpf but kept in an AEATLanzaVentana field, so only the methods of
        // that declared type are used in this class.
        lvClave = new AEATLVIrpf(true);
        lvClave.setName("BCL");
        // Three columns wide, narrower than the other inputs.
        lvClave.setColumns(3);
        lvClave.setToolTipText("Clave (*)"); // NO I18N
        lvClave.getAccessibleContext().setAccessibleName("Clave (*)"); // NO I18N
        lvClave.getAccessibleContext().setAccessibleDescription("Clave (*)"); // NO I18N
        gridBagConstraintsC = new GridBagConstraints();
        gridBagConstraintsC.anchor = GridBagConstraints.CENTER;
        gridBagConstraintsC.fill = GridBagConstraints.NONE;
        gridBagConstraintsC.gridheight = 1;
        gridBagConstraintsC.gridwidth = 1;
        gridBagConstraintsC.gridx = 2;
        gridBagConstraintsC.gridy = 1;
        gridBagConstraintsC.ipadx = 0;
        gridBagConstraintsC.ipady = 0;
        gridBagConstraintsC.weightx = 0.0D;
        gridBagConstraintsC.weighty = 0.0D;
        gridBagConstraintsC.insets.bottom = 0;
        gridBagConstraintsC.insets.left = 0;
        gridBagConstraintsC.insets.right = 10;
        gridBagConstraintsC.insets.top = 0;
        this.add(lvClave, gridBagConstraintsC);            
        
        
        /**
         * Referencia Catastral
         */
        GridBagConstraints gridBagConstraintsRC;
        jTFRefCat = new JTextField("");
        jTFRefCat.setName("BRC");
        // 21 columns for the cadastral reference; the location gets 34 and the valuation 13.
        jTFRefCat.setColumns(21);
        jTFRefCat.setToolTipText("Referencia catastral"); // NO I18N
        jTFRefCat.getAccessibleContext().setAccessibleName("Referencia catastral"); // NO I18N
        jTFRefCat.getAccessibleContext().setAccessibleDescription("Referencia catastral"); // NO I18N
        gridBagConstraintsRC = new GridBagConstraints();
        gridBagConstraintsRC.anchor = GridBagConstraints.WEST;
        gridBagConstraintsRC.fill = GridBagConstraints.NONE;
        gridBagConstraintsRC.gridheight = 1;
        gridBagConstraintsRC.gridwidth = 1;
        gridBagConstraintsRC.gridx = 4;
        gridBagConstraintsRC.gridy = 1;
        gridBagConstraintsRC.ipadx = 0;
        gridBagConstraintsRC.ipady = 0;
        gridBagConstraintsRC.weightx = 0.0D;
        gridBagConstraintsRC.weighty = 0.0D;
        gridBagConstraintsRC.insets.bottom = 0;
        gridBagConstraintsRC.insets.left = 0;
        gridBagConstraintsRC.insets.right = 10;
        gridBagConstraintsRC.insets.top = 0;
        this.add(jTFRefCat, gridBagConstraintsRC);            
        
        
        /**
         * Situación del inmueble (municipio y provincia)
         */
        GridBagConstraints gridBagConstraintsTS;
        jTFSitu = new JTextField("");
        jTFSitu.setName("BSIT");
        jTFSitu.setColumns(34);
        jTFSitu.setToolTipText("Situación del inmueble (municipio y provincia)"); // NO I18N
        jTFSitu.getAccessibleContext().setAccessibleName("Situación del inmueble (municipio y provincia)"); // NO I18N
        jTFSitu.getAccessibleContext().setAccessibleDescription("Situación del inmueble (municipio y provincia)"); // NO I18N
        gridBagConstraintsTS = new GridBagConstraints();
        gridBagConstraintsTS.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTS.fill = GridBagConstraints.NONE;
        gridBagConstraintsTS.gridheight = 1;
        gridBagConstraintsTS.gridwidth = 1;
        gridBagConstraintsTS.gridx = 5;
        gridBagConstraintsTS.gridy = 1;
        gridBagConstraintsTS.ipadx = 0;
        gridBagConstraintsTS.ipady = 0;
        gridBagConstraintsTS.weightx = 0.0D;
        gridBagConstraintsTS.weighty = 0.0D;
        gridBagConstraintsTS.insets.bottom = 0;
        gridBagConstraintsTS.insets.left = 0;
        gridBagConstraintsTS.insets.right = 10;
        gridBagConstraintsTS.insets.top = 0;
        this.add(jTFSitu, gridBagConstraintsTS);            
        
        
        /**
         * Valoración (euros)
         */
        GridBagConstraints gridBagConstraintsVE;
        jTFVal = new JTextField();
        jTFVal.setName("BVAL");
        jTFVal.setColumns(13);
        jTFVal.setToolTipText("Valoración (euros)"); // NO I18N
        jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)"); // NO I18N
        jTFVal.getAccessibleContext().setAccessibleDescription("Valoración (euros)"); // NO I18N
        gridBagConstraintsVE = new GridBagConstraints();
        gridBagConstraintsVE.anchor = GridBagConstraints.WEST;
        gridBagConstraintsVE.fill = GridBagConstraints.NONE;
        gridBagConstraintsVE.gridheight = 1;
        gridBagConstraintsVE.gridwidth = 1;
        gridBagConstraintsVE.gridx = 6;
        gridBagConstraintsVE.gridy = 1;
        // The valuation alone has ipadx 10, which adds 10 pixels of internal width on top of its
        // 13 columns.
        gridBagConstraintsVE.ipadx = 10;
        gridBagConstraintsVE.ipady = 0;
        gridBagConstraintsVE.weightx = 0.0D;
        gridBagConstraintsVE.weighty = 0.0D;
        gridBagConstraintsVE.insets.bottom = 0;
        gridBagConstraintsVE.insets.left = 0;
        gridBagConstraintsVE.insets.right = 10;
        gridBagConstraintsVE.insets.top = 0;
        this.add(jTFVal, gridBagConstraintsVE);            
        
        
        /**
         * Indice de repetición
         */
        GridBagConstraints gridBagConstraintsNUM;
        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(3, false, false);
        jTPtextpane5.setName("textpane5"); // NO I18N
        // Starts as "2" until ponIndice replaces it, so cargar on an unindexed panel moves to
        // occurrence 2 and sets state 0xFE.
        jTPtextpane5.setText("2");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraintsNUM = new GridBagConstraints();
        gridBagConstraintsNUM.anchor = GridBagConstraints.WEST;
        gridBagConstraintsNUM.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsNUM.gridheight = 1;
        gridBagConstraintsNUM.gridwidth = 1;
        gridBagConstraintsNUM.gridx = 1;
        gridBagConstraintsNUM.gridy = 1;
        gridBagConstraintsNUM.ipadx = 0;
        gridBagConstraintsNUM.ipady = 0;
        gridBagConstraintsNUM.weightx = 0.0D;
        gridBagConstraintsNUM.weighty = 0.0D;
        gridBagConstraintsNUM.insets.bottom = 0;
        gridBagConstraintsNUM.insets.left = 0;
        gridBagConstraintsNUM.insets.right = 0;
        gridBagConstraintsNUM.insets.top = 0;
        this.add(jTPtextpane5, gridBagConstraintsNUM);
    }
    
    
    /*****************************************************
     * AEATcontenedores
     *****************************************************
     */

    
    /**
     * Situa el motor en el indice del panel y carga sus componentes
     */
    @Override
    public boolean cargar() {
        // The starting 1 is always overwritten. Non-numeric text in the index pane makes parseInt
        // throw NumberFormatException, which is not caught here.
        int nIndice = 1;
        boolean bCarga;
        nIndice = Integer.parseInt(this.jTPtextpane5.getText().trim());
        // Positions the engine on occurrence nIndice of BINMUEBLES/DATO before loading, so the
        // components read that occurrence's values.
        Aplicacion.getMotorReglas().move("BINMUEBLES/DATO", nIndice);
        // Occurrence 1 sets state 0xFF on BCL, and every other index, for example 3, sets 0xFE, so
        // the key field is treated differently in the first row.
        if (nIndice == 1) {
            Aplicacion.getMotorReglas().establecerEstado("BCL", 0xFF);
        } else {
            Aplicacion.getMotorReglas().establecerEstado("BCL", 0xFE);
        }
        // Loads first, then recomputes the content flag, so the flag reflects the values just
        // loaded. The flag result is dropped and the load result is returned.
        bCarga = mlComponentes.cargar();
        tieneContenido();    // Comprobamos si se indicaron datos
        return bCarga;
    }

    /**
     * These three overrides do nothing for this panel.
     */
    @Override
    public void setInitialFocus() {
    }
    
    @Override
    public void restaurarValoresIniciales() {
    }

    @Override
    public void liberaRecursos() {
    }

    /**
     * Delegates to the component list, so the value depends on its binding to this panel.
     */
    public String raiz() {
        return mlComponentes.raiz();
    }
    
    @Override
    public boolean getError() {
        // Reports only the error state kept by the component list; nothing in this panel adds to
        // it.
        return mlComponentes.getError();
    }

    @Override
    public boolean tieneContenido() {
        // Stores the list's answer in the inherited flag and returns it read back through
        // isTieneDatos, keeping the flag and the return value the same.
        setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }
}
