package es.selbezo.papa.componentes;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * The components of the registered containers whose names are fields of the rules engine
 * (Aplicacion.getMotorReglas()). They are looked up again at each call, so that components added
 * after the registration are included. Nested containers are searched too, except repeated rows,
 * which register and load themselves with the engine placed on their own record.
 */
public class AEATListaConMotor implements AEATlistaComponentes {

	private final List<Container> contenedores = new ArrayList<Container>();

	/** Whether the last load found a value longer than its field allows. */
	private boolean error;

	public void contenedor(Container contenedor) {
		if (contenedor != null && !contenedores.contains(contenedor))
			contenedores.add(contenedor);
	}

	/**
	 * Loads every bound component from the engine's current records: its value and its state (254
	 * disables it). A value longer than its field allows is still shown and makes getError true.
	 *
	 * @return false when there is no engine or a component could not be loaded.
	 */
	public boolean cargar() {
		error = false;
		IMotor motor = Aplicacion.getMotorReglas();
		if (motor == null)
			return false;
		boolean correcto = true;
		for (JComponent componente : componentes()) {
			try {
				if (!AEATmotorListener.cargarComponente(motor, componente))
					error = true;
			} catch (RuntimeException e) {
				AEATLogger.getLogger().fatal("Error al cargar " + componente.getName(), e);
				correcto = false;
			}
		}
		return correcto;
	}

	public boolean getError() {
		return error;
	}

	/** The table of the first bound field that lives in one, or "". */
	public String raiz() {
		for (JComponent componente : componentes()) {
			String tabla = AEATmotorCtrlDocument.caracteristicas(componente.getName()).getIdTabla();
			if (tabla != null && tabla.length() > 0)
				return tabla;
		}
		return "";
	}

	/** Whether any bound field holds, in the record its component shows, a value other than its default. */
	public boolean tieneContenido() {
		IMotor motor = Aplicacion.getMotorReglas();
		if (motor == null)
			return false;
		for (JComponent componente : componentes()) {
			RegEntrada reg = AEATmotorCtrlDocument.caracteristicas(componente.getName());
			if (!reg.esValorPorDefecto(AEATmotorListener.leer(motor, componente)))
				return true;
		}
		return false;
	}

	/** The bound components of the registered containers that are fields of the current engine. */
	List<JComponent> componentes() {
		Set<JComponent> resultado = new LinkedHashSet<JComponent>();
		for (Container contenedor : contenedores)
			for (JComponent componente : enlazables(contenedor))
				if (AEATmotorCtrlDocument.caracteristicas(componente.getName()) != null)
					resultado.add(componente);
		return new ArrayList<JComponent>(resultado);
	}

	/**
	 * The named components inside the container that can show a field: text components, check
	 * boxes and radio buttons, combos, AEATSinoEdit and AEATControlIBAN. The search does not enter
	 * those components, tables, or repeated rows other than the container itself.
	 */
	static List<JComponent> enlazables(Container contenedor) {
		List<JComponent> resultado = new ArrayList<JComponent>();
		recorrer(contenedor, resultado);
		return resultado;
	}

	private static void recorrer(Container contenedor, List<JComponent> resultado) {
		for (Component hijo : contenedor.getComponents()) {
			boolean enlazable = hijo instanceof JTextComponent || hijo instanceof JToggleButton
					|| hijo instanceof JComboBox || hijo instanceof AEATSinoEdit || hijo instanceof AEATControlIBAN;
			if (enlazable && hijo.getName() != null)
				resultado.add((JComponent) hijo);
			boolean fila = hijo instanceof JPanelPatrimonio && ((JPanelPatrimonio) hijo).isEsRepeticion();
			if (!enlazable && !fila && !(hijo instanceof JTable) && !(hijo instanceof AbstractButton)
					&& hijo instanceof Container)
				recorrer((Container) hijo, resultado);
		}
	}
}
