package es.selbezo.papa.pe14;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.JPanelBotones;
import es.selbezo.papa.aplicacion.NodoArbol;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.pe14.gui.JPanelAInmueblesUrbana;
import es.selbezo.papa.pe14.gui.JPanelBInmueblesNatRustica;
import es.selbezo.papa.pe14.gui.JPanelBaseLiq;
import es.selbezo.papa.pe14.gui.JPanelBienesExentos;
import es.selbezo.papa.pe14.gui.JPanelCBienesNoExentos;
import es.selbezo.papa.pe14.gui.JPanelComplementaria;
import es.selbezo.papa.pe14.gui.JPanelDBienesExentos;
import es.selbezo.papa.pe14.gui.JPanelDatosVivienda;
import es.selbezo.papa.pe14.gui.JPanelDeudas;
import es.selbezo.papa.pe14.gui.JPanelDocIngreso;
import es.selbezo.papa.pe14.gui.JPanelEDepositos;
import es.selbezo.papa.pe14.gui.JPanelFValores;
import es.selbezo.papa.pe14.gui.JPanelGAcciones;
import es.selbezo.papa.pe14.gui.JPanelHValores;
import es.selbezo.papa.pe14.gui.JPanelISeguros;
import es.selbezo.papa.pe14.gui.JPanelJRentas;
import es.selbezo.papa.pe14.gui.JPanelKVehiculos;
import es.selbezo.papa.pe14.gui.JPanelLObjetosArte;
import es.selbezo.papa.pe14.gui.JPanelLiquidacion1;
import es.selbezo.papa.pe14.gui.JPanelLiquidacion2;
import es.selbezo.papa.pe14.gui.JPanelMDerechosReales;
import es.selbezo.papa.pe14.gui.JPanelNConcesiones;
import es.selbezo.papa.pe14.gui.JPanelODerechos;
import es.selbezo.papa.pe14.gui.JPanelPOpciones;
import es.selbezo.papa.pe14.gui.JPanelPatrExentoProg;
import es.selbezo.papa.pe14.gui.JPanelQDemas;
import es.selbezo.papa.pe14.gui.JPanelSujetoPasivo;
import es.selbezo.papa.pe14.gui.JPanelVacio;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.UIManager;

public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes{

  private int indiceImagen = 0;
  private long globalmilis = 0;

  private JMenu menuArchivo;
  private JMenu menuArchivoAbrirRecientes;
  private JMenu menuApariencia;
  private JMenu menuIdioma;

  private Thread loadThread;
  private final Object lock = new Object();


  /**
   * Builds the panels in a fixed order; each is appended, so this order is the order of
   * getmListaPaneles. indiceImagen starts at 1 here, so every panel gets an image named after its
   * own name.
   */
  public final void cargarPanelesDatEconomicos(boolean conThread, IMotor aMotor){
    JPanelPatrimonio panel = null;
    globalmilis = (new Date()).getTime();
    indiceImagen = 1;


    panel = new JPanelSujetoPasivo(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelDatosVivienda(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelAInmueblesUrbana(aMotor);
    panel.setCbVariable("CBA1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelBInmueblesNatRustica(aMotor);
    panel.setCbVariable("CBB");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelCBienesNoExentos(aMotor);
    panel.setCbVariable("CBC1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelDBienesExentos(aMotor);
    panel.setCbVariable("CBD");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);
    
    panel = new JPanelEDepositos(aMotor);
    panel.setCbVariable("CBE");
    // Only this panel also receives the motor through setMotor besides its constructor.
    panel.setMotor(aMotor);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelFValores(aMotor);
    panel.setCbVariable("CBF1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelGAcciones(aMotor);
    panel.setCbVariable("CBG1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelHValores(aMotor);
    panel.setCbVariable("CBH1");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelISeguros(aMotor);
    panel.setCbVariable("CBI");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelJRentas(aMotor);
    panel.setCbVariable("CBJ");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelKVehiculos(aMotor);
    panel.setCbVariable("CBK");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelLObjetosArte(aMotor);
    panel.setCbVariable("CBL");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelMDerechosReales(aMotor);
    panel.setCbVariable("CBM");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelNConcesiones(aMotor);
    panel.setCbVariable("CBN");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelODerechos(aMotor);
    panel.setCbVariable("CBO");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelPOpciones(aMotor);
    panel.setCbVariable("CBP");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelQDemas(aMotor);
    panel.setCbVariable("CBQ");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelDeudas(aMotor);
    panel.setCbVariable("CBDEU");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelBaseLiq();
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelBienesExentos(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelPatrExentoProg(aMotor);
    panel.setCbVariable("SIEMPRE");
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);
    
    panel = new JPanelLiquidacion1(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelLiquidacion2(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = new JPanelComplementaria();
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    panel = null;

    panel = new JPanelDocIngreso(aMotor);
    panel.setCbVariable("SIEMPRE");
    panel.setEsVisible(true);
    ponerPanelEnLista(panel,getmListaPaneles(), conThread);

    ponerColorFondo(getmListaPaneles(), Constantes.getColorBK(),
                      Constantes.getColorBkOscuro());

    // Clears the reference once all panels are added, so the next threaded cargarListaPaneles
    // starts a new LoadThread instead of reusing this one.
    if (conThread) loadThread = null;
  }

  /**
   * Derives each panel's image name from the text after "@" in its name, e.g. a name "Datos@A1"
   * gives "A1.gif"; with no "@" indexOf returns -1, so the whole name is used. Only a counter of 0
   * yields "00.gif".
   */
  private boolean ponerPanelEnLista(JPanelPatrimonio panel, List<JPanel> aLista, boolean conThread){
    try{
      String nombreImagen = "";
      if (indiceImagen == 0){
        nombreImagen = "00.gif";
      } else {
        nombreImagen = panel.getName().substring(panel.getName().indexOf("@") + 1) + ".gif";
      }
      indiceImagen++;

      panel.setNomImagen(nombreImagen);

      aLista.add(panel);
      globalmilis = (new Date()).getTime();
      // Wakes one thread waiting on lock after every panel is appended, so a waiter sees the list
      // grow one panel at a time; globalmilis just before holds the time of the latest addition.
      if (conThread){
        synchronized (lock){
          lock.notify();
        }
      }
    } catch (Exception e){
      // With a loader thread, any failure (for example a panel with a null name) interrupts that
      // thread and reports false. Without one, the exception is dropped and the method still
      // returns true.
      if (conThread){
        loadThread.interrupt();
        return false;
      }
    }
    return true;
  }
  
  /**
   * Splits the panel name at "@": the part before goes first to the node, the part after second. A
   * name without "@" makes substring(0, -1) throw, so the method returns false and adds nothing.
   */
  private boolean ponerPanelEnArbol(JPanelPatrimonio panel, NodoArbol aArbolPaneles){
    try{
      NodoArbol nh = null;
      String nodo = "";
      nodo = panel.getName().substring(panel.getName().indexOf("@") + 1);
      nh = new NodoArbol(panel.getName().substring(0,panel.getName().indexOf("@")),
                          nodo);
      nh.espanel = true;
      aArbolPaneles.add(nh);
      nh = null;
    } catch (Exception e){
      return false;
    }
    return true;
  }


  public final boolean cargarListaPaneles(boolean conThread, int longArbol, IMotor aMotor){
    NodoArbol nodo = null;
    String titulo = "";

    if (conThread){
      getmPanelBotones().updateUI();
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // Starts a loader only if none is referenced; cargarPanelesDatEconomicos clears it when it
      // finishes.
      if (loadThread == null){
        loadThread = new LoadThread();
        loadThread.start();
      }
    }

    setmListaPanelesVisualizacion(new ArrayList<>());
    titulo = getmResource().getString("arbol.modelo") + " " + Constantes.getModelo();
    nodo = new NodoArbol(titulo);
    nodo.esmodelo = true;
    getTop().add(nodo);
    
    // Only a value of 1 loads the economic-data panels; any other value leaves the tree with just
    // the model node.
    if (longArbol == 1){
      cargarPanelesDatEconomicos(conThread, aMotor);
      elegirPanelesDatEconomicos(nodo);
    }

    if (conThread) {
      // A declaration that is not esAlta gets the economic panels on the button panel; otherwise a
      // single empty panel is shown.
      if (AEAT714j.getDeclaracionAbierta().esAlta() == false){
        getmPanelBotones().annadePanelesEconomicos();
      } else {
        JPanelVacio panelVacio = new JPanelVacio();
        getmListaPanelesVisualizacion().add(panelVacio);
        panelVacio = null;
      }
    }
    // Applies the background colours to every panel to be displayed, including the empty one added
    // above.
    for (int i=0; i<getmListaPanelesVisualizacion().size(); i++){
      AEATHerramientas.ponColorBkGround((Container)getmListaPanelesVisualizacion().get(i), Constantes.getColorBK(), Constantes.getColorBkOscuro());
    }
    nodo = null;
    return true;
  }


  public final void miSystemExit(){
    // Language and look-and-feel are saved before the open declaration is closed, so they persist
    // even if the user then cancels.
    getAeatCFG().escribeEntrada("idioma", getsIdioma());
    String sist = UIManager.getLookAndFeel().getClass().getName();
    getAeatCFG().escribeEntrada("apariencia", sist);
    getAeatCFG().salvarConfiguracion();

    // Exit is the default; cancelling the close of the open declaration switches to doing nothing,
    // which keeps the window open.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    if (ismDecAbierta()){
      int accion = cerrarDeclaracion();
      if (accion == JFileChooser.CANCEL_OPTION){
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      }  
    }
  }


  /**
   * One action per recent declaration; its name is both the menu text and the tooltip.
   */
  private Action getAccionAbrirDeclaracion(final String nombreDeclarReciente){
    return new AEATAction(nombreDeclarReciente){

      static final long serialVersionUID = 0;

      {
        putValue(SHORT_DESCRIPTION, nombreDeclarReciente);
      }

      @Override
      public void actionperformed(ActionEvent e) {

        try {
          if (ismDecAbierta()){
            int accion = cerrarDeclaracion();
            // Cancelling the close of the current declaration aborts the open and leaves
            // everything as it was.
            if (accion == JFileChooser.CANCEL_OPTION) return;
          }
          cerrarArchivo();
          getmPanelBotones().activarBotones();
          JPanelBotones.setPrimera(true);
          Declaraciones.abrirDeclaracion(nombreDeclarReciente);
        } catch (Declaraciones.NoExisteDeclaracionException e1){
          String msg = JMensajesProperties.dameMensaje("DECLNEX") +
                           " '" + nombreDeclarReciente + "'";
          JMensajesProperties jm = new JMensajesProperties(msg);
          jm.muestraMensaje();
          jm = null;
          abrirArchivo();
        }
        return;
      }
    };
  }

  public final JPanelBotones getPanelBotones(){
    if (getmPanelBotones() == null){
      setmPanelBotones(new JPanelBotones(this));
    }
    return getmPanelBotones();
  }

  /**
   * The submenu is emptied and rebuilt, so it always follows the order of aLista; an empty list
   * leaves it without entries.
   */
  public final void actualizarListaDeclaracionesRecientes(Vector<String> aLista) {
    String n = "";
    getMenuArchivoAbrirRecientes().removeAll();
    for (String elemento : aLista){
      n = elemento;
    	getMenuArchivoAbrirRecientes().add(getAccionAbrirDeclaracion(n));
    }
  }

  /**
   * Created once; the mnemonic is R and the underline goes on the second character of the label.
   */
  public final JMenu getMenuArchivoAbrirRecientes(){
    if (menuArchivoAbrirRecientes == null){
    	menuArchivoAbrirRecientes = new JMenu(getmResource().getString("menu.decrecientes"));
    	menuArchivoAbrirRecientes.setMnemonic(KeyEvent.VK_R);
    	menuArchivoAbrirRecientes.setDisplayedMnemonicIndex(1);
    	menuArchivoAbrirRecientes.setFocusable(true);
    	menuArchivoAbrirRecientes.setRequestFocusEnabled(true);
    }
    return menuArchivoAbrirRecientes;
  }



  /**
   * Built only on first call; later calls return the same menu, so items added here are never
   * duplicated.
   */
  public final JMenu getMenuArchivo(){
    if (menuArchivo == null){
      menuArchivo = new JMenu(getmResource().getString("menu.archivo"));
      menuArchivo.setMnemonic(KeyEvent.VK_A);
      menuArchivo.setDisplayedMnemonicIndex(0);
   	  menuArchivo.setFocusable(true);
   	  menuArchivo.setRequestFocusEnabled(true);
      menuArchivo.add(getAccionNuevaDec()).setName("accionNuevaDec");
      menuArchivo.add(getAccionAbrir()).setName("accionAbrir");
      menuArchivo.add(getMenuArchivoAbrirRecientes());
      menuArchivo.add(getAccionEliminar()).setName("accionEliminar");
      menuArchivo.add(getAccionCerrar());
      menuArchivo.add(getAccionImportar()).setName("accionImportar");
      menuArchivo.add(getAccionExportar()).setName("accionExportar");
      menuArchivo.add(getAccionDuplicar()).setName("accionDupliDec");
      menuArchivo.add(getAccionRenombrar()).setName("accionRenombrar");
      menuArchivo.add(getAccionGuardar()).setName("accionGuardar");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
      menuArchivo.add(getAccionConfigurarVisor()).setName("accionConfigurarVisor");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionPresTelematica()).setName("accionPresentacionTelematica");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionVerIntro()).setName("accionVerIntro");
      menuArchivo.addSeparator();
      menuArchivo.add(getAccionSalir()).setName("accionSalir");
    }
    return menuArchivo;
  }

  public final JMenu getMenuEditar() {
  	if (super.getMenuEditar() == null){
  		super.setMenuEditar(new JMenu(getmResource().getString("menu.editar")));
  		super.getMenuEditar().setMnemonic(KeyEvent.VK_E);
  		super.getMenuEditar().setDisplayedMnemonicIndex(0);
  		super.getMenuEditar().setFocusable(true);
  		super.getMenuEditar().setRequestFocusEnabled(true);
   	  // Cut, Copy and Paste start disabled. getMenuComponent(0), (1) and (2) reach them only
   	  // because they are the first three items added.
   	  super.getMenuEditar().add(getAccionCortar()).setName("accionCortar");
   	  super.getMenuEditar().getMenuComponent(0).setEnabled(false);
   	  super.getMenuEditar().add(getAccionCopiar()).setName("accionCopiar");
   	  super.getMenuEditar().getMenuComponent(1).setEnabled(false);
   	  super.getMenuEditar().add(getAccionPegar()).setName("accionPegar");
   	  super.getMenuEditar().getMenuComponent(2).setEnabled(false);
      super.getMenuEditar().addSeparator();
      super.getMenuEditar().add(getMenuPreferencias());
  	}
  	return super.getMenuEditar();
  }

  public final JMenu getMenuIdioma(){
    if (menuIdioma == null){
      JRadioButtonMenuItem rbMenuCas = null;
      JRadioButtonMenuItem rbMenuCat = null;
      JRadioButtonMenuItem rbMenuGal = null;
      JRadioButtonMenuItem rbMenuVal = null;

      menuIdioma = new JMenu(getmResource().getString("menu.idioma"));
      rbMenuCas = new JRadioButtonMenuItem(getAccionCastellano());
      rbMenuCat = new JRadioButtonMenuItem(getAccionCatalan());
      rbMenuGal = new JRadioButtonMenuItem(getAccionGallego());
      rbMenuVal = new JRadioButtonMenuItem(getAccionValenciano());
      // The group keeps at most one language selected at a time.
      ButtonGroup groupIdioma = new ButtonGroup();
      groupIdioma.add(rbMenuCas);
      groupIdioma.add(rbMenuCat);
      groupIdioma.add(rbMenuGal);
      groupIdioma.add(rbMenuVal);

      // Codes E, C, G and V select the matching item; any other code leaves no language selected.
      if (AEAT714j.getcIdioma().equals("E")){
        rbMenuCas.setSelected(true);
      } else {
        if (AEAT714j.getcIdioma().equals("C")){
          rbMenuCat.setSelected(true);
        } else {
          if (AEAT714j.getcIdioma().equals("G")){
            rbMenuGal.setSelected(true);
          } else {
            if (AEAT714j.getcIdioma().equals("V")){
              rbMenuVal.setSelected(true);
            }
          }
        }
      }

      menuIdioma.setMnemonic(KeyEvent.VK_V);
      menuIdioma.setDisplayedMnemonicIndex(0);
      menuIdioma.setFocusable(true);
      menuIdioma.setRequestFocusEnabled(true);

      menuIdioma.add(rbMenuCas);
      menuIdioma.add(rbMenuCat);
      menuIdioma.add(rbMenuGal);
      menuIdioma.add(rbMenuVal);
    }
    return menuIdioma;
  }

  public final JMenu getMenuApariencia(){
    JMenuItem menuiApariencia = null;
    if (menuApariencia == null){
      menuApariencia = new JMenu(getmResource().getString("menu.apariencia"));
      menuApariencia.setMnemonic(KeyEvent.VK_V);
      menuApariencia.setDisplayedMnemonicIndex(0);
      menuApariencia.setFocusable(true);
      menuApariencia.setRequestFocusEnabled(true);
      String sistopext = "";
      for(UIManager.LookAndFeelInfo info:getDatLF()){
        String nombre = info.getName();
        // Nimbus looks are left out of the menu.
        if (nombre.contains("Nimbus")){
          continue;
        } else {
          // Only this look gets a display label different from its own name.
          if (nombre.equals("LowVisionMetalLookAndFeel")){
            nombre = "Baja Visión";
          }
          menuiApariencia = getaccionApariencia(nombre);
          menuApariencia.add(menuiApariencia);
        }
      }
    }
    return menuApariencia;
  }

}
