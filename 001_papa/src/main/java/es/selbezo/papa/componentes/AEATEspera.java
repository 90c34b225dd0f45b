package es.selbezo.papa.componentes;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Wait window: runs a long task in its own thread while a modal window with a running bar keeps
 * the user from touching the program. The task may hide the window for a while (pause, resume),
 * for example to show a message, or hide it for good (stop).
 */
public class AEATEspera {

	private JDialog ventana;
	/** True while a task runs and its window may be shown. */
	private volatile boolean enCurso = false;

	/**
	 * Runs the method on the target with the arguments in a new thread, showing the wait window
	 * over the frame until it ends; the events of the program keep being served meanwhile. Returns
	 * the method's boolean result: false when it fails or returns anything else.
	 */
	public boolean metodoAInvocar(JFrame padre, final Object objeto, final Method metodo, final Object[] argumentos) {
		final boolean[] resultado = { false };
		final SecondaryLoop espera = SwingUtilities.isEventDispatchThread()
				? Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop() : null;
		enCurso = true;
		enEventos(() -> crearVentana(padre));
		resume();
		Thread hilo = new Thread(() -> {
			try {
				resultado[0] = Boolean.TRUE.equals(metodo.invoke(objeto, argumentos));
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al ejecutar " + metodo.getName(), e);
			} finally {
				stop();
				if (espera != null) {
					espera.exit();
				}
			}
		}, "espera");
		hilo.start();
		if (espera != null) {
			espera.enter();
		} else {
			try {
				hilo.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return resultado[0];
	}

	/** Hides the window for a while; resume shows it again. */
	public void pause() {
		enEventos(() -> {
			if (ventana != null) {
				ventana.setVisible(false);
			}
		});
	}

	/** Shows the window again, unless the task has ended or stop was called. */
	public void resume() {
		// Shown later: a modal window's setVisible(true) does not return until it is hidden.
		SwingUtilities.invokeLater(() -> {
			if (enCurso && ventana != null && !ventana.isVisible()) {
				ventana.setVisible(true);
			}
		});
	}

	/** Hides the window for the rest of the task. */
	public void stop() {
		enCurso = false;
		pause();
	}

	private void crearVentana(JFrame padre) {
		if (ventana != null && ventana.getOwner() == padre) {
			return;
		}
		if (ventana != null) {
			ventana.dispose();
		}
		ventana = new JDialog(padre, true);
		ventana.setUndecorated(true);
		ventana.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JProgressBar barra = new JProgressBar();
		barra.setIndeterminate(true);
		JLabel texto = new JLabel(JMensajesProperties.dameMensaje("ESPERA"));
		texto.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		ventana.getContentPane().add(texto, BorderLayout.NORTH);
		ventana.getContentPane().add(barra, BorderLayout.CENTER);
		((JComponent) ventana.getContentPane()).setBorder(BorderFactory.createEmptyBorder(12, 16, 12, 16));
		ventana.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ventana.pack();
		ventana.setLocationRelativeTo(padre);
	}

	/** Runs the task on the Swing event thread, at once when already there. */
	private static void enEventos(Runnable tarea) {
		if (SwingUtilities.isEventDispatchThread()) {
			tarea.run();
		} else {
			SwingUtilities.invokeLater(tarea);
		}
	}
}
