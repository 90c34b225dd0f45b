/*
 * Builds a bordered section titled "Cambio de Domicilio" holding one row: a two-part text pane and
 * a two-column field, "CAMBIODOMI", where the user marks an "X". The constructor builds the
 * components, registers documents and listeners, and then passes itself to mlComponentes. Loading,
 * root, errors and the content check all go through that list. This page takes no engine argument
 * and sets no help topics.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.componentes.AEATJTextPane;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 *	<B>JPanelCambioDomicilio</B>
 *
 *	Panel de PAGINA
 *
 *	Derivado de JPanelPatrimonio
 *
 */
public final class JPanelCambioDomicilio extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 1L;
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private AEATJTextPane jTPtextpane1;
	private JTextField            jTFCAMBIODOMI;

	/**
	 * This is the default constructor
	 */
	public JPanelCambioDomicilio() {
		super();
		initComponents();
		this.setSize(783,420);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
	}

	/**
	 * Initializes this
	 */
	public void initComponents() {

		this.setName("Cambio de Domicilio@JPanelCambioDomicilio");
		this.putClientProperty("tamx", "3");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "1");
		this.putClientProperty("indText", "2");
		// The border is created with an empty title and given its text afterwards; the title is
		// drawn around the whole row.
		TitledBorder titledBorder = new TitledBorder(""); //$NON-NLS-1$
		this.setBorder(titledBorder);
		titledBorder.setTitle("Cambio de Domicilio"); //$NON-NLS-1$
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		//////////////////Fila 1

		this.jTPtextpane1 = new AEATJTextPane("textpane1",2); //$NON-NLS-1$
		this.jTPtextpane1.setText(0,"Cambio de domicilio."); //$NON-NLS-1$
		this.jTPtextpane1.setFormato(0,3, false, false);
		this.jTPtextpane1.setText(1,"Si ha cambiado de domicilio, consigne una \"X\""); //$NON-NLS-1$
		this.jTPtextpane1.setFormato(1,0, false, true);
		this.jTPtextpane1.setFocusCycleRoot(false);
		this.jTPtextpane1.setFocusable(false);
		this.jTPtextpane1.setRequestFocusEnabled(false);
		this.jTPtextpane1.setOpaque(false);
		this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Extra internal width for the text cell; weightx 0 keeps it at its preferred size.
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(this.jTPtextpane1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		this.jTFCAMBIODOMI = new JTextField(""); //$NON-NLS-1$
		this.jTFCAMBIODOMI.setName("CAMBIODOMI"); //$NON-NLS-1$
		this.jTFCAMBIODOMI.setColumns(2);
		this.jTFCAMBIODOMI.setToolTipText("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\""); //$NON-NLS-1$
		this.jTFCAMBIODOMI.getAccessibleContext().setAccessibleName("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\""); //$NON-NLS-1$
		this.jTFCAMBIODOMI.getAccessibleContext().setAccessibleDescription("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\""); //$NON-NLS-1$
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		// Column 1 holds no component, so under GridBagLayout it has no width and the field sits
		// right next to the text pane.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(this.jTFCAMBIODOMI, gridBagConstraints);
	}

	public boolean cargar() {
		boolean resultado=false;
		// The result reflects only mlComponentes.cargar(); tieneContenido is then called and its
		// return value discarded.
		resultado=mlComponentes.cargar();
		tieneContenido();
		return resultado;
	}

	public void setInitialFocus() {
	}

	public void restaurarValoresIniciales() {
	}

	public void liberaRecursos() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}


	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

}
