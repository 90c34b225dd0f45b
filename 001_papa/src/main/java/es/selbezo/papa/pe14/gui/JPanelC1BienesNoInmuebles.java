/*
 * Builds and fills the C1 section panel: a titled box holding one row panel per record of the
 * engine table "C1BIENES/DATO", followed by a Total line. The constructor builds the fixed layout
 * in initComponents, then creates the first row panels from the engine's record count, always at
 * least one. cargar later walks the records in order, moving the engine to each one, creating any
 * missing row panel on demand and loading it. It then moves the engine back to its active record
 * and calls habilitarInmuebles to show only the loaded rows. The engine, the table path and the
 * row array are shared by every step.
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
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel Contenedor de Bienes no Inmuebles
 */
public final class JPanelC1BienesNoInmuebles extends JPanelPatrimonio implements AEATcontenedores {
	private static final long serialVersionUID = 8698759926882624665L;

	/**
	 * Component list whose cargar, raiz and getError results this panel returns as its own; the
	 * row panels are loaded separately from it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Read once when the class loads; it sets the length of the row array, which no later step
	 * resizes.
	 */
	private static final int MAXIMO = Constantes.getMaximoC1bienes();

	/**
	 * Table path passed to every engine call (record count, move, active key); row panel i is
	 * matched to record i + 1.
	 */
	private String mTabla = "C1BIENES/DATO";

	/**
	 * One slot per possible row, indexed from zero; a slot stays null until a row panel is created
	 * for that record.
	 */
	private JPanelC1BienNoInmueble[] jPanelesC1ElementoBien;
	
	/**
	 * Outer titled box; caja1 holds the stacked rows and caja2 the Total line beneath them.
	 */
	private JPanel caja;

	private JPanel caja1;

	private JPanel caja2;

	private JTextPaneRaya jTPtextpane0;

	private JLabel jLBlabel1;

	private JTextField jTFTC1;

	private JLabel jLBlabelAncla;

	/**
	 * Default constructor
	 */
	public JPanelC1BienesNoInmuebles() {
		this(null);
	}

	/**
	 * @param motor
	 * 
	 */
	public JPanelC1BienesNoInmuebles(IMotor motor) {
		// The engine and prefix are set before the components are built, because initResComponents
		// reads the record count from the engine.
		this.setMotor(motor);
		this.setmPrefijo("C1");
		initComponents();
		initResComponents();
		setSize(783, 420);
		this.establecerAyuda();
		this.setEsContenedorRepeticiones(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see es.selbezo.papa.componentes.JPanelPatrimonio#traducirPanel()
	 */
	public void traducirPanel() {
		// As in initResComponents, an empty table still counts as one row, so the first panel
		// always gets its help refreshed.
		long recordCount = this.getMotor().recordCount(mTabla); // REGISTROS
		// Forzamos al menos una página
		if (recordCount == 0)
			recordCount = 1;
		for (int i = 0; (i < recordCount); i++) {
			jPanelesC1ElementoBien[i].establecerAyuda();
			// Only the first row keeps its column titles, so the headings appear once above the
			// list.
			if (i!=0) jPanelesC1ElementoBien[i].ocultarTitulos(true);
		}
		this.establecerAyuda();
	}

	public void establecerAyuda() {
		try {
			// The help topic is attached to the Total field before initHelp runs on the whole
			// panel; any failure is only logged and never propagates to the caller.
			jTFTC1
			.putClientProperty("HELPTOPIC",
					"Documents/c1bienesyderechosnoexentosafectosaactividadesempresarialesyprofesionalesexceptoinmueblesafectos");
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda",e);
		}
	}

	/**
	 * Crea los paneles de elementos según los registros de la tabla
	 */
	private void initResComponents() {
		GridBagConstraints lModelConstraintss = new GridBagConstraints();
		lModelConstraintss.gridx = 0;
		lModelConstraintss.gridy = 0;
		lModelConstraintss.gridwidth = GridBagConstraints.REMAINDER;

		// The array is sized to MAXIMO although only the current number of records gets panels
		// here; cargar fills further slots when more records appear.
		jPanelesC1ElementoBien = new JPanelC1BienNoInmueble[JPanelC1BienesNoInmuebles
				.getMAXIMO()];
		GridBagConstraints constraintsPanelElemento = new GridBagConstraints();
		constraintsPanelElemento.anchor = GridBagConstraints.CENTER;
		constraintsPanelElemento.fill = GridBagConstraints.HORIZONTAL;
		constraintsPanelElemento.gridheight = 1;
		constraintsPanelElemento.gridwidth = GridBagConstraints.REMAINDER;
		constraintsPanelElemento.gridx = 0;
		constraintsPanelElemento.gridy = 3;
		constraintsPanelElemento.ipadx = 0;
		constraintsPanelElemento.ipady = 0;
		constraintsPanelElemento.weightx = 0.0D;
		constraintsPanelElemento.weighty = 0.0D;
		constraintsPanelElemento.insets.bottom = 0;
		constraintsPanelElemento.insets.left = 0;
		constraintsPanelElemento.insets.right = 0;
		constraintsPanelElemento.insets.top = 0;
		long recordCount = 0;
		try {
			// A failure reading the count is logged and treated as zero, so the panel still gets
			// one row.
			recordCount = this.getMotor().recordCount(mTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().info("Error al obtener número de registros de la tabla[" + mTabla + "]", e);
			recordCount = 0;
		}
		// Forzamos al menos una página
		if (recordCount == 0)
			recordCount = 1;
		for (int i = 0; i < recordCount; i++) {
			// GridBagLayout uses gridy only for relative order, so starting at 3 simply stacks the
			// rows in index order inside caja1.
			constraintsPanelElemento.gridy = 3 + i;
			jPanelesC1ElementoBien[i] = new JPanelC1BienNoInmueble(this.getMotor(), i);
			// Single-digit numbers get a leading space so they line up with two-digit ones: i = 8
			// gives " 9  " and i = 9 gives "10  ".
			if(i<9) jPanelesC1ElementoBien[i].ponIndice(" "+(i+1)+"  ");
			else jPanelesC1ElementoBien[i].ponIndice(""+(i+1)+"  ");
			caja1.add(jPanelesC1ElementoBien[i], constraintsPanelElemento);
		}
	}

	public void initComponents() {
		java.awt.GridBagConstraints lModelConstraints;
		setName("Bienes y derechos no exentos afectos a actividades empresariales y profesionales (excepto inmuebles)@JPanelC1BienesNoInmuebles");
		putClientProperty("tamx",  "1");
		putClientProperty("tamy",  "4");
		putClientProperty("gestorlistener",  "false");
		putClientProperty("listalistener",  "true");
		putClientProperty("titulopagina",  "true");
		putClientProperty("indLabel",  "0");
		putClientProperty("indText",  "1");
		
		setLayout(new GridBagLayout());

		lModelConstraints = new GridBagConstraints();

		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		caja.setBorder(new javax.swing.border.TitledBorder(
		"C1. Bienes y derechos no exentos afectos a actividades empresariales y profesionales (excepto inmuebles)"));
		caja.setName("caja");

		lModelConstraints.anchor = GridBagConstraints.WEST;
		lModelConstraints.fill = GridBagConstraints.HORIZONTAL;
		lModelConstraints.gridx = 0;
		lModelConstraints.gridy = 1;
		lModelConstraints.weightx = 1.0D;
		lModelConstraints.weighty = 0.0D;
		lModelConstraints.insets.bottom = 0;
		lModelConstraints.insets.top = 0;
		add(caja, lModelConstraints);

		GridBagConstraints lModelConstraints_2_3_1 = new GridBagConstraints();
		caja1 = new JPanel();
		caja1.setLayout(new java.awt.GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");

		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");

		GridBagConstraints lModelConstraints_3 = new GridBagConstraints();
		// Read-only "Total" caption removed from the focus cycle, so keyboard focus skips it.
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3, false,
				true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Total");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		lModelConstraints_3.anchor = GridBagConstraints.EAST;
		lModelConstraints_3.fill = GridBagConstraints.HORIZONTAL;
		lModelConstraints_3.gridheight = 1;
		lModelConstraints_3.gridwidth = 1;
		lModelConstraints_3.gridx = 0;
		lModelConstraints_3.gridy = 0;
		lModelConstraints_3.ipadx = 50;
		lModelConstraints_3.ipady = 0;
		lModelConstraints_3.weightx = 0.0D;
		lModelConstraints_3.weighty = 0.0D;
		lModelConstraints_3.insets.bottom = 0;
		lModelConstraints_3.insets.right = 0;
		lModelConstraints_3.insets.top = 10;
		caja2.add(jTPtextpane0, lModelConstraints_3);

		GridBagConstraints lModelConstraints_2 = new GridBagConstraints();
		jLBlabel1 = new javax.swing.JLabel(" a ");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		lModelConstraints_2.anchor = GridBagConstraints.WEST;
		lModelConstraints_2.fill = GridBagConstraints.NONE;
		lModelConstraints_2.gridheight = 1;
		lModelConstraints_2.gridwidth = 1;
		lModelConstraints_2.gridx = 1;
		lModelConstraints_2.gridy = 0;
		lModelConstraints_2.ipadx = 5;
		lModelConstraints_2.ipady = 0;
		lModelConstraints_2.weightx = 0.0D;
		lModelConstraints_2.weighty = 0.0D;
		lModelConstraints_2.insets.bottom = 0;
		lModelConstraints_2.insets.left = 0;
		lModelConstraints_2.insets.right = 0;
		lModelConstraints_2.insets.top = 10;
		jLBlabel1.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));

		caja2.add(jLBlabel1, lModelConstraints_2);

		GridBagConstraints lModelConstraints_4 = new GridBagConstraints();
		// Total field; it also carries the help topic set in establecerAyuda.
		jTFTC1 = new JTextField();
		jTFTC1.setName("TC1");
		jTFTC1.setColumns(13);
		jTFTC1.setToolTipText("Total");
		jTFTC1.getAccessibleContext().setAccessibleName("Total");
		jTFTC1.getAccessibleContext().setAccessibleDescription("Total");
		lModelConstraints_4.anchor = GridBagConstraints.EAST;
		lModelConstraints_4.fill = GridBagConstraints.NONE;
		lModelConstraints_4.gridheight = 1;
		lModelConstraints_4.gridwidth = 1;
		lModelConstraints_4.gridx = 2;
		lModelConstraints_4.gridy = 0;
		lModelConstraints_4.ipadx = 10;
		lModelConstraints_4.ipady = 0;
		lModelConstraints_4.weightx = 0.0D;
		lModelConstraints_4.weighty = 0.0D;
		lModelConstraints_4.insets.bottom = 0;
		lModelConstraints_4.insets.left = 0;
		lModelConstraints_4.insets.right = 10;
		lModelConstraints_4.insets.top = 10;
		caja2.add(jTFTC1, lModelConstraints_4);

		GridBagConstraints lModelConstraints_6 = new GridBagConstraints();
		lModelConstraints_6.anchor = GridBagConstraints.EAST;
		lModelConstraints_6.fill = GridBagConstraints.NONE;
		lModelConstraints_6.gridx = 0;
		lModelConstraints_6.gridy = 1;
		lModelConstraints_6.weightx = 1.0D;
		lModelConstraints_6.weighty = 0.0D;
		lModelConstraints_6.insets.bottom = 0;
		lModelConstraints_6.insets.right = 0;
		lModelConstraints_6.insets.top = 0;
		// The rows box sits above the Total line (gridy 1 and 2), and both are pushed to the right
		// by the EAST anchor with weightx 1.
		caja.add(caja1, lModelConstraints_6);

		GridBagConstraints lModelConstraints_7 = new GridBagConstraints();
		lModelConstraints_7.anchor = GridBagConstraints.EAST;
		lModelConstraints_7.fill = GridBagConstraints.NONE;
		lModelConstraints_7.gridx = 0;
		lModelConstraints_7.gridy = 2;
		lModelConstraints_7.weightx = 1.0D;
		lModelConstraints_7.weighty = 0.0D;
		lModelConstraints_7.insets.bottom = 0;
		lModelConstraints_7.insets.right = 0;
		lModelConstraints_7.insets.top = 0;
		caja.add(caja2, lModelConstraints_7);
		
		GridBagConstraints lModelConstraints_8_2 = new GridBagConstraints();
		// Empty label placed below everything else with weighty 1, so it takes the spare vertical
		// space and keeps the section at the top of the panel.
		jLBlabelAncla = new javax.swing.JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		lModelConstraints_8_2.anchor = GridBagConstraints.CENTER;
		lModelConstraints_8_2.fill = GridBagConstraints.NONE;
		lModelConstraints_8_2.gridheight = 1;
		lModelConstraints_8_2.gridwidth = GridBagConstraints.REMAINDER;
		lModelConstraints_8_2.gridx = 0;
		lModelConstraints_8_2.gridy = 100;
		lModelConstraints_8_2.weightx = 0.0D;
		lModelConstraints_8_2.weighty = 1.0D;
		lModelConstraints_8_2.insets.bottom = 0;
		lModelConstraints_8_2.insets.left = 0;
		lModelConstraints_8_2.insets.right = 0;
		lModelConstraints_8_2.insets.top = 10;
		add(jLBlabelAncla, lModelConstraints_8_2);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see es.selbezo.papa.componentes.JPanelPatrimonio#cargar()
	 */
	public boolean cargar() {
		int i = 1;
		// The component list is loaded first, and its result is what cargar returns, whatever
		// happens with the rows below.
		boolean resultado = mlComponentes.cargar();
		long posicionCurrent = 0;
		long cargadasPaneles = 0;
		String titd="";

		/* guardamos la clave activa */
		long claveActiva = 1;
		try {
			// The active record is saved so the finally block can move the engine back to it after
			// the loop has moved through the records.
			claveActiva = this.getMotor().obtenerClaveActiva(mTabla);

			GridBagConstraints resConstraintsBotones = new GridBagConstraints();
			resConstraintsBotones.anchor = GridBagConstraints.CENTER;
			resConstraintsBotones.fill = GridBagConstraints.HORIZONTAL;
			resConstraintsBotones.gridheight = 1;
			resConstraintsBotones.gridwidth = GridBagConstraints.REMAINDER;
			resConstraintsBotones.gridx = 0;
			resConstraintsBotones.gridy = 3;
			resConstraintsBotones.ipadx = 0;
			resConstraintsBotones.ipady = 0;
			resConstraintsBotones.weightx = 0.0D;
			resConstraintsBotones.weighty = 0.0D;
			resConstraintsBotones.insets.bottom = 0;
			resConstraintsBotones.insets.left = 0;
			resConstraintsBotones.insets.right = 0;
			resConstraintsBotones.insets.top = 0;

			long recordCount = this.getMotor().recordCount(mTabla);
			// Forzamos al menos una página
			if (recordCount == 0)
				recordCount = 1;
			// Rows are walked in record order; a slot that is still null means the table holds
			// more records than when the panel was built, so its panel is created and added here.
			for (int j = 0; j < recordCount; j++) {
				// Si el RecordCount es mayor que el número de páginas que
				// existe, debemos crear las necesarias
				if (jPanelesC1ElementoBien[j] == null) {
					resConstraintsBotones.gridy = 3 + j;
					jPanelesC1ElementoBien[j] = new JPanelC1BienNoInmueble(this.getMotor(), j);
					if(j<9) jPanelesC1ElementoBien[j].ponIndice(" "+(j+1)+"  ");
					else jPanelesC1ElementoBien[j].ponIndice(""+(j+1)+"  ");
					
					caja1.add(jPanelesC1ElementoBien[j], resConstraintsBotones);
					
					// A newly added row is given the light background colour and the parent panel
					// is re-translated with the application resources.
					AEATHerramientas.ponColorBkGround((JPanel)jPanelesC1ElementoBien[j], Constantes.getColorBkClaro(), Constantes.getColorBK());
			        AEATHerramientas.traducir((JPanel)this.getParent(),Aplicacion.getmResource());

					if (j!=0) jPanelesC1ElementoBien[j].ocultarTitulos(true);
				}
				// Once a move has reached the last record number no further moves are made. A row
				// loads only when the engine reports it is on record j + 1; e.g. with 3 records
				// and moves returning 1, 2, 3, all three rows load and cargadasPaneles ends at 3.
				if (posicionCurrent < recordCount)
					posicionCurrent = this.getMotor().move(mTabla, j + 1);
				if (posicionCurrent == (j + 1)) {
					jPanelesC1ElementoBien[j].cargar();
					titd=jPanelesC1ElementoBien[j].getTITD();
					cargadasPaneles=j+1;
				} else if (!titd.equals("")) {
					titd="";
					break;
				}
			}
		} catch (Exception e) {
			// Any failure is logged and ends the loop; cargadasPaneles keeps the count loaded so
			// far, which still decides visibility below.
			AEATLogger.getLogger().fatal("\nError en JPanelC1BienesNoInmuebles:cargar(): ",
					e);
		} finally {
			/* Nos situamos en el registro activo haya o no error */
			this.getMotor().move(mTabla, claveActiva);
		}
		// Visibility and the content flag are set after the finally block has moved the engine
		// back to its active record.
		habilitarInmuebles(cargadasPaneles);
		tieneContenido();
		return resultado;
	}

	/**
	 * Habilitamos los paneles de pantalla en función de los registros que
	 * existen en la tabla
	 */
	public void habilitarInmuebles(long cargadasPaneles) {
		// El elemento 0 siempre se muestra
		jPanelesC1ElementoBien[0].setVisible(true);
		// Se recorren todos los registros de la tabla para ocultar y mostrar
		// dependiendo del numero de
		// registros en la tabla.
		long recordCount = this.getMotor().recordCount(mTabla);
		// Rows 1 to recordCount - 1 are shown only if they were loaded: with recordCount 3 and
		// cargadasPaneles 2, row 1 is shown and row 2 is hidden.
		for (int i = 1; i < recordCount; i++) {
			if (cargadasPaneles > i) {
				jPanelesC1ElementoBien[i].setVisible(true);
			} else if (jPanelesC1ElementoBien[i] != null) {
				jPanelesC1ElementoBien[i].setVisible(false);
			}
		}

		// Existing slots past the record count are hidden, and with an empty table every slot
		// after row 0 is hidden, so row 0 is the only one left visible.
		if (recordCount > 0) {
			for (int i = (int) recordCount; i < jPanelesC1ElementoBien.length; i++) {
				if (jPanelesC1ElementoBien[i] != null)
					jPanelesC1ElementoBien[i].setVisible(false);
			}
		} else {
			for (int i = 1; i < jPanelesC1ElementoBien.length; i++) {
				if (jPanelesC1ElementoBien[i] != null)
					jPanelesC1ElementoBien[i].setVisible(false);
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

	public String raiz() {
		// The root comes from the component list, not from the row panels.
		return this.mlComponentes.raiz();
	}

	@Override
	public boolean getError() {
		return this.mlComponentes.getError();
	}

	@Override
	public boolean tieneContenido() {
		// Only the first row decides whether the section has data; the result is also stored
		// through setTieneDatos.
		setTieneDatos(jPanelesC1ElementoBien[0].tieneContenido());
		return isTieneDatos();
	}

	
	public void jBANADIR1ActionPerformed() {
	}

	/**
	 * Returns the row limit read at class load, which is also the length of the row array.
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}
}
