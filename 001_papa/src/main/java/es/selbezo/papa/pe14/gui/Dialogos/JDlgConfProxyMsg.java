package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Shown when the update check could not reach the Internet: it offers to configure the proxy.
 * Accept means "configure" (isConfigurar()). Whatever the answer, the configuration entry
 * "proxyerror"=1 records that the user has been told, so the notice is shown once.
 */
public final class JDlgConfProxyMsg extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private boolean configurar = false;

	public JDlgConfProxyMsg(JFrame padre) {
		super(padre, true);
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 5, 10);
		getContentPane().add(new JLabel("<html>No se ha podido comprobar si hay una versi\u00f3n m\u00e1s reciente del programa.<br>"
				+ "Si su conexi\u00f3n a Internet pasa por un servidor proxy, pulse Aceptar para configurarlo.</html>"), gbc);
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		constructor();
		setTitle("Conexi\u00f3n a Internet");
		pack();
	}

	/** Whether the user chose to configure the proxy. */
	public boolean isConfigurar() {
		return configurar;
	}

	@Override
	public boolean accionAceptar() {
		configurar = true;
		notificado();
		return true;
	}

	@Override
	public void accionCancelar() {
		notificado();
	}

	/** Stores "proxyerror"=1: the user has been told. */
	private void notificado() {
		Aplicacion.getAeatCFG().escribeEntrada("proxyerror", "1");
		Aplicacion.getAeatCFG().salvarConfiguracion();
	}
}
