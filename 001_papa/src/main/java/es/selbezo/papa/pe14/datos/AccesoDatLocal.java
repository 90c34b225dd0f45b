package es.selbezo.papa.pe14.datos;

import es.selbezo.papa.componentes.AEATLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Access to the local reference tables (key lists, provinces, municipalities, countries, the
 * fiscal-data layout and the income-tax modules). They live in an in-memory H2 database that the
 * first connection of the run fills from the script referencia.sql shipped next to this class;
 * every instance opens its own connection to that same database.
 */
public class AccesoDatLocal {

	/** In-memory database kept for the whole run, even while no connection is open. */
	private static final String URL = "jdbc:h2:mem:pe14referencia;DB_CLOSE_DELAY=-1";

	/** Script with the schema and the rows of the reference tables. */
	private static final String SCRIPT = "classpath:/es/selbezo/papa/pe14/datos/referencia.sql";

	/** Set once the script has run in this run. */
	private static boolean cargada = false;

	private Connection mConexion;

	/**
	 * Opens the connection unless this instance already holds an open one. Returns false, after
	 * logging the cause, when the database cannot be opened or filled.
	 */
	public boolean conectar() {
		try {
			if (mConexion == null || mConexion.isClosed()) {
				mConexion = abrirConexion();
			}
			return true;
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("No se puede abrir la base de datos de referencia", e);
			return false;
		}
	}

	/** Closes the connection, and with it every statement and result set it gave. */
	public void desconectar() {
		try {
			if (mConexion != null) {
				mConexion.close();
			}
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("Error al cerrar la base de datos de referencia", e);
		}
		mConexion = null;
	}

	/**
	 * Every row of a table. The condition and the order are SQL fragments without their
	 * keywords ("ID_IAE = 123.0 AND ORDENMOD = '2'", "CLAVE ASC"); an empty or null fragment is
	 * left out. The result set stays open until the connection is closed.
	 */
	public ResultSet dameTabla(String tabla, String where, String orderBy) throws SQLException {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tabla);
		if (where != null && !where.isBlank()) {
			sql.append(" WHERE ").append(where);
		}
		if (orderBy != null && !orderBy.isBlank()) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		return mConexion.createStatement().executeQuery(sql.toString());
	}

	/** A read-only statement whose result sets can be scrolled (first, previous, absolute). */
	public Statement dameStatement() throws SQLException {
		return mConexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	}

	/** The open connection of this instance, or null before conectar. */
	protected Connection getConexion() {
		return mConexion;
	}

	/** A new connection to the reference database; the first one of the run runs the script. */
	private static synchronized Connection abrirConexion() throws SQLException {
		Connection conexion = DriverManager.getConnection(URL);
		if (!cargada) {
			try (Statement st = conexion.createStatement()) {
				st.execute("RUNSCRIPT FROM '" + SCRIPT + "' CHARSET 'UTF-8'");
			} catch (SQLException e) {
				conexion.close();
				throw e;
			}
			cargada = true;
		}
		return conexion;
	}
}
