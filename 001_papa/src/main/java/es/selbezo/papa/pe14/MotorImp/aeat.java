package es.selbezo.papa.pe14.MotorImp;

import java.text.Normalizer;
import java.util.Locale;

/**
 * The declarant's anagram, the letter code of the name that the printed declaration carries
 * (Pdf714 keeps it in the field ANAGRAMA and puts its letters 1-3 and 5 in the AUX header).
 */
public class aeat {

	/**
	 * The anagram of a name: five capital letters, the first three of the first surname, the first
	 * of the second surname and the first of the name ("GARCIA", "LOPEZ", "JUAN" give "GARLJ").
	 * A part with fewer letters than it gives is made up with the next letters of the whole name,
	 * in the order surnames then name, that are not taken yet (a company name in apell1 alone,
	 * "INVERSIONES SOL", gives "INVER"); a name of fewer than five letters gives a shorter code.
	 * Only letters count: accents are dropped, and Ñ stays.
	 *
	 * @param nif the declarant's NIF, which does not enter the code
	 */
	public static String anagrama(String nombre1, String apell1, String apell2, String nif) {
		String[] partes = { letras(apell1), letras(apell2), letras(nombre1) };
		int[] cuantas = { 3, 1, 1 };
		String todas = partes[0] + partes[1] + partes[2];
		boolean[] tomada = new boolean[todas.length()];
		int inicio = 0;
		int tomadas = 0;
		for (int p = 0; p < partes.length; p++) {
			for (int i = 0; i < Math.min(cuantas[p], partes[p].length()); i++) {
				tomada[inicio + i] = true;
				tomadas++;
			}
			inicio += partes[p].length();
		}
		for (int i = 0; i < todas.length() && tomadas < 5; i++)
			if (!tomada[i]) {
				tomada[i] = true;
				tomadas++;
			}
		StringBuilder codigo = new StringBuilder();
		for (int i = 0; i < todas.length(); i++)
			if (tomada[i])
				codigo.append(todas.charAt(i));
		return codigo.toString();
	}

	/** The letters of texto in capitals, accents dropped (Ñ kept); null gives "". */
	private static String letras(String texto) {
		StringBuilder letras = new StringBuilder();
		if (texto == null)
			return "";
		for (char c : texto.toUpperCase(Locale.ROOT).toCharArray()) {
			if (c != '\u00d1')
				c = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
			if ((c >= 'A' && c <= 'Z') || c == '\u00d1')
				letras.append(c);
		}
		return letras.toString();
	}
}
