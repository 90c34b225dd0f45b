/*
 * Stand-in for the engine's formatter interface (display text towards the engine): small working
 * replacement written from the project's calls.
 */
package com.aeat.formateador;

/** Turns a value into the text the engine or a record keeps. */
public interface IFormateadorHaciaMotor {

	Object formatearHaciaMotor(Object valor);
}
