/*
 * A panel for one repeated row of a list of property-right records. The row has a key picker and
 * four text inputs for cadastral reference, description, asset value and right value. Header
 * labels sit above the inputs, and a fixed "Bien" label and a row-index label sit on the left. The
 * constructor binds the rule engine, builds the grid, optionally attaches a key dialog, then
 * registers the panel's hooks and binds mlComponentes to it. cargar uses the index label to move
 * the engine to that repetition before delegating the actual load to mlComponentes. raiz, getError
 * and tieneContenido also go through mlComponentes.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgMDerechoReal;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelMDerechoReal extends    JPanelPatrimonio
                                      implements AEATcontenedores
{

	private static final long serialVersionUID = 4243402797604916363L;

	/**
	 * Component list shared by cargar, raiz, getError and tieneContenido; it is created at field
	 * initialisation but only bound to this panel by contenedor(this) at the end of the
	 * constructor.
	 */
	private AEATlistaComponentes  mlComponentes = new AEATListaConMotor();	
  
  /**
   * Constructor de la clase
   */
  public JPanelMDerechoReal()
  {
    // Delegates with a null engine and modo 0, so a panel built this way still gets the key dialog
    // attached to lvMCL.
    this(null, 0);
  }
  /**
   * Constructor de la clase
   * @param motor Valor del motor
   * @param modo 0 para inicializar el dialogo de la clave
   */
  public JPanelMDerechoReal(IMotor motor, int modo)
  {
    setMotor(motor);
    // The prefix "M" is the same first letter carried by every input name set in initComponents
    // (MCL, MRC, MDES, MVALB, MVAL).
    setmPrefijo("M");
    // Must run before the try block: lvMCL and the text fields are only created inside
    // initComponents, so initDlg and establecerAyuda would hit null fields without it.
    initComponents();
    this.setSize(783,420);
    try
    {
    	// Any modo other than 0 skips this block, leaving lvMCL without a dialog from this
    	// constructor.
    	if(modo == 0)
    	{
    		JDlgMDerechoReal dlg = new JDlgMDerechoReal();
    		lvMCL.initDlg(new Object[]{ dlg });
    	}
      // Establecemos la ayuda sensible al contexto en cada uno de los componentes.
      this.establecerAyuda();
    }
    catch (RuntimeException ex)
    {
      // A RuntimeException from dialog setup is logged and swallowed, so construction continues
      // and the registrations below still run; establecerAyuda already catches its own exceptions.
      AEATLogger.getLogger().fatal("Error constructor",ex);
    }
    // These registrations come after initComponents, so every child component already exists
    // whichever path the try block took.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    // Binds the list to this panel; cargar, raiz, getError and tieneContenido all delegate to it
    // and depend on this call having run.
    mlComponentes.contenedor(this);
    this.setEsRepeticion(true);
  }
  /**
   * Para traducir la ayuda .
   */
  public void traducirPanel()
  {
    // Translation here only re-reads the help topics; labels, tooltips and accessible names set in
    // initComponents are not refreshed.
    this.establecerAyuda();
  }

  /**
   * Establecemos la ayuda sensible al contexto para cada uno de los componentes
   * de este panel.
   *
   **/
  public void establecerAyuda()
  {
    // All five inputs get the same help key. The first failed lookup skips the remaining puts and
    // initHelp, and it is only logged at info level.
    try
    {

      lvMCL.putClientProperty(
          "HELPTOPIC",
          Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));
      jTFMDES.putClientProperty(
          "HELPTOPIC",
          Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));
      jTFMRC.putClientProperty(
          "HELPTOPIC",
          Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));
      jTFMVAL.putClientProperty(
          "HELPTOPIC",
          Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));
      jTFMVALB.putClientProperty(
          "HELPTOPIC",
          Aplicacion.getmResourceAyuda().getString("mderechosrealesdeusoydisfruteexcluidoslosqueensucasorecaigansobrelaviviendahabitualdelsujetopasivoart20ley1991"));

      // Runs after the client properties above are set, so the HELPTOPIC values are already in
      // place on each component.
      AEATHerramientas.initHelp(this);
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().info("error en la ayuda", ex);
    }
  }

  /**
   * The text set here is later read back by cargar with Integer.parseInt, so it must be a whole
   * number, possibly padded with spaces.
   */
  public void ponIndice(String indice)
  {
    jTPtextpane6.setText(indice);

    // A throwaway pane holding "99  " fixes the label width to what two digits plus padding need,
    // so indices "7" and "12" occupy the same width and rows stay aligned.
    JTextPane jTT = new JTextPane();
    jTT.setText("99  ");
    jTPtextpane6.setPreferredSize(jTT.getPreferredSize());

  }

  /**
   * Passing false does nothing, so it cannot restore headers hidden by an earlier true call;
   * jTPtextpane0 and jTPtextpane6 are not in the list.
   */
  public void ocultarTitulos(boolean tipo)
  {
    if (tipo)
    {
      JTextPane[] titulos =
          new JTextPane[]
        {
        jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane4, jTPtextpane5};

      for (int t = 0; t < titulos.length; t++)
      {
    	  // A fresh pane measures the width the header text needs independently of any preferred
    	  // size already set on the header.
    	  JTextPane jTT = new JTextPane();
        jTT.setText(titulos[t].getText());

        // Height 0 hides the header while keeping its width, so the grid columns under it keep the
        // same size.
        titulos[t].setPreferredSize(new Dimension(jTT.getPreferredSize().width, 0));
      }
    }
  }

  public String getTITD()
  {
    // TITD is the text of the key picker's inner field; setTITD writes the same field.
    return this.lvMCL.texto().getText();
  }

  public void setTITD(String titd)
  {
    this.lvMCL.texto().setText(titd);
  }
  //------------------------------------------------------
  /**
   * <p>Descripción:  Método que es llamado para inicializar todos
   *                  los componentes del panel.
   *                  </p>
   */
  //------------------------------------------------------
  private void initComponents()
  {
    // The grid has header row 0 at columns 2, 4, 5, 6 and 7, and data row 1 with "Bien" at column
    // 0, the index at column 1 and the inputs under their headers; column 3 is never used. Every
    // cell has zero weight, so extra panel space is not shared out.
    GridBagConstraints gridBagConstraints;

    this.setName("Derecho real@JPanelMDerechoReal");
    // These string client properties are stored for other code to read; nothing in this class
    // reads them back.
    this.putClientProperty("tamx","10");
    this.putClientProperty("tamy","2");
    this.putClientProperty("gestorlistener","false");
    this.putClientProperty("listalistener","true");
    this.putClientProperty("titulopagina","false");
    this.putClientProperty("indLabel","4");
    this.putClientProperty("indText","6");
    // Each component below gets a brand-new GridBagConstraints, so no setting leaks from one cell
    // to the next.
    this.setLayout(new GridBagLayout());
    // jTPtextpane0
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane0 = new JTextPaneRaya();
	// Format 3 is shared by the two left-hand labels (textpane0 and textpane6), while the column
	// headers all use format 0.
	this.jTPtextpane0.setFormato(3,false,false,false,false);
    this.jTPtextpane0.setName("textpane0");
    this.jTPtextpane0.setText("Bien");
    this.jTPtextpane0.setEditable(false);
    this.jTPtextpane0.setFocusCycleRoot(false);
    this.jTPtextpane0.setFocusable(false);
    this.jTPtextpane0.setRequestFocusEnabled(false);
    this.jTPtextpane0.setOpaque(false);
    this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 0;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    // "Bien" sits in row 1 beside the inputs, not in the header row, so ocultarTitulos never hides
    // it.
    this.add(jTPtextpane0, gridBagConstraints);
    // jTPtextpane1
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane1 = new JTextPaneRaya();
	this.jTPtextpane1.setFormato(0,false,false,false,false);
    this.jTPtextpane1.setName("textpane1");
    this.jTPtextpane1.setText("Clave (*)");
    this.jTPtextpane1.setEditable(false);
    this.jTPtextpane1.setFocusCycleRoot(false);
    this.jTPtextpane1.setFocusable(false);
    this.jTPtextpane1.setRequestFocusEnabled(false);
    this.jTPtextpane1.setOpaque(false);
    this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    // Headers anchor SOUTH so multi-line labels such as the cadastral one sit flush against the
    // inputs in row 1.
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 2;
    gridBagConstraints.gridy      = 0;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane1, gridBagConstraints);
    // jTPtextpane2
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane2 = new JTextPaneRaya();
	this.jTPtextpane2.setFormato(0,false,false,false,false);
    this.jTPtextpane2.setName("textpane2");
    this.jTPtextpane2.setText("Referencia catastral\n(en caso de derechos reales \nsobre inmuebles)");
    this.jTPtextpane2.setEditable(false);
    this.jTPtextpane2.setFocusCycleRoot(false);
    this.jTPtextpane2.setFocusable(false);
    this.jTPtextpane2.setRequestFocusEnabled(false);
    this.jTPtextpane2.setOpaque(false);
    this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 4;
    gridBagConstraints.gridy      = 0;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane2, gridBagConstraints);
    // jTPtextpane3
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane3 = new JTextPaneRaya();
	this.jTPtextpane3.setFormato(0,false,false,false,false);
    this.jTPtextpane3.setName("textpane3");
    this.jTPtextpane3.setText("Descripción / Situación del bien");
    this.jTPtextpane3.setEditable(false);
    this.jTPtextpane3.setFocusCycleRoot(false);
    this.jTPtextpane3.setFocusable(false);
    this.jTPtextpane3.setRequestFocusEnabled(false);
    this.jTPtextpane3.setOpaque(false);
    this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 5;
    gridBagConstraints.gridy      = 0;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane3, gridBagConstraints);
    // jTPtextpane4
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane4 = new JTextPaneRaya();
	this.jTPtextpane4.setFormato(0,false,false,false,false);
    this.jTPtextpane4.setName("textpane4");
    this.jTPtextpane4.setText("Valor del bien \n(euros)");
    this.jTPtextpane4.setEditable(false);
    this.jTPtextpane4.setFocusCycleRoot(false);
    this.jTPtextpane4.setFocusable(false);
    this.jTPtextpane4.setRequestFocusEnabled(false);
    this.jTPtextpane4.setOpaque(false);
    this.jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 6;
    gridBagConstraints.gridy      = 0;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane4, gridBagConstraints);
    // jTPtextpane5
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane5 = new JTextPaneRaya();
	this.jTPtextpane5.setFormato(0,false,false,false,false);
    this.jTPtextpane5.setName("textpane5");
    this.jTPtextpane5.setText("Valor del derecho \n(euros)");
    this.jTPtextpane5.setEditable(false);
    this.jTPtextpane5.setFocusCycleRoot(false);
    this.jTPtextpane5.setFocusable(false);
    this.jTPtextpane5.setRequestFocusEnabled(false);
    this.jTPtextpane5.setOpaque(false);
    this.jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 7;
    gridBagConstraints.gridy      = 0;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane5, gridBagConstraints);
    // MCL
    gridBagConstraints = new GridBagConstraints();
    // Created as the concrete AEATLVIrpf but kept in a field of type AEATLanzaVentana; the
    // constructor's initDlg and the TITD accessors act on it.
    this.lvMCL = new AEATLVIrpf(true);
    this.lvMCL.setName("MCL");
    this.lvMCL.setColumns(5);
    this.lvMCL.setToolTipText("Clave (*)");
    this.lvMCL.getAccessibleContext().setAccessibleName("Clave (*)");
    this.lvMCL.getAccessibleContext().setAccessibleDescription("Clave (*)");
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 2;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(lvMCL, gridBagConstraints);
    // MRC
    gridBagConstraints = new GridBagConstraints();
    // Column 4 puts this field directly under the three-line cadastral header jTPtextpane2.
    this.jTFMRC = new JTextField("");
    
    this.jTFMRC.setName("MRC");
    this.jTFMRC.setColumns(20);
    this.jTFMRC.setToolTipText("Referencia catastral (en caso de derechos reales sobre inmuebles)");
    this.jTFMRC.getAccessibleContext().setAccessibleName("Referencia catastral (en caso de derechos reales sobre inmuebles)");
    this.jTFMRC.getAccessibleContext().setAccessibleDescription("Referencia catastral (en caso de derechos reales sobre inmuebles)");
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 4;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTFMRC, gridBagConstraints);
    // MDES
    gridBagConstraints = new GridBagConstraints();
    this.jTFMDES = new JTextField("");
    this.jTFMDES.setName("MDES");
    // Each input's column count sets its preferred width, and with zero weights and fill NONE that
    // width is what the grid uses.
    this.jTFMDES.setColumns(21);
    this.jTFMDES.setToolTipText("Descripción / Situación del bien");
    this.jTFMDES.getAccessibleContext().setAccessibleName("Descripción / Situación del bien");
    this.jTFMDES.getAccessibleContext().setAccessibleDescription("Descripción / Situación del bien");
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 5;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTFMDES, gridBagConstraints);
    // MVALB
    gridBagConstraints = new GridBagConstraints();
    this.jTFMVALB = new JTextField("");
    this.jTFMVALB.setName("MVALB");
    this.jTFMVALB.setColumns(13);
    this.jTFMVALB.setToolTipText("Valor del bien (euros)");
    this.jTFMVALB.getAccessibleContext().setAccessibleName("Valor del bien (euros)");
    this.jTFMVALB.getAccessibleContext().setAccessibleDescription("Valor del bien (euros)");
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 6;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTFMVALB, gridBagConstraints);
    // MVAL
    gridBagConstraints = new GridBagConstraints();
    this.jTFMVAL = new JTextField("");
    this.jTFMVAL.setName("MVAL");
    this.jTFMVAL.setColumns(13);
    this.jTFMVAL.setToolTipText("Valor del derecho (euros)");
    this.jTFMVAL.getAccessibleContext().setAccessibleName("Valor del derecho (euros)");
    this.jTFMVAL.getAccessibleContext().setAccessibleDescription("Valor del derecho (euros)");
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 7;
    gridBagConstraints.gridy      = 1;
    // The only input with internal padding: GridBagLayout widens MVAL by 10 pixels beyond its
    // preferred width.
    gridBagConstraints.ipadx      = 10;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 10;
    gridBagConstraints.insets.top = 0;
    this.add(jTFMVAL, gridBagConstraints);
    
    
    // jTPtextpane6
    gridBagConstraints = new GridBagConstraints();
    this.jTPtextpane6 = new JTextPaneRaya();
	this.jTPtextpane6.setFormato(3,false,false,false,false);
    this.jTPtextpane6.setName("textpane6");
    // Initial index shown until ponIndice replaces it; cargar parses whatever text is here at load
    // time.
    this.jTPtextpane6.setText("2");
    this.jTPtextpane6.setEditable(false);
    this.jTPtextpane6.setFocusCycleRoot(false);
    this.jTPtextpane6.setFocusable(false);
    this.jTPtextpane6.setRequestFocusEnabled(false);
    this.jTPtextpane6.setOpaque(false);
    this.jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth  = 1;
    gridBagConstraints.gridx      = 1;
    gridBagConstraints.gridy      = 1;
    gridBagConstraints.ipadx      = 0;
    gridBagConstraints.ipady      = 0;
    gridBagConstraints.weightx    = 0;
    gridBagConstraints.weighty    = 0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.add(jTPtextpane6, gridBagConstraints);
    // -------------------------------
    // fin generacion vista del panel
    // -------------------------------
  }

  public boolean cargar()
  {
    // Padding is removed before parsing, but any non-numeric text throws NumberFormatException,
    // which is not caught here and reaches the caller.
    int indice = Integer.parseInt(jTPtextpane6.getText().trim());
    // Positions the rule engine on repetition number indice of MDERECHOS/DATO before loading, so
    // mlComponentes.cargar reads that row's data.
    Aplicacion.getMotorReglas().move("MDERECHOS" + '/' + "DATO", indice);
    // La clave solo se muestra en la primera repeticion
    if (indice == 1)
    {
      // Example: with ponIndice("1") this branch sets state 255 on MCL; with ponIndice("3") the
      // else branch sets 254.
      Aplicacion.getMotorReglas().establecerEstado("MCL",  255);
    }
    else
    {
      Aplicacion.getMotorReglas().establecerEstado("MCL",  254);
    }
    // The load result is returned as is; tieneContenido runs afterwards only to refresh the
    // panel's has-data flag, and its result does not change ok.
    boolean ok = mlComponentes.cargar();
    this.tieneContenido();
    return ok;
  }

  /**
   * Empty hook: no initial focus is set for this panel.
   */
  public void setInitialFocus()
  {
  }
  /**
   * Empty hook: nothing is reset here.
   */
  public void restaurarValoresIniciales()
  {
  }
  /**
   * Empty hook: the panel releases nothing itself, not even the registrations made in the
   * constructor.
   */
  public void liberaRecursos()
  {
  }
  /**
   * Root comes entirely from the component list bound in the constructor.
   */
  public String raiz()
  {
    return mlComponentes.raiz();
  }
  public boolean getError()
  {
    // Error state is whatever the component list reports; the panel keeps none of its own.
    return mlComponentes.getError();
  }
  /**
  * Comprueba si los componentes del panel contienen algún dato
  * y lo registra en el panel.
  */
  public boolean tieneContenido()
  {
    // The flag is written before being read back, so the return value always matches the component
    // list's answer at the moment of the call.
    this.setTieneDatos(mlComponentes.tieneContenido());
    return this.isTieneDatos();
  }

  /**
   * Key picker created in initComponents; the constructor's dialog setup, establecerAyuda and the
   * TITD accessors all use it.
   */
  private AEATLanzaVentana lvMCL;
  private JTextField jTFMRC;
  private JTextField jTFMDES;
  private JTextField jTFMVALB;
  private JTextField jTFMVAL;
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;
  private JTextPaneRaya jTPtextpane4;
  private JTextPaneRaya jTPtextpane5;
  /**
   * Holds the row index as text; ponIndice writes it and cargar parses it.
   */
  private JTextPaneRaya jTPtextpane6;

}
