/*
 * Stand-in for the rules engine's number formatter: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting of the engine. */
public class Formatear {

	/**
	 * Rounds numero half up to decimales places. The result prints as plain decimal text
	 * (1234.57, never 1.23457E3), so its toString() can be parsed back.
	 */
	public static Object redondea(double numero, int decimales) {
		return BigDecimal.valueOf(numero).setScale(decimales, RoundingMode.HALF_UP);
	}
}
