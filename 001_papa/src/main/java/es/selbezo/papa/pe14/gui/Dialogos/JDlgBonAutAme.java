/*
 * Builds a Swing dialog of four label-and-field rows and hands its data work to a component list.
 * Two short fields answer questions that ask the user to mark a box, and two wider fields take a
 * net asset value at a year end. The constructor creates the list, lays out the widgets, runs the
 * inherited constructor() and then tags each field with a help topic. cargar, raiz, getError and
 * tieneContenido forward to the list. accionAceptar runs a patrimony liquidation calculation once
 * puedoSalir agrees, and accionCancelar calls the inherited restaurarValoresIniciales.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Meets AEATcontenedores and Lanzable by forwarding the data methods to mlComponentes, while
 * setInitialFocus, setParametro and liberaRecursos do nothing.
 */
public class JDlgBonAutAme extends JDialogo implements AEATcontenedores,
Lanzable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared as AEATlistaComponentes but always holds the AEATListaConMotor built first in the
	 * constructor. Every data method here forwards to it, so it is never null once construction
	 * has finished.
	 */
	private AEATlistaComponentes mlComponentes;


	
	static final int RECHAZO = 10;

	/**
	 * Read-only text panes that serve as labels in column 0, each placed to the left of the field
	 * that answers it.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextField jTFCOPA04;
	private JTextPaneRaya jTPtextpane1;
	private JTextField jTFVALOR04;
	private JTextPaneRaya jTPtextpane2;
	private JTextField jTFCOPA08;
	private JTextPaneRaya jTPtextpane3;
	private JTextField jTFVALOR08;

	/**
	 * Order matters: the list comes first, then the widgets, then the inherited constructor(),
	 * then the help properties. Calling putClientProperty on a field before initComponents creates
	 * it would throw a NullPointerException.
	 */
	public JDlgBonAutAme() {

		mlComponentes = new AEATListaConMotor();

		this.initComponents();
		this.constructor();

		// Gives all four input fields the same HELPTOPIC client property. An exception here is
		// caught and only logged at info level, so it does not stop the dialog from being built.
		try {
			this.jTFCOPA04.putClientProperty("HELPTOPIC",
					"todo:incluirHTMLAyuda.htm");
			this.jTFVALOR04.putClientProperty("HELPTOPIC",
					"todo:incluirHTMLAyuda.htm");
			this.jTFCOPA08.putClientProperty("HELPTOPIC",
					"todo:incluirHTMLAyuda.htm");
			this.jTFVALOR08.putClientProperty("HELPTOPIC",
					"todo:incluirHTMLAyuda.htm");
		} catch (Exception e) {
			AEATLogger.getLogger()
			.info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}

	}

	/**
	 * Lays the content pane out as a four-row, two-column GridBagLayout. Rows 0 and 2 hold a
	 * question in column 0 and a two-column mark field in column 1. Rows 1 and 3 hold an indented
	 * value label and a twelve-column amount field. Every cell keeps weightx and weighty at 0, so
	 * extra dialog space goes around the grid rather than into any cell.
	 */
	private void initComponents() {

		// The component name joins the title and the class name with '@'. The title text is
		// written out twice, so changing one does not change the other.
		this.setName("Bonificación Copa del América@JDlgBonAutAme");
		this.setTitle("Bonificación Copa del América");

		((JPanel) this.getContentPane()).putClientProperty("tamx", "4");
		((JPanel) this.getContentPane()).putClientProperty("tamy", "4");
		((JPanel) this.getContentPane()).putClientProperty("gestorlistener",
		"false");
		((JPanel) this.getContentPane()).putClientProperty("listalistener",
		"true");
		((JPanel) this.getContentPane()).putClientProperty("titulopagina",
		"false");
		((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) this.getContentPane()).putClientProperty("indText", "3");

		// The cast above requires the inherited content pane to be a JPanel, or a
		// ClassCastException is thrown. The string client properties set there (tamx, tamy,
		// listener flags, indLabel, indText) are not read back anywhere in this class.
		this.getContentPane().setLayout(new GridBagLayout());
		// GridBagLayout stores a copy of the constraints on add, so reassigning or changing this
		// variable later does not move components that are already placed.
		GridBagConstraints gridBagConstraints1 = null;


		// First question label in row 0, with insets of 10 above and below to set it apart from
		// the rows around it.
		this.jTPtextpane0 = new JTextPaneRaya();
		this.jTPtextpane0.setFormato(0, false, true, false, false);
		this.jTPtextpane0.setName("textpane0");
		this.jTPtextpane0.setText("A) Si no fue residente en España con anterioridad a 1 de enero de 2004 y adquirió su\nresidencia habitual en la Comunitat Valenciana con motivo de la celebración de la XXXII Edición de\nla Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación,\norganización y dirección de la XXXIII Edición de la Copa del América o de las entidades que\nconstituyan los equipos participantes, marque la casilla");
		// Not editable, not focusable and transparent, so the pane reads as plain text and the Tab
		// key passes over it.
		this.jTPtextpane0.setEditable(false);
		this.jTPtextpane0.setFocusCycleRoot(false);
		this.jTPtextpane0.setFocusable(false);
		this.jTPtextpane0.setRequestFocusEnabled(false);
		this.jTPtextpane0.setOpaque(false);
		this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 10;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 10;
		this.getContentPane().add(this.jTPtextpane0, gridBagConstraints1);



		gridBagConstraints1 = new GridBagConstraints();
		// Mark field for the first question. setColumns(2) only sets the preferred width to about
		// two characters and does not limit how much can be typed.
		this.jTFCOPA04 = new JTextField("");
		this.jTFCOPA04.setName("COPA04");
		this.jTFCOPA04.setColumns(2);
		// The tooltip, accessible name and accessible description all repeat the question text, so
		// a screen reader announces the full question for this narrow field.
		this.jTFCOPA04
		.setToolTipText("Si no fue residente en España con anterioridad a 1 de enero de 2004 y adquirió su residencia habitual en la Comunitat Valenciana con motivo de la celebración de la XXXII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la XXXIII Edición de la Copa del América o de las entidades que constituyan los equipos participantes");
		this.jTFCOPA04
		.getAccessibleContext()
		.setAccessibleName(
		"Si no fue residente en España con anterioridad a 1 de enero de 2004 y adquirió su residencia habitual en la Comunidad Valenciana con motivo de la celebración de la XXXII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la XXXIII Edición de la Copa del América o de las entidades que constituyan los equipos participantes");
		this.jTFCOPA04
		.getAccessibleContext()
		.setAccessibleDescription(
		"Si no fue residente en España con anterioridad a 1 de enero de 2004 y adquirió su residencia habitual en la Comunidad Valenciana con motivo de la celebración de la XXXII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la XXXIII Edición de la Copa del América o de las entidades que constituyan los equipos participantes");

		// The SOUTHWEST anchor and a top inset of 30 keep the field at the bottom of its cell,
		// next to the last line of the question where it asks to mark the box.
		gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 30;
		this.getContentPane().add(this.jTFCOPA04, gridBagConstraints1);

 
		gridBagConstraints1 = new GridBagConstraints();
		// Label for the first amount in row 1. The left inset of 20 set below indents it under
		// question A.
		this.jTPtextpane1 = new JTextPaneRaya();
		this.jTPtextpane1.setFormato(0, false, true, false, false);
		this.jTPtextpane1.setName("textpane1");
		this.jTPtextpane1.setText("Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran\nde cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2003");
		this.jTPtextpane1.setEditable(false);
		this.jTPtextpane1.setFocusCycleRoot(false);
		this.jTPtextpane1.setFocusable(false);
		this.jTPtextpane1.setRequestFocusEnabled(false);
		this.jTPtextpane1.setOpaque(false);
		this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 20;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		this.getContentPane().add(this.jTPtextpane1, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		// Amount field for the date named in the row 1 label. Twelve columns is only a preferred
		// width; the field takes free text, and nothing in this class parses or checks it.
		this.jTFVALOR04 = new JTextField("");
		this.jTFVALOR04.setName("VALOR04");
		this.jTFVALOR04.setColumns(12);
		this.jTFVALOR04.setToolTipText("Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2003");
		this.jTFVALOR04
		.getAccessibleContext()
		.setAccessibleName(
		"Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2003");
		this.jTFVALOR04
		.getAccessibleContext()
		.setAccessibleDescription(
		"Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2003");
		// The WEST anchor and a top inset of 10 keep the amount at the left edge of column 1, a
		// little below the question row above it.
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 10;
		this.getContentPane().add(this.jTFVALOR04, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		// Second question label in row 2. A top inset of 20 separates block B from block A, and an
		// ipadx of 10 makes this pane ask for more width than the other labels.
		this.jTPtextpane2 = new JTextPaneRaya();
		this.jTPtextpane2.setFormato(0, false, true, false, false);
		this.jTPtextpane2.setName("textpane2");
		this.jTPtextpane2.setText("B) Si no fue residente en España con anterioridad a 1 de enero de 2008 y adquirió su residencia\nhabitual en la Comunidad Valenciana con motivo de la celebración de la XXXIII Edición de la\nCopa del América siendo miembro de las entidades que ostentaron los derechos de explotación,\norganización y dirección de la citada Edición de la Copa del América o de las entidades que\nconstituyan los equipos participantes, marque la casilla");
		this.jTPtextpane2.setEditable(false);
		this.jTPtextpane2.setFocusCycleRoot(false);
		this.jTPtextpane2.setFocusable(false);
		this.jTPtextpane2.setRequestFocusEnabled(false);
		this.jTPtextpane2.setOpaque(false);
		this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.ipadx = 10;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 10;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 20;
		this.getContentPane().add(this.jTPtextpane2, gridBagConstraints1);


		gridBagConstraints1 = new GridBagConstraints();
		// Mark field for question B, the same two-column width as COPA04.
		this.jTFCOPA08 = new JTextField("");
		this.jTFCOPA08.setName("COPA08");
		this.jTFCOPA08.setColumns(2);
		this.jTFCOPA08
		.setToolTipText("Si no fue residente en España con anterioridad a 1 de enero de 2008 y adquirió su residencia habitual en la Comunidad Valenciana con motivo de la celebración de la XXXIII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la citada Edición de la Copa del América o de las entidades que constituyan los equipos participantes");
		this.jTFCOPA08
		.getAccessibleContext()
		.setAccessibleName(
		"Si no fue residente en España con anterioridad a 1 de enero de 2008 y adquirió su residencia habitual en la Comunidad Valenciana con motivo de la celebración de la XXXIII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la citada Edición de la Copa del América o de las entidades que constituyan los equipos participantes");
		this.jTFCOPA08
		.getAccessibleContext()
		.setAccessibleDescription(
		"Si no fue residente en España con anterioridad a 1 de enero de 2008 y adquirió su residencia habitual en la Comunidad Valenciana con motivo de la celebración de la XXXIII Edición de la Copa del América siendo miembro de las entidades que ostentaron los derechos de explotación, organización y dirección de la citada Edición de la Copa del América o de las entidades que constituyan los equipos participantes");

		// Unlike row 0, this field has no top inset, so it sits straight at the bottom of its
		// cell.
		gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		this.getContentPane().add(this.jTFCOPA08, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		// Label for the second amount in row 3, indented by 20 in the same way as row 1.
		this.jTPtextpane3 = new JTextPaneRaya();
		this.jTPtextpane3.setFormato(0, false, true, false, false);
		this.jTPtextpane3.setName("textpane3");
		this.jTPtextpane3.setText("Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse\nen territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2007");
		this.jTPtextpane3.setEditable(false);
		this.jTPtextpane3.setFocusCycleRoot(false);
		this.jTPtextpane3.setFocusable(false);
		this.jTPtextpane3.setRequestFocusEnabled(false);
		this.jTPtextpane3.setOpaque(false);
		this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 20;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		this.getContentPane().add(this.jTPtextpane3, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		// Amount field for question B. Its constraints match VALOR04, one row lower.
		this.jTFVALOR08 = new JTextField("");
		this.jTFVALOR08.setName("VALOR08");
		this.jTFVALOR08.setColumns(12);
		this.jTFVALOR08.setToolTipText("Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2007");
		this.jTFVALOR08
		.getAccessibleContext()
		.setAccessibleName(
		"Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2007");
		this.jTFVALOR08
		.getAccessibleContext()
		.setAccessibleDescription(
		"Valor neto de los bienes o derechos que están situados, pudieran ejercitarse o hubieran de cumplirse en territorio español y que formaran parte de su patrimonio a 31 de diciembre de 2007");
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 10;
		this.getContentPane().add(this.jTFVALOR08, gridBagConstraints1);

	}

	/**
	 * Loads data through the component list, then calls tieneContenido and discards its result.
	 * The flag returned is only the outcome of the load.
	 */
	public boolean cargar() {
		boolean resultado = mlComponentes.cargar();
		tieneContenido();
		return resultado;

	}

	/**
	 * Left empty, so initial focus goes wherever Swing places it by default.
	 */
	public void setInitialFocus() {

	}


	/**
	 * Builds a ValidacionesComun over Aplicacion.getMotorReglas(). On every normal return the
	 * result is true, so this check never blocks exit.
	 */
	public boolean puedoSalir() {
		ValidacionesComun vTmp = new ValidacionesComun(Aplicacion.getMotorReglas());

		return true;
	}

	/**
	 * Returns true and lets the caller close after running the calculation. false is possible only
	 * if puedoSalir refuses, which its shown body never does.
	 */
	public boolean accionAceptar() {
		if (puedoSalir()) {

			CalculosPatrimonio cppe = new CalculosPatrimonio(Aplicacion
					.getMotorReglas());
			// The calculation object is built fresh on each accept from the current
			// Aplicacion.getMotorReglas(), so it works on whatever that object holds at accept
			// time.
			cppe.calculaLiquidacion();
			return true;
		}
		return false;
	}

	/**
	 * Cancel only calls the inherited restaurarValoresIniciales and runs no calculation.
	 */
	public void accionCancelar() {
		this.restaurarValoresIniciales();
		return;
	}


	/**
	 * The root string comes entirely from the component list.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}



	/**
	 * Ignores both the command and the object, so no parameter passed in changes this dialog.
	 */
	public void setParametro(String comando, Object obj) {

		return;

	}

	/**
	 * Error state is kept by the component list, not by this dialog.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * Delegates to the list. cargar also calls this after loading.
	 */
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * Empty; beyond its Swing components and the list, the dialog holds nothing to release.
	 */
	public void liberaRecursos() {

	}

	/**
	 * Always returns null, so callers get no result value from this dialog.
	 */
	public String devolucion() {
		
		return null;
	}

}
