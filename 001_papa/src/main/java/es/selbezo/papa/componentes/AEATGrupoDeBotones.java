package es.selbezo.papa.componentes;

import com.aeat.motorreglas.Motor.IMotor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * Group of radio buttons named as Logico fields of the rules engine. When the user picks a button,
 * the group writes "false" to the fields of the other buttons and then "true" to the picked one.
 * Unlike a plain ButtonGroup it can also be left with no button selected, so that a loaded "false"
 * clears the selected button.
 */
public class AEATGrupoDeBotones extends ButtonGroup {

	private static final long serialVersionUID = 1L;

	private final IMotor motor;

	/** A group that writes into the given engine. */
	public AEATGrupoDeBotones(IMotor motor) {
		super();
		this.motor = motor;
	}

	@Override
	public void setSelected(ButtonModel modelo, boolean seleccionado) {
		if (!seleccionado) {
			if (isSelected(modelo) && AEATmotorCtrlDocument.isCargando())
				clearSelection();
			return;
		}
		boolean cambia = !isSelected(modelo);
		super.setSelected(modelo, true);
		if (cambia && !AEATmotorCtrlDocument.isCargando())
			escribir();
	}

	/** Writes the group's choice: false for each other button first, then true for the selected one. */
	private void escribir() {
		List<AbstractButton> botones = new ArrayList<AbstractButton>(buttons);
		AbstractButton elegido = null;
		for (AbstractButton boton : botones) {
			if (isSelected(boton.getModel()))
				elegido = boton;
			else
				AEATmotorCtrlDocument.escribir(motor, boton, Boolean.FALSE);
		}
		if (elegido != null)
			AEATmotorCtrlDocument.escribir(motor, elegido, Boolean.TRUE);
	}
}
