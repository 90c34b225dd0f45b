package es.selbezo.papa.pe14;

import static es.selbezo.papa.componentes.JMensajesProperties.dameMensaje;
import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.escribir;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.mostrado;
import static es.selbezo.papa.pe14.Programa.pulsar;
import static es.selbezo.papa.pe14.Programa.responder;
import static es.selbezo.papa.pe14.Programa.texto;
import static es.selbezo.papa.pe14.Programa.vista;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogDescripcion;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import es.selbezo.papa.pe14.gui.TableModelIndiceDeclaraciones;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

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
 * New, save, close, open, describe, duplicate, rename and delete a declaration, and exit;
 * with them the declarations store (add, find, update, delete, the list and its listeners).
 */
class DeclaracionesIT {

	/**
	 * Nueva, Guardar, Cerrar answering Sí, Abrir from the index, Descripción, Declaraciones recientes:
	 * what was saved comes back on the page and in the engine.
	 */
	@Test
	void unaDeclaracionNuevaSeGuardaYSeReabreConSusValores() throws Exception {
		Pat2014 ventana = Programa.ventana();
		Programa.nueva("decl guardada");
		assertTrue(Declaraciones.encontrarDeclaracion("decl guardada").esAlta());
		escribir(ventana, "NIF1", "12345678Z");
		Programa.menu("accionGuardar");
		assertFalse(Declaraciones.encontrarDeclaracion("decl guardada").esAlta());
		assertEquals("12345678Z", guardado("decl guardada", "NIF1"));
		escribir(ventana, "APELL1", "GARCIA");
		assertEquals(dameMensaje("APP002"), cerrar("BOTON_SI"));
		assertEquals("GARCIA", guardado("decl guardada", "APELL1"));
		assertEquals("decl guardada", recientes(ventana).get(0));

		enEdt(() -> {
			seleccionar("decl guardada");
			aceptarIndice();
		});
		Programa.esperarLanzar();
		esperar(() -> buscar(ventana, JTextField.class, "NIF1") != null && buscar(ventana, JTextField.class, "NIF1").isShowing());
		assertEquals("12345678Z", enEdt(() -> buscar(ventana, JTextField.class, "NIF1").getText()));
		assertEquals("GARCIA", enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("APELL1")));

		Programa.menu("accionDescripcion");
		JDialogDescripcion descripcion = mostrado(JDialogDescripcion.class);
		enEdt(() -> {
			buscar(descripcion, JTextArea.class, null).setText("Patrimonio de Ana");
			buscar(descripcion, JButton.class, "Aceptar").doClick();
		});
		assertEquals(dameMensaje("APP002"), cerrar("BOTON_SI"));
		assertEquals("Patrimonio de Ana", Declaraciones.encontrarDeclaracion("decl guardada").getDescripcion());

		// Archivo > Declaraciones recientes opens it too.
		enEdt(() -> ventana.getMenuArchivoAbrirRecientes().getItem(0).doClick());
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
		Programa.nueva("decl sin guardar");
		escribir(ventana, "NIF1", "11111111H");
		Aplicacion.getAeatCFG().escribeEntrada("idioma", "");
		Aplicacion.getAeatCFG().escribeEntrada("apariencia", "");
		Future<String> pregunta = responder(dameMensaje("BOTON_CANCELAR"));
		Programa.menu("accionSalir");
		assertEquals(dameMensaje("APP002"), pregunta.get(30, SECONDS));
		esperar(() -> ventana.getDefaultCloseOperation() == WindowConstants.DO_NOTHING_ON_CLOSE);
		assertTrue(enEdt(() -> ventana.isShowing() && Aplicacion.ismDecAbierta()));
		List<String> cfg = Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg"));
		assertTrue(cfg.contains("idioma=" + Aplicacion.getsIdioma()), cfg::toString);
		assertTrue(cfg.contains("apariencia=" + UIManager.getLookAndFeel().getClass().getName()), cfg::toString);

		assertEquals(dameMensaje("APP002"), cerrar("BOTON_NO"));
		assertFalse(Declaraciones.existeDeclaracion("decl sin guardar"));

		// The index Cerrar leaves offers Cancelar, which gives back the start's Nueva.
		JMenuItem nuevaDec = enEdt(() -> buscar(ventana.getJMenuBar(), JMenuItem.class, "accionNuevaDec"));
		assertFalse(enEdt(nuevaDec::isEnabled));
		Future<String> novedades = responder("Aceptar");
		pulsar(enEdt(DeclaracionesIT::indice), texto("boton.cancelar"));
		novedades.get(30, SECONDS);
		Programa.esperarLanzar();
		esperar(() -> nuevaDec.isEnabled() && vista() instanceof JPanelIntroduccionHtml);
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
			enEdt(() -> {
				ventana.dupliDec();
				seleccionar("decl origen");
				buscar(indice(), JTextField.class, null).setText("decl copia");
				aceptarIndice();
			});
			assertEquals(datos, Declaraciones.encontrarDeclaracion("decl copia").getDocumento());
			assertEquals("origen", Declaraciones.encontrarDeclaracion("decl copia").getDescripcion());
			assertEquals(List.of("0|si|no"), Programa.datosFiscales("decl copia"));
			assertTrue(enEdt(() -> seleccionar("decl copia")), "the index shows the copy");

			enEdt(() -> {
				ventana.renombrarDec();
				seleccionar("decl copia");
				buscar(indice(), JTextField.class, null).setText("decl renombrada");
				aceptarIndice();
			});
			assertFalse(Declaraciones.existeDeclaracion("decl copia"));
			assertEquals(List.of("decl renombrada", "decl origen"), recientes(ventana).subList(0, 2), "Abrir recientes follows the name");
			assertEquals(datos, Declaraciones.encontrarDeclaracion("decl renombrada").getDocumento());
			assertEquals(List.of("0|si|no"), Programa.datosFiscales("decl renombrada"));

			enEdt(() -> {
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
			assertEquals(List.of(), Programa.datosFiscales("decl renombrada"));
			assertFalse(enEdt(() -> seleccionar("decl renombrada")), "the index drops it");
			assertFalse(recientes(ventana).contains("decl renombrada"), "Abrir recientes drops it");
		} finally {
			Declaraciones.borrarDeclaracion("decl origen");
		}
	}

	/** A new declaration's name is refused when empty, taken or over 50 characters, and a 51st declaration. */
	@Test
	void unNombreNoValidoOLaDeclaracion51SeRechazan() throws Exception {
		Programa.ventana();
		List<String> creadas = new ArrayList<>(List.of("decl existente"));
		enEdt(() -> Declaraciones.altaDeclaracion("decl existente", false));
		try {
			Programa.menu("accionNuevaDec");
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

	/** Archivo > Cerrar, answering the question with that button; gives the question's text. */
	private static String cerrar(String boton) throws Exception {
		Future<String> pregunta = responder(dameMensaje(boton));
		Programa.menu(texto("menu.cerrar"));
		String texto = pregunta.get(30, SECONDS);
		esperar(() -> !Aplicacion.ismDecAbierta() && vista() instanceof JPanelIndiceDeclaraciones);
		return texto;
	}

	/** Types the name of a new declaration in the index and gives the text of the notice it gets. */
	private static String nombreNuevo(String nombre) throws Exception {
		Future<String> aviso = responder("Aceptar");
		escribir(enEdt(DeclaracionesIT::indice), null, nombre);
		return aviso.get(30, SECONDS);
	}

	/** The value of the field in the stored data of the declaration. */
	private static String guardado(String clave, String partida) {
		return Declaraciones.obtenerDocumentosDOM(Declaraciones.encontrarDeclaracion(clave)).getElementsByTagName(partida).item(0).getTextContent();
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
		return (JPanelIndiceDeclaraciones) vista();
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
		buscar(indice(), JButton.class, texto("boton.aceptar")).doClick();
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}
}
