/*
 * Stand-in for the rules engine's main interface: small working replacement written from the
 * project's calls.
 */
package com.aeat.motorreglas.Motor;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

import com.aeat.Configuracion.IGestorConfiguracion;
import com.aeat.Configuracion.RegEntrada;
import com.aeat.Configuracion.RegError;
import com.aeat.ProcesadorReglas.ProcesadorReglas;
import com.aeat.Puente.TablaMotorEntrada;
import com.aeat.tipos.TipoDatosRegistro;

/**
 * The rules engine over one declaration. The data are named tables of records; each table has a
 * 1-based cursor (0 when it is empty), and a table named with a parent in the model keeps its
 * records in the current record of that parent. Fields ("partidas") are addressed by name and live
 * in the current record of the table that owns them. Values are strings: numbers in plain decimal
 * ("" reads as 0 in Doble and Entero fields), Logico fields "true"/"false".
 */
public interface IMotor extends IMotorGestionFicheros {

	/** The field's value in its table's current record; its default when unset; never null. */
	String obtenerPartidaString(String partida);

	/**
	 * Writes valor (a String, Boolean or Number) without running any rule. False when the field is
	 * unknown or its table has no current record.
	 */
	boolean establecerPartida(String partida, Object valor);

	/**
	 * Writes valor and then runs, in ascending number, every rule the model lists for the field.
	 * True when the write was done and every rule passed.
	 */
	boolean partidaModificada(String partida, Object valor);

	/** During a rule, the value the field had before the change being processed. */
	String obtenerPartidaAnteriorDuranteReglaString(String partida);

	/** Sets the field's state in the current record: 255 enabled, 254 disabled. */
	void establecerEstado(String partida, int estado);

	/** The field's state in the current record; 255 (enabled) unless set. */
	int obtenerEstado(String partida);

	/** The model's description of the field, or null for an unknown name. */
	RegEntrada obtenerCaracteristicasPartida(String partida);

	IGestorConfiguracion getGestorConfiguracion();

	long recordCount(String tabla);

	/** Moves to record 1 and gives 1, or 0 for an empty table. */
	long moveFirst(String tabla);

	/** Moves one record on and gives the new position; at the end the position stays. */
	long moveNext(String tabla);

	long moveLast(String tabla);

	/** Moves to record posicion when it exists; gives the position reached. */
	long move(String tabla, long posicion);

	boolean hasNext(String tabla);

	/** The cursor's position (0 for an empty table); the same as obtenerClaveActiva. */
	long getPosicion(String tabla);

	long obtenerClaveActiva(String tabla);

	/** Appends an empty record and makes it current. */
	void anniadirRegistro(String tabla);

	/** Deletes the current record; the cursor stays on the same position, or the new last one. */
	void borrarRegistro(String tabla);

	/** The current record as typed entries, one per field of the table in model order. */
	List<TipoDatosRegistro> obtenerRegistroTabla(String tabla);

	/** The current record as field name to entry, one per field of the table in model order. */
	Map<String, TablaMotorEntrada> obtenerRegistroDatosTabla(String tabla);

	void setCurrentPtr(String puntero);

	String getCurrentPtr();

	/** Saves every table's cursor; loadMotorStatus puts back the last one saved. */
	void saveMotorStatus();

	/** Restores the cursors of the last saveMotorStatus; does nothing when none is left. */
	void loadMotorStatus();

	/**
	 * The declaration's data: root DECLARACIONES, INFO/VER, then each record as an element named
	 * as its table (A1INMUEBLES/DATO as A1INMUEBLES > DATO inside its PATR2014 record). Null when
	 * the engine was built without data.
	 */
	Document getDatos();

	/** A copy of all the data, for restauraDocumento. */
	Object clona();

	/** Puts back the data of a clona() copy. */
	void restauraDocumento(Object copia);

	/** The engine's functions: error, setst, dameTipoNif, comprobarRegistroConDiscriminante; the rest go to the model's. */
	IValidador getInterfazParaEjecutarFunciones();

	/** The model's validator, or null when it could not be loaded. */
	IValidador getInterfazParaEjecutarFuncionesDelModelo();

	ProcesadorReglas getProcesadorReglas();

	/** The field whose change fired rule regla. */
	String partidaQueHizoSaltarRegla(int regla);

	/** The errors raised by the rules, in order. */
	List<RegError> getListaErroresEnReglas();

	boolean getFuncionesErrorComportamientoEspecial();

	/** With true, "error" records without failing the rule (a pass that collects every error). */
	void funcionesErrorComportamientoEspecial(boolean especial);

	int getTipoReglaBusqueda();

	void setTipoReglaBusqueda(int tipo);

	/** The values of a model option (empty when it has none). */
	List<String> obtenerOpcion(String opcion);

	void addListener(IMotorListener oyente);

	void removeListener(IMotorListener oyente);
}
