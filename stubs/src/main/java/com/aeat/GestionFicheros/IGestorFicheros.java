/*
 * Stand-in for the engine's file-set interface of the BOE export: small working replacement
 * written from the project's calls.
 */
package com.aeat.GestionFicheros;

import java.util.List;

/** Where the BOE export finds its translation tables: a jar and the names of its translation files. */
public interface IGestorFicheros {

	void setRutaJar(String rutaJar);

	String getRutaJar();

	/** Adds a translation file (an entry of the jar); the files are read in the order added. */
	void addnombreFicheroTraducciones(String nombre);

	List<String> getNombresFicherosTraducciones();
}
