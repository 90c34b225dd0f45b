/*
 * Builds and fills a form section for exempt goods and rights: a page title, a column of repeated
 * rows with one per record of the DBIENES/DATO table in the IMotor rules engine, and a total line.
 * The constructor lays out the fixed parts first, then creates at least one JPanelDBienExento row
 * inside caja1, and passes the panel to AEATmotorCtrlDocument, AEATmotorListener and the component
 * list. cargar walks the records by moving the engine cursor, builds any row still missing, loads
 * each row from the current record and then puts the previous active record back.
 * habilitarInmuebles then shows only rows up to the last one loaded. Error and root queries go to
 * mlComponentes, while tieneContenido looks only at the first row.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * JPanelDBienesExentos.java Panel que contiene todo los bienes exentos de la
 * aplicación
 * 
 */
public final class JPanelDBienesExentos extends JPanelPatrimonio implements
		AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
	/**
	 * Component list attached to this panel at the end of the constructor; cargar, raiz and
	 * getError delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read once when the class loads; it fixes the length of the row array, so the table is
	 * expected to hold at most this many records.
	 */
	private static final int MAXIMO = Constantes.getMaximoDbienes();
	/**
	 * Table path used for every engine call here: record counting, reading the active key and
	 * moving between records.
	 */
	private String mTabla = "DBIENES/DATO";
	/**
	 * Slots can stay null. The constructor fills slots 0 to recordCount - 1, and cargar fills
	 * later slots when the table has grown.
	 */
	private JPanelDBienExento[] jPanelesDElementoBien;

	private JTituloPag jPTituloPag;
	private JPanel caja;
	private JPanel caja1;
	private JPanel caja2;
	private JTextPaneRaya jTPtextpane0;
	private JLabel jLBlabel1;
	private JTextField jTFBDE;
	private JTextPaneRaya jTPtextpane1;
	private JLabel jLBlabelAncla;

	// Metodos

	/**
	 * Construye un panel con las casillas de los bienes y derechos exentos
	 */
	public JPanelDBienesExentos() {

		// Passes a null engine. Any exception from the record count in initResComponents is logged
		// and taken as zero, so one row is still built.
		this(null);

	}

	public JPanelDBienesExentos(IMotor motor) {

		setMotor(motor);
		this.setmPrefijo("D");
		// initComponents must run before initResComponents, because the rows are added to caja1,
		// which initComponents creates.
		initComponents();
		initResComponents();
		this.setSize(783, 420);
		establecerAyuda();
		// Runs only after every row and field exists, so that these helpers receive the finished
		// panel.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		this.setEsContenedorRepeticiones(true);
	}

	@Override
	public void traducirPanel() {

		// With no records one row is still handled, matching the single empty row that
		// initResComponents builds.
		long recordCount = getMotor().recordCount(mTabla);
		if (recordCount == 0) {
			recordCount = 1;
		}
		for (int i = 0; i < recordCount; i++) {
			// Row 0 keeps its titles and later rows hide them, so the column headings appear only
			// once.
			jPanelesDElementoBien[i].establecerAyuda();
			if (i != 0) {
				jPanelesDElementoBien[i].ocultarTitulos(true);
			}
		}
		establecerAyuda();

	}

	/**
	 * Puts the help topic on the total field, then initialises help for the whole panel. Any
	 * exception is logged at info level, so a help failure never stops the constructor.
	 */
	public void establecerAyuda() {

		try {
			this.jTFBDE
					.putClientProperty(
							"HELPTOPIC",
							"dbienesyderechosexentosafectosaactividadeseconmicasart481ley1991rd170499");
			AEATHerramientas.initHelp(this);

		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda", e);
		}

	}

	private void initResComponents() {

		GridBagConstraints restricciones = new GridBagConstraints();
		restricciones.gridx = 0;
		restricciones.gridy = 0;
		restricciones.gridwidth = GridBagConstraints.REMAINDER;

		// Sized to MAXIMO, but only the rows the table needs are created now. cargar creates the
		// rest when more records appear.
		jPanelesDElementoBien = new JPanelDBienExento[getMAXIMO()];
		GridBagConstraints restriccionesElementos = new GridBagConstraints();

		restriccionesElementos.anchor = java.awt.GridBagConstraints.CENTER;
		restriccionesElementos.fill = java.awt.GridBagConstraints.HORIZONTAL;
		restriccionesElementos.gridheight = 1;
		restriccionesElementos.gridwidth = GridBagConstraints.REMAINDER;
		restriccionesElementos.gridx = 0;
		restriccionesElementos.gridy = 3;
		restriccionesElementos.ipadx = 0;
		restriccionesElementos.ipady = 0;
		restriccionesElementos.weightx = 0.0;
		restriccionesElementos.weighty = 0.0;
		restriccionesElementos.insets.bottom = 0;
		restriccionesElementos.insets.left = 0;
		restriccionesElementos.insets.right = 0;
		restriccionesElementos.insets.top = 0;

		long ultimo = 0;
		long recordCount;
		try {
			// A failing count is logged and treated as zero, which the next check turns into one
			// row.
			recordCount = getMotor().recordCount(mTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().info(
					"Error al obtener número de registros de la tabla["
							+ mTabla + "]", e);
			recordCount = 0;
		}
		if (recordCount == 0) {
			recordCount = 1;
		}

		for (int i = 0; i < recordCount; i++) {
			// GRID Bag costraints
			restriccionesElementos.gridy = 3 + i;
			jPanelesDElementoBien[i] = new JPanelDBienExento(getMotor(), i);
			// Indice bien inmueble
			if (i < 9) {
				jPanelesDElementoBien[i].ponIndice(" " + (i + 1) + "  ");
			} else {
				jPanelesDElementoBien[i].ponIndice("" + (i + 1) + "  ");

			}
			caja1.add(jPanelesDElementoBien[i], restriccionesElementos);

		}

	}

	/**
	 * Initialize the resources of the GUI.
	 */
	public void initComponents() {

		// The part after "@" is the class name. The client properties below are settings read by
		// the shared panel tooling.
		setName("Bienes y derechos exentos afectos a actividades empresariales y profesionales@JPanelDBienesExentos");
		this.putClientProperty("tamx", "1");
		this.putClientProperty("tamy", "4");
		this.putClientProperty("gestorlistener", "false");
		this.putClientProperty("listalistener", "true");
		this.putClientProperty("titulopagina", "true");
		this.putClientProperty("indLabel", "0");
		this.putClientProperty("indText", "1");

		setLayout(new GridBagLayout());

		//
		GridBagConstraints restriccionesTitulo = new GridBagConstraints();

		jPTituloPag = new JTituloPag(
				"D.",
				"Bienes y derechos exentos afectos a actividades empresariales \ny profesionales",
				"Página 3 (II)");
		jPTituloPag.setName("titulopag");
		restriccionesTitulo.anchor = GridBagConstraints.WEST;
		restriccionesTitulo.fill = GridBagConstraints.HORIZONTAL;
		restriccionesTitulo.gridheight = 1;
		restriccionesTitulo.gridwidth = GridBagConstraints.REMAINDER;
		restriccionesTitulo.gridx = 0;
		restriccionesTitulo.gridy = 0;
		restriccionesTitulo.ipadx = 0;
		restriccionesTitulo.ipady = 0;
		restriccionesTitulo.weightx = 1.0;
		restriccionesTitulo.weighty = 0.0;
		restriccionesTitulo.insets.bottom = 5;
		restriccionesTitulo.insets.left = 25;
		restriccionesTitulo.insets.right = 25;
		restriccionesTitulo.insets.top = 5;
		// Title spans the full width at grid row 0. caja sits at row 1, and the anchor label at
		// row 100 stays below everything.
		add(jPTituloPag, restriccionesTitulo);

		//
		GridBagConstraints restriccionesCaja = new GridBagConstraints();
		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setBorder(new TitledBorder(""));
		caja.setName("caja");
		restriccionesCaja.anchor = GridBagConstraints.WEST;
		restriccionesCaja.fill = GridBagConstraints.HORIZONTAL;
		restriccionesCaja.gridx = 0;
		restriccionesCaja.gridy = 1;
		restriccionesCaja.weightx = 1.0;
		restriccionesCaja.weighty = 0.0;
		restriccionesCaja.insets.bottom = 0;
		restriccionesCaja.insets.left = 25;
		restriccionesCaja.insets.right = 25;
		restriccionesCaja.insets.top = 0;
		// caja holds three parts: caja1 with the repeated rows at grid row 0, caja2 with the total
		// at row 1, and the key note at row 2.
		add(caja, restriccionesCaja);

		//
		GridBagConstraints restriccionesCaja1 = new GridBagConstraints();
		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");
		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");

		//
		GridBagConstraints restriccionesTexto0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Total (neto de deudas)");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		restriccionesTexto0.anchor = GridBagConstraints.EAST;
		restriccionesTexto0.fill = GridBagConstraints.HORIZONTAL;
		restriccionesTexto0.gridheight = 1;
		restriccionesTexto0.gridwidth = 1;
		restriccionesTexto0.gridx = 0;
		restriccionesTexto0.gridy = 0;
		// The extra width padding keeps the "Total (neto de deudas)" caption from being squeezed
		// against box 04.
		restriccionesTexto0.ipadx = 50;
		restriccionesTexto0.ipady = 0;
		restriccionesTexto0.weightx = 0.0;
		restriccionesTexto0.weighty = 0.0;
		restriccionesTexto0.insets.bottom = 0;
		restriccionesTexto0.insets.right = 0;
		restriccionesTexto0.insets.top = 10;
		caja2.add(jTPtextpane0, restriccionesTexto0);

		//
		GridBagConstraints restriccionesEtiqueta1 = new GridBagConstraints();
		jLBlabel1 = new JLabel(" 04 ");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(JLabel.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		restriccionesEtiqueta1.anchor = GridBagConstraints.WEST;
		restriccionesEtiqueta1.fill = GridBagConstraints.NONE;
		restriccionesEtiqueta1.gridheight = 1;
		restriccionesEtiqueta1.gridwidth = 1;
		restriccionesEtiqueta1.gridx = 1;
		restriccionesEtiqueta1.gridy = 0;
		restriccionesEtiqueta1.ipadx = 0;
		restriccionesEtiqueta1.ipady = 0;
		restriccionesEtiqueta1.weightx = 0.0;
		restriccionesEtiqueta1.weighty = 0.0;
		restriccionesEtiqueta1.insets.bottom = 0;
		restriccionesEtiqueta1.insets.left = 0;
		restriccionesEtiqueta1.insets.right = 0;
		restriccionesEtiqueta1.insets.top = 10;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, restriccionesEtiqueta1);

		//
		GridBagConstraints restriccionesBDE = new GridBagConstraints();
		// Total field, which caja2 places to the right of the boxed label " 04 " on the same grid
		// row.
		jTFBDE = new JTextField();
		jTFBDE.setName("BDE");
		jTFBDE.setColumns(12);
		jTFBDE.setToolTipText("Total (neto de deudas)");
		jTFBDE.getAccessibleContext().setAccessibleName(
				"Total (neto de deudas)");
		jTFBDE.getAccessibleContext().setAccessibleDescription(
				"Total (neto de deudas)");
		restriccionesBDE.anchor = GridBagConstraints.EAST;
		restriccionesBDE.fill = GridBagConstraints.NONE;
		restriccionesBDE.gridheight = 1;
		restriccionesBDE.gridwidth = 1;
		restriccionesBDE.gridx = 2;
		restriccionesBDE.gridy = 0;
		restriccionesBDE.ipadx = 10;
		restriccionesBDE.ipady = 0;
		restriccionesBDE.weightx = 0.0;
		restriccionesBDE.weighty = 0.0;
		restriccionesBDE.insets.bottom = 0;
		restriccionesBDE.insets.left = 0;
		restriccionesBDE.insets.right = 0;
		restriccionesBDE.insets.top = 10;
		caja2.add(jTFBDE, restriccionesBDE);

		//
		restriccionesCaja1.anchor = GridBagConstraints.EAST;
		restriccionesCaja1.fill = GridBagConstraints.NONE;
		restriccionesCaja1.gridx = 0;
		restriccionesCaja1.gridy = 0;
		restriccionesCaja1.insets.bottom = 0;
		restriccionesCaja1.insets.right = 15;
		restriccionesCaja1.insets.top = 0;
		// Anchored EAST with no fill, so the rows and the total line align to the right edge of
		// caja.
		caja.add(caja1, restriccionesCaja1);

		GridBagConstraints restriccionesCaja2 = new GridBagConstraints();
		restriccionesCaja2.anchor = GridBagConstraints.EAST;
		restriccionesCaja2.fill = GridBagConstraints.NONE;
		restriccionesCaja2.gridx = 0;
		restriccionesCaja2.gridy = 1;
		restriccionesCaja2.insets.bottom = 0;
		restriccionesCaja2.insets.right = 25;
		restriccionesCaja2.insets.top = 0;
		caja.add(caja2, restriccionesCaja2);

		//
		GridBagConstraints restriccionesTexto1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1
				.setText("(*)Tratándose de bienes inmuebles, se utilizarán las siguientes claves: U: Inmueble urbano; R:Inmueble rústico;");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		restriccionesTexto1.anchor = GridBagConstraints.WEST;
		restriccionesTexto1.fill = GridBagConstraints.NONE;
		restriccionesTexto1.gridheight = 1;
		restriccionesTexto1.gridwidth = 3;
		restriccionesTexto1.gridx = 0;
		restriccionesTexto1.gridy = 2;
		restriccionesTexto1.ipadx = 0;
		restriccionesTexto1.ipady = 0;
		restriccionesTexto1.weightx = 0.0;
		restriccionesTexto1.weighty = 0.0;
		restriccionesTexto1.insets.bottom = 0;
		restriccionesTexto1.insets.left = 0;
		restriccionesTexto1.insets.right = 0;
		restriccionesTexto1.insets.top = 10;
		caja.add(jTPtextpane1, restriccionesTexto1);

		//
		GridBagConstraints restriccionesAncla = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		restriccionesAncla.anchor = GridBagConstraints.CENTER;
		restriccionesAncla.fill = GridBagConstraints.NONE;
		restriccionesAncla.gridheight = 1;
		restriccionesAncla.gridwidth = GridBagConstraints.REMAINDER;
		restriccionesAncla.gridx = 0;
		// Grid row 100 lies below any row in use, and weighty 1.0 gives all spare height to this
		// label, which keeps the content at the top.
		restriccionesAncla.gridy = 100;
		restriccionesAncla.weightx = 0.0;
		restriccionesAncla.weighty = 1.0;
		restriccionesAncla.insets.bottom = 0;
		restriccionesAncla.insets.left = 0;
		restriccionesAncla.insets.right = 0;
		restriccionesAncla.insets.top = 10;
		add(jLBlabelAncla, restriccionesAncla);

	}

	@Override
	public boolean cargar() {

		int i = 1;
		// The list load result is what the method returns. A failure in the row loop below is only
		// logged.
		boolean resultado = this.mlComponentes.cargar();
		long ultimoConDatos = 0;
		long posicion = 0;
		String titd = "";
		long claveActiva = 1;
		try {
			// Remembers the engine's current record so that the finally block can move back to it,
			// whatever the loop did or threw.
			claveActiva = getMotor().obtenerClaveActiva(mTabla);
			// GRID Bag costraints
			GridBagConstraints restricciones = new GridBagConstraints();

			restricciones.anchor = GridBagConstraints.CENTER;
			restricciones.fill = GridBagConstraints.HORIZONTAL;
			restricciones.gridheight = 1;
			restricciones.gridwidth = GridBagConstraints.REMAINDER;
			restricciones.gridx = 0;
			restricciones.gridy = 3;
			restricciones.ipadx = 0;
			restricciones.ipady = 0;
			restricciones.weightx = 0.0;
			restricciones.weighty = 0.0;
			restricciones.insets.bottom = 0;
			restricciones.insets.left = 0;
			restricciones.insets.right = 0;
			restricciones.insets.top = 0;
			long recordCount = getMotor().recordCount(mTabla);
			if (recordCount == 0) {
				recordCount = 1;
			}
			for (int indice = 0; indice < recordCount; indice++) {
				// A slot is still null only when the table now holds more records than when the
				// panel was built. Such a row is built, colored and translated here, because it
				// did not exist when the rest of the panel was set up.
				if (jPanelesDElementoBien[indice] == null) {
					restricciones.gridy = 3 + indice;
					jPanelesDElementoBien[indice] = new JPanelDBienExento(
							getMotor(), indice);
					// Indice bien inmueble
					if (indice < 9) {
						jPanelesDElementoBien[indice].ponIndice(" "
								+ (indice + 1) + "  ");
					} else {
						jPanelesDElementoBien[indice].ponIndice(""
								+ (indice + 1) + "  ");
					}
					caja1.add(jPanelesDElementoBien[indice], restricciones);
					AEATHerramientas.ponColorBkGround(
							jPanelesDElementoBien[indice],
							Constantes.getColorBkClaro(),
							Constantes.getColorBK());
					AEATHerramientas.setmIndComponente(0);
					// traduce componentes
					AEATHerramientas.traducir(jPanelesDElementoBien[indice],
							"JPanelD", Aplicacion.getmResource());

					if (indice != 0) {
						jPanelesDElementoBien[indice].ocultarTitulos(true);

					}
				}

				if (posicion < recordCount) {
					// The move is expected to return the record position it reached. The loop
					// stops moving once the returned position has reached recordCount.
					posicion = getMotor().move(mTabla, indice + 1);
				}
				// A row is loaded only when the cursor landed on its own record. For example, with
				// 3 records the moves return 1, 2 and 3, so all three rows load and ultimoConDatos
				// ends at 3.
				if (posicion == (indice + 1)) {
					jPanelesDElementoBien[indice].cargar();
					titd = jPanelesDElementoBien[indice].getTITD();
					ultimoConDatos = indice + 1;
				} else {
					// Solo genera un posible último
					if (!titd.equals("")) {
						String titdVacio = "";
						break;
					}
				}

			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					"\nError en JPanelC2BienesInmuebles:cargar(): ", e);

		} finally {
			// Runs even after an exception, so other panels see the engine on the record that was
			// active before this load.
			getMotor().move(mTabla, claveActiva);
		}
		// Visibility must follow the load, because it depends on how many rows received data.
		this.habilitarInmuebles(ultimoConDatos);

		// Refreshes the content flag from the first row. The return value is the list result, not
		// this flag.
		tieneContenido();
		return resultado;

	}

	/**
	 * Row 0 is always shown. Rows 1 to recordCount - 1 are shown only while their index is below
	 * ultimoConDatos. For example, recordCount 5 and ultimoConDatos 3 show rows 0, 1 and 2 and
	 * hide rows 3 and 4. Rows cargar has not built yet are skipped.
	 */
	public void habilitarInmuebles(long ultimoConDatos) {

		// Slot 0 is never null: initResComponents always builds at least one row.
		this.jPanelesDElementoBien[0].setVisible(true);
		long recordCount = getMotor().recordCount(mTabla);
		for (int i = 1; i < recordCount; i++) {
			if (ultimoConDatos > i) {
				this.jPanelesDElementoBien[i].setVisible(true);
			} else if (this.jPanelesDElementoBien[i] != null) {
				this.jPanelesDElementoBien[i].setVisible(false);
			}
		}
		// Every slot past the record count is hidden, such as rows left from a larger earlier
		// table. With no records at all, everything except row 0 is hidden.
		if (recordCount > 0) {
			for (int i = (int) recordCount; i < jPanelesDElementoBien.length; i++) {
				if (jPanelesDElementoBien[i] != null) {
					this.jPanelesDElementoBien[i].setVisible(false);
				}
			}
		} else {
			for (int i = 1; i < jPanelesDElementoBien.length; i++) {
				if (jPanelesDElementoBien[i] != null) {
					this.jPanelesDElementoBien[i].setVisible(false);
				}
			}
		}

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

	/**
	 * Root reported by the component list attached in the constructor.
	 */
	public String raiz() {

		return mlComponentes.raiz();

	}

	/**
	 * Indica si ha ocurrido un error grave en la carga o grabación
	 * 
	 * @return boolean
	 */
	@Override
	public boolean getError() {

		return mlComponentes.getError();

	}

	@Override
	public boolean tieneContenido() {

		// el primer bien determina si el panel tiene datos
		this.setTieneDatos(jPanelesDElementoBien[0].tieneContenido());
		return isTieneDatos();

	}

	public void jBANADIR1ActionPerformed() {

	}

	/**
	 * @return Returns the mAXIMO.
	 */
	public static int getMAXIMO() {

		return MAXIMO;

	}
}
