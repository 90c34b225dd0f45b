/*
 * Stand-in for the BOE export's result: small working replacement written from the project's
 * calls.
 */
package com.aeat.tipos;

import java.util.ArrayList;
import java.util.List;

/** The paths of the files an export made: the record files and the auxiliary files. */
public class TipoDatosFicherosResultado {

	private final List<String> ficheros = new ArrayList<>();
	private final List<String> ficherosAuxiliares = new ArrayList<>();

	/** The record files, one per exported record, in request order. */
	public List<String> getFicheros() {
		return ficheros;
	}

	/** The auxiliary files (empty unless the line generator was asked for them). */
	public List<String> getFicherosAuxiliares() {
		return ficherosAuxiliares;
	}
}
