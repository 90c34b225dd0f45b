package es.selbezo.papa.pe14.datos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.pe14.AEAT714j;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Access to the database of the taxpayers: the declarations (DECLARACIONES) and the summaries
 * of their fiscal data (DATOSFISC, one row per declaration and subject: 0 declarant, 1 spouse,
 * 2 and 3 children). It is an H2 file database in the "datos" folder of the data folder, which is
 * the network folder in multi-user mode and the program folder otherwise. Each connection creates
 * the database and its tables when they are missing.
 */
public class AccesoDec {

	/** Schema of the database; each statement leaves an existing table as it is. */
	private static final String[] ESQUEMA = {
		"CREATE TABLE IF NOT EXISTS DECLARACIONES (CLAVE VARCHAR PRIMARY KEY, MODELO VARCHAR(3) NOT NULL, "
				+ "DESCRIPCION VARCHAR NOT NULL, DOCUMENTO CLOB NOT NULL, ALTA BOOLEAN NOT NULL, "
				+ "ULTIMO_USO TIMESTAMP)",
		"CREATE TABLE IF NOT EXISTS DATOSFISC (CLAVE VARCHAR NOT NULL, SUJETO INTEGER NOT NULL, DATOS_SI CLOB, "
				+ "DATOS_NO CLOB)" };

	private Connection mConection;

	/**
	 * Opens the connection unless this instance already holds an open one. Returns false, after
	 * logging the cause, when the database cannot be opened.
	 */
	public boolean conectar() {
		try {
			if (mConection == null || mConection.isClosed()) {
				mConection = DriverManager.getConnection(dameUrl());
				try (Statement st = mConection.createStatement()) {
					for (String sentencia : ESQUEMA) {
						st.execute(sentencia);
					}
				}
			}
			return true;
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("No se puede abrir la base de datos de declaraciones", e);
			return false;
		}
	}

	/** Closes the connection, and with it every statement and result set it gave. */
	public void desconectar() {
		try {
			if (mConection != null) {
				mConection.close();
			}
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("Error al cerrar la base de datos de declaraciones", e);
		}
		mConection = null;
	}

	/** The open connection, or null before conectar. */
	public Connection getmConection() {
		return mConection;
	}

	/**
	 * The fiscal-data rows of a declaration (SUJETO, DATOS_SI, DATOS_NO), by subject, in a
	 * scrollable result set that stays open until the connection is closed.
	 */
	public ResultSet dameDeclaracionDF(String clave) throws SQLException {
		PreparedStatement ps = mConection.prepareStatement(
				"SELECT SUJETO, DATOS_SI, DATOS_NO FROM DATOSFISC WHERE CLAVE = ? ORDER BY SUJETO",
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		ps.setString(1, clave);
		return ps.executeQuery();
	}

	/** Replaces the fiscal data of one subject of a declaration with the texts given. */
	public void actualizarDF(String clave, int sujeto, String datosSi, String datosNo) throws SQLException {
		try (PreparedStatement borrar = mConection.prepareStatement(
				"DELETE FROM DATOSFISC WHERE CLAVE = ? AND SUJETO = ?");
				PreparedStatement alta = mConection.prepareStatement(
						"INSERT INTO DATOSFISC (CLAVE, SUJETO, DATOS_SI, DATOS_NO) VALUES (?, ?, ?, ?)")) {
			borrar.setString(1, clave);
			borrar.setInt(2, sujeto);
			borrar.executeUpdate();
			alta.setString(1, clave);
			alta.setInt(2, sujeto);
			alta.setString(3, datosSi);
			alta.setString(4, datosNo);
			alta.executeUpdate();
		}
	}

	/** JDBC address of the database file datos/declaraciones in the data folder. */
	private static String dameUrl() {
		String carpeta = Aplicacion.isEntornoIca() ? Aplicacion.getDirectorioRed()
				: AEATHerramientas.obtenerDirectorioBase(AEAT714j.class);
		File fichero = new File(new File(carpeta.isEmpty() ? "." : carpeta, "datos"), "declaraciones");
		return "jdbc:h2:file:" + fichero.getAbsolutePath();
	}
}
