package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JHyperlink;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.datos.AccesoDec;
import es.selbezo.papa.pe14.motor.Declarantes;
import es.selbezo.papa.pe14.motor.FuncionesPatrimonio;

import java.awt.Cursor;
import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * PanelCarrusel ofrece la posibilidad de cambio de tabla con los datos que deseemos trasladar.
 * 
 * El método initComponents() es llamado desde el constructor para iniciar el código del formulario.
 * 
 * 
 */
public final class JPanelDFAvanza extends JPanel {

	/** for Serializable */
	static final long serialVersionUID = (long) 0;

	/**
	 * Variable que contiene el html de la ayuda
	 */
	private String htmAyuda;

	private TrasladoComun tc;
	private TrasnformarFicheroEnTablas trans = null;

	private JDlgDFInicio miInicio = null;

	/**
	 * Passed as the mode to every traslador call in lanzaTraslado.
	 */
	private static final int MODO_TRASLADO_MANUAL = 1;

	private FuncionesPatrimonio fp = null;
	private IMotor motor = null;

	private JPanelDFIncorporacionDatosFiscales idf = null;

	private FuncionesDF fDF = null;

	private TraduccionesFicheroTabla tft = new TraduccionesFicheroTabla();

	// String matrices para definir la traducción de códigos
	private String mDatosBrutoTI[][];
	private String mDatosBrutoDE[][];
	private String mDatosBrutoAS[][];
	/**
	 * Filled only by presentarConceptoEnTabla for UR and read by the UR traslado.
	 */
	private String mDatosBrutoUR[][];

	// Variables 'booleanas' para indicar si se han definido ya las traducciones
	// para cada una de las extensiones de tabla
	private boolean mPrimeraVezTI = true;
	private boolean mPrimeraVezDE = true;
	private boolean mPrimeraVezAS = true;
	private boolean mPrimeraVezDOM = true;
	private boolean mPrimeraVezUR = true;

	private JButton jBretroceder2;

	private JButton jBavanzar2;

	private JButton jBcancelar2;

	private javax.swing.JButton jBayuda;

	/**
	 * fp is needed by the navigation handlers (esNIFFisica), so setMotor must be called before any
	 * button is used.
	 */
	public void setMotor(IMotor m) {
		motor = m;
		fp = (FuncionesPatrimonio) m.getInterfazParaEjecutarFuncionesDelModelo();
	}

	/**
	 * @param df
	 *            the fDF to set
	 */
	public void setFDF(FuncionesDF df) {
		// fDF is used by navigation, transfer and storage alike, and must be set before any button
		// is used.
		fDF = df;
	}

	private IMotor getMotor() {
		return motor;
	}

	/**
	 * @return the trasn
	 */
	public TrasnformarFicheroEnTablas getTrasn() {
		return this.trans;
	}

	/**
	 * @param fich
	 *            fichero de datos fiscales a transformar en tablas
	 * @param df
	 *            funciones de datos fiscales
	 */
	public void setTrans(File fich, FuncionesDF df) throws Exception {
		// Uses the current motor, so setMotor must be called first. getTrasn is read by avanzar
		// (DEX check) and by lanzaTraslado.
		this.trans = new TrasnformarFicheroEnTablas(fich, this.getMotor(), df);
	}

	public void setInicio(JDlgDFInicio inicio) {
		this.miInicio = inicio;
	}

	private JDlgDFInicio getDFinicio() {
		return this.miInicio;
	}

	/**
	 * Constructor.
	 */
	public JPanelDFAvanza() {
		initComponents();
	}

	public void dispose() {
		idf = null;
	}

	/**
	 * Constructor.
	 */
	public JPanelDFAvanza(JPanelDFIncorporacionDatosFiscales idatosfiscales) {
		idf = idatosfiscales;
		initComponents();
		dimensionaBotones();

		try {
			// Without a help resource, this fails and is only logged at debug level.
			this.ponTopic(Aplicacion.getmResourceAyuda().getString("incorporacindedatosfiscalesypersonales"));
		} catch (Exception e) {
			// Hay ocasiones que hacemos uso de este panel (que está vinculado con ResourceAyuda) y no está
			// vinculado a un recurso de Ayuda (por ejemplo cuando se hacen pruebas en HerramientasXML)
			AEATLogger.getLogger().debug("catch para ponTopic(). Controlado si estamos en HerramientasXML");
		}
		// Colores de fondo para las cajas
		AEATHerramientas.ponColorBkGround(this, Constantes.getColorBkClaro(), Constantes.getColorBkOscuro());

	}

	/**
	 * Este método es llamado desde el constructor para iniciar el código.
	 */
	public void initComponents() {
		setName("Control de tabla@JPanelDFAvanza");
		// Border panel
		setBorder(new javax.swing.border.TitledBorder(""));
		// Layout panel
		setLayout(new java.awt.GridBagLayout());
		// Color fondo
		setBackground(Constantes.getColorDlgBk());

		java.awt.GridBagConstraints gBCBotonAyuda;
		jBretroceder2 = new javax.swing.JButton();
		jBretroceder2.setName("retroceder2");
		jBretroceder2.setText(Aplicacion.getmResource().getString("gestor.retroceder"));
		jBretroceder2.setToolTipText(Aplicacion.getmResource().getString("gestor.retroceder"));
		jBretroceder2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("gestor.retroceder"));
		jBretroceder2.getAccessibleContext().setAccessibleDescription(
				Aplicacion.getmResource().getString("gestor.retroceder"));
		jBretroceder2.setMnemonic(java.awt.event.KeyEvent.VK_R);
		jBretroceder2.setFocusable(false);
		jBretroceder2.setIcon(new ImageIcon(getClass().getResource(
				Aplicacion.DIRECTORIO_IMAGES + "back-2.png")));
		gBCBotonAyuda = new java.awt.GridBagConstraints();
		gBCBotonAyuda.anchor = java.awt.GridBagConstraints.CENTER;
		gBCBotonAyuda.fill = java.awt.GridBagConstraints.VERTICAL;
		gBCBotonAyuda.gridheight = 1;
		gBCBotonAyuda.gridwidth = 1;
		gBCBotonAyuda.gridx = 0;
		gBCBotonAyuda.gridy = 0;
		gBCBotonAyuda.ipadx = 0;
		gBCBotonAyuda.ipady = 0;
		gBCBotonAyuda.weightx = 0;
		gBCBotonAyuda.weighty = 0;
		gBCBotonAyuda.insets.bottom = 0;
		gBCBotonAyuda.insets.left = 0;
		gBCBotonAyuda.insets.right = 10;
		gBCBotonAyuda.insets.top = 0;
		add(jBretroceder2, gBCBotonAyuda);
		jBretroceder2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					jBretorceder2ActionPerformed();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		java.awt.GridBagConstraints gridBagConstraints1;
		// propiedad jBavanzar2
		jBavanzar2 = new javax.swing.JButton();
		jBavanzar2.setName("avanzar2");
		jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
		jBavanzar2.setToolTipText(Aplicacion.getmResource().getString("gestor.avanzar"));
		jBavanzar2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("gestor.avanzar"));
		jBavanzar2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("gestor.avanzar"));
		jBavanzar2.setMnemonic(java.awt.event.KeyEvent.VK_A);
		jBavanzar2.setFocusable(false);
		jBavanzar2.setIcon(new ImageIcon(getClass().getResource(
				Aplicacion.DIRECTORIO_IMAGES + "play.png")));		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
		gridBagConstraints1.gridheight = 1;
		gridBagConstraints1.gridwidth = 1;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 0;
		gridBagConstraints1.ipady = 0;
		gridBagConstraints1.weightx = 0;
		gridBagConstraints1.weighty = 0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 0;
		gridBagConstraints1.insets.right = 10;
		gridBagConstraints1.insets.top = 0;
		add(jBavanzar2, gridBagConstraints1);
		jBavanzar2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jBavanzar2ActionPerformed();
			}
		});

		java.awt.GridBagConstraints gridBagConstraints2;
		// propiedad jBcancelar2
		jBcancelar2 = new javax.swing.JButton();
		jBcancelar2.setName("cancelar2");
		jBcancelar2.setText(Aplicacion.getmResource().getString("boton.cancelar"));
		jBcancelar2.setToolTipText(Aplicacion.getmResource().getString("boton.cancelar"));
		jBcancelar2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("boton.cancelar"));
		jBcancelar2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("boton.cancelar"));
		jBcancelar2.setMnemonic(java.awt.event.KeyEvent.VK_C);
		jBcancelar2.setFocusable(false);
		jBcancelar2.setIcon(new ImageIcon(getClass().getResource(
				Aplicacion.DIRECTORIO_IMAGES + "cancel.png")));
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.VERTICAL;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.ipadx = 0;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0;
		gridBagConstraints2.weighty = 0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.left = 0;
		gridBagConstraints2.insets.right = 10;
		gridBagConstraints2.insets.top = 0;
		add(jBcancelar2, gridBagConstraints2);
		jBcancelar2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jBcancelar2ActionPerformed();
			}
		});

		java.awt.GridBagConstraints gBCBotonAyuda2;
		jBayuda = new JHyperlink();
		jBayuda.setName("ayuda");
		jBayuda.setText("Ayuda");
		jBayuda.setMnemonic(java.awt.event.KeyEvent.VK_Y);
		jBayuda.setFocusable(false);
		jBayuda.setEnabled(true);
		jBayuda.setIcon(new ImageIcon(getClass().getResource(
				Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
		gBCBotonAyuda2 = new java.awt.GridBagConstraints();
		gBCBotonAyuda2.anchor = java.awt.GridBagConstraints.CENTER;
		gBCBotonAyuda2.fill = java.awt.GridBagConstraints.NONE;
		gBCBotonAyuda2.gridheight = 1;
		gBCBotonAyuda2.gridwidth = 1;
		gBCBotonAyuda2.gridx = 3;
		gBCBotonAyuda2.gridy = 0;
		gBCBotonAyuda2.ipadx = 0;
		gBCBotonAyuda2.ipady = 0;
		gBCBotonAyuda2.weightx = 0;
		gBCBotonAyuda2.weighty = 0;
		gBCBotonAyuda2.insets.bottom = 0;
		gBCBotonAyuda2.insets.left = 0;
		gBCBotonAyuda2.insets.right = 10;
		gBCBotonAyuda2.insets.top = 0;
		add(jBayuda, gBCBotonAyuda2);
		jBayuda.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jBayudaActionPerformed();
			}
		});

	}

	public void jBayudaActionPerformed() {
	}

	public void jBretorceder2ActionPerformed() throws Exception {

		int int_numTabla = idf.getNumTabla();
		int i = int_numTabla - 1;
		// Walks back from the previous table, skipping null models. It stops at the first non-null
		// one, or at -1 when there is none.
		while (i >= -1) {
			// Row 0 identifies the table. If column 0 holds the check flag ("true"/"false"), the
			// code is in column 1, and a natural-person NIF there selects the "DI" notes.
			// Otherwise column 0 holds the code.
			if (i > -1 && i < idf.getModeloTabla().length && idf.getModeloTabla()[i] != null) {
				String aux = "";
				String c1 = idf.getModeloTabla()[i].getValueAt(0, 0).toString();
				String c2 = idf.getModeloTabla()[i].getValueAt(0, 1).toString();

				// Si saltamos a otra tabla, se muestran las notas que le corresponden
				if (c1.equalsIgnoreCase("true") || c1.equalsIgnoreCase("false")) {
					Object[] obj1 = { c2, this.getMotor() };
					if (fp.esNIFFisica(obj1)) {
						aux = "DI";
					} else {
						aux = fDF.obtenerClave(c2);
					}
				} else {
					aux = fDF.obtenerClave(c1);
				}

				this.idf.ponerNotas(aux);
			}
			// There is no earlier table, so going back is disabled.
			if (i == -1) {
				jBretroceder2.setEnabled(false);
				break;
			}
			// boton de avanzar activo
			jBavanzar2.setEnabled(true);
			jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
			jBavanzar2
					.setIcon(new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "play.png")));

			// This reads the table number before it is changed below, so the back button is
			// disabled when the current table is 0 or 1.
			if (idf.getNumTabla() < 2) {
				jBretroceder2.setEnabled(false);
			}

			// Las tablas sin datos se saltan
			if (null == idf.getModeloTabla()[i]) {
				i--;
				continue;
			}

			String codigo = idf.getModeloTabla()[i].getValueAt(0, 1).toString();
			// The step counter and the shown table change only when the transfer is allowed for
			// the current declarant. Otherwise the loop still ends at the break below and nothing
			// moves.
			if (idf.getModeloTabla()[i] != null
					&& fDF.trasladoPermitido(codigo, fDF.dameNumeroDeclarante(idf.getDeclaranteActual()))) {

				if (i == 0) {
					jBretroceder2.setEnabled(false);
				}
				// The title shows "Paso n de m" with the step number after this decrement.
				idf.setNumModelosActual(idf.getNumModelosActual() - 1);
				idf.getTablaRegDatos().setTitle(
						"Traslado de datos fiscales: Paso " + idf.getNumModelosActual() + " de "
								+ idf.getNumModelos());

				// Asignamos el número de tabla y ponemos el tableModel en
				// la tabla
				idf.setNumTabla(i);
				idf.getJTableEntradas().setModel(idf.getModeloTabla()[idf.getNumTabla()]);

				// Volver a activar los checkBox acorde con lo marcado en
				// Consulta
				idf.habilitarChecks(i);

				idf.formatoTabla();
				idf.tituloTabla();
			}
			break;
		}
	}

	public void jBavanzar2ActionPerformed() {
		String aux = "";
		try {
			int avance = idf.getNumTabla() + 1;

			// The bound is inclusive on purpose. i == length is the step past the last table and
			// triggers the transfer question below. Null models are skipped.
			for (int i = avance; i <= idf.getModeloTabla().length; i++) {
				if (i < idf.getModeloTabla().length && idf.getModeloTabla()[i] != null) {
					String c1 = idf.getModeloTabla()[i].getValueAt(0, 0).toString();
					String c2 = idf.getModeloTabla()[i].getValueAt(0, 1).toString();

					if (c1.equalsIgnoreCase("true") || c1.equalsIgnoreCase("false")) {
						aux = "";
						Object[] obj1 = { c2, this.getMotor() };
						if (fp.esNIFFisica(obj1)) {
							aux = "DI";
						} else {
							aux = fDF.obtenerClave(c2);
						}
					} else {
						aux = fDF.obtenerClave(c1);
					}
					// Si el fichero trae tabla DEX, se muestran sus notas en lugar de las de DOM
					if (aux.equalsIgnoreCase("DOM")) {
						String[][] tmp = this.getTrasn().seleccionaTabla("DEX");
						if (null != tmp) {
							aux = "DEX";
						}
					}

					this.idf.ponerNotas(aux);
				}
				if (this.idf.getNumTabla() > -1) {
					this.jBretroceder2.setEnabled(true);
				}
				// Hay que comprobar si hemos llegado a la última tabla o si
				// nos quedan registros libres
				if (this.idf.getNumModelosActual() + 1 >= idf.getNumeroEntradasConDatos()) {
					// Ponemos texto indicador de finalizar
					jBavanzar2
							.setText(Aplicacion.getmResource().getString("df.finalizar"));
					jBavanzar2.setIcon(new ImageIcon(getClass().getResource(
							Aplicacion.DIRECTORIO_IMAGES + "finish.png")));
				} else {
					// Ponemos texto indicador de ir a siguiente tabla
					jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
					jBavanzar2.setIcon(new ImageIcon(getClass().getResource(
							Aplicacion.DIRECTORIO_IMAGES + "play.png")));
				}
				// Pasada la última tabla se pregunta si se desea trasladar
				if (i == idf.getModeloTabla().length) {
					JMensajesProperties ppmPP = new JMensajesProperties(22, "100P053", 2, 16, true);
					int deseaTrasladar = ppmPP.muestraMensaje();
					// Only answer 0 starts the transfer. Any other answer returns and leaves the
					// panel on the last table.
					if (deseaTrasladar == 0) {
						// The wait cursor covers the whole transfer and the summary dialog, both
						// run on this thread.
						AEAT714j.getFrame().setCursor(
								new Cursor(Cursor.WAIT_CURSOR));
						try {
							this.iniciaTraslado();
						} finally {
							AEAT714j.getFrame().setCursor(
									new Cursor(Cursor.DEFAULT_CURSOR));
						}
					}
					return;
				}
				if (idf.getModeloTabla()[i] != null) {
					String codigo = idf.getModeloTabla()[i].getValueAt(0, 1).toString();

					if (idf.getModeloTabla()[i] != null
							&& fDF.trasladoPermitido(codigo, fDF.dameNumeroDeclarante(idf.getDeclaranteActual()))) {

						idf.setNumModelosActual(idf.getNumModelosActual() + 1);
						idf.getTablaRegDatos().setTitle(
								Aplicacion.getmResource().getString("df.pasoCarrusel")
										+ " " + idf.getNumModelosActual() + " de "
										+ idf.getNumModelos());

						// Asignamos el número de tabla y ponemos el
						// tableModel en la tabla
						idf.setNumTabla(i);
						idf.getJTableEntradas().setModel(idf.getModeloTabla()[idf.getNumTabla()]);

						// Volver a activar los checkBox acorde con lo
						// marcado en Consulta
						idf.habilitarChecks(idf.getNumTabla());
						idf
								.formatoTabla();
						idf
								.tituloTabla();

						// Runs after the new model is installed, so the translated texts are
						// written into the rows now on screen.
						this.presentarConceptoEnTabla(aux, i);

					}
					// Either way the loop ends at the first non-null table. If the transfer is not
					// allowed, this click leaves the current table in place.
					return;
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

	}

	public void iniciaTraslado() {
		int numTabla = -1;

		// inicializa TrasladoComun
		tc = new TrasladoComun();
		tc.setInicio(this.getDFinicio());
		tc.setMotor(this.getMotor());
		tc.setFDF(fDF);

		AEAT714j.initMotores();

		// A result of 0 means every checked table had a known key. -1 means an unknown key stopped
		// the run early, and then the DF_* partidas below are not set.
		int estado = this.lanzaTraslado(this.idf, 0);

		if (estado == 0) {
			this.getMotor().establecerPartida("DF_TRAS_D", false);
			// marcar fin traslado
			this.getMotor().partidaModificada("DF_FIN_D", true);
			// indicar nombre del fichero de datos fiscales
			this.getMotor().partidaModificada("DF_FICHERO_D", idf.getNombreFichero());
		}

		// Guardamos en DATOSFISC las filas marcadas y las no marcadas
		this.crearFicherosDFP(idf.getModeloTabla());

		// The declarant values are read here because idf is set to null a few lines below.
		int declaranteInt = fDF.dameNumeroDeclarante(idf.getDeclaranteActual());
		String declarante = fDF.getNombreDeclaranteActual(idf.getDeclaranteActual());

		// detenemos el TableModelListener
		idf.setDetenerTableModelListener(true);

		this.idf.getTablaRegDatos().setVisible(false);
		this.idf.getTablaRegDatos().dispose();
		idf = null;

		// Mostramos tabla con los trasladados
		this.mostrarTablaResumen(declarante, declaranteInt);

		// siempre iniciamos el dialogo de inicio en modo inicial
		this.getDFinicio().setSalidaCarrusel(0);
	}

	/**
	 * Traduce los códigos de la tabla del concepto a su texto, la primera vez que se presenta.
	 * 
	 * @param concepto
	 * @param numTabla
	 */
	private void presentarConceptoEnTabla(String concepto, int numTabla) {
		// Each concept is translated only the first time its table is shown, because the row cells
		// are overwritten in place. A second pass would feed already translated text back into the
		// code lookups.
		if (concepto.equalsIgnoreCase("UR") && mPrimeraVezUR) {
			// Solo entraremos aquí si no hemos pasado aún por este método
			mPrimeraVezUR = false;

			Vector<Object> vTMTraslado = new Vector<Object>();
			// Número de columnas que analizaremos
			int numCol = 10;
			// Columnas de interés
			int col = 2;
			int claveBienPat = 10;
			int claveBienDF = 11;
			int claveClasAlmacenPat = 12;
			int claveClasAlmacenDF = 13;
			int claveRevisadoSiNoPat = 14;
			int claveDerechoPat = 15;
			int claveValorPat = 16;
			int claveMarcaUsoPat = 18;
			int claveSituacionPat = 19;

			// dims es la dimensión de la tabla
			int dims = idf.getModeloTabla()[numTabla].getRowCount();

			// Inicializamos la tabla mDatosBrutoUR
			mDatosBrutoUR = new String[dims][numCol];
			mDatosBrutoUR = this.inicializarTabla(mDatosBrutoUR, dims, numCol);

			// Rellenamos el vector con los datos que traemos desde Pat
			for (int indice = 0; indice < idf.getModeloTabla()[numTabla].getRowCount(); indice++) {
				// Raw codes are copied into mDatosBrutoUR before the same row vector is
				// overwritten below, so the untranslated values survive for the transfer.
				vTMTraslado = (Vector<Object>) idf.getModeloTabla()[numTabla].getDataVector().elementAt(indice);

				// Target columns 0 to 9 come from row cells 2, 10, 11, 12, 14, 15, 18, 16, 13 and
				// 11. Column 9 repeats cell 11, like column 2.
				mDatosBrutoUR[indice][0] = fDF.comprobarVacioCadena(vTMTraslado.get(col).toString());
				mDatosBrutoUR[indice][1] = fDF.comprobarVacioCadena(vTMTraslado.get(claveBienPat).toString());
				mDatosBrutoUR[indice][2] = fDF.comprobarVacioCadena(vTMTraslado.get(claveBienDF).toString());
				mDatosBrutoUR[indice][3] = fDF.comprobarVacioCadena(vTMTraslado.get(claveClasAlmacenPat).toString());
				mDatosBrutoUR[indice][4] = fDF.comprobarVacioCadena(vTMTraslado.get(claveRevisadoSiNoPat).toString());
				mDatosBrutoUR[indice][5] = fDF.comprobarVacioCadena(vTMTraslado.get(claveDerechoPat).toString());
				mDatosBrutoUR[indice][6] = fDF.comprobarVacioCadena(vTMTraslado.get(claveMarcaUsoPat).toString());
				mDatosBrutoUR[indice][7] = fDF.comprobarVacioCadena(vTMTraslado.get(claveValorPat).toString());
				mDatosBrutoUR[indice][8] = fDF.comprobarVacioCadena(vTMTraslado.get(claveClasAlmacenDF).toString());
				mDatosBrutoUR[indice][9] = fDF.comprobarVacioCadena(vTMTraslado.get(claveBienDF).toString());

				// Códigos:
				String claseBien = tft.dameClaseBienUR(mDatosBrutoUR[indice][1]);
				String claveBien = tft.dameClaveUR(mDatosBrutoUR[indice][2], mDatosBrutoUR[indice][1]);
				String clasAlmacen = tft.dameClasiAlmacen(mDatosBrutoUR[indice][3]);
				String revisado = tft.dameRevisadoSiNoUR(mDatosBrutoUR[indice][4]);
				String claveDerecho = tft.dameCodDerechoUR(mDatosBrutoUR[indice][5]);
				String marcaUso = tft.dameMarcaUsoUR(mDatosBrutoUR[indice][6]);
				// Situación is translated straight from cell 19 and is not kept in mDatosBrutoUR.
				String situacion = tft.dameSituacionUR(fDF.comprobarVacioCadena(vTMTraslado.get(
						claveSituacionPat).toString()));
				String valorEuros = fDF.comprobarVacioCadena(vTMTraslado.get(claveValorPat).toString());
				String nif = fDF.comprobarVacioCadena(vTMTraslado.get(claveClasAlmacenDF).toString());

				// Vamos rellenando las columnas fijas
				vTMTraslado.setElementAt(claseBien, claveBienPat);
				vTMTraslado.setElementAt(claveBien, claveBienDF);
				vTMTraslado.setElementAt(clasAlmacen, claveClasAlmacenPat);
				vTMTraslado.setElementAt(revisado, claveRevisadoSiNoPat);
				vTMTraslado.setElementAt(claveDerecho, claveDerechoPat);
				vTMTraslado.setElementAt(marcaUso, claveMarcaUsoPat);
				vTMTraslado.setElementAt(situacion, claveSituacionPat);
				vTMTraslado.setElementAt(valorEuros, claveValorPat);
				vTMTraslado.setElementAt(nif, claveClasAlmacenDF);

			}
			idf.setDatosUR(mDatosBrutoUR, numCol);
		} else if (concepto.equalsIgnoreCase("DOM") && mPrimeraVezDOM) {

			if (0 != 0 && 0 == 0 && idf.getDeclaranteActual() == Declarantes.Declarante) {
				mPrimeraVezDOM = false;
			}

		} else if (concepto.equalsIgnoreCase("TI") && mPrimeraVezTI) {
			// Solo entraremos aquí si no hemos pasado aún por este método
			mPrimeraVezTI = false;

			Vector<Object> vTMTraslado = new Vector<Object>();

			// Número de columnas que analizaremos
			int numCol = 7;
			// Columnas de interés
			int col = 2; // 2 - Tipo de persona
			// 5 - Grado de minusvalía
			// 7 - Sexo
			// 9 - Comunidad Autónoma
			// 10 - Residencia geográfica
			// 11 - Invalidez Laboral
			// 12 - Trabajador Activo

			// dims es la dimensión de la tabla
			int dims = idf.getModeloTabla()[numTabla].getRowCount();

			// Inicializamos la tabla mDatosBrutoTI
			mDatosBrutoTI = new String[dims][numCol];
			mDatosBrutoTI = this.inicializarTabla(mDatosBrutoTI, dims, numCol);

			// Rellenamos el vector con los datos que traemos desde Pat
			for (int indice = 0; indice < idf.getModeloTabla()[numTabla].getRowCount(); indice++) {
				vTMTraslado = (Vector<Object>) idf.getModeloTabla()[numTabla].getDataVector().elementAt(indice);
				// Row cells 2, 5, 7, 9, 10, 11 and 12 are read into columns 0 to 6 and written
				// back translated to the same cells.
				mDatosBrutoTI[indice][0] = fDF.comprobarVacioCadena(vTMTraslado.get(col).toString());
				// Every '0' becomes a space, not only leading ones, and the ends are trimmed. For
				// example "033" gives "33" and "000" gives "" before comprobarVacioCadena.
				mDatosBrutoTI[indice][1] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 3).toString()
						.replaceAll("0", " ").trim());
				mDatosBrutoTI[indice][2] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 5).toString());
				mDatosBrutoTI[indice][3] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 7).toString());
				mDatosBrutoTI[indice][4] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 8).toString());
				mDatosBrutoTI[indice][5] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 9).toString());
				mDatosBrutoTI[indice][6] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 10).toString());

				// Códigos:
				String pos0 = tft.dameTipoPersonaDEC(mDatosBrutoTI[indice][0]);
				String pos1 = tft.dameMinusvalia(mDatosBrutoTI[indice][1]);
				String pos2 = tft.dameSexoString(mDatosBrutoTI[indice][2]);
				String pos3 = fDF.dameComunidadAutonomaString(mDatosBrutoTI[indice][3]);
				String pos4 = tft.dameMobGeoVidLabo(mDatosBrutoTI[indice][4]);
				String pos5 = tft.dameMobGeoVidLabo(mDatosBrutoTI[indice][5]);
				String pos6 = tft.dameTrabajadorActivoMinusvalido(mDatosBrutoTI[indice][6]);

				// Vamos rellenando las columnas fijas
				vTMTraslado.setElementAt(pos0, 2);
				vTMTraslado.setElementAt(pos1, 5);
				vTMTraslado.setElementAt(pos2, 7);
				vTMTraslado.setElementAt(pos3, 9);
				vTMTraslado.setElementAt(pos4, 10);
				vTMTraslado.setElementAt(pos5, 11);
				vTMTraslado.setElementAt(pos6, 12);

				// A T01 row is preselected at column 0 and gets the declarant's names from the
				// motor partidas in columns 23 to 25, so the row vector must hold at least 26
				// cells.
				if (mDatosBrutoTI[indice][0].equalsIgnoreCase("T01")) {
					// Interesado
					vTMTraslado.setElementAt(Boolean.TRUE, 0);
					vTMTraslado.setElementAt((String) this.getMotor().obtenerPartidaString("DF_NOM_DECLA"),
							23);
					vTMTraslado.setElementAt((String) this.getMotor().obtenerPartidaString("DF_APE1_DECLA"),
							24);
					vTMTraslado.setElementAt((String) this.getMotor().obtenerPartidaString("DF_APE2_DECLA"),
							25);
				}

			}
		} else if (concepto.equalsIgnoreCase("DE") && mPrimeraVezDE) {
			// Solo entraremos aquí si no hemos pasado aún por este método
			mPrimeraVezDE = false;

			Vector<Object> vTMTraslado = new Vector<Object>();

			// Número de columnas que analizaremos
			int numCol = 8;
			// Columnas de interés
			int col = 2; // 2 - número de asc o dependiente
			// 5 - Grado de minusvalía
			// 8 - Vinculación
			// 9 - Otras situaciones
			// 10 - Comunidad Autónoma
			// 11 - Pertenece a unidad familiar
			// 13 - Residencia geográfica
			// 14 - Invalidez Laboral Trabajador Activo

			// dims es la dimensión de la tabla
			int dims = idf.getModeloTabla()[numTabla].getRowCount();

			// Inicializamos la tabla mDatosBrutoDE
			mDatosBrutoDE = new String[dims][numCol];
			mDatosBrutoDE = this.inicializarTabla(mDatosBrutoDE, dims, numCol);

			// Rellenamos el vector con los datos que traemos desde Pat
			for (int indice = 0; indice < dims; indice++) {
				vTMTraslado = (Vector<Object>) idf.getModeloTabla()[numTabla].getDataVector().elementAt(indice);
				// Row cells 2, 5, 8, 9, 10, 11, 13 and 14 are read, and cell 12 is left untouched.
				mDatosBrutoDE[indice][0] = fDF.comprobarVacioCadena(vTMTraslado.get(col).toString());
				mDatosBrutoDE[indice][1] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 3).toString()
						.replaceAll("0", " ").trim());
				mDatosBrutoDE[indice][2] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 6).toString());
				mDatosBrutoDE[indice][3] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 7).toString());
				mDatosBrutoDE[indice][4] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 8).toString());
				mDatosBrutoDE[indice][5] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 9).toString());
				mDatosBrutoDE[indice][6] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 11).toString());
				mDatosBrutoDE[indice][7] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 12).toString());

				// Códigos:
				String pos0 = fDF.dameNumeroContadorAsDe(mDatosBrutoDE[indice][0]);

				String pos1 = tft.dameMinusvalia(mDatosBrutoDE[indice][1]);
				String pos2 = fDF.dameLetraVinculacionDe(mDatosBrutoDE[indice][2]);
				String pos3 = tft.dameOtrasSituacionesString(mDatosBrutoDE[indice][3]);
				String pos4 = fDF.dameComunidadAutonomaString(mDatosBrutoDE[indice][4]);
				String pos5 = tft.dameSiNoUnidadFamiliar(mDatosBrutoDE[indice][5]);
				String pos6 = tft.dameMobGeoVidLabo(mDatosBrutoDE[indice][6]);
				String pos7 = tft.dameTrabajadorActivoMinusvalido(mDatosBrutoDE[indice][7]);

				// Vamos rellenando las columnas fijas
				vTMTraslado.setElementAt(pos0, 2);
				vTMTraslado.setElementAt(pos1, 5);
				vTMTraslado.setElementAt(pos2, 8);
				vTMTraslado.setElementAt(pos3, 9);
				vTMTraslado.setElementAt(pos4, 10);
				vTMTraslado.setElementAt(pos5, 11);
				vTMTraslado.setElementAt(pos6, 13);
				vTMTraslado.setElementAt(pos7, 14);
			}
		} else if (concepto.equalsIgnoreCase("AS") && mPrimeraVezAS) {
			// Solo entraremos aquí si no hemos pasado aún por este método
			mPrimeraVezAS = false;

			Vector<Object> vTMTraslado = new Vector<Object>();

			// Número de columnas que analizaremos
			int numCol = 3;
			// Columnas de interés
			int col = 2; // 2 - número de ascendiente
			// 5 - Grado de minusvalía
			// 7 - Vinculación

			// dims es la dimensión de la tabla
			int dims = idf.getModeloTabla()[numTabla].getRowCount();

			// Inicializamos la tabla mDatosBrutoAS
			mDatosBrutoAS = new String[dims][numCol];
			mDatosBrutoAS = this.inicializarTabla(mDatosBrutoAS, dims, numCol);

			// Rellenamos el vector con los datos que traemos desde Pat
			for (int indice = 0; indice < idf.getModeloTabla()[numTabla].getRowCount(); indice++) {
				vTMTraslado = (Vector<Object>) idf.getModeloTabla()[numTabla].getDataVector().elementAt(indice);
				// Row cells 2, 5 and 7 are read and written back translated.
				mDatosBrutoAS[indice][0] = fDF.comprobarVacioCadena(vTMTraslado.get(col).toString());
				mDatosBrutoAS[indice][1] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 3).toString()
						.replaceAll("0", " ").trim());
				mDatosBrutoAS[indice][2] = fDF.comprobarVacioCadena(vTMTraslado.get(col + 5).toString());

				// Códigos:
				String pos0 = fDF.dameNumeroContadorAsDe(mDatosBrutoAS[indice][0]);
				String pos1 = tft.dameMinusvalia(mDatosBrutoAS[indice][1]);
				String pos2 = fDF.dameVinculacionASCstring(mDatosBrutoAS[indice][2]);

				// Vamos rellenando las columnas fijas
				vTMTraslado.setElementAt(pos0, 2);
				vTMTraslado.setElementAt(pos1, 5);
				vTMTraslado.setElementAt(pos2, 7);
			}
		}

	}

	/**
	 * Dimensiona los botones con los mismos valores, con el ancho máximo de todos
	 */
	private void dimensionaBotones() {
		List lBotones = new ArrayList<>();
		lBotones.add(jBavanzar2);
		lBotones.add(jBayuda);
		lBotones.add(jBcancelar2);
		lBotones.add(jBretroceder2);

		AEATHerramientas.dimensionaBotones(lBotones);
	}

	/**
	 * 1 tells the start dialog that the carousel ended by cancelling. The listener is stopped
	 * before the dialog is disposed.
	 */
	public void jBcancelar2ActionPerformed() {
		this.getDFinicio().setSalidaCarrusel(1);

		// Detenemos el TableModelListener
		idf.setDetenerTableModelListener( true );

		this.idf.getTablaRegDatos().setVisible(false);
		this.idf.getTablaRegDatos().dispose();
		idf = null;
	}

	/******************************************************************************
	 * INICIALIZAR TABLA
	 * 
	 * @param tabla
	 * @param dimsTabla
	 * @param col
	 *            Inicializa la tabla con cadenas vacías
	 *****************************************************************************/
	private String[][] inicializarTabla(String[][] tabla, int dimsTabla, int col) {

		tabla = tabla;
		tabla = new String[dimsTabla][col];
		for (int i = 0; i < dimsTabla; i++) {
			for (int j = 0; j < col; j++) {
				tabla[i][j] = "";
			}
		}

		return tabla;
	}

	private int lanzaTraslado(JPanelDFIncorporacionDatosFiscales idf, int modo) {
		String aux = "";

		int numTabla = -1;
		// Estadísticas
		int numTableModel = 0;
		int numTab = 0;
		int numTotalTrasladables = 0;
		int numTablaErrores = 0;
		int numTotalPresentados = 0;
		for (int i = 0; i < idf.getModeloTabla().length; i++) {
			if (idf.getModeloTabla()[i] != null) {
				numTotalPresentados++;
				// The check is made on this.idf, which is the same object iniciaTraslado passes
				// in.
				if (fDF.esTrasladable(this.idf.getInfoRegDatos(), i)) {
					numTotalTrasladables += 1;
					// Only the first checked row matters. The whole table is transferred once with
					// all its check flags (ifila), then the row loop breaks.
					for (int x = 0; x < idf.getModeloTabla()[i].getDataVector().size(); x++) {
						// The key comes from infoRegDatos, not from the row data, and is
						// uppercased to match the traslado branches.
						aux = idf.getInfoRegDatos()[i][0].toString().toUpperCase();

						int idx = fDF.dameIndiceCodigo(aux);
						if (fDF.estaMarcado(idf.getModeloTabla()[i], x)) {

							if (idx != -1) {
								Boolean ifila[] = fDF.dameMarcados(idf.getModeloTabla()[i]);

								String[][] data = this.getTrasn().seleccionaTabla(aux);
								int trasladada = -1;
								try {

									if( aux.equalsIgnoreCase("DI") ) {
										trasladada = tc.ejecutaTrasladoDI(data, MODO_TRASLADO_MANUAL);
									} else if( aux.equalsIgnoreCase("DOM") ) {
										trasladada = tc.ejecutaTrasladoDOM(data, ifila, MODO_TRASLADO_MANUAL);
									} else if( aux.equalsIgnoreCase("DEX") ) {
										trasladada = tc.ejecutaTrasladoDEX(data, ifila, MODO_TRASLADO_MANUAL);
									} else if( aux.equalsIgnoreCase("UR") ) {
										// mDatosBrutoUR holds the raw UR codes saved before
										// presentarConceptoEnTabla overwrote the row cells with
										// translated text. It stays null if the UR table was never
										// reached by advancing, and it is passed on as it is.
										trasladada = tc.ejecutaTrasladoUR(data, ifila, MODO_TRASLADO_MANUAL, mDatosBrutoUR);
									} else if( aux.equalsIgnoreCase("TI") ) {
										trasladada = tc.ejecutaTrasladoTI(data, ifila, MODO_TRASLADO_MANUAL);	
									} else {
										// Sin traductor para esta clave
										trasladada = -2;
									}

									// Traslado OK con el traslador específico implementado en el
									// TrasladoComun
									if (trasladada == 0) {
										numTab++;
										AEATLogger.getLogger().debug("Traslado "+aux+" ok con TrasladoComun");
									} else if (trasladada == -1) {
										numTablaErrores++;
										AEATLogger.getLogger().debug("Errores trasladando "+aux);
									}

								} catch (Exception ex) {
									AEATLogger.getLogger().debug("Error-Catch en IrATrasladar() con clave "+aux);
									ex.printStackTrace();
								}
								// La tabla se traslada una sola vez, con todas sus filas marcadas
								break;
							} else {
								AEATLogger.getLogger().debug("DameIndiceCodigo() ha devuelto -1 para clave: "+aux);
								// An unknown key ends the whole run at once. The remaining tables
								// are not transferred and no summary is printed.
								return -1;
							}
						}
					} // Cierra el for que cicla por cada registro de la tabla buscando cuáles están marcados

				}
			}
		} // Cierra el for que cicla por cada tabla de datos fiscales
		System.out.println("\nDDFF-Escritorio> Resumen traslados para "
				+ String.valueOf(idf.getDeclaranteActual()).toUpperCase() + ":\n"
				+ "\tTotal " + numTotalPresentados + " conceptos presentados, " + numTotalTrasladables
				+ " trasladables, " + (numTab + numTableModel) + " trasladados ok: \n\t\t" + numTab
				+ " ok con TrasladoComun, " + numTableModel + " ok con TrasladarTableModel, "
				+ numTablaErrores + " con errores.\n\n");

		// Reached only when every checked table had a known key, even if some traslados failed.
		return 0;
	}

	/**
	 * Recorre todos los modelos para:
	 * <ol>
	 * <li>Obtener todas las filas checkeadas
	 * <li>Obtener todas las NO checkeadas
	 * </ol>
	 * Las filas checkeadas se acumulan en un texto y las NO checkeadas en otro<br>
	 * Al final del recorrido, inserta un registro con ambos textos en la tabla DATOSFISC
	 * 
	 * @param models
	 */
	public void crearFicherosDFP(DefaultTableModel[] models) {

		String aux = "";
		String datosSI = "";
		String sujeto = "";
		String datosNO = "";

		for (int i = 0; i < models.length; i++) {
			if (models[i] != null) {
				for (int x = 0; x < models[i].getDataVector().size(); x++) {
					Vector<?> filas = (Vector<?>) models[i].getDataVector().elementAt(x);
					// Column 0 holds the check flag, compared as text.
					if (filas.get(0).toString().equalsIgnoreCase("true")) {
						// Checked row: the concept key, then columns 1 onward, tab separated.
						// Empty cells become a single space, so a row like ["true","T01",""] adds
						// the key, "\tT01\t \t" and a newline.
						datosSI += idf.getInfoRegDatos()[i][0].toString() + "\t";
						for (int j = 1; j < filas.size(); j++) {
							aux = filas.get(j).toString();
							if (aux.length() > 0) {
								datosSI += aux + "\t";
							} else {
								datosSI += " " + "\t";
							}
						}
						datosSI += "\n";
					} else {
						datosNO += idf.getInfoRegDatos()[i][0].toString() + "\t";

						int comienzo = 1;

						// Si el concepto no es trasladable, se incluye también la primera columna
						if (!fDF.esTrasladable(idf.getInfoRegDatos(), i)) {
							comienzo = 0;
						}
						for (int j = comienzo; j < filas.size(); j++) {
							aux = filas.get(j).toString();
							datosNO += aux + "\t";
						}
						datosNO += "\n";
					} // Cierra if-else
				} // Cierra for que cicla por cada registro de la tabla

			} // Cierra if (models[i] != null)
		}

		AccesoDec accederDec = null;
		PreparedStatement ps = null;
		try {
			accederDec = new AccesoDec();
			accederDec.conectar();

			// Tenemos datosSI (true) y datosNO (false). Los registramos en una fila
			ps =
				accederDec.getmConection().prepareStatement(
						"INSERT INTO DATOSFISC " + "(CLAVE, SUJETO, DATOS_SI, DATOS_NO)" + " VALUES (?,?,?,?)");
			ps.setString(1, Pat2014.getmClaveDec());
			ps.setString(2,String.valueOf(fDF.dameNumeroDeclarante(idf.getDeclaranteActual())));
			ps.setString(3, datosSI);
			ps.setString(4, datosNO);
			ps.execute();

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
			try {
				if (accederDec != null) {
					accederDec.desconectar();
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
		}
		
	}

	/**
	 * @return the jBretorceder2
	 */
	public JButton getJBretorceder2() {
		return jBretroceder2;
	}

	/**
	 * @param jbretorceder2
	 *            the jBretorceder2 to set
	 */
	public void setJBretorceder2(JButton jbretorceder2) {
		jBretroceder2 = jbretorceder2;
	}

	/**
	 * Muestra el resumen de los datos trasladados para el declarante.
	 */
	public void mostrarTablaResumen(String declarante, int declaranteInt) {

		JDlgDFResumen resumenDatosFiscales = new JDlgDFResumen();
		resumenDatosFiscales.setInicio(this.getDFinicio());
		resumenDatosFiscales.setFDF( this.fDF );
		resumenDatosFiscales.setDeclaranteString(declarante);
		resumenDatosFiscales.setDeclaranteInt(declaranteInt);
		resumenDatosFiscales.visualizarTablaRegDatos(true);
		resumenDatosFiscales.dispose();
		resumenDatosFiscales = null;
	}

	public void ponTopic(String htmAyuda) {

		this.htmAyuda = htmAyuda;

		// A null or empty topic falls back to the general help page.
		if ("".equals(this.htmAyuda) || this.htmAyuda == null) {
			this.htmAyuda = Aplicacion.getmResourceAyuda().getString("manejodelprograma");
		}

		// Asociamos la ayuda al botón
		Aplicacion.getmHb().enableHelpOnButton(
				this.jBayuda, this.htmAyuda, 
				Aplicacion.getmHs(), 
				"javax.help.MainWindow",
				Aplicacion.dameNombreAyuda());
	}
}
