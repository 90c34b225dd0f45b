/*
 * Stand-in for the BOE translation table's field entry: small working replacement written from
 * the project's calls.
 */
package com.aeat.tipos;

import java.util.Map;

/**
 * One field of a BOE translation table: its name (an engine field, possibly followed by a row
 * number in parentheses) and its properties (LITERAL, LONGITUD, TIPODATO, DECIMALES, NOEXPORTAR,
 * NOPARACONTENIDO, VALOR, PARAMETROS, ERRORVC).
 */
public class TipoDatosCampos {

	private final String nombreCampo;
	private final Map<String, String> propiedadesCampos;

	public TipoDatosCampos(String nombreCampo, Map<String, String> propiedadesCampos) {
		this.nombreCampo = nombreCampo;
		this.propiedadesCampos = propiedadesCampos;
	}

	public String getNombreCampo() {
		return nombreCampo;
	}

	/** The field's own properties map: changes made to it stay with the field. */
	public Map<String, String> getPropiedadesCampos() {
		return propiedadesCampos;
	}
}
