package es.selbezo.papa.componentes;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Static tools shared by the pages and dialogs: translation of a container's texts, help,
 * colours, placing and showing windows, file choosers and paths, XML helpers, the PDF viewer and
 * the system data.
 */
public final class AEATHerramientas {

	/** Client property with the help id of a component. */
	private static final String HELPTOPIC = "HELPTOPIC";
	/** Client property with the text the program itself gave a component, before any translation. */
	private static final String TEXTO_ORIGINAL = "AEATHerramientas.textoOriginal";
	/** Client property with the text the last translation wrote on a component. */
	private static final String TEXTO_TRADUCIDO = "AEATHerramientas.textoTraducido";

	/** Folder, under the user's home, that holds the files the user saves and reads by default. */
	private static final String CARPETA_FICHEROS = "AEAT";

	private static final String[] MESES = { "ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO",
			"AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE" };

	/**
	 * Running number of the components translated so far; the key of each translated component is
	 * "&lt;prefix&gt;.c&lt;number&gt;".
	 */
	private static int mIndComponente = 0;

	private AEATHerramientas() {
	}

	// ************************** Translation **************************

	/** Sets the running component number, 0 before translating a container from its start. */
	public static void setmIndComponente(int indice) {
		mIndComponente = indice;
	}

	/**
	 * Translates a whole page or panel. The prefix of its keys is the text after '@' in the
	 * container's name ("Deudas deducibles@JPanelDeudas" gives "JPanelDeudas"), or its class's simple
	 * name, and the numbering starts at 0.
	 */
	public static void traducir(Container contenedor, ResourceBundle rb) {
		String nombre = contenedor.getName();
		String prefijo = nombre != null && nombre.indexOf('@') >= 0 ? nombre.substring(nombre.indexOf('@') + 1)
				: contenedor.getClass().getSimpleName();
		setmIndComponente(0);
		traducir(contenedor, prefijo, rb);
	}

	/**
	 * Translates the components inside a container, the container itself left out. They are
	 * numbered from the current running number in depth-first order (each component before the
	 * ones it holds; a scroll pane holds only its view; combo boxes, text components, buttons and
	 * tables count as one component). Component number n takes the text of the key
	 * "&lt;prefijo&gt;.cn" ("JPanelA1.c3"): the border title of a panel with a titled border, the
	 * text of a label, button or read-only text component, or the tool tip of any other one. When the
	 * bundle has no such key the text the program gave the component is put back, so a later
	 * change to a language without the key shows the program's own text.
	 */
	public static void traducir(Container contenedor, String prefijo, ResourceBundle rb) {
		for (Component hijo : hijos(contenedor)) {
			traducirComponente(hijo, prefijo + ".c" + mIndComponente++, rb);
			if (hijo instanceof Container) {
				traducir((Container) hijo, prefijo, rb);
			}
		}
	}

	/** Translates the panel of a dialog, as traducir(Container, String, ResourceBundle) does. */
	public static void traducirDlg(JPanel panel, String prefijo, ResourceBundle rb) {
		traducir(panel, prefijo, rb);
	}

	private static void traducirComponente(Component c, String clave, ResourceBundle rb) {
		if (!(c instanceof JComponent)) {
			return;
		}
		JComponent jc = (JComponent) c;
		String actual = leerTexto(jc);
		if (actual == null) {
			return;
		}
		// A text that differs from the last translation was set by the program: it is the original.
		if (!actual.equals(jc.getClientProperty(TEXTO_TRADUCIDO))) {
			jc.putClientProperty(TEXTO_ORIGINAL, actual);
		}
		String texto = rb.containsKey(clave) ? rb.getString(clave) : (String) jc.getClientProperty(TEXTO_ORIGINAL);
		if (!texto.equals(actual)) {
			escribirTexto(jc, actual, texto);
		}
		jc.putClientProperty(TEXTO_TRADUCIDO, texto);
	}

	/** The translatable text of a component, or null when it has none. */
	private static String leerTexto(JComponent c) {
		if (c.getBorder() instanceof TitledBorder) {
			return ((TitledBorder) c.getBorder()).getTitle();
		}
		if (c instanceof JLabel) {
			return ((JLabel) c).getText();
		}
		if (c instanceof AbstractButton) {
			return ((AbstractButton) c).getText();
		}
		if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
			return ((JTextComponent) c).getText();
		}
		return c.getToolTipText();
	}

	/**
	 * Writes the translated text where leerTexto read it. The tool tip and accessible name follow
	 * the text when they held the same old text.
	 */
	private static void escribirTexto(JComponent c, String anterior, String texto) {
		if (c.getBorder() instanceof TitledBorder) {
			((TitledBorder) c.getBorder()).setTitle(texto);
			c.repaint();
			return;
		}
		if (c instanceof JLabel) {
			((JLabel) c).setText(texto);
		} else if (c instanceof AbstractButton) {
			((AbstractButton) c).setText(texto);
		} else if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
			((JTextComponent) c).setText(texto);
		} else {
			c.setToolTipText(texto);
			c.getAccessibleContext().setAccessibleName(texto);
			return;
		}
		if (anterior.equals(c.getToolTipText())) {
			c.setToolTipText(texto);
		}
		if (anterior.equals(c.getAccessibleContext().getAccessibleName())) {
			c.getAccessibleContext().setAccessibleName(texto);
		}
	}

	/**
	 * The components a container lays out for the program: the children of panels, tool bars,
	 * tabbed panes and the root and layered panes, and the view of a scroll pane or viewport. The
	 * inner parts of combo boxes, buttons, text components and other widgets are not included.
	 */
	private static List<Component> hijos(Container c) {
		List<Component> lista = new ArrayList<>();
		if (c instanceof JScrollPane) {
			c = ((JScrollPane) c).getViewport();
		}
		if (c instanceof JViewport) {
			if (((JViewport) c).getView() != null) {
				lista.add(((JViewport) c).getView());
			}
		} else if (c instanceof JPanel || c instanceof JToolBar || c instanceof JTabbedPane || c instanceof Box
				|| c instanceof JRootPane || c instanceof JLayeredPane) {
			for (Component hijo : c.getComponents()) {
				lista.add(hijo);
			}
		}
		return lista;
	}

	/**
	 * Appends a suffix to the name of every named component inside a container, so that the same
	 * panel can be bound to another set of engine fields ("NAC" becomes "NAC" + suffix).
	 */
	public static void annadirSufijo(Container contenedor, String sufijo) {
		if (sufijo == null || sufijo.isEmpty()) {
			return;
		}
		for (Component hijo : hijos(contenedor)) {
			if (hijo.getName() != null && !hijo.getName().isEmpty()) {
				hijo.setName(hijo.getName() + sufijo);
			}
			if (hijo instanceof Container) {
				annadirSufijo((Container) hijo, sufijo);
			}
		}
	}

	// ************************** Help **************************

	/**
	 * Binds every component of the container (itself included) that holds a HELPTOPIC client
	 * property to that help id, so that F1 on it opens its topic. Does nothing while the program has
	 * no help broker.
	 */
	public static void initHelp(Container contenedor) {
		HelpBroker hb = Aplicacion.getmHb();
		if (hb == null) {
			return;
		}
		if (contenedor instanceof JComponent && ((JComponent) contenedor).getClientProperty(HELPTOPIC) instanceof String) {
			hb.enableHelp(contenedor, (String) ((JComponent) contenedor).getClientProperty(HELPTOPIC), Aplicacion.getmHs());
		}
		for (Component hijo : hijos(contenedor)) {
			if (hijo instanceof Container) {
				initHelp((Container) hijo);
			}
		}
	}

	// ************************** Colours **************************

	/**
	 * Derives from the base background colour the shades the program uses: dark (headers and
	 * framed strips), very dark and light (rows being edited), stored in Constantes.
	 */
	public static void oscurecerColor(Color base) {
		Constantes.setColorBkOscuro(escalar(base, 0.9f));
		Constantes.setColorBkMuyOscuro(escalar(base, 0.8f));
		Constantes.setColorBkClaro(new Color(aclarar(base.getRed()), aclarar(base.getGreen()), aclarar(base.getBlue())));
	}

	private static Color escalar(Color c, float factor) {
		return new Color(Math.round(c.getRed() * factor), Math.round(c.getGreen() * factor), Math.round(c.getBlue() * factor));
	}

	private static int aclarar(int canal) {
		return canal + (255 - canal) / 2;
	}

	/**
	 * Colours a container: it and its plain panels take the editing colour, panels framed by a
	 * line border (strips such as the page header or a button bar) take the other colour, and the
	 * check boxes, radio buttons and labels on a panel take that panel's colour. Editable fields
	 * keep their own colour.
	 */
	public static void ponColorBkGround(Container contenedor, Color colorEdicion, Color colorResto) {
		contenedor.setBackground(colorEdicion);
		colorear(contenedor, colorEdicion, colorResto, colorEdicion);
	}

	private static void colorear(Container padre, Color colorEdicion, Color colorResto, Color fondoPadre) {
		for (Component hijo : hijos(padre)) {
			Color fondo = fondoPadre;
			if (hijo instanceof JPanel && conLinea(((JPanel) hijo).getBorder())) {
				fondo = colorResto;
			}
			if (hijo instanceof JPanel || hijo instanceof JCheckBox || hijo instanceof JRadioButton || hijo instanceof JLabel
					|| hijo instanceof JScrollPane) {
				hijo.setBackground(fondo);
			}
			if (hijo instanceof JScrollPane) {
				((JScrollPane) hijo).getViewport().setBackground(fondo);
			}
			if (hijo instanceof Container) {
				colorear((Container) hijo, colorEdicion, colorResto, fondo);
			}
		}
	}

	private static boolean conLinea(Border borde) {
		if (borde instanceof CompoundBorder) {
			return conLinea(((CompoundBorder) borde).getOutsideBorder()) || conLinea(((CompoundBorder) borde).getInsideBorder());
		}
		return borde instanceof LineBorder;
	}

	// ************************** Windows **************************

	/** Places a window (or any component) in the middle of the screen, inside it when larger. */
	public static void centrarVentana(Component ventana) {
		Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension tam = ventana.getSize();
		ventana.setLocation(Math.max(0, (pantalla.width - tam.width) / 2), Math.max(0, (pantalla.height - tam.height) / 2));
	}

	/**
	 * Shows a dialog in the middle of the screen (sized to its contents when nothing sized it);
	 * a modal dialog returns when closed.
	 */
	public static void visualizarDialogo(JDialogo dialogo) {
		if (dialogo.getWidth() == 0 || dialogo.getHeight() == 0) {
			dialogo.pack();
		}
		centrarVentana(dialogo);
		dialogo.setVisible(true);
	}

	/**
	 * Shows a dialog with a help topic: the topic is the one its help button and F1 open, and
	 * verAyuda shows or hides its help button.
	 */
	public static void visualizarDialogo(JDialogo dialogo, String ayuda, boolean verAyuda) {
		dialogo.setsHTMAyuda(ayuda);
		dialogo.setVisibleAyuda(verAyuda);
		dialogo.getRootPane().putClientProperty(HELPTOPIC, ayuda);
		if (Aplicacion.getmHb() != null) {
			Aplicacion.getmHb().enableHelpKey(dialogo.getRootPane(), ayuda, Aplicacion.getmHs());
		}
		visualizarDialogo(dialogo);
	}

	/**
	 * Title of a dialog: the program's name, a dash and the given title, the title's line breaks
	 * and runs of blanks made single blanks. An empty title gives the program's name, and a title
	 * that already starts with it is returned as it is, so formatting twice changes nothing.
	 */
	public static String formateaTituloDlg(String titulo) {
		String programa = Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
		String t = titulo == null ? "" : titulo.trim().replaceAll("\\s+", " ");
		if (t.isEmpty()) {
			return programa;
		}
		return t.startsWith(programa) ? t : programa + " - " + t;
	}

	/** Gives every button of the list the size of the largest of them. */
	public static void dimensionaBotones(List<JButton> botones) {
		int ancho = 0;
		int alto = 0;
		for (JButton b : botones) {
			b.setPreferredSize(null);
			ancho = Math.max(ancho, b.getPreferredSize().width);
			alto = Math.max(alto, b.getPreferredSize().height);
		}
		Dimension tam = new Dimension(ancho, alto);
		for (JButton b : botones) {
			b.setPreferredSize(tam);
			b.setMinimumSize(tam);
			b.setMaximumSize(tam);
		}
	}

	// ************************** Folders and files **************************

	/**
	 * The folder that holds the jar the class was loaded from (for a class folder, that folder's
	 * parent), with no separator at the end.
	 */
	public static String obtenerDirectorioBase(Class<?> clase) {
		try {
			File origen = new File(clase.getProtectionDomain().getCodeSource().getLocation().toURI());
			File carpeta = origen.getAbsoluteFile().getParentFile();
			return (carpeta != null ? carpeta : origen).getAbsolutePath();
		} catch (URISyntaxException | RuntimeException e) {
			return new File("").getAbsolutePath();
		}
	}

	/**
	 * The folder to offer in a file chooser, ending with a separator: the given folder, or the
	 * folder of the given file, when it exists; otherwise the program's files folder (AEAT in the
	 * user's home), created when missing.
	 */
	public static String compruebaRutaParaFicherosSinoEstablecerPorDefecto(String ruta) {
		if (ruta != null && !ruta.trim().isEmpty()) {
			File f = new File(ruta.trim());
			File carpeta = f.isDirectory() ? f : f.getAbsoluteFile().getParentFile();
			if (carpeta != null && carpeta.isDirectory()) {
				return conSeparador(carpeta.getAbsolutePath());
			}
		}
		File carpeta = new File(System.getProperty("user.home"), CARPETA_FICHEROS);
		carpeta.mkdirs();
		return conSeparador(carpeta.getAbsolutePath());
	}

	/** The folder the fiscal-data files are downloaded to when no "rutaDF" is set: the files folder. */
	public static String dameRutaParaDescargaDF() {
		return compruebaRutaParaFicherosSinoEstablecerPorDefecto(null);
	}

	private static String conSeparador(String ruta) {
		return ruta.endsWith(File.separator) ? ruta : ruta + File.separator;
	}

	/**
	 * Asks for a file to read. descripciones[i] names the filter of extensiones[i], which may list
	 * several extensions separated by commas ("dfp,df"); without extensions every file is offered.
	 * The chooser opens in the given folder, or on the given file. Null when cancelled.
	 */
	public static File seleccionarFicheroParaLeer(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String directorio) {
		JFileChooser fc = crearSelector(titulo, descripciones, extensiones, directorio);
		return fc.showOpenDialog(padre) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
	}

	/** Asks for a file to read with at most one extension (null: any file). */
	public static File seleccionarFicheroParaLeer(Component padre, String titulo, String[] descripciones,
			String extension, String directorio) {
		return seleccionarFicheroParaLeer(padre, titulo, descripciones, extension == null ? null : new String[] { extension },
				directorio);
	}

	/**
	 * Asks for a file to save, as seleccionarFicheroParaLeer with an optional accessory panel and
	 * chooser size. The extension of the chosen filter is added when the name has none of its
	 * extensions. Null when cancelled.
	 */
	public static File seleccionarFicheroParaGuardar(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String directorio, JComponent accesorio, Dimension tam) {
		return seleccionarFicheroParaGuardar(padre, titulo, descripciones, extensiones, directorio, accesorio, tam, null);
	}

	/** As the other form, proposing nombrePorDefecto in the chosen folder. */
	public static File seleccionarFicheroParaGuardar(Component padre, String titulo, String[] descripciones,
			String[] extensiones, String directorio, JComponent accesorio, Dimension tam, String nombrePorDefecto) {
		JFileChooser fc = crearSelector(titulo, descripciones, extensiones, directorio);
		if (accesorio != null) {
			fc.setAccessory(accesorio);
		}
		if (tam != null) {
			fc.setPreferredSize(tam);
		}
		if (nombrePorDefecto != null) {
			fc.setSelectedFile(new File(fc.getCurrentDirectory(), nombrePorDefecto));
		}
		if (fc.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File elegido = fc.getSelectedFile();
		FileFilter filtro = fc.getFileFilter();
		if (filtro instanceof FileNameExtensionFilter) {
			String nombre = elegido.getName().toLowerCase(Locale.ROOT);
			for (String ext : ((FileNameExtensionFilter) filtro).getExtensions()) {
				if (nombre.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
					return elegido;
				}
			}
			elegido = new File(elegido.getPath() + "." + ((FileNameExtensionFilter) filtro).getExtensions()[0]);
		}
		return elegido;
	}

	private static JFileChooser crearSelector(String titulo, String[] descripciones, String[] extensiones, String directorio) {
		JFileChooser fc = new JFileChooser();
		if (titulo != null) {
			fc.setDialogTitle(titulo);
		}
		if (extensiones != null) {
			FileFilter primero = null;
			for (int i = 0; i < extensiones.length; i++) {
				String[] ext = extensiones[i].split(",");
				for (int j = 0; j < ext.length; j++) {
					ext[j] = ext[j].trim();
				}
				String descripcion = descripciones != null && i < descripciones.length && descripciones[i] != null
						? descripciones[i] : String.join(", ", ext);
				FileFilter filtro = new FileNameExtensionFilter(descripcion, ext);
				fc.addChoosableFileFilter(filtro);
				if (primero == null) {
					primero = filtro;
				}
			}
			if (primero != null) {
				fc.setFileFilter(primero);
			}
		}
		if (directorio != null && !directorio.trim().isEmpty()) {
			File f = new File(directorio.trim());
			if (f.isDirectory()) {
				fc.setCurrentDirectory(f);
			} else if (f.isFile()) {
				fc.setSelectedFile(f);
			} else if (f.getAbsoluteFile().getParentFile() != null) {
				fc.setCurrentDirectory(f.getAbsoluteFile().getParentFile());
			}
		}
		return fc;
	}

	/**
	 * Opens a PDF as the settings "abrir PDFs" ask: "1" with the program of "programa PDFs",
	 * empty or "2" with the system's viewer (or the browser where the system offers none), any
	 * other value ("0") not at all.
	 */
	public static void visorPredeterminado(String fichero) {
		AEATConfiguracion cfg = Aplicacion.getAeatCFG();
		String abrir = cfg.dameEntradaSinNull("abrir PDFs");
		try {
			if (abrir.equals("1")) {
				new ProcessBuilder(cfg.dameEntradaSinNull("programa PDFs"), fichero).start();
			} else if (abrir.isEmpty() || abrir.equals("2")) {
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
					Desktop.getDesktop().open(new File(fichero));
				} else {
					AEATBrowserLauncher.show(new File(fichero).toURI().toString(), cfg);
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se puede abrir el fichero " + fichero, e);
		}
	}

	// ************************** XML **************************

	/** Parses an XML stream, which is closed; null when it is not XML. */
	public static Document documento(InputStream entrada) {
		try (InputStream in = entrada) {
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// The failure is logged below, not printed by the parser.
			db.setErrorHandler(new DefaultHandler());
			return db.parse(in);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("El fichero no contiene un documento XML v\u00e1lido", e);
			return null;
		}
	}

	/** The XML text of a document, without XML declaration, that documento parses back. */
	public static String aString(Document documento) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter texto = new StringWriter();
			t.transform(new DOMSource(documento), new StreamResult(texto));
			return texto.toString();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se puede escribir el documento XML", e);
			return null;
		}
	}

	/** The first node an XPath expression selects in the document, or null. */
	public static Node nodoPorXpath(Document documento, String xpath) {
		try {
			return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, documento, XPathConstants.NODE);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Expresi\u00f3n XPath no v\u00e1lida: " + xpath, e);
			return null;
		}
	}

	/** Every node an XPath expression selects in the document, in document order. */
	public static List<Node> nodosPorXpath(Document documento, String xpath) {
		List<Node> nodos = new ArrayList<>();
		try {
			NodeList lista = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, documento, XPathConstants.NODESET);
			for (int i = 0; i < lista.getLength(); i++) {
				nodos.add(lista.item(i));
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Expresi\u00f3n XPath no v\u00e1lida: " + xpath, e);
		}
		return nodos;
	}

	// ************************** System data **************************

	/** Prints the program version and the data of the machine and Java it runs on. */
	public static void datosDelSistemaASalidaEstandar() {
		Runtime rt = Runtime.getRuntime();
		System.out.println("Modelo " + Constantes.getModelo() + " " + Constantes.getEjercicio() + ", versi\u00f3n "
				+ Constantes.getVersion() + Constantes.getREVISION());
		System.out.println("Sistema operativo: " + System.getProperty("os.name") + " " + System.getProperty("os.version")
				+ " (" + System.getProperty("os.arch") + ")");
		System.out.println("Java: " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")");
		System.out.println("Idioma del sistema: " + Locale.getDefault());
		System.out.println("Carpeta del programa: " + obtenerDirectorioBase(AEATHerramientas.class));
		System.out.println("Carpeta del usuario: " + System.getProperty("user.home"));
		System.out.println("Memoria: " + rt.totalMemory() / 1048576 + " MB de " + rt.maxMemory() / 1048576 + " MB");
	}

	/**
	 * Writes the system date into a new declaration as its date of signature: day (DDDECLAR),
	 * month name (MMDECLAR, as the month table names it) and year (ADECLAR).
	 */
	public static void datosDelSistemaAMotor(IMotor motor) {
		Calendar hoy = Calendar.getInstance();
		motor.establecerPartida("DDDECLAR", String.valueOf(hoy.get(Calendar.DAY_OF_MONTH)));
		motor.establecerPartida("MMDECLAR", MESES[hoy.get(Calendar.MONTH)]);
		motor.establecerPartida("ADECLAR", String.valueOf(hoy.get(Calendar.YEAR)));
	}
}
