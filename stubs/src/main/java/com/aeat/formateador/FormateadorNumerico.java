/*
 * Stand-in for the engine's number formatter: small working replacement written from the
 * project's calls.
 */
package com.aeat.formateador;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;

/**
 * Turns an engine number ("1234.5", plain decimal with a point) into display text with a decimal
 * comma.
 */
public class FormateadorNumerico {

	private int decimales;
	private boolean aplicarFormateo;

	/**
	 * Takes its settings from the map: NUMERO_DECIMALES (an Integer, or its text; 0 when absent)
	 * and APLICAR_FORMATEO ("true" groups the thousands with '.'). The values are read as
	 * BigDecimal, the only TIPO_CAMPO the callers use.
	 */
	public void constructor(Map<String, Object> parametros) {
		Object d = parametros.get("NUMERO_DECIMALES");
		decimales = d == null ? 0 : Integer.parseInt(d.toString().trim());
		aplicarFormateo = "true".equalsIgnoreCase(String.valueOf(parametros.get("APLICAR_FORMATEO")));
	}

	/**
	 * The number rounded half up to the decimals set, with ',' before them: "1234.5" gives
	 * "1.234,50" with grouping and "1234,50" without. A value that is not a number is given back
	 * unchanged.
	 */
	public Object formatearDesdeMotor(Object valor) {
		BigDecimal numero;
		try {
			numero = new BigDecimal(valor.toString().trim());
		} catch (NumberFormatException e) {
			return valor;
		}
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator(',');
		simbolos.setGroupingSeparator('.');
		simbolos.setMinusSign('-');
		DecimalFormat formato = new DecimalFormat("0", simbolos);
		formato.setGroupingUsed(aplicarFormateo);
		formato.setGroupingSize(3);
		formato.setMinimumFractionDigits(decimales);
		formato.setMaximumFractionDigits(decimales);
		return formato.format(numero.setScale(decimales, RoundingMode.HALF_UP));
	}
}
