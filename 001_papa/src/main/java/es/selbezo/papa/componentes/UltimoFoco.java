package es.selbezo.papa.componentes;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Remembers the last component that held the focus outside the menus and tool bars, so that cut,
 * copy, paste and the calculator act on the field the user was in before choosing them.
 */
public final class UltimoFoco {

	private static Component ultimo;
	private static boolean iniciado = false;

	private UltimoFoco() {
	}

	/** Starts following the focus; later calls do nothing. */
	public static synchronized void init() {
		if (iniciado) {
			return;
		}
		iniciado = true;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", evt -> {
			Component nuevo = (Component) evt.getNewValue();
			if (nuevo != null && SwingUtilities.getAncestorOfClass(JToolBar.class, nuevo) == null
					&& SwingUtilities.getAncestorOfClass(JMenuBar.class, nuevo) == null
					&& SwingUtilities.getAncestorOfClass(JPopupMenu.class, nuevo) == null
					&& SwingUtilities.getAncestorOfClass(AEATCalc.class, nuevo) == null) {
				synchronized (UltimoFoco.class) {
					ultimo = nuevo;
				}
			}
		});
	}

	/** The last component that held the focus outside menus, tool bars and the calculator, or null. */
	public static synchronized Component focoAntes() {
		return ultimo;
	}
}
