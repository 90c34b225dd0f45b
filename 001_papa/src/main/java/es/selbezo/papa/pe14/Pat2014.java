package es.selbezo.papa.pe14;
import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.JPanelImagenes;
import es.selbezo.papa.aplicacion.LowVisionMetalLookAndFeel;
import es.selbezo.papa.aplicacion.NodoArbol;
import es.selbezo.papa.aplicacion.OriginalMetalLookAndFeel;
import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATGestorConMotor;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JDlgContenedorDlg;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.motorImp.JDialogImpre;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgGestor;
import es.selbezo.papa.pe14.gui.JPanelBaseLiq;
import es.selbezo.papa.pe14.gui.JPanelBienesExentos;
import es.selbezo.papa.pe14.gui.JPanelDeudas;
import es.selbezo.papa.pe14.gui.JPanelDocIngreso;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import es.selbezo.papa.pe14.gui.JPanelLiquidacion1;
import es.selbezo.papa.pe14.gui.JPanelPatrExentoProg;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * Declaracion Impuesto patrimonio de Personas Fisicas
 * <p>
 * <b>Clase principal de la aplicación patrimonio.</b>
 */
public class Pat2014 extends Aplicacion 
	implements ICambioListaDeclaracionesRecientes {
	
	final static String RENTACONTRIBUYENTESCFG = "patr.cfg";
	private static final long serialVersionUID = 1L;
	private JPanel memoryMonitorBar = null;
	private static final int WIDTH = 1024;
	private static final int HEIGHT = 768;

	public static final int NEWSELCONCEPTOS=1;
	public static final int OLDSELCONCEPTOS=2;
	public final static int CARGARTODO = 1;
	public final static int CARGARDP = 2;
	

	private int indiceImagen=0;
	private long globalmilis=0;
	
	
	/**
	 * URL Generica. Muestra información general.
	 */
	private static String mUrlGenerica;
	
	private boolean bHacerCalculos = true;
	
	/** Nombre del Panel Actual. */
	private static String nombrePanelActual = "";

	private JDesktopPane desktop;
	
	private int frameDistance;
	
	private static List<UIManager.LookAndFeelInfo> datLF;
	
	//Indicador de declaración nueva, o cargada.
	private boolean bNueva = true;

	private static String mDescripcion = "";
	
	private final Container contentPane = getContentPane();

	private Map<String, JCheckBoxMenuItem> listaApariencia;
	
	private JMenu menuArchivo;
	private JMenu menuArchivoAbrirRecientes;
	private JMenu menuHerramientas;
	private JMenu menuVer;
	private JMenu menuAEATenlaWeb;
	private JMenu menuCertificadodeUsuario;
	private JMenu menuAyuda;
	private JMenu menuApariencia;
	private JCheckBoxMenuItem menuAccesibilidad;
	private JMenu menuIdioma;
	private JMenu menuPreferencias;

	private static Action accionSelConceptos;
	private static Action accionVerDFPsi;
	private static Action accionVerDFPno;
	private static Action accionErrores;
	
	private JSplitPane splitPane2;

	// Operaciones sobre declaraciones.
	public final static int NUEVA = 2;
	public final static int RENOMBRAR = 3;
	public final static int DUPLICAR = 4;
	public final static int ABRIR = 5;
	public final static int BAJA = 6;
	
	public final static String FECHAINICIOCAMPANYA="15042014";
	private static JDialogImpre mjii;
	private static boolean lanzarImp = false;

	private static boolean bImprimir = false;

	private static boolean bPresentar = false;

	private Action accionCerrar;
	private Action accionDupliDec;
	private Action accionRenombrar;

	private Action accionAumentarFuente;
	private Action accionDisminuirFuente;
	private Action accionCortar;
	private Action accionCopiar;
	private Action accionPegar;
	private Action accionPrimero;
	private Action accionAnterior;
	private Action accionSiguiente;
	private Action accionUltimo;
	private Action accionHerramientas;
	private Action accionNormativa;
	private Action accionFaq;
	private Action accionPagPrpal;
	private Action accionConfigurarConexion;
	private Action accionActualizaVer;
	private Action accionCertificado;
	
	private Action accionBKColorChooser;
	private Action accionChooseBrowser;
	private Action accionAcercaDe;

	private Action accionCastellano;
	private Action accionCatalan;
	private Action accionGallego;
	private Action accionValenciano;
	
    private Thread loadThread;
    private final Object lock = new Object();

    private static JDlgContenedorDlg jContenedorActual = null;

    public static void setjContenedorActual(JDlgContenedorDlg jContenedor) {
    	jContenedorActual = jContenedor;
    }
    public static JDlgContenedorDlg getjContenedorActual() {
    	return jContenedorActual;
    }
    
    private static JDlgGestor jGestorActual = null;
    
    public static void setjGestorActual(JDlgGestor jGestor) {
    	jGestorActual = jGestor;
    }
    public static JDlgGestor getjGestorActual() {
    	return jGestorActual;
    }
    
    private static Object lockhilo4 = new Object();
    
    private Action accionSalir;
	private Action accionNuevaDec;
	private Action accionAbrir;
	private Action accionDescripcion;
	private Action accionEliminar;

	private Action accionGuardar;
	private Action accionImprimirConErrores;
	private Action accionPresTelematica;
	private Action accionCalculadora;
	private Action accionImportar;
	private Action accionExportar;

	private Action accionTemasAyuda;
	
	private Action accionConfigurarVisor;
	
	private JPopupMenu mpopupEdicion;

	private static String res = null;
	private static int sstart;
	private static int send;
	
	/**
	 * Constructor de la clase.
	 */
	public Pat2014() {

		// establece el Operating System Name
		
		Aplicacion.setInstancia(this);
		
		String encodacion;
		try {
			
			encodacion = System.getProperty("os.name");
			
			
			if (encodacion.toLowerCase().startsWith("mac os")) {
				setMac(true);
				Application a = Application.getApplication();
				a.setAboutHandler(new AboutHandler() {
					public void handleAbout(final AppEvent.AboutEvent ae) {
						acercaDe();
					}
				});
				a.setQuitHandler(new QuitHandler() {
					public void handleQuitRequestWith(final AppEvent.QuitEvent qe,
													  final QuitResponse qr) {
						// The operating-system quit is always cancelled after salir() runs, so the
						// application never closes through this path; salir() alone decides
						// whether it ends.
						salir();
						qr.cancelQuit();
					}
				});
			}
			
        	String recurso;
			// Cargar la configuración.
			if (isEntornoIca()) {
				recurso = getDirectorioRed();
				// A separator is appended only when the network directory is non-empty and does
				// not already end in '/' or '\'. An empty directory stays empty, so the
				// configuration file is looked up by its bare name.
				if (!recurso.endsWith("/") && !recurso.endsWith("\\") && recurso.length() > 0) {
					recurso += "/";
				}
			} else {
				recurso = "";
			}
			
			// Cargar la configuración.
			setAeatCFG(new AEATConfiguracion(recurso + RENTACONTRIBUYENTESCFG));
			
    		// Se controla el idioma que se va a empplear.
    		if (Aplicacion.getAeatCFG().dameEntrada("idioma") != null) {
    			setsIdioma(Aplicacion.getAeatCFG().dameEntrada("idioma"));			
    		}

    		// Si solo se admite castellano, el idioma es Castellano.
    		if (AEAT714j.isSoloCastellano()) {
    			setsIdioma("-es");
    		}
    		
    		// Establece si se emite log listado de motores.
    		AEATGestorConMotor.setLogTrazaCambioMotores(false);
    		if (Aplicacion.getAeatCFG().dameEntrada("logmotor") != null && Aplicacion.getAeatCFG().dameEntrada("logmotor").startsWith("1")) {
    			AEATGestorConMotor.setLogTrazaCambioMotores(true);
    		}
    		// Establece si se habilita el log.
    		AEATLogger.setHabilitado(true);
    		if (Aplicacion.getAeatCFG().dameEntrada("log") != null && Aplicacion.getAeatCFG().dameEntrada("log").startsWith("0")) {
    			AEATLogger.setHabilitado(false);
    		}
    		
        	initColor();
        	initLookAndFeel();
        	fuentesPorDefecto();
        	// A failure while refreshing the version is ignored, so startup continues.
        	try {
        		actualizaVer(false);
        	} catch (Exception e) {
        	}
        	
		} catch (Exception e) {
			// Any failure up to this point, such as an unreadable configuration or a non-numeric
			// colour entry, logs the error and ends the process with status 0.
			AEATLogger.getLogger().fatal("Error al iniciar aplicacion", e);
			System.exit(0);
		}
		
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource(DIRECTORIO_IMAGES+"iconaeat.gif")));

		
		setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		
		setSize(WIDTH, HEIGHT);

		seleccionaAyuda();
		
		getContentPane().add(getSplitPane(), BorderLayout.CENTER);
		getContentPane().add(getToolBarIRPF(), BorderLayout.NORTH);
		actualizarVista(false);
		JDialogo.setColorDialogo(Constantes.getColorDlgBk());

        JPanel panelSO = new JPanel(new GridLayout(1, 1));
		
		// Panel para inserción de las imágenes de la ventana principal.
		setmPanelImagenes(new JPanelImagenes(this));
		
        panelSO.add(getPanelBotones());
        contentPane.add(panelSO, BorderLayout.SOUTH);
		
		// URL a la que apunta la URL Generica.
		mUrlGenerica = getmResource().getString("menu.urlGenerica");
		
		// Asignar la acción correspondiente al evento windowClosing, conforme 
		// al Kernel.
		addWindowListener(new WindowAdapter() {
			// Closing the window goes through miSystemExit instead of the frame's default close.
			public void windowClosing(WindowEvent e) {
				miSystemExit();
			}
		});

		// Se asigna listener a los eventos de ratón
		final muestraPopUps mpup = new muestraPopUps(getMpopup(), getMpopupEdicion(), this);
		// This listener is registered with the toolkit, so it receives mouse events from every
		// window of the application, not only this frame.
		Toolkit.getDefaultToolkit().addAWTEventListener(mpup, AWTEvent.MOUSE_EVENT_MASK);
		Declaraciones.addListener(this);
	}

	private void initColor() {
		// Only m_ColorBKR is checked. When it is present, m_ColorBKG and m_ColorBKB must also be
		// present and numeric, or parseInt throws into the constructor's handler. Each value must
		// be 0-255 for the Color constructor.
		if (getAeatCFG().dameEntrada("m_ColorBKR") == null) {
			Constantes.setColorBK(new Color(255,255,225));
		} else {
			Constantes.setColorBK(new Color(Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKR")), 
					       Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKG")), 
					       Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKB"))));
		}
		// The dark and light shades are read only after oscurecerColor has run on the base colour.
		AEATHerramientas.oscurecerColor(Constantes.getColorBK());
		Constantes.setColorBKCabNif(Constantes.getColorBkOscuro());
		Constantes.setColorDlgBk(Constantes.getColorBkClaro());
	}
	
	private static void initLookAndFeel() {
		String lookAndFeel = Aplicacion.getAeatCFG().dameEntrada("apariencia");
		
		// The name and class name are the same string, so the class-name comparison below
		// recognises this entry.
		UIManager.installLookAndFeel("LowVisionMetalLookAndFeel", "LowVisionMetalLookAndFeel");

		UIManager.LookAndFeelInfo[] inf = UIManager.getInstalledLookAndFeels();
		
		if (lookAndFeel == null) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + e.getMessage());
			}
		} else {
			String metalRecuperado;
			
			// LowVision must be tested before the plain Metal suffix, because
			// "LowVisionMetalLookAndFeel" also ends with "MetalLookAndFeel". Any unrecognised
			// value maps to "Windows".
			if (lookAndFeel.endsWith("LowVisionMetalLookAndFeel")) {
				metalRecuperado = "LowVisionMetalLookAndFeel";
			} else if (lookAndFeel.endsWith("MetalLookAndFeel")) {
				metalRecuperado = "Metal";
			} else if (lookAndFeel.endsWith("MotifLookAndFeel")) {
				metalRecuperado = "CDE/Motif";
			} else if (lookAndFeel.endsWith("AquaLookAndFeel")) {
				metalRecuperado = "Mac OS X";
			} else if (lookAndFeel.endsWith("GTKLookAndFeel")) {
				metalRecuperado = "GTK+";
			} else if (lookAndFeel.endsWith("WindosClassic")) {
				metalRecuperado = "WindowsClassicLookAndFeel";
			} else {
				metalRecuperado = "Windows";
			}
			
			// If no installed look and feel has the mapped name, i stays 0 and the first installed
			// one is used.
			int i = 0;
			try {
				for (int j = 0; j < inf.length; j++) {
					if (inf[j].getName().equals(metalRecuperado)) {
						i = j;
						break;
					}
				}

				// Both Metal variants are set as instances of the application's own classes, not
				// by class name.
				if (inf[i].getClassName().equals("LowVisionMetalLookAndFeel")) {
					UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());
				} else if (inf[i].getClassName().equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
					UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
				} else {
					UIManager.setLookAndFeel(inf[i].getClassName()); 
				}
				    
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + e.getMessage());
			}
		}
	}
	
	public final void seleccionaAyuda() {
		try {
				setmHb(getmHs().createHelpBroker()); 
				getmHb().enableHelpKey(getRootPane(), getmResourceAyuda().getString("manejodelprograma"), getmHs(), "javax.help.MainWindow", null);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error al establecer las rutas de la ayuda.", e);
		}
	}
	
	
	/**
	 * Quita los paneles de la lista de paneles de visualización. 
	 * 
	 * @param b No se utiliza.
	 */
	public final void quitaListaPaneles(boolean b) {
		// The list is replaced afterwards with a new empty one, so later readers always see an
		// empty list.
		for(int i=0;i<getmListaPanelesVisualizacion().size();i++) {
			getmListaPanelesVisualizacion().remove(0);	
		}			
		setmListaPanelesVisualizacion(new ArrayList<>());
	}	
	
	/**
	 * Quita todos los paneles de la lista de paneles.
	 */
	public final void quitaListaPaneles() {
		for(int i=0;i<getmListaPaneles().size();i++) {
			getmListaPaneles().remove(0);	
		}			
		
		for(int i=0;i<getmListaPanelesVisualizacion().size();i++) {
			getmListaPanelesVisualizacion().remove(0);	
		}			
		setmListaPaneles(new ArrayList<>());
		setmListaPanelesVisualizacion(new ArrayList<>());
	}
	
	/**
	 * Dado un nodo del arbol elige todos los datos económicos.
	 * 
	 * @param nodoDatEconomico El nodo.
	 */
	public final void elegirPanelesDatEconomicos(NodoArbol nodoDatEconomico) {
		int indicePanelVisual = 0;
		NodoArbol nodoAux = null;
		NodoArbol nodoIdFiscal = null;
		NodoArbol nodoDatEco = null;
		NodoArbol nodoPadreAux = null;
		JPanelPatrimonio panel = null;
		String cbVariable = "";
		String valor;
		

		// Precondition: the panel list holds at least two panels, all of them JPanelPatrimonio.
		// The first two are always shown under the identification node.
		nodoIdFiscal = new NodoArbol(getmResource().getString("arbol.datide"));
		nodoDatEconomico.add(nodoIdFiscal);
		nodoPadreAux = nodoIdFiscal;
		
		// Añadir siempre el panel de datos identificativos.
		panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(indicePanelVisual);
		indicePanelVisual++;
		panel.setEsVisible(true);
		ponerPanelEnArbol(panel, nodoPadreAux);

		// Añadir siempre el segundo panel de datos identificativos.
		panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(indicePanelVisual);
		indicePanelVisual++;
		panel.setEsVisible(true);
		ponerPanelEnArbol(panel, nodoPadreAux);

		// Without any active asset partida, no economic-data node is created, and the following
		// panels hang from the identification node.
		if (hayBienesyDerechos()) {
			nodoDatEco = new NodoArbol(getmResource().getString("arbol.dateco"));
			nodoDatEconomico.add(nodoDatEco);
			nodoPadreAux = nodoDatEco;
		}

		NodoArbol nodoPadreDelNodo = nodoPadreAux;
		String infoAyuda = "";
		
		for(int i=indicePanelVisual;i<Aplicacion.getmListaPaneles().size();i++) {
			panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(i);
			// Por defecto el panel cuelga del último nodo creado.
			NodoArbol nodoPadrePanel = nodoPadreAux;
			
			
			// Only the part before '#' is the rules partida. For example, "CBA1#2" is evaluated as
			// "CBA1".
			if (panel.getCbVariable().indexOf("#") != -1) {
				cbVariable = panel.getCbVariable().substring(0,panel.getCbVariable().indexOf("#"));
			} else {
				cbVariable = panel.getCbVariable();
			}

			
			// Paneles de deudas.
			if (panel instanceof JPanelDeudas) {
				valor = getMotorReglas().obtenerPartidaString(cbVariable);
				// The debts node is created only when the partida parses as true. Because it
				// replaces nodoPadreAux, later default panels also hang from it.
				if (Boolean.parseBoolean(valor)) {
					nodoPadreAux = new NodoArbol(getmResource().getString("arbol.deudas"));
					nodoDatEconomico.add(nodoPadreAux);
					nodoPadrePanel = nodoPadreAux;
				}
			}
			
			// Los paneles de base liquidable y de bienes exentos cuelgan
			// directamente del nodo recibido.
			if (panel instanceof JPanelBaseLiq || panel instanceof JPanelBienesExentos || panel instanceof JPanelPatrExentoProg) {
				nodoPadrePanel = nodoDatEconomico;
			}
			
			// Un nodo diferente para el panel de la liquidacion.
			if (panel instanceof JPanelLiquidacion1) {
				// A new liquidation node is always added, even when the panel itself ends up
				// hidden.
				nodoPadreAux = new NodoArbol(getmResource().getString("arbol.liqui"));
				nodoDatEconomico.add(nodoPadreAux);
				nodoPadrePanel = nodoPadreAux;
			}
						
			// Any variable containing "SIEMPRE" is shown without consulting the rules engine.
			if (cbVariable.indexOf("SIEMPRE") != -1) {
				valor = "true";
			} else {
				valor = getMotorReglas().obtenerPartidaString(cbVariable);
			}

			// A panel is hidden only when the partida is null or exactly "false". Any other text,
			// including "", makes it visible.
			if ((valor != null) && (!valor.equals("false"))) {
				panel.setEsVisible(true);
			} else {
				panel.setEsVisible(false);
			}

			// Los paneles SIEMPRE_RD no tienen nodo padre propio.
			if (cbVariable.startsWith("SIEMPRE_RD")) {
				nodoPadrePanel = nodoAux;
			} else {				
				// Panel del documento de ingreso.
				if (panel instanceof JPanelDocIngreso) {
					// Like the liquidation node, this node is added to the tree whether or not the
					// panel is visible.
					nodoPadreAux = new NodoArbol(getmResource().getString("arbol.datdid"));
					nodoDatEconomico.add(nodoPadreAux);
					nodoPadrePanel = nodoPadreAux;
				}
			}
			
					
			if (panel.isEsVisible()) {
				ponerPanelEnArbol(panel, nodoPadrePanel);
				indicePanelVisual++;
			}
		}
	}

	/**
	 * Indica si alguna de las casillas de bienes y derechos está activa.
	 * Se consultan todas las casillas.
	 * 
	 * @return Si hay bienes y derechos.
	 */
	private boolean hayBienesyDerechos() {
		// The non-short-circuit '|' evaluates every partida. parseBoolean treats null or any text
		// other than "true" (ignoring case) as false.
		return false | Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBA1"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBB"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBC1"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBD"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBE"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBF1"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBG1"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBH1"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBI"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBJ"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBK"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBL"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBM"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBN"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBO"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBP"))
				| Boolean.parseBoolean(Aplicacion.getMotorReglas().obtenerPartidaString("CBQ"));
	}

	private JPanelIntroduccionHtml panelIntro;
	private JPanelIndiceDeclaraciones jpanelIndiceDeclaraciones;
	
	private Action accionVerIntro;
	
	public final static int PERMISOS_SEMAFORO_REGLAS = 100;
	/**
	 * With 100 permits, up to PERMISOS_SEMAFORO_REGLAS holders can run the rules at once. Taking
	 * all permits gives one holder exclusive use.
	 */
	static private Semaphore semaforoEjecutoReglas = new Semaphore(PERMISOS_SEMAFORO_REGLAS);
	
	

}
