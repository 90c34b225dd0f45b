/*
 * Builds one row of a bank-deposit list as a Swing panel, with column headers in grid row 0 and
 * the inputs in row 1. The row has a read-only element label, a row index, a description field
 * that can open a dialog, an account-number field and a value field. The constructor lays out the
 * components, attaches the description dialog when tipo is 0, sets help topics, then registers the
 * panel with AEATmotorCtrlDocument, AEATmotorListener and the component list mlComponentes. cargar
 * writes the row index into the rules engine and sets a state on "EDES" before it delegates
 * loading to mlComponentes. getError, tieneContenido and raiz all read from that same list, which
 * receives the panel only at the end of the constructor.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgEDeposito;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Panel de depósitos en cuentas.
 */
public final class JPanelEDeposito extends JPanelPatrimonio implements
        AEATcontenedores {

	/** long serialVersionUID. Identificador para la serialización. */
	private static final long serialVersionUID = 4243402797604916363L;

	/**
	 * Component list created at field initialisation; it is bound to this panel by
	 * contenedor(this) at the end of the constructor, and cargar, getError, tieneContenido and
	 * raiz all delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor(); 
    
    /**
     * Read-only text panes: 0 is the "Elemento" label in row 1, while 1, 11 and 2 are the column
     * headers in row 0 that ocultarTitulos collapses.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane11;
    private JTextPaneRaya jTPtextpane2;

    /**
     * Holds the row index as text; cargar parses it with Integer.parseInt, so it must stay
     * numeric.
     */
    private JTextPaneRaya jTPtextpane5;
    /**
     * Description input named "EDES", the same key cargar passes to establecerEstado; its text is
     * read and written through texto() in getTITD and setTITD.
     */
    private AEATLanzaVentana lvDescr;

    /**
     * Value input, named "EVAL".
     */
    private JTextField jTFVal;
    /**
     * Account-number input, named "ENUM".
     */
    private JTextField jTFNum;

    /**
     * Constructor por defecto del panel.
     */
    public JPanelEDeposito() {
    	// Delegates with a null engine and tipo 0, so the description dialog is still attached.
    	this(null, 0);
    }

    /**
     * Constructor del panel.
     * 
     * @param motor
     *            Motor de reglas.
     * @param tipo
     *            Si es 0 se asocia el diálogo de descripción.
     */
    public JPanelEDeposito(final IMotor motor, final int tipo) {

        super();
        
        // The engine is set before initComponents, so it is already in place when the child
        // components are created.
        this.setMotor(motor);
		
        setmPrefijo("E");
        // Must run before the try block: lvDescr, jTFVal and jTFNum are created here, and initDlg
        // and establecerAyuda use them.
        initComponents();
        this.setSize(783, 420);

        // Only a RuntimeException is caught; it is logged as fatal and construction goes on, so
        // the registration calls below still run even if dialog setup fails.
        try {
            
        	// With any tipo other than 0, lvDescr gets no dialog attached.
        	if (tipo == 0) {
                
                final JDlgEDeposito descr = new JDlgEDeposito();
                lvDescr.initDlg(new Object[] { descr });
            }
            
        	establecerAyuda();
        } catch (RuntimeException ex) {
        	AEATLogger.getLogger().fatal("Error contructor", ex);
        }
        
        // Runs after initComponents, so each registration call receives a panel that already
        // contains all of its child components.
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
        setEsRepeticion(true);
    }
    
    /**
     * Traducir el panel.
     */
    @Override
    public void traducirPanel() {
        // Only the help topics are reapplied; the visible header and tooltip texts are fixed
        // strings set in initComponents and are not changed here.
        establecerAyuda();
    }

    /**
     * Establecer la ayuda para los componentes del panel.
     */
    public void establecerAyuda() {
        
    	// All three inputs share one help key. Any exception, such as a missing resource key, is
    	// logged at info level and skips the remaining assignments, including initHelp.
    	try {
        	
            lvDescr.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
                    .getString("edepsitosencuentasbancariasart12ley1991"));

            jTFVal.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
                    .getString("edepsitosencuentasbancariasart12ley1991"));

            jTFNum.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
                    .getString("edepsitosencuentasbancariasart12ley1991"));

            // Called after the client properties are set, with the whole panel as its argument.
            AEATHerramientas.initHelp(this);
        
    	} catch (Exception e) {
            AEATLogger.getLogger().info("error en la ayuda", e);
        }
    }

    /**
     * Se determina el indice de la repeticion.
     * 
     * @param valor
     *            Valor.
     */
    public void ponIndice(final String valor) {
        // Callers should pass a numeric string, because cargar later parses this text as an int.
        jTPtextpane5.setText(valor);
        // A throwaway pane holding "99  " supplies the preferred size, so the index gets the same
        // width whatever its value: "1" and "12" are both sized as wide as "99  ".
        final JTextPane texto = new JTextPane();
        texto.setText("99  ");
        jTPtextpane5.setPreferredSize(texto.getPreferredSize());
    }

    /**
     * Ocultar los titulos de las columnas.
     * 
     * @param bOculto
     *            true si se tienen que ocultar los titulos.
     */
    public void ocultarTitulos(final boolean bOculto) {
        
    	// With false nothing happens; this method never restores header heights it has collapsed.
    	if (bOculto) {
            
    		final JTextPane[] textPane = { jTPtextpane1, jTPtextpane11,
                    jTPtextpane2 };
            
    		// Each header gets a preferred size with the width of a fresh pane holding the same
    		// text and a height of 0. Row 0 collapses vertically while each column keeps the
    		// header text's width.
    		for (int i = 0; i < textPane.length; i++) {
                
    			final JTextPane tpaux = new JTextPane();
                tpaux.setText(textPane[i].getText());
                textPane[i].setPreferredSize(new Dimension(tpaux
                        .getPreferredSize().width, 0));
            
    		}
            
    		if (null != jTPtextpane1.getPreferredSize()) {
            
    			jTPtextpane1.setPreferredSize(new Dimension(jTPtextpane1
                        .getPreferredSize().width, 0));
            
    		}
            
    		if (null != jTPtextpane11.getPreferredSize()) {
            
    			jTPtextpane11.setPreferredSize(new Dimension(jTPtextpane11
                        .getPreferredSize().width, 0));
            
    		}
            
    		if (null != jTPtextpane2.getPreferredSize()) {
            
    			jTPtextpane2.setPreferredSize(new Dimension(jTPtextpane2
                        .getPreferredSize().width, 0));
            }
            
    	}
    }

    /**
     * Obtener el texto de la descripción.
     * 
     * @return Texto de la descripción.
     */
    public String getTITD() {
        return lvDescr.texto().getText();
    }

    /**
     * Establecer el texto de la descripción.
     * 
     * @param descripcion
     *            Texto de la descripción.
     */
    public void setTITD(final String descripcion) {
        lvDescr.texto().setText(descripcion);

    }

    /**
     * Inicializar los componentes del panel.
     */
    public void initComponents() {

        // The name becomes "Depositos@JPanelEDeposito".
        this.setName("Depositos@" + this.getClass().getSimpleName());
        // These client properties are stored as strings, including the numeric and boolean-looking
        // ones, so any code reading them has to parse them.
        this.putClientProperty("tamx","10");
        this.putClientProperty("tamy","2");
        this.putClientProperty("gestorlistener","false");
        this.putClientProperty("listalistener","true");
        this.putClientProperty("titulopagina","false");
        this.putClientProperty("indLabel","4");
        this.putClientProperty("indText","6");

        // Grid layout: row 0 holds headers in columns 2, 3 and 4. Row 1 holds the label (column
        // 0), index (1), description (2), number (3) and value (4). Column 1 has no header.
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, false, false);
        jTPtextpane0.setName("textpane0"); //NOI18N
        jTPtextpane0.setText("Elemento"); //NOI18N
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
        // The "Elemento" label sits in row 1 beside the inputs, not among the headers in row 0.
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

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1"); //NOI18N
        jTPtextpane1.setText("Entidad de depósito"); //NOI18N
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        // The header is in column 2 with a right inset of 10, matching the description field below
        // it, so header and input share the same column spacing.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;
        
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane1, gridBagConstraints);

        jTPtextpane11 = new JTextPaneRaya();
        jTPtextpane11.setFormato(0, false, false);
        jTPtextpane11.setName("textpane11"); //NOI18N
        jTPtextpane11.setText("Número de cuenta o depósito"); //NOI18N
        jTPtextpane11.setEditable(false);
        jTPtextpane11.setFocusCycleRoot(false);
        jTPtextpane11.setFocusable(false);
        jTPtextpane11.setRequestFocusEnabled(false);
        jTPtextpane11.setOpaque(false);

        jTPtextpane11.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane11, gridBagConstraints);

        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2"); //NOI18N
        jTPtextpane2.setText("Valor (euros)"); //NOI18N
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
        gridBagConstraints.gridwidth = 1;
        // The value header has no right inset, matching jTFVal, the last column.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane2, gridBagConstraints);

        // Created with 37 columns; its name "EDES" is the key used by establecerState-style calls
        // in cargar.
        lvDescr = new AEATLVIrpf(true);
        lvDescr.setName("EDES");
        lvDescr.setColumns(37);
        lvDescr.setToolTipText("Entidad de depósito");
        lvDescr.getAccessibleContext().setAccessibleName("Entidad de depósito");
        lvDescr.getAccessibleContext().setAccessibleDescription(
        		"Entidad de depósito");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(lvDescr, gridBagConstraints);

        // Sized to 17 columns under the "Número de cuenta o depósito" header in column 3.
        jTFNum = new JTextField();
        jTFNum.setName("ENUM");
        jTFNum.setColumns(17);
        jTFNum.setToolTipText("Número de cuenta o depósito");
        jTFNum.getAccessibleContext().setAccessibleName(
        		"Número de cuenta o depósito");
        jTFNum.getAccessibleContext().setAccessibleDescription(
        		"Número de cuenta o depósito");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFNum, gridBagConstraints);

        // Sized to 13 columns, and it is the only component given an ipadx of 10, which widens it
        // beyond its preferred width in column 4.
        jTFVal = new JTextField();
        jTFVal.setName("EVAL");
        jTFVal.setColumns(13);
        jTFVal.setToolTipText("Valor (euros)");
        jTFVal.getAccessibleContext().setAccessibleName("Valor (euros)");
        jTFVal.getAccessibleContext().setAccessibleDescription("Valor (euros)");
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFVal, gridBagConstraints);


        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(3, false, false);
        jTPtextpane5.setName("textpane5"); //NOI18N
        // Starts at "1", so a panel whose ponIndice is never called is treated as row 1 by cargar.
        jTPtextpane5.setText("1"); //NOI18N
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
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane5, gridBagConstraints);

    }

    @Override
    public boolean cargar() {

        // Text such as " 3 " is trimmed and parsed to 3. Non-numeric text throws
        // NumberFormatException, which is not caught here, before anything is loaded.
        int dato = Integer.parseInt(jTPtextpane5.getText().trim());
        // The engine receives the row index before the list loads.
        Aplicacion.getMotorReglas().move("EDEPOSITOS/DATO", dato);
        // Example: index 1 sets the "EDES" state to 0xFF, while index 3 (or any other value) sets
        // it to 0xFE.
        if (dato ==1) {
        	Aplicacion.getMotorReglas().establecerEstado("EDES",0xFF);
        } else {
        	Aplicacion.getMotorReglas().establecerEstado("EDES",0xFE);
        }
        boolean bResultado;
        // The load result comes from the component list alone; the state changes above do not
        // affect the returned value.
        bResultado = mlComponentes.cargar();
		
		// Refreshes the stored content flag after loading; its return value is not used here.
		tieneContenido();
        
		return bResultado; 
    }

    /**
     * Left empty: the panel sets no initial focus.
     */
    @Override
    public void setInitialFocus() {

    }

    /**
     * Left empty: the panel restores no initial values itself.
     */
    @Override
    public void restaurarValoresIniciales() {

    }

    /**
     * Left empty: the panel releases no resources itself.
     */
    @Override
    public void liberaRecursos() {

    }

    /**
     * Obtener la raíz de la lista de componentes.
     * 
     * @return Raíz de la lista de componentes.
     */
    public String raiz() {
        // Returns whatever root the component list reports for this panel.
        return mlComponentes.raiz();
    }

    @Override
    public boolean getError() {
        // The error state comes from the component list.
        return mlComponentes.getError();
    }

    @Override
    public boolean tieneContenido() {
    	// Stores the list's content flag and then returns the stored value, so the field and the
    	// return value always agree.
    	setTieneDatos(mlComponentes.tieneContenido());
    	return isTieneDatos();
    }


}
