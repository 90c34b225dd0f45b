/*
 * Builds the "Documento de Ingreso" page: a title row, then five subpanels stacked one per grid
 * row, and a spacer label at the bottom. Each subpanel is given the same rule engine (IMotor) as
 * this page. The constructor lays out the fixed widgets first, then the subpanels. Only then does
 * it hand the finished panel to the document, listener and component-list registrations. Loading,
 * error state, root and content checks are delegated to the AEATListaConMotor in mlComponentes,
 * and cargar also loads the JPanelIngIngreso subpanel directly before the list load.
 */
package es.selbezo.papa.pe14.gui;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATListaConMotor;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.AEATlistaComponentes;
import es.selbezo.papa.componentes.AEATmotorCtrlDocument;
import es.selbezo.papa.componentes.AEATmotorListener;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.componentes.JTituloPag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class JPanelDocIngreso extends JPanelPatrimonio implements
		AEATcontenedores {
	private static final long serialVersionUID = 1L;

	/**
	 * Component list behind cargar, raiz, getError and tieneContenido; the constructor binds it to
	 * this panel through contenedor(this).
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor ();

	private JPanelIngResumen jPJPanelIngResumen;
	private JPanelIngLiq jPJPanelIngLiq;
	private JPanelIngComp jPJPanelIngComp;
	private JPanelIngIngreso jPJPanelIngIngreso;
	private JPanelIngNeg jPJPanelIngNeg;

	private JTituloPag jPTituloPag;

	private JPanel caja;

	private JLabel jLBlabelAncla;

	/**
	 * Builds the page with a null motor, so every subpanel then receives null from getMotor().
	 */
	public JPanelDocIngreso ()
	{
		this (null);
	}

	/**
	 * Order matters here. initComponents installs the GridBagLayout before anything is added, so
	 * the constraints passed to each add call are recorded by that layout. setMotor must run
	 * before initResComponents, because each subpanel is created with getMotor().
	 */
	public JPanelDocIngreso (IMotor motorTemp)
	{
		super ();
		setMotor (motorTemp);
		initComponents ();

		try {
			initResComponents ();

			setSize (783, 420);

			// These registrations and contenedor(this) run after all five subpanels are added, so
			// they see the complete child tree.
			AEATmotorCtrlDocument.annadirDocument (this);
			AEATmotorListener.annadirListeners (this);

			mlComponentes.contenedor (this);

			SwingUtilities.updateComponentTreeUI (this);

		} catch (Exception e) {
			e.printStackTrace ();
		}

	}

	/**
	 * Places JPanelIngResumen at row 1, JPanelIngLiq at 2, JPanelIngComp at 3, JPanelIngIngreso at
	 * 4 and JPanelIngNeg at 6. Each spans the remaining columns, fills horizontally, and has
	 * 25-pixel side and 5-pixel top/bottom insets. Their weights are zero, so extra space goes to
	 * other cells.
	 */
	private void initResComponents ()
	{

		GridBagConstraints constraintsResumen = new GridBagConstraints ();
		jPJPanelIngResumen = new JPanelIngResumen (getMotor ());
		constraintsResumen.anchor = GridBagConstraints.CENTER;
		constraintsResumen.fill = GridBagConstraints.HORIZONTAL;
		constraintsResumen.gridheight = 1;
		constraintsResumen.gridwidth = GridBagConstraints.REMAINDER;
		constraintsResumen.gridx = 0;
		constraintsResumen.gridy = 1;
		constraintsResumen.ipadx = 0;
		constraintsResumen.ipady = 0;
		constraintsResumen.weightx = 0;
		constraintsResumen.weighty = 0;
		constraintsResumen.insets.bottom = 5;
		constraintsResumen.insets.left = 25;
		constraintsResumen.insets.right = 25;
		constraintsResumen.insets.top = 5;
		add (jPJPanelIngResumen, constraintsResumen);

		GridBagConstraints constraintsLiq = new GridBagConstraints ();
		jPJPanelIngLiq = new JPanelIngLiq (getMotor ());
		constraintsLiq.anchor = GridBagConstraints.CENTER;
		constraintsLiq.fill = GridBagConstraints.HORIZONTAL;
		constraintsLiq.gridheight = 1;
		constraintsLiq.gridwidth = GridBagConstraints.REMAINDER;
		constraintsLiq.gridx = 0;
		constraintsLiq.gridy = 2;
		constraintsLiq.ipadx = 0;
		constraintsLiq.ipady = 0;
		constraintsLiq.weightx = 0;
		constraintsLiq.weighty = 0;
		constraintsLiq.insets.bottom = 5;
		constraintsLiq.insets.left = 25;
		constraintsLiq.insets.right = 25;
		constraintsLiq.insets.top = 5;
		add (jPJPanelIngLiq, constraintsLiq);

		GridBagConstraints constraintsComp = new GridBagConstraints ();
		jPJPanelIngComp = new JPanelIngComp (getMotor ());
		constraintsComp.anchor = GridBagConstraints.CENTER;
		constraintsComp.fill = GridBagConstraints.HORIZONTAL;
		constraintsComp.gridheight = 1;
		constraintsComp.gridwidth = GridBagConstraints.REMAINDER;
		constraintsComp.gridx = 0;
		constraintsComp.gridy = 3;
		constraintsComp.ipadx = 0;
		constraintsComp.ipady = 0;
		constraintsComp.weightx = 0;
		constraintsComp.weighty = 0;
		constraintsComp.insets.bottom = 5;
		constraintsComp.insets.left = 25;
		constraintsComp.insets.right = 25;
		constraintsComp.insets.top = 5;
		add (jPJPanelIngComp, constraintsComp);

		GridBagConstraints constraintsIngreso = new GridBagConstraints ();
		jPJPanelIngIngreso = new JPanelIngIngreso (getMotor ());
		constraintsIngreso.anchor = GridBagConstraints.CENTER;
		constraintsIngreso.fill = GridBagConstraints.HORIZONTAL;
		constraintsIngreso.gridheight = 1;
		constraintsIngreso.gridwidth = GridBagConstraints.REMAINDER;
		constraintsIngreso.gridx = 0;
		constraintsIngreso.gridy = 4;
		constraintsIngreso.ipadx = 0;
		constraintsIngreso.ipady = 0;
		constraintsIngreso.weightx = 0;
		constraintsIngreso.weighty = 0;
		constraintsIngreso.insets.bottom = 5;
		constraintsIngreso.insets.left = 25;
		constraintsIngreso.insets.right = 25;
		constraintsIngreso.insets.top = 5;
		add (jPJPanelIngIngreso, constraintsIngreso);


		// Row 5 stays empty. GridBagLayout gives a row with no components zero height, so skipping
		// it adds no visible gap.
		GridBagConstraints constraintsNeg = new GridBagConstraints ();
		jPJPanelIngNeg = new JPanelIngNeg (getMotor ());
		constraintsNeg.anchor = GridBagConstraints.CENTER;
		constraintsNeg.fill = GridBagConstraints.HORIZONTAL;
		constraintsNeg.gridheight = 1;
		constraintsNeg.gridwidth = GridBagConstraints.REMAINDER;
		constraintsNeg.gridx = 0;
		constraintsNeg.gridy = 6;
		constraintsNeg.ipadx = 0;
		constraintsNeg.ipady = 0;
		constraintsNeg.weightx = 0;
		constraintsNeg.weighty = 0;
		constraintsNeg.insets.bottom = 5;
		constraintsNeg.insets.left = 25;
		constraintsNeg.insets.right = 25;
		constraintsNeg.insets.top = 5;
		add (jPJPanelIngNeg, constraintsNeg);
	}

	/**
	 * Sets the panel name and client properties, installs the GridBagLayout, and adds the title
	 * (row 0), an empty "caja" panel (row 1) and the bottom spacer label (row 100).
	 */
	public void initComponents ()
	{

		this.setName ("Documento de ingreso@JPanelDocIngreso");

		this.putClientProperty ("tamx", "1");

		this.putClientProperty ("tamy", "6");


		this.putClientProperty ("gestorlistener", "false");

		this.putClientProperty ("listalistener", "true");

		this.putClientProperty ("titulopagina", "true");

		this.putClientProperty ("indLabel", "0");
		this.putClientProperty ("indText", "0");

		this.setLayout (new GridBagLayout ());

		// weightx 1 here, and on caja, makes column 0 take all extra horizontal width, so the
		// subpanels that fill horizontally stretch with the window.
		GridBagConstraints constraintsTitulo = new GridBagConstraints ();
		jPTituloPag = new JTituloPag ("", "Documento de Ingreso", "");
		jPTituloPag.setName ("titulopag");
		constraintsTitulo.anchor = GridBagConstraints.WEST;
		constraintsTitulo.fill = GridBagConstraints.HORIZONTAL;
		constraintsTitulo.gridheight = 1;
		constraintsTitulo.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTitulo.gridx = 0;
		constraintsTitulo.gridy = 0;
		constraintsTitulo.ipadx = 0;
		constraintsTitulo.ipady = 0;
		constraintsTitulo.weightx = 1;
		constraintsTitulo.weighty = 0;
		constraintsTitulo.insets.bottom = 5;
		constraintsTitulo.insets.left = 25;
		constraintsTitulo.insets.right = 25;
		constraintsTitulo.insets.top = 5;
		this.add (jPTituloPag, constraintsTitulo);

		// caja is added to row 1, column 0, the same cell that JPanelIngResumen is later given,
		// and it has no top or bottom inset.
		GridBagConstraints constraintsCaja = new GridBagConstraints ();
		caja = new JPanel ();
		caja.setLayout (new GridBagLayout ());
		caja.setName ("caja");
		constraintsCaja.anchor = GridBagConstraints.WEST;
		constraintsCaja.fill = GridBagConstraints.HORIZONTAL;
		constraintsCaja.gridx = 0;
		constraintsCaja.gridy = 1;
		constraintsCaja.weightx = 1;
		constraintsCaja.weighty = 0;
		constraintsCaja.insets.bottom = 0;
		constraintsCaja.insets.left = 25;
		constraintsCaja.insets.right = 25;
		constraintsCaja.insets.top = 0;
		this.add (caja, constraintsCaja);

		// This is the only cell with weighty 1, so all extra vertical space goes to row 100 and
		// the rows above stay packed at the top. For example, in a 600-pixel-tall panel whose rows
		// need 420, the remaining 180 pixels go to this row. gridy 100 keeps it below every row
		// used here.
		GridBagConstraints constraintsAncla = new GridBagConstraints ();
		jLBlabelAncla = new JLabel (" ");
		jLBlabelAncla.setName ("labelAncla");
		// The spacer is made non-focusable so keyboard traversal skips it.
		jLBlabelAncla.setFocusCycleRoot (false);
		jLBlabelAncla.setFocusable (false);
		jLBlabelAncla.setRequestFocusEnabled (false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget (false);

		constraintsAncla.anchor = GridBagConstraints.CENTER;
		constraintsAncla.fill = GridBagConstraints.NONE;
		constraintsAncla.gridheight = 1;
		constraintsAncla.gridwidth = GridBagConstraints.REMAINDER;
		constraintsAncla.gridx = 0;
		constraintsAncla.gridy = 100;
		constraintsAncla.weightx = 0;
		constraintsAncla.weighty = 1;
		constraintsAncla.insets.bottom = 0;
		constraintsAncla.insets.left = 0;
		constraintsAncla.insets.right = 0;
		constraintsAncla.insets.top = 10;
		this.add (jLBlabelAncla, constraintsAncla);

	}

	/**
	 * The JPanelIngIngreso subpanel is forced visible and loaded on its own before the list load.
	 * Only the list's result is returned, and the value from tieneContenido is not used.
	 */
	public boolean cargar ()
	{


		boolean retorno = true;
		jPJPanelIngIngreso.setVisible (true);

		jPJPanelIngIngreso.cargar ();

		retorno = mlComponentes.cargar ();

		tieneContenido ();

		return retorno;
	}

	public void setInitialFocus ()
	{
	}

	public void restaurarValoresIniciales ()
	{
	}

	public void liberaRecursos ()
	{
	}

	/**
	 * Delegates to the component list, as getError and tieneContenido do.
	 */
	public String raiz ()
	{
		return mlComponentes.raiz ();

	}

	public boolean getError ()
	{
		return mlComponentes.getError ();
	}

	public boolean tieneContenido ()
	{
		return mlComponentes.tieneContenido ();
	}

	/**
	 * Forwards to four of the five subpanels; JPanelIngResumen is not called here.
	 */
	public void traducirPanel ()
	{
		jPJPanelIngLiq.traducirPanel ();
		jPJPanelIngComp.traducirPanel ();
		jPJPanelIngNeg.traducirPanel ();
		jPJPanelIngIngreso.traducirPanel ();
	}

}
