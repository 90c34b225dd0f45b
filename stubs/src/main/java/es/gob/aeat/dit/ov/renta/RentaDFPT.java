/*
 * Stand-in for the tax agency's online piece (telematic presentation and download of fiscal data):
 * small working replacement written from the project's calls. It works on local folders named by
 * system properties instead of the agency's servers:
 *   rentadfpt.presentaciones  folder where presented files are stored;
 *   rentadfpt.datosfiscales   folder that keeps the fiscal-data file of each NIF, named NIF.dfp
 *                             (or NIF.df).
 */
package es.gob.aeat.dit.ov.renta;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;

/**
 * Each answer is a table with one row per NIF: column 0 the NIF, column 1 the status. A status
 * starting "00 " is a success followed by its data; any other status is an error code and its
 * text.
 */
public class RentaDFPT {

	/** System property naming the folder where presented files are stored. */
	private static final String PROPIEDAD_PRESENTACIONES = "rentadfpt.presentaciones";

	/** System property naming the folder that keeps the fiscal-data files. */
	private static final String PROPIEDAD_DATOS_FISCALES = "rentadfpt.datosfiscales";

	/**
	 * Presents the file at path: it is copied into the presentations folder as
	 * NIF_yyyyMMddHHmmss.714 and the answer is "00 name receipt", where the receipt is the CRC-32
	 * of the file in hexadecimal. The window arguments (parent, colour, language) and the count are
	 * accepted and not used: this stand-in shows no window.
	 */
	public String[][] doPresentacion714(Component padre, Color fondo, String nif, String apellido,
			String contribuyente, String path, String version, int numero, String idioma) {
		String estado;
		String carpeta = System.getProperty(PROPIEDAD_PRESENTACIONES);
		File fichero = new File(path);
		if (carpeta == null || carpeta.trim().isEmpty()) {
			estado = "01 El servicio de presentaci\u00f3n no est\u00e1 disponible.";
		} else if (!fichero.isFile()) {
			estado = "02 No se encuentra el fichero " + path + ".";
		} else {
			try {
				byte[] datos = Files.readAllBytes(fichero.toPath());
				CRC32 crc = new CRC32();
				crc.update(datos);
				String nombre = nif + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".714";
				File destino = new File(carpeta, nombre);
				destino.getParentFile().mkdirs();
				Files.write(destino.toPath(), datos);
				estado = "00 " + nombre + " " + Long.toHexString(crc.getValue()).toUpperCase();
			} catch (Exception e) {
				estado = "03 No se ha podido presentar el fichero: " + e.getMessage();
			}
		}
		return new String[][] { { nif, estado } };
	}

	/**
	 * Copies the fiscal-data file kept for each NIF into the folder ruta: the copy is written at
	 * ruta + name, the path the caller reads back, and the status is "00 name". A NIF without a
	 * file, or an unset folder, gets an error status. The surnames, models and origins are
	 * accepted and not checked, like the window arguments.
	 */
	public String[][] getDatosFiscales(Component padre, Color fondo, String[] nif, String[] apellido,
			String[] modelo, String[] origen, String ruta, int numero, String idioma) {
		String carpeta = System.getProperty(PROPIEDAD_DATOS_FISCALES);
		String[][] resultado = new String[nif.length][2];
		for (int i = 0; i < nif.length; i++) {
			resultado[i][0] = nif[i];
			if (carpeta == null || carpeta.trim().isEmpty()) {
				resultado[i][1] = "01 El servicio de datos fiscales no est\u00e1 disponible.";
				continue;
			}
			File origenFichero = new File(carpeta, nif[i] + ".dfp");
			if (!origenFichero.isFile()) {
				origenFichero = new File(carpeta, nif[i] + ".df");
			}
			if (!origenFichero.isFile()) {
				resultado[i][1] = "02 No constan datos fiscales para el NIF " + nif[i] + ".";
				continue;
			}
			try {
				File destino = new File(ruta + origenFichero.getName());
				if (destino.getParentFile() != null) {
					destino.getParentFile().mkdirs();
				}
				Files.copy(origenFichero.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
				resultado[i][1] = "00 " + origenFichero.getName();
			} catch (Exception e) {
				resultado[i][1] = "03 No se han podido obtener los datos fiscales: " + e.getMessage();
			}
		}
		return resultado;
	}
}
