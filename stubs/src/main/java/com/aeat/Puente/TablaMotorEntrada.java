/*
 * Stand-in for the rules engine's bridge entry: small working replacement written from the
 * project's calls.
 */
package com.aeat.Puente;

/** A field name with its value, as the engine hands a record to the exporters. */
public class TablaMotorEntrada {

	private final String nombreEntrada;
	private String valor;

	public TablaMotorEntrada(String nombreEntrada, String valor) {
		this.nombreEntrada = nombreEntrada;
		this.valor = valor;
	}

	public String getNombreEntrada() {
		return nombreEntrada;
	}

	public Object getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
