/*
 * Stand-in for the rules engine itself: small working replacement written from the project's
 * calls.
 */
package com.aeat.motorreglas.Motor;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.aeat.Configuracion.GestorConfiguracionXML;
import com.aeat.Configuracion.IGestorConfiguracion;
import com.aeat.Configuracion.RegEntrada;
import com.aeat.Configuracion.RegError;
import com.aeat.ProcesadorReglas.ProcesadorReglas;
import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.tipos.TipoDatosRegistro;

/**
 * The engine over one declaration, built by FactoriaMotor from the model and the declaration's
 * document. See IMotor for the data it keeps. Every write tells the listeners (IMotorListener)
 * unless the engine is frozen; a complete freeze also stops partidaModificada from running rules.
 */
public class Motor implements IMotor {

	/** One record: its field values, the states set on its fields and its child tables. */
	private static final class Registro {
		final Map<String, String> valores = new LinkedHashMap<>();
		final Map<String, Integer> estados = new HashMap<>();
		final Map<String, Tabla> hijas = new LinkedHashMap<>();

		Registro copia() {
			Registro r = new Registro();
			r.valores.putAll(valores);
			r.estados.putAll(estados);
			r.hijas.putAll(copia(hijas));
			return r;
		}

		static Map<String, Tabla> copia(Map<String, Tabla> tablas) {
			Map<String, Tabla> m = new LinkedHashMap<>();
			tablas.forEach((k, t) -> m.put(k, t.copia()));
			return m;
		}
	}

	/** The records of a table with its cursor (1-based, 0 when there is no current record). */
	private static final class Tabla {
		final List<Registro> registros = new ArrayList<>();
		int cursor;

		Registro actual() {
			return cursor == 0 ? null : registros.get(cursor - 1);
		}

		Tabla copia() {
			Tabla t = new Tabla();
			for (Registro r : registros)
				t.registros.add(r.copia());
			t.cursor = cursor;
			return t;
		}
	}

	private final GestorPrincipal gestorPrincipal;
	private final GestorConfiguracionXML modelo;
	private final ProcesadorReglas procesador = new ProcesadorReglas();
	private final FuncionesMotor funciones = new FuncionesMotor();
	private IValidador validadorModelo;
	private final List<IMotorListener> oyentes = new CopyOnWriteArrayList<>();
	/** Built from a null document: the engine works, but getDatos() gives null. */
	private final boolean sinDatos;
	private Map<String, Tabla> tablas = new LinkedHashMap<>();
	private final Deque<Map<String, Long>> cursoresGuardados = new ArrayDeque<>();
	/** The changes being processed by partidaModificada, innermost first: field, previous value. */
	private final Deque<String[]> cambios = new ArrayDeque<>();
	private int congelaciones;
	private int congelacionesCompletas;
	private boolean errorEspecial;
	private int tipoReglaBusqueda;
	private String puntero = "DEFAULT";

	/**
	 * An engine over the data of datos (see getDatos for the layout; elements the model does not
	 * know are skipped). A document without root is an empty declaration; null gives an engine
	 * without data.
	 */
	public Motor(GestorPrincipal gestorPrincipal, GestorConfiguracionXML modelo, Document datos) {
		this.gestorPrincipal = gestorPrincipal;
		this.modelo = modelo;
		this.sinDatos = datos == null;
		if (datos != null && datos.getDocumentElement() != null)
			leerRegistros(datos.getDocumentElement(), null, tablas);
		funciones.constructor(this);
	}

	/** Sets the model's validator; FactoriaMotor does it before the validator's constructor runs. */
	public void setValidadorModelo(IValidador validador) {
		validadorModelo = validador;
	}

	/** Starts a freeze; FreezerMotor calls it. completo also keeps rules from running. */
	public void congelar(boolean completo) {
		congelaciones++;
		if (completo)
			congelacionesCompletas++;
	}

	/** Ends a freeze started by congelar; when none is left the listeners reload. */
	public void descongelar(boolean completo) {
		congelaciones--;
		if (completo)
			congelacionesCompletas--;
		if (congelaciones == 0)
			for (IMotorListener o : oyentes)
				o.recargar();
	}

	// ---- tables and cursors

	/**
	 * The table called nombre where it lives now: top level, or in the current record of its
	 * parent. Null when that parent has no current record, or (reported) for an unknown name.
	 */
	private Tabla tabla(String nombre) {
		if (!modelo.getTablas().containsKey(nombre)) {
			FuncionesUtiles.muestraError("Tabla desconocida en el motor: " + nombre);
			return null;
		}
		String padre = modelo.getTablas().get(nombre);
		Map<String, Tabla> lugar = tablas;
		if (padre != null) {
			Tabla tp = tabla(padre);
			Registro rp = tp == null ? null : tp.actual();
			if (rp == null)
				return null;
			lugar = rp.hijas;
		}
		return lugar.computeIfAbsent(nombre, k -> new Tabla());
	}

	@Override
	public long recordCount(String tabla) {
		Tabla t = tabla(tabla);
		return t == null ? 0 : t.registros.size();
	}

	@Override
	public long moveFirst(String tabla) {
		Tabla t = tabla(tabla);
		if (t == null || t.registros.isEmpty())
			return 0;
		t.cursor = 1;
		return 1;
	}

	@Override
	public long moveNext(String tabla) {
		Tabla t = tabla(tabla);
		if (t == null)
			return 0;
		if (t.cursor < t.registros.size())
			t.cursor++;
		return t.cursor;
	}

	@Override
	public long moveLast(String tabla) {
		Tabla t = tabla(tabla);
		if (t == null)
			return 0;
		t.cursor = t.registros.size();
		return t.cursor;
	}

	@Override
	public long move(String tabla, long posicion) {
		Tabla t = tabla(tabla);
		if (t == null)
			return 0;
		if (posicion >= 1 && posicion <= t.registros.size())
			t.cursor = (int) posicion;
		return t.cursor;
	}

	@Override
	public boolean hasNext(String tabla) {
		Tabla t = tabla(tabla);
		return t != null && t.cursor < t.registros.size();
	}

	@Override
	public long getPosicion(String tabla) {
		Tabla t = tabla(tabla);
		return t == null ? 0 : t.cursor;
	}

	@Override
	public long obtenerClaveActiva(String tabla) {
		return getPosicion(tabla);
	}

	@Override
	public void anniadirRegistro(String tabla) {
		Tabla t = tabla(tabla);
		if (t == null) {
			FuncionesUtiles.muestraError("No se puede añadir un registro a " + tabla + ": su tabla padre no tiene registro actual");
			return;
		}
		t.registros.add(new Registro());
		t.cursor = t.registros.size();
	}

	@Override
	public void borrarRegistro(String tabla) {
		Tabla t = tabla(tabla);
		if (t == null || t.cursor == 0)
			return;
		t.registros.remove(t.cursor - 1);
		t.cursor = Math.min(t.cursor, t.registros.size());
	}

	@Override
	public void saveMotorStatus() {
		Map<String, Long> cursores = new LinkedHashMap<>();
		for (String nombre : modelo.getTablas().keySet())
			cursores.put(nombre, getPosicion(nombre));
		cursoresGuardados.push(cursores);
	}

	/** Parents come before their children in the model, so each child is found under its saved parent. */
	@Override
	public void loadMotorStatus() {
		Map<String, Long> cursores = cursoresGuardados.poll();
		if (cursores != null)
			cursores.forEach(this::move);
	}

	@Override
	public void setCurrentPtr(String puntero) {
		this.puntero = puntero;
	}

	@Override
	public String getCurrentPtr() {
		return puntero;
	}

	// ---- fields

	private RegEntrada entrada(String partida) {
		RegEntrada e = modelo.getEntrada(partida);
		if (e == null)
			FuncionesUtiles.muestraError("Partida desconocida en el motor: " + partida);
		return e;
	}

	private Registro registro(RegEntrada e) {
		Tabla t = tabla(e.getIdTabla());
		return t == null ? null : t.actual();
	}

	/** What a field reads for the stored text: the default when unset, 0 for "" in a number field. */
	private static String leido(RegEntrada e, String almacenado) {
		if (almacenado == null)
			return e.getValorPorDefecto();
		if (almacenado.isEmpty() && e.esNumerico())
			return e.getTipoDato().equalsIgnoreCase("Doble") ? "0.0" : "0";
		return almacenado;
	}

	/**
	 * The text stored for valor. Numbers become plain decimals (1.0E7 in a Doble field is stored
	 * as 10000000.0; a whole Doble keeps one decimal, a whole Entero none); other text is kept.
	 */
	private static String texto(RegEntrada e, Object valor) {
		String s = valor == null ? "" : valor.toString();
		if (!(valor instanceof Number) && !e.esNumerico())
			return s;
		BigDecimal n;
		try {
			n = new BigDecimal(s.trim());
		} catch (NumberFormatException ex) {
			return s;
		}
		if (e.getTipoDato().equalsIgnoreCase("Entero") && n.stripTrailingZeros().scale() <= 0)
			return n.toBigInteger().toString();
		if (e.getTipoDato().equalsIgnoreCase("Doble") && n.scale() <= 0)
			n = n.setScale(1);
		return n.toPlainString();
	}

	@Override
	public String obtenerPartidaString(String partida) {
		RegEntrada e = entrada(partida);
		if (e == null)
			return "";
		Registro r = registro(e);
		return leido(e, r == null ? null : r.valores.get(partida));
	}

	@Override
	public boolean establecerPartida(String partida, Object valor) {
		RegEntrada e = entrada(partida);
		Registro r = e == null ? null : registro(e);
		if (r == null)
			return false;
		String t = texto(e, valor);
		r.valores.put(partida, t);
		if (congelaciones == 0)
			for (IMotorListener o : oyentes)
				o.cambioValor(partida, t);
		return true;
	}

	@Override
	public boolean partidaModificada(String partida, Object valor) {
		if (modelo.getEntrada(partida) == null) {
			entrada(partida);
			return false;
		}
		String anterior = obtenerPartidaString(partida);
		if (!establecerPartida(partida, valor))
			return false;
		if (congelacionesCompletas > 0)
			return true;
		cambios.push(new String[] { partida, anterior });
		try {
			return ejecutarReglas(partida) & actualizarTotal(partida);
		} finally {
			cambios.pop();
		}
	}

	/**
	 * When the model declares a total for partida, stores in it the sum of partida over the records
	 * of partida's table, as a change that fires the total's own rules. The table's cursor is kept.
	 */
	private boolean actualizarTotal(String partida) {
		String total = modelo.getTotal(partida);
		if (total == null)
			return true;
		String tabla = modelo.getEntrada(partida).getIdTabla();
		long posicion = getPosicion(tabla);
		BigDecimal suma = BigDecimal.ZERO;
		for (long i = 1; i <= recordCount(tabla); i++) {
			move(tabla, i);
			suma = suma.add(new BigDecimal(obtenerPartidaString(partida)));
		}
		if (posicion > 0)
			move(tabla, posicion);
		return partidaModificada(total, suma.toPlainString());
	}

	/** Runs, in ascending number, every rule the model lists for partida; true when all pass. */
	boolean ejecutarReglas(String partida) {
		boolean ok = true;
		for (int regla : modelo.getReglas(partida))
			ok &= procesador.ejecutar(regla, partida);
		return ok;
	}

	/** Outside a change of the field, its current value. */
	@Override
	public String obtenerPartidaAnteriorDuranteReglaString(String partida) {
		for (String[] cambio : cambios)
			if (cambio[0].equals(partida))
				return cambio[1];
		return obtenerPartidaString(partida);
	}

	@Override
	public void establecerEstado(String partida, int estado) {
		RegEntrada e = entrada(partida);
		Registro r = e == null ? null : registro(e);
		if (r == null)
			return;
		r.estados.put(partida, estado);
		if (congelaciones == 0)
			for (IMotorListener o : oyentes)
				o.cambioEstado(partida, estado);
	}

	@Override
	public int obtenerEstado(String partida) {
		RegEntrada e = entrada(partida);
		Registro r = e == null ? null : registro(e);
		return r == null ? 255 : r.estados.getOrDefault(partida, 255);
	}

	@Override
	public RegEntrada obtenerCaracteristicasPartida(String partida) {
		return modelo.getEntrada(partida);
	}

	@Override
	public IGestorConfiguracion getGestorConfiguracion() {
		return modelo;
	}

	@Override
	public List<TipoDatosRegistro> obtenerRegistroTabla(String tabla) {
		List<TipoDatosRegistro> lista = new ArrayList<>();
		Tabla t = tabla(tabla);
		Registro r = t == null ? null : t.actual();
		if (r != null)
			for (String p : modelo.getPartidasDeTabla(tabla)) {
				RegEntrada e = modelo.getEntrada(p);
				lista.add(new TipoDatosRegistro(p, e.getTipoDato(), leido(e, r.valores.get(p))));
			}
		return lista;
	}

	@Override
	public Map<String, TablaMotorEntrada> obtenerRegistroDatosTabla(String tabla) {
		Map<String, TablaMotorEntrada> mapa = new LinkedHashMap<>();
		for (TipoDatosRegistro d : obtenerRegistroTabla(tabla))
			mapa.put(d.getNombreEntrada(), new TablaMotorEntrada(d.getNombreEntrada(), (String) d.getValor()));
		return mapa;
	}

	// ---- the declaration's document

	@Override
	public Document getDatos() {
		if (sinDatos)
			return null;
		Document d;
		try {
			d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		Element raiz = d.createElement("DECLARACIONES");
		d.appendChild(raiz);
		Element ver = d.createElement("VER");
		ver.setTextContent(modelo.getVersion());
		raiz.appendChild(d.createElement("INFO")).appendChild(ver);
		escribirTablas(d, raiz, tablas);
		return d;
	}

	/**
	 * Each record as an element named as the last part of its table's name, inside one element for
	 * each earlier part. Those wrappers are new elements even when a field has the same name (the
	 * field DEUDAS and the table DEUDAS/DATO), and tables sharing a first part share its wrapper.
	 */
	private static void escribirTablas(Document d, Element destino, Map<String, Tabla> lista) {
		Map<String, Element> envolturas = new HashMap<>();
		for (Map.Entry<String, Tabla> t : lista.entrySet()) {
			if (t.getValue().registros.isEmpty())
				continue;
			String[] ruta = t.getKey().split("/");
			Element lugar = destino;
			String camino = "";
			for (int i = 0; i < ruta.length - 1; i++) {
				Element padre = lugar;
				String nombre = ruta[i];
				camino += "/" + nombre;
				lugar = envolturas.computeIfAbsent(camino, k -> (Element) padre.appendChild(d.createElement(nombre)));
			}
			for (Registro r : t.getValue().registros) {
				Element er = d.createElement(ruta[ruta.length - 1]);
				lugar.appendChild(er);
				r.valores.forEach((k, v) -> er.appendChild(d.createElement(k)).setTextContent(v));
				escribirTablas(d, er, r.hijas);
			}
		}
	}

	/** The child elements of padre named nombre (all of them for a null nombre). */
	private static List<Element> elementos(Element padre, String nombre) {
		List<Element> lista = new ArrayList<>();
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (nombre == null || ((Element) n).getTagName().equals(nombre)))
				lista.add((Element) n);
		return lista;
	}

	/**
	 * Reads the records of the tables whose parent is padre from the element that holds them. A
	 * field is an element without child elements named as a field of the record's table.
	 */
	private void leerRegistros(Element contenedor, String padre, Map<String, Tabla> destino) {
		modelo.getTablas().forEach((nombre, suPadre) -> {
			if (!Objects.equals(padre, suPadre))
				return;
			String[] ruta = nombre.split("/");
			List<Element> lugares = List.of(contenedor);
			for (int i = 0; i < ruta.length - 1; i++) {
				List<Element> siguientes = new ArrayList<>();
				for (Element e : lugares)
					siguientes.addAll(elementos(e, ruta[i]));
				lugares = siguientes;
			}
			Tabla t = new Tabla();
			for (Element lugar : lugares)
				for (Element er : elementos(lugar, ruta[ruta.length - 1])) {
					Registro r = new Registro();
					for (Node n = er.getFirstChild(); n != null; n = n.getNextSibling()) {
						RegEntrada e = n instanceof Element ? modelo.getEntrada(n.getNodeName()) : null;
						if (e != null && e.getIdTabla().equals(nombre) && elementos((Element) n, null).isEmpty())
							r.valores.put(n.getNodeName(), n.getTextContent());
					}
					leerRegistros(er, nombre, r.hijas);
					t.registros.add(r);
				}
			t.cursor = t.registros.isEmpty() ? 0 : 1;
			destino.put(nombre, t);
		});
	}

	@Override
	public Object clona() {
		return Registro.copia(tablas);
	}

	/** Takes a copy again, so one clona() copy can be restored more than once. */
	@Override
	@SuppressWarnings("unchecked")
	public void restauraDocumento(Object copia) {
		tablas = Registro.copia((Map<String, Tabla>) copia);
		if (congelaciones == 0)
			for (IMotorListener o : oyentes)
				o.recargar();
	}

	// ---- functions, rules and errors

	@Override
	public IValidador getInterfazParaEjecutarFunciones() {
		return funciones;
	}

	@Override
	public IValidador getInterfazParaEjecutarFuncionesDelModelo() {
		return validadorModelo;
	}

	@Override
	public ProcesadorReglas getProcesadorReglas() {
		return procesador;
	}

	@Override
	public String partidaQueHizoSaltarRegla(int regla) {
		return procesador.partidaQueHizoSaltarRegla(regla);
	}

	@Override
	public List<RegError> getListaErroresEnReglas() {
		return procesador.getErrores();
	}

	@Override
	public boolean getFuncionesErrorComportamientoEspecial() {
		return errorEspecial;
	}

	@Override
	public void funcionesErrorComportamientoEspecial(boolean especial) {
		errorEspecial = especial;
	}

	/**
	 * This engine has one way of finding rules (by the field that changed), so the type is only
	 * kept for the callers that set it and put it back.
	 */
	@Override
	public int getTipoReglaBusqueda() {
		return tipoReglaBusqueda;
	}

	@Override
	public void setTipoReglaBusqueda(int tipo) {
		tipoReglaBusqueda = tipo;
	}

	@Override
	public List<String> obtenerOpcion(String opcion) {
		return new ArrayList<>(modelo.getOpcion(opcion));
	}

	@Override
	public GestorPrincipal getGestorPrincipal() {
		return gestorPrincipal;
	}

	@Override
	public void addListener(IMotorListener oyente) {
		oyentes.add(oyente);
	}

	@Override
	public void removeListener(IMotorListener oyente) {
		oyentes.remove(oyente);
	}
}
