package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Yes/no answer named as an Entero engine field: 1 for yes, -1 for no, 0 (or anything else) for not
 * answered. Picking an answer writes it to the engine.
 */
public class AEATSinoEdit extends JPanel {

	private static final long serialVersionUID = 1L;

	private final ButtonGroup grupo = new ButtonGroup();

	private final JRadioButton jRBSi = new JRadioButton("S\u00ed");

	private final JRadioButton jRBNo = new JRadioButton("No");

	public AEATSinoEdit() {
		super(new FlowLayout(FlowLayout.LEFT, 5, 0));
		setOpaque(false);
		jRBSi.setOpaque(false);
		jRBNo.setOpaque(false);
		grupo.add(jRBSi);
		grupo.add(jRBNo);
		add(jRBSi);
		add(jRBNo);
		ItemListener alElegir = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
					AEATmotorCtrlDocument.escribir(Aplicacion.getMotorReglas(), AEATSinoEdit.this,
							Integer.valueOf(e.getItem() == jRBSi ? 1 : -1));
			}
		};
		jRBSi.addItemListener(alElegir);
		jRBNo.addItemListener(alElegir);
	}

	/** Shows an engine value: "1" yes, "-1" no, anything else no answer. */
	public void setValor(String valor) {
		String texto = valor == null ? "" : valor.trim();
		if (texto.equals("1"))
			jRBSi.setSelected(true);
		else if (texto.equals("-1"))
			jRBNo.setSelected(true);
		else
			grupo.clearSelection();
	}

	/** Enables or disables both answers. */
	@Override
	public void setEnabled(boolean habilitado) {
		super.setEnabled(habilitado);
		jRBSi.setEnabled(habilitado);
		jRBNo.setEnabled(habilitado);
	}

	/** The tool tip goes to both answers as well. */
	@Override
	public void setToolTipText(String texto) {
		super.setToolTipText(texto);
		jRBSi.setToolTipText(texto);
		jRBNo.setToolTipText(texto);
	}
}
