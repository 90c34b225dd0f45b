package es.selbezo.papa.pe14;

import static es.selbezo.papa.componentes.JMensajesProperties.dameMensaje;
import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.responder;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogDescripcion;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.TableModelIndiceDeclaraciones;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Issue 10: new, save, close, open, describe, duplicate, rename and delete a declaration, and exit;
 * with them the declarations store of issue 6 (add, find, update, delete, the list and its listeners).
 */
class DeclaracionesIT {

	/**
	 * Nueva, Guardar, Cerrar answering Sí, Abrir from the index, Descripción, Declaraciones recientes:
	 * what was saved comes back on the page and in the engine.
	 */
	@Test
	void unaDeclaracionNuevaSeGuardaYSeReabreConSusValores() throws Exception {
		Pat2014 ventana = Programa.ventana();
		nueva(ventana, "decl guardada");
		assertTrue(Declaraciones.encontrarDeclaracion("decl guardada").esAlta());
		escribir(ventana, "NIF1", "12345678Z");
		hacer(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionGuardar").doClick());
		assertFalse(Declaraciones.encontrarDeclaracion("decl guardada").esAlta());
		assertEquals("12345678Z", guardado("decl guardada", "NIF1"));
		escribir(ventana, "APELL1", "GARCIA");
		assertEquals(dameMensaje("APP002"), cerrar(ventana, "BOTON_SI"));
		assertEquals("GARCIA", guardado("decl guardada", "APELL1"));
		assertEquals("decl guardada", recientes(ventana).get(0));

		hacer(() -> {
			seleccionar("decl guardada");
			aceptarIndice();
		});
		Programa.esperarLanzar();
		esperar(() -> buscar(ventana, JTextField.class, "NIF1") != null && buscar(ventana, JTextField.class, "NIF1").isShowing());
		assertEquals("12345678Z", enEdt(() -> buscar(ventana, JTextField.class, "NIF1").getText()));
		assertEquals("GARCIA", enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("APELL1")));

		JMenuItem descripcion = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionDescripcion"));
		EventQueue.invokeLater(descripcion::doClick);
		esperar(() -> dialogoDescripcion() != null);
		enEdt(() -> {
			buscar(dialogoDescripcion(), JTextArea.class, null).setText("Patrimonio de Ana");
			buscar(dialogoDescripcion(), JButton.class, "Aceptar").doClick();
		});
		assertEquals(dameMensaje("APP002"), cerrar(ventana, "BOTON_SI"));
		assertEquals("Patrimonio de Ana", Declaraciones.encontrarDeclaracion("decl guardada").getDescripcion());

		// Archivo > Declaraciones recientes opens it too.
		hacer(() -> ventana.getMenuArchivoAbrirRecientes().getItem(0).doClick());
		Programa.esperarLanzar();
		assertTrue(enEdt(() -> Aplicacion.ismDecAbierta() && ventana.getTitle().contains("decl guardada")));
	}

	/**
	 * A changed declaration asks APP002 before it closes: Cancelar on leaving the program keeps it
	 * open (idioma and apariencia are saved first); No drops a new one that was never saved, and
	 * Cancelar on the index that follows gives back the start.
	 */
	@Test
	void cerrarConCambiosPreguntaSiGuardar() throws Exception {
		Pat2014 ventana = Programa.ventana();
		nueva(ventana, "decl sin guardar");
		escribir(ventana, "NIF1", "11111111H");
		Aplicacion.getAeatCFG().escribeEntrada("idioma", "");
		Aplicacion.getAeatCFG().escribeEntrada("apariencia", "");
		Future<String> pregunta = responder(dameMensaje("BOTON_CANCELAR"));
		JMenuItem salir = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionSalir"));
		EventQueue.invokeLater(salir::doClick);
		assertEquals(dameMensaje("APP002"), pregunta.get(30, SECONDS));
		esperar(() -> ventana.getDefaultCloseOperation() == WindowConstants.DO_NOTHING_ON_CLOSE);
		assertTrue(enEdt(() -> ventana.isShowing() && Aplicacion.ismDecAbierta()));
		List<String> cfg = Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg"));
		assertTrue(cfg.contains("idioma=" + Aplicacion.getsIdioma()), cfg::toString);
		assertTrue(cfg.contains("apariencia=" + UIManager.getLookAndFeel().getClass().getName()), cfg::toString);

		assertEquals(dameMensaje("APP002"), cerrar(ventana, "BOTON_NO"));
		assertFalse(Declaraciones.existeDeclaracion("decl sin guardar"));

		// The index Cerrar leaves offers Cancelar, which gives back the start's Nueva.
		JMenuItem nuevaDec = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionNuevaDec"));
		assertFalse(enEdt(nuevaDec::isEnabled));
		Future<String> novedades = "1".equals(Aplicacion.getAeatCFG().dameEntrada("introduccion")) ? null : responder("Aceptar");
		hacer(() -> buscar(indice(), JButton.class, Aplicacion.getmResource().getString("boton.cancelar")).doClick());
		if (novedades != null) {
			novedades.get(30, SECONDS);
		}
		Programa.esperarLanzar();
		esperar(nuevaDec::isEnabled);
	}

	/**
	 * Duplicar, Renombrar and Eliminar in the index: the copy and the renamed one keep the data,
	 * the description and the fiscal data; deleting asks first and takes the fiscal data with it.
	 */
	@Test
	void seDuplicaSeRenombraYSeEliminaDesdeElIndice() throws Exception {
		Pat2014 ventana = Programa.ventana();
		String datos = "<DECLARACIONES><PATR2014><NIF1>12345678Z</NIF1></PATR2014></DECLARACIONES>";
		enEdt(() -> {
			Declaraciones.altaDeclaracion("decl origen", false);
			Declaraciones.actualizarDeclaracion("decl origen", datos, "origen");
		});
		AccesoDec db = new AccesoDec();
		db.conectar();
		try {
			db.actualizarDF("decl origen", 0, "si", "no");
		} finally {
			db.desconectar();
		}
		try {
			hacer(() -> {
				ventana.dupliDec();
				seleccionar("decl origen");
				buscar(indice(), JTextField.class, null).setText("decl copia");
				aceptarIndice();
			});
			assertEquals(datos, Declaraciones.encontrarDeclaracion("decl copia").getDocumento());
			assertEquals("origen", Declaraciones.encontrarDeclaracion("decl copia").getDescripcion());
			assertEquals("si", datosFiscales("decl copia"));
			assertTrue(enEdt(() -> seleccionar("decl copia")), "the index shows the copy");

			hacer(() -> {
				ventana.renombrarDec();
				seleccionar("decl copia");
				buscar(indice(), JTextField.class, null).setText("decl renombrada");
				aceptarIndice();
			});
			assertFalse(Declaraciones.existeDeclaracion("decl copia"));
			assertEquals(List.of("decl renombrada", "decl origen"), recientes(ventana).subList(0, 2), "Abrir recientes follows the name");
			assertEquals(datos, Declaraciones.encontrarDeclaracion("decl renombrada").getDocumento());
			assertEquals("si", datosFiscales("decl renombrada"));

			hacer(() -> {
				ventana.eliminarDec();
				seleccionar("decl renombrada");
			});
			Future<String> no = responder(dameMensaje("BOTON_NO"));
			EventQueue.invokeLater(DeclaracionesIT::aceptarIndice);
			assertTrue(no.get(30, SECONDS).contains(dameMensaje("DECBAJA") + " \"decl renombrada\"?"));
			enEdt(() -> null);
			assertTrue(Declaraciones.existeDeclaracion("decl renombrada"));
			Future<String> si = responder(dameMensaje("BOTON_SI"));
			EventQueue.invokeLater(DeclaracionesIT::aceptarIndice);
			si.get(30, SECONDS);
			esperar(() -> !Declaraciones.existeDeclaracion("decl renombrada"));
			assertNull(datosFiscales("decl renombrada"));
			assertFalse(enEdt(() -> seleccionar("decl renombrada")), "the index drops it");
			assertFalse(recientes(ventana).contains("decl renombrada"), "Abrir recientes drops it");
		} finally {
			Declaraciones.borrarDeclaracion("decl origen");
		}
	}

	/** A new declaration's name is refused when empty, taken or over 50 characters, and a 51st declaration. */
	@Test
	void unNombreNoValidoOLaDeclaracion51SeRechazan() throws Exception {
		Pat2014 ventana = Programa.ventana();
		List<String> creadas = new ArrayList<>(List.of("decl existente"));
		enEdt(() -> Declaraciones.altaDeclaracion("decl existente", false));
		try {
			hacer(ventana::nuevaDec);
			assertEquals(dameMensaje("DECVAC"), nombreNuevo(" "));
			assertEquals(dameMensaje("DECEXI"), nombreNuevo("decl existente"));
			assertEquals(dameMensaje("NMAS50B"), nombreNuevo("d".repeat(51)));
			enEdt(() -> {
				for (int i = Declaraciones.getDeclaraciones().size(); i < 50; i++) {
					creadas.add("decl llena " + i);
					Declaraciones.altaDeclaracion("decl llena " + i, false);
				}
			});
			assertEquals(dameMensaje("MAS50"), nombreNuevo("decl 51"));
			assertFalse(Declaraciones.existeDeclaracion("decl 51"));
		} finally {
			for (String clave : creadas) {
				Declaraciones.borrarDeclaracion(clave);
			}
		}
	}

	/**
	 * Archivo > Nueva with that name, through the start dialog (without fiscal data) and the end of
	 * the concept selection, to the first page.
	 */
	private static void nueva(Pat2014 ventana, String nombre) throws Exception {
		Future<String> sinDatos = responder(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
		hacer(() -> {
			ventana.nuevaDec();
			JTextField campo = buscar(indice(), JTextField.class, null);
			campo.setText(nombre);
			campo.postActionEvent();
		});
		sinDatos.get(30, SECONDS);
		Programa.esperarLanzar();
		enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionSiguiente").doClick());
		esperar(() -> buscar(ventana, JTextField.class, "NIF1") != null && buscar(ventana, JTextField.class, "NIF1").isShowing());
	}

	/**
	 * Runs an action of the program on the event thread and waits for it; a question it did not
	 * expect to ask fails the test instead of blocking it.
	 */
	private static void hacer(Runnable accion) throws Exception {
		FutureTask<Void> tarea = new FutureTask<>(accion, null);
		EventQueue.invokeLater(tarea);
		tarea.get(30, SECONDS);
	}

	/** Types the value into the page field as a user does, ending with Enter. */
	private static void escribir(Pat2014 ventana, String campo, String valor) throws Exception {
		hacer(() -> {
			JTextField texto = buscar(ventana, JTextField.class, campo);
			texto.setText(valor);
			texto.postActionEvent();
		});
	}

	/** Archivo > Cerrar, answering the question with that button; gives the question's text. */
	private static String cerrar(Pat2014 ventana, String boton) throws Exception {
		Future<String> pregunta = responder(dameMensaje(boton));
		JMenuItem cerrar = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, Aplicacion.getmResource().getString("menu.cerrar")));
		EventQueue.invokeLater(cerrar::doClick);
		String texto = pregunta.get(30, SECONDS);
		esperar(() -> !Aplicacion.ismDecAbierta() && Aplicacion.getmScroll().getViewport().getView() instanceof JPanelIndiceDeclaraciones);
		return texto;
	}

	/** Types the name of a new declaration in the index and gives the text of the notice it gets. */
	private static String nombreNuevo(String nombre) throws Exception {
		Future<String> aviso = responder("Aceptar");
		EventQueue.invokeLater(() -> {
			JTextField campo = buscar(indice(), JTextField.class, null);
			campo.setText(nombre);
			campo.postActionEvent();
		});
		return aviso.get(30, SECONDS);
	}

	/** The value of the field in the stored data of the declaration. */
	private static String guardado(String clave, String partida) {
		return Declaraciones.obtenerDocumentosDOM(Declaraciones.encontrarDeclaracion(clave)).getElementsByTagName(partida).item(0).getTextContent();
	}

	/** DATOS_SI of the declarant's fiscal data of the declaration, or null when it has none. */
	private static String datosFiscales(String clave) throws Exception {
		AccesoDec db = new AccesoDec();
		db.conectar();
		try (ResultSet rs = db.dameDeclaracionDF(clave)) {
			return rs.next() ? rs.getString("DATOS_SI") : null;
		} finally {
			db.desconectar();
		}
	}

	/** The names Archivo > Declaraciones recientes offers. */
	private static List<String> recientes(Pat2014 ventana) throws Exception {
		return enEdt(() -> {
			List<String> nombres = new ArrayList<>();
			for (int i = 0; i < ventana.getMenuArchivoAbrirRecientes().getItemCount(); i++) {
				nombres.add(ventana.getMenuArchivoAbrirRecientes().getItem(i).getText());
			}
			return nombres;
		});
	}

	private static JPanelIndiceDeclaraciones indice() {
		return (JPanelIndiceDeclaraciones) Aplicacion.getmScroll().getViewport().getView();
	}

	/** Selects the index row of the declaration; false when the index does not show it. */
	private static boolean seleccionar(String clave) {
		JTable tabla = buscar(indice(), JTable.class, null);
		for (int i = 0; i < tabla.getRowCount(); i++) {
			if (clave.equals(tabla.getModel().getValueAt(i, TableModelIndiceDeclaraciones.CLAVE_COLUMN))) {
				tabla.setRowSelectionInterval(i, i);
				return true;
			}
		}
		return false;
	}

	private static void aceptarIndice() {
		buscar(indice(), JButton.class, Aplicacion.getmResource().getString("boton.aceptar")).doClick();
	}

	private static Window dialogoDescripcion() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialogDescripcion && w.isShowing()) {
				return w;
			}
		}
		return null;
	}

	/**
	 * Leaves the program as the start left it, after a failure too: no dialog left open, no
	 * declaration open (a changed one is dropped), the introduction shown and its news answered,
	 * the actions of the start.
	 */
	@AfterEach
	void volverALaIntroduccion() throws Exception {
		Pat2014 ventana = Programa.ventana();
		enEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing()) {
					w.dispose();
				}
			}
		});
		Programa.esperarLanzar();
		if (Aplicacion.ismDecAbierta()) {
			Future<String> no = responder(dameMensaje("BOTON_NO"));
			EventQueue.invokeLater(ventana::cerrarDeclaracion);
			esperar(() -> !Aplicacion.ismDecAbierta());
			no.cancel(true);
		}
		if ("1".equals(Aplicacion.getAeatCFG().dameEntrada("introduccion"))) {
			enEdt(ventana::verIntro);
		} else {
			Future<String> novedades = responder("Aceptar");
			EventQueue.invokeLater(ventana::verIntro);
			novedades.get(30, SECONDS);
		}
		// Closing leaves Nueva, Abrir, Duplicar and Renombrar off (state 1); the start has them on.
		enEdt(() -> ventana.cambiarEstadosDeAcciones(0));
	}
}
