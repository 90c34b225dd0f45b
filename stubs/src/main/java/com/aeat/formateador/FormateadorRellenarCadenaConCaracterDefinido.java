/*
 * Stand-in for the engine's fill formatter: small working replacement written from the project's
 * calls.
 */
package com.aeat.formateador;

/** Fills a text up to a length with a given character. */
public class FormateadorRellenarCadenaConCaracterDefinido implements IFormateadorHaciaMotor {

	private final char caracter;
	private final int longitud;

	public FormateadorRellenarCadenaConCaracterDefinido(char caracter, int longitud) {
		this.caracter = caracter;
		this.longitud = longitud;
	}

	/**
	 * The text of valor followed by the character until it is longitud long; a longer text, or a
	 * longitud of 0 or less, leaves it as it is. So "" gives longitud copies of the character.
	 */
	@Override
	public Object formatearHaciaMotor(Object valor) {
		StringBuilder texto = new StringBuilder(valor == null ? "" : valor.toString());
		while (texto.length() < longitud)
			texto.append(caracter);
		return texto.toString();
	}
}
