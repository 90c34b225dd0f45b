package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Clase que define el panel : E.- Cuentas bancarias
 * Deposito o imposicion en cuenta.
 */
public final class JPanelEDepositos extends JPanelPatrimonio implements AEATcontenedores {
	// Variables generales de la clase
	private static final long                           serialVersionUID  = 8698759926882624665L;
	// Lista de componentes del panel
	private AEATlistaComponentes         mlComponentes = new AEATListaConMotor();
	// Máximo de Depósitos       
	private static final int           MAXIMO        = Constantes.getMaximoEdepositos();
	private String                     mTabla        = "EDEPOSITOS/DATO";                                           
	// VAriables cache     
	private JPanelEDeposito[]         jPanelesEElemento;
	// Components for Java Visual Builder
	private JPanel                     caja;
	private JPanel                     caja1;
	private JPanel                     caja2;
	private JTextPaneRaya              jTPtextpane0;
	private JLabel                     jLBlabel1;
	private JTextField                 jTFDCCA;
	private JLabel                     jLBlabelAncla;
	private JTituloPag                 jPTituloPag;
	
	/**
	 * Constructor vacio requerido por JDK
	 */
	public JPanelEDepositos() {
		this(null);
	} // JPanelEDepositos
	
	/**
	 * Constructor, por defecto.
	 */
	public JPanelEDepositos(IMotor re) {
		// The engine must be set before initResComponents reads the record count from it.
		// initComponents must precede initResComponents, which adds rows to caja1, and
		// establecerAyuda needs jTFDCCA, so the calls below keep this order.
		setMotor(re);
		setmPrefijo("E");
		// initComponents
		initComponents();
		// initComponentes propios de la clase
		initResComponents();
		// "size" requerido para JBuilder
		setSize(783, 420);
		// Establecer ayuda.
		establecerAyuda();
		// Crear como observador de eventos de imput del Motor
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		// Para repeticiones, los titulos se mostrarán en todos los paneles
		// a excepción del primero
		this.setEsContenedorRepeticiones(true);
	} // Fin JPanelEDepositos


	/**
	 * Pasar a formato legible todos los elementos que se visualizan
	 * en el panel
	 */
	@Override
	public void traducirPanel() {
		// Covers only existing record rows (at least one), whose panels must already have been
		// built by initResComponents or cargar. Every row but the first hides its repeated titles.
		long mrecordCount = getMotor().recordCount(mTabla);
		mrecordCount = mrecordCount == 0 ? 1 : mrecordCount;
		for (int i = 0; i < mrecordCount; i++) {
			jPanelesEElemento[i].establecerAyuda();
			if (i != 0)
				jPanelesEElemento[i].ocultarTitulos(true);
		}
		// Codigo de ayuda para el panel general
		establecerAyuda();
	} // Fin traducirPanel

	/**
	 * Establecer la ayuda
	 */
	public void establecerAyuda() {
		try{
		        // Añadir ayuda a componentes que se mostrarán luego
		        jTFDCCA.putClientProperty("HELPTOPIC", "edepsitosencuentasbancariasart12ley1991");
		    // Añadir ayuda a Aplicación
		    AEATHerramientas.initHelp(this);
		}catch(Exception e){
		    // Help setup failures are logged at info level and swallowed, so they never stop the
		    // panel from being built.
		    AEATLogger.getLogger().info("error en la ayuda",e);
		}
	} // Fin establecerAyuda


	/**
	 * Clase que crea los elementos del panel requeridos
	 * por código, es decir con los componentes repetitivos
	 */
	private void initResComponents() {

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;

		// Mínimo de elementos de bienes
		jPanelesEElemento = new JPanelEDeposito[MAXIMO];

		
		// Inicializar el panel sin datos
		
		// Constraints de los elementos creados
		GridBagConstraints gridconstE = new GridBagConstraints();
		gridconstE.anchor = GridBagConstraints.CENTER;
		gridconstE.fill = GridBagConstraints.HORIZONTAL;
		gridconstE.gridheight = 1;
		gridconstE.gridwidth = GridBagConstraints.REMAINDER;
		gridconstE.gridx = 0;
		gridconstE.gridy = 3;
		gridconstE.ipadx = 0;
		gridconstE.ipady = 0;
		gridconstE.weightx = 0.0D;
		gridconstE.weighty = 0.0D;
		gridconstE.insets.bottom = 0;
		gridconstE.insets.left = 0;
		gridconstE.insets.right = 0;
		gridconstE.insets.top = 0;

		long mrecordCount = 0;
		try{
			mrecordCount = getMotor().recordCount(mTabla);
		}catch(Exception e){
			// A failure to read the count is logged and treated as an empty table.
			AEATLogger.getLogger().info("Error al obtener número de registros de la tabla[" + mTabla + "]",e);
			mrecordCount = 0;
		} // fin try-catch 
		// An empty table, or a count that could not be read, still builds one row. The count also
		// indexes jPanelesEElemento, so it must stay within MAXIMO.
		mrecordCount = mrecordCount == 0 ? 1 : mrecordCount;
		for (int i = 0; i < mrecordCount; i++) {
			// Each row takes its own grid row in caja1, starting at 3.
			gridconstE.gridy = 3 + i;
			jPanelesEElemento[i] = new JPanelEDeposito(getMotor(),i);
			// Single-digit indices get a leading space so they line up with two-digit ones: row 0
			// shows " 1  ", row 9 shows "10  ".
			if (i < 9) { // Mostrar indice
				jPanelesEElemento[i].ponIndice(" " + (i + 1) + "  ");
			} else {
				jPanelesEElemento[i].ponIndice("" + (i + 1) + "  ");
			} // Fin if i < 9 
			caja1.add(jPanelesEElemento[i], gridconstE);

		} // Fin for

	} // initResComponents

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	public void initComponents() {

		setName("Depósitos en cuenta corriente o de ahorro, a la vista o a plazo, cuentas financieras y otros tipos de imposiciones en cuenta@JPanelEDepositos");
		putClientProperty("tamx","1");
		putClientProperty("tamy","4");
		putClientProperty("gestorlistener","false");
		putClientProperty("listalistener","true");
		putClientProperty("titulopagina","true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");

		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;

		jPTituloPag = new JTituloPag("E.", "Depósitos en cuenta corriente o de ahorro, a la vista o a plazo, \ncuentas financieras y otros tipos de imposiciones en cuenta", "Página 4 (I)");
		jPTituloPag.setName("titulopag");
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		add(jPTituloPag, gridBagConstraints);
		
		// Cabeceras de los elementos
		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setBorder(new TitledBorder(""));
		caja.setName("caja");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		add(caja, gridBagConstraints);

		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");
		
		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");
		// Fila del total
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, false,true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Total");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 50;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		caja2.add(jTPtextpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jLBlabel1 = new JLabel(" 05 ");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTFDCCA = new JTextField();
		jTFDCCA.setName("DCCA");
		jTFDCCA.setColumns(13);
		jTFDCCA.setToolTipText("Total");
		jTFDCCA.getAccessibleContext().setAccessibleName("Total");
		jTFDCCA.getAccessibleContext().setAccessibleDescription("Total");
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 10;
		caja2.add(jTFDCCA, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		// caja1 holds the repeated rows on row 0 of caja. caja2, on row 1, holds the total line
		// below them.
		caja.add(caja1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 15;
		gridBagConstraints.insets.top = 0;
		caja.add(caja2, gridBagConstraints);

		// Ancla para hacer visual el panel
		gridBagConstraints = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		// The anchor sits on row 100, below every other row, and is the only component here with
		// weighty 1.0, so it takes all spare vertical space and keeps the content packed at the
		// top.
		gridBagConstraints.gridy = 100;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		add(jLBlabelAncla, gridBagConstraints);

	} // initComponents

	public void jBANADIR1ActionPerformed(){
		
	} // jBANADIR1ActionPerformed
	  

	/**
	 * Llamado cuando se pretenden cargar los datos visualizados en el panel
	 * cargar todos los componentes del panel introduciento el valor de cada
	 * uno de los componentes con el contenido del motor.
	 *
	 * @return boolean true si ha ido bien la carga, en otro caso false.
	 *
	 */
	@Override
	public boolean cargar() {
		// The returned value comes from mlComponentes.cargar() only. Exceptions in the row loop
		// are logged and do not change it.
		boolean errores = true;
		errores = mlComponentes.cargar();

		long mrecordCount           = 0;
		long mecordIndex            = 0;
		long mcontador              = 0;
		long mclaveActiva           = 1;
		String mTITD                = "";
		try {
			mclaveActiva = getMotor().obtenerClaveActiva(mTabla);

			GridBagConstraints gridconstE = new GridBagConstraints();
			gridconstE.anchor = GridBagConstraints.CENTER;
			gridconstE.fill = GridBagConstraints.HORIZONTAL;
			gridconstE.gridheight = 1;
			gridconstE.gridwidth = GridBagConstraints.REMAINDER;
			gridconstE.gridx = 0;
			gridconstE.gridy = 3;
			gridconstE.ipadx = 0;
			gridconstE.ipady = 0;
			gridconstE.weightx = 0.0D;
			gridconstE.weighty = 0.0D;
			gridconstE.insets.bottom = 0;
			gridconstE.insets.left = 0;
			gridconstE.insets.right = 0;
			gridconstE.insets.top = 0;
			
			// An empty table still counts as one row, so a move to record 1 is still tried. If it
			// does not land on 1, nothing is loaded and mcontador stays 0.
			mrecordCount = getMotor().recordCount(mTabla);
			mrecordCount = mrecordCount == 0 ? 1 : mrecordCount;
			
			for (int i = 0; i < mrecordCount; i++) {
				
				// Rows are created here only when the constructor did not build them, e.g. for
				// records added after it ran. New rows get the same grid row (3 + i), colours and
				// translation, and all but the first hide their titles.
				if (jPanelesEElemento[i] == null) {
					gridconstE.gridy = 3 + i;
					jPanelesEElemento[i] = new JPanelEDeposito(getMotor(),i);
					if (i < 9) { // Mostrar indice
						jPanelesEElemento[i].ponIndice(" " + (i + 1) + "  ");
					} else {
						jPanelesEElemento[i].ponIndice("" + (i + 1) + "  ");
					} // Fin if i < 9 
					caja1.add(jPanelesEElemento[i], gridconstE);
					// cambiar colores.
					AEATHerramientas.ponColorBkGround(jPanelesEElemento[i],Constantes.getColorBkClaro(),Constantes.getColorBK());
					AEATHerramientas.setmIndComponente(0);
					AEATHerramientas.traducir(jPanelesEElemento[i],"JPanelE",Aplicacion.getmResource());
					// Ocultar títulos si alemento no es el primero
					if (i != 0){
						jPanelesEElemento[i].ocultarTitulos(true);
					} // Fin if
				} // fin if is null

				// Records are numbered from 1, so row i maps to record i+1. No further move is
				// tried once the index returned by move reaches the record count.
				if (mecordIndex < mrecordCount) {
					mecordIndex = getMotor().move(mTabla, i+1);
				} // fin if
				
				// A row is loaded only when move landed exactly on its record. mcontador then
				// holds the 1-based number of the last loaded row, e.g. 3 after rows 0 to 2 were
				// loaded, and that number drives visibility.
				if (mecordIndex == i+1 ) {

					jPanelesEElemento[i].cargar();
					mTITD = jPanelesEElemento[i].getTITD();
					mcontador = i+1;
										
				} else {

					// After a miss, the loop stops only if the previously loaded row had a
					// non-empty TITD, clearing mTITD first. With an empty TITD it goes on trying
					// the next records.
					if(!mTITD.equals("")){
						mTITD = "";
						break;
					}
				}
	
			} // Fin for
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("\nError en JPanelEDepositos:cargar(): ",e);
		} finally {
			// The engine's active record is saved before the loop moves through the table and
			// restored here, even when loading throws, so the caller finds the same active record
			// afterwards.
			getMotor().move(mTabla,mclaveActiva);
		}
        habilitarInmuebles(mcontador);
		tieneContenido();
		return errores;
	} // fin de cargar

	
	/**
	 * Visualizar o no bienes en funcion de si vienen datos cargados
	 * @param ultimoBien numero de bienes a visualizar.
	 */
	public void habilitarInmuebles(long ultimoBien){
		int i;
		// Row 0 is always shown, even for an empty table.
		jPanelesEElemento[0].setVisible(true);
		long numreg = getMotor().recordCount(mTabla);
			// Rows 1 to numreg-1 are shown only while ultimoBien > i. With numreg 5 and ultimoBien
			// 3, rows 0 to 2 are visible and rows 3 and 4 hidden. Rows cargar has not built yet
			// are skipped.
			for (i = 1; i < numreg; i++){
					if (ultimoBien > i) {
						jPanelesEElemento[i].setVisible(true);
					} else if (jPanelesEElemento[i] != null) {
						jPanelesEElemento[i].setVisible(false);
					} // fin if
			} // fin for
			// Rows from the record count onwards may never have been created, hence the null
			// checks. With no records, everything after row 0 is hidden.
			if (numreg>0){
				for (i = (int)numreg; i < jPanelesEElemento.length; i++){
						if (jPanelesEElemento[i] != null) {
							jPanelesEElemento[i].setVisible(false);
						} // fin if
				} // fin for
			}else{
				for (i = 1; i < jPanelesEElemento.length; i++){
						if (jPanelesEElemento[i] != null) {
							jPanelesEElemento[i].setVisible(false);
						} // fin if
				} // fin for
			} // fin if
	} // fin habilitarInmuebles
	
	@Override
	public void setInitialFocus() {
        
	} // setInitialFocus

	@Override
	public void restaurarValoresIniciales() {

	} // fin de restaurarValoresIniciales

	@Override
	public void liberaRecursos() {
		
	} // Fin liberaRecursos

	public String raiz() {
		return mlComponentes.raiz();
	} // fin de raiz

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	} // fin de getError

	@Override
	public boolean tieneContenido() {
		// Only the first row decides whether the panel has data.
		setTieneDatos( jPanelesEElemento[0].tieneContenido() );
		return isTieneDatos();
	}

	public static int getMAXIMO() {
		return MAXIMO;
	}    

} // JPanelEDepositos
