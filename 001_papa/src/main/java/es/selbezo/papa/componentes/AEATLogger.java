package es.selbezo.papa.componentes;

import com.aeat.Utilidades.IEventosMensajes;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

/**
 * The program's log, over the log4j 1.x API. Every class writes through the one logger that
 * getLogger returns. An instance receives the messages the rules engine reports and writes them to
 * that same log.
 */
public class AEATLogger implements IEventosMensajes {

	/**
	 * System property that holds the log file while the configuration is read, so that
	 * log/log4j.properties can name it as ${fichero.log}.
	 */
	public static final String PROPIEDAD_FICHERO = "fichero.log";

	/** Layout of the log lines when no configuration file is found. */
	private static final String PATRON = "%d{dd/MM/yyyy HH:mm:ss} %-5p [%t] %m%n";

	private static Logger logger = Logger.getLogger(AEATLogger.class);

	/** Level the configuration gave the logger, given back when the log is enabled again. */
	private static Level nivelConfigurado;

	/**
	 * Configures the log: the logger takes the name of the given class, the folder of the log file
	 * is created, and the log4j configuration is read from log4jProperties when that file exists
	 * (logFile is published first as the system property fichero.log, which that file can name as
	 * ${fichero.log}). When no file appender results, the log is written to logFile, at INFO level
	 * if nothing set a level.
	 */
	public static synchronized void inicializalog(Class<?> clase, String log4jProperties, String logFile) {
		File fichero = new File(logFile);
		if (fichero.getParentFile() != null) {
			fichero.getParentFile().mkdirs();
		}
		System.setProperty(PROPIEDAD_FICHERO, fichero.getAbsolutePath());
		logger = Logger.getLogger(clase);
		Logger raiz = Logger.getRootLogger();
		if (new File(log4jProperties).isFile()) {
			PropertyConfigurator.configure(log4jProperties);
		} else {
			raiz.setLevel(Level.INFO);
		}
		if (!escribeEnFichero(raiz) && !escribeEnFichero(logger)) {
			try {
				raiz.addAppender(new FileAppender(new PatternLayout(PATRON), fichero.getAbsolutePath(), true));
			} catch (IOException e) {
				System.err.println("No se puede escribir el log en " + logFile + ": " + e);
			}
		}
		nivelConfigurado = logger.getLevel();
	}

	/** True when one of the logger's own appenders writes to a file. */
	private static boolean escribeEnFichero(Logger log) {
		Enumeration<?> appenders = log.getAllAppenders();
		while (appenders.hasMoreElements()) {
			if (appenders.nextElement() instanceof FileAppender) {
				return true;
			}
		}
		return false;
	}

	/** The program's logger. */
	public static Logger getLogger() {
		return logger;
	}

	/**
	 * Turns the log off (false) or back on at the level the configuration gave it (true). The
	 * settings entry "log" starting with 0 turns it off.
	 */
	public static synchronized void setHabilitado(boolean habilitado) {
		logger.setLevel(habilitado ? nivelConfigurado : Level.OFF);
	}

	/** An error that the rules engine reports is logged as an error. */
	@Override
	public void mensajeError(String texto, Throwable causa) {
		getLogger().error(texto, causa);
	}

	/** A warning that the rules engine reports is logged as a warning. */
	@Override
	public void mensajeAviso(String texto, Throwable causa) {
		getLogger().warn(texto, causa);
	}
}
