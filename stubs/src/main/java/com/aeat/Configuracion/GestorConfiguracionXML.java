/*
 * Stand-in for the rules engine's XML configuration manager: small working replacement written
 * from the project's calls.
 */
package com.aeat.Configuracion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The model of a declaration, read from the entry "modelo.xml" of the engine's jar. The format is
 * described in a comment at the top of that file: MODELO (version, rules class, validator class)
 * holding TABLA elements with PARTIDAS groups, REGLAS trigger lists, TOTAL declarations (the field
 * that holds the sum of a field over its table's records) and an OPCIONES section of OPCION values. Elements of other names are left for other readers.
 */
public class GestorConfiguracionXML implements IGestorConfiguracion {

	/** Name of the model's entry in the jar. */
	public static final String FICHERO_MODELO = "modelo.xml";

	private final Map<String, RegEntrada> entradas = new LinkedHashMap<>();
	private final Map<String, String> padres = new LinkedHashMap<>();
	private final Map<String, List<String>> partidasTabla = new LinkedHashMap<>();
	private final Map<String, SortedSet<Integer>> reglas = new LinkedHashMap<>();
	private final Map<String, List<String>> opciones = new LinkedHashMap<>();
	private final Map<String, String> totales = new LinkedHashMap<>();
	private final String version;
	private final String claseReglas;
	private final String claseValidador;

	/** Reads the model from the jar at rutaJar; fails when the jar or its model cannot be read. */
	public GestorConfiguracionXML(String rutaJar) throws Exception {
		Element raiz;
		try (JarFile jar = new JarFile(rutaJar)) {
			ZipEntry entrada = jar.getEntry(FICHERO_MODELO);
			if (entrada == null)
				throw new IllegalArgumentException("El fichero " + rutaJar + " no tiene " + FICHERO_MODELO);
			try (InputStream in = jar.getInputStream(entrada)) {
				raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
		}
		version = raiz.getAttribute("version");
		claseReglas = raiz.getAttribute("reglas");
		claseValidador = raiz.getAttribute("validador");
		for (Element e : hijos(raiz)) {
			if (e.getTagName().equals("TABLA"))
				leerTabla(e);
			else if (e.getTagName().equals("REGLAS"))
				for (String numero : nombres(e.getAttribute("numeros")))
					for (String partida : nombres(e.getTextContent()))
						reglas.computeIfAbsent(partida, k -> new TreeSet<>()).add(Integer.valueOf(numero));
			else if (e.getTagName().equals("TOTAL"))
				totales.put(e.getAttribute("campo"), e.getTextContent().trim());
			else if (e.getTagName().equals("OPCIONES"))
				for (Element o : hijos(e))
					opciones.computeIfAbsent(o.getAttribute("nombre"), k -> new ArrayList<>()).add(o.getTextContent().trim());
		}
	}

	private void leerTabla(Element tabla) {
		String nombre = tabla.getAttribute("nombre");
		padres.put(nombre, tabla.hasAttribute("padre") ? tabla.getAttribute("padre") : null);
		List<String> lista = partidasTabla.computeIfAbsent(nombre, k -> new ArrayList<>());
		for (Element grupo : hijos(tabla)) {
			String tipo = grupo.hasAttribute("tipo") ? grupo.getAttribute("tipo") : "Cadena";
			String defecto = grupo.hasAttribute("defecto") ? grupo.getAttribute("defecto") : null;
			int longitud = grupo.hasAttribute("longitud") ? Integer.parseInt(grupo.getAttribute("longitud")) : 0;
			for (String partida : nombres(grupo.getTextContent())) {
				entradas.put(partida, new RegEntrada(partida, nombre, tipo, defecto, longitud, grupo.getAttribute("lanzaVentana")));
				lista.add(partida);
			}
		}
	}

	private static List<Element> hijos(Element padre) {
		List<Element> lista = new ArrayList<>();
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				lista.add((Element) n);
		return lista;
	}

	private static List<String> nombres(String texto) {
		List<String> lista = new ArrayList<>();
		for (String s : texto.trim().split("\\s+"))
			if (!s.isEmpty())
				lista.add(s);
		return lista;
	}

	@Override
	public RegEntrada getEntrada(String nombre) {
		return entradas.get(nombre);
	}

	/** The tables in model order, each with its parent table (null for a top-level table). */
	public Map<String, String> getTablas() {
		return Collections.unmodifiableMap(padres);
	}

	/** The fields of tabla in model order. */
	public List<String> getPartidasDeTabla(String tabla) {
		return partidasTabla.getOrDefault(tabla, Collections.emptyList());
	}

	/** The numbers of the rules that a change of partida fires, ascending. */
	public SortedSet<Integer> getReglas(String partida) {
		return reglas.getOrDefault(partida, Collections.emptySortedSet());
	}

	/** The field that holds the sum of partida over its table's records, or null when none does. */
	public String getTotal(String partida) {
		return totales.get(partida);
	}

	/** The values of option nombre in model order (empty when the model has none). */
	public List<String> getOpcion(String nombre) {
		return opciones.getOrDefault(nombre, Collections.emptyList());
	}

	/** The program version written to INFO/VER of the declaration's document. */
	public String getVersion() {
		return version;
	}

	/** Name of the rules class, loaded from the jar. */
	public String getClaseReglas() {
		return claseReglas;
	}

	/** Name of the model's validator class, loaded from the program's class path. */
	public String getClaseValidador() {
		return claseValidador;
	}
}
