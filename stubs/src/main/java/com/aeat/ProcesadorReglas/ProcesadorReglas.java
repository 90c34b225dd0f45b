/*
 * Stand-in for the rules engine's rule processor: small working replacement written from the
 * project's calls.
 */
package com.aeat.ProcesadorReglas;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aeat.Configuracion.RegError;
import com.aeat.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.aeat.Utilidades.FuncionesUtiles;

/**
 * Runs the numbered rules of the model's rules class, remembers which field fired each one, and
 * keeps the errors they raise.
 */
public class ProcesadorReglas {

	/** An error with the rule that raised it (0 when no rule was running). */
	private record ErrorRegla(int regla, RegError error) {
	}

	private IReglas reglas;
	private final Deque<Integer> enCurso = new ArrayDeque<>();
	private final Map<Integer, String> disparadores = new HashMap<>();
	private final List<ErrorRegla> errores = new ArrayList<>();
	private int ultimaRegla;

	/** The rules class the engine runs; without one no rule can run. */
	public void setReglas(IReglas reglas) {
		this.reglas = reglas;
	}

	/** The rule running now (the innermost one), or the last one run when none is running. */
	public int getUltimaReglaProcesada() {
		Integer n = enCurso.peek();
		return n != null ? n : ultimaRegla;
	}

	/** The field whose change fired rule regla the last time it ran, or "" if it never ran. */
	public String partidaQueHizoSaltarRegla(int regla) {
		return disparadores.getOrDefault(regla, "");
	}

	/**
	 * Runs rule regla, fired by the change of partida, and gives its result. The errors that rule
	 * raised before are removed first, so a corrected value clears its error. A rule that is
	 * already running (a change it made fired it again) is skipped and counts as passed, which
	 * keeps nested changes from looping. An exception out of the rule is reported and fails it.
	 */
	public boolean ejecutar(int regla, String partida) {
		if (enCurso.contains(regla))
			return true;
		if (reglas == null) {
			FuncionesUtiles.muestraError("No hay clase de reglas para la regla " + regla);
			return false;
		}
		ultimaRegla = regla;
		disparadores.put(regla, partida);
		errores.removeIf(e -> e.regla() == regla);
		enCurso.push(regla);
		try {
			return reglas.ejecutaRegla(regla);
		} catch (RuntimeException e) {
			FuncionesUtiles.muestraError(e);
			return false;
		} finally {
			enCurso.pop();
		}
	}

	/**
	 * Records an error of the running rule. The answer is what the rule returns: true for a
	 * warning, false for a blocking "E", and always true while the engine's special error
	 * behaviour is on (a validation pass that collects every error without stopping any rule).
	 */
	public Boolean registrarError(String codigo, String tipo, boolean especial) {
		Integer n = enCurso.peek();
		errores.add(new ErrorRegla(n == null ? 0 : n, new RegError(codigo, tipo)));
		return especial || !tipo.trim().equalsIgnoreCase("E");
	}

	/** The errors in the order they were raised. */
	public List<RegError> getErrores() {
		List<RegError> lista = new ArrayList<>();
		for (ErrorRegla e : errores)
			lista.add(e.error());
		return lista;
	}
}
