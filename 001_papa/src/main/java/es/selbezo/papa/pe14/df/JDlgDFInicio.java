/*
 * Start dialog of the fiscal data assistant, offering two paths: incorporate a fiscal and personal
 * data file, or fill in the declaration directly. The visible constructor wires the rule engine,
 * builds the GridBag layout, translates texts, binds the button actions and the help topic, and
 * registers the components in the engine-aware list. The incorporate button hides this dialog,
 * runs JDlgDFTrataUF and, when its exit code is 0, runs the carousel panel on the file passed to
 * setFicheroDatosFiscales. The carousel's exit code 1 loops back to the file step. The instance is
 * handed to those step windows and stores state for the wizard: exit codes, file flags, mobile
 * numbers, counters and rejected-value lists.
 */
package es.selbezo.papa.pe14.df;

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
import es.selbezo.papa.pe14.motor.Declarantes;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonio;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Clase implemetada con componentes Aplicacion para la utilización 
 * de las funcionalidades de Datos Fiscales.
 */

public final class JDlgDFInicio extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 0L;
	/**
	 * Component repository filled by contenedor from the content pane; raiz, getError and
	 * tieneContenido all delegate to it.
	 */
	private final AEATlistaComponentes 	mLComponentes		= new AEATListaConMotor();
	
	/**
	 * Engine and derived helpers, assigned only in setMotor; methods that use motorUnico or fDF
	 * require setMotor to have run first.
	 */
	private IMotor 						motorUnico       		= null;
	private FuncionesPatrimonio 		fp 						= null;
	private FuncionesDF 				fDF						= null;
	
	private JButton 					jButtonIncorporarDF 	= new JButton();
	private JButton 					jButtonCumplimentarDecla= new JButton();
	private JButton 					jButtonAyuda 			= new JButton();
	
	//Teléfonos móviles
	private String[]					moviles					= null;
	private String 						errorPieza 				= "";
	
	private JTextPane 					jTextPane1;
	private JTextPane 					jTextPane2;
	private JTextPane 					jTextPane3;
	private JTextPane 					jTextPane4;
	private JTextPane					jTextPane5;
	private JTextPane 					jTextPane7;
	private JTextPane 					jTextPane8;
	private JTextPane 					jTextPane9;
	private JPanel 						panelCumplimenta;
	private JPanel 						panelIncorpora;

	//Para permitir la vuelta atrás del asistente
	private int 						mSalidaOkSelDecla		= -999;
	private int 						mSalidaCarrusel			= -999;	//para la vuelta atrás de incorpora
	/**
	 * The -999 start values are never read as a choice: lanzarTrataUf continues only on 0, and
	 * lanzarCarrusel acts only on 0 or 1, so an unset code falls through both checks.
	 */
	private int 						mSalidaTrataUf			= -999;
	/**
	 * A file counts as correct only when both flags are true; see isFicheroCorrecto.
	 */
	private boolean 					bFicheroObtenido		=false;
	private boolean 					bFicheroCorrecto		=false;
	
	private int							contURafectosD			= 0;
	private int							contURafectosC			= 0;
	private int							contURafectosH1			= 0;
	private int							contURafectosH2			= 0;
	private boolean						dfpIncorporados			= false;
	private String						decFalDecla				= "";
	/**
	 * Three counters, returned by reference from getContPPminus and replaced by a copy in
	 * setContPPminus.
	 */
	private int[]						contPPminus				= new int[3];
	
	/**
	 * Fixed-capacity lists of rejected values (12 and 2 slots); a null or empty slot is free, and
	 * the setters fill the first free one.
	 */
	private final String[] 				mArrayHSRNoValidos 	= new String[12];
	private final String[] 				mArrayHRNoValidos 		= new String[2];
	
	//Fichero de Datos Fiscales Variables
	private File 						ficheroDatosFiscales	= null;
	
	
	/*
	 * Métodos 
	 */
	
	/**
	 * Modifica el valor de la variable miembro
	 * @param arg motor.
	 */
	public void setMotor( IMotor arg ) {
		// Also derives the engine's model functions and a new FuncionesDF bound to the same
		// engine, so a later call replaces both helpers.
		motorUnico = arg;
		fp = (FuncionesPatrimonio)getMotor().getInterfazParaEjecutarFuncionesDelModelo();
		fDF = new FuncionesDF(getMotor());
	}
	
	/**
	 * Obtiene el valor de la variable miembro
	 */
	private IMotor getMotor() {
		return( motorUnico );
	}

	public JButton getjButtonIncorporarDF() {
		return jButtonIncorporarDF;
	}

	public void setjButtonIncorporarDF(JButton jButtonIncorporarDF) {
		this.jButtonIncorporarDF = jButtonIncorporarDF;
	}

	public JButton getjButtonCumplimentarDecla() {
		return jButtonCumplimentarDecla;
	}

	public void setjButtonCumplimentarDecla(JButton jButtonCumplimentarDecla) {
		this.jButtonCumplimentarDecla = jButtonCumplimentarDecla;
	}

	public JButton getjButtonAyuda() {
		return jButtonAyuda;
	}

	public void setjButtonAyuda(JButton jButtonAyuda) {
		this.jButtonAyuda = jButtonAyuda;
	}
	
	/**
	 * Maps the declarant to an index (Declarante 0, Conyuge 1, Hijo1 2, Hijo2 3), then stores the
	 * number in slot index minus one; only Conyuge, Hijo1 and Hijo2 write a slot, and any other
	 * declarant leaves the array as it was.
	 */
	public void setMovil(String telefono, Declarantes decla){
		int cualDeclara = -1;
		if (decla.equals(Declarantes.Declarante)){
			cualDeclara = 0;
		}else if (decla.equals(Declarantes.Conyuge)){
			cualDeclara = 1;
		}else if (decla.equals(Declarantes.Hijo1)){
			cualDeclara = 2;
		}else if (decla.equals(Declarantes.Hijo2)){
			cualDeclara = 3;
		}
		// Lazy creation, shared with getMoviles, so all three slots start as empty strings instead
		// of null.
		if (this.moviles == null){
			this.moviles = new String[3];
			for (int i=0;i<moviles.length;i++){
				if (this.moviles[i]==null){
					this.moviles[i]="";
				}
			}
		}
		if (cualDeclara == 1){
			moviles[0]=telefono;
		}else if (cualDeclara == 2){
			moviles[1]=telefono;
		}else if (cualDeclara == 3){
			moviles[2]=telefono;
		}
	}

	/**
	 * Returns the internal array, so callers see and can change the stored numbers; it is created
	 * empty on first access if setMovil never ran.
	 */
	public String[] getMoviles() {
		if (this.moviles == null){
			this.moviles = new String[3];
			for (int i=0;i<moviles.length;i++){
				if (this.moviles[i]==null){
					this.moviles[i]="";
				}
			}
		}
		return moviles;
	}

	public String getErrorPieza() {
		return errorPieza;
	}

	public void setErrorPieza(String errorPieza) {
		this.errorPieza = errorPieza;
	}

	public int getSalidaSelDecla() {
		return mSalidaOkSelDecla;
	}

	public void setSalidaSelDecla(int mSalidaOkSelDecla) {
		this.mSalidaOkSelDecla = mSalidaOkSelDecla;
	}
	
	public int getSalidaCarrusel() {
		return this.mSalidaCarrusel;
	}
	
	public void setSalidaCarrusel(int mSalidaCarrusel) {
		this.mSalidaCarrusel = mSalidaCarrusel;
	}

	public int getSalidaTrataUf() {
		return mSalidaTrataUf;
	}

	public void setSalidaTrataUf(int mSalidaTrataUf) {
		this.mSalidaTrataUf = mSalidaTrataUf;
	}
	
	public void setFicheroObtenido(boolean fichObt) {
		bFicheroObtenido = fichObt;
	}

	public void setFicheroCorrecto(boolean fichCorr) {
		bFicheroCorrecto = fichCorr;
	}	
	
	public boolean isFicheroObtenido() {
		return bFicheroObtenido;
	}
	
	public boolean isFicheroCorrecto() {
		// Correctness is only reported for a file that was also obtained; setting the correct flag
		// alone still returns false.
		return bFicheroObtenido && bFicheroCorrecto;
	}	
	
	public int getContURafectosD() {
		return contURafectosD;
	}

	public void setContURafectosD(int contURafectosD) {
		this.contURafectosD = contURafectosD;
	}

	public int getContURafectosC() {
		return contURafectosC;
	}

	public void setContURafectosC(int contURafectosC) {
		this.contURafectosC = contURafectosC;
	}

	public int getContURafectosH1() {
		return contURafectosH1;
	}

	public void setContURafectosH1(int contURafectosH1) {
		this.contURafectosH1 = contURafectosH1;
	}

	public int getContURafectosH2() {
		return contURafectosH2;
	}

	public void setContURafectosH2(int contURafectosH2) {
		this.contURafectosH2 = contURafectosH2;
	}
	
	public boolean isDfpIncorporados() {
		return dfpIncorporados;
	}

	public void setDfpIncorporados(boolean dfpIncorporados) {
		this.dfpIncorporados = dfpIncorporados;
	}
	
	public void setDecFalDecla(String decFalDecla) {
		this.decFalDecla = decFalDecla;
	}

	public String getDecFalDecla() {
		return decFalDecla;
	}
	
	public int[] getContPPminus() {
		return contPPminus;
	}

	public void setContPPminus(int[] contPPminus) {
		// Stores a copy, so later changes to the caller's array do not reach this dialog; a null
		// argument throws on clone.
		this.contPPminus = contPPminus.clone();
	}
	
	public File getFicheroDatosFiscales() {
		return ficheroDatosFiscales;
	}

	/**
	 * Marks the file as obtained, validates it through fDF, remembers its folder in the
	 * configuration and publishes its path to the engine; fDF and motorUnico must already be set.
	 */
	public void setFicheroDatosFiscales(File ficheroDatosFiscales) {
		//Se obtiene el fichero
		this.ficheroDatosFiscales = ficheroDatosFiscales;
		bFicheroObtenido = true;
		//Se comprueba si el fichero es correcto
		bFicheroCorrecto = fDF.comprobarFichero(ficheroDatosFiscales);
		// Guardo en las configuraciones la ruta del directorio donde obtengo ficheros de D.F.
		String ruta = ficheroDatosFiscales.toString().substring(0,ficheroDatosFiscales.toString().lastIndexOf('\\') + 1);
		// ruta keeps the text up to and including the last backslash, e.g. C:\datos\df.txt gives
		// C:\datos\; with no backslash lastIndexOf returns -1, so the stored folder is the empty
		// string.
		Aplicacion.configuracion().escribeEntrada("rutaDF",ruta);	
		//Se almacena la ruta del fichero
		String rutaAbsoluta=ficheroDatosFiscales.getAbsolutePath().replaceAll("\\\\", "/").toUpperCase();
		
		// The engine receives the absolute path with each backslash turned into a slash and
		// upper-cased, e.g. c:\datos\df.txt becomes C:/DATOS/DF.TXT.
		this.motorUnico.partidaModificada( "DF_FICHERO_D" , rutaAbsoluta );
	}

	/**
	 * Contructor de la clase
	 */
	public JDlgDFInicio() {
		// Builds the layout and buttons without an engine, so motorUnico and fDF stay null until
		// setMotor is called.
		super();
		initialize();
		initBotones(Aplicacion.getmResource());
	}
	
	/**
	 * Constructor de la clase
	 * @param motor motor.
	 * @param vision indica si se debe visualizar la ventana.
	 */
	public JDlgDFInicio( IMotor motor , boolean vision ) {
		super();
		// With vision false only the engine is bound and no Swing content is built; the instance
		// then serves purely as the wizard state holder.
		if (vision == false) {
			setMotor(motor);
		}
		else{//Si debemos visualizar la ventana
			setMotor(motor);
			initialize();
			//Se traduce todo el panel
			fDF.traducirDialogoDF(this.getClass().getName(), (JPanel)this.getContentPane());
			traducirEspecial();
			
			try {
				// Everything from here runs in one try, so a failure in any step is only logged at
				// debug level and leaves the later steps undone.
				AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBK());
				initBotones(Aplicacion.getmResource());
				// The help topic lookup has its own catch so that a missing topic does not stop
				// registration, modality and packing below.
				try {
					initBotonAyuda(Aplicacion.getmResourceAyuda().getString("incorporacindedatosfiscalesypersonales"));
				}catch(Exception e) {
					e.printStackTrace();
					AEATLogger.getLogger().debug("catch para ponTopic(). Controlado si estamos en HerramientasXML");
				} // Si estamos en HerramientasXML se lanza excepcion en ponTopic()
				
				mLComponentes.contenedor(this.getContentPane());
				setModal(true);
				// Document and listener hooks are attached to the content pane's components so
				// edits reach the engine; the repository is loaded again afterwards.
				AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
				AEATmotorListener.annadirListeners(this.getContentPane());
				
				// Cargamos componentes en repositorio del dialogo
				mLComponentes.contenedor(this.getContentPane());
				
				setInitialFocus();
				
				// Sizing runs before pack so the packed dialog takes the final button sizes into
				// account.
				this.dimensionaBotones();
				this.pack();
				
			} catch (Exception e) {
				// Any failure above ends here with a debug log and no message to the user.
				AEATLogger.getLogger().debug(e);
			}
		}
	}	
	
	/**
	 * dimensiona los botones del dialogo.
	 */
	private void dimensionaBotones(){
		// Refreshes the look and feel of the whole tree, then hands the two main buttons to the
		// shared sizing helper; the help button is not included.
		SwingUtilities.updateComponentTreeUI(this);
		List lb = new ArrayList<>();
		lb.add( this.getjButtonCumplimentarDecla());
		lb.add( this.getjButtonIncorporarDF());		
		AEATHerramientas.dimensionaBotones( lb );
	}
	
	/**
	 * This method initializes 
	 * 
	 */
	private void initialize() {

		// Closing the window only disposes it; no exit code is set, so the salida fields keep
		// whatever value they had.
		this.setResizable(false);
		
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			  dispose();
			}
		});
		GridBagConstraints gbc;
 
		// Content pane rows: incorporate panel at 0, direct-fill panel at 1, help button at 99 so
		// it stays last even if rows are added in between.
		this.getContentPane().setLayout(new GridBagLayout());
		this.setTitle(Aplicacion.getmResource().getString("dec.nueva"));
		this.setName("@JDlgDFInicio");
		
		/**
		 * PANEL INCORPORA DATOS FISCALES
		 */
		panelIncorpora = new JPanel();
		panelIncorpora.setLayout(new GridBagLayout());
		panelIncorpora.setBorder(new TitledBorder("Incorporación de datos fiscales y personales"));
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 20, 10, 20);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 0;
		gbc.gridx = 0;
		// The panel spans the whole row and fills horizontally, with 10/20 px outer margins.
		this.getContentPane().add(panelIncorpora, gbc);
		/**********************/
		jTextPane1 = new JTextPane();
			// Each text pane is made non-editable, non-focusable and transparent so it reads like
			// a multi-line label over the panel background.
			jTextPane1.setMargin(new Insets(0, 10, 7, 10));
		jTextPane1.setRequestFocusEnabled(false);
		jTextPane1.setOpaque(false);
		jTextPane1.setFocusable(false);
		jTextPane1.setEditable(false);
		jTextPane1.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 1;
		gbc.gridx = 0;
		panelIncorpora.add(jTextPane1, gbc);
		jTextPane1.setText("- Seleccionando esta opción el programa procederá a descargar desde la página web de la AEAT un fichero con los datos \n" +
				 			"fiscales y personales, generado a partir de la información que la AEAT posee del contribuyente. (Es necesaria conexión \n" +
				 			"a internet)");
		/**********************/
		jTextPane2 = new JTextPane();
			jTextPane2.setMargin(new Insets(0, 10, 7, 10));
		jTextPane2.setOpaque(false);
		jTextPane2.setFocusable(false);
		jTextPane2.setEditable(false);
		jTextPane2.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		// Left insets of 0, 30 and 60 px indent the paragraphs into main items, sub-items and
		// sub-sub-items.
		gbc.insets = new Insets(0, 30, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 2;
		gbc.gridx = 1;
		panelIncorpora.add(jTextPane2, gbc);
		jTextPane2.setText(". Estos datos podrán ser incorporados directamente a su declaración.");
		/**********************/
		jTextPane3 = new JTextPane();
			jTextPane3.setMargin(new Insets(0, 10, 7, 10));
		jTextPane3.setOpaque(false);
		jTextPane3.setFocusable(false);
		jTextPane3.setEditable(false);
		jTextPane3.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 30, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 3;
		gbc.gridx = 1;
		panelIncorpora.add(jTextPane3, gbc);
		jTextPane3.setText(". Puede realizarse:");
		/**********************/
		jTextPane4 = new JTextPane();
			jTextPane4.setMargin(new Insets(0, 10, 7, 10));
		jTextPane4.setOpaque(false);
		jTextPane4.setFocusable(false);
		jTextPane4.setEditable(false);
		jTextPane4.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 60, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 4;
		gbc.gridx = 1;
		panelIncorpora.add(jTextPane4, gbc);
		jTextPane4.setText(". Con el DNI electrónico o un certificado de usuario (por ejemplo el proporcionado por la FNMT) \n" +
							"instalado en su navegador");
		/**********************/
		jTextPane9 = new JTextPane();
			jTextPane9.setName("TextPane9");
			jTextPane9.setMargin(new Insets(0, 10, 7, 10));
		jTextPane9.setOpaque(false);
		jTextPane9.setFocusable(false);
		jTextPane9.setEditable(false);
		jTextPane9.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 60, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 5;
		gbc.gridx = 1;
		panelIncorpora.add(jTextPane9, gbc);
		jTextPane9.setText(". Con clave de acceso mediante registro previo (Cl@ve PIN)");
		/**********************/
		jTextPane5 = new JTextPane();
			jTextPane5.setMargin(new Insets(0, 10, 7, 10));
		jTextPane5.setOpaque(false);
		jTextPane5.setFocusable(false);
		jTextPane5.setEditable(false);
		jTextPane5.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 60, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 6;
		gbc.gridx = 1;
		panelIncorpora.add(jTextPane5, gbc);
		jTextPane5.setText(". Con el número de referencia de algún producto fiscal expedido por la AEAT para el ejercicio 2014 \n" +
							"(por ejemplo el borrador o los datos fiscales)");
		/**********************/
		jTextPane8 = new JTextPane();
			jTextPane8.setMargin(new Insets(0, 10, 7, 10));
		jTextPane8.setRequestFocusEnabled(false);
		jTextPane8.setOpaque(false);
		jTextPane8.setFocusable(false);
		jTextPane8.setEditable(false);
		jTextPane8.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 7;
		gbc.gridx = 0;
		panelIncorpora.add(jTextPane8, gbc);
		jTextPane8.setText("- Asimismo, mediante esta opción podrá tratar aquellos ficheros que hayan sido previamente descargados de la página \n" +
							"web de la AEAT.");
		/**
		 * PANEL CUMPLIMENTAR
		 */
		panelCumplimenta = new JPanel();
		panelCumplimenta.setLayout(new GridBagLayout());
		panelCumplimenta.setBorder(new TitledBorder("Cumplimentar directamente la declaración"));
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 20, 10, 20);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 1;
		gbc.gridx = 0;
		this.getContentPane().add(panelCumplimenta, gbc);
		/**********************/
		jTextPane7 = new JTextPane();
			jTextPane7.setMargin(new Insets(0, 10, 7, 10));
		jTextPane7.setOpaque(false);
		jTextPane7.setFocusable(false);
		jTextPane7.setEditable(false);
		jTextPane7.setBackground(SystemColor.menu);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 30, 0, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 2;
		gbc.gridx = 0;
		jTextPane7.setText(". Seleccionando esta opción podrá incorporar a la declaración los datos personales que figuren en la declaración \n" +
				 			"correspondiente al ejercicio 2009, siempre que tenga instalado el programa de ese año en su equipo.");
		/**********************/
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 10, 15, 10);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 0;
		gbc.gridx = 0;
		getjButtonIncorporarDF().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton1"));
		// The incorporate button takes row 0 of its panel, above the explanatory texts in rows 1
		// to 7.
		panelIncorpora.add(getjButtonIncorporarDF(), gbc);
		/**********************/
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(25, 10, 15, 10);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridy = 3;
		gbc.gridx = 0;
		getjButtonCumplimentarDecla().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
		panelCumplimenta.add(getjButtonCumplimentarDecla(), gbc);
		/***********************/
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 10, 20, 10);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// Row 99 keeps the help button below both panels.
		gbc.gridy = 99;
		gbc.gridx = 0;
		getjButtonAyuda().setText("Ayuda");
		this.getContentPane().add(getjButtonAyuda(), gbc);
	}
	
	/**
	 * Traduce la ventana.
	 */
	public void traducir(){
		// Re-applies translated texts, title and button labels, then resizes and packs because
		// text lengths change with the language; needs fDF from setMotor.
		fDF.traducirDialogoDF(this.getClass().getName(), (JPanel)this.getContentPane());
		getjButtonCumplimentarDecla().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
		getjButtonAyuda().setText(Aplicacion.getmResource().getString("boton.ayuda"));
		getjButtonIncorporarDF().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton1"));
		this.setTitle(Aplicacion.getmResource().getString("dec.nueva"));
		traducirEspecial();
		this.dimensionaBotones();
		this.pack();
	} 	
	
	/**
	 * No asigna ningún foco inicial.
	 */
	public void setInitialFocus() {
	}
	
	/**
	 * Establece qué hsr no es válido
	 * @param hsr hsr no validado.
	 */
	public void setHSRNoValido(String hsr) {
		// Stops at the first free slot, so each call stores one value; once all 12 slots are
		// filled further values are silently dropped.
		for(int i=0; i<mArrayHSRNoValidos.length; i++) {
			if(mArrayHSRNoValidos[i]==null || mArrayHSRNoValidos[i].equals("")) {
				mArrayHSRNoValidos[i]=hsr;
				break;
			}
		}
	}

	/**
	 * Establece cúal hr no es válido.
	 * @param hr hr.
	 */
	public void setHRNoValido(String hr) {
		// Same first-free-slot rule with only 2 slots; a third value is discarded.
		for(int i=0; i<mArrayHRNoValidos.length; i++) {
			if(mArrayHRNoValidos[i]==null || mArrayHRNoValidos[i].equals("")) {
				mArrayHRNoValidos[i]=hr;
				break;
			}
		}
	}
	
	/**
	 * Obtiene los hsr no válidos
	 */
	public String[] dameArrayHSRNoValidos() {
		// Returns the live array, including its null or empty free slots.
		return mArrayHSRNoValidos;
	}

	/**
	 * Obtiene los hr no válidos
	 */	
	public String[] dameArrayHRNoValidos() {
		return mArrayHRNoValidos;
	}
	
	/**
	 * Método que devuelve el nombre de la clase.
	 */
	public String raiz() {
		// Delegates to the repository loaded from the content pane.
		return( mLComponentes.raiz() );
	}
	
	/**
	 * Incorpora los botones del diálogo.
	 * @param res: ResourceBundle
	 */
	private void initBotones( final ResourceBundle res ) {
		
		// Runs the whole incorporation flow; on any exception it restores the main frame cursor,
		// shows this dialog again (it was hidden by esconderInicio) and shows the DFP_ERR message.
		AEATAction acInc = new AEATAction( "Incorporar datos fiscales y personales" ,
				Aplicacion.DIRECTORIO_IMAGES + "importar.png" ) {
			static final long serialVersionUID = 0L;

			public void actionperformed( ActionEvent evt ) {
				try {
					lanzarDatosFiscales();
				} catch (Exception e) {
					e.printStackTrace();
					// Needed because lanzarCarrusel sets a wait cursor that would otherwise stay
					// after a failure.
					AEAT714j.getFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					mostrarInicio();
					new JMensajesProperties( JMensajesProperties.dameMensaje("DFP_ERR") , 11 , true ).muestraMensaje();
				}
			}
		};
		
		// Direct filling just closes the dialog; no file, flag or exit code is set.
		AEATAction acCumpl = new AEATAction( "Cumplimentar directamente la declaración                       " ,
				Aplicacion.DIRECTORIO_IMAGES + "iconaeat.gif" ) {
			static final long serialVersionUID = 0L;

			public void actionperformed( ActionEvent evt ) {
				dispose();
			}
		};
		
		// Intentionally empty: the help button opens help through the binding made in
		// initBotonAyuda.
		AEATAction acAyuda = new AEATAction( "Ayuda" , Aplicacion.DIRECTORIO_IMAGES + "interrogante.png" ) {
			static final long serialVersionUID = 0L;

			public void actionperformed( ActionEvent evt ) {
			}
		};
		
		
		this.getjButtonIncorporarDF().setAction(acInc);
		this.getjButtonCumplimentarDecla().setAction(acCumpl);
		this.getjButtonAyuda().setAction(acAyuda);
		this.getjButtonIncorporarDF().setMnemonic('I');
		this.getjButtonCumplimentarDecla().setMnemonic('S');
		this.getjButtonAyuda().setMnemonic('A');
		this.getjButtonIncorporarDF().setBorderPainted(true);
		this.getjButtonCumplimentarDecla().setBorderPainted(true);
		this.getjButtonAyuda().setBorderPainted(true);
		
	}
	
	/**
	 * Undoes esconderInicio by re-sizing the buttons, packing to the preferred size and centring
	 * on screen.
	 */
	public void mostrarInicio(){
		this.dimensionaBotones();
		this.pack();
		AEATHerramientas.centrarVentana(this);
	}
	
	public void esconderInicio(){
		// Moves the dialog out of view by shrinking it to 0x0 at (-100,-100) instead of disposing
		// it, so mostrarInicio can bring it back.
		this.setSize(0, 0);
		this.setLocation(-100, -100);
	}
	
	public void lanzarDatosFiscales() throws Exception {
		// The start dialog is hidden first so only the step window is seen while the flow runs.
		esconderInicio();
		//Para obtener los datos fiscales
		lanzarTrataUf();
	}
	
	public void lanzarTrataUf() throws Exception{
		
		// The step dialog receives this instance, the engine and the same FuncionesDF, so the file
		// state it produces is shared with the carousel.
		JDlgDFTrataUF mTrataUF = new JDlgDFTrataUF(this, this.getMotor(), this.fDF);
		mTrataUF.pack();
		AEATHerramientas.centrarVentana( mTrataUF );
		
		// The result is read after setVisible returns, and the step dialog is disposed before its
		// exit code is checked.
		mTrataUF.setVisible(true);
		mTrataUF.dispose();
		
		// Exit code 0 continues to the carousel; any other value, including the -999 start value,
		// closes this dialog and ends the flow.
		if(getSalidaTrataUf()==0){
			lanzarCarrusel();
		}else{
			this.dispose();
		}
		
	}
	
	public void lanzarCarrusel() throws Exception{
		
		// Cursor de proceso de espera
		AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
	
		//Paso 1-Carga el panel de tabla H3
		JPanelDFIncorporacionDatosFiscales carrusel = new JPanelDFIncorporacionDatosFiscales(fDF);
		// The carousel and its Avanza panel both receive this instance and the current file before
		// processing, because the later checks read the file and the wizard state from here.
		carrusel.setInicio(this);
		carrusel.setMotor(this.getMotor());
		//Carga el idioma
		carrusel.estableceIdioma();
		//LAS SIGUIENTES LlamadaS SON PARA HACER FUNCIONAR AL PANEL, PORQUE SI NO,
		//POR EJEMPLO NO FUNCIONARIA "comprobarRef" DEL PANEL AVANZA.
		carrusel.setDeclaranteActual(Declarantes.Declarante);
		carrusel.setFichero(this.getFicheroDatosFiscales());
		carrusel.getAvanza().setInicio(this);
		carrusel.getAvanza().setTrans(carrusel.getFichero(), fDF);
		
		// Runs under the wait cursor set above; the cursor is restored right after, so a throw
		// here leaves it for the action's catch to reset.
		carrusel.procesaFicheroYCreaTabla();

		// Restablecemos el cursor original
		AEAT714j.getFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		// Mostramos el panel de direcciones
		carrusel.mostrarVentanaFecha();
		
		// Reporte de error interno durante el carrusel de Datos Fiscales
		boolean dfpOk = Boolean.parseBoolean(this.getMotor().obtenerPartidaString("DFP_OK"));
		// Boolean.parseBoolean gives false for null or any text other than "true" in any case, so
		// a missing DFP_OK entry also shows the DFP_ERR message.
		if(!dfpOk){
			String cadMensaje = JMensajesProperties.dameMensaje("DFP_ERR");
			new JMensajesProperties( cadMensaje , 11 , true ).muestraMensaje();	
		}
	
		carrusel.visualizarDatosIdentificacion();
		
		carrusel.visualizarTablaRegDatos();
		
		//Se comprueba la salida de la ventana
		if(getSalidaCarrusel()==0){
			this.dispose();
		} else if(getSalidaCarrusel()==1){
		
			// On a return to the file step, DFP_OK is reset to true so the next pass starts
			// without the earlier error; lanzarTrataUf may call lanzarCarrusel again, nesting the
			// calls, and this carousel is only disposed when that inner chain returns.
			if (!dfpOk)
				this.getMotor().partidaModificada("DFP_OK", true);
			
			//Ir a obtener el fichero de Datos Fiscales nuevamente
			lanzarTrataUf();
		}
		
		//Se cierra el panel Avanza
		carrusel.dispose();
		//Variable temporal que midecir al Garbage que tiene que liberar recursos
		carrusel = null;

		
	}

	//Técnicas para autenticar que es una ventana con tabs
	@Override
	public boolean cargar() {
		// Always reports that nothing was loaded.
		return false;
	}

	/**
	 * Nothing to restore; the dialog keeps no initial values.
	 */
	@Override
	public void restaurarValoresIniciales() {
	}
	
	
	
    public boolean getError() {
		// Error state comes from the component repository, not from the file flags.
		return mLComponentes.getError();
    }
    
	public boolean tieneContenido() {
		return( mLComponentes.tieneContenido() );
	}
	
	/**
	 * Inicia la Ayuda del botón.
	 * Usa como argumento el topic que hay que mostrar
	 * del fichero de ayuda.
	 */
	public void initBotonAyuda( String tema ) {
		// The topic is set first because the help binding reads it through getsHTMAyuda.
		ponTopic( tema );
		// Binds jButtonAyuda to the help set so pressing it opens the topic in the main help
		// window.
		Aplicacion.getmHb().enableHelpOnButton( 
				jButtonAyuda , 
				getsHTMAyuda() ,
				Aplicacion.getmHs() , 
				"javax.help.MainWindow" ,
				Aplicacion.dameNombreAyuda()
				);
	}
	
	/**
	 * Asigna un topic, haya o no uno ya establecido
	 * como por ejemplo desde XML.
	 *
	 */
	public void ponTopic( String tema ) {
		setsHTMAyuda( tema );
		
		// A null or empty topic falls back to the general program-use topic, so the button never
		// binds to an empty topic.
		if ( "".equals( getsHTMAyuda() ) || getsHTMAyuda() == null ) {
			setsHTMAyuda( Aplicacion.getmResourceAyuda().getString( "manejodelprograma" ) ); 
		}		
	}

	
}
