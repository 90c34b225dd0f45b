/*
 * Stand-in for the rules engine's utility functions: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
}
