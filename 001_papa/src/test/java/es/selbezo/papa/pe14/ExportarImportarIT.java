package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.esperar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogExpImp;
import es.selbezo.papa.pe14.gui.Dialogos.JDyaexiste;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Archivo > Exportar and Importar declarations through a .pat file. */
class ExportarImportarIT {

	private static final String DOCUMENTO = "<DECLARACIONES><INFO><VER>1.10</VER></INFO><PATR2014><TITULAR>DECLARANTE</TITULAR>"
			+ "<CBA1>true</CBA1><NIF1>12345678Z</NIF1><APELL1>PEÑA</APELL1><APELL2>IBÁÑEZ &amp; CÍA</APELL2><NOMBRE1>BEGOÑA</NOMBRE1>"
			+ "</PATR2014><A1INMUEBLES><DATO><A1CL>1</A1CL><A1RC>9872023VH5797S0001WX</A1RC><A1VAL>150000.0</A1VAL></DATO>"
			+ "</A1INMUEBLES></DECLARACIONES>";

	/** Two declarations exported, one deleted and imported back: its data, description and fiscal data as they were. */
	@Test
	void laIdaYVueltaConservaLosDatosYLosFiscales(@TempDir Path carpeta) throws Exception {
		String nombre = "exp Peña Ibáñez";
		guardar(nombre, "Casa de Begoña & \"Íñigo\" <2014>", DOCUMENTO);
		guardar("exp Muñoz", "", DOCUMENTO.replace("BEGOÑA", "JOSÉ"));
		AccesoDec db = new AccesoDec();
		db.conectar();
		db.actualizarDF(nombre, 0, "TI01\t12345678Z\tPEÑA IBÁÑEZ BEGOÑA\t \t\n", "F01\tB12345678\tALFA & OMEGA <S.L.>\t3000,00\t\n");
		db.actualizarDF(nombre, 1, "TI01\t00000000T\tMUÑOZ DÍAZ JOSÉ\t\n", "");
		db.desconectar();
		List<String> fiscales = Programa.datosFiscales(nombre);
		Path fichero = carpeta.resolve("dos.pat");
		assertEquals("Se han exportado 2 declaraciones.", exportar(fichero, nombre, "exp Muñoz"));
		byte[] bytes = Files.readAllBytes(fichero);
		assertTrue(bytes[0] == (byte) 0x1f && bytes[1] == (byte) 0x8b, "the file is compressed, since it read back as XML");

		Declaraciones.borrarDeclaracion(nombre);
		importar(fichero, nombre);
		assertEquals("Se ha importado 1 declaración.", aviso());
		Declaraciones.TablaFila fila = Declaraciones.encontrarDeclaracion(nombre);
		assertEquals(DOCUMENTO, fila.getDocumento());
		assertEquals("Casa de Begoña & \"Íñigo\" <2014>", fila.getDescripcion());
		assertEquals(fiscales, Programa.datosFiscales(nombre));
	}

	/**
	 * Importing names that exist, with the suffix chosen for all: the first gets "--2" after one
	 * question; the second, 49 characters long, would pass 50 with it and is refused.
	 */
	@Test
	void unNombreRepetidoRecibeSuSufijo(@TempDir Path carpeta) throws Exception {
		String largo = "exp sufijo largo " + "x".repeat(32);
		guardar("exp sufijo", "repetida", DOCUMENTO);
		guardar(largo, "", DOCUMENTO);
		Path fichero = carpeta.resolve("repetidas.pat");
		exportar(fichero, "exp sufijo", largo);

		importar(fichero, "exp sufijo", largo);
		JDyaexiste pregunta = Programa.mostrado(JDyaexiste.class);
		enEdt(() -> {
			buscar(pregunta, JRadioButton.class, "Importar esta y las siguientes que ya existan a\u00f1adiendo un sufijo al nombre").doClick();
			EventQueue.invokeLater(buscar(pregunta, JButton.class, "Aceptar")::doClick);
		});
		assertEquals(JMensajesProperties.dameMensaje("NMAS50B"), aviso());
		assertEquals("Se ha importado 1 declaración.", aviso());
		assertEquals(DOCUMENTO, Declaraciones.encontrarDeclaracion("exp sufijo--2").getDocumento());
		assertEquals("repetida", Declaraciones.encontrarDeclaracion("exp sufijo--2").getDescripcion());
		assertFalse(Declaraciones.existeDeclaracion(largo + "--2"));
	}

	/** A file that is not an export is refused before the list; a declaration whose data were altered fails its check. */
	@Test
	void unFicheroDanadoSeRechaza(@TempDir Path carpeta) throws Exception {
		importar(Files.writeString(carpeta.resolve("otro.pat"), "no es un fichero exportado"));
		assertEquals(JMensajesProperties.dameMensaje("APP018"), aviso());

		guardar("exp dañada", "", DOCUMENTO);
		Path fichero = carpeta.resolve("danada.pat");
		exportar(fichero, "exp dañada");
		Declaraciones.borrarDeclaracion("exp dañada");
		String texto;
		try (InputStream in = new GZIPInputStream(Files.newInputStream(fichero))) {
			texto = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Files.writeString(fichero, texto.replace("<A1CL>1</A1CL>", "<A1CL>2</A1CL>"));
		importar(fichero, "exp dañada");
		assertEquals("exp dañada: Fallo en la comprobación del código de declaración.", aviso());
		assertEquals("Se han importado 0 declaraciones.", aviso());
		assertFalse(Declaraciones.existeDeclaracion("exp dañada"));
	}

	/** With 49 declarations stored, an import of two new ones stores the first and stops at the 50th. */
	@Test
	void laImportacionNoPasaDeCincuentaDeclaraciones(@TempDir Path carpeta) throws Exception {
		guardar("exp límite 1", "", DOCUMENTO);
		guardar("exp límite 2", "", DOCUMENTO);
		Path fichero = carpeta.resolve("limite.pat");
		exportar(fichero, "exp límite 1", "exp límite 2");
		Declaraciones.borrarDeclaracion("exp límite 1");
		Declaraciones.borrarDeclaracion("exp límite 2");
		List<String> relleno = new ArrayList<>();
		try {
			while (Declaraciones.getDeclaraciones().size() < 49) {
				relleno.add("exp relleno " + relleno.size());
				Declaraciones.altaDeclaracion(relleno.get(relleno.size() - 1), false);
			}
			importar(fichero, "exp límite 1", "exp límite 2");
			assertEquals(JMensajesProperties.dameMensaje("MAS50"), aviso());
			assertTrue(Declaraciones.existeDeclaracion("exp límite 1"));
			assertFalse(Declaraciones.existeDeclaracion("exp límite 2"));
		} finally {
			for (String r : relleno) {
				Declaraciones.borrarDeclaracion(r);
			}
		}
	}

	/** Stores a declaration, after the program's start has emptied the data folder. */
	private static void guardar(String nombre, String descripcion, String documento) throws Exception {
		Programa.ventana();
		Declaraciones.altaDeclaracion(nombre, false);
		Declaraciones.actualizarDeclaracion(nombre, documento, descripcion);
	}

	/** Archivo > Exportar with those declarations into the file; gives the closing message's text. */
	private static String exportar(Path fichero, String... nombres) throws Exception {
		Programa.menu("accionExportar");
		aceptarCon(nombres);
		Programa.elegirFichero(fichero.toFile());
		return aviso();
	}

	/** Archivo > Importar from the file, with those declarations (the file's list, when given). */
	private static void importar(Path fichero, String... nombres) throws Exception {
		Programa.menu("accionImportar");
		Programa.elegirFichero(fichero.toFile());
		if (nombres.length > 0) {
			aceptarCon(nombres);
		}
	}

	/** Chooses those names in the list of the open JDialogExpImp and presses its Aceptar. */
	private static void aceptarCon(String... nombres) throws Exception {
		JDialogExpImp dialogo = Programa.mostrado(JDialogExpImp.class);
		enEdt(() -> {
			JList<?> lista = buscar(dialogo, JList.class, null);
			List<Object> todos = new ArrayList<>();
			for (int i = 0; i < lista.getModel().getSize(); i++) {
				todos.add(lista.getModel().getElementAt(i));
			}
			lista.setSelectedIndices(Arrays.stream(nombres).mapToInt(todos::indexOf).toArray());
			EventQueue.invokeLater(buscar(dialogo, JButton.class, "Aceptar")::doClick);
		});
	}

	/** Answers the message that opens with its first button and gives its text. */
	private static String aviso() throws Exception {
		JOptionPane[] panel = new JOptionPane[1];
		esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing()
				&& (panel[0] = buscar(w, JOptionPane.class, null)) != null && panel[0].getValue() == JOptionPane.UNINITIALIZED_VALUE));
		return enEdt(() -> {
			EventQueue.invokeLater(buscar(panel[0], JButton.class, (String) panel[0].getOptions()[0])::doClick);
			return ((JTextArea) panel[0].getMessage()).getText();
		});
	}
}
