/*
 * Builds an address block: a bordered panel with an instruction text, two radio buttons joined in
 * one group, and two address subpanels (national and foreign) that start hidden. On cargar, the
 * component list loads the values. habilitaPaneles then reads the "NAC" and "EXT" entries from the
 * application's rule engine and shows the matching subpanel. Help topics for the buttons are set
 * during construction, and traducirPanel reapplies them together with the subpanels' help.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATGrupoDeBotones;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public final class JPanelDomicilio extends JPanelPatrimonio implements
		AEATcontenedores {
	static final long serialVersionUID = 0;

	/**
	 * Assigned only in habilitaPaneles, from Aplicacion.getMotorReglas(), not from the motor
	 * passed to the constructor.
	 */
	private IMotor miMotor;

	/**
	 * Built in initRestoComponentes with getMotor(), so it depends on the constructor calling
	 * setMotor first.
	 */
	private ButtonGroup buttonGroup1;

	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JPanelDomNac jPJPanelDomNacPD;

	private JPanelDomExt jPJPanelDomExtPD;

	private JTextPaneRaya jTPtextpane2;

	private JRadioButton jRBNAC;

	private JRadioButton jRBEXT;

	/**
	 * initComponents must run before initRestoComponentes, because it creates the radio buttons
	 * that are then added to the group. Both address subpanels stay hidden until habilitaPaneles
	 * selects one.
	 */
	public JPanelDomicilio(IMotor motor) {
		setMotor(motor);
		initComponents();
		initRestoComponentes();

		this.jPJPanelDomExtPD.setVisible(false);
		this.jPJPanelDomNacPD.setVisible(false);
		establecerAyuda();
	}

	/**
	 * Both buttons get the help topic stored under the same key. A RuntimeException from the
	 * lookup or from initHelp is only logged, so construction and traducirPanel carry on.
	 */
	public void establecerAyuda() {
		try {
			jRBNAC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
					.getString("datosdelsujetopasivo"));
			jRBEXT.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
					.getString("datosdelsujetopasivo"));
			AEATHerramientas.initHelp(this);
		} catch (RuntimeException e) {
			AEATLogger.getLogger().fatal(
					"Error contralado al establecer la ayuda", e);
		}
	}

	/**
	 * Refreshes help on both address subpanels first, then on this panel's own buttons.
	 */
	public void traducirPanel() {
		jPJPanelDomNacPD.establecerAyuda();
		jPJPanelDomExtPD.establecerAyuda();
		establecerAyuda();
	}

	/**
	 * The national subpanel sits at row 5 and fills in both directions; the foreign one sits at
	 * row 6 and fills only horizontally. Both span the remaining columns with 5-pixel top and
	 * bottom insets.
	 */
	private void initRestoComponentes() {

		GridBagConstraints constraintsDomNac = new GridBagConstraints();

		this.jPJPanelDomNacPD = new JPanelDomNac();
		this.jPJPanelDomNacPD
				.setName("Domicilio Nacional@JPanelDomNac");
		constraintsDomNac.anchor = GridBagConstraints.CENTER;
		constraintsDomNac.fill = GridBagConstraints.BOTH;
		constraintsDomNac.gridheight = 1;
		constraintsDomNac.gridwidth = GridBagConstraints.REMAINDER;
		constraintsDomNac.gridx = 0;
		constraintsDomNac.gridy = 5;
		constraintsDomNac.ipadx = 0;
		constraintsDomNac.ipady = 0;
		constraintsDomNac.weightx = 0;
		constraintsDomNac.weighty = 0;
		constraintsDomNac.insets.bottom = 5;
		constraintsDomNac.insets.left = 0;
		constraintsDomNac.insets.right = 0;
		constraintsDomNac.insets.top = 5;
		this.add(jPJPanelDomNacPD, constraintsDomNac);

		GridBagConstraints constraintsDomExt = new GridBagConstraints();
		this.jPJPanelDomExtPD = new JPanelDomExt();
		this.jPJPanelDomExtPD
				.setName("Domicilio Extranjero Primer Declarante@JPanelDomExt");
		constraintsDomExt.anchor = GridBagConstraints.CENTER;
		constraintsDomExt.fill = GridBagConstraints.HORIZONTAL;

		constraintsDomExt.gridheight = 1;
		constraintsDomExt.gridwidth = GridBagConstraints.REMAINDER;
		constraintsDomExt.gridx = 0;
		constraintsDomExt.gridy = 6;
		constraintsDomExt.ipadx = 0;
		constraintsDomExt.ipady = 0;
		constraintsDomExt.weightx = 0;
		constraintsDomExt.weighty = 0;
		constraintsDomExt.insets.bottom = 5;
		constraintsDomExt.insets.left = 0;
		constraintsDomExt.insets.right = 0;
		constraintsDomExt.insets.top = 5;
		this.add(jPJPanelDomExtPD, constraintsDomExt);

		// As a ButtonGroup, this makes NAC and EXT mutually exclusive. The group is built with
		// this panel's motor.
		buttonGroup1 = new AEATGrupoDeBotones(getMotor());
		buttonGroup1.add(this.jRBEXT);
		buttonGroup1.add(this.jRBNAC);
	}

	/**
	 * Sets the title border and client properties, installs the GridBagLayout, then places the
	 * instruction text at row 2, column 0 and the two radio buttons at row 3, columns 0 and 1.
	 */
	private void initComponents() {

		this.setName("Domicilio Nacional@JPanelDomicilio");
		this.putClientProperty("tamx", "2");
		this.putClientProperty("tamy", "6");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "22");

		TitledBorder titledBorder1 = new TitledBorder("");
		this.setBorder(titledBorder1);
		titledBorder1
				.setTitle("Domicilio habitual actual del sujeto pasivo");

		this.setLayout(new GridBagLayout());

		GridBagConstraints constraintsTexto = new GridBagConstraints();
		// The text pane is read-only, non-focusable and transparent, so it acts as a label. ipadx
		// 20 widens it by 20 pixels beyond its minimum width.
		jTPtextpane2 = new JTextPaneRaya();
		this.jTPtextpane2.setFormato(3, false, false, false,
				false);

		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Indique la ubicación de su domicilio");
		jTPtextpane2.setEditable(false);

		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		constraintsTexto.anchor = GridBagConstraints.WEST;
		constraintsTexto.fill = GridBagConstraints.HORIZONTAL;
		constraintsTexto.gridheight = 1;
		constraintsTexto.gridwidth = 1;
		constraintsTexto.gridx = 0;
		constraintsTexto.gridy = 2;
		constraintsTexto.ipadx = 20;
		constraintsTexto.ipady = 0;
		constraintsTexto.weightx = 0;
		constraintsTexto.weighty = 0;
		constraintsTexto.insets.bottom = 0;
		constraintsTexto.insets.left = 0;
		constraintsTexto.insets.right = 0;
		constraintsTexto.insets.top = 0;
		this.add(jTPtextpane2, constraintsTexto);

		GridBagConstraints constraintsNac = new GridBagConstraints();
		jRBNAC = new JRadioButton("Territorio Español");
		// The button names "NAC" and "EXT" are the same keys that habilitaPaneles reads from the
		// rule engine.
		jRBNAC.setName("NAC");
		jRBNAC.setToolTipText("Seleccione esta opción si su domicilio esta ubicado en territorio Español.");
		
		jRBNAC.getAccessibleContext().setAccessibleName("Seleccione esta opción si su domicilio esta ubicado en territorio Español.");
		jRBNAC.getAccessibleContext().setAccessibleDescription("Seleccione esta opción si su domicilio esta ubicado en territorio Español.");

		constraintsNac.anchor = GridBagConstraints.CENTER;
		constraintsNac.fill = GridBagConstraints.NONE;
		constraintsNac.gridheight = 1;
		constraintsNac.gridwidth = 1;
		constraintsNac.gridx = 0;
		constraintsNac.gridy = 3;
		constraintsNac.ipadx = 0;
		constraintsNac.ipady = 0;
		constraintsNac.weightx = 0;
		constraintsNac.weighty = 0;
		constraintsNac.insets.bottom = 0;
		constraintsNac.insets.left = 0;
		constraintsNac.insets.right = 0;
		constraintsNac.insets.top = 0;
		this.add(jRBNAC, constraintsNac);

		GridBagConstraints constraintsExt = new GridBagConstraints();
		jRBEXT = new JRadioButton("Territorio Extranjero");
		jRBEXT.setName("EXT");
		jRBEXT.setToolTipText("Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");
		jRBEXT.getAccessibleContext().setAccessibleName("Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");
		jRBEXT.getAccessibleContext().setAccessibleDescription("Seleccione esta opción si su domicilio esta ubicado en territorio extranjero.");
		constraintsExt.anchor = GridBagConstraints.CENTER;
		constraintsExt.fill = GridBagConstraints.NONE;
		constraintsExt.gridheight = 1;
		constraintsExt.gridwidth = 1;
		constraintsExt.gridx = 1;
		constraintsExt.gridy = 3;
		constraintsExt.ipadx = 0;
		constraintsExt.ipady = 0;
		constraintsExt.weightx = 0;
		constraintsExt.weighty = 0;
		constraintsExt.insets.bottom = 0;
		constraintsExt.insets.left = 0;
		constraintsExt.insets.right = 0;
		constraintsExt.insets.top = 0;
		this.add(jRBEXT, constraintsExt);

	}

	/**
	 * NAC is checked first: a value of "true" in any letter case shows only the national subpanel,
	 * so if both entries are "true", the national one is shown. Otherwise an EXT value of "true"
	 * shows only the foreign subpanel. If neither is "true", visibility is left as it was, for
	 * example both hidden after construction. A null value from obtenerPartidaString throws
	 * NullPointerException here, which cargar catches.
	 */
	public void habilitaPaneles() throws Exception {
		miMotor = Aplicacion.getMotorReglas();

		if (miMotor.obtenerPartidaString("NAC").equalsIgnoreCase("true")) {
			this.jPJPanelDomNacPD.setVisible(true);
			this.jPJPanelDomExtPD.setVisible(false);
		} else if (miMotor.obtenerPartidaString("EXT").equalsIgnoreCase("true")) {
			this.jPJPanelDomNacPD.setVisible(false);
			this.jPJPanelDomExtPD.setVisible(true);
		}
	}

	/**
	 * The subpanel is chosen after the list load, and errors from that step are only logged. The
	 * return value comes from the list load alone, and the value from tieneContenido is not used.
	 */
	public boolean cargar() {
		boolean retorno = true;

		retorno = mlComponentes.cargar();

		tieneContenido();

		try {
			this.habilitaPaneles();

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		return retorno;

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
