/*
 * Tree node that carries a panel name, three public kind flags and a model number defaulting to
 * 100, and can show replacement text instead of its user object.
 */
package es.selbezo.papa.aplicacion;

import javax.swing.tree.DefaultMutableTreeNode;

public class NodoArbol extends DefaultMutableTreeNode{

	private static final long serialVersionUID = 1L;
	private String sTexto=null;
	private String mNomPanel;
    public boolean esmodelo=false;
    public boolean espanel=false;
    public boolean essubpanel=false;
    public int modelo;
    
	public NodoArbol(Object object, String m_panel){
		super(object);
		mNomPanel=m_panel;
		modelo = 100;
	}
    
    public NodoArbol(Object object){
        super(object);
        mNomPanel=null;
        modelo = 100;
    }
	/**
	 * JTree's default rendering uses toString, so setting text changes the label, and null text
	 * restores the user object's label.
	 */
	public String toString(){
		if (sTexto==null){
			return super.toString();
		}else{
			return sTexto;
		}
	}
    
	public String getTexto() {
		return sTexto;
	}
    
	public void setTexto(String texto) {
		this.sTexto = texto;
	}
    
	public String getMNomPanel() {
		return mNomPanel;
	}
    
	public void setMNomPanel(String panel) {
		mNomPanel = panel;
	}
}
