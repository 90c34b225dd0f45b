/*
 * Swing panel for editing a list of deposit records: three text fields and a table, backed by an
 * AEATGestorConMotor that stores the records under "EDEPOSITOS/DATO" in the rules engine. The
 * gestor holds the current record; the AEATtabla mirrors it in the JTable, so each navigation step
 * moves the gestor first and then points the table at the same position. Moving away from a
 * record, by toolbar or by clicking or typing in the table, is allowed only when
 * ValidacionesComun.validaE() passes. Nearly every action ends in cambiaBotones(), which reloads
 * the whole panel through cargar(); a flag stops cargar() and cambiaBotones() from calling each
 * other in a loop.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATGestorConMotor;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontgestor;
import es.selbezo.papa.componentes.AEATgestorComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.AEATtabla;
import es.selbezo.papa.componentes.JAEATToolBar;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public final class JDlgEDeposito extends JPanel
	implements AEATcontgestor,Lanzable,iPanelGestor{
	static final long   serialVersionUID = 0L;
	
	/**
	 * Record store for this panel, bound to the rules engine; it owns the current position and the
	 * record count.
	 */
	private AEATgestorComponentes   mgComponentes;
	/**
	 * Binds the JTable to the three attribute names and to mgComponentes, so the table rows follow
	 * the gestor's records.
	 */
	private AEATtabla mTComponentes;
	
	/**
	 * Set only by cargar() just before it calls cambiaBotones(), which clears it again at once.
	 * Outside cargar() it is therefore false, so any other call of cambiaBotones() reloads through
	 * cargar().
	 */
	private boolean   bVienedeCargar=false;
	
	private JAEATToolBar  toolBar;
	/**
	 * Read once when the class loads; the constructor passes it to the gestor as its record limit.
	 */
	private static final int MAXIMO =Constantes.getMaximoEdepositos();


  private JTable table;
  private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	/**
	 * Each field's component name equals its attribute name, the same three names the constructor
	 * passes to AEATtabla.
	 */
	private JTextField jTFDesc;  //EDESDLG
	private JTextField jTFNum;  //ENUMDLG
	private JTextField jTFVal;  //EVALDLG
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane11;
	private JTextPaneRaya jTPtextpane2;
	/**
	 * This is the default constructor
	 */
	public JDlgEDeposito() {
	    // The gestor must exist before initialize(), because initResComponents() hands it to the
	    // toolbar.
	    mgComponentes=new AEATGestorConMotor("EDEPOSITOS/DATO",Aplicacion.getMotorReglas());
	    mgComponentes.setMaximo(MAXIMO); 
	    // initialize() builds the table lazily through getScrollPane(), so it must run before the
	    // listeners below are added; if it did not, table would be null and the
	    // NullPointerException would only be logged.
	    initialize();
	    try{
	      // Releasing the mouse or a key in the table may have changed the selected row, so both
	      // events go through the same validation.
	      table.addMouseListener(new MouseAdapter() {
	        public void mouseReleased(MouseEvent e) {
	          validaCambioRegistro();
	        }
	      });
	      table.addKeyListener(new KeyAdapter() {
	        public void keyReleased(KeyEvent e) {
	          validaCambioRegistro();
	        }
	      });
	    }catch(Exception err){
	      AEATLogger.getLogger().fatal(err);
	    }
	    try{
	      String [] nombresAtributos  = {"EDESDLG","ENUMDLG","EVALDLG"};
	      // The translated headers are read here, and traducirEspecial() sends them again after a
	      // language change.
	      mTComponentes = new AEATtabla(table, nombresAtributos,getCabeceraTraducida());
	      mTComponentes.gestor(mgComponentes);
	    }catch(Exception err){
	      AEATLogger.getLogger().fatal(err);
	    }	    
	    AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
	    mgComponentes.contenedor(this);  
	    AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this, "JDlgEDeposito", Aplicacion.getmResource());
	}

  /**
   * This method validate that the table selection has changed in order to invoke the
   * logic validation process.
   */
  protected void validaCambioRegistro(){
	  int pos = mgComponentes.posicion();
	  // The gestor position is one more than the table's zero-based row: selecting row 2 gives 3,
	  // and if the gestor is already at 3, nothing has changed and no validation runs.
	  if(pos==table.getSelectedRow()+1) return;

	  // When the record being left fails validation, both the gestor and the table go back to the
	  // old position, undoing the user's row change; when it passes, this method moves neither.
	  if (!new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
		  mgComponentes.irA(pos);
		  mTComponentes.irA(pos);
	  }
  }


  /**
   * Traduce todos los objetos que tienen texto.
   */
  public void traducirEspecial() {
    // The toolbar title is replaced directly, then the table headers are translated again.
    toolBar.titRegistro =Aplicacion.getmResource().getString("toolbar.bienoderecho");
    
    mTComponentes.setMCabecera(getCabeceraTraducida());    
  }
  
  private String[] getCabeceraTraducida()
  {
	  // Four column titles are read from the resource bundle, keys col1 to col4, and returned in
	  // that order.
	  String col1 = Aplicacion.getmResource().getString("JDlgEDeposito.col1");
	  String col2 = Aplicacion.getmResource().getString("JDlgEDeposito.col2");
	  String col3 = Aplicacion.getmResource().getString("JDlgEDeposito.col3");
	  String col4 = Aplicacion.getmResource().getString("JDlgEDeposito.col4");
	  String[] fcabecerat ={col1,col2,col3,col4};
	  return fcabecerat;
  }
  	private void initResComponents() {
		try
	    {
	      
	      // The toolbar gets this panel and the gestor so its buttons can call the navigation
	      // methods and read the record count.
	      toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.bienoderecho"),
	                                                    this,mgComponentes);
	      // Componentes de esta ventana
	      GridBagConstraints constraints1 = new GridBagConstraints();      
	      constraints1.gridx =0;
	      constraints1.gridy =1;    
	      // The toolbar sits in grid row 1 and spans all remaining columns; any failure is only
	      // logged as fatal, so the panel is still built without it.
	      constraints1.gridwidth=GridBagConstraints.REMAINDER;
	      constraints1.insets = new Insets(10,10,10,10);
	      add(toolBar.getToolBar(), constraints1);     	      
	    }catch(Exception ee){
	    	AEATLogger.getLogger().fatal(ee);
	    }
		
		
	}
	
	private void initialize() {
	  String titulo = Aplicacion.getmResource().getString("JDlgEDeposito.titu");
      // For a title "T" the component name becomes "T@JDlgEDeposito".
      setName(titulo + "@" + getClass().getSimpleName());
	  this.setLayout(new GridBagLayout());
	  this.setBackground(Constantes.getColorDlgBk());
	  GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
	  gridBagConstraints6.gridy=0;
	  gridBagConstraints6.gridx=0;
	  gridBagConstraints6.weightx = 1.0;
	  gridBagConstraints6.weighty = 1.0;
	  gridBagConstraints6.gridwidth=2;
	  gridBagConstraints6.fill=GridBagConstraints.BOTH;
	  gridBagConstraints6.insets.top=15;
	  gridBagConstraints6.anchor=GridBagConstraints.CENTER;
	  this.setLayout(new GridBagLayout());
	  this.setBackground(Constantes.getColorDlgBk());
	    java.awt.GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
	    // The three labels go in grid row 2, columns 2 to 4, each above the text field placed in
	    // the same column of row 3.
	    jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Entidad de dep\u00f3sito");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
	    gridBagConstraints7.anchor = java.awt.GridBagConstraints.CENTER;
	    gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
	    gridBagConstraints7.gridheight = 1;
	    gridBagConstraints7.gridwidth = 1;
	    gridBagConstraints7.gridx = 2;
	    gridBagConstraints7.gridy = 2;
	    gridBagConstraints7.ipadx = 0;
	    gridBagConstraints7.ipady = 0;
	    gridBagConstraints7.weightx = 0.0;
	    gridBagConstraints7.weighty = 0.0;
	    gridBagConstraints7.insets.bottom = 0;
	    gridBagConstraints7.insets.left = 0;
	    gridBagConstraints7.insets.right = 10;
	    gridBagConstraints7.insets.top = 0;
	    
	    add(jTPtextpane1, gridBagConstraints7);
	    
	    java.awt.GridBagConstraints gridBagConstrainst8 = new GridBagConstraints();
	    jTPtextpane11 = new JTextPaneRaya();
        jTPtextpane11.setFormato(0, false, false);
		jTPtextpane11.setName("textpane11");
		jTPtextpane11.setText("N\u00famero de cuenta o deposito");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);
	    gridBagConstrainst8.anchor = java.awt.GridBagConstraints.CENTER;
	    gridBagConstrainst8.fill = java.awt.GridBagConstraints.NONE;
	    gridBagConstrainst8.gridheight = 1;
	    gridBagConstrainst8.gridwidth = 1;
	    gridBagConstrainst8.gridx = 3;
	    gridBagConstrainst8.gridy = 2;
	    gridBagConstrainst8.ipadx = 0;
	    gridBagConstrainst8.ipady = 0;
	    gridBagConstrainst8.weightx = 0.0;
	    gridBagConstrainst8.weighty = 0.0;
	    gridBagConstrainst8.insets.bottom = 0;
	    gridBagConstrainst8.insets.left = 0;
	    gridBagConstrainst8.insets.right = 10;
	    gridBagConstrainst8.insets.top = 0;
	    
	    add(jTPtextpane11, gridBagConstrainst8);	    

	    java.awt.GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
	    jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Valoraci\u00f3n (euros)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
	    // Unlike the other two labels, this one is anchored west and stretches horizontally within
	    // its cell.
	    gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
	    gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    gridBagConstraints9.gridheight = 1;
	    gridBagConstraints9.gridwidth = 1;
	    gridBagConstraints9.gridx = 4;
	    gridBagConstraints9.gridy = 2;
	    gridBagConstraints9.ipadx = 0;
	    gridBagConstraints9.ipady = 0;
	    gridBagConstraints9.weightx = 0.0;
	    gridBagConstraints9.weighty = 0.0;
	    gridBagConstraints9.insets.bottom = 0;
	    gridBagConstraints9.insets.left = 0;
	    gridBagConstraints9.insets.right = 10;
	    gridBagConstraints9.insets.top = 0;
	    
	    add(jTPtextpane2, gridBagConstraints9);
	    
	    
	    java.awt.GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
	    jTFDesc = new JTextField("");
	    jTFDesc.setName("EDESDLG");
	    // The preferred widths are 40, 17 and 13 columns for description, number and value.
	    jTFDesc.setColumns(40);
	    jTFDesc.setToolTipText("Entidad de dep\u00f3sito");
	    jTFDesc.getAccessibleContext().setAccessibleName("Entidad de dep\u00f3sito");
	    jTFDesc.getAccessibleContext().setAccessibleDescription("Entidad de dep\u00f3sito");
	    gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
	    gridBagConstraints10.fill = java.awt.GridBagConstraints.NONE;
	    gridBagConstraints10.gridheight = 1;
	    gridBagConstraints10.gridwidth = 1;
	    gridBagConstraints10.gridx = 2;
	    gridBagConstraints10.gridy = 3;
	    gridBagConstraints10.ipadx = 0;
	    gridBagConstraints10.ipady = 0;
	    gridBagConstraints10.weightx = 0.0;
	    gridBagConstraints10.weighty = 0.0;
	    gridBagConstraints10.insets.bottom = 0;
	    gridBagConstraints10.insets.left = 0;
	    gridBagConstraints10.insets.right = 10;
	    gridBagConstraints10.insets.top = 0;
	    
	    add(jTFDesc, gridBagConstraints10);	    	    
	    
	    java.awt.GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
	    jTFNum = new JTextField("");
	    jTFNum.setName("ENUMDLG");
	    jTFNum.setColumns(17);
	    jTFNum.setToolTipText("N\u00famero de cuenta o dep\u00f3sito");
	    jTFNum.getAccessibleContext().setAccessibleName("N\u00famero de cuenta o dep\u00f3sito");
	    jTFNum.getAccessibleContext().setAccessibleDescription("N\u00famero de cuenta o dep\u00f3sito");
	    gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
	    gridBagConstraints11.fill = java.awt.GridBagConstraints.NONE;
	    gridBagConstraints11.gridheight = 1;
	    gridBagConstraints11.gridwidth = 1;
	    gridBagConstraints11.gridx = 3;
	    gridBagConstraints11.gridy = 3;
	    gridBagConstraints11.ipadx = 0;
	    gridBagConstraints11.ipady = 0;
	    gridBagConstraints11.weightx = 0.0;
	    gridBagConstraints11.weighty = 0.0;
	    gridBagConstraints11.insets.bottom = 0;
	    gridBagConstraints11.insets.left = 0;
	    gridBagConstraints11.insets.right = 10;
	    gridBagConstraints11.insets.top = 0;
	    
	    add(jTFNum, gridBagConstraints11);	
		
	    java.awt.GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
	    jTFVal = new JTextField();
	    jTFVal.setName("EVALDLG");
	    jTFVal.setColumns(13);
	    jTFVal.setToolTipText("Valoraci\u00f3n (euros)");
	    jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00f3n (euros)");
	    jTFVal.getAccessibleContext().setAccessibleDescription("Valoraci\u00f3n (euros)");
	    gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
	    gridBagConstraints12.fill = java.awt.GridBagConstraints.NONE;
	    gridBagConstraints12.gridheight = 1;
	    gridBagConstraints12.gridwidth = 1;
	    gridBagConstraints12.gridx = 4;
	    gridBagConstraints12.gridy = 3;
	    gridBagConstraints12.ipadx = 0;
	    gridBagConstraints12.ipady = 0;
	    gridBagConstraints12.weightx = 0.0;
	    gridBagConstraints12.weighty = 0.0;
	    gridBagConstraints12.insets.bottom = 0;
	    gridBagConstraints12.insets.left = 0;
	    gridBagConstraints12.insets.right = 10;
	    gridBagConstraints12.insets.top = 0;

	    add(jTFVal, gridBagConstraints12);		
		
	    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
  	  gridBagConstraints4.insets=new Insets(30,0,0,0);
  	  gridBagConstraints4.gridy=7;
  	  gridBagConstraints4.gridx=0;
  	  gridBagConstraints4.gridwidth=GridBagConstraints.REMAINDER;
  	  gridBagConstraints4.fill=GridBagConstraints.HORIZONTAL;
  	  // Calling getScrollPane() here is what creates the table; the scroll pane sits in row 7
  	  // across the full width, with 30 pixels above it.
  	  add(getScrollPane(), gridBagConstraints4);
  	// Adds the toolbar in row 1, above the labels in row 2.
  	initResComponents();
  	GridBagConstraints gridBagConstraints13 = new GridBagConstraints();		

	  	// The one-line common text pane sits in row 3, column 0, to the left of the three fields,
	  	// with its background matching the dialog.
	  	jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun",1);
		jTPtextpaneComun.setText(0, "");
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);		
		jTPtextpaneComun.setFormato(0, 3, false, false);
		gridBagConstraints13.insets = new Insets(0,20,0,0);
		gridBagConstraints13.gridy = 3;
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.anchor=GridBagConstraints.WEST;
		gridBagConstraints13.fill=GridBagConstraints.HORIZONTAL;
		add(jTPtextpaneComun, gridBagConstraints13);
  }

  /**
   * This method initializes scrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  protected JScrollPane getScrollPane() {
    // Created once on first call; later calls return the same scroll pane and table.
    if (scrollPane == null) {
      scrollPane = new JScrollPane();
      scrollPane.setViewportView(getTable());
    }
    return scrollPane;
  }

  /**
   * This method initializes table
   * 
   * @return javax.swing.JTable
   */
  protected JTable getTable() {
    if (table == null) {
      table = new JTable();
      // Asks the scroll pane for a 500 by 200 pixel viewport.
      table.setPreferredScrollableViewportSize(new Dimension(500, 200));
    }
    return table;
  }

public boolean cargar(){
    // The table model is reloaded first, then the gestor; a position of -1 from the gestor leaves
    // the table selection as it is.
    mTComponentes.cargar();
    boolean b=mgComponentes.cargar();
    int pos = mgComponentes.posicion();
    if(pos!=-1) mTComponentes.irA(pos);
    
    // The flag must be set before cambiaBotones() so that call does not reload again, which would
    // otherwise recurse without end.
    bVienedeCargar = true;
    cambiaBotones();
    // Refreshes the toolbar counter after the reload so it shows the current count and position.
    toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
    // The result comes from the gestor's cargar(), not from the table.
    return b;
}   
		
	/*  (non-Javadoc)
	 * @see iPanelGestor#setInitialFocus()
	 */
	public void setInitialFocus(){
		cambiaBotones();
	}
 
    public String raiz(){
        return mgComponentes.raiz();
    }
    
    
/*  (non-Javadoc)
 * @see iPanelGestor#retroceder()
 */
public boolean retroceder(){
    boolean b=false,bError=false;
    // The current record must pass validation before moving; the method returns true only when
    // validation passes and retroceder() gives a position other than -1.
    if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
        int id=mgComponentes.retroceder();
        if(id!=-1){
            mTComponentes.irA(id);
            // Also reloads the panel through cargar(), since the flag is false here.
            cambiaBotones();

            b=true;

        }else b=false;
    }
    return b;
}
    /*  (non-Javadoc)
     * @see iPanelGestor#avanzar()
     */
    public boolean avanzar(){
        boolean b=false,bError=false;
        // Same rule as retroceder(): true only when validation passes and avanzar() gives a
        // position other than -1.
        if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
        	int id=mgComponentes.avanzar();
        	if(id!=-1){
        		mTComponentes.irA(id);
                cambiaBotones();

        		b=true;
        	}else b=false;
        }
        return b;
    }

/*  (non-Javadoc)
 * @see iPanelGestor#borrar()
 */
public boolean borrar(){
    boolean b;
    IMotor m= Aplicacion.getMotorReglas();
    
    // Asks the user to confirm with message DEC008; only the result 0 deletes.
    int borrar = new JMensajesProperties("DEC008").muestraMensaje();

    if(borrar == 0){
        // Se borran los valores del motor de las variables correspondientes (se hace
        // antes del borrado en mgComponentes).
        m.establecerPartida("EDESDLG", "");     
        m.establecerPartida("ENUMDLG", "");     
        // The value attribute is cleared to the number 0, the two text attributes to empty
        // strings.
        m.establecerPartida("EVALDLG", 0);       
        
        b=mgComponentes.borrar();
            int pos=mgComponentes.posicion();
            // The table is repositioned here only for a position above 0; in every case
            // cambiaBotones() then reloads the panel through cargar().
            if(pos>0){
                mTComponentes.cargar();
                mTComponentes.irA(pos);
            }
            cambiaBotones();
        
    }else{
        b=false;
    }
    return b;
}

    
    /*  (non-Javadoc)
     * @see iPanelGestor#nueva()
     */
    public void nueva(){
    	javax.swing.JButton boton;
    	boton = JDialogo.getjBBoton1();
        // Turning the border on and then off leaves the first dialog button without a painted
        // border.
        boton.setBorderPainted(true);
        boton.setBorderPainted(false);
        // A new record is added only when hay(1) is true and the current record passes validation;
        // the table is then reloaded and moved to the new position.
        if(mgComponentes.hay(1)){
            if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
                mgComponentes.nueva();
                int pos=mgComponentes.posicion();
                mTComponentes.cargar();
                mTComponentes.irA(pos);
            }
        }
        // Runs even when nothing was added, so the panel is always reloaded.
        cambiaBotones();
    }
    
    /*  (non-Javadoc)
     * @see iPanelGestor#cambiaBotones()
     */
    public int cambiaBotones(){
    	int cuantos;
    	javax.swing.JButton boton;
    	boton = JDialogo.getjBBoton1();
        boton.setBorderPainted(true);
        boton.setBorderPainted(false);
        // The count is read before cargar() runs, so it is the value from before this reload.
        cuantos=mgComponentes.cuantas();
        if(!bVienedeCargar){
        	cargar();
        }else{
            bVienedeCargar=false;
        }
        return cuantos;
    }

    /*  (non-Javadoc)
     * @see iPanelGestor#irA(int)
     */
    public boolean irA(int i){
        // Only the gestor moves; the table selection is not changed here.
        return mgComponentes.irA(i);
    }
    
    /*  (non-Javadoc)
     * @see iPanelGestor#primera()
     */
    public boolean primera(){
        // i starts at -1. When validation fails, nothing moves and the method returns false, as
        // it does when primera() gives -1.
        int i=-1;
        if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
            i=mgComponentes.primera();
            // cargar() moves the table to the new position of the gestor.
            cargar();
        }
        return (i!=-1);
    }
    
/*  (non-Javadoc)
 * @see iPanelGestor#ultima()
 */
public boolean ultima(){
    // i starts at -1. When validation fails, nothing moves and the method returns false, as it
    // does when ultima() gives -1.
    int i=-1;
    if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaE()){
        i=mgComponentes.ultima();
        // cargar() moves the table to the new position of the gestor.
        cargar();
    }
    return (i!=-1);
}



/*  (non-Javadoc)
 * @see iPanelGestor#restaurarValoresIniciales()
 */
public void restaurarValoresIniciales(){
    
}
    
    /*  (non-Javadoc)
     * @see iPanelGestor#liberaRecursos()
     */
    public void liberaRecursos(){
		
    }
    
    /*  (non-Javadoc)
     * @see iPanelGestor#getError()
     */
    public boolean getError(){
        // Both this and tieneContenido() pass the gestor's answer through unchanged.
        return mgComponentes.getError();
    }
    
    /*  (non-Javadoc)
     * @see iPanelGestor#tieneContenido()
     */
    public boolean tieneContenido(){
        return mgComponentes.tieneContenido();
    }
    
/*  (non-Javadoc)
 * @see iPanelGestor#devolucion()
 */
public String devolucion(){
    // Always returns null.
    return null;
}
	
	/* (non-Javadoc)
	 * @see iPanelGestor#setParametro(java.lang.String, java.lang.Object)
	 */
	public void setParametro(String id, Object valor){
	}
}
