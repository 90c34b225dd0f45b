/*
 * Builds a Swing panel for editing a list of records that each hold a description and a value,
 * with a table of all records, two text fields for the current one, a toolbar and a shared text
 * pane. A record manager built over the rules engine keeps the current position, and an AEATtabla
 * bound to that manager mirrors it in the table. Moving to another record (toolbar navigation,
 * table click or key press) first runs the common description/value validation and stays on the
 * record when it fails. After each change the table is reloaded and moved to the manager's
 * position, and cargar and cambiaBotones call each other under a flag so that each runs once. The
 * prefix picks the component and rules-engine item names, the toolbar title, the confirmation
 * message and some header texts.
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

public final class JDlgDescrValor  extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor {
	static final long serialVersionUID = 0L;
	
	/**
	 * Record manager bound to the rules engine; its positions are one-based, and -1 means a move
	 * did not happen.
	 */
	private AEATgestorComponentes mgComponentes;	
	/**
	 * Table binding fed by mgComponentes; it is kept on the same position after every navigation,
	 * insertion or deletion.
	 */
	private AEATtabla mTComponentes;	
	/**
	 * Set by cargar just before it calls cambiaBotones, so that cambiaBotones knows it was called
	 * from cargar and must not call cargar again.
	 */
	private boolean bVienedeCargar = false;	
	private JAEATToolBar toolBar; 	
	/**
	 * Record limit handed to the manager in the constructor.
	 */
	private int MAXIMO;	
	/**
	 * mPrefijo starts the component names (prefix + "DESDLG", prefix + "VALDLG"); "I" and "DEU"
	 * select different texts and messages.
	 */
	private String mPrefijo = "", mTabla = "", mNomTotal = "";

	private JTable table;
	private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	private JTextField jTFDesc;
	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane1;	
	private JTextPaneRaya jTPtextpane2;	

	
	public String getmPrefijo() {
    	return mPrefijo;
    }
	public void setmPrefijo(String mPrefijo) {
    	this.mPrefijo = mPrefijo;
    }
	public String getmTabla() {
    	return mTabla;
    }
	public void setmTabla(String mTabla) {
    	this.mTabla = mTabla;
    }
	public String getmNomTotal() {
    	return mNomTotal;
    }
	public void setmNomTotal(String mNomTotal) {
    	this.mNomTotal = mNomTotal;
    }
	
    /**
     * Default panel: prefix "I", empty table name, one record at most and total name "xxx".
     */
    public JDlgDescrValor(){
	    
	    this("I", "", 1, "xxx");
	    
    }
    	
  
     public JDlgDescrValor(String prefijo){
   	    
   	    this(prefijo, "", 1, "xxx");
   	    
     }
     
    /**
     * The steps run in a fixed order. The manager must exist before initialize, because the
     * toolbar is built with it. initialize creates the JTable, so the listeners and the AEATtabla
     * can only be attached afterwards; earlier, table would still be null. Document and listener
     * registration, the container link and translation come last, once every named component has
     * been added.
     */
    public JDlgDescrValor(String pPrefijo, String mT, int pMaximo, String pTotal) {
                
    	mPrefijo = pPrefijo;
    	mNomTotal = pTotal;
        MAXIMO = pMaximo;
        mTabla = mT;
   
      
        mgComponentes = new AEATGestorConMotor(mT, Aplicacion.getMotorReglas());
        mgComponentes.setMaximo(MAXIMO, true);
		
        initialize();			
                        
          	      	
        try {
        					
			// A mouse release or key release on the table may have changed the selected row, so
			// both check the move against the manager's position.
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
		
		} catch (Exception be) {
			AEATLogger.getLogger().fatal(be);
		}	
		
		
		try {
			
			
			// These names match the text field names set in initialize and the engine items
			// cleared in borrar.
			String[] nombresComponentes = { mPrefijo + "DESDLG", mPrefijo + "VALDLG"};		
			mTComponentes = new AEATtabla(table, nombresComponentes, getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);

		} catch (Exception be) {
			AEATLogger.getLogger().fatal(be);
		}	
						
	
        AEATmotorCtrlDocument.annadirDocument(this); 
		AEATmotorListener.annadirListeners(this); 
		mgComponentes.contenedor(this); 
                
        
		AEATHerramientas.setmIndComponente(0);		
        AEATHerramientas.traducir(this, "JDlgDescrValor", Aplicacion.getmResource());
   
    }
   
    
	/**
	 * Table rows are zero-based and manager positions one-based: selecting row 2 gives 3, and if
	 * the manager is already at 3 nothing happens. Otherwise the record being left is validated,
	 * and on failure both the manager and the table return to the old position, which undoes the
	 * selection.
	 */
	protected void validaCambioRegistro(){
		
		int lPosicion = mgComponentes.posicion();
		if(lPosicion == (table.getSelectedRow()+1))
		return;
						
		if(!new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
			mgComponentes.irA(lPosicion);
			mTComponentes.irA(lPosicion);
		}
							
	}
	
	@Override
	public void traducirEspecial() {
		
		// The toolbar title key uses a case-sensitive check for "DEU", while the header and label
		// checks below ignore case for "I".
		String bTit = "toolbar.bienoderecho";
		if(getmPrefijo().equals("DEU"))
			bTit = "toolbar.deuda";
		toolBar.titRegistro = Aplicacion.getmResource().getString(bTit);
		
		
		mTComponentes.setMCabecera(getCabeceraTraducida());
		// Only with prefix "I" is the first label replaced; with other prefixes it keeps its text.
		if(getmPrefijo().equalsIgnoreCase("I"))
			jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgDescrValor.descripcion"));
		
	}
	
	
	/**
	 * Returns three headers: col1, then "descripcion" for prefix "I" (any case) or col2 otherwise,
	 * then col3.
	 */
	private String[] getCabeceraTraducida(){

		String lS = "";
		if(getmPrefijo().equalsIgnoreCase("I"))
			lS = Aplicacion.getmResource().getString("JDlgDescrValor.descripcion");
		else
			lS = Aplicacion.getmResource().getString("JDlgDescrValor.col2");
		
		String[] lCabecera =  {	Aplicacion.getmResource().getString("JDlgDescrValor.col1"), 
								lS, 
								Aplicacion.getmResource().getString("JDlgDescrValor.col3")};
	
		return lCabecera;
		
	}
	
	
	 /**
	  * Puts the toolbar in grid row 1 across all columns; an exception is logged and the panel is
	  * left without a toolbar.
	  */
	 private void initResComponents() {
			try {
				
				String bTit = "toolbar.bienoderecho";
				if(getmPrefijo().equals("DEU"))
					bTit = "toolbar.deuda";
				
				toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(bTit), this, mgComponentes);
				
				GridBagConstraints cBtntb = new GridBagConstraints();
				cBtntb.gridx =0;
				cBtntb.gridy = 1;
				cBtntb.gridwidth = GridBagConstraints.REMAINDER;
				cBtntb.insets = new Insets(10, 10, 10, 10);		
				add(toolBar.getToolBar(), cBtntb);
								
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
			
	 }
	
	private void initialize (){
		
		final String mNombreSimple = "JDlgDescrValor";
		// The panel name comes from the resource key built from the prefix, for example
		// "JDlgDescrValor.DEU" for prefix "DEU", followed by "@JDlgDescrValor".
		final String mNombreCompleto = Aplicacion.getmResource().getString(mNombreSimple + "."+ mPrefijo);
		setName(mNombreCompleto + "@" + getClass().getSimpleName());
			
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());
		GridBagConstraints cMarco = new GridBagConstraints();		  

		cMarco.gridy = 0;
		cMarco.gridx = 0;
		cMarco.weightx = 1;
		cMarco.weighty = 1;		
		cMarco.gridwidth = 2;
		cMarco.fill = GridBagConstraints.BOTH;
		cMarco.insets.top = 15;
		cMarco.anchor = GridBagConstraints.CENTER;
		
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());		
		
		/****************************************************************/
		/* Etiqueta 1                  				    			*/
		/****************************************************************/	
    			
		final GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		// Grid layout: labels in row 2 and text fields in row 3, descriptions in column 2 and
		// values in column 4, the shared text pane at column 0 of row 3, and the table in row 7
		// across all columns.
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Descripción");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints21.anchor = GridBagConstraints.CENTER;
		gridBagConstraints21.fill = GridBagConstraints.NONE;
		gridBagConstraints21.gridheight = 1;
		gridBagConstraints21.gridwidth = 1;
		gridBagConstraints21.gridx = 2;
		gridBagConstraints21.gridy = 2;
		gridBagConstraints21.ipadx = 0;
		gridBagConstraints21.ipady = 0;
		gridBagConstraints21.weightx = 0.0;
		gridBagConstraints21.weighty = 0.0;
		gridBagConstraints21.insets.bottom = 0;
		gridBagConstraints21.insets.left = 0;
		gridBagConstraints21.insets.right = 10;
		gridBagConstraints21.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints21);
		
		/********************** Fin *************************************/
		
			
		/****************************************************************/
		/* Etiqueta 2                  				    			*/
		/****************************************************************/	
    			
		final GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0,false,false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Valoración (euros)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints22.anchor = GridBagConstraints.WEST;
		gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints22.gridheight = 1;
		gridBagConstraints22.gridwidth = 1;
		gridBagConstraints22.gridx = 4;
		gridBagConstraints22.gridy = 2;
		gridBagConstraints22.ipadx = 0;
		gridBagConstraints22.ipady = 0;
		gridBagConstraints22.weightx = 0.0;
		gridBagConstraints22.weighty = 0.0;
		gridBagConstraints22.insets.bottom = 0;
		gridBagConstraints22.insets.left = 0;
		gridBagConstraints22.insets.right = 10;
		gridBagConstraints22.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints22);
		
		/********************** Fin *************************************/
		
		final GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		
		jTFDesc = new JTextField("");
		// The field name must equal the column name given to AEATtabla in the constructor, or the
		// two do not link to the same item.
		jTFDesc.setName(mPrefijo + "DESDLG");
		jTFDesc.setColumns(54);
		jTFDesc.setToolTipText("Descripción");
		jTFDesc.getAccessibleContext().setAccessibleName("Descripción");
		jTFDesc.getAccessibleContext().setAccessibleDescription("Descripción");
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 2;
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0.0;
		gridBagConstraints5.weighty = 0.0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 10;
		gridBagConstraints5.insets.top = 0;
		add(jTFDesc, gridBagConstraints5);
		
		final GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
		
		jTFVal = new JTextField();
		jTFVal.setName(mPrefijo + "VALDLG");
		jTFVal.setColumns(13);
		jTFVal.setToolTipText("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoración (euros)");
		jTFVal.getAccessibleContext().setAccessibleDescription("Valoración (euros)");
		gridBagConstraints101.anchor = GridBagConstraints.WEST;
		gridBagConstraints101.fill = GridBagConstraints.NONE;
		gridBagConstraints101.gridheight = 1;
		gridBagConstraints101.gridwidth = 1;
		gridBagConstraints101.gridx = 4;
		gridBagConstraints101.gridy = 3;
		gridBagConstraints101.ipadx = 0;
		gridBagConstraints101.ipady = 0;
		gridBagConstraints101.weightx = 0.0;
		gridBagConstraints101.weighty = 0.0;
		gridBagConstraints101.insets.bottom = 0;
		gridBagConstraints101.insets.left = 0;
		gridBagConstraints101.insets.right = 10;
		gridBagConstraints101.insets.top = 0;
		add(jTFVal, gridBagConstraints101);
		
		final GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.insets = new Insets(30, 0, 0, 0);
		gridBagConstraints14.gridy = 7;
		gridBagConstraints14.gridx = 0;
		gridBagConstraints14.gridwidth = GridBagConstraints.REMAINDER;		
		gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;		

		add(getScrollPane(), gridBagConstraints14);
		
		initResComponents();
		
		
		final GridBagConstraints templateConstraints = new GridBagConstraints();
		jTPtextpaneComun = new AEATJTextPane( "jTPtextpaneComun", 1);
		jTPtextpaneComun.setText(0,"");
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);		
		jTPtextpaneComun.setFormato(0, 3, false, false);
		
		templateConstraints.insets = new Insets(0, 20, 0, 0);
		templateConstraints.gridy = 3;
		templateConstraints.gridx = 0;
		templateConstraints.anchor = GridBagConstraints.WEST;	
		templateConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		add(jTPtextpaneComun, templateConstraints);

}

	/**
	 * Creates the scroll pane and its table on the first call, then returns the same instance.
	 */
	protected JScrollPane getScrollPane() {
			if (scrollPane == null) {
				scrollPane = new JScrollPane();
				scrollPane.setViewportView(getTable());
			}
			return scrollPane;
    }
	
	    
	protected JTable getTable() {		
			if (table == null) {
				table = new JTable();
				table.setPreferredScrollableViewportSize(new Dimension(500, 200));
			}
			return table;
    }
    	  
      
   
    	  
   /**
    * Reloads the table before the manager, then moves the table to the manager's position unless
    * it is -1. The flag makes the following cambiaBotones return without calling cargar again. The
    * record counter is refreshed last, and the result is the manager's own load result.
    */
   public boolean cargar() {
		
		mTComponentes.cargar();
		boolean res = mgComponentes.cargar();
		int posi = mgComponentes.posicion();	
		if(posi != -1)
			mTComponentes.irA(posi);
		bVienedeCargar = true;
		cambiaBotones();
		
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		
		return res;
	}
	
	/**
	 * Works through cambiaBotones, which reloads the table because the flag is normally false
	 * here.
	 */
	public void setInitialFocus() {
		cambiaBotones();
	}

	
	@Override
	public void liberaRecursos() {
		
		
	}
	
	public String raiz() {
		return mgComponentes.raiz();
	}

	public String devolucion() {
		return null;
	}
	
	/**
	 * The current record must pass validation before the manager moves; if validation fails or the
	 * manager returns -1, the table stays where it is and false is returned.
	 */
	public boolean retroceder() {
		
		int posi = 0;
		boolean result = false;
		if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
			posi =  mgComponentes.retroceder();
			
			if(posi != -1){
				mTComponentes.irA(posi);
				cambiaBotones();
				result = true;			
			}else
				result = false;
		}
		
			
		return result;
	}
	
	public boolean avanzar() {
		
		int posi = 0;
		boolean result = false;
		
		if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
			posi =  mgComponentes.avanzar();	
			
			if(posi != -1){
				mTComponentes.irA(posi);
				cambiaBotones();					
				result = true;			
			}else
				result = false;
	
		}
		
		return result;
	}



	/**
	 * The message code depends on the prefix, and the deletion goes ahead only when muestraMensaje
	 * returns 0. The description and value engine items are cleared before the manager deletes the
	 * record. The table is reloaded and repositioned only when the resulting position is above 0.
	 */
	public boolean borrar() {
		
		IMotor motor = Aplicacion.getMotorReglas();
		String lMens = "DEC008";
		if(mPrefijo.equals("DEU"))
			lMens = "DEC009";
		boolean bResult = false;	
		bResult = false;
			
		if (new JMensajesProperties(lMens).muestraMensaje() == 0) {
			
			motor.establecerPartida(mPrefijo + "DESDLG", "");
			motor.establecerPartida(mPrefijo + "VALDLG", 0);			
			int i=1;		
			bResult = mgComponentes.borrar();
			int posi = mgComponentes.posicion();
			
			if(posi > 0){
				mTComponentes.cargar();
				mTComponentes.irA(posi);
			}
			
			cambiaBotones();
				
		}
		
		return bResult;

	}	
	
	/**
	 * The border of the shared dialog button is switched on and then off, so it ends unpainted. A
	 * record is added only when hay(1) is true and the current record passes validation;
	 * cambiaBotones runs in either case.
	 */
	public void nueva(){
		
		JDialogo.getjBBoton1().setBorderPainted(true);
	 	JDialogo.getjBBoton1().setBorderPainted(false);
	 	
		if(mgComponentes.hay(1) && new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
				
			mgComponentes.nueva();
			int posi = mgComponentes.posicion();
			mTComponentes.cargar();
			mTComponentes.irA(posi);

		}
		
		cambiaBotones();
	}
	
	/**
	 * Returns the manager's count, read before any reload. Called with the flag false, it runs
	 * cargar, which sets the flag and calls back here; that inner call clears the flag and
	 * returns, so the reload happens once and the flag ends false.
	 */
	public int cambiaBotones(){	
		
		JDialogo.getjBBoton1().setBorderPainted(true);
	 	JDialogo.getjBBoton1().setBorderPainted(false);
		int resto = mgComponentes.cuantas();
		if(! bVienedeCargar)
			cargar();
		else
			bVienedeCargar = false;
		
		 return resto;
	  }
	

	
	/**
	 * When validation fails, i stays -1 and false is returned without a reload; after a move,
	 * cargar repositions the table.
	 */
	public boolean primera(){

		int i = -1;
		if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
			
		    i = mgComponentes.primera();			
			cargar();
			
		}
		
	    return (i!=-1);
		
	}
	
	/**
	 * Moves only the manager; unlike the other navigation methods, it neither validates nor moves
	 * the table selection.
	 */
	public boolean irA(int pos){
		
		return mgComponentes.irA(pos);		
	}

	
	/**
	 * Same steps as primera, but moves to the last record.
	 */
	public boolean ultima(){
	
		int i = -1;
		if(new ValidacionesComun(Aplicacion.getMotorReglas()).validaDescValor(mPrefijo)){
			
		    i = mgComponentes.ultima();			
			cargar();
			
		}
		
	    if(i != -1)
	    	return true;
	    else
	    	return false;

	}
	
	public void setParametro(String par, Object desc){
		
	}
	
	/**
	 * Error state and content checks come from the record manager.
	 */
	@Override
	public boolean getError() {
		
		return mgComponentes.getError();	
	}

	@Override
	public boolean tieneContenido() {		
		return mgComponentes.tieneContenido();
	}


	@Override
	public void restaurarValoresIniciales() {	}
  
 
	
    
    
}
