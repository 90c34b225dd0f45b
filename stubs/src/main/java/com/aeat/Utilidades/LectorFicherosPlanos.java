/*
 * Stand-in for the engine's flat-file reader: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a flat file (ISO-8859-1, the charset of the BOE records) line by line. */
public class LectorFicherosPlanos {

	private BufferedReader lector;
	private boolean leerCrLf;

	/** Opens the file at ruta, closing the one opened before. */
	public void abrirFichero(String ruta) throws IOException {
		cerrarFichero();
		lector = new BufferedReader(new InputStreamReader(new FileInputStream(ruta), StandardCharsets.ISO_8859_1));
	}

	/** With true, lineaSiguiente keeps each line's terminator (CR LF, LF or CR); with false it drops it. */
	public void setleercllf(boolean leerCrLf) {
		this.leerCrLf = leerCrLf;
	}

	/** The next line of the file, or null at its end. A last line without terminator is a line too. */
	public String lineaSiguiente() throws IOException {
		StringBuilder linea = new StringBuilder();
		int c;
		while ((c = lector.read()) != -1) {
			if (c == '\n') {
				if (leerCrLf)
					linea.append('\n');
				return linea.toString();
			}
			if (c == '\r') {
				lector.mark(1);
				int siguiente = lector.read();
				boolean crLf = siguiente == '\n';
				if (!crLf && siguiente != -1)
					lector.reset();
				if (leerCrLf)
					linea.append(crLf ? "\r\n" : "\r");
				return linea.toString();
			}
			linea.append((char) c);
		}
		return linea.length() == 0 ? null : linea.toString();
	}

	/** Closes the file; nothing happens when none is open. */
	public void cerrarFichero() throws IOException {
		if (lector != null) {
			lector.close();
			lector = null;
		}
	}
}
