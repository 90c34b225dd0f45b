package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.Ao;
import es.selbezo.papa.pe14.AEAT714j;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Online help of a record dialog: shows the window and section the help is about and asks for the
 * NIF the query is made for (the declarant's by default); Aceptar opens the help page in the
 * browser (Pat2014.abrirURLAol with "AOL"), Cancelar just closes.
 */
public class JDlgMostrarAyudaOnLine extends JDialog {

	private static final long serialVersionUID = 1L;

	private final JTextField jTFNif = new JTextField(12);

	/**
	 * @param owner the record dialog asking for help
	 * @param ao the online help entry of that dialog
	 */
	public JDlgMostrarAyudaOnLine(JDlgGestor owner, final Ao ao) {
		super(owner, "Ayuda en l\u00ednea", true);
		JPanel datos = new JPanel(new GridLayout(0, 1, 0, 5));
		datos.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		if (ao != null) {
			datos.add(new JLabel(texto(ao.getTitVentana())));
			datos.add(new JLabel(texto(ao.getTitPanel())));
		}
		JPanel nif = new JPanel(new FlowLayout(FlowLayout.LEFT));
		nif.add(new JLabel("NIF:"));
		IMotor motor = Aplicacion.getMotorReglas();
		if (motor != null)
			jTFNif.setText(motor.obtenerPartidaString("NIF1"));
		jTFNif.setToolTipText("NIF");
		nif.add(jTFNif);
		datos.add(nif);

		JButton aceptar = new JButton(Aplicacion.getmResource().getString("boton.aceptar"));
		JButton cancelar = new JButton(Aplicacion.getmResource().getString("boton.cancelar"));
		aceptar.addActionListener(e -> {
			if (ao != null)
				AEAT714j.getFrame().abrirURLAol("AOL", jTFNif.getText().trim(), ao);
			dispose();
		});
		cancelar.addActionListener(e -> dispose());
		JPanel botones = new JPanel(new FlowLayout(FlowLayout.CENTER));
		botones.add(aceptar);
		botones.add(cancelar);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(datos, BorderLayout.CENTER);
		getContentPane().add(botones, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(aceptar);
	}

	private static String texto(String texto) {
		return texto == null ? "" : texto;
	}
}
