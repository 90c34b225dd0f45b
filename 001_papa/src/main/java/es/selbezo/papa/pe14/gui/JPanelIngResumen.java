/*
 * Builds a Swing summary panel that shows the amounts entered in four numbered boxes of a
 * declaration, each with a caption, a boxed box number and a text field. The constructor sets the
 * motor, lays out the components, hands the finished panel to an AEATListaConMotor and then
 * attaches help topics, and it must run in that order. Loading, the root key, the error flag and
 * the content check are all forwarded to that list. The panel holds no data of its own beyond its
 * component references.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Implements AEATcontenedores mostly by forwarding to mlComponentes. setInitialFocus,
 * restaurarValoresIniciales and liberaRecursos are left empty, so calling them has no effect on
 * this panel.
 */
public final class JPanelIngResumen extends JPanelPatrimonio implements AEATcontenedores {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Created first in the constructor and never reassigned. cargar, raiz, getError and
	 * tieneContenido all call through it, so each of them depends on the constructor having
	 * finished.
	 */
	private AEATlistaComponentes mlComponentes;


	/**
	 * Chains to the motor constructor with null. What a null motor means is decided by setMotor in
	 * JPanelPatrimonio.
	 */
	public JPanelIngResumen() {
		this(null);
	}

	/**
	 * setMotor runs before initComponents, and contenedor(this) runs after it, so the list
	 * receives a panel that already holds its fields. establecerAyuda must come last because it
	 * reads the four text fields. Calling it earlier would raise a NullPointerException, which its
	 * catch would log and discard, leaving the panel without help topics.
	 */
	public JPanelIngResumen(IMotor motor) { 
		mlComponentes = new AEATListaConMotor();

		this.setMotor(motor);
		initComponents();
		mlComponentes.contenedor(this);

		establecerAyuda();
	}
	/**
	 * Stores one help topic, read from the help resource under cuestionesgeneralespatrimonio, as
	 * the HELPTOPIC client property of each of the four fields, and then lets
	 * AEATHerramientas.initHelp wire help for the whole panel. Any RuntimeException from the
	 * lookup or the wiring is logged as fatal and swallowed, so construction and translation go on
	 * with help possibly only partly set.
	 */
	public void establecerAyuda() {
		try {
			jTFTBD.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));
			jTFBI.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));
			jTFBL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));
			jTFCI29.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("cuestionesgeneralespatrimonio"));

			AEATHerramientas.initHelp(this);
		} catch (RuntimeException lexcepcion) {
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", lexcepcion);
   		}		
	}
	/*******
	 * Traduce el panel
	 */
	public void traducirPanel() {
		// Translation only refreshes the help topics. The captions, tooltips and accessible names
		// set in initComponents keep their original text.
		establecerAyuda();
	}

	/**
	 * Each of the four columns uses one caption pane, one boxed number label and one entry field,
	 * in that order. jTPtextpane0 is the introductory line above all of them.
	 */
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JLabel   jLBlabel1;
	private JTextField jTFTBD;
	private JTextPaneRaya jTPtextpane2;
	private JLabel   jLBlabel2;
	private JTextField jTFBI;
	private JTextPaneRaya jTPtextpane3;
	private JLabel   jLBlabel3;
	private JTextField jTFBL;
	private JTextPaneRaya jTPtextpane4;
	private JLabel   jLBlabel4;
	private JTextField jTFCI29;

	/**
	 * The constructor runs this once. Each further call would build and add a fresh set of
	 * components and repoint the fields at the new ones, while the old components stay in the
	 * panel.
	 */
	public void initComponents() {
		this.setName( "JPanelIngResumen@JPanelIngResumen");
		// The tamx value of 8 matches the eight grid columns, gridx 0 to 7, used below. These
		// client properties are kept as strings.
		this.putClientProperty("tamx", "8");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");

		this.putClientProperty("titulopagina", "false");
		
		this.putClientProperty("indLabel", "5");
		this.putClientProperty("indText", "6");
		TitledBorder border;
		
		// The border is installed first and titled afterwards. Because setBorder keeps the same
		// object, the later setTitle still shows.
		border = new TitledBorder("");;
		this.setBorder(border);
		border.setTitle("Resumen de la declaración");

		// The grid has 8 columns. Row 0 holds the introduction across all columns. Row 1 holds the
		// captions at gridx 0 (spanning 2), 3, 5 and 7. Row 2 holds label and field pairs at gridx
		// 0 and 1, 2 and 3, 4 and 5, and 6 and 7. Each caption from the second on sits only above
		// its field, not above its number label.
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0,false,false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Importes consignados en las casillas que se indican de la declaración (modelo D-714).");
		// Non-editable, non-focusable and transparent, so the caption reads as static text on the
		// panel background and keyboard traversal skips it.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		// A gridwidth of 8 lets the introduction span every column, so its long text does not
		// widen a single column.
		gridBagConstraints.gridwidth = 8;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		// A 10-pixel bottom inset separates the introduction from the caption row.
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane0, gridBagConstraints);

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Total bienes y derechos no exentos");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// Spanning two columns places this caption over both the number label at gridx 0 and the
		// field at gridx 1, unlike the other three captions.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// Only the first three captions carry weightx 0.5. Cuota íntegra has 0.0, so spare
		// horizontal width goes to the column groups of the first three captions and never to
		// column 7.
		gridBagConstraints.weightx = (double)0.5;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		// A left inset of 5 shifts the first caption slightly in from the panel edge. Its number
		// label below is indented further, by 20.
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane1, gridBagConstraints);

		// The spaces around the box number, together with ipadx 8 and the black LineBorder, make a
		// small framed box. The numbers 23, 25, 27 and 29 are the declaration boxes the
		// introduction refers to.
		jLBlabel1 = new JLabel(" 23 ");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		// The label is anchored EAST and its field WEST in the next column, so the two sit flush
		// against each other whatever the cell widths.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// ipadx adds 8 pixels to the label's minimum width, 4 on each side, so the border does not
		// touch the digits.
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		// The 20-pixel left inset on the first label alone indents the whole second row, because
		// the later pairs follow it in the grid.
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		
		jLBlabel1.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel1, gridBagConstraints);

		jTFTBD = new JTextField("");
		jTFTBD.setName("TBD");
		// Twelve columns fix the preferred width. Because fill is NONE, the field keeps that width
		// even when its column grows.
		jTFTBD.setColumns(12);
		// The tooltip and both accessible texts repeat the caption. A screen reader therefore
		// announces the same wording that sighted users see above the field.
		jTFTBD.setToolTipText("Total bienes y derechos no exentos");		
		jTFTBD.getAccessibleContext().setAccessibleName("Total bienes y derechos no exentos");		
		jTFTBD.getAccessibleContext().setAccessibleDescription("Total bienes y derechos no exentos");		
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTFTBD, gridBagConstraints);

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0,false,false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Base imponible");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// HORIZONTAL fill lets the caption stretch across its column. Its field below stays at its
		// twelve-column width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.5;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane2, gridBagConstraints);

		jLBlabel2 = new JLabel(" 25 ");
		jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		// Same framing as the first label, but with no left inset, so this pair follows directly
		// after the first field.
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		
		jLBlabel2.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel2, gridBagConstraints);

		jTFBI = new JTextField("");
		// The component names TBD, BI, BL and CI29 are the only values here that differ per field
		// apart from the texts and grid positions.
		jTFBI.setName("BI");
		jTFBI.setColumns(12);
		jTFBI.setToolTipText("Base imponible");		
		jTFBI.getAccessibleContext().setAccessibleName("Base imponible");		
		jTFBI.getAccessibleContext().setAccessibleDescription("Base imponible");		
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTFBI, gridBagConstraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0,false,false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Base liquidable");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.5;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane3, gridBagConstraints);

		jLBlabel3 = new JLabel(" 27 ");
		jLBlabel3.setName("label3");
		jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		
		jLBlabel3.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel3, gridBagConstraints);

		jTFBL = new JTextField("");
		jTFBL.setName("BL");
		jTFBL.setColumns(12);
		jTFBL.setToolTipText("Base liquidable");		
		jTFBL.getAccessibleContext().setAccessibleName("Base liquidable");		
		jTFBL.getAccessibleContext().setAccessibleDescription("Base liquidable");		
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTFBL, gridBagConstraints);

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0,false,false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Cuota íntegra");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// A weight of 0.0 keeps column 7 at its preferred width, so Cuota íntegra stays at the
		// right without gaining extra space.
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane4, gridBagConstraints);

		jLBlabel4 = new JLabel(" 29 ");
		jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		
		jLBlabel4.setBorder(new LineBorder(Color.black));
		this.add(jLBlabel4, gridBagConstraints);

		jTFCI29 = new JTextField("");
		// The CI29 field is the last component added, and it fills the last grid cell at gridx 7,
		// gridy 2.
		jTFCI29.setName("CI29");
		jTFCI29.setColumns(12);
		jTFCI29.setToolTipText("Cuota íntegra");		
		jTFCI29.getAccessibleContext().setAccessibleName("Cuota íntegra");		
		jTFCI29.getAccessibleContext().setAccessibleDescription("Cuota íntegra");		
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = (double)0.0;
		gridBagConstraints.weighty = (double)0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jTFCI29, gridBagConstraints);
	}

	/*****
	 * @see es.selbezo.papa.componentes.AEATcontenedores#cargar()
	 * @return
	 */
	public boolean cargar() {
		// The initial true is overwritten at once, so the result is whatever
		// mlComponentes.cargar() reports. tieneContenido is called afterwards, but its return
		// value is not used in this method.
		boolean done = true;
		done = mlComponentes.cargar();
		tieneContenido();
		return done;
	}

	/*****
	 * @see es.selbezo.papa.componentes.AEATcontenedores#setInitialFocus()
	 */
	public void setInitialFocus() {
	}

	/*****
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	public void restaurarValoresIniciales() {
	}

	/*****
	 * @see es.selbezo.papa.componentes.AEATcontenedores#liberaRecursos()
	 */
	public void liberaRecursos() {
	}
	
	public String raiz() {
		// Returns the root value held by the component list. This panel adds nothing to it.
		return mlComponentes.raiz();
	}
	public boolean getError() {
		// The error flag comes only from the component list. This panel keeps no error state of
		// its own.
		return mlComponentes.getError();
	}
	public boolean tieneContenido() {
		// Content detection is delegated to the component list, which received this panel through
		// contenedor in the constructor.
		return mlComponentes.tieneContenido();
	}
}
