package es.selbezo.papa.aplicacion;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATLogger;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Base frame of the program. It holds, mostly as static state because the pages and dialogs reach
 * it without a reference, the open declaration, the rules engine, the resources and settings, the
 * main split pane with the page area and the sections tree, the page lists, the navigation bar and
 * the menu, toolbar and popup holders that the concrete frame fills. The concrete frame overrides
 * the hooks that enable its actions.
 */
public abstract class Aplicacion extends JFrame {

	private static final long serialVersionUID = 1L;

	/** Class-path folder of the images, resolved with getClass().getResource. */
	public static final String DIRECTORIO_IMAGES = Constantes.getDirectorioImagenes();

	/** Help set file inside the help folder of Constantes.getDirHlp(). */
	private static final String FICHERO_AYUDA = "ayuda.hs";
	/** Name of the help window that the help set declares. */
	private static final String NOMBRE_AYUDA = "main window";
	/** Width given to the sections tree when it is shown. */
	private static final int ANCHO_ARBOL = 300;

	private static Aplicacion instancia;

	private static AEATConfiguracion aeatCFG;
	private static ResourceBundle mResource;
	private static ResourceBundle mResourceAyuda;
	/** Language flag: "-es", "-ct", "-ga" or "-va". */
	private static String sIdioma = "-es";
	private static boolean entornoIca = false;
	private static String directorioRed = "";
	private boolean mac = false;

	private static IMotor motorReglas;
	private static String mPathMotorJar;

	private static String mClaveDec;
	private static boolean mDecAbierta = false;

	private static JSplitPane splitPane;
	private static JScrollPane mScroll;
	private static JPanel panelBarra;
	private static JTree mArbol;
	private static NodoArbol top;
	private static JPanelBotones mPanelBotones;
	private static JPanelImagenes mPanelImagenes;
	/** False when the settings ask for no progress bar while a declaration loads ("barra"=1). */
	private static boolean mBarraEspera = true;

	private static List<JPanel> mListaPaneles = new ArrayList<>();
	private static List<JPanel> mListaPanelesVisualizacion = new ArrayList<>();

	private static HelpSet mHs;
	private static HelpBroker mHb;
	private static Collection<es.selbezo.papa.componentes.Ao> ayudaOnLine;

	/** Selection of the last text component that lost the focus, for cut, copy and paste. */
	private static int mStart = 0;
	private static int mEnd = 0;

	private JMenuBar menuBarAplicacion;
	private JMenu menuIrA;
	private JMenu menuEditar;
	private JPopupMenu mPopup;
	private JToolBar toolBar;
	private boolean mToolVisible = true;
	private Action accionMostrarApartados;

	/**
	 * The selection of a text component is remembered when it loses the focus, because choosing
	 * a menu or toolbar entry takes the focus away before cut, copy or paste run.
	 */
	public Aplicacion() {
		super();
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
				evt -> {
					if (evt.getOldValue() instanceof JTextComponent) {
						JTextComponent texto = (JTextComponent) evt.getOldValue();
						mStart = texto.getSelectionStart();
						mEnd = texto.getSelectionEnd();
					}
					// Cut and Copy of the Edit menu, disabled when it is built, serve once a text
					// component has had the focus.
					if (evt.getNewValue() instanceof JTextComponent && menuEditar != null) {
						menuEditar.getMenuComponent(0).setEnabled(true);
						menuEditar.getMenuComponent(1).setEnabled(true);
					}
				});
	}

	// ************************** Instance and platform **************************

	public static Aplicacion getInstancia() {
		return instancia;
	}

	public static void setInstancia(Aplicacion aplicacion) {
		instancia = aplicacion;
	}

	public void setMac(boolean mac) {
		this.mac = mac;
	}

	public static boolean isEntornoIca() {
		return entornoIca;
	}

	public static void setEntornoIca(boolean entorno) {
		entornoIca = entorno;
	}

	public static String getDirectorioRed() {
		return directorioRed;
	}

	public static void setDirectorioRed(String directorio) {
		directorioRed = directorio == null ? "" : directorio;
	}

	/**
	 * Accessible mode is the low-vision appearance: its pages skip the translation of fixed texts
	 * and its check boxes and launch fields draw a visible focus.
	 */
	public static boolean isAccesible() {
		return UIManager.getLookAndFeel() instanceof LowVisionMetalLookAndFeel;
	}

	// ************************** Settings and resources **************************

	public static AEATConfiguracion getAeatCFG() {
		return aeatCFG;
	}

	public static void setAeatCFG(AEATConfiguracion configuracion) {
		aeatCFG = configuracion;
	}

	/** The settings file of the program, the same object as getAeatCFG(). */
	public static AEATConfiguracion configuracion() {
		return aeatCFG;
	}

	public static ResourceBundle getmResource() {
		return mResource;
	}

	public static void setmResource(ResourceBundle resource) {
		mResource = resource;
	}

	public static ResourceBundle getmResourceAyuda() {
		return mResourceAyuda;
	}

	public static void setmResourceAyuda(ResourceBundle resourceAyuda) {
		mResourceAyuda = resourceAyuda;
	}

	public static String getsIdioma() {
		return sIdioma;
	}

	public static void setsIdioma(String idioma) {
		sIdioma = idioma;
	}

	// ************************** Help **************************

	/**
	 * The help set is read from the class path on first use. Null when it cannot be read, which
	 * the callers report in their own handlers.
	 */
	public static HelpSet getmHs() {
		if (mHs == null) {
			try {
				URL url = HelpSet.findHelpSet(Aplicacion.class.getClassLoader(), Constantes.getDirHlp() + FICHERO_AYUDA);
				if (url == null) {
					throw new FileNotFoundException(Constantes.getDirHlp() + FICHERO_AYUDA);
				}
				mHs = new HelpSet(Aplicacion.class.getClassLoader(), url);
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se pudo leer la ayuda", e);
			}
		}
		return mHs;
	}

	public static HelpBroker getmHb() {
		return mHb;
	}

	public static void setmHb(HelpBroker hb) {
		mHb = hb;
	}

	/** Name of the help window, for enableHelpOnButton. */
	public static String dameNombreAyuda() {
		return NOMBRE_AYUDA;
	}

	// ************************** Engine and open declaration **************************

	public static IMotor getMotorReglas() {
		return motorReglas;
	}

	public static void setMotorReglas(IMotor motor) {
		motorReglas = motor;
	}

	public static String getMPathMotorJar() {
		return mPathMotorJar;
	}

	public static void setMPathMotorJar(String path) {
		mPathMotorJar = path;
	}

	/**
	 * Checks at start-up that the engine jar the declarations are read with is there and can be
	 * opened, so that a broken installation shows before the first declaration is opened.
	 */
	public static void initSaxDocumentos() throws Exception {
		File jar = new File(getMPathMotorJar());
		if (!jar.isFile()) {
			throw new FileNotFoundException(jar.getPath());
		}
		new java.util.jar.JarFile(jar).close();
	}

	public static String getmClaveDec() {
		return mClaveDec;
	}

	public static void setmClaveDec(String clave) {
		mClaveDec = clave;
	}

	public static boolean ismDecAbierta() {
		return mDecAbierta;
	}

	public static void setmDecAbierta(boolean abierta) {
		mDecAbierta = abierta;
	}

	// ************************** Main window parts **************************

	/**
	 * Split pane of the main window: the page area on the left and, once a declaration is open,
	 * the sections tree on the right.
	 */
	public static JSplitPane getSplitPane() {
		if (splitPane == null) {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			splitPane.setDividerSize(0);
			splitPane.setBorder(null);
			splitPane.setLeftComponent(getmScroll());
			splitPane.setRightComponent(null);
		}
		return splitPane;
	}

	/** Scroll pane whose viewport shows the current page. */
	public static JScrollPane getmScroll() {
		if (mScroll == null) {
			mScroll = new JScrollPane();
			mScroll.getVerticalScrollBar().setUnitIncrement(16);
		}
		return mScroll;
	}

	public static JPanel getPanelBarra() {
		return panelBarra;
	}

	public static void setPanelBarra(JPanel panel) {
		panelBarra = panel;
	}

	public static JTree getmArbol() {
		return mArbol;
	}

	public void setmArbol(JTree arbol) {
		mArbol = arbol;
	}

	public static NodoArbol getTop() {
		return top;
	}

	public static void setTop(NodoArbol nodo) {
		top = nodo;
	}

	public static JPanelBotones getmPanelBotones() {
		return mPanelBotones;
	}

	public void setmPanelBotones(JPanelBotones panelBotones) {
		mPanelBotones = panelBotones;
	}

	public static JPanelImagenes getmPanelImagenes() {
		return mPanelImagenes;
	}

	public void setmPanelImagenes(JPanelImagenes panelImagenes) {
		mPanelImagenes = panelImagenes;
	}

	public static boolean ismBarraEspera() {
		return mBarraEspera;
	}

	public static void setmBarraEspera(boolean barraEspera) {
		mBarraEspera = barraEspera;
	}

	/** Every page built for the open declaration, in order. */
	public static List<JPanel> getmListaPaneles() {
		return mListaPaneles;
	}

	public void setmListaPaneles(List<JPanel> lista) {
		mListaPaneles = lista;
	}

	/** The pages shown, in the order the navigation goes through them. */
	public static List<JPanel> getmListaPanelesVisualizacion() {
		return mListaPanelesVisualizacion;
	}

	public void setmListaPanelesVisualizacion(List<JPanel> lista) {
		mListaPanelesVisualizacion = lista;
	}

	// ************************** Sections tree **************************

	/** True while the sections tree is shown beside the page. */
	public boolean ismArbolVisible() {
		Component arbol = getSplitPane().getRightComponent();
		return arbol != null && arbol.isVisible();
	}

	/**
	 * Shows or hides the sections tree beside the page. Nothing happens before a tree is built.
	 */
	public void mostrarApartados() {
		Component arbol = getSplitPane().getRightComponent();
		if (arbol == null) {
			return;
		}
		boolean mostrar = !arbol.isVisible();
		arbol.setVisible(mostrar);
		if (mostrar) {
			getSplitPane().setDividerSize(5);
			getSplitPane().setDividerLocation(Math.max(0, getSplitPane().getWidth() - ANCHO_ARBOL));
		}
		getSplitPane().revalidate();
		getSplitPane().repaint();
	}

	public Action getAccionMostrarApartados() {
		if (accionMostrarApartados == null) {
			accionMostrarApartados = new AbstractAction(getmResource().getString("menu.mostrar"),
					new javax.swing.ImageIcon(getClass().getResource(DIRECTORIO_IMAGES + "apartados.png"))) {
				private static final long serialVersionUID = 1L;
				{
					putValue(SHORT_DESCRIPTION, getmResource().getString("menu.mostrar"));
				}

				public void actionPerformed(ActionEvent e) {
					mostrarApartados();
				}
			};
		}
		return accionMostrarApartados;
	}

	// ************************** Menus, toolbar and popup **************************

	public JMenuBar getMenuBarAplicacion() {
		return menuBarAplicacion;
	}

	/** Keeps the menu bar the concrete frame builds; it is installed with setJMenuBar. */
	public void setMenuBar(JMenuBar menuBar) {
		menuBarAplicacion = menuBar;
	}

	public JMenu getMenuIrA() {
		return menuIrA;
	}

	public void setMenuIrA(JMenu menu) {
		menuIrA = menu;
	}

	public JMenu getMenuEditar() {
		return menuEditar;
	}

	public void setMenuEditar(JMenu menu) {
		menuEditar = menu;
	}

	public JPopupMenu getmPopup() {
		return mPopup;
	}

	public void setmPopup(JPopupMenu popup) {
		mPopup = popup;
	}

	/** The context menu of the main window, built by the concrete frame. */
	public abstract JPopupMenu getMpopup();

	public JToolBar getToolBar() {
		return toolBar;
	}

	public void setToolBar(JToolBar barra) {
		toolBar = barra;
	}

	public boolean ismToolVisible() {
		return mToolVisible;
	}

	public void setmToolVisible(boolean visible) {
		mToolVisible = visible;
	}

	/**
	 * Gives the item named nombre of a menu or popup the text and tooltip texto. An item that is not
	 * there is left alone.
	 */
	public void cambiaToolTipsMenus(JComponent menu, Action accion, String nombre, String texto) {
		Component[] items = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
		for (Component item : items) {
			if (nombre.equals(item.getName()) && item instanceof javax.swing.AbstractButton) {
				((javax.swing.AbstractButton) item).setText(texto);
				((javax.swing.AbstractButton) item).setToolTipText(texto);
			}
		}
	}

	/**
	 * Gives an action the label and tooltip texto, and with them every menu item, button and
	 * toolbar entry built from it.
	 */
	public void cambiaTextoAction(Action accion, String nombre, String texto) {
		if (accion != null) {
			accion.putValue(Action.NAME, texto);
			accion.putValue(Action.SHORT_DESCRIPTION, texto);
		}
	}

	// ************************** Saved text selection **************************

	public int getStart() {
		return mStart;
	}

	public int getEnd() {
		return mEnd;
	}

	// ************************** Hooks of the concrete frame **************************

	/**
	 * Enables the actions for a state of the program: 0 start, 1 no declaration open, 3 a
	 * declaration open, 4 busy.
	 */
	public abstract void cambiarEstadosDeAcciones(int estado);

	/** Applies the two background colours to the listed pages. */
	public abstract void ponerColorFondo(List<JPanel> paneles, Color colorEdicion, Color colorResto);

	/** Called after each page change, for a frame that shows a status bar. */
	public abstract void barraEstado();

	/** Navigation actions on the last page. */
	public abstract void estadosMenuBotonesFinal();

	/** Navigation actions with no page to go to. */
	public abstract void estadosMenuBotonesDesactivados();

	/** Navigation actions on a page between the first and the last. */
	public abstract void estadosMenuBotonesActivos();

	/** Navigation actions on the first page. */
	public abstract void estadosMenuBotonesInicio();

	/** Hides (true) or shows again the actions that do not apply while concepts are selected. */
	public abstract void estadosMenuOcultarDeterminadasAcciones(boolean ocultar);

	/**
	 * Online help entries of the windows, read once from the bundle ayudaonline: each key is the
	 * name of a window and its value the window's title and the panel's title, split by '|'.
	 */
	public static Collection<es.selbezo.papa.componentes.Ao> getAyudaOnLine() {
		if (ayudaOnLine == null) {
			ResourceBundle entradas = ResourceBundle.getBundle(Constantes.getRutaRecursos() + "ayudaonline");
			List<es.selbezo.papa.componentes.Ao> lista = new ArrayList<>();
			for (String ventana : entradas.keySet()) {
				String[] titulos = entradas.getString(ventana).split("\\|", 2);
				lista.add(new es.selbezo.papa.componentes.Ao(ventana, titulos[0], titulos.length > 1 ? titulos[1] : ""));
			}
			ayudaOnLine = lista;
		}
		return ayudaOnLine;
	}
}
