package es.selbezo.papa.componentes;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/** Tells which keys are held down now (Ctrl, Alt, Shift...), from every key event of the program. */
public final class Teclado {

	private static final Set<Integer> pulsadas = new HashSet<>();
	private static boolean iniciado = false;

	private Teclado() {
	}

	/** Starts following the keyboard; later calls do nothing. */
	public static synchronized void init() {
		if (iniciado) {
			return;
		}
		iniciado = true;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			synchronized (Teclado.class) {
				if (e.getID() == KeyEvent.KEY_PRESSED) {
					pulsadas.add(e.getKeyCode());
				} else if (e.getID() == KeyEvent.KEY_RELEASED) {
					pulsadas.remove(e.getKeyCode());
				}
			}
			return false;
		});
	}

	/** True while the key of that code (KeyEvent.VK_...) is held down. */
	public static synchronized boolean isPressed(int codigo) {
		return pulsadas.contains(codigo);
	}
}
