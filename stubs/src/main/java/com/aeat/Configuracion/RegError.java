/*
 * Stand-in for the rules engine's error record: small working replacement written from the
 * project's calls.
 */
package com.aeat.Configuracion;

/** One error or warning raised through the engine's "error" function. */
public class RegError {

	private final String codigo;
	private final String tipoError;

	public RegError(String codigo, String tipoError) {
		this.codigo = codigo;
		this.tipoError = tipoError;
	}

	/** Message code, such as "WIN004" or "714R001". */
	public String getCodigo() {
		return codigo;
	}

	/** "E" for a blocking error, "W" for a warning. */
	public String getTipoError() {
		return tipoError;
	}
}
