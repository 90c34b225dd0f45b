package es.selbezo.papa.pe14;
import com.aeat.versprog.VersprogListener;
import com.aeat.versprog.gui.DialogoVersprog;
import com.aeat.versprog.nogui.VersprogNoGui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.aplicacion.NodoArbol;
import es.selbezo.papa.componentes.AEATBrowserLauncher;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.Ao;
import es.selbezo.papa.componentes.UltimoFoco;
import es.selbezo.papa.pe14.gui.Dialogos.JDialogDescripcion;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgAcercade;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxy;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxyMsg;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;
import org.w3c.dom.Document;

public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    private static String mUrlGenerica = null; //Direccion GET por defecto.
    private JSplitPane splitPane2 = null;
    private static int sstart = 0;
    private static int send = 0;
    private JPanelIntroduccionHtml  panelIntro = null;
    private JPanelIndiceDeclaraciones jpanelIndiceDeclaraciones = null;

    public static final void abrirURL(String  aURL) throws Exception
     {
    	abrirUrlEnNavegador (crearUrlGenerica(aURL));
     }
    
    public final void abrirURLAol(String aURL, String aDni, Ao aOOppcionesPedidas) {
    	// Strips every '&' from the DNI so it cannot start an extra query parameter.
    	aDni = aDni.replaceAll("\\&", "");
    	try {
    		String lUrlGenerica = crearUrlGenericaAO(aURL);
            String lOpcTitPa = aOOppcionesPedidas.getTitPanel();
            String lOpcTitVen = aOOppcionesPedidas.getTitVentana();
            
            // Null titles become empty so the URL does not contain the text "null".
            if (lOpcTitPa == null) lOpcTitPa = "";
            if (lOpcTitVen == null) lOpcTitVen = "";
            String lUrlCompleta;
    		// "AOL" is compared ignoring case. Every other value gets the PRG=100 and EJE
    		// parameters instead of IT1/IT2.
    		if (aURL.equalsIgnoreCase("AOL")) {
	            lUrlCompleta = lUrlGenerica + "?MSG=" + aDni + "&TIP="+lOpcTitPa+"&TIV="+lOpcTitVen+"&IT1="+
               Aplicacion.getmResource().getString("menu.urlConstante1")+"&IT2="+Aplicacion.getmResource().getString("menu.urlConstante2");
    		}
    		else {
	           lUrlCompleta = lUrlGenerica + "?MSG=" + aDni + "&PRG=100" + "&EJE="+ Constantes.getEjercicio()+"&TIP="+lOpcTitPa+"&TIV="+lOpcTitVen;
    		}
     		abrirUrlEnNavegador(lUrlCompleta);
         } catch (Exception exception) {
            AEATLogger.getLogger().fatal(exception);
        }
    }    
    
  //Configuracion de URL (generica).
    private static String crearUrlGenerica( String aUrl){
        String lInternet = "";
        String lIntranet = "INTERNET";
        String lParamCgi = aUrl;
        String lRamaCgiBin ="";
        String lModelo = getmResource().getString("patr.modelo");
        String lServidor = mUrlGenerica;

        // Placeholders in the mUrlGenerica pattern: {0} network marker, {1} model, {2} fiscal
        // year, {3} version, {4} CGI parameter, {5} language, {6} CGI branch (always empty here).
        return MessageFormat.format(mUrlGenerica, 
                    lIntranet,
                    lModelo, 
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(),
                    lParamCgi,
                    AEAT714j.getcIdioma(),
                    lRamaCgiBin
                    );
        
    }

    private static String crearUrlGenericaAO(String aUrl){
        String lInternet = "";
        String lIntranet = "INTERNET";
        
        // When esVersionMayor10() is false, {0} carries "INTRANET" instead of "INTERNET".
        if (!esVersionMayor10())
        	lIntranet = "INTRANET";
        
        String lParamCgi = aUrl;
        String lRamaCgiBin ="";
        String lModelo = getmResource().getString("patr.modelo");
        String lServidor = getmResource().getString("menu.urlGenericaAO");

        return MessageFormat.format(mUrlGenerica, 
                    lIntranet,
                    lModelo, 
                    String.valueOf(Constantes.getEjercicio()),
                    Constantes.getVersion(),
                    lParamCgi,
                    AEAT714j.getcIdioma(),
                    lRamaCgiBin
                    );
    }

    
    private static boolean abrirUrlEnNavegador(String aURL) throws Exception{
        return AEATBrowserLauncher.show(aURL, getAeatCFG());
    }

//Funcion que actualiza la version.
    public final void actualizaVer(boolean solicitarConexion) {
    		//Comprobamos, si ha sido establecida, la configuracion
    		//y prioridad del proxy al establecer la conexion
    		if(Aplicacion.configuracion().dameEntradaSinNull("Proxy usuario").equals("1")){
    			System.setProperty("http.proxyUsuario", "true");
    			// Reopens the proxy dialog until it either stores a password or clears the
    			// user-authentication flag. Closing it without doing either shows it again.
    			do{
    				JDlgConfProxy configProxy=new JDlgConfProxy(this);
    				configProxy.mostrar();
    			}while(System.getProperty("http.proxyUsuario").equals("true") && 
    					System.getProperty("http.proxyPassword")==null);
    		}else{
    			aplicarConfiguracionProxy();
    		}
    	int resultado = JOptionPane.NO_OPTION;
	if(solicitarConexion)
	{
		// Se repite hasta que se elige conectar (primer boton)
		while( resultado != JOptionPane.YES_OPTION)
		{
			resultado = JOptionPane.showOptionDialog(
				this,    // un JFrame, por ejemplo
				getmResource().getString("dlgActualizar.actVer"), // el mensaje del cuadro de dialogo
				getmResource().getString("dlgActualizar.actVer"), // el título del cuadro de dialogo
				JOptionPane.YES_NO_CANCEL_OPTION,	// botones a mostrar
				JOptionPane.PLAIN_MESSAGE, // o QUESTION_MESSAGE, WARNING_MESSAGE, etc., para poner
						   // el icono típico
				new ImageIcon(Toolkit.getDefaultToolkit().createImage(
						getClass().getResource(DIRECTORIO_IMAGES+"iconaeat.gif"))),
						new Object[] {
						getmResource().getString("dlgActualizar.boton1"), 
						getmResource().getString("dlgActualizar.boton2"), 
						getmResource().getString("boton.cancelar")}, // los diferentes botones a mostrar
						getmResource().getString("boton.cancelar") // el botón seleccionado por defecto
				);
			// CANCEL leaves without connecting, and NO opens the proxy settings before asking
			// again. Closing the window returns CLOSED_OPTION, which matches neither, so the
			// question repeats.
			if( resultado == JOptionPane.CANCEL_OPTION )
			{
				return;
			}
			else if(resultado == JOptionPane.NO_OPTION)
			{
				JDlgConfProxy configProxy=new JDlgConfProxy(this);
				configProxy.mostrar();
			}
		}
	}

	// The product code sent to the update service depends on the OS name: 714W for Windows, 714M
	// for Mac, 714L otherwise.
	String nomSO = System.getProperty("os.name");
	String ent = "";

	if (nomSO.startsWith("Windows"))
		ent = "714W";
	else if (nomSO.startsWith("Mac"))
		ent = "714M";
	else
		ent = "714L";
	
	if (solicitarConexion)
	{
		DialogoVersprog adgVersprog = new DialogoVersprog(this, ent, Constantes.getEjercicio()+"", Constantes.getVersion() );
		adgVersprog.setVisible(true);
	}
	else
	{
		// Silent update path. Errors reach mostrarMensajeConfigurarConexion, and anything it
		// throws is only printed.
		VersprogNoGui lVersprogNoGui = new VersprogNoGui(this, ent, Constantes.getEjercicioString(), Constantes.getVersion(), "https://www2.agenciatributaria.gob.es/sincertificados", 
				new VersprogListener() {
			@Override
			public void errorVersprog(Object exceptionVersprog) {
				try {
					mostrarMensajeConfigurarConexion(Aplicacion.getInstancia(), exceptionVersprog);
				}catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			}, new String[0]);
		lVersprogNoGui.siguiente();
	}
}

/***********************************************************************************************
 * Funcion encargada de mostrar un mensaje que se le propondra al usuario la conexion y 
 * configuracion del proxy
 * @param jpadre: Frame en el que prociden las llamadas
 * @param exc Excepcion enviada por el VersProg
 * @throws Exception	: Error que pudiera haberse producido, si es el caso
 ***********************************************************************************************
 */
protected void mostrarMensajeConfigurarConexion(JFrame jpadre, Object exc) throws Exception {

	// Anything other than an Exception produces no message.
	if (!(exc instanceof Exception)) return;

	// Si ya lo hemos notificado al usuario no volver a realizarlo.

	if (Aplicacion.getAeatCFG().dameEntradaSinNull("proxyerror").equals(
				"1") ) {
		return;
	}
	
	JDlgConfProxyMsg msg = new JDlgConfProxyMsg(this);
	AEATHerramientas.centrarVentana(msg);
	msg.setVisible(true);
	msg.dispose();
	
	// The user's choice is read after the dialog has been disposed.
	if (msg.isConfigurar()) {
	do{	
				
		JDlgConfProxy configProxy=new JDlgConfProxy(this);
		configProxy.mostrar();
	}
	// Same retry rule as in actualizaVer, but a missing flag property ends the loop instead of
	// being compared.
	while(System.getProperty("http.proxyUsuario")!=null && 
			System.getProperty("http.proxyUsuario").equals("true") && 
			System.getProperty("http.proxyPassword")==null);
	}
	
	
}



/**
 * Metodo que establece la configuracion del proxy de acuerdo
 * a las condiciones de configuracion marcadas desde la
 * configuracion general del Proxy
 */
 public static void aplicarConfiguracionProxy(){
    	//Comprobamos las condiciones para aplicar la configuracion del proxy
		Properties systemProperties = System.getProperties();
		// System properties are process-wide, so these host and port values affect every later
		// connection in the JVM. Each block is applied only when its flag is exactly "1".
		if(getAeatCFG().dameEntradaSinNull("Proxy https").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.put("https.proxySet", "true");
			systemProperties.put("https.proxyHost", getAeatCFG().dameEntrada("Host Proxy https"));
			systemProperties.put("https.proxyPort", getAeatCFG().dameEntrada("Port Proxy https"));
			
		}
		if(getAeatCFG().dameEntradaSinNull("Proxy http").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.put("http.proxySet", "true");
			systemProperties.put("http.proxyHost", getAeatCFG().dameEntrada("Host Proxy http"));
			systemProperties.put("http.proxyPort", getAeatCFG().dameEntrada("Port Proxy http"));
		}
    }
/**
 * Metodo que establece la autenticacion del proxy de acuerdo
 * a las condiciones de configuracion marcadas desde la
 * configuracion general del Proxy
 */
public static void aplicarAutenticacionProxy(){
    	//Comprobamos las condiciones para aplicar la autenticacion de proxy
		Properties systemProperties = System.getProperties();
		if(getAeatCFG().dameEntradaSinNull("Proxy usuario").equals("1")){
			//Ajustamos los ajustes de conexion
			systemProperties.setProperty("http.proxyUsuario", "true");
			systemProperties.setProperty("http.proxyUser", getAeatCFG().dameEntrada("Proxy username"));
			//Generamos la autenticacion
			Authenticator.setDefault(
				new Authenticator() {
						@Override
						protected PasswordAuthentication getPasswordAuthentication() {
							String username = System.getProperty("http.proxyUser");
							String password = System.getProperty("http.proxyPassword");
							// A missing or empty password opens the proxy dialog once and then
							// reads the property again.
							if (password==null || password.length()==0){
								JDlgConfProxy configProxy=new JDlgConfProxy(AEAT714j.getFrame());
								configProxy.mostrar();
								password = System.getProperty("http.proxyPassword");
							}	
							AEATLogger.getLogger().debug("Proxy auth: "+username);
							return new PasswordAuthentication(username, password.toCharArray());
						}
					}
				);
		}else{
			// Without user authentication the JVM authenticator and the stored credentials are
			// cleared, so earlier settings do not linger.
			Authenticator.setDefault(null);
			systemProperties.setProperty("http.proxyUsuario", "false");
			systemProperties.remove("http.proxyUser");
			systemProperties.remove("http.proxyPassword");
		}
    }

public final void temasAyuda()
{
	getmHb().showID(
			getmResourceAyuda().getString("manejodelprograma"),
			"javax.help.MainWindow",
			//calculando el titulo de la ventana.
			"Patrimonio "+Constantes.getEjercicio()
			);
}


public final void acercaDe() 
{
    JDlgAcercade dialogo = new JDlgAcercade(this, true, getmResource(), Constantes.getVersion(), Constantes.getREVISION());
    AEATHerramientas.visualizarDialogo(dialogo);
}

public final void descripcion() {
    //Centramos el dialogo
    Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
    JDialogDescripcion dialogo=new JDialogDescripcion(AEAT714j.getFrame(), true);
    dialogo.setTitle(getmResource().getString("menu.descripcion"));
    dialogo.setSize(360, 285);
    dialogo.setLocation((pantalla.width - dialogo.getSize().width) / 2, (pantalla.height - dialogo.getSize().height) / 2);
    dialogo.setVisible(true);
    dialogo.dispose();
}

public final void fuentesPorDefecto()
{
	cambiarFuente (0);
}

/***********************************************************************************************
* Se genera una nueva fuente tomando como valor de partida los parametros de fuente, incrementando su
tamaño.
* @param tamFuente : int con valor 1 == agrandar, -1 == reducir, 0 == escala por defecto.
************************************************************************************************
*/
public final void cambiarFuente(int tamFuente) {

	// A step in one direction re-enables the action for the opposite direction. A value of 0
	// reapplies the stored step unchanged.
	if (tamFuente == 1)
		getAccionDisminuirFuente().setEnabled(true);
	else if (tamFuente == -1)
		getAccionAumentarFuente().setEnabled(true);

	int tAux = 1;
	int dimFuente = 12;
	int dimRowTreeFuente = 16;
	int tam = 0;
	String nlaf = "";
	String txt ="";

	// nlaf is only set when the stored size parses. On failure it stays empty, so the low-vision
	// sizes are never chosen.
	try {
		txt =getAeatCFG().dameEntrada("mTamFuente");
		tam = Integer.parseInt(txt);

		nlaf = UIManager.getLookAndFeel().getClass().getName();

	} catch (Exception e) {
		// Fallback step: 0 on screens up to 1024 pixels wide, 1 on wider ones.
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		if (w <= 1024)
			tam = 0;
		else
			tam = 1;
	}

	tam += tamFuente; // Incrementa o Reduce los tamaños.

	UIDefaults def = UIManager
			.getLookAndFeelDefaults();

	if (nlaf
			.endsWith("LowVisionMetalLookAndFeel")) {
		// asignar otro tamaño para dejarla del tamaño más grande posible.
		dimFuente = 22;
		dimRowTreeFuente = 26;
	}

	// Size = base + 2 × step. For example, step 1 gives 14 (24 with low vision), and step -1 gives
	// 10. Row height follows the same rule: 16 + 2 = 18.
	Font df3 = new FontUIResource("Dialog", Font.BOLD, dimFuente + tam
			* 2);
	Font df = new FontUIResource("Dialog", Font.PLAIN, dimFuente + tam
			* 2);

	int altoFila = dimRowTreeFuente + tam * 2;

	def.put("Label.font", df3);
	def.put("TitledBorder.font", df3);
	def.put("ComboBox.font", df);
	def.put("Button.font", df);
	def.put("RadioButton.font", df);
	def.put("CheckBox.font", df);
	def.put("TextPane.font", df);
	def.put("TextField.font", df);
	def.put("Menu.font", df);
	def.put("MenuBar.font", df);
	def.put("Menu.acceleratorFont", df);
	def.put("MenuItem.font", df);
	def.put("MenuItem.acceleratorFont", df);
	def.put("Table.font", df);
	def.put("TextArea.font", df);
	def.put("TableHeader.font", df);
	def.put("Tree.font", df);
	def.put("CheckBoxMenuItem.font", df);
	def.put("CheckBoxMenuItem.acceleratorFont", df);
	def.put("ToolTip.font", df);
	def.put("ProgressBar.font", df);
	
	//actualizo el tamaño del alto de las filas del arbol
	def.put("Tree.rowHeight", altoFila);
	def.put("List.font", df);
	def.put("TabbedPane.font", df);
	def.put("Panel.font", df);

	// The defaults only reach existing components after this refresh. Components that are not in
	// this frame's tree are refreshed separately below.
	SwingUtilities.updateComponentTreeUI (Pat2014.this);

	// The null checks refresh only panels already created, so these getters do not build new ones
	// here.
	if (splitPane2!=null) getSplitPane2().updateUI();
	if (jpanelIndiceDeclaraciones!=null)SwingUtilities.updateComponentTreeUI(getPanelIndiceDeclaraciones());
	if (panelIntro!=null) SwingUtilities.updateComponentTreeUI(getPanelIntroduccion());
	// Stores the new step, so the next change starts from it.
	getAeatCFG().escribeEntrada("mTamFuente", tam + "");
	actualizarVista(true);
}

/*Recalcula el patrimonio y actualiza el registro de la declaracion abierta
con los datos actuales, dejando el estado de alta a falso.*/
public final boolean guardar()
{
	// Recalculates before serialising so the saved record carries the computed values.
	CalculosPatrimonio c = new CalculosPatrimonio(getMotorReglas());
	c.calculaPatrimonio();
	Document lDocumento = (Document)getMotorReglas().getDatos();
	String registroGuardado =  lDocumento.getDocumentElement().toString();
	Declaraciones.actualizarDeclaracion (getmClaveDec(),registroGuardado, getmDescripcion());
	AEAT714j.getDeclaracionAbierta().setEstadoAlta(false);
	// Always returns false.
	return false;
}

 /**
  * This method enables the clipboard cut behaviour.
  */
 public final void cortar()
 {
    	try
    	{
    		// If the last focused component is not a text component, the cast fails and the empty
    		// catch makes the cut do nothing.
    		final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
    		getMenuEditar().getMenuComponent(2).setEnabled(true);
    		getmPopup().getComponent(2).setEnabled(true);   

    		focoActual.requestFocusInWindow();
    		
    		// The cut runs only once focus has actually returned, after the saved selection is
    		// restored. The listener removes itself, so it fires once.
    		focoActual.addFocusListener( new FocusAdapter()
			{
				  @Override
				  public void focusGained(FocusEvent e)
				  {
					    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
					    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
					    ((JTextComponent) e.getSource()).cut();
					    ((JTextComponent) e.getSource()).removeFocusListener(this);
				 }
			});
    		
    	}
    	catch (Exception ex) {}
 }

 /**
  * This method enables the clipboard copy behaviour.
  */
 public final void copiar()
 {
 	
	  try
	  {
	  	final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
	  	getMenuEditar().getMenuComponent(2).setEnabled(true);
	  	getmPopup().getComponent(2).setEnabled(true);
	  	
	  	focoActual.requestFocusInWindow();
	  	
	  	// Like cortar(): the selection is restored and copied when focus returns, and the listener
	  	// then removes itself.
	  	focoActual.addFocusListener( new FocusAdapter()
			{
				@Override
				public void focusGained(FocusEvent e)
				{
				    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
				    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
				    ((JTextComponent) e.getSource()).copy();
				    ((JTextComponent) e.getSource()).removeFocusListener(this);
				}
			});
	  }
	  catch (final Exception e) {}
 }

 /**
  * This method enables the clipboard paste behaviour.
  */
 public final void pegar()
 {
	  try
	  {
		final JTextComponent focoActual = (JTextComponent) UltimoFoco.focoAntes();
		
		focoActual.requestFocusInWindow();
		
		 focoActual.addFocusListener( new FocusAdapter(){
				@Override
				public void focusGained(FocusEvent e)
				{
					//Asignamos el seleccionado en el caso en el que en el 
					//dialogo haya mas de 1 caracter seleccionado, ej:1234 y 
					//pegamos en 12[34] .
	
					if(send>sstart)
					{
					    ((JTextComponent) e.getSource()).setSelectionStart(getStart());
					    ((JTextComponent) e.getSource()).setSelectionEnd(getEnd());
					}
				    ((JTextComponent) e.getSource()).paste();
				    ((JTextComponent) e.getSource()).removeFocusListener(this);
				}
			});
	  }
	  catch (final Exception e) {}
 }


//Boton: ir al primer dialogo.
public final void primero() {
	int filaOriginal = 0;
	boolean vacio = false;
	// With fewer than 3 panels there is nothing to move through. A trailing panel named "
	// @JPanelVacio" is a placeholder and is not counted as a target.
	int filaVacio = getmListaPanelesVisualizacion().size();
	if (filaVacio < 3)
		return;
	if (((JPanel) getmListaPanelesVisualizacion().get(filaVacio - 1)).getName()
			.equals(" @JPanelVacio")) {
		filaVacio--;
		getPanelBotones().getjButtonSiguiente().setIcon(
				new ImageIcon(getClass().getResource(
						DIRECTORIO_IMAGES + "play.png")));
		vacio = true;
	}
	// Moving to the first dialog disables backward navigation and enables forward navigation.
	getmPanelBotones().cambiarDialogo(0); // Cambia al primer dialogo.
	getAccionPrimero().setEnabled(false);
	getAccionSiguiente().setEnabled(true);
	getAccionAnterior().setEnabled(false);
	getAccionUltimo().setEnabled(true);

	Component c = Aplicacion.getmScroll().getViewport().getComponent(0);
	// Walks the leaves backwards from the last one to find the node whose panel name equals the
	// text after '@' in the shown component's name. A subpanel leaf is replaced by its parent
	// before the comparison.
	NodoArbol node = (NodoArbol) ((NodoArbol) getTop()
			.getRoot()).getLastLeaf();
	while (node != null) {
		if (node.essubpanel == true) {
			node = (NodoArbol) node.getParent();
		}
		if (node.getMNomPanel() != null
				&& node.getMNomPanel().equals((c.getName().split("@", 0))[1])) {
			break;
		}
		node = (NodoArbol) node.getPreviousLeaf();
	}
	// The tree selection and button state are only synchronised when there is no placeholder
	// panel.
	if (vacio == false) {
		TreePath ruta = new TreePath(node.getPath());
		getmArbol().makeVisible(ruta);
		getmArbol().setSelectionRow(getmArbol().getRowForPath(ruta));
		getmArbol().scrollPathToVisible(ruta);
		actualizarEstadoBotones(0);
	}
}

//Boton: ir al ultimo dialogo.
public final void ultimo() {
	
	int filaOriginal = 0;
	boolean vacio = false;
	int filaVacio = getmListaPanelesVisualizacion().size();
	if (filaVacio < 3)
		return;
	if (((JPanel) getmListaPanelesVisualizacion().get(filaVacio - 1))
			.getName().equals(" @JPanelVacio")) {
		filaVacio--;
		getPanelBotones().getjButtonSiguiente().setIcon(
				new ImageIcon(getClass().getResource(
						DIRECTORIO_IMAGES + "finish.png")));
		vacio = true;
		} 

	getmPanelBotones().cambiarDialogo(filaVacio - 1);
	// With exactly 3 real panels the dialog is changed, but the navigation actions and tree
	// selection are left as they were.
	if (filaVacio == 3)
		return;
	getAccionPrimero().setEnabled(true);
	getAccionAnterior().setEnabled(true);
	// Forward actions stay enabled when a placeholder panel follows or only 3 panels remain.
	if (getmListaPanelesVisualizacion().size() > 3 && vacio == false) {
		getAccionSiguiente().setEnabled(false);getAccionUltimo().setEnabled(false);
	} else {
		getAccionSiguiente().setEnabled(true);getAccionUltimo().setEnabled(true);
	}
	Component c = Aplicacion.getmScroll().getViewport().getComponent(0);
	NodoArbol node = (NodoArbol) ((NodoArbol) getTop()
			.getRoot()).getLastLeaf();
	// Same backwards search as in primero(): the shown component's name must contain '@' for the
	// split to yield an index 1.
	while (node != null) {
		if (node.essubpanel == true)
			node = (NodoArbol) node.getParent();
		if (node.getMNomPanel() != null
				&& node.getMNomPanel().equals((c.getName().split("@", 0))[1])) {
			break;
		}
		node = (NodoArbol) node.getPreviousLeaf();
	}
	if (vacio == false) {
		TreePath ruta = new TreePath(node.getPath());
		getmArbol().makeVisible(ruta);
		getmArbol().setSelectionRow(getmArbol().getRowForPath(ruta));
		getmArbol().scrollPathToVisible(ruta);
		actualizarEstadoBotones(filaVacio - 1);
	}
}
public final void apartadosDec()	{}

}
