/*
 * Swing panel for section C2 that shows one repeated row panel (JPanelC2BienInmueble) per record
 * of the engine table "C2BIENES/DATO", stacked inside caja1, with a "Total" row in caja2 and a
 * note line below. The constructor builds the fixed layout first, then creates the rows for the
 * records the engine already holds, with at least one row. cargar() later creates rows for any
 * records that have no panel yet. It moves the shared engine cursor to each record to load its
 * row, then puts the cursor back to where it was. After loading, habilitarInmuebles shows only the
 * rows up to the last one that loaded data, and tieneContenido sets the content flag from the
 * first row.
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
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel C2: bienes inmuebles no exentos afectos a actividades
 * empresariales y profesionales.
 */
public final class JPanelC2BienesInmuebles 
                        extends JPanelPatrimonio 
                        implements AEATcontenedores {
                        
    private static final long serialVersionUID = 8698759926882624665L;

    /**
     * List whose cargar, raiz and getError results this panel returns unchanged as its own.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Length of the row array; every record index used by the loops must stay below it, since rows
	 * are stored by index in an array of exactly this size.
	 */
	private static final int MAXIMO = Constantes.getMaximoC2bienes();
    /**
     * Table path passed to every recordCount, move and obtenerClaveActiva call in this panel.
     */
    private String mTabla = "C2BIENES/DATO"; 

	/**
	 * Slot i holds the row for record i + 1. Slots past the created rows stay null, which is why
	 * habilitarInmuebles checks for null before touching a slot.
	 */
	private JPanelC2BienInmueble[] jPanelesC2ElementoBien;

    /**
     * Outer titled box; it holds caja1, caja2 and the note text, and is added to this panel at
     * gridy 1.
     */
    private JPanel caja;

    /**
     * Container for the repeated rows, which are placed from gridy 3 downwards.
     */
    private JPanel caja1;

    /**
     * Container for the total line: the "Total" text, the boxed " b " label and the TC2 field, all
     * on gridy 0.
     */
    private JPanel caja2;

    private JTextPaneRaya jTPtextpane0;

    private JLabel jLBlabel1;

    /**
     * Total field; it also carries the help topic set in establecerAyuda.
     */
    private JTextField jTFTC2;

    private JTextPaneRaya jTPtextpane1;

    private JLabel jLBlabelAncla;

    /**
     * Constructor.
     */
    public JPanelC2BienesInmuebles() {
        // Delegates to the main constructor with no engine.
        this(null);
    }

    /**
     * Constructor.
     *
     * @param motor
     */
    public JPanelC2BienesInmuebles(final IMotor motor) {
        // The order matters: initComponents must run before initResComponents, because the rows
        // are added to caja1, which initComponents creates. establecerAyuda needs jTFTC2 to exist.
        super();
        setMotor(motor);
        setmPrefijo("C2");
        initComponents();
        initResComponents();
        setSize(783, 420);
        establecerAyuda();
        // Marks the panel as a container of repeated rows.
        setEsContenedorRepeticiones(true);
    }

    /**
    * Traduce el JPanelC2BienesInmuebles.
    */
    @Override
    public void traducirPanel() {
        // Only the rows for existing records get their help refreshed, with a minimum of one row.
        // Any engine exception propagates here, because this method has no try block.
        long registros = getMotor().recordCount(mTabla);
        if (registros == 0L) {
            registros = 1L;
        }
        for (int i = 0; i < registros; i++) {
            jPanelesC2ElementoBien[i].establecerAyuda();
            // Rows after the first hide their column titles, so the headings appear only once
            // above the list.
            if (i != 0) {
                jPanelesC2ElementoBien[i].ocultarTitulos(true);
            }
        }
        // Establecer el objeto de la ayuda
        establecerAyuda();
    }

    /**
     * Establece la ayuda.
     */
    public void establecerAyuda() {
        try {
        	// The topic is set on the total field before initHelp walks this panel. A failure is
        	// logged at info level and not rethrown, so construction and translation carry on.
        	jTFTC2.putClientProperty("HELPTOPIC", 
        					"c2bienesinmueblesnoexentosafectosaactividadesempresarialesyprofesionales");
            AEATHerramientas.initHelp(this);
        } catch (Exception e) {
            AEATLogger.getLogger().info("error en la ayuda", e);
        }
    }

	/**
	 * Crea los elementos dato iniciales del C2.
	 */
	private void initResComponents() {

        //Declaraciones de constraints y otros objetos asociados a componentes
		GridBagConstraints gridBC = new GridBagConstraints();
		gridBC.gridx = 0;
		gridBC.gridy = 0;
        gridBC.gridwidth = GridBagConstraints.REMAINDER;

        long registros = 0;
 		
 		//Asignacion de memoria para los elementos dato
        jPanelesC2ElementoBien = new JPanelC2BienInmueble[getMAXIMO()];
        
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        // Rows start at grid row 3 of caja1; each row's row number is overwritten in the loop
        // below.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;     

        //Obtencion del numero de registros del C2BIENES
        registros = 0L;
        try {
            // If the engine fails, the count falls back to 0, and then to the single default row
            // below.
            registros = getMotor().recordCount(mTabla);
        } catch (Exception e) {
            AEATLogger.getLogger().info("Error al obtener "
                                        + "n\u00famero de registros de la tabla["
                                        + mTabla + "]", e);
            registros = 0L;
        }
        // Si no hay ningun registro ponemos uno
        if (registros == 0L) {
            // Se pone a 1 para que aparezca 1 al cargar por defecto
            registros = 1L;
        }
        // Creación de los elementos dato
        for (int i = 0; i < registros; i++) {
			
            // Places rows in record order: i = 0 goes to gridy 3, i = 4 to gridy 7. GridBagLayout
            // copies the constraints on add, so changing gridy on the same object is safe.
            gridBagConstraints.gridy = 3 + i;
			jPanelesC2ElementoBien[i] = 
                            	new JPanelC2BienInmueble(getMotor(), i);
			
            // Escribimos el indice de cada elemento dato
            if (i < 9) {
                jPanelesC2ElementoBien[i].ponIndice(" " + (i + 1) + "  ");
            } else {
                jPanelesC2ElementoBien[i].ponIndice("" + (i + 1) + "  ");
            }
			caja1.add(jPanelesC2ElementoBien[i], gridBagConstraints);
        }
	}

    /**
     * Inicia los componentes del formulario JPanelC2BienesInmuebles.
     */
    public void initComponents() {
        setName("Bienes inmuebles no exentos afectos a actividades "
        	+ "empresariales y profesionales@JPanelC2BienesInmuebles");
        putClientProperty("tamx", "1");
        putClientProperty("tamy", "4");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");
        putClientProperty("titulopagina", "true");
        putClientProperty("indLabel", "0");
        putClientProperty("indText", "1");

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        
        caja = new javax.swing.JPanel();
        caja.setLayout(new GridBagLayout());
        caja.setBorder(new TitledBorder("C2. " 
        			+ "Bienes inmuebles no exentos afectos a actividades "
        			+ "empresariales y profesionales"));
        caja.setName("caja");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.top = 0;
        add(caja, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        
        caja1 = new javax.swing.JPanel();
        caja1.setLayout(new GridBagLayout());
        caja1.setBorder(null);
        caja1.setName("caja1");

        caja2 = new javax.swing.JPanel();
        caja2.setLayout(new GridBagLayout());
        caja2.setBorder(null);
        caja2.setName("caja2");

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, 
        						false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Total");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
		// The "Total" text is pushed right by a third of the screen width as its left inset; on a
		// 1920-pixel-wide screen that is 640 pixels.
		int desp = 
			   Toolkit.getDefaultToolkit().getScreenSize().width / 3;
        gridBagConstraints.insets.left = desp;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        caja2.add(jTPtextpane0, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jLBlabel1 = new JLabel(" b ");
        jLBlabel1.setName("label1");
        jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        caja2.add(jLBlabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTFTC2 = new javax.swing.JTextField();
        jTFTC2.setName("TC2");
        jTFTC2.setColumns(13);
        jTFTC2.setToolTipText("Total");
        jTFTC2.getAccessibleContext().setAccessibleName("Total");
        jTFTC2.getAccessibleContext().setAccessibleDescription("Total");
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        caja2.add(jTFTC2, gridBagConstraints);

        // This reuses the constraints object already used for jTFTC2. Because the layout copies
        // constraints on add, jTFTC2 is unaffected, but caja1 inherits the leftover values such as
        // ipadx 10 and insets.left 0.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        // caja1 sits at gridy 0 of caja, above caja2 at gridy 1.
        caja.add(caja1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        caja.add(caja2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, 
                                false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("(*)Se utilizar\u00e1n las siguientes claves: U: Inmueble urbano; R:Inmueble r\u00fastico;");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        caja.add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();

        jLBlabelAncla = new JLabel(" ");

        jLBlabelAncla.setName("labelAncla");
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER. With gridy 100 and weighty 1.0,
        // this empty label takes up the spare vertical space, keeping the content at the top.
        gridBagConstraints.gridwidth = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 100;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 1.0d;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        add(jLBlabelAncla, gridBagConstraints);

    }

    /**
     * Carga el JPanelC2BienesInmuebles.
     *
     * @return cargado
     */
    @Override
    public boolean cargar() {

        boolean cargado = false;
        // The return value comes only from the component list; the row loading below does not
        // change it.
        cargado = mlComponentes.cargar();

		long contador = 0, registros = 0, claveActivaRec = 0;
		long ultimoC2conDatos = 0;
		
		String titd = "";
		
		// Defaults to record 1, so if obtenerClaveActiva throws, the finally block moves the
		// cursor to record 1.
		claveActivaRec = 1L;
		try {
			//Obtenemos la clave activa para restaurarla al final
			claveActivaRec = getMotor().obtenerClaveActiva(mTabla);
			
            GridBagConstraints gridBagConstraints;
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.ipadx = 0;
            gridBagConstraints.ipady = 0;
            gridBagConstraints.weightx = 0.0d;
            gridBagConstraints.weighty = 0.0d;
            gridBagConstraints.insets.bottom = 0;
            gridBagConstraints.insets.left = 0;
            gridBagConstraints.insets.right = 0;
            gridBagConstraints.insets.top = 0;            		

            //Obtencion del numero de registros del C2BIENES
            registros = getMotor().recordCount(mTabla);
            // Si no hay ningun registro ponemos uno
            if (registros == 0L) {
                // Se pone a 1 para que aparezca 1 al cargar por defecto
                registros = 1L;
            }
			//Para todos los elementos dato
			for (int i = 0; i < registros; i++) {

                // Records added after construction have no panel yet. They are created here, given
                // the same grid position and numbering as in initResComponents, then coloured and
                // translated with the "JPanelC2" resources. Rows that already exist are reused as
                // they are.
                if(jPanelesC2ElementoBien[i] == null) {
                    //Nos situamos en la posicion del elemento dato
                    gridBagConstraints.gridy = 3 + i;
                    
                    // Creación de los elementos dato
                    jPanelesC2ElementoBien[i] = 
                                        new JPanelC2BienInmueble(getMotor(), i);
                    
                    // Escribimos el indice de cada elemento dato
                    if (i < 9) {
                        jPanelesC2ElementoBien[i].ponIndice(" " + (i + 1) + "  ");
                    } else {
                        jPanelesC2ElementoBien[i].ponIndice("" + (i + 1) + "  ");
                    }

                    //Añadimos el panel
                    caja1.add(jPanelesC2ElementoBien[i],
                                           gridBagConstraints);
	
                    AEATHerramientas.
                    ponColorBkGround(
                        jPanelesC2ElementoBien[i], 
                        Constantes.getColorBkClaro(), 
                        Constantes.getColorBK());
                    // Resets the index held by AEATHerramientas before translating the new row.
                    AEATHerramientas.setmIndComponente(0);
                    AEATHerramientas.traducir(
                        jPanelesC2ElementoBien[i], 
                          "JPanelC2", 
                            Aplicacion.getmResource());

                    //Si no estamos en el primer panel de los elementos dato
                    //ocultamos sus titulos
                      if (i != 0) {
                        jPanelesC2ElementoBien[i].ocultarTitulos(true);
                    }
                 }

                //Mover el motor
				if (contador < registros) {
					// Nos posicionamos en el registro del elemento dato
					contador = getMotor().move(mTabla, i + 1);
				}

                //Si el motor se ha situado en el registro del elemento dato
				//cargamos el elemento dato activo
				if (contador == i + 1) {
					//Cargar el elemento dato
					jPanelesC2ElementoBien[i].cargar();
					// titd para saber si el último C2 tiene valores
					titd = jPanelesC2ElementoBien[i].getTITD();
					// ultimoC2conDatos para saber cual es el último C2 con valores
					ultimoC2conDatos = i + 1;
				} else {
					// Si existen huecos en blanco esto va a ocurrir:
					// nos encontramos con un C2 sin datos tras uno con datos
					if (!titd.equals("")) {
						titd = "";
						break;
					}
				}
			}
		} catch (Exception e) {
			// Errors are logged as fatal and not rethrown. Visibility and the content flag are
			// still updated with whatever ultimoC2conDatos had reached.
			AEATLogger.getLogger()
				.fatal("\nError en JPanelC2BienesInmuebles:cargar(): ", e);
		} finally {
		//Es necesario devolver al motor a su posicion inicial porque puede 
		//ser utilizado por otros componentes graficos
			getMotor().move(mTabla, claveActivaRec);
		}

        // Ocultamos los C2 que estén sin informar
        habilitarInmuebles(ultimoC2conDatos);

        // Actualizamos el indicador de contenido
        tieneContenido();
        
        return cargado;
    }

    /**
     * Hace visible los C2 que tienen algún dato.
     *
     * @param ultimoC2conDatos
     */
    public void habilitarInmuebles(long ultimoC2conDatos) {
        // Ponemos visible el primer panel siempre
        jPanelesC2ElementoBien[0].setVisible(true);

        // Hacemos visible los registros especificados por el parámetro
        long registros = getMotor().recordCount(mTabla);
        // Here the raw record count is used, without the minimum of one. For example, with 5
        // records and ultimoC2conDatos = 3, rows 1 and 2 are shown and rows 3 and 4 are hidden.
        for (int i = 1; i < registros; i++) {
            if (jPanelesC2ElementoBien[i] == null) {
                continue;
            }
            if (ultimoC2conDatos > i) {
                jPanelesC2ElementoBien[i].setVisible(true);
            } else {
                jPanelesC2ElementoBien[i].setVisible(false);
            }
        }
        // Si hay determinados registros en la tabla
        if (registros > 0L) {
            // Ponemos invisible el maximo menos los habilitados
            for (int i = (int)registros; i < jPanelesC2ElementoBien.length; i++) {
                if (jPanelesC2ElementoBien[i] != null) {
                    jPanelesC2ElementoBien[i].setVisible(false);
                }
            }
        } else {
            // Ponemos invisible todo menos el primero
            for (int i = 1; i < jPanelesC2ElementoBien.length; i++) {
                if (jPanelesC2ElementoBien[i] != null) {
                    jPanelesC2ElementoBien[i].setVisible(false);
                }
            }
        }
    }

    /**
     * Situa el foco inicial al JPanelC2BienesInmuebles.
     */
    @Override
    public void setInitialFocus() {
    }

    /**
     * restaura los valores iniciales del JPanelC2BienesInmuebles.
     */
    @Override
    public void restaurarValoresIniciales() {
    }

    /**
     * Libera recursos del JPanelC2BienesInmuebles.
     */
    @Override
    public void liberaRecursos() {
    }

    /**
     * Obtenemos la raiz del JPanelC2BienesInmuebles.
     *
     * @return raiz
     */
    public String raiz() {
        // Returns the component list's raiz unchanged.
        return mlComponentes.raiz();
    }

    /**
     * Obtenemos el estado de error del JPanelC2BienesInmuebles.
     *
     * @return error
     */
    @Override
    public boolean getError() {
        // Returns the component list's error state, not one computed from the rows.
        return mlComponentes.getError();
    }

    /**
     * Determina si el JPanelC2BienesInmuebles tiene contenido.
     *
     * @return tieneDatos
     */
    @Override
    public boolean tieneContenido(){
        // The content flag depends only on the first row, whatever the later rows hold.
        setTieneDatos(jPanelesC2ElementoBien[0].tieneContenido());
        return(isTieneDatos());
    }

   /**
    * Acción del botón añadir; en este panel no hace nada.
    */
    public void jBANADIR1ActionPerformed(){
              
    }

    /**
     *
     * @return MAXIMO
     */
    public static int getMAXIMO() {
        // Static so the array size can be read before a panel exists; initResComponents uses it to
        // allocate the row array.
        return MAXIMO;
    }

}
