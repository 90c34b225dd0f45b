/*
 * Stand-in for the rules engine's utility functions: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.Puente.TablaMotorEntrada;

/**
 * Static helpers of the engine. The messages go to every registered IEventosMensajes, or to
 * System.err when none is registered.
 */
public class FuncionesUtiles {

	private static final List<IEventosMensajes> eventosMensajes = new CopyOnWriteArrayList<>();

	/** Registers a receiver of the engine's messages. */
	public static void addEventosMensajes(IEventosMensajes receptor) {
		eventosMensajes.add(receptor);
	}

	/** Removes every registered receiver. */
	public static void removeEventosMensajes() {
		eventosMensajes.clear();
	}

	public static void muestraError(String texto) {
		enviar(true, texto, null);
	}

	public static void muestraError(Exception causa) {
		enviar(true, causa.toString(), causa);
	}

	public static void muestraAviso(Exception causa) {
		enviar(false, causa.toString(), causa);
	}

	private static void enviar(boolean error, String texto, Throwable causa) {
		if (eventosMensajes.isEmpty()) {
			System.err.println((error ? "ERROR: " : "AVISO: ") + texto);
			return;
		}
		for (IEventosMensajes receptor : eventosMensajes) {
			if (error)
				receptor.mensajeError(texto, causa);
			else
				receptor.mensajeAviso(texto, causa);
		}
	}

	/** rellena(cadena, relleno, longitud, true): pads on the left. */
	public static String rellena(String cadena, char relleno, int longitud) {
		return rellena(cadena, relleno, longitud, true);
	}

	/**
	 * cadena padded with relleno up to longitud characters, on the left when izquierda is true and
	 * on the right otherwise; a longer cadena is given back as it is.
	 */
	public static String rellena(String cadena, char relleno, int longitud, boolean izquierda) {
		StringBuilder texto = new StringBuilder(cadena);
		while (texto.length() < longitud) {
			if (izquierda)
				texto.insert(0, relleno);
			else
				texto.append(relleno);
		}
		return texto.toString();
	}

	/** Whether cadena is not empty and holds only the digits 0 to 9. */
	public static boolean esNumerico(String cadena) {
		if (cadena == null || cadena.isEmpty())
			return false;
		for (int i = 0; i < cadena.length(); i++)
			if (cadena.charAt(i) < '0' || cadena.charAt(i) > '9')
				return false;
		return true;
	}

	/** The field name without what follows its first '(': "A1VAL(3)" gives "A1VAL". */
	public static String dameNombrePartidaSinParentesis(String nombre) {
		int i = nombre.indexOf('(');
		return i < 0 ? nombre.trim() : nombre.substring(0, i).trim();
	}

	/** Copies origen to destino, replacing it; false when the copy could not be made. */
	public static boolean copyFile(String origen, String destino) {
		try {
			Files.copy(Paths.get(origen), Paths.get(destino), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Deletes the file; false when it was not there or could not be deleted. */
	public static boolean borraFichero(String ruta) {
		return new File(ruta).delete();
	}

	/** Writes documento as an XML file at ruta (UTF-8). */
	public static void document2file(Document documento, String ruta) throws TransformerException {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.transform(new DOMSource(documento), new StreamResult(new File(ruta)));
	}

	/** The bytes of texto in the charset, as a stream. */
	public static InputStream string2inputstream(String texto, Charset juego) {
		return new ByteArrayInputStream(texto.getBytes(juego));
	}

	/** The operating system's name and version, as "Linux 6.1.0". */
	public static String versionSistemaOperativo() {
		return System.getProperty("os.name") + " " + System.getProperty("os.version");
	}

	/**
	 * The format of a declaration inside an export file: the XML text with the letters of its
	 * character data moved nivel places along the alphabet (A-Z and a-z, each wrapping round).
	 * Markup (everything from '<' to '>') and entity and character references ('&' to ';') are
	 * kept as they are, so the result is XML of the same structure: element names such as
	 * PATR2013 are untouched, and digits are kept, so INFO/VER still reads as the version.
	 * deobfuscate(obfuscate(x, n), n) gives x back.
	 */
	public static String obfuscate(String xml, int nivel) {
		return desplazarLetras(xml, nivel);
	}

	/** Undoes obfuscate with the same nivel. */
	public static String deobfuscate(String xml, int nivel) {
		return desplazarLetras(xml, -nivel);
	}

	private static String desplazarLetras(String xml, int desplazamiento) {
		StringBuilder salida = new StringBuilder(xml.length());
		char cierre = 0;
		for (int i = 0; i < xml.length(); i++) {
			char c = xml.charAt(i);
			if (cierre != 0) {
				if (c == cierre)
					cierre = 0;
			} else if (c == '<') {
				cierre = '>';
			} else if (c == '&') {
				cierre = ';';
			} else if (c >= 'A' && c <= 'Z') {
				c = (char) ('A' + Math.floorMod(c - 'A' + desplazamiento, 26));
			} else if (c >= 'a' && c <= 'z') {
				c = (char) ('a' + Math.floorMod(c - 'a' + desplazamiento, 26));
			}
			salida.append(c);
		}
		return salida.toString();
	}

	/**
	 * The field's properties as the BOE line generators read them: the field's own map (so what a
	 * generator puts into it is seen by the next one), with TIPODATO trimmed, and An (text) when
	 * the translation table gives none.
	 */
	public static Map<String, String> traducirTipoCampo(Map<String, String> propiedades, GestorTraduccionesBOE gestor,
			Map<String, TablaMotorEntrada> datosMotor) {
		String tipo = propiedades.get("TIPODATO");
		propiedades.put("TIPODATO", tipo == null || tipo.trim().isEmpty() ? "An" : tipo.trim());
		return propiedades;
	}
}
