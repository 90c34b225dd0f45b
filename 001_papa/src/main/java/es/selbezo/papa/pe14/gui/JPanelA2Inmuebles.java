/*
 * Builds the Swing panel for section A2, which shows one JPanelA2Inmueble row per record of the
 * motor table "A2INMUEBLES/DATO", with a "Total" line (box 63, field TA2) below the rows. The
 * constructor must run initComponents before initResComponents, because the second fills caja1,
 * which the first creates. cargar loads the component list, then walks the table record by record,
 * creating any missing rows and loading each one. It then restores the motor's active record and
 * shows or hides rows by how many were loaded. Rows live in a fixed array of MAXIMO slots shared
 * by every method, and slots stay null until a row is built.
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

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as a repetition container: each table record maps to the row at the same index, record i+1
 * to slot i.
 */
public final class JPanelA2Inmuebles extends JPanelPatrimonio implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;

	/**
	 * Motor-backed component list; cargar, raiz and getError delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Fixed once when the class loads and used as the row array length. Every loop that indexes
	 * the array by record count relies on that count staying at or below this value.
	 */
	private static final int MAXIMO = Constantes.getMaximoA2inmuebles();

	/**
	 * Table path passed to each motor call (recordCount, move, obtenerClaveActiva) in this panel.
	 */
	private String mTabla = "A2INMUEBLES/DATO";

	/**
	 * Slot i holds the row for record i+1; slots beyond those built stay null, which
	 * habilitarInmuebles and cargar check before use.
	 */
	private JPanelA2Inmueble[] jPanelesA2ElementoInmueble;

	/**
	 * Construye el panel A2 sin motor de persistencia.
	 */
	public JPanelA2Inmuebles() {
		this(null);
	}

	/**
	 * Constructor que recibe una instancia del motor de persistencia.
	 * 
	 * @param motor
	 *            Una instancia que implemente la interface IMotor con el motor
	 *            de persistencia
	 */
	public JPanelA2Inmuebles(IMotor motor) {

		// Set before building the rows, since initResComponents reads the record count through
		// getMotor().
		this.setMotor(motor);
		setmPrefijo("A2");
		// Must precede initResComponents: it creates caja1, into which the row panels are added.
		initComponents();
		initResComponents();
		setSize(783, 420);
		establecerAyuda();
		this.setEsContenedorRepeticiones(true);
	}

	/**
	 * Establece la ayuda de cada inmueble y oculta los títulos a partir del
	 * segundo.
	 */

	public void traducirPanel() {

		// Zero records still counts as one, so the single empty first row built at construction
		// also gets its help. For example, a count of 3 gives help to rows 0 to 2 and hides titles
		// on rows 1 and 2. Unlike initResComponents, a failing count here is not caught.
		long numRegistros = getMotor().recordCount(mTabla);
		numRegistros = numRegistros == 0 ? 1 : numRegistros;

		for (int i = 0; i < numRegistros; i++) {

			jPanelesA2ElementoInmueble[i].establecerAyuda();
			if (i != 0) {
				jPanelesA2ElementoInmueble[i].ocultarTitulos(true);
			}
		}

		establecerAyuda();

	}

	public void establecerAyuda() {
		try {
			// A failure to attach help is logged at info level and swallowed, so panel
			// construction continues.
			AEATHerramientas.initHelp(this);
		} catch (Exception e) {
			AEATLogger.getLogger().info("error en la ayuda",e);
		}
	}

	private void initResComponents() {

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;

		// One slot per allowed row; only the first record-count slots are filled here.
		jPanelesA2ElementoInmueble = new JPanelA2Inmueble[getMAXIMO()];

		GridBagConstraints jPanelA2InmuebleConstraints = new GridBagConstraints();
		jPanelA2InmuebleConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		jPanelA2InmuebleConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jPanelA2InmuebleConstraints.gridheight = 1;
		jPanelA2InmuebleConstraints.gridwidth = GridBagConstraints.REMAINDER;
		jPanelA2InmuebleConstraints.gridx = 0;
		// Rows start at grid row 3 of caja1; the loop below offsets each row from this value.
		jPanelA2InmuebleConstraints.gridy = 3;
		jPanelA2InmuebleConstraints.ipadx = 0;
		jPanelA2InmuebleConstraints.ipady = 0;
		jPanelA2InmuebleConstraints.weightx = 0.0;
		jPanelA2InmuebleConstraints.weighty = 0.0;
		jPanelA2InmuebleConstraints.insets.bottom = 0;
		jPanelA2InmuebleConstraints.insets.left = 0;
		jPanelA2InmuebleConstraints.insets.right = 0;
		jPanelA2InmuebleConstraints.insets.top = 0;

		long posMotor = 0;
		long num = 0;
		// A failing count is logged and treated as zero, which the next step turns into one row.
		try {
			num = getMotor().recordCount(mTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().info("Error al obtener número de registros de la tabla["
					+ mTabla + "]",e);
			num = 0;
		}

		// Guarantees at least one row, so slot 0, which habilitarInmuebles and tieneContenido
		// read, always exists.
		num = num == 0 ? 1 : num;

		for (int i = 0; i < num; i++) {
			// Row i goes to grid row 3+i; for example, the third row (i=2) lands at gridy 5.
			jPanelA2InmuebleConstraints.gridy = 3 + i;
			jPanelesA2ElementoInmueble[i] = new JPanelA2Inmueble(getMotor(), i);
			// Single-digit labels get a leading space so they line up with two-digit ones: i=8
			// gives " 9  ", i=9 gives "10  ".
			if (i < 9)
				jPanelesA2ElementoInmueble[i].ponIndice(" "+(i + 1) + "  ");
			else
				jPanelesA2ElementoInmueble[i].ponIndice(""+(i + 1) + "  ");
			caja1.add(jPanelesA2ElementoInmueble[i],
					jPanelA2InmuebleConstraints);

		}

	}

	public void initComponents() {

		setName("Otros inmuebles urbanos@JPanelA2Inmuebles");

		// Layout and listener hints stored as client properties for whatever code reads them from
		// this panel.
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");
		setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints gridBagConstraints;

		// Titled outer box placed at row 1 of this panel; it stacks caja1 (rows) above caja2
		// (total line).
		caja = new javax.swing.JPanel();
		caja
				.setLayout(new java.awt.GridBagLayout());
		caja.setBorder(new javax.swing.border.TitledBorder(
				"A2. Otros inmuebles urbanos"));
		caja.setName("caja");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;

		gridBagConstraints.insets.top = 0;

		add(caja, gridBagConstraints);

		caja1 = new javax.swing.JPanel();
		caja1.setLayout(new java.awt.GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja2");

		caja2 = new javax.swing.JPanel();
		caja2.setLayout(new java.awt.GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");

		// Read-only "Total" caption at column 0 of caja2, widened by ipadx 50 so the box label and
		// field sit to its right.
		GridBagConstraints textpane0Constraints = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(3, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0
				.setText("Total");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		textpane0Constraints.anchor = GridBagConstraints.EAST;
		textpane0Constraints.fill = GridBagConstraints.HORIZONTAL;
		textpane0Constraints.gridheight = 1;
		textpane0Constraints.gridwidth = 1;
		textpane0Constraints.gridx = 0;
		textpane0Constraints.gridy = 0;
		textpane0Constraints.ipadx = 50;
		textpane0Constraints.ipady = 0;
		textpane0Constraints.weightx = 0.0;
		textpane0Constraints.weighty = 0.0;
		textpane0Constraints.insets.bottom = 0;
		textpane0Constraints.insets.right = 0;
		textpane0Constraints.insets.top = 10;
		caja2.add(jTPtextpane0, textpane0Constraints);

		GridBagConstraints label1Constraints = new GridBagConstraints();
		jLBlabel1 = new JLabel();
		jLBlabel1.setName("label1");
		jLBlabel1.setText(" 63 ");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		label1Constraints.anchor = GridBagConstraints.WEST;
		label1Constraints.fill = GridBagConstraints.NONE;
		label1Constraints.gridheight = 1;
		label1Constraints.gridwidth = 1;
		label1Constraints.gridx = 1;
		label1Constraints.gridy = 0;
		label1Constraints.ipadx = 0;
		label1Constraints.ipady = 0;
		label1Constraints.weightx = 0.0;
		label1Constraints.weighty = 0.0;
		label1Constraints.insets.bottom = 0;
		label1Constraints.insets.left = 0;
		label1Constraints.insets.right = 0;
		label1Constraints.insets.top = 10;
		jLBlabel1.setBorder(new LineBorder(Color.black));
		caja2.add(jLBlabel1, label1Constraints);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		// Total field at column 2, after the bordered box-number label at column 1.
		jTFTA2 = new javax.swing.JTextField();
		jTFTA2.setName("TA2");
		jTFTA2.setColumns(13);
		jTFTA2
				.setToolTipText("Total");

		jTFTA2.getAccessibleContext()
				.setAccessibleName("Total");
		jTFTA2
				.getAccessibleContext()
				.setAccessibleDescription(
						"Total");
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.ipadx = 10;

		gridBagConstraints1.insets.top = 10;
		gridBagConstraints1.weightx = 0.0;
		gridBagConstraints1.weighty = 0.0;
		caja2.add(jTFTA2, gridBagConstraints1);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;

		// Row container at row 0 and total line at row 1 of caja; both are anchored east with a
		// 25-pixel right inset, so their right edges line up.
		caja.add(caja1, gridBagConstraints);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 0;
		caja.add(caja2, gridBagConstraints);

		// Blank filler at grid row 100 with weighty 1.0 takes all spare vertical space, keeping
		// the content at the top. A gridwidth of 0 equals REMAINDER.
		GridBagConstraints labelAnclaConstraints = new GridBagConstraints();
		jLBlabelAncla = new JLabel();
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setText(" ");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		labelAnclaConstraints.anchor = GridBagConstraints.CENTER;
		labelAnclaConstraints.fill = GridBagConstraints.NONE;
		labelAnclaConstraints.gridheight = 1;
		labelAnclaConstraints.gridwidth = 0;
		labelAnclaConstraints.gridx = 0;
		labelAnclaConstraints.gridy = 100;
		labelAnclaConstraints.weightx = 0.0;
		labelAnclaConstraints.weighty = 1.0;
		labelAnclaConstraints.insets.bottom = 0;
		labelAnclaConstraints.insets.left = 0;
		labelAnclaConstraints.insets.right = 0;
		labelAnclaConstraints.insets.top = 10;
		add(jLBlabelAncla, labelAnclaConstraints);

	}

	public boolean cargar() {
		// This result is returned unchanged at the end; the row loading below does not alter it.
		boolean error = mlComponentes.cargar();

		long ultimoConTitd = 0;
		long num;
		long posMotor = 0;
		String titd = "";

		long posInicial = 1;
		try {
			// Remembers the active record so the finally block can put the motor cursor back after
			// walking the table.
			posInicial = getMotor().obtenerClaveActiva(mTabla);

			GridBagConstraints jPanelA2InmuebleConstraints = new GridBagConstraints();
			jPanelA2InmuebleConstraints.anchor = java.awt.GridBagConstraints.CENTER;
			jPanelA2InmuebleConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			jPanelA2InmuebleConstraints.gridheight = 1;
			jPanelA2InmuebleConstraints.gridwidth = GridBagConstraints.REMAINDER;
			jPanelA2InmuebleConstraints.gridx = 0;
			jPanelA2InmuebleConstraints.gridy = 3;
			jPanelA2InmuebleConstraints.ipadx = 0;
			jPanelA2InmuebleConstraints.ipady = 0;
			jPanelA2InmuebleConstraints.weightx = 0.0;
			jPanelA2InmuebleConstraints.weighty = 0.0;
			jPanelA2InmuebleConstraints.insets.bottom = 0;
			jPanelA2InmuebleConstraints.insets.left = 0;
			jPanelA2InmuebleConstraints.insets.right = 0;
			jPanelA2InmuebleConstraints.insets.top = 0;
			num = getMotor().recordCount(mTabla);
			num = num == 0 ? 1 : num;

			for (int i = 0; i < num; i++) {
				// Builds rows for records beyond those created at construction, with the same
				// layout, colours and translation. Titles are hidden on every row but the first,
				// so the header appears once.
				if (jPanelesA2ElementoInmueble[i] == null) {
					jPanelA2InmuebleConstraints.gridy = 3 + i;
					jPanelesA2ElementoInmueble[i] = new JPanelA2Inmueble(
							getMotor(), i);
					if (i < 9)
						jPanelesA2ElementoInmueble[i]
								.ponIndice(" " + (i + 1) + "  ");
					else
						jPanelesA2ElementoInmueble[i].ponIndice(""+(i + 1) + "  ");
					caja1.add(jPanelesA2ElementoInmueble[i],
							jPanelA2InmuebleConstraints);
					AEATHerramientas.ponColorBkGround(jPanelesA2ElementoInmueble[i], Constantes.getColorBkClaro(),
							Constantes.getColorBK());
					// Resets a static index in AEATHerramientas before translating the new row
					// against the "JPanelA2" resource prefix.
					AEATHerramientas.setmIndComponente(0);
					AEATHerramientas.traducir(jPanelesA2ElementoInmueble[i],
							"JPanelA2", Aplicacion.getmResource());
					if (i != 0) {
						jPanelesA2ElementoInmueble[i]
								.ocultarTitulos(true);
					}
				}
				// Moves only while the last reached position is below the count; move returns the
				// position actually reached. For example, with 3 records the moves go to 1, 2 and
				// 3.
				if (posMotor < num) {
					posMotor = getMotor().move(mTabla, i + 1);
				}
				// Loads row i only when the cursor sits on record i+1. The row's TITD is kept and
				// ultimoConTitd becomes the 1-based index of the last loaded row.
				if (posMotor == i + 1) {
					jPanelesA2ElementoInmueble[i].cargar();
					titd = jPanelesA2ElementoInmueble[i].getTITD();
					ultimoConTitd = (i + 1);

				} else if (!titd.equals("")) {

					// Positioning failed after a row with a non-empty TITD, so the walk stops.
					// After a row with an empty TITD it continues instead.
					titd = "";
					break;
				}

			}

		} catch (Exception e) {
			// Logged and not rethrown; the cursor is still restored, and visibility and content
			// flags are still updated.
			AEATLogger.getLogger().fatal("\nError en JPanelA2Inmuebles:cargar(): ",e);

		} finally {

			// Restores the active record in every case, so later motor reads on this table see the
			// same record as before cargar.
			getMotor().move(mTabla, posInicial);
		}

		habilitarInmuebles(ultimoConTitd);
		tieneContenido();
		return error;
	}

	public void habilitarInmuebles(long ultimoConTitd) {

		// The first row is always shown, even with no records.
		jPanelesA2ElementoInmueble[0].setVisible(true);
		long num = 0;

		num = getMotor().recordCount(mTabla);

		// Rows 1 to count-1 are shown only below ultimoConTitd. For example, with ultimoConTitd=2
		// and 3 records, rows 0 and 1 show and row 2 is hidden.
		for (int i = 1; i < num; i++) {

			if (jPanelesA2ElementoInmueble[i] == null)
				continue;

			if (ultimoConTitd > i) {
				jPanelesA2ElementoInmueble[i].setVisible(true);

			} else
				jPanelesA2ElementoInmueble[i].setVisible(false);
		}

		// Hides all rows past the record count. With zero records it hides every row except the
		// first, matching the minimum of one row used elsewhere.
		if (num > 0) {
			for (int i = (int) num; i < jPanelesA2ElementoInmueble.length; i++)
				if (jPanelesA2ElementoInmueble[i] != null)
					jPanelesA2ElementoInmueble[i].setVisible(false);
		} else
			for (int i = 1; i < jPanelesA2ElementoInmueble.length; i++)
				if (jPanelesA2ElementoInmueble[i] != null)
					jPanelesA2ElementoInmueble[i].setVisible(false);
	}

	public void setInitialFocus() {

	}

	public void restaurarValoresIniciales() {

	}

	public void liberaRecursos() {

	}

	/**
	 * Delegates to the component list, as getError does below.
	 */
	public String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		// Only the first row decides whether the panel has data; later rows do not affect the
		// flag.
		this.setTieneDatos(jPanelesA2ElementoInmueble[0].tieneContenido());
		return this.isTieneDatos();
	}

	public void jBANADIR1ActionPerformed() {

	}

	/**
	 * Static accessor used to size the row array.
	 */
	public static int getMAXIMO() {
		return MAXIMO;
	}

	/**
	 * Built in initComponents; caja1 receives the repeated rows, and caja2 holds the total line.
	 */
	private javax.swing.JPanel caja;
	private JLabel jLBlabel1;
	private JLabel jLBlabelAncla;
	private JPanel caja1;
	private JPanel caja2;
	private JTextPaneRaya jTPtextpane0;
	private JTextField jTFTA2;

}
