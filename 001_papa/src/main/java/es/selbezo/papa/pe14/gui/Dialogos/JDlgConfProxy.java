package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.pe14.Pat2014;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Proxy settings of the Internet connection. It reads and writes the configuration entries
 * "Proxy http", "Host Proxy http", "Port Proxy http", "Proxy https", "Host Proxy https",
 * "Port Proxy https" (flags "1"/"0"), "Proxy usuario" and "Proxy username". The password is never
 * stored: accepting with user authentication puts it in the system property http.proxyPassword.
 * Accepting also applies the settings (Pat2014.aplicarConfiguracionProxy and
 * aplicarAutenticacionProxy).
 */
public final class JDlgConfProxy extends JDialogo implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private final AEATConfiguracion conf = Aplicacion.configuracion();
	private final JCheckBox jCBHttp = new JCheckBox("Usar un servidor proxy para HTTP");
	private final JTextField jTFHostHttp = new JTextField(25);
	private final JTextField jTFPortHttp = new JTextField(6);
	private final JCheckBox jCBHttps = new JCheckBox("Usar un servidor proxy para HTTPS");
	private final JTextField jTFHostHttps = new JTextField(25);
	private final JTextField jTFPortHttps = new JTextField(6);
	private final JCheckBox jCBUsuario = new JCheckBox("El servidor proxy necesita usuario y contrase\u00f1a");
	private final JTextField jTFUsuario = new JTextField(20);
	private final JPasswordField jPFClave = new JPasswordField(20);

	public JDlgConfProxy(JFrame padre) {
		super(padre, true);
		getContentPane().setLayout(new GridBagLayout());
		int fila = 0;
		fila = annadirGrupo(fila, jCBHttp, new String[] { "Servidor:", "Puerto:" }, new JComponent[] { jTFHostHttp, jTFPortHttp });
		fila = annadirGrupo(fila, jCBHttps, new String[] { "Servidor:", "Puerto:" }, new JComponent[] { jTFHostHttps, jTFPortHttps });
		annadirGrupo(fila, jCBUsuario, new String[] { "Usuario:", "Contrase\u00f1a:" }, new JComponent[] { jTFUsuario, jPFClave });
		jCBHttp.addItemListener(e -> habilitar());
		jCBHttps.addItemListener(e -> habilitar());
		jCBUsuario.addItemListener(e -> habilitar());
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(false);
		constructor();
		setTitle("Configuraci\u00f3n de la conexi\u00f3n");
	}

	/** Adds a flag box and, below it, its labelled fields; returns the next free grid row. */
	private int annadirGrupo(int fila, JCheckBox casilla, String[] etiquetas, JComponent[] campos) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = fila++;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 2, 10);
		getContentPane().add(casilla, gbc);
		for (int i = 0; i < campos.length; i++) {
			gbc = new GridBagConstraints();
			gbc.gridy = fila;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(2, 30, 2, 5);
			getContentPane().add(new JLabel(etiquetas[i]), gbc);
			gbc.gridx = 1;
			gbc.insets = new Insets(2, 0, 2, 10);
			getContentPane().add(campos[i], gbc);
			fila++;
		}
		return fila;
	}

	private void habilitar() {
		jTFHostHttp.setEnabled(jCBHttp.isSelected());
		jTFPortHttp.setEnabled(jCBHttp.isSelected());
		jTFHostHttps.setEnabled(jCBHttps.isSelected());
		jTFPortHttps.setEnabled(jCBHttps.isSelected());
		jTFUsuario.setEnabled(jCBUsuario.isSelected());
		jPFClave.setEnabled(jCBUsuario.isSelected());
	}

	/**
	 * Fills the fields from the configuration (and the password from http.proxyPassword) and shows
	 * the dialog until it is accepted or cancelled.
	 */
	public void mostrar() {
		jCBHttp.setSelected("1".equals(conf.dameEntradaSinNull("Proxy http")));
		jTFHostHttp.setText(conf.dameEntradaSinNull("Host Proxy http"));
		jTFPortHttp.setText(conf.dameEntradaSinNull("Port Proxy http"));
		jCBHttps.setSelected("1".equals(conf.dameEntradaSinNull("Proxy https")));
		jTFHostHttps.setText(conf.dameEntradaSinNull("Host Proxy https"));
		jTFPortHttps.setText(conf.dameEntradaSinNull("Port Proxy https"));
		jCBUsuario.setSelected("1".equals(conf.dameEntradaSinNull("Proxy usuario")));
		jTFUsuario.setText(conf.dameEntradaSinNull("Proxy username"));
		String clave = System.getProperty("http.proxyPassword");
		jPFClave.setText(clave == null ? "" : clave);
		habilitar();
		pack();
		AEATHerramientas.centrarVentana(this);
		setVisible(true);
	}

	/** Stores the settings, applies them and, with user authentication, sets the password. */
	@Override
	public boolean accionAceptar() {
		conf.escribeEntrada("Proxy http", jCBHttp.isSelected() ? "1" : "0");
		conf.escribeEntrada("Host Proxy http", jTFHostHttp.getText().trim());
		conf.escribeEntrada("Port Proxy http", jTFPortHttp.getText().trim());
		conf.escribeEntrada("Proxy https", jCBHttps.isSelected() ? "1" : "0");
		conf.escribeEntrada("Host Proxy https", jTFHostHttps.getText().trim());
		conf.escribeEntrada("Port Proxy https", jTFPortHttps.getText().trim());
		conf.escribeEntrada("Proxy usuario", jCBUsuario.isSelected() ? "1" : "0");
		conf.escribeEntrada("Proxy username", jTFUsuario.getText().trim());
		conf.salvarConfiguracion();
		Pat2014.aplicarConfiguracionProxy();
		Pat2014.aplicarAutenticacionProxy();
		if (jCBUsuario.isSelected()) {
			System.setProperty("http.proxyPassword", new String(jPFClave.getPassword()));
		}
		return true;
	}
}
