/*
 * Builds a header strip on a dark background with two labels over a NIF field ("SPNIF") and a name
 * field ("SPNOM"), in a two-row GridBagLayout. initialize sets the layout before the constructor
 * adds children. The second label's text comes from the resource key "dec.cabnifnombre", and
 * traducir re-reads it. Loading, errors and content checks go to mlComponentes, which receives
 * this panel after every field has been added.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *	<B>JPanelCabNIF</B>
 *
 *	Panel de MODELO
 *
 *	Derivado de JPanel
 *
 */
public final class JPanelCabNIF extends JPanel implements AEATcontenedores{

		static final long serialVersionUID=0;
		private AEATlistaComponentes mlComponentes= new AEATListaConMotor();
		JTextField jTFNIF;
		JTextField textField1;
	    public boolean cancelado=false;
		JLabel label1;
		JLabel label3;
		/**
		 * This is the default constructor
		 */
	public JPanelCabNIF() {
			super();
			// Must run before any add call, because JPanel defaults to FlowLayout, which ignores
			// the GridBagConstraints passed below.
			initialize();
			JLabel label2;
			
			label2 = new JLabel();
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridy = 0;
		    gridBagConstraints2.gridx = 0;
			this.add(label2, gridBagConstraints2);
			// Fixed text, not taken from the resource bundle, so traducir leaves it unchanged.
			label2.setText("NIF");
		
		    label1 = new JLabel();
			GridBagConstraints gridBagConstraints_3 = new GridBagConstraints();
			gridBagConstraints_3.gridy = 0;
			gridBagConstraints_3.gridx = 1;
			this.add(label1, gridBagConstraints_3);
			label1.setText(Aplicacion.getmResource().getString("dec.cabnifnombre"));
		   
		    // Row 1, column 0 under "NIF"; insets of 10 on both sides separate it from the name
		    // field.
		    jTFNIF = new JTextField();
			jTFNIF.setColumns(8);
			jTFNIF.setName("SPNIF");
			GridBagConstraints gridBagConstraints_4 = new GridBagConstraints();
			gridBagConstraints_4.insets = new Insets(0, 10, 5, 10);
			gridBagConstraints_4.gridy = 1;
			gridBagConstraints_4.gridx = 0;
			this.add(jTFNIF, gridBagConstraints_4);
		  
		    textField1 = new JTextField();
		    textField1.setColumns(50);
			textField1.setName("SPNOM");
			textField1.setEditable(true);
			GridBagConstraints gridBagConstraints_5 = new GridBagConstraints();
			gridBagConstraints_5.insets = new Insets(0, 0, 5, 0);
			gridBagConstraints_5.gridy = 1;
			gridBagConstraints_5.gridx = 1;
			this.add(textField1, gridBagConstraints_5);
			
			GridBagConstraints gridBagConstraints_6 = new GridBagConstraints();
			gridBagConstraints_6.insets = new Insets(0, 10, 5, 10);
			gridBagConstraints_6.ipadx = 20;
			gridBagConstraints_6.gridy = 1;
			gridBagConstraints_6.gridx = 2;
			// Called after all fields are added, so the list is handed a panel that already holds
			// SPNIF and SPNOM.
			mlComponentes.contenedor(this);
			AEATmotorListener.annadirListeners(this);
	}
	
	/**
	 * Only label1 is localised; calling this after a language change refreshes it from the current
	 * resource bundle.
	 */
	public void traducir(){
		label1.setText(Aplicacion.getmResource().getString("dec.cabnifnombre"));
	}
	
	
	public String raiz() {
		return mlComponentes.raiz();}

	public boolean cargar(){
		return mlComponentes.cargar();
	}
	
	public void setInitialFocus() {
	}

	/**
	 * Resetting reloads the values through the list; the boolean from cargar is discarded.
	 */
	public void restaurarValoresIniciales() {
		cargar();

	}

	public void liberaRecursos() {
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	
	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorBkOscuro());
		this.setName("CabNIF@JPanelCabNIF");
	}


}
