/*
 * Stand-in for the rules engine's file-management view: small working replacement written from
 * the project's calls.
 */
package com.aeat.motorreglas.Motor;

/** The engine seen by the code that needs its jar and its registered helper objects. */
public interface IMotorGestionFicheros {

	/** The manager that knows the engine's jar and its registered helper objects. */
	GestorPrincipal getGestorPrincipal();
}
