/*
 * Shows one form line for marking the return as a complementary declaration: a caption, the boxed
 * label "10" and a two-column AEATLVIrpf field named Z4. Loading, error checks, root and content
 * all go to the component list mlComponentes. The constructor builds the components, attaches them
 * to the list and then sets the help topic. The constructor does not pass an engine to the panel.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLVIrpf;
import es.selbezo.papa.componentes.AEATLanzaVentana;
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
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JPanelDPComplementaria extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 166136663238520745L;

	/**
	 * Attached to this panel in the constructor; cargar, raiz, getError and tieneContenido all
	 * delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	
	private JTextPaneRaya jTPtextpane0;
	private AEATLanzaVentana lvZ4;
	private JLabel jLBlabel0;


    public JPanelDPComplementaria(){

    	// Components are built first, so that the list is attached to a complete panel and lvZ4
    	// exists when establecerAyuda sets its help topic.
    	initComponents();
    	mlComponentes.contenedor(this);
    	this.establecerAyuda();

    }
    
    /**
     * The help topic for Z4 is looked up under the key "complementaria" in the help resources. A
     * RuntimeException from the lookup or from initialising help is logged, and construction goes
     * on.
     */
    public void establecerAyuda() {
    	try{
    		lvZ4.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("complementaria"));
			AEATHerramientas.initHelp(this);
    	}catch(RuntimeException e){
    		AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
    	}
    }

    private void initComponents() {

    	this.setName("Complementaria@JPanelDPComplementaria");
    	this.putClientProperty("tamx", "2");
    	this.putClientProperty("tamy", "1");
    	this.putClientProperty("gestorlistener", "false");
    	this.putClientProperty("listalistener", "true");
    	this.putClientProperty("titulopagina", "false");
    	this.putClientProperty("indLabel", "0");
    	this.putClientProperty("indText", "1");

    	//
    	TitledBorder border = new TitledBorder("");
    	this.setBorder(border);
    	border.setTitle("Declaración complementaria");
    	this.setLayout(new GridBagLayout());

    	//
    	GridBagConstraints restriccionesTexto = new GridBagConstraints();
    	jTPtextpane0 = new JTextPaneRaya();
    	jTPtextpane0.setFormato(0, false, true, false, false);
    	jTPtextpane0.setName("textpane0");
    	jTPtextpane0.setText("Si esta declaración es complementaria de otra declaración anterior del mismo ejercicio 2014, indíquelo marcando con una \"X\" esta casilla");
    	jTPtextpane0.setEditable(false);
    	jTPtextpane0.setFocusCycleRoot(false);
    	jTPtextpane0.setFocusable(false);
    	jTPtextpane0.setRequestFocusEnabled(false);
    	jTPtextpane0.setOpaque(false);
    	jTPtextpane0.setVerifyInputWhenFocusTarget(false);

    	restriccionesTexto.anchor = GridBagConstraints.WEST;
    	restriccionesTexto.fill = GridBagConstraints.HORIZONTAL;
    	restriccionesTexto.gridheight = 1;
    	restriccionesTexto.gridwidth = 1;
    	restriccionesTexto.gridx = 0;
    	restriccionesTexto.gridy = 0;
    	restriccionesTexto.ipadx = 0;
    	restriccionesTexto.ipady = 0;
    	// The caption is the only part with horizontal weight, so it takes all spare width and
    	// pushes the box label and field to the right.
    	restriccionesTexto.weightx = 1.0;
    	restriccionesTexto.weighty = 0.0;
    	restriccionesTexto.insets.bottom = 0;
    	restriccionesTexto.insets.left = 10;
    	restriccionesTexto.insets.right = 0;
    	restriccionesTexto.insets.top = 0;

    	this.add(jTPtextpane0, restriccionesTexto);

    	//
    	GridBagConstraints restriccionesEtiqueta = new GridBagConstraints();
    	jLBlabel0 = new JLabel("10");
    	jLBlabel0.setName("label0");
    	jLBlabel0.setFocusCycleRoot(false);
    	jLBlabel0.setFocusable(false);
    	jLBlabel0.setRequestFocusEnabled(false);
    	jLBlabel0.setVerifyInputWhenFocusTarget(false);

    	restriccionesEtiqueta.anchor = GridBagConstraints.EAST;
    	restriccionesEtiqueta.fill = GridBagConstraints.NONE;
    	restriccionesEtiqueta.gridheight = 1;
    	restriccionesEtiqueta.gridwidth = 1;
    	restriccionesEtiqueta.gridx = 1;
    	restriccionesEtiqueta.gridy = 0;
    	restriccionesEtiqueta.ipadx = 10;
    	restriccionesEtiqueta.ipady = 0;
    	restriccionesEtiqueta.weightx = 0.0;
    	restriccionesEtiqueta.weighty = 0.0;
    	restriccionesEtiqueta.insets.bottom = 0;
    	restriccionesEtiqueta.insets.left = 0;
    	restriccionesEtiqueta.insets.right = 0;
    	restriccionesEtiqueta.insets.top = 0;

    	jLBlabel0.setBorder(new LineBorder(Color.black));

    	this.add(jLBlabel0, restriccionesEtiqueta);

    	//
    	GridBagConstraints restriccionesZ4 = new GridBagConstraints();
    	// Input field for the mark at grid column 2, placed after the boxed label; the right inset
    	// of 20 keeps it off the panel border.
    	lvZ4 = new AEATLVIrpf(true);
    	lvZ4.setName("Z4");
    	lvZ4.setColumns(2);
    	lvZ4.setToolTipText("Si esta declaración es complementaria de otra declaración anterior del mismo ejercicio 2014, indíquelo marcando con una \"X\" esta casilla");
    	lvZ4.getAccessibleContext().setAccessibleName("Si esta declaración es complementaria de otra declaración anterior del mismo ejercicio 2014, indíquelo marcando con una \"X\" esta casilla");
    	lvZ4.getAccessibleContext().setAccessibleDescription("Si esta declaración es complementaria de otra declaración anterior del mismo ejercicio 2014, indíquelo marcando con una \"X\" esta casilla");

    	restriccionesZ4.anchor = GridBagConstraints.WEST;
    	restriccionesZ4.fill = GridBagConstraints.NONE;
    	restriccionesZ4.gridheight = 1;
    	restriccionesZ4.gridwidth = 1;
    	restriccionesZ4.gridx = 2;
    	restriccionesZ4.gridy = 0;
    	restriccionesZ4.ipadx = 0;
    	restriccionesZ4.ipady = 0;
    	restriccionesZ4.weightx = 0.0;
    	restriccionesZ4.weighty = 0.0;
    	restriccionesZ4.insets.bottom = 0;
    	restriccionesZ4.insets.left = 0;
    	restriccionesZ4.insets.right = 20;
    	restriccionesZ4.insets.top = 0;

    	this.add(lvZ4, restriccionesZ4);

    }

	@Override
	public boolean cargar() {

		int i = 1;
		// Returns the list's load result; the call to tieneContenido afterwards does not change
		// what is returned.
		boolean resultado = this.mlComponentes.cargar();
		tieneContenido();
		return resultado;

	}

	@Override
	public void setInitialFocus() {

	}

	@Override
	public void restaurarValoresIniciales() {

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

		// Content is decided by the component list, unlike panels that check only a first row.
		return mlComponentes.tieneContenido();

	}

	@Override
	public void liberaRecursos() {

	}

}
