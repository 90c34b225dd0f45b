package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.escribir;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.mostrado;
import static es.selbezo.papa.pe14.Programa.pulsar;
import static es.selbezo.papa.pe14.Programa.responder;
import static es.selbezo.papa.pe14.Programa.texto;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.df.EstructurasDF;
import es.selbezo.papa.pe14.df.FuncionesDF;
import es.selbezo.papa.pe14.df.ImprimirDF;
import es.selbezo.papa.pe14.df.JDlgDFPatUR;
import es.selbezo.papa.pe14.df.JDlgDFResumen;
import es.selbezo.papa.pe14.df.JDlgDFTrataUF;
import es.selbezo.papa.pe14.df.JPanelDFIncorporacionDatosFiscales;
import es.selbezo.papa.pe14.df.JPanelDFTroceaNombre;
import es.selbezo.papa.pe14.gui.JPanelAInmueblesUrbana;
import es.selbezo.papa.pe14.gui.JPanelSelConceptos;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Fiscal data read from a file or downloaded, transferred into a new declaration, summed up and printed. */
class DatosFiscalesIT {

	private static final String NIF = "12345678Z";

	private static final File MUESTRA = Programa.INSTALACION.resolve("datosfiscales/" + NIF + ".dfp").toFile();

	/**
	 * A new declaration takes the sample from disk; the declarant's data go in as they come, the
	 * properties ticked go in as completed (the habitual dwelling to A1, the rural plot to B), the
	 * unticked one stays out; DATOSFISC keeps both and the summary shows and prints them.
	 */
	@Test
	void incorporaLosDatosElegidosYMuestraSuResumen() throws Exception {
		JDlgDFTrataUF trata = abrirTrataUF("DATOS FISCALES");
		escribir(trata, "DF_NIF_D", NIF);
		pulsar(trata, texto("JDlgDFTrataUF.botonLocal"));
		Programa.elegirFichero(MUESTRA);
		esperar(() -> aviso(trata).equals(texto("JDlgDFTrataUF.fichero.ok")));
		Future<String> fecha = responder("Aceptar");
		pulsar(trata, texto("JDlgDFTrataUF.botonIncorporar"));
		assertTrue(fecha.get(30, SECONDS).endsWith("15/03/2015"));
		JPanelDFTroceaNombre nombre = mostrado(JPanelDFTroceaNombre.class);
		pulsar(nombre, "Aceptar");

		JPanelDFIncorporacionDatosFiscales carrusel = mostrado(JPanelDFIncorporacionDatosFiscales.class);
		for (int i = 0; i < 3; i++) {
			pulsar(carrusel, "avanzar2");
		}
		esperar(() -> carrusel.getJTableEntradas().getRowCount() == 3);
		marcarInmueble(carrusel, 0, "V");
		marcarInmueble(carrusel, 2, null);
		Future<String> trasladar = responder("Aceptar");
		pulsar(carrusel, "avanzar2");
		trasladar.get(30, SECONDS);

		JDlgDFResumen resumen = mostrado(JDlgDFResumen.class);
		JTable tabla = enEdt(() -> buscar(resumen, JTable.class, null));
		assertEquals("162.000,00", enEdt(() -> celda(tabla, "Valor catastral", 1)));
		assertEquals("45075A008000120000GJ", enEdt(() -> celda(tabla, "Referencia catastral", 3)));
		comprobarImpresion(tabla);
		pulsar(resumen, texto("boton.salir"));
		Programa.esperarLanzar();
		// As one without fiscal data, the declaration goes on from the concept selection to its pages.
		esperar(() -> Programa.vista() instanceof JPanelSelConceptos);
		JMenuItem siguiente = enEdt(() -> buscar(Programa.ventana().getJMenuBar(), JMenuItem.class, "accionSiguiente"));
		for (int i = 0; i < 3 && !enEdt(() -> Programa.vista() instanceof JPanelAInmueblesUrbana); i++) {
			assertTrue(enEdt(siguiente::isEnabled));
			Programa.menu("accionSiguiente");
		}
		Container inmuebles = enEdt(() -> (Container) Programa.vista());
		assertTrue(inmuebles instanceof JPanelAInmueblesUrbana);
		assertEquals("150000,00", enEdt(() -> buscar(inmuebles, JTextField.class, "A1VAL").getText()));
		assertTrue(enEdt(() -> siguiente.isEnabled() && buscar(Programa.ventana().getJMenuBar(), JMenuItem.class, "accionAnterior").isEnabled()));

		IMotor motor = Aplicacion.getMotorReglas();
		assertEquals(List.of(NIF, "MARIA", "GARCIA", "MAYOR", "28013", "915550101", "12"),
				enEdt(() -> List.of(motor.obtenerPartidaString("NIF1"), motor.obtenerPartidaString("NOMBRE1"),
						motor.obtenerPartidaString("APELL1"), motor.obtenerPartidaString("CALLE").trim(),
						motor.obtenerPartidaString("ZCODP"), motor.obtenerPartidaString("ZTELE"), motor.obtenerPartidaString("C1"))));
		assertEquals(List.of("P", "9872023VH5797S0001WX"), enEdt(() -> registro(motor, "A1INMUEBLES/DATO", "A1CL", "A1RC")));
		assertEquals(List.of(), enEdt(() -> registro(motor, "A2INMUEBLES/DATO", "A2RC")));
		assertEquals(List.of("P", "45075A008000120000GJ"), enEdt(() -> registro(motor, "BINMUEBLES/DATO", "BCL", "BRC")));
		Map<String, String> datos = new FuncionesDF(motor).dameResultSet(0);
		assertTrue(datos.get("DATOS_SI").contains("9872023VH5797S0001WX") && datos.get("DATOS_SI").contains("45075A008000120000GJ"));
		assertTrue(datos.get("DATOS_NO").startsWith("UR\tUR02\t2891402VK4729S0005XL\t"));
	}

	/**
	 * A download for a NIF the service holds no file for shows the service's error; a damaged file
	 * from disk is refused with DF_ERR1, marked as not correct, and cannot be incorporated.
	 */
	@Test
	void rechazaUnaDescargaSinDatosYUnFicheroDanado(@TempDir Path carpeta) throws Exception {
		System.setProperty("rentadfpt.datosfiscales", MUESTRA.getParent());
		try {
			JDlgDFTrataUF trata = abrirTrataUF("DATOS FISCALES ERRONEOS");
			escribir(trata, "DF_NIF_D", "00000000T");
			escribir(trata, "DF_APELLIDO", "PRUEBA");
			pulsar(trata, texto("JDlgDFTrataUF.botonInternet"));
			esperar(() -> aviso(trata).equals("No constan datos fiscales para el NIF 00000000T."));

			List<String> lineas = new ArrayList<>(Files.readAllLines(MUESTRA.toPath(), StandardCharsets.ISO_8859_1));
			lineas.set(4, lineas.get(4).replace("0000015000000", "00000150O0000"));
			File danado = Files.write(carpeta.resolve(NIF + ".dfp"), lineas, StandardCharsets.ISO_8859_1).toFile();
			escribir(trata, "DF_NIF_D", NIF);
			Future<String> mensaje = responder("Aceptar");
			pulsar(trata, texto("JDlgDFTrataUF.botonLocal"));
			Programa.elegirFichero(danado);
			assertEquals(JMensajesProperties.dameMensaje("DF_ERR1"), mensaje.get(30, SECONDS));
			esperar(() -> aviso(trata).equals(texto("JDlgDFTrataUF.fichero.error")));
			Future<String> refuso = responder("Aceptar");
			pulsar(trata, texto("JDlgDFTrataUF.botonIncorporar"));
			assertEquals(JMensajesProperties.dameMensaje("DF_ERR7"), refuso.get(30, SECONDS));
			pulsar(trata, texto("JDlgDFTrataUF.botonCancelar"));
		} finally {
			System.clearProperty("rentadfpt.datosfiscales");
		}
	}

	@AfterEach
	void volverAlInicio() throws Exception {
		Programa.inicio();
	}

	/** Starts a new declaration and takes the start dialog's fiscal-data choice; gives the dialog that gets the file. */
	private static JDlgDFTrataUF abrirTrataUF(String declaracion) throws Exception {
		Programa.empezarNueva(declaracion, "JDlgDFInicio.boton1").get(30, SECONDS);
		return mostrado(JDlgDFTrataUF.class);
	}

	/** Ticks the property in row fila; in the dialog that opens, picks the use starting with uso (null: none) and accepts. */
	private static void marcarInmueble(JPanelDFIncorporacionDatosFiscales carrusel, int fila, String uso) throws Exception {
		enEdt(() -> carrusel.getJTableEntradas().getModel().setValueAt(Boolean.TRUE, fila, 0));
		JDlgDFPatUR dialogo = mostrado(JDlgDFPatUR.class);
		if (uso != null) {
			enEdt(() -> {
				JComboBox<?> tipo = buscar(dialogo, JComboBox.class, "DF_UR_TIPO");
				for (int i = 0; i < tipo.getItemCount(); i++) {
					if (tipo.getItemAt(i).toString().startsWith(uso)) {
						tipo.setSelectedIndex(i);
					}
				}
			});
		}
		pulsar(dialogo, "Aceptar");
		esperar(() -> !dialogo.isShowing() && !"".equals(carrusel.getJTableEntradas().getValueAt(fila, 20)));
	}

	/** The Printable of the summary draws its title and rows on pages that end after the last row. */
	private static void comprobarImpresion(JTable tabla) throws Exception {
		List<Window> antes = Arrays.asList(Window.getWindows());
		Thread cerrar = new Thread(() -> {
			try {
				esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && !antes.contains(w)));
				EventQueue.invokeLater(() -> Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && !antes.contains(w))
						.forEach(w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING))));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		cerrar.start();
		ImprimirDF imprimir = new ImprimirDF(tabla, "Resumen", new EstructurasDF());
		cerrar.join(30000);
		BufferedImage pagina = new BufferedImage(612, 792, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D fondo = pagina.createGraphics();
		fondo.setColor(Color.WHITE);
		fondo.fillRect(0, 0, 612, 792);
		PageFormat formato = new PageFormat();
		assertEquals(Printable.PAGE_EXISTS, enEdt(() -> imprimir.print(pagina.createGraphics(), formato, 0)));
		assertTrue(Arrays.stream(pagina.getRaster().getPixels(0, 0, 612, 792, (int[]) null)).anyMatch(v -> v < 128));
		assertEquals(Printable.NO_SUCH_PAGE, enEdt(() -> imprimir.print(pagina.createGraphics(), formato, tabla.getRowCount())));
	}

	/** The text in columna of the first row of the summary named concepto. */
	private static String celda(JTable tabla, String concepto, int columna) {
		for (int f = 0; f < tabla.getRowCount(); f++) {
			if (concepto.equals(tabla.getValueAt(f, 0))) {
				return String.valueOf(tabla.getValueAt(f, columna)).trim();
			}
		}
		return null;
	}

	/** The values, trimmed, of the fields in the only record of tabla; empty when it has none. */
	private static List<String> registro(IMotor motor, String tabla, String... campos) {
		List<String> valores = new ArrayList<>();
		if (motor.recordCount(tabla) > 0) {
			motor.moveFirst(tabla);
			assertEquals(1, motor.recordCount(tabla));
			for (String campo : campos) {
				valores.add(motor.obtenerPartidaString(campo).trim());
			}
		}
		return valores;
	}

	/** The notice of the dialog that gets the file. */
	private static String aviso(JDlgDFTrataUF trata) {
		return buscar(trata, es.selbezo.papa.componentes.JTextPaneRaya.class, "txAvisoD").getText().trim();
	}
}
