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
import com.aeat.motorreglas.Motor.IMotor;
import es.selbezo.papa.aplicacion.JPanelBotones;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.gui.JPanelAInmueblesUrbana;
import es.selbezo.papa.pe14.gui.JPanelBInmueblesNatRustica;
import es.selbezo.papa.pe14.gui.JPanelCBienesNoExentos;
import es.selbezo.papa.pe14.gui.JPanelComplementaria;
import es.selbezo.papa.pe14.gui.JPanelDBienesExentos;
import es.selbezo.papa.pe14.gui.JPanelDatosVivienda;
import es.selbezo.papa.pe14.gui.JPanelEDepositos;
import es.selbezo.papa.pe14.gui.JPanelFValores;
import es.selbezo.papa.pe14.gui.JPanelGAcciones;
import es.selbezo.papa.pe14.gui.JPanelHValores;
import es.selbezo.papa.pe14.gui.JPanelISeguros;
import es.selbezo.papa.pe14.gui.JPanelJRentas;
import es.selbezo.papa.pe14.gui.JPanelKVehiculos;
import es.selbezo.papa.pe14.gui.JPanelLObjetosArte;
import es.selbezo.papa.pe14.gui.JPanelLiquidacion2;
import es.selbezo.papa.pe14.gui.JPanelMDerechosReales;
import es.selbezo.papa.pe14.gui.JPanelNConcesiones;
import es.selbezo.papa.pe14.gui.JPanelODerechos;
import es.selbezo.papa.pe14.gui.JPanelPOpciones;
import es.selbezo.papa.pe14.gui.JPanelQDemas;
import es.selbezo.papa.pe14.gui.JPanelSujetoPasivo;
import es.selbezo.papa.pe14.gui.JPanelVacio;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import es.selbezo.papa.componentes.MemoryMonitorBar;
import es.selbezo.papa.pe14.datos.AccesoDec;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import com.aeat.Configuracion.RegEntrada;
import es.selbezo.papa.componentes.AEATCalc;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.Teclado;
import es.selbezo.papa.componentes.UltimoFoco;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogExpImp;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfImp;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgSeleccionaNavegador;
import es.selbezo.papa.pe14.gui.Dialogos.JListaErrores;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonioComun;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.math.BigDecimal;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;
import org.w3c.dom.Document;
import es.selbezo.papa.pe14.gui.Dialogos.iPanelGestor;
import com.aeat.versprog.VersprogListener;
import com.aeat.versprog.gui.DialogoVersprog;
import com.aeat.versprog.nogui.VersprogNoGui;
import es.selbezo.papa.componentes.AEATBrowserLauncher;
import es.selbezo.papa.componentes.Ao;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogDescripcion;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgAcercade;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxy;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxyMsg;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import java.awt.Font;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;
import javax.swing.tree.TreePath;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.pe14.df.FuncionesDF;
import es.selbezo.papa.pe14.df.JDlgDFResumen;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JInternalFrame;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;
import com.aeat.Configuracion.RegError;
import es.selbezo.papa.pe14.motor.Pdf714;
import javax.swing.KeyStroke;
import es.selbezo.papa.pe14.gui.Dialogos.JSelecFichPanelAdded;
import java.awt.event.InputEvent;
import java.lang.reflect.Method;
import com.Ostermiller.util.Browser;
import com.aeat.Utilidades.FreezerMotor;
import com.aeat.Utilidades.FuncionesUtiles;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogPresentacionPrevia;
import es.gob.aeat.dit.ov.renta.RentaDFPT;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.event.AWTEventListener;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.Scanner;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

/**
 * Declaracion Impuesto patrimonio de Personas Fisicas
 * <p>
 * <b>Clase principal de la aplicación patrimonio.</b>
 */
public class Pat2014 extends Aplicacion 
	implements ICambioListaDeclaracionesRecientes {
	
	/**
	 * Name of the configuration file; the constructor prefixes it with the network directory when
	 * `isEntornoIca()` is true, otherwise it is resolved relative to the working directory.
	 */
	final static String RENTACONTRIBUYENTESCFG = "patr.cfg";
	private static final long serialVersionUID = 1L;
	/**
	 * Lazily built holder for the memory monitor; `getToolBarIRPF` adds it to the toolbar only
	 * when the configuration entry "mem" is "1".
	 */
	private JPanel memoryMonitorBar = null;
	/**
	 * Initial frame width and height passed to `setSize` in the constructor; the split pane later
	 * asks for the full screen size.
	 */
	private static final int WIDTH = 1024;
	private static final int HEIGHT = 768;

	public static final int NEWSELCONCEPTOS=1;
	public static final int OLDSELCONCEPTOS=2;
	public final static int CARGARTODO = 1;
	public final static int CARGARDP = 2;
	

	/**
	 * Counter used by `ponerPanelEnLista` to pick each panel's image name;
	 * `cargarPanelesDatEconomicos` resets it to 1 before adding panels, so the "00.gif" branch
	 * applies only while it is still 0.
	 */
	private int indiceImagen=0;
	/**
	 * Time in milliseconds, written when panel loading starts and again after each panel is added
	 * to the list.
	 */
	private long globalmilis=0;
	
	
	/**
	 * URL Generica. Muestra información general.
	 */
	private static String mUrlGenerica;
	
	/**
	 * Flag exposed through `setbHacerCalculos` and `isbHacerCalculos`; this class only stores it.
	 */
	private boolean bHacerCalculos = true;
	
	/** Nombre del Panel Actual. */
	private static String nombrePanelActual = "";

	/**
	 * Desktop whose internal frames `cascadaVentana` and `tituloVentana` rearrange;
	 * `frameDistance` is the diagonal step between cascaded frames.
	 */
	private JDesktopPane desktop;
	
	private int frameDistance;
	
	/**
	 * Static cache of installed looks and feels, filled on first call to `getDatLF` and shared by
	 * the appearance menu and `apariencia`.
	 */
	private static List<UIManager.LookAndFeelInfo> datLF;
	
	//Indicador de declaración nueva, o cargada.
	private boolean bNueva = true;

	/**
	 * Description of the open declaration; `guardar`, `cerrarDeclaracion` and `comunImpresion`
	 * pass it to `Declaraciones` with the data.
	 */
	private static String mDescripcion = "";
	
	/**
	 * Content pane captured when the field initialiser runs, used to place the bottom button
	 * panel.
	 */
	private final Container contentPane = getContentPane();

	/**
	 * Maps each appearance menu label to its check box item so `getaccionApariencia` returns the
	 * same item for the same label and the listener can clear every other item.
	 */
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

	/**
	 * These four actions are static, so they are shared by every instance and built only once by
	 * their getters.
	 */
	private static Action accionSelConceptos;
	private static Action accionVerDFPsi;
	private static Action accionVerDFPno;
	private static Action accionErrores;
	
	private JSplitPane splitPane2;

	// Operaciones sobre declaraciones.
	public final static int NUEVA = 2;
	/**
	 * Opening modes passed to the index panel: `renombrarDec` uses `RENOMBRAR`, while the other
	 * flows pass the literals 2, 4, 5 and 6, which equal `NUEVA`, `DUPLICAR`, `ABRIR` and `BAJA`.
	 */
	public final static int RENOMBRAR = 3;
	public final static int DUPLICAR = 4;
	public final static int ABRIR = 5;
	public final static int BAJA = 6;
	
	public final static String FECHAINICIOCAMPANYA="15042014";
	/**
	 * Dialog that `ThreadHilo4` centres and shows whenever `lanzarImp` is true when it wakes; it
	 * must be assigned before `lanzarImp` is set.
	 */
	private static JDialogImpre mjii;
	private static boolean lanzarImp = false;

	/**
	 * Set by `comunImpresion` when the user chooses a file; `presTelematicaHilo` reads `bImprimir`
	 * in its print condition.
	 */
	private static boolean bImprimir = false;

	/**
	 * Whether the generated file is also to be filed: set from the check box in `comunImpresion`
	 * and read by `presTelematicaHilo` after the file has been written.
	 */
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
	
    /**
     * Progress thread started by `cargarListaPaneles`; each `lock.notify()` from
     * `ponerPanelEnLista` advances it one step, and clearing this field before `notifyAll` makes
     * it leave its loop.
     */
    private Thread loadThread;
    private final Object lock = new Object();

    /**
     * Current container dialog, read by `refrescarContenedores` to reload it and the panel it
     * holds.
     */
    private static JDlgContenedorDlg jContenedorActual = null;

    public static void setjContenedorActual(JDlgContenedorDlg jContenedor) {
    	jContenedorActual = jContenedor;
    }
    public static JDlgContenedorDlg getjContenedorActual() {
    	return jContenedorActual;
    }
    
    /**
     * Current manager dialog; when both are set, `refrescarContenedores` reloads the panel of this
     * one last.
     */
    private static JDlgGestor jGestorActual = null;
    
    public static void setjGestorActual(JDlgGestor jGestor) {
    	jGestorActual = jGestor;
    }
    public static JDlgGestor getjGestorActual() {
    	return jGestorActual;
    }
    
    /**
     * Monitor on which `ThreadHilo4` waits between checks of `lanzarImp`.
     */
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

	/**
	 * Calculator result waiting to be copied; the focus listener added in `calculadora` writes it
	 * into the field and resets it to null.
	 */
	private static String res = null;
	/**
	 * Selection bounds read by the focus listener in `pegar`: the selection is restored only when
	 * `send` is greater than `sstart`.
	 */
	private static int sstart;
	private static int send;
	
	/**
	 * Constructor de la clase.
	 */
	public Pat2014() {

		// establece el Operating System Name
		
		Aplicacion.setInstancia(this);
		
		// Receives the operating system name; despite the variable name, no encoding is involved.
		String encodacion;
		try {
			
			// The whole configuration stage sits in one try block: any exception up to
			// `actualizaVer` logs a fatal error and ends the process.
			encodacion = System.getProperty("os.name");
			
			
			// On macOS the application menu's About and Quit entries are routed to `acercaDe` and
			// `salir`.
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
						// `salir` dispatches a window-closing event, so quitting from the macOS
						// menu takes the same path as closing the window.
						salir();
						// The system quit is cancelled because `miSystemExit`, via the default
						// close operation, decides whether the program really exits or stays open
						// after the user cancels.
						qr.cancelQuit();
					}
				});
			}
			
        	// Path prefix for the configuration file; it stays empty outside the ICA environment.
        	String recurso;
			// Cargar la configuración.
			if (isEntornoIca()) {
				recurso = getDirectorioRed();
				// A separator is appended only when the directory is non-empty and lacks one, so
				// an empty directory keeps the file name relative; for example "net" becomes
				// "net/" while "net\\" is kept.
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
    			// A saved language suffix, such as "-ct", replaces the default until `initGUI`
    			// reads it.
    			setsIdioma(Aplicacion.getAeatCFG().dameEntrada("idioma"));			
    		}

    		// Si solo se admite castellano, el idioma es Castellano.
    		if (AEAT714j.isSoloCastellano()) {
    			// In Spanish-only builds any saved language is overridden with "-es".
    			setsIdioma("-es");
    		}
    		
    		// Establece si se emite log listado de motores.
    		AEATGestorConMotor.setLogTrazaCambioMotores(false);
    		// The engine-change trace is off unless the entry "logmotor" starts with "1"; for
    		// example "1" or "10" turns it on, while a missing entry leaves it off.
    		if (Aplicacion.getAeatCFG().dameEntrada("logmotor") != null && Aplicacion.getAeatCFG().dameEntrada("logmotor").startsWith("1")) {
    			AEATGestorConMotor.setLogTrazaCambioMotores(true);
    		}
    		// Establece si se habilita el log.
    		AEATLogger.setHabilitado(true);
    		// Logging starts enabled and is turned off only when "log" starts with "0".
    		if (Aplicacion.getAeatCFG().dameEntrada("log") != null && Aplicacion.getAeatCFG().dameEntrada("log").startsWith("0")) {
    			AEATLogger.setHabilitado(false);
    		}
    		
        	// `initColor` must run after the configuration is loaded because it reads the saved
        	// RGB components from it.
        	initColor();
        	// The look and feel is installed before any component is built, so components created
        	// later take its UI delegates.
        	initLookAndFeel();
        	// Besides setting fonts, this call reaches `actualizarVista(true)`, which runs
        	// `initGUI` and `initGUIAyuda` and so loads the resource bundles that the title and
        	// menus below depend on.
        	fuentesPorDefecto();
        	try {
        		// Startup runs the version check without a dialog; any error it throws is ignored
        		// so the window still opens.
        		actualizaVer(false);
        	} catch (Exception e) {
        	}
        	
		} catch (Exception e) {
			// A failure here stops the program with exit status 0 after logging.
			AEATLogger.getLogger().fatal("Error al iniciar aplicacion", e);
			System.exit(0);
		}
		
		// The icon is loaded from the images directory on the class path.
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource(DIRECTORIO_IMAGES+"iconaeat.gif")));

		
		// The title comes from the resource bundle loaded during `fuentesPorDefecto`.
		setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		
		setSize(WIDTH, HEIGHT);

		// Binds the help key now that `initGUIAyuda` has loaded the help bundle.
		seleccionaAyuda();
		
		// The split pane holds the main view in the centre and the toolbar sits at the top.
		getContentPane().add(getSplitPane(), BorderLayout.CENTER);
		getContentPane().add(getToolBarIRPF(), BorderLayout.NORTH);
		// With `false`, `actualizarVista` also refreshes the recent declarations list, starts the
		// keyboard and focus trackers and installs the menu bar.
		actualizarVista(false);
		// Dialog background follows the light variant computed by `initColor`.
		JDialogo.setColorDialogo(Constantes.getColorDlgBk());

        // One-cell grid so the button panel fills the whole bottom strip.
        JPanel panelSO = new JPanel(new GridLayout(1, 1));
		
		// Panel para inserción de las imágenes de la ventana principal.
		setmPanelImagenes(new JPanelImagenes(this));
		
        // `getPanelBotones` creates the shared button panel on first use.
        panelSO.add(getPanelBotones());
        contentPane.add(panelSO, BorderLayout.SOUTH);
		
		// URL a la que apunta la URL Generica.
		mUrlGenerica = getmResource().getString("menu.urlGenerica");
		
		// Asignar la acción correspondiente al evento windowClosing, conforme 
		// al Kernel.
		addWindowListener(new WindowAdapter() {
			// Closing the window saves settings and may ask to close the open declaration before
			// the frame's close operation is applied.
			public void windowClosing(WindowEvent e) {
				miSystemExit();
			}
		});

		// Se asigna listener a los eventos de ratón
		final muestraPopUps mpup = new muestraPopUps(getMpopup(), getMpopupEdicion(), this);
		// The listener is registered on the toolkit, so it sees mouse events from every component
		// and dialog, not only from this frame.
		Toolkit.getDefaultToolkit().addAWTEventListener(mpup, AWTEvent.MOUSE_EVENT_MASK);
		// Registers for recent-list changes, delivered through
		// `actualizarListaDeclaracionesRecientes`.
		Declaraciones.addListener(this);
	}

	/**
	 * Only the red entry is checked for existence; when it is present, the green and blue entries
	 * must also hold integers, otherwise `parseInt` throws and the constructor's catch ends the
	 * program.
	 */
	private void initColor() {
		if (getAeatCFG().dameEntrada("m_ColorBKR") == null) {
			// Default background used when no colour has been saved.
			Constantes.setColorBK(new Color(255,255,225));
		} else {
			Constantes.setColorBK(new Color(Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKR")), 
					       Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKG")), 
					       Integer.parseInt(getAeatCFG().dameEntrada("m_ColorBKB"))));
		}
		// Called before the dark and light getters below are read, which supply the NIF header
		// colour and the dialog background.
		AEATHerramientas.oscurecerColor(Constantes.getColorBK());
		Constantes.setColorBKCabNif(Constantes.getColorBkOscuro());
		Constantes.setColorDlgBk(Constantes.getColorBkClaro());
	}
	
	private static void initLookAndFeel() {
		// Holds the class name saved by `miSystemExit` or `apariencia`, or null on the first run.
		String lookAndFeel = Aplicacion.getAeatCFG().dameEntrada("apariencia");
		
		// Registers the low-vision entry under one string used as both name and class name, which
		// the checks below and in `apariencia` compare against.
		UIManager.installLookAndFeel("LowVisionMetalLookAndFeel", "LowVisionMetalLookAndFeel");

		UIManager.LookAndFeelInfo[] inf = UIManager.getInstalledLookAndFeels();
		
		// Without a saved preference the platform look and feel is used.
		if (lookAndFeel == null) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + e.getMessage());
			}
		} else {
			String metalRecuperado;
			
			// Maps the saved class name to the display name in the installed list. The low-vision
			// test must come before the Metal test because its name also ends with
			// "MetalLookAndFeel"; for example "javax.swing.plaf.metal.MetalLookAndFeel" maps to
			// "Metal", and any unrecognised name maps to "Windows".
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
			
			// Stays 0 when no installed entry has the wanted name, so the first installed look and
			// feel is used.
			int i = 0;
			try {
				for (int j = 0; j < inf.length; j++) {
					if (inf[j].getName().equals(metalRecuperado)) {
						i = j;
						break;
					}
				}

				// The low-vision and Metal entries are installed as instances of the program's own
				// classes; any other entry is installed by class name.
				if (inf[i].getClassName().equals("LowVisionMetalLookAndFeel")) {
					UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());
				} else if (inf[i].getClassName().equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
					UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
				} else {
					UIManager.setLookAndFeel(inf[i].getClassName()); 
				}
				    
			} catch (Exception e) {
				// A failure leaves the current look and feel in place and is only logged.
				AEATLogger.getLogger().fatal("Error al cargar Look and Feel: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Creates the help broker and binds the help key on the root pane to the "manejodelprograma"
	 * topic in the main help window; a failure is logged and help is left unbound.
	 */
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
		// Takes its list from the shared `Aplicacion` state; the parameter is not read.
		for(int i=0;i<getmListaPanelesVisualizacion().size();i++) {
			getmListaPanelesVisualizacion().remove(0);	
		}			
		// The field is then given a new empty list, so code holding the old list reference no
		// longer shares it with this class.
		setmListaPanelesVisualizacion(new ArrayList<>());
	}	
	
	/**
	 * Quita todos los paneles de la lista de paneles.
	 */
	public final void quitaListaPaneles() {
		// Clears the complete panel list and the visible-panel list held in `Aplicacion`.
		for(int i=0;i<getmListaPaneles().size();i++) {
			getmListaPaneles().remove(0);	
		}			
		
		for(int i=0;i<getmListaPanelesVisualizacion().size();i++) {
			getmListaPanelesVisualizacion().remove(0);	
		}			
		// Both lists are replaced by new empty ones, which `cerrarDeclaracion` relies on before a
		// later `cargarListaPaneles` refills them.
		setmListaPaneles(new ArrayList<>());
		setmListaPanelesVisualizacion(new ArrayList<>());
	}
	
	/**
	 * Dado un nodo del arbol elige todos los datos económicos.
	 * 
	 * @param nodoDatEconomico El nodo.
	 */
	public final void elegirPanelesDatEconomicos(NodoArbol nodoDatEconomico) {
		// Index into the complete panel list; the first two entries are placed unconditionally, so
		// the list must already have been filled in the order set by `cargarPanelesDatEconomicos`.
		int indicePanelVisual = 0;
		NodoArbol nodoAux = null;
		NodoArbol nodoIdFiscal = null;
		NodoArbol nodoDatEco = null;
		NodoArbol nodoPadreAux = null;
		JPanelPatrimonio panel = null;
		String cbVariable = "";
		String valor;
		

		// Identification node under the received node; it stays the parent for the following
		// panels unless another group node is created.
		nodoIdFiscal = new NodoArbol(getmResource().getString("arbol.datide"));
		nodoDatEconomico.add(nodoIdFiscal);
		nodoPadreAux = nodoIdFiscal;
		
		// Añadir siempre el panel de datos identificativos.
		panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(indicePanelVisual);
		// The first two panels (identification and dwelling in load order) are always made visible
		// and placed under the identification node.
		indicePanelVisual++;
		panel.setEsVisible(true);
		ponerPanelEnArbol(panel, nodoPadreAux);

		// Añadir siempre el segundo panel de datos identificativos.
		panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(indicePanelVisual);
		indicePanelVisual++;
		panel.setEsVisible(true);
		ponerPanelEnArbol(panel, nodoPadreAux);

		// The economic data node is added only when at least one asset partida is true; otherwise
		// asset panels stay under the identification node.
		if (hayBienesyDerechos()) {
			nodoDatEco = new NodoArbol(getmResource().getString("arbol.dateco"));
			nodoDatEconomico.add(nodoDatEco);
			nodoPadreAux = nodoDatEco;
		}

		// Group nodes created below replace `nodoPadreAux`, so each new group becomes the parent
		// for the panels that follow it in list order.
		NodoArbol nodoPadreDelNodo = nodoPadreAux;
		String infoAyuda = "";
		
		// Walks the remaining panels in load order, deciding for each its visibility and its
		// parent node.
		for(int i=indicePanelVisual;i<Aplicacion.getmListaPaneles().size();i++) {
			panel = (JPanelPatrimonio) Aplicacion.getmListaPaneles().get(i);
			// Por defecto el panel cuelga del último nodo creado.
			NodoArbol nodoPadrePanel = nodoPadreAux;
			
			
			// A partida name may carry a suffix after '#', which is dropped before querying the
			// engine; for example "CBA1#2" becomes "CBA1".
			if (panel.getCbVariable().indexOf("#") != -1) {
				cbVariable = panel.getCbVariable().substring(0,panel.getCbVariable().indexOf("#"));
			} else {
				cbVariable = panel.getCbVariable();
			}

			
			// Paneles de deudas.
			if (panel instanceof JPanelDeudas) {
				// The debts node is created only when the debts partida parses as true, and it
				// then becomes the parent for later panels too.
				valor = getMotorReglas().obtenerPartidaString(cbVariable);
				if (Boolean.parseBoolean(valor)) {
					nodoPadreAux = new NodoArbol(getmResource().getString("arbol.deudas"));
					nodoDatEconomico.add(nodoPadreAux);
					nodoPadrePanel = nodoPadreAux;
				}
			}
			
			// Los paneles de base liquidable y de bienes exentos cuelgan
			// directamente del nodo recibido.
			if (panel instanceof JPanelBaseLiq || panel instanceof JPanelBienesExentos || panel instanceof JPanelPatrExentoProg) {
				// Taxable base and exempt asset panels hang directly from the received node
				// whatever group is current.
				nodoPadrePanel = nodoDatEconomico;
			}
			
			// Un nodo diferente para el panel de la liquidacion.
			if (panel instanceof JPanelLiquidacion1) {
				// The settlement node becomes the parent of the settlement panels and of every
				// panel after them until another group is created.
				nodoPadreAux = new NodoArbol(getmResource().getString("arbol.liqui"));
				nodoDatEconomico.add(nodoPadreAux);
				nodoPadrePanel = nodoPadreAux;
			}
						
			// Any partida name containing "SIEMPRE" makes the panel visible without asking the
			// engine.
			if (cbVariable.indexOf("SIEMPRE") != -1) {
				valor = "true";
			} else {
				valor = getMotorReglas().obtenerPartidaString(cbVariable);
			}

			// Any engine value other than null or the exact string "false" counts as visible; for
			// example "0" or "N" still shows the panel.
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
					// The payment document panel gets its own group node, which also becomes the
					// parent for any panel after it.
					nodoPadreAux = new NodoArbol(getmResource().getString("arbol.datdid"));
					nodoDatEconomico.add(nodoPadreAux);
					nodoPadrePanel = nodoPadreAux;
				}
			}
			
					
			// Only visible panels are added to the tree; hidden ones stay in the complete list but
			// get no node.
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
		// Uses the non-short-circuit `|` so every asset partida is queried. `Boolean.parseBoolean`
		// treats null or anything other than "true" (ignoring case) as false, so a missing partida
		// counts as no assets; for example only "CBK" being "TRUE" is enough to return true.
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

	/**
	 * Introduction panel, created on first use by `getPanelIntroduccion`.
	 */
	private JPanelIntroduccionHtml panelIntro;
	/**
	 * Declaration index panel, created on first use and reused with a different opening mode each
	 * time.
	 */
	private JPanelIndiceDeclaraciones jpanelIndiceDeclaraciones;
	
	private Action accionVerIntro;
	
	/**
	 * Number of permits of the shared semaphore returned by `getSemaforoEjecutoReglas`; no permit
	 * is taken or released in this class.
	 */
	public final static int PERMISOS_SEMAFORO_REGLAS = 100;
	static private Semaphore semaforoEjecutoReglas = new Semaphore(PERMISOS_SEMAFORO_REGLAS);
	
	


  /**
   * Creates every section panel in a fixed order and appends each to the complete list;
   * `elegirPanelesDatEconomicos` depends on this order (the first two are always shown, the
   * settlement panels come last).
   */
  public final void cargarPanelesDatEconomicos(boolean conThread, IMotor aMotor){
    JPanelPatrimonio panel = null;
    // Marks the start of the load and restarts image numbering at 1.
    globalmilis = (new Date()).getTime();
    indiceImagen = 1;


    // Each panel carries the name of the engine partida that decides its visibility; "SIEMPRE"
    // means always shown.
    panel = new JPanelSujetoPasivo(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelDatosVivienda(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    // Asset panels use the same partida names that `hayBienesyDerechos` queries, so one of them
    // being true both shows its panel and creates the economic data group.
    panel = new JPanelAInmueblesUrbana(aMotor);
    panel.setCbVariable("CBA1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelBInmueblesNatRustica(aMotor);
    panel.setCbVariable("CBB");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelCBienesNoExentos(aMotor);
    panel.setCbVariable("CBC1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelDBienesExentos(aMotor);
    panel.setCbVariable("CBD");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);
    
    panel = new JPanelEDepositos(aMotor);
    panel.setCbVariable("CBE");
    panel.setMotor(aMotor);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelFValores(aMotor);
    panel.setCbVariable("CBF1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelGAcciones(aMotor);
    panel.setCbVariable("CBG1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelHValores(aMotor);
    panel.setCbVariable("CBH1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelISeguros(aMotor);
    panel.setCbVariable("CBI");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelJRentas(aMotor);
    panel.setCbVariable("CBJ");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelKVehiculos(aMotor);
    panel.setCbVariable("CBK");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelLObjetosArte(aMotor);
    panel.setCbVariable("CBL");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelMDerechosReales(aMotor);
    panel.setCbVariable("CBM");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelNConcesiones(aMotor);
    panel.setCbVariable("CBN");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelODerechos(aMotor);
    panel.setCbVariable("CBO");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelPOpciones(aMotor);
    panel.setCbVariable("CBP");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelQDemas(aMotor);
    panel.setCbVariable("CBQ");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    // The "CBDEU" partida both shows the debts panel and creates the debts group node.
    panel = new JPanelDeudas(aMotor);
    panel.setCbVariable("CBDEU");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    // Always-visible summary panels; `elegirPanelesDatEconomicos` hangs the three from here on
    // directly from the model node.
    panel = new JPanelBaseLiq();
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelBienesExentos(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelPatrExentoProg(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);
    
    // The settlement panels are marked visible now, though `elegirPanelesDatEconomicos` recomputes
    // visibility from the partida anyway.
    panel = new JPanelLiquidacion1(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelLiquidacion2(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelComplementaria();
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = null;

    panel = new JPanelDocIngreso(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    // Colours are applied once all panels are in the list, using the edit colour and its dark
    // variant.
    ponerColorFondo(getmListaPaneles(), Constantes.getColorBK(),
                      Constantes.getColorBkOscuro());

    // When loading with the progress thread, the field is cleared before waking all waiters, so
    // the thread sees it is no longer current and ends its loop.
    if (conThread) {
      loadThread = null;
      synchronized (lock){
        lock.notifyAll();
      }
    }
  }

  /**
   * Adds one panel to the list and gives it an image name; in threaded mode it wakes the progress
   * thread once per panel.
   */
  private boolean ponerPanelEnLista(JPanelPatrimonio panel, List<JPanel> aLista, boolean conThread){
    try{
      String nombreImagen = "";
      // The image name is the part of the panel name after '@' plus ".gif"; for example
      // "A@JPanelAInmueblesUrbana" gives "JPanelAInmueblesUrbana.gif", and a name without '@' uses
      // the whole name.
      if (indiceImagen == 0){
        nombreImagen = "00.gif";
      } else {
        nombreImagen = panel.getName().substring(panel.getName().indexOf("@") + 1) + ".gif";
      }
      // Counts panels added since the last reset.
      indiceImagen++;

      panel.setNomImagen(nombreImagen);

      aLista.add(panel);
      // Updated after every panel so it holds the time of the most recent addition.
      globalmilis = (new Date()).getTime();
      // A single `notify` wakes the progress thread if it is waiting, advancing the bar one step.
      if (conThread){
        synchronized (lock){
          lock.notify();
        }
      }
    } catch (Exception e){
      // In threaded mode a failure interrupts the progress thread, whose wait then ends with a
      // message, and `false` is returned; without the thread the failure is ignored and `true` is
      // returned.
      if (conThread){
        loadThread.interrupt();
        return false;
      }
    }
    return true;
  }
  
  /**
   * Adds a leaf node for a panel under the given parent. The part of the name before '@' is the
   * first argument and the part after it the second; `primero`, `ultimo` and `cambiarPanel` match
   * tree nodes to the shown panel through that second part.
   */
  private boolean ponerPanelEnArbol(JPanelPatrimonio panel, NodoArbol aArbolPaneles){
    try{
      NodoArbol nh = null;
      String nodo = "";
      nodo = panel.getName().substring(panel.getName().indexOf("@") + 1);
      nh = new NodoArbol(panel.getName().substring(0,panel.getName().indexOf("@")),
                          nodo);
      // Marks the node as a panel leaf, which `cambiarValor` and `traduceMenuApartados` test to
      // tell leaves from groups.
      nh.espanel = true;
      aArbolPaneles.add(nh);
      nh = null;
    } catch (Exception e){
      return false;
    }
    return true;
  }


  /**
   * Starts a new tree branch for the model and, for `longArbol == 1`, loads and arranges all
   * section panels; the tree root must have been set by `crearArbol` beforehand.
   */
  public final boolean cargarListaPaneles(boolean conThread, int longArbol, IMotor aMotor){
    NodoArbol nodo = null;
    String titulo = "";

    if (conThread){
      // In threaded mode the wait cursor is shown and a progress thread is started only if none is
      // already running.
      getmPanelBotones().updateUI();
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      if (loadThread == null){
        loadThread = new LoadThread();
        loadThread.start();
      }
    }

    // The visible-panel list starts empty for every load; the button panel or a placeholder fills
    // it below.
    setmListaPanelesVisualizacion(new ArrayList<>());
    // The model node's title is the localised label followed by the model code, and it is flagged
    // so it can be told apart from group and panel nodes.
    titulo = getmResource().getString("arbol.modelo") + " " + Constantes.getModelo();
    nodo = new NodoArbol(titulo);
    nodo.esmodelo = true;
    getTop().add(nodo);
    
    // Any other value of `longArbol` leaves the branch with just the model node and loads no
    // panels.
    if (longArbol == 1){
      cargarPanelesDatEconomicos(conThread, aMotor);
      elegirPanelesDatEconomicos(nodo);
    }

    if (conThread) {
      // For a declaration that is not new, the button panel adds the economic panels to the
      // visible list; for a new one only an empty placeholder panel is added.
      if (AEAT714j.getDeclaracionAbierta().esAlta() == false){
        getmPanelBotones().annadePanelesEconomicos();
      } else {
        JPanelVacio panelVacio = new JPanelVacio();
        getmListaPanelesVisualizacion().add(panelVacio);
        panelVacio = null;
      }
    }
    // Colours every panel that ended up in the visible list.
    for (int i=0; i<getmListaPanelesVisualizacion().size(); i++){
      AEATHerramientas.ponColorBkGround((Container)getmListaPanelesVisualizacion().get(i), Constantes.getColorBK(), Constantes.getColorBkOscuro());
    }
    nodo = null;
    // Returns true whatever happened during loading.
    return true;
  }


  public final void miSystemExit(){
    // Language, look-and-feel class and all pending entries are written to disk before the window
    // closes, even if the user then cancels.
    getAeatCFG().escribeEntrada("idioma", getsIdioma());
    String sist = UIManager.getLookAndFeel().getClass().getName();
    getAeatCFG().escribeEntrada("apariencia", sist);
    getAeatCFG().salvarConfiguracion();

    // The frame exits after this listener unless the declaration close is cancelled, in which case
    // the operation is switched to do nothing so the window stays open.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    if (ismDecAbierta()){
      int accion = cerrarDeclaracion();
      // `cerrarDeclaracion` returns 1 on cancel, which equals `JFileChooser.CANCEL_OPTION`.
      if (accion == JFileChooser.CANCEL_OPTION){
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      }  
    }
  }


  /**
   * Builds the menu action that reopens one recent declaration by name; the name is both the label
   * and the tooltip.
   */
  private Action getAccionAbrirDeclaracion(final String nombreDeclarReciente){
    return new AEATAction(nombreDeclarReciente){

      static final long serialVersionUID = 0;

      {
        putValue(SHORT_DESCRIPTION, nombreDeclarReciente);
      }

      // `AEATAction` subclasses supply their behaviour through this `actionperformed` hook.
      @Override
      public void actionperformed(ActionEvent e) {

        try {
          // The open declaration is closed first, and a cancel in its save prompt aborts the
          // reopening.
          if (ismDecAbierta()){
            int accion = cerrarDeclaracion();
            if (accion == JFileChooser.CANCEL_OPTION) return;
          }
          // After the close above no declaration is open, so this only resets the view to an empty
          // panel.
          cerrarArchivo();
          getmPanelBotones().activarBotones();
          JPanelBotones.setPrimera(true);
          // Loads the declaration with the given name; the navigation buttons were reset to their
          // first state just before.
          Declaraciones.abrirDeclaracion(nombreDeclarReciente);
        } catch (Declaraciones.NoExisteDeclaracionException e1){
          // A declaration that no longer exists is reported with its name, and the index panel is
          // shown in open mode instead.
          String msg = JMensajesProperties.dameMensaje("DECLNEX") +
                           " '" + nombreDeclarReciente + "'";
          JMensajesProperties jm = new JMensajesProperties(msg);
          jm.muestraMensaje();
          jm = null;
          abrirArchivo();
        }
        return;
      }
    };
  }

  /**
   * Lazily creates the bottom button panel, which is shared through `Aplicacion`.
   */
  public final JPanelBotones getPanelBotones(){
    if (getmPanelBotones() == null){
      setmPanelBotones(new JPanelBotones(this));
    }
    return getmPanelBotones();
  }

  /**
   * Rebuilds the recent-declarations submenu from scratch in the list's order; an empty list
   * leaves the submenu empty.
   */
  public final void actualizarListaDeclaracionesRecientes(Vector<String> aLista) {
    String n = "";
    getMenuArchivoAbrirRecientes().removeAll();
    for (String elemento : aLista){
      n = elemento;
    	getMenuArchivoAbrirRecientes().add(getAccionAbrirDeclaracion(n));
    }
  }

  /**
   * Lazily built submenu; the mnemonic R underlines the second character of its title.
   */
  public final JMenu getMenuArchivoAbrirRecientes(){
    if (menuArchivoAbrirRecientes == null){
    	menuArchivoAbrirRecientes = new JMenu(getmResource().getString("menu.decrecientes"));
    	menuArchivoAbrirRecientes.setMnemonic(KeyEvent.VK_R);
    	menuArchivoAbrirRecientes.setDisplayedMnemonicIndex(1);
    	menuArchivoAbrirRecientes.setFocusable(true);
    	menuArchivoAbrirRecientes.setRequestFocusEnabled(true);
    }
    return menuArchivoAbrirRecientes;
  }



  /**
   * Each item is named after its action so `cambiaToolTipsMenus` can find it again by name when
   * the language changes.
   */
  public final JMenu getMenuArchivo(){
    if (menuArchivo == null){
      menuArchivo = new JMenu(getmResource().getString("menu.archivo"));
      menuArchivo.setMnemonic(KeyEvent.VK_A);
      menuArchivo.setDisplayedMnemonicIndex(0);
   	  menuArchivo.setFocusable(true);
   	  menuArchivo.setRequestFocusEnabled(true);
      menuArchivo.add(getAccionNuevaDec()).setName("accionNuevaDec");
      menuArchivo.add(getAccionAbrir()).setName("accionAbrir");
      menuArchivo.add(getMenuArchivoAbrirRecientes());
      menuArchivo.add(getAccionEliminar()).setName("accionEliminar");
      menuArchivo.add(getAccionCerrar());
      menuArchivo.add(getAccionImportar()).setName("accionImportar");
      menuArchivo.add(getAccionExportar()).setName("accionExportar");
      menuArchivo.add(getAccionDuplicar()).setName("accionDupliDec");
      menuArchivo.add(getAccionRenombrar()).setName("accionRenombrar");
      menuArchivo.add(getAccionGuardar()).setName("accionGuardar");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
      menuArchivo.add(getAccionConfigurarVisor()).setName("accionConfigurarVisor");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionPresTelematica()).setName("accionPresTelematica");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionVerIntro()).setName("accionVerIntro");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionSalir()).setName("accionSalir");
    }
    return menuArchivo;
  }

  /**
   * Edit menu stored in `Aplicacion`; cut, copy and paste start disabled, and `cortar` and
   * `copiar` later enable item 2 (paste) by position, so this order must be kept.
   */
  public final JMenu getMenuEditar() {
  	if (super.getMenuEditar() == null){
  		super.setMenuEditar(new JMenu(getmResource().getString("menu.editar")));
  		super.getMenuEditar().setMnemonic(KeyEvent.VK_E);
  		super.getMenuEditar().setDisplayedMnemonicIndex(0);
  		super.getMenuEditar().setFocusable(true);
  		super.getMenuEditar().setRequestFocusEnabled(true);
   	  super.getMenuEditar().add(getAccionCortar()).setName("accionCortar");
   	  super.getMenuEditar().getMenuComponent(0).setEnabled(false);
   	  super.getMenuEditar().add(getAccionCopiar()).setName("accionCopiar");
   	  super.getMenuEditar().getMenuComponent(1).setEnabled(false);
   	  super.getMenuEditar().add(getAccionPegar()).setName("accionPegar");
   	  super.getMenuEditar().getMenuComponent(2).setEnabled(false);
      super.getMenuEditar().addSeparator();
      // Preferences are placed at the end of the edit menu after a separator.
      super.getMenuEditar().add(getMenuPreferencias());
  	}
  	return super.getMenuEditar();
  }

  /**
   * Language submenu with one radio item per language in a single group, so choosing one clears
   * the others.
   */
  public final JMenu getMenuIdioma(){
    if (menuIdioma == null){
      JRadioButtonMenuItem rbMenuCas = null;
      JRadioButtonMenuItem rbMenuCat = null;
      JRadioButtonMenuItem rbMenuGal = null;
      JRadioButtonMenuItem rbMenuVal = null;

      menuIdioma = new JMenu(getmResource().getString("menu.idioma"));
      rbMenuCas = new JRadioButtonMenuItem(getAccionCastellano());
      rbMenuCat = new JRadioButtonMenuItem(getAccionCatalan());
      rbMenuGal = new JRadioButtonMenuItem(getAccionGallego());
      rbMenuVal = new JRadioButtonMenuItem(getAccionValenciano());
      ButtonGroup groupIdioma = new ButtonGroup();
      groupIdioma.add(rbMenuCas);
      groupIdioma.add(rbMenuCat);
      groupIdioma.add(rbMenuGal);
      groupIdioma.add(rbMenuVal);

      // The initial selection follows the language code "E", "C", "G" or "V"; any other code
      // leaves no item selected.
      if (AEAT714j.getcIdioma().equals("E")){
        rbMenuCas.setSelected(true);
      } else {
        if (AEAT714j.getcIdioma().equals("C")){
          rbMenuCat.setSelected(true);
        } else {
          if (AEAT714j.getcIdioma().equals("G")){
            rbMenuGal.setSelected(true);
          } else {
            if (AEAT714j.getcIdioma().equals("V")){
              rbMenuVal.setSelected(true);
            }
          }
        }
      }

      menuIdioma.setMnemonic(KeyEvent.VK_V);
      menuIdioma.setDisplayedMnemonicIndex(0);
      menuIdioma.setFocusable(true);
      menuIdioma.setRequestFocusEnabled(true);

      menuIdioma.add(rbMenuCas);
      menuIdioma.add(rbMenuCat);
      menuIdioma.add(rbMenuGal);
      menuIdioma.add(rbMenuVal);
    }
    return menuIdioma;
  }

  /**
   * Appearance submenu with one check item per installed look and feel; Nimbus entries are skipped
   * and the low-vision entry is shown as "Baja Visión".
   */
  public final JMenu getMenuApariencia(){
    JMenuItem menuiApariencia = null;
    if (menuApariencia == null){
      menuApariencia = new JMenu(getmResource().getString("menu.apariencia"));
      menuApariencia.setMnemonic(KeyEvent.VK_V);
      menuApariencia.setDisplayedMnemonicIndex(0);
      menuApariencia.setFocusable(true);
      menuApariencia.setRequestFocusEnabled(true);
      String sistopext = "";
      for(UIManager.LookAndFeelInfo info:getDatLF()){
        String nombre = info.getName();
        if (nombre.contains("Nimbus")){
          continue;
        } else {
          if (nombre.equals("LowVisionMetalLookAndFeel")){
            nombre = "Baja Visión";
          }
          // `getaccionApariencia` returns the existing item when the label was seen before.
          menuiApariencia = getaccionApariencia(nombre);
          menuApariencia.add(menuiApariencia);
        }
      }
    }
    return menuApariencia;
  }

    /**
     * Creates or reuses the check item for one appearance label. It starts selected when the
     * current look and feel's name matches the label without accents, ignoring case, or when both
     * contain "Motif".
     */
    public final JCheckBoxMenuItem getaccionApariencia(String name) {
        JCheckBoxMenuItem menuItemApariencia;
        if (getListaApariencia() == null) {
            listaApariencia = new HashMap<String, JCheckBoxMenuItem>();
        }

        if (!getListaApariencia().containsKey(name)) {

            menuItemApariencia = new JCheckBoxMenuItem(name);
            // Stripping accents lets "Baja Visión" compare with a plain-ASCII look-and-feel name.
            String nombre = eliminaAcentos(name);
            if (UIManager.getLookAndFeel().getName().equalsIgnoreCase(nombre)
                    || (nombre.contains("Motif") && UIManager.getLookAndFeel().getName().contains("Motif"))) {
                menuItemApariencia.setSelected(true);
            }
            // The items are not in a button group, so the listener clears every item itself and
            // then selects the chosen one.
            menuItemApariencia.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Applies the look and feel before the check marks are updated.
                    Pat2014.this.apariencia(name);
                    for (JCheckBoxMenuItem i : Pat2014.this.getListaApariencia().values()) {
                        i.setSelected(false);
                    }
                    menuItemApariencia.setSelected(true);
                }
            });
            getListaApariencia().put(name, menuItemApariencia);
        } else {
            menuItemApariencia = getListaApariencia().get(name);
        }

        return menuItemApariencia;

    }

    /**
     * Replaces only the acute-accented vowels in both cases; for example "Baja Visión" becomes
     * "Baja Vision", while "ñ" or "ü" stay as they are.
     */
    private String eliminaAcentos(String cadena) {
        return cadena.replace('á', 'a').replace('é', 'e').replace('í', 'i').replace('ó', 'o').replace('ú', 'u').replace('Á', 'A').replace('É', 'E').replace('Í', 'I').replace('Ó', 'O').replace('Ú', 'U');
    }

    public final void setDatLF(List<UIManager.LookAndFeelInfo> datLF) {
        Pat2014.datLF = datLF;
    }

    /**
     * Caches the installed list on first call; the low-vision entry is already included because
     * `initLookAndFeel` installs it during construction.
     */
    public final List<UIManager.LookAndFeelInfo> getDatLF() {
        if (datLF == null) {
            datLF = Arrays.asList(UIManager.getInstalledLookAndFeels());
        }
        return datLF;

    }

    /**
     * Applies the look and feel named by an appearance menu label, refreshes the whole window and
     * saves its class name.
     */
    protected final void apariencia(String LookAndFeel) {
        try {
            UIManager.LookAndFeelInfo info = null;

            String nombreLF = LookAndFeel;

            // The menu shows the low-vision entry under the Spanish label, which is mapped back to
            // its installed name.
            if (nombreLF.equals("Baja Visi\u00f3n")) {

                nombreLF = "LowVisionMetalLookAndFeel";
            }

            // Local copy of the cached list, hiding the static field of the same name.
            List<UIManager.LookAndFeelInfo> datLF = getDatLF();
            for (int i = 0; i < datLF.size(); i++) {
                if (datLF.get(i).getName().equals(nombreLF)) {

                    info = datLF.get(i);
                    break;
                }
            }

            // An unknown name leaves the look and feel unchanged and only logs; fonts are still
            // reapplied below.
            if (info == null) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ");
            } else {

                // The low-vision and Metal entries are installed as instances of the program's own
                // classes, as in `initLookAndFeel`.
                if (info.getClassName().equals("LowVisionMetalLookAndFeel")) {
                    UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());

                } else {
                    if (info.getClassName().equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
                        UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
                    } else {
                        UIManager.setLookAndFeel(info.getClassName());
                    }
                }

            }
            if (info != null) {
                // The component tree is refreshed and the class name saved only after a successful
                // change.
                SwingUtilities.updateComponentTreeUI(Aplicacion.getInstancia());

                Aplicacion.getAeatCFG().escribeEntrada("apariencia", info.getClassName());
            }
            // Fonts are put again into the new look and feel's defaults, which replace the entries
            // set earlier by `cambiarFuente`.
            fuentesPorDefecto();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ", e);

        }
    }

    /**
     * The language submenu is offered only when the build is not Spanish-only.
     */
    public final JMenu getMenuPreferencias() {

        if (menuPreferencias == null) {
            menuPreferencias = new JMenu(getmResource().getString("menu.preferencias"));

            if (!AEAT714j.isSoloCastellano()) {
                menuPreferencias.add(getMenuIdioma());
            }

            menuPreferencias.add(getMenuApariencia());
            menuPreferencias.add(getAccionBKColorChooser()).setName("accionBKColorChooser");
            menuPreferencias.add(getAccionChooseBrowser()).setName("accionChooseBrowser");

        }

        return menuPreferencias;
    }

    /**
     * Tools menu with concept selection, calculator and error information, each split by
     * separators.
     */
    public final JMenu getMenuHerramientas() {

        if (menuHerramientas == null) {

            menuHerramientas = new JMenu(getmResource().getString("menu.herramientas"));
            menuHerramientas.setMnemonic(KeyEvent.VK_H);
            menuHerramientas.setDisplayedMnemonicIndex(0);
            menuHerramientas.setFocusable(true);
            menuHerramientas.setRequestFocusEnabled(true);

            menuHerramientas.add(getAccionSelConceptos()).setName("accionSelConceptos");

            menuHerramientas.addSeparator();

            menuHerramientas.add(getAccionCalculadora()).setName("accionCalculadora");

            menuHerramientas.addSeparator();

            menuHerramientas.add(getAccionErrores()).setName("accionErrores");
        }

        return menuHerramientas;
    }

    /**
     * The four navigation items must stay in this order: `actualizarEstadoBotones` enables menu
     * items 0 to 3 by position.
     */
    @Override
    public final JMenu getMenuIrA() {

        if (super.getMenuIrA() == null) {

            setMenuIrA(new JMenu(getmResource().getString("menu.ira")));

            super.getMenuIrA().add(getAccionPrimero()).setName("accionPrimero");
            super.getMenuIrA().add(getAccionAnterior()).setName("accionAnterior");
            super.getMenuIrA().add(getAccionSiguiente()).setName("accionSiguiente");
            super.getMenuIrA().add(getAccionUltimo()).setName("accionUltimo");
        }

        return super.getMenuIrA();
    }

    /**
     * The toolbar check item starts selected because the toolbar is visible at start.
     */
    public final JMenu getMenuVer() {

        if (menuVer == null) {

            menuVer = new JMenu(getmResource().getString("menu.ver"));
            menuVer.setMnemonic(KeyEvent.VK_V);
            menuVer.setDisplayedMnemonicIndex(0);
            menuVer.setFocusable(true);
            menuVer.setRequestFocusEnabled(true);

            // Built from the same action `barraHerramientas` toggles.
            JCheckBoxMenuItem menuBarra = new JCheckBoxMenuItem(getAccionHerramientas());
            menuBarra.setSelected(true);
            menuBarra.setName("accionHerramientas");
            menuVer.add(menuBarra);

            menuVer.addSeparator();

            menuVer.add(getAccionAumentarFuente()).setName("accionAumentarFuente");
            menuVer.add(getAccionDisminuirFuente()).setName("accionDisminuirFuente");

            menuVer.addSeparator();

            menuVer.add(getAccionDescripcion()).setName("accionDescripcion");
            menuVer.add(getAccionMostrarApartados()).setName("accionMostrarApartados");

            menuVer.addSeparator();
            menuVer.add(getAccionVerDFPsi()).setName("accionVerDFPsi");
            menuVer.add(getAccionVerDFPno()).setName("accionVerDFPno");
            menuVer.addSeparator();

            menuVer.add(getMenuIrA());
        }

        return menuVer;
    }

    /**
     * Menu of web links, connection settings and version update.
     */
    public final JMenu getMenuAEATenlaWeb() {

        if (menuAEATenlaWeb == null) {

            menuAEATenlaWeb = new JMenu(getmResource().getString("menu.aeatweb"));
            menuAEATenlaWeb.setMnemonic(KeyEvent.VK_W);
            // Looks for the character whose code is `KeyEvent.VK_W`, the capital 'W', in the
            // title; if absent the index is -1 and no letter is underlined.
            int indexNatModelo = getmResource().getString("menu.aeatweb").indexOf(KeyEvent.VK_W);
            menuAEATenlaWeb.setDisplayedMnemonicIndex(indexNatModelo);
            menuAEATenlaWeb.setFocusable(true);
            menuAEATenlaWeb.setRequestFocusEnabled(true);

            menuAEATenlaWeb.add(getAccionNormativa()).setName("accionNormativa");
            menuAEATenlaWeb.add(getAccionFaq()).setName("accionFaq");
            menuAEATenlaWeb.add(getAccionPagPrpal()).setName("accionPagPrpal");
            menuAEATenlaWeb.addSeparator();
            menuAEATenlaWeb.add(getAccionConfigurarConexion()).setName("accionConfigurarConexion");
            menuAEATenlaWeb.addSeparator();
            menuAEATenlaWeb.add(getAccionActualizaVer()).setName("accionActualizaVer");
        }

        return menuAEATenlaWeb;
    }

    /**
     * The underlined character is fixed at position 11 regardless of the translated title.
     */
    public final JMenu getMenuCertificadodeUsuario() {
        if (menuCertificadodeUsuario == null) {
            menuCertificadodeUsuario = new JMenu(getmResource().getString("menu.certificado"));
            menuCertificadodeUsuario.setMnemonic(KeyEvent.VK_C);
            menuCertificadodeUsuario.setDisplayedMnemonicIndex(11);
            menuCertificadodeUsuario.setFocusable(true);
            menuCertificadodeUsuario.setRequestFocusEnabled(true);

            menuCertificadodeUsuario.add(getAccionCertificado()).setName("accionCertificado");
        }
        return menuCertificadodeUsuario;
    }

    public final JMenu getMenuAyuda() {

        if (menuAyuda == null) {

            menuAyuda = new JMenu(getmResource().getString("menu.ayuda"));
            menuAyuda.setMnemonic(KeyEvent.VK_Y);
            menuAyuda.setDisplayedMnemonicIndex(1);
            menuAyuda.setFocusable(true);
            menuAyuda.setRequestFocusEnabled(true);

            menuAyuda.add(getAccionTemasAyuda()).setName("accionTemasAyuda");
            menuAyuda.addSeparator();
            menuAyuda.add(getMenuAEATenlaWeb());
            menuAyuda.addSeparator();
            menuAyuda.add(getAccionAcercaDe()).setName("accionAcercaDe");
        }

        return menuAyuda;
    }

    /**
     * Builds the menu bar once; it is stored through the parent class's setter and read back with
     * `getMenuBarAplicacion`.
     */
    public final JMenuBar getMenuBarI() {

        if (getMenuBarAplicacion() == null) {

            this.setMenuBar(new JMenuBar());
            getMenuBarAplicacion().add(getMenuArchivo());
            getMenuBarAplicacion().add(getMenuEditar());
            getMenuBarAplicacion().add(getMenuHerramientas());
            getMenuBarAplicacion().add(getMenuVer());
            getMenuBarAplicacion().add(getMenuCertificadodeUsuario());
            getMenuBarAplicacion().add(getMenuAyuda());

        }

        return getMenuBarAplicacion();
    }

    /**
     * Wraps a 200 by 24 pixel memory monitor in a panel.
     */
    private JPanel getMemoryMonitorBar() {
        if (memoryMonitorBar == null) {
            memoryMonitorBar = new JPanel();
            MemoryMonitorBar monitor = new MemoryMonitorBar();
            monitor.setPreferredSize(new Dimension(200, 24));
            memoryMonitorBar.add(monitor);
        }

        return memoryMonitorBar;
    }

    /* Override del metodo de la clase padre.
     * {@inheritDoc}**/
    @Override
    public final JPopupMenu getMpopup() {

        // Component positions matter: 0-2 are cut, copy and paste, 3 is a separator and 4-7 are
        // first, previous, next and last. `cortar` and `copiar` enable index 2, and
        // `actualizarEstadoBotones` uses indexes 4 to 7.
        if (getmPopup() == null) {
            setmPopup(new JPopupMenu());
            getmPopup().add(getAccionCortar()).setName("accionCortar");
            getmPopup().add(getAccionCopiar()).setName("accionCopiar");
            getmPopup().add(getAccionPegar()).setName("accionPegar");

            getmPopup().addSeparator();

            getmPopup().add(getAccionPrimero()).setName("accionPrimero");
            getmPopup().add(getAccionAnterior()).setName("accionAnterior");
            getmPopup().add(getAccionSiguiente()).setName("accionSiguiente");
            getmPopup().add(getAccionUltimo()).setName("accionUltimo");

            getmPopup().addSeparator();
            getmPopup().add(getAccionMostrarApartados()).setName("accionMostrarApartados");

            getmPopup().addSeparator();
            getmPopup().add(getAccionCalculadora()).setName("accionCalculadora");

            getmPopup().addSeparator();
            getmPopup().add(getAccionAcercaDe()).setName("accionAcercaDe");
        }

        return getmPopup();
    }

    /**
     * Menú emergente de edición
     * @return {@code JPopupMenu}
     */
    public final JPopupMenu getMpopupEdicion() {

        // Reduced popup with only the edit actions, which `muestraPopUps` shows inside dialogs.
        if (mpopupEdicion == null) {
            mpopupEdicion = new JPopupMenu();

            mpopupEdicion.add(getAccionCortar()).setName("accionCortar");
            mpopupEdicion.add(getAccionCopiar()).setName("accionCopiar");
            mpopupEdicion.add(getAccionPegar()).setName("accionPegar");

        }

        return mpopupEdicion;
    }

    @Override
    public final void cambiarEstadosDeAcciones(int posicion) {

        // Applies one of the menu states: 0 with no declaration open, 1 while a file operation or
        // the index panel is shown (open, new, duplicate and rename disabled), 2 leaves everything
        // as is, 3 with a declaration open and 4 with every action disabled.
        switch (posicion) {

            case 0: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);

                getAccionVerDFPsi().setEnabled(false);
                getAccionVerDFPno().setEnabled(false);

                getAccionVerIntro().setEnabled(true);
                getAccionImportar().setEnabled(true);
                getAccionExportar().setEnabled(true);

                getMenuIrA().setEnabled(false);

                getAccionCalculadora().setEnabled(true);
                getMenuIdioma().setEnabled(true);
                getAccionAbrir().setEnabled(true);
                getAccionNuevaDec().setEnabled(true);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(true);
                getAccionRenombrar().setEnabled(true);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;
            }

            case 1: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);

                getAccionVerDFPsi().setEnabled(false);
                getAccionVerDFPno().setEnabled(false);

                getAccionVerIntro().setEnabled(true);
                getAccionImportar().setEnabled(true);
                getAccionExportar().setEnabled(true);

                getMenuIrA().setEnabled(false);

                getAccionCalculadora().setEnabled(true);
                getMenuIdioma().setEnabled(true);
                getAccionAbrir().setEnabled(false);
                getAccionNuevaDec().setEnabled(false);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;
            }

            case 2: {

                break;
            }

            case 3: {

                // The tax data entries are enabled from the database flag of the open declaration;
                // each call also writes the "DF_FIN_D" partida.
                getAccionVerDFPsi().setEnabled(obtenerEstadoDF());
                getAccionVerDFPno().setEnabled(obtenerEstadoDF());

                getAccionCerrar().setEnabled(true);
                getAccionImprimirConErrores().setEnabled(true);
                getAccionConfigurarVisor().setEnabled(true);
                getAccionPresTelematica().setEnabled(true);
                getAccionSelConceptos().setEnabled(true);
                getAccionDescripcion().setEnabled(true);
                getAccionMostrarApartados().setEnabled(true);
                getAccionErrores().setEnabled(true);
                getAccionGuardar().setEnabled(true);
                getAccionEliminar().setEnabled(true);

                getMenuVer().setVisible(true);
                getMenuCertificadodeUsuario().setVisible(true);

                getMenuIrA().setEnabled(true);
                // While a declaration is open, introduction, import and export are disabled and
                // the language cannot be changed.
                getAccionVerIntro().setEnabled(false);
                getAccionImportar().setEnabled(false);
                getAccionExportar().setEnabled(false);

                getMenuIdioma().setEnabled(false);
                getAccionCalculadora().setEnabled(true);
                getAccionAbrir().setEnabled(true);
                getAccionNuevaDec().setEnabled(true);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;

            }

            // Used to block the whole interface, including Exit and Help.
            case 4: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);
                getAccionVerIntro().setEnabled(false);
                getAccionImportar().setEnabled(false);
                getAccionExportar().setEnabled(false);
                getMenuIdioma().setEnabled(false);
                getAccionCalculadora().setEnabled(false);
                getAccionAbrir().setEnabled(false);
                getAccionNuevaDec().setEnabled(false);

                getAccionSalir().setEnabled(false);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(false);
                getMenuArchivoAbrirRecientes().setVisible(false);
                break;
            }
        }

        // The menu bar's UI is refreshed so hidden and disabled states are redrawn.
        repaint();
        SwingUtilities.updateComponentTreeUI(getMenuBarAplicacion());
    }

    /**
     * Obtiene el estado de la casilla Dato Fiscal para la declaración que está abierta en ese momento.
     * @return {@code true} si existe un registro marcado con el DF
     */
    private boolean obtenerEstadoDF() {

        boolean dfEstado = false;

        if (null != getMotorReglas()) {
            String nombreVar = null;
            boolean estadoCasilla = false;
            // Busca en la base de datos si existe un registro marcado con el DF para la declaración abierta
            String clave = AEAT714j.getDeclaracionAbierta().getClave();
            ResultSet rs = null;

            try {
                AccesoDec dec = new AccesoDec();
                dec.conectar();
                rs = dec.dameDeclaracionDF(clave);
                // `first()` moves to the first row, so any row at all marks the declaration.
                if (rs != null && rs.first()) {
                    dfEstado = true;
                } else {
                    dfEstado = false;
                }

                rs.close();
                rs = null;

                dec.desconectar();

                nombreVar = "DF_FIN_D";
                estadoCasilla = dfEstado;
                getMotorReglas().establecerPartida(nombreVar, estadoCasilla);
            } //end try
            catch (Exception e) {
                // Errors are logged and the value found so far is returned.
                AEATLogger.getLogger().fatal("Error al obtener estados en obtenerEstadoDF", e);
                AEATLogger.getLogger().fatal(e);
            } //end catch
            finally {
                // Closes the result set if it was left open by an exception.
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo obtenerInfoRegDatos() para ResultSet: " + ex);
                    } // end catch.
                    rs = null;
                } // end if.
            } //end finally
        } //end if

        return dfEstado;
    }

  /**********************************************************************
   *                        ACTUALIZAR VISTA
   **********************************************************************/
  public final void actualizarVista(boolean inicializar) {
    // Reloads both resource bundles for the current language on every call.
    initGUI(getsIdioma());
    initGUIAyuda(getsIdioma());
    // The full refresh installs the menu bar; the other path only updates the font actions.
    if (inicializar == false) {
      Declaraciones.actualiza(this);
      Teclado.init();
      UltimoFoco.init();
      setJMenuBar(getMenuBarI());
    }
    else {
      try {
        // At or above the maximum saved size the enlarge action is disabled, and at or below the
        // minimum the reduce action; only one of them is checked per call, and a missing or
        // non-numeric entry is logged.
        if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) >= Constantes.getMaxFuente()) {
          getAccionAumentarFuente().setEnabled(false);
        }
        else if (Integer.
                 parseInt(getAeatCFG().dameEntrada("mTamFuente")) <= Constantes.getMinFuente()) {
          getAccionDisminuirFuente().setEnabled(false);
        }

      } catch (Exception excepcion) {
        AEATLogger.getLogger().fatal("No se pudieron establecer las fuentes", excepcion);
      }
    }

  }

    /**********************************************************************
     *                       getAccionConfigurarVisor
     **********************************************************************/
    private Action getAccionConfigurarVisor() {
        // Lazily built action that opens the print configuration dialog.
        if (accionConfigurarVisor == null) {
            accionConfigurarVisor = new AEATAction(getmResource().getString("menu.cofigvisorPDF"), DIRECTORIO_IMAGES + "imprimir.png") {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionperformed(ActionEvent evt) {
                    configurarImpresion();

                }
            };
        }
        return accionConfigurarVisor;
    }

  /**********************************************************************
   *                           TOOLBAR
   **********************************************************************/
  private JToolBar getToolBarIRPF() {
    // Built once; the import and export buttons are added only when no declaration is open at
    // build time.
    if (getToolBar() == null) {
      setToolBar(new JToolBar());
      getToolBar().add(getAccionSalir()).setName("accionSalir");
      getToolBar().add(getAccionNuevaDec()).setName("accionNuevaDec");
      getToolBar().add(getAccionAbrir()).setName("accionAbrir"); //Trabajar con declaracion
      getToolBar().add(getAccionGuardar()).setName("accionGuardar");
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
             getToolBar().add(getAccionPresTelematica()).setName("accionPresTelematica"); //Imprimir, ComprobarDeclaracion
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionSelConceptos()).setName("accionSelConceptos");
      getToolBar().add(getAccionCalculadora()).setName("accionCalculadora");
      getToolBar().add(getAccionErrores()).setName("accionErrores");
      if (!ismDecAbierta()) {
        getToolBar().addSeparator(new Dimension(5, 0));
        getToolBar().addSeparator();
        getToolBar().addSeparator(new Dimension(5, 0));
        getToolBar().add(getAccionImportar()).setName("accionImportar");
        getToolBar().add(getAccionExportar()).setName("accionExportar"); //Importar, exportar
      }
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionDescripcion()).setName("accionDescripcion");
      getToolBar().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionTemasAyuda()).setName("accionTemasAyuda"); //Descripcion concepto,mostrarApartados, TemasAyuda
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      //monitor de memoria si la configuracion lo pide
      if ( ( (getAeatCFG().dameEntrada("mem") != null)) &&
          (getAeatCFG().dameEntrada("mem").trim().equalsIgnoreCase("1"))) {
        getToolBar().add(getMemoryMonitorBar());
      }
      // The entry "barra" set to "1" turns off the waiting bar.
      if ( ( (getAeatCFG().dameEntrada("barra") != null)) &&
          (getAeatCFG().dameEntrada("barra").trim().equalsIgnoreCase("1"))) {
        Aplicacion.setmBarraEspera(false);
      }
      // Fixed in place; the user cannot drag it out.
      getToolBar().setFloatable(false);
    }
    return getToolBar();
  }

  /**
   * Selecciona Navegador, abre un dialogo para seleccionar un navegador
   *
   */
  public final void chooseBrowser() {
    // Opens the browser selection dialog with the configuration; the dialog is disposed whatever
    // happens.
    JDlgSeleccionaNavegador dlgNavegador = null;
      try {
          dlgNavegador = new JDlgSeleccionaNavegador(AEAT714j.getFrame(), getAeatCFG());
          dlgNavegador.setVisible(true);
      } catch (Exception ex) {
          AEATLogger.getLogger().fatal(ex);

      } finally {
          if (dlgNavegador != null) {

              dlgNavegador.dispose();
          }
      }
  }

  /**
   * Lets the user pick a new background; a cancelled chooser returns null and changes nothing.
   */
  public final void  bkcolorChoser() {
    Color color =null;
    color = JColorChooser.showDialog(null,getmResource().getString("menu.TitColorChooser"),SystemColor.info);
   if (color!=null){
     // Both the edit background and the dialog background take the chosen colour itself, unlike
     // `initColor`, which gives dialogs the light variant.
     Constantes.setColorBK(color);
     Constantes.setColorDlgBk(color);
     AEATHerramientas.oscurecerColor(Constantes.getColorBK());

     // Only panels in the visible list are recoloured, together with the introduction and index
     // panels.
     this.ponerColorFondo(this.getmListaPanelesVisualizacion(),Constantes.getColorBK(),Constantes.getColorBkOscuro());
     // Stored in the same three entries `initColor` reads, and written to disk the next time the
     // configuration is saved.
     getAeatCFG().escribeEntrada("m_ColorBKR",""+Constantes.getColorBK().getRed());
     getAeatCFG().escribeEntrada("m_ColorBKG",""+Constantes.getColorBK().getGreen());
     getAeatCFG().escribeEntrada("m_ColorBKB",""+Constantes.getColorBK().getBlue());
   }
  }
  /**********************************************************************
   *                        NUEVA DECLARACION
   **********************************************************************/
  public final void nuevaDec() {
    //ponemos nuevaDec a true para indicar que es una nueva declaracion
    setbNueva(true);


    //guardamos la declaracion que ya hubiera abierta
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    JPanelBotones.setPrimera(true);
    // The button panel returns to its first dialog before closing.
    if (ismDecAbierta() == true) {                 //habia declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    // A visible tree is hidden again.
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    //poner el panel de la declaracion en vacio
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().activarBotones();
    // The button panel is enabled visually but disabled as a whole while the index is shown.
    Aplicacion.getmPanelBotones().setEnabled(false);
    // State 1 disables open, new, duplicate and rename while the user chooses in the index.
    cambiarEstadosDeAcciones(1);
    repaint();


    //aqui hay que poner que aparezca ya cargada en el GUI
    //nuestro indice de declaraciones para que pueda ser escogida una
    //de las ya existentes
    getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));

    // Buttons are hidden while the index panel in new-declaration mode is shown.
    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

  }
  /**********************************************************************
   *                      ABRIR ARCHIVO
   **********************************************************************/
  public final void abrirArchivo() {
    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      // Closes the open declaration first and stops if the user cancels.
      return;
    }

    // When more than one component is in the viewport, the data is saved before the view changes.
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    // The menu bar is disabled during the switch and enabled again at the end.
    getJMenuBar().setEnabled(false);
    if (ismDecAbierta() == true) { //habia declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);
    //aqui hay que poner que aparezca ya cargada en el GUI
    //nuestro indice de declaraciones para que pueda ser escogida una
    //de las ya existentes
    getmScroll().setViewportView(getPanelIndiceDeclaraciones(5));

    // State 1 keeps the file operations off while the index, in open mode, is shown.
    this.cambiarEstadosDeAcciones(1);
    getJMenuBar().setEnabled(true);
  }

  /**********************************************************************
   *                     CERRAR ARCHIVO
   **********************************************************************/
  public final void cerrarArchivo() {

    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      // Cancelling the close keeps the declaration open.
      return;
    }
    // Saves again when a declaration view is still shown.
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }

    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    //ahora ponemos el panel de la declaracion vacio
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(true);
    // State 1 is applied although no index is shown, so open and new stay disabled until the state
    // changes.
    this.cambiarEstadosDeAcciones(1);
    getmPanelBotones().desactivarBotones();
  }
  /**********************************************************************
   *                         IMPORTAR
   **********************************************************************/
  public final void importarherramientas() {

    try {
      // `true` opens the dialog in import mode; when it has nothing to list it returns without
      // showing.
      JDialogExpImp exportar = new JDialogExpImp(this, true);
      if (exportar.isMVacia()) {
        return;
      }
      AEATHerramientas.visualizarDialogo(exportar);
      // Imported declarations must appear in the recent and index lists, so the list is refreshed.
      Declaraciones.actualizarLista();

    } catch (Exception ex) {
      AEATLogger.getLogger().fatal(ex);
    }
  }
  /**********************************************************************
   *                         EXPORTAR
   **********************************************************************/
  public final void exportarherramientas() {

    try {
      // `false` opens the dialog in export mode; the declaration list does not change.
      JDialogExpImp exportar = new JDialogExpImp(this, false);
      if (exportar.isMVacia()) {
        return;
      }
      AEATHerramientas.visualizarDialogo(exportar);
    } catch (Exception ex) {
      AEATLogger.getLogger().fatal(ex);

    }
  }

  /**********************************************************************
   *                           DUPLICAR DECLARACION
   **********************************************************************/
  public final void dupliDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      // Cancelling the close keeps the open declaration and aborts duplication.
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    //poner los botones generales en inicio
    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);

    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    // An empty panel is shown briefly before the index so the old declaration view is removed.
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(false);
    repaint();
    // Index panel in duplicate mode (4).
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(4));
  }
  /**********************************************************************
   *                          RENOMBRAR DECLARACION
   **********************************************************************/
  public final void renombrarDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      // Cancelling the close aborts the rename.
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    // The menu bar is disabled while the view is switched and enabled again at the end.
    getJMenuBar().setEnabled(false);

    //poner los botones generales en inicio
    if (ismDecAbierta() == true) { //habia una declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    //ahora ponemos el panelIndice de declaraciones
    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

    // Index panel in rename mode.
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(RENOMBRAR));
    this.cambiarEstadosDeAcciones(1);
    getJMenuBar().setEnabled(true);

  }
  /**********************************************************************
   *                        ELIMINAR DECLARACION
   **********************************************************************/
  public final void eliminarDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      // Cancelling the close aborts the deletion.
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    //ponemos el panel de la declaracion vacio para poder dibujar
    //ahora ponemos el panelIndice de declaraciones
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(true);
    repaint();
    // Index panel in delete mode (6), with the buttons hidden.
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(6));
    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

  }
  /**********************************************************************
   *                            CONFIGURACION IMPRESION
   **********************************************************************/
  public final void configurarImpresion() {

    // Shows the print configuration dialog.
    AEATHerramientas.visualizarDialogo(new JDlgConfImp());
  }
  /**********************************************************************
   *                             IMPRIMIR
   **********************************************************************/
  public final void imprimir(int Proceso) {
    // Prints the open declaration: checks overflow, saves, rechecks, refreshes the model, confirms
    // errors unless previewing, then generates and prints through `comunImpresion`. `Proceso` 2 is
    // a preview, and 1 shows the option for an extra copy, which turns it into 4.
    List<String> lista_impresion =new ArrayList<String>();
    File nuevo_fichero = null;
    try {

      // Overflow is checked both before and after saving because `guardar` recalculates the
      // declaration.
      if (!compruebaOverFlow()) {
        return;
      }
      // `guardar` recalculates and stores the declaration before the file is built.
      guardar();
      java.lang.Runtime.getRuntime().gc();
      if (!compruebaOverFlow()) {
        return;
      }

      ( (AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();

      // Marks the information record with 4 for a preview and with 2 otherwise; the rule model
      // reacts to this through `partidaModificada`.
      if      (Proceso==2) ((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).
              partidaModificada("INFORMACION", 4);
      else                 ((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).
              partidaModificada("INFORMACION", 2);

      if (Proceso!=2){
        // The error list opens in mode 2, and its extra-copy check box is shown only when
        // `Proceso` is 1.
        JListaErrores lista = new JListaErrores(this, 2,
                                                null);

        lista.getJCopiaAdicional().setVisible(Proceso==1);
        lista.setVisible(true);
        lista.dispose();
        // Closing the list without continuing cancels the print.
        if (lista.sigo() == false) {
          return;
        }
       if (lista.getJCopiaAdicional().isSelected())
           Proceso=4;

     }
      // Temporary output file in the program's base directory; `presTelematicaHilo` deletes it
      // after printing unless `Proceso` is 2.
      nuevo_fichero = new File(AEATHerramientas.obtenerDirectorioBase(Pat2014.class)+ "/" + "~fichtemp.714");
      lista_impresion.add(nuevo_fichero.getAbsolutePath());

      if (lista_impresion.get(lista_impresion.size() - 1).length() == 0) {
        throw new Exception(getmResource().getString("presentacionTelematica.errtmp"));
      }
      // Passes `true` for both flags: no filing is offered and the generated file is deleted
      // afterwards.
      if (comunImpresion(Proceso, lista_impresion, true,true)==false) {
        throw new Exception(getmResource().getString("presentacionTelematica.errtmp2"));
      }

    } catch (Exception ex) {
      // Every failure, including the two raised above, is only logged.
      AEATLogger.getLogger().fatal(ex);
    }
  }

  /**********************************************************************
   *                           COMPRUEBA OVERFLOW
   **********************************************************************/
  public final boolean compruebaOverFlow() throws Exception {

    // Loads every visible panel into the model and stops at the first one reporting an overflow
    // error, returning false after a message; the wait cursor is shown meanwhile and always
    // restored.
    JPanel panel = null;
    Cursor cursor = null;

    // Failing to read or set the cursor is ignored.
    try {
      cursor = AEAT714j.getFrame().getCursor();
      AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    } catch (Exception exp) {

    }

    try {

      panel = new JPanel();
      for (int i = 0; i < getmListaPanelesVisualizacion().size(); i++) {
        panel = (JPanel) getmListaPanelesVisualizacion().get(i);

        ( (AEATcontenedores) panel).cargar();
        if ( ( (AEATcontenedores) panel).getError()) {
          String nombre = panel.getName();
          // The section named in the message is the part of the panel name before '@'; for example
          // "A@JPanelAInmueblesUrbana" reports section "A".
          String aptDesborde = nombre.substring(0, nombre.indexOf('@'));
          String msg = JMensajesProperties.dameMensaje("WIN064") + " " +
                       Aplicacion.getmResource().getString("menu.apartado") +
                       " " + aptDesborde + ".";
          new JMensajesProperties(msg, 11).muestraMensaje();
          return false;
        }
      }
    } catch (Exception ex) {
      // Exceptions reach the caller, but the cursor is restored first by the `finally` block.
      throw ex;
    } finally {

      if (cursor != null) {
        AEAT714j.getFrame().setCursor(cursor);
      }
    }
    return true;
  }

  /**********************************************************************
       *                           ERRORES
       **********************************************************************/
      public final void errores() {
          // Shows the error list in mode 1 after an overflow check; the choice the user makes in
          // the list is not used.
          JListaErrores lista;
          try {
              //comprobar el overflow y si lo hay sale del metodo
              if (!compruebaOverFlow()) {
                  return;
              }
              lista = new JListaErrores(this, 1, null);
              lista.setVisible(true);
              lista.dispose();
              if (lista.sigo() == false) {
                  return;
              }
              return;

          } catch (Exception ex) {
              AEATLogger.getLogger().fatal("", ex);

          }
      }
  /**********************************************************************
   *                     CALCULADORA
   **********************************************************************/
  public final void calculadora() {
    // Opens the calculator; the option to copy its result into a field is enabled only for the
    // last focused text field whose partida holds a number or string and opens no window.
    String nombre = null;
    Component foco = null;
    RegEntrada in = null;
    String tipo = null;
    AEATCalc calc = new AEATCalc(this);

    // Without an open declaration there is no field to copy into.
    if (ismDecAbierta() == false) {
      calc.getcopiar().setEnabled(false);
      calc.setVisible(true);
    }
    else {
      // The last component that had focus before the menu or toolbar was used.
      foco = UltimoFoco.focoAntes();
      if (foco != null) {
        nombre = foco.getName();
        if ( (foco instanceof JTextField) ||
            (foco instanceof JTextArea) ||
            (foco instanceof JTextPane)) {
          // A lookup that throws `NullPointerException` is treated as an unknown partida.
          try {
            in = getMotorReglas().obtenerCaracteristicasPartida(
                nombre);
          }
          catch (NullPointerException npe) {
            in = null;
          }
          tipo = (in == null) ? "" : in.getTipoDato();
          // Accepted types are "Entero", "Doble", "CadNum", "CadNum2" and "Cadena", ignoring case;
          // an empty `LanzaVentana` means the field opens no window of its own.
          if (tipo.equalsIgnoreCase("Entero") || tipo.equalsIgnoreCase("Doble") ||
              tipo.equalsIgnoreCase("CadNum")||tipo.equalsIgnoreCase("CadNum2")||tipo.equalsIgnoreCase("Cadena")) {
            if (in.getLanzaVentana().equals("")) {
              calc.getcopiar().setEnabled(true);
            }
            else {
              calc.getcopiar().setEnabled(false);
            }
          }
          else {
            calc.getcopiar().setEnabled(false);
          }
        }
        else {
          calc.getcopiar().setEnabled(false);
        }
      }
      else {
        calc.getcopiar().setEnabled(false);
      }

      calc.setVisible(true);
      // Read after `setVisible` returns; null means no result was taken.
      res = calc.resultado();
      // Without a result, focus is still returned to the field when there was one.
      if ( (res == null) || (nombre == null)) {
        if (nombre != null) {
          foco.requestFocusInWindow();
        }
        return;
      }
      // A read-only text field is left untouched.
      if ( (foco instanceof JTextField) && !((JTextField) foco).isEditable()) {
        return;
      }
      //Cambio . decimal por , para que lo acepte al copiar
      res = res.replace('.', ',');
      // For example "12.345" becomes "12,345" and then "12,35".
      res = redondear(res);
      ((JTextComponent) foco).requestFocusInWindow();
      //el resultado se copia al campo cuando recupera el foco
      foco.addFocusListener(new FocusAdapter() {
         @Override
         public void focusGained(FocusEvent e) {
          ((JTextComponent) e.getSource()).setText(res);
          res = null;
          ((JTextComponent) e.getSource()).removeFocusListener(this);
        }
      });
    }
  }

  /**
   * Rounds a number in Spanish or plain notation to two decimals, half up, and returns it with a
   * comma; for example "2,005" gives "2,01" and "7" gives "7,00". Text that is not a number is
   * logged and gives "0".
   */
  public static String redondear(String miNumero) {
      try {
          BigDecimal numero = new BigDecimal(miNumero.replace(',', '.'));
          numero = numero.setScale(2, BigDecimal.ROUND_HALF_UP);
          return numero.toString().replace('.', ',');
      } catch (Exception ex) {
          String e = ex.getMessage();
          AEATLogger.getLogger().error("Pat2014.Redondear -- " + miNumero + "-- error " + e);
          return "0";
      }

  }

  /**********************************************************************
   *                       INFORMACI N SOBRE EL DECLARANTE
   **********************************************************************/
  public final void informacionOculto() {

    // Shows the rule engine's data as XML text in a 700 by 700 modal dialog offset 100 pixels from
    // the frame; nothing happens without an engine.
    if (getMotorReglas() == null) {
      return;
    }
    String texto = AEATHerramientas.aString( (Document) getMotorReglas().
                                            getDatos());
    JDialog dlg = new JDialog(this, true);
    dlg.setTitle("Ptr Motor = DECLARANTE");
    Rectangle rec= getBounds();
    dlg.setBounds(rec.x+100,rec.y+100,700,700);
    JTextArea txt= new JTextArea();
            txt.setText(texto);
    JScrollPane scr= new JScrollPane(txt);
    dlg.getContentPane().add(scr);
    dlg.setVisible(true);
  }
  /**********************************************************************
   *                      BARRA DE HERRAMIENTAS
   **********************************************************************/
  public final void barraHerramientas() {

    // Toggles the toolbar and keeps the stored flag in step with it.
    if (ismToolVisible())
    {
      getToolBar().setVisible(false);
      setmToolVisible(false);
    }
    else
    {
      getToolBar().setVisible(true);
      setmToolVisible(true);
    }
  }

  public final void aumentar() {
  }

  /**
   * Retitles tree nodes after a language change: group nodes with children are walked recursively,
   * and every other node with a panel key takes the text "arbol." plus that key; panel nodes with
   * sub-panel children are retitled but not descended into.
   */
  public final void traduceMenuApartados(NodoArbol nivel) {

    NodoArbol nodo = null;
    for (int i = 0; i < nivel.getChildCount(); i++) {
      nodo = (NodoArbol) nivel.getChildAt(i);
      if ( (nodo.espanel == false) && (nodo.getChildCount() > 0)) {
        traduceMenuApartados(nodo);
      }
      else {
        if (nodo.getMNomPanel() != null) {
          nodo.setTexto(getmResource().getString("arbol." + nodo.getMNomPanel()));
        }
      }
    }
  }

    /**
     * Colours the given panels, then the introduction and index panels, creating either one if it
     * does not exist yet.
     */
    @Override
    public final void ponerColorFondo(final List<JPanel> listaPanelesColorFondo,
                                      final Color colorEdicion,
                                      final Color colorResto) {
        for (int i = 0; i < listaPanelesColorFondo.size(); i++) {
            AEATHerramientas.ponColorBkGround(listaPanelesColorFondo.get(i),
                    colorEdicion, colorResto);
        }
        getPanelIntroduccion().ponerColores();
        AEATHerramientas.ponColorBkGround(getPanelIndiceDeclaraciones(),
                colorEdicion, colorResto);
    }

    /**
     * Cambia el Idioma actual.
     * 
     * @param idioma
     *            String.
     */
    public final void cambioIdioma(final String idioma) {
        /** Objeto JPanel1. */
        JPanel panel1;
        // Each translation step below has its own try block, so one failing part does not stop the
        // rest; the outer catch only handles the early steps.
        try {
            // para que no guarde la sufijo -ct, -va...
            if (AEAT714j.isSoloCastellano()) {
                // In Spanish-only builds the stored suffix is forced to "-es" before saving.
                setsIdioma("-es");
            }
            // The language is written to disk at once, not only on exit.
            getAeatCFG().escribeEntrada("idioma", getsIdioma());
            getAeatCFG().salvarConfiguracion();

            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Reloads bundles for the requested suffix; `initGUI` also sets the one-letter
            // language code.
            initGUI(idioma);
            initGUIAyuda(idioma);
            try {
                // The frame title follows the panel shown in the viewport; when there is none,
                // null selects the default title.
                panel1 = (JPanel) (getmScroll().getViewport().getComponent(0));
                AEAT714j.ponerTitulo(panel1);
            } catch (final Exception e) {
                // null para que ponga el titulo del frame por defecto
                AEAT714j.ponerTitulo(null);
            }
            // coloca la pagina de ayuda correspondiente al panel actual
            seleccionaAyuda();
            // Rebuilds the recent list and reinstalls the menu bar with the new bundles.
            actualizarVista(false);
            // cambia el idioma del frame barra de pestanias
            AEAT714j.getBarra().traducir();
            // Actualizar panel indice
            if (jpanelIndiceDeclaraciones != null) {
                jpanelIndiceDeclaraciones.traducir();
            }
            // para traducir el menu de menus
            try {
                // Needs the menu fields built by `actualizarVista`; a missing menu throws and is
                // only logged.
                traduceJMenuBar();
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir el MenuApartados");
                AEATLogger.getLogger().fatal("", e);
            }
            // para traducir los items del jmenu de apartados,
            // tambien incluidos en arbol
            try {
                if (getTop() != null) {
                    traduceMenuApartados(getTop());
                }
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir el MenuApartados");
                AEATLogger.getLogger().fatal("", e);
            }
            try {
                // para traducir los botones
                getmPanelBotones().traducir();
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir m_panelbotones");
                AEATLogger.getLogger().fatal("", e);
            }

            // `getPanelIntroduccion` creates the panel if needed, so the field used on the next
            // line is not null.
            AEATHerramientas.traducir(getPanelIntroduccion(), getmResource());
            panelIntro.traducirEspecial();
            // para traducir los paneles del jscrollpane m_scroll
            for (int i = 0; i < getmListaPaneles().size(); i++) {
                try {
                    AEATHerramientas.traducir(getmListaPaneles().get(i),
                            getmResource());
                    // llama al metodo traducirPanel de cada panel
                    ((JPanelPatrimonio) getmListaPaneles()
                            .get(i)).traducirPanel();
                    // Panels that declare `iPanelGestor` directly get their extra translation
                    // step.
                    if (siObjetoImplementaInterfaz(getmListaPaneles().get(i),
                            iPanelGestor.class)) {
                        ((iPanelGestor) getmListaPaneles().get(i))
                            .traducirEspecial();

                    }
                } catch (final Exception e) {
                    AEATLogger
                            .getLogger()
                            .fatal("-----Error al traducir m_listaPaneles. "
                                    + "Panel: "
                                    + getmListaPaneles().get(i).getName());
                    AEATLogger.getLogger().fatal("", e);
                }
            }

        } catch (final Exception e) {
            // The cursor is reset on both the failing and the normal path.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            AEATLogger.getLogger().fatal("", e);
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Checks only the interfaces declared by the object's own class; interfaces inherited from a
     * superclass or a superinterface do not count.
     */
    private boolean siObjetoImplementaInterfaz(final Object objeto, final Class<?> clase) {
        boolean bExiste = false;
        final Class<?>[] interfaces = objeto.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (interfaces[i].equals(clase)) {
            	bExiste = true;
                break;
            }
        }
        return bExiste;
    }

    /**
     * Traduce el Menu.
     */
    private void traduceJMenuBar() {
        // Uses the menu fields directly, so the menus must have been built already. First the
        // tooltips of menu items found by name are translated, then the texts of the actions
        // themselves.
        menuArchivo.setText(getmResource()
                    .getString("menu.archivo"));
        menuArchivo.setToolTipText(getmResource()
                .getString("menu.archivo"));
        getMenuEditar().setText(getmResource()
                    .getString("menu.editar"));
        menuHerramientas.setText(getmResource()
                    .getString("menu.herramientas"));
        menuVer.setText(getmResource()
                    .getString("menu.ver"));
        menuAyuda.setText(getmResource()
                    .getString("menu.ayuda"));

        // Traduce menuArchivo
        cambiaToolTipsMenus(menuArchivo, accionNuevaDec, "accionNuevaDec",
                getmResource().getString("menu.nueva"));
        cambiaToolTipsMenus(menuArchivo, accionAbrir, "accionAbrir",
                getmResource().getString("menu.abrir"));
        
        cambiaToolTipsMenus(menuArchivo, accionEliminar, "accionEliminar",
                getmResource().getString("menu.eliminar"));
        cambiaToolTipsMenus(menuArchivo, accionImportar,
                "accionImportar", getmResource().getString("menu.importar"));
        cambiaToolTipsMenus(menuArchivo, accionExportar,
                "accionExportar", getmResource().getString("menu.exportar"));

        cambiaToolTipsMenus(menuArchivo, accionDupliDec, "accionDupliDec",
                getmResource().getString("menu.duplicar"));
        cambiaToolTipsMenus(menuArchivo, accionRenombrar,
                "accionRenombrar", getmResource().getString("menu.renombrar"));

        cambiaToolTipsMenus(menuArchivo, accionGuardar, "accionGuardar",
                getmResource().getString("menu.guardar"));
        cambiaToolTipsMenus(menuArchivo, accionImprimirConErrores,
                "accionImprimirConErrores",
                getmResource().getString("menu.imprimirConErrores"));

        cambiaToolTipsMenus(menuArchivo, accionConfigurarVisor,
                "accionConfigurarVisor",
                getmResource().getString("menu.cofigvisorPDF"));        
				

        cambiaToolTipsMenus(menuArchivo, accionPresTelematica,
                "accionPresTelematica",
                getmResource().getString("menu.prestelematica"));
        
        cambiaToolTipsMenus(menuArchivo, accionVerIntro,
                "accionVerIntro", getmResource().getString("intro.titulo"));
        
        cambiaToolTipsMenus(menuArchivo, accionSalir, "accionSalir",
                getmResource().getString("menu.salir"));

        // Traduce menuEditar
        cambiaToolTipsMenus(getMenuEditar(), accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getMenuEditar(), accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getMenuEditar(), accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));
        
        cambiaToolTipsMenus(menuPreferencias, accionBKColorChooser, "accionBKColorChooser",
                getmResource().getString("menu.bkColorChooser"));
        cambiaToolTipsMenus(menuPreferencias, accionChooseBrowser, "accionChooseBrowser",
                getmResource().getString("menu.ChooseBrowser"));

        // Traduce menuCertificadodeUsuario y menuHerramientas
        cambiaToolTipsMenus(menuCertificadodeUsuario, accionCertificado, "accionCertificado",
                getmResource().getString("menu.obtcertificado"));
        cambiaToolTipsMenus(menuHerramientas, accionSelConceptos,
                "accionSelConceptos",
                getmResource().getString("menu.selconceptos"));
        cambiaToolTipsMenus(menuHerramientas, accionCalculadora,
                "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(menuHerramientas, accionErrores, "accionErrores",
                getmResource().getString("menu.informacion"));
        // Traduce menuAyuda
        cambiaToolTipsMenus(menuAyuda, accionTemasAyuda, "accionTemasAyuda",
                getmResource().getString("menu.temasayuda"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionNormativa,
                "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionFaq, "accionFaq",
                getmResource().getString("menu.faq"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionPagPrpal,
                "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaToolTipsMenus(menuAEATenlaWeb,
                accionConfigurarConexion, "accionConfigurarConexion",
                getmResource().getString("menu.configconexion"));

        cambiaToolTipsMenus(menuAEATenlaWeb, accionActualizaVer,
                "accionActualizaVer",
                getmResource().getString("menu.actualizaver"));
        cambiaToolTipsMenus(menuAyuda, accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));
        // Traduce Ver
        cambiaToolTipsMenus(menuVer, accionHerramientas,
                "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaToolTipsMenus(menuVer, accionAumentarFuente,
                "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaToolTipsMenus(menuVer, accionDisminuirFuente,
                "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaToolTipsMenus(menuVer, accionDescripcion,
                "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaToolTipsMenus(menuVer, getAccionMostrarApartados(),
                "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaToolTipsMenus(menuVer, accionVerDFPsi, "accionVerDFPsi",
                getmResource().getString("menu.verDFPsi"));
        cambiaToolTipsMenus(menuVer, accionVerDFPno, "accionVerDFPno",
                getmResource().getString("menu.verDFPno"));

        // Traduce menuIrA
        cambiaToolTipsMenus(getMenuIrA(), accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getMenuIrA(), accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getMenuIrA(), accionSiguiente,
                "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getMenuIrA(), accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));

        // para traducir los menus del popup
        cambiaToolTipsMenus(getmPopup(), accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getmPopup(), accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getmPopup(), accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));

        cambiaToolTipsMenus(getmPopup(), accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getmPopup(), accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getmPopup(), accionSiguiente, "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getmPopup(), accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));
        cambiaToolTipsMenus(getmPopup(), accionCalculadora,
                "accionCalculadora",
                getmResource().getString("menu.calculadora"));

        cambiaToolTipsMenus(getmPopup(), accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));

        // Traduciendo descripcion de las acciones

        // Traduci menuArchivo
        cambiaTextoAction(accionNuevaDec, "accionNuevaDec",
                getmResource().getString("menu.nueva"));

        cambiaTextoAction(accionAbrir, "accionAbrir",
                getmResource().getString("menu.abrir"));

        // The recent-declarations submenu has no action, so its text is set directly.
        menuArchivoAbrirRecientes.setText(getmResource()
                    .getString("menu.decrecientes"));

        cambiaTextoAction(accionEliminar, "accionEliminar",
                getmResource().getString("menu.eliminar"));

        cambiaTextoAction(accionCerrar, "accionCerrar",
                getmResource().getString("menu.cerrar"));

        cambiaTextoAction(accionImportar, "accionImportar",
                getmResource().getString("menu.importar"));

        cambiaTextoAction(accionExportar, "accionExportar",
                getmResource().getString("menu.exportar"));

        cambiaTextoAction(accionDupliDec, "accionDupliDec",
                getmResource().getString("menu.duplicar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar",
                getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar",
                getmResource().getString("menu.renombrar"));

        cambiaTextoAction(accionGuardar, "accionGuardar",
                getmResource().getString("menu.guardar"));

        cambiaTextoAction(accionImprimirConErrores,
                "accionImprimirConErrores",
                getmResource().getString("menu.imprimirConErrores"));

        cambiaTextoAction(accionConfigurarVisor,
                "accionConfigurarVisor",
                getmResource().getString("menu.cofigvisorPDF"));			

    
		
        cambiaTextoAction(accionPresTelematica,
                "accionPresTelematica",
                getmResource().getString("menu.prestelematica"));
        
        cambiaTextoAction(accionVerIntro,
                "accionVerIntro",
                getmResource().getString("intro.titulo"));

        cambiaTextoAction(accionSalir, "accionSalir",
                getmResource().getString("menu.salir"));
        // Traduci menuEditar
        cambiaTextoAction(accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaTextoAction(accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaTextoAction(accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));
        // Traduce menuPreferencias, menuIdioma, menuApariencia
        menuPreferencias.setText(getmResource().
        		getString("menu.preferencias"));
        menuIdioma.setText(getmResource().
        		getString("menu.idioma"));
        menuApariencia.setText(getmResource().
        		getString("menu.apariencia"));
        cambiaTextoAction(accionBKColorChooser, "accionBKColorChooser",
                getmResource().getString("menu.bkColorChooser"));
        cambiaTextoAction(accionChooseBrowser, "accionChooseBrowser",
                getmResource().getString("menu.ChooseBrowser"));
        cambiaTextoAction(accionCastellano, "accionCastellano",
                getmResource().getString("menu.castellano"));
        cambiaTextoAction(accionCatalan, "accionCatalan",
                getmResource().getString("menu.catalan"));
        cambiaTextoAction(accionGallego, "accionGallego",
                getmResource().getString("menu.gallego"));
        cambiaTextoAction(accionValenciano, "accionValenciano",
                getmResource().getString("menu.valenciano"));

        // Traduci menuHerramientas
        cambiaTextoAction(accionSelConceptos,
                "accionSelConceptos",
                getmResource().getString("menu.selconceptos"));
        cambiaTextoAction(accionCalculadora, "accionCalculadora",
                getmResource().getString("menu.calculadora"));

        cambiaTextoAction(accionErrores, "accionErrores",
                getmResource().getString("menu.informacion"));
        // Traduci menuVer
        cambiaTextoAction(accionHerramientas,
                "accionHerramientas",
                getmResource().getString("menu.barraherramientas"));
        cambiaTextoAction(accionAumentarFuente,
                "accionAumentarFuente",
                getmResource().getString("menu.aumentarFuente"));
        cambiaTextoAction(accionDisminuirFuente,
                "accionDisminuirFuente",
                getmResource().getString("menu.disminuirFuente"));
        cambiaTextoAction(accionDescripcion,"accionDescripcion",
                getmResource().getString("menu.descripcion"));
        cambiaTextoAction(getAccionMostrarApartados(), "accionMostrarApartados",
                getmResource().getString("menu.mostrar"));
        cambiaTextoAction(accionVerDFPsi, "accionVerDFPsi",
                getmResource().getString("menu.verDFPsi"));
        cambiaTextoAction(accionVerDFPno, "accionVerDFPno",
                getmResource().getString("menu.verDFPno"));

        // Navigation menu title, followed by its four action texts.
        getMenuIrA().setText(getmResource().getString("menu.ira"));
        // Traduci IrA
        cambiaTextoAction(accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaTextoAction(accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaTextoAction(accionSiguiente, "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaTextoAction(accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));


        // Traduci menuCertificado -->ObtenerCertificadoCO
        menuCertificadodeUsuario.setText(getmResource()
            	.getString("menu.certificado"));
        cambiaTextoAction(accionCertificado, "accionCertificado",
                getmResource().getString("menu.obtcertificado"));

        // Traduci menuAyuda
        cambiaTextoAction(accionTemasAyuda, "accionTemasAyuda",
                getmResource().getString("menu.temasayuda"));
        // Web links menu title and the help and link actions.
        menuAEATenlaWeb.setText(getmResource().getString("menu.aeatweb"));
        cambiaTextoAction(accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));
        cambiaTextoAction(accionNormativa, "accionNormativa",
                getmResource().getString("menu.normativa"));
        cambiaTextoAction(accionFaq, "accionFaq",getmResource().getString("menu.faq"));
        cambiaTextoAction(accionPagPrpal, "accionPagPrpal",
                getmResource().getString("menu.pagprpal"));
        cambiaTextoAction(accionConfigurarConexion,
                "accionConfigurarConexion",
                getmResource().getString("menu.configconexion"));
        cambiaTextoAction(accionActualizaVer, "accionActualizaVer",
                getmResource().getString("menu.actualizaver"));

    }

    /** Ponemos el idioma a castellano. */
    public final void castellano() {

        // Each language method sets the one-letter code and the suffix that `initGUI` and
        // `initGUIAyuda` match, then translates the whole interface.
        AEAT714j.setcIdioma("E");
        setsIdioma("-es");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Catalán. */
    public final void catalan() {
        // Code "C" with suffix "-ct".
        AEAT714j.setcIdioma("C");
        setsIdioma("-ct");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Gallego. */
    public final void gallego() {
        // Code "G" with suffix "-ga".
        AEAT714j.setcIdioma("G");
        setsIdioma("-ga");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Valenciano. */
    public final void valenciano() {
    	// Code "V" with suffix "-va".
    	AEAT714j.setcIdioma("V");
        setsIdioma("-va");
        cambioIdioma(this.getsIdioma());
    }

	@Override
	public final void barraEstado() {
	}


    /**
     * Obtiene la lista de objetos asociados a algunos JCheckBoxMenuItem del
     * menuApariencia.
     * 
     * @return Map
     */
    public final Map<String, JCheckBoxMenuItem> getListaApariencia() {
        // May be null until the appearance menu has been built.
        return listaApariencia;
    }

    /**
     * Abre la página principal de la Agencia Tributaria.
     */
    public final void pagPrpal() {
        try {
            // The address comes from the resource bundle, so it can differ per language.
            abrirURL(getmResource().getString("menu.urlpagagencia"));

        } catch (final Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

    /**
     * Fills the generic address template with the given request code and opens it in the
     * configured browser; errors reach the caller.
     */
    public static final void abrirURL(String  aURL) throws Exception
     {
    	abrirUrlEnNavegador (crearUrlGenerica(aURL));
     }
    
    public final void abrirURLAol(String aURL, String aDni, Ao aOOppcionesPedidas) {
    	// '&' characters are removed from the identifier so it cannot add parameters to the query
    	// string.
    	aDni = aDni.replaceAll("\\&", "");
    	try {
    		String lUrlGenerica = crearUrlGenericaAO(aURL);
            String lOpcTitPa = aOOppcionesPedidas.getTitPanel();
            String lOpcTitVen = aOOppcionesPedidas.getTitVentana();
            
            // Missing titles become empty strings so the query does not contain "null".
            if (lOpcTitPa == null) lOpcTitPa = "";
            if (lOpcTitVen == null) lOpcTitVen = "";
            String lUrlCompleta;
    		// The "AOL" code adds the two fixed parameters from the bundle; other codes add
    		// program, year and titles instead.
    		if (aURL.equalsIgnoreCase("AOL")) {
	            lUrlCompleta = lUrlGenerica + "?MSG=" + aDni + "&TIP="+lOpcTitPa+"&TIV="+lOpcTitVen+"&IT1="+
               Aplicacion.getmResource().getString("menu.urlConstante1")+"&IT2="+Aplicacion.getmResource().getString("menu.urlConstante2");
    		}
    		else {
	           lUrlCompleta = lUrlGenerica + "?MSG=" + aDni + "&PRG=100" + "&EJE="+ Constantes.getEjercicio()+"&TIP="+lOpcTitPa+"&TIV="+lOpcTitVen;
    		}
     		// Failures building or opening the address are logged only.
     		abrirUrlEnNavegador(lUrlCompleta);
         } catch (Exception exception) {
            AEATLogger.getLogger().fatal(exception);
        }
    }    
    
  //Configuracion de URL (generica).
    private static String crearUrlGenerica( String aUrl){
        // Fills the template from "menu.urlGenerica" by position: {0} "INTERNET", {1} model, {2}
        // year, {3} version, {4} request code, {5} language code and {6} an empty branch; for
        // example request "FAQ" lands in {4}.
        String lInternet = "";
        String lIntranet = "INTERNET";
        String lParamCgi = aUrl;
        String lRamaCgiBin ="";
        String lModelo = getmResource().getString("patr.modelo");
        String lServidor = mUrlGenerica;

        return MessageFormat.format(mUrlGenerica, 
                    lIntranet,
                    lModelo, 
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(),
                    lParamCgi,
                    AEAT714j.getcIdioma(),
                    lRamaCgiBin
                    );
        
    }

    private static String crearUrlGenericaAO(String aUrl){
        String lInternet = "";
        String lIntranet = "INTERNET";
        
        // Versions starting with "0" switch placeholder {0} to "INTRANET".
        if (!esVersionMayor10())
        	lIntranet = "INTRANET";
        
        String lParamCgi = aUrl;
        String lRamaCgiBin ="";
        String lModelo = getmResource().getString("patr.modelo");
        String lServidor = getmResource().getString("menu.urlGenericaAO");

        // Uses the same generic template and argument order as `crearUrlGenerica`.
        return MessageFormat.format(mUrlGenerica, 
                    lIntranet,
                    lModelo, 
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(),
                    lParamCgi,
                    AEAT714j.getcIdioma(),
                    lRamaCgiBin
                    );
    }

    
    private static boolean abrirUrlEnNavegador(String aURL) throws Exception{
        // Delegates to `AEATBrowserLauncher`, which is given the configuration.
        return AEATBrowserLauncher.show(aURL, getAeatCFG());
    }

//Funcion que actualiza la version.
    public final void actualizaVer(boolean solicitarConexion) {
    		//Comprobamos, si ha sido establecida, la configuracion
    		//y prioridad del proxy al establecer la conexion
    		if(Aplicacion.configuracion().dameEntradaSinNull("Proxy usuario").equals("1")){
    			// With user proxy authentication configured, the proxy dialog is shown again until
    			// a password is present or the dialog clears the flag property.
    			System.setProperty("http.proxyUsuario", "true");
    			do{
    				JDlgConfProxy configProxy=new JDlgConfProxy(this);
    				configProxy.mostrar();
    			}while(System.getProperty("http.proxyUsuario").equals("true") && 
    					System.getProperty("http.proxyPassword")==null);
    		}else{
    			// Without authentication only the proxy host and port are applied.
    			aplicarConfiguracionProxy();
    		}
    	// Starts as "no", so the loop below runs at least once when a connection is requested.
    	int resultado = JOptionPane.NO_OPTION;
	if(solicitarConexion)
	{
		// Se repite hasta que se elige conectar (primer boton)
		while( resultado != JOptionPane.YES_OPTION)
		{
			// Button 0 connects, button 1 opens the proxy settings and asks again, and button 2
			// cancels; closing the dialog returns `CLOSED_OPTION`, which also asks again.
			resultado = JOptionPane.showOptionDialog(
				this,    // un JFrame, por ejemplo
				getmResource().getString("dlgActualizar.actVer"), // el mensaje del cuadro de dialogo
				getmResource().getString("dlgActualizar.actVer"), // el título del cuadro de dialogo
				JOptionPane.YES_NO_CANCEL_OPTION,	// botones a mostrar
				JOptionPane.PLAIN_MESSAGE, // o QUESTION_MESSAGE, WARNING_MESSAGE, etc., para poner
						   // el icono típico
				new ImageIcon(Toolkit.getDefaultToolkit().createImage(
						getClass().getResource(DIRECTORIO_IMAGES+"iconaeat.gif"))),
						new Object[] {
						getmResource().getString("dlgActualizar.boton1"), 
						getmResource().getString("dlgActualizar.boton2"), 
						getmResource().getString("boton.cancelar")}, // los diferentes botones a mostrar
						getmResource().getString("boton.cancelar") // el botón seleccionado por defecto
				);
			if( resultado == JOptionPane.CANCEL_OPTION )
			{
				return;
			}
			else if(resultado == JOptionPane.NO_OPTION)
			{
				JDlgConfProxy configProxy=new JDlgConfProxy(this);
				configProxy.mostrar();
			}
		}
	}

	// Platform code sent to the version checker: names starting with "Windows" give "714W", with
	// "Mac" give "714M", and any other give "714L".
	String nomSO = System.getProperty("os.name");
	String ent = "";

	if (nomSO.startsWith("Windows"))
		ent = "714W";
	else if (nomSO.startsWith("Mac"))
		ent = "714M";
	else
		ent = "714L";
	
	// A requested check shows the version dialog; the startup check runs without a window and
	// reports errors through `mostrarMensajeConfigurarConexion`.
	if (solicitarConexion)
	{
		DialogoVersprog adgVersprog = new DialogoVersprog(this, ent, Constantes.getEjercicio()+"", Constantes.getVersion() );
		adgVersprog.setVisible(true);
	}
	else
	{
		VersprogNoGui lVersprogNoGui = new VersprogNoGui(this, ent, Constantes.getEjercicioString(), Constantes.getVersion(), "https://www2.agenciatributaria.gob.es/sincertificados", 
				new VersprogListener() {
			@Override
			public void errorVersprog(Object exceptionVersprog) {
				try {
					mostrarMensajeConfigurarConexion(Aplicacion.getInstancia(), exceptionVersprog);
				}catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			}, new String[0]);
		// Starts the non-interactive check.
		lVersprogNoGui.siguiente();
	}
}

/***********************************************************************************************
 * Funcion encargada de mostrar un mensaje que se le propondra al usuario la conexion y 
 * configuracion del proxy
 * @param jpadre: Frame en el que prociden las llamadas
 * @param exc Excepcion enviada por el VersProg
 * @throws Exception	: Error que pudiera haberse producido, si es el caso
 ***********************************************************************************************
 */
protected void mostrarMensajeConfigurarConexion(JFrame jpadre, Object exc) throws Exception {

	// Anything other than an exception is ignored.
	if (!(exc instanceof Exception)) return;

	// Si ya lo hemos notificado al usuario no volver a realizarlo.

	if (Aplicacion.getAeatCFG().dameEntradaSinNull("proxyerror").equals(
				"1") ) {
		// A "proxyerror" entry of "1" means the user has already been told, so no message is
		// shown.
		return;
	}
	
	JDlgConfProxyMsg msg = new JDlgConfProxyMsg(this);
	AEATHerramientas.centrarVentana(msg);
	msg.setVisible(true);
	msg.dispose();
	
	// When the user asks to configure, the proxy dialog repeats while user authentication is on
	// and no password is set.
	if (msg.isConfigurar()) {
	do{	
				
		JDlgConfProxy configProxy=new JDlgConfProxy(this);
		configProxy.mostrar();
	}
	while(System.getProperty("http.proxyUsuario")!=null && 
			System.getProperty("http.proxyUsuario").equals("true") && 
			System.getProperty("http.proxyPassword")==null);
	}
	
	
}



/**
 * Metodo que establece la configuracion del proxy de acuerdo
 * a las condiciones de configuracion marcadas desde la
 * configuracion general del Proxy
 */
 public static void aplicarConfiguracionProxy(){
    	//Comprobamos las condiciones para aplicar la configuracion del proxy
		Properties systemProperties = System.getProperties();
		// Each protocol's proxy is applied only when its switch entry is "1"; host and port come
		// straight from the configuration.
		if(getAeatCFG().dameEntradaSinNull("Proxy https").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.put("https.proxySet", "true");
			systemProperties.put("https.proxyHost", getAeatCFG().dameEntrada("Host Proxy https"));
			systemProperties.put("https.proxyPort", getAeatCFG().dameEntrada("Port Proxy https"));
			
		}
		if(getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.put("http.proxySet", "true");
			systemProperties.put("http.proxyHost", getAeatCFG().dameEntrada("Host Proxy http"));
			systemProperties.put("http.proxyPort", getAeatCFG().dameEntrada("Port Proxy http"));
		}
    }
/**
 * Metodo que establece la autenticacion del proxy de acuerdo
 * a las condiciones de configuracion marcadas desde la
 * configuracion general del Proxy
 */
public static void aplicarAutenticacionProxy(){
    	//Comprobamos las condiciones para aplicar la autenticacion de proxy
		Properties systemProperties = System.getProperties();
		// With user authentication enabled, a default authenticator is installed that reads the
		// user and password from system properties each time a proxy asks.
		if(getAeatCFG().dameEntradaSinNull("Proxy usuario").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.setProperty("http.proxyUsuario", "true");
			systemProperties.setProperty("http.proxyUser", getAeatCFG().dameEntrada("Proxy username"));
			//Generamos la autenticacion
			Authenticator.setDefault(
				new Authenticator() {
						@Override
						protected PasswordAuthentication getPasswordAuthentication() {
							String username = System.getProperty("http.proxyUser");
							String password = System.getProperty("http.proxyPassword");
							// A missing or empty password opens the proxy dialog once; if it is
							// still null afterwards, no credentials are given.
							if (password==null || password.length()==0){
								JDlgConfProxy configProxy=new JDlgConfProxy(AEAT714j.getFrame());
								configProxy.mostrar();
								password = System.getProperty("http.proxyPassword");
							}	
							if (password == null) return null;
							AEATLogger.getLogger().debug("Proxy auth: "+username);
							return new PasswordAuthentication(username, password.toCharArray());
						}
					}
				);
		}else{
			// Without user authentication the authenticator is removed and the stored user and
			// password are cleared.
			Authenticator.setDefault(null);
			systemProperties.setProperty("http.proxyUsuario", "false");
			systemProperties.remove("http.proxyUser");
			systemProperties.remove("http.proxyPassword");
		}
    }

public final void temasAyuda()
{
	// Opens the program-use topic in the main help window, titled with the tax year.
	getmHb().showID(
			getmResourceAyuda().getString("manejodelprograma"),
			"javax.help.MainWindow",
			//calculando el titulo de la ventana.
			"Patrimonio "+Constantes.getEjercicio()
			);
}


public final void acercaDe() 
{
    // The about dialog gets the bundle, the version and the revision.
    JDlgAcercade dialogo = new JDlgAcercade(this, true, getmResource(), Constantes.getVersion(), Constantes.getREVISION());
    AEATHerramientas.visualizarDialogo(dialogo);
}

public final void descripcion() {
    //Centramos el dialogo
    Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
    // Modal description dialog of 360 by 285 pixels, centred on the screen.
    JDialogDescripcion dialogo=new JDialogDescripcion(AEAT714j.getFrame(), true);
    dialogo.setTitle(getmResource().getString("menu.descripcion"));
    dialogo.setSize(360, 285);
    dialogo.setLocation((pantalla.width - dialogo.getSize().width) / 2, (pantalla.height - dialogo.getSize().height) / 2);
    dialogo.setVisible(true);
    dialogo.dispose();
}

public final void fuentesPorDefecto()
{
	// A change of 0 reapplies the saved size without altering it.
	cambiarFuente (0);
}

/***********************************************************************************************
* Se genera una nueva fuente tomando como valor de partida los parametros de fuente, incrementando su
tamaño.
* @param tamFuente : int con valor 1 == agrandar, -1 == reducir, 0 == escala por defecto.
************************************************************************************************
*/
public final void cambiarFuente(int tamFuente) {

	// Enlarging re-enables the reduce action and reducing re-enables the enlarge action;
	// `actualizarVista(true)` at the end disables one of them when a limit is reached.
	if (tamFuente == 1)
		getAccionDisminuirFuente().setEnabled(true);
	else if (tamFuente == -1)
		getAccionAumentarFuente().setEnabled(true);

	int tAux = 1;
	int dimFuente = 12;
	int dimRowTreeFuente = 16;
	int tam = 0;
	String nlaf = "";
	String txt ="";

	try {
		// When the entry is missing or not a number, the look-and-feel name is also left empty and
		// the size step defaults from screen width: 0 for 1024 pixels or less, 1 above.
		txt =getAeatCFG().dameEntrada("mTamFuente");
		tam = Integer.parseInt(txt);

		nlaf = UIManager.getLookAndFeel().getClass().getName();

	} catch (Exception e) {
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		if (w <= 1024)
			tam = 0;
		else
			tam = 1;
	}

	// For example a saved step of 1 and `tamFuente` of 1 give 2, so fonts are 12 + 2*2 = 16 points
	// and tree rows 16 + 2*2 = 20 pixels.
	tam += tamFuente; // Incrementa o Reduce los tamaños.

	UIDefaults def = UIManager
			.getLookAndFeelDefaults();

	// Low vision starts from 22-point fonts and 26-pixel rows, so step 2 gives 26 and 30.
	if (nlaf
			.endsWith("LowVisionMetalLookAndFeel")) {
		// asignar otro tamaño para dejarla del tamaño más grande posible.
		dimFuente = 22;
		dimRowTreeFuente = 26;
	}

	// Labels and titled borders use the bold font; the other components use the plain one.
	Font df3 = new FontUIResource("Dialog", Font.BOLD, dimFuente + tam
			* 2);
	Font df = new FontUIResource("Dialog", Font.PLAIN, dimFuente + tam
			* 2);

	int altoFila = dimRowTreeFuente + tam * 2;

	def.put("Label.font", df3);
	def.put("TitledBorder.font", df3);
	def.put("ComboBox.font", df);
	def.put("Button.font", df);
	def.put("RadioButton.font", df);
	def.put("CheckBox.font", df);
	def.put("TextPane.font", df);
	def.put("TextField.font", df);
	def.put("Menu.font", df);
	def.put("MenuBar.font", df);
	def.put("Menu.acceleratorFont", df);
	def.put("MenuItem.font", df);
	def.put("MenuItem.acceleratorFont", df);
	def.put("Table.font", df);
	def.put("TextArea.font", df);
	def.put("TableHeader.font", df);
	def.put("Tree.font", df);
	def.put("CheckBoxMenuItem.font", df);
	def.put("CheckBoxMenuItem.acceleratorFont", df);
	def.put("ToolTip.font", df);
	def.put("ProgressBar.font", df);
	
	//actualizo el tamaño del alto de las filas del arbol
	def.put("Tree.rowHeight", altoFila);
	def.put("List.font", df);
	def.put("TabbedPane.font", df);
	def.put("Panel.font", df);

	// Applies the new defaults to every component of the window and to panels that may not be in
	// it at the moment.
	SwingUtilities.updateComponentTreeUI (Pat2014.this);

	if (splitPane2!=null) getSplitPane2().updateUI();
	if (jpanelIndiceDeclaraciones!=null)SwingUtilities.updateComponentTreeUI(getPanelIndiceDeclaraciones());
	if (panelIntro!=null) SwingUtilities.updateComponentTreeUI(getPanelIntroduccion());
	// Stores the new step without bounds; the limits are kept only by disabling the font actions.
	getAeatCFG().escribeEntrada("mTamFuente", tam + "");
	actualizarVista(true);
}

/*Recalcula el patrimonio y actualiza el registro de la declaracion abierta
con los datos actuales, dejando el estado de alta a falso.*/
public final boolean guardar()
{
	// The declaration is recalculated first so the stored XML includes derived values.
	CalculosPatrimonio c = new CalculosPatrimonio(getMotorReglas());
	c.calculaPatrimonio();
	Document lDocumento = (Document)getMotorReglas().getDatos();
	String registroGuardado =  AEATHerramientas.aString(lDocumento);
	// Stores the engine's XML and the current description under the open declaration's key.
	Declaraciones.actualizarDeclaracion (getmClaveDec(),registroGuardado, getmDescripcion());
	// After a save the declaration is no longer new, so a later cancel in `cerrarDeclaracion` will
	// not delete it.
	AEAT714j.getDeclaracionAbierta().setEstadoAlta(false);
	// The return value is always false.
	return false;
}

 /**
  * This method enables the clipboard cut behaviour.
  */
 public final void cortar()
 {
    	try
    	{
    		// When the last focused component is not a text component the cast throws and the
    		// whole operation is silently skipped.
    		final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
    		// After a cut, paste (item 2 in the edit menu and in the popup) becomes available.
    		getMenuEditar().getMenuComponent(2).setEnabled(true);
    		getmPopup().getComponent(2).setEnabled(true);   

    		// The menu click has taken focus away, so the cut is deferred to a one-shot listener
    		// that runs when the field regains focus, restores the selection and then removes
    		// itself.
    		focoActual.requestFocusInWindow();
    		
    		focoActual.addFocusListener( new FocusAdapter()
			{
				  @Override
				  public void focusGained(FocusEvent e)
				  {
					    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
					    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
					    ((JTextComponent) e.getSource()).cut();
					    ((JTextComponent) e.getSource()).removeFocusListener(this);
				 }
			});
    		
    	}
    	catch (Exception ex) {}
 }

 /**
  * This method enables the clipboard copy behaviour.
  */
 public final void copiar()
 {
 	
	  try
	  {
	  	// Same deferred approach as `cortar`, copying instead of cutting.
	  	final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
	  	getMenuEditar().getMenuComponent(2).setEnabled(true);
	  	getmPopup().getComponent(2).setEnabled(true);
	  	
	  	focoActual.requestFocusInWindow();
	  	
	  	focoActual.addFocusListener( new FocusAdapter()
			{
				@Override
				public void focusGained(FocusEvent e)
				{
				    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
				    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
				    ((JTextComponent) e.getSource()).copy();
				    ((JTextComponent) e.getSource()).removeFocusListener(this);
				}
			});
	  }
	  catch (final Exception e) {}
 }

 /**
  * This method enables the clipboard paste behaviour.
  */
 public final void pegar()
 {
	  try
	  {
		// Paste also waits for the field to regain focus.
		final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
		
		focoActual.requestFocusInWindow();
		
		 // With `sstart` and `send` equal, for example both 3, the selection is not restored and
		 // the text is pasted at the caret.
		 focoActual.addFocusListener( new FocusAdapter(){
				@Override
				public void focusGained(FocusEvent e)
				{
					//Asignamos el seleccionado en el caso en el que en el 
					//dialogo haya mas de 1 caracter seleccionado, ej:1234 y 
					//pegamos en 12[34] .
	
					if(send>sstart)
					{
					    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
					    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
					}
				    ((JTextComponent) e.getSource()).paste();
				    ((JTextComponent) e.getSource()).removeFocusListener(this);
				}
			});
	  }
	  catch (final Exception e) {}
 }


//Boton: ir al primer dialogo.
public final void primero() {
	int filaOriginal = 0;
	boolean vacio = false;
	// Fewer than three visible panels leaves everything as it is.
	int filaVacio = getmListaPanelesVisualizacion().size();
	if (filaVacio < 3)
		return;
	// A placeholder panel at the end is not counted; the next button then shows the play icon and
	// the tree is not synchronised.
	if (((JPanel) getmListaPanelesVisualizacion().get(filaVacio - 1)).getName()
			.equals(" @JPanelVacio")) {
		filaVacio--;
		getPanelBotones().getjButtonSiguiente().setIcon(
				new ImageIcon(getClass().getResource(
						DIRECTORIO_IMAGES + "play.png")));
		vacio = true;
	}
	// Shows the first panel and sets the navigation actions to the first-panel state.
	getmPanelBotones().cambiarDialogo(0); // Cambia al primer dialogo.
	getAccionPrimero().setEnabled(false);
	getAccionSiguiente().setEnabled(true);
	getAccionAnterior().setEnabled(false);
	getAccionUltimo().setEnabled(true);

	Component c = Aplicacion.getmScroll().getViewport().getComponent(0);
	// Searches the tree leaves backwards from the last leaf for the node whose panel key equals
	// the part of the shown panel's name after '@'; a sub-panel leaf is replaced by its parent.
	NodoArbol node = (NodoArbol) ((NodoArbol) getTop()
			.getRoot()).getLastLeaf();
	while (node != null) {
		if (node.essubpanel == true) {
			node = (NodoArbol) node.getParent();
		}
		if (node.getMNomPanel() != null
				&& node.getMNomPanel().equals((c.getName().split("@", 0))[1])) {
			break;
		}
		node = (NodoArbol) node.getPreviousLeaf();
	}
	// The matching node is expanded, selected and scrolled into view, and the button states are
	// updated for index 0.
	if (vacio == false) {
		TreePath ruta = new TreePath(node.getPath());
		getmArbol().makeVisible(ruta);
		getmArbol().setSelectionRow(getmArbol().getRowForPath(ruta));
		getmArbol().scrollPathToVisible(ruta);
		actualizarEstadoBotones(0);
	}
}

//Boton: ir al ultimo dialogo.
public final void ultimo() {
	
	int filaOriginal = 0;
	boolean vacio = false;
	// A placeholder last panel is skipped, so for 10 panels with a placeholder the last real panel
	// is index 8.
	int filaVacio = getmListaPanelesVisualizacion().size();
	if (filaVacio < 3)
		return;
	if (((JPanel) getmListaPanelesVisualizacion().get(filaVacio - 1))
			.getName().equals(" @JPanelVacio")) {
		filaVacio--;
		getPanelBotones().getjButtonSiguiente().setIcon(
				new ImageIcon(getClass().getResource(
						DIRECTORIO_IMAGES + "finish.png")));
		vacio = true;
		} 

	// Shows the last real panel.
	getmPanelBotones().cambiarDialogo(filaVacio - 1);
	// With exactly three counted panels the panel is switched and nothing else is updated.
	if (filaVacio == 3)
		return;
	getAccionPrimero().setEnabled(true);
	getAccionAnterior().setEnabled(true);
	// Next and last are disabled only when more than three panels are visible and no placeholder
	// exists.
	if (getmListaPanelesVisualizacion().size() > 3 && vacio == false) {
		getAccionSiguiente().setEnabled(false);getAccionUltimo().setEnabled(false);
	} else {
		getAccionSiguiente().setEnabled(true);getAccionUltimo().setEnabled(true);
	}
	Component c = Aplicacion.getmScroll().getViewport().getComponent(0);
	// Same backwards leaf search as in `primero` to select the shown panel's node.
	NodoArbol node = (NodoArbol) ((NodoArbol) getTop()
			.getRoot()).getLastLeaf();
	while (node != null) {
		if (node.essubpanel == true)
			node = (NodoArbol) node.getParent();
		if (node.getMNomPanel() != null
				&& node.getMNomPanel().equals((c.getName().split("@", 0))[1])) {
			break;
		}
		node = (NodoArbol) node.getPreviousLeaf();
	}
	if (vacio == false) {
		TreePath ruta = new TreePath(node.getPath());
		getmArbol().makeVisible(ruta);
		getmArbol().setSelectionRow(getmArbol().getRowForPath(ruta));
		getmArbol().scrollPathToVisible(ruta);
		// Button states are updated for the last real index.
		actualizarEstadoBotones(filaVacio - 1);
	}
}
public final void apartadosDec()	{}

	/**
	 * Hides a visible tree, collapses the divider and makes the split pane screen-sized before
	 * opening the concept selection.
	 */
	public final void selConceptos() {
		if (ismArbolVisible()) {
			mostrarApartados();
			getSplitPane().setDividerLocation(0);
			getSplitPane().setDividerSize(5);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			getSplitPane().setPreferredSize(new Dimension(screenSize.width,
				screenSize.height));
			SwingUtilities.updateComponentTreeUI(this);
		}

		// Stores the shown panel's key, the part of its name after '@', so other code can read it
		// through `getNombrePanelActual`.
		String nname = Aplicacion.getmScroll().getViewport().getComponent(0).getName();
		String[] l = nname.split("@");
		nname = l[1];
		setNombrePanelActual(nname);
		// Opens concept selection in mode 2 and scrolls the view to the top.
		Aplicacion.getmPanelBotones().seleccionarConceptos(2);
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		SwingUtilities.updateComponentTreeUI(this);
	}

	/**
	 * Shows the tax data summary for the declarant at index 0; `alt` chooses which table is shown,
	 * true from the "yes" action and false from the "no" action.
	 */
	public final void verDFP(boolean alt) {
		JDlgDFResumen dlg = new JDlgDFResumen();
		dlg.setDeclaranteString("Declarante");
		dlg.setDeclaranteInt(0);
		dlg.setFDF(new FuncionesDF(getMotorReglas()));
		AEATHerramientas.centrarVentana(dlg);
		dlg.visualizarTablaRegDatos(alt);
		dlg.setVisible(true);
	}
	
	/**
	 * Cascades the non-minimised internal frames at half the desktop size, each shifted by
	 * `frameDistance`. A coordinate wraps to 0 when the frame would overflow: with an 800-pixel
	 * desktop and a 30-pixel step, x runs 0, 30, ... 390 and then 0.
	 */
	public final void cascadaVentana() {
		JInternalFrame frm[] = desktop.getAllFrames();
		int x = 0, y = 0;
		int anchoVentana = desktop.getWidth() / 2, altoVentana = desktop.getHeight() / 2;

		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) {
				try {
					frm[i].setMaximum(false);
					frm[i].reshape(x, y, anchoVentana, altoVentana);
					x += frameDistance;
					y += frameDistance;

					// Each axis wraps on its own, so x and y may restart at different times.
					if (x + anchoVentana > desktop.getWidth()) x = 0;
					if (y + altoVentana > desktop.getHeight()) y = 0;
				} catch (PropertyVetoException ignored) {
				}
			}
		}
	}
	/**
	 * Tiles the non-minimised frames in columns. Rows start at the square root of the count and
	 * columns at count divided by rows; the last `count % rows` columns get one more row. For 5
	 * frames: 2 rows and 2 columns, the first column holds 2 frames at half height and the second
	 * holds 3 at a third of the height.
	 */
	public final void tituloVentana() {
		JInternalFrame frm[] = desktop.getAllFrames();
		int cuentaFrame = 0;
		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) cuentaFrame++;
		}

		int filas = (int) Math.sqrt(cuentaFrame);
		// With no frames to tile the method returns before dividing.
		if (filas == 0) return;
		int columnas = cuentaFrame / filas;
		int iultcol = cuentaFrame % filas;

		int ancho = desktop.getWidth() / columnas, alto = desktop.getHeight() / filas;

		int iFil = 0, iCol = 0;

		for (int i = 0; i < frm.length; i++) {
			if (!frm[i].isIcon()) {
				try {
					frm[i].setMaximum(false);
					frm[i].reshape(iCol * ancho, iFil * alto, ancho, alto);
					iFil++;
					if (iFil == filas) {
						iFil = 0;
						iCol++;
						// Once the columns without an extra row are filled, the row count grows by
						// one and the height is recomputed for the remaining columns.
						if (iCol == columnas - iultcol) {
							filas++;
							alto = desktop.getHeight() / filas;
						}
					}
				} catch (PropertyVetoException ignored) {
				}
			}
		}
	}
	/**
	 * Loads the "recursos" and "mensajes" bundles for a language suffix using locale variants of
	 * es_ES; "-ct", "-va" and "-ga" pick Catalan, Valencian and Galician, and any other suffix
	 * loads the default bundles with code "E".
	 */
	public static void initGUI(String idio) {
		Locale currentLoc = new Locale("es", "ES");
		String strRute = Constantes.getRutaRecursos();
		if (idio.equals("-ct")) {
			AEAT714j.setcIdioma("C");
			currentLoc = new Locale("es", "ES", "Catalan");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else if (idio.equals("-va")) {
			AEAT714j.setcIdioma("V");
			currentLoc = new Locale("es", "ES", "Valenciano");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else if (idio.equals("-ga")) {
			AEAT714j.setcIdioma("G");
			currentLoc = new Locale("es", "ES", "Gallego");
			setmResource(ResourceBundle.getBundle(strRute + "recursos", currentLoc));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes", currentLoc));
		} else {
			AEAT714j.setcIdioma("E");
			setmResource(ResourceBundle.getBundle(strRute + "recursos"));
			JMensajesProperties.setMensajes(ResourceBundle.getBundle(strRute + "mensajes"));
		}
	}


	/**
	 * Loads the help bundle with the same suffix-to-locale mapping as `initGUI`, without touching
	 * the language code.
	 */
	public static void initGUIAyuda(String idio) {
		Locale currentLoc = new Locale("es", "ES");
		String strRute = Constantes.getRutaRecursosAyuda();
		if (idio.equals("-ct")) {
			currentLoc = new Locale("es", "ES", "Catalan");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else if (idio.equals("-va")) {
			currentLoc = new Locale("es", "ES", "Valenciano");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else if (idio.equals("-ga")) {
			currentLoc = new Locale("es", "ES", "Gallego");
			setmResourceAyuda(ResourceBundle.getBundle(strRute, currentLoc));
		} else {
			setmResourceAyuda(ResourceBundle.getBundle(strRute));
		}
	}

	/**
	 * Closes the open declaration after asking to save when its data or description changed;
	 * returns 1 when the user cancels, leaving it open, and 0 after closing.
	 */
	public final int cerrarDeclaracion() {
		try {
			// Configuration is saved before comparing the data.
			getAeatCFG().salvarConfiguracion();			
			 Document dabierta = (Document) getMotorReglas().getDatos();
			 // Compares the engine's current XML with the stored document; unequal documents
			 // trigger the save prompt.
			 String dec_abierta = AEATHerramientas.aString(dabierta);
			Declaraciones.TablaFila declaracion = Declaraciones
				.encontrarDeclaracion(getmClaveDec());
			String dec_guardada = declaracion.getDocumento();
			String descripcion = declaracion.getDescripcion();
			if (!Declaraciones.declaracionesIguales(dec_abierta, dec_guardada)) {
				int respuesta = new JMensajesProperties(22, "APP002", 7, 13).muestraMensaje();
				// Answer 4 cancels the close.
				if (respuesta == 4) {
					return 1;
				} else if (respuesta == JOptionPane.NO_OPTION
					&& AEAT714j.getDeclaracionAbierta().esAlta()) {
					// Refusing to save a declaration that was just created deletes it entirely.
					Declaraciones.borrarDeclaracion(getmClaveDec());
				} else if (respuesta == JOptionPane.YES_OPTION) {
					if (!guardar()) {
					}
				}
			} else if (!descripcion.equals(getmDescripcion())) {
				// Same data but a new description: confirming (`OK_OPTION`, the same value as
				// `YES_OPTION`) stores only the description.
				int respuesta = new JMensajesProperties(22, "APP002", 7, 13).muestraMensaje();
				if (respuesta == 4) {
					return 1;
				} else if (respuesta == JOptionPane.OK_OPTION) {
					Declaraciones
						.actualizarDescripcion(getmClaveDec(), getmDescripcion());
				}
			}
			Aplicacion.getmPanelBotones().getLbpagdepags().setText("");
			Aplicacion.getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			this.setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	
		// The tree and the inner split pane are dropped; `crearArbol` creates new ones on the next
		// open.
		setTop(null);
		splitPane2 = null;
		
		getSplitPane().setDividerSize(0);
		getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);
	
		// Clears both panel lists before the garbage collector is requested.
		quitaListaPaneles();
		Runtime.getRuntime().gc();

		return 0;
	}

	/**
	 * Deletes the open declaration without asking, resets the interface and shows the index in
	 * new-declaration mode.
	 */
	public final void cerrarDeclaracionEspecial() {
		try {
			// A key that no longer exists is logged and the rest of the reset still runs.
			Declaraciones.borrarDeclaracion(getmClaveDec());
			Aplicacion.getmPanelBotones().getLbpagdepags().setText("");
			Aplicacion.getmPanelBotones().desactivarBotones();
			cambiarEstadosDeAcciones(1);
			this.setTitle(Aplicacion.getmResource().getString("JDlgAcercade.comp_1"));
		} catch (Declaraciones.NoExisteDeclaracionException e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		Aplicacion.setTop(null);
		splitPane2 = null;
		
		getSplitPane().setDividerSize(0);
		getSplitPane().setLeftComponent(getmScroll());
		this.repaint();
		setmDecAbierta(false);

		quitaListaPaneles();
		Runtime.getRuntime().gc();
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		Aplicacion.getmPanelBotones().activarBotones();
		Aplicacion.getmPanelBotones().setEnabled(false);
		cambiarEstadosDeAcciones(1);

		this.repaint();

		// Index panel in new-declaration mode (2), with the buttons hidden.
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);

		
	}

	
	public final void creaArbol() {
		// Builds the navigation tree from the root set by `crearArbol`; only one node can be
		// selected at a time.
		final JTree dtr = new JTree(getTop());
		dtr.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		dtr.setSelectionRow(1);
		dtr.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent keyEvent) {
				// Enter or a double click shows the selected node's panel.
				if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					cambiarPanel();
				}
			}
		});
		dtr.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() >= 2) {
					cambiarPanel();
				}
			}
		});
		// The selection background changes with focus so the user can see when the tree is active.
		dtr.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent ev) {
				DefaultTreeCellRenderer rendererer = new DefaultTreeCellRenderer();
				java.awt.Color col = SystemColor.textHighlight;
				rendererer.setBackgroundSelectionColor(col);
				Aplicacion.getmArbol().setCellRenderer(rendererer);
			}

			public void focusLost(FocusEvent ev) {
				DefaultTreeCellRenderer rendererer = new DefaultTreeCellRenderer();
				java.awt.Color col = SystemColor.inactiveCaptionText;
				java.awt.Color col2 = SystemColor.black;
				rendererer.setBackgroundSelectionColor(col);
				rendererer.setTextSelectionColor(col2);
				Aplicacion.getmArbol().setCellRenderer(rendererer);
			}
		});

		JScrollPane jsp = new JScrollPane(dtr);
		// The tree goes to the right side of the split pane and starts hidden with the divider at
		// 0.
		getSplitPane().setRightComponent(jsp);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		jsp.setMinimumSize(new Dimension(screenSize.width, 0));

		getSplitPane().setDividerLocation(0);
		getSplitPane().setDividerSize(5);
		getSplitPane().getRightComponent().setVisible(false);
		getSplitPane().setPreferredSize(new Dimension(screenSize.width, screenSize.height));

		// The tree is stored in `Aplicacion` for the navigation methods.
		setmArbol((JTree) jsp.getViewport().getComponent(0));
		
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		AEATLogger.getLogger().debug("!!!  LUCAS: Habilitada la traducción  !!!!");
		AEATLogger.getLogger().debug("!!!  LUCAS: Habilitada la traducción  !!!!");
		AEATLogger.getLogger().debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");


		// Translates the newly built tree, menus and panels into the current language.
		cambioIdioma(getsIdioma());

	}
	/**
	 * Sets a new tree root, loads the panels with the progress thread, builds the tree and places
	 * the panel scroll pane in a fixed, disabled vertical split on the left of the main split
	 * pane.
	 */
	public final boolean crearArbol(int tipo, IMotor motor) {
		setTop(new NodoArbol(getmResource().getString("arbol.apartados")));
		// `cargarListaPaneles` needs the root set on the line above.
		boolean correcto = cargarListaPaneles(true, tipo, motor);
		if (!correcto) {
			return correcto;
		}
		creaArbol();
		getSplitPane2().setRightComponent(getmScroll());

		// Divider at 0, one pixel wide and disabled, so the scroll pane fills the inner split.
		getSplitPane2().setDividerLocation(0);
		getSplitPane2().setLastDividerLocation(0);
		getSplitPane2().setDividerSize(1);
		getSplitPane2().setEnabled(false);
		getSplitPane().setLeftComponent(getSplitPane2());

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim = new Dimension(screenSize.width, 0);
		getmScroll().setMinimumSize(dim);
		getSplitPane().setPreferredSize(new Dimension(screenSize.width, screenSize.height));
		getContentPane().add(getSplitPane());

		// The result of `cargarListaPaneles`, which is always true.
		return correcto;
	}

	/**
	 * Acts on the selected tree node: if it is the panel already shown, focus moves into it;
	 * otherwise `cambiarValor` switches to that panel.
	 */
	public final void cambiarPanel() {

		Component jsp = getmScroll().getViewport().getComponent(0);
		NodoArbol dnd = (NodoArbol) getmArbol().getLastSelectedPathComponent();
		String nom_Nodo = dnd.getMNomPanel();

		// The shown panel's key is the part of its name after '@'.
		String nom_pantalla = jsp.getName().split("@")[1];
		JPanel pan_aux = new JPanel();
		// For a sub-panel node the matching child component of the shown panel is looked up by
		// name and becomes the comparison target.
		if (dnd.essubpanel) {
			Component[] jcs = ((JPanel) jsp).getComponents();
			for (int iComp = 0; iComp < ((JPanel) jsp).getComponentCount(); iComp++) {
				if (nom_Nodo.equals(jcs[iComp].getName())) {
					nom_pantalla = jcs[iComp].getName();
					pan_aux = (JPanel) jcs[iComp];
				}
			}
		}
		if (nom_Nodo == null) return;

		if (nom_Nodo.equals(nom_pantalla)) {
			// Prefers the component `AEATmotorListener` remembers; without it the panel's initial
			// focus is used.
			Component cInitialFocus = AEATmotorListener.obtenerComponente();
			if (cInitialFocus == null) {
				if (AEATcontenedores.class.isAssignableFrom(jsp.getClass())) {
					((AEATcontenedores) jsp).setInitialFocus();
				}
			} else {
				// For a sub-panel, the remembered component is used only if it is a direct child
				// of that sub-panel.
				if (dnd.essubpanel) {
					boolean existe = false;
					for (int j = 0; j < pan_aux.getComponentCount(); j++) {
						if (cInitialFocus.equals(pan_aux.getComponent(j))) {
							existe = true;
						}
					}
					if (existe) {
						cInitialFocus.requestFocusInWindow();
					} else {
						if (AEATcontenedores.class.isAssignableFrom(jsp.getClass())) {
							((AEATcontenedores) jsp).setInitialFocus();
						}
					}
				} else {
					cInitialFocus.requestFocusInWindow();
				}
			}
		} else {
			cambiarValor();
		}
	}

	/**
	 * Sets the navigation buttons and the "go to" items in the menu and the popup by position for
	 * panel `i`: with 5 visible panels, index 0 disables first and previous, index 4 disables next
	 * and last, and 1 to 3 enable all four.
	 */
	public final void actualizarEstadoBotones(int i) {

		int tam = getmListaPanelesVisualizacion().size();
		// The image strip highlights the image of panel `i`.
		Aplicacion.getmPanelImagenes().remarcarImagen(i);


		if (i == 0) {
			getmPanelBotones().getAccionAnterior().setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);

			getmPanelBotones().getAccionSiguiente().setEnabled(true);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getmPopup().getComponent(6).setEnabled(true);
			getMenuIrA().getMenuComponent(0).setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);

			getmPopup().getComponent(4).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);
			getmPopup().getComponent(6).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
		} else {
			// Any index other than 0 enables first and last; the branches below set next and
			// previous.
			getMenuIrA().getMenuComponent(0).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			getmPopup().getComponent(4).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
			if (i == tam - 1) {
				getmPanelBotones().getAccionSiguiente().setEnabled(false);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getmPopup().getComponent(6).setEnabled(false);

				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getMenuIrA().getMenuComponent(0).setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getMenuIrA().getMenuComponent(3).setEnabled(false);

				getmPopup().getComponent(4).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(false);
				getmPopup().getComponent(7).setEnabled(false);
			} else {
				getmPanelBotones().getAccionSiguiente().setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(true);

				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
			}
		}
	}

	/**
	 * Shows the visible panel whose key (the part of its name after '@') equals `nombre`, ignoring
	 * case, and returns its index; when none matches the first panel is shown and -1 is returned.
	 */
	public final int elegirPanelVisualizar(String nombre) {

		JPanel dialogo = new JPanel();
		int i = -1;
		String sNombreCasilla = nombre;
		String sNombreTabbed = "";
		int tamps = getmListaPanelesVisualizacion().size();
		for (int j = 0; j < tamps; j++) {
			dialogo = (JPanel) getmListaPanelesVisualizacion().get(j);
			String sName = dialogo.getName();
			sNombreTabbed = sName.substring(sName.indexOf('@') + 1);
			if (sNombreCasilla.equalsIgnoreCase(sNombreTabbed)) {
				i = j;
				break;
			}
		}
		if (i >= 0) {
			getmPanelBotones().cambiarDialogo(i);
			actualizarEstadoBotones(i);
			
			// Every loaded panel, not only the visible ones, gets its UI refreshed.
			for (int z = 0; z < getmListaPaneles().size(); z++) {
				SwingUtilities.updateComponentTreeUI((Component) getmListaPaneles().get(z));
			}

			Component compo = (Component) getmListaPanelesVisualizacion().get(i);
			if (AEATcontenedores.class.isAssignableFrom(compo.getClass())) {
				((AEATcontenedores) compo).setInitialFocus();
			}

			// Moves focus to the first active field of the panel.
			getmPanelBotones().buscaPrimerCampoActivo(compo);
		} else {
			getmPanelBotones().cambiarDialogo(0);
		}

		return i;
	}

	/**
	 * Resolves the selected tree node to a panel node and shows that panel.
	 */
	public final void cambiarValor() {
		NodoArbol dnd = (NodoArbol) getmArbol().getLastSelectedPathComponent();
		// A sub-panel node stands for its parent panel.
		if (dnd.essubpanel) dnd = (NodoArbol) dnd.getParent();
		if (!dnd.espanel) {
			// A group node is resolved by following first children until a panel node is found,
			// expanding the path on the way.
			while (true) {
				dnd = (NodoArbol) dnd.getFirstChild();
				TreePath tp = new TreePath(dnd.getPath());
				getmArbol().makeVisible(tp);
				if (dnd.espanel) break;
			}
		}
		elegirPanelVisualizar(dnd.getMNomPanel());

	}

	public final void verIntro() {
		verIntroContribuyentes();
	}

	/**
	 * Shows the introduction and hides the buttons; the news dialog follows unless "introduccion"
	 * is "1".
	 */
	private void verIntroContribuyentes() {
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);

		String sPantalla = configuracion().dameEntrada("introduccion");
		getPanelIntroduccion().setInitialFocus();
		if (sPantalla == null || !sPantalla.equals("1")) {
			verNovedades();
		}
	}

	/**
	 * Creates the introduction panel on first use.
	 */
	private JPanelIntroduccionHtml getPanelIntroduccion() {
		if (panelIntro == null) {
			panelIntro = new JPanelIntroduccionHtml();			
		}
		return panelIntro;
	}

	public final void verPanelIndice() {

		getmScroll().setViewportView(getPanelIndiceDeclaraciones());
		getmPanelBotones().setVisible(false);
		cambiarEstadosDeAcciones(1);
		// Focus is requested later on the event thread so it runs after the viewport change has
		// been processed.
		SwingUtilities.invokeLater(
		    new Runnable() {
		        public void run(){
		        	getPanelIndiceDeclaraciones().setInitialFocus();
		        }
		});
	}

	/* Devuelve el panel de indice con el modo de apertura indicado */
	private Component getPanelIndiceDeclaraciones(final int temp) {
		// Sets the opening mode on the shared index panel and returns it; focus is requested after
		// pending events.
		final JPanelIndiceDeclaraciones temp2= getPanelIndiceDeclaraciones();
		SwingUtilities.invokeLater(
		    new Runnable() {
		        public void run(){
		        	temp2.setInitialFocus();
		        }
		});
		temp2.setModoApertura(temp);
		return temp2;	
	}

	/**
	 * Creates the index panel on first use.
	 */
	private JPanelIndiceDeclaraciones getPanelIndiceDeclaraciones() {
		if (jpanelIndiceDeclaraciones == null)
			jpanelIndiceDeclaraciones = new JPanelIndiceDeclaraciones();
		return jpanelIndiceDeclaraciones;
	}

	/**
	 * Each action getter below builds its action once, with label, tooltip and icon from the
	 * bundle and, for most of them, a shortcut using the platform's menu modifier.
	 */
	private Action getAccionEliminar() {
		if (accionEliminar == null)
			accionEliminar =
				new AEATAction(getmResource().getString("menu.eliminar"), DIRECTORIO_IMAGES + "borrar.png") {

					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.eliminar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}

					public void actionperformed(ActionEvent ae) {
						eliminarDec();
					}
				};
		return accionEliminar;
	}

	/**
	 * The save action stores the declaration after recalculating it.
	 */
	private Action getAccionGuardar() {
		if (accionGuardar == null)
			accionGuardar =
				new AEATAction(getmResource().getString("menu.guardar"), DIRECTORIO_IMAGES + "guardar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.guardar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						guardar();
					}
				};
		return accionGuardar;
	}

	/**
	 * Opening resets the buttons to their first state before the index is shown.
	 */
	private Action getAccionAbrir() {
		if (accionAbrir == null)
			accionAbrir =
				new AEATAction(getmResource().getString("menu.abrir"), DIRECTORIO_IMAGES + "abrir.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.abrir"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						JPanelBotones.setPrimera(true);
						abrirArchivo();
					}
				};
		return accionAbrir;
	}

	/**
	 * Enlarge and reduce change the font step by +1 and -1.
	 */
	private Action getAccionAumentarFuente() {
		if (accionAumentarFuente == null)
			accionAumentarFuente =
				new AEATAction(getmResource().getString("menu.aumentarFuente"), DIRECTORIO_IMAGES + "amas.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.aumentarFuente"));
					}

					public void actionperformed(ActionEvent ae) {
						cambiarFuente(1);
					}
				};
		return accionAumentarFuente;
	}

	private Action getAccionDisminuirFuente() {
		if (accionDisminuirFuente == null)
			accionDisminuirFuente =
				new AEATAction(getmResource().getString("menu.disminuirFuente"), DIRECTORIO_IMAGES + "amenos.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.disminuirFuente"));
					}

					public void actionperformed(ActionEvent ae) {
						cambiarFuente(-1);
					}

				};
		return accionDisminuirFuente;
	}

	/**
	 * The close action runs `abrirArchivo`, so after closing the declaration the index is shown in
	 * open mode.
	 */
	private Action getAccionCerrar() {
		if (accionCerrar == null)
			accionCerrar =
				new AEATAction(getmResource().getString("menu.cerrar"), DIRECTORIO_IMAGES + "vacio.gif") {
					final static long serialVersionUID = 0;

					public void actionperformed(ActionEvent ae) {
						abrirArchivo();
						JPanelBotones.setPrimera(true);

					}
				};
		return accionCerrar;
	}

	private Action getAccionNuevaDec() {
		if (accionNuevaDec == null)
			accionNuevaDec =
				new AEATAction(getmResource().getString("menu.nueva"), DIRECTORIO_IMAGES + "nueva.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.nueva"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						nuevaDec();
					}
				};
		return accionNuevaDec;
	}

	/**
	 * Opens the "NOR" address through the generic template.
	 */
	private Action getAccionNormativa() {
		if (accionNormativa == null)
			accionNormativa =
				new AEATAction(getmResource().getString("menu.normativa")) {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.normativa"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("NOR");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionNormativa;
	}

	/**
	 * Opens the "CER" address through the generic template.
	 */
	private Action getAccionCertificado() {
		if (accionCertificado == null)
			accionCertificado =
				new AEATAction(getmResource().getString("menu.obtcertificado")) {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.obtcertificado"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("CER");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionCertificado;
	}

	/**
	 * The exit action takes the same path as the window's close button.
	 */
	private Action getAccionSalir() {
		if (accionSalir == null)
			accionSalir =
				new AEATAction(getmResource().getString("menu.salir"), DIRECTORIO_IMAGES + "salir.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.salir"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						salir();
					}
				};
		return accionSalir;
	}

	protected final void salir() {
		// Sends a closing event so `miSystemExit` can save settings and ask about the open
		// declaration.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Print preview that allows errors: it switches the engine to its special error behaviour,
	 * reruns the model and the "INFORMACION" check, asks for confirmation when any error of type
	 * "E" exists and then prints with `Proceso` 2.
	 */
	private Action getAccionImprimirConErrores() {
		if (accionImprimirConErrores == null)
			accionImprimirConErrores =
				new AEATAction(getmResource().getString("menu.imprimirConErrores"), DIRECTORIO_IMAGES + "imprimirE.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.imprimirConErrores"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						Pdf714.setImprimirPeseAQueTengaErrores(true);
						boolean cambia = false;
						try {
							// The previous setting is kept so the `finally` block can restore it.
							cambia = getMotorReglas().getFuncionesErrorComportamientoEspecial();
							getMotorReglas().funcionesErrorComportamientoEspecial(true);

							// Ejecuta las reglas
							getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo().constructor(getMotorReglas());
							getMotorReglas().getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante", new Object[] { "INFORMACION" });

							// Works on a copy of the engine's error list.
							List<RegError> ListaErrores = new ArrayList<RegError>(getMotorReglas().getListaErroresEnReglas());
							boolean hayErrores010 = false;
							if (ListaErrores.size() != 0)
								for (int i = 0; i < ListaErrores.size(); i++)
									if (((RegError) ListaErrores.get(i)).getTipoError().equalsIgnoreCase("E")) {
										hayErrores010 = true;
										break;
									}

							boolean guardar = true;
							if (hayErrores010) {
								String mensaje = JMensajesProperties.dameMensaje("WIN103");
								JMensajesProperties dialogo = new JMensajesProperties(21, mensaje, 8, 13);
								// The print goes ahead only when the confirmation returns 0.
								guardar = dialogo.muestraMensaje() == 0;
							}
							if (guardar) {
								imprimir(2);
							}
						} catch (Exception ex) {
							// Any failure is logged only; the engine setting is still restored.
							AEATLogger.getLogger().fatal("Error al imprimir vista previa");
						} finally {
							getMotorReglas().funcionesErrorComportamientoEspecial(cambia);
						}
					}
				};
		return accionImprimirConErrores;
	}

	private Action getAccionPrimero() {
		if (accionPrimero == null)
			accionPrimero =
				new AEATAction(getmResource().getString("menu.primero"), DIRECTORIO_IMAGES + "primero.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.primero"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						primero();
					}
				};
		return accionPrimero;
	}

	private Action getAccionRenombrar() {
		if (accionRenombrar == null)
			accionRenombrar =
				new AEATAction(getmResource().getString("menu.renombrar"), DIRECTORIO_IMAGES + "reescribir_16.gif") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.renombrar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}

					public void actionperformed(ActionEvent ae) {
						renombrarDec();
					}
				};
		return accionRenombrar;
	}

	/**
	 * A local action is built, but the button panel's previous action is returned, so menu, popup
	 * and buttons share one enabled state.
	 */
	private Action getAccionAnterior() {
		if (accionAnterior == null)
			accionAnterior =
				new AEATAction(getmResource().getString("menu.anterior"), DIRECTORIO_IMAGES + "back-2.png") {
					final static long serialVersionUID = 0;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.anterior"));
						putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_T));

					}

					public void actionperformed(ActionEvent ae) {
					}
				};
		return getPanelBotones().getAccionAnterior();
	}

	/**
	 * As with the previous action, the button panel's next action is returned.
	 */
	private Action getAccionSiguiente() {
		if (accionSiguiente == null) {
			accionSiguiente =
				new AEATAction(getmResource().getString("menu.siguiente"), DIRECTORIO_IMAGES + "play.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.siguiente"));
						putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
					}

					public void actionperformed(ActionEvent ae) {
					}
				};
		}
		return getPanelBotones().getAccionSiguiente();
	}

	private Action getAccionUltimo() {
		if (accionUltimo == null)
			accionUltimo =
				new AEATAction(getmResource().getString("menu.ultimo"), DIRECTORIO_IMAGES + "ultimo.png") {
					private static final long serialVersionUID = 1L;

					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.ultimo"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

					}

					// Delegates to the parent; it only provides a place to intercept state
					// changes.
					public void setEnabled(boolean newValue) {
						super.setEnabled(newValue);
					}

					public void actionperformed(ActionEvent ae) {
						ultimo();
					}
				};
		return accionUltimo;
	}

	private Action getAccionDescripcion() {
		if (accionDescripcion == null)
			accionDescripcion =
				new AEATAction(getmResource().getString("menu.descripcion"), DIRECTORIO_IMAGES + "edit.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.descripcion"));
					}

					public void actionperformed(ActionEvent ae) {
						descripcion();
					}
				};
		return accionDescripcion;
	}

	/**
	 * Duplicate action; it closes the open declaration before showing the index.
	 */
	private Action getAccionDuplicar() {
		if (accionDupliDec == null)
			accionDupliDec =
				new AEATAction(getmResource().getString("menu.duplicar"), DIRECTORIO_IMAGES + "copiar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.duplicar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						dupliDec();
					}
				};
		return accionDupliDec;
	}

	/**
	 * Opens the "FAQ" address through the generic template.
	 */
	private Action getAccionFaq() {
		if (accionFaq == null)
			accionFaq =
				new AEATAction(getmResource().getString("menu.faq")) {
					final static long serialVersionUID = 0;

					public void actionperformed(ActionEvent ae) {
						try {
							abrirURL("FAQ");
						} catch (Exception ex) {
							AEATLogger.getLogger().fatal(ex);
						}
					}
				};
		return accionFaq;
	}

	private Action getAccionExportar() {
		if (accionExportar == null)
			accionExportar =
				new AEATAction(getmResource().getString("menu.exportar"), DIRECTORIO_IMAGES + "exportar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.exportar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						exportarherramientas();
					}
				};
		return accionExportar;
	}

	private Action getAccionImportar() {
		if (accionImportar == null)
			accionImportar =
				new AEATAction(getmResource().getString("menu.importar"), DIRECTORIO_IMAGES + "importar.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.importar"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						importarherramientas();
					}
				};
		return accionImportar;
	}

	private Action getAccionErrores() {
		if (accionErrores == null)
			accionErrores =
				new AEATAction(getmResource().getString("menu.informacion"), DIRECTORIO_IMAGES + "informacion.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.informacion"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					// Resets the print-despite-errors flag; with Shift and Control held it shows
					// the raw declaration data instead of the error list.
					public void actionperformed(ActionEvent ae) {
						Pdf714.setImprimirPeseAQueTengaErrores(false);
						// Con Mayusculas y Control pulsadas se muestra la informacion oculta
						if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL))
							informacionOculto();
						else
							errores();
					}
				};
		return accionErrores;
	}

	/**
	 * The calculator action is also placed in the popup.
	 */
	private Action getAccionCalculadora() {
		if (accionCalculadora == null)
			accionCalculadora =
				new AEATAction(getmResource().getString("menu.calculadora"), DIRECTORIO_IMAGES + "calculadora.png") {
					final static long serialVersionUID = 0;
					{
						putValue(SHORT_DESCRIPTION, getmResource().getString("menu.calculadora"));
						putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
					}
					public void actionperformed(ActionEvent ae) {
						calculadora();
					}
				};
		return accionCalculadora;
	}

	
	//*************************************************************************************
	//--------------------------------------ACCIONES---------------------------------------
	//*************************************************************************************
	private Action getAccionCortar() {
        // Cut, copy and paste actions call the methods that apply the operation when the last
        // field regains focus.
        if (accionCortar == null) {
            accionCortar = new AEATAction(getmResource().getString("menu.cortar"), Aplicacion.DIRECTORIO_IMAGES+"cortar.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.cortar"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    cortar();
                }
           };
        }

		return accionCortar;
	}
	
	private Action getAccionCopiar() {
	        if (accionCopiar == null) {
	            accionCopiar = new AEATAction(getmResource().getString("menu.copiar"), Aplicacion.DIRECTORIO_IMAGES+"copiar.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.copiar"));
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    copiar();
	                }
	           };
	        }

		return accionCopiar;
	}
	
	private Action getAccionPegar() {
        if (accionPegar == null) {
            accionPegar = new AEATAction(getmResource().getString("menu.pegar"), Aplicacion.DIRECTORIO_IMAGES+"pegar.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.pegar"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    pegar();
                }
           };
        }

		return accionPegar;
	}
	
	/**
	 * Public because other classes may enable or disable concept selection; the action is static
	 * and shared.
	 */
	public final Action getAccionSelConceptos() {
	        if (accionSelConceptos == null) {
	            accionSelConceptos= new AEATAction(getmResource().getString("menu.selconceptos"), Aplicacion.DIRECTORIO_IMAGES+"selconceptos.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.selconceptos"));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    selConceptos();
	                }
	           };
	           
	        }

			return accionSelConceptos;
		}
	
	private Action getAccionPresTelematica() {
        if (accionPresTelematica == null) {	        		
            accionPresTelematica = new AEATAction(getmResource().getString("menu.prestelematica"), Aplicacion.DIRECTORIO_IMAGES+"mundo.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.prestelematica"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
            	  // The warning appears only when Control alone is held, because the modifiers
            	  // must equal `CTRL_MASK` exactly.
            	  public void actionperformed(ActionEvent e){
            		  //Con Control pulsado se avisa antes de que se verificarán los datos
            		  if(e.getModifiers()==InputEvent.CTRL_MASK){
	       				 JOptionPane.showMessageDialog(AEAT714j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.DEFAULT_OPTION);
	       			  }
            		  // Filing never prints despite errors.
            		  Pdf714.setImprimirPeseAQueTengaErrores(false);
                      presTelematica();
                  }
           };
        }

		return accionPresTelematica;
	}
	
		
	/**
	 * Returns false only for a version starting with "0" once trimmed; any other version, or a
	 * failure reading it, returns true. For example "0.9" gives false and "1.2" gives true.
	 */
	public static boolean esVersionMayor10() {
		try {
			if (Constantes.getVersion().trim()
					.startsWith("0")) {
				return false;
			}
		} catch (Exception e) {
			// ante un error se considera versión mayor
		}
		return true;
	}
	
private Action getAccionHerramientas() {
        if (accionHerramientas == null) {
            accionHerramientas = new AEATAction(getmResource().getString("menu.barraherramientas")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.barraherramientas"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    barraHerramientas();
                }
           };
        }

		return accionHerramientas;
	}
	
	/**
	 * Opens the main web page.
	 */
	private Action getAccionPagPrpal() {
        if (accionPagPrpal == null) {
            accionPagPrpal = new AEATAction(getmResource().getString("menu.pagprpal")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.pagprpal"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    pagPrpal();
                }
           };
        }

		return accionPagPrpal;
	}
	
	private Action getAccionConfigurarConexion() {
        if (accionConfigurarConexion == null) {
            accionConfigurarConexion = new AEATAction(getmResource().getString("menu.configconexion")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.configconexion"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                // Opens the proxy settings dialog.
                public void actionperformed(ActionEvent e) {
            		new JDlgConfProxy(Aplicacion.getInstancia()).mostrar();
                }
           };
        }

		return accionConfigurarConexion;
	}
	
	private Action getAccionActualizaVer() {
		if (accionActualizaVer == null) {
			accionActualizaVer = new AEATAction(getmResource().getString("menu.actualizaver")) {
				static final long serialVersionUID = 0;
				{
					putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.actualizaver"));
					putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
				}

				// Runs the version check with its interactive connection prompt.
				public void actionperformed(ActionEvent e) {
					actualizaVer(true);
				}
			};
		}

		return accionActualizaVer;
	}
	
	private Action getAccionBKColorChooser() {
        if (accionBKColorChooser == null) {
            accionBKColorChooser = new AEATAction(getmResource().getString("menu.bkColorChooser"), Aplicacion.DIRECTORIO_IMAGES+"paint.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.bkColorChooser"));
    			}
                
                public void actionperformed(ActionEvent e) {
                   bkcolorChoser();
                }
           };
        }

		return accionBKColorChooser;
	}
	
	
	private Action getAccionChooseBrowser() {
        if (accionChooseBrowser == null) {
            accionChooseBrowser = new AEATAction(getmResource().getString("menu.ChooseBrowser"), Aplicacion.DIRECTORIO_IMAGES+"browser.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.ChooseBrowser"));
    			}
                
                public void actionperformed(ActionEvent e) {
                    chooseBrowser();
                }
           };
        }

		return accionChooseBrowser;
	}
	

	private Action getAccionTemasAyuda() {
	        if (accionTemasAyuda == null) {
	            accionTemasAyuda = new AEATAction(getmResource().getString("menu.temasayuda"), Aplicacion.DIRECTORIO_IMAGES+"ayuda.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.temasayuda"));
	    				// F1 without modifiers opens help; with Shift and Control held it shows
	    				// the raw data instead.
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	//Mayúsculas+Control muestra la información oculta
	                	if(Teclado.isPressed(KeyEvent.VK_SHIFT)&&Teclado.isPressed(KeyEvent.VK_CONTROL)){
	                		informacionOculto();
	                	}else
	                		temasAyuda();
	                }
	           };
	        }

			return accionTemasAyuda;
	}
	
	
	/**
	 * The introduction action is disabled while a declaration is open.
	 */
	private Action getAccionVerIntro() {
	        if (accionVerIntro == null) {
	            accionVerIntro = new AEATAction(getmResource().getString("intro.titulo")) {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("intro.titulo"));
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	verIntro();
	                }
	           };
	        }

			return accionVerIntro;
	}
	
	
	private Action getAccionAcercaDe() {
	        if (accionAcercaDe == null) {
	            accionAcercaDe = new AEATAction(getmResource().getString("menu.acercade"), Aplicacion.DIRECTORIO_IMAGES+"about_24.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.acercade"));
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    acercaDe();
	                }
	           };
	        }

			return accionAcercaDe;
	}
	
	
	/**
	 * Each language action calls the matching language method; these actions have no tooltip or
	 * shortcut.
	 */
	private Action getAccionCastellano() {
	        if (accionCastellano == null) {
	            accionCastellano = new AEATAction(getmResource().getString("menu.castellano")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    castellano();
	                }
	           };
	        }

			return accionCastellano;
	}

	
	private Action getAccionCatalan() {
	        if (accionCatalan == null) {
	            accionCatalan = new AEATAction(getmResource().getString("menu.catalan")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    catalan();
	                }
	           };
	        }

			return accionCatalan;
	}
	
	
	private Action getAccionGallego() {
	        if (accionGallego == null) {
	            accionGallego = new AEATAction(getmResource().getString("menu.gallego")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    gallego();
	                }
	           };
	        }

			return accionGallego;
	}
	
	

	private Action getAccionValenciano() {
	        if (accionValenciano == null) {
	            accionValenciano = new AEATAction(getmResource().getString("menu.valenciano")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    valenciano();
	                }
	           };
	        }

			return accionValenciano;
	}
	
	
	/**
	 * The "yes" and "no" tax data actions open the summary with `verDFP(true)` and
	 * `verDFP(false)`.
	 */
	private Action getAccionVerDFPsi() {
	        if (accionVerDFPsi == null) {
	            accionVerDFPsi = new AEATAction(getmResource().getString("menu.verDFPsi"), Aplicacion.DIRECTORIO_IMAGES+"file_apply.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.verDFPsi"));	    				
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	verDFP(true);
	                }
	           };
	        }

			return accionVerDFPsi;
	}
	
	private Action getAccionVerDFPno() {
	        if (accionVerDFPno == null) {
	            accionVerDFPno= new AEATAction(getmResource().getString("menu.verDFPno"), Aplicacion.DIRECTORIO_IMAGES+"file_cancel.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.verDFPno"));	    				
	    			}
	                
	                public void actionperformed(ActionEvent e) {                		                	
	                	verDFP(false);
	                }
	           };
	        }

			return accionVerDFPno;
	}
	
	
	/**
	 * Navigation state at the final panel, as the button panel requests it.
	 */
	@Override
	public final void estadosMenuBotonesFinal() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);
		
	}

	/**
	 * All four navigation actions off.
	 */
	@Override
	public final void estadosMenuBotonesDesactivados() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(false);
		
	}

	/**
	 * All four navigation actions on.
	 */
	@Override
	public final void estadosMenuBotonesActivos() {
		getAccionPrimero().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);		
	}
	
	/**
	 * State at the first panel: only next and last on.
	 */
	@Override
	public final void estadosMenuBotonesInicio() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);
		
	}
	
	@Override
	public final void estadosMenuOcultarDeterminadasAcciones(boolean b){
	}
	
	
	
	/**
	 * Built on first use; `cerrarDeclaracion` clears the field so the next `crearArbol` builds a
	 * new one.
	 */
	public final JSplitPane getSplitPane2() {		
		if (splitPane2 == null) {
			splitPane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		}
		return splitPane2;
	}

	public final void setSplitPane2(JSplitPane splitPane2) {
		this.splitPane2 = splitPane2;
	}
	
	//*************************************************************************************
	//------------------------------FUNCIONALIDADES------------------------------------------
	//*************************************************************************************
	
	public final void presTelematica(){
		// Filing flow: checks overflow, saves, rechecks, refreshes the model, marks "INFORMACION"
		// with 3, shows the error list in mode 3 and, if the user goes on, asks for the file
		// through `comunImpresion` with type 5.
		try{
			boolean bOK=compruebaOverFlow();
			if(!bOK)
				return;
		
			guardar();
			
			bOK=compruebaOverFlow();
			if(!bOK)
				return;
			
	       ((AEATcontenedores)getmScroll().getViewport().getComponent(0)).cargar();
	    	FuncionesPatrimonioComun fu=(FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo();
	    	fu.partidaModificada("INFORMACION",3);
		  
		  JListaErrores jle=new JListaErrores(this,3,null);	    				    
  		  jle.setVisible(true);
  		  jle.dispose();
  		  boolean bSigoPresentarTC=jle.sigo();
  		  
  		  if(!bSigoPresentarTC)
  			  return;
		  
          // Passes null so `comunImpresion` asks for the output file, with filing offered and the
          // file kept.
          comunImpresion(5,null,false,false);
		  	    		
		}catch (Exception ex) {
			AEATLogger.getLogger().fatal("",ex);			
	    }finally{
            // The information record is marked with 5 whether filing finished, was cancelled or
            // failed.
            FuncionesPatrimonioComun fu=(FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo();
            fu.partidaModificada("INFORMACION",5);
           	        
        }
	}
	
	
	/**
	 * Shared print and filing step. Except for previews (type 2) it sets up the receipt number,
	 * asks for the output file when none is given, warns when a file to be filed is outside an
	 * AEAT folder, then runs `presTelematicaHilo` through the waiting window and stores the model
	 * data when that succeeds.
	 */
	public final boolean comunImpresion(int tipoImpresion,List<String> listaFicImp,boolean bSinPresentar,boolean bInfAEAT){		
		
		try {
			if (tipoImpresion != 2) {
				try {
					// NUMREFERENCIA se fija a "0" antes de generar el justificante
					getMotorReglas().establecerPartida("NUMREFERENCIA","0");
					Pdf714.generaNumeroJustificanteyEtc(getMotorReglas());
				} catch (Exception ex) {
					throw ex;							
				}

			}
			
			final JSelecFichPanelAdded sp=new JSelecFichPanelAdded();
	        // The first check box is hidden; the second, filing, starts checked unless
	        // `bSinPresentar` is true.
	        sp.getCB1().setVisible(false);
		    if(bSinPresentar)   	   
		       bPresentar=false;
		    else
		    	bPresentar=true;
		    
		    sp.getCB2().setSelected(bPresentar);
			Dimension dim=sp.getDim();
			
			String[] exts1=new String[]{getmResource().getString("presentacionTelematica.filtro")};
			String[] exts2=new String[]{Constantes.getModelo()};
			
	        String ruta=getAeatCFG().dameEntrada("ruta fichero internet");
	        ruta=AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(ruta);
		
			// With no file given, a save dialog asks for one, named from "NIF1" plus "." plus the
			// model code and filtered by the model extension.
			if(listaFicImp==null){
				listaFicImp=new ArrayList<String>();
				File fichAux=null;	
				try{
					// The dialog height is reduced by 50 pixels under the Windows look and feel.
					if(UIManager.getLookAndFeel().getClass().getName().endsWith("WindowsLookAndFeel"))
						dim.height-=50;
					fichAux=AEATHerramientas.seleccionarFicheroParaGuardar(this,null,exts1,exts2,ruta,sp.getPanel(),dim,
							((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).obtenerPartidaString("NIF1") +"." + Constantes.getModelo());
					
				}catch(Exception e){
					throw e;
				}
			
				// A cancelled file dialog ends the process with false.
				if (fichAux == null) {
					return false;
				}

				bImprimir=false;
				bPresentar = sp.getCB2().isSelected();	
				listaFicImp.add(fichAux.toString());
				// The chosen file path is remembered as the next default folder.
				getAeatCFG().escribeEntrada("ruta fichero internet",listaFicImp.get(0));
				String rutaFichero=fichAux.toString().toUpperCase();
				
				//Si se presenta y el fichero no está en una carpeta AEAT, se avisa al usuario
				if(bPresentar){
					String separador=File.separator;
					String carpetaAeat=separador+"AEAT"+separador;
					// The check is case-insensitive because the path was upper-cased; for example
					// "C:\\AEAT\\x.714" passes on Windows.
					boolean enCarpetaAeat=rutaFichero.contains(carpetaAeat);
					String mensaje=JMensajesProperties.dameMensaje("WIN102").replace("*aeat*",carpetaAeat);
					if(!enCarpetaAeat){
						// Answer 1 cancels; otherwise the file is written but not filed.
						if(new JMensajesProperties(22,mensaje,4).muestraMensaje()==1)
							return false;
						bPresentar=false;
					}
				}
			}
			
				  try{					  
	  				    // The waiting window is stopped before it is asked to run the work.
	  				    AEAT714j.getEspera().stop();
					    // Parameter types must match `presTelematicaHilo` exactly: `Integer.TYPE`
					    // and `Boolean.TYPE` stand for the primitive `int` and `boolean`.
					    final Class[] clases={Integer.TYPE,String.class,Boolean.TYPE,Boolean.TYPE};
						Method met=this.getClass().getDeclaredMethod("presTelematicaHilo", clases);						
						
						//presTelematicaHilo se ejecuta desde la ventana de espera
						final Object[] parametros={tipoImpresion,listaFicImp.get(0),bSinPresentar,bInfAEAT};
						boolean bHilo=AEAT714j.getEspera().metodoAInvocar((JFrame)Aplicacion.getSplitPane().getRootPane().getParent(),this,met,parametros);
						// On success the engine's XML, which generation may have changed, is
						// stored for the open declaration.
						if(bHilo){		
							Document doc_in= (Document)getMotorReglas().getDatos();		  
							String mensajes=AEATHerramientas.aString(doc_in);			  		 				  		  
							Declaraciones.actualizarDatos(getmClaveDec(),mensajes,getmDescripcion());		
							
							return true;
				  
						}else{
							return false;
						}

				  }catch (Exception e) {
						// Lookup or invocation failures are logged and shown, and false is
						// returned.
						AEATLogger.getLogger().fatal("Imposible obtener metodo "+e.toString());
					    new JMensajesProperties("Error al invocar metodo "+e.toString(),11).muestraMensaje();
						return false;
				  }

		} catch (Exception e) {
			 // Any other failure shows message "APP009" and returns false.
			 new JMensajesProperties("APP009").muestraMensaje();
			return false;
		}
		 
	
	}

    /**
     * Runs on the waiting window: generates the declaration file with `Pdf714`, copies it to
     * `fichero`, prints a web copy for previews and files the declaration when `bPresentar` is
     * set. The engine stays frozen throughout and its data is restored after generation.
     */
    public final boolean presTelematicaHilo(final int tipo,
            final String fichero, boolean bSinAviso, boolean bBorrarSiYaExiste)
    {
        boolean rc = true;
        // Freezing the engine for the duration; the `finally` block always unfreezes it.
        FreezerMotor fm = new FreezerMotor(getMotorReglas());
        fm.freeze();
        Object papar = null;
        List salida2 = null;

        String nombreYPath="";
        try
        {
            String sPdf = "P";
            // Type 5 (filing) generates with "I"; every other type with "P".
            if (tipo == 5)
            {
                sPdf = "I";
            }

            Pdf714 pdf2 = new Pdf714();
            List salida = null;
            papar = null;
            // se guarda una copia del documento para restaurarlo tras
            // generar los ficheros
            papar = getMotorReglas().clona();
            try
            {
                salida = pdf2.obtenerFicheros(sPdf, new ArrayList(), 0);
            }
            catch (Exception ex)
            {
                throw ex;
            }
            finally
            {
                if (papar != null)
                {
                    // After restoring the data the files are generated a second time; the second
                    // output is deleted in the `finally` block.
                    getMotorReglas().restauraDocumento(papar);
                    papar = null;
                    salida2 = pdf2.obtenerFicheros(sPdf, new ArrayList(), 0);
                }
            }
            if (salida == null)
            {
                throw new Exception(
                        getmResource()
                                .getString("presentacionTelematica.errgenfichero"));
            }
            // The first file of the first output list is copied to the target and the temporary
            // original is deleted.
            Pdf714.copiarFichero(((ArrayList) salida.get(0)).get(0)
                    .toString(), fichero, 0);
            // se borra el fichero temporal para que no ocupe espacio
            FuncionesUtiles
                    .borraFichero(((ArrayList) salida.get(0)).get(0)
                            .toString());

            // Unless told not to, the waiting window is paused while the "APP015" message is
            // shown.
            if (!bSinAviso)
            {
                AEAT714j.getEspera().pause();
                JMensajesProperties jmp = new JMensajesProperties(
                        "APP015", 16);
                jmp.muestraMensaje();
                AEAT714j.getEspera().resume();
            }
            String urlWeb = "";

            try
            {
                urlWeb = fichero;
            }
            catch (Exception ek)
            {
            }

            // The condition reduces to `tipo == 2`, so only previews request the web copy.
            if ((tipo != 5 || bImprimir) && tipo == 2)
            {
                String sTipo = "ICI";
                imprimirCopiaInternet(sTipo, urlWeb);
            }


            boolean bImprPorDialog = false;
            // When the user cancelled printing in the generator's dialog, no filing follows.
            bImprPorDialog = pdf2.isCanceloImpresion();


            // Filing sends "NIF1", the "APL1" partida, the declarant label, the file path, the
            // version and the language without its dash, for example "es".
            if (bPresentar & !bImprPorDialog)
			{
                RentaDFPT objinternet = new RentaDFPT();

                String nif = Aplicacion.getMotorReglas().obtenerPartidaString(
                        "NIF1");
                String telefono = Aplicacion.getMotorReglas()
                        .obtenerPartidaString("APELL1");
                String contribuyente = Aplicacion.getmResource().getString(
                        "menu.declarante").toUpperCase();
                String path = fichero.toString();
                String sIdioma = Aplicacion.getsIdioma().substring(1);
                objinternet.doPresentacion714(
                        null, Constantes.getColorBK(), nif, telefono,
                        contribuyente, path,
                        Constantes.getVersion(), 1, sIdioma);

			}

        }
        catch (Exception ex)
        {
            AEAT714j.getEspera().stop();
            try
            {


               // For versions starting with "0" the engine data is also written to a shared folder
               // as an XML file named by the current time; failures there are ignored.
               if (!esVersionMayor10())
                {

                    FuncionesUtiles.document2file(
                            (Document) getMotorReglas().getDatos(),
                            "//fileserver.example/APLPADRES/PRODUCCION/VERSIONES/PROVEEDOR/TRASPASO/usuario/errorFICH/"
                                    + System.currentTimeMillis() + ".xml");
                }

            }
            catch (Exception ex2)
            {

            }
            // Any failure shows "APP011" and returns false.
            JMensajesProperties jmp = new JMensajesProperties(
                    "APP011");
            jmp.muestraMensaje();
            rc = false;
        }
        finally
        {
            AEAT714j.getEspera().stop();
            if (fm != null)
            {
                fm.unfreeze();
                fm = null;
            }
            papar = null;
            Pdf714.setImprimirPeseAQueTengaErrores(false);
            // Preview output is never deleted; for other types the target is deleted when
            // `bBorrarSiYaExiste` is true, which is how `imprimir` removes its temporary file
            // while filing keeps the file the user chose.
            if (tipo == 2)
            {
                bBorrarSiYaExiste = false;
            }
            if (bBorrarSiYaExiste && fichero.length() > 0)
                FuncionesUtiles.borraFichero(fichero);





            if (salida2 != null)
            {
                FuncionesUtiles.borraFichero(((ArrayList) salida2.get(0))
                        .get(0).toString());
            }
        }
        return rc;
    }

    /**
     * Envia el fichero al servicio web de la agencia, guarda el PDF que
     * devuelve en la ruta que elija el usuario y lo abre.
     * 
     * @param sTipo
     * @param sRutaFichero
     */
    public void imprimirCopiaInternet(String sTipo, String sRutaFichero)
    {

        // Asks the user, then posts the file's content to the print web service and saves the
        // returned PDF where the user chooses, opening it in the default viewer.
        String sServidor = "";

        // Para determinar si se muestra texto ICI o IMP
        if (sTipo.equals("ICI"))
        {
            sServidor = "WINICI";
        }
        else
        {
            sServidor = "WINIMP";
        }

        JMensajesProperties jmp = new JMensajesProperties(
                22, sServidor, 6);
        int i = jmp.muestraMensaje();

        // Answer 1 in the information message cancels.
        if (i == 1)
            return; // El usuario cancelo desde
                    // el mensaje de informacion

        FileOutputStream foutFichero = null;
        ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();
        FileInputStream finFichero = null;
        String sPDF = "";
        try
        { // Obtiene el fichero en Bits
            finFichero = new FileInputStream(sRutaFichero);
            int valor = 0;
            // Reads the file byte by byte into memory.
            while ((valor = finFichero.read()) != -1)
            {
                fileBytes.write(valor);
            }
            fileBytes.flush();
            finFichero.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            jmp = new JMensajesProperties("Error al leer el fichero temporar");
            jmp.muestraMensaje();
            return;
        }

        // Contenido del fichero como texto, sin saltos de linea (el registro BOE va en ISO-8859-1)
        sPDF = fileBytes.toString(java.nio.charset.StandardCharsets.ISO_8859_1);

        // Line breaks in CRLF form are removed before sending; single LF characters remain.
        sPDF = sPDF.toString().replaceAll("\r\n", "");

        // Turns on debug logging of the HTTP client through system properties, which affects the
        // whole process.
        System.setProperty("org.apache.commons.logging.Log",
                "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty(
                "org.apache.commons.logging.simplelog.log.org.apache.commons.httpclient",
                "debug");

        PostMethod post = null;

        try
        {
            HttpClient cliente = new HttpClient();
            // The patr.cfg entry "url impresion" gives another address of the service.
            String sUrl = this.getAeatCFG().dameEntradaSinNull("url impresion");
            post = new PostMethod(sUrl.length() > 0 ? sUrl
                    : "https://www2.agenciatributaria.gob.es/es13/l/ZI22ZILK0022");

            // Cliente proxy
         	String sValBool = System.getProperty("https.proxySet");
    		// The proxy is used only when "https.proxySet" is "true" and both host and port are
    		// non-empty; credentials are added only when both user and password are non-empty.
    		if(sValBool != null && sValBool.equals("true")){
    			String sProxyHost = System.getProperty("https.proxyHost");
    			String sProxyPort = System.getProperty("https.proxyPort");

    			if(sProxyHost != null && sProxyHost.length() != 0 && sProxyPort != null && sProxyPort.length() != 0){
    				cliente.getHostConfiguration().setProxy(sProxyHost, Integer.parseInt(sProxyPort));

    				String sProxyUser = System.getProperty("http.proxyUser");
            		String sProxyPass = System.getProperty("http.proxyPassword");

            		if(sProxyUser != null && sProxyUser.length() != 0 && sProxyPass != null && sProxyPass.length() != 0){
            			UsernamePasswordCredentials passCred = new UsernamePasswordCredentials(sProxyUser, sProxyPass);

            			cliente.getState().setProxyCredentials(AuthScope.ANY, passCred);
            		}

    			}
    		}

            // Any address not starting with "http:" is sent over HTTPS on port 443 using the host
            // from the request's address.
            if (!sUrl.startsWith("http:")) {
            Protocol protocol = new Protocol("https",
                    new SSLProtocolSocketFactory(), 443);
            HostConfiguration hc = cliente.getHostConfiguration();
            hc.setHost(post.getURI().getHost(), protocol.getDefaultPort(),
                    protocol);
            }

            // Creando la petición post
            String sIdioma = getsIdioma().substring(1);
            // The language code drops the dash and is upper-cased, for example "-va" becomes "VA".
            sIdioma = sIdioma.toUpperCase();
            // Form fields: the file content, the year and the model code, with the other fields
            // empty or fixed.
            NameValuePair[] aPares = {new NameValuePair("HID", ""),
                    new NameValuePair("IDI", sIdioma),
                    new NameValuePair("LEV", "000000000000"),
                    new NameValuePair("FIC", sPDF),
                    new NameValuePair("RUT", ""), new NameValuePair("PRG", ""),
                    new NameValuePair("FIN", ""),
                    new NameValuePair("EJF", Constantes.getEjercicioString()),
                    new NameValuePair("MOD", Constantes.getModelo())};

            post.setRequestBody(aPares);
            post.addRequestHeader("Content-Type",
                    "application/x-www-form-urlencoded");

            // Waits at most 5000 ms for a connection from the client's connection manager.
            cliente.getParams().setConnectionManagerTimeout(5000);

            // Realizando peticion de acceso a servicio web
            int estado = cliente.executeMethod(post);
            AEATLogger.getLogger().debug("Status: " + estado);

            // Any status other than 200 is reported and nothing is saved.
            if (estado != 200)
            {
                jmp = new JMensajesProperties(
                        "Error al acceder al servicio web.\nRevise la configuración de su red.");
                jmp.muestraMensaje();
            }
            else
            {
                // Obtener el fichero
                InputStream isFichero = post.getResponseBodyAsStream();
                // Localizar ruta en donde se guarda el fichero
                String sExt[] = new String[1];
                sExt[0] = "pdf";
                String sTipos[] = new String[1];
                sTipos[0] = "Fichero Pdf; *.pdf";

                // Suggests the last PDF folder and the name "NIF1" plus "_BORRADOR".
                String sRutaPDFs = AEATHerramientas
                        .compruebaRutaParaFicherosSinoEstablecerPorDefecto(this
                                .getAeatCFG().dameEntrada("ruta PDFs"));
                IMotor motorEAT = getMotorReglas();
                File fGuardar = AEATHerramientas.seleccionarFicheroParaGuardar(
                        this, null, sTipos, sExt, sRutaPDFs,
                        null,
                        null, motorEAT.obtenerPartidaString("NIF1")
                                + "_BORRADOR");

                // Cancelling the save dialog ends without writing anything.
                if (fGuardar == null)
                {
                    return;// El usuario selecciono cancelar
                }

                // Se recuerda la ruta elegida
                String sFichero = fGuardar.toString();
                // The chosen path is remembered for the next time.
                this.getAeatCFG().escribeEntrada("ruta PDFs", sFichero);

                // Pasa Bits de la entrada de red a salida de fichero
                String sRuta = AEATHerramientas
                        .compruebaRutaParaFicherosSinoEstablecerPorDefecto("");
                // The response is first written to "btmp_714.pdf" in a "tmp" folder under the base
                // path, created if missing.
                sRuta += "tmp" + File.separator;

                File fichRuta = new File(sRuta);
                if (!fichRuta.exists())
                {
                    fichRuta.mkdir();
                }
                String sFichTemp = sRuta;
                sFichTemp += "btmp" + "_714.pdf";

                try
                {
                    foutFichero = new FileOutputStream(sFichTemp);
                    int valor = 0;
                    while ((valor = isFichero.read()) != -1)
                    {
                        foutFichero.write(valor);
                    }
                    foutFichero.flush();
                    isFichero.close();
                    foutFichero.close();

                    String sRutaTmp = "";
                    File ficheroTmp;

                    sRutaTmp = sFichTemp;
                    ficheroTmp = new File(sRutaTmp);
                    // Content that does not start like a PDF is reported and not copied.
                    if (!this.isPDF(ficheroTmp))
                    {
                        jmp = new JMensajesProperties(
                                "El archivo descargado no es un PDF.");
                        jmp.muestraMensaje();
                        return;
                    }
                    // The copy is opened in the default viewer only when copying succeeds.
                    if (FuncionesUtiles.copyFile(sFichTemp, sFichero))
                    {
                        AEATHerramientas.visorPredeterminado(sFichero);
                    }
                    else
                    {
                        jmp = new JMensajesProperties(
                                "Error al guardar el archivo descargado.");
                        jmp.muestraMensaje();
                    }
                }
                catch (Exception e)
                {
                    jmp = new JMensajesProperties(
                            "Error al guardar el archivo.");
                    jmp.muestraMensaje();
                }
                finally
                {
                    // The temporary file is deleted in every case.
                    FuncionesUtiles.borraFichero(sFichTemp);
                }
            }
        }
        catch (MalformedURLException mue)
        {
            // Each failure class is logged and reported with the same message.
            AEATLogger.getLogger().fatal("Malformed URL: " + mue.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        catch (IOException ioe)
        {
            AEATLogger.getLogger().fatal("I/O problems: " + ioe.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        catch (Exception e)
        {
            AEATLogger.getLogger().fatal("URL not found: " + e.getMessage());
            jmp = new JMensajesProperties("Imposible obtener la vista previa");
            jmp.muestraMensaje();
        }
        finally
        { // Libera la conexion
            if (post != null)
            {
                // The connection is released whatever happened.
                post.releaseConnection();
            }
        }
    }

    /**
     * Este metodo determina si un fichero es un archivo pdf o no
     * 
     * @param file
     * @return boolean
     */
    public boolean isPDF(File file)
    {
        // Reads only the first line, using the platform's default character set, and returns true
        // when it contains "%PDF-"; an empty file returns false.
        Scanner scanner = null;
        try
        {
            scanner = new Scanner(new FileReader(file));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        try
        {
            if (scanner.hasNextLine())
            {
                String line = scanner.nextLine();
                if (line.contains("%PDF-"))
                {
                    return true;
                }
            }
            else
            {
                return false; // Empty file
            }
            return false;
        }
        finally
        {
            if (scanner != null)
            {
                scanner.close();
            }
        }
    }

    /**
     * Shows the news dialog modally, centred, and disposes of it when closed.
     */
    public final void verNovedades()
    {
        JDialogPresentacionPrevia dlgPrevia = new JDialogPresentacionPrevia(
                AEAT714j.getFrame());
        dlgPrevia.setModal(true);
        AEAT714j.centrarVentana(dlgPrevia);
        dlgPrevia.setVisible(true);
        dlgPrevia.dispose();
    }

    /**
     * Envio Inmediato de un fichero de a traves de la web de la agencia
     * 
     * @param fichero
     *            Fichero a enviar
     * @return bResultado Resultado del envio
     */
    public final boolean envioInmediato(String fichero)
    {
        // Immediate sending always takes the normal path.
        return envioInmediatoNormal(fichero);
    }

    /**
     * Envio Inmediato de un fichero de a traves de la web de la agencia
     * 
     * @param fichero
     *            Fichero a enviar
     * @return bResultado Resultado del envio
     */
    public final boolean envioInmediatoNormal(String fichero)
    {
        // Fills the generic template with "INTERNET", the model, year, version, request code
        // "PIR", language code and "?FIC=" plus the file path, then opens it in the browser;
        // returns false on any failure.
        try
        {
            String m_sNif = "";

            String m_sCodModelo = getmResource().getString("patr.modelo");

            String m_sNomModelo = "INTERNET";

            String m_sTipoEnvio = "PIR";
            String sExtras = "?FIC=" + fichero;
            // Backslashes become slashes, so "C:\\d\\f.714" is sent as "C:/d/f.714".
            sExtras = sExtras.replace('\\', '/');

            String sPlantilla = mUrlGenerica;
            sPlantilla = MessageFormat.format(mUrlGenerica, new Object[]
            { m_sNomModelo, m_sCodModelo.toString(),
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(), m_sTipoEnvio,
                    AEAT714j.getcIdioma(), sExtras });

            AEATLogger.getLogger().info(sPlantilla);

            Browser.init();
            // Fixed at 0, so the address always opens through `displayURL`.
            int iEmbebeInstancia = 0;

            if (iEmbebeInstancia == 0)
                Browser.displayURL(sPlantilla);
            else
                Browser.displayURLinNew(sPlantilla);
            AEATLogger.getLogger().info(sPlantilla);
        }
        catch (Exception ex)
        {
            AEATLogger.getLogger().fatal("\n\r",
                            ex);
            return false;
        }

        return true;
    }

    /**
     * Recarga el contenedor y el gestor actuales y despues el panel que
     * contienen.
     * 
     */
    public static void refrescarContenedores()
    {
        Container contenedor = null;
        if (getjContenedorActual() != null)
        {
            getjContenedorActual().cargar();
            if (getjContenedorActual().getPanelDLG() != null)
                contenedor = getjContenedorActual().getPanelDLG();
        }
        if (getjGestorActual() != null)
        {
            getjGestorActual().cargar();
            if (getjGestorActual().getmPanel() != null)
                contenedor = getjGestorActual().getmPanel();
        }
        if (contenedor != null)
            try
            {
                // Looks up `cargar` by reflection on the panel's own class only; a method declared
                // only in a superclass is not found and the error is printed.
                contenedor.getClass().getDeclaredMethod("cargar", (Class[]) null)
                        .invoke(contenedor);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }

    public final void setbHacerCalculos(boolean bHacerCalculos)
    {
        this.bHacerCalculos = bHacerCalculos;
    }

    public final boolean isbHacerCalculos()
    {
        return bHacerCalculos;
    }

    /**
     * @param nombrePanelActual
     *            The nombrePanelActual to set.
     */
    public static void setNombrePanelActual(String nombrePanelActual)
    {
        Pat2014.nombrePanelActual = nombrePanelActual;
    }

    /**
     * @return Returns the nombrePanelActual.
     */
    public static String getNombrePanelActual()
    {
        return nombrePanelActual;
    }

    /**
     * @param bNueva
     *            The bNueva to set.
     */
    public final void setbNueva(boolean bNueva)
    {
        this.bNueva = bNueva;
    }

    /**
     * @return Returns the bNueva.
     */
    public final boolean isbNueva()
    {
        return bNueva;
    }

    /**
     * @param mDescripcion
     *            The mDescripcion to set.
     */
    public static void setmDescripcion(String mDescripcion)
    {
        Pat2014.mDescripcion = mDescripcion;
    }

    /**
     * @return Returns the mDescripcion.
     */
    public static String getmDescripcion()
    {
        return mDescripcion;
    }



    /**
     * Semaphore shared by all instances for running the rules; this class only exposes it.
     */
    public static Semaphore getSemaforoEjecutoReglas()
    {
        return semaforoEjecutoReglas;
    }

    /**
     * Global mouse listener that opens the context menus: the full menu in the main window and the
     * edit menu in a few recalculation dialogs; right clicks in any other dialog are consumed
     * without a menu.
     */
    class muestraPopUps extends MouseAdapter implements AWTEventListener
    {
        private final JPopupMenu jpmEdicion, jpmCompleto;

        private final java.awt.Component mPadre;

        public muestraPopUps(JPopupMenu completo, JPopupMenu edicion,
                Component padre)
        {
            this.jpmCompleto = completo;
            this.jpmEdicion = edicion;
            this.mPadre = padre;
        }

        /**
         * Hides the full menu only when the pointer leaves the main window itself.
         */
        public void mouseExited(MouseEvent event)
        {
            if (event.isConsumed())
            {
                return;
            }
            if (event.getSource() == this.mPadre)
            {
                jpmCompleto.setVisible(false);
            }
        }

        /**
         * Para que aparezca el popup solo cuando pulsan con el boton derecho
         * 
         */
        public void mouseClicked(MouseEvent event)
        {
            if (event.isConsumed())
            {
                return;
            }
            // No menu is shown without an open declaration.
            if (!Aplicacion.ismDecAbierta())
            {
                return;
            }
            if (event.getButton() == java.awt.event.MouseEvent.BUTTON3)
            {
                Component oOrigen = (Component) event.getSource();
                boolean esDialog = false;
                boolean esRecalculo = false;
                Component oPadre = oOrigen;

                // Climbs the parents of the clicked component to find out whether it lies in a
                // dialog; `oPadre` ends on that dialog, or null.
                while (oPadre != null)
                { // se recorren los padres para saber si se esta en un dialogo
                    if (Dialog.class.isAssignableFrom(oPadre.getClass()))
                    {
                        esDialog = true;
                        break;
                    }
                    oPadre = oPadre.getParent();
                }

                // Only these six component names count as recalculation dialogs.
                if (oOrigen.getName() != null
                        && (oOrigen.getName().equals("A1RCDLG")
                            || oOrigen.getName().equals("A2RCDLG")
                            || oOrigen.getName().equals("BRCDLG")
                            || oOrigen.getName().equals("C2RCDLG")
                            || oOrigen.getName().equals("DRCDLG")
                            || oOrigen.getName().equals("MRCDLG")))
                {
                    esRecalculo = true;
                }
                if (esDialog && !esRecalculo) // El que esta abierto es dialog, y no
                // recalculo
                {
                    // In any other dialog the click is consumed and no menu appears.
                    event.consume();
                    return;
                }

                oOrigen.requestFocusInWindow();
                JPopupMenu jpm = null;

                Component padre = null;
                if (esDialog)
                { // Si esta en un dialogo
                    padre = oPadre;
                    jpm = jpmEdicion;
                }
                else
                { // En el caso de no estar en un dialogo
                    padre = mPadre;
                    jpm = jpmCompleto;
                }
                // The click point is converted from the clicked component to the screen and then
                // to the menu's parent, so the menu opens under the pointer.
                Point pos = event.getPoint();
                SwingUtilities.convertPointToScreen(pos, oOrigen);
                SwingUtilities.convertPointFromScreen(pos, padre);
                // The full menu is refreshed each time so it follows any look-and-feel change.
                SwingUtilities.updateComponentTreeUI(jpmCompleto);
                jpm.show(padre, pos.x, pos.y);
                event.consume();
                return;
            }

        }

        /**
         * The toolkit delivers every mouse event; only clicks and exits are handled.
         */
        public void eventDispatched(AWTEvent event)
        {
            if (event.getID() == MouseEvent.MOUSE_CLICKED)
                mouseClicked((MouseEvent) event);
            else if (event.getID() == MouseEvent.MOUSE_EXITED)
                mouseExited((MouseEvent) event);
        }
    }

    /**
     * Progress thread for panel loading: it sets the bar from 0 to 100 and adds 2 each time it is
     * woken on `lock`, at most 51 times.
     */
    class LoadThread extends Thread
    {
        /**
         * Main thread thread body.
         */
        public void run()
        {
            final int min = 0;
            final int max = 100;
            AEAT714j.getBarra().getProgressBar().setValue(min);
            AEAT714j.getBarra().getProgressBar().setMinimum(min);
            AEAT714j.getBarra().getProgressBar().setMaximum(max);

            Runnable runner = new Runnable()
            {
                public void run()
                {
                    int value = AEAT714j.getBarra().getProgressBar()
                            .getValue();
                    value += 2;

                    AEAT714j.getBarra().getProgressBar().setValue(value);
                    repaint();
                }
            };

            // Avanza la barra de progreso cada vez que se notifica el lock
            for (int value = min; value <= max / 2; value++)
            {
                try
                {
                    // The increment runs on the event thread and this thread waits for it.
                    SwingUtilities.invokeAndWait(runner);
                }
                catch (InvocationTargetException e)
                {
                    break;
                }
                catch (InterruptedException e)
                {
                    AEATLogger.getLogger()
                            .fatal("",e);
                }
                synchronized (lock)
                {
                    // Checked under the lock: once loading has cleared `loadThread`, the thread
                    // stops instead of waiting again.
                    if (loadThread != this)
                    {
                        break;
                    }
                    try
                    {
                        // Woken by `ponerPanelEnLista` after each panel and by `notifyAll` at the
                        // end of loading; a notify sent while this thread is not waiting is lost.
                        lock.wait();
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt, such as the one sent when adding a panel fails, shows
                        // message "APP001" and ends the loop.
                        AEATLogger
                                .getLogger()
                                .fatal("",e);
                        JMensajesProperties jmp = new JMensajesProperties("APP001");
                        jmp.muestraMensaje();
                        break;
                    }
                }
            }

            // Clearing the field lets `cargarListaPaneles` start a new thread next time.
            loadThread = null;

        }
    }

    /**
     * Named, highest-priority thread that shows the print dialog `mjii`, centred at 300 by 100,
     * each time it is woken while `lanzarImp` is true.
     */
    static class ThreadHilo4 extends java.lang.Thread
    {
        public ThreadHilo4()
        {
            super();
            setName("lanzarImp");
            setPriority(Thread.MAX_PRIORITY);
        }

        public void run()
        {
            // noinspection InfiniteLoopStatement
            while (true)
            {

                // Checked after each wake-up, so the dialog appears only after a `notify` on
                // `lockhilo4`.
                if (lanzarImp == true)
                {

                    mjii.setTitle("Impresión");
                    mjii.setSize(300, 100);
                    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

                    mjii.setLocation((d.width - mjii.getSize().width) / 2,
                            (d.height - mjii.getSize().height) / 2);
                    mjii.setVisible(true);
                }
                synchronized (lockhilo4)
                {
                    try
                    {
                        // Waits for the next notify; an interrupt simply starts the next pass.
                        lockhilo4.wait();
                    }
                    catch (InterruptedException ex)
                    {

                    }

                }
            }
        }
    }

}
