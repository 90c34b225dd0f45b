package es.selbezo.papa.componentes;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * Action of the program's menus and buttons. Subclasses write actionperformed; it is not run while
 * one of the classes given to setInstancias reports busy through its static isBusy() (a message
 * window is open), so a click made behind a message does nothing.
 */
public abstract class AEATAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	/** Classes whose static isBusy() holds the actions back. */
	private static Class<?>[] instancias = new Class<?>[0];

	/** Action with a name and no icon. */
	public AEATAction(String nombre) {
		super(nombre);
	}

	/** Action with a name and the icon of a class-path resource (such as DIRECTORIO_IMAGES + "abrir.png"). */
	public AEATAction(String nombre, String icono) {
		super(nombre);
		URL recurso = AEATAction.class.getResource(icono);
		if (recurso != null) {
			putValue(SMALL_ICON, new ImageIcon(recurso));
		}
	}

	/** Sets the classes whose static isBusy() holds the actions back. */
	public static void setInstancias(Class<?>[] clases) {
		instancias = clases.clone();
	}

	/** The work of the action. */
	public abstract void actionperformed(ActionEvent e);

	/** Runs actionperformed unless one of the registered classes is busy. */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (!ocupado()) {
			actionperformed(e);
		}
	}

	private static boolean ocupado() {
		for (Class<?> clase : instancias) {
			try {
				Method isBusy = clase.getMethod("isBusy");
				if (Boolean.TRUE.equals(isBusy.invoke(null))) {
					return true;
				}
			} catch (ReflectiveOperationException e) {
				AEATLogger.getLogger().fatal("La clase " + clase.getName() + " no tiene isBusy()", e);
			}
		}
		return false;
	}
}
