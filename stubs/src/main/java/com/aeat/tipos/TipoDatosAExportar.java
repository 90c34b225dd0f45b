/*
 * Stand-in for the BOE export's request entry: small working replacement written from the
 * project's calls.
 */
package com.aeat.tipos;

/** One record to export: the engine table that holds it and its key (1-based; 0 = the current one). */
public class TipoDatosAExportar {

	private final String tabla;
	private final long clave;

	public TipoDatosAExportar(String tabla, long clave) {
		this.tabla = tabla;
		this.clave = clave;
	}

	public String getTabla() {
		return tabla;
	}

	public long getClave() {
		return clave;
	}
}
