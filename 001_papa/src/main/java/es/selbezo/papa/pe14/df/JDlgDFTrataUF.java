/*
 * Modal dialog that obtains the declarant's tax-data file in one of two ways: by calling the
 * external RentaDFPT component with the NIF and surname read from the engine, or by letting the
 * user pick a local file. All outcome state (file obtained, file correct, component error text,
 * exit code) is kept in the JDlgDFInicio passed in, not in this dialog. The Internet path runs
 * puedoIrInternet, lanzarPiezaExterna and tratarResultadoPieza; the local path runs botonLocal.
 * Both end in habilitaComponentes, which redraws icon, notice and buttons from that state.
 * Incorporar records exit code 0 and Cancelar or closing records -1, then the dialog is disposed.
 */
package es.selbezo.papa.pe14.df;

import com.aeat.Utilidades.ExceptionMotor;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.AEAT714j;
import es.gob.aeat.dit.ov.renta.RentaDFPT;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Descripción. Recoger los datos fiscales de un contribuyente u otro, éste caso es distinto de los otros, en éste caso
 * se ofrece ir a Internet, o indicar un fichero local.
 *
 */

public final class JDlgDFTrataUF extends JDialogo implements AEATcontenedores{

	private static final long serialVersionUID = 1L;
	/**
	 * Helper used here only to give the Incorporar and Cancelar buttons equal size before packing.
	 */
	private FuncionesDF fDF;
	/**
	 * Component list built from the content pane in the constructor; getError, tieneContenido and
	 * cargar all delegate to it.
	 */
	private AEATlistaComponentes mLComponentes = new AEATListaConMotor();
	/**
	 * Engine from which NIF and surname are read by the same names given to the text fields, and
	 * on which field states are set.
	 */
	private IMotor miMotor = null; 
	/**
	 * Shared start object that holds the obtained/correct flags, the component error text and the
	 * exit code this dialog writes.
	 */
	private JDlgDFInicio miInicio=null;
	
	private javax.swing.JPanel jPanelD;
	private es.selbezo.papa.componentes.JTextPaneRaya jLabelNifD;
	private javax.swing.JTextField jTFdniD;
	private es.selbezo.papa.componentes.JTextPaneRaya jLabelApeD;
	private javax.swing.JTextField jTFApellido;
	private javax.swing.JLabel iconoFicheroD;
	private javax.swing.JTextField jTFFicheroD;
	private javax.swing.JButton botonInternetD;
	private javax.swing.JButton botonLocalD;
	private javax.swing.JButton botonIncorporar;
	private javax.swing.JButton botonCancelar;
	private javax.swing.JPanel jPanelAvisosD;
	private es.selbezo.papa.componentes.JTextPaneRaya jTPavisoD;

 
	/**
	 * Only lays out the components and attaches the button actions; the engine, the start object,
	 * the window and button listeners and the component list are left unset here.
	 */
	public JDlgDFTrataUF()throws Exception { 
		initComponents();
		initBotones(Aplicacion.getmResource());	
	}

	/**
	 * Order matters: components must exist before initBotones attaches actions to them and before
	 * the component list is built from the content pane.
	 */
	public JDlgDFTrataUF(JDlgDFInicio miInicio,IMotor miMotor,FuncionesDF fDF) throws ExceptionMotor{
	
 		this.miMotor=miMotor;
 		this.miInicio=miInicio;
 		this.fDF=fDF;
		
	    // Inicializar componentes
		initComponents();

		// Hides the inherited cancel and calculator controls of the base dialog.
		this.setVisibleCancelar(false);
		this.setVisibleCalculadora(false);
		
		// The file field gets state 254 and the NIF field 255; habilitaComponentes later puts 254
		// on NIF and surname once a correct file is accepted.
		miMotor.establecerEstado("DF_FICHERO_D",254); 
		miMotor.establecerEstado("DF_NIF_D", 255); 

		// Any failure during setup is printed and logged, and the dialog is still returned to the
		// caller.
		try{
			AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
			initBotones(Aplicacion.getmResource());
			initRestComponents();
			// Registers the content pane only after every component has been added, so the list
			// sees the full form.
			mLComponentes.contenedor(getContentPane());
		
			this.setModal(true);
			this.setbCambiarTitulo(false);
			AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
			AEATmotorListener.annadirListeners(this.getContentPane());
			// setInitialFocus only calls cargar, so this loads the list's values from the freshly
			// built form.
			this.setInitialFocus();
	
			// Buttons are equalised before pack so the packed size already accounts for them.
			fDF.igualaTamanoBotones(this,botonIncorporar, botonCancelar);
			this.pack();
			this.setResizable(false);
		}
		catch (Exception e){
			e.printStackTrace();
			AEATLogger.getLogger().debug(e);
		} 

	}//fin de constructor
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */

	private void initComponents() {
		
		this.setName("Obtener fichero de datos fiscales@JDlgDFTrataUF");
		this.setTitle(Aplicacion.getmResource().getString("df.obtencion.titulo2"));
		((JComponent)this.getContentPane()).setLayout(new java.awt.GridBagLayout());
		
		// One constraints variable is reused, but each component gets a new instance, so settings
		// never leak from one component to the next.
		java.awt.GridBagConstraints gridBagConstraints6;

		
		//----------------------------------> Datos de declarante y conyuge
		jPanelD = new javax.swing.JPanel();
		jPanelD.setName("Paneld");
		jPanelD.setLayout(new java.awt.GridBagLayout());
		jPanelD.setBackground(Constantes.getColorDlgBk());
		jPanelD.setBorder(new javax.swing.border.TitledBorder(Aplicacion.getmResource().getString("JPanelSujetoPasivo.comp_6")));
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.gridwidth = 4;
		gridBagConstraints6.insets = new java.awt.Insets(10, 25, 5, 25);
		// The bordered data panel spans the content pane's four columns in row 0, above the two
		// action buttons.
		this.getContentPane().add(jPanelD, gridBagConstraints6);
		
		//<Nif  ---------------------------------------------------------------------------------------------------------->
		
		jLabelNifD = new es.selbezo.papa.componentes.JTextPaneRaya();
		jLabelNifD.setName("Labeld");
		jLabelNifD.setFormato(0, false, true);
	
		jLabelNifD.setText("N.I.F.");
		jLabelNifD.setFocusCycleRoot(false);
		jLabelNifD.setFocusable(false);
		jLabelNifD.setRequestFocusEnabled(false);
		jLabelNifD.setVerifyInputWhenFocusTarget(false);
		jLabelNifD.setOpaque(false);
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.ipadx = 40;
		gridBagConstraints6.insets = new java.awt.Insets(0, 30, 0, 0);
		jPanelD.add(jLabelNifD, gridBagConstraints6);
		
		jTFdniD =new javax.swing.JTextField();
		// This name matches the DF_NIF_D key read from the engine in lanzarPiezaExterna,
		// botonLocal and puedoIrInternet.
		jTFdniD.setName("DF_NIF_D");
		jTFdniD.setColumns(7);		
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelD.add(jTFdniD, gridBagConstraints6);
		
		//-------------------------------------------------------------------------------------------------------------------->
		
		//2º apellido------------------------------------------------------------------------------------------------->>
		jLabelApeD = new es.selbezo.papa.componentes.JTextPaneRaya();
		jLabelApeD.setName("LabelAped");
		jLabelApeD.setFormato(0, false, true);
	
		jLabelApeD.setText(Aplicacion.getmResource().getString("JPanelSujetoPasivo.comp_7"));
		jLabelApeD.setFocusCycleRoot(false);
		jLabelApeD.setFocusable(false);
		jLabelApeD.setRequestFocusEnabled(false);
		jLabelApeD.setVerifyInputWhenFocusTarget(false);
		jLabelApeD.setOpaque(false);
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.ipadx = 40;
		gridBagConstraints6.insets = new java.awt.Insets(0, 30, 0, 0);
		jPanelD.add(jLabelApeD, gridBagConstraints6);
		
		jTFApellido = new javax.swing.JTextField("");
		// This name matches the DF_APELLIDO key that puedoIrInternet and lanzarPiezaExterna read
		// from the engine.
		jTFApellido.setName("DF_APELLIDO");
		jTFApellido.setColumns(15);
		jTFApellido.setEditable(true);
		jTFApellido.setFocusable(true);
		jTFApellido.setRequestFocusEnabled(true);
		jTFApellido.setToolTipText(Aplicacion.getmResource().getString("JPanelSujetoPasivo.comp_7"));
		jTFApellido.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JPanelSujetoPasivo.comp_7"));
		jTFApellido.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JPanelSujetoPasivo.comp_7"));
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.insets = new java.awt.Insets(0, 0, 0, 0);
		this.jPanelD.add(jTFApellido, gridBagConstraints6);
		//<--------------------------------------------------------------------------------------------------------------------
		
		//icono fichero --------------------------------------------------------------------------------------------
		iconoFicheroD= new javax.swing.JLabel();
		iconoFicheroD.setName("iconoFicheroD");
		iconoFicheroD.setFocusCycleRoot(false);
		iconoFicheroD.setFocusable(false);
		iconoFicheroD.setRequestFocusEnabled(false);
		iconoFicheroD.setOpaque(false);
		iconoFicheroD.setVerifyInputWhenFocusTarget(false);
		// Starting icon; habilitaComponentes swaps it for file_apply, file_cancel or back to
		// interrogante depending on the file state.
		iconoFicheroD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
		iconoFicheroD.setVisible(true);
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 2;
		gridBagConstraints6.gridy = 0;
		// Spans two rows so the icon sits beside both the NIF and the surname rows.
		gridBagConstraints6.gridheight = 2;
		gridBagConstraints6.insets = new java.awt.Insets(0, 30, 0, 0);
		jPanelD.add(iconoFicheroD, gridBagConstraints6);
		//<------------------------------------------------------------------------------------------------
		
		// fichero ----------------------------------------------------------------------------------------------------
		jTFFicheroD = new javax.swing.JTextField();
		jTFFicheroD.setFocusCycleRoot(false);
		// Read-only and unfocusable, so the user cannot type a path here.
		jTFFicheroD.setEditable(false);
		jTFFicheroD.setFocusable(false);
		jTFFicheroD.setRequestFocusEnabled(false);
		jTFFicheroD.setOpaque(true);
		jTFFicheroD.setVerifyInputWhenFocusTarget(false);
		jTFFicheroD.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		// Same name as the DF_FICHERO_D state set in the constructor.
		jTFFicheroD.setName("DF_FICHERO_D");
		jTFFicheroD.setColumns(30);
		jTFFicheroD.setPreferredSize(new Dimension(250,25));
		jTFFicheroD.setMinimumSize(new Dimension(250,25));
		jTFFicheroD.setAlignmentX(0.5f);
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.gridx = 3;  
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridheight = 2;
		gridBagConstraints6.ipadx = 50;
		gridBagConstraints6.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelD.add(jTFFicheroD, gridBagConstraints6);
		//<-------------------------------------------------------------------------------------------------------------------
		
		//botones internet /local
		//----------------------------------------botón Internet ------------------------------------------------
		
		botonInternetD = new JButton();
		gridBagConstraints6  = new java.awt.GridBagConstraints();
		gridBagConstraints6.insets = new java.awt.Insets(10, 0, 5, 0);
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;;  
		gridBagConstraints6.gridwidth = 2; 
    	// Internet button in row 2 and local button in row 3, both spanning columns 0–1; the
    	// notice panel fills column 3 over those same two rows.
    	gridBagConstraints6.gridy=2;   
    	gridBagConstraints6.gridx=0;
    	botonInternetD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "file_web.png")));
    	botonInternetD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.botonInternet"));
        jPanelD.add(botonInternetD,gridBagConstraints6);
		//-------------------------------------------------------------------------------------------------->
        
        //-------------------------------------------------Boton local ------------------------------------->
		
        botonLocalD = new JButton();
		gridBagConstraints6  = new java.awt.GridBagConstraints();
		gridBagConstraints6.insets = new java.awt.Insets(0, 0, 5, 0);;  
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;;  
		gridBagConstraints6.gridwidth = 2; 
    	gridBagConstraints6.gridy=3;   
    	gridBagConstraints6.gridx=0;
        botonLocalD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "folder_find.png")));
        botonLocalD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.botonLocal")); 
        jPanelD.add(botonLocalD,gridBagConstraints6);
		//-------------------------------------------------------------------------------------------------->
        
        //panel de avisos 
        //-------------------------------------------------------------------------------------------------------------------->
		jPanelAvisosD = new javax.swing.JPanel();
		jPanelAvisosD.setName("PanelAvisoD");
		jPanelAvisosD.setLayout(new java.awt.GridBagLayout());
		jPanelAvisosD.setBackground(Constantes.getColorDlgBk());
		jPanelAvisosD.setBorder(new javax.swing.border.TitledBorder(""));
		gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints6.gridx = 3;
		gridBagConstraints6.gridy = 2;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridheight = 2;
		gridBagConstraints6.insets = new java.awt.Insets(10, 0, 5, 0);
		jPanelD.add(jPanelAvisosD, gridBagConstraints6);
		
		//jTPavisoD
		jTPavisoD = new es.selbezo.papa.componentes.JTextPaneRaya();
		jTPavisoD.setName("txAvisoD");
		// Starting notice equals the text habilitaComponentes shows when no file has been obtained
		// and no component error is set.
		jTPavisoD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.fichero.noEsta")); 
		jTPavisoD.setFormato(3, false, false);
		jTPavisoD.setFocusCycleRoot(false);
		jTPavisoD.setFocusable(false);
		jTPavisoD.setRequestFocusEnabled(false);
		jTPavisoD.setOpaque(false);
	
		jTPavisoD.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints6  = new java.awt.GridBagConstraints();
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
		// REMAINDER makes the notice take the rest of its row inside the notice panel.
		gridBagConstraints6.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelAvisosD.add(jTPavisoD, gridBagConstraints6);
		
		//-------------------------------------------------------------------------------------------------------------------->
		
		//Boton incorporar
		
		botonIncorporar  = new JButton();
		botonIncorporar.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.botonIncorporar")); 
		botonIncorporar.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "ultimo.png")));
		gridBagConstraints6  = new java.awt.GridBagConstraints();
    	gridBagConstraints6.gridx=0;
    	// Row 90 places the buttons below the data panel; GridBagLayout gives empty rows no
    	// height, so the gap in row numbers adds no space.
    	gridBagConstraints6.gridy=90;
    	gridBagConstraints6.gridwidth = 2;
    	gridBagConstraints6.insets = new java.awt.Insets(40, 30, 20, 0);
    	// Incorporar takes columns 0–1 and Cancelar columns 2–3 of the content pane.
    	this.getContentPane().add(botonIncorporar,gridBagConstraints6);
    	
    	//Boton cancelar
    	
    	botonCancelar = new JButton();
    	botonCancelar.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.botonCancelar"));
    	botonCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "cancel.png")));
    	gridBagConstraints6  = new java.awt.GridBagConstraints();
    	gridBagConstraints6.gridx=2;
    	gridBagConstraints6.gridy=90;
    	gridBagConstraints6.gridwidth = 2;
    	gridBagConstraints6.insets = new java.awt.Insets(40, 0, 20, 30);
    	this.getContentPane().add(botonCancelar,gridBagConstraints6);
    	

		
	}// fin initComponents

	/**
	 * Attaches the window and button listeners; any error while attaching is logged as fatal and
	 * not rethrown.
	 */
	private void initRestComponents()throws Exception{
		
		try {			
			// Closing the window goes through botonCancelar, so it records exit code -1 exactly as
			// the Cancelar button does.
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent evt) {
					// cerrar ventana
					try {
						botonCancelar();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			
			
			//---------------------------------------------------------------------------------->
			botonInternetD.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	try {
						botonInternet();
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
			});
			//------------------------------------------------------------------------------> 
			
			//--------------------------------------------------------------------------------> 
			botonLocalD.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	try {
						botonLocal();
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
			});
			//------------------------------------------------------------------------------> 
		}catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		
	}
	
	/**
	 * Launches the external component only when both NIF and surname are filled; otherwise
	 * puedoIrInternet shows the message.
	 */
	public void botonInternet()throws Exception{
		
		//ahora se lanza la pieza para que el traido el fichero volverlo a modificar
		if (puedoIrInternet()){
			lanzarPiezaExterna();
		}
	}
	
	private void lanzarPiezaExterna()throws Exception{
		
		// The component takes one-element arrays for each parameter; model and origin are fixed
		// values for the declarant.
		String [] nif ={miMotor.obtenerPartidaString("DF_NIF_D")};
		String [] apellido ={miMotor.obtenerPartidaString("DF_APELLIDO")};
		String [] modelo= {"DFP"};
		String [] origen={"DECLARANTE"};
		
		RentaDFPT pieza_dfpt = new RentaDFPT();
		Object resultado_servicio  = null;
		
		// Uses the configured rutaDF if present; an empty or missing entry falls back to the
		// default download path from AEATHerramientas.
		String ruta = Aplicacion.configuracion().dameEntrada("rutaDF");
		if (null==ruta || ruta.length()<1){
			ruta=AEATHerramientas.dameRutaParaDescargaDF();
		}//fin de comprobacion rutaDF
		// The language argument drops the first character of the application's language string
		// before it is passed on.
		resultado_servicio = pieza_dfpt.getDatosFiscales(null,Constantes.getColorBK(),nif ,apellido, modelo ,origen, ruta, 1, Aplicacion.getsIdioma().substring(1));
		
		// The result must be a String[][]; any other type throws a ClassCastException that reaches
		// the button handler, which prints it.
		tratarResultadoPieza((String [][])resultado_servicio,ruta);
		
	}
	
	/**
	 * Each row's column 1 holds a status string: a two-character code, one separator character,
	 * then text. The code "00" means success, and on success the text of row 0 is the file name.
	 * Example: "00 datos.dfp" gives the name "datos.dfp", which is appended to ruta.
	 */
	private void tratarResultadoPieza(String [][] resultado_servicio,String ruta)throws Exception{
		boolean canceladoPieza=false;
		boolean correcto=true;
		
		//ponemos a false los atributos de la clase inicio
		//por si se vuelve a elegir otro fichero  una vez seleccionado elque estaba correcto
		//esto en el caso de que se seleccione un fichero no correcto porque el programa al final 
		//activa el boton incorporar
		miInicio.setFicheroObtenido(false);
		miInicio.setFicheroCorrecto(false);
		
		
		//comprobamos si se ha cancelado
		for (int i=0;i<resultado_servicio.length;i++){
		
			// A row whose status contains "cancelado", in any case, ends processing.
			// habilitaComponentes is not called, so the screen keeps its previous look while the
			// flags stay cleared.
			if (resultado_servicio[i][1].toString().toLowerCase().indexOf("cancelado")!= -1){
				canceladoPieza=true;
				break;
			}	
		}
		
		if (canceladoPieza){
			return;//salimos porque se ha cancelado la pieza de obten DF
		}
				
		//ahora se mira si hay errores
		for(int j=0;j<resultado_servicio.length;j++){
			
			// Only the first non-"00" row is reported. A status shorter than two characters throws
			// here, and the exception reaches the button handler.
			if (!resultado_servicio[j][1].toString().substring(0,2).equals("00")){
				//se ha producido un error
				correcto=false;
				// The text after the code is wrapped into lines of about 70 characters before
				// being stored as the component error shown by habilitaComponentes.
				String error_mensaje= dameErrorConSaltos(resultado_servicio[j][1].toString());
				miInicio.setErrorPieza(error_mensaje);
				break;
			}
		}
		
		//el error seria un numerop de error seguido de un mensaje
		if (correcto){
			//significa que no se ha producido error
			//leer fichero y establecer que se ha obtenido
			try{
				// The wait cursor is set on the main frame, and the finally block restores it even
				// if reading the file fails.
				AEAT714j.getFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
				//leera partir del tercer caracter del resultado_servicio[0][1] en el que entra 00nomfichero
				String nombre_fichero=resultado_servicio[0][1].toString().substring(3,resultado_servicio[0][1].length());
				// The name is concatenated directly to ruta, so ruta must end with its separator.
				File ficheroRenta = new File(ruta+nombre_fichero);
				
				String rutaDF=Aplicacion.configuracion().dameEntrada("rutaDF");
				// The download path is saved to configuration only when no rutaDF was configured,
				// so an existing setting is never overwritten.
				if (rutaDF==null || "".equals(rutaDF)){
					 Aplicacion.configuracion().escribeEntrada("rutaDF",ruta); 
				 }
				miInicio.setFicheroDatosFiscales(ficheroRenta);
				
			}catch(Exception e){
				e.printStackTrace();
			}finally{	
				AEAT714j.getFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));	
				
			}
		}
		
	
		// Reached on both the success and the error paths (not on cancel), so the display reflects
		// the flags and error text just set.
		habilitaComponentes();
		
	}

	
	/**
	 * With an empty NIF no file chooser opens. If the start object already holds an obtained,
	 * correct file, the method returns silently; otherwise it shows message DFNIF01.
	 */
	private void botonLocal()throws Exception{
		
		File ficheroRenta=null;
		if ("".equals(miMotor.obtenerPartidaString("DF_NIF_D"))){
			
			//puede ser que se haya incorporeado el fichero en los campos del contribuyente principal 
			//ponemos a null el fichero 
			ficheroRenta=null;
			
			if (!miInicio.isFicheroObtenido() || !miInicio.isFicheroCorrecto() ){
				
				JMensajesProperties errores = new JMensajesProperties(26, "DFNIF01", 1, 11, true );
				errores.muestraMensaje();
				return;
	        }
			
			
		}
		
		else{ 
			//si hay un nif introducido se abre el filechooser
			String nombre = Aplicacion.getmResource().getString("df.filechooser.titulo1");
			// Both extensions are passed as one comma-joined entry paired with a single
			// description.
			String arrayExtensiones[] = { "dfp,df" };
			
			ficheroRenta = AEATHerramientas.seleccionarFicheroParaLeer(this,  
									  nombre,
						              new String[]{"Ficheros de datos fiscales"},
						              arrayExtensiones,
						              AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion.configuracion().dameEntrada("rutaDF")));
		
			// No file, or a path that does not exist, leaves all state and the display unchanged.
			if (ficheroRenta==null || !ficheroRenta.exists() ){
				// si el fichero elegido no existe (File.exist()) entonces salimos
				return;
			}
			else {
				  // Wait cursor while the file is handed to the start object; the finally block
				  // restores it even if that throws.
				  AEAT714j.getFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
				  try {
				  	miInicio.setFicheroDatosFiscales(ficheroRenta);
					habilitaComponentes();
				 
				  } finally {
					AEAT714j.getFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				  }
			}
			
		}
		
	}
	
	
	public void habilitaComponentes()throws Exception{
		// Picks one of three displays from the start object's flags: correct file, no file (with
		// or without a component error), or a file obtained but not correct.
		if (miInicio.isFicheroObtenido() && miInicio.isFicheroCorrecto()){
            //significa que el fichero es correcto segun la pieza
			//el fichero esta disponible para usarlo
			iconoFicheroD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "file_apply.png")));
			jTPavisoD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.fichero.ok")); 
			// Both fetch buttons are disabled once a correct file is held, so only Incorporar or
			// Cancelar remain.
			botonInternetD.setEnabled(false);
			botonLocalD.setEnabled(false);
			jPanelAvisosD.setVisible(true);
			botonIncorporar.requestFocus();
			// NIF and surname receive state 254, the same state given to the file field in the
			// constructor.
			miMotor.establecerEstado("DF_NIF_D", 254);
			miMotor.establecerEstado("DF_APELLIDO", 254);
		}
		else if  (!miInicio.isFicheroObtenido()) { 	
			//no hay fichero cargado no se ha seleccionado todavia o acaba de estar en error de "noEsta"
			if ( !"".equals(miInicio.getErrorPieza())){
				//se muestra el error devuelto por la pieza
				iconoFicheroD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
				jPanelAvisosD.setVisible(true);
				jTPavisoD.setVisible(true);
				jTPavisoD.setText(miInicio.getErrorPieza());
				
				botonInternetD.setEnabled(true);
				botonLocalD.setEnabled(true);
			}
			else {
				//no se ha producido cargado ningun fichero antes de entrar a esta pantalla
				iconoFicheroD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
				jPanelAvisosD.setVisible(true);
				jTPavisoD.setVisible(true);
				jTPavisoD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.fichero.noEsta"));  
				botonInternetD.setEnabled(true);
				botonLocalD.setEnabled(true);
			}	
		}
		else if (miInicio.isFicheroObtenido() && !miInicio.isFicheroCorrecto()){
			//se ha obtenido el fichero pero no correcto
			iconoFicheroD.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "file_cancel.png")));
			jPanelAvisosD.setVisible(true);
			jTPavisoD.setVisible(true);
			jTPavisoD.setText(Aplicacion.getmResource().getString("JDlgDFTrataUF.fichero.error")); 
			botonInternetD.setEnabled(true);
			botonLocalD.setEnabled(true);
		}
		
		 // Notice texts differ in length, so the dialog is repacked each time; cargar then
		 // refreshes the component list.
		 this.pack();		//actualiza el tamaño del jframe
		 cargar();

	}
	
	
	/**
	 * Exit code 0 is recorded and the dialog disposed only when puedoIncorporar accepts; otherwise
	 * the dialog stays open.
	 */
	private void botonIncorporar()throws Exception{
		
		if (puedoIncorporar()){
			miInicio.setSalidaTrataUf(0);														
			this.dispose();
		}
		 
	}
	
	/**
	 * Records exit code -1 for the start object and disposes the dialog without checking anything.
	 */
	private void botonCancelar(){
		miInicio.setSalidaTrataUf(-1);  
		this.dispose();
	}
	
	
	/**
	 * Accepts only when the start object reports the file both obtained and correct; otherwise
	 * shows message DF_ERR7 and returns false.
	 */
	private boolean puedoIncorporar()throws ExceptionMotor{
		JMensajesProperties  mensajes=null;
		
		if (miInicio.isFicheroObtenido() && miInicio.isFicheroCorrecto() ){
			return true;
		}
		else {
			mensajes= new  JMensajesProperties(26, "DF_ERR7", 1, 11, true); 
			mensajes.muestraMensaje();
			return false;	
		}		
	}
	
	/**
	 * Requires both NIF and surname to be non-empty in the engine; otherwise shows message DF_ERR8
	 * and returns false.
	 */
	private boolean puedoIrInternet()throws ExceptionMotor{
		JMensajesProperties  mensajes=null;
		//el fichero no esta obtenido y el usuario decide ir a internet para  obtener el fichero  
		//se deben dar dos condiciones que el nif y apellido esten intrudidos
		
		if (!"".equals(miMotor.obtenerPartidaString("DF_NIF_D")) && !"".equals(miMotor.obtenerPartidaString("DF_APELLIDO"))){
			return true;
		}
		else {
			//se deben introducir los dos datos
			mensajes= new  JMensajesProperties(26, "DF_ERR8", 1, 11, true); 
			mensajes.muestraMensaje();
			return false;	
		}		
	}
	



	/***
	 * Construye los AEATAction para los botones de la clase.
	 * @param rb Recurso con las etiquetas.
	 */
	private void initBotones(ResourceBundle rb) throws Exception{
		// The action calls botonIncorporar, and any exception it throws is printed rather than
		// propagated.
		AEATAction aIncorporar = new AEATAction (rb.getString("JDlgDFTrataUF.botonIncorporar"),Aplicacion.DIRECTORIO_IMAGES + "importar.png"){
			static final long serialVersionUID = 0L;
			public void actionperformed(ActionEvent e){
					try {
						botonIncorporar();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
			}
		};
		
		
		AEATAction aCancelar = new AEATAction (rb.getString("JDlgDFTrataUF.botonCancelar"),Aplicacion.DIRECTORIO_IMAGES + "cancel.png"){
			static final long serialVersionUID = 0L;
			public void actionperformed(ActionEvent e){
				botonCancelar();
			}
		};
		
		
		
		// The buttons must already exist, so initComponents has to run before this method in both
		// constructors.
		botonIncorporar.setAction(aIncorporar);
		botonCancelar.setAction(aCancelar);
		
		
		botonIncorporar.setBorderPainted(true);
		botonCancelar.setBorderPainted(true);
	}
	
	
	/*** 
	 * Recibe el texto de error de la pieza (sin sus tres primeros caracteres) y lo devuelve
	 * con saltos de línea para que quepa bien 
	 * @param errorString texto de error devuelto por la pieza
	 * @return el mensaje de error partido en líneas
	 * 
	 */
	private String dameErrorConSaltos(String errorString){

		// Wraps at the first space at or after index 69. Example: a space at index 72 gives a
		// first line of chars 0–71, and the rest starts at 73, so the space is dropped. A second
		// split like this makes at most three lines, and the third is never shortened. Text with
		// no such space stays on one line. Input of three characters or fewer returns the default
		// message.
		int maxCaracteres=70;
		String error = "Error en la descarga de datos fiscales";
		String errorLinea1="";
		String errorLinea2="";
		String errorLinea3="";
		String borrar="";
		
		if(errorString.length()>3){
			error=errorString.substring(3,errorString.length());
			if(error.length()>maxCaracteres){
				int espaciosEn3=error.substring(maxCaracteres-1).indexOf(" ");
				// solo se parte por un espacio
				if(espaciosEn3!=-1){
					borrar=error.substring(0,maxCaracteres-1+espaciosEn3);
					errorLinea1=borrar;
					String difícil=error.substring(maxCaracteres+espaciosEn3);
					if(difícil.length()>maxCaracteres){
						int espaciosEn2=difícil.substring(maxCaracteres-1).indexOf(" ");
						if(espaciosEn2!=-1){
							borrar=difícil.substring(0,maxCaracteres-1+espaciosEn2);
							errorLinea2=borrar;
							borrar="";
							errorLinea3=difícil.substring(maxCaracteres+espaciosEn2);
							difícil=errorLinea2+"\n"+errorLinea3;
						}
					}
					
					error=errorLinea1+"\n"+difícil;
				}
			}
		}
		return error;
	}
	
	/**
	 * Nothing to restore; the method is empty.
	 */
	public void restaurarValoresIniciales()
	{
		
	}

	/**
	 * Focus handling consists only of loading the component list.
	 */
	public void setInitialFocus()
	{
		    cargar();
	}

	/**
	 * Delegates to the component list built from the content pane.
	 */
	public boolean getError()
	{
		return mLComponentes.getError();
	}

	/**
	 * Delegates to the component list.
	 */
	public boolean tieneContenido()
	{
		return mLComponentes.tieneContenido();
	}

	/**
	 * Delegates to the component list and returns its result.
	 */
	public boolean cargar()
	{
	    return mLComponentes.cargar();
	}

}//fin clase
