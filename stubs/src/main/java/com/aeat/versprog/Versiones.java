/*
 * Stand-in for the tax agency's update-check piece (versprog): small working replacement written
 * from the project's calls. The published version it compares with comes from the system property
 * "versprog.version" instead of the agency's server.
 */
package com.aeat.versprog;

/**
 * The comparison both checks share: the published version is the one the system property
 * "versprog.version" names (for example -Dversprog.version=1.11).
 */
public final class Versiones {

	/** Name of the system property that holds the published version. */
	private static final String PROPIEDAD = "versprog.version";

	private Versiones() {
	}

	/**
	 * Returns the published version when it is newer than the running one, or null when the
	 * running one is up to date or no version is published. Throws when either version is not a
	 * dotted number such as "1.10", as an unreadable answer of the service would.
	 */
	public static String versionMasReciente(String version) throws Exception {
		String publicada = System.getProperty(PROPIEDAD);
		if (publicada == null || publicada.trim().isEmpty()) {
			return null;
		}
		publicada = publicada.trim();
		return compara(publicada, version.trim()) > 0 ? publicada : null;
	}

	/**
	 * Compares two dotted versions part by part as numbers, so "1.10" is newer than "1.9"; a
	 * missing part counts as 0.
	 */
	private static int compara(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int na = i < pa.length ? Integer.parseInt(pa[i]) : 0;
			int nb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
			if (na != nb) {
				return Integer.compare(na, nb);
			}
		}
		return 0;
	}
}
