package es.selbezo.papa.componentes;

import es.selbezo.papa.aplicacion.Aplicacion;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * Toolbar of a record panel: first, previous, next and last record, new and delete, and a counter
 * ("Inmueble 2/5"). Each button calls the panel's own method, which validates and moves the gestor,
 * and then refreshes the counter.
 */
public class JAEATToolBar {

	/** The name of one record, shown in the counter; the panel puts it again after a change of language. */
	public String titRegistro;

	/** The counter of records. */
	public JLabel contadorRegistros = new JLabel();

	private final AEATcontgestor panel;

	private final AEATgestorComponentes gestor;

	private final JToolBar barra = new JToolBar();

	/**
	 * @param titRegistro the name of one record
	 * @param panel the record panel whose methods the buttons call
	 * @param gestor the gestor the counter reads
	 */
	public JAEATToolBar(String titRegistro, AEATcontgestor panel, AEATgestorComponentes gestor) {
		this.titRegistro = titRegistro;
		this.panel = panel;
		this.gestor = gestor;
		barra.setFloatable(false);
		boton("primero.png", "Primero", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.primera();
			}
		});
		boton("back-2.png", "Anterior", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.retroceder();
			}
		});
		boton("play.png", "Siguiente", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.avanzar();
			}
		});
		boton("ultimo.png", "\u00daltimo", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.ultima();
			}
		});
		barra.addSeparator();
		boton("nueva.png", "Nuevo", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.nueva();
			}
		});
		boton("borrar.png", "Borrar", new Runnable() {
			public void run() {
				JAEATToolBar.this.panel.borrar();
			}
		});
		barra.addSeparator();
		barra.add(contadorRegistros);
		contadorRegistros.setText(getTextoContadorRegistros());
	}

	/** Adds a button with the image (or, without it, the text) that runs the action and refreshes the counter. */
	private void boton(String imagen, String texto, final Runnable accion) {
		URL url = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + imagen);
		JButton boton = url != null ? new JButton(new ImageIcon(url)) : new JButton(texto);
		boton.setToolTipText(texto);
		boton.getAccessibleContext().setAccessibleName(texto);
		boton.addActionListener(e -> {
			accion.run();
			contadorRegistros.setText(getTextoContadorRegistros());
		});
		barra.add(boton);
	}

	public JToolBar getToolBar() {
		return barra;
	}

	/** "name position/total"; position 0 when the table has no record. */
	public String getTextoContadorRegistros() {
		return titRegistro + " " + Math.max(gestor.posicion(), 0) + "/" + gestor.cuantas();
	}
}
