/*
 * A Swing panel shows one repeated "Renta" row that is bound to a rule engine. The row holds a
 * caption, a row index, a payer field that opens a dialog, and text fields for key, annual amount
 * and value, with column headings above them. The constructor sets the engine and the prefix "J"
 * and builds the grid. It then optionally sets up the payer dialog and the help topics, and last
 * hands the panel to the document, listener and component-list helpers. cargar reads the row
 * index, moves the engine to that JRENTAS/DATO occurrence and sets the payer state by whether the
 * row is the first. It then delegates the load to the component list, as getError, tieneContenido
 * and raiz also do.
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
import es.selbezo.papa.pe14.gui.Dialogos.JDlgJRenta;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.JTextPane;

public final class JPanelJRenta
    extends JPanelPatrimonio
    implements AEATcontenedores {
  private static final long   serialVersionUID = 4243402797604916363L;
  /**
   * lista de componentes con motor.
   */
  private AEATlistaComponentes      mlComponentes = new AEATListaConMotor();

  /**
   * persona o entidad pagadora.
   */
  private AEATLanzaVentana    lvJPER;

  /**
   * textpane0 is the "Renta" caption, textpane1 to textpane4 are the column headings in grid row
   * 0, and textpane5 is the row index whose text cargar parses as an integer.
   */
  private JTextPaneRaya       jTPtextpane0;
  private JTextPaneRaya       jTPtextpane1;
  private JTextPaneRaya       jTPtextpane2;
  private JTextPaneRaya       jTPtextpane3;
  private JTextPaneRaya       jTPtextpane4;
  private JTextPaneRaya       jTPtextpane5;

  /**
   * Input fields named JCL, JIMP and JVAL, placed in grid row 1 at columns 3, 4 and 5 under the
   * headings "Clave (*)", "Importe anualidad (euros)" and "Valor (euros)".
   */
  private JTextField              jTFJCL;
  private JTextField              jTFJIMP;
  private JTextField              jTFJVAL;

  /**
   * construye el panel.
   */
  public JPanelJRenta() {
    // Passes a null engine and type 0, so the payer dialog is always initialised for this form.
    this(null, 0);
  }

  /**
   * construye el panel.
   *
   * @param _em
   *            motor.
   * @param _int
   *            tipo JRENTAS; con 0 se inicializa el dialogo de la persona pagadora.
   */
  public JPanelJRenta(final IMotor _em, final int _int) {
    super();
    setMotor(_em);
    setmPrefijo("J");
    // Must run before the try block, because lvJPER and the text fields it creates are used by
    // initDlg and establecerAyuda.
    initComponents();
    setSize(783, 420);
    // A RuntimeException from the dialog setup is logged as fatal and construction goes on, so the
    // registrations below still run.
    try {
      if (_int == 0) {
        JDlgJRenta dlg = new JDlgJRenta();
        // The dialog is passed as the only element of an Object array.
        lvJPER.initDlg(new Object[] {dlg});
      }
      establecerAyuda();
    } catch (RuntimeException re) {
      AEATLogger.getLogger().fatal("Error contructor", re);
    }
    // These registrations come after initComponents so that they see every child component already
    // added.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    mlComponentes.contenedor(this);

    // Marks the panel as a repeated row, in line with the index shown in textpane5.
    setEsRepeticion(true);
  }



  /**
   * traducir todo el panel.
   */
  @Override
  public void traducirPanel() {
    // Only the help topics are re-applied here; the caption, heading and tooltip texts set in
    // initComponents stay as they are.
    establecerAyuda();
  }

  /**
   * Gives the payer field and all three text fields the same help topic, then calls
   * AEATHerramientas.initHelp on the whole panel; any exception is logged at info level, so
   * missing help never stops construction.
   */
  public void establecerAyuda() {
    try {
    	lvJPER.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
      "jrentastemporalesovitaliciasart172ley1991"));
    	jTFJIMP.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
    	"jrentastemporalesovitaliciasart172ley1991"));
    	jTFJCL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
    	"jrentastemporalesovitaliciasart172ley1991"));
    	jTFJVAL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
    	"jrentastemporalesovitaliciasart172ley1991"));

      AEATHerramientas.initHelp(this);
    } catch (Exception Ex) {
      AEATLogger.getLogger().info("error en la ayuda", Ex);
    }
  }

  /**
   *  pone indice.
   * @param _s indice
   */
  public void ponIndice(String _s) {
    // The text must be an integer string, optionally padded with spaces, because cargar trims and
    // parses it; anything else makes cargar throw NumberFormatException.
    jTPtextpane5.setText(_s);

    // The width is measured from a throwaway JTextPane holding "99  ", so that one-digit and
    // two-digit indices get the same preferred size and the columns line up across rows.
    JTextPane tp = new JTextPane();
    tp.setText("99  ");

    jTPtextpane5.setPreferredSize(tp.getPreferredSize());

  }

  /**
   * With true, headings 1 to 4 keep the width their text needs but get a preferred height of 0, so
   * the columns stay as wide while the titles take no space; false changes nothing and does not
   * restore hidden titles.
   */
  public void ocultarTitulos(boolean _b) {

    if (_b) {
        JTextPane[] v = {jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane4};
        for (int i = 0; i < v.length; i++) {
          // A fresh JTextPane with the same text gives the natural width, because the heading's
          // own preferred size may already have been overridden.
          JTextPane tp = new JTextPane();
          tp.setText(v[i].getText());
          v[i].setPreferredSize(new Dimension(
                tp.getPreferredSize().width, 0));
      }
    }

  }

  // getter de la persona o entidad pagadora
  public String getTITD() {
    // Reads the text of the payer field's inner text component; setTITD writes the same component.
    return lvJPER.texto().getText();
  }

  // setter de la persona o entidad pagadora
  public void setTITD(String nombre) {
    lvJPER.texto().setText(nombre);
  }



  private void initComponents() {
    GridBagConstraints grid =null;
    GridBagConstraints grid3;
    GridBagConstraints grid4;
    GridBagConstraints grid6;
    GridBagConstraints grid7;
    GridBagConstraints grid9;

    setName("Rentas@JPanelJRenta");
    putClientProperty("tamx", "6");
    putClientProperty("tamy", "2");
    putClientProperty("gestorlistener", "false");
    putClientProperty("listalistener", "true");
    putClientProperty("titulopagina", "false");
    putClientProperty("indLabel", "4");
    putClientProperty("indText", "6");
    // Grid plan: row 0 holds the headings in columns 2 to 5, and row 1 holds the caption (column
    // 0), index (column 1), payer (column 2), key, amount and value (columns 3 to 5).
    setLayout(new GridBagLayout());

    jTPtextpane0 = new JTextPaneRaya();
    // Caption and index use format 3, while the headings below use format 0.
    jTPtextpane0.setFormato(3, false, false, false, false);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("Renta");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);

    grid = new GridBagConstraints();
    grid.anchor = GridBagConstraints.WEST;
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.gridheight = 1;
    grid.gridwidth = 1;
    grid.gridx = 0;
    grid.gridy = 1;
    grid.ipadx = 0;
    grid.ipady = 0;
    grid.weightx = 0.0D;
    grid.weighty = 0.0D;
    grid.insets.bottom = 0;
    grid.insets.left = 0;
    grid.insets.right = 0;
    grid.insets.top = 0;
    add(jTPtextpane0, grid);

    //Inicio primera columna   (jTFJ....)
    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0, false, false, false, false);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Persona o entidad pagadora");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);

    grid = new GridBagConstraints();
    grid.anchor = GridBagConstraints.SOUTHWEST;
    grid.fill = GridBagConstraints.NONE;
    grid.gridheight = 1;
    grid.gridwidth = 1;
    grid.gridx = 2;
    grid.gridy = 0;
    grid.ipadx = 0;
    grid.ipady = 0;
    grid.weightx = 0.0D;
    grid.weighty = 0.0D;
    grid.insets.bottom = 0;
    grid.insets.left = 0;
    grid.insets.right = 10;
    grid.insets.top = 0;
    add(jTPtextpane1, grid);
    //Fin  primera columna     (jTFJ....)

    //Inicio segunda columna   (jTFJ....)
    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato(0, false, false, false, false);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Clave (*)");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);

    grid3 = new GridBagConstraints();
    grid3.anchor = GridBagConstraints.SOUTHWEST;
    grid3.fill = GridBagConstraints.NONE;
    grid3.gridheight = 1;
    grid3.gridwidth = 1;
    grid3.gridx = 3;
    grid3.gridy = 0;
    grid3.ipadx = 0;
    grid3.ipady = 0;
    grid3.weightx = 0.0D;
    grid3.weighty = 0.0D;
    grid3.insets.bottom = 0;
    grid3.insets.left = 0;
    grid3.insets.right = 10;
    grid3.insets.top = 0;
    add(jTPtextpane2, grid3);
    //Fin    segunda columna   (jTFJ....)

    //Inicio tercera columna   (jTFJ....)
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0, false, false, false, false);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Importe anualidad (euros)");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);

    grid4 = new GridBagConstraints();
    grid4.anchor = GridBagConstraints.SOUTHWEST;
    grid4.fill = GridBagConstraints.NONE;
    grid4.gridheight = 1;
    grid4.gridwidth = 1;
    grid4.gridx = 4;
    grid4.gridy = 0;
    grid4.ipadx = 0;
    grid4.ipady = 0;
    grid4.weightx = 0.0D;
    grid4.weighty = 0.0D;
    grid4.insets.bottom = 0;
    grid4.insets.left = 0;
    grid4.insets.right = 10;
    grid4.insets.top = 0;
    add(jTPtextpane3, grid4);
    //Fin    tercera columna   (jTFJ....)

    //Inicio cuarta columna   (jTFJ....)
    jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato(0, false, false, false, false);
    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("Valor (euros)");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);

    grid6 = new GridBagConstraints();
    grid6.anchor = GridBagConstraints.SOUTHWEST;
    grid6.fill = GridBagConstraints.NONE;
    grid6.gridheight = 1;
    grid6.gridwidth = 1;
    grid6.gridx = 5;
    grid6.gridy = 0;
    grid6.ipadx = 0;
    grid6.ipady = 0;
    grid6.weightx = 0.0D;
    grid6.weighty = 0.0D;
    grid6.insets.bottom = 0;
    grid6.insets.left = 0;
    grid6.insets.right = 10;
    grid6.insets.top = 0;
    add(jTPtextpane4, grid6);
    //Fin    cuarta columna   (jTFJ....)

    lvJPER = new AEATLVIrpf(true);
    lvJPER.setName("JPER");
    lvJPER.setColumns(36);
    lvJPER.setToolTipText("Persona o entidad pagadora");
    lvJPER.getAccessibleContext().setAccessibleName(
        "Persona o entidad pagadora");
    lvJPER.getAccessibleContext().setAccessibleDescription(
        "Persona o entidad pagadora");

    grid7 = new GridBagConstraints();
    grid7.anchor = GridBagConstraints.WEST;
    grid7.fill = GridBagConstraints.NONE;
    grid7.gridheight = 1;
    grid7.gridwidth = 1;
    grid7.gridx = 2;
    grid7.gridy = 1;
    grid7.ipadx = 0;
    grid7.ipady = 0;
    grid7.weightx = 0.0D;
    grid7.weighty = 0.0D;
    grid7.insets.bottom = 0;
    grid7.insets.left = 0;
    grid7.insets.right = 10;
    grid7.insets.top = 0;
    add(lvJPER, grid7);

    //Inicio segunda columna   (jTFJ....)
    jTFJCL = new JTextField("");
    jTFJCL.setName("JCL");
    jTFJCL.setColumns(3);
    jTFJCL.setToolTipText("Clave");
    jTFJCL.getAccessibleContext().setAccessibleName("Clave");
    jTFJCL.getAccessibleContext().setAccessibleDescription("Clave");

    grid9 = new GridBagConstraints();
    grid9.anchor = GridBagConstraints.WEST;
    grid9.fill = GridBagConstraints.NONE;
    grid9.gridheight = 1;
    grid9.gridwidth = 1;
    grid9.gridx = 3;
    grid9.gridy = 1;
    grid9.ipadx = 0;
    grid9.ipady = 0;
    grid9.weightx = 0.0D;
    grid9.weighty = 0.0D;
    grid9.insets.bottom = 0;
    grid9.insets.left = 0;
    grid9.insets.right = 10;
    grid9.insets.top = 0;
    add(jTFJCL, grid9);
    //Fin    segunda columna   (jTFJ....)

    //Inicio tercera columna   (jTFJ....)
    jTFJIMP = new JTextField("");
    jTFJIMP.setName("JIMP");
    jTFJIMP.setColumns(13);
    jTFJIMP.setToolTipText("Importe anualidad (euros)");
    jTFJIMP.getAccessibleContext().setAccessibleName(
        "Importe anualidad (euros)");
    jTFJIMP.getAccessibleContext().setAccessibleDescription(
        "Importe anualidad (euros)");

    grid9 = new GridBagConstraints();
    grid9.anchor = GridBagConstraints.WEST;
    grid9.fill = GridBagConstraints.NONE;
    grid9.gridheight = 1;
    grid9.gridwidth = 1;
    grid9.gridx = 4;
    grid9.gridy = 1;
    grid9.ipadx = 0;
    grid9.ipady = 0;
    grid9.weightx = 0.0D;
    grid9.weighty = 0.0D;
    grid9.insets.bottom = 0;
    grid9.insets.left = 0;
    grid9.insets.right = 10;
    grid9.insets.top = 0;
    add(jTFJIMP, grid9);
    //Fin    tercera columna   (jTFJ....)

    //Inicio cuarta columna   (jTFJ....)
    jTFJVAL = new JTextField("");
    jTFJVAL.setName("JVAL");
    jTFJVAL.setColumns(13);
    jTFJVAL.setToolTipText("Valor (euros)");
    jTFJVAL.getAccessibleContext().setAccessibleName("Valor (euros)");
    jTFJVAL.getAccessibleContext().setAccessibleDescription("Valor (euros)");

    grid9 = new GridBagConstraints();
    grid9.anchor = GridBagConstraints.WEST;
    grid9.fill = GridBagConstraints.NONE;
    grid9.gridheight = 1;
    grid9.gridwidth = 1;
    grid9.gridx = 5;
    grid9.gridy = 1;
    // Only the value field gets 10 pixels of internal horizontal padding, making it wider than the
    // amount field, which has the same 13 columns.
    grid9.ipadx = 10;
    grid9.ipady = 0;
    grid9.weightx = 0.0D;
    grid9.weighty = 0.0D;
    grid9.insets.bottom = 0;
    grid9.insets.left = 0;
    grid9.insets.right = 10;
    grid9.insets.top = 0;
    add(jTFJVAL, grid9);
    //Fin    cuarta columna   (jTFJ....)

    jTPtextpane5 = new JTextPaneRaya();
    jTPtextpane5.setFormato(3, false, false, false, false);
    jTPtextpane5.setName("textpane5");
    // Default index "2": if ponIndice is never called, cargar parses 2, moves to occurrence 2 and
    // sets JPER to state 254.
    jTPtextpane5.setText("2");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);

    grid9 = new GridBagConstraints();
    grid9.anchor = GridBagConstraints.WEST;
    grid9.fill = GridBagConstraints.HORIZONTAL;
    grid9.gridheight = 1;
    grid9.gridwidth = 1;
    grid9.gridx = 1;
    grid9.gridy = 1;
    grid9.ipadx = 0;
    grid9.ipady = 0;
    grid9.weightx = 0.0D;
    grid9.weighty = 0.0D;
    grid9.insets.bottom = 0;
    grid9.insets.left = 0;
    grid9.insets.right = 0;
    grid9.insets.top = 0;
    add(jTPtextpane5, grid9);
  }

  @Override
  public boolean cargar() {
    // Trimming lets padded indices such as " 1 " parse to 1; an empty or non-numeric text throws
    // NumberFormatException out of cargar.
    int indice = Integer.parseInt(jTPtextpane5.getText().trim());
    // Called before the state change and the component load, so that both follow the move to this
    // row's occurrence.
    Aplicacion.getMotorReglas().move("JRENTAS/DATO", indice);
    // solo la primera renta pide la persona o entidad pagadora
    if (indice == 1) {
      // Example: index 1 sets JPER to 255, and any other index, such as 2 or 3, sets it to 254.
      Aplicacion.getMotorReglas().establecerEstado("JPER", 255);
    }
    else {
      Aplicacion.getMotorReglas().establecerEstado("JPER", 254);
    }

    // The result of the component list decides the return value; the content check below does not
    // change it.
    boolean res = mlComponentes.cargar();

    // siempre hay que llamar a tieneContenido.
    tieneContenido();
    return res;
  }

  @Override
  public void setInitialFocus() {

  }

  @Override
  public void restaurarValoresIniciales() {

  }

  @Override
  public void liberaRecursos() {
  }

  public String raiz() {
    // Delegates to the component list, which received this panel as its container in the
    // constructor.
    return mlComponentes.raiz();
  }

  @Override
  public boolean getError() {
    return mlComponentes.getError();
  }

  @Override
  public boolean tieneContenido() {
    // Stores the list's answer with setTieneDatos, then returns it through isTieneDatos, so
    // callers and the stored flag always agree after each call.
    setTieneDatos(mlComponentes.tieneContenido());
    return isTieneDatos();
  }

}
