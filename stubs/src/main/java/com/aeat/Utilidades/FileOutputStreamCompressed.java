/*
 * Stand-in for the engine's compressed file writer: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/** Writes a file compressed with GZIP; FileInputStreamCompressed reads it back. */
public class FileOutputStreamCompressed extends OutputStream {

	private final GZIPOutputStream salida;

	public FileOutputStreamCompressed(File fichero) throws IOException {
		salida = new GZIPOutputStream(new FileOutputStream(fichero));
	}

	@Override
	public void write(int b) throws IOException {
		salida.write(b);
	}

	@Override
	public void write(byte[] b, int desde, int cuantos) throws IOException {
		salida.write(b, desde, cuantos);
	}

	/** Finishes the compressed data and closes the file. */
	@Override
	public void close() throws IOException {
		salida.close();
	}
}
