package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.gob.aeat.dit.ov.renta.RentaDFPT;
import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfImp;
import es.selbezo.papa.pe14.motor.GestorTraduccionesBOERenta;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Archivo - Imprimir borrador through the print service (its stand-in, started here) and
 * the PDF viewer settings; the BOE record the print is made of.
 */
class ImpresionIT {

	/** The record of the last print, kept in the install folder. */
	private static final Path REGISTRO = Programa.INSTALACION.resolve("~fichtemp.714");

	private static Process servicio;

	@BeforeAll
	static void arrancarServicio() throws Exception {
		Programa.ventana();
		int puerto;
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		// The stand-ins' jar and the PDF library, which the build of stubs/ copies to stubs/target/lib.
		String clases = Path.of(RentaDFPT.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
				+ Programa.INSTALACION.resolve("../../../stubs/target/lib/*");
		servicio = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", clases,
				"es.gob.aeat.impresion.ServicioImpresion",
				String.valueOf(puerto), Programa.INSTALACION.resolve("motor/MotorPatr2014.jar").toString()).redirectErrorStream(true).start();
		// It writes its first line once it listens.
		new BufferedReader(new InputStreamReader(servicio.getInputStream())).readLine();
		Aplicacion.getAeatCFG().escribeEntrada("url impresion", "http://localhost:" + puerto + "/");
	}

	@AfterAll
	static void pararServicio() {
		servicio.destroy();
	}

	/**
	 * The viewer chosen in JDlgConfImp opens the PDF that the service made of the record of a
	 * declaration with errors, once printing it anyway is confirmed; the record carries the values
	 * at their places and lengths, and so does the PDF.
	 */
	@Test
	void imprimeElRegistroDeLaDeclaracionYAbreElPdfConElVisorElegido() throws Exception {
		Path carpeta = Files.createTempDirectory("impresion");
		Path visor = Files.writeString(carpeta.resolve("visor.sh"), "#!/bin/sh\ncp \"$1\" \"$1.visto\"\n");
		visor.toFile().setExecutable(true);
		Programa.nueva("Impresion " + System.nanoTime());
		Programa.menu("accionConfigurarVisor");
		JDlgConfImp dialogo = Programa.mostrado(JDlgConfImp.class);
		enEdt(() -> buscar(dialogo, AbstractButton.class, "Mostrar las declaraciones con el visor").doClick());
		Programa.pulsar(dialogo, "Elegir visor");
		Programa.elegirFichero(visor.toFile());
		enEdt(() -> buscar(dialogo, JButton.class, "Aceptar").doClick());

		// The telephone is wrong: a blocking error.
		String[] valores = { "NIF1", "12345678Z", "NOMBRE1", "Juan", "APELL1", "Garc\u00eda", "ZMUNI", "Albacete", "ZPROV", "Albacete",
				"ZX1", "true", "BI", "-5", "DDDECLAR", "30", "MMDECLAR", "JUNIO", "ADECLAR", "2015", "ZTELEDLG", "1" };
		enEdt(() -> {
			for (int i = 0; i < valores.length; i += 2) {
				Aplicacion.getMotorReglas().establecerPartida(valores[i], valores[i + 1]);
			}
		});
		Files.deleteIfExists(REGISTRO);
		Future<String> aviso = Programa.responder(JMensajesProperties.dameMensaje("BOTON_SI"));
		Future<String> envio = Programa.responder(JMensajesProperties.dameMensaje("BOTON_CONTINUAR"));
		File pdf = carpeta.resolve("borrador.pdf").toFile();
		Programa.menu("accionImprimirConErrores");
		assertEquals(JMensajesProperties.dameMensaje("WIN103"), aviso.get(30, SECONDS));
		assertEquals(JMensajesProperties.dameMensaje("WINICI"), envio.get(30, SECONDS));
		Programa.elegirFichero(pdf);
		Programa.esperar(() -> new File(pdf + ".visto").length() > 0);

		String registro = Files.readString(REGISTRO, StandardCharsets.ISO_8859_1);
		assertEquals("<T71401><AUX>", registro.substring(0, 13));
		assertEquals("12345678Z" + "GARC\u00cdA" + " ".repeat(34), registro.substring(332, 381));
		assertEquals("02003", registro.substring(608, 613), "the municipality code looked up");
		assertEquals("02", registro.substring(633, 635), "the province code looked up");
		assertEquals('X', registro.charAt(950), "ZX1 true");
		int p9 = registro.indexOf("<T71409>");
		assertEquals("N0000000000000500", registro.substring(p9 + 374, p9 + 391), "BI -5");
		int p11 = registro.indexOf("<T71411>");
		assertEquals("30JUNIO     2015", registro.substring(p11 + 219, p11 + 235));

		String texto = Files.readString(pdf.toPath(), StandardCharsets.ISO_8859_1);
		assertTrue(texto.startsWith("%PDF-"));
		// A line holding a letter outside ASCII, such as the surname's, is written in hexadecimal.
		for (String valor : List.of("12345678Z", "47415243CD41", "02003", "N0000000000000500", "JUNIO")) {
			assertTrue(texto.contains(valor), valor);
		}
	}

	/**
	 * A declaration with a blocking error asks first; answering No prints nothing: no record is
	 * written and nothing reaches the print service, here a socket that only listens.
	 */
	@Test
	void unaDeclaracionConErroresPreguntaAntesDeImprimir() throws Exception {
		Programa.nueva("Sin imprimir " + System.nanoTime());
		String url = Aplicacion.getAeatCFG().dameEntrada("url impresion");
		try (ServerSocket escucha = new ServerSocket(0)) {
			Aplicacion.getAeatCFG().escribeEntrada("url impresion", "http://localhost:" + escucha.getLocalPort() + "/");
			Files.deleteIfExists(REGISTRO);
			Future<String> aviso = Programa.responder(JMensajesProperties.dameMensaje("BOTON_NO"));
			Programa.menu("accionImprimirConErrores");
			assertEquals(JMensajesProperties.dameMensaje("WIN103"), aviso.get(30, SECONDS));
			// A print writes the record in the background, well within this wait, and posts it.
			escucha.setSoTimeout(5000);
			assertThrows(SocketTimeoutException.class, escucha::accept);
			assertFalse(Files.exists(REGISTRO));
		} finally {
			Aplicacion.getAeatCFG().escribeEntrada("url impresion", url);
		}
	}

	/** The Renta field types take a good value of a record's field and reject a bad one. */
	@Test
	void validaCampoRechazaUnValorMalo() throws Exception {
		GestorTraduccionesBOERenta gestor = new GestorTraduccionesBOERenta(null);
		gestor.cargarTraducciones(Programa.INSTALACION.resolve("motor/MotorPatr2014.jar").toString(), List.of("TransDeclarante714.xml"));
		Map<String, String> zx1 = gestor.getListaCamposDeTabla("REGISTRO01").stream().filter(c -> c.getNombreCampo().equals("ZX1"))
				.findFirst().get().getPropiedadesCampos();
		assertEquals(List.of(), gestor.validaCampo(zx1, "X"));
		assertEquals(1, gestor.validaCampo(zx1, "S").size());
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}
}
