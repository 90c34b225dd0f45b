package es.selbezo.papa.componentes;

import es.selbezo.papa.pe14.AEAT714j;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's settings file (patr.cfg): plain text, one "key=value" entry a line. The key is all
 * the text before the first '=', so keys may hold blanks ("Directorio Red", "ruta PDFs"). Blank
 * lines and lines starting with '#' are kept as they are when the file is saved again.
 */
public class AEATConfiguracion {

	private final File fichero;

	/** The lines of the file, in order; entries are found by their key. */
	private final List<String> lineas = new ArrayList<>();

	/**
	 * Reads the settings file. A bare name (or any relative path) is looked up in the folder of the
	 * program's jar; an absolute path, such as the network folder's patr.cfg, is used as given. A
	 * missing or unreadable file gives empty settings, which salvarConfiguracion creates.
	 */
	public AEATConfiguracion(String nombreFichero) {
		File f = new File(nombreFichero);
		if (!f.isAbsolute()) {
			f = new File(AEATHerramientas.obtenerDirectorioBase(AEAT714j.class), nombreFichero);
		}
		fichero = f;
		if (fichero.isFile()) {
			try {
				lineas.addAll(Files.readAllLines(fichero.toPath(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				AEATLogger.getLogger().fatal("No se puede leer la configuraci\u00f3n " + fichero, e);
			}
		}
	}

	/** The value of an entry, trimmed, or null when the file does not hold it. */
	public synchronized String dameEntrada(String clave) {
		int i = buscar(clave);
		return i < 0 ? null : valor(lineas.get(i));
	}

	/** The value of an entry, or "" when the file does not hold it. */
	public synchronized String dameEntradaSinNull(String clave) {
		String valor = dameEntrada(clave);
		return valor == null ? "" : valor;
	}

	/**
	 * Sets an entry in memory, replacing its old value or adding it at the end. salvarConfiguracion
	 * writes the file.
	 */
	public synchronized void escribeEntrada(String clave, String valor) {
		String linea = clave + "=" + (valor == null ? "" : valor);
		int i = buscar(clave);
		if (i < 0) {
			lineas.add(linea);
		} else {
			lineas.set(i, linea);
		}
	}

	/** Writes every entry back to the file, creating its folder when needed. */
	public synchronized void salvarConfiguracion() {
		try {
			if (fichero.getParentFile() != null) {
				fichero.getParentFile().mkdirs();
			}
			Files.write(fichero.toPath(), lineas, StandardCharsets.UTF_8);
		} catch (IOException e) {
			AEATLogger.getLogger().fatal("No se puede guardar la configuraci\u00f3n " + fichero, e);
		}
	}

	/** Index of the line holding the entry, or -1. */
	private int buscar(String clave) {
		for (int i = 0; i < lineas.size(); i++) {
			String linea = lineas.get(i);
			int igual = linea.indexOf('=');
			if (igual > 0 && !linea.trim().startsWith("#") && linea.substring(0, igual).trim().equals(clave)) {
				return i;
			}
		}
		return -1;
	}

	private static String valor(String linea) {
		return linea.substring(linea.indexOf('=') + 1).trim();
	}
}
