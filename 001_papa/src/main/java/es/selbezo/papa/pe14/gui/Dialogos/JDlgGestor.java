/*
 * Shows a panel named "title@dialogName" inside a modal dialog, so that the rows of one engine
 * table can be edited and then either accepted or rolled back. Before the rules engine is frozen,
 * its document is cloned. Aceptar validates every record of the table picked by the dialog name,
 * copies each *DLG field into its real field, recalculates the totals and then disposes the
 * dialog. Cancelar, or closing without Aceptar, restores the clone and unfreezes the engine. The
 * panel is attached through setmPanel, which translates it, finds its online help and calls
 * construir, which builds the window around it.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.Configuracion.RegEntrada;
import com.aeat.Utilidades.FreezerMotor;
import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATBotones;
import es.selbezo.papa.componentes.AEATCalc;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.Ao;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JTituloPag;
import es.selbezo.papa.componentes.Lanzable;
import es.selbezo.papa.componentes.UltimoFoco;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import es.selbezo.papa.pe14.motor.ValidacionesComun;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.JTextComponent;

/**
 * Este componente mostrará una ventana con todo lo necesario para gestionar diferentes objetos de
 * una tabla<br>
 * El nombre del panel recibido tiene la forma titulo@nombreDialogo<br>
 * <br><br>
 * Ejemplo:
 * <pre>
 *  el panel se llamara: Titulo@JDlgA1Inmueble
 * </pre>
 * Se abre un Dialogo Generico donde se ejecutarán los cambios
 *
 */
@SuppressWarnings("serial")
public final class JDlgGestor extends JDialogo
														 implements AEATcontenedores,
														 Lanzable
{

  static final long serialVersionUID=0;

  /**
   * Congela el motor al abrir el dialogo para poder deshacer los cambios
   * si el usuario no pulsa ACEPTAR
   */
  private FreezerMotor 						  congelador;
  /**
   * Engine taken from Aplicacion.getMotorReglas() in dameValoresIniciales;
   * restaurarValoresIniciales restores the snapshot into it.
   */
  private IMotor                miMotor;
  /**
   * Snapshot from miMotor.clona(), taken at opening; it is restored on cancel and discarded on
   * accept, and null means there is nothing left to restore.
   */
  private Object	docAuxiliar = null;
  // Marca si el usuario ha cerrado la ventana con el aspa
  private boolean sePulsoAspaDeCerrar = false;
  /**
   * Set by the Aceptar button listener after accionAceptarGestor returns; windowClosed reads it to
   * choose between liberaRecursos and restaurarValoresIniciales.
   */
  private boolean sePulsoAceptar = false;
  /**
   * Text before '@' in the panel name, or the resource text when a suffix is set; initComponents
   * reads it for the page title, so construir fills it first.
   */
  private String sTitulo = "";

  /**
   * Calculator result kept in a field so the one-shot focus listener in accionCalculadora can
   * write it once focus arrives.
   */
  private String res = null;

  /**
   * Help entry found by setmPanel; the online-help button passes it to JDlgMostrarAyudaOnLine.
   */
  private Ao aoActual;

  /**
   * Modulo que contendran todos los MODULOS que usa la pantalla como esta
   */
  private AEATListaConMotor mlcomp=new AEATListaConMotor(); //(incluyendo las ModuloLista)
  /**
   * Holds the hosted panel; several methods cast its viewport's component 0 to AEATcontenedores,
   * so that panel must implement that interface.
   */
  private JScrollPane jScrollPane1 = new JScrollPane();
  private JPanel panelFondo;
  private JTituloPag jPTituloPag;
  private JPanel jPBuscar;
  private JPanel pcontent;
  private AEATBotones jPbotones;
  /**
   * Set only through setmPanel, which also triggers construir.
   */
  private JPanel mPanel=null;
  private JScrollPane fondoScrollPane;

  /**
  *
  * @return Ayuda on line asociada a esta ventana
  */
 protected Ao getAoActual() {
		// Null unless setmPanel matched a help entry to this window.
		return aoActual;
	}
 protected void setAoActual(Ao a) {
		aoActual=a;
	}

  /**
   * Propagaremos el Parametro al panel visualizado si es Lanzable
   * @param pNombreVble
   * @param pValorVble
   */
  public void setParametro(String pNombreVble, Object pValorVble) {

    // Forwards only when the viewed panel implements Lanzable; otherwise the parameter is dropped.
    Component componente = this.jScrollPane1.getViewport().getView();

    if (componente instanceof Lanzable)
      ( (Lanzable) componente).setParametro(pNombreVble, pValorVble);

  }


 /**
   * Recuperar cualquier valor que nos fue devuelto en otro GUI
   * @return
   */
  public String devolucion(){

    // Returns null when the viewed panel is not Lanzable.
    Component componente = this.jScrollPane1.getViewport().getView();

    return ( (componente instanceof Lanzable) ?
               ((Lanzable) componente).devolucion()
               :
               null);

  }

  /**
   * Delegated to the module list mlcomp.
   */
  public final String raiz() {
    return this.mlcomp.raiz();
  }

  /**
   * Antes de hacer visible el dialogo actualizamos la UI, lo situamos
   * y damos el foco inicial al panel
   * @param pbVisibilidad
   */
  public void setVisible(boolean pbVisibilidad)
  {
    // Refreshes the look and feel of the whole tree before pack() runs in situar, so sizes are
    // measured with the current UI.
    SwingUtilities.updateComponentTreeUI(this);

    // Sizing and centring happen on every call, including setVisible(false).
    situar();

    ( (AEATcontenedores) jScrollPane1.getViewport().getComponent(0)).setInitialFocus();
    // The dialog is modal, so making it visible blocks the caller until the dialog is closed.
    super.setVisible(pbVisibilidad);


  }
  /**
   * Cargará los datos desde el motorReglas
   * para comprobar errores usaremos getError
   * @return
   */
  public final boolean cargar() {
    // Loads through mlcomp; the result is then read with getError.
    return this.mlcomp.cargar();
  }


  /**
   * Crea el dialogo modal sobre el frame principal y congela el motor
   */
  public JDlgGestor() {
    // Modal over the main frame; this form builds no panel, so setmPanel must be called before the
    // dialog is shown, otherwise setVisible finds no viewport component to cast.
    super(AEAT714j.getFrame(), true);

    getPanelFondo().setBackground(Constantes.getColorBK());
    // Takes the snapshot and freezes the engine at construction, before any panel has loaded data.
    dameValoresIniciales();

		addWindowListener(new WindowAdapter() {
		 public void windowClosing(WindowEvent e) {
			 // Pressing the close box counts as a cancel; the flag is consumed in
			 // windowDeactivated.
			 sePulsoAspaDeCerrar = true;
			 sePulsoAceptar = false;
		   super.windowClosing(e);
		 }
		 public void windowDeactivated(WindowEvent e) {
			 // Restores on the deactivation that follows the close-box press and clears the flag,
			 // so later deactivations do nothing.
			 if (sePulsoAspaDeCerrar) {
				 sePulsoAspaDeCerrar = false;
				 restaurarValoresIniciales();
			 }
		   super.windowDeactivated(e);
		 }

		 // Also runs after a close-box restore; restaurarValoresIniciales then skips the engine
		 // restore because it already nulled the snapshot and freezer.
		 public void windowClosed(WindowEvent e) {
			 // On Aceptar this constructor clears the flag and ends the freeze through liberaRecursos.
			 if (sePulsoAceptar) {
				 sePulsoAceptar = false;
				 liberaRecursos();
			 }
			 else
				restaurarValoresIniciales();

		   super.windowClosed(e);
		 }
		 });
  }


  /**
   * Builds everything at once: setmPanel translates the panel and calls construir, and only then
   * is the snapshot taken.
   */
  public JDlgGestor(JPanel pPanel) {
    super(AEAT714j.getFrame(), true);
    this.setmPanel(pPanel);  //el jpanel que se visualizara en el dialogo
    AEATHerramientas.ponColorBkGround(getPanelFondo(),Constantes.getColorBK(),Constantes.getColorBkOscuro());
    this.setBackground(Constantes.getColorDlgBk());

    // Runs after setmPanel has built and loaded the panel, so the clone includes whatever that
    // loading put in the engine.
    dameValoresIniciales();
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        sePulsoAspaDeCerrar = true;
        sePulsoAceptar = false;
        super.windowClosing(e);
      }
      public void windowDeactivated(WindowEvent e) {
        if (sePulsoAspaDeCerrar) {
          sePulsoAspaDeCerrar = false;
          restaurarValoresIniciales();
        }
        super.windowDeactivated(e);
      }

      // Same outcome as the no-argument constructor, with the branches reversed: anything but
      // Aceptar restores the engine.
      public void windowClosed(WindowEvent e) {
        if (!sePulsoAceptar) {
          restaurarValoresIniciales();
        }
        else
          liberaRecursos();
        super.windowClosed(e);
      }
    });

  }

  public void construir(){

  	AEAT714j.getFrame().setbHacerCalculos(false);
    // The panel name must contain '@': without it indexOf gives -1 and substring(0,-1) throws.
    // Example: "Titulo@JDlgA1Inmueble" gives sTitulo "Titulo".
    int i=getmPanel().getName().indexOf("@");
    sTitulo = getmPanel().getName().substring(0,i);
    try
	  {
    	// A suffix replaces the title with the resource "JDlgGestor."+suffix; if the lookup
    	// throws, it is logged and the title from the name is kept.
    	if (getsSufijo() != null && !getsSufijo().equals(""))
    		sTitulo = Aplicacion.getmResource().getString("JDlgGestor." + getsSufijo());
	  }
	  catch (Exception ex)
	  {
	    AEATLogger.getLogger().fatal(ex);
	  }
    this.setTitle(AEATHerramientas.
                         formateaTituloDlg(sTitulo));

    // Needs sTitulo, and it creates jPBuscar, which the panel is added to below.
    initComponents();
	    constructor();

    this.setResizable(false);

    /**
     * Iniciamos el jScrollPane1 con el panel actual (getmPanel())
     */
    jScrollPane1.setViewportView(getmPanel());


    // The panel must be in the viewport before this, because component 0 is what gets cast and
    // loaded.
    Component comp = jScrollPane1.getViewport().getComponent(0);
    ( (AEATcontenedores) comp).cargar();

    pcontent = new JPanel();
    pcontent.setLayout(new BorderLayout());
    pcontent.add(jScrollPane1, BorderLayout.CENTER);
    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridy = 0;
    gridBagConstraints5.gridx = 0;
    // The panel scroll pane sits alone at cell (0,0) of jPBuscar, which initComponents put in row
    // 1 of the background panel.
    jPBuscar.add(pcontent,gridBagConstraints5);

    ( (AEATcontenedores) comp).setInitialFocus();
    // These registrations run last, once the panel is loaded and placed.
    this.mlcomp.contenedor(this);
  	AEATmotorCtrlDocument.annadirDocument(this);
  	AEATmotorListener.annadirListeners(this);
  }


	/**
	 * Guarda una copia del documento del motor y lo congela
	 * para que el usuario no vea en tiempo real los cambios
	 */
	public void dameValoresIniciales(){
		// Clears the old references so a failing clone or freeze leaves nothing stale behind.
		congelador = null;
		docAuxiliar = null;
		miMotor = Aplicacion.getMotorReglas();
		// The clone comes before the freeze, so the copy holds the document as it was when the
		// dialog opened.
		docAuxiliar = miMotor.clona();
		congelador = new FreezerMotor(miMotor);
		congelador.freeze();

	}



	/* (non-Javadoc)
	 * @see es.selbezo.papa.componentes.AEATcontenedores#restaurarValoresIniciales()
	 */
	public void restaurarValoresIniciales() {
		// Both must be present; both are nulled afterwards, so a second call (close box, then
		// close) restores the engine only once.
		if ( docAuxiliar != null && congelador != null ) {
			miMotor.restauraDocumento(docAuxiliar);
			docAuxiliar=null;
			// unfreeze follows the restore, so the engine resumes from the restored document.
			congelador.unfreeze();
			docAuxiliar=null;
			congelador=null;
		}

		// The hosted panel releases its resources on every call, even when the engine restore was
		// skipped.
		if (jScrollPane1 != null && jScrollPane1.getViewport() != null && jScrollPane1.getViewport().getComponents().length > 0 ) {
			if ((AEATcontenedores) jScrollPane1.getViewport().getComponent(0) != null)
				((AEATcontenedores) jScrollPane1.getViewport().getComponent(0)).liberaRecursos();
		}
	}



	/**
	 * limpiar los recursos utilizados
	 */
	public void liberaRecursos() {

		//Lo emplearemos para desfreezar el motorReglas
		if ( congelador != null ) {
		 // The accept path uses cancelfreeze, not the unfreeze used on restore, and drops the
		 // snapshot without restoring it, so the values that accionAceptarGestor wrote stay in the
		 // engine.
		 if ( congelador.isFreezed() )
			 congelador.cancelfreeze();
		 congelador=null;
	 }
	 if ( docAuxiliar!= null )
		 docAuxiliar=null;

	 // Unlike restaurarValoresIniciales, this does not check the viewport component count first.
	 if ((AEATcontenedores) jScrollPane1.getViewport().getComponent(0) != null)
		 ((AEATcontenedores) jScrollPane1.getViewport().getComponent(0)).liberaRecursos();
	}


  /**
   * Ajusta el tamaño del dialogo a la pantalla y lo centra
   */
  private void situar()
  {
    // pack() gives the preferred size, then 17 px is added each way. Example: on a 1280x1024
    // screen with a packed size of 1300x600, the size becomes 1317x617; 1317 exceeds 1240, so the
    // width becomes 1230, and the dialog is placed at (25, 203).
    this.pack();
    int ancho = getSize().width + 17;
    int alto = getSize().height + 17;

    Dimension resolucionPantalla = Toolkit.getDefaultToolkit().getScreenSize();

    // A dimension that comes within 40 px of the screen is cut to screen minus 50, leaving a 25 px
    // margin on each side once centred.
    if (ancho > resolucionPantalla.width - 40 ||
        alto > resolucionPantalla.height - 40)
    {
      if (ancho > resolucionPantalla.width - 40)
        ancho = resolucionPantalla.width - 50;

      if (alto > resolucionPantalla.height - 40)
        alto = resolucionPantalla.height - 50;

    }
    this.setSize(new Dimension(ancho, alto));
    this.setLocation((resolucionPantalla.width - ancho) / 2,
                     (resolucionPantalla.height - alto) / 2);

  }

  public void accionCancelarGestor(){
    this.sePulsoAceptar=false;
    // The flag is cleared before restoring, so the windowClosed caused by dispose also restores;
    // the nulled snapshot makes that second restore skip the engine.
    restaurarValoresIniciales();
    this.dispose();
  }

   /**
    * Al cerrar el Dialogo se hará como fase de Aceptar el dialogo
    * Se validan todos los registros y se graba el contenido en el Motor
    */
   public void accionAceptarGestor() {
   	// Does nothing while JMensajesProperties reports busy, leaving the dialog open.
   	if (JMensajesProperties.isBusy()) return;
   	Component pDlg=this.jScrollPane1.getViewport().getView();
   	// Keeps the text after '@'; if no branch matches that text, nothing is validated or written
   	// and the dialog simply closes.
   	String nombre = pDlg.getName().substring(pDlg.getName().indexOf("@")+1);
   	if (nombre.equalsIgnoreCase("JDlgA1Inmueble")) {
   		// Each branch follows the same pattern. First every record is validated, moving to 1-based
   		// positions, and the first failure returns focus to the panel and leaves the dialog open
   		// with nothing written. Then the *DLG fields are copied, the total is recalculated and the
   		// liquidation is redone.
   		int num=(int)this.getMiMotor().recordCount("A1INMUEBLES/DATO");
       	for(int i=0;i<num;i++) {
       		this.getMiMotor().move("A1INMUEBLES/DATO",i+1);
       		// The validator reads the current record of the engine from
       		// Aplicacion.getMotorReglas(), so it relies on the move just above having selected
       		// record i+1.
       		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
       		if (!val.validaA1()) {
       			((AEATcontenedores)pDlg).setInitialFocus();
       			return;
       		}
       	}

       	// Copying starts only after every record has passed, so a table is never left partly
       	// copied. Example: A1CLDLG goes into A1CL for each row.
       	for(int i=0;i<num;i++) {
       		this.getMiMotor().move("A1INMUEBLES/DATO",i+1);
       		this.getMiMotor().establecerPartida("A1CL", this.getMiMotor().obtenerPartidaString("A1CLDLG"));
       		this.getMiMotor().establecerPartida("A1RC", this.getMiMotor().obtenerPartidaString("A1RCDLG"));
       		this.getMiMotor().establecerPartida("A1SIT", this.getMiMotor().obtenerPartidaString("A1SITDLG"));
       		this.getMiMotor().establecerPartida("A1VAL", this.getMiMotor().obtenerPartidaString("A1VALDLG"));
       	}
       	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
       	// calculaTotalTabla is given the table, its value field and the target total field (A1VAL
       	// into TA1 here). With zero records the loops are skipped, but the total and the
       	// liquidation are still recalculated.
       	cal.calculaTotalTabla("A1INMUEBLES/DATO", "A1VAL", "TA1");
       	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgA2Inmueble")) {
  		int num=(int)this.getMiMotor().recordCount("A2INMUEBLES/DATO");
       	for(int i=0;i<num;i++) {
       		this.getMiMotor().move("A2INMUEBLES/DATO",i+1);
       		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
       		if (!val.validaA2()) {
       			((AEATcontenedores)pDlg).setInitialFocus();
       			return;
       		}
       	}
       	for(int i=0;i<num;i++) {
       		this.getMiMotor().move("A2INMUEBLES/DATO",i+1);
       		this.getMiMotor().establecerPartida("A2CL", this.getMiMotor().obtenerPartidaString("A2CLDLG"));
       		this.getMiMotor().establecerPartida("A2TIP", this.getMiMotor().obtenerPartidaString("A2TIPDLG"));
       		this.getMiMotor().establecerPartida("A2RC", this.getMiMotor().obtenerPartidaString("A2RCDLG"));
       		this.getMiMotor().establecerPartida("A2SIT", this.getMiMotor().obtenerPartidaString("A2SITDLG"));
       		this.getMiMotor().establecerPartida("A2VAL", this.getMiMotor().obtenerPartidaString("A2VALDLG"));
       	}
       	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
       	cal.calculaTotalTabla("A2INMUEBLES/DATO", "A2VAL", "TA2");
       	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgBInmuebleNatRustica")) {
  		int num=(int)this.getMiMotor().recordCount("BINMUEBLES/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("BINMUEBLES/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaB()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("BINMUEBLES/DATO",i+1);
    		this.getMiMotor().establecerPartida("BCL", this.getMiMotor().obtenerPartidaString("BCLDLG"));
    		this.getMiMotor().establecerPartida("BRC", this.getMiMotor().obtenerPartidaString("BRCDLG"));
    		this.getMiMotor().establecerPartida("BSIT", this.getMiMotor().obtenerPartidaString("BSITDLG"));
    		this.getMiMotor().establecerPartida("BVAL", this.getMiMotor().obtenerPartidaString("BVALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("BINMUEBLES/DATO", "BVAL", "BNR");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgC1BienNoInmueble")) {
  		int num=(int)this.getMiMotor().recordCount("C1BIENES/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("C1BIENES/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaC1()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("C1BIENES/DATO",i+1);
    		this.getMiMotor().establecerPartida("C1EPI", this.getMiMotor().obtenerPartidaString("C1EPIDLG"));
    		this.getMiMotor().establecerPartida("C1DOM", this.getMiMotor().obtenerPartidaString("C1DOMDLG"));
    		this.getMiMotor().establecerPartida("C1DES", this.getMiMotor().obtenerPartidaString("C1DESDLG"));
    		this.getMiMotor().establecerPartida("C1VAL", this.getMiMotor().obtenerPartidaString("C1VALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("C1BIENES/DATO", "C1VAL", "TC1");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgC2BienInmueble")) {
  		int num=(int)this.getMiMotor().recordCount("C2BIENES/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("C2BIENES/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaC2()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("C2BIENES/DATO",i+1);
    		this.getMiMotor().establecerPartida("C2EPI", this.getMiMotor().obtenerPartidaString("C2EPIDLG"));
    		this.getMiMotor().establecerPartida("C2CL", this.getMiMotor().obtenerPartidaString("C2CLDLG"));
    		this.getMiMotor().establecerPartida("C2RC", this.getMiMotor().obtenerPartidaString("C2RCDLG"));
    		this.getMiMotor().establecerPartida("C2SIT", this.getMiMotor().obtenerPartidaString("C2SITDLG"));
    		this.getMiMotor().establecerPartida("C2VAL", this.getMiMotor().obtenerPartidaString("C2VALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("C2BIENES/DATO", "C2VAL", "TC2");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgDBienExento")) {
  		int num=(int)this.getMiMotor().recordCount("DBIENES/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("DBIENES/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaD()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("DBIENES/DATO",i+1);
    		this.getMiMotor().establecerPartida("DEPI", this.getMiMotor().obtenerPartidaString("DEPIDLG"));
    		this.getMiMotor().establecerPartida("DCL", this.getMiMotor().obtenerPartidaString("DCLDLG"));
    		this.getMiMotor().establecerPartida("DRC", this.getMiMotor().obtenerPartidaString("DRCDLG"));
    		this.getMiMotor().establecerPartida("DDES", this.getMiMotor().obtenerPartidaString("DDESDLG"));
    		this.getMiMotor().establecerPartida("DVAL", this.getMiMotor().obtenerPartidaString("DVALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("DBIENES/DATO", "DVAL", "BDE");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgEDeposito")) {
  		int num=(int)this.getMiMotor().recordCount("EDEPOSITOS/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("EDEPOSITOS/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaE()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("EDEPOSITOS/DATO",i+1);
    		this.getMiMotor().establecerPartida("EDES", this.getMiMotor().obtenerPartidaString("EDESDLG"));
    		this.getMiMotor().establecerPartida("ENUM", this.getMiMotor().obtenerPartidaString("ENUMDLG"));
    		this.getMiMotor().establecerPartida("EVAL", this.getMiMotor().obtenerPartidaString("EVALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("EDEPOSITOS/DATO", "EVAL", "DCCA");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgMDerechoReal")) {
  		int num=(int)this.getMiMotor().recordCount("MDERECHOS/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("MDERECHOS/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaM()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("MDERECHOS/DATO",i+1);
    		this.getMiMotor().establecerPartida("MCL", this.getMiMotor().obtenerPartidaString("MCLDLG"));
    		this.getMiMotor().establecerPartida("MRC", this.getMiMotor().obtenerPartidaString("MRCDLG"));
    		this.getMiMotor().establecerPartida("MDES", this.getMiMotor().obtenerPartidaString("MDESDLG"));
    		this.getMiMotor().establecerPartida("MVALB", this.getMiMotor().obtenerPartidaString("MVALBDLG"));
    		this.getMiMotor().establecerPartida("MVAL", this.getMiMotor().obtenerPartidaString("MVALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("MDERECHOS/DATO", "MVAL", "DRUD");
    	cal.calculaLiquidacion();
  	} else if (nombre.equalsIgnoreCase("JDlgJRenta")) {
  		int num=(int)this.getMiMotor().recordCount("JRENTAS/DATO");
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("JRENTAS/DATO",i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaJ()) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move("JRENTAS/DATO",i+1);
    		this.getMiMotor().establecerPartida("JCL", this.getMiMotor().obtenerPartidaString("JCLDLG"));
    		this.getMiMotor().establecerPartida("JPER", this.getMiMotor().obtenerPartidaString("JPERDLG"));
    		this.getMiMotor().establecerPartida("JIMP", this.getMiMotor().obtenerPartidaString("JIMPDLG"));
    		this.getMiMotor().establecerPartida("JVAL", this.getMiMotor().obtenerPartidaString("JVALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla("JRENTAS/DATO", "JVAL", "RTV");
    	cal.calculaLiquidacion();

  	} else if (nombre.equalsIgnoreCase("JDlgDescrValor")) {
  		// This generic branch takes the table, field prefix and total name from the panel.
  		// Example: with prefix "P", validaDescValor checks each row, then PDESDLG goes into PDES
  		// and PVALDLG into PVAL.
  		String pref=((JDlgDescrValor)pDlg).getmPrefijo();
  		String tab=((JDlgDescrValor)pDlg).getmTabla();
  		String tot=((JDlgDescrValor)pDlg).getmNomTotal();
  		int num=(int)this.getMiMotor().recordCount(tab);
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move(tab,i+1);
    		ValidacionesComun val=new ValidacionesComun(Aplicacion.getMotorReglas());
    		if (!val.validaDescValor(pref)) {
    			((AEATcontenedores)pDlg).setInitialFocus();
    			return;
    		}
    	}
    	for(int i=0;i<num;i++) {
    		this.getMiMotor().move(tab,i+1);
    		this.getMiMotor().establecerPartida(pref+"DES", this.getMiMotor().obtenerPartidaString(pref+"DESDLG"));
    		this.getMiMotor().establecerPartida(pref+"VAL", this.getMiMotor().obtenerPartidaString(pref+"VALDLG"));
    	}
    	CalculosPatrimonio cal=new CalculosPatrimonio(this.getMiMotor());
    	cal.calculaTotalTabla(tab, pref+"VAL", tot);
    	cal.calculaLiquidacion();
  	}

    // y luego lo cerraremos
    this.dispose();
  }


  /**
   * The topic must not be null, since trim runs first; after trimming, an empty topic falls back
   * to the "manejodelprograma" help resource.
   */
  public void ponTopic(String topic)
  {
	  setsHTMAyuda (topic.trim());
	  if ("".equals(getsHTMAyuda()) || getsHTMAyuda ()==null) setsHTMAyuda (Aplicacion.getmResourceAyuda().getString("manejodelprograma"));    
	  // Binds the help to the Ayuda button, so this requires initComponents to have created
	  // jPbotones.
	  Aplicacion.getmHb().enableHelpOnButton( jPbotones.getJbAyuda(),
												  getsHTMAyuda(),
				                                  Aplicacion.getmHs(),
				                                  "javax.help.MainWindow",
			                                      Aplicacion.dameNombreAyuda());  
  }

/**
 * Inicializacion de Componentes
 */
  private void initComponents()
  {
	  
	  // Created first because construir adds the panel's scroll pane to it after this method
	  // returns.
	  this.jPBuscar = new JPanel();

	  // The background panel is shown inside its own scroll pane, which is the dialog's only
	  // content.
	  this.getContentPane().add(getFondoScrollPane());

	  this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	  this.setFont(new java.awt.Font("Arial", Font.PLAIN, 10));

	  GridBagConstraints gridBagConstraints1 = null;

	  gridBagConstraints1 = new java.awt.GridBagConstraints();

	  this.jPTituloPag = new JTituloPag(sTitulo,"");
	  jPTituloPag.setName("titulopag");

	  gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
	  gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
	  gridBagConstraints1.gridheight = 1;
	  // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the title takes the rest of its row.
	  gridBagConstraints1.gridwidth = 0;
	  gridBagConstraints1.gridx = 0;
	  gridBagConstraints1.gridy = 0;
	  gridBagConstraints1.ipadx = 0;
	  gridBagConstraints1.ipady = 0;
	  gridBagConstraints1.weightx = 1.0D;
	  gridBagConstraints1.weighty = 0.0D;

	  gridBagConstraints1.insets.bottom = 5;
	  gridBagConstraints1.insets.left = 5;
	  gridBagConstraints1.insets.right = 5;
	  gridBagConstraints1.insets.top = 5;
	  this.getPanelFondo().add(this.jPTituloPag, gridBagConstraints1);


	  jPBuscar.setLayout(new GridBagLayout());
	  jPBuscar.setBorder(new LineBorder(new Color(0,0,0)));
	  jPBuscar.setFocusable(false);
	  jPBuscar.setRequestFocusEnabled(false);

	  // GridBagLayout copies the constraints when a component is added, so reusing and changing
	  // this object for the buttons below does not affect jPBuscar.
	  gridBagConstraints1 = new GridBagConstraints();
	  gridBagConstraints1.gridx = 0;
	  gridBagConstraints1.gridy = 1;
	  gridBagConstraints1.gridwidth = 3;
	  gridBagConstraints1.insets = new Insets(0,0,0,0);
	  getPanelFondo().add(jPBuscar,gridBagConstraints1);
	  
      //Boton Aceptar,Cancelar , Error , Ayuda
	  this.jPbotones = new AEATBotones("botones",true,true,true,true,false,true,30);
	  jPbotones.setBackground(Constantes.getColorBK());

	  gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
	  gridBagConstraints1.gridheight = 1;
	  gridBagConstraints1.gridwidth = 0;
	  gridBagConstraints1.gridx = 0;
	  // Row 3, with row 2 left empty, places the buttons under jPBuscar; gridwidth 0 again spans
	  // the rest of the row.
	  gridBagConstraints1.gridy = 3;

	  gridBagConstraints1.insets.bottom = 0;
	  gridBagConstraints1.insets.left = 5;
	  gridBagConstraints1.insets.right = 0;
	  gridBagConstraints1.insets.top = 10;
	  getPanelFondo().add(this.jPbotones, gridBagConstraints1);

	  jPbotones.getJbAceptar().setText(Aplicacion.getmResource().getString("boton.aceptar"));
	  jPbotones.getJbAceptar().addActionListener(new java.awt.event.
	                                                    ActionListener ()
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      accionAceptarGestor();
	      // The flag is set only after accionAceptarGestor returns, whether or not validation kept
	      // the dialog open.
	      sePulsoAceptar = true;
	    }
	  });

	  jPbotones.getJbCancelar().addActionListener(new java.awt.event.
	                                                      ActionListener ()
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      accionCancelarGestor();
	    }
	  });

	  //Boton de ayuda on line: muestra la ayuda asociada a esta ventana
	  jPbotones.getJbAoL().addActionListener(new java.awt.event.
              ActionListener ()
	  {
		  public void actionPerformed(ActionEvent e)
		  {
			  // Opens help for the entry found in setmPanel, centred on screen with an extra 20 x
			  // 50 px in the centring sums.
			  JDialog aol = new JDlgMostrarAyudaOnLine(JDlgGestor.this, getAoActual());
			  aol.pack();
			  int ancho = aol.getWidth() + 20;
			  int alto = aol.getHeight() + 50;
			  Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
			  aol.setLocation( (d.width - ancho) / 2, (d.height - alto) / 2);
			  aol.setVisible(true);
			  
		   
		  }
	  });
	  
	  
	  
	  jPbotones.getJbCalculadora().addActionListener(new java.awt.event.
              ActionListener ()
	  {
		  public void actionPerformed(ActionEvent e)
	        {
			  accionCalculadora();
	        }
	  });     
	  
	  
	  jPbotones.setBresto(false);
	  jPbotones.getJbCancelar().setVisible(true);                  // necesarioponerlo
	  jPbotones.getJbCalculadora().setVisible(true);
	  jPbotones.getJbAyuda().setVisible(true);
	  jPbotones.getJbResto().setVisible(false);
	  // Shown only when setmPanel matched a help entry; setmPanel sets that flag before it calls
	  // construir, which runs this.
	  jPbotones.getJbAoL().setVisible(isVisibleAol());
	  setjBBoton1(jPbotones.getJbAceptar());
      setjBBoton2(jPbotones.getJbCancelar());
  }

  private JPanel getPanelFondo() {
	  if (this.panelFondo == null) {
      // Created lazily because the constructors call it before initComponents; this way both get
      // the same panel.
      this.panelFondo = new JPanel();
	    this.panelFondo.setLayout(new GridBagLayout());
	  }
	  return this.panelFondo;
	}

  private JScrollPane getFondoScrollPane() {
	  if (this.fondoScrollPane == null) {
		  fondoScrollPane = new JScrollPane();
		  // The background panel is placed into this scroll pane on first use, so the layout is
		  // kept in one place.
		  fondoScrollPane.setViewportView(getPanelFondo());
	  }
	  return this.fondoScrollPane;
	}



  /******
   * Interface
   *******/
  public final void setInitialFocus()
  {
  }
  /**
   * Left empty; focus is set on the hosted panel in setVisible and construir instead.
   */
  public void iniciaScrollBars()
  {
  }
  public boolean getError()
  {
    return this.mlcomp.getError();
  }
  
  public boolean tieneContenido()
  {
    return this.mlcomp.tieneContenido();
  }
  
  public boolean accionAceptar()
  {
    // Always reports success; acceptance is handled by accionAceptarGestor.
    return true; //poner valor por defecto
  }
  
  public void accionAyuda()
  {
  }
  
	public void accionCalculadora()
	{
		AEATCalc Calculadora = new AEATCalc(this);
		// When no declaration is open, the calculator only displays, its copy action is disabled
		// and its result is ignored.
		if(!Pat2014.ismDecAbierta()){
			Calculadora.getcopiar().setEnabled(false);
			Calculadora.setVisible(true);
		}
		else{	
			// The field focused before the calculator opened is the target for copying the result
			// back.
			Component componenteAntes = UltimoFoco.focoAntes();
			String nombreComponenteAntes = ""; 
			if (componenteAntes != null){
				nombreComponenteAntes = componenteAntes.getName();
				if (componenteAntes instanceof JTextField || componenteAntes instanceof JTextArea || componenteAntes instanceof JTextPane )					
				{
					RegEntrada reg = null;
					// A NullPointerException from the field lookup is swallowed, leaving reg null
					// and the type empty, which disables copying.
					try
					{
						reg = Pat2014.getMotorReglas().obtenerCaracteristicasPartida(nombreComponenteAntes);
					}
					catch (NullPointerException ex)
					{}
					String tipoCampo = (reg != null) ? reg.getTipoDato() : "";
					if (tipoCampo.equalsIgnoreCase("Entero") || tipoCampo.equalsIgnoreCase("Doble")
							|| tipoCampo.equalsIgnoreCase("CadNum") || tipoCampo.equalsIgnoreCase("CadNum2")
							|| tipoCampo.equalsIgnoreCase("Cadena"))
					{
						// Copying is enabled only for text fields of type Entero, Doble, CadNum,
						// CadNum2 or Cadena whose field opens no window (empty getLanzaVentana).
						if( reg.getLanzaVentana().equals(""))
							Calculadora.getcopiar().setEnabled(true);
						else
							Calculadora.getcopiar().setEnabled(false);
					}
					else Calculadora.getcopiar().setEnabled(false);
				}
				else Calculadora.getcopiar().setEnabled(false);
			}
			else Calculadora.getcopiar().setEnabled(false);
			Calculadora.setVisible(true);
			
			// Read straight after setVisible returns; null means there is nothing to paste, and
			// focus goes back to the named field.
			res = Calculadora.resultado();
			if (res==null || nombreComponenteAntes==null) {
				if (nombreComponenteAntes!= null)
					componenteAntes.requestFocus();
				return;
			}
			// A read-only JTextField never receives the result.
			if (componenteAntes instanceof javax.swing.JTextField 
					&& !((javax.swing.JTextField)componenteAntes).isEditable())
				return;			

			// Switches the decimal point to a comma before rounding. Example: "1234.5" becomes
			// "1234,5", then Pat2014.redondear runs.
			res = res.replace('.',',');
			res = Pat2014.redondear(res);   
			((JTextComponent)componenteAntes).requestFocus();
			// requestFocus does not grant focus immediately, so the text is written in a one-shot
			// listener on the next focus gain; the listener then clears res and removes itself.
			componenteAntes.addFocusListener (new FocusAdapter() {
				public void focusGained(FocusEvent e) {                
					JTextComponent t = (JTextComponent)e.getSource();
					t.setText(res);
					res = null;
					t.removeFocusListener(this);                        
				}
			});    
		}		
	}
  
  public void accionCancelar()
  {
  }
  public void accionConsulta()
  {
  }
  public JPanel getmPanel() {
    return mPanel;
  }

  public void setmPanel(JPanel mPanel)
  {
    this.mPanel = mPanel;
    // The simple class name is the key used for translation. Example: a class named
    // x.y.JDlgA1Inmueble gives "JDlgA1Inmueble".
    String cadena = mPanel.getClass().getName();
    String panelLLamator = cadena.substring(cadena.lastIndexOf('.')+1);
    
    // rama is the upper-cased text after '@', plus "~suffix" when a suffix is set. Example:
    // "Titulo@JDlgA1Inmueble" with suffix "S" gives "JDLGA1INMUEBLE~S".
    int i=mPanel.getName().toUpperCase().indexOf('@');
    String rama = mPanel.getName().toUpperCase();
    
    if (i!=-1)
      rama = rama.substring(i+1);
    
   
    String sufijo = getsSufijo();
    if (sufijo != null && !sufijo.equals(""))
    	rama = rama + "~" + sufijo;

    
	// The component index is reset to 0 before translating the panel.
	AEATHerramientas.setmIndComponente(0);
    AEATHerramientas.traducirDlg(mPanel, panelLLamator, Aplicacion.getmResource());
    ((iPanelGestor) mPanel).traducirEspecial();
    
 
    
    // Picks the first help entry whose upper-cased window name appears anywhere inside rama;
    // entries with a null window name are skipped.
    boolean isAol=false;
    if (Aplicacion.getAyudaOnLine()!=null) {
    	Iterator it = Aplicacion.getAyudaOnLine().iterator();
    	while( it.hasNext()) {
    		Ao ao=(Ao)it.next();
    		if (ao.getNombreVentana()!=null) 
    			if( rama.contains(ao.getNombreVentana().toUpperCase())) {
    				setAoActual(ao);
    				isAol=true;
    				break;
    			}
    	}	
    }
    setVisibleAol(isAol);
    
    
    // Builds the dialog only after translation and the help lookup, so the title, the panel text
    // and the online-help button are already decided.
    this.construir();
    
  }

  
}
