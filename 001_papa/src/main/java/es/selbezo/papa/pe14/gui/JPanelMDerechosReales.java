/*
 * Builds the Swing page for section M: a repeating list of row panels, one JPanelMDerechoReal per
 * record of the engine table MDERECHOS/DATO, above a total line and a footnote, and keeps the
 * shown rows in step with the engine's data. The constructor lays out the fixed frame in
 * initComponents. initResComponents then sizes the row array to MAXIMO and creates one row for
 * each record, and at least one. cargar later adds rows for any records that appeared since, and
 * loads each one by moving the table cursor record by record before restoring it.
 * habilitarInmuebles then shows only the rows that hold loaded data, and tieneContenido judges the
 * page by its first row alone.
 */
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
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Holds a fixed-capacity array of row panels indexed by record position, with record n at index
 * n-1, and delegates generic loading, error state and root lookup to mlComponentes.
 */
public final class JPanelMDerechosReales extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
	/**
	 * Component list that the constructor points at this panel; cargar, getError and raiz all
	 * delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Capacity of the row array, read once when the class loads; every loop here indexes the array
	 * directly by record number, so the table's record count is expected to stay within it.
	 */
	private static final int MAXIMO = Constantes.getMaximoMderechos();
	/**
	 * Engine table path used for every record count, cursor move and active-key lookup on this
	 * page.
	 */
	private String mTabla = "MDERECHOS/DATO";

	/**
	 * Created with MAXIMO slots in initResComponents; slots beyond the rows built so far stay null
	 * until cargar fills them.
	 */
	private JPanelMDerechoReal[] jPanelesMDerechoReal;
	private JTituloPag jPTituloPag;
	private JPanel caja;
	private JPanel caja1;
	private JPanel caja2;
	private JTextPaneRaya jTPtextpane0;
	private JLabel jLBlabel1;
	private JTextField jTFDRUD;
	private JTextPaneRaya jTPtextpane1;
	private javax.swing.JLabel jLBlabelAncla;

	public JPanelMDerechosReales() {
		this(null);
	}

	/**
	 * The motor must be set first because initResComponents asks it for the record count and hands
	 * it to every row. Help, document and listener registration run after both layout passes so
	 * they see the finished component tree.
	 */
	public JPanelMDerechosReales(IMotor motor) {
		setMotor(motor);
		setmPrefijo("M");
		initComponents();
		initResComponents();
		this.setSize(783, 420);
		establecerAyuda();
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsContenedorRepeticiones(true);
	}
	/** actualiza los componentes al idioma correspondiente*/
	@Override
	public void traducirPanel(){
		// Walks one row per record, or one row when the table is empty, so it relies on a panel
		// already existing at each of those indices. Rows after the first hide their titles so the
		// column headings appear only once.
		long numeroReg = getMotor().recordCount(mTabla);			
		if (numeroReg==0){
			numeroReg=1;
		}				
		for(int ind=0;ind<numeroReg;ind++){
			jPanelesMDerechoReal[ind].establecerAyuda();
			if(ind!=0){
				jPanelesMDerechoReal[ind].ocultarTitulos(true);
			}
		}
		establecerAyuda();
	}

	/**
	 * Attaches the help-topic key to the total field and then initialises help for the whole
	 * panel; any exception is logged at info level and the panel carries on without help.
	 */
	public void establecerAyuda() {
		try {
			jTFDRUD.putClientProperty("HELPTOPIC",
							Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e); //$NON-NLS-1$
		}

	}

	/**
	 * Builds the initial row panels, one per existing record; when the count cannot be read or is
	 * zero it still builds one row, so the page always shows an entry to fill.
	 */
	private void initResComponents() {
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 0;
		jPanelesMDerechoReal = new JPanelMDerechoReal[this.getMAXIMO() ];	
		
		// ******************************************************************
		// LAYOUT CONSTRAINS
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.CENTER;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		long numeroReg=0;
		// A failed count is logged and treated as zero, which the next check turns into a single
		// row.
		try {
			numeroReg = getMotor().recordCount(mTabla);
		} catch (Exception e1) {
			AEATLogger.getLogger().info("Error al obtener número de registros de la tabla[" + mTabla + "]", e1);
			numeroReg=0;
		}		
		if (numeroReg == 0) {
			numeroReg = 1;
		}
		for (int ind = 0; ind < numeroReg; ind++) {
			// Each row takes grid row 3 + index inside caja1, so rows stack in record order;
			// GridBagLayout only uses the relative order, so the starting value leaves no gap.
			gridBagConstraints1.gridy = 3 + ind;
			jPanelesMDerechoReal[ind] = new JPanelMDerechoReal(getMotor(),ind);
			// Pads the shown number so one- and two-digit indices line up: index 0 gives " 1  "
			// and index 9 gives "10  ".
			if(ind<9){
				jPanelesMDerechoReal[ind].ponIndice(" " + (ind+1) + "  ");
			}else{
				jPanelesMDerechoReal[ind].ponIndice("" + (ind+1) + "  ");
			}
			caja1.add(jPanelesMDerechoReal[ind], gridBagConstraints1);
		}
			
	}

	/**
	 * Builds the fixed frame: the page title at grid row 0 and the bordered caja at row 1. caja
	 * holds caja1 for the row panels, caja2 for the Total caption, the " 18 " box label and the
	 * DRUD total field, and the footnote. An anchor label sits at row 100.
	 */
	public void initComponents() {
		java.awt.GridBagConstraints gridBagConstraints;
		setName("M. Derechos reales de uso y disfrute (excluidos los que recaigan sobre la vivienda habitual)@JPanelMDerechosReales");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");
		setLayout(new java.awt.GridBagLayout());

	gridBagConstraints = new java.awt.GridBagConstraints();
	
	jPTituloPag= new JTituloPag(
			"M.",
			"Derechos reales de uso y disfrute (excluidos los que, en su caso, \nrecaigan sobre la vivienda habitual del sujeto pasivo)",
			"Página 7 (III)"
			);
		jPTituloPag.setName("titulopag"); 
	
//	******************************************************************
//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();
		
	gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridheight = 1;
	gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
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
		
	gridBagConstraints = new GridBagConstraints();
	
	// The titled border has an empty title, so it only draws a frame around the rows, the total
	// and the footnote.
	caja = new JPanel();	
	
	caja.setLayout(new GridBagLayout());
	caja.setBorder(new javax.swing.border.TitledBorder(""));
	caja.setName("caja");
	
	//	******************************************************************
	//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();
		
	gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.weightx = 1.0D;
	gridBagConstraints.weighty = 0.0D;
	gridBagConstraints.insets.bottom = 0;
	gridBagConstraints.insets.left = 25;
	gridBagConstraints.insets.right = 25;
	gridBagConstraints.insets.top = 0;	
	add(caja, gridBagConstraints);
	/////////////////////////////////////////////////////////////////////
	//------------------------------------
	gridBagConstraints = new java.awt.GridBagConstraints();

	// caja1 starts empty; initResComponents and cargar add the row panels into it.
	caja1 = new javax.swing.JPanel();
	caja1.setLayout(new java.awt.GridBagLayout());
	caja1.setBorder(null);
	caja1.setName("caja1");
	//--------------------------------
	gridBagConstraints = new java.awt.GridBagConstraints();
	caja2 = new javax.swing.JPanel();
	caja2.setLayout(new java.awt.GridBagLayout());
	caja2.setBorder(null);
	caja2.setName("caja2");
	//------------------------------------
	//	------------------------------------
	//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();
		
	jTPtextpane0= new JTextPaneRaya();
	jTPtextpane0.setFormato(3,false, true);
		
	jTPtextpane0.setName("textpane0"); 
	jTPtextpane0.setText("Total");
	jTPtextpane0.setEditable(false);
	jTPtextpane0.setFocusCycleRoot(false);
	jTPtextpane0.setFocusable(false);
	jTPtextpane0.setRequestFocusEnabled(false);
	jTPtextpane0.setOpaque(false);
	jTPtextpane0.setVerifyInputWhenFocusTarget(false);
	
	gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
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
	//	******************************************************************
	//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();
	
	jLBlabel1 = new javax.swing.JLabel(" 18 ");
	jLBlabel1.setName("label1"); 
	jLBlabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLBlabel1.setFocusCycleRoot(false);
	jLBlabel1.setFocusable(false);
	jLBlabel1.setRequestFocusEnabled(false);
	jLBlabel1.setVerifyInputWhenFocusTarget(false);
	
	gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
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
	jLBlabel1.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
	caja2.add(jLBlabel1, gridBagConstraints);
	
	gridBagConstraints = new GridBagConstraints();

	// Total field; establecerAyuda gives it its help topic, so it must exist before the
	// constructor calls that method.
	jTFDRUD = new javax.swing.JTextField();	
	jTFDRUD.setName("DRUD"); 
	jTFDRUD.setColumns(13);
	jTFDRUD.setToolTipText("Total");
	jTFDRUD.getAccessibleContext().setAccessibleName("Total");
	jTFDRUD.getAccessibleContext().setAccessibleDescription("Total");
//	******************************************************************
//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();

	gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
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
	gridBagConstraints.insets.right = 0;
	gridBagConstraints.insets.top = 10;
	caja2.add(jTFDRUD, gridBagConstraints);
	//	******************************************************************
	//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();

	gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets.bottom = 0;
	gridBagConstraints.insets.right = 10;
	gridBagConstraints.insets.top = 0;
	// caja1 is placed above caja2 inside caja, so the total line stays below the last row however
	// many rows are added later.
	caja.add(caja1, gridBagConstraints);
//	******************************************************************
//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();

	gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.insets.bottom = 0;
	gridBagConstraints.insets.right = 25;
	gridBagConstraints.insets.top = 0;
	caja.add(caja2, gridBagConstraints);
//	------------------------------------
//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();

	jTPtextpane1 = new JTextPaneRaya();
	jTPtextpane1.setFormato(0,false, false);
	jTPtextpane1.setName("textpane1"); 
	jTPtextpane1.setText("(*) Se utilizarán las siguientes claves: U: Usufructo; D: Derechos de aprovechamiento por turno de bienes inmuebles, constituidos como derecho real;\ny O: Otros derechos reales de uso y disfrute.");
	jTPtextpane1.setEditable(false);
	jTPtextpane1.setFocusCycleRoot(false);
	jTPtextpane1.setFocusable(false);
	jTPtextpane1.setRequestFocusEnabled(false);
	jTPtextpane1.setOpaque(false);
	jTPtextpane1.setVerifyInputWhenFocusTarget(false);
	
	gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
	gridBagConstraints.gridheight = 1;
	gridBagConstraints.gridwidth = 1;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.ipadx = 0;
	gridBagConstraints.ipady = 0;
	gridBagConstraints.insets.bottom = 0;
	gridBagConstraints.insets.right = 25;
	gridBagConstraints.insets.top = 10;	
	caja.add(jTPtextpane1, gridBagConstraints);
	
//	------------------------------------
//	LAYOUT CONSTRAINS
	gridBagConstraints = new java.awt.GridBagConstraints();
	
	jLBlabelAncla= new javax.swing.JLabel(" ");
			
	jLBlabelAncla.setName("labelAncla"); 
	jLBlabelAncla.setFocusCycleRoot(false);
	jLBlabelAncla.setFocusable(false);
	jLBlabelAncla.setRequestFocusEnabled(false);
	jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
	
	// The blank anchor label at grid row 100 with weighty 1.0 takes all spare vertical space,
	// which keeps the content packed at the top of the page instead of centred.
	gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
	gridBagConstraints.gridheight = 1;
	gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 100;
	gridBagConstraints.weightx = 0.0D;
	gridBagConstraints.weighty = 1.0D;
	gridBagConstraints.insets.bottom = 0;
	gridBagConstraints.insets.left = 0;
	gridBagConstraints.insets.right = 0;	
	gridBagConstraints.insets.top = 10;
	add(jLBlabelAncla, gridBagConstraints);
	
	}

	/**
	 * Loads every record into its row, first creating, colouring and translating any row that
	 * initResComponents did not build because the table has grown since. The active key is saved
	 * first and restored in finally, so loading leaves the engine cursor where it was even when an
	 * exception is logged. The returned flag is the result from mlComponentes alone.
	 */
	@Override
	public boolean cargar() {
		boolean error = mlComponentes.cargar();
		long ultimoContenido = 0;
		long posicionRegistro = 0;
		// If reading the active key itself fails, the finally block restores the cursor to this
		// default of 1.
		long posicion = 1;
		try {
			posicion = getMotor().obtenerClaveActiva(mTabla);

			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.anchor = GridBagConstraints.CENTER;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridheight = 1;
			gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 3;
			gridBagConstraints1.ipadx = 0;
			gridBagConstraints1.ipady = 0;
			gridBagConstraints1.weightx = 0.0D;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.insets.bottom = 0;
			gridBagConstraints1.insets.left = 0;
			gridBagConstraints1.insets.right = 0;
			gridBagConstraints1.insets.top = 0;
			long numeroReg = getMotor().recordCount(mTabla);
			if (numeroReg == 0) {
				numeroReg = 1;
			}

			String tit2 = ""; //$NON-NLS-1$
			for (int ind = 0; ind < numeroReg; ind++) {
				if(jPanelesMDerechoReal[ind]==null){
					gridBagConstraints1.gridy = 3 + ind;
					jPanelesMDerechoReal[ind] = new JPanelMDerechoReal(getMotor(),ind);
					if(ind<9){
						jPanelesMDerechoReal[ind].ponIndice(" " + (ind+1) + "  ");
					}else{
						jPanelesMDerechoReal[ind].ponIndice("" + (ind+1) + "  ");
					}
					caja1.add(jPanelesMDerechoReal[ind], gridBagConstraints1);
					// Rows added after construction missed the initial colouring and translation,
					// so they get both here; the shared component index is set to 0 before each
					// translation.
					AEATHerramientas.ponColorBkGround(jPanelesMDerechoReal[ind], Constantes.getColorBkClaro(), Constantes.getColorBK());
					AEATHerramientas.setmIndComponente(0);
					AEATHerramientas.traducir(jPanelesMDerechoReal[ind],"JPanelM",
							Aplicacion.getmResource());		
					// As in traducirPanel, only the first row keeps its titles.
					if(ind!=0){
						jPanelesMDerechoReal[ind].ocultarTitulos(true);
					}			
				}
				// Once a move has returned a position at or beyond the record count, no further
				// moves are issued.
				if (posicionRegistro < numeroReg) {
					posicionRegistro = getMotor().move(mTabla,ind + 1);
				}
				// A row is loaded only when the cursor lands exactly on record ind + 1. For
				// example, with three records and every move succeeding, rows 0 to 2 load and
				// ultimoContenido ends at 3.
				if (posicionRegistro == ind + 1) {
					jPanelesMDerechoReal[ind].cargar();
					tit2 = jPanelesMDerechoReal[ind].getTITD();
					ultimoContenido = ind + 1;
				} else {
					// When a move misses its record after the most recently loaded row gave a
					// non-empty TITD value, the loop stops and later rows stay unloaded.
					if (!tit2.equals("")) {
						String tit3 = ""; //$NON-NLS-1$
						break;
					}

				}
			}
		} catch (final Exception e) {
			AEATLogger.getLogger().fatal("\nError en JPanelMDerechosReales(): ", e);
		} finally {
			getMotor().move(mTabla,posicion);
		}
		// Visibility is updated even after a logged failure, using the last row that did load.
		habilitarInmuebles(ultimoContenido);
		tieneContenido();
		return error;
	}
	

	/**
	 * Shows row 0 unconditionally and, among the other rows, only those below ultimo; everything
	 * from the record count to the end of the array is hidden. For example, with 4 records and
	 * ultimo 2, rows 0 and 1 show and rows 2 onward are hidden. With 0 records every row but the
	 * first is hidden.
	 */
	public void habilitarInmuebles(long ultimo) {
		this.jPanelesMDerechoReal[0].setVisible(true);
		long numeroReg = this.getMotor().recordCount(mTabla);

		for (int ind = 1; ind < numeroReg; ind++) {
			// When called from cargar, every row below ultimo was created there, which is why this
			// branch does not check for null.
			if (ultimo > ind) {
				this.jPanelesMDerechoReal[ind].setVisible(true);
			} else if (this.jPanelesMDerechoReal[ind] != null) {
				this.jPanelesMDerechoReal[ind].setVisible(false);
			}

		}
		if (numeroReg > 0) {
			for (int ind = (int) numeroReg; ind < this.jPanelesMDerechoReal.length; ind++) {
				if (this.jPanelesMDerechoReal[ind] != null) {
					this.jPanelesMDerechoReal[ind].setVisible(false);
				}
			}
		} else {
			for (int ind = 1; ind < this.jPanelesMDerechoReal.length; ind++) {
				if (this.jPanelesMDerechoReal[ind] != null) {
					this.jPanelesMDerechoReal[ind].setVisible(false);
				}
			}
		}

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

	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * The page counts as having data only if its first row does; later rows are not consulted.
	 */
	@Override
	public boolean tieneContenido() {
		setTieneDatos(jPanelesMDerechoReal[0].tieneContenido());
		return isTieneDatos();
	}

	
	public void jBANADIR1ActionPerformed() {
	}


	/**
	 * @return the mAXIMO
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}
}
