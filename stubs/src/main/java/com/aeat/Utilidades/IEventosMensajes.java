/*
 * Stand-in for the rules engine's message listener: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

/** Receives the error and warning messages that the engine reports through FuncionesUtiles. */
public interface IEventosMensajes {

	void mensajeError(String texto, Throwable causa);

	void mensajeAviso(String texto, Throwable causa);
}
