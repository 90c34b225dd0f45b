/*
 * Stand-in for the rules engine's interface of rules written in code: small working replacement
 * written from the project's calls.
 */
package com.aeat.ProcesadorReglas.ReglasEnCodigo;

/** A class of numbered rules that the engine loads by name from the model's jar. */
public interface IReglas {

	/** Binds the rules to the engine; called right after loading, before any rule runs. */
	void constructor(Object motor);

	/** Runs rule nRegla and returns whether it passed. */
	boolean ejecutaRegla(int nRegla);
}
