/*
 * Stand-in for the tax agency's print service: the web address that Pat2014.imprimirCopiaInternet
 * posts a declaration's BOE record to (form fields FIC, the record, and HID, IDI, LEV, RUT, PRG, FIN,
 * EJF, MOD) and that answers with the declaration as a PDF. A small HTTP server written from that
 * call; the PDF shows the record field by field, laid out by the model's translation tables
 * (TransDeclarante714.xml in the motor jar). Start it with
 *   java -cp "stubs/target/stubs-1.10.jar:stubs/target/lib/*" es.gob.aeat.impresion.ServicioImpresion <port> <motor jar>
 * and give the program its address with the patr.cfg entry "url impresion".
 */
package es.gob.aeat.impresion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosTabla;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/** Answers a POST of the form with the PDF; anything else with an error status and its text. */
public final class ServicioImpresion {

	/** Characters of a line of the PDF, the longer lines being cut into several. */
	private static final int ANCHO = 110;

	private ServicioImpresion() {
	}

	/** Arguments: the port and the path of the motor jar holding TransDeclarante714.xml. */
	public static void main(String[] args) throws Exception {
		GestorTraduccionesBOE traducciones = new GestorTraduccionesBOE(null);
		traducciones.cargarTraducciones(args[1], List.of("TransDeclarante714.xml"));
		HttpServer servidor = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		servidor.createContext("/", intercambio -> atender(intercambio, traducciones.getTablas()));
		servidor.start();
		System.out.println("Servicio de impresion en el puerto " + args[0]);
	}

	private static void atender(HttpExchange intercambio, List<TipoDatosTabla> tablas) throws IOException {
		try (intercambio) {
			int estado = 200;
			byte[] respuesta;
			Map<String, String> formulario = formulario(new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			String fic = formulario.getOrDefault("FIC", "");
			if (!intercambio.getRequestMethod().equals("POST") || fic.isEmpty()) {
				estado = 400;
				respuesta = "Se espera un POST con el fichero FIC".getBytes(StandardCharsets.ISO_8859_1);
			} else {
				List<String> lineas = new ArrayList<>();
				lineas.add("Modelo " + formulario.get("MOD") + "  Ejercicio " + formulario.get("EJF") + "  Idioma "
						+ formulario.get("IDI") + "  Borrador sin validez para su presentacion");
				lineas.addAll(campos(fic, tablas));
				respuesta = pdf(lineas);
				intercambio.getResponseHeaders().set("Content-Type", "application/pdf");
			}
			intercambio.sendResponseHeaders(estado, respuesta.length);
			intercambio.getResponseBody().write(respuesta);
		}
	}

	/** The fields of an application/x-www-form-urlencoded body (ISO-8859-1, as the program sends it). */
	private static Map<String, String> formulario(String cuerpo) {
		Map<String, String> campos = new HashMap<>();
		for (String par : cuerpo.split("&")) {
			String[] partes = par.split("=", 2);
			if (partes.length == 2) {
				campos.put(URLDecoder.decode(partes[0], StandardCharsets.ISO_8859_1), URLDecoder.decode(partes[1], StandardCharsets.ISO_8859_1));
			}
		}
		return campos;
	}

	/**
	 * The record a line a field: each page starts with its table's CONSTANTE, followed by the fields
	 * not marked NOEXPORTAR, each at its LONGITUD; a line gives the field's offset, LITERAL, name and
	 * text. What follows no known page is given as it is.
	 */
	private static List<String> campos(String fic, List<TipoDatosTabla> tablas) {
		List<String> lineas = new ArrayList<>();
		int p = 0;
		while (p < fic.length()) {
			TipoDatosTabla tabla = null;
			for (TipoDatosTabla t : tablas) {
				String constante = t.getPropiedadesTabla().getOrDefault("CONSTANTE", "");
				if (!constante.isEmpty() && fic.startsWith(constante, p)) {
					tabla = t;
				}
			}
			if (tabla == null) {
				lineas.add(String.format("%05d sin pagina conocida: %s", p, fic.substring(p)));
				break;
			}
			lineas.add("");
			lineas.add(String.format("%05d Pagina %s %s", p, tabla.getNombreTabla(), tabla.getPropiedadesTabla().get("CONSTANTE")));
			p += tabla.getPropiedadesTabla().get("CONSTANTE").length();
			for (TipoDatosCampos campo : tabla.getCampos()) {
				Map<String, String> propiedades = campo.getPropiedadesCampos();
				if (!propiedades.containsKey("NOEXPORTAR")) {
					int fin = Math.min(fic.length(), p + Integer.parseInt(propiedades.get("LONGITUD").trim()));
					lineas.add(String.format("%05d %s (%s): %s", p, propiedades.getOrDefault("LITERAL", ""), campo.getNombreCampo(),
							fic.substring(p, fin).stripTrailing()));
					p = fin;
				}
			}
		}
		return lineas;
	}

	/** A4 pages of the lines in Courier, the longer lines cut at ANCHO characters. */
	private static byte[] pdf(List<String> lineas) throws IOException {
		try (PDDocument documento = new PDDocument()) {
			PDType1Font letra = new PDType1Font(Standard14Fonts.FontName.COURIER);
			PDPageContentStream texto = null;
			int restantes = 0;
			for (String linea : lineas) {
				do {
					if (restantes == 0) {
						if (texto != null) {
							texto.endText();
							texto.close();
						}
						PDPage pagina = new PDPage(PDRectangle.A4);
						documento.addPage(pagina);
						// Not compressed, so the record's texts can also be read in the file itself.
						texto = new PDPageContentStream(documento, pagina, AppendMode.OVERWRITE, false);
						texto.beginText();
						texto.setFont(letra, 8);
						texto.setLeading(10);
						texto.newLineAtOffset(30, 805);
						restantes = 78;
					}
					String trozo = linea.substring(0, Math.min(ANCHO, linea.length()));
					linea = linea.substring(trozo.length());
					// The font writes Latin-1 letters; any other character is shown as '?'.
					texto.showText(trozo.replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", "?"));
					texto.newLine();
					restantes--;
				} while (!linea.isEmpty());
			}
			texto.endText();
			texto.close();
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			documento.save(salida);
			return salida.toByteArray();
		}
	}
}
