package es.selbezo.papa.pe14;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.Teclado;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxy;
import es.selbezo.papa.pe14.gui.Dialogos.JListaErrores;
import es.selbezo.papa.pe14.gui.Dialogos.JSelecFichPanelAdded;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonioComun;
import es.selbezo.papa.pe14.motor.Pdf714;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import org.w3c.dom.Document;

/**
 * <P>Aplicación de formularios construida sobre el motor de reglas.</P>
 */
public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes{

	//*************************************************************************************
	//----------------------------------------VARIABLES------------------------------------
	//*************************************************************************************
	private JSplitPane splitPane2=null;
	/**
	 * This flag is static and shared by all instances. comunImpresion sets it to false once a file
	 * is chosen.
	 */
	private static boolean bImprimir;
	/**
	 * Static and shared. comunImpresion derives it from bSinPresentar, then overwrites it with the
	 * checkbox and the folder check.
	 */
	private static boolean bPresentar;
        		
	private Action accionCortar;
	private Action accionCopiar;
	private Action accionPegar;
	private Action accionHerramientas;
	private Action accionPagPrpal;
	private Action accionConfigurarConexion;
	private Action accionActualizaVer;
	private Action accionBKColorChooser;
	private Action accionChooseBrowser;
	private Action accionAcercaDe;
	private Action accionCastellano;
	private Action accionCatalan;
	private Action accionGallego;
	private Action accionValenciano;
	private Action accionPresTelematica;
	
	/**
	 * This field is static, so the action is built once for all instances. Its label comes from
	 * the resources of the first call, and its anonymous class calls selConceptos() on the
	 * instance that built it.
	 */
	private static Action accionSelConceptos;
	private Action accionTemasAyuda;
	private Action accionVerIntro;
	/**
	 * Static like accionSelConceptos, so verDFP(true) always runs on the instance that first built
	 * the action.
	 */
	private static Action accionVerDFPsi;
	/**
	 * Static, so verDFP(false) always runs on the instance that first built the action.
	 */
	private static Action accionVerDFPno;
	
	
	//*************************************************************************************
	//--------------------------------------ACCIONES---------------------------------------
	//*************************************************************************************
	private Action getAccionCortar() {
        // The action is created lazily once. Its label and tooltip are read from the resources
        // current at first use and are not refreshed afterwards.
        if (accionCortar == null) {
            accionCortar = new AEATAction(getmResource().getString("menu.cortar"), Aplicacion.DIRECTORIO_IMAGES+"cortar.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.cortar"));
    				// The menu shortcut mask is Ctrl on Windows and Linux and Command on macOS.
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    cortar();
                }
           };
        }

		return accionCortar;
	}
	
	private Action getAccionCopiar() {
	        if (accionCopiar == null) {
	            accionCopiar = new AEATAction(getmResource().getString("menu.copiar"), Aplicacion.DIRECTORIO_IMAGES+"copiar.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.copiar"));
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    copiar();
	                }
	           };
	        }

		return accionCopiar;
	}
	
	private Action getAccionPegar() {
        if (accionPegar == null) {
            accionPegar = new AEATAction(getmResource().getString("menu.pegar"), Aplicacion.DIRECTORIO_IMAGES+"pegar.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.pegar"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    pegar();
                }
           };
        }

		return accionPegar;
	}
	
	public final Action getAccionSelConceptos() {
	        if (accionSelConceptos == null) {
	            accionSelConceptos= new AEATAction(getmResource().getString("menu.selconceptos"), Aplicacion.DIRECTORIO_IMAGES+"selconceptos.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.selconceptos"));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    selConceptos();
	                }
	           };
	           
	        }

			return accionSelConceptos;
		}
	
	private Action getAccionPresTelematica() {
        if (accionPresTelematica == null) {	        		
            accionPresTelematica = new AEATAction(getmResource().getString("menu.prestelematica"), Aplicacion.DIRECTORIO_IMAGES+"mundo.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.prestelematica"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
            	  public void actionperformed(ActionEvent e){
            		  //Con Control pulsado se avisa antes de que se verificarán los datos
            		  if(e.getModifiers()==InputEvent.CTRL_MASK){
	       				 JOptionPane.showMessageDialog(AEAT714j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.DEFAULT_OPTION);
	       			  }
            		  // Cleared before every presentation so that a declaration with errors is not
            		  // printed as if valid.
            		  Pdf714.setImprimirPeseAQueTengaErrores(false);
                      presTelematica();
                  }
           };
        }

		return accionPresTelematica;
	}
	
		
	/**
	 * Returns false only when the trimmed version starts with "0". For example, "0.9" gives false,
	 * while "1.0" and "10" give true. Any exception, including a null version, also yields true.
	 */
	public static boolean esVersionMayor10() {
		try {
			if (Constantes.getVersion().trim()
					.startsWith("0")) {
				return false;
			}
		} catch (Exception e) {
			// ante un error se considera versión mayor
		}
		return true;
	}
	
private Action getAccionHerramientas() {
        if (accionHerramientas == null) {
            accionHerramientas = new AEATAction(getmResource().getString("menu.barraherramientas")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.barraherramientas"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    barraHerramientas();
                }
           };
        }

		return accionHerramientas;
	}
	
	private Action getAccionPagPrpal() {
        if (accionPagPrpal == null) {
            accionPagPrpal = new AEATAction(getmResource().getString("menu.pagprpal")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.pagprpal"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
                    pagPrpal();
                }
           };
        }

		return accionPagPrpal;
	}
	
	private Action getAccionConfigurarConexion() {
        if (accionConfigurarConexion == null) {
            accionConfigurarConexion = new AEATAction(getmResource().getString("menu.configconexion")) {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.configconexion"));
    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    			}
                
                public void actionperformed(ActionEvent e) {
            		new JDlgConfProxy(Aplicacion.getInstancia()).mostrar();
                }
           };
        }

		return accionConfigurarConexion;
	}
	
	private Action getAccionActualizaVer() {
		if (accionActualizaVer == null) {
			accionActualizaVer = new AEATAction(getmResource().getString("menu.actualizaver")) {
				static final long serialVersionUID = 0;
				{
					putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.actualizaver"));
					putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
				}

				public void actionperformed(ActionEvent e) {
					actualizaVer(true);
				}
			};
		}

		return accionActualizaVer;
	}
	
	private Action getAccionBKColorChooser() {
        if (accionBKColorChooser == null) {
            accionBKColorChooser = new AEATAction(getmResource().getString("menu.bkColorChooser"), Aplicacion.DIRECTORIO_IMAGES+"paint.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.bkColorChooser"));
    			}
                
                public void actionperformed(ActionEvent e) {
                   bkcolorChoser();
                }
           };
        }

		return accionBKColorChooser;
	}
	
	
	private Action getAccionChooseBrowser() {
        if (accionChooseBrowser == null) {
            accionChooseBrowser = new AEATAction(getmResource().getString("menu.ChooseBrowser"), Aplicacion.DIRECTORIO_IMAGES+"browser.png") {
    			static final long serialVersionUID = 0;
    			{
    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.ChooseBrowser"));
    			}
                
                public void actionperformed(ActionEvent e) {
                    chooseBrowser();
                }
           };
        }

		return accionChooseBrowser;
	}
	

	private Action getAccionTemasAyuda() {
	        if (accionTemasAyuda == null) {
	            accionTemasAyuda = new AEATAction(getmResource().getString("menu.temasayuda"), Aplicacion.DIRECTORIO_IMAGES+"ayuda.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.temasayuda"));
	    				// F1 takes no modifier mask, unlike the other accelerators.
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	//Mayúsculas+Control muestra la información oculta
	                	if(Teclado.isPressed(KeyEvent.VK_SHIFT)&&Teclado.isPressed(KeyEvent.VK_CONTROL)){
	                		informacionOculto();
	                	}else
	                		temasAyuda();
	                }
	           };
	        }

			return accionTemasAyuda;
	}
	
	
	private Action getAccionVerIntro() {
	        if (accionVerIntro == null) {
	            accionVerIntro = new AEATAction(getmResource().getString("intro.titulo")) {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("intro.titulo"));
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	verIntro();
	                }
	           };
	        }

			return accionVerIntro;
	}
	
	
	private Action getAccionAcercaDe() {
	        if (accionAcercaDe == null) {
	            accionAcercaDe = new AEATAction(getmResource().getString("menu.acercade"), Aplicacion.DIRECTORIO_IMAGES+"about_24.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.acercade"));
	    				putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R,Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
	    			}
	                
	                public void actionperformed(ActionEvent e) {
	                    acercaDe();
	                }
	           };
	        }

			return accionAcercaDe;
	}
	
	
	private Action getAccionCastellano() {
	        if (accionCastellano == null) {
	            accionCastellano = new AEATAction(getmResource().getString("menu.castellano")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    castellano();
	                }
	           };
	        }

			return accionCastellano;
	}

	
	private Action getAccionCatalan() {
	        if (accionCatalan == null) {
	            accionCatalan = new AEATAction(getmResource().getString("menu.catalan")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    catalan();
	                }
	           };
	        }

			return accionCatalan;
	}
	
	
	private Action getAccionGallego() {
	        if (accionGallego == null) {
	            accionGallego = new AEATAction(getmResource().getString("menu.gallego")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    gallego();
	                }
	           };
	        }

			return accionGallego;
	}
	
	

	private Action getAccionValenciano() {
	        if (accionValenciano == null) {
	            accionValenciano = new AEATAction(getmResource().getString("menu.valenciano")) {
	    			static final long serialVersionUID = 0;
	                
	                public void actionperformed(ActionEvent e) {
	                    valenciano();
	                }
	           };
	        }

			return accionValenciano;
	}
	
	
	private Action getAccionVerDFPsi() {
	        if (accionVerDFPsi == null) {
	            accionVerDFPsi = new AEATAction(getmResource().getString("menu.verDFPsi"), Aplicacion.DIRECTORIO_IMAGES+"file_apply.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.verDFPsi"));	    				
	    			}
	                
	                public void actionperformed(ActionEvent e) {                	
	                	verDFP(true);
	                }
	           };
	        }

			return accionVerDFPsi;
	}
	
	private Action getAccionVerDFPno() {
	        if (accionVerDFPno == null) {
	            accionVerDFPno= new AEATAction(getmResource().getString("menu.verDFPno"), Aplicacion.DIRECTORIO_IMAGES+"file_cancel.png") {
	    			static final long serialVersionUID = 0;
	    			{
	    				putValue(Action.SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.verDFPno"));	    				
	    			}
	                
	                public void actionperformed(ActionEvent e) {                		                	
	                	verDFP(false);
	                }
	           };
	        }

			return accionVerDFPno;
	}
	
	
	@Override
	public final void estadosMenuBotonesFinal() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);
		
	}

	@Override
	public final void estadosMenuBotonesDesactivados() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(false);
		
	}

	@Override
	public final void estadosMenuBotonesActivos() {
		getAccionPrimero().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionUltimo().setEnabled(true);		
	}
	
	@Override
	public final void estadosMenuBotonesInicio() {
		getAccionPrimero().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		getAccionAnterior().setEnabled(false);
		getAccionUltimo().setEnabled(true);
		
	}
	
	/**
	 * The flag is ignored, so no action is hidden here.
	 */
	@Override
	public final void estadosMenuOcultarDeterminadasAcciones(boolean b){
	}
	
	
	
	/**
	 * The pane is created lazily as a vertical split. If setSplitPane2 stores null, the next call
	 * builds a fresh one.
	 */
	public final JSplitPane getSplitPane2() {		
		if (splitPane2 == null) {
			splitPane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		}
		return splitPane2;
	}

	public final void setSplitPane2(JSplitPane splitPane2) {
		this.splitPane2 = splitPane2;
	}
	
	//*************************************************************************************
	//------------------------------FUNCIONALIDADES------------------------------------------
	//*************************************************************************************
	
	public final void presTelematica(){
		try{
			// Overflow is checked both before and after guardar(). If either check fails, the
			// method stops, and the finally block still runs.
			boolean bOK=compruebaOverFlow();
			if(!bOK)
				return;
		
			guardar();
			
			bOK=compruebaOverFlow();
			if(!bOK)
				return;
			
	       ((AEATcontenedores)getmScroll().getViewport().getComponent(0)).cargar();
	    	FuncionesPatrimonioComun fu=(FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo();
	    	fu.partidaModificada("INFORMACION",3);
		  
		  JListaErrores jle=new JListaErrores(this,3,null);	    				    
  		  jle.setVisible(true);
  		  jle.dispose();
  		  // The answer is read after the dialog has been shown and disposed. Returning false ends
  		  // the presentation without printing.
  		  boolean bSigoPresentarTC=jle.sigo();
  		  
  		  if(!bSigoPresentarTC)
  			  return;
		  
          // Type 5 with a null list forces the file chooser, and presentation is initially
          // requested.
          comunImpresion(5,null,false,false);
		  	    		
		}catch (Exception ex) {
			// The exception is logged and swallowed, so callers never see a failure from
			// presTelematica.
			AEATLogger.getLogger().fatal("",ex);			
	    }finally{
            // This runs on every exit, including the early returns and a swallowed exception, so
            // INFORMACION always ends at 5 after INFORMACION was set to 3.
            FuncionesPatrimonioComun fu=(FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo();
            fu.partidaModificada("INFORMACION",5);
           	        
        }
	}
	
	
	public final boolean comunImpresion(int tipoImpresion,List<String> listaFicImp,boolean bSinPresentar,boolean bInfAEAT){		
		
		try {
			// Only type 2 skips resetting NUMREFERENCIA and generating the justificante.
			if (tipoImpresion != 2) {
				try {
					// NUMREFERENCIA se fija a "0" antes de generar el justificante
					getMotorReglas().establecerPartida("NUMREFERENCIA","0");
					Pdf714.generaNumeroJustificanteyEtc(getMotorReglas());
				} catch (Exception ex) {
					// Rethrown to the outer catch, so a failure to generate the justificante shows
					// APP009 and returns false before any file is chosen.
					throw ex;							
				}

			}
			
			final JSelecFichPanelAdded sp=new JSelecFichPanelAdded();
	        sp.getCB1().setVisible(false);
		    // bPresentar starts as the negation of bSinPresentar. This value also seeds the CB2
		    // checkbox below.
		    if(bSinPresentar)   	   
		       bPresentar=false;
		    else
		    	bPresentar=true;
		    
		    sp.getCB2().setSelected(bPresentar);
			Dimension dim=sp.getDim();
			
			String[] exts1=new String[]{getmResource().getString("presentacionTelematica.filtro")};
			String[] exts2=new String[]{Constantes.getModelo()};
			
	        String ruta=getAeatCFG().dameEntrada("ruta fichero internet");
	        // If the stored route fails the check, it is replaced by a default.
	        ruta=AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(ruta);
		
			if(listaFicImp==null){
				listaFicImp=new ArrayList<String>();
				File fichAux=null;	
				try{
					// Under the Windows look and feel, the chooser dialog is made 50 pixels
					// shorter.
					if(UIManager.getLookAndFeel().getClass().getName().endsWith("WindowsLookAndFeel"))
						dim.height-=50;
					// The suggested file name is NIF1 plus "." plus the model. For example, NIF1
					// "ABC" with model "M" gives "ABC.M".
					fichAux=AEATHerramientas.seleccionarFicheroParaGuardar(this,null,exts1,exts2,ruta,sp.getPanel(),dim,
							((FuncionesPatrimonioComun)getMotorReglas().getInterfazParaEjecutarFuncionesDelModelo()).obtenerPartidaString("NIF1") +"." + Constantes.getModelo());
					
				}catch(Exception e){
					throw e;
				}
			
				// If the chooser is cancelled, the method returns false before the wait window is
				// touched.
				if (fichAux == null) {
					return false;
				}

				bImprimir=false;
				bPresentar = sp.getCB2().isSelected();	
				listaFicImp.add(fichAux.toString());
				// The full chosen file path, not just its folder, is saved as the next default
				// route.
				getAeatCFG().escribeEntrada("ruta fichero internet",listaFicImp.get(0));
				// The path is upper-cased so the folder check ignores case. For example,
				// "c:\docs\aeat\x.m" becomes "C:\DOCS\AEAT\X.M" and matches "\AEAT\".
				String rutaFichero=fichAux.toString().toUpperCase();
				
				//Si se presenta y el fichero no está en una carpeta AEAT, se avisa al usuario
				if(bPresentar){
					String separador=File.separator;
					// The platform separator is used, so on Windows the marker is "\AEAT\" and
					// elsewhere it is "/AEAT/".
					String carpetaAeat=separador+"AEAT"+separador;
					boolean enCarpetaAeat=rutaFichero.contains(carpetaAeat);
					String mensaje=JMensajesProperties.dameMensaje("WIN102").replace("*aeat*",carpetaAeat);
					if(!enCarpetaAeat){
						// An answer of 1 cancels the whole operation. Any other answer keeps the
						// file but turns presentation off.
						if(new JMensajesProperties(22,mensaje,4).muestraMensaje()==1)
							return false;
						bPresentar=false;
					}
				}
			}
			
				  try{					  
	  				    // The wait window is stopped before metodoAInvocar reuses it to run
	  				    // presTelematicaHilo.
	  				    AEAT714j.getEspera().stop();
					    // The lookup uses the runtime class, so presTelematicaHilo must be
					    // declared on that exact class with the signature (int, String, boolean,
					    // boolean). If it is not, NoSuchMethodException is caught below and
					    // reported as an invocation error.
					    final Class[] clases={Integer.TYPE,String.class,Boolean.TYPE,Boolean.TYPE};
						Method met=this.getClass().getDeclaredMethod("presTelematicaHilo", clases);						
						
						//presTelematicaHilo se ejecuta desde la ventana de espera
						final Object[] parametros={tipoImpresion,listaFicImp.get(0),bSinPresentar,bInfAEAT};
						boolean bHilo=AEAT714j.getEspera().metodoAInvocar((JFrame)Aplicacion.getSplitPane().getRootPane().getParent(),this,met,parametros);
						// Only a successful threaded run refreshes the stored declaration data
						// with the current model document.
						if(bHilo){		
							Document doc_in= (Document)getMotorReglas().getDatos();		  
							String mensajes=doc_in.getDocumentElement().toString();			  		 				  		  
							Declaraciones.actualizarDatos(getmClaveDec(),mensajes,getmDescripcion());		
							
							return true;
				  
						}else{
							return false;
						}

				  }catch (Exception e) {
						AEATLogger.getLogger().fatal("Imposible obtener metodo "+e.toString());
					    new JMensajesProperties("Error al invocar metodo "+e.toString(),11).muestraMensaje();
						return false;
				  }

		} catch (Exception e) {
			 new JMensajesProperties("APP009").muestraMensaje();
			return false;
		}
		 
	
	}
	

}
