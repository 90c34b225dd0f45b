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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** Implementa el mantenimiento de las rentas  
 * 
 */
public final class JDlgJRenta extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor {
	/** Identificador */
	static final long serialVersionUID = 0L;
	
	/** Gestor de componentes */
	private AEATgestorComponentes mgComponentes;
	/** Gestor de componentes de la tabla */
	private AEATtabla mTComponentes;
	/** Indica si viene de cargar para evitar que vuelva a cargar innecesariamente */
	private boolean bVienedeCargar = false;
	
	/** Toolbar de acciones rápidas */
	private JAEATToolBar toolBar;	
	/** Acceso local a la base de datos */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();
	/** Máximo número de rentas */
	private static final int	MAXIMO = Constantes.getMaximoJrentas();
	/** Componentes de pantalla */
	private JTable table;
	private JScrollPane scrollPane;
	private AEATJTextPane jTPtextpaneComun;
	private JComboBox jCBClave;
	private JTextField jTFJPER;
	private JTextField jTFImp;
	private JTextField jTFVal;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	
	/** Constructor de la clase. 
	 */
	public JDlgJRenta() {
		/** Descartamos el acceso a la base de datos */
		mAccesoLocal = null;
		/** Creamos el gestor de componentes para la base de datos */
		mgComponentes = new AEATGestorConMotor("JRENTAS/DATO",Aplicacion.getMotorReglas());
		/** Establecemos el máximo y saltamos los registros no usados */
		mgComponentes.setMaximo(MAXIMO,true);		
		
		// This must run before the listeners and the table gestor below. The table and the toolbar
		// are only created inside initialize, through getScrollPane and initResComponents. If it
		// ran later, table would be null and the failure would only be logged.
		initialize();
		
		//Listeners que disparan las validaciones de contenido y validan el movimiento de fila
		try {
			table.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					JDlgJRenta.this.validaCambioRegistro();
				}
			});
			table.addKeyListener(new KeyAdapter()	{
				public void keyReleased(KeyEvent e)
				{
					JDlgJRenta.this.validaCambioRegistro();
				}
			});
		}catch(Exception e) {
			/** Pinta mensaje de error */
			AEATLogger.getLogger().fatal(e);
		}
		
		/** Asignamos los componentes a la tabla */
		try {
			//nombres de los componentes
			String[] rOrden = {"JPERDLG",	"JCLDLG", "JIMPDLG", "JVALDLG"};
			/** obtenemos la cabecera traducida del properties */
			String[] cabecera = getCabeceraTraducida();
			/** Creamos el gestor de la tabla */
			mTComponentes = new AEATtabla(table, rOrden, cabecera);
			// The table is bound to the same gestor as the fields, so moving either one has to be
			// mirrored on the other by hand, as the navigation methods below do.
			mTComponentes.gestor(mgComponentes);
		}catch(Exception e) {
			/** Pinta mensaje de error */
			AEATLogger.getLogger().fatal(e);
		}
		/** Descartamos el gestor de la base de datos de datos locales */		
		mAccesoLocal = null;
		/** Inicializamos el acceso a la base de datos de datos locales */
		try {
			// mAccesoLocal was set to null just above, so a new connection is opened here on every
			// construction. If conectar throws, the combos stay empty and only the message is
			// logged.
			if (mAccesoLocal==null) {
				mAccesoLocal = new AccesoDatLocal();
				mAccesoLocal.conectar();
			}		    
			/** Rellena los combos de datos */
			rellenarCombos();
		} catch(Exception e) {
			/** Pinta mensaje de error */
			AEATLogger.getLogger().fatal("Error al rellenar los combos["+e.toString()+"]" );
		}	
				
		/** Indicamos que este es el document de la aplicación 
		 * para que el motor invoque los métodos que se propagan
		 */
		AEATmotorCtrlDocument.annadirDocument(this);
		/** Añadimos a la lista de invocaciones del motor 
		 * para que salte por los distintos métodos en los momentos apropiados
		 */
		AEATmotorListener.annadirListeners(this);
		
		// The panel registers itself as the container of the gestor after the table, combos and
		// engine listeners exist.
		mgComponentes.contenedor(this);
		
		//Seteo el indicador para indicar el primer componente que
		//debe coger el foco del jPanel al cambiar de pestaña
		AEATHerramientas.setmIndComponente(0);
		
		/** Traducimos el diálogo */
		AEATHerramientas.traducir(this, "JDlgJRenta", Aplicacion.getmResource());
	} 
	
	/**
	 * Método que dispara las validaciones de la pestaña.
	 * Si no son correctas se vuelve al registro anterior
	 */
	protected void validaCambioRegistro() {
		// The position is captured before validating, so the caller can return to this record if
		// validation fails. The gestor position is one-based and the table row is zero-based. For
		// example, row 2 selected with position 3 means the same record.
		int iPosicionActual = mgComponentes.posicion();		
		//Para que no se produzcan dos validaciones, una por cargar pestaña y otra por cargar
		//registro al cambiarlo en la tabla
		if (iPosicionActual==table.getSelectedRow()+1) {
			// The selection already matches the current record, for example after a tab load.
			// Returning here avoids running validaJ a second time for the same change.
			return;
		}
		//Si por cualquier error no validó el cambio de registro volvemos a poner al anterior
		if (!new ValidacionesComun(Aplicacion.getMotorReglas()).validaJ()) {
				// Both the gestor and the table are moved back, so the selected row and the edited
				// record stay aligned after a rejected change.
				mgComponentes.irA(iPosicionActual);
				mTComponentes.irA(iPosicionActual);			
		}
	}
	
	/* (non-Javadoc) Método llamado desde AEATHerramientas por ser la pestaña compleja que está debe implementar en especial la traducción
	 * @see es.selbezo.papa.componentes.AEATcontgestor#traducirEspecial()
	 */
	public void traducirEspecial() {
		//Toolbar se pone a mano porque lo hemos creado nosotros
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.renta");
		//cabecera se actualiza con el properties con la nueva traducción
		mTComponentes.setMCabecera(getCabeceraTraducida());
		//Rellenamos de nuevo los combos con la nueva traducción
		rellenarCombosIdiomas();		
	}
	
	/** Método que rellena los combos */
	public void rellenarCombos() {
		String clave,descripcion;
		//Rellenamos el combo clave
		if (jCBClave.getItemCount()==0) {
			/** El primero es uno vacío */
			clave = ""; descripcion = "";
			// The blank first item lets the field show no clave selected.
			ObjetoCombo obj = new ObjetoCombo(jCBClave);
			obj.setsClave(clave);
			obj.setsDescripcion(descripcion);
			jCBClave.addItem(obj);
	
			try {
				/** Rellenamos del resto de la tabla */
				ResultSet rs = mAccesoLocal.dameTabla("RENTASE","","");			
				// Each row of RENTASE adds one item, in the order the result set returns them. A
				// failure part way keeps the items already added.
				while (rs.next()) {
					clave = rs.getString("CLAVE");
					descripcion = rs.getString("DESCRIPC");
					obj = new ObjetoCombo(jCBClave);
					obj.setsClave(clave);
					obj.setsDescripcion(descripcion);
					jCBClave.addItem(obj);
				}
				rs.close();
			}catch (Exception s) {
				/** Pinta mensaje de error */
				AEATLogger.getLogger().fatal(s);
			}
		}
	}
	/** Método que rellena los combos tras cambiar el idioma */
	public void rellenarCombosIdiomas() {
		// The engine position of JRENTAS/DATO is saved and restored around the refill. This keeps
		// the current record the same after a language change.
		IMotor motor = Aplicacion.getMotorReglas();
		//Guardamos la posición del motor para mantenerla
		long posicion = motor.getPosicion("JRENTAS/DATO");
		//rellenamos los combos con el nuevo idioma
		rellenarCombos();
		//Movemos el gestor del motor a la posición que tenia
		motor.move("JRENTAS/DATO", posicion);
	}
	/** Método que devuelve la cabecera traducida.
	 * 
	 * @return String[] 
	 */
	private String[] getCabeceraTraducida() {
		// The resource is read on every call, so the header follows the current language. This is
		// why traducirEspecial calls it again.
		return new String[] {
				Aplicacion.getmResource().getString("JDlgJRenta.col1"),
				Aplicacion.getmResource().getString("JDlgJRenta.col2"),
				Aplicacion.getmResource().getString("JDlgJRenta.col3"),
				Aplicacion.getmResource().getString("JDlgJRenta.col4"),
				Aplicacion.getmResource().getString("JDlgJRenta.col5")};
	}
	/** Método que inicializa los componentes de resolución.
	 * 
	 */	
	private void initResComponents() {
		try {
			//Creamos la toolbar
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.renta"), this,mgComponentes);		
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints.insets = new Insets(10, 10, 10, 10);
			// The toolbar sits in grid row 1 and spans every remaining column above the labels in
			// row 2.
			add(toolBar.getToolBar(), gridBagConstraints);
		}catch(Exception e) {
			/** Pinta mensaje de error */
			AEATLogger.getLogger().fatal(e);
		}
	}
		
	/** Método que inicializa los componentes.
	 * 
	 */
	private void initialize() {
		String sTitu =  Aplicacion.getmResource().getString("JDlgJRenta.titu");
		// The name joins the translated title and the simple class name. For example, title T
		// gives "T@JDlgJRenta".
		setName(sTitu+ "@" + getClass().getSimpleName());
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints_3 = new GridBagConstraints();
		gridBagConstraints_3.gridy = 0;
		gridBagConstraints_3.gridx = 0;
		gridBagConstraints_3.weightx = 1.0;
		gridBagConstraints_3.weighty = 1.0;
		gridBagConstraints_3.gridwidth = 2;
		gridBagConstraints_3.fill = GridBagConstraints.BOTH;
		gridBagConstraints_3.insets.top = 15;
		gridBagConstraints_3.anchor = GridBagConstraints.CENTER;
		setLayout(new GridBagLayout());
		setBackground(Constantes.getColorDlgBk());


		//GRID DE LA PRIMERA PANTALLA
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Persona o entidad pagadora");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;		
		add(jTPtextpane1, gridBagConstraints);
				
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Clave");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0;
		gridBagConstraints1.weighty = 0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 10;
		gridBagConstraints1.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints1);
		
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Importe anualidad");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.fill = GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 5;
		gridBagConstraints2.gridy = 2;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 10;
		gridBagConstraints2.insets.top = 0;		
		add(jTPtextpane3, gridBagConstraints2);
	
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Valor");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 6;
		gridBagConstraints3.gridy = 2;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 10;
		gridBagConstraints3.insets.top = 0;		
		add(jTPtextpane4, gridBagConstraints3);


		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		jTFJPER = new JTextField("");
		jTFJPER.setName("JPERDLG");
	    // Width of 36 columns. The two amount fields below use 13.
	    jTFJPER.setColumns(36);
	    jTFJPER.setToolTipText("Persona o entidad pagadora");
		jTFJPER.getAccessibleContext().setAccessibleName("Persona o entidad pagadora");
		jTFJPER.getAccessibleContext().setAccessibleDescription("Persona o entidad pagadora");
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.NONE;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 2;
		gridBagConstraints4.gridy = 3;
		gridBagConstraints4.ipadx = 0;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 10;
		gridBagConstraints4.insets.top = 0;
		add(jTFJPER, gridBagConstraints4);
	
		
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		jCBClave = new JComboBox();
		jCBClave.setName("JCLDLG");
		// Swing sizes the combo from this prototype instead of from the longest description. The
		// control stays about three characters wide.
		jCBClave.setPrototypeDisplayValue("XXX");
		jCBClave.setToolTipText("Clave");
		jCBClave.getAccessibleContext().setAccessibleName("Clave");
		jCBClave.getAccessibleContext().setAccessibleDescription("Clave");
		gridBagConstraints5.anchor = GridBagConstraints.CENTER;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.gridheight = 1;
		gridBagConstraints5.gridwidth = 1;
		gridBagConstraints5.gridx = 4;
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.ipadx = 0;
		gridBagConstraints5.ipady = 0;
		gridBagConstraints5.weightx = 0;
		gridBagConstraints5.weighty = 0.0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.left = 0;
		gridBagConstraints5.insets.right = 10;
		gridBagConstraints5.insets.top = 0;
		add(jCBClave, gridBagConstraints5);
	
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		jTFImp = new JTextField();
		jTFImp.setName("JIMPDLG");
		jTFImp.setColumns(13);
	    jTFImp.setToolTipText("Importe anualidad");
		jTFImp.getAccessibleContext().setAccessibleName("Importe anualidad");
		jTFImp.getAccessibleContext().setAccessibleDescription("Importe anualidad");
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.NONE;
		gridBagConstraints6.gridheight = 1;
		gridBagConstraints6.gridwidth = 1;
		gridBagConstraints6.gridx = 5;
		gridBagConstraints6.gridy = 3;
		// ipadx adds 10 pixels to the minimum width of the amount field. jTFVal repeats this.
		gridBagConstraints6.ipadx = 10;
		gridBagConstraints6.ipady = 0;
		gridBagConstraints6.weightx = 0.0;
		gridBagConstraints6.weighty = 0.0;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.left = 0;
		gridBagConstraints6.insets.right = 10;
		gridBagConstraints6.insets.top = 0;
		add(jTFImp, gridBagConstraints6);
	

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		jTFVal = new JTextField();
		jTFVal.setName("JVALDLG");
		jTFVal.setColumns(13);
	    jTFVal.setToolTipText("Valor");
		jTFVal.getAccessibleContext().setAccessibleName("Valor");
		jTFVal.getAccessibleContext().setAccessibleDescription("Valor");
	
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 6;
		gridBagConstraints7.gridy = 3;
		gridBagConstraints7.ipadx = 10;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.weightx = 0.0;
		gridBagConstraints7.weighty = 0.0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.left = 0;
		gridBagConstraints7.insets.right = 10;
		gridBagConstraints7.insets.top = 0;
		add(jTFVal, gridBagConstraints7);
	
		// FIN GRID DE LA PRIMERA PANTALLA
		
		//SCROLL PANE CON LA TABLA DE LA SEGUNDA PANTALLA
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.insets = new Insets(30, 0, 0, 0);
		// The table goes in row 7, below the input row 3, spanning all columns. It fills only
		// horizontally.
		gridBagConstraints9.gridy = 7;
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;

		// getScrollPane is the first caller of getTable, so the table field is assigned here.
		add(getScrollPane(), gridBagConstraints9);
		// FIN SCROLL PANE CON LA TABLA DE LA SEGUNDA PANTALLA
		
		/** Llamada al método para que se inicialicen los componentes de resolución */
		initResComponents();
		
		//Declaraciones para posicionar el componente
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);

		jTPtextpaneComun.setText(0, "");				

		jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		
		jTPtextpaneComun.setFormato(0, 3, false, false);
	
		gridBagConstraints10.insets = new Insets(0, 20, 0, 0);
        gridBagConstraints10.gridy = 3;
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
    	add(jTPtextpaneComun, gridBagConstraints10);
	}
	
    
    /******************************************************************
     *  MÉTODOS DE LA TABLA SCROLL PANE DE LA SEGUNDA PANTALLA
     ****************************************************************** */
    /**
     * This method initializes scrollPane	
     *
     * @return javax.swing.JScrollPane	
     */    
    protected JScrollPane getScrollPane() {
        // Lazy creation. Repeated calls return the same scroll pane and table.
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
	        // Preferred visible area of 500 by 200 pixels. The rows beyond this scroll.
	        table.setPreferredScrollableViewportSize(new Dimension(500,200));
      
        } 
		return table;
    }
    
	/** Método que carga los datos en la Ventana.
	 * 
	 * @return boolean - Correcto o no.
	 */    
	public boolean cargar() {
		//Cargar en este orden!!!!!!!
		mTComponentes.cargar();
		// The table is loaded first and the gestor second, as the existing comment requires. The
		// result of the gestor load is what this method returns. A position of -1 leaves the table
		// selection untouched.
		boolean b = mgComponentes.cargar();
		int iPosicion = mgComponentes.posicion();
		if (iPosicion!=-1) mTComponentes.irA(iPosicion);		
		// This must be set before the call to cambiaBotones below, so that cambiaBotones skips its
		// own reload and only clears the flag again.
		bVienedeCargar = true;
		cambiaBotones();
		/** Actualiza el contador */
        toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return b;
	}
			
	/** Método que activa valores iniciales de ventanas al lanzarse.
	 *
	 */
	public void setInitialFocus() {
		// Through cambiaBotones this reloads the data, unless cargar has just run.
		cambiaBotones();
	}
	
	/**
	 * Método que dice que etiqueta es la raíz
	 */
	public String raiz() {
		return (mgComponentes.raiz());
	} 

	/** 
	 * Método que resta 1 al gestor.
	 * 
	 * @return boolean - Si retrocede o no.
	 */
	public boolean retroceder() {
		int iPosicion = -1;
		boolean bRetorno = false;

		/** realizamos las validaciones del grid y salvamos la información */
		ValidacionesComun valID = new ValidacionesComun(Aplicacion.getMotorReglas());
		/** si ha validado y guardado bien va al registro anterior */
		if (valID.validaJ()) {
			// retroceder returns -1 when there is no previous record. In that case the table is
			// not moved and false is returned. A failed validation also returns false without
			// moving.
			iPosicion = mgComponentes.retroceder();
			if (iPosicion != -1) {
				mTComponentes.irA(iPosicion);
				cambiaBotones();
				bRetorno = true;
			} else {
				bRetorno = false;
			}
		}
		return bRetorno;
	}

	/** 
	 * Método que suma 1 al gestor.
	 * 
	 * @return boolean - Si avanza o no.
	 */
	public boolean avanzar() {
		int iPosicion = -1;
		boolean bRetorno = false;	
		
		/** realizamos las validaciones del grid y salvamos la información */
		ValidacionesComun valID = new ValidacionesComun(Aplicacion.getMotorReglas());
		/** si ha validado y guardado bien va al registro siguiente */
		if (valID.validaJ()) { 
			// avanzar returns -1 at the last record. In that case the table stays where it is and
			// false is returned.
			iPosicion = mgComponentes.avanzar();
			if (iPosicion != -1) {
				mTComponentes.irA(iPosicion);
				cambiaBotones();
				bRetorno = true;
			} else {
				bRetorno = false;
			}	
		}
		return bRetorno;
	}

	/** 
	 * Método que borra un registro del gestor de componentes.
	 * 
	 * @return boolean - Borrado o no.
	 */
	public boolean borrar() {
		boolean bRet = false;
		IMotor motor = Aplicacion.getMotorReglas();		
		JMensajesProperties mens = new JMensajesProperties("DEC008");
		int iBoton = mens.muestraMensaje();
		if (iBoton == JOptionPane.YES_OPTION) {
			//borramos el registro del motor de reglas sólamente se pueden borrar los campos que están
			//visualizados en pantalla
			motor.establecerPartida("JPERDLG","");
			motor.establecerPartida("JCLDLG","");
			motor.establecerPartida("JIMPDLG",0);
			motor.establecerPartida("JVALDLG",0);
			int iCaso = 1;
			bRet = mgComponentes.borrar();
			int iPosicion = mgComponentes.posicion();
			// The table is only reloaded and repositioned when a record remains at a position
			// above 0. cambiaBotones still runs afterwards and reloads through cargar, because the
			// flag is false at this point.
			if (iPosicion>0) {
				mTComponentes.cargar();
				mTComponentes.irA(iPosicion);
			}
			cambiaBotones();
		}
		return bRet;
	}

	/** 
	 * Método que introduce un nuevo registro en gestor de componentes.
	 * 
	 */
	public void nueva() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		//Comprobamos que es posible una nueva
		if (mgComponentes.hay(1) && (new ValidacionesComun(Aplicacion.getMotorReglas()).validaJ())) {
			mgComponentes.nueva();
			int iPosicion = mgComponentes.posicion();
			mTComponentes.cargar();
			mTComponentes.irA(iPosicion);
		}
		// This runs even when no record was added, so the view is reloaded in both cases.
		cambiaBotones();
	}
	
	/** Método que cambia el estado activado o no
	 * de los botones de avanzar/retroceder.
	 * @return número de registros existentes
	 */
	public int cambiaBotones() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		int iCuantas = mgComponentes.cuantas();

		// The flag makes cambiaBotones reload through cargar unless cargar itself has just run.
		// Since cargar sets the flag and then calls cambiaBotones, without this check the two
		// methods would call each other without end. The flag is consumed here, so the next call
		// reloads again.
		if (bVienedeCargar == false) {
			cargar();
		} else {
			bVienedeCargar = false;
		}
		return iCuantas;
	}

	/** Método que coloca el gestor en la posición indicada.
	 * @param iNewPos - nueva posición
	 * @return boolean - Si coloca bien al gestor o no.
	 */
	public boolean irA(int iNewPos) {
		// This moves only the gestor. It runs no validation and does not move the table selection.
		boolean bRet = mgComponentes.irA(iNewPos);
		return bRet;
	}

	/** 
	 * Método que coloca el gestor en el primer registro.
	 * 
	 * @return boolean - Al primero o no.
	 */
	public boolean primera() {
		boolean bRet = true;
		int iPosicion = -1;
		//realizamos las validaciones del grid y salvamos la información
		ValidacionesComun valCrear = new ValidacionesComun(Aplicacion.getMotorReglas());
		//si ha validado y guardado bien va al primer registro
		if (valCrear.validaJ()) {
			// If validaJ fails, iPosicion keeps its initial -1. The method then returns false
			// without moving. A -1 from primera also yields false.
			iPosicion = mgComponentes.primera();
			cargar();
		}
		if (iPosicion != -1)
			bRet = true;
		else
			bRet = false;
		
		return bRet;
	}
	/** 
	 * Método que coloca el gestor en el último registro.
	 * 
	 * @return boolean - Al último o no.
	 */
	public boolean ultima() {
		int iPosicion = -1;
		//realizamos las validaciones del grid y salvamos la información
		ValidacionesComun valID = new ValidacionesComun(Aplicacion.getMotorReglas());
		//si ha validado y guardado bien va al último registro
		if (valID.validaJ()) {
			// As in primera, a failed validation leaves iPosicion at -1, so this returns false.
			// cargar repositions the table after the gestor moves.
			iPosicion = mgComponentes.ultima();
			cargar();
		}
		if (iPosicion != -1)
			return true;
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontgestor#restaurarValoresIniciales()
	 */
	public void restaurarValoresIniciales() {
		//no es necesario en este caso
	}
	
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontgestor#liberaRecursos()
	 */
	public void liberaRecursos() {
		//no es necesario en este caso
	}
	
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontgestor#getError()
	 */
	public boolean getError() {
		return mgComponentes.getError();
	}
	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontgestor#tieneContenido()
	 */
	public boolean tieneContenido() {
		//devolvemos si hay o no datos en el gestor
		return mgComponentes.tieneContenido();
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.Lanzable#devolucion()
	 */
	public String devolucion() {
		// Always null. This panel passes no value back to whoever launched it.
		return null;
	}

	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.Lanzable#setParametro(java.lang.String, java.lang.Object)
	 */
	public void setParametro(String ref, Object objeto) {
	}
}
