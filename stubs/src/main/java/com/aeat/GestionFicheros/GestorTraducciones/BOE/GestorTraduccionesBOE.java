/*
 * Stand-in for the engine's BOE translation-table manager: small working replacement written from
 * the project's calls.
 */
package com.aeat.GestionFicheros.GestorTraducciones.BOE;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosTabla;

/**
 * The BOE translation tables of a model, and the checks of a value read from a BOE record.
 *
 * A translation file is XML: a root element holding TABLA elements in record order, each with the
 * attribute nombre and the table's properties as further attributes (CONSTANTE, HLPNUMPAGINAS,
 * OBLIGATORIA), holding CAMPO elements in record order, each with the attribute nombre and the
 * field's properties as further attributes (LITERAL, LONGITUD, TIPODATO, DECIMALES, NOEXPORTAR,
 * NOPARACONTENIDO, VALOR, PARAMETROS, ERRORVC). A property that is only a mark is present with any
 * value.
 */
public class GestorTraduccionesBOE {

	private final List<TipoDatosTabla> tablas = new ArrayList<>();
	private boolean esNumeroPositivoCon0;
	private boolean admitoN00000000;

	/** The tables are loaded afterwards with cargarTraducciones; the engine adds nothing to them. */
	public GestorTraduccionesBOE(IMotor motor) {
	}

	/**
	 * Adds the tables of each translation file, read in order from the jar at rutaJar. Fails when
	 * the jar, a file or its XML cannot be read.
	 */
	public void cargarTraducciones(String rutaJar, List<String> ficheros) throws Exception {
		try (JarFile jar = new JarFile(rutaJar)) {
			for (String fichero : ficheros) {
				ZipEntry entrada = jar.getEntry(fichero);
				if (entrada == null)
					throw new FileNotFoundException("El fichero " + rutaJar + " no tiene la tabla de traducciones " + fichero);
				Element raiz;
				try (InputStream in = jar.getInputStream(entrada)) {
					raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
				}
				for (Element tabla : hijos(raiz, "TABLA")) {
					List<TipoDatosCampos> campos = new ArrayList<>();
					for (Element campo : hijos(tabla, "CAMPO"))
						campos.add(new TipoDatosCampos(campo.getAttribute("nombre"), propiedades(campo)));
					tablas.add(new TipoDatosTabla(tabla.getAttribute("nombre"), propiedades(tabla), campos));
				}
			}
		}
	}

	private static List<Element> hijos(Element padre, String nombre) {
		List<Element> lista = new ArrayList<>();
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(nombre))
				lista.add((Element) n);
		return lista;
	}

	/** The element's attributes but nombre, as a modifiable map. */
	private static Map<String, String> propiedades(Element e) {
		Map<String, String> mapa = new LinkedHashMap<>();
		NamedNodeMap atributos = e.getAttributes();
		for (int i = 0; i < atributos.getLength(); i++)
			if (!atributos.item(i).getNodeName().equals("nombre"))
				mapa.put(atributos.item(i).getNodeName(), atributos.item(i).getNodeValue());
		return mapa;
	}

	/** The tables in record order: the list itself, so a table removed from it is not exported. */
	public List<TipoDatosTabla> getTablas() {
		return tablas;
	}

	/** The properties of the table called nombre, or null when there is none. */
	public Map<String, String> getTabla(String nombre) {
		TipoDatosTabla t = buscarTabla(nombre);
		return t == null ? null : t.getPropiedadesTabla();
	}

	/** The fields of the table called nombre, in record order, or null when there is none. */
	public List<TipoDatosCampos> getListaCamposDeTabla(String nombre) {
		TipoDatosTabla t = buscarTabla(nombre);
		return t == null ? null : t.getCampos();
	}

	private TipoDatosTabla buscarTabla(String nombre) {
		for (TipoDatosTabla t : tablas)
			if (t.getNombreTabla().equals(nombre))
				return t;
		return null;
	}

	/**
	 * The errors of dato, the text of a field read from a BOE record, against the field's
	 * properties: longer than LONGITUD; and by TIPODATO: Num not all digits; NumSigno not a sign
	 * position followed by digits (see esNumeroSignoValido); A with other characters than letters
	 * and blanks; An with control characters. Other types are checked for length only. Empty when
	 * the value is good.
	 */
	public List<String> validaCampo(Map<String, String> propiedades, String dato) {
		List<String> errores = new ArrayList<>();
		String longitud = propiedades.get("LONGITUD");
		if (longitud != null && FuncionesUtiles.esNumerico(longitud.trim()) && dato.length() > Integer.parseInt(longitud.trim()))
			errores.add("El campo " + literal(propiedades) + " supera la longitud de " + longitud.trim() + " caracteres");
		String tipo = propiedades.get("TIPODATO") == null ? "" : propiedades.get("TIPODATO").trim();
		boolean valido = true;
		if (tipo.equalsIgnoreCase("Num"))
			valido = esNumericaAEAT(dato);
		else if (tipo.equalsIgnoreCase("NumSigno"))
			valido = esNumeroSignoValido(dato);
		else if (tipo.equalsIgnoreCase("A"))
			valido = dato.chars().allMatch(c -> Character.isLetter(c) || c == ' ');
		else if (tipo.equalsIgnoreCase("An"))
			valido = dato.chars().noneMatch(Character::isISOControl);
		if (!valido)
			errores.add(errorChrValidos(propiedades));
		return errores;
	}

	/**
	 * A signed amount: 'N' then digits for a negative one, where "N" followed by zeros only is
	 * taken only after setAdmitoN00000000(true); for a positive one the sign position holds '0'
	 * after setEsNumeroPositivoCon0(true), or a blank otherwise, followed by digits.
	 */
	private boolean esNumeroSignoValido(String dato) {
		if (dato.isEmpty())
			return false;
		String digitos = dato.substring(1);
		if (!esNumericaAEAT(digitos))
			return false;
		char signo = dato.charAt(0);
		if (signo == 'N')
			return admitoN00000000 || digitos.chars().anyMatch(c -> c != '0');
		return signo == (esNumeroPositivoCon0 ? '0' : ' ');
	}

	/** The field's own text for a value with wrong characters (ERRORVC), or one naming its LITERAL. */
	public String errorChrValidos(Map<String, String> propiedades) {
		String error = propiedades.get("ERRORVC");
		if (error != null && !error.trim().isEmpty())
			return error;
		return "El campo " + literal(propiedades) + " contiene caracteres no v\u00e1lidos";
	}

	private static String literal(Map<String, String> propiedades) {
		String literal = propiedades.get("LITERAL");
		return literal == null ? "" : literal.trim();
	}

	/** Whether cadena is a number as the BOE records write it: not empty, digits 0 to 9 only. */
	public boolean esNumericaAEAT(String cadena) {
		return FuncionesUtiles.esNumerico(cadena);
	}

	/** Whether a positive signed amount carries '0' in its sign position (else a blank). */
	public void setEsNumeroPositivoCon0(boolean esNumeroPositivoCon0) {
		this.esNumeroPositivoCon0 = esNumeroPositivoCon0;
	}

	/** Whether a negative zero ("N" followed by zeros) is a valid signed amount. */
	public void setAdmitoN00000000(boolean admitoN00000000) {
		this.admitoN00000000 = admitoN00000000;
	}
}
