/*
 * Stand-in for the rules engine's arithmetic and comparison operations: small working replacement
 * written from the project's calls.
 */
package com.aeat.ProcesadorReglas;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Operations the rules use on field values. Every operand is first rounded half up to the number
 * of decimals given, and every result is rounded the same way, so 0.1 + 0.2 with 2 decimals is
 * 0.3. Integer and Double operands can be mixed.
 */
public class Operaciones {

	/**
	 * Compares a with b: "G" a greater than b, "L" a less than b, "=" equal, "!" different. Gives
	 * a Boolean; an unknown operator throws IllegalArgumentException.
	 */
	public static Object evaluarOperacion(Number a, Number b, String operador, int decimales) {
		int c = decimal(a, decimales).compareTo(decimal(b, decimales));
		switch (operador) {
			case "G":
				return c > 0;
			case "L":
				return c < 0;
			case "=":
				return c == 0;
			case "!":
				return c != 0;
			default:
				throw new IllegalArgumentException("Operador desconocido: " + operador);
		}
	}

	public static Double realizarSumaDobles(Double a, Double b, int decimales) {
		return resultado(decimal(a, decimales).add(decimal(b, decimales)), decimales);
	}

	public static Double realizarRestaDobles(Double a, Double b, int decimales) {
		return resultado(decimal(a, decimales).subtract(decimal(b, decimales)), decimales);
	}

	public static Double realizarMultiplicacionDobles(Double a, Double b, int decimales) {
		return resultado(decimal(a, decimales).multiply(decimal(b, decimales)), decimales);
	}

	/** a / b; a zero b throws ArithmeticException. */
	public static Double realizarDivisionDobles(Double a, Double b, int decimales) {
		return decimal(a, decimales).divide(decimal(b, decimales), decimales, RoundingMode.HALF_UP).doubleValue();
	}

	private static BigDecimal decimal(Number n, int decimales) {
		return new BigDecimal(n.toString()).setScale(decimales, RoundingMode.HALF_UP);
	}

	private static Double resultado(BigDecimal n, int decimales) {
		return n.setScale(decimales, RoundingMode.HALF_UP).doubleValue();
	}
}
