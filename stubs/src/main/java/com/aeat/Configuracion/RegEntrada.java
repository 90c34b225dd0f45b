/*
 * Stand-in for the rules engine's field description: small working replacement written from the
 * project's calls.
 */
package com.aeat.Configuracion;

import java.math.BigDecimal;

/**
 * What the model says about one field: its table, type (Logico, Entero, Doble, Cadena, CadNum,
 * CadNum2, Alfabetico, Fecha), default value, maximum length and the dialog it launches.
 */
public class RegEntrada {

	private final String idPartida;
	private final String idTabla;
	private final String tipoDato;
	private final String valorPorDefecto;
	private final int longitud;
	private final String lanzaVentana;

	/**
	 * A null valorPorDefecto takes the type's own: "0.0" for Doble, "0" for Entero, "false" for
	 * Logico and "" for the text types.
	 */
	public RegEntrada(String idPartida, String idTabla, String tipoDato, String valorPorDefecto, int longitud,
			String lanzaVentana) {
		this.idPartida = idPartida;
		this.idTabla = idTabla;
		this.tipoDato = tipoDato;
		this.longitud = longitud;
		this.lanzaVentana = lanzaVentana == null ? "" : lanzaVentana;
		if (valorPorDefecto != null)
			this.valorPorDefecto = valorPorDefecto;
		else if (tipoDato.equalsIgnoreCase("Doble"))
			this.valorPorDefecto = "0.0";
		else if (tipoDato.equalsIgnoreCase("Entero"))
			this.valorPorDefecto = "0";
		else if (tipoDato.equalsIgnoreCase("Logico"))
			this.valorPorDefecto = "false";
		else
			this.valorPorDefecto = "";
	}

	public String getIdPartida() {
		return idPartida;
	}

	/** The table whose current record holds the field. */
	public String getIdTabla() {
		return idTabla;
	}

	public String getTipoDato() {
		return tipoDato;
	}

	/** The value the field reads before anything is written to it. */
	public String getValorPorDefecto() {
		return valorPorDefecto;
	}

	/** Maximum number of characters; 0 means no limit. */
	public int getLongitud() {
		return longitud;
	}

	/** "" or the dialog the field launches, as "<JDlgClass>[~sufijo]#T". */
	public String getLanzaVentana() {
		return lanzaVentana;
	}

	/**
	 * Whether valor means the same as the default, so that the field has no content: the same
	 * text, or for Doble and Entero the same number ("" counting as 0), or for Logico the same
	 * truth value ("" counting as false).
	 */
	public boolean esValorPorDefecto(String valor) {
		if (valor == null || valor.equals(valorPorDefecto))
			return true;
		if (tipoDato.equalsIgnoreCase("Logico"))
			return Boolean.parseBoolean(valor) == Boolean.parseBoolean(valorPorDefecto);
		if (esNumerico()) {
			BigDecimal a = numero(valor), b = numero(valorPorDefecto);
			return a != null && b != null && a.compareTo(b) == 0;
		}
		return false;
	}

	/** Whether the field holds a number (Doble or Entero). */
	public boolean esNumerico() {
		return tipoDato.equalsIgnoreCase("Doble") || tipoDato.equalsIgnoreCase("Entero");
	}

	/** The number that texto means in a number field ("" is 0), or null when it is not one. */
	static BigDecimal numero(String texto) {
		try {
			return texto.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(texto.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
