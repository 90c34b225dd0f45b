package es.selbezo.papa.pe14;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.pe14.datos.AccesoDec;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The declarations kept in the taxpayers' database (AccesoDec). Each one has a key, which is its
 * name, the model, a description, the XML text of its data and the "alta" flag of a new
 * declaration that has not been saved yet. This class is the only code that writes them. It
 * keeps the list of declarations ordered by key and the keys of the ones used last (opened
 * through abrirDeclaracion or given new data), and tells its listeners each time it writes.
 */
public final class Declaraciones {

	/** How many of the declarations used last the Archivo menu offers. */
	private static final int NUMERO_RECIENTES = 4;

	private static final String SELECT_FILAS = "SELECT CLAVE, MODELO, DESCRIPCION, DOCUMENTO, ALTA FROM DECLARACIONES";

	private static final List<ICambioListaDeclaraciones> listeners = new CopyOnWriteArrayList<>();

	private static final List<ICambioListaDeclaracionesRecientes> listenersRecientes = new CopyOnWriteArrayList<>();

	/** Declarations ordered by key, as last read. */
	private static Vector<TablaFila> lista;

	/** Keys of the declarations used last, the most recent first, as last read. */
	private static Vector<String> recientes;

	private Declaraciones() {
	}

	/** One stored declaration, as it was when it was read. */
	public static final class TablaFila {
		private final String clave;
		private final String modelo;
		private final String descripcion;
		private final String documento;
		private boolean alta;

		private TablaFila(String clave, String modelo, String descripcion, String documento, boolean alta) {
			this.clave = clave;
			this.modelo = modelo;
			this.descripcion = descripcion;
			this.documento = documento;
			this.alta = alta;
		}

		public String getClave() {
			return clave;
		}

		public String getModelo() {
			return modelo;
		}

		public String getDescripcion() {
			return descripcion;
		}

		/** The XML text of the declaration's data; a new declaration holds no XML yet. */
		public String getDocumento() {
			return documento;
		}

		/** True for a new declaration that has not been saved yet. */
		public boolean esAlta() {
			return alta;
		}

		/** Sets the flag of this row and stores it for the declaration. */
		public void setEstadoAlta(boolean alta) {
			this.alta = alta;
			Declaraciones.guardarAlta(clave, alta);
		}
	}

	/** Thrown when no declaration has the key asked for. */
	public static final class NoExisteDeclaracionException extends Exception {
		private static final long serialVersionUID = 1L;

		public NoExisteDeclaracionException(String clave) {
			super("No existe la declaraci\u00f3n \"" + clave + "\"");
		}
	}

	/** Reads the declarations again and tells every listener. */
	public static synchronized void actualizarLista() {
		cambiado();
	}

	/** Registers a listener told of every change of the list of declarations. */
	public static void addListener(ICambioListaDeclaraciones listener) {
		listeners.add(listener);
	}

	/** Registers a listener told of every change of the declarations used last. */
	public static void addListener(ICambioListaDeclaracionesRecientes listener) {
		listenersRecientes.add(listener);
	}

	/** Hands the declarations used last to the listener given, without registering it. */
	public static synchronized void actualiza(ICambioListaDeclaracionesRecientes listener) {
		if (recientes == null) {
			cargar();
		}
		listener.actualizarListaDeclaracionesRecientes(new Vector<>(recientes));
	}

	/** A copy of the list of declarations, ordered by key. */
	public static synchronized Vector<TablaFila> getDeclaraciones() {
		if (lista == null) {
			cargar();
		}
		return new Vector<>(lista);
	}

	public static boolean existeDeclaracion(String clave) {
		return encontrarDeclaracion(clave) != null;
	}

	/**
	 * Adds a declaration of the program's model with an empty description and no data. The
	 * flag tells whether it is a new one (true), or one whose data are written next, as an
	 * import does (false).
	 */
	public static synchronized void altaDeclaracion(String clave, boolean alta) {
		actualizar("INSERT INTO DECLARACIONES (CLAVE, MODELO, DESCRIPCION, DOCUMENTO, ALTA) VALUES (?, ?, ?, ?, ?)",
				clave, Constantes.getModelo(), "", "", alta);
		cambiado();
	}

	/** The declaration as it is stored now, or null when no declaration has the key. */
	public static synchronized TablaFila encontrarDeclaracion(String clave) {
		return ejecutar(conexion -> {
			try (PreparedStatement ps = conexion.prepareStatement(SELECT_FILAS + " WHERE CLAVE = ?")) {
				ps.setString(1, clave);
				try (ResultSet rs = ps.executeQuery()) {
					return rs.next() ? leerFila(rs) : null;
				}
			}
		}, null);
	}

	/**
	 * Opens a declaration: it becomes the first of the ones used last, its key the key of the
	 * open declaration, and its row the one the "lanzar" thread of AEAT714j is woken to load.
	 */
	public static synchronized void abrirDeclaracion(String clave) throws NoExisteDeclaracionException {
		TablaFila fila = encontrarDeclaracion(clave);
		if (fila == null) {
			throw new NoExisteDeclaracionException(clave);
		}
		actualizar("UPDATE DECLARACIONES SET ULTIMO_USO = ? WHERE CLAVE = ?", ahora(), clave);
		cambiado();
		Aplicacion.setmClaveDec(fila.getClave());
		AEAT714j.setDeclaracionAbierta(fila);
		AEAT714j.setSalida(1);
		synchronized (AEAT714j.getLockhilo1()) {
			AEAT714j.getLockhilo1().notify();
		}
	}

	/**
	 * Stores the XML text and the description of a declaration, which becomes the first of the
	 * ones used last; the alta flag stays.
	 */
	public static synchronized void actualizarDeclaracion(String clave, String documento, String descripcion) {
		actualizar("UPDATE DECLARACIONES SET DOCUMENTO = ?, DESCRIPCION = ?, ULTIMO_USO = ? WHERE CLAVE = ?",
				Objects.toString(documento, ""), Objects.toString(descripcion, ""), ahora(), clave);
		cambiado();
	}

	/** Stores the data of a declaration after a presentation run, as actualizarDeclaracion does. */
	public static void actualizarDatos(String clave, String documento, String descripcion) {
		actualizarDeclaracion(clave, documento, descripcion);
	}

	public static synchronized void actualizarDescripcion(String clave, String descripcion) {
		actualizar("UPDATE DECLARACIONES SET DESCRIPCION = ? WHERE CLAVE = ?", Objects.toString(descripcion, ""), clave);
		cambiado();
	}

	/** Compares the XML text of the open declaration with the stored one, as text. */
	public static boolean declaracionesIguales(String abierta, String guardada) {
		return Objects.equals(abierta, guardada);
	}

	/** Deletes a declaration and its fiscal data. */
	public static synchronized void borrarDeclaracion(String clave) throws NoExisteDeclaracionException {
		int borradas = ejecutar(conexion -> {
			int n = ejecutarSql(conexion, "DELETE FROM DECLARACIONES WHERE CLAVE = ?", clave);
			ejecutarSql(conexion, "DELETE FROM DATOSFISC WHERE CLAVE = ?", clave);
			return n;
		}, -1);
		if (borradas == 0) {
			throw new NoExisteDeclaracionException(clave);
		}
		cambiado();
	}

	/**
	 * The data of a declaration as a DOM document: its parsed XML text; a new empty document
	 * (no root) when the text is blank, or when it is not XML in a declaration still in alta;
	 * null when the text of a saved declaration is not XML, that is, when it is damaged.
	 */
	public static Document obtenerDocumentosDOM(TablaFila fila) {
		DocumentBuilder constructor;
		try {
			constructor = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		// The default handler rethrows fatal errors without printing them.
		constructor.setErrorHandler(new DefaultHandler());
		String texto = fila.getDocumento();
		if (texto == null || texto.isBlank()) {
			return constructor.newDocument();
		}
		try {
			return constructor.parse(new InputSource(new StringReader(texto)));
		} catch (SAXException | IOException e) {
			return fila.esAlta() ? constructor.newDocument() : null;
		}
	}

	/** Stores the alta flag of a declaration. */
	private static synchronized void guardarAlta(String clave, boolean alta) {
		actualizar("UPDATE DECLARACIONES SET ALTA = ? WHERE CLAVE = ?", alta, clave);
		cambiado();
	}

	/** Reads the lists again after a write and tells every listener. */
	private static void cambiado() {
		cargar();
		for (ICambioListaDeclaraciones listener : listeners) {
			listener.actualizarListaDeclaraciones(new Vector<>(lista));
		}
		for (ICambioListaDeclaracionesRecientes listener : listenersRecientes) {
			listener.actualizarListaDeclaracionesRecientes(new Vector<>(recientes));
		}
	}

	/** Reads the declarations and the keys of the ones used last; both stay empty on error. */
	private static void cargar() {
		Vector<TablaFila> filas = new Vector<>();
		Vector<String> ultimas = new Vector<>();
		ejecutar(conexion -> {
			try (PreparedStatement ps = conexion.prepareStatement(SELECT_FILAS + " ORDER BY CLAVE");
					ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					filas.add(leerFila(rs));
				}
			}
			try (PreparedStatement ps = conexion.prepareStatement(
					"SELECT CLAVE FROM DECLARACIONES WHERE ULTIMO_USO IS NOT NULL ORDER BY ULTIMO_USO DESC")) {
				ps.setMaxRows(NUMERO_RECIENTES);
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						ultimas.add(rs.getString(1));
					}
				}
			}
			return null;
		}, null);
		lista = filas;
		recientes = ultimas;
	}

	private static Timestamp ahora() {
		return new Timestamp(System.currentTimeMillis());
	}

	private static TablaFila leerFila(ResultSet rs) throws SQLException {
		return new TablaFila(rs.getString("CLAVE"), rs.getString("MODELO"), rs.getString("DESCRIPCION"),
				rs.getString("DOCUMENTO"), rs.getBoolean("ALTA"));
	}

	/** Runs one statement with the values given as parameters; the number of rows it changed. */
	private static int actualizar(String sql, Object... valores) {
		return ejecutar(conexion -> ejecutarSql(conexion, sql, valores), -1);
	}

	private static int ejecutarSql(Connection conexion, String sql, Object... valores) throws SQLException {
		try (PreparedStatement ps = conexion.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			return ps.executeUpdate();
		}
	}

	/** Work done on an open connection to the taxpayers' database. */
	private interface Operacion<T> {
		T ejecutar(Connection conexion) throws SQLException;
	}

	/**
	 * Runs the work on a connection of its own, closed afterwards. When the database cannot be
	 * opened or the work fails, the cause is logged and siFalla returned.
	 */
	private static <T> T ejecutar(Operacion<T> operacion, T siFalla) {
		AccesoDec acceso = new AccesoDec();
		try {
			if (acceso.conectar()) {
				return operacion.ejecutar(acceso.getmConection());
			}
		} catch (SQLException e) {
			AEATLogger.getLogger().fatal("Error en la base de datos de declaraciones", e);
		} finally {
			acceso.desconectar();
		}
		return siFalla;
	}
}
