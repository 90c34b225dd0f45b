package es.selbezo.papa.pe14.datos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lookups of codes by name (and names by code) in the reference tables of places: MUNICIPIOS,
 * PROVINCIAS and PAISES. They share the reference database of AccesoDatLocal.
 */
public class AccesoDatVias extends AccesoDatLocal {

	/**
	 * The value of columnaResultado in the first row of the table whose columnaBusqueda equals
	 * valor, ignoring case, or null when no row matches. Callers hand valor in the form of an
	 * SQL literal, with single quotes doubled ("L''Hospitalet"); it is turned back into the plain
	 * text and bound as a parameter.
	 */
	public String dameCampo(String tabla, String valor, String columnaBusqueda, String columnaResultado)
			throws SQLException {
		String sql = "SELECT " + columnaResultado + " FROM " + tabla + " WHERE UPPER(" + columnaBusqueda
				+ ") = UPPER(?)";
		try (PreparedStatement ps = getConexion().prepareStatement(sql)) {
			ps.setString(1, valor.replace("''", "'"));
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}
}
