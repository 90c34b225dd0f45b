package es.selbezo.papa.componentes;

import java.util.Locale;

/**
 * Check of a cadastral reference: 20 characters, the last two being control letters computed by
 * the public cadastre algorithm from the first 14 characters (parcel) and the next 4 (property).
 */
public final class ReferenciaCatastral {

	private static final int[] PESOS = { 13, 15, 12, 5, 4, 17, 9, 21, 3, 7, 1 };
	private static final String LETRAS = "MQWERTYUIOPASDFGHJKLBZX";

	private ReferenciaCatastral() {
	}

	/**
	 * True when the reference has 20 characters and its two control letters are right. The first
	 * letter is computed from characters 1-7 followed by 15-18, the second from 8-14 followed by
	 * 15-18; case does not matter.
	 */
	public static boolean esCorrectaReferenciaCatastral(String referencia) {
		if (referencia == null) {
			return false;
		}
		String rc = referencia.trim().toUpperCase(new Locale("es", "ES"));
		if (rc.length() != 20) {
			return false;
		}
		String cargo = rc.substring(14, 18);
		return rc.charAt(18) == letraControl(rc.substring(0, 7) + cargo)
				&& rc.charAt(19) == letraControl(rc.substring(7, 14) + cargo);
	}

	/** Control letter of 11 characters: weighted sum of their values, mod 23. */
	private static char letraControl(String cadena) {
		int suma = 0;
		for (int i = 0; i < PESOS.length; i++) {
			suma = (suma + valor(cadena.charAt(i)) * PESOS[i]) % 23;
		}
		return LETRAS.charAt(suma);
	}

	/** Digits count as themselves, A to N as 1 to 14, \u00d1 as 15 and O to Z as 16 to 27. */
	private static int valor(char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'A' && c <= 'N') {
			return c - 'A' + 1;
		}
		if (c == '\u00d1') {
			return 15;
		}
		if (c > 'N' && c <= 'Z') {
			return c - 'A' + 2;
		}
		return 0;
	}
}
