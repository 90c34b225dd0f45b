/*
 * Builds a two-row panel: a read-only note spanning both columns, then a prompt beside a short
 * text field named MIN where the disability percentage is entered. The constructor lays out the
 * widgets and then attaches a help topic to the field. Unlike the combo panel, this one reads no
 * local data. cargar, raiz, getError and tieneContenido forward to an AEATListaConMotor component
 * list.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class JPanelDPComunidad2 extends JPanelPatrimonio implements AEATcontenedores {
	private static final long serialVersionUID = 6152677271774787598L;

	/**
	 * Component engine that cargar, raiz, getError and tieneContenido delegate to; this class adds
	 * no logic around those calls.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextField jTFMIN;

	public JPanelDPComunidad2() {
		super();		
		// Runs before the help lookup because jTFMIN is created here; reversing the order would
		// throw a NullPointerException on the field.
		initComponents();
		
		// Any Exception from the lookup is logged at info level rather than fatal, and
		// construction continues, leaving MIN without a HELPTOPIC.
		try {
			jTFMIN.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
					.getString("sujetospasivosdelimpuestoart5ley1991"));
		} catch (Exception e) {
			AEATLogger.getLogger().info(
					"----------Error controlado si estamos utilizando"
					+ " HerramientasXML:-------");
		}
	}

	private void initComponents() {
		this.setName("Modalidades@JPanelDPComunidad2");
		this.putClientProperty("tamx", "2");
		this.putClientProperty("tamy", "2");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "false");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "2");

		// The border has an empty title and no title is set later, so only the outline is drawn.
		setBorder(new TitledBorder(""));
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;

		// --------------jTPtextpane0---------------------//

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false, false, false);
		jTPtextpane0.setName("textpane0");
		// The embedded newline forces a line break inside the note before the last regions in the
		// list.
		jTPtextpane0.setText("Sujetos pasivos que en el ejercicio 2014 han tenido su residencia habitual en las Comunidades Autónomas de Andalucía, Canarias, "
				+ "Cantabria, Cataluña, \n"
				+ "Extremadura, Galicia, Comunidad de Madrid y Comunitat Valenciana:");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// Spanning two columns places the note above both the prompt in column 0 and the MIN field
		// in column 1 of the next row.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane0, gridBagConstraints);

		// --------------jTPtextpane1---------------------//

		final GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Si el sujeto pasivo es una persona con discapacidad, indique en "
						+ "esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		// The prompt stretches horizontally in column 0 with 20 extra pixels of internal width,
		// while the field beside it keeps its preferred size.
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 20;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 0.0D;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 0;
		gridBagConstraints1.insets.top = 0;
		add(jTPtextpane1, gridBagConstraints1);

		// ------------jTFMIN-------------------

		final GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		jTFMIN = new JTextField("");
		jTFMIN.setName("MIN");
		// Sets the preferred width to two columns of text; it does not limit how many characters
		// can be typed.
		jTFMIN.setColumns(2);
		jTFMIN.setToolTipText("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
		jTFMIN.getAccessibleContext().setAccessibleName("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");
		jTFMIN.getAccessibleContext().setAccessibleDescription("Si el sujeto pasivo es una persona con discapacidad, indique en esta casilla, expresado en porcentaje, el grado de minusvalía que tiene reconocido");

		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.fill = GridBagConstraints.NONE;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0D;
		gridBagConstraints2.weighty = 0.0D;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 0;
		gridBagConstraints2.insets.top = 0;
		add(jTFMIN, gridBagConstraints2);
	}

	/**
	 * En este caso estamos en un JPanel, luego indicamos que estamos cargados y
	 * dejamos el foco vacío.
	 */
	@Override
	public boolean cargar() {

		// Cargamos a través del motor
		final boolean error = mlComponentes.cargar();

		// The result of tieneContenido is not kept; the method returns only the flag from the
		// engine's cargar.
		this.tieneContenido();
		return error;
	}

	@Override
	public void setInitialFocus() {
		// no implementado
	}

	@Override
	public void restaurarValoresIniciales() {
		// no implementado
	}

	public String raiz() {
		return mlComponentes.raiz();
	}
	
	@Override
	public boolean getError() {
		return mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	
	/**
	 * This panel opens no connection or other resource of its own, so there is nothing to release.
	 */
	@Override
	public void liberaRecursos() {
		
	}

}
