package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JTituloPag;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Clase que contiene la l√≥gica de la tabla con el resumen de datos fiscales y personales.
 * 
 */
public final class JDlgDFResumen extends JPanel{

	private static final long serialVersionUID = 1L;
	// Acceso a bd contribuyentes (fichero decypher)
	private static AccesoDec mAd = new AccesoDec();
	
	private JScrollPane jSPscrollpane0;
	private JDialog tablaRegDatos;

	// Referencias a otros objetos.
	private EstructurasDF edf = null;
	private DefaultTableModel modeloTabla;
	private JTable jTableEntradas = new JTable();
	private AccesoDatLocal mAccesoLocal = null;
	
	private String[][] infoDFlistas;
	private String[][] infoDFcampos;
	private String[] camposAcum;
	
	private String msDeclarante = "";
	private int mnDeclarante = 0;

	/**
	 * Current data column for the concept being written. It starts at 2, past the concept and
	 * totals columns.
	 */
	private int mColumna = 2;
	private boolean mCambioTabla = false;
	private JRadioButton jRBSi;
	private JRadioButton jRBNo;
	private ButtonGroup grupoBotones;
	private JTituloPag tituloDatos;
	private JButton jBAceptar;
	private JButton jBImprimir;
	private FuncionesDF fDF = null;
	private JDlgDFInicio miInicio = null;
	
	
	/**
	 * Taken once, at construction, from the application's rule engine.
	 */
	private IMotor miMotor= Aplicacion.getMotorReglas();
	
	public void setInicio(JDlgDFInicio miInicio) {
		this.miInicio = miInicio;
	}

	public void setFDF(FuncionesDF fDF) {
		this.fDF = fDF;
	}

	// Getters y setters
	private JDlgDFInicio getDFinicio() {
		return this.miInicio;
	}

	public void dispose(){
		if (this.tablaRegDatos!= null){
			this.tablaRegDatos.dispose();
			this.tablaRegDatos = null;
		}
	}
	
	public JDlgDFResumen () {
		this.setName("Resumen de datos fiscales y personales incorporados@JDlgDFResumen");
		// Inicializa componentes
		this.initComponents();
		this.edf = new EstructurasDF ();
		// Failures in listener setup, button sizing or colouring are logged at debug level, and
		// the panel is still built.
		try{
			this.initRestComponents();
			this.dimensionaBotones();
			AEATHerramientas.ponColorBkGround(this, Constantes.getColorBK(), Constantes.getColorBkOscuro()); 
			Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
			this.setSize(dimScreen.width, dimScreen.height);
		}catch(Exception e){
			  AEATLogger.getLogger().debug(e);
		  }
	}
	private void initComponents() {
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		GridBagConstraints c = new GridBagConstraints();
		
		//Cabecera titulo.
		this.tituloDatos = new JTituloPag("","Resumen de datos fiscales y personales incorporados","");
		this.tituloDatos.setFocusCycleRoot(false);
		this.tituloDatos.setFocusable(false);
		this.tituloDatos.setRequestFocusEnabled(false);
		this.tituloDatos.setVerifyInputWhenFocusTarget(false);
		
		c.anchor = GridBagConstraints.NORTH;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridheight = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 0;
		c.gridy = 0;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.insets.bottom = 10;
		c.insets.left = 5;
		c.insets.right = 5;
		c.insets.top = 20;
		this.add(this.tituloDatos, c);
		
		GridBagConstraints c1 = new GridBagConstraints();
		
		//Scroll pane
		this.jSPscrollpane0 = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		this.jSPscrollpane0.setName("jSPscrollpane0");
		this.jSPscrollpane0.setFocusCycleRoot(false);
		this.jSPscrollpane0.setFocusable(false);
		this.jSPscrollpane0.setRequestFocusEnabled(false);
		this.jSPscrollpane0.setEnabled(false);
		this.jSPscrollpane0.setOpaque(false);
		this.jSPscrollpane0.setVerifyInputWhenFocusTarget(false);
		
		c1.anchor = GridBagConstraints.CENTER;
		c1.fill = GridBagConstraints.BOTH;
		c1.gridheight = 1;
		c1.gridwidth = 3;
		c1.gridx = 0;
		c1.gridy = 0;
		c1.insets.top = 100;
		Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
		int dimx=dimScreen.width;
		int dimy=dimScreen.height;
		// Example: on a 1920x1080 screen ipadx is 1920 - 288 = 1632 and ipady is 1080 - 540 = 540.
		c1.ipadx=dimx-(int)(dimx*0.15);
		c1.ipady=dimy-(int)(dimy*0.5);
		this.add(jSPscrollpane0, c1);
		
		GridBagConstraints c2 = new GridBagConstraints();
		
		//Radiobutton SI.
		this.jRBSi = new JRadioButton(Aplicacion.getmResource().getString("JDlgDFResumen.comp_6"));
		this.jRBSi.setToolTipText(Aplicacion.getmResource().getString("JDlgDFResumen.comp_6"));
		this.jRBSi.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgDFResumen.comp_6"));
		this.jRBSi.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgDFResumen.comp_6"));
		this.jRBSi.setBackground(Constantes.getColorDlgBk());
		
		c2.anchor = GridBagConstraints.WEST;
		c2.fill = GridBagConstraints.NONE;
		c2.gridheight = 1;
		c2.gridwidth = 1;
		c2.gridx = 0;
		c2.gridy = 2;
		c2.ipadx = 0;
		c2.ipady = 0;
		c2.weightx = 0.0;
		c2.weighty = 0.0;
		c2.insets.bottom = 0;
		c2.insets.left = 30;
		c2.insets.right = 0;
		c2.insets.top = 40;
		this.add(this.jRBSi, c2);
		
		GridBagConstraints c3 = new GridBagConstraints();
		
		//Radiobutton NO.
		this.jRBNo = new JRadioButton(Aplicacion.getmResource().getString("JDlgDFResumen.comp_7"));
		this.jRBNo.setToolTipText(Aplicacion.getmResource().getString("JDlgDFResumen.comp_7"));
		this.jRBNo.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgDFResumen.comp_7"));
		this.jRBNo.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgDFResumen.comp_7"));
		this.jRBNo.setBackground(Constantes.getColorDlgBk());
		
		c3.anchor = GridBagConstraints.WEST;
		c3.fill = GridBagConstraints.NONE;
		c3.gridheight = 1;
		c3.gridwidth = 1;
		c3.gridx = 0;
		c3.gridy = 3;
		c3.ipadx = 0;
		c3.ipady = 0;
		c3.weightx = 0.0;
		c3.weighty = 0.0;
		c3.insets.bottom = 0;
		c3.insets.left = 30;
		c3.insets.right = 0;
		c3.insets.top = 0;
		this.add(this.jRBNo,c3);
		
		//Agrupa botones
		this.grupoBotones = new ButtonGroup();
		this.grupoBotones.add(this.jRBSi);
		this.grupoBotones.add(this.jRBNo);
		
		// Boton Aceptar.
		this.jBAceptar = new JButton();
		this.jBAceptar.setText(Aplicacion.getmResource().getString("boton.salir"));
		this.jBAceptar.setToolTipText(Aplicacion.getmResource().getString("boton.salir"));
		this.jBAceptar.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("boton.salir"));
		this.jBAceptar.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("boton.salir"));
		this.jBAceptar.setMnemonic(KeyEvent.VK_S);
		this.jBAceptar.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"apply.png")));
		
		GridBagConstraints c4 = new GridBagConstraints();
		c4.anchor = GridBagConstraints.CENTER;
		c4.fill = GridBagConstraints.BOTH;
		c4.ipadx = 20;
		c4.gridx = 1;
		c4.gridy = 3;
		c4.gridwidth = 1;
		c4.gridheight = 1;
		c4.insets = new Insets(0, 40, 10, 0);
		this.add(this.jBAceptar,c4);

		// Boton Imprimir.
		this.jBImprimir = new JButton();
		this.jBImprimir.setText(Aplicacion.getmResource().getString("imp.imprimir"));
		this.jBImprimir.setToolTipText(Aplicacion.getmResource().getString("imp.imprimir"));
		this.jBImprimir.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("imp.imprimir"));
		this.jBImprimir.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("imp.imprimir"));
		this.jBImprimir.setMnemonic(KeyEvent.VK_I);
		this.jBImprimir.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"imprimir.png")));
		
		GridBagConstraints c5 = new GridBagConstraints();
		c5.anchor = GridBagConstraints.CENTER;
		c5.gridx = 2;
		c5.gridy = 3;
		c5.gridwidth = 1;
		c5.gridheight = 1;
		c5.insets = new Insets(0, 40, 10, 0);
		this.add(this.jBImprimir,c5);
		
	}
	//Dimensionado de boton.
	private void dimensionaBotones() {
		List<JButton> jBotones = new ArrayList<JButton>();
		jBotones.add(this.jBAceptar);
		jBotones.add(this.jBImprimir);

		AEATHerramientas.dimensionaBotones(jBotones);
	}

	//Listener actions.
	private void initRestComponents() {
		this.jBAceptar.addActionListener(new ActionListener()
		  {
		    public void actionPerformed(ActionEvent e)
		    	{ jBAceptarActionPerformed();
		    	}
		  });
		
		this.jBImprimir.addActionListener(new ActionListener()
		  {
		    public void actionPerformed(ActionEvent e)
		    	{
		    	jBImprimirActionPerformed();
		    	}
		    private void jBImprimirActionPerformed() {
		    	// The print job gets the live table, the current title and the structures created
		    	// in the constructor.
		    	new ImprimirDF(jTableEntradas, tituloDatos.getTit(),edf);
			}
		  });
		
		this.jRBSi.addActionListener(new ActionListener(){
		      public void actionPerformed (ActionEvent e){
		    	  // Opens the contribuyentes database for the rebuild and closes it when the
		    	  // rebuild ends. mAd is static, so all instances share it.
		    	  mAd.conectar();
		    	  try {
		    	  
		    	  tituloDatos.setTit(Aplicacion.getmResource().getString("df.resumen.si")+" "+getDeclaranteString());
		    	  // tablaRegDatos is only non-null while the dialog is shown, so these listeners
		    	  // must run only then.
		    	  tablaRegDatos.setTitle(Aplicacion.getmResource().getString("df.resumen.si")+" "+ getDeclaranteString());
			      // Set before crearTabla so the old rows are cleared and the first concept is
			      // written from row 1.
			      setCambioTabla(true);
			      // Recrea la tabla
			      crearTabla(true);
			      rellenarTabla(true);
			      escribirTotales();
		    	  } finally {
			      // Desconecta de bd de contribuyentes (fichero decypher)
			      mAd.desconectar();
		    	  }
		      }
		    });
		this.jRBNo.addActionListener(new ActionListener(){
		      public void actionPerformed (ActionEvent e){
		    	  // Conecta con bd contribuyentes (fichero decypher)
		    	  mAd.conectar();
		    	  try {

		    	  tituloDatos.setTit(Aplicacion.getmResource().getString("df.resumen.no")+" "+getDeclaranteString());
		    	  tablaRegDatos.setTitle(Aplicacion.getmResource().getString("df.resumen.no")+" "+getDeclaranteString());
		    	  setCambioTabla(true);
		    	  crearTabla(false);
				  rellenarTabla(false);
				  escribirTotales();
		    	  } finally {
				  // Desconecta de contribuyentes (fichero decypher)
				  mAd.desconectar();
		    	  }
		      }
		    });
	}

	/**
	 * M√©todo que visualiza en un JDialog la tabla con el resumen de datos fiscales de la declaraci√≥n.
	 * @param isSiSeleccionado
	 */
	public void visualizarTablaRegDatos (boolean isSiSeleccionado){
		// Crea la tabla vac√≠a
		int retorno = crearTabla(isSiSeleccionado);
		// crearTabla returns -1 only on an IOException while reading the lines. In that case
		// nothing is loaded and no dialog is shown.
		if (retorno == 0){
			// Obtiene info de listas y campos.
			obtenerInfoDFListas();
			obtenerInfoDFCampos();
		
			// Rellena la tabla de datos
			rellenarTabla(isSiSeleccionado);
			escribirTotales();
			// Crea y muestra el JDialog con la tabla de resumen de RegDat.
			this.tablaRegDatos = new JDialog();
			if (isSiSeleccionado){
				this.tablaRegDatos.setTitle(Aplicacion.getmResource().getString("df.resumen"));
				this.jRBSi.setSelected(true);
				this.jRBNo.setSelected(false);
				this.tituloDatos.setTit(Aplicacion.getmResource().getString("df.resumen.si")+" "+this.getDeclaranteString());
			}else{
				this.tablaRegDatos.setTitle(Aplicacion.getmResource().getString("df.resumen.no")+" ");
				this.jRBNo.setSelected(true);
				this.jRBSi.setSelected(false);
				this.tituloDatos.setTit(Aplicacion.getmResource().getString("df.resumen.no")+" "+this.getDeclaranteString());
			}
			
			// Closing the window takes the same path as the exit button.
			this.tablaRegDatos.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					jBAceptarActionPerformed();
				}
			});
			// Being modal, setVisible below blocks until the dialog is closed.
			this.tablaRegDatos.setModal(true);
			this.tablaRegDatos.getContentPane().add(this);
			Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
			// Example: on a 1920x1080 screen the dialog is 1824x918.
			int x=(int)(dimScreen.width*0.95);
			int y=(int)(dimScreen.height*0.85);
			this.tablaRegDatos.setSize(new Dimension(x,y));
			this.tablaRegDatos.setResizable(true);
			AEATHerramientas.centrarVentana(this.tablaRegDatos);
			this.tablaRegDatos.setVisible(true);			
		}
	}
	/**
	 * M√©todo que crea la tabla de resumen de datos fiscales.
	 * @param isSiSeleccionado
	 * @return int
	 */
	private	int crearTabla(boolean isSiSeleccionado){
			
		ResultSet resultSet = null;
		Map infoResultSet = null;
	
		try{
			// Obtiene el ResultSet de registro_dat del declarante
			infoResultSet = this.fDF.dameResultSet(this.getDeclaranteInt());
			// Obtiene los datos si para la declaraci√≥n que se corresponda.
			String textoDatos="";
			if(isSiSeleccionado) 
			  textoDatos = (String)infoResultSet.get("DATOS_SI");
			else 
				textoDatos = (String)infoResultSet.get("DATOS_NO");

			if (textoDatos != null)
				textoDatos = textoDatos.stripLeading();
			else
				textoDatos="";
			
			// Calcula las columnas de la tabla: recorre el ResultSet buscando cu√°ntas l√≠neas hay por cada concepto.
			StringReader reader = new StringReader (textoDatos);
			BufferedReader buffer = new BufferedReader (reader);
			String sLinea = "";
			String sClave = "";
			int nContador = 1;
			int nColumnas = 1;
			String sClaveAnterior = "";
			
			// Prepara la estructura de la tabla
			String [] sNombreColumnas;
			
			try{
				// Recorre el ResultSet para comprobar el n√∫mero de columnas (n√∫mero de hijos, ascendientes, etc).
				sLinea = buffer.readLine();
				// Reading stops at the first empty line, as it does in rellenarTabla, so both walk
				// the same lines. Only consecutive lines with the same key (case-insensitive) form
				// a run.
				while ((sLinea != null) && (sLinea.length() > 0)){
					// Obtiene la clave del df
					sClave = fDF.obtenerClaveResumen(sLinea);
					if (sClave.equalsIgnoreCase(sClaveAnterior)){
						nContador++;
						if (nContador > nColumnas){
							nColumnas = nContador;
						}
					}else{
						nContador = 1;
					}
					sClaveAnterior = sClave;
					sLinea = buffer.readLine();
				}
				// Cierra el reader
				buffer.close();

				// Crea el array para la cabecera de la tabla
				sNombreColumnas = new String [nColumnas+2];
		
				// Rellena las cabeceras de la tabla
				sNombreColumnas[0]= Aplicacion.getmResource().getString("df.columnaConcepto");
				sNombreColumnas[1]= Aplicacion.getmResource().getString("df.columnaTotales");
				int i=2;
				for(i=2;i<sNombreColumnas.length;i++){
					sNombreColumnas[i]= Aplicacion.getmResource().getString("df.columnaDato")+ " "+ String.valueOf(i-1);					
				}

				// Borra el modelo anterior para generar la tabla
				if (getCambioTabla()){
					for (i=0; i<this.modeloTabla.getRowCount(); i++){
						this.modeloTabla.removeRow(i);
					}
				}
				
				// Crea la tabla
				this.modeloTabla = new DefaultTableModel(sNombreColumnas,0){
					private static final long serialVersionUID = 1L;
					
					public Class getColumnClass(int c) {
		                return String.class;
		            }
		            // Desactiva todas las celdas
		            public boolean isCellEditable(int rowIndex, int columnIndex) {
		                return false;
		            }
		            // Crea una clase interna	                
		            class columna {
		            }
				};
				CustomTableCellRenderer tcr = new CustomTableCellRenderer();
				this.jTableEntradas.setModel(modeloTabla);		
				try {
					// getColumnClass returns String for every column, so this one renderer draws
					// every cell.
					this.jTableEntradas.setDefaultRenderer(Class.forName("java.lang.String"), tcr);
				} catch (ClassNotFoundException e) { // no hacemos nada, no se le da la oportunidad
				}
				this.formatoTabla();
				this.jSPscrollpane0.setViewportView(this.jTableEntradas);				
			}catch (IOException ioe) {
				AEATLogger.getLogger().fatal(ioe);
				return -1;
			}
			return 0;
		}
		finally{
			resultSet = null;
		}	
	}
	
	/**
	 * M√©todo que establece par√°metros de formato en la tabla.
	 * - Anchos y altos.
	 */
	public void formatoTabla(){
		// Anchos m√°ximo y m√≠nimo de la tabla
		int iAltoAdicionalFila = this.jTableEntradas.getFont().getSize();
		// Four pixels of padding over the font size, e.g. a 12-point font gives 16-pixel rows.
		this.jTableEntradas.setRowHeight(iAltoAdicionalFila+4);
		this.jTableEntradas.getColumnModel().getColumn(0).setMinWidth(80); 
		this.jTableEntradas.getColumnModel().getColumn(0).setMaxWidth(600); 
		this.jTableEntradas.getColumnModel().getColumn(0).setPreferredWidth(350);
		this.jTableEntradas.getColumnModel().getColumn(1).setMinWidth(80); 
		this.jTableEntradas.getColumnModel().getColumn(1).setMaxWidth(200); 
		this.jTableEntradas.getColumnModel().getColumn(1).setPreferredWidth(120);

		int columnCount = this.jTableEntradas.getModel().getColumnCount();
		for (int i=2; i<columnCount; i++){
			this.jTableEntradas.getColumnModel().getColumn(i).setMinWidth(80); 
			this.jTableEntradas.getColumnModel().getColumn(i).setMaxWidth(500); 
			this.jTableEntradas.getColumnModel().getColumn(i).setPreferredWidth(200);
		}
		
		// Establece el modo de visualizaci√≥n para la tabla
		this.jTableEntradas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		this.jTableEntradas.setDragEnabled(false);
		this.jTableEntradas.getTableHeader().setReorderingAllowed(false);
	}
	
	/**
	 * M√©todo que obtiene informaci√≥n de DPLISTAS necesaria para los datos de resumen de RegDat.
	 */
	private void obtenerInfoDFListas (){
		Statement st = null;
		Statement st2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		try{
		    if (this.mAccesoLocal == null){
		        this.mAccesoLocal = new AccesoDatLocal();
			    if (this.mAccesoLocal.conectar()){
			        st = this.mAccesoLocal.dameStatement();
			        st2 = this.mAccesoLocal.dameStatement();
			        rs2 = st2.executeQuery("SELECT COUNT(*) FROM DPLISTAS"+AEAT714j.getcIdioma()+" DP");
					rs2.first();
			        // The array is sized from a separate COUNT query, so the table must not change
			        // between the two queries.
			        this.infoDFlistas = new String [rs2.getInt(1)][2];
		   	        // Ordered by CLAVEDF, ORDEN, so obtenerTituloConcepto finds the lowest ORDEN
		   	        // title of each key first.
		   	        rs = st.executeQuery("SELECT * FROM DPLISTAS"+AEAT714j.getcIdioma()+" ORDER BY CLAVEDF,ORDEN");
			        int i = 0;
			        while(rs.next()){
			        	// Carga claveDF
			        	this.infoDFlistas[i][0]= rs.getString("CLAVEDF");
			        	// Carga t√≠tulo de la etiqueta
			        	this.infoDFlistas[i][1]= rs.getString("TITULO");
						i++;
			        }
			    }
			    this.mAccesoLocal.desconectar();
			    this.mAccesoLocal = null;
			}
        }catch (Exception ex){
        	AEATLogger.getLogger().fatal("Exception: ", ex);
        }finally{
			if (st != null) {
				try{
					st.close();
					if (rs != null) { rs.close(); }
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método obtenerInfoDFListas para ResultSet1: " + sql);
				}
				st = null;
				rs = null;
		    } 

			if (st2 != null) {
				try{
					st2.close();
					rs2.close();
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método obtenerInfoDFListas para ResultSet2: " + sql);
				}
				st2 = null;
				rs2 = null;
		    } 

        }
	}
	
	/**
	 * M√©todo que obtiene informaci√≥n de DPCAMPOS necesaria para los datos de resumen de RegDat.
	 */
	private void obtenerInfoDFCampos (){
		Statement st = null;
		Statement st2 = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		try{
		    if (this.mAccesoLocal == null){
		        this.mAccesoLocal = new AccesoDatLocal();
			    if (this.mAccesoLocal.conectar()){
			        st = this.mAccesoLocal.dameStatement();
			        st2 = this.mAccesoLocal.dameStatement();
			        rs2 = st2.executeQuery("SELECT COUNT(*) FROM DPCAMPOS"+AEAT714j.getcIdioma()+" DE " +
			        		"JOIN DPCAMPOSX DX " +
			        		"ON DE.CLAVEDF=DX.CLAVEDF AND DE.ORDEN=DX.ORDEN");
					rs2.first();
			        // Each entry holds CLAVEDF, NOMBRE and VISIBLE; only DPCAMPOS rows with a
			        // matching DPCAMPOSX row are loaded.
			        this.infoDFcampos = new String [rs2.getInt(1)][3];
		   	        rs = st.executeQuery("SELECT DE.CLAVEDF, DE.NOMBRE, DX.VISIBLE FROM DPCAMPOS"+AEAT714j.getcIdioma()+" DE " +
		   	        		"JOIN DPCAMPOSX DX " +
		   	        		"ON DE.CLAVEDF=DX.CLAVEDF AND DE.ORDEN=DX.ORDEN " +
		   	        		"ORDER BY DE.CLAVEDF,DE.ORDEN");
			        int i = 0;
			        while(rs.next()){
			        	// Carga claveDF
			        	this.infoDFcampos[i][0]= rs.getString("CLAVEDF");
			        	// Carga t√≠tulo de la etiqueta
			        	this.infoDFcampos[i][1]= rs.getString("NOMBRE");
			        	// Carga el valor del campo Visible
			        	this.infoDFcampos[i][2]= rs.getString("VISIBLE");
						i++;
			        }
			    }
			    this.mAccesoLocal.desconectar();
			    this.mAccesoLocal = null;
			}
        }catch (Exception ex){
        	AEATLogger.getLogger().fatal("Exception: ", ex);
        }finally{
			if (st != null) {
				try{
					st.close();
					if (rs != null) { rs.close(); }
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método obtenerInfoDFCampos para ResultSet1: " + sql);
				}
				st = null;
				rs = null;
		    } 

			if (st2 != null) {
				try{
					st2.close();
					rs2.close();
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método obtenerInfoDFCampos para ResultSet2: " + sql);
				}
				st2 = null;
				rs2 = null;
		    } 

        }
	}
	
	public void	setDeclaranteString(String nombre){
		this.msDeclarante = nombre;
	}
	public void	setDeclaranteInt(int nombre){
		this.mnDeclarante = nombre;
		// Only the value 1 also sets the name string; any other value leaves the previous name.
		if (this.mnDeclarante == 1){
			this.setDeclaranteString("Cónyuge");
		}
	}
	public String getDeclaranteString(){
		// Returns "" rather than null so it can be appended to titles.
		if (this.msDeclarante == null){
			return "";
		}else{
			return this.msDeclarante;
		}
	}
	public int getDeclaranteInt(){
		return this.mnDeclarante;
	}
	/**
	 * M√©todo para obtener el t√≠tulo del concepto pasado por par√°metro.
	 * @param codigo
	 * @return String
	 */
	private String obtenerTituloConcepto(String codigo) {
		// An unknown key yields "".
		String matriz = "";
		for (int i=0; i<this.infoDFlistas.length; i++){
			if (codigo.equalsIgnoreCase(this.infoDFlistas[i][0])){
				matriz = this.infoDFlistas[i][1];
				break;
			}
		}
		return matriz;
	}
	
	/**
	 * M√©todo que obtiene los nombres de apartados para el concepto y clave pasados por par√°metro.
	 * @param clave
	 * @return Object[]
	 */
	private Object[] obtenerNombresCampos(String clave) {
		int indice = 0;
		// Busca la posici√≥n inicial para la clave.
		for (int i=0; i<this.infoDFcampos.length; i++){
			if (this.infoDFcampos[i][0].equalsIgnoreCase(clave)){
				indice = i;
				break;
			}
		}
		// Calcula cu√°ntos campos hay para la claveDF.
		int iCampos= 0;
		int iIncremento = 0;
		while ((indice+iIncremento) < this.infoDFcampos.length){
			if (this.infoDFcampos[indice+iIncremento][0].equalsIgnoreCase(clave)){
				// Cuenta el campo si est√° seleccionado como Visible.
				if (this.infoDFcampos[indice+iIncremento][2].equalsIgnoreCase("1")){
					iCampos++;
					iIncremento++;
				}else{
					iIncremento++;
				}
			}else{
				break;
			}
		}
		// Crea y rellena la matriz de t√≠tulos de los detalles de la informaci√≥n relacionada con este concepto.
		Object[] matriz = new Object[iCampos];
		int x =0;
		int i=0;
		while (i < matriz.length){
			// Obtiene solamente los campos seleccionados como Visibles de un concepto
			if (this.infoDFcampos[indice+x][2].equalsIgnoreCase("1")){
				matriz[i] = this.infoDFcampos[indice+x][1];
				i++;
			}
			x++;
		}
		return matriz;
	}
	
	/**
	 * Este método escribe los datos de un concepto dado. De entrada necesita que el RegDat en este momento
	 * contenga una clave de concepto real (tabla DPCAMPOS).
	 *  
	 * @param sLinea
	 * @param sClave
	 * @param isMismoConcepto
	 */
	public void escribirDatosConcepto (String sLinea, String sClave, boolean isMismoConcepto){

		// Recorta el r√©gimen dat para eliminar la clave del registro
		String sRegDat = "";
		sRegDat = sLinea;
		// A two-character key drops three leading characters and any other key length drops four,
		// so the key is followed by exactly one character before the first field.
		if (sClave.length() == 2){
			sRegDat = sRegDat.substring(3);
		}else{
			sRegDat = sRegDat.substring(4);
		}
		// Conecta con dpcampos para obtener los datos.
		Statement st = null;
		ResultSet rs = null;

		try {
	        // Forces a fresh connection even if an earlier call left mAccesoLocal set.
	        this.mAccesoLocal = null;
			Object[] vPos = null;
			Object[] vAreas = null;

			if (this.mAccesoLocal == null){
		        this.mAccesoLocal = new AccesoDatLocal();			
			    if (this.mAccesoLocal.conectar()){
			        st = this.mAccesoLocal.dameStatement();
					// Obtiene el número de campos visibles y los títulos de los datos para la clave del concepto.
					rs = st.executeQuery("SELECT COUNT(DF.CLAVEDF) FROM DPCAMPOSX DF " +
										"JOIN DPCAMPOS"+AEAT714j.getcIdioma()+" DP " +
										"ON  DP.CLAVEDF = DF.CLAVEDF " +
										"AND DP.ORDEN = DF.ORDEN " +
										"WHERE DF.VISIBLE=1 AND DF.CLAVEDF ='"+escaparComillas(sClave)+"'");
					rs.first();
					int nContador =0;
					int numDatos = rs.getInt(1);
					vPos = new Object[numDatos];
					vAreas = new Object[numDatos];

					// Obtiene los nombres de los cabeceras
					vAreas = obtenerNombresCampos(sClave);
			    }
			}

			this.mAccesoLocal.desconectar();
			this.mAccesoLocal = null;

			// Obtiene los datos separados por tabuladores del r√©gimen dat.
			String dDat[] = new String[vPos.length];
			int i = 0;
			// Every field, including the last, must end with a tab, and there can be at most
			// vPos.length fields. Example: "12\t34\t" gives dDat = {"12", "34"}.
			while (sRegDat.length() > 0){
				dDat[i] = sRegDat.substring(0,sRegDat.indexOf("\t"));
				sRegDat = sRegDat.substring(sRegDat.indexOf("\t")+1);
				i++;
			}
				
			// A√±ade los t√≠tulos de los datos si es necesario.
			// Escribe los datos.
			int iFinFila = -1;
			int iInicioFila = -1;
			int iFilaDatos;
			// After a rebuild the new model holds only the title row added by rellenarTabla, so
			// the first block starts at row 1. The flag is cleared so later concepts append after
			// the current last row.
			if (getCambioTabla()){
				iFinFila = 1;
				iFilaDatos = 1;
				setCambioTabla(false);
			}else{
				iFinFila = this.modeloTabla.getRowCount();
				iFilaDatos = this.modeloTabla.getRowCount();
			}
			
			if (!isMismoConcepto){
				for (i=0; i<vAreas.length; i++){
					this.modeloTabla.addRow(new Vector());
					this.modeloTabla.setValueAt(vAreas[i].toString(), iFinFila, 0);
					iFinFila++;
				}
			}
			
			// A repeated concept writes its values one column further right, in the same rows. A
			// block is n field rows plus one blank separator row, so the first field row is
			// rowCount - n - 1. Example: title at 0, fields 1..5, blank 6 gives 7 - 5 - 1 = 1.
			if (isMismoConcepto){
				this.setColumna(this.getColumna()+1);
				iFilaDatos = this.modeloTabla.getRowCount()-vAreas.length-1;
			}else{
				this.modeloTabla.addRow(new Vector());
				// Column 0 holds the names and column 1 the totals, so a new concept's first
				// values go in column 2.
				this.setColumna(2);
			}
			// CONCEPTO DE: Vinculacion.
			if("DE".equals(sClave)){
			 dDat[7] = fDF.dameLetraVinculacionDe(dDat[7].toString());

			}else if("TI".equals(sClave)){
				dDat[1]=dDat[1].toString().substring(0,3);
				dDat[6] = dDat[6].toString().substring(0,1);
				dDat[8] = dDat[8].toString().substring(0,2);
				dDat[9] = dDat[9].toString().substring(0,1);
				dDat[10] = dDat[10].toString().substring(0,1);
				dDat[11] = dDat[11].toString().substring(0,1);
			}
			for (i=0; i<dDat.length; i++){
				if (dDat[i] != null)
					this.modeloTabla.setValueAt(dDat[i].toString(), iFilaDatos, this.getColumna());
				iFilaDatos++;
			}
		} 
		catch(SQLException ex) {
			AEATLogger.getLogger().fatal(ex);
	    }	
		finally{
			if (st != null) {
				try{
					st.close();
					if (rs != null) { rs.close(); }
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método escribirDatosConcepto para ResultSet: " + sql);
				}
				st = null;
				rs = null;
		    } 
		}	
	}
	
	/**
	 * M√©todo que rellena cada una de las columnas con datos fiscales anteriores seleccionados a trav√©s del RegDat.

	 */
	public void rellenarTabla(boolean isSiSeleccionado){

		String[] sRegDat = null;
		 
		try{
			String sClavePos = "";
			// Obtiene los datos correspondientes.
			Map infoResultSet = this.fDF.dameResultSet(this.getDeclaranteInt());
			String textoDatos;
			if(isSiSeleccionado) 
				  textoDatos = (String)infoResultSet.get("DATOS_SI");
				else 
					textoDatos = (String)infoResultSet.get("DATOS_NO");

			if (textoDatos != null)
				textoDatos = textoDatos.stripLeading();
			else
				textoDatos="";

			String sTituloConceptoAnterior = "";

			// Recorre cada l√≠nea de la informaci√≥n registrada en bd respecto al contenido de registro_dat.
			String sClave = "";
			String sLinea = "";
			StringReader reader = new StringReader (textoDatos);
			BufferedReader buffer = new BufferedReader (reader);
			sLinea = buffer.readLine();
			boolean isMismoConcepto = false;
			String sTituloConcepto ="";
			while ((sLinea != null) && (sLinea.length() > 0)){
				
				// Obtiene la clave de la l√≠nea del RegDat que se est√° tratando. A continuaci√≥n, busca el t√≠tulo correspondiente
				// para ese concepto de dpcampos.
				// Primero, comprueba si el t√≠tulo de la l√≠nea que se est√° tratando coincide con el t√≠tulo de la l√≠nea anterior. 
				// Si no es as√≠, escribe el t√≠tulo. En cualquier caso, escribe los datos correspondiente a ese t√≠tulo.
				sClave = fDF.obtenerClaveResumen(sLinea);
				sTituloConcepto = obtenerTituloConcepto (sClave);
				// Grouping here compares titles, while crearTabla counts runs by key. The column
				// count covers every repeated concept only while keys and titles correspond one to
				// one.
				if (sTituloConceptoAnterior.equalsIgnoreCase(sTituloConcepto)){
					isMismoConcepto = true;
				}else{
					isMismoConcepto = false;
					sTituloConceptoAnterior = sTituloConcepto;
					// The title row is added before escribirDatosConcepto runs, which relies on it
					// already being in the model.
					this.modeloTabla.addRow(new Vector());
					this.modeloTabla.setValueAt(sTituloConcepto, this.modeloTabla.getRowCount()-1, 0);
				}
				// Escribe los datos del apartado correspondientes al concepto cuyo t√≠tulo se ha obtenido.
				escribirDatosConcepto(sLinea,sClave, isMismoConcepto);
				sLinea = buffer.readLine();
			}
			// Cierra el reader
			buffer.close();
		}
		catch (IOException ioe) {
			AEATLogger.getLogger().fatal("Error: ", ioe);
		}
		finally {
			sRegDat = null;
		}
	}

	public void escribirTotales() {
		
		String sTitulo = "";
		boolean comprobarSum = false;
		String clave = "";
		StringBuffer sbTotal;

		// Row 0 is the first concept title, so the scan starts at row 1.
		for (int fil = 1; fil< this.jTableEntradas.getRowCount(); fil++){
			sTitulo = comprobarTituloNulo(fil);
			comprobarSum = false;
			clave ="";
			// Only a row whose name is or contains CODI (CODIGO and CÓDIGO included) starts a
			// block to total. indexOf is case-sensitive, while the equality tests are not.
			if ( !(sTitulo.equalsIgnoreCase("CODIGO")) && !(sTitulo.equalsIgnoreCase("CÓDIGO")) 
					&& !(sTitulo.equalsIgnoreCase("CODI")) && (sTitulo.indexOf("CODI")==-1)){
				comprobarSum = false;
			}
			else{
				comprobarSum = true;
			}

		if (sTitulo != null && !sTitulo.equals("") && comprobarSum){				
			// The key is taken from the code row's first data column, column 2.
			clave = fDF.obtenerClaveResumen(this.jTableEntradas.getValueAt(fil, 2).toString());
			int cuantosAcum = cuantosCamposAcumulables(clave);
			int cuantos = cuantosCampos(clave);
			if (cuantosAcum > 0){
				this.camposAcum = new String[cuantosAcum];
				obtenerCamposAcumulables(clave);
				int ind = 0;
				ind=fil+1;
				int iterador=0;
				iterador = ind+cuantos;
				// Avanza también la fila del bucle principal por cada fila del concepto tratada.
				for (int i= ind; i<=iterador; i++){
					String  titulo = comprobarTituloNulo(i);
					if (esAcumulable(titulo)){
						Vector v = new Vector();
					    v = ((DefaultTableModel) this.modeloTabla).getDataVector();
					    Vector elemento = (Vector)v.elementAt(i);
					    double total = 0;
					    String sValor3 = "";
					    String sBase = "";
					    String sTipo = "";
					    String sCuota ="";			    
					    for (int x = 2; x < elemento.size(); x++){
					    	if (elemento.get(x) != null){
					    		String sValor = elemento.get(x).toString();
					    		// Quita los puntos y sustituye la coma por un punto. Finalmente, suma el importe al total.
					    		if (sValor.length() > 0 && !(sValor.startsWith(" "))) {
					    			try {
					    				total += Double.parseDouble(sValor.replaceAll("\\.","").replaceAll(",","\\."));
					    			}catch (NumberFormatException nfe) {
					    				AEATLogger.getLogger().debug(nfe);
					    			}
					    		}
					    	}
					    }
			    		sValor3 = BigDecimal.valueOf(new CalculosPatrimonio(this.miMotor).redondea(total, 2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
			    		// Crea un buffer para formatear cada valor con el importe y los decimales correspondientes.
						sbTotal = new StringBuffer(sValor3);
						// Pads to exactly two decimals, e.g. "1234.5" becomes "1234.50". setLength
						// then cuts anything past the second decimal.
						if (sbTotal.substring(sbTotal.indexOf(".")+1, sbTotal.length()).length()<2){
							sbTotal.append("0");
						}
						sbTotal.setLength(sbTotal.indexOf(".")+3);
						sValor3 = sbTotal.toString();
						// With the point removed, formateaNumeros gets hundredths as a digit
						// string, e.g. "123450".
						sValor3 = fDF.formateaNumeros(sValor3.replaceAll("\\.",""), 2);
					    this.jTableEntradas.setValueAt(sValor3, fil+1,1);
					}
					fil++;
				}
			}
		}	
		}
	}
	
	/**
	 * M√©todo que comprueba si el t√≠tulo pasado por par√°metro es acumulable o no seg√∫n lo que est√© seleccionado en el REGDAT.
	 * @param sTitulo
	 * @return boolean
	 */
	private boolean esAcumulable (String sTitulo){
		
		// Matching is case-insensitive against the row's name in column 0.
		for(int i = 0; i<this.camposAcum.length; i++){
			if (this.camposAcum[i].equalsIgnoreCase(sTitulo)){
				return true;
			}
		}
		return false;
	}
	
	private int cuantosCampos (String sClave){
		int iCuantos = 0;
			
		// Counts the visible DPCAMPOS rows of the key.
		for(int i = 0; i<infoDFcampos.length; i++){
			if (infoDFcampos[i][0].equalsIgnoreCase(sClave) && "1".equalsIgnoreCase(infoDFcampos[i][2])){
				iCuantos++;
			}
		}
		return iCuantos;
	}
	/**
	 * M√©todo que busca cu√°ntos campos se han seleccionado como acumulables en el REGDAT para una clave concreta. 
	 * @param clave
	 * @return int
	 */
	private int cuantosCamposAcumulables(String clave){
		// Returns -1 when the query fails or when mAccesoLocal is already set. The caller only
		// totals when the count is above zero.
		int iCampos = -1;
		// Carga los detalles del apartado seleccionado
		Statement st = null;
		ResultSet rs = null;

		try{
		    // Each database method opens its own AccesoDatLocal only when the field is null and
		    // releases it before returning. So every caller must find it null on entry.
		    if (this.mAccesoLocal == null){
		        this.mAccesoLocal = new AccesoDatLocal();
		        if (this.mAccesoLocal.conectar()){
		        	st = this.mAccesoLocal.dameStatement();
		        	// Cuenta los campos acumulables de la clave
		        	rs = st.executeQuery("SELECT COUNT(*) FROM DPCAMPOSX DF WHERE DF.CLAVEDF ='" + escaparComillas(clave) + "' AND  ACUMULABLE=1");
		        	rs.first();
		        	iCampos = rs.getInt(1);
		        } 
		        this.mAccesoLocal.desconectar();
		        this.mAccesoLocal = null;
		    }
		}catch (Exception ex){
			AEATLogger.getLogger().fatal("Fallo en CuantosCamposAcumulables(), devuelvo -1");
			this.mAccesoLocal = null;
	    	return -1;
		} 
		finally{
			if (st != null) {
				try{
					st.close();
					if (rs != null) { rs.close(); }
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método cuantosCamposAcumulables para ResultSet: " + sql);
				}
				st = null;
				rs = null;
		    } 
		}
	    return iCampos;
	}

	/**
	 * M√©todo que obtiene los nombres de los campos visibles y acumulables en RegDat para una claveDF concreta.
	 * @param clave
	 */
	private void obtenerCamposAcumulables(String clave) {
		// Carga los detalles del apartado seleccionado
		Statement st = null;
		ResultSet rs = null;

		try{
	        if (this.mAccesoLocal == null){
				this.mAccesoLocal = new AccesoDatLocal();
				if (this.mAccesoLocal.conectar()){
					st = this.mAccesoLocal.dameStatement();
					rs = st.executeQuery("SELECT NOMBRE FROM DPCAMPOSX DF JOIN DPCAMPOS"+AEAT714j.getcIdioma()+" DP ON  DP.CLAVEDF = DF.CLAVEDF AND DP.ORDEN = DF.ORDEN WHERE DF.VISIBLE=1 AND DF.CLAVEDF ='" + escaparComillas(clave) + "' AND  ACUMULABLE=1");
				   	int i = 0;
					while(rs.next()) {
						// camposAcum must already be sized by cuantosCamposAcumulables for the
						// same key.
						this.camposAcum[i] = rs.getString("NOMBRE");
						i++;
					}
				}
			    this.mAccesoLocal.desconectar();
			    this.mAccesoLocal = null;
			}
		} catch (Exception ex){
			AEATLogger.getLogger().fatal("Exception: ", ex);
	    } 
		finally{
			if (st != null) {
				try{
					st.close();
					if (rs != null) { rs.close(); }
				}catch (SQLException sql){
					AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método obtenerCamposAcumulables para ResultSet: " + sql);
				}
				st = null;
				rs = null;
		    } 
		}
	}

	// Duplica las comillas simples para usar el valor dentro de un literal SQL.
	private static String escaparComillas(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**M√©todo para comprobar si un t√≠tulo es nulo o no. Devuelve el valor del t√≠tulo si existe o "" en caso contrario.
	 * @param h
	 * @return String
	 */
	private String comprobarTituloNulo(int h){
		String tituloFil = " ";
		try {
			tituloFil = this.jTableEntradas.getValueAt(h, 0).toString();
		} catch (Exception e){
			tituloFil =  "";
		}
		return tituloFil;
	}
	
	// Getters y setters
	private int getColumna(){
		return this.mColumna;
	}

	private void setColumna(int columna){
		this.mColumna = columna;
	}

	private boolean getCambioTabla(){
		return this.mCambioTabla;
	}

	private void setCambioTabla(boolean cambioTabla){
		this.mCambioTabla = cambioTabla;
	}

	/**
	 * M√©todo para cerrar el JDialog con la tabla de resumen de RegDat.
	 */
	public void jBAceptarActionPerformed() {
		// Must run only while the dialog exists; the field is nulled so dispose() does not dispose
		// it twice.
		this.tablaRegDatos.dispose();
		this.tablaRegDatos = null;
		if (null!=this.getDFinicio()){
			// Carousel exit code 0 is set only when a JDlgDFInicio was given through setInicio.
			this.getDFinicio().setSalidaCarrusel(0);
		}	
	}

	/**
	 * Mètodo que comprueba si se puede resaltar o no la celda.
	 * @param iRow
	 * @return boolean
	 */
	public boolean resaltarCabecera(int iRow){
		boolean isVisible = false;
		String sRowData= comprobarTituloNulo(iRow);
		// Empty names and names starting with a space are never highlighted. Otherwise a row is
		// highlighted when column 0 equals a DPLISTAS title, that is, a concept title row.
		if ((sRowData == null) || (sRowData.length()<1) || (sRowData.startsWith(" ")))
		{
			isVisible= false;
		}
		else
		{
			for (int i=0; i<this.infoDFlistas.length; i++){
				if (sRowData.equalsIgnoreCase(this.infoDFlistas[i][1])){
					isVisible = true;
					break;
				}
			}	
		}	
		return isVisible; 
	}
	
	//Renderer para la tabla.	
	class CustomTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	
		public CustomTableCellRenderer() {
	           
	    }
		
		public Component getTableCellRendererComponent( JTable jTableComponente, Object  valor, boolean seleccionado, boolean orientacion, int fila, int columna ) {
			Component cell = super.getTableCellRendererComponent( jTableComponente, valor, seleccionado, orientacion, fila, columna );
	
			// Runs for every painted cell, so the title scan repeats per cell.
			if (resaltarCabecera(fila)){
				cell.setBackground(new Color(0,175,255));
				cell.setFont(new Font("Arial",1,13));
			}else{
				cell.setBackground(Color.WHITE);
				jTableComponente.setSelectionForeground(Color.BLACK);
				jTableComponente.setSelectionBackground(Color.BLUE);
			
			}
			return cell;
		}
	}
}
