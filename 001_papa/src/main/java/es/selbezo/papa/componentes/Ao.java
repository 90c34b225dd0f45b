package es.selbezo.papa.componentes;

/**
 * Online-help entry of a window: the window it belongs to and the titles sent with the help
 * request.
 */
public class Ao {

	private final String nombreVentana;
	private final String titVentana;
	private final String titPanel;

	/**
	 * @param nombreVentana name of the window (its class name, compared without case)
	 * @param titVentana title of the window sent with the request
	 * @param titPanel title of the panel sent with the request
	 */
	public Ao(String nombreVentana, String titVentana, String titPanel) {
		this.nombreVentana = nombreVentana;
		this.titVentana = titVentana;
		this.titPanel = titPanel;
	}

	public String getNombreVentana() {
		return nombreVentana;
	}

	public String getTitVentana() {
		return titVentana;
	}

	public String getTitPanel() {
		return titPanel;
	}
}
