/*
 * Stand-in for the rules engine's configuration manager interface: small working replacement
 * written from the project's calls.
 */
package com.aeat.Configuracion;

/** Gives the model's description of each field. */
public interface IGestorConfiguracion {

	/** The description of field nombre, or null when the model has no such field. */
	RegEntrada getEntrada(String nombre);
}
