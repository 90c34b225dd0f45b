/*
 * Stand-in for the tax agency's update-check piece (versprog): small working replacement written
 * from the project's calls. The published version it compares with comes from the system property
 * "versprog.version" instead of the agency's server.
 */
package com.aeat.versprog.gui;

import com.aeat.versprog.Versiones;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Update check asked for by the user: a modal window that tells the result of the check. */
public class DialogoVersprog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** Makes the check at once; setVisible(true) shows its result until the user closes it. */
	public DialogoVersprog(JFrame padre, String producto, String ejercicio, String version) {
		super(padre, "Actualizaci\u00f3n de " + producto + " " + ejercicio, true);
		String texto;
		try {
			String nueva = Versiones.versionMasReciente(version);
			texto = nueva == null ? "Dispone de la \u00faltima versi\u00f3n publicada (" + version + ")."
					: "Existe una versi\u00f3n m\u00e1s reciente (" + nueva + "); la que usa es la " + version + ".";
		} catch (Exception e) {
			texto = "No se ha podido comprobar la versi\u00f3n: " + e.getMessage();
		}
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		JButton aceptar = new JButton("Aceptar");
		aceptar.addActionListener(e -> dispose());
		JPanel botones = new JPanel(new FlowLayout());
		botones.add(aceptar);
		getContentPane().add(etiqueta, BorderLayout.CENTER);
		getContentPane().add(botones, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(padre);
	}
}
