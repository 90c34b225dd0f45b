/*
 * Builds one repeated row of the C1 asset list as a Swing panel: an IAE epigraph picker, the
 * activity address, a description and a valuation in euros, headed by a row index cell. The
 * constructor connects the rules engine, lays out the grid in initComponents, optionally gives the
 * epigraph picker its dialog, and sets help topics. It then registers document and listener hooks
 * and hands the finished panel to mlComponentes. cargar reads the row index shown in the panel and
 * moves the engine to that occurrence of "C1BIENES/DATO". It then loads the fields through
 * mlComponentes and refreshes the inherited has-data flag.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLVIrpf;
import es.selbezo.papa.componentes.AEATLanzaVentana;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.Dimension;

/**
 * Acts as its own component container, so loading, error state, root and content checks all
 * delegate to the list that scanned it in the constructor.
 */
public final class JPanelC1BienNoInmueble extends JPanelPatrimonio implements AEATcontenedores {
	private static final long serialVersionUID = 4243402797604916363L;
	/**
	 * Engine-bound component list. contenedor(this) fills it at the end of the constructor, and
	 * cargar, raiz, getError and tieneContenido answer from it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	/**
	 * Row index cell. Its text must always parse as an integer, because cargar feeds it to
	 * Integer.parseInt to pick the engine occurrence.
	 */
	private JTextPaneRaya jTPtextpane5;
	/**
	 * Created in initComponents as an AEATLVIrpf. Its texto() field holds the value read and
	 * written by getTITD and setTITD.
	 */
	private AEATLanzaVentana lvEpig;
	private javax.swing.JTextField jTFDomic;
	private javax.swing.JTextField jTFDescrip;
	private javax.swing.JTextField jTFVal;
	
	/**
	 * Delegates with a null engine and tipo 0, so the epigraph dialog is still attached.
	 */
	public JPanelC1BienNoInmueble(){
		this(null,0);
	}
	
	/**
	 * Order matters: initComponents must run before the dialog and help setup, which dereference
	 * lvEpig and the text fields. Registration with the document, listener and list helpers comes
	 * last so that every child component already exists.
	 */
	public JPanelC1BienNoInmueble(IMotor ml,int tipo) {
		this.setMotor(ml);
		this.setmPrefijo("C1");
		initComponents();
		this.setSize(783,420);
		try{
			// Only tipo 0 attaches the JDlgC1BienNoInmueble dialog; any other value leaves lvEpig
			// without one.
			if (tipo==0){
				es.selbezo.papa.pe14.gui.Dialogos.JDlgC1BienNoInmueble dlg1;
				dlg1 = new es.selbezo.papa.pe14.gui.Dialogos.JDlgC1BienNoInmueble();
				this.lvEpig.initDlg(new Object[]{dlg1});
			}
			establecerAyuda();
		}catch(RuntimeException e){
			AEATLogger.getLogger().fatal("Error contructor",e);
		}
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		this.mlComponentes.contenedor(this);
		// Flags the panel as one row of a repeated block in the inherited JPanelPatrimonio state.
		setEsRepeticion(true);
	}
	/**
	 * Only re-applies help topics; header texts and tooltips are fixed Spanish literals and stay
	 * as they are.
	 */
	public void traducirPanel(){
		establecerAyuda();
	}
	/**
	 * All four input components share the same help resource key. Any exception, such as a missing
	 * key, is logged at info level and swallowed, so the panel remains usable without help.
	 */
	public void establecerAyuda(){
		try{
			lvEpig.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("c1bienesyderechosnoexentosafectosaactividadesempresarialesyprofesionalesexceptoinmueblesafectos"));
			jTFDomic.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("c1bienesyderechosnoexentosafectosaactividadesempresarialesyprofesionalesexceptoinmueblesafectos"));
			jTFDescrip.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("c1bienesyderechosnoexentosafectosaactividadesempresarialesyprofesionalesexceptoinmueblesafectos"));
			jTFVal.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("c1bienesyderechosnoexentosafectosaactividadesempresarialesyprofesionalesexceptoinmueblesafectos"));
			AEATHerramientas.initHelp(this);
		}catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		} 
	}
	/**
	 * Sizes the index cell to the preferred size of a throwaway pane holding "99 ". Indices "1"
	 * and "12" then occupy the same width, and rows stay aligned.
	 */
	public void ponIndice(String ind){
		jTPtextpane5.setText(ind);
		javax.swing.JTextPane aux=new javax.swing.JTextPane();
		aux.setText("99 ");
		jTPtextpane5.setPreferredSize(aux.getPreferredSize());
	}	
	/**
	 * When true, each header pane keeps the width its text needs but gets height 0. This collapses
	 * the header row while the column widths still match rows that do show headers. textpane0 is
	 * not in the array, and false changes nothing.
	 */
	public void ocultarTitulos(boolean cond){
		if (cond){
			javax.swing.JTextPane[] textPane=new javax.swing.JTextPane[]{jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane4};
			javax.swing.JTextPane aux;
			for (int i=0; i<textPane.length; i++){
				aux=new javax.swing.JTextPane();
				aux.setText(textPane[i].getText());
				textPane[i].setPreferredSize(new Dimension(aux.getPreferredSize().width,0));
			}
		}
	}
	public String getTITD() {
		return lvEpig.texto().getText();
	}
	public void setTITD(String titurl) {
		lvEpig.texto().setText(titurl);
	}
	/**
	 * Grid layout has two rows. Row 0 holds the headers at columns 2, 4, 5 and 6. Row 1 holds the
	 * "Bien" label at column 0, the index at column 1, and the inputs at columns 2, 4, 5 and 6, so
	 * each input sits under its header.
	 */
	public void initComponents() {
		this.setName("Bienes no exentos@JPanelC1BienNoInmueble");
		this.putClientProperty("tamx","10");
		this.putClientProperty("tamy","2");
		this.putClientProperty("gestorlistener","false");
		this.putClientProperty("listalistener","true");
		this.putClientProperty("titulopagina","false");
		
		
		this.putClientProperty("indLabel","4");
		this.putClientProperty("indText","6");

		
		setLayout( new java.awt.GridBagLayout() );
		java.awt.GridBagConstraints gridBagConstraints= new java.awt.GridBagConstraints();
		
		// Left-hand "Bien" label for the data row, using format 3 like the index cell.
		jTPtextpane0 = new JTextPaneRaya();
		((JTextPaneRaya)jTPtextpane0).setFormato(3,false,false);
		jTPtextpane0.setName("textpane0"); // NO I18N
		jTPtextpane0.setText("Bien"); //NOI18N
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane0, gridBagConstraints);
		
		// A fresh constraints object clears leftovers from the previous component. Where the same
		// object is reused, every field is reassigned before add, and GridBagLayout keeps its own
		// copy of the constraints on add.
		jTPtextpane1 = new JTextPaneRaya();
		gridBagConstraints= new java.awt.GridBagConstraints();
		
		((JTextPaneRaya)jTPtextpane1).setFormato(0,false,false);
		jTPtextpane1.setName("textpane1");// NO I18N
        jTPtextpane1.setText("Ep\u00edgrafe IAE"); //NOI18N
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane1, gridBagConstraints);
		
		jTPtextpane2 = new JTextPaneRaya();
		
		((JTextPaneRaya)jTPtextpane2).setFormato(0,false,false);
		jTPtextpane2.setName("textpane2");// NO I18N
        jTPtextpane2.setText("Domicilio de la actividad"); //NOI18N
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane2, gridBagConstraints);
		jTPtextpane3 = new JTextPaneRaya();
				gridBagConstraints= new java.awt.GridBagConstraints();
		
		((JTextPaneRaya)jTPtextpane3).setFormato(0,false,false);
		jTPtextpane3.setName("textpane3");// NO I18N
        jTPtextpane3.setText("Descripci\u00f3n del bien o derecho"); //NOI18N
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane3, gridBagConstraints);
		jTPtextpane4 = new JTextPaneRaya();
		
		((JTextPaneRaya)jTPtextpane4).setFormato(0,false,false);
		jTPtextpane4.setName("textpane4");// NO I18N
        jTPtextpane4.setText("Valoraci\u00f3n (euros)"); //NOI18N
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane4, gridBagConstraints);
		
		//TEXTOS Y CAJAS DE SELECCION
		lvEpig=new AEATLVIrpf(true);
		lvEpig.setName("C1EPI");
		lvEpig.setColumns(10);
		lvEpig.setToolTipText("Ep\u00edgrafe IAE");
		lvEpig.getAccessibleContext().setAccessibleName("Ep\u00edgrafe IAE"); //NOI18N
        lvEpig.getAccessibleContext().setAccessibleDescription("Ep\u00edgrafe IAE"); //NOI18N
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(lvEpig, gridBagConstraints);
		
		// Component names C1DOM, C1DES and C1VAL use the same C1 prefix set in the constructor.
		jTFDomic = new javax.swing.JTextField("");
		jTFDomic.setName("C1DOM");
		jTFDomic.setColumns(28);
		jTFDomic.setToolTipText("Domicilio de la actividad");
		jTFDomic.getAccessibleContext().setAccessibleName("Domicilio de la actividad"); //NOI18N
        jTFDomic.getAccessibleContext().setAccessibleDescription("Domicilio de la actividad"); //NOI18N
		
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFDomic, gridBagConstraints);
        
		jTFDescrip= new javax.swing.JTextField("");
		jTFDescrip.setName("C1DES");
		jTFDescrip.setColumns(26);
		jTFDescrip.setToolTipText("Descripci\u00f3n del bien o derecho");
		jTFDescrip.getAccessibleContext().setAccessibleName("Descripci\u00f3n del bien o derecho"); //NOI18N
        jTFDescrip.getAccessibleContext().setAccessibleDescription("Descripci\u00f3n del bien o derecho"); //NOI18N
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFDescrip, gridBagConstraints);
		
		// ipadx 10 widens the valuation field by 10 pixels beyond its 13-column preferred width.
		jTFVal = new javax.swing.JTextField();
		jTFVal.setName("C1VAL");
		jTFVal.setColumns(13);
		jTFVal.setToolTipText("Valoraci\u00f3n (euros)");
		jTFVal.getAccessibleContext().setAccessibleName("Valoraci\u00f3n (euros)"); //NOI18N
        jTFVal.getAccessibleContext().setAccessibleDescription("Valoraci\u00f3n (euros)"); //NOI18N
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 10;
        gridBagConstraints.insets.top = 0;
        add(jTFVal, gridBagConstraints);
		
		// Indice
		 jTPtextpane5 = new JTextPaneRaya();
		gridBagConstraints= new java.awt.GridBagConstraints();
		
		((JTextPaneRaya)jTPtextpane5).setFormato(3,false,false);
		jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("2"); //NOI18N
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane5, gridBagConstraints);
		

	}
	/**
	 * Trace: index text " 1 " trims to 1, so the engine moves to occurrence 1 and C1EPI gets state
	 * 255. Text "3" moves to occurrence 3 and sets state 254. Non-numeric text makes parseInt
	 * throw NumberFormatException, which is not caught here.
	 */
	@Override
	public boolean cargar() {
		int i=Integer.parseInt(jTPtextpane5.getText().trim());
		es.selbezo.papa.aplicacion.Aplicacion.getMotorReglas().move("C1BIENES/DATO", i);
		if(i==1){
			es.selbezo.papa.aplicacion.Aplicacion.getMotorReglas().establecerEstado("C1EPI",255);
		}else{
			es.selbezo.papa.aplicacion.Aplicacion.getMotorReglas().establecerEstado("C1EPI",254);
		}
		// Runs after the move and the state change, so the components load while the engine is on
		// this row's occurrence.
		boolean ok=mlComponentes.cargar();

		// Called for its side effect of updating the has-data flag; the returned value is not
		// used.
		tieneContenido();
		return ok;
	}
	public void setInitialFocus(){
	}
	@Override
	public void restaurarValoresIniciales() {
	}
	@Override
	public void liberaRecursos() {
	}
	public String raiz() {
		return mlComponentes.raiz();
	}
	public boolean getError() {
		return mlComponentes.getError();
	}
	/**
	 * Copies the list's content answer into the inherited flag and returns it by reading the flag
	 * back.
	 */
	public boolean tieneContenido() {
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
	
	
}
