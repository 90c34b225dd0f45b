/*
 * Builds a Swing panel holding one JPanelDescrValores sub-panel and a filler label in a GridBag
 * layout, and ties it to a rules engine passed in at construction. The constructor sets the
 * engine, builds the components, then registers the panel with the document, listener and
 * component-list helpers, so that order matters. Loading, root and error queries go to the
 * component list, while the content flag is copied from the sub-panel.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

public final class JPanelLObjetosArte extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
	/**
	 * Bound to this panel only at the end of the constructor, after every child component exists.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read once when the class loads and passed to the sub-panel as its maximum.
	 */
	private static final int MAXIMO = Constantes.getMaximoLobjetosarte();

	private JPanelDescrValores jPanelL;
	private JLabel jLBlabelAncla;

	public JPanelLObjetosArte() {
		this(null);
	}

	public JPanelLObjetosArte(IMotor motor) {
		// Must run before initComponents, because the sub-panel is built with getMotor().
		setMotor(motor);
		initComponents();
		setSize(783, 420);
		establecerAyuda();
		// These registrations run after initComponents, so the sub-panel already exists when the
		// panel is handed over.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);

		mlComponentes.contenedor(this);

	}

	@Override
	public void traducirPanel() {
		// The sub-panel is retranslated and its help refreshed before this panel's own help.
		jPanelL.traducirPanel();
		jPanelL.establecerAyuda();

		establecerAyuda();

	}

	public void establecerAyuda() {

		try
			{
				// Any exception is logged and swallowed, so a help failure never stops
				// construction or translation.
				AEATHerramientas.initHelp(this);
			}
		catch (Exception e)
			{
				AEATLogger.getLogger().info("error en la ayuda", e);
			}
	}

	public void initComponents() {
		// Properties
		setName("Objetos de arte y antigüedades @JPanelLObjetosArte");
		// "tamx" -> número de casillas por linea
		// "tamy" -> número de descripciones en el panel
		// "gestorlistener" -> indica si el panel tiene listener o no
		// "listalistener" -> indica si el panel tiene lista de listener o no
		// "indLabel" -> indica que la casilla del panel contiene una descripción
		// "indText" -> indica que la casilla del panel va a usarse como casilla normal
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");

		// Layout Manager
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		// Receives the engine, the row maximum, and fixed strings that set its codes and its paths
		// in the data.
		jPanelL = new JPanelDescrValores(getMotor(), getMAXIMO(), "L", "LOBJETOS/DATO", " 17 "
				, "OAA"
				, true, false);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 0;
		// Row 1 with weighty 0 keeps the sub-panel at its natural height.
		constraints.gridy = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		// The 25-pixel side margins, together with weightx 1 and horizontal fill, stretch it
		// across the width.
		constraints.insets.left = 25;
		constraints.insets.right = 25;
		constraints.insets.top = 0;
		add(jPanelL, constraints);

		// Etiqueta vacía al final que absorbe el espacio vertical sobrante
		GridBagConstraints constraintsAncla = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		constraintsAncla.anchor = GridBagConstraints.CENTER;
		constraintsAncla.fill = GridBagConstraints.NONE;
		constraintsAncla.gridheight = 1;
		constraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
		constraintsAncla.gridx = 0;
		// Row 100 places the label below the sub-panel's row, so its weighty of 1 pushes the
		// sub-panel to the top.
		constraintsAncla.gridy = 100;
		constraintsAncla.weightx = 0.0;
		constraintsAncla.weighty = 1;
		constraintsAncla.insets.bottom = 0;
		constraintsAncla.insets.left = 0;
		constraintsAncla.insets.right = 0;
		constraintsAncla.insets.top = 10;
		add(jLBlabelAncla, constraintsAncla);

	}

	@Override
	public boolean cargar() {
		int i = 1;
		// The result reflects only the component list, and the sub-panel's load result is not
		// used.
		boolean valorDevuelto = mlComponentes.cargar();
		jPanelL.cargar();
		// Refreshes the content flag from the freshly loaded sub-panel.
		tieneContenido();
		return valorDevuelto;
	}

	@Override
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	@Override
	public void liberaRecursos() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	public static int getMAXIMO() {
		return MAXIMO;
	}

	@Override
	public boolean tieneContenido() {

		jPanelL.tieneContenido();
		// The sub-panel recomputes its flag first, and this panel copies it so both report the
		// same state.
		setTieneDatos(jPanelL.isTieneDatos());
		if (jPanelL.isTieneDatos())
			return true;
		else
			return false;
	}

	public void jBANADIR1ActionPerformed() {
	}
}
