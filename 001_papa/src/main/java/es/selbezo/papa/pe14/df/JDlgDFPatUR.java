/*
 * A modal dialog that records one property entry: whether it was the habitual residence, its type,
 * the ownership percentage, its cadastral value and the value to compute. The full constructor
 * builds the layout, opens local data access to fill the type combo, seeds the rules engine's
 * residence entry, then translates, packs and wires engine documents and listeners. Validation and
 * the result both read values from the engine by the names given to the components (DF_UR_VH,
 * DF_UR_TIPO, DF_UR_PORC and so on), so a component name and its engine entry must stay in step.
 * Accept validates in puedoSalir and, if that passes, sends formatted values to the parent panel
 * through urOK with a true flag; cancel sends empty values with a false flag. In both cases the
 * parent reference is then cleared.
 */
package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATSinoEdit;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JDialogo;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JTextPaneRaya;
import es.selbezo.papa.componentes.ObjetoCombo;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Satisfies AEATcontenedores by passing load, error and content queries to mlComponentes, and
 * overrides the dialog's accept and cancel actions.
 */
public class JDlgDFPatUR extends JDialogo implements AEATcontenedores
{
	/**
	 * Opened in the full constructor and read only by rellenarCombos to load property types.
	 */
	private AccesoDatLocal mAccesoLocal = null;
	private static final long serialVersionUID = 1L;

	/**
	 * Given the content pane after pack; cargar, getError and tieneContenido all delegate to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Parent panel that receives the result through urOK; set to null after accept, cancel or
	 * dispose.
	 */
	private JPanelDFIncorporacionDatosFiscales miIdf = null;
	/**
	 * Row index handed back in urOK; stays -1 when the no-argument constructor is used.
	 */
	private int queFila = -1;
	private FuncionesDF funcionesDF = null;
	
	/**
	 * Rules engine holding the value of each named field; puedoSalir and accionAceptar read every
	 * checked value from it rather than from the widgets.
	 */
	private IMotor miMotor = null;
	private JDlgDFInicio miInicio = null;
	
	private JPanel panel1 = null;
	
	private JPanel jPanelNota1;
	
	private JTextPaneRaya jTPtextVH;
	private JTextPaneRaya jTPtextPorc;
	private JTextPaneRaya jTPtextUso;
	
	private JTextPaneRaya  jTPtextValor;
	private JTextPaneRaya  jTPtextValor2;
	
	private JTextPane jTPtext1Nota;
	private JTextPane jTPtext2Nota;
	private JTextPane jTPtext3Nota;
	private JTextPane jTPtext4Nota;
	
	/**
	 * Initial residence answer that initRestComponents writes into the engine.
	 */
	private boolean mHabitual = false;
	/**
	 * Chooses between the urban and rural branches of validation: type is required only when true,
	 * and it picks which count limit applies.
	 */
	private boolean mbUrbana = false ;
	
	private JTextField jTFvalor, jTFPorc, jTFvalor2;
	private AEATSinoEdit jSiNoVH;
	private JComboBox jCBUso;
	/**
	 * puedoSalir reads index 5 as a situation key compared with "NP" and "PR", so setDatosFichero
	 * must supply at least six entries before accept.
	 */
	private String[] mDatosFichero =  new String[7];

	public IMotor getMotor() {
		return miMotor;
	}

	public void setMotor(IMotor miMotor) {
		this.miMotor = miMotor;
	}
	
	public void setFDF(FuncionesDF funcionesDF) {
		this.funcionesDF = funcionesDF;
	}

	public void setInicio(JDlgDFInicio miInicio) {
		this.miInicio = miInicio;
	}

	private JDlgDFInicio getDFinicio() {
		return miInicio;
	}

	/**
	 * Copies the array so later changes to the caller's array do not reach this dialog.
	 */
	public void setDatosFichero(String [] datos){
		mDatosFichero = datos.clone();
	}
	
	/**
	 * Clearing the parent after closing makes a later accionCancelar skip its urOK call.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		miIdf=null;			
	}

	/**
	 * Builds only the layout; engine, helpers, data access and combo items stay unset and must be
	 * supplied through the setters before methods that use them.
	 */
	public JDlgDFPatUR() {
		super();
		initComponents();
	
	}


	/**
	 * Crea el diálogo de información catastral de un inmueble.
	 * 
	 * @param idf
	 *            panel al que se devuelven los datos introducidos
	 * 
	 */
	public JDlgDFPatUR(JPanelDFIncorporacionDatosFiscales idf, int fila,
			boolean Habitual, boolean urbana, JDlgDFInicio inicio, IMotor mot,
			FuncionesDF idFunDF) {
		super();

		// initComponents must run first because rellenarCombos and initRestComponents use the
		// combo it creates.
		this.initComponents();
		this.constructor();

		this.miIdf = idf;
		this.queFila = fila;
		mHabitual = Habitual;
		mbUrbana = urbana;

		this.setInicio(inicio);
		this.setMotor(mot);
		this.setFDF(idFunDF);

		// A failed connection or query is logged and construction goes on.
		try {
			if (mAccesoLocal == null) {
				this.mAccesoLocal = new AccesoDatLocal();
				this.mAccesoLocal.conectar();
			}
			this.rellenarCombos();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(
					"Error al rellenar los combos[" + e.toString() + "]");
		}

		// setInitialFocus runs last, after mlComponentes has been given the content pane, because
		// it loads through that list.
		try {
			this.initRestComponents();
			this.setModal(true);

			AEATHerramientas.ponColorBkGround(this.getContentPane(),
					Constantes.getColorBK(), Constantes.getColorBkOscuro());

			// Texts are replaced by the helper's translation, keyed by this class name.
			this.funcionesDF.traducirDialogoDF(this.getClass().getName(),
					(JPanel) this.getContentPane());

			this.pack();

			AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
			AEATmotorListener.annadirListeners(this.getContentPane());
			this.mlComponentes.contenedor(this.getContentPane());
			setInitialFocus();
		} catch (Exception e) {
			e.printStackTrace();
			AEATLogger.getLogger().debug(e);
		}

	}


	/**
	 * Lays out panel1 at content row 1 with five label and control rows (residence, type,
	 * percentage, value, value to compute) in columns 0 and 1, and a note panel below. Labels are
	 * read-only, transparent and left out of focus traversal, so keyboard focus moves only through
	 * the input controls.
	 */
	public void initComponents()
	{
		
		this.setName("@JDlgDFPatUR");
		this.setSize(900, 600);
        
		this.setTitle("Información catastral de inmuebles");
		this.getContentPane().setLayout(new GridBagLayout());
		
		// Panel0
		
		panel1 = new JPanel();
		
		GridBagConstraints c = new GridBagConstraints();
		
		panel1.setLayout(new GridBagLayout());
		panel1.setBorder(new TitledBorder(""));
		
		c.anchor = GridBagConstraints.EAST;		
		c.fill = GridBagConstraints.HORIZONTAL;
        
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;		
		c.insets = new Insets(0,0,0,0);		
		this.getContentPane().add(panel1, c);
				
		// VH		
		jTPtextVH		= new JTextPaneRaya();		
		jTPtextVH.setText("¿Ha sido éste inmueble su vivienda habitual en 2014?");		
		jTPtextVH.setEditable(false);
		jTPtextVH.setFocusCycleRoot(false);
		jTPtextVH.setFocusable(false);
		jTPtextVH.setRequestFocusEnabled(false);
		jTPtextVH.setOpaque(false);
		jTPtextVH.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.ipadx = 20;
		c.ipady = 0;
		// Only this label has a weight, and GridBagLayout gives each column its largest weight, so
		// column 0 takes all spare width in every row.
		c.weightx = 0.9;
		c.weighty = 0.0;

		panel1.add(jTPtextVH, c);		
		
		jSiNoVH = new AEATSinoEdit();
		jSiNoVH.setToolTipText("¿Ha sido éste inmueble su vivienda habitual en 2014?");
		// This name is the engine key that initRestComponents seeds and puedoSalir reads.
		jSiNoVH.setName("DF_UR_VH");
		jSiNoVH.getAccessibleContext().setAccessibleName("¿Ha sido éste inmueble su vivienda habitual en 2014?");
		jSiNoVH.getAccessibleContext().setAccessibleDescription("¿Ha sido éste inmueble su vivienda habitual en 2014?");
		jSiNoVH.setFocusable(true);

		c = new GridBagConstraints();
		
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 0;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0;
		c.weighty = 0.0;
      
		panel1.add(jSiNoVH, c);		
		
		// uso
		
		jTPtextUso = new JTextPaneRaya();
		jTPtextUso.setText("Tipo");
		jTPtextUso.setEditable(false);
		jTPtextUso.setFocusCycleRoot(false);
		jTPtextUso.setFocusable(false);
		jTPtextUso.setRequestFocusEnabled(false);
		jTPtextUso.setOpaque(false);
		jTPtextUso.setVerifyInputWhenFocusTarget(false);
		  
		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
		  
		panel1.add(jTPtextUso, c);
		  
		jCBUso = new JComboBox();
		jCBUso.setToolTipText("Tipo de inmueble");
		jCBUso.setName("DF_UR_TIPO");
		// Sizing from a short prototype keeps long type descriptions from widening the combo.
		jCBUso.setPrototypeDisplayValue("XXX");
		jCBUso.getAccessibleContext().setAccessibleName("Tipo de inmueble");
		jCBUso.getAccessibleContext().setAccessibleDescription("Tipo de inmueble");
		jCBUso.setFocusable(true);
		  
		c = new GridBagConstraints();
		
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 1;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0;
		c.weighty = 0.0;
		  
		panel1.add(jCBUso, c);
		
		
		
		
		// Porcentaje
		
		
		jTPtextPorc	= new JTextPaneRaya();		
		jTPtextPorc.setText("Porcentaje de participación");		
		jTPtextPorc.setEditable(false);
		jTPtextPorc.setFocusCycleRoot(false);
		jTPtextPorc.setFocusable(false);
		jTPtextPorc.setRequestFocusEnabled(false);
		jTPtextPorc.setOpaque(false);
		jTPtextPorc.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 2;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
	      
		panel1.add(jTPtextPorc, c);		
			
		jTFPorc = new JTextField();
		jTFPorc.setToolTipText("Porcentaje de participación");
		jTFPorc.setName("DF_UR_PORC");
		// Narrow field for the percentage; the value fields below are given nine columns.
		jTFPorc.setColumns(5);
		jTFPorc.getAccessibleContext().setAccessibleName("Porcentaje de participación");
		jTFPorc.getAccessibleContext().setAccessibleDescription("Porcentaje de participación");
		jTFPorc.setFocusable(true);
			  
		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 2;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0;
		c.weighty = 0.0;
			  
		panel1.add(jTFPorc, c);
		
		
		
		// Valor
		
		
		jTPtextValor	= new JTextPaneRaya();		
		jTPtextValor.setText("VALOR CATASTRAL en función del porcentaje de participación");		
		jTPtextValor.setEditable(false);
		jTPtextValor.setFocusCycleRoot(false);
		jTPtextValor.setFocusable(false);
		jTPtextValor.setRequestFocusEnabled(false);
		jTPtextValor.setOpaque(false);
		jTPtextValor.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 3;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
	      
		panel1.add(jTPtextValor, c);		
			
		jTFvalor = new JTextField();
		jTFvalor.setToolTipText("VALOR CATASTRAL en función del porcentaje de participación");
		jTFvalor.setName("DF_UR_VALOR");
		jTFvalor.setColumns(9);
		jTFvalor.getAccessibleContext().setAccessibleName("VALOR CATASTRAL en función del porcentaje de participación");
		jTFvalor.getAccessibleContext().setAccessibleDescription("VALOR CATASTRAL en función del porcentaje de participación");
		jTFvalor.setFocusable(true);
			  
		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 3;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0;
		c.weighty = 0.0;
			  
		panel1.add(jTFvalor, c);
		
		
		// Valor2
		
		jTPtextValor2	= new JTextPaneRaya();		
		jTPtextValor2.setText("VALOR A COMPUTAR a efectos del Impuesto de Patrimonio en función del porcentaje de participación");		
		jTPtextValor2.setEditable(false);
		jTPtextValor2.setFocusCycleRoot(false);
		jTPtextValor2.setFocusable(false);
		jTPtextValor2.setRequestFocusEnabled(false);
		jTPtextValor2.setOpaque(false);
		jTPtextValor2.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 4;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
	      
		panel1.add(jTPtextValor2, c);		
			
		jTFvalor2 = new JTextField();
		jTFvalor2.setToolTipText("VALOR A COMPUTAR a efectos del Impuesto de Patrimonio en función del porcentaje de participación");
		jTFvalor2.setName("DF_UR_VALOR2");
		jTFvalor2.setColumns(9);
		jTFvalor2.getAccessibleContext().setAccessibleName("VALOR A COMPUTAR a efectos del Impuesto de Patrimonio en función del porcentaje de participación");
		jTFvalor2.getAccessibleContext().setAccessibleDescription("VALOR A COMPUTAR a efectos del Impuesto de Patrimonio en función del porcentaje de participación");
		jTFvalor2.setFocusable(true);
			  
		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,0,0,0);	
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 4;
		c.ipadx = 0;
		c.ipady = 0;
		c.weightx = 0;
		c.weighty = 0.0;
			  
		panel1.add(jTFvalor2, c);
		
		
		
		// Nota1
		
		jPanelNota1 = new JPanel();
		jPanelNota1.setLayout(new GridBagLayout());
		jPanelNota1.setBackground(Constantes.getColorDlgBk());
		// Unlike the other texts, this title is read directly from the application resource bundle
		// under "df.nota".
		jPanelNota1.setBorder(new TitledBorder(Aplicacion.getmResource().getString("df.nota")));
		
		c = new GridBagConstraints();
		
		c.anchor = GridBagConstraints.CENTER;		
		c.fill = GridBagConstraints.HORIZONTAL;
        
		c.gridx = 0;
		// Rows between 1 and 8 are empty and take no space, so the note sits just below panel1
		// with a 20-pixel top inset.
		c.gridy = 8;
		c.gridwidth = GridBagConstraints.REMAINDER;
	    c.insets = new Insets(20,0,0,0);		
		this.getContentPane().add(jPanelNota1, c);
		
		jTPtext1Nota = new JTextPane();
		jTPtext1Nota.setText("En caso de propiedad del inmueble, el valor a efectos del Impuesto de Patrimonio es el mayor de los siguientes:");
		jTPtext1Nota.setEditable(false);
		jTPtext1Nota.setFocusCycleRoot(false);
		jTPtext1Nota.setFocusable(false);
		jTPtext1Nota.setRequestFocusEnabled(false);
		jTPtext1Nota.setOpaque(false);
		jTPtext1Nota.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
			
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = new Insets(0,0,0,0);
		
		jPanelNota1.add(jTPtext1Nota, c);
          
		jTPtext2Nota = new JTextPane();
		jTPtext2Nota.setText("- Valor catastral 2014");
		jTPtext2Nota.setEditable(false);
		jTPtext2Nota.setFocusCycleRoot(false);
		jTPtext2Nota.setFocusable(false);
		jTPtext2Nota.setRequestFocusEnabled(false);
		jTPtext2Nota.setOpaque(false);
		jTPtext2Nota.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
	    // Left inset of 20 indents the three list lines under the first note sentence.
	    c.insets = new Insets(0,20,0,0);
		
		jPanelNota1.add(jTPtext2Nota, c);
      
		jTPtext3Nota = new JTextPane();
		jTPtext3Nota.setText("- Valor comprobado por la Administración a efectos de otros tributos");
		jTPtext3Nota.setEditable(false);
		jTPtext3Nota.setFocusCycleRoot(false);
		jTPtext3Nota.setFocusable(false);
		jTPtext3Nota.setRequestFocusEnabled(false);
		jTPtext3Nota.setOpaque(false);
		jTPtext3Nota.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = GridBagConstraints.REMAINDER;
	    c.insets = new Insets(0,20,0,0);
		
		jPanelNota1.add(jTPtext3Nota, c);
      
		jTPtext4Nota = new JTextPane();
		jTPtext4Nota.setText("- Precio, contraprestación o valor de adquisición");
		jTPtext4Nota.setEditable(false);
		jTPtext4Nota.setFocusCycleRoot(false);
		jTPtext4Nota.setFocusable(false);
		jTPtext4Nota.setRequestFocusEnabled(false);
		jTPtext4Nota.setOpaque(false);
		jTPtext4Nota.setVerifyInputWhenFocusTarget(false);		

		c = new GridBagConstraints();
			
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = GridBagConstraints.REMAINDER;
	    c.insets = new Insets(0,20,0,0);
		
		jPanelNota1.add(jTPtext4Nota, c);
		
	}

	/**
	 * Inicializa la partida de vivienda habitual en el motor y selecciona el primer tipo.
	 */
	public void initRestComponents(){

		if (mHabitual)
			this.getMotor().partidaModificada("DF_UR_VH", 1);
		else
			this.getMotor().partidaModificada("DF_UR_VH", -1);

		jCBUso.setSelectedIndex(0);

	}

	@Override
	public void accionCancelar() {
		
		// The parent gets the row with empty strings and a false last flag, where accept passes
		// true.
		if (miIdf != null)
			miIdf.urOK(queFila, false, "", "", "", "", "", "", "", false);		
		
		miIdf = null;

	}
	
	/**
	 * Runs only while the combo is empty, so repeated calls do not duplicate items. It adds a
	 * blank item with empty key and description, then one item per row of the table named
	 * "TIPOINM" plus the current language code, ordered by description. On a query error, the
	 * items already added stay and the error is logged; the ResultSet is closed in every case.
	 */
	public void rellenarCombos() {
		// Rellena el combo de usos
		if (this.jCBUso.getItemCount() == 0) {

			String keyDato = "";
			String descripcionTipo = "";

			ObjetoCombo cmbObjeto = new ObjetoCombo(this.jCBUso);
			cmbObjeto.setsClave(keyDato);
			cmbObjeto.setsDescripcion(descripcionTipo);

			// Añade al combo el objeto vacío.
			jCBUso.addItem(cmbObjeto);
			
			ResultSet rs = null;

			try {
				// buscar los tipos de inmueble
				rs = this.mAccesoLocal.dameTabla("TIPOINM" +AEAT714j.getcIdioma() , "", "DESCRIPC ASC");
				while (rs.next()) {
					keyDato = rs.getString("CLAVE");
					descripcionTipo = rs.getString("DESCRIPC");
					cmbObjeto = new ObjetoCombo(this.jCBUso);
					cmbObjeto.setsClave(keyDato);
					cmbObjeto.setsDescripcion(descripcionTipo);
					// Añade al combo el objeto.
					jCBUso.addItem(cmbObjeto);
					// Refreshes the combo's look after each item is added.
					SwingUtilities.updateComponentTreeUI(jCBUso);

				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			} finally {
			    if (rs!= null){
				    try {
						rs.close();
					} catch (SQLException sqle) {
						AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método rellenarCombos() para ResultSet: "+sqle);
					}
			        rs = null;
			    }
			}
		}
	
	}
	

	@Override
	public boolean accionAceptar() {

		String importePorcentaje = "";
		String porcentaje = "";
		String importeValor ="";
		String importeValor2 = "";
		String valor ="";
		String valor2= "";
		boolean habitual = false;
	    String uso = "";
	    
	    // Residence and type are read before validation, but they are used only if puedoSalir
	    // returns true.
	    habitual = "1".equals(this.getMotor().obtenerPartidaString("DF_UR_VH"));
		uso = jCBUso.getSelectedItem().toString();
						
	    if (puedoSalir()){
	    	
			// Each of the three amounts is formatted with 2 as the digit argument when its field
			// text is empty and 0 otherwise.
			if ((jTFPorc.getText() == null) || (jTFPorc.getText().length() < 1))
				importePorcentaje = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFPorc.getText()),2);
			else
				importePorcentaje = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFPorc.getText()),0);
			
			// Builds a plain numeric form from the formatted one by dropping "." grouping and
			// turning the decimal "," into ".", so "1.234,56" becomes "1234.56"; an empty result
			// leaves it empty.
			if (!importePorcentaje.equals(""))
				porcentaje = importePorcentaje.replaceAll("\\.","").replaceAll(",", "\\.");
						
			if ((jTFvalor.getText() == null) || (jTFvalor.getText().length() < 1))
				importeValor = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFvalor.getText()),2);
			else
				importeValor = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFvalor.getText()),0);
			
			if (!importeValor.equals(""))
				valor = importeValor.replaceAll("\\.","").replaceAll(",", "\\.");	    

			if ((jTFvalor2.getText() == null) || (jTFvalor2.getText().length() < 1))
				importeValor2 = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFvalor2.getText()),2);
			else
				importeValor2 = this.funcionesDF.formateaNumeros(this.funcionesDF.comprobarVacioNumeroDecimal(jTFvalor2.getText()),0);
			
			if (!importeValor2.equals(""))
				valor2 = importeValor2.replaceAll("\\.","").replaceAll(",", "\\.");	    
			
			// Both the formatted and the plain form of each amount go to the parent, followed by a
			// true flag.
			miIdf.urOK(queFila, habitual, uso ,importePorcentaje ,porcentaje, importeValor ,valor , importeValor2 ,valor2,true);
			miIdf = null;
			return true;
	    }
	    else
	    	return false;
	}

	/**
	 * Valida los datos introducidos; muestra el mensaje correspondiente si alguno no es correcto.
	 */
	private boolean puedoSalir() {
		
		String auxByte = null;
		
		// A zero or negative percentage is rejected further down.
		double porc = Double.parseDouble(getMotor().obtenerPartidaString("DF_UR_PORC"));
		
		boolean habitual = false;
		
		habitual = "1".equals(this.getMotor().obtenerPartidaString("DF_UR_VH"));

		String claveSitua = mDatosFichero [5];  
		// These counts bound how many entries are allowed. A habitual entry fails when
		// DF_UR_USOS_H is 4 or more (3 passes). A non-habitual urban entry fails at DF_UR_NOH of
		// 56 or more, and a non-habitual rural one at DF_RU_NOH of 40 or more.
		int ice1 = Integer.parseInt(getMotor().obtenerPartidaString("DF_UR_USOS_H"));
		int ice2 = Integer.parseInt(getMotor().obtenerPartidaString("DF_UR_NOH")); 
		int ice3 = Integer.parseInt(getMotor().obtenerPartidaString("DF_RU_NOH"));
		
		String uso = getMotor().obtenerPartidaString("DF_UR_TIPO").trim();

		// A value of 0 means the residence question is unanswered, and the check below rejects it
		// first. A situation key of "NP" combined with a habitual answer is rejected after the
		// type and percentage checks.
		int proprie = Integer.parseInt(getMotor().obtenerPartidaString("DF_UR_VH"));;
		
		// Vivienda habitual sin contestar
		if (proprie == 0){
			new JMensajesProperties("DF_UR09", 11, true).muestraMensaje();
			return false;				
		}
		
		// Uso
		if (uso.equals("") && mbUrbana){
			new JMensajesProperties("DF_UR08", 11, true).muestraMensaje();
			return false;				
		}
		
		// Porcentaje
		if (porc <= 0){
			new JMensajesProperties("DF_UR02", 11, true).muestraMensaje();
			return false;				
		}
		// NP -> VH = NO
		if ((claveSitua.equals("NP")) && habitual){
			new JMensajesProperties("DF_UR01", 11, true).muestraMensaje();
			return false;			
		}
		
		// VH = SI -> Máximo 3 VH
		if (habitual && (ice1 >= 4)){
			new JMensajesProperties("DF_UR05", 11, true).muestraMensaje();
			return false;			
		}
		
		// VH = NO y urbana -> Máximo 55 NVH
		if (!habitual && mbUrbana && (ice2 >= 56) ){
			new JMensajesProperties("DF_UR06", 11, true).muestraMensaje();
			return false;			
		}
		
		// VH = NO y rústica -> Máximo 39
		if (!habitual && !mbUrbana && (ice3 >= 40) ){
			new JMensajesProperties("DF_UR07", 11, true).muestraMensaje();
			return false;			
		}		

		// Both amounts at zero are rejected. For situation "PR", when the value to compute is
		// positive it must exceed the cadastral value: 100000 against 100000 fails and 100000
		// against 120000 passes. A value to compute of 0 skips this check.
		double importe1 = Double.parseDouble(miMotor.obtenerPartidaString("DF_UR_VALOR"));
		double importe2 = Double.parseDouble(miMotor.obtenerPartidaString("DF_UR_VALOR2"));

		if ((importe1 == 0 ) && (importe2 == 0)){
			new JMensajesProperties("DF_UR14", 11, true).muestraMensaje();
			return false;			
		}
		
		// Situación PR: el valor a computar debe ser mayor que el valor catastral
		if ( claveSitua.equals("PR") && ( importe2 > 0 ) && (importe1 >= importe2) ){
			new JMensajesProperties("DF_UR10", 11, true).muestraMensaje();
			return false;			
		}
		
		auxByte = null;
		return true;
		
	}

	/**
	 * Delegates to cargar and ignores its result; focus itself is not moved here.
	 */
	@Override
	public void setInitialFocus() {
		cargar();
	}
	
	@Override
	public boolean cargar() 
	{
		return mlComponentes.cargar(); 
		
	}
	
	@Override
	public void restaurarValoresIniciales() 
	{		
	}
	
	/**
	 * Error state comes wholly from the registered component list.
	 */
	@Override
	public boolean getError() 
	{
		return mlComponentes.getError();
		
	}
	
	/**
	 * Content state comes wholly from the registered component list.
	 */
	@Override
	public boolean tieneContenido() 
	{
		return mlComponentes.tieneContenido();
		
	}

	
}
