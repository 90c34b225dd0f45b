/*
 * Stand-in for the engine's BOE record export: small working replacement written from the
 * project's calls.
 */
package com.aeat.GestionFicheros.Exportacion.BOE;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import com.aeat.Configuracion.IGestorConfiguracion;
import com.aeat.Configuracion.RegEntrada;
import com.aeat.GestionFicheros.IGestorFicheros;
import com.aeat.GestionFicheros.GestorTraducciones.BOE.GestorTraduccionesBOE;
import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.tipos.TipoDatosAExportar;
import com.aeat.tipos.TipoDatosCampos;
import com.aeat.tipos.TipoDatosFicherosResultado;
import com.aeat.tipos.TipoDatosTabla;

/**
 * Writes engine records as fixed-width BOE records, driven by the translation tables.
 *
 * A record is, table by table in the order of getGestorTraduccionesBOE().getTablas(), the table's
 * CONSTANTE followed by the text of each field not marked NOEXPORTAR (made by getLineGen()), cut
 * or padded with blanks to the field's LONGITUD. A field takes the value of the engine field named
 * by its VALOR, or else by its own name, without what follows a '(' (see
 * FuncionesUtiles.dameNombrePartidaSinParentesis); a name that is no engine field gives "".
 *
 * Child records: a field whose engine field belongs to another table than the exported record's
 * (A1VAL of A1INMUEBLES/DATO when PATR2014 is exported) is a slot of a row of that child table,
 * numbered by the number in parentheses ("A1VAL(2)" is the second row; no number is the first). A
 * table with S slots of a child table that has R rows is written once per sheet of S rows:
 * ceil(R/S) times when exportaRegistroHIJOS(childTable) says so, sheet k holding rows
 * (k-1)*S+1..k*S; slots without row, and every slot when the hook says no, take the field's
 * default value. A table is written at least once.
 *
 * The sello: after the record is made, the CRC32 of its text in 8 upper-case hexadecimal digits,
 * followed by the final character when one is set, is written over the record from the 0-based
 * offset setPosicionSello gives (the record is padded with blanks when shorter).
 */
public class ExportacionBOE {

	private final IMotor motor;
	private GestorTraduccionesBOE gestorTraducciones;
	private GeneradorLineas lineGen;
	private int posicionSello = -1;
	private boolean crLf;
	private Character caracterFinalSello;

	/**
	 * Loads the translation tables of ficheros; when that fails the error is reported and
	 * getGestorTraduccionesBOE() gives null. The line generator is a GeneradorLineas until
	 * setLineGen changes it.
	 */
	public ExportacionBOE(IMotor motor, IGestorFicheros ficheros, Boolean generarAuxiliar) {
		this.motor = motor;
		GestorTraduccionesBOE gestor = new GestorTraduccionesBOE(motor);
		try {
			gestor.cargarTraducciones(ficheros.getRutaJar(), ficheros.getNombresFicherosTraducciones());
			gestorTraducciones = gestor;
		} catch (Exception e) {
			FuncionesUtiles.muestraError(e);
		}
		lineGen = new GeneradorLineas(this);
		lineGen.setGenerarAuxiliar(generarAuxiliar);
	}

	/** The engine whose records are exported. */
	public IMotor getMotor() {
		return motor;
	}

	public GestorTraduccionesBOE getGestorTraduccionesBOE() {
		return gestorTraducciones;
	}

	public void setLineGen(GeneradorLineas lineGen) {
		this.lineGen = lineGen;
	}

	public GeneradorLineas getLineGen() {
		return lineGen;
	}

	/** The 0-based offset of the sello in the record; without it no sello is written. */
	public void setPosicionSello(int posicionSello) {
		this.posicionSello = posicionSello;
	}

	/** Whether each record ends with CR LF. */
	public void setCrLf(boolean crLf) {
		this.crLf = crLf;
	}

	/** The character written after the sello's digits. */
	public void setCaracterFinalSello(char caracterFinalSello) {
		this.caracterFinalSello = caracterFinalSello;
	}

	/**
	 * Whether the rows of the child table tipoRegistro are exported (see the class comment). This
	 * exporter exports none; a subclass says which.
	 */
	protected boolean exportaRegistroHIJOS(String tipoRegistro) {
		return false;
	}

	/**
	 * Writes each requested record to a new file (in the temporary folder, ISO-8859-1): the record
	 * of that key of the engine table, or its current record for key 0; the table's cursor is put
	 * back afterwards. When the line generator asks for it, an auxiliary file per record lists each
	 * field written as "table;field;literal;text". Null, with the error reported, when there are no
	 * tables or a field cannot be made or the files cannot be written.
	 */
	public TipoDatosFicherosResultado exporta(List<TipoDatosAExportar> registros) {
		if (gestorTraducciones == null) {
			FuncionesUtiles.muestraError("Exportacion BOE sin tablas de traducciones");
			return null;
		}
		TipoDatosFicherosResultado resultado = new TipoDatosFicherosResultado();
		try {
			for (TipoDatosAExportar registro : registros) {
				StringBuilder linea = new StringBuilder();
				StringBuilder auxiliar = lineGen.isGenerarAuxiliar() ? new StringBuilder() : null;
				long posicion = motor.getPosicion(registro.getTabla());
				if (registro.getClave() > 0)
					motor.move(registro.getTabla(), registro.getClave());
				try {
					for (TipoDatosTabla tabla : gestorTraducciones.getTablas())
						escribirTabla(tabla, registro.getTabla(), linea, auxiliar);
				} finally {
					if (registro.getClave() > 0 && posicion > 0)
						motor.move(registro.getTabla(), posicion);
				}
				escribirSello(linea);
				if (crLf)
					linea.append("\r\n");
				resultado.getFicheros().add(escribirFichero(".714", linea));
				if (auxiliar != null)
					resultado.getFicherosAuxiliares().add(escribirFichero(".aux", auxiliar));
			}
		} catch (Exception e) {
			FuncionesUtiles.muestraError(e);
			return null;
		}
		return resultado;
	}

	/** Where a field's value comes from: its engine field and slot number. */
	private static final class Origen {
		final String partida;
		final RegEntrada entrada;
		final String textoOrigen;

		Origen(TipoDatosCampos campo, IGestorConfiguracion configuracion) {
			String valor = campo.getPropiedadesCampos().get("VALOR");
			textoOrigen = valor != null ? valor : campo.getNombreCampo();
			partida = FuncionesUtiles.dameNombrePartidaSinParentesis(textoOrigen);
			entrada = partida.isEmpty() ? null : configuracion.getEntrada(partida);
		}

		/** The slot number in parentheses, 1 when there is none. */
		int hueco() {
			int abre = textoOrigen.indexOf('(');
			return abre < 0 ? 1 : Integer.parseInt(textoOrigen.substring(abre + 1, textoOrigen.indexOf(')', abre)).trim());
		}
	}

	private void escribirTabla(TipoDatosTabla tabla, String tablaRegistro, StringBuilder linea, StringBuilder auxiliar) {
		IGestorConfiguracion configuracion = motor.getGestorConfiguracion();
		Map<TipoDatosCampos, Origen> origenes = new LinkedHashMap<>();
		Map<String, Integer> huecos = new HashMap<>();
		for (TipoDatosCampos campo : tabla.getCampos()) {
			Origen o = new Origen(campo, configuracion);
			origenes.put(campo, o);
			if (o.entrada != null && !o.entrada.getIdTabla().equals(tablaRegistro))
				huecos.merge(o.entrada.getIdTabla(), o.hueco(), Math::max);
		}
		long hojas = 1;
		for (Map.Entry<String, Integer> h : huecos.entrySet())
			if (exportaRegistroHIJOS(h.getKey()))
				hojas = Math.max(hojas, (motor.recordCount(h.getKey()) + h.getValue() - 1) / h.getValue());

		String constante = tabla.getPropiedadesTabla().getOrDefault("CONSTANTE", "");
		for (int hoja = 0; hoja < hojas; hoja++) {
			Map<String, TablaMotorEntrada> datos = datosHoja(origenes, tablaRegistro, huecos, hoja);
			linea.append(constante);
			for (TipoDatosCampos campo : tabla.getCampos()) {
				Map<String, String> propiedades = campo.getPropiedadesCampos();
				if (propiedades.containsKey("NOEXPORTAR"))
					continue;
				String texto = lineGen.dameCampo(campo, datos);
				if (texto == null)
					throw new IllegalStateException("No se puede generar el campo " + campo.getNombreCampo() + " de la tabla "
							+ tabla.getNombreTabla());
				int longitud = Integer.parseInt(propiedades.get("LONGITUD").trim());
				texto = FuncionesUtiles.rellena(texto, ' ', longitud, false).substring(0, longitud);
				linea.append(texto);
				if (auxiliar != null)
					auxiliar.append(tabla.getNombreTabla()).append(';').append(campo.getNombreCampo()).append(';')
							.append(propiedades.getOrDefault("LITERAL", "")).append(';').append(texto).append("\r\n");
			}
		}
	}

	/**
	 * The values of the fields for sheet hoja (0-based), by field name. The child tables' cursors
	 * are put back afterwards.
	 */
	private Map<String, TablaMotorEntrada> datosHoja(Map<TipoDatosCampos, Origen> origenes, String tablaRegistro,
			Map<String, Integer> huecos, int hoja) {
		Map<String, Long> cursores = new HashMap<>();
		for (String hija : huecos.keySet())
			cursores.put(hija, motor.getPosicion(hija));
		Map<String, TablaMotorEntrada> datos = new HashMap<>();
		try {
			for (Map.Entry<TipoDatosCampos, Origen> e : origenes.entrySet()) {
				Origen o = e.getValue();
				String valor = "";
				if (o.entrada != null && o.entrada.getIdTabla().equals(tablaRegistro)) {
					valor = motor.obtenerPartidaString(o.partida);
				} else if (o.entrada != null) {
					String hija = o.entrada.getIdTabla();
					long fila = (long) hoja * huecos.get(hija) + o.hueco();
					valor = o.entrada.getValorPorDefecto();
					if (exportaRegistroHIJOS(hija) && fila <= motor.recordCount(hija) && motor.move(hija, fila) == fila)
						valor = motor.obtenerPartidaString(o.partida);
				}
				String nombre = e.getKey().getNombreCampo();
				datos.put(nombre, new TablaMotorEntrada(nombre, valor));
			}
		} finally {
			cursores.forEach((hija, posicion) -> {
				if (posicion > 0)
					motor.move(hija, posicion);
			});
		}
		return datos;
	}

	private void escribirSello(StringBuilder linea) {
		if (posicionSello < 0)
			return;
		CRC32 crc = new CRC32();
		crc.update(linea.toString().getBytes(StandardCharsets.ISO_8859_1));
		String sello = String.format("%08X", crc.getValue()) + (caracterFinalSello == null ? "" : caracterFinalSello);
		while (linea.length() < posicionSello + sello.length())
			linea.append(' ');
		linea.replace(posicionSello, posicionSello + sello.length(), sello);
	}

	private static String escribirFichero(String extension, CharSequence texto) throws IOException {
		File f = File.createTempFile("boe", extension);
		Files.write(f.toPath(), texto.toString().getBytes(StandardCharsets.ISO_8859_1));
		return f.getPath();
	}
}
