package es.selbezo.papa.pe14.gui.Dialogos;

import com.aeat.Utilidades.FileInputStreamCompressed;
import com.aeat.Utilidades.FileOutputStreamCompressed;
import com.aeat.Utilidades.FuncionesUtiles;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.Declaraciones;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.datos.AccesoDec;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Clase que permite mostrar de forma gráfica el proceso de importar y exportar declaraciones.
 */

public final class JDialogExpImp extends JDialogo implements AEATcontenedores {
	static final long	serialVersionUID	= 00000;
	private boolean		mexpimp;							// Flag que indica si se está importando/exportando.
	private boolean		mvacia				= false;		// Flag que indica si el fichero está vacio.
	private boolean		bImportandoAnterior	= false;
	/**
	 * Vector con todos los elementos de la tabla.
	 */
	private Vector<String>	mV;									// Vector con todos los elementos de la lista.
	private Document	dimp;

	// Variables declaration
	private JList	jListDeclaraciones;
	private JScrollPane jScrollPane2;

	// Fin variables
	/**
	 * Constructor de la clase.
	 * 
	 * @param parent
	 *            Frame padre
	 * @param _expimp
	 *            Determina si se está exportando o importando, true (importando), false (exportando).
	 * 
	 * 
	 */

	public JDialogExpImp(Frame parent, boolean _expimp) {
		super(parent, true);
		this.mexpimp = _expimp;
		this.setTitle("Exportación/Importación de declaraciones");
		if (!mexpimp) {
			this.cargaTablaDeclaraciones();
		} else {
			this.cargaFicheroDeclaraciones();
			if (mvacia) {
				return;
			}
		}
		initComponents();
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(true);
		textoBoton5 = "Seleccionar todas";
		constructor();
	    initRestComponents();
		this.pack();
		this.setLocation(this.getParent().getX() + 100, this.getParent().getY() + 100);
		jListDeclaraciones.setSelectedIndex(0);
	}

	/**
	 * Constructor por defecto.
	 */
	public JDialogExpImp() {
		initComponents();
		initRestComponents();
		setVisibleAyuda(false);
		setVisibleCalculadora(false);
		setVisibleOtroboton(true);
		textoBoton5 = "Seleccionar todas";
		constructor();
	}

	/**
	 * Inicializa los componentes restantes.
	 */
	private void initRestComponents() {
		try {
			if (!mexpimp)
				this.setTitle(Aplicacion.getmResource().getString("expimp.expTit"));
			else
				this.setTitle(Aplicacion.getmResource().getString("expimp.impTit"));

			setbCambiarTitulo(false);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

	}

	/**
	 * Hace el diálogo visible o invisible en función del parámetro.
	 * 
	 * @param displayBool
	 *            true (visible), false (invisible).
	 */
	public void setVisible(boolean displayBool) {
		if (!mvacia) {
			super.setVisible(displayBool);
		}
	}

	/**
	 * Guarda el fichero con las declaraciones seleccionadas en la base de datos.
	 * 
	 * @see Declaraciones
	 * 
	 */
	public void guardarDeclaraciones() {
		
		
			try {
				int[] indices = jListDeclaraciones.getSelectedIndices();
				
				String node;
				String datos;
				int result=0;
				/**
				 * Objeto para mostrar un diálogo si ya existe la declaración.
				 * 
				 * @see JDyaexiste
				 */
				JDyaexiste mJdyaexiste = new JDyaexiste(); 
				int t_num_dec=Declaraciones.getDeclaraciones().size();
				int num_imp=0;
				int num_dec=0;
				if (t_num_dec==Constantes.getNumeroMaximoDeclaraciones()) {
					JMensajesProperties e = new JMensajesProperties("MAS50",11);
					e.muestraMensaje();
					return;
				}
				int i;
				
				for (i=0; (i<indices.length)&&(t_num_dec<Constantes.getNumeroMaximoDeclaraciones()); i++) {
					AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
					// La clave será el nombre de la declaración
					final String clave_nodo = jListDeclaraciones.getModel().getElementAt(indices[i]).toString();
					String clave_nodo_nueva = clave_nodo;
					
					if (Declaraciones.existeDeclaracion(clave_nodo_nueva)){
						mJdyaexiste.antiguo(clave_nodo);
						//Mostramos el cuadro de diálogo si lo hay para que lo conteste al usuario.
						if (mJdyaexiste.debosalir()) {
							AEAT714j.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							AEATHerramientas.visualizarDialogo(mJdyaexiste);
							AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
						}
						
						int num=mJdyaexiste.salirShow();
						if ((num==2)||(num==0)){
							result=0;
							continue;
						} else if ((num==1)&&(!mJdyaexiste.sufijotodas())){
                            result=1;
                            if (mJdyaexiste.dameClave()!=null) 
								clave_nodo_nueva=mJdyaexiste.dameClave();
							
						} else if ((num==1)&&(mJdyaexiste.sufijotodas())){
                            int cont=2;
                            String clave_nodo_aux = "";
                            do
							{
                            	clave_nodo_aux=clave_nodo+"--"+Integer.toString(cont);
                            	cont=cont+1;
                            }while(Declaraciones.existeDeclaracion(clave_nodo_aux));
                            
						    result=1;
						    clave_nodo_nueva=clave_nodo_aux;
                            

						} 
						
						if (clave_nodo_nueva.length()>50){
							JMensajesProperties e = new JMensajesProperties("NMAS50B");
							e.muestraMensaje();
							continue;
						}
						
		
					
					} else
						result=1;
					
					int ejercicio =  Constantes.getEjercicio();
					if (this.bImportandoAnterior)
						ejercicio =  Constantes.getEjercicio()-1;
					Node nodo=AEATHerramientas.nodoPorXpath(dimp,"Fichero_Exportado"+ejercicio+"/Declaracion[@nombre ="+literalXpath(clave_nodo)+"]");
					// Detectamos el modelo (informativo)
					final String tipo = nodo.getAttributes().getNamedItem("tipo").getNodeValue();
					// Detectamos la descripcion de la declaracion
					final String descripcion = nodo.getAttributes().getNamedItem("descripcion").getNodeValue();
					// Obtenemos el hash (valor de integridad)
					final String hash = nodo.getAttributes().getNamedItem("hash").getNodeValue();
					
					// Obtenemos la version del fichero que se importa
					nodo = AEATHerramientas.nodoPorXpath(dimp,"Fichero_Exportado"+ejercicio+"/Declaracion[@nombre ="+literalXpath(clave_nodo)+"]/DATA/DECLARACIONES/INFO/VER");
					Double verImportadaD = 0.0; 
					if (nodo!=null)
						verImportadaD = Double.valueOf(nodo.getFirstChild().getNodeValue());
					
					if ((verImportadaD<1)&&Pat2014.esVersionMayor10()) {
						JMensajesProperties e = new JMensajesProperties(
								"APP012", 11);
						e.muestraMensaje();
						continue;
					}
					
					
				   nodo=AEATHerramientas.nodoPorXpath(dimp,"Fichero_Exportado"+ejercicio+"/Declaracion[@nombre ="+literalXpath(clave_nodo)+"]/DATA");
				   if (nodo!=null){
					  Document dDatos = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
					  dDatos.appendChild(dDatos.importNode(nodo.getFirstChild(), true));
					  datos = AEATHerramientas.aString(dDatos);
					 
				   }
				   else datos = "<DATA/>";
				   
				   final int hash1 = Math.abs(("aeat!hash" + datos).hashCode());
				   final int hash2 = Math.abs(("hash¡" + tipo + datos).hashCode());
				   // Comprobamos integridad
				   if (!(hash.equals(Integer.toString(hash1) + "-" + Integer.toString(hash2)))
						 && !hash.equals("aeat!bypass")) {
										
						new JMensajesProperties(clave_nodo
								+ ": Fallo en la comprobación del código de declaración.").muestraMensaje();
						continue;
				   }

					   
					   if (!Declaraciones.existeDeclaracion(clave_nodo_nueva)) {
							Declaraciones.altaDeclaracion(clave_nodo_nueva,false);
							t_num_dec++;
					   }
		                        
					   if (bImportandoAnterior)
						   datos = datos.replaceAll("PATR" + String.valueOf(Constantes.getEjercicio()-1), "PATR" + Constantes.getEjercicioString());
				   
				                     
					   Declaraciones.actualizarDeclaracion(clave_nodo_nueva, FuncionesUtiles.deobfuscate(datos,2), descripcion);

					   AccesoDec db = null;
					   // Celdas de Datos Fiscales.
					   try
						{
						   db = new AccesoDec();
							db.conectar();
							for (int sujeto = 0; sujeto < 4; sujeto++){ // Datos fiscales de cada sujeto de la declaracion
								String path= "Fichero_Exportado"+ejercicio +"/Declaracion[@nombre ="+literalXpath(clave_nodo)+"]/DATA/DF/DFDatos[@sujeto = \"" + sujeto + "\"]";
								AEATLogger.getLogger().debug(AEATHerramientas.aString(dimp));
								if(AEATHerramientas.nodoPorXpath(dimp, path)!=null){
                                    nodo=AEATHerramientas.nodoPorXpath(dimp, path+"/datos_si");								
								    String s = "";
								    if((nodo!=null)&&(nodo.hasChildNodes())) s = nodo.getFirstChild().getNodeValue();

								    nodo=AEATHerramientas.nodoPorXpath(dimp, path+"/datos_no");								
								    String s2 = "";							
								    if((nodo!=null)&&(nodo.hasChildNodes())) s2 = nodo.getFirstChild().getNodeValue();

            					    // Actualiza el valor de la tabla con el obtenido
								    db.actualizarDF(clave_nodo_nueva, sujeto, s, s2);
								}	
							}
						} catch (Exception e) {
							AEATLogger.getLogger().fatal("Error al importar tablas de Datos Fiscales");
						}
						finally { 
							db.desconectar(); 
						}
					   
					   num_imp=num_imp+1;
				}
				
				AEAT714j.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				
				//Si se ha alcanzado el máximo de declaraciones sin procesar todas las seleccionadas, se avisa
				if ((t_num_dec==Constantes.getNumeroMaximoDeclaraciones())&&(i<indices.length)) 
				{
					JMensajesProperties e = new JMensajesProperties("MAS50",11);
				    e.muestraMensaje();
					return;
				}
				
				if ((result!=0)||(num_imp>0)){
					String mess=Aplicacion.getmResource().getString("expimp.imp");
					mess=mess+" "+num_imp+" ";
					mess=mess+Aplicacion.getmResource().getString("expimp.dec");
					
					if (num_imp==1){
						mess=Aplicacion.getmResource().getString("expimp.imp1");
						mess=mess+" "+num_imp+" ";
						mess=mess+Aplicacion.getmResource().getString("expimp.dec1");
					}
					JMensajesProperties e = new JMensajesProperties(mess,16);
					e.muestraMensaje();
					
				}
			mJdyaexiste.dispose();
			


			} catch (Exception e) {
				JMensajesProperties msg = new JMensajesProperties("Error: "+e.toString());
				msg.muestraMensaje();
				return;
		    } finally {
		    	AEAT714j.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    }

		
	}

	/**
	 * Devuelve el literal XPath que representa la cadena indicada.
	 */
	private static String literalXpath(String s) {
		if (s.indexOf('"') < 0)
			return "\"" + s + "\"";
		if (s.indexOf('\'') < 0)
			return "'" + s + "'";
		return "concat(\"" + s.replace("\"", "\",'\"',\"") + "\")";
	}

	/**
	 * Función para escribir un fichero con las declaraciones que se quieren exportar.
	 * 
	 * @param fichero
	 *            Fichero en el que se escribe.
	 * @param bZip
	 *            true (zip), false (normal).
	 * @return un <code>int</code> con el número de declaraciones exportadas.
	 * @exception Exception 
	 *                 Se produce al existir diversos problemas de acceso al fichero.
	 * @see FileOutputStreamCompressed
	 * @see java.io.FileOutputStream
	 */
	private int escribirFichero(File fichero, boolean bZip) throws Exception {
		FileOutputStream fos = null;
		FileOutputStreamCompressed fosc = null;
		try {
			String cadena;

			if (bZip)
				fosc = new FileOutputStreamCompressed(fichero);
			else
				fos = new FileOutputStream(fichero);

			int num_dec=0;
			cadena="<Fichero_Exportado"+Constantes.getEjercicio()+">";
			byte[] bytes;
			bytes=cadena.getBytes(Charset.forName("UTF-8"));
			
			if (bZip)
				fosc.write(bytes);
			else
				fos.write(bytes);

			final int[] indices = jListDeclaraciones.getSelectedIndices();

			for (int i = 0; i < indices.length; i++) {
				AEAT714j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				String clave_nodo = jListDeclaraciones.getModel().getElementAt(indices[i]).toString();
				int hash1; // aeat!hash + String DATOS
				int hash2; // hash¡MODELO + String DATOS
				Declaraciones.TablaFila tfila=Declaraciones.encontrarDeclaracion(clave_nodo);
				if (tfila!=null)
				{
					/**  
					 * Acceso a la base de datos.
					 * 
					 * @see AccesoDec
					 * 
					 */
					AccesoDec db = new AccesoDec();
					db.conectar();

					// Celdas de Datos Fiscales.
					ResultSet rs = db.dameDeclaracionDF(clave_nodo);
					List df = new ArrayList();
					while (rs.next()) {
							String sujeto = rs.getString("SUJETO");
							String datos_si="";
							String datos_no="";
							try {
								datos_si = rs.getString("DATOS_SI").replaceAll("&", "&amp;");
								datos_si = datos_si.replaceAll("<", "&lt;");
								datos_si = datos_si.replaceAll(">", "&gt;");
							} catch (Exception e) {
								datos_si = "";
							}
							try {
								datos_no = rs.getString("DATOS_NO").replaceAll("&", "&amp;");
								datos_no = datos_no.replaceAll("<", "&lt;");
								datos_no = datos_no.replaceAll(">", "&gt;");
							} catch (Exception e) {
							}
							
							if (datos_si.length() > 0 || datos_no.length() > 0) {
								String s = "<DFDatos sujeto=\"" + sujeto + "\">";
								s += "<datos_si>" + datos_si + "</datos_si>";
								s += "<datos_no>" + datos_no + "</datos_no>";
								s += "</DFDatos>";
								df.add(s);
							}
						}
					rs.close();
					db.desconectar();

					cadena=tfila.getDocumento();
					if ((cadena==null)||(cadena.equals("")))
				     	   cadena="<DECLARACIONES/>";
					
					// Se carga el documento de la declaración para obtener su contenido XML a ofuscar.
					dimp = AEATHerramientas.documento(FuncionesUtiles.string2inputstream(cadena, Charset.forName("UTF-8")));
					cadena=AEATHerramientas.aString(dimp);
					dimp=null;
					
					String output;
					
					try{
						output = FuncionesUtiles.obfuscate(cadena,2);
					}catch (Exception e){
						JOptionPane.showMessageDialog(AEAT714j.getFrame(), "La declaración \"" + clave_nodo +"\" está dañada y no se puede exportar.", "Error", JOptionPane.ERROR_MESSAGE);
						continue;
					}
					
					String tipo=tfila.getModelo();
					String descripcion=tfila.getDescripcion();
					hash1 = Math.abs(("aeat!hash" + output).hashCode());
					hash2 = Math.abs(("hash¡" + tipo + output).hashCode());

					if (df.size() > 0) {
						String cadena_df = "";
						for (int c = 0; c < df.size(); c++)
							cadena_df += (String) df.get(c);
						output += "<DF>" + cadena_df + "</DF>";
					}
					cadena="<Declaracion nombre=\""+clave_nodo.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;")+"\" tipo = \""+tipo+"\"  descripcion = \""+descripcion.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;")+"\" hash = \""+Integer.toString(hash1)+"-"+Integer.toString(hash2)+"\" version = \""+Constantes.getVersion()+"\">\n";
					
					cadena = cadena+"<DATA>";
					
				    bytes=cadena.getBytes(Charset.forName("UTF-8"));
					if (bZip){
						fosc.write(bytes);
						bytes=output.getBytes(Charset.forName("UTF-8"));
					    fosc.write(bytes);
					}
					else{
						fos.write(bytes);
						bytes=output.getBytes(Charset.forName("UTF-8"));
					    fos.write(bytes);
					}
	
					cadena="</DATA></Declaracion>";
				    bytes=cadena.getBytes(Charset.forName("UTF-8"));
				    if (bZip)
						fosc.write(bytes);
					else
						fos.write(bytes);
				    
					num_dec=num_dec+1;
				}
				
			}
			  cadena="</Fichero_Exportado"+Constantes.getEjercicio()+">";
			  bytes=cadena.getBytes(Charset.forName("UTF-8"));
			  if (bZip){
				  fosc.write(bytes);
				  fosc.close();
			  }
			  else{
				  fos.write(bytes);
				  fos.close();
			  }
			  
			  if (bZip) {
				  Document doc = AEATHerramientas.documento(new FileInputStreamCompressed(fichero));
				  if (doc == null)
				  		num_dec=0;
			  }
			  return num_dec;			
		} catch(Exception e){
			try {
				if (fosc != null)
					fosc.close();
				if (fos != null)
					fos.close();
			} catch (Exception ex) {
				// Se ignora el error al cerrar el fichero
			}
			throw e;
		}
	}

	/**
	 * Función para guardar las declaraciones en el fichero.
	 */

	public void escribirFichero() {

		try {
			File fichero = AEATHerramientas.seleccionarFicheroParaGuardar(this,null,new String []{"Ficheros de importación de Patrimonio; *.pat"},new String [] {"pat"},AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion.configuracion().dameEntrada("ruta fichero exportacion")),null,null);
			
			if (fichero==null){
				dispose();
				return;
			}

			Aplicacion.configuracion().escribeEntrada("ruta fichero exportacion",fichero.toString());
			
			int num_decl=escribirFichero(fichero,true); 
			
			if (num_decl==0)
			    num_decl=escribirFichero(fichero,false); 
			
			String mess=Aplicacion.getmResource().getString("expimp.exp");
			mess=mess+" "+num_decl+" ";
			mess=mess+Aplicacion.getmResource().getString("expimp.dec");
			
			if (num_decl==1){
				mess=Aplicacion.getmResource().getString("expimp.exp1");
				mess=mess+" "+num_decl+" ";
				mess=mess+Aplicacion.getmResource().getString("expimp.dec1");
			}
			
			JMensajesProperties msg = new JMensajesProperties(mess,
						16);
			msg.muestraMensaje();
		}
		catch (Exception ex) {
			JMensajesProperties msg = new JMensajesProperties(ex.toString());
			msg.muestraMensaje();		    
		} finally {
			AEAT714j.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	
	/**
	 * Carga el vector con los nombres de las declaraciones del fichero de exportación.
	 */
	public void cargaFicheroDeclaraciones() {
		
		  try {
			  File file = AEATHerramientas.seleccionarFicheroParaLeer(this,null,new String []{"Ficheros de importación de Patrimonio; *.pat"},new String [] {"pat"},AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion.configuracion().dameEntrada("ruta fichero importacion")));
			  if (file==null){
				JDialogExpImp.this.dispose();
				mvacia=true;
				return;
			  }
			  
			  if (file.length()==0){
				  JMensajesProperties e = new JMensajesProperties("APP018", 11);
				  e.muestraMensaje();
				  mvacia=true;
				  return;
			  }
			  
			  Aplicacion.configuracion().escribeEntrada("ruta fichero importacion", file.toString());
			  
			  mV = new Vector<String> ();
			  // Cargamos el fichero de declaraciones.
			  dimp = AEATHerramientas.documento(new FileInputStreamCompressed(file));
			  if (dimp == null) {
				  JMensajesProperties e = new JMensajesProperties("APP018", 11);
				  e.muestraMensaje();
				  mvacia=true;
				  return;
			  }
			  List l =AEATHerramientas.nodosPorXpath(dimp,"Fichero_Exportado"+Constantes.getEjercicio()+"/Declaracion");
			  bImportandoAnterior = false;
			  if ((l.size() == 0) && (Constantes.isIMPORTAR_ANTERIOR())) {
				  l =AEATHerramientas.nodosPorXpath(dimp,"Fichero_Exportado"+(Constantes.getEjercicio()-1)+"/Declaracion");
				  if (l.size()>0)
					  bImportandoAnterior = true;
			  }
			  if (l.size()==0) {
				  JMensajesProperties e = new JMensajesProperties("APP018", 11);
				  e.muestraMensaje();
				  mvacia=true;
				  return;
			  }	

			  for (int i=0; i<l.size(); i++) {
				  	Node nodo = (Node) l.get(i);
					String clave=nodo.getAttributes().getNamedItem("nombre").getNodeValue();
				  	
				  	mV.add(clave);
				}
		  } catch(Exception e){
			JMensajesProperties msg = new JMensajesProperties("Se ha producido un error: " +e.toString());
			msg.muestraMensaje();
	      }
	}
	
	/**
	 * Carga el vector con los nombres de las declaraciones de la base de datos.
	 * 
	 */
	
	public void cargaTablaDeclaraciones() {
		mV = new Vector<String> ();
		for (Declaraciones.TablaFila fila:Declaraciones.getDeclaraciones()) {
		  mV.add(fila.getClave());
		}
	}
	
	/**
	 * Inicializador por defecto de los componentes que se muestran en el diálogo.
	 */
	private void initComponents() {

		jScrollPane2 = new JScrollPane();
		jListDeclaraciones = new JList<>(mV);
		
		getContentPane().setLayout(new GridBagLayout());

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setModal(true);
		setName("JDialogExpImp");
		setResizable(false);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		jScrollPane2.setMinimumSize(new Dimension(250, 210));
		jScrollPane2.setPreferredSize(new Dimension(273, 220));
		jListDeclaraciones.setMaximumSize(new Dimension(20000, 20000));
		jListDeclaraciones.setMinimumSize(new Dimension(200, 200));
		jScrollPane2.setViewportView(jListDeclaraciones);

		
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridwidth = 3;
		gridBagConstraints11.fill = GridBagConstraints.BOTH;
		gridBagConstraints11.insets = new Insets(10, 10, 10, 10);
		getContentPane().add(jScrollPane2, gridBagConstraints11);
 
	}

	/** 
	 * Función que controla la acción a realizar al pulsar el botón aceptar del diálogo.
	 * 
	 * @return <code>false</code> si al exportar no hay ninguna declaración seleccionada, en otro caso <code>true</code>
	 */
	@Override
	public boolean accionAceptar() {
		if (!mvacia) {
			if (!mexpimp) {
				if (jListDeclaraciones.getSelectedIndices().length==0){
					JMensajesProperties e = new JMensajesProperties("APP019", 11);
					e.muestraMensaje();
					return false;
				}
				escribirFichero();
			}
			else	
			   guardarDeclaraciones();
		}
		return true;
	}
	
	/**
	 * Acción a realizar al seleccionar el botón 5: selecciona todas las declaraciones.
	 */
	@Override
	public void accionConsulta(){
		jListDeclaraciones.setSelectionInterval(0,jListDeclaraciones.getModel().getSize()-1);

	}
	
	/**
	 * Función que indica si hay que cargar el contenido de un diálogo.
	 * 
	 * @return <code>false</code> No hay que cargar el contenido.
	 */
	@Override
	public final boolean cargar() {
		return false;
	}

	/**
	 * No se realiza el controlador de la acción Calculadora.
	 * 
	 */
	@Override
    public void accionCalculadora(){}
	
	/**
	 * No se realiza el controlador de la acción Cancelar.
	 */
	@Override
	public void accionCancelar(){}
	
	/**
	 * No se informa de ningún error.
	 * 
	 * @return <code>false</code> no se informa de ningún error.
	 */
	@Override
    public boolean getError(){return false;}
	
	/**
	 * No se establece un objeto <code>Component</code> como foco inicial.
	 * 
	 */
	@Override
	public final void setInitialFocus() {}
	
	/**
	 * No se comprueba si hay contenido en el diálogo.
	 * 
	 * @return <code>false</code> no se comprueba si hay contenido en el diálogo.
	 */
	@Override
    public boolean tieneContenido(){return false;}
	
	/**
	 * Comprueba si el frichero está vacio.
	 * 
	 * @return <code>true</code> fichero vacio.
	 */
	public boolean isMVacia() {
		return mvacia;
	}
}
