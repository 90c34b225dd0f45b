/*
 * Builds a Swing form panel with five editable amount fields for exempt assets and rights, each
 * shown beside a read-only caption pane and a numbered bordered box inside a titled inner panel.
 * The constructor stores the motor, builds every component, tags each field with a help-topic
 * property, then hands the finished panel to the shared document and listener helpers and to the
 * component list. Loading, error checks and content checks all go through that same component
 * list, so the panel keeps no field values of its own. The components must exist before any of
 * those later calls are made.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JPanelBienesExentos extends JPanelPatrimonio implements AEATcontenedores {
	private static final long serialVersionUID = 1L;
	/**
	 * The component list this panel passes to every data operation. cargar, raiz, getError and
	 * tieneContenido all return its answers, and the constructor registers the panel with it only
	 * as its last step, after all fields exist.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTituloPag jPTituloPag = null;
	private JPanel caja = null;
	private JLabel jLBlabelAncla = null;
	private JLabel jLBlabel0 = null;
	private JLabel jLBlabel2 = null;
	private JTextPaneRaya jTPtextpane0 = null;
	private JTextPaneRaya jTPtextpane1 = null;
	private JTextPaneRaya jTPtextpane2 = null;
	private JTextPaneRaya jTPtextpane3 = null;
	private JTextPaneRaya jTPtextpane4 = null;
	private JTextPaneRaya jTPtextpane5 = null;
	private JLabel jLBlabel5 = null;
	private JTextField jTFTA1 = null;
	private JLabel jLBlabel6 = null;
	private JTextField jTFTA1EX = null;
	private JLabel jLBlabel7 = null;
	private JTextField jTFBDE = null;
	private JLabel jLBlabel8 = null;
	private JTextField jTFAPNE = null;
	private JLabel jLBlabel9 = null;
	private JTextField jTFAPNO = null;


	/**
	 * JPanelBienesExentos constructor
	 */
	public JPanelBienesExentos() {
		// Gives no motor, so the panel is built exactly as by the other constructor but with a
		// null passed to setMotor.
		this(null);
	}

	/**
	 * JPanelBienesExentos constructor
	 */
	public JPanelBienesExentos(IMotor inputMotor) {
		super();

		// The motor is set before initComponents runs, so it is already in place when the
		// components are created and when the helper calls below receive the panel.
		setMotor(inputMotor);
		// Every field used later in the constructor is assigned here. Until this returns, jTFTA1
		// and the other text fields are still null.
		initComponents();

		// All five fields get the same help-topic key under the same client property name. An
		// exception thrown by any of these calls is logged at info level and construction goes on,
		// so any fields after the failing one are left without the property.
		try {
			jTFTA1.putClientProperty("HELPTOPIC", "dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFTA1EX.putClientProperty("HELPTOPIC", "dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFBDE.putClientProperty("HELPTOPIC", "dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFAPNE.putClientProperty("HELPTOPIC", "dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			jTFAPNO.putClientProperty("HELPTOPIC", "dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
		} catch (Exception e) {
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}

		// These helper calls and the list registration below receive the panel only after all of
		// its fields exist, so they see the full set of named components.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);

		mlComponentes.contenedor(this);
	}

	/**
	 * Nombre de los componentes del panel
	 */
	private void initComponents() {
		// The name, and the client properties after it, are stored on the panel under fixed string
		// keys. The values are strings, not numbers, so anything that reads "tamx", "tamy",
		// "indLabel" or "indText" gets back a String.
		setName("Resumen de los bienes y derechos exentos@JPanelBienesExentos");
		putClientProperty("tamx", "4");
		putClientProperty("tamy", "14");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "11");
		putClientProperty("indText", "8");

		GridBagConstraints constraintsTitulo;
		GridBagConstraints constraintsCaja;

		// The outer panel uses only three grid rows: the title at 0, the boxed content at 1 and a
		// spacer at 100. GridBagLayout gives empty rows no height, so the gap between 1 and 100
		// takes up no space.
		setLayout(new GridBagLayout());

		constraintsTitulo = new GridBagConstraints();
		// The title component gets its page text and caption through the constructor. Its 25 px
		// left and right insets match those of caja, so the title and the box line up on both
		// sides.
		jPTituloPag = new JTituloPag("4",
				"Resumen de los bienes y derechos exentos", "P\u00e1gina 9 (II)");
		jPTituloPag.setName("titulopag");
		constraintsTitulo.anchor = GridBagConstraints.WEST;
		constraintsTitulo.fill = GridBagConstraints.HORIZONTAL;
		constraintsTitulo.gridheight = 1;
		constraintsTitulo.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTitulo.gridx = 0;
		constraintsTitulo.gridy = 0;
		constraintsTitulo.ipadx = 0;
		constraintsTitulo.ipady = 0;
		constraintsTitulo.weightx = 1.0;
		constraintsTitulo.weighty = 0.0;
		constraintsTitulo.insets.bottom = 5;
		constraintsTitulo.insets.left = 25;
		constraintsTitulo.insets.right = 25;
		constraintsTitulo.insets.top = 5;
		add(jPTituloPag, constraintsTitulo);

		constraintsCaja = new GridBagConstraints();
		// Every caption, number box and field below is added to this inner panel, not to the outer
		// one. Its TitledBorder draws the section heading around that whole group.
		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setBorder(new TitledBorder("Resumen de los bienes y derechos exentos"));
		caja.setName("caja");
		// With fill HORIZONTAL and weightx 1.0 the box stretches to the full panel width minus the
		// 25 px insets on each side, but weighty 0 keeps it at its preferred height.
		constraintsCaja.anchor = GridBagConstraints.WEST;
		constraintsCaja.fill = GridBagConstraints.HORIZONTAL;
		constraintsCaja.gridx = 0;
		constraintsCaja.gridy = 1;
		constraintsCaja.weightx = 1.0;
		constraintsCaja.weighty = 0.0;

		constraintsCaja.insets.bottom = 0;
		constraintsCaja.insets.left = 25;
		constraintsCaja.insets.right = 25;
		constraintsCaja.insets.top = 0;
		add(caja, constraintsCaja);


		GridBagConstraints constraintsAncla = new GridBagConstraints();
		// A blank label used only for layout. With weighty 1.0 in row 100 it takes all spare
		// vertical space in the outer panel, which pushes the title and the box to the top instead
		// of centring them. Its text is a single space so it still has a line's height.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		// Labels and caption panes are made non-focusable throughout, so keyboard traversal moves
		// only through the five text fields. Turning off input verification on focus changes has
		// no visible effect for components that can never receive focus.
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		constraintsAncla.anchor = GridBagConstraints.CENTER;
		constraintsAncla.fill = GridBagConstraints.NONE;
		constraintsAncla.gridheight = 1;
		constraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
		constraintsAncla.gridx = 0;
		constraintsAncla.gridy = 100;
		constraintsAncla.weightx = 0;
		constraintsAncla.weighty = 1.0;
		constraintsAncla.insets.bottom = 0;
		constraintsAncla.insets.left = 0;
		constraintsAncla.insets.right = 0;
		constraintsAncla.insets.top = 10;
		add(jLBlabelAncla, constraintsAncla);

		GridBagConstraints constraintsLabel0;
		// Another blank label in column 0, row 13 of caja. Rows 9 to 12 are empty, so it sits
		// directly below the last field row and adds about one line of empty space at the bottom
		// of the box.
		jLBlabel0 = new JLabel(" ");
		jLBlabel0.setName("label0");
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		constraintsLabel0 = new GridBagConstraints();
		constraintsLabel0.anchor = GridBagConstraints.EAST;
		constraintsLabel0.fill = GridBagConstraints.NONE;
		constraintsLabel0.gridheight = 1;
		constraintsLabel0.gridwidth = 1;
		constraintsLabel0.gridx = 0;
		constraintsLabel0.gridy = 13;
		constraintsLabel0.ipadx = 0;
		constraintsLabel0.ipady = 0;
		constraintsLabel0.weightx = 0.0;
		constraintsLabel0.weighty = 0.0;
		constraintsLabel0.insets.bottom = 0;
		constraintsLabel0.insets.left = 0;
		constraintsLabel0.insets.right = 0;
		constraintsLabel0.insets.top = 0;
		caja.add(jLBlabel0, constraintsLabel0);


		GridBagConstraints constraintsLabel2;
		// This heading sits alone in row 2 of caja. Rows 0 and 1 are empty and collapse, so it is
		// the first visible line inside the border.
		jLBlabel2 = new JLabel("A. Bienes inmuebles de naturaleza urbana");
		jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		constraintsLabel2 = new GridBagConstraints();
		constraintsLabel2.anchor = GridBagConstraints.WEST;
		constraintsLabel2.fill = GridBagConstraints.NONE;
		constraintsLabel2.gridheight = 1;
		constraintsLabel2.gridwidth = 1;
		constraintsLabel2.gridx = 0;
		constraintsLabel2.gridy = 2;
		constraintsLabel2.ipadx = 0;
		constraintsLabel2.ipady = 0;
		constraintsLabel2.weightx = 0.0;
		constraintsLabel2.weighty = 0.0;
		constraintsLabel2.insets.bottom = 0;
		constraintsLabel2.insets.left = 0;
		constraintsLabel2.insets.right = 0;
		constraintsLabel2.insets.top = 0;
		caja.add(jLBlabel2, constraintsLabel2);

		GridBagConstraints constraintsTextpane0;
		// Each JTextPaneRaya here is a read-only caption. Item captions such as this one call
		// setFormato with 0 and sit at a left inset of 20, while the two section headings
		// (textpane2 and textpane4) use 3 and a left inset of 0. That difference is what sets
		// headings apart from their indented items.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, true, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("A1.  Vivienda habitual: valor total susceptible de exenci\u00f3n ");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane0 = new GridBagConstraints();
		constraintsTextpane0.anchor = GridBagConstraints.WEST;
		constraintsTextpane0.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane0.gridheight = 1;
		// Captions span columns 0 and 1, which leaves column 2 for the bordered number box and
		// column 3 for the field, so every item row follows the same column pattern.
		constraintsTextpane0.gridwidth = 2;
		constraintsTextpane0.gridx = 0;
		constraintsTextpane0.gridy = 3;
		constraintsTextpane0.ipadx = 0;
		constraintsTextpane0.ipady = 0;
		constraintsTextpane0.weightx = 0.0;
		constraintsTextpane0.weighty = 0.0;
		// The 20 px top and bottom insets set this first item apart from the heading above and the
		// row below. textpane1 has zero insets, so the two vivienda habitual rows sit tightly
		// together.
		constraintsTextpane0.insets.bottom = 20;
		constraintsTextpane0.insets.left = 20;
		constraintsTextpane0.insets.right = 0;
		constraintsTextpane0.insets.top = 20;
		caja.add(jTPtextpane0, constraintsTextpane0);

		GridBagConstraints constraintsTextpane1;
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("A1. Vivienda habitual : valor exento");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane1 = new GridBagConstraints();
		constraintsTextpane1.anchor = GridBagConstraints.WEST;
		constraintsTextpane1.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane1.gridheight = 1;
		constraintsTextpane1.gridwidth = 2;
		constraintsTextpane1.gridx = 0;
		constraintsTextpane1.gridy = 4;
		constraintsTextpane1.ipadx = 0;
		constraintsTextpane1.ipady = 0;
		constraintsTextpane1.weightx = 0.0;
		constraintsTextpane1.weighty = 0.0;
		constraintsTextpane1.insets.bottom = 0;
		constraintsTextpane1.insets.left = 20;
		constraintsTextpane1.insets.right = 0;
		constraintsTextpane1.insets.top = 0;
		caja.add(jTPtextpane1, constraintsTextpane1);

		GridBagConstraints constraintsTextpane2;
		jTPtextpane2 = new JTextPaneRaya();
		// Section heading for row 5, laid out in the same row as the BDE field.
		jTPtextpane2.setFormato(3, false, true, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane2 = new GridBagConstraints();
		constraintsTextpane2.anchor = GridBagConstraints.WEST;
		constraintsTextpane2.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane2.gridheight = 1;
		constraintsTextpane2.gridwidth = 2;
		constraintsTextpane2.gridx = 0;
		constraintsTextpane2.gridy = 5;
		constraintsTextpane2.ipadx = 0;
		constraintsTextpane2.ipady = 0;
		// This is the only caja component with nonzero weightx. Spare horizontal space therefore
		// goes to the caption columns it spans, not to columns 2 and 3, so the number boxes and
		// fields stay at their preferred widths against the right side.
		constraintsTextpane2.weightx = 0.5;
		constraintsTextpane2.weighty = 0.0;
		constraintsTextpane2.insets.bottom = 20;
		constraintsTextpane2.insets.left = 0;
		constraintsTextpane2.insets.right = 0;
		constraintsTextpane2.insets.top = 20;
		caja.add(jTPtextpane2, constraintsTextpane2);

		GridBagConstraints constraintsTextpane3;
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, true, false, false);
		jTPtextpane3.setName("textpane3");
		// The embedded newline makes this caption two lines tall. Its row, row 7, becomes that
		// tall, and the number box and field in the same row use anchors EAST and WEST, so they
		// are centred vertically against it.
		jTPtextpane3.setText("H1. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas,\n" +
							"negociadas en mercados organizados");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane3 = new GridBagConstraints();
		constraintsTextpane3.anchor = GridBagConstraints.WEST;
		constraintsTextpane3.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane3.gridheight = 1;
		constraintsTextpane3.gridwidth = 2;
		constraintsTextpane3.gridx = 0;
		// This pane is built before textpane4, but GridBagLayout places components by gridy, not
		// by the order they are added. Row 7 therefore still appears below the H heading in row 6.
		constraintsTextpane3.gridy = 7;
		constraintsTextpane3.ipadx = 0;
		constraintsTextpane3.ipady = 0;
		constraintsTextpane3.weightx = 0.0;
		constraintsTextpane3.weighty = 0.0;
		constraintsTextpane3.insets.bottom = 20;
		constraintsTextpane3.insets.left = 20;
		constraintsTextpane3.insets.right = 0;
		constraintsTextpane3.insets.top = 0;
		caja.add(jTPtextpane3, constraintsTextpane3);

		GridBagConstraints constraintsTextpane4;
		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(3, false, true, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("H. Valores exentos representativos de la participaci\u00f3n en los fondos propios de entidades jur\u00eddicas:");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane4 = new GridBagConstraints();
		constraintsTextpane4.anchor = GridBagConstraints.WEST;
		// Unlike the other captions, this heading spans only column 0 and does not fill
		// horizontally. It keeps its preferred width, and no box or field shares its row.
		constraintsTextpane4.fill = GridBagConstraints.NONE;
		constraintsTextpane4.gridheight = 1;
		constraintsTextpane4.gridwidth = 1;
		constraintsTextpane4.gridx = 0;
		constraintsTextpane4.gridy = 6;
		constraintsTextpane4.ipadx = 0;
		constraintsTextpane4.ipady = 0;
		constraintsTextpane4.weightx = 0.0;
		constraintsTextpane4.weighty = 0.0;
		constraintsTextpane4.insets.bottom = 20;
		constraintsTextpane4.insets.left = 0;
		constraintsTextpane4.insets.right = 0;
		constraintsTextpane4.insets.top = 0;
		caja.add(jTPtextpane4, constraintsTextpane4);

		GridBagConstraints constraintsTextpane5;
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, true, false, false);
		jTPtextpane5.setName("textpane5");
		// Another caption with a newline, two lines tall. The number box and field in row 8 are
		// anchored to the south so they line up with its last line rather than its middle.
		jTPtextpane5.setText("H2. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas, no  negociadas\n"  + 
				"en mercados organizados, incluidas las participaciones exentas en el capital social de Cooperativas. ");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane5 = new GridBagConstraints();
		constraintsTextpane5.anchor = GridBagConstraints.WEST;
		constraintsTextpane5.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane5.gridheight = 1;
		constraintsTextpane5.gridwidth = 2;
		constraintsTextpane5.gridx = 0;
		constraintsTextpane5.gridy = 8;
		constraintsTextpane5.ipadx = 0;
		constraintsTextpane5.ipady = 0;
		constraintsTextpane5.weightx = 0.0;
		constraintsTextpane5.weighty = 0.0;
		constraintsTextpane5.insets.bottom = 0;
		constraintsTextpane5.insets.left = 20;
		constraintsTextpane5.insets.right = 0;
		constraintsTextpane5.insets.top = 0;
		caja.add(jTPtextpane5, constraintsTextpane5);

		GridBagConstraints constraints;

		// Each number label follows the same steps: centred text, a black LineBorder drawn as a
		// box, and ipadx 5 to widen the box beyond its text. It sits immediately left of its
		// field, anchored EAST so it touches it.
		jLBlabel5 = new JLabel("60");
		jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		// This box uses column 2 with width 1. The boxes in rows 4, 5 and 7 instead start at
		// column 1 with width 2. Both placements end at column 2, and with EAST anchoring every
		// box stays right-aligned next to column 3.
		constraints.gridx = 2;
		constraints.gridy = 3;
		constraints.ipadx = 5;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		//con borde
		jLBlabel5.setBorder(new LineBorder(Color.black));
		caja.add(jLBlabel5, constraints);

		// Each field starts empty, and its component name ("TA1" here) is what the shared helpers
		// see when they look it up by name. setColumns(12) sets its preferred width, and with fill
		// NONE and weightx 0 the field keeps that width however wide the panel grows.
		jTFTA1 = new JTextField("");
		jTFTA1.setName("TA1");
		jTFTA1.setColumns(12);
		// The tooltip, the accessible name and the accessible description all repeat the caption
		// text, so screen readers and hover help show the same wording as the visible caption.
		jTFTA1.setToolTipText("A1. Vivienda habitual: valor total susceptible de exenci\u00f3n");
		jTFTA1.getAccessibleContext().setAccessibleName("A1. Vivienda habitual: valor total susceptible de exenci\u00f3n");
		jTFTA1.getAccessibleContext().setAccessibleDescription("A1. Vivienda habitual: valor total susceptible de exenci\u00f3n");
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 3;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		// Column 3 with anchor WEST puts each field right after its number box. Every field in the
		// form sits in this one column, so the fields line up vertically.
		caja.add(jTFTA1, constraints);


		jLBlabel6 = new JLabel("61");
		jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		constraints.gridy = 4;
		constraints.ipadx = 5;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		//con borde
		jLBlabel6.setBorder(new LineBorder(Color.black));
		caja.add(jLBlabel6, constraints);	

		// The second field of the vivienda habitual pair goes in row 4, under jTFTA1, and is set
		// up in the same way.
		jTFTA1EX = new JTextField("");
		jTFTA1EX.setName("TA1EX");
		jTFTA1EX.setColumns(12);
		jTFTA1EX.setToolTipText("A1. Vivienda habitual : valor exento");
		jTFTA1EX.getAccessibleContext().setAccessibleName("A1. Vivienda habitual : valor exento");
		jTFTA1EX.getAccessibleContext().setAccessibleDescription("A1. Vivienda habitual : valor exento");
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 4;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		caja.add(jTFTA1EX, constraints);
		
		jLBlabel7 = new JLabel("04");
		jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		constraints.gridy = 5;
		constraints.ipadx = 5;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		//con borde
		jLBlabel7.setBorder(new LineBorder(Color.black));
		caja.add(jLBlabel7, constraints);

		// This field belongs to the D section and shares row 5 with the D heading, not with an
		// indented item caption.
		jTFBDE = new JTextField("");
		jTFBDE.setName("BDE");
		jTFBDE.setColumns(12);
		jTFBDE.setToolTipText("D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
		jTFBDE.getAccessibleContext().setAccessibleName("D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
		jTFBDE.getAccessibleContext().setAccessibleDescription("D. Bienes y derechos exentos afectos a actividades empresariales y profesionales");
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 5;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		caja.add(jTFBDE, constraints);


		jLBlabel8 = new JLabel("12");
		jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 2;
		constraints.gridx = 1;
		constraints.gridy = 7;
		constraints.ipadx = 5;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		//con borde
		jLBlabel8.setBorder(new LineBorder(Color.black));
		caja.add(jLBlabel8, constraints);

		// This field shares row 7 with the two-line H1 caption and, with anchor WEST, is centred
		// vertically in that row.
		jTFAPNE = new JTextField("");
		jTFAPNE.setName("APNE");
		jTFAPNE.setColumns(12);
		jTFAPNE.setToolTipText("H1. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas negociadas en mercados organizados");
		jTFAPNE.getAccessibleContext().setAccessibleName("H1. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas negociadas en mercados organizados");
		jTFAPNE.getAccessibleContext().setAccessibleDescription("H1. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas negociadas en mercados organizados");
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 7;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		caja.add(jTFAPNE, constraints);

		jLBlabel9 = new JLabel("13");
		jLBlabel9.setName("label9");
		jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel9.setFocusCycleRoot(false);
		jLBlabel9.setFocusable(false);
		jLBlabel9.setRequestFocusEnabled(false);
		jLBlabel9.setVerifyInputWhenFocusTarget(false);
		constraints = new GridBagConstraints();
		// SOUTHEAST here and SOUTHWEST on the field below pin both to the bottom of row 8. Because
		// textpane5 is two lines tall, they align with its second line, where the caption sentence
		// ends.
		constraints.anchor = GridBagConstraints.SOUTHEAST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 2;
		constraints.gridy = 8;
		constraints.ipadx = 5;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		//con borde
		jLBlabel9.setBorder(new LineBorder(Color.black));
		caja.add(jLBlabel9, constraints);

		// This is the last field. Its caption sits at inset 0 at the bottom, and the blank label0
		// in row 13 provides the space below it.
		jTFAPNO = new JTextField("");
		jTFAPNO.setName("APNO");
		jTFAPNO.setColumns(12);
		jTFAPNO.setToolTipText("H2. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas, no negociadas en mercados organizados, incluidas las participaciones exentas en el capital social de Cooperativas.");
		jTFAPNO.getAccessibleContext().setAccessibleName("H2. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas, no negociadas en mercados organizados, incluidas las participaciones exentas en el capital social de Cooperativas.");
		jTFAPNO.getAccessibleContext().setAccessibleDescription("H2. Acciones y participaciones exentas en el capital social o en los fondos propios de entidades jur\u00eddicas, no negociadas en mercados organizados, incluidas las participaciones exentas en el capital social de Cooperativas.");
		constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 3;
		constraints.gridy = 8;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		caja.add(jTFAPNO, constraints);

	}


	@Override
	public boolean cargar() {
		// This local variable is assigned but never read.
		int indice = 1;

		// Loading is done by the component list. The result is saved so it can still be returned
		// after the content check below.
		boolean cargar = mlComponentes.cargar();

		// This content check runs after every load, but its boolean result is thrown away. The
		// method returns only the load result.
		tieneContenido();

		return cargar;
	}


	@Override
	public void setInitialFocus() {
	}


	@Override
	public void restaurarValoresIniciales() {
	}


	/**
	 * Returns whatever root string the component list reports for this panel.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}


	@Override
	public boolean getError() {
		// The error state comes only from the component list. The panel adds no checks of its own
		// over the five fields.
		return mlComponentes.getError();
	}


	@Override
	public boolean tieneContenido() {
		// Whether the panel has content is decided by the component list alone, and cargar calls
		// this after every load.
		return mlComponentes.tieneContenido();
	}


	@Override
	public void liberaRecursos() {
	}


}
