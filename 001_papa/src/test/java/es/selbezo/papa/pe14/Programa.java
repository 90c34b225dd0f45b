package es.selbezo.papa.pe14;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.gui.Dialogos.JListaErrores;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeoutException;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

/**
 * The program as a user runs it, shared by the job tests of one test JVM. The build's install folder
 * is the program's folder (pe14.jar is on the test class path), so the program reads and writes its
 * data there. The main window must never be closed: it ends the JVM. A test that needs a real exit
 * or a second start runs the program in another process (ejecutar).
 */
public final class Programa {

	/** The install folder: the folder of pe14.jar. */
	public static final Path INSTALACION = Path.of(AEATHerramientas.obtenerDirectorioBase(AEAT714j.class));

	/** Longest wait for the program, in milliseconds. */
	private static final long ESPERA = 30000;

	private static Pat2014 ventana;

	private Programa() {
	}

	/**
	 * The main window showing the introduction page. The first call starts the program through
	 * AEAT714j.main with no declarations and the shipped settings, answers the news window with
	 * Aceptar and waits until the start has ended.
	 */
	public static synchronized Pat2014 ventana() throws Exception {
		if (ventana == null) {
			Path datos = INSTALACION.resolve("datos");
			if (Files.isDirectory(datos)) {
				try (Stream<Path> ficheros = Files.walk(datos)) {
					ficheros.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
			Files.copy(INSTALACION.resolve("../../src/install/patr.cfg"), INSTALACION.resolve("patr.cfg"),
					StandardCopyOption.REPLACE_EXISTING);
			Future<String> novedades = responder("Aceptar");
			new Thread(() -> AEAT714j.main(new String[0]), "programa").start();
			novedades.get(ESPERA, MILLISECONDS);
			esperar(() -> AEAT714j.getFrame() != null && AEAT714j.getFrame().isShowing()
					&& vista() instanceof JPanelIntroduccionHtml);
			esperarLanzar();
			ventana = AEAT714j.getFrame();
		}
		return ventana;
	}

	/**
	 * Brings the program back to where the start left it, after a failed test too: no dialog open, an
	 * open declaration closed without saving (Archivo > Cerrar answered No), and the declarations
	 * index left with its Cancelar, which gives back the introduction (its news answered) and, with
	 * salida 2, the start's actions, such as Nueva that closing turns off.
	 */
	public static void inicio() throws Exception {
		Pat2014 v = ventana();
		enEdt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof Dialog && w.isShowing()).forEach(Window::dispose));
		esperarLanzar();
		Callable<Boolean> enInicio = () -> !Aplicacion.ismDecAbierta() && vista() instanceof JPanelIntroduccionHtml
				&& buscar(v.getJMenuBar(), JMenuItem.class, "accionNuevaDec").isEnabled();
		if (enEdt(enInicio)) {
			return;
		}
		Future<String> no = responder(JMensajesProperties.dameMensaje("BOTON_NO"));
		enEdt(v::abrirArchivo);
		no.cancel(true);
		Future<String> novedades = responder("Aceptar");
		pulsar(enEdt(() -> (Container) vista()), texto("boton.cancelar"));
		novedades.get(ESPERA, MILLISECONDS);
		esperarLanzar();
		esperar(enInicio);
	}

	/**
	 * From the start, a new declaration named nombre as a user makes it: Archivo > Nueva, the name and
	 * Enter in the index, the start dialog without fiscal data, then the concepts ticked and Siguiente
	 * at the end of the concept selection; ends on the first page.
	 */
	public static void nueva(String nombre, String... conceptos) throws Exception {
		empezarNueva(nombre, "JDlgDFInicio.boton2b").get(ESPERA, MILLISECONDS);
		esperarLanzar();
		Pat2014 v = ventana();
		enEdt(() -> {
			for (String concepto : conceptos) {
				buscar(v, AbstractButton.class, concepto).doClick();
			}
			buscar(v.getJMenuBar(), JMenuItem.class, "accionSiguiente").doClick();
		});
		esperar(() -> buscar(v, JTextField.class, "NIF1") != null && buscar(v, JTextField.class, "NIF1").isShowing());
	}

	/**
	 * From the start, Archivo > Nueva with the name nombre; the start dialog is answered with the
	 * button of the resource key boton, whose answer is given.
	 */
	public static Future<String> empezarNueva(String nombre, String boton) throws Exception {
		inicio();
		Future<String> respuesta = responder(texto(boton));
		menu("accionNuevaDec");
		escribir(enEdt(() -> (Container) vista()), null, nombre);
		return respuesta;
	}

	/** The page or panel the main window shows. Call it on the event thread. */
	public static Component vista() {
		return Aplicacion.getmScroll().getViewport().getView();
	}

	/** The text of the key in the program's resources, in the language in use. */
	public static String texto(String clave) {
		return Aplicacion.getmResource().getString(clave);
	}

	/**
	 * Types valor into the text field campo under raiz (the first one when null) and presses Enter,
	 * as a user does; waits for the events that sets off.
	 */
	public static void escribir(Container raiz, String campo, String valor) throws Exception {
		enEdt(() -> {
			JTextField texto = buscar(raiz, JTextField.class, campo);
			texto.setText(valor);
			texto.postActionEvent();
		});
		enEdt(() -> null);
	}

	/**
	 * Presses the button or menu item under raiz whose name or text is boton, later on the event
	 * thread, and waits until its action has ended or shows a modal dialog.
	 */
	public static void pulsar(Container raiz, String boton) throws Exception {
		AbstractButton b = enEdt(() -> buscar(raiz, AbstractButton.class, boton));
		EventQueue.invokeLater(b::doClick);
		enEdt(() -> null);
	}

	/** Presses the item of the main window's menus whose name or text is item, as pulsar does. */
	public static void menu(String item) throws Exception {
		pulsar(ventana().getJMenuBar(), item);
	}

	/**
	 * Runs code on the Swing event thread, waits for it and gives its result or its exception; fails
	 * after 30 seconds, as when the code waits for a dialog nobody answers.
	 */
	public static <T> T enEdt(Callable<T> codigo) throws Exception {
		FutureTask<T> tarea = new FutureTask<>(codigo);
		EventQueue.invokeLater(tarea);
		try {
			return tarea.get(ESPERA, MILLISECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error error) {
				throw error;
			}
			throw (Exception) e.getCause();
		} catch (TimeoutException e) {
			throw new AssertionError("El hilo de eventos no termin\u00f3 en " + ESPERA + " ms", e);
		}
	}

	/** Runs code on the Swing event thread and waits for it, as enEdt(Callable) does. */
	public static void enEdt(Runnable codigo) throws Exception {
		enEdt(Executors.callable(codigo));
	}

	/** Waits until the condition, checked on the event thread, holds; fails after 30 seconds. */
	public static void esperar(Callable<Boolean> condicion) throws Exception {
		for (long fin = System.currentTimeMillis() + ESPERA; !enEdt(condicion);) {
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("La condici\u00f3n no se cumpli\u00f3 en " + ESPERA + " ms");
			}
			Thread.sleep(100);
		}
	}

	/**
	 * Waits until the "lanzar" thread of AEAT714j has ended opening or closing a declaration and waits
	 * for the next one; call it after the action that wakes it has returned.
	 */
	public static void esperarLanzar() throws Exception {
		esperar(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(h -> h.getKey().getName().equals("lanzar")
				&& h.getKey().getState() == Thread.State.WAITING
				&& Arrays.stream(h.getValue()).noneMatch(e -> e.getMethodName().equals("lanzar"))));
	}

	/**
	 * The first component of the type under raiz (menu items included) whose name or text is
	 * nombreOTexto, or of that type alone when it is null; null when there is none. Call it on the
	 * event thread.
	 */
	public static <T extends Component> T buscar(Container raiz, Class<T> tipo, String nombreOTexto) {
		Component[] hijos = raiz instanceof JMenu ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents();
		for (Component c : hijos) {
			if (tipo.isInstance(c) && (nombreOTexto == null || nombreOTexto.equals(c.getName()) || nombreOTexto.equals(texto(c)))) {
				return tipo.cast(c);
			}
			T encontrado = c instanceof Container ? buscar((Container) c, tipo, nombreOTexto) : null;
			if (encontrado != null) {
				return encontrado;
			}
		}
		return null;
	}

	/**
	 * Answers the next dialog that opens after this call and shows a button with the text boton: a
	 * background thread waits for it and presses that button. The result is the text the dialog shows
	 * (its labels and text components, a line each), such as the text of a JMensajesProperties message.
	 */
	public static Future<String> responder(String boton) {
		List<Window> antes = new ArrayList<>(Arrays.asList(Window.getWindows()));
		antes.removeIf(w -> !w.isShowing());
		FutureTask<String> respuesta = new FutureTask<>(() -> {
			AbstractButton[] pulsar = new AbstractButton[1];
			Dialog[] dialogo = new Dialog[1];
			esperar(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing() && !antes.contains(w)
							&& (pulsar[0] = buscar(w, AbstractButton.class, boton)) != null && pulsar[0].isShowing()) {
						dialogo[0] = (Dialog) w;
						return true;
					}
				}
				return false;
			});
			String texto = enEdt(() -> textos(dialogo[0]));
			EventQueue.invokeLater(pulsar[0]::doClick);
			return texto;
		});
		Thread hilo = new Thread(respuesta, "responder " + boton);
		hilo.setDaemon(true);
		hilo.start();
		return respuesta;
	}

	/** Waits for a showing window that is, or holds, a component of the type, and gives that component. */
	public static <T extends Container> T mostrado(Class<T> tipo) throws Exception {
		Object[] hallado = new Object[1];
		esperar(() -> Arrays.stream(Window.getWindows())
				.anyMatch(w -> w.isShowing() && (hallado[0] = tipo.isInstance(w) ? w : buscar(w, tipo, null)) != null));
		return tipo.cast(hallado[0]);
	}

	/** Selects the file in the file chooser that shows, or will show, and approves it. */
	public static void elegirFichero(File fichero) throws Exception {
		JFileChooser selector = mostrado(JFileChooser.class);
		enEdt(() -> {
			selector.setSelectedFile(fichero);
			selector.approveSelection();
		});
	}

	/** The heading and the lines of the errors list that shows, which is then accepted. */
	public static List<String> listaDeErrores() throws Exception {
		JListaErrores lista = mostrado(JListaErrores.class);
		List<String> lineas = enEdt(() -> {
			List<String> l = new ArrayList<>(List.of(buscar(lista.getContentPane(), JLabel.class, null).getText()));
			ListModel<?> modelo = buscar(lista, JList.class, null).getModel();
			for (int i = 0; i < modelo.getSize(); i++) {
				l.add(String.valueOf(modelo.getElementAt(i)));
			}
			return l;
		});
		pulsar(lista, "Aceptar");
		return lineas;
	}

	/** The stored fiscal data of a declaration, a line "SUJETO|DATOS_SI|DATOS_NO" for each subject. */
	public static List<String> datosFiscales(String clave) throws Exception {
		AccesoDec db = new AccesoDec();
		db.conectar();
		try (ResultSet rs = db.dameDeclaracionDF(clave)) {
			List<String> filas = new ArrayList<>();
			while (rs.next()) {
				filas.add(rs.getString("SUJETO") + "|" + rs.getString("DATOS_SI") + "|" + rs.getString("DATOS_NO"));
			}
			return filas;
		} finally {
			db.desconectar();
		}
	}

	/**
	 * Runs pe14.jar of the install folder in a new process, as the README's start command does, and
	 * gives its console output; fails unless it ends with status 0 within 30 seconds.
	 */
	public static String ejecutar(String... argumentos) throws Exception {
		List<String> orden = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-jar", INSTALACION.resolve("pe14.jar").toString()));
		orden.addAll(List.of(argumentos));
		File salida = File.createTempFile("pe14", ".txt");
		salida.deleteOnExit();
		Process proceso = new ProcessBuilder(orden).redirectErrorStream(true).redirectOutput(salida).start();
		try {
			if (!proceso.waitFor(ESPERA, MILLISECONDS) || proceso.exitValue() != 0) {
				throw new AssertionError("El programa no termin\u00f3 bien: " + Files.readString(salida.toPath()));
			}
			return Files.readString(salida.toPath());
		} finally {
			proceso.destroyForcibly();
		}
	}

	/** The texts of the labels and text components under raiz, a line each. */
	private static String textos(Container raiz) {
		StringBuilder texto = new StringBuilder();
		for (Component c : raiz.getComponents()) {
			String t = c instanceof JLabel || c instanceof JTextComponent ? texto(c)
					: c instanceof Container && !(c instanceof AbstractButton) ? textos((Container) c) : null;
			if (t != null && !t.isEmpty()) {
				texto.append(texto.length() > 0 ? "\n" : "").append(t);
			}
		}
		return texto.toString();
	}

	private static String texto(Component c) {
		if (c instanceof AbstractButton) {
			return ((AbstractButton) c).getText();
		}
		if (c instanceof JLabel) {
			return ((JLabel) c).getText();
		}
		return c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
	}
}
