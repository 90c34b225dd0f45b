/*
 * Shows a horizontal strip of page thumbnail buttons inside a scroll pane, between previous and
 * next buttons that reuse the actions of the application's button panel. A caller first sizes the
 * strip with setNumImagenesVisibles, then fills each index from 0 to that count minus one with
 * annadeBotonImagen, because remarcarImagen relies on every slot being filled. A click on a
 * thumbnail goes through jBotonImagenActionPerformed, which switches the dialog, moves the cyan
 * highlight and refreshes the frame's buttons, while cualSeleccionado keeps the last highlighted
 * index for the no-argument remarcarImagen. ocultarBotones separately hides or restores navigation
 * controls across the main window.
 */
package es.selbezo.papa.aplicacion;

import es.selbezo.papa.componentes.JHyperlink;
import es.selbezo.papa.pe14.Pat2014;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

public class JPanelImagenes extends JPanel{ 

	private static final long serialVersionUID = 1L;
	private Pat2014 mFrame=null;
	private JButton jButtonAnterior;
	private JButton jButtonSiguiente;
	private JPanel pImg;
	private JScrollPane pScrollImg;
	/**
	 * Thumbnail buttons indexed by page; replaced by a new array of nulls on each
	 * setNumImagenesVisibles call.
	 */
	private JButton [] botPaginas ;
	private int numImagenesVisibles = 0;
	private int cualSeleccionado=0;
	/**
	 * The cast throws ClassCastException unless the frame is a Pat2014, which is later told about
	 * each selection change.
	 */
	public JPanelImagenes(JFrame frame) {
		super();
		mFrame=(Pat2014)frame;
		initComponents();
	}   
	
	public void initComponents(){
		this.setLayout(new GridBagLayout());
		// Reads a shared colour, so Constantes.setColorBK must have run earlier; otherwise the
		// background is null and Swing falls back to the parent's background.
		this.setBackground(Constantes.getColorBK());
		jButtonAnterior= new JHyperlink();
		jButtonSiguiente= new JHyperlink();
		jButtonAnterior.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"back-2.png")));
		jButtonSiguiente.setIcon(new javax.swing.ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"play.png")));
		jButtonAnterior.setMnemonic('t');
		jButtonAnterior.setText("");
		jButtonAnterior.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        jButtonAnterior.setDefaultCapable(false);
        jButtonAnterior.setName("anterior");
        // setAction runs after setIcon and setText, so any text, icon or mnemonic the action
        // defines replaces the values set above.
        jButtonAnterior.setAction(es.selbezo.papa.aplicacion.Aplicacion.getmPanelBotones().getAccionAnterior());
        // Pressing Enter on the focused previous button calls the button panel's handler directly,
        // as a second trigger beside the action.
        jButtonAnterior.addKeyListener(new java.awt.event.KeyListener(){
			public void keyPressed(java.awt.event.KeyEvent evt){
				if (evt.getKeyCode() == evt.VK_ENTER){
					es.selbezo.papa.aplicacion.Aplicacion.getmPanelBotones().jButtonAnteriorActionPerformed();
				}
			}
			public void keyReleased(java.awt.event.KeyEvent evt){}
			public void keyTyped(java.awt.event.KeyEvent evt){}
		});
		// Grid columns: 0 holds the previous button, 1 the scroll pane and 2 the next button; only
		// the scroll pane has weight, so it takes all extra width and height.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		this.add(jButtonAnterior, gridBagConstraints1);
		               
		jButtonSiguiente.setMnemonic('S');
		jButtonSiguiente.setText("");
		jButtonSiguiente.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		jButtonSiguiente.setName("siguiente");
		jButtonSiguiente.setAction(es.selbezo.papa.aplicacion.Aplicacion.getmPanelBotones().getAccionSiguiente());
		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 2;
		gridBagConstraints11.gridy = 0;
		gridBagConstraints11.anchor = java.awt.GridBagConstraints.EAST;
		this.add(jButtonSiguiente, gridBagConstraints11);      
		

		
		pScrollImg= new JScrollPane();
		pScrollImg.setViewportView(getPanelImgs());
		java.awt.GridBagConstraints gridBagListaImgs = new java.awt.GridBagConstraints();
		gridBagListaImgs.fill = java.awt.GridBagConstraints.BOTH;
		gridBagListaImgs.weightx= 1;
		gridBagListaImgs.weighty= 1;
		gridBagListaImgs.gridx = 1;
		gridBagListaImgs.gridy = 0;
		this.add(pScrollImg, gridBagListaImgs);
	}
	private JPanel getPanelImgs(){
		pImg = new JPanel();
		pImg.setLayout(new java.awt.GridBagLayout());
		pImg.setBorder(new javax.swing.border.LineBorder(Color.black));
		pImg.setBackground(Color.white);
		return pImg;
	}
	/**
	 * true hides the previous and next buttons and disables the surrounding controls; false shows
	 * and enables all of them, whatever their state was before hiding.
	 */
	public void ocultarBotones(boolean ocultar){
		jButtonAnterior.setVisible(!ocultar);
		jButtonSiguiente.setVisible(!ocultar);		
		// Popup items are picked by position 4 to 10, so adding or removing earlier popup entries
		// shifts which items this toggles.
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(4).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(5).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(6).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(7).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(8).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(9).setVisible(!ocultar);
		es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMpopup().getComponent(10).setVisible(!ocultar);
		for(int i=0;i<es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMenuBarAplicacion().getMenuCount();i++){			
				es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getMenuBarAplicacion().getMenu(i).setEnabled(!ocultar);	
		}
		for (int i=0;i<es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getToolBar().getComponentCount();i++){
			java.awt.Component com=es.selbezo.papa.aplicacion.Aplicacion.getInstancia().getToolBar().getComponent(i);
			// Toolbar entries named accionImportar or accionExportar are left as they are, so
			// import and export stay usable while the rest of the toolbar is disabled.
			if (!("accionImportar".equals(com.getName()) || "accionExportar".equals(com.getName()))){
				com.setEnabled(!ocultar);
			}
		}	

	}
	
	public int getNumImagenesVisibles() {
		return numImagenesVisibles;
	}
	/**
	 * Removes the old buttons from the strip and allocates an empty array of the new size; a
	 * negative count throws NegativeArraySizeException, and zero leaves no slots to fill.
	 */
	public void setNumImagenesVisibles(int numImagenesVisibles) {
		this.numImagenesVisibles = numImagenesVisibles;
		if(botPaginas!=null){
			for (int i=0; i<botPaginas.length;i++){
				pImg.remove(botPaginas[i]);
				botPaginas[i]=null;
			}
		}
		
		botPaginas = null;
		botPaginas = new JButton[numImagenesVisibles];
	}
	
	/**
	 * The order matters: the dialog changes first, then the highlight moves, then the frame
	 * updates its buttons for the same index.
	 */
	public void jBotonImagenActionPerformed(int number_document) {
		
		Aplicacion.getmPanelBotones().cambiarDialogo(number_document);
		remarcarImagen(number_document);
		mFrame.actualizarEstadoBotones(number_document);
	}	
	
	/**
	 * Only the border reset is inside the loop; the remaining lines run once. Precondition: pos
	 * lies between 0 and the count minus one, and every slot is filled. Example with 10 buttons
	 * and pos 8: the button ahead is min(12, 9) = 9 and the one behind is 4; with pos 2 they are 6
	 * and 0. The view scrolls to the button four ahead, then to the selection, then to the one
	 * four behind, so the last call prevails where they conflict.
	 */
	public void remarcarImagen(int pos){
		for(int i=0; i < numImagenesVisibles; i++)
			botPaginas[i].setBorder(new javax.swing.border.LineBorder(Color.white, 3));
			int num_bot_sig=((pos+4>getNumImagenesVisibles()-1)?getNumImagenesVisibles()-1:pos+4);
			int num_bot_ant=((pos-4>0)?pos-4:0);
			botPaginas[pos].setBorder(new javax.swing.border.LineBorder(Color.cyan, 3));
			pImg.updateUI();
			pImg.scrollRectToVisible(botPaginas[num_bot_sig].getBounds());
			pImg.scrollRectToVisible(botPaginas[pos].getBounds());
			pImg.scrollRectToVisible(botPaginas[num_bot_ant].getBounds());
			cualSeleccionado=pos;
	}
	
	/**
	 * Reapplies the last highlight, which is index 0 until remarcarImagen(int) has run.
	 */
	public void remarcarImagen(){
		remarcarImagen(cualSeleccionado);
	}

	/**
	 * Fills slot i, so setNumImagenesVisibles must already have sized the array past i. Example:
	 * nombre "p1.png" with language "C" loads images/paginas/ca/p1.png relative to this class's
	 * package and looks up the text key arbol.p1, while language "E" loads images/paginas/p1.png.
	 * A nombre without a dot makes substring throw.
	 */
	public void annadeBotonImagen(final String nombre, String mensaje, final int i){
		String imagen= "";
		final int num=i;
		String idioma = es.selbezo.papa.pe14.AEAT714j.getcIdioma();
		if( idioma.equals("E")){
			imagen = "images/paginas/"+nombre;
		}else{
			imagen = "images/paginas/"+idioma.toLowerCase()+"a/"+nombre;
		}
		
		mensaje=mensaje.substring(0, mensaje.indexOf('@'));
		String claveArbol = "arbol."+nombre.substring(0, nombre.indexOf("."));
		String texto = Aplicacion.getmResource().getString(claveArbol);
		botPaginas[i] = new JButton();
		botPaginas[i].setText("");
		botPaginas[i].setBackground(Color.white);
		botPaginas[i].setBorder(new LineBorder(Color.white, 3));
		botPaginas[i].setIcon(new javax.swing.ImageIcon(getClass().getResource(imagen)));
		botPaginas[i].setToolTipText(texto);
		botPaginas[i].getAccessibleContext().setAccessibleName(texto);
		botPaginas[i].getAccessibleContext().setAccessibleDescription(texto);
		// The listener uses num, a final copy of i, so each button reports its own index when
		// clicked.
		botPaginas[i].addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				jBotonImagenActionPerformed(num);
			}
		});
		botPaginas[i].addFocusListener(new FocusListener(){
			public void focusLost(FocusEvent e){}
			// Keeps a button reached by keyboard focus scrolled into view inside the strip.
			public void focusGained(FocusEvent e){
				pImg.scrollRectToVisible(((JButton)e.getSource()).getBounds());
			}
		});
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		// Column i in row 0 lays the buttons out left to right in index order, with a 3-pixel
		// inset on every side.
		gridBagConstraints.gridx = 0 + i;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3); 
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		pImg.add(botPaginas[i], gridBagConstraints);
	}
}
