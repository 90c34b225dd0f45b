package es.selbezo.papa.pe14.df;

import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Code-to-text translations of the fiscal-data tables shown to the user. The situation of a
 * property and the use chosen for it come from the reference tables CLAVSITE and TIPOINM (of the
 * current language); the other codes are translated here. Where the summary later cuts a code back
 * out of the text (person type, sex and the yes/no marks of a TI record), the text starts with the
 * code. A blank code gives "" and an unknown code is returned as it comes.
 */
public class TraduccionesFicheroTabla {

	/** Texts of the reference tables already read, by table name. */
	private final Map<String, Map<String, String>> tablas = new HashMap<String, Map<String, String>>();

	/** Class of a property: U (or UR) urban, R (or RU) rural. */
	public String dameClaseBienUR(String codigo) {
		return traduce(codigo, "U", "Urbano", "UR", "Urbano", "R", "R\u00fastico", "RU", "R\u00fastico");
	}

	/** Cadastral use key of a property; a rural property has its own keys. */
	public String dameClaveUR(String claveDF, String claseBien) {
		if (dameClaseBienUR(claseBien).equals("R\u00fastico")) {
			return traduce(claveDF, "B", "Almac\u00e9n agrario", "J", "Industrial agrario", "Z", "Agrario");
		}
		return traduce(claveDF, "V", "Residencial", "A", "Almac\u00e9n-estacionamiento", "C", "Comercial", "I", "Industrial",
				"O", "Oficinas", "K", "Deportivo", "T", "Espect\u00e1culos", "G", "Ocio y hosteler\u00eda", "Y",
				"Sanidad y beneficencia", "E", "Cultural", "R", "Religioso", "P", "Edificio singular", "M", "Solar sin edificar");
	}

	/** Whether the property is classed as a storage or parking annex: S / N. */
	public String dameClasiAlmacen(String codigo) {
		return siNo(codigo);
	}

	/** Whether the cadastral value has been revised: S / N. */
	public String dameRevisadoSiNoUR(String codigo) {
		return siNo(codigo);
	}

	/** The right held on the property. */
	public String dameCodDerechoUR(String codigo) {
		return traduce(codigo, "PR", "Pleno dominio", "NP", "Nuda propiedad", "US", "Usufructo", "DS", "Derecho de superficie",
				"CA", "Concesi\u00f3n administrativa");
	}

	/** The use the property is given. */
	public String dameMarcaUsoUR(String codigo) {
		return traduce(codigo, "H", "Vivienda habitual", "A", "Arrendado", "D", "A disposici\u00f3n del titular");
	}

	/** Situation of the property, from the reference table CLAVSITE. */
	public String dameSituacionUR(String codigo) {
		return buscar("CLAVSITE", "SITUACION", codigo);
	}

	/** Use of a property as chosen in the property dialog, from TIPOINM of the current language. */
	public String dameUsoURPat(String uso) {
		return buscar("TIPOINM" + AEAT714j.getcIdioma(), "DESCRIPC", uso);
	}

	/** Type of person of a TI record: T01 the person concerned, T02 the spouse. */
	public String dameTipoPersonaDEC(String codigo) {
		return traduce(codigo, "T01", "T01 Interesado", "T02", "T02 C\u00f3nyuge");
	}

	/** Degree of disability, once the zeros are taken out of the code. */
	public String dameMinusvalia(String codigo) {
		return traduce(codigo, "1", "Igual o superior al 33% e inferior al 65%", "2",
				"Igual o superior al 33% e inferior al 65%, con movilidad reducida o ayuda de terceros", "3",
				"Igual o superior al 65%");
	}

	/** Sex: H man, M woman. */
	public String dameSexoString(String codigo) {
		return traduce(codigo, "H", "Hombre", "M", "Mujer");
	}

	/** Geographic mobility / working life mark: S / N. */
	public String dameMobGeoVidLabo(String codigo) {
		return siNo(codigo);
	}

	/** Disabled active worker: S / N. */
	public String dameTrabajadorActivoMinusvalido(String codigo) {
		return siNo(codigo);
	}

	/** Other situations of a descendant: S / N. */
	public String dameOtrasSituacionesString(String codigo) {
		return siNo(codigo);
	}

	/** Whether the descendant belongs to the family unit: S / N. */
	public String dameSiNoUnidadFamiliar(String codigo) {
		return siNo(codigo);
	}

	private String siNo(String codigo) {
		return traduce(codigo, "S", "S\u00ed", "N", "No");
	}

	/** The text paired with codigo in pares (code, text, code, text...). */
	private String traduce(String codigo, String... pares) {
		if (codigo == null || codigo.trim().length() == 0) {
			return "";
		}
		for (int i = 0; i < pares.length; i += 2) {
			if (pares[i].equalsIgnoreCase(codigo.trim())) {
				return pares[i + 1];
			}
		}
		return codigo;
	}

	/**
	 * The text column of the row of tabla whose CLAVE is codigo; the table is read once, on first
	 * use. A table that cannot be read is logged and leaves codes untranslated.
	 */
	private String buscar(String tabla, String columnaTexto, String codigo) {
		if (codigo == null || codigo.trim().length() == 0) {
			return "";
		}
		Map<String, String> textos = tablas.get(tabla);
		if (textos == null) {
			textos = new HashMap<String, String>();
			AccesoDatLocal acceso = new AccesoDatLocal();
			try {
				if (acceso.conectar()) {
					ResultSet rs = acceso.dameTabla(tabla, "", "");
					while (rs.next()) {
						textos.put(rs.getString("CLAVE").trim().toUpperCase(), rs.getString(columnaTexto));
					}
					rs.close();
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se pudo leer la tabla " + tabla, e);
			} finally {
				acceso.desconectar();
			}
			tablas.put(tabla, textos);
		}
		String texto = textos.get(codigo.trim().toUpperCase());
		return texto != null ? texto : codigo;
	}
}
