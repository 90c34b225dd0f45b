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
import es.selbezo.papa.componentes.ObjetoCombo;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** 
* <b>Nombre</b>: JDlgDBienExento.java<br>
* <b>Tipo</b>: Dialogo<br>
* <b>Descripción</b>: Clase que genera el cuadro de diálogo Bienes y derechos exentos 
* del impuesto del IRPF. <br>
*/

public final class JDlgDBienExento  extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor{

	static final long serialVersionUID = 0L;

	/** gestor */
	private AEATgestorComponentes mgComponentes;
	/** tabla */
	private AEATtabla mTComponentes;
	
	/**
	 * Set by cargar just before it calls cambiaBotones, and cleared by cambiaBotones. It is true
	 * only between those two calls.
	 */
	private boolean bVienedeCargar = false;
	/** toolbar */
	private JAEATToolBar toolBar;
	/** acceso a datos */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();	
	/** maximo de tablas **/
	private static final int MAXIMO =  Constantes.getMaximoDbienes();	

	/** jtable con los registros del dialogo */
	private JTable table;	
	/** scrollpane */
	private JScrollPane scrollPane;
	/** textpane */
	private AEATJTextPane jTPtextpaneComun;
	private JTextField jTFEpig;
	private JComboBox jCBClave;
	private JTextField jTFRefCat;
	private JTextField jTFSitu;
	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane6;
	private JComboBox jCBCLSIT;
	private JTextField jTDXDLG;
	private JTextPaneRaya jTPtextpane00;
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	
	
	/** 
	 * Constructor de la clase. Inicializa la 
	 * clase JDlgDBienExento
	 */
	public JDlgDBienExento()
	{
		super();
		
		// se pone a null el acceso local
		mAccesoLocal=null;
		
		// se crea el gestor de componentes
		mgComponentes=new AEATGestorConMotor("DBIENES/DATO",Aplicacion.getMotorReglas());
		mgComponentes.setMaximo(MAXIMO,true);	
		
		// se inicializa la clase
		initialize();
		
		// se agrega el listener para la tabla
		try
		{
			// The listeners are attached only after initialize(), because the table is created
			// there through getScrollPane/getTable. Both listeners act on release, after the
			// selection has already changed.
			table.addMouseListener(new  MouseAdapter(){
		        	public void mouseReleased(MouseEvent e){
		        		validaCambioRegistro();
		            }
		         } 	);
		
			table.addKeyListener( 
			        new KeyAdapter() 
			        { 
			            public void keyReleased( KeyEvent KeyEvent ) 
			            { 
			            	validaCambioRegistro();
			            } 
			        } ); 		
		}
		catch (Exception ex)
		{
			// A failure here is logged and construction carries on, leaving the table without the
			// record-change check.
			AEATLogger.getLogger().fatal(ex);
		}
		
		// generacion de la tabla
		try
		{
			// Column order of the table. These are the same names given to the input fields with
			// setName and cleared in borrar, so the three lists must be kept in step.
			final String pos[] = {"DEPIDLG","DCLDLG","DRCDLG","DDESDLG","DVALDLG"};
			// Needs the table built by initialize() and the mgComponentes created above. The
			// header comes from the current resource bundle.
			mTComponentes = new AEATtabla(table, pos, getCabeceraTraducida());			
			mTComponentes.gestor(mgComponentes);
		}
		catch (Exception ex)
		{
			AEATLogger.getLogger().fatal(ex);
		}

		// se pone a null el acceso local
		mAccesoLocal=null;
		
		// generamos los combos
		try
		{			
			// si el acceso a datos no existe
			if (mAccesoLocal==null)
			{
				// se crea
				mAccesoLocal = new AccesoDatLocal();
				
				// y se conecta
				mAccesoLocal.conectar();				
			}
			// se rellenan los combos 
			rellenarCombos();
			
		}
		catch (Exception ex)
		{
			// Only the exception's text is logged here, not the exception object.
			AEATLogger.getLogger().fatal("Error al rellenar los combos[" +
					ex.toString() +"]");
		}

			    		
    	// se añade el documento al controlador del motor-validador
		AEATmotorCtrlDocument.annadirDocument(this);	
		// se añade el listener al controlador del motor-validador
		AEATmotorListener.annadirListeners(this);      		    	

		mgComponentes.contenedor(this);
		AEATHerramientas.setmIndComponente(0);
		// se traduce el dialogo
		AEATHerramientas.traducir(this, "JDlgDBienExento", Aplicacion
				.getmResource());		
	}
	
	/**
	 * Si cambia el registro seleccionado en la tabla y el actual no valida,
	 * se vuelve a la posicion anterior.
	 */
	protected void validaCambioRegistro()
	{
		
		int iPosGui =mgComponentes.posicion();
		
		// mgComponentes.posicion() counts from 1 and getSelectedRow() counts from 0, hence the +1.
		// For example, position 3 matches selected row 2. When they match, the selection has not
		// moved and no validation runs.
		if (iPosGui  ==  (table.getSelectedRow()+1))
		{
			return;
		}
		
		// The record being left must pass validaD before the move is accepted. Otherwise both the
		// gestor and the table go back to iPosGui, so the selection returns to the record that
		// failed.
		if (new ValidacionesComun(Aplicacion.getMotorReglas()).validaD())
		{
		}
		else
		{
    			mgComponentes.irA(iPosGui);
    			mTComponentes.irA(iPosGui);
		}		
	}
	
	/**
	 *  Este metodo es heredado de la interface y es llamado al producirse un cambio de idioma.
	 */
	public void traducirEspecial()
	{
		// After a language change, the toolbar title and the table header are rebuilt from the
		// resource bundle. Then the combos are refilled while the motor position is kept.
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.bienoderecho");
		mTComponentes.setMCabecera(getCabeceraTraducida());				
		rellenarCombosIdiomas();
	}

	/** 
	 * Metodo que rellena la combo al iniciar el diálogo<br>
	 */
	public void rellenarCombos()
	{
		
		// variables genericas del metodo
		String sClave, sDescripcion;
		ObjetoCombo ocElemento;
		
		//se guarda el tamaño que tiene el combo de la clave antes de rellenar
		int iTamJcomboClave = jCBClave.getItemCount();
		
		//Comprobamos si el combo está vacío
		if((jCBCLSIT.getItemCount()==0))
		{
			
			//se rellena el vector del combo
			sClave = "";
			sDescripcion = "";
			// Each combo starts with an entry whose key and description are empty, so a record
			// with no value has an item to show. If the query fails, that entry stays, followed by
			// any rows already read.
			ocElemento = new ObjetoCombo(jCBCLSIT);
			ocElemento.setsClave(sClave);
			ocElemento.setsDescripcion(sDescripcion);
			jCBCLSIT.addItem(ocElemento);
			
			// Any failure while reading rows is logged and swallowed, so the dialog still opens
			// with a partly filled combo.
			try
			{    		 
				ResultSet rs;

				// Situation keys are listed in ascending SITUACION order. The INMUEBLE query below
				// passes no order, so its rows come in whatever order the table returns them.
				rs = mAccesoLocal.dameTabla("CLAVSITE","", "SITUACION ASC"); 				
				
				//se rellena el vector del combo					
				while(rs.next())
				{
					sClave = rs.getString("CLAVE");
					sDescripcion = rs.getString("SITUACION");						
					ocElemento = new ObjetoCombo(jCBCLSIT);
					ocElemento.setsClave(sClave);
					ocElemento.setsDescripcion(sDescripcion);
					jCBCLSIT.addItem(ocElemento);
				}
				rs.close();
			}
			catch(Exception ex)
			{
				
				AEATLogger.getLogger().fatal(ex);
			}			
		}

		//Comprobamos si el combo está vacío
		if((iTamJcomboClave==0))
		{
			
			//se rellena el vector del combo
			sClave = "";
			sDescripcion = "";
			ocElemento = new ObjetoCombo(jCBClave);
			ocElemento.setsClave(sClave);
			ocElemento.setsDescripcion(sDescripcion);
			jCBClave.addItem(ocElemento);
			
			try
			{    		 
				ResultSet rs;

				rs = mAccesoLocal.dameTabla("INMUEBLE","", "");			
				
				//se rellena el vector del combo					
				while(rs.next())
				{
					sClave = rs.getString("CLAVE");
					sDescripcion = rs.getString("DESCRIPC");						
					ocElemento = new ObjetoCombo(jCBClave);
					ocElemento.setsClave(sClave);
					ocElemento.setsDescripcion(sDescripcion);
					jCBClave.addItem(ocElemento);
				}
				rs.close();
			}
			catch(Exception ex)
			{
				
				AEATLogger.getLogger().fatal(ex);
			}			
		}
	}		
	
	/** 
	 * Metodo que rellena la combo tras un cambio de idioma conservando la posicion del motor<br>
	 */
	public void rellenarCombosIdiomas()
	{
		final IMotor mtREGLAS=Aplicacion.getMotorReglas();
		// The motor position under DBIENES/DATO is saved before the combos are refilled and
		// restored after. Whatever refilling does to the current record, the dialog ends on the
		// same record.
		final long lposicion=mtREGLAS.getPosicion("DBIENES/DATO");
		
		rellenarCombos();
		
		mtREGLAS.move("DBIENES/DATO", lposicion); 
	}		
	
	private String[] getCabeceraTraducida()
	{
      	// Six header keys, col1 to col6, are read on each call, so a language change is picked up.
      	return new String[] { 
      			Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col1"),
		        Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col2"),
		        Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col3"), 
		        Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col4"), 
		        Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col5"), 
		        Aplicacion.getmResource().getString(
		        "JDlgDBienExento.col6"),
      			};
	}		
	
	/**
	 * Metodo que genera la toolbar con sus botones del dialogo
	 *
	 */
	private void initResComponents(){
		  try
		  {
				toolBar=new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.bienoderecho"),this, mgComponentes);			  
	            GridBagConstraints panelTBConstraints = new GridBagConstraints();
	            panelTBConstraints.gridx = 0;
	            panelTBConstraints.gridy = 1;
	            panelTBConstraints.gridwidth = GridBagConstraints.REMAINDER;
	            panelTBConstraints.insets = new Insets(10,10,10,10);
	            this.add(toolBar.getToolBar(),panelTBConstraints);
		  }
		  catch (Exception ex)
		  {
			  AEATLogger.getLogger().fatal(ex);
		  }
	}
	
	/**
	 * <b>Nombre:</b> JDlgDBienExento.java<br>
	 * <b>Función:</b> Función que genera el formulario grafico del
	 * cuadro de dialogo.<br>
	 */	
	private void initialize() {
		
		final String s = Aplicacion.getmResource().getString("JDlgDBienExento.titu");
    	// se establece el nombre del objeto igual al título 
    	setName(s+"@"+this.getClass().getSimpleName());
		
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		GridBagConstraints gridBagConstraints; 		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets.top = 15;
        gridBagConstraints.anchor=GridBagConstraints.CENTER;
        
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());	    
		final GridBagConstraints gbc= new GridBagConstraints();

		jTPtextpane00= new JTextPaneRaya();   
   	  	jTPtextpane00.setFormato(0,false,false);
   	    jTPtextpane00.setName("textpane00");
   	  	jTPtextpane00.setText("Marque \u007fX en caso de bienes y derechos exentos que sean inmuebles");  
   	 	jTPtextpane00.setEditable(false);
   	    jTPtextpane00.setFocusCycleRoot(false);
   	    jTPtextpane00.setFocusable(false);
   	    jTPtextpane00.setRequestFocusEnabled(false);
   	    jTPtextpane00.setOpaque(false);
   	    jTPtextpane00.setVerifyInputWhenFocusTarget(false);
		
   	    gbc.anchor = GridBagConstraints.CENTER;
   	    gbc.fill = GridBagConstraints.NONE;
   	    gbc.gridheight = 1;
   	    // The notice spans grid columns 1 to 5. The X field sits in column 6 of the same row.
   	    gbc.gridwidth = 5;
   	    gbc.gridx = 1;
   	    gbc.gridy = 2;
   	    gbc.ipadx = 0;
   	    gbc.ipady = 0;
   	    gbc.weightx = 0;			    	    
   	    gbc.weighty = 0;
   	    gbc.insets.bottom = 20;
   	    gbc.insets.left = 0;
   	    gbc.insets.right = 10;
   	    gbc.insets.top = 10;
   	    
   	    this.add(jTPtextpane00,gbc);

		// The X field, named DXDLG, is not in the table column list and is not cleared by borrar.
		final GridBagConstraints gridBagConstraints0 = new GridBagConstraints();		
		jTDXDLG = new JTextField("");
		jTDXDLG.setName("DXDLG");
		jTDXDLG.setColumns(2);
		jTDXDLG.setToolTipText("Marque \u007fX en caso de derechos reales que sean inmuebles");
		String sToolTip = "Marque \u007fX en caso de derechos reales que sean inmuebles";
		jTDXDLG.getAccessibleContext().setAccessibleName(sToolTip);
		jTDXDLG.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints0.anchor = GridBagConstraints.WEST;
	    gridBagConstraints0.fill = GridBagConstraints.NONE;
	    gridBagConstraints0.gridheight = 1;
	    gridBagConstraints0.gridwidth = 2;
	    gridBagConstraints0.gridx = 6;
	    gridBagConstraints0.gridy = 2;
	    gridBagConstraints0.ipadx = 0;
	    gridBagConstraints0.ipady = 0;
	    gridBagConstraints0.weightx = 0;			    	    
	    gridBagConstraints0.weighty = 0;
	    gridBagConstraints0.insets.bottom = 20;
	    gridBagConstraints0.insets.left = 0;
	    gridBagConstraints0.insets.right = 10;
	    gridBagConstraints0.insets.top = 10;
	    
	    this.add(jTDXDLG, gridBagConstraints0);				
		
	    // Grid layout: row 1 toolbar, row 2 notice and X field, row 3 headings, row 4 inputs, row
	    // 7 table. Headings and inputs share columns: 2 epígrafe, 3 clave, 4 situación, 5
	    // referencia catastral, 6 descripción, 7 valoración. Moving a heading means moving its
	    // input too.
	    final GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
	    jTPtextpane0= new JTextPaneRaya();   
	    jTPtextpane0.setFormato(0,false,false);
	    jTPtextpane0.setName("textpane1");
	    jTPtextpane0.setText("Epígrafe\n IAE");  
	    jTPtextpane0.setEditable(false);
	    jTPtextpane0.setFocusCycleRoot(false);
	    jTPtextpane0.setFocusable(false);
	    jTPtextpane0.setRequestFocusEnabled(false);
	    jTPtextpane0.setOpaque(false);
	    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		
	    gridBagConstraints2.anchor = GridBagConstraints.CENTER;
	    gridBagConstraints2.fill = GridBagConstraints.NONE;
	    gridBagConstraints2.gridheight = 1;
	    gridBagConstraints2.gridwidth = 1;
	    gridBagConstraints2.gridx = 2;
	    gridBagConstraints2.gridy = 3;
	    gridBagConstraints2.ipadx = 0;
	    gridBagConstraints2.ipady = 0;
	    gridBagConstraints2.weightx = 0;			    	    
	    gridBagConstraints2.weighty = 0;
	    gridBagConstraints2.insets.bottom = 0;
	    gridBagConstraints2.insets.left = 0;
	    gridBagConstraints2.insets.right = 2;
	    gridBagConstraints2.insets.top = 0;
	    
	    this.add(jTPtextpane0,gridBagConstraints2);
	    
		final GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		jTPtextpane1= new JTextPaneRaya();   
	    jTPtextpane1.setFormato(0,false,false);
	    jTPtextpane1.setName("textpane1");
	    jTPtextpane1.setText("Clave");  
	    jTPtextpane1.setEditable(false);
	    jTPtextpane1.setFocusCycleRoot(false);
	    jTPtextpane1.setFocusable(false);
	    jTPtextpane1.setRequestFocusEnabled(false);
	    jTPtextpane1.setOpaque(false);
	    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
	    
	    gridBagConstraints4.anchor = GridBagConstraints.CENTER;
	    gridBagConstraints4.fill = GridBagConstraints.NONE;
	    gridBagConstraints4.gridheight = 1;
	    gridBagConstraints4.gridwidth = 1;
	    gridBagConstraints4.gridx = 3;
	    gridBagConstraints4.gridy = 3;
	    gridBagConstraints4.ipadx = 0;
	    gridBagConstraints4.ipady = 0;
	    gridBagConstraints4.weightx = 0;			    	    
	    gridBagConstraints4.weighty = 0;
	    gridBagConstraints4.insets.bottom = 0;
	    gridBagConstraints4.insets.left = 0;
	    gridBagConstraints4.insets.right = 2;
	    gridBagConstraints4.insets.top = 0;
	    
	    this.add(jTPtextpane1,gridBagConstraints4);

	    final GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		jTPtextpane2= new JTextPaneRaya();   
	    jTPtextpane2.setFormato(0,false,false);
	    jTPtextpane2.setName("textpane2");
	    jTPtextpane2.setText("Referencia catastral \n(en caso de inmuebles)");  
	    jTPtextpane2.setEditable(false);
	    jTPtextpane2.setFocusCycleRoot(false);
	    jTPtextpane2.setFocusable(false);
	    jTPtextpane2.setRequestFocusEnabled(false);
	    jTPtextpane2.setOpaque(false);
	    jTPtextpane2.setVerifyInputWhenFocusTarget(false);	
	    
	    gridBagConstraints6.anchor = GridBagConstraints.WEST;
	    gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints6.gridheight = 1;
	    gridBagConstraints6.gridwidth = 1;
	    gridBagConstraints6.gridx = 5;
	    gridBagConstraints6.gridy = 3;
	    gridBagConstraints6.ipadx = 0;
	    gridBagConstraints6.ipady = 0;
	    gridBagConstraints6.weightx = 0;			    	    
	    gridBagConstraints6.weighty = 0;
	    gridBagConstraints6.insets.bottom = 0;
	    gridBagConstraints6.insets.left = 0;
	    gridBagConstraints6.insets.right = 2;
	    gridBagConstraints6.insets.top = 0;
	    
	    this.add(jTPtextpane2,gridBagConstraints6);

	    final GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		jTPtextpane3= new JTextPaneRaya();   
	    jTPtextpane3.setFormato(0,false,false);
	    jTPtextpane3.setName("textpane3");
	    jTPtextpane3.setText("Descripción de los bienes y derechos y de \nlas deudas derivadas de la actividad");  
	    jTPtextpane3.setEditable(false);
	    jTPtextpane3.setFocusCycleRoot(false);
	    jTPtextpane3.setFocusable(false);
	    jTPtextpane3.setRequestFocusEnabled(false);
	    jTPtextpane3.setOpaque(false);
	    jTPtextpane3.setVerifyInputWhenFocusTarget(false);	    
	    
	    gridBagConstraints8.anchor = GridBagConstraints.WEST;
	    gridBagConstraints8.fill = GridBagConstraints.NONE;
	    gridBagConstraints8.gridheight = 1;
	    gridBagConstraints8.gridwidth = 1;
	    gridBagConstraints8.gridx = 6;
	    gridBagConstraints8.gridy = 3;
	    gridBagConstraints8.ipadx = 0;
	    gridBagConstraints8.ipady = 0;
	    gridBagConstraints8.weightx = 0;			    	    
	    gridBagConstraints8.weighty = 0;
	    gridBagConstraints8.insets.bottom = 0;
	    gridBagConstraints8.insets.left = 0;
	    gridBagConstraints8.insets.right = 2;
	    gridBagConstraints8.insets.top = 0;
	    
	    this.add(jTPtextpane3,gridBagConstraints8);

	    final GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		jTPtextpane4= new JTextPaneRaya();   
	    jTPtextpane4.setFormato(0,false,false);
	    jTPtextpane4.setName("textpane4");
	    jTPtextpane4.setText("Valoración (euros)");  
	    jTPtextpane4.setEditable(false);
	    jTPtextpane4.setFocusCycleRoot(false);
	    jTPtextpane4.setFocusable(false);
	    jTPtextpane4.setRequestFocusEnabled(false);
	    jTPtextpane4.setOpaque(false);
	    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
	    
	    gridBagConstraints10.anchor = GridBagConstraints.WEST;
	    gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints10.gridheight = 1;
	    gridBagConstraints10.gridwidth = 1;
	    gridBagConstraints10.gridx = 7;
	    gridBagConstraints10.gridy = 3;
	    gridBagConstraints10.ipadx = 0;
	    gridBagConstraints10.ipady = 0;
	    gridBagConstraints10.weighty = 0;
	    gridBagConstraints10.insets.bottom = 0;
	    gridBagConstraints10.insets.left = 0;
	    gridBagConstraints10.insets.right = 2;
	    gridBagConstraints10.insets.top = 0;
	    
	    this.add(jTPtextpane4,gridBagConstraints10);

	    final GridBagConstraints gridBagConstraints12 = new GridBagConstraints();		
		jTFEpig = new JTextField("");
		jTFEpig.setName("DEPIDLG");
		jTFEpig.setColumns(10);
		jTFEpig.setToolTipText("Epígrafe IAE");
		sToolTip = "Epígrafe IAE";
		jTFEpig.getAccessibleContext().setAccessibleName(sToolTip);
		jTFEpig.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints12.anchor = GridBagConstraints.WEST;
	    gridBagConstraints12.fill = GridBagConstraints.NONE;
	    gridBagConstraints12.gridheight = 1;
	    gridBagConstraints12.gridwidth = 1;
	    gridBagConstraints12.gridx = 2;
	    gridBagConstraints12.gridy = 4;
	    gridBagConstraints12.ipadx = 0;
	    gridBagConstraints12.ipady = 0;
	    gridBagConstraints12.weightx = 0;			    	    
	    gridBagConstraints12.weighty = 0;
	    gridBagConstraints12.insets.bottom = 0;
	    gridBagConstraints12.insets.left = 0;
	    gridBagConstraints12.insets.right = 2;
	    gridBagConstraints12.insets.top = 0;
	    
	    this.add(jTFEpig,gridBagConstraints12);					
			
	    final GridBagConstraints gridBagConstraints13 = new GridBagConstraints();		
		jCBClave = new JComboBox();
		jCBClave.setName("DCLDLG");
		// The prototype value sizes the combo to three characters, whatever the length of the
		// loaded descriptions.
		jCBClave.setPrototypeDisplayValue("XXX");
		jCBClave.setToolTipText("Clave");
		sToolTip = "Clave";
		jCBClave.getAccessibleContext().setAccessibleName(sToolTip);
		jCBClave.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints13.anchor = GridBagConstraints.CENTER;
	    gridBagConstraints13.fill = GridBagConstraints.NONE;
	    gridBagConstraints13.gridheight = 1;
	    gridBagConstraints13.gridwidth = 1;
	    gridBagConstraints13.gridx = 3;
	    gridBagConstraints13.gridy = 4;
	    gridBagConstraints13.ipadx = 0;
	    gridBagConstraints13.ipady = 0;
	    gridBagConstraints13.weightx = 0;			    	    
	    gridBagConstraints13.weighty = 0;
	    gridBagConstraints13.insets.bottom = 0;
	    gridBagConstraints13.insets.left = 0;
	    gridBagConstraints13.insets.right = 2;
	    gridBagConstraints13.insets.top = 0;
	    
	    this.add(jCBClave,gridBagConstraints13);
	    
	    final GridBagConstraints gridBagConstraints14 = new GridBagConstraints();		
		jTFRefCat = new JTextField("");
		jTFRefCat.setName("DRCDLG");
		jTFRefCat.setColumns(21);
		jTFRefCat.setToolTipText("Referencia catastral (en caso de inmuebles)");
		sToolTip = "Referencia catastral (en caso de inmuebles)";
		jTFRefCat.getAccessibleContext().setAccessibleName(sToolTip);
		jTFRefCat.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints14.anchor = GridBagConstraints.WEST;
	    gridBagConstraints14.fill = GridBagConstraints.NONE;
	    gridBagConstraints14.gridheight = 1;
	    gridBagConstraints14.gridwidth = 1;
	    gridBagConstraints14.gridx = 5;
	    gridBagConstraints14.gridy = 4;
	    gridBagConstraints14.ipadx = 0;
	    gridBagConstraints14.ipady = 0;
	    gridBagConstraints14.weightx = 0;			    	    
	    gridBagConstraints14.weighty = 0;
	    gridBagConstraints14.insets.bottom = 0;
	    gridBagConstraints14.insets.left = 0;
	    gridBagConstraints14.insets.right = 2;
	    gridBagConstraints14.insets.top = 0;
	    
	    this.add(jTFRefCat,gridBagConstraints14);
	    
	    final GridBagConstraints gridBagConstraints15 = new GridBagConstraints();		
		jTFSitu = new JTextField();
		jTFSitu.setName("DDESDLG");
		jTFSitu.setColumns(34);
		jTFSitu.setToolTipText("Descripción de los bienes y derechos y de las deudas derivadas de la actividad");
		sToolTip = "Descripción de los bienes y derechos y de las deudas derivadas de la actividad";
		jTFSitu.getAccessibleContext().setAccessibleName(sToolTip);
		jTFSitu.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints15.anchor = GridBagConstraints.WEST;
	    gridBagConstraints15.fill = GridBagConstraints.NONE;
	    gridBagConstraints15.gridheight = 1;
	    gridBagConstraints15.gridwidth = 1;
	    gridBagConstraints15.gridx = 6;
	    gridBagConstraints15.gridy = 4;
	    gridBagConstraints15.ipadx = 10;
	    gridBagConstraints15.ipady = 0;
	    gridBagConstraints15.weightx = 0;			    	    
	    gridBagConstraints15.weighty = 0;
	    gridBagConstraints15.insets.bottom = 0;
	    gridBagConstraints15.insets.left = 0;
	    gridBagConstraints15.insets.right = 2;
	    gridBagConstraints15.insets.top = 0;
	    
	    this.add(jTFSitu,gridBagConstraints15);
	    
	    final GridBagConstraints gridBagConstraints16 = new GridBagConstraints();		
		jTFVal = new JTextField();
		jTFVal.setName("DVALDLG");
		jTFVal.setColumns(11);
		jTFVal.setToolTipText("Valoración (euros)");
		sToolTip = "Valoración (euros)";
		jTFVal.getAccessibleContext().setAccessibleName(sToolTip);
		jTFVal.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints16.anchor = GridBagConstraints.WEST;
	    gridBagConstraints16.fill = GridBagConstraints.NONE;
	    gridBagConstraints16.gridheight = 1;
	    gridBagConstraints16.gridwidth = 1;
	    gridBagConstraints16.gridx = 7;
	    gridBagConstraints16.gridy = 4;
	    gridBagConstraints16.ipadx = 10;
	    gridBagConstraints16.ipady = 0;
	    gridBagConstraints16.weightx = 0;			    	    
	    gridBagConstraints16.weighty = 0;
	    gridBagConstraints16.insets.bottom = 0;
	    gridBagConstraints16.insets.left = 0;
	    gridBagConstraints16.insets.right = 2;
	    gridBagConstraints16.insets.top = 0;
	    
	    this.add(jTFVal,gridBagConstraints16);
	    
		final GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		jTPtextpane6= new JTextPaneRaya();   
	    jTPtextpane6.setFormato(0,false,false);
	    jTPtextpane6.setName("textpane1");
	    jTPtextpane6.setText("Situación\n (clave)");  
	    jTPtextpane6.setEditable(false);
	    jTPtextpane6.setFocusCycleRoot(false);
	    jTPtextpane6.setFocusable(false);
	    jTPtextpane6.setRequestFocusEnabled(false);
	    jTPtextpane6.setOpaque(false);
	    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
	    
	    gridBagConstraints17.anchor = GridBagConstraints.WEST;
	    gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints17.gridheight = 1;
	    gridBagConstraints17.gridwidth = 1;
	    gridBagConstraints17.gridx = 4;
	    gridBagConstraints17.gridy = 3;
	    gridBagConstraints17.ipadx = 0;
	    gridBagConstraints17.ipady = 0;
	    gridBagConstraints17.weightx = 0;			    	    
	    gridBagConstraints17.weighty = 0;
	    gridBagConstraints17.insets.bottom = 0;
	    gridBagConstraints17.insets.left = 0;
	    gridBagConstraints17.insets.right = 0;
	    gridBagConstraints17.insets.top = 0;
	    
	    this.add(jTPtextpane6,gridBagConstraints17);
	    
	    final GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		// Named DCLSITDLG. Like DXDLG, it is not in the table column list and is not cleared by
		// borrar.
		jCBCLSIT = new JComboBox();
		jCBCLSIT.setName("DCLSITDLG");
		jCBCLSIT.setToolTipText("Situación (clave)");
		sToolTip = "Situación (clave)";
		jCBCLSIT.getAccessibleContext().setAccessibleName(sToolTip);
		jCBCLSIT.getAccessibleContext().setAccessibleDescription(sToolTip);
		
	    gridBagConstraints18.anchor = GridBagConstraints.WEST;
	    gridBagConstraints18.fill = GridBagConstraints.NONE;
	    gridBagConstraints18.gridheight = 1;
	    gridBagConstraints18.gridwidth = 1;
	    gridBagConstraints18.gridx = 4;
	    gridBagConstraints18.gridy = 4;
	    gridBagConstraints18.ipadx = 10;
	    gridBagConstraints18.ipady = 0;
	    gridBagConstraints18.weightx = 0;			    	    
	    gridBagConstraints18.weighty = 0;
	    gridBagConstraints18.insets.bottom = 0;
	    gridBagConstraints18.insets.left = 0;
	    gridBagConstraints18.insets.right = 15;
	    gridBagConstraints18.insets.top = 0;
	    
	    this.add(jCBCLSIT,gridBagConstraints18);
	    
	    final GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		// The 30-pixel top inset separates the table from the input row.
		gridBagConstraints19.insets= new Insets(30, 0, 0, 0);
		gridBagConstraints19.gridy = 7;
		gridBagConstraints19.gridx = 0;
		gridBagConstraints19.gridwidth = GridBagConstraints.REMAINDER; 
		gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBagConstraints19); 

		initResComponents();
		
		final GridBagConstraints gbc2= new GridBagConstraints() ;
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1); 
		jTPtextpaneComun.setText(0, "");        
		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false );
		jTPtextpaneComun.setFormato(0,3,false,false);  
		gbc2.insets= new Insets(0, 20, 0, 0);
		gbc2.gridy = 4;
		gbc2.gridx = 0;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		// Shares row 4 with the inputs, but in column 0, to their left.
		this.add(jTPtextpaneComun,gbc2);
	}
	
	protected JScrollPane getScrollPane() {
		// Created lazily and only once. Building the scroll pane also creates the table through
		// getTable.
		if(scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	protected JTable getTable() {
		if(table == null) {
			table = new JTable();
			// Preferred visible area of the table: 500 by 200 pixels.
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}

	
	/**
	 * Método encargado de realizar la carga de los campos a partir de los datos que proceden del motor.
	 * 
	 * <br><b>Función:</b> <br> Se llama a 'cargar' por cada uno de los gestores que se han ido añadiendo a 'mgComponentes'.
	 * @return boolean True si todo va bien, False en caso de problemas
	 */
	@Override
	public boolean cargar() {
		mTComponentes.cargar();
		boolean cargar=mgComponentes.cargar();
		// -1 means the gestor has no current record. In that case the table selection is left
		// untouched.
		final int iPosGui =mgComponentes.posicion();
		if (iPosGui !=-1)
		{
			mTComponentes.irA(iPosGui); //Nos sitúa adecuadamente en la tabla
		}
	    // Must be set before cambiaBotones is called. cambiaBotones calls cargar unless this flag
	    // is true, and cargar calls cambiaBotones. Without the flag the two would call each other
	    // without end.
	    bVienedeCargar = true; //es decir, lo que viene debajo no debe realizar el 'cargar'

	    cambiaBotones();

		// The record counter is refreshed after cambiaBotones, so it shows the count after any
		// reload.
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros())	;
		return cargar;
	}	
	
	/**
	 * @see #cambiaBotones()
	 */
	@Override
	public void setInitialFocus() {
		cambiaBotones();
	}	
	
	/**
	 * Método encargado de obtener la raíz.
	 */
	public String raiz() {
		return mgComponentes.raiz();
	}
	
	/**
	 * Método encargado de mover la raíz hacia atrás.
	 * <br><b>Función:</b> <br> Mueve la raíz hacia atrás (ver método equivalente en 'AEATGestorComponentes')
	 * @return boolean true si todo va bien y false en caso de problemas
	 */		
    public boolean retroceder() 
    {
    	int iPosicion;
		boolean bLimpiar=false;
		  
    	final ValidacionesComun valComp=new ValidacionesComun(Aplicacion.getMotorReglas());

    	// The current record must pass validaD before moving. If it fails, or there is no previous
    	// record (-1), nothing moves and false is returned.
    	if (valComp.validaD())
    	{    		
			iPosicion=mgComponentes.retroceder();
			if (iPosicion!=-1)
			{
				mTComponentes.irA(iPosicion);
				cambiaBotones();
				bLimpiar=true;
			}
    	}
		
		return bLimpiar;
	} 	
    
    /**
	 * Método encargado de mover la raíz hacia adelante.
	 * <br><b>Función:</b> <br> Mueve la raíz hacia adelante (ver método equivalente en 'AEATGestorComponentes')
	 * @return boolean true si todo va bien y false en caso de problemas
	 */		
	public boolean avanzar() 
	{
    	int iPosicion;
		boolean bLimpiar=false;
				  
    	final ValidacionesComun valComp=new ValidacionesComun(Aplicacion.getMotorReglas());

    	// Same rule as retroceder: validate first, and return false when invalid or when there is
    	// no next record.
    	if (valComp.validaD())
    	{			
			iPosicion=mgComponentes.avanzar();
			if (iPosicion!=-1)
			{
				mTComponentes.irA(iPosicion);
				cambiaBotones();
				bLimpiar=true;
			}
    	}
		
		return bLimpiar;
	}  
	
	/**
	 * Método encargado de realizar el borrado de un registro de la tabla.
	 * <br><b>Función:</b> <br> Se llama a 'borrar' por cada uno de los gestores que se han ido añadiendo a 'mgComponentes'
	 * @return boolean True si todo va bien, False en caso de problemas
	 */	
	public boolean borrar() 
	{
		final IMotor mtREGLAS=Aplicacion.getMotorReglas();
		boolean bRet = false;

		JMensajesProperties jMensProBor = new JMensajesProperties("DEC008");            
		// The record is deleted only when the confirmation message returns 0. Any other answer
		// returns false and leaves the data untouched.
		if (jMensProBor.muestraMensaje() == 0)
		{
			// The partidas are emptied in the engine before the gestor deletes the record.
			// Valoración is reset to the number 0, the others to an empty string.
			mtREGLAS.establecerPartida("DEPIDLG","");//Epígrafe IAE
			mtREGLAS.establecerPartida("DCLDLG","");//Clave

			mtREGLAS.establecerPartida("DRCDLG","");//Referencia catastral (en caso de inmuebles)

			mtREGLAS.establecerPartida("DDESDLG","");//Descripción de los bienes y derechos

			mtREGLAS.establecerPartida("DVALDLG",0);//Valoración (euros)

			bRet = true;
			bRet = mgComponentes.borrar();
			
			int iPosGui =mgComponentes.posicion();
			// Positions count from 1, so the table is reloaded and repositioned only when some
			// record is still current.
			if (iPosGui >0)
			{
				mTComponentes.cargar();
				mTComponentes.irA(iPosGui);
			}
			cambiaBotones();
		}
		return bRet;
	}

	/**
	 * Método encargado de crear un nuevo registro.
	 */
	public void nueva() {
		// The border of the first dialog button is switched on and off, leaving it unpainted.
		// cambiaBotones does the same.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// A new record is created only when mgComponentes.hay(1) holds and the current record
		// passes validaD. cambiaBotones runs in every case.
		if (mgComponentes.hay(1)) {
			if (new ValidacionesComun(Aplicacion.getMotorReglas()).validaD()) {
				mgComponentes.nueva();
				final int iPosGui =mgComponentes.posicion();
				// The table is reloaded before positioning, so the new record's row exists when
				// irA is called.
				mTComponentes.cargar();
				mTComponentes.irA(iPosGui); //Nos sitúa adecuadamente en la tabla
			}
		}
		cambiaBotones();
	}	
	
	/**
	 * Método que refresca los botones y recarga los datos si no se viene de 'cargar'.
	 * @return int número de registros
	 */	
	public int cambiaBotones(){
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		// The count is taken before the possible reload below.
		final int iCuantos=mgComponentes.cuantas();
	    //se invoca al metodo de cargar siempre y cuando no venga 
	    //directamente del metodo cargar
		if (!bVienedeCargar)
		{
	    	cargar();
		}
		else
		{
			bVienedeCargar=false;
		}
		
		return iCuantos;
	}
	
	/**
	 * Método llamado por la tabla para la navegación entre registros.
	 * <br><b>Función:</b> <br> Informa al gestor de la posición de la tabla (ver método equivalente en 'AEATGestorComponentes' implementado en 'AEATcontgestor')
	 * @param iPos int  Posición de la tabla
	 * @return boolean True si todo va bien, False en caso de problemas
	 */
	public boolean irA(int iPos)
	{
		return mgComponentes.irA(iPos);		
	}
	
	/**
	 * Método que establece el primer registro de la tabla como el registro activo.
	 * <br><b>Función:</b> <br> Se llama a 'primera' (AEATcontgestor), que redirige al AEATgestorComponentes
	 * @return boolean true si todo va bien, false en caso de problemas
	 */
	public boolean primera() {
		// iPos starts at -1, so if validaD fails the method returns false without moving, as it
		// does for -1 from mgComponentes.primera().
		int iPos = -1; 
		
		final ValidacionesComun valComp=new ValidacionesComun(Aplicacion.getMotorReglas());
		if (valComp.validaD()) {
			iPos=mgComponentes.primera();
			cargar();
		}

		return iPos !=-1;
	}
    
	/**
	 * Método que establece el último registro de la tabla como el registro activo.
	 * <br><b>Función:</b> <br> Se llama a 'ultima' (AEATcontgestor), el cual redirige al AEATgestorComponentes
	 * @return boolean true si todo va bien, false en caso de problemas
	 */
	public boolean  ultima() {
		// As in primera: a failed validation leaves iPos at -1 and the result is false, as for -1
		// from ultima().
		int iPos = -1; 
		
		final ValidacionesComun valComp=new ValidacionesComun(Aplicacion.getMotorReglas());
		if (valComp.validaD()) {
			iPos=mgComponentes.ultima();
			cargar();
		}

		if (iPos !=-1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Método que restaura los valores iniciales de los componentes.
	 * <br><b>Función:</b> <br> Implementación vacía, sólo cumple requisito de interface.
	 */
	@Override
	public void restaurarValoresIniciales()	{
	}
	
	/**
	 * Método que libera los recursos del formulario (cierre de ésta).
	 * <br><b>Función:</b> <br> Implementación vacía, sólo cumple requisito de interface
	 */
	@Override
	public void  liberaRecursos()	{
	}	
	
	/**
	 * Método que indica si se ha producido algún error.
	 * 
	 * <br><b>Descripcion:</b> <br> Redirección al AEATGestorComponentes. 
	 * 
	 * @return boolean - true --> ha habido error, false --> no ha habido error 
	 */
	@Override
	public boolean getError()
	{
		return mgComponentes.getError();
	}
	
	/**
	 * Método encargado de indicar si la coleccion de objetos contiene contenido (al menos un campo tiene datos).
	 */
	@Override
	public boolean tieneContenido() {
		return mgComponentes.tieneContenido();
	}	
	
	/**
	 * Devolucion  por defecto
	 */
	public String devolucion() {
		// Always null. This dialog returns no value.
		return null;
	}	
	
	/**
	 * Recibir parametros para este dialogo
	 * @param sParam
	 * @param OIdioma
	 */
	public void setParametro(String sParam, Object OIdioma) {
	}
}
