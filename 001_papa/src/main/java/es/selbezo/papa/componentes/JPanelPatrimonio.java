package es.selbezo.papa.componentes;

import com.aeat.motorreglas.Motor.IMotor;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base of the declaration's pages and of their repeated rows. It keeps the engine the page was
 * built on, the prefix of its field names, its content flag, whether it is a repeated row or holds
 * repeated rows, the concept check box that makes it visible (cbVariable), its visibility in the
 * tree and the name of its thumbnail. Its own AEATcontenedores methods work on the panel's own
 * bound components; the pages replace them with their own.
 */
public class JPanelPatrimonio extends JPanel implements AEATcontenedores {

	private static final long serialVersionUID = 1L;

	private IMotor motor;

	private String mPrefijo = "";

	private boolean tieneDatos;

	private boolean esRepeticion;

	private boolean esContenedorRepeticiones;

	/** "SIEMPRE", or the concept check box ("CBA1", or "parent#child") the page depends on. */
	private String cbVariable = "";

	private boolean esVisible;

	private String nomImagen = "";

	private final AEATListaConMotor lista = new AEATListaConMotor();

	public JPanelPatrimonio() {
		super();
		lista.contenedor(this);
	}

	public IMotor getMotor() {
		return motor;
	}

	public void setMotor(IMotor motor) {
		this.motor = motor;
	}

	/** The prefix of the page's field names ("A1", "DEU"...). */
	public String getmPrefijo() {
		return mPrefijo;
	}

	public void setmPrefijo(String mPrefijo) {
		this.mPrefijo = mPrefijo;
	}

	public boolean isTieneDatos() {
		return tieneDatos;
	}

	public void setTieneDatos(boolean tieneDatos) {
		this.tieneDatos = tieneDatos;
	}

	/**
	 * Marks the panel as one repeated row of a table: the binding then shows and writes, in each of
	 * its components, the record the row was on when it was last loaded, and the containers around
	 * it leave its components to it.
	 */
	public void setEsRepeticion(boolean esRepeticion) {
		this.esRepeticion = esRepeticion;
	}

	boolean isEsRepeticion() {
		return esRepeticion;
	}

	/** Marks the panel as the holder of repeated rows, whose titles show only on the first row. */
	public void setEsContenedorRepeticiones(boolean esContenedorRepeticiones) {
		this.esContenedorRepeticiones = esContenedorRepeticiones;
	}

	public String getCbVariable() {
		return cbVariable;
	}

	public void setCbVariable(String cbVariable) {
		this.cbVariable = cbVariable;
	}

	/** Whether the page is among the pages shown in the tree. */
	public boolean isEsVisible() {
		return esVisible;
	}

	public void setEsVisible(boolean esVisible) {
		this.esVisible = esVisible;
	}

	/** The file name of the page's thumbnail ("JPanelDeudas.gif"). */
	public String getNomImagen() {
		return nomImagen;
	}

	public void setNomImagen(String nomImagen) {
		this.nomImagen = nomImagen;
	}

	/** After a change of language: refreshes the help of the page. */
	public void traducirPanel() {
		establecerAyuda();
	}

	/** Attaches the help topics put on the page's fields. A failure is only logged. */
	public void establecerAyuda() {
		try {
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}
	}

	/** Loads the panel's own bound components and refreshes its content flag. */
	public boolean cargar() {
		boolean resultado = lista.cargar();
		tieneContenido();
		return resultado;
	}

	/** Gives the focus to the first enabled bound component. */
	public void setInitialFocus() {
		for (JComponent componente : lista.componentes()) {
			if (componente.isEnabled() && componente.isFocusable()) {
				componente.requestFocusInWindow();
				return;
			}
		}
	}

	public boolean getError() {
		return lista.getError();
	}

	/** Whether any bound component holds a value other than its default; also stored as the content flag. */
	public boolean tieneContenido() {
		setTieneDatos(lista.tieneContenido());
		return isTieneDatos();
	}

	/** Lets go of the engine the panel was built on. */
	public void liberaRecursos() {
		setMotor(null);
	}

	/** Shows again the values the engine holds. */
	public void restaurarValoresIniciales() {
		cargar();
	}

	public String raiz() {
		return lista.raiz();
	}
}
