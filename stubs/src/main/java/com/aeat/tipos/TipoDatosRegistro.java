/*
 * Stand-in for the rules engine's typed record entry: small working replacement written from the
 * project's calls.
 */
package com.aeat.tipos;

/** One field of a record with its model type and value. */
public class TipoDatosRegistro {

	private final String nombreEntrada;
	private final String tipoDato;
	private final Object valor;

	public TipoDatosRegistro(String nombreEntrada, String tipoDato, Object valor) {
		this.nombreEntrada = nombreEntrada;
		this.tipoDato = tipoDato;
		this.valor = valor;
	}

	public String getNombreEntrada() {
		return nombreEntrada;
	}

	public String getTipoDato() {
		return tipoDato;
	}

	public Object getValor() {
		return valor;
	}
}
