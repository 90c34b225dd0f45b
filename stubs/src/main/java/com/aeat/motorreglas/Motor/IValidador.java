/*
 * Stand-in for the rules engine's function interface: small working replacement written from the
 * project's calls.
 */
package com.aeat.motorreglas.Motor;

/**
 * Executes named functions for the rules. The engine has its own (built-in functions, the rest
 * passed on) and the model brings another one (the declaration's validator).
 */
public interface IValidador {

	/** Binds the functions to the engine they work on; called once the engine can reach them. */
	void constructor(IMotor motor);

	/** Runs the function called nombre with the given arguments and returns its result. */
	Object ejecutarFuncion(String nombre, Object[] args);
}
