package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.escribir;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.mostrado;
import static es.selbezo.papa.pe14.Programa.responder;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.JMensajesProperties;

import java.awt.EventQueue;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Archivo > Presentar la declaración writes the .714 file and presents it. */
class PresentacionIT {

	/**
	 * A declaration without blocking errors: the file chosen in an /AEAT/ folder holds the record of
	 * its values and the justificante number and reference the run generated, the presentation
	 * service keeps the same file, and the declaration is stored with that reference.
	 */
	@Test
	void presentaElFicheroConElRegistroDeLaDeclaracion(@TempDir Path carpeta) throws Exception {
		Path presentadas = carpeta.resolve("presentadas");
		System.setProperty("rentadfpt.presentaciones", presentadas.toString());
		Path aeat = Files.createDirectories(carpeta.resolve("AEAT"));
		nueva("presentar-completa");
		completar();
		Future<String> generado = presentar(aeat.resolve("12345678Z.714"), "Aceptar").get(0);
		assertEquals(JMensajesProperties.dameMensaje("APP015"), generado.get(30, SECONDS));
		esperar(terminada::get);

		String registro = Files.readString(aeat.resolve("12345678Z.714"), StandardCharsets.ISO_8859_1);
		String referencia = enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("NUMREFERENCIA"));
		assertTrue(registro.startsWith("<T71401><AUX>"));
		assertEquals("12345678Z", registro.substring(332, 341));
		assertEquals(String.format("%-40s", "GARC\u00cdA"), registro.substring(341, 381));
		assertEquals(String.format("%-50s", "MAYOR"), registro.substring(427, 477));
		assertEquals(20, referencia.length(), referencia);
		assertTrue(referencia.startsWith("999912345678") && registro.endsWith(referencia), referencia);
		String justificante = enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("NUMJUSTIFICANTE"));
		assertTrue(justificante.matches("714\\d{10}") && registro.contains(justificante), justificante);

		File[] recibidas = presentadas.toFile().listFiles();
		assertNotNull(recibidas, "nothing reached the presentation service");
		assertEquals(1, recibidas.length);
		assertTrue(recibidas[0].getName().matches("12345678Z_\\d{14}\\.714"), recibidas[0].getName());
		assertArrayEquals(Files.readAllBytes(aeat.resolve("12345678Z.714")), Files.readAllBytes(recibidas[0].toPath()));
		assertTrue(Declaraciones.encontrarDeclaracion("presentar-completa").getDocumento().contains(referencia));
		assertEquals("5", enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("INFORMACION")));
	}

	/** Outside an /AEAT/ folder the user is warned; going on keeps the file and presents nothing. */
	@Test
	void fueraDeUnaCarpetaAeatGuardaElFicheroSinPresentarlo(@TempDir Path carpeta) throws Exception {
		Path presentadas = carpeta.resolve("presentadas");
		System.setProperty("rentadfpt.presentaciones", presentadas.toString());
		nueva("presentar-fuera");
		completar();
		List<Future<String>> respuestas = presentar(carpeta.resolve("12345678Z.714"), "Continuar", "Aceptar");
		assertTrue(respuestas.get(0).get(30, SECONDS).startsWith("El fichero no est\u00e1 en una carpeta /AEAT/"));
		respuestas.get(1).get(30, SECONDS);
		esperar(terminada::get);
		assertTrue(Files.readString(carpeta.resolve("12345678Z.714"), StandardCharsets.ISO_8859_1).startsWith("<T71401><AUX>"));
		assertFalse(Files.exists(presentadas));
	}

	/** A blocking error is listed with no way to go on, and the run stops before the file is chosen. */
	@Test
	void unErrorGraveDetieneLaPresentacionAntesDelFichero() throws Exception {
		nueva("presentar-con-error");
		List<String> lista = lanzar();
		assertEquals("La declaraci\u00f3n tiene errores que impiden su presentaci\u00f3n:", lista.get(0));
		assertTrue(lista.contains("Error: " + JMensajesProperties.dameMensaje("100R259")), lista.toString());
		esperar(terminada::get);
		assertEquals("", enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("NUMREFERENCIA")));
		assertEquals("5", enEdt(() -> Aplicacion.getMotorReglas().obtenerPartidaString("INFORMACION")));
	}

	private final AtomicBoolean terminada = new AtomicBoolean();

	/**
	 * Creates a declaration with no fiscal data and types the taxpayer's NIF, first surname and name
	 * on its first page.
	 */
	private static void nueva(String nombre) throws Exception {
		Programa.nueva(nombre);
		Pat2014 ventana = Programa.ventana();
		escribir(ventana, "NIF1", "12345678Z");
		escribir(ventana, "APELL1", "Garc\u00eda");
		escribir(ventana, "NOMBRE1", "Ana");
	}

	/** Gives the open declaration the community of residence, and types the street on the domicile page. */
	private static void completar() throws Exception {
		Pat2014 ventana = Programa.ventana();
		enEdt(() -> Aplicacion.getMotorReglas().partidaModificada("C1", "12"));
		enEdt(() -> ventana.elegirPanelVisualizar("JPanelDatosVivienda"));
		escribir(Aplicacion.getmScroll(), "CALLEDLG", "MAYOR");
	}

	/**
	 * Runs Archivo > Presentar la declaración: goes on from the list of errors and warnings, saves
	 * to fichero with "present" ticked, and answers the next dialogs that show the buttons botones
	 * (WIN102, the file notice), giving their texts. terminada turns true when the action has returned.
	 */
	private List<Future<String>> presentar(Path fichero, String... botones) throws Exception {
		Aplicacion.getAeatCFG().escribeEntrada("ruta fichero internet", fichero.getParent().toString());
		List<String> lista = lanzar();
		assertFalse(lista.get(0).contains("impiden"), lista.toString());
		JFileChooser selector = mostrado(JFileChooser.class);
		List<Future<String>> respuestas = new ArrayList<>();
		for (String boton : botones)
			respuestas.add(responder(boton));
		enEdt(() -> {
			assertEquals(fichero.toFile(), selector.getSelectedFile());
			assertTrue(buscar(selector.getAccessory(), JCheckBox.class, "Presentar la declaraci\u00f3n por Internet").isSelected());
			selector.approveSelection();
		});
		return respuestas;
	}

	/**
	 * Runs Archivo > Presentar la declaración and goes on from its list of errors and warnings,
	 * giving the list's heading and lines. terminada turns true when the action has returned.
	 */
	private List<String> lanzar() throws Exception {
		Pat2014 ventana = Programa.ventana();
		terminada.set(false);
		EventQueue.invokeLater(() -> {
			buscar(ventana.getJMenuBar(), JMenuItem.class, "accionPresTelematica").doClick();
			terminada.set(true);
		});
		return Programa.listaDeErrores();
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}
}
