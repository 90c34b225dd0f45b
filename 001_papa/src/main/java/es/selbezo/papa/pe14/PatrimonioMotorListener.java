package es.selbezo.papa.pe14;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Frees, between two declarations, what the program built on the engine of the open declaration.
 * AEAT714j.lanzar calls liberarMemoria before the previous engine is dropped and inic once memory
 * has been collected, just before the next engine is built.
 */
public final class PatrimonioMotorListener {

	private PatrimonioMotorListener() {
	}

	/**
	 * Every page built on the previous engine releases its own resources (liberaRecursos) and the
	 * page lists are emptied, so nothing the program keeps still points at that engine or at the
	 * components bound to it. With no page built, as on the first open, nothing is done.
	 */
	public static void liberarMemoria() {
		List<JPanel> paginas = new ArrayList<>(Aplicacion.getmListaPaneles());
		for (JPanel pagina : paginas) {
			if (pagina instanceof AEATcontenedores) {
				((AEATcontenedores) pagina).liberaRecursos();
			}
		}
		if (!paginas.isEmpty() || !Aplicacion.getmListaPanelesVisualizacion().isEmpty()) {
			AEAT714j.getFrame().quitaListaPaneles();
		}
	}

	/**
	 * Starts the load of the next engine: logs the memory left free once the previous engine has
	 * been released and collected, the room the new engine is built in.
	 */
	public static void inic() {
		Runtime runtime = Runtime.getRuntime();
		long libre = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
		AEATLogger.getLogger().debug("Memoria libre para el motor de la declaraci\u00f3n: " + (libre / 1024) + " KB");
	}
}
