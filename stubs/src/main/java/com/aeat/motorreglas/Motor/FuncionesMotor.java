/*
 * Stand-in for the rules engine's built-in functions: small working replacement written from the
 * project's calls.
 */
package com.aeat.motorreglas.Motor;

import com.aeat.Utilidades.FuncionesUtiles;

/**
 * The functions the rules reach through IMotor.getInterfazParaEjecutarFunciones(). Names are
 * matched ignoring case:
 * <ul>
 * <li>error(codigo, tipo "E"|"W", partida): records a RegError; gives false for "E" unless the
 * special error behaviour is on, true otherwise.</li>
 * <li>setst(partidas, Boolean): state 255 (true) or 254 (false) for each ';'-separated field.</li>
 * <li>dameTipoNif(nif): the kind of a 9-character NIF, see dameTipoNif.</li>
 * <li>comprobarRegistroConDiscriminante(partida): runs the rules the model lists for that field
 * without changing it, and gives true when all pass.</li>
 * </ul>
 * Any other name goes to the model's validator.
 */
class FuncionesMotor implements IValidador {

	private static final String LETRAS_DNI = "TRWAGMYFPDXBNJZSQVHLCKE";
	/** First letters of a natural person's NIF other than the DNI, giving types 2 to 7. */
	private static final String LETRAS_FISICAS = "KLMXYZ";
	/** First letters of an entity's NIF, giving types 20 onwards. */
	private static final String LETRAS_ENTIDADES = "ABCDEFGHJNPQRSUVW";

	private Motor motor;

	@Override
	public void constructor(IMotor motor) {
		this.motor = (Motor) motor;
	}

	@Override
	public Object ejecutarFuncion(String nombre, Object[] args) {
		switch (nombre.toLowerCase()) {
			case "error":
				return motor.getProcesadorReglas().registrarError(String.valueOf(args[0]), String.valueOf(args[1]),
						motor.getFuncionesErrorComportamientoEspecial());
			case "setst":
				int estado = Boolean.parseBoolean(String.valueOf(args[1])) ? 255 : 254;
				for (String partida : String.valueOf(args[0]).split(";"))
					if (!partida.trim().isEmpty())
						motor.establecerEstado(partida.trim(), estado);
				return Boolean.TRUE;
			case "dametiponif":
				return dameTipoNif(String.valueOf(args[0]));
			case "comprobarregistrocondiscriminante":
				return motor.ejecutarReglas(String.valueOf(args[0]));
			default:
				IValidador validador = motor.getInterfazParaEjecutarFuncionesDelModelo();
				if (validador == null) {
					FuncionesUtiles.muestraError("Función " + nombre + " sin validador del modelo");
					return null;
				}
				return validador.ejecutarFuncion(nombre, args);
		}
	}

	/**
	 * The kind of a 9-character NIF whose control character is right: 1 for a DNI (8 digits and
	 * letter), 2 to 7 for the other natural persons (K, L, M, X, Y, Z, 7 digits and letter), 20
	 * onwards for entities (A to W, 7 digits and a control digit or letter). Any other text, or a
	 * wrong control character, gives 0.
	 */
	static Integer dameTipoNif(String nif) {
		nif = nif.trim().toUpperCase();
		if (!nif.matches("[0-9A-Z][0-9]{7}[0-9A-Z]"))
			return 0;
		char primera = nif.charAt(0), control = nif.charAt(8);
		if (Character.isDigit(primera))
			return control == LETRAS_DNI.charAt(Integer.parseInt(nif.substring(0, 8)) % 23) ? 1 : 0;
		int fisica = LETRAS_FISICAS.indexOf(primera);
		if (fisica >= 0) {
			// X, Y and Z stand for 0, 1 and 2 in front of the digits; K, L and M for nothing.
			String numero = (fisica >= 3 ? String.valueOf(fisica - 3) : "") + nif.substring(1, 8);
			return control == LETRAS_DNI.charAt(Integer.parseInt(numero) % 23) ? 2 + fisica : 0;
		}
		int entidad = LETRAS_ENTIDADES.indexOf(primera);
		if (entidad < 0)
			return 0;
		int suma = 0;
		for (int i = 1; i <= 7; i++) {
			int d = nif.charAt(i) - '0';
			suma += i % 2 == 0 ? d : (2 * d) / 10 + (2 * d) % 10;
		}
		int digito = (10 - suma % 10) % 10;
		return control == (char) ('0' + digito) || control == "JABCDEFGHI".charAt(digito) ? 20 + entidad : 0;
	}
}
