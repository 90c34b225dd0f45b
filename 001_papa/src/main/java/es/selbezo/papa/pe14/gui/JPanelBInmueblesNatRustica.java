/*
 * Builds a Swing page for a repeating list of rustic property rows plus a total box, driven by the
 * rule engine table "BINMUEBLES/DATO". The constructor lays out the fixed parts first (title, a
 * bordered box holding the row container, the total line and a footnote, and a bottom filler
 * label), and then adds one row panel per record in the table, with at least one. After that it
 * wires up help, the document controller and the listeners. cargar() loads the component list and
 * then walks the records by moving the engine cursor. Along the way it creates missing row panels,
 * loads each row that is reached, and puts the cursor back where it was. Visibility is then set by
 * habilitarInmuebles, and the has-data flag comes from the first row only.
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

public final class JPanelBInmueblesNatRustica extends JPanelPatrimonio
	implements AEATcontenedores {

	private static final long serialVersionUID = 8698759926882624665L;
	/**
	 * Component list bound to this container in the constructor; load, error and root queries are
	 * all delegated to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read once at class load and used as the length of the row-panel array, so it caps how many
	 * rows this page can hold.
	 */
	private static final int MAXIMO = Constantes.getMaximoBinmuebles();
	/**
	 * Table path used for every record count and for reading and restoring the active key; cargar
	 * also passes the same path as a literal to move.
	 */
	private String mTabla = "BINMUEBLES/DATO";
	
	/**
	 * Slot i holds the panel for record i+1. Slots stay null until initResComponents or cargar
	 * creates them, which is why several loops check for null.
	 */
	private JPanelBInmuebleNatRustica[] jPanelesBElementoInmueble;
	
	private JTituloPag jPTituloPag;
    private JPanel caja;
    private JPanel caja1;
    private JPanel caja2;	
	private JTextPaneRaya jTPtextpane0;

	private JLabel jLBlabel1;
	private JTextField jTFBNR;
	private JTextPaneRaya jTPtextpane1;
	private JLabel jLBlabelAncla;


	public JPanelBInmueblesNatRustica() {
		this(null);
	}

	/**
	 * Order matters: initComponents creates caja1, and initResComponents adds the row panels to
	 * it. Swapping the two calls would add rows to a container that does not exist yet.
	 */
	public JPanelBInmueblesNatRustica(IMotor motor) {
		setMotor(motor);
		setmPrefijo("B");
		initComponents();
		initResComponents();
		setSize(783, 420);
		establecerAyuda();
		// These calls come after both build steps, so they receive the panel with its initial rows
		// already added.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		mlComponentes.contenedor(this);
		setEsContenedorRepeticiones(true);
	}

	public void traducirPanel() {
		// Redoes help for each existing row, treating an empty table as one row to match
		// construction, and calls ocultarTitulos(true) on every row but the first.
		long lReg = getMotor().recordCount(mTabla);
		// An empty table still counts as one row, so index 0 is always visited; initResComponents
		// guarantees that slot exists.
		if (lReg == 0) lReg = 1;
		for (int i = 0; i < lReg; i++) {
			jPanelesBElementoInmueble[i].establecerAyuda();
			if (i != 0) jPanelesBElementoInmueble[i].ocultarTitulos(true);
		}
		establecerAyuda();
	}

	public void establecerAyuda() {
		try {
			// The help topic goes on the total field before initHelp runs over the panel. Any
			// failure is logged at info level and swallowed, so help problems never abort
			// construction or translation.
			jTFBNR.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			AEATHerramientas.initHelp(this);
		} catch (Exception afe) {
			AEATLogger.getLogger().info("error en la ayuda", afe);
		}
	}

	/**
	 * Declaración y carga de los recursos de la clase
	 */
	private void initResComponents() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// Allocates all MAXIMO slots up front, but fills only as many as there are records
		// (minimum one); later rows are created lazily in cargar.
		jPanelesBElementoInmueble = new JPanelBInmuebleNatRustica[getMAXIMO()];
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 0; //con 0 ocupa el resto de la fila
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;  //EL Y 3 cambia si contiene más titulos o etiquetas
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 00.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		long lReg = 0;
		// If counting fails, the error is logged and the count falls back to 0, which the next
		// check turns into a single empty row.
		try {
			lReg = getMotor().recordCount(mTabla);
		} catch (Exception e) {
			AEATLogger.getLogger().info(
				"Error al obtener número de registros de la tabla[" + mTabla
					+ "]",
				e);
			lReg = 0;
		}

		if (lReg == 0)
			lReg = 1;
		for (int i = 0; i < lReg; i++) {
			// Rows start at grid row 3 inside caja1, so record index 2 lands on grid row 5; these
			// grid rows are relative to caja1 only.
			gridBagConstraints.gridy = 3 + i;
			jPanelesBElementoInmueble[i] =
				new JPanelBInmuebleNatRustica(getMotor(),i);

			//Ponemos el indice 
			if (i < 9) {
				jPanelesBElementoInmueble[i].ponIndice(" "+(i + 1)+"  ");
			} else {
				jPanelesBElementoInmueble[i].ponIndice("" + (i + 1)+"  ");
			}
			caja1.add(jPanelesBElementoInmueble[i], gridBagConstraints);
		}
	}
	
	
	
	public void initComponents() {
        
        // Client properties are set here as plain strings on the panel itself, with no reads of
        // them in this class.
        setName("Bienes inmuebles de naturaleza rústica@JPanelBInmueblesNatRustica");
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "true");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");
		// Outer grid: row 0 title, row 1 the bordered box, row 100 the filler label.
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;


		//############################################
		//Fila TituloPaginas
		gridBagConstraints = new GridBagConstraints();
		jPTituloPag =
			new JTituloPag("B.","Bienes inmuebles de naturaleza rústica",
				"Página 2 (II)");
		jPTituloPag.setName("titulopag");
		gridBagConstraints.anchor = gridBagConstraints.WEST;
		gridBagConstraints.fill = gridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 0; //con 0 ocupa el resto de la fila
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 5;
		add(jPTituloPag, gridBagConstraints);

		//CAJA
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

		caja = new JPanel();
		caja.setLayout(new GridBagLayout());
		// The bordered box stacks caja1 (the repeated rows) at grid row 0, caja2 (the total line)
		// at row 1 and the footnote at row 2.
		caja.setBorder(new TitledBorder(""));
		caja.setName("caja");

		gridBagConstraints1.anchor = gridBagConstraints1.WEST;
		gridBagConstraints1.fill = gridBagConstraints1.HORIZONTAL;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 0.0;
		gridBagConstraints1.insets.bottom = 0;
		gridBagConstraints1.insets.left = 25;
		gridBagConstraints1.insets.right = 25;
		gridBagConstraints1.insets.top = 0;
		add(caja, gridBagConstraints1);


		//### CAJA-1
		caja1 = new JPanel();
		caja1.setLayout(new GridBagLayout());
		caja1.setBorder(null);
		caja1.setName("caja1");

		//### CAJA-2
		caja2 = new JPanel();
		caja2.setLayout(new GridBagLayout());
		caja2.setBorder(null);
		caja2.setName("caja2");
		
		GridBagConstraints gridBagConstraints2  = new GridBagConstraints();
		
		jTPtextpane0 = new JTextPaneRaya();
		// Read-only, non-focusable label text for the total line, placed in column 0 of caja2
		// ahead of the box number and the field.
		jTPtextpane0.setFormato(3, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Total");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints2.anchor = gridBagConstraints2.EAST;
		gridBagConstraints2.fill = gridBagConstraints2.HORIZONTAL;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.ipadx = 50;
		gridBagConstraints2.ipady = 0;
		gridBagConstraints2.weightx = 0.0;
		gridBagConstraints2.weighty = 0.0;
		gridBagConstraints2.insets.bottom = 0;
		gridBagConstraints2.insets.right = 0;
		gridBagConstraints2.insets.top = 10;
		caja2.add(jTPtextpane0,gridBagConstraints2);		


		//Casilla 02
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

        jLBlabel1 = new JLabel();
        jLBlabel1.setText(" 02 ");
        jLBlabel1.setName("label1");
        jLBlabel1.setHorizontalAlignment(jLBlabel1.CENTER);
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        
        
		gridBagConstraints3.anchor = gridBagConstraints3.WEST;
		gridBagConstraints3.fill = gridBagConstraints3.NONE;
		gridBagConstraints3.gridheight = 1;
		gridBagConstraints3.gridwidth = 1;
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 0;
		gridBagConstraints3.ipady = 0;
		gridBagConstraints3.weightx = 0.0;
		gridBagConstraints3.weighty = 0.0;
		gridBagConstraints3.insets.bottom = 0;
		gridBagConstraints3.insets.left = 0;
		gridBagConstraints3.insets.right = 0;
		gridBagConstraints3.insets.top = 10;		
		
		// A black line border frames the box number between the "Total" text and the total field.
		jLBlabel1.setBorder(new LineBorder(Color.black));                

		caja2.add(jLBlabel1,gridBagConstraints3);		

		//Total
		GridBagConstraints gridBagConstraints4  = new GridBagConstraints();

        // The only editable field built directly on this page; establecerAyuda attaches its help
        // topic.
        jTFBNR = new JTextField();
        jTFBNR.setName("BNR");
        jTFBNR.setColumns(13);
        jTFBNR.setToolTipText("Total");
        jTFBNR.getAccessibleContext().setAccessibleName("Total");
        jTFBNR.getAccessibleContext().setAccessibleDescription("Total");

		gridBagConstraints4.anchor = gridBagConstraints4.EAST;
		gridBagConstraints4.fill = gridBagConstraints4.NONE;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridwidth = 1;
		gridBagConstraints4.gridx = 2;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.ipadx = 10;
		gridBagConstraints4.ipady = 0;
		gridBagConstraints4.weightx = 0.0;
		gridBagConstraints4.weighty = 0.0;
		gridBagConstraints4.insets.bottom = 0;
		gridBagConstraints4.insets.left = 0;
		gridBagConstraints4.insets.right = 0;
		gridBagConstraints4.insets.top = 10;		
		
		caja2.add(jTFBNR,gridBagConstraints4);		
		
		
		//### CAJA
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.anchor = gridBagConstraints5.EAST;
		gridBagConstraints5.fill = gridBagConstraints5.NONE;
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.insets.bottom = 0;
		gridBagConstraints5.insets.right = 15;
		gridBagConstraints5.insets.top = 0;
		// caja1 is added here empty; its row panels are inserted afterwards by initResComponents
		// and cargar.
		caja.add(caja1, gridBagConstraints5);

		//### CAJA
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.anchor = gridBagConstraints6.EAST;
		gridBagConstraints6.fill = gridBagConstraints6.NONE;
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.insets.bottom = 0;
		gridBagConstraints6.insets.right = 25;
		gridBagConstraints6.insets.top = 0;
		caja.add(caja2, gridBagConstraints6);

		//#############
		//Fila - Observaciones
		GridBagConstraints gridBagConstraints7  = new GridBagConstraints();
		
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		// Footnote explaining the P, N and M codes used in the rows.
		jTPtextpane1.setText("(*) Se utilizarán las siguientes claves: P: Pleno dominio; N:Nuda propiedad; M:Multipropiedad, propiedad a tiempo parcial o fórmulas similares,\ncon titularidad parcial del bien");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints7.anchor = gridBagConstraints7.EAST;
		gridBagConstraints7.fill = gridBagConstraints7.HORIZONTAL;
		gridBagConstraints7.gridheight = 1;
		gridBagConstraints7.gridwidth = 1;
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.gridy = 2;
		gridBagConstraints7.ipadx = 0;
		gridBagConstraints7.ipady = 0;
		gridBagConstraints7.insets.bottom = 0;
		gridBagConstraints7.insets.right = 25;
		gridBagConstraints7.insets.top = 10;
		caja.add(jTPtextpane1,gridBagConstraints7);		
		
		//##############################################
		//############FIN FILAS ########################
		//##############################################

		//##############################################
		//Fila Ancla
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        jLBlabelAncla = new JLabel();
        jLBlabelAncla.setText(" ");
        jLBlabelAncla.setName("labelAncla");
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints8.anchor = gridBagConstraints8.CENTER;
		gridBagConstraints8.fill = gridBagConstraints8.NONE;
		gridBagConstraints8.gridheight = 1;
		gridBagConstraints8.gridwidth = 0; //con 0 ocupa el resto de la fila
		gridBagConstraints8.gridx = 0;
		// Grid row 100 keeps this label below everything else, and weighty 1.0 gives it all spare
		// vertical space, which pushes the content to the top.
		gridBagConstraints8.gridy = 100;
		gridBagConstraints8.weightx = 0.0;
		gridBagConstraints8.weighty = 1.0;
		gridBagConstraints8.insets.bottom = 0;
		gridBagConstraints8.insets.left = 0; 
		gridBagConstraints8.insets.right = 0; 
		gridBagConstraints8.insets.top = 10;
		add(jLBlabelAncla, gridBagConstraints8);		
		
		
		
	}		
	

	/**
	 * Método que carga los datos del panel en los componentes gráficos.
	 * @return <b>true</b>Si no se produjo  error al cargar los registros; 
	 * en otro caso devuelve <b>false</b>
	 */
	public boolean cargar() {
		// Starts at 1, so the first row stays visible even when no record is loaded.
		int iUltimaPosVisible=1;
		// The component list loads first, and its result is the starting value of the return flag.
		// An exception below can only turn it false, never true.
		boolean bBien = mlComponentes.cargar();
		long lReg = 0;
		long lPosicionador = 0;
		String sTITD = "";
		long lPosicionActual = 1;
		try {
			// Saves the active key so the finally block can put the engine cursor back, on success
			// or failure.
			lPosicionActual = getMotor().obtenerClaveActiva(mTabla);
			//Si hay vuelta atrás puede que aparezcan más paneles
			//de los que había al principio
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 0; //con 0 ocupa el resto de la fila
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;  //EL Y 3 cambia si contiene más titulos o etiquetas
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 00.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			
			lReg = getMotor().recordCount(mTabla);
			if (lReg == 0) lReg = 1;
			//Se comprueban todas las posibles pestañas ya creadas
			//lReg se refiere a items con valores realmente. 
			for (int i = 0; i < lReg; i++) {
				// Records may now outnumber the panels built at construction, so missing slots are
				// created here. Each new panel gets the same index label, background colours,
				// translation and title hiding as the original rows would.
				if (jPanelesBElementoInmueble[i] == null){
					gridBagConstraints.gridy = 3 + i;
					jPanelesBElementoInmueble[i] =
						new JPanelBInmuebleNatRustica(getMotor(), i);

					//Ponemos el indice 
					if (i < 9) {
						jPanelesBElementoInmueble[i].ponIndice(" "+(i + 1)+"  ");
					} else {
						jPanelesBElementoInmueble[i].ponIndice("" + (i + 1)+"  ");
					}
					caja1.add(jPanelesBElementoInmueble[i], gridBagConstraints);
					
					//Traduccion
					AEATHerramientas.ponColorBkGround(
						jPanelesBElementoInmueble[i],
						Constantes.getColorBkClaro(),
						Constantes.getColorBK());
					// Reset to 0 before each traducir call on a new row panel.
					AEATHerramientas.setmIndComponente(0);
					AEATHerramientas.traducir(
						jPanelesBElementoInmueble[i],
						"JPanelB",
						Aplicacion.getmResource());
					if (i != 0) jPanelesBElementoInmueble[i].ocultarTitulos(true);
				}
				//No se puede ir hacia adelante más que el número posible de items existentes
				if (lPosicionador < lReg) {
					lPosicionador = getMotor().move("BINMUEBLES/DATO",i+1);
				}
				//Si el registro está informado se cogen los datos
				if (lPosicionador == (i + 1)) {
					jPanelesBElementoInmueble[i].cargar();
					sTITD = jPanelesBElementoInmueble[i].getTITD();
					iUltimaPosVisible=(int)(i+1);
				} else {
		// EL JUEGO SE CIERRA EN EL MISMO MOMENTO QUE NO HAY DATOS
		// POR LO QUE SE SALE DE REPETIDORAS O NO SE MUEVE.
					if ( ! sTITD.equals("")) {
						//Y si tengo algo en el TITD y ya no hay movimiento
						//se pierde la opcion de meter mas información
						sTITD = "";
						break;
					}
				}
			}
		
		} catch (Exception e) {
			// A failure here is logged and makes the method return false.
			AEATLogger.getLogger().fatal(
				"\nError en JPanelBInmueblesNatRustica:cargar(): ",
				e);
			bBien = false;
		} finally {
			//Vuelve la actividad a donde estaba
			getMotor().move(mTabla,lPosicionActual);
		}
		//Se hacen visibles solo los paneles con información
		habilitarInmuebles(iUltimaPosVisible);
		// The return value is ignored here; the call is made to refresh the has-data flag.
		tieneContenido();
		return bBien;
	} //cargar

	
	public void habilitarInmuebles(long iUltimaPosVisible){
		// The first row is always shown, whatever the count.
		jPanelesBElementoInmueble[0].setVisible(true);
		long lReg = getMotor().recordCount(mTabla);
		int i = 1;			
		//Se hacen visibles los paneles anteriores a la última posición informada
		while ((i<lReg)) {
			if (iUltimaPosVisible>i) 
				jPanelesBElementoInmueble[i].setVisible(true);
			else if (jPanelesBElementoInmueble[i] != null)
				jPanelesBElementoInmueble[i].setVisible(false);
			i++;	
		} 
		// Every slot from the record count up to the array end is hidden if it exists. With 0
		// records, hiding starts at slot 1 so row 0 stays visible.
		if (lReg>0){
			i=(int)lReg;
				while ( (i<jPanelesBElementoInmueble.length) ) {
					if (jPanelesBElementoInmueble[i]!=null) 
					jPanelesBElementoInmueble[i].setVisible(false);
				i++;
			}
		} else{
			i=1;
			while ( (i<jPanelesBElementoInmueble.length) ) {
				if (jPanelesBElementoInmueble[i]!=null) 
				jPanelesBElementoInmueble[i].setVisible(false);
				i++;
			}
		}
	} //habilitarInmuebles

	public void setInitialFocus() {
	}
	public void restaurarValoresIniciales() {
	}
	
	public void liberaRecursos() {
	}

	public String raiz() {
		// Delegates to the component list bound in the constructor.
		return mlComponentes.raiz();
	}
	


	public boolean getError() {
		// Reports the component list's error state; cargar's own failures are reflected only in
		// its return value, not here.
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		// Only the first row decides whether the page counts as having data; later rows are not
		// consulted.
		setTieneDatos(jPanelesBElementoInmueble[0].tieneContenido());
		return isTieneDatos();
	}


	public void jBANADIR1ActionPerformed() {
	}

	/**
	 * @return Returns the mAXIMO.
	 */
	public static int getMAXIMO() {
		// Static so the array can be sized from it during construction.
		return MAXIMO;
	}
}
