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
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel del apartado J: rentas temporales y vitalicias.
 */
public final class JPanelJRentas extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    /**
     * Upper bound on rent rows, read once from Constantes when the class loads. The panel array is
     * sized to it, so the table must never hold more records than this.
     */
    private static final int MAXIMO=Constantes.getMaximoJrentas();
    /** Tabla de JRENTAS **/
    private String mTabla="JRENTAS/DATO";
    
    //Panel con los apartados indicados de las ren.temporales o vitalicias
    private JPanelJRenta jPanelesJElementoRenta[];

	private JTituloPag jPTituloPag;
	private JPanel caja;
	private JPanel caja1;
	private JPanel caja2;
	private JTextPaneRaya jTPtextpane0;
	private JLabel jLBlabel1;
	private JTextField jTFRTV;
	private JTextPaneRaya jTPtextpane1;
	private JLabel jLBlabelAncla;

	public JPanelJRentas() {
        this( (IMotor)null);
    }
    /**
     * Order matters. The motor is set first because initResComponents reads the record count from
     * it. initComponents runs before initResComponents because it creates caja1, which receives
     * the rent rows.
     */
    public JPanelJRentas( IMotor motor ) {
        this.setMotor(motor);
        setmPrefijo("J");
        initComponents();
        initResComponents();
        setSize(783, 420);
        // Runs after initComponents because it sets a property on jTFRTV.
        establecerAyuda();
		// Listener del documento.
		AEATmotorCtrlDocument.annadirDocument(this);
		// annadimos listener de formularios sobre todos los
		// jTextComponent.
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsContenedorRepeticiones(true);
    }
    
    /**
     * Actualiza las ayudas de este panel.
     */
    public void traducirPanel(){
    	// Assumes a panel exists for every current record, as cargar() creates them. An empty
    	// table still maps to the one blank panel built at start-up. No exception is caught here.
    	long recordCount =getMotor().recordCount(mTabla) ;
        if (recordCount==0) recordCount=1;
    	for (int i=0; i<recordCount;i++){
    		jPanelesJElementoRenta[i].establecerAyuda();
			// Only the first row keeps its column titles, so the header appears once above the
			// list.
			if (i!=0) jPanelesJElementoRenta[i].ocultarTitulos(true);
    	}
    	establecerAyuda();
    }
    
 	/** Establece el texto de ayuda para los componentes del panel. */
	public void establecerAyuda() {
		// Any failure is only logged, so construction and translation go on without help text.
		try {
			jTFRTV.putClientProperty("HELPTOPIC",
			Aplicacion.getmResourceAyuda().getString("jrentastemporalesovitaliciasart172ley1991"));

			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda",e);
		}
		
	}

    /** initResComponents
     * Crea los paneles de las rentas según los registros de la tabla */ 
    private void initResComponents() {
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		
		// One slot per possible record. A slot stays null until a panel is built for that record,
		// here or in cargar().
		jPanelesJElementoRenta = new JPanelJRenta[getMAXIMO()];

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		// Rows fill caja1 from grid row 3 upward, one per record. Record 0 goes to row 3 and
		// record 4 to row 7.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

    	long recordCount=0;
    	// Obtenemos el número de registros que tenemos en la tabla
		try {
			recordCount =getMotor().recordCount(mTabla) ;
		} catch (Exception e) {
			AEATLogger.getLogger().info("Error al obtener número de registros de la tabla["+mTabla+"]",e);
			recordCount=0;					
		}
		// Si no hay registros rellenamos el formulario con uno en blanco
		if (recordCount==0) recordCount=1;

    	for (int i=0;i<recordCount; i++) {
			// Elementos de la renta
			gridBagConstraints.gridy = 3+i ;
			// Rows are indexed from 0 here, while cargar() moves the motor to key index+1 for the
			// same row.
			jPanelesJElementoRenta[i] = new JPanelJRenta(getMotor(),i);
			// Numbers 1 to 9 get a leading space so they line up with two-digit ones. Index 8
			// gives " 9  " and index 9 gives "10  ".
			if (i < 9)
				jPanelesJElementoRenta[i].ponIndice(" " + (i + 1) +  "  ");
			else
				jPanelesJElementoRenta[i].ponIndice("" + (i + 1) + "  ");
			// Añadimos los componentes
			caja1.add(jPanelesJElementoRenta[i], gridBagConstraints);    		
    	}
    }
    
    
    public void initComponents() {
		this.setName("Rentas temporales y vitalicias@JPanelJRentas");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");

		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		jPTituloPag = new JTituloPag("J.", "Rentas temporales y vitalicias", "Página 6 (III)");
		jPTituloPag.setName("titulopag");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		this.add(jPTituloPag, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Panel con los diferentes datos del tipo de bien a reflejar
		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setBorder(new TitledBorder(""));
		caja.setName("caja");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		this.add(caja, gridBagConstraints);

		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");

		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");
		
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3,false,true);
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
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		// The Total row is pushed right by a third of the screen width, not of the panel. On a
		// 1920-pixel-wide screen the left inset is 640 pixels.
		int l=Toolkit.getDefaultToolkit().getScreenSize().width;
		gridBagConstraints.insets.left = l/3;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		caja2.add(jTPtextpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jLBlabel1 = new JLabel(" 15 ");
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
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTFRTV = new JTextField();
		jTFRTV.setName("RTV");
		jTFRTV.setColumns(13);
		jTFRTV.setToolTipText("Total");
		jTFRTV.getAccessibleContext().setAccessibleName("Total");
		jTFRTV.getAccessibleContext().setAccessibleDescription("Total");
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		caja2.add(jTFRTV, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 15;
		gridBagConstraints.insets.top = 0;
		// Inside caja, row 0 holds the rent rows (caja1), row 1 the total (caja2) and row 2 the
		// key note.
		caja.add(caja1, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		caja.add(caja2, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("(*) "+"Se utilizarán las siguientes claves: T: Renta temporal; V: Renta vitalicia." );
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		caja.add(jTPtextpane1, gridBagConstraints);
		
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
		// The anchor sits at a high row and takes all the vertical weight. Spare height collects
		// below the content, so the title and box stay at the top.
		gridBagConstraints.gridy = 100;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this.add(jLBlabelAncla, gridBagConstraints);
	}
 
    /**
	 * Pone los campos de la base de datos en sus componentes. Este metodo lo
	 * llama el motor de reglas una vez ha calculado los campos de la base de
	 * datos necesarios, y tras haberse ejecutado las reglas necesarias.
	 * 
	 * @return true si se han cargado todos los datos, false si error.
	 */
	
	public boolean cargar() {
		int indice=0;
		// The returned value starts from this call. An error while loading the rows is logged
		// and makes it false.
		boolean res= mlComponentes.cargar();
		long MaxVisible=0;
		long i=0;
		String titd = "";
		long claveActiva=1;
		try {
			// Obtenemos la clave activa para restaurarla despues
			claveActiva=getMotor().obtenerClaveActiva(mTabla);

			GridBagConstraints gridBagConstraints;
			// Elementos de la renta
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;

			// An empty table still gets one blank row, matching initResComponents.
			long cuantosRegistros=getMotor().recordCount(mTabla);
	        if (cuantosRegistros==0) cuantosRegistros=1;
	        // Creamos los paneles necesarios para leer todas las rentas de la BD
	        for(indice=0; indice< cuantosRegistros; indice++){
				// Creamos los paneles que aún no existan
				if(jPanelesJElementoRenta[indice]==null) {
					// Rows for records added since construction are built here. Unlike the
					// start-up rows, they are coloured and translated at once, and rows after the
					// first hide their titles.
					gridBagConstraints.gridy = 3+indice ;
					jPanelesJElementoRenta[indice] = new JPanelJRenta(getMotor(),indice);
					if (indice < 9)
						jPanelesJElementoRenta[indice].ponIndice(" " + (indice + 1) +  "  ");
					else
						jPanelesJElementoRenta[indice].ponIndice("" + (indice + 1) + "  ");
					// Añadimos los componentes
					caja1.add(jPanelesJElementoRenta[indice], gridBagConstraints);
					// Ponemos el color de fondo de los componentes
					AEATHerramientas.ponColorBkGround(jPanelesJElementoRenta[indice],Constantes.getColorBkClaro(),Constantes.getColorBK());
					AEATHerramientas.setmIndComponente(0);
					// Traducimos los componentes
					AEATHerramientas.traducir(jPanelesJElementoRenta[indice], "JPanelJ", Aplicacion.getmResource());

					if (indice!=0) jPanelesJElementoRenta[indice].ocultarTitulos(true);
				}

				// Obtenemos el registro del Motor
				if (i<cuantosRegistros) i=getMotor().move(mTabla, indice+1);
				// Motor keys are 1-based: row indice is loaded only when move() lands on key
				// indice+1. Once i reaches the record count, no further moves are made. A row that
				// cannot be reached ends the loop only after some loaded row has given a non-empty
				// TITD. Until then, later rows are still tried.
				if (i==indice+1) {
					jPanelesJElementoRenta[indice].cargar();
					titd=jPanelesJElementoRenta[indice].getTITD();
					// MaxVisible counts rows up to the last one loaded. Loading rows 0 and 2 gives
					// 3.
					MaxVisible= indice+1;
				}else{
					if(!titd.equals("")) {
						break;
					}
				}
	        } 
        } catch (Exception e) {
        	AEATLogger.getLogger().fatal("\nError en JPanelJRentas:cargar(): ",e);
        	res=false;
        } finally {
	        // Runs even after an exception, so the table's active record is the same after loading
	        // as before.
	        getMotor().move(mTabla,claveActiva);
        }        
		// Habilita las rentas ocultas en el caso de que hubiera alguna 
		habilitarInmuebles(MaxVisible);
		// Indicamos los campos que tienen informacion
		tieneContenido();
        return res;
    }

    /** 
     * Metodo que hace visibles los paneles de renta hasta el indicado y oculta los demas
     * @param MaxVisible 	El número de paneles que se mostrarán
     */
    public void habilitarInmuebles(long MaxVisible){
	     		
		// habilitamos los paneles que tengan datos
		jPanelesJElementoRenta[0].setVisible(true);
    	// Reads the real count rather than the 1 substituted in cargar(). With an empty table,
    	// only the always-visible first panel is shown. Panels not yet built are skipped.
    	long cuantosRegistros=getMotor().recordCount(mTabla);
	        
		for(int n=1;n<cuantosRegistros;n++){
			if(jPanelesJElementoRenta[n]==null) continue;
			// Example: with 5 records and MaxVisible 3, panels 0 to 2 are shown and panels 3 and 4
			// are hidden.
			if(MaxVisible>n)
				jPanelesJElementoRenta[n].setVisible(true);
			else jPanelesJElementoRenta[n].setVisible(false);
		}
		
		// inhabilitamos los demas paneles
		if(cuantosRegistros>0){
			// Panels left over from an earlier, larger count are hidden, not removed, and can be
			// shown again on a later load.
			for(int n=(int)cuantosRegistros;n<jPanelesJElementoRenta.length;n++){
				if(jPanelesJElementoRenta[n]!=null)
					jPanelesJElementoRenta[n].setVisible(false);
			}
		} else {
			for(int n=1;n<jPanelesJElementoRenta.length;n++){
				if(jPanelesJElementoRenta[n]!=null)
					jPanelesJElementoRenta[n].setVisible(false);
			}
		}
		
    }
    
	public void setInitialFocus() {
		return;
	}

	public void restaurarValoresIniciales() {
    	return;
    }

    public void liberaRecursos() {
    }

	public String raiz(){
		return mlComponentes.raiz();
	}    
    
    public boolean getError() {
	   return mlComponentes.getError();
    }
    
	/** 
	 * tieneContenido
	 * Comprueba si tiene algún contenido el panel en el apartado correspondiente de la base de datos. 
	 * @return boolean	Indica si el panel tiene informacion en el apartado de la BD 
	 */
    
	public boolean tieneContenido(){
		// Only the first rent row decides whether the section has data.
		setTieneDatos(jPanelesJElementoRenta[0].tieneContenido());
		return isTieneDatos();
	}
	    
    public void jBANADIR1ActionPerformed() {
        return;
    }

	/**
	 * @return el número máximo de rentas.
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}

}
