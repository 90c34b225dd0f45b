package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Progress bar shown while a declaration is loaded. AEAT714j's "verBarra" thread shows it in the
 * main window's bar panel (Aplicacion.getPanelBarra()); the panel loader moves its value from 0 to
 * 100, and AEAT714j.lanzar empties the bar panel once the pages are built.
 */
public class BarraProgreso extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel jLTexto = new JLabel();
	private final JProgressBar progressBar = new JProgressBar(0, 100);

	public BarraProgreso() {
		super(new GridBagLayout());
		setName("Barra");
		progressBar.setStringPainted(true);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.insets = new Insets(10, 10, 10, 10);
		add(jLTexto, gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		add(progressBar, gbc);
		traducir();
	}

	/**
	 * Puts the bar into the bar panel of the main window, on the event thread; the bar panel is the
	 * page area's view while a declaration loads. Nothing is shown when the settings turn the wait
	 * bar off ("barra"=1).
	 */
	public void verBarra() {
		if (!Aplicacion.ismBarraEspera()) {
			return;
		}
		SwingUtilities.invokeLater(() -> {
			JPanel panel = Aplicacion.getPanelBarra();
			panel.add(this);
			panel.revalidate();
			panel.repaint();
		});
	}

	/** Takes the text of the current language. */
	public void traducir() {
		if (Aplicacion.getmResource() != null) {
			jLTexto.setText(Aplicacion.getmResource().getString("barra.cargando"));
		}
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}
}
