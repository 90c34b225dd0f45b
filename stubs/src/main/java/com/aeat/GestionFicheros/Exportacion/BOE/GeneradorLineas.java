/*
 * Stand-in for the engine's BOE line generator: small working replacement written from the
 * project's calls.
 */
package com.aeat.GestionFicheros.Exportacion.BOE;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Map;

import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosCampos;

/**
 * Makes the text of each field of a BOE record from its value, for the generic field types; a
 * model's generator extends it with its own types.
 */
public class GeneradorLineas {

	private final ExportacionBOE exportacion;
	private boolean generarAuxiliar;

	public GeneradorLineas(ExportacionBOE exportacion) {
		this.exportacion = exportacion;
	}

	/** The export this generator works for. */
	public ExportacionBOE getClaseExportacionBOE() {
		return exportacion;
	}

	/** Whether the export also writes, for each record, an auxiliary file listing its fields. */
	public void setGenerarAuxiliar(Boolean generarAuxiliar) {
		this.generarAuxiliar = Boolean.TRUE.equals(generarAuxiliar);
	}

	public boolean isGenerarAuxiliar() {
		return generarAuxiliar;
	}

	/** The engine of the export, whose current records are exported (the same for every field). */
	protected IMotor getMotor(Map<String, String> propiedades) {
		return exportacion.getMotor();
	}

	/**
	 * The field's text in the record, from its value in datosMotor (looked up by the field's name)
	 * and its properties (see FuncionesUtiles.traducirTipoCampo), by TIPODATO:
	 * <ul>
	 * <li>Num: the number rounded half up to DECIMALES decimals (0 when absent), written without
	 * point or sign as LONGITUD digits, zero-padded on the left; "" counts as 0. "1234.5" with 9
	 * and 2 gives "000123450".</li>
	 * <li>NumSigno: as Num, but a negative number takes an 'N' in the first position and its digits
	 * in the other LONGITUD-1: "-5" with 13 and 2 gives "N000000000500".</li>
	 * <li>An and A: the text in upper case, cut or padded with blanks on the right to LONGITUD.</li>
	 * </ul>
	 * "" for a field marked NOEXPORTAR. Any other type, or a Num value that is not a number, throws.
	 */
	public String dameCampo(TipoDatosCampos campo, Map<String, TablaMotorEntrada> datosMotor) {
		Map<String, String> propiedades = FuncionesUtiles.traducirTipoCampo(campo.getPropiedadesCampos(),
				exportacion.getGestorTraduccionesBOE(), datosMotor);
		if (propiedades.containsKey("NOEXPORTAR"))
			return "";
		String tipo = propiedades.get("TIPODATO");
		int longitud = Integer.parseInt(propiedades.get("LONGITUD").trim());
		TablaMotorEntrada entrada = datosMotor.get(campo.getNombreCampo());
		String valor = entrada == null || entrada.getValor() == null ? "" : entrada.getValor().toString().trim();
		if (tipo.equalsIgnoreCase("Num") || tipo.equalsIgnoreCase("NumSigno")) {
			String decimales = propiedades.get("DECIMALES");
			BigDecimal numero = valor.isEmpty() ? BigDecimal.ZERO : new BigDecimal(valor);
			numero = numero.setScale(decimales == null ? 0 : Integer.parseInt(decimales.trim()), RoundingMode.HALF_UP);
			String digitos = numero.unscaledValue().abs().toString();
			if (tipo.equalsIgnoreCase("NumSigno") && numero.signum() < 0)
				return "N" + FuncionesUtiles.rellena(digitos, '0', longitud - 1);
			return FuncionesUtiles.rellena(digitos, '0', longitud);
		}
		if (tipo.equalsIgnoreCase("An") || tipo.equalsIgnoreCase("A")) {
			String texto = FuncionesUtiles.rellena(valor.toUpperCase(Locale.ROOT), ' ', longitud, false);
			return texto.substring(0, longitud);
		}
		throw new IllegalArgumentException("Tipo de dato " + tipo + " no admitido en el campo " + campo.getNombreCampo());
	}
}
