/*
 * Stand-in for the rules engine's dynamic class loader: small working replacement written from the
 * project's calls.
 */
package com.aeat.Utilidades;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates objects of classes named at run time, looked up in a jar. The jar's class loader has the
 * engine's own loader as its parent, so the engine (com.aeat.*) and the program's classes resolve
 * as usual; one loader is kept per jar path.
 */
public class GeneradorDinamicoClases {

	private static final Map<String, ClassLoader> cargadores = new HashMap<>();

	/**
	 * A new instance (public no-argument constructor) of className, looked up through the jar at
	 * rutaJar. A class that does not exist gives null quietly (it ends a chain of rule classes);
	 * any other failure is reported through FuncionesUtiles and also gives null.
	 */
	public static Object loadClassFromJarFile(String rutaJar, String className) {
		try {
			return Class.forName(className, true, cargador(rutaJar)).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			return null;
		} catch (Exception | LinkageError e) {
			FuncionesUtiles.muestraError("No se puede crear " + className + " desde " + rutaJar + ": "
					+ (e.getCause() != null ? e.getCause() : e));
			return null;
		}
	}

	private static synchronized ClassLoader cargador(String rutaJar) throws Exception {
		ClassLoader cargador = cargadores.get(rutaJar);
		if (cargador == null) {
			URL url = new File(rutaJar).toURI().toURL();
			cargador = new URLClassLoader(new URL[] { url }, GeneradorDinamicoClases.class.getClassLoader());
			cargadores.put(rutaJar, cargador);
		}
		return cargador;
	}
}
