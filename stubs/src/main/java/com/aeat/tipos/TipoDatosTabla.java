/*
 * Stand-in for the BOE translation table: small working replacement written from the project's
 * calls.
 */
package com.aeat.tipos;

import java.util.List;
import java.util.Map;

/**
 * One BOE translation table: its name, its properties (CONSTANTE, HLPNUMPAGINAS, OBLIGATORIA) and
 * its fields in record order.
 */
public class TipoDatosTabla {

	private final String nombreTabla;
	private final Map<String, String> propiedadesTabla;
	private final List<TipoDatosCampos> campos;

	public TipoDatosTabla(String nombreTabla, Map<String, String> propiedadesTabla, List<TipoDatosCampos> campos) {
		this.nombreTabla = nombreTabla;
		this.propiedadesTabla = propiedadesTabla;
		this.campos = campos;
	}

	public String getNombreTabla() {
		return nombreTabla;
	}

	/** The table's own properties map: changes made to it stay with the table. */
	public Map<String, String> getPropiedadesTabla() {
		return propiedadesTabla;
	}

	/** The table's own field list, in record order. */
	public List<TipoDatosCampos> getCampos() {
		return campos;
	}
}
