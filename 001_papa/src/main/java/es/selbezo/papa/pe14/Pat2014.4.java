package es.selbezo.papa.pe14;
import com.aeat.Configuracion.RegEntrada;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.JPanelBotones;
import es.selbezo.papa.aplicacion.NodoArbol;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATCalc;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.Teclado;
import es.selbezo.papa.componentes.UltimoFoco;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogExpImp;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfImp;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgSeleccionaNavegador;
import es.selbezo.papa.pe14.gui.Dialogos.JListaErrores;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonioComun;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;
import org.w3c.dom.Document;

/**
 * <p>
 * Title: PA714 </p><p>
 * Description:Aplicaci on del Patrimonio </p>
 * <p>
 * <p>
 */
public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes {
  private Action accionConfigurarVisor;

  /**
   * Holds the calculator result until the focused field regains focus; the focus listener in
   * calculadora reads it and sets it back to null. Being static, only one pending result exists at
   * a time.
   */
  private static String res = null;
  /**********************************************************************
   *                        ACTUALIZAR VISTA
   **********************************************************************/
  public final void actualizarVista(boolean inicializar) {
    initGUI(getsIdioma());
    initGUIAyuda(getsIdioma());
    // The declaration list, keyboard handling, focus tracking and menu bar are rebuilt only when
    // not initializing.
    if (inicializar == false) {
      Declaraciones.actualiza(this);
      Teclado.init();
      UltimoFoco.init();
      setJMenuBar(getMenuBarI());
    }
    else {
      try {
        // A missing or non-numeric "mTamFuente" entry throws here and is only logged, leaving both
        // font actions enabled. Because of the else-if, at most one of the two actions is
        // disabled.
        if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) >= Constantes.getMaxFuente()) {
          getAccionAumentarFuente().setEnabled(false);
        }
        else if (Integer.
                 parseInt(getAeatCFG().dameEntrada("mTamFuente")) <= Constantes.getMinFuente()) {
          getAccionDisminuirFuente().setEnabled(false);
        }

      } catch (Exception excepcion) {
        AEATLogger.getLogger().fatal("No se pudieron establecer las fuentes", excepcion);
      }
    }

  }

    /**********************************************************************
     *                       getAccionConfigurarVisor
     **********************************************************************/
    private Action getAccionConfigurarVisor() {
        // Built once on first use; later calls return the same action.
        if (accionConfigurarVisor == null) {
            accionConfigurarVisor = new AEATAction(getmResource().getString("menu.cofigvisorPDF"), DIRECTORIO_IMAGES + "imprimir.png") {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionperformed(ActionEvent evt) {
                    configurarImpresion();

                }
            };
        }
        return accionConfigurarVisor;
    }

  /**********************************************************************
   *                           TOOLBAR
   **********************************************************************/
  private JToolBar getToolBarIRPF() {
    // The toolbar is built only once. Whether the import and export buttons appear depends on
    // ismDecAbierta() at that first build and does not change afterwards.
    if (getToolBar() == null) {
      setToolBar(new JToolBar());
      getToolBar().add(getAccionSalir()).setName("accionSalir");
      getToolBar().add(getAccionNuevaDec()).setName("accionNuevaDec");
      getToolBar().add(getAccionAbrir()).setName("accionAbrir"); //Trabajar con declaracion
      getToolBar().add(getAccionGuardar()).setName("accionGuardar");
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
             getToolBar().add(getAccionPresTelematica()).setName("accionPresTelematica"); //Imprimir, ComprobarDeclaracion
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionSelConceptos()).setName("accionSelConceptos");
      getToolBar().add(getAccionCalculadora()).setName("accionCalculadora");
      getToolBar().add(getAccionErrores()).setName("accionErrores");
      if (!ismDecAbierta()) {
        getToolBar().addSeparator(new Dimension(5, 0));
        getToolBar().addSeparator();
        getToolBar().addSeparator(new Dimension(5, 0));
        getToolBar().add(getAccionImportar()).setName("accionImportar");
        getToolBar().add(getAccionExportar()).setName("accionExportar"); //Importar, exportar
      }
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionDescripcion()).setName("accionDescripcion");
      getToolBar().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().add(getAccionTemasAyuda()).setName("accionTemasAyuda"); //Descripcion concepto,mostrarApartados, TemasAyuda
      getToolBar().addSeparator(new Dimension(5, 0));
      getToolBar().addSeparator();
      getToolBar().addSeparator(new Dimension(5, 0));
      //monitor de memoria si la configuracion lo pide
      if ( ( (getAeatCFG().dameEntrada("mem") != null)) &&
          (getAeatCFG().dameEntrada("mem").trim().equalsIgnoreCase("1"))) {
        getToolBar().add(getMemoryMonitorBar());
      }
      if ( ( (getAeatCFG().dameEntrada("barra") != null)) &&
          (getAeatCFG().dameEntrada("barra").trim().equalsIgnoreCase("1"))) {
        Aplicacion.setmBarraEspera(false);
      }
      getToolBar().setFloatable(false);
    }
    return getToolBar();
  }

  /**
   * Selecciona Navegador, abre un dialogo para seleccionar un navegador
   *
   */
  public final void chooseBrowser() {
    JDlgSeleccionaNavegador dlgNavegador = null;
      try {
          dlgNavegador = new JDlgSeleccionaNavegador(AEAT714j.getFrame(), getAeatCFG());
          dlgNavegador.setVisible(true);
      } catch (Exception ex) {
          AEATLogger.getLogger().fatal(ex);

      } finally {
          // The dialog is disposed even if showing it throws.
          if (dlgNavegador != null) {

              dlgNavegador.dispose();
          }
      }
  }

  public final void  bkcolorChoser() {
    Color color =null;
    color = JColorChooser.showDialog(null,getmResource().getString("menu.TitColorChooser"),SystemColor.info);
   // A null color means the chooser was cancelled, so nothing is changed or saved. The color is
   // stored as three config entries, one per 0-255 channel.
   if (color!=null){
     Constantes.setColorBK(color);
     Constantes.setColorDlgBk(color);
     AEATHerramientas.oscurecerColor(Constantes.getColorBK());

     this.ponerColorFondo(this.getmListaPanelesVisualizacion(),Constantes.getColorBK(),Constantes.getColorBkOscuro());
     getAeatCFG().escribeEntrada("m_ColorBKR",""+Constantes.getColorBK().getRed());
     getAeatCFG().escribeEntrada("m_ColorBKG",""+Constantes.getColorBK().getGreen());
     getAeatCFG().escribeEntrada("m_ColorBKB",""+Constantes.getColorBK().getBlue());
   }
  }
  /**********************************************************************
   *                        NUEVA DECLARACION
   **********************************************************************/
  public final void nuevaDec() {
    //ponemos nuevaDec a true para indicar que es una nueva declaracion
    setbNueva(true);


    //guardamos la declaracion que ya hubiera abierta
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    JPanelBotones.setPrimera(true);
    if (ismDecAbierta() == true) {                 //habia declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    //poner el panel de la declaracion en vacio
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().activarBotones();
    Aplicacion.getmPanelBotones().setEnabled(false);
    cambiarEstadosDeAcciones(1);
    repaint();


    //aqui hay que poner que aparezca ya cargada en el GUI
    //nuestro indice de declaraciones para que pueda ser escogida una
    //de las ya existentes
    getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));

    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

  }
  /**********************************************************************
   *                      ABRIR ARCHIVO
   **********************************************************************/
  public final void abrirArchivo() {
    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }

    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    // The menu bar is off while the view is switched. An exception before the end of this method
    // leaves it disabled.
    getJMenuBar().setEnabled(false);
    if (ismDecAbierta() == true) { //habia declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);
    //aqui hay que poner que aparezca ya cargada en el GUI
    //nuestro indice de declaraciones para que pueda ser escogida una
    //de las ya existentes
    getmScroll().setViewportView(getPanelIndiceDeclaraciones(5));

    this.cambiarEstadosDeAcciones(1);
    getJMenuBar().setEnabled(true);
  }

  /**********************************************************************
   *                     CERRAR ARCHIVO
   **********************************************************************/
  public final void cerrarArchivo() {

    //si habia una declaracion abierta cerramos, y si el usuario quiere
    //cancelar la accion se sale del metodo
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }

    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    //ahora ponemos el panel de la declaracion vacio
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(true);
    this.cambiarEstadosDeAcciones(1);
    getmPanelBotones().desactivarBotones();
  }
  /**********************************************************************
   *                         IMPORTAR
   **********************************************************************/
  public final void importarherramientas() {

    try {
      JDialogExpImp exportar = new JDialogExpImp(this, true);
      // isMVacia() makes the method return without showing the dialog. Only import refreshes the
      // declaration list afterwards.
      if (exportar.isMVacia()) {
        return;
      }
      AEATHerramientas.visualizarDialogo(exportar);
      Declaraciones.actualizarLista();

    } catch (Exception ex) {
      AEATLogger.getLogger().fatal(ex);
    }
  }
  /**********************************************************************
   *                         EXPORTAR
   **********************************************************************/
  public final void exportarherramientas() {

    try {
      JDialogExpImp exportar = new JDialogExpImp(this, false);
      if (exportar.isMVacia()) {
        return;
      }
      AEATHerramientas.visualizarDialogo(exportar);
    } catch (Exception ex) {
      AEATLogger.getLogger().fatal(ex);

    }
  }

  /**********************************************************************
   *                           DUPLICAR DECLARACION
   **********************************************************************/
  public final void dupliDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    //poner los botones generales en inicio
    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);

    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(false);
    repaint();
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(4));
  }
  /**********************************************************************
   *                          RENOMBRAR DECLARACION
   **********************************************************************/
  public final void renombrarDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    getJMenuBar().setEnabled(false);

    //poner los botones generales en inicio
    if (ismDecAbierta() == true) { //habia una declaracion abierta
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }
    //ahora ponemos el panelIndice de declaraciones
    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

    // Uses the same index mode, 5, as abrirArchivo.
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(5));
    this.cambiarEstadosDeAcciones(1);
    getJMenuBar().setEnabled(true);

  }
  /**********************************************************************
   *                        ELIMINAR DECLARACION
   **********************************************************************/
  public final void eliminarDec() {

    //comprobar si habia declaracion abierta para cerrarla
    if ( (ismDecAbierta()) && (cerrarDeclaracion() == 1)) {
      return;
    }
    if (getmScroll().getViewport().getComponentCount() > 1) {
      guardar();
    }
    if (ismDecAbierta() == true) {
      getmPanelBotones().cambiarDialogo(0);
      getmPanelBotones().habilitarBotones(0);
    }
    if (ismArbolVisible()) {
      mostrarApartados();
    }

    //ponemos el panel de la declaracion vacio para poder dibujar
    //ahora ponemos el panelIndice de declaraciones
    setPanelBarra(new JPanel());
    getPanelBarra().setName("PanelBarra");
    getmScroll().setViewportView(getPanelBarra());
    Aplicacion.getmPanelBotones().setVisible(true);
    repaint();
    getmScroll().setViewportView(this.getPanelIndiceDeclaraciones(6));
    Aplicacion.getmPanelBotones().desactivarBotones();
    Aplicacion.getmPanelBotones().setVisible(false);

  }
  /**********************************************************************
   *                            CONFIGURACION IMPRESION
   **********************************************************************/
  public final void configurarImpresion() {

    AEATHerramientas.visualizarDialogo(new JDlgConfImp());
  }
  /**********************************************************************
   *                             IMPRIMIR
   **********************************************************************/
  public final void imprimir(int Proceso) {
    List<String> lista_impresion =new ArrayList<String>();
    File nuevo_fichero = null;
    try {

      // This first check stops before saving a section that overflows. The second check runs after
      // guardar(), so printing goes on only if every panel still loads without error.
      if (!compruebaOverFlow()) {
        return;
      }
      guardar();
      java.lang.Runtime.getRuntime().gc();
      if (!compruebaOverFlow()) {
        return;
      }

      ( (AEATcontenedores) getmScroll().getViewport().getComponent(0)).cargar();

      // The current panel is reloaded just above. Proceso 2 skips the error list entirely.
      if      (Proceso==2) ((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).
              partidaModificada("INFORMACION", 4);
      else                 ((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).
              partidaModificada("INFORMACION", 2);

      if (Proceso!=2){
        JListaErrores lista = new JListaErrores(this, 2,
                                                null);

        // The additional-copy box is shown only for Proceso 1. Ticking it turns the run into
        // Proceso 4.
        lista.getJCopiaAdicional().setVisible(Proceso==1);
        lista.setVisible(true);
        lista.dispose();
        // The user may stop printing from the error list.
        if (lista.sigo() == false) {
          return;
        }
       if (lista.getJCopiaAdicional().isSelected())
           Proceso=4;

     }
      // The temporary file has a fixed name in the application base directory, so each print
      // reuses the same path.
      nuevo_fichero = new File(AEATHerramientas.obtenerDirectorioBase(Pat2014.class)+ "/" + "~fichtemp.714");
      lista_impresion.add(nuevo_fichero.getAbsolutePath());

      if (lista_impresion.get(lista_impresion.size() - 1).length() == 0) {
        throw new Exception(getmResource().getString("presentacionTelematica.errtmp"));
      }
      // A failed print becomes an exception. Like every other failure in this method, it is only
      // logged and never reaches the caller.
      if (comunImpresion(Proceso, lista_impresion, true,true)==false) {
        throw new Exception(getmResource().getString("presentacionTelematica.errtmp2"));
      }

    } catch (Exception ex) {
      AEATLogger.getLogger().fatal(ex);
    }
  }

  /**********************************************************************
   *                           COMPRUEBA OVERFLOW
   **********************************************************************/
  public final boolean compruebaOverFlow() throws Exception {

    // Loads every display panel in order and stops at the first one reporting an error. It shows a
    // message naming that section and returns false. Any exception is rethrown after the cursor is
    // restored.
    JPanel panel = null;
    Cursor cursor = null;

    try {
      // If reading the current cursor fails, cursor stays null and the wait cursor is not reset in
      // finally.
      cursor = AEAT714j.getFrame().getCursor();
      AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    } catch (Exception exp) {

    }

    try {

      panel = new JPanel();
      for (int i = 0; i < getmListaPanelesVisualizacion().size(); i++) {
        panel = (JPanel) getmListaPanelesVisualizacion().get(i);

        ( (AEATcontenedores) panel).cargar();
        if ( ( (AEATcontenedores) panel).getError()) {
          String nombre = panel.getName();
          // The section shown to the user is the part of the panel name before '@'. A name without
          // '@' makes substring throw, and that exception is rethrown to the caller.
          String aptDesborde = nombre.substring(0, nombre.indexOf('@'));
          String msg = JMensajesProperties.dameMensaje("WIN064") + " " +
                       Aplicacion.getmResource().getString("menu.apartado") +
                       " " + aptDesborde + ".";
          new JMensajesProperties(msg, 11).muestraMensaje();
          return false;
        }
      }
    } catch (Exception ex) {
      throw ex;
    } finally {

      if (cursor != null) {
        AEAT714j.getFrame().setCursor(cursor);
      }
    }
    return true;
  }

  /**********************************************************************
       *                           ERRORES
       **********************************************************************/
      public final void errores() {
          JListaErrores lista;
          try {
              //comprobar el overflow y si lo hay sale del metodo
              if (!compruebaOverFlow()) {
                  return;
              }
              lista = new JListaErrores(this, 1, null);
              lista.setVisible(true);
              lista.dispose();
              if (lista.sigo() == false) {
                  return;
              }
              return;

          } catch (Exception ex) {
              AEATLogger.getLogger().fatal("", ex);

          }
      }
  /**********************************************************************
   *                     CALCULADORA
   **********************************************************************/
  public final void calculadora() {
    String nombre = null;
    Component foco = null;
    RegEntrada in = null;
    String tipo = null;
    AEATCalc calc = new AEATCalc(this);

    // With no declaration open there is no field to receive a result, so copying is disabled.
    if (ismDecAbierta() == false) {
      calc.getcopiar().setEnabled(false);
      calc.setVisible(true);
    }
    else {
      foco = UltimoFoco.focoAntes();
      if (foco != null) {
        nombre = foco.getName();
        // isAssignableFrom is called on the focused component's class. A subclass of these three
        // fields therefore does not pass this test.
        if ( (foco.getClass().isAssignableFrom(JTextField.class)) ||
            (foco.getClass().isAssignableFrom(JTextArea.class)) ||
            (foco.getClass().isAssignableFrom(JTextPane.class))) {
          try {
            in = getMotorReglas().obtenerCaracteristicasPartida(
                nombre);
          }
          catch (NullPointerException npe) {
            in = null;
          }
          tipo = in.getTipoDato();
          if (tipo.equalsIgnoreCase("Entero") || tipo.equalsIgnoreCase("Doble") ||
              tipo.equalsIgnoreCase("CadNum")||tipo.equalsIgnoreCase("CadNum2")||tipo.equalsIgnoreCase("Cadena")) {
            // A field that opens its own window never receives a copied result.
            if (in.getLanzaVentana().equals("")) {
              calc.getcopiar().setEnabled(true);
            }
            else {
              calc.getcopiar().setEnabled(false);
            }
          }
          else {
            calc.getcopiar().setEnabled(false);
          }
        }
        else {
          calc.getcopiar().setEnabled(false);
        }
      }
      else {
        calc.getcopiar().setEnabled(false);
      }

      calc.setVisible(true);
      res = calc.resultado();
      // A null result means the calculator was closed without one. Focus goes back to the field it
      // came from.
      if ( (res == null) || (nombre == null)) {
        if (nombre != null) {
          foco.requestFocusInWindow();
        }
        return;
      }
      // A non-editable JTextField is left unchanged.
      if ( (foco instanceof JTextField) && !((JTextField) foco).isEditable()) {
        return;
      }
      //Cambio . decimal por , para que lo acepte al copiar
      res = res.replace('.', ',');
      res = redondear(res);
      ((JTextComponent) foco).requestFocusInWindow();
      //el resultado se copia al campo cuando recupera el foco
      foco.addFocusListener(new FocusAdapter() {
         @Override
         public void focusGained(FocusEvent e) {
          ((JTextComponent) e.getSource()).setText(res);
          res = null;
          ((JTextComponent) e.getSource()).removeFocusListener(this);
        }
      });
    }
  }

  /**
   * Rounds a comma-decimal string to two places, half up, and returns it with a comma. Example:
   * "2,005" gives "2,01" and "-1,005" gives "-1,01". A null, empty or unparsable value, such as
   * "1.234,5" (which becomes "1.234.5"), is logged and gives "0".
   */
  public static String redondear(String miNumero) {
      try {
          BigDecimal numero = new BigDecimal(miNumero.replace(',', '.'));
          numero = numero.setScale(2, BigDecimal.ROUND_HALF_UP);
          return numero.toString().replace('.', ',');
      } catch (Exception ex) {
          String e = ex.getMessage();
          AEATLogger.getLogger().error("Pat2014.Redondear -- " + miNumero + "-- error " + e);
          return "0";
      }

  }

  /**********************************************************************
   *                       INFORMACI N SOBRE EL DECLARANTE
   **********************************************************************/
  public final void informacionOculto() {

    // Without a rules engine there is no data to show.
    if (getMotorReglas() == null) {
      return;
    }
    // Shows the engine data document as text in a modal 700x700 dialog, placed 100 pixels right of
    // and below the frame's corner.
    String texto = AEATHerramientas.aString( (Document) getMotorReglas().
                                            getDatos());
    JDialog dlg = new JDialog(this, true);
    dlg.setTitle("Ptr Motor = DECLARANTE");
    Rectangle rec= getBounds();
    dlg.setBounds(rec.x+100,rec.y+100,700,700);
    JTextArea txt= new JTextArea();
            txt.setText(texto);
    JScrollPane scr= new JScrollPane(txt);
    dlg.getContentPane().add(scr);
    dlg.setVisible(true);
  }
  /**********************************************************************
   *                      BARRA DE HERRAMIENTAS
   **********************************************************************/
  public final void barraHerramientas() {

    if (ismToolVisible())
    {
      getToolBar().setVisible(false);
      setmToolVisible(false);
    }
    else
    {
      getToolBar().setVisible(true);
      setmToolVisible(true);
    }
  }

  public final void aumentar() {
  }

  public final void traduceMenuApartados(NodoArbol nivel) {

    NodoArbol nodo = null;
    // Non-panel nodes with children are walked recursively. Other nodes take their text from the
    // "arbol." key plus the panel name. Nodes with a null panel name keep their text, and children
    // of panel nodes are never visited.
    for (int i = 0; i < nivel.getChildCount(); i++) {
      nodo = (NodoArbol) nivel.getChildAt(i);
      if ( (nodo.espanel == false) && (nodo.getChildCount() > 0)) {
        traduceMenuApartados(nodo);
      }
      else {
        if (nodo.getMNomPanel() != null) {
          nodo.setTexto(getmResource().getString("arbol." + nodo.getMNomPanel()));
        }
      }
    }
  }

}
