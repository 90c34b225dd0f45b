/*
 * Stand-in for the engine's compressed file reader: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reads a file written by FileOutputStreamCompressed, uncompressing it; a file that does not start
 * with the GZIP signature is read as it is, so plain files are read too.
 */
public class FileInputStreamCompressed extends InputStream {

	private final InputStream entrada;

	public FileInputStreamCompressed(File fichero) throws IOException {
		BufferedInputStream fuente = new BufferedInputStream(new FileInputStream(fichero));
		fuente.mark(2);
		int b1 = fuente.read();
		int b2 = fuente.read();
		fuente.reset();
		boolean comprimido = b1 == (GZIPInputStream.GZIP_MAGIC & 0xFF) && b2 == (GZIPInputStream.GZIP_MAGIC >> 8);
		entrada = comprimido ? new GZIPInputStream(fuente) : fuente;
	}

	@Override
	public int read() throws IOException {
		return entrada.read();
	}

	@Override
	public int read(byte[] b, int desde, int cuantos) throws IOException {
		return entrada.read(b, desde, cuantos);
	}

	@Override
	public void close() throws IOException {
		entrada.close();
	}
}
