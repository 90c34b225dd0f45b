/*
 * Starts a Swing desktop application: it checks that only one copy runs, builds the main window
 * and loads declarations into a rules engine. main sets up logging, takes a file lock, builds the
 * Pat2014 frame and starts two worker threads. The "lanzar" thread runs lanzar once at start and
 * again each time lockhilo1 is notified. Each run reads the shared salida code and
 * declaracionAbierta, then either resets the view or builds an engine from the declaration's DOM
 * documents, computes, and fills the tree and title. During a load, lanzar sets lanzarBarra and
 * notifies lockhilo2 so that the "verBarra" thread shows the progress bar. All state sits in
 * static fields shared by these threads and the GUI.
 */
package es.selbezo.papa.pe14;

import com.aeat.Utilidades.FuncionesUtiles;
import com.aeat.motorreglas.Motor.FactoriaMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATEspera;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.ScrollComboBoxUI;
import es.selbezo.papa.pe14.df.JDlgDFInicio;
import es.selbezo.papa.pe14.gui.Dialogos.BarraProgreso;
import es.selbezo.papa.pe14.motor.CalculosPatrimonio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import javax.help.SwingHelpUtilities;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.w3c.dom.Document;

public class AEAT714j {
	/**
	 * Action code read by lanzar: 0 or 2 resets the view, 1 loads declaracionAbierta, and any
	 * other value only repaints. It starts at 0, so the first lanzar call at startup just resets
	 * the view.
	 */
	private static int salida = 0;
	private static BarraProgreso barra;
	private static Pat2014 frame = null;
	/**
	 * Set only while lanzar is loading a declaration; ThreadHilo2 checks it each time it wakes to
	 * decide whether to show the bar.
	 */
	private static boolean lanzarBarra = false;
	private static AEATEspera espera = new AEATEspera();
	private static boolean soloCastellano = false;
	private static Declaraciones.TablaFila declaracionAbierta;
	private static String cIdioma = "E";
	/**
	 * Monitor that ThreadHilo1 waits on between lanzar runs. Whoever wants a declaration loaded
	 * sets salida and declaracionAbierta first, then notifies this object.
	 */
	private static Object lockhilo1 = new Object();
	
	private static Thread hilo1;
	private static Object lockhilo2 = new Object();
	private static Thread hilo2;
	/** Held while the program runs: an unreachable channel is closed by the garbage collector, which frees the lock. */
	private static FileLock lock;
	
	/**
	 * The version switch must be checked before logging or the lock, so printing the version needs
	 * neither a log directory nor a free lock.
	 */
	public static void main(String[] args) {

		if (procesarLineaComandos(args) < 0) {
			return;
		}
		
		AEATLogger.inicializalog(AEAT714j.class, AEATHerramientas.obtenerDirectorioBase(AEAT714j.class) + "/log/log4j.properties",AEATHerramientas.obtenerDirectorioBase(AEAT714j.class) + "/log/714.log");
		// Exits the process if another instance already holds the lock, so nothing below runs
		// twice.
		checkInstancia();
				
		SwingHelpUtilities.setContentViewerUI("es.selbezo.papa.componentes.ExternalLinkContentViewerUI");
		AEATAction.setInstancias(new Class[] { JMensajesProperties.class });
		
		setFrame(new Pat2014());
		
		AEATHerramientas.datosDelSistemaASalidaEstandar();
		
		Declaraciones.actualizarLista();

		getFrame().setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		centrarVentana(getFrame());
		getFrame().getContentPane().add(Aplicacion.getSplitPane());
		Aplicacion.setPanelBarra(new JPanel());
		Aplicacion.getmScroll().setViewportView(Aplicacion.getPanelBarra());
		getFrame().repaint();
		Aplicacion.getSplitPane().setLeftComponent(Aplicacion.getmScroll());
		
		getFrame().setExtendedState(Frame.MAXIMIZED_BOTH);
		centrarVentana(getFrame());
		getFrame().setVisible(true);
		getFrame().verIntro();
		
		setBarra(new BarraProgreso());
		
		// The engine jar path depends on the exercise year, for example ".../motor//MotorPatr"
		// plus the year plus ".jar". The doubled slash comes from joining "/motor/" and
		// "/MotorPatr".
		Aplicacion.setMPathMotorJar(AEATHerramientas.obtenerDirectorioBase(AEAT714j.class) + "/motor/" + "/MotorPatr"
						+ Constantes.getEjercicio()
						+ ".jar");
			
		try {
			// A failure here is only printed and startup goes on, so later document use can still
			// fail.
			Aplicacion.initSaxDocumentos();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Registered before the threads start, so combo boxes created while a declaration loads
		// get the scrolling UI.
		UIManager.put("ComboBoxUI", "es.selbezo.papa.componentes.ScrollComboBoxUI");
		UIManager.put(ScrollComboBoxUI.class.getName(), ScrollComboBoxUI.class);
		// Each getter creates its thread once; a second main call would start the same Thread
		// again, and Thread.start throws on that.
		getThreadHilo1().start();
		getThreadHilo2().start();

	}
	
	/**
	 * Returns -1 to stop startup when any argument is "-v", "-V" or "--version" in any letter
	 * case; otherwise it returns 0.
	 */
	private static int procesarLineaComandos(String[] args) {
		for (String arg : args) {
			if (arg.startsWith("-") && (arg.substring(1).equalsIgnoreCase("v")|| (arg.substring(1).equalsIgnoreCase("-version")))) {
					System.out.println("version :   " +Constantes.getVersion());
					return -1;
			}
		}
		return  0;
	}

	/**
	 * Builds the window title. With a declaration open it reads "<app> - <key> - <model label>
	 * <model> - <panel>", where the panel is the given one or, if null, the first visible panel.
	 */
	public static void ponerTitulo(JPanel panel) {
		String titulo;
		String nombrePanel = "";
		if(panel != null){
			 // Keeps the panel name up to the first '@', so "Bienes@1a2" gives "Bienes". A name
			 // without '@' makes substring throw, so panel names must contain one.
			 nombrePanel = panel.getName().substring(0, panel.getName()
			.indexOf("@"));
		}
		else if(Aplicacion.ismDecAbierta()){
			if(Aplicacion.getmListaPanelesVisualizacion().size()>0){
				JPanel panel1 = (JPanel) Aplicacion.getmListaPanelesVisualizacion()
				.get(0);
				 nombrePanel = panel1.getName().substring(0, panel1.getName()
				.indexOf("@"));				
			}
		}
			
		if (!Aplicacion.ismDecAbierta()) {
			titulo = Aplicacion.getmResource().getString("JDlgAcercade.comp_1");
		} else {
			titulo = Aplicacion.getmResource().getString("JDlgAcercade.comp_1")
			+ " - "
			+ Aplicacion.getmClaveDec().trim()
			+ " - "
			+ Aplicacion.getmResource().getString("arbol.modelo")
			+ " "
			+ Constantes.getModelo() + " - " + nombrePanel;
		}
		
			
		getFrame().setTitle(titulo);
	}

	
	private static Thread getThreadHilo2() {
		if (hilo2 == null) {
			hilo2 = new ThreadHilo2();
		}
		return hilo2;
	}
	
	private static Thread getThreadHilo1() {
		if (hilo1 == null) {
			hilo1 = new ThreadHilo1();
		}
		return hilo1;
	}
	
	
	/**
	 * Takes an exclusive lock on inst.lock, either in the network directory from patr.cfg
	 * (multiusuario=1, which also sets ICA mode) or in the program directory. Any I/O failure ends
	 * the process as well.
	 */
	private static void checkInstancia()
	{
		try
		{
			AEATConfiguracion conf = new AEATConfiguracion("patr.cfg");
			String directorioBase;
			if ("1".equals(conf.dameEntrada("multiusuario")))
			{
				directorioBase = conf.dameEntradaSinNull(Constantes.getDirectorioRed());
				Aplicacion.setEntornoIca(true);
				Aplicacion.setDirectorioRed(conf.dameEntradaSinNull(Constantes.getDirectorioRed()));
			} else
			{
                directorioBase = AEATHerramientas.obtenerDirectorioBase(AEAT714j.class);
                Aplicacion.setEntornoIca(false);				
			}
			// Adds a separator only to a non-empty path that lacks one, so "C:\datos" becomes
			// "C:\datos/". An empty path leaves the lock file relative to the working directory.
			if (!directorioBase.endsWith("/")&&!directorioBase.endsWith("\\")&&directorioBase.length()>0)directorioBase+="/";
			// Bloqueo de fichero para impedir una segunda instancia
			FileChannel channel = new RandomAccessFile(directorioBase+"inst.lock", "rw").getChannel();
			// tryLock does not block: it returns null at once when another process holds the lock,
			// and the process then exits with status 0.
			lock = channel.tryLock();
			if (lock == null)
			{
				AEATLogger.getLogger().info("Ya hay una instancia abierta.");
				System.exit(0);
			}
			
		} catch (IOException e)
		{
			AEATLogger.getLogger().fatal("Error en checkInstancia",e);
			System.exit(0);
		} 
	}
	
	/**
	 * Walks the PATR2014 records from the first and leaves the cursor on the first one whose
	 * TITULAR is "DECLARANTE" in any case, returning true. The saved position is put back only
	 * when an exception is thrown.
	 */
	public static boolean colocateEnDeclaracion(){
		long position = Aplicacion.getMotorReglas().getPosicion("PATR2014");
		try {
			long recordCount = Aplicacion.getMotorReglas().recordCount("PATR2014");
			long moveFirst = Aplicacion.getMotorReglas().moveFirst("PATR2014");
			// The loop goes on while moveNext returns a new position. If a step returns the same
			// position as the one before, the loop ends and the method returns true.
			for (long current = -1; moveFirst != current; current = moveFirst, moveFirst = Aplicacion.getMotorReglas().moveNext("PATR2014")) {
				if(Aplicacion.getMotorReglas().obtenerPartidaString("TITULAR").equalsIgnoreCase("DECLARANTE")){
					return true;
				}
				// Stop after checking the record whose position equals the count. With positions
				// 1, 2 and 3 and a count of 3 and no match, record 3 is checked and then false is
				// returned.
				if(moveFirst == recordCount) {
					return false;
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().error(e);
			Aplicacion.getMotorReglas().move("PATR2014", position);
			return false;
		}
		return true;
		
	}
	
	/**
	 * Points the engine at the DEFAULT pointer and the first IRPF record of the exercise year.
	 * Failures are only logged, so callers carry on.
	 */
	public static void initMotores() {
		try {
			Aplicacion.getMotorReglas().setCurrentPtr("DEFAULT");
			Aplicacion.getMotorReglas().moveFirst("IRPF"+Constantes.getEjercicio());
			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("InitMotores : " , e);
		}
	}
	
	/**
	 * Runs on the "lanzar" thread, not the event thread, and each call acts once on the current
	 * salida value.
	 */
	public static void lanzar() {
		if (getSalida() == 2 || getSalida() == 0) {
			getFrame().actualizarVista(false);
			getFrame().cambiarEstadosDeAcciones(0);
			Aplicacion.getmPanelBotones().desactivarBotones();
			return;
		} else if (getSalida() == 1) {
			// Load path: the old engine and its documents are released before a new one is built,
			// so listeners never keep two engines.
			getFrame().cambiarEstadosDeAcciones(4);
			Aplicacion.getmPanelBotones().desactivarBotones();
			PatrimonioMotorListener.liberarMemoria();
			Aplicacion.setMotorReglas(null);
			AEATmotorCtrlDocument.renovarDocumentos();
			System.gc();
			PatrimonioMotorListener.inic();
			FuncionesUtiles.removeEventosMensajes();
			FuncionesUtiles.addEventosMensajes(new AEATLogger());
			// The DOM documents of the open declaration feed the new engine; the same documents go
			// to AEATmotorListener below.
			Aplicacion.setMotorReglas(FactoriaMotor.crearMotor(Aplicacion. getMPathMotorJar(), Declaraciones.obtenerDocumentosDOM(getDeclaracionAbierta())));
			try {
				// Guarantees at least one PATR record for the year, so that setting TITULAR has a
				// record to write to.
				if (Aplicacion.getMotorReglas().recordCount("PATR" + String.valueOf(Constantes.getEjercicio())) == 0) {
					Aplicacion.getMotorReglas().anniadirRegistro("PATR" + String.valueOf(Constantes.getEjercicio()));
				}
				Aplicacion.getMotorReglas().establecerPartida("TITULAR", "DECLARANTE");
				
			} catch (Exception e3) {
				AEATLogger.getLogger().fatal("Error al cambiar titular de xml ",e3);
				e3.printStackTrace();
			}
			AEATmotorListener.ponerMotor(Aplicacion.getMotorReglas());
			AEATmotorListener.ponerDoc(Declaraciones.obtenerDocumentosDOM(getDeclaracionAbierta()));
			// A new declaration first goes through the JDlgDFInicio dialog, then gets system data
			// and has its list entry updated with the description set during the dialog.
			if (getDeclaracionAbierta().esAlta()) {
				
				getFrame().cambiarEstadosDeAcciones(4);
				Pat2014.setmDescripcion("");
				JDlgDFInicio pantanlla = new JDlgDFInicio(Aplicacion.getMotorReglas(), true);
				pantanlla.traducir();
				pantanlla.pack();
				AEATHerramientas.centrarVentana(pantanlla);
				pantanlla.setVisible(true);
				pantanlla.dispose();
		
				AEATHerramientas.datosDelSistemaAMotor(
						Aplicacion.getMotorReglas());
				
				Aplicacion.getMotorReglas();

				getFrame().actualizarVista(false);

				Declaraciones.actualizarDeclaracion(Aplicacion.getmClaveDec(),
						Constantes.getModelo(), Pat2014.getmDescripcion());

			} else {
				Pat2014.setmDescripcion(getDeclaracionAbierta()
						.getDescripcion());
				getFrame().actualizarVista(false);
				Document doc = (Document)Aplicacion.getMotorReglas().getDatos();
				// A null data document marks the declaration as damaged. It returns here, before
				// the shared repaint and cursor reset at the end.
				if (doc == null) {
					JOptionPane.showMessageDialog(getFrame(), "La declaraci\u00f3n \"" +
							getDeclaracionAbierta().getClave() +
							"\" est" + '\u00E1' + " da" + '\u00F1' + "ada y no se puede abrir.", "Error", JOptionPane.ERROR_MESSAGE
	                        );
	                getFrame().cambiarEstadosDeAcciones(1);
	                getFrame().verPanelIndice();
	                return;
				}

				initMotores();
			}
			
			
			
			Aplicacion.setmDecAbierta(true);
			lanzarBarra = true;
			// Wakes ThreadHilo2, which sees lanzarBarra is true and shows the progress bar while
			// the calculation and tree build run.
			synchronized (lockhilo2) {
				lockhilo2.notify();
			}
			
			new CalculosPatrimonio(Aplicacion.getMotorReglas()).calculaPatrimonio();
			
			// crearArbol reports failure through false, and the view is then left without a tree.
			boolean todoOK = getFrame().crearArbol(1,Aplicacion.getMotorReglas());
			
			getFrame().cambiarEstadosDeAcciones(3);
			if(!todoOK){
				// Removes components named "Barra" whatever their case. The second loop below
				// looks for an exact "Barra", hides it and returns early.
				Component[] comp = Aplicacion.getSplitPane().getComponents();
				for(int i =0; i < Aplicacion.getSplitPane().getComponentCount(); i++) {
					if("Barra".equalsIgnoreCase(comp[i].getName())){
						Aplicacion.getSplitPane().remove(comp[i]);
					}
				}

				Aplicacion.getmPanelBotones().desactivarBotones();
				
				for(int i =0; i < Aplicacion.getSplitPane().getComponentCount(); i++) {
					if("Barra".equals(Aplicacion.getSplitPane().getComponent(i).getName())){
						Aplicacion.getSplitPane().getComponent(i).setVisible(false);
						getFrame().repaint();
						getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						Aplicacion.getmPanelBotones().updateUI();
						return;
					}
					
				}
				getFrame().repaint();
				getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				Aplicacion.getmPanelBotones().updateUI();
				return;
			}
			// After a successful crearArbol, the right side of the split pane is a scroll pane
			// whose viewport holds the new JTree.
			JScrollPane viewerDerecho = (JScrollPane) Aplicacion.getSplitPane().getRightComponent();
			JViewport port = viewerDerecho.getViewport();
			getFrame().setmArbol((JTree) port.getComponent(0));
			
			if(getDeclaracionAbierta().esAlta()){
				getFrame().actualizarVista(false);
			}
			else{
				getFrame().actualizarVista(false);	
			}
			
			
			// Clears the flag before the progress panel is emptied, so a later wake of ThreadHilo2
			// does not show the bar again.
			lanzarBarra = false;
			for (int i = Aplicacion.getPanelBarra().getComponentCount() - 1; i >= 0; i--) {
				Aplicacion.getPanelBarra().remove(i);
			}
			Aplicacion.getmPanelBotones().cambiarDialogo(0);

			// The second argument is true only for a new declaration.
			if (getDeclaracionAbierta().esAlta()) {
				Aplicacion.getmPanelBotones().habilitarBotones(0, true);

			} else {
				Aplicacion.getmPanelBotones().habilitarBotones(0, false);

			}

			
			String titulo;
			// Same title format as ponerTitulo, with the first visible panel. The key part is left
			// out when no key is set.
			JPanel panel = (JPanel) Aplicacion.getmListaPanelesVisualizacion().get(0);
			
			if (Aplicacion.getmClaveDec() == null) {
				titulo = Aplicacion.getmResource().getString(
						"JDlgAcercade.comp_1")
						+ " - "
						+ Aplicacion.getmResource().getString(
								"arbol.modelo") +

						" " + Constantes.getModelo() + " - " + 
						panel.getName().substring(0,
								panel.getName().indexOf("@"));
			} else {
				titulo = Aplicacion.getmResource().getString(
						"JDlgAcercade.comp_1")
						+ " - "
						+ Aplicacion.getmClaveDec().trim()
						+ " - "
						+ Aplicacion.getmResource().getString(
								"arbol.modelo") +

						" " + Constantes.getModelo() + " - " + 
						 panel.getName().substring(0,
								panel.getName().indexOf("@"));
			}

			
			getFrame().setTitle(titulo);
			
		}
		getFrame().repaint();
		getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		Aplicacion.getmPanelBotones().updateUI();
	}
	
	/**
	 * Centres a container on the screen. Example: a screen of 1920x1080 and a window of 800x600
	 * give (560, 240); a width of 2000 is clamped to 1920 and gives x = 0.
	 */
	public static void centrarVentana(Container contenedor) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension aux = contenedor.getSize();

		if (aux.height > dim.height) {
			aux.height = dim.height;
		}
		if (aux.width > dim.width) {
			aux.width = dim.width;
		}
		// Only the location is set; the clamped size feeds the arithmetic and is not applied to
		// the container.
		contenedor.setLocation((dim.width - aux.width) / 2,
				(dim.height - aux.height) / 2);
	}
	
	public static void setcIdioma(String cIdioma) {
		AEAT714j.cIdioma = cIdioma;
	}

	public static String getcIdioma() {
		return cIdioma;
	}
	
	public static void setLockhilo1(Object lockhilo1) {
		AEAT714j.lockhilo1 = lockhilo1;
	}

	public static Object getLockhilo1() {
		return lockhilo1;
	}
	
	public static void setFrame(Pat2014 frame) {
		AEAT714j.frame = frame;
	}

	public static Pat2014 getFrame() {
		return frame;
	}
	
	public static void setDeclaracionAbierta(Declaraciones.TablaFila declaracionAbierta) {
		AEAT714j.declaracionAbierta = declaracionAbierta;
	}

	public static Declaraciones.TablaFila getDeclaracionAbierta() {
		return declaracionAbierta;
	}
	
	public static void setSalida(int salida) {
		AEAT714j.salida = salida;
	}

	public static int getSalida() {
		return salida;
	}
	
	
	/**
	 * Runs lanzar once when started, then once for each notify on lockhilo1. A notify sent while
	 * lanzar is still running finds no waiter.
	 */
	static class ThreadHilo1 extends Thread {
		public ThreadHilo1() {
			setPriority(Thread.MAX_PRIORITY);
			setName("lanzar");
		}

		@Override
		public void run() {
			while (true) {
				lanzar();
				synchronized (getLockhilo1()) {
					try {
						// An interrupt shows message APP001 and is logged, then the loop runs
						// lanzar again with the current salida.
						getLockhilo1().wait();
					} catch (InterruptedException e) {
						(new JMensajesProperties("APP001")).muestraMensaje();
						AEATLogger.getLogger().fatal("Error al cargar los datos ", e);

					}
				}

			}
		}
	}
	
	public static void setBarra(BarraProgreso barra) {
		AEAT714j.barra = barra;
	}

	public static BarraProgreso getBarra() {
		return barra;
	}
	

	public static void setSoloCastellano(boolean soloCastellano) {
		AEAT714j.soloCastellano = soloCastellano;
	}

	public static boolean isSoloCastellano() {
		return soloCastellano;
	}
	
	public static void setEspera(AEATEspera espera) {
		AEAT714j.espera = espera;
	}

	public static AEATEspera getEspera() {
		return espera;
	}
	
	/**
	 * Shows the progress bar when woken while lanzarBarra is set; other wake-ups do nothing.
	 */
	static class ThreadHilo2 extends Thread {
		public ThreadHilo2() {
			setPriority(Thread.MAX_PRIORITY);
			setName("verBarra");

		}

		@Override
		public void run() {
			while (true) {
				// The flag is read before waiting, so the first pass at startup, with the flag
				// false, shows nothing.
				if (lanzarBarra) {
					getBarra().verBarra();
				}
				synchronized (lockhilo2) {
					try {
						lockhilo2.wait();
					} catch (InterruptedException e) {
						(new JMensajesProperties("APP001")).muestraMensaje();
						AEATLogger.getLogger().fatal("Error al cargar los datos ", e);

					}
				}
			}
		}
	}
}
