/*
 * Stand-in for the tax agency's update-check piece (versprog): small working replacement written
 * from the project's calls. The published version it compares with comes from the system property
 * "versprog.version" instead of the agency's server.
 */
package com.aeat.versprog.nogui;

import com.aeat.versprog.Versiones;
import com.aeat.versprog.VersprogListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Silent update check: it says nothing while the program is up to date, tells the user when a
 * newer version is published and hands any failure to the listener.
 */
public class VersprogNoGui {

	private final JFrame padre;
	private final String producto;
	private final String ejercicio;
	private final String version;
	private final String url;
	private final VersprogListener listener;

	/**
	 * Keeps the data of the check. The options array of the agency's piece is accepted and not
	 * read: this stand-in has no options.
	 */
	public VersprogNoGui(JFrame padre, String producto, String ejercicio, String version, String url,
			VersprogListener listener, String[] opciones) {
		this.padre = padre;
		this.producto = producto;
		this.ejercicio = ejercicio;
		this.version = version;
		this.url = url;
		this.listener = listener;
	}

	/** Runs the check. */
	public void siguiente() {
		try {
			String nueva = Versiones.versionMasReciente(version);
			if (nueva != null) {
				JOptionPane.showMessageDialog(padre, "Existe una versi\u00f3n m\u00e1s reciente (" + nueva
						+ ") del programa " + producto + " del ejercicio " + ejercicio
						+ ".\nPuede obtenerla en " + url, producto, JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (Exception e) {
			listener.errorVersprog(e);
		}
	}
}
