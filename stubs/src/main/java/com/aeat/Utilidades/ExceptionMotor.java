/*
 * Stand-in for the rules engine's exception: small working replacement written from the project's
 * calls.
 */
package com.aeat.Utilidades;

/** A failure inside the rules engine, described by its message. */
public class ExceptionMotor extends Exception {

	private static final long serialVersionUID = 1L;

	public ExceptionMotor(String mensaje) {
		super(mensaje);
	}
}
