package es.selbezo.papa.componentes;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.motorreglas.Motor.IMotor;
import com.aeat.motorreglas.Motor.IMotorListener;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Keeps the bound components in step with the rules engine. Containers register their named
 * components with annadirListeners; the listener, registered on the engine of the open declaration
 * with ponerMotor, shows each value change and each state change (255 enabled, 254 disabled) in the
 * components named as the field. A component inside a repeated row follows only the record its row
 * shows. Check boxes, radio buttons out of an AEATGrupoDeBotones and combos write the user's choice
 * to the engine (radio buttons of an AEATGrupoDeBotones are written by their group, text by
 * AEATmotorCtrlDocument).
 */
public final class AEATmotorListener implements IMotorListener {

	private static final AEATmotorListener OYENTE = new AEATmotorListener();

	/** Client property of a component that already has this class's listeners. */
	private static final String ESCUCHADO = "AEATescuchado";

	/** The registered components by field name; a component disappears once nothing else holds it. */
	private static final Map<String, Set<JComponent>> COMPONENTES = new HashMap<String, Set<JComponent>>();

	private static IMotor motor;

	/** The registered component that last had the focus. */
	private static WeakReference<Component> ultimoFoco = new WeakReference<Component>(null);

	private AEATmotorListener() {
	}

	/**
	 * Listens to the engine of a newly opened declaration and forgets the components of the
	 * previous one.
	 */
	public static void ponerMotor(IMotor nuevoMotor) {
		if (motor != null)
			motor.removeListener(OYENTE);
		synchronized (COMPONENTES) {
			COMPONENTES.clear();
		}
		ultimoFoco = new WeakReference<Component>(null);
		motor = nuevoMotor;
		if (motor != null)
			motor.addListener(OYENTE);
	}

	/**
	 * Takes the document the declaration was opened from. Without one (a damaged declaration) the
	 * components stop following the engine; with one they follow it.
	 */
	public static void ponerDoc(org.w3c.dom.Document documento) {
		if (motor != null) {
			motor.removeListener(OYENTE);
			if (documento != null)
				motor.addListener(OYENTE);
		}
	}

	/**
	 * Registers the named components of the container that are engine fields (rows excepted: they
	 * register themselves) so that they follow the engine, remembers which of them had the focus
	 * last, and makes check boxes, radio buttons and combos write the user's choice. A component is
	 * registered once however often its container is passed.
	 */
	public static void annadirListeners(Container contenedor) {
		for (JComponent componente : AEATListaConMotor.enlazables(contenedor)) {
			if (Aplicacion.getMotorReglas() != null && AEATmotorCtrlDocument.caracteristicas(componente.getName()) == null)
				continue;
			synchronized (COMPONENTES) {
				Set<JComponent> mismos = COMPONENTES.get(componente.getName());
				if (mismos == null) {
					mismos = Collections.newSetFromMap(new WeakHashMap<JComponent, Boolean>());
					COMPONENTES.put(componente.getName(), mismos);
				}
				mismos.add(componente);
			}
			if (componente.getClientProperty(ESCUCHADO) != null)
				continue;
			componente.putClientProperty(ESCUCHADO, Boolean.TRUE);
			componente.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					ultimoFoco = new WeakReference<Component>(e.getComponent());
				}
			});
			if (componente instanceof JToggleButton) {
				final AbstractButton boton = (AbstractButton) componente;
				boton.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						ButtonModel modelo = boton.getModel();
						if (!(modelo instanceof DefaultButtonModel
								&& ((DefaultButtonModel) modelo).getGroup() instanceof AEATGrupoDeBotones))
							AEATmotorCtrlDocument.escribir(Aplicacion.getMotorReglas(), boton,
									Boolean.valueOf(boton.isSelected()));
					}
				});
			} else if (componente instanceof JComboBox) {
				final JComboBox<?> combo = (JComboBox<?>) componente;
				combo.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED)
							AEATmotorCtrlDocument.escribir(Aplicacion.getMotorReglas(), combo, clave(e.getItem()));
					}
				});
			}
		}
	}

	/** The registered component that had the focus last, if it is still on screen; else null. */
	public static Component obtenerComponente() {
		Component componente = ultimoFoco.get();
		return componente != null && componente.isShowing() ? componente : null;
	}

	/** Shows the new value in the components of the field that show the record written. */
	public void cambioValor(final String partida, final String valor) {
		final List<JComponent> destino = destinos(partida);
		if (!destino.isEmpty())
			ejecutar(new Runnable() {
				public void run() {
					RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(partida);
					for (JComponent componente : destino)
						ponerValor(componente, reg, valor);
				}
			});
	}

	/** Enables (255) or disables (254) the components of the field that show the current record. */
	public void cambioEstado(String partida, final int estado) {
		final List<JComponent> destino = destinos(partida);
		if (!destino.isEmpty())
			ejecutar(new Runnable() {
				public void run() {
					for (JComponent componente : destino)
						componente.setEnabled(estado != 254);
				}
			});
	}

	/** Loads every registered component again, each row from its own record. */
	public void recargar() {
		final List<JComponent> todos = new ArrayList<JComponent>();
		synchronized (COMPONENTES) {
			for (Set<JComponent> mismos : COMPONENTES.values())
				todos.addAll(mismos);
		}
		ejecutar(new Runnable() {
			public void run() {
				IMotor actual = motor;
				if (actual == null)
					return;
				for (JComponent componente : todos) {
					RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(componente.getName());
					Object registro = componente.getClientProperty(AEATmotorCtrlDocument.REGISTRO);
					if (reg == null)
						continue;
					if (registro instanceof Long && ((Long) registro).longValue() > 0) {
						long antes = actual.obtenerClaveActiva(reg.getIdTabla());
						actual.move(reg.getIdTabla(), ((Long) registro).longValue());
						cargarComponente(actual, componente);
						actual.move(reg.getIdTabla(), antes);
					} else
						cargarComponente(actual, componente);
				}
			}
		});
	}

	/**
	 * The registered components of the field that show the record the engine is on: every one
	 * outside a repeated row, and inside rows the one whose record is the table's current one (or
	 * that was never loaded).
	 */
	private static List<JComponent> destinos(String partida) {
		List<JComponent> resultado = new ArrayList<JComponent>();
		synchronized (COMPONENTES) {
			Set<JComponent> mismos = COMPONENTES.get(partida);
			if (mismos != null)
				resultado.addAll(mismos);
		}
		RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(partida);
		if (reg == null || motor == null)
			return new ArrayList<JComponent>();
		List<JComponent> destino = new ArrayList<JComponent>();
		for (JComponent componente : resultado) {
			Object registro = componente.getClientProperty(AEATmotorCtrlDocument.REGISTRO);
			if (!(registro instanceof Long) || ((Long) registro).longValue() == motor.obtenerClaveActiva(reg.getIdTabla()))
				destino.add(componente);
		}
		return destino;
	}

	/** Runs the task on the event thread: now when already there, later otherwise. */
	private static void ejecutar(Runnable tarea) {
		if (SwingUtilities.isEventDispatchThread())
			tarea.run();
		else
			SwingUtilities.invokeLater(tarea);
	}

	/**
	 * Loads one component from the engine's current records: its value and its state. A component
	 * inside a repeated row remembers the record it shows.
	 *
	 * @return false when the value is longer than the field allows.
	 */
	static boolean cargarComponente(IMotor actual, JComponent componente) {
		String nombre = componente.getName();
		RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(nombre);
		if (reg == null)
			return true;
		String tabla = reg.getIdTabla();
		if (tabla != null && tabla.length() > 0 && enFila(componente))
			componente.putClientProperty(AEATmotorCtrlDocument.REGISTRO, Long.valueOf(actual.obtenerClaveActiva(tabla)));
		String valor = actual.obtenerPartidaString(nombre);
		ponerValor(componente, reg, valor);
		componente.setEnabled(actual.obtenerEstado(nombre) != 254);
		return reg.getLongitud() <= 0 || AEATmotorCtrlDocument.aTexto(reg, valor).length() <= reg.getLongitud();
	}

	/** The engine value of the component's field in the record the component shows. */
	static String leer(IMotor actual, JComponent componente) {
		String nombre = componente.getName();
		Object registro = componente.getClientProperty(AEATmotorCtrlDocument.REGISTRO);
		String tabla = AEATmotorCtrlDocument.caracteristicas(nombre).getIdTabla();
		if (registro instanceof Long && ((Long) registro).longValue() > 0) {
			long antes = actual.obtenerClaveActiva(tabla);
			if (antes != ((Long) registro).longValue()) {
				actual.move(tabla, ((Long) registro).longValue());
				try {
					return actual.obtenerPartidaString(nombre);
				} finally {
					actual.move(tabla, antes);
				}
			}
		}
		return actual.obtenerPartidaString(nombre);
	}

	/** Whether the component lies inside a repeated row. */
	private static boolean enFila(Component componente) {
		for (Container padre = componente.getParent(); padre != null; padre = padre.getParent())
			if (padre instanceof JPanelPatrimonio && ((JPanelPatrimonio) padre).isEsRepeticion())
				return true;
		return false;
	}

	/**
	 * Shows an engine value in a component without writing it back: text as AEATmotorCtrlDocument
	 * shows it, a check box or radio button selected for "true", the combo item whose key is the
	 * value, and the value itself in AEATSinoEdit and AEATControlIBAN.
	 */
	static void ponerValor(JComponent componente, RegEntrada reg, String valor) {
		boolean antes = AEATmotorCtrlDocument.setCargando(true);
		try {
			if (componente instanceof JTextComponent) {
				String texto = AEATmotorCtrlDocument.aTexto(reg, valor);
				if (!texto.equals(((JTextComponent) componente).getText()))
					((JTextComponent) componente).setText(texto);
			} else if (componente instanceof AbstractButton)
				((AbstractButton) componente).setSelected(Boolean.parseBoolean(valor.trim()));
			else if (componente instanceof JComboBox)
				seleccionar((JComboBox<?>) componente, valor);
			else if (componente instanceof AEATSinoEdit)
				((AEATSinoEdit) componente).setValor(valor);
			else if (componente instanceof AEATControlIBAN)
				((AEATControlIBAN) componente).setValor(valor);
		} finally {
			AEATmotorCtrlDocument.setCargando(antes);
		}
	}

	/** Selects the combo item whose key (ObjetoCombo) or text is the value; none when no item matches. */
	private static void seleccionar(JComboBox<?> combo, String valor) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (clave(combo.getItemAt(i)).trim().equals(valor.trim())) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		combo.setSelectedIndex(-1);
	}

	/** The key a combo item stands for: its ObjetoCombo key, or its text. */
	private static String clave(Object elemento) {
		if (elemento instanceof ObjetoCombo)
			return ((ObjetoCombo) elemento).getsClave();
		return elemento == null ? "" : elemento.toString();
	}
}
