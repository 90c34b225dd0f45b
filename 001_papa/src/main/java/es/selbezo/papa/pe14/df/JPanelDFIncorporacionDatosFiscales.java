/*
 * Reads a fixed-width fiscal data file and shows its records as one table model per record key,
 * one model at a time, inside a modal dialog. procesaFicheroYCreaTabla counts the rows of the
 * local DPLISTAS table to size infoRegDatos and modeloTabla, fills infoRegDatos, then turns each
 * DI, DOM/DEX, UR or TI line into a row of the matching model, with field widths taken from
 * DPCAMPOSX. The panel listens to every model. A single-row change in the mark column 0 is
 * deferred to jTableEntradasMouseReleased, which opens name-splitting or property dialogs, forces
 * some marks, or keeps the mark/unmark check boxes in step. Those dialogs pass their data back
 * through dpOK or urOK. setInicio and setMotor must be called before processing, because the
 * reader takes the file from miInicio and the renderer and row logic read the motor.
 */
package es.selbezo.papa.pe14.df;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.componentes.JTituloPag;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.datos.AccesoDatLocal;
import es.selbezo.papa.pe14.motor.Declarantes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Every model created here gets this panel as its listener. The renderer, habilitarChecksPrimer
 * and dpOK take it off during their own writes, so those writes are not handled as user marks.
 */
public final class JPanelDFIncorporacionDatosFiscales extends JPanel
		implements TableModelListener
{

	/**
	 * Clase que aplica un color particular a cada celda en función del tipo de
	 * concepto.
	 */
	class CustomTableCellRenderer extends DefaultTableCellRenderer
	{

		/**
		 * Serial version of the renderer, kept constant.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Created from getMotor() when the renderer is built in crearTabla, so the motor must
		 * already be set at that point.
		 */
		private FuncionesDF funcionesDF;

		/**
		 * Reads the motor only once; a later setMotor does not reach this helper.
		 */
		public CustomTableCellRenderer()
		{
			funcionesDF = new FuncionesDF(getMotor());
		}

		/**
		 * Works out the colour from the rule type of the model being painted. For blue models it
		 * can also rewrite column 0 or the name columns of the row, so painting a row can change
		 * its mark.
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column)
		{
			// The superclass supplies the label with the cell text. Only its colour, alignment and
			// enabled state are changed below.
			Component component = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);

			// Every table model here is a DefaultTableModel created by obtenerDatosRegDatos, so
			// the cast holds for the models this panel installs.
			DefaultTableModel modeloTablaLocal = (DefaultTableModel) table.getModel();
			// Taking this panel off the listener list keeps the setValueAt calls below from
			// reaching tableChanged as if the user had ticked a box. It is added back just before
			// returning.
			modeloTablaLocal.removeTableModelListener(JPanelDFIncorporacionDatosFiscales.this);

			int numTablaLocal, i;
			setHorizontalAlignment(JLabel.CENTER);

			// Identity search for the entry of the painted model. If no slot holds it,
			// numTablaLocal ends equal to modeloTabla.length.
			for (numTablaLocal = 0; numTablaLocal < modeloTabla.length
					&& modeloTabla[numTablaLocal] != modeloTablaLocal; numTablaLocal++)
			{
			}

			// Models of non-transferable entries take the else branch and are painted red as a
			// whole.
			if (funcionesDF.esTrasladable(infoRegDatos, numTablaLocal))
			{
				// Column 1 of the row holds the record type text. It is searched below for UR, DE
				// or TI.
				String concepto = ((Vector) modeloTabla[numTablaLocal].getDataVector().elementAt(row)).get(1).toString();

				// Cells are re-enabled because the superclass copies the table's enabled state.
				component.setEnabled(true);

				// Blue entries get per-row checks. Rows that pass them stay blue, and rejected
				// rows turn red and lose their mark.
				if (funcionesDF.esAzul(infoRegDatos, numTablaLocal))
				{
					component.setForeground(Color.blue);

					// datosBrutoUR is indexed by the table row number, so setDatosUR must supply
					// one raw record per UR row, in the same order as the rows.
					if (concepto.indexOf("UR") != -1)
					{
						// Element 0 of the raw record is the reference and element 5 the use code.
						String referencia = datosBrutoUR[row][0].trim();
						String uso = datosBrutoUR[row][5];

						// A blank reference, or use US, CA, DS or DF (any case), makes the row
						// non-transferable.
						if ((referencia.equalsIgnoreCase("")) || (referencia.length() < 1)
								|| (uso.equalsIgnoreCase("US"))
								|| (uso.equalsIgnoreCase("CA"))
								|| (uso.equalsIgnoreCase("DS"))
								|| (uso.equalsIgnoreCase("DF")))
						{
							// The model's setValueAt skips the write when the cell already holds
							// the same Boolean constant, so repainting a rejected row fires no
							// further events.
							modeloTablaLocal.setValueAt(Boolean.FALSE, row, 0);
							component.setForeground(Color.red);
						}
					}
					else if (concepto.indexOf("DE") != -1)
					{

						// The type text from column 1, passed through comprobarVacioCadena, is
						// compared with the two lists of invalid codes supplied by the start
						// dialog.
						String texto = funcionesDF.comprobarVacioCadena(((Vector) modeloTabla[numTablaLocal].getDataVector().elementAt(row)).get(1).toString());
						// Both lists may hold null slots, and the loops skip them.
						String[] hsr = getDFinicio().dameArrayHSRNoValidos();
						String[] hr = getDFinicio().dameArrayHRNoValidos();

						// Any match in either list unmarks the row and paints it red. Rows that
						// match nothing keep their blue colour and their mark.
						for (i = 0; i < hsr.length; i++)
						{
							if ((hsr[i] != null) && (texto.equalsIgnoreCase(hsr[i])))
							{
								modeloTablaLocal.setValueAt(Boolean.FALSE, row, 0);
								component.setForeground(Color.red);
							}

						}

						for (i = 0; i < hr.length; i++)
						{
							if ((hr[i] != null) && (texto.equalsIgnoreCase(hr[i])))
							{
								modeloTablaLocal.setValueAt(Boolean.FALSE, row, 0);
								component.setForeground(Color.red);
							}

						}

					}
					else if (concepto.indexOf("TI") != -1)
					{
						// For TI rows the subtype in column 2 decides the case. T01 is always
						// marked and T02 always unmarked. Any other subtype keeps its mark and
						// stays blue.
						String codigo = funcionesDF.comprobarVacioCadena(((Vector) modeloTabla[numTablaLocal].getDataVector().elementAt(row)).get(2).toString());
						// T01 rows are filled with the declarant's name and two surnames read from
						// the motor items, in columns 23, 24 and 25.
						if (codigo.toUpperCase().startsWith("T01"))
						{
							// Rellenar datos.
							String nombreDecla = getMotor().obtenerPartidaString("DF_NOM_DECLA");
							String ape1Decla = getMotor().obtenerPartidaString("DF_APE1_DECLA");
							String ape2Decla = getMotor().obtenerPartidaString("DF_APE2_DECLA");

							// The row is marked and painted black even though the model is blue.
							modeloTablaLocal.setValueAt(Boolean.TRUE, row, 0);
							component.setForeground(Color.black);
							modeloTablaLocal.setValueAt(nombreDecla, row, 23);
							modeloTablaLocal.setValueAt(ape1Decla, row, 24);
							modeloTablaLocal.setValueAt(ape2Decla, row, 25);
						}
						else if (codigo.toUpperCase().startsWith("T02"))
						{
							// T02 rows are always shown unmarked and red here.
							// jTableEntradasMouseReleased applies the same rule when the user
							// ticks them.
							modeloTablaLocal.setValueAt(Boolean.FALSE, row, 0);
							component.setForeground(Color.red);
						}
					}
				}
				else if (funcionesDF.esNegro(infoRegDatos, numTablaLocal))
				{
					// Black transferable rows are drawn without checks. Their mark is set by the
					// check boxes or by habilitarChecksPrimer.
					component.setForeground(Color.black);
				}
				else
				{
					// A transferable entry that is neither blue nor black is only logged, and its
					// foreground stays as the superclass set it.
					AEATLogger.getLogger().error("Error en CustomTableCellRenderer: Concepto trasladable ni azul ni negro.");
				}
			}
			else
			{
				// All rows of non-transferable entries are red, which matches the red-title suffix
				// set in tituloTabla.
				component.setForeground(Color.red);
			}

			// Re-adding the listener here restores it for user edits.
			modeloTablaLocal.addTableModelListener(JPanelDFIncorporacionDatosFiscales.this);
			return component;
		}
	}

	private static final long serialVersionUID = 1L;

	/**
	 * A line equal to this value, compared case-insensitively, ends the file loop just as end of
	 * file does.
	 */
	private static final String REG_FIN = "999";

	/**
	 * Start dialog that supplies the input file, the lists of invalid codes and the mobile-number
	 * store, and that receives the carousel exit code.
	 */
	private JDlgDFInicio miInicio = null;
	/**
	 * Shared helper that decides transfer rules, colours and formats. It is null when the
	 * no-argument constructor is used.
	 */
	private FuncionesDF fDF = null;
	private TraduccionesFicheroTabla traduccFichTabla = new TraduccionesFicheroTabla();
	private IMotor motor = null;
	private JDialog tablaRegDatos;
	/**
	 * One-based step number, shown in the title and page text as "n de m" together with
	 * numModelos.
	 */
	private int numModelosActual = 1;
	/**
	 * Net count of models kept. It goes up when a model is created and down when a transfer is not
	 * permitted for the current declarant.
	 */
	private int numModelos = 0;
	/**
	 * One slot per DPLISTAS row, indexed like infoRegDatos. A slot stays null when the file has no
	 * record of that key or the transfer was refused.
	 */
	private DefaultTableModel[] modeloTabla;
	private JTable jTableEntradas = new JTable();
	private JCheckBox jCHmarcar;
	private JCheckBox jCHdesmarcar;
	private JTituloPag tituloDatos;
	private JScrollPane jSPscrollpane0;
	/**
	 * Index of the displayed model in modeloTabla and infoRegDatos. urOK, dpOK and the check-box
	 * listeners write to this model.
	 */
	private int numTabla = 0;
	/**
	 * Incremented once for each non-null model every time crearTabla runs.
	 */
	private int numeroEntradasConDatos = 0;
	private JPanelDFAvanza jPadf = new JPanelDFAvanza(this);
	private JLabel jLBlabelAncla;
	private JTextPane jTextNota1;
	private JPanel jPanelNota1;
	private JTextPane jTextNota2;
	private JPanel jPanelNota2;

	private String sIdioma;

	private AccesoDatLocal mAccesoLocal = null;
	/**
	 * Current file line. obtenerDatosRegDatos consumes it from the left while cutting out fields,
	 * so it is parsing state shared with the read loop.
	 */
	private String lineaRegDatos;
	/**
	 * One row per DPLISTAS record in ORDEN order. Index 0 is the key, 1 the title, 2 the window
	 * name suffix, 3 the transferable flag and 4 the accumulable flag.
	 */
	private String[][] infoRegDatos;

	/**
	 * Raw aaaammdd previous date from the DI record. It is empty when the DI flag is not S or the
	 * date is all zeros.
	 */
	private String mFechaAnteriorFichero = "";
	/**
	 * Raw aaaammdd process date from the DI record, formatted by getFechaProcesoFichero.
	 */
	private String mFechaProcesoFichero = "";

	/**
	 * Raw UR fields, one array per UR table row. Indices 0, 1 and 5 to 8 are read here: reference,
	 * type, use, situation and two numeric amounts.
	 */
	private String[][] datosBrutoUR;
	/**
	 * Selects which NIF, date message and transfer permissions apply. It defaults to the main
	 * declarant.
	 */
	private Declarantes mDeclaranteActual = Declarantes.Declarante;

	private File mFichero = null;

	/**
	 * Set once the dialog is closed from its window. After that tableChanged ignores every event,
	 * including ones already queued.
	 */
	private boolean detenerTableModelListener = false;

	/**
	 * Must run before procesaFicheroYCreaTabla, which opens miInicio.getFicheroDatosFiscales().
	 */
	public void setInicio(JDlgDFInicio dini)
	{
		miInicio = dini;
	}

	private JDlgDFInicio getDFinicio()
	{
		return miInicio;
	}

	/**
	 * @param motor
	 *            the motor to set
	 */
	public void setMotor(IMotor motor)
	{
		// Also passes the current fDF and the motor to the navigation panel, so fDF should already
		// be set, as it is by the one-argument constructor.
		this.motor = motor;
		jPadf.setFDF(fDF);
		jPadf.setMotor(motor);
	}

	/**
	 * @return the motor
	 */
	private IMotor getMotor()
	{
		return motor;
	}

	public JDialog getTablaRegDatos()
	{
		return tablaRegDatos;
	}

	public int getNumModelosActual()
	{
		return numModelosActual;
	}

	public void setNumModelosActual(int numModelosActual)
	{
		this.numModelosActual = numModelosActual;
	}
	
	public int getNumModelos()
	{
		return numModelos;
	}

	public void setNumModelosl(int numModelos)
	{
		this.numModelos = numModelos;
	}

	public DefaultTableModel[] getModeloTabla()
	{
		return modeloTabla;
	}

	public void setModeloTabla(DefaultTableModel[] dtm)
	{
		// Shallow copy: the array is new but the models inside it are shared with the caller.
		modeloTabla = dtm.clone();
	}

	public JTable getJTableEntradas()
	{
		return jTableEntradas;
	}

	public JCheckBox getjCHmarcar()
	{
		return jCHmarcar;
	}

	public JCheckBox getjCHdesmarcar()
	{
		return jCHdesmarcar;
	}

	public int getNumTabla()
	{
		return numTabla;
	}

	public void setNumTabla(int nt)
	{
		numTabla = nt;
	}

	public int getNumeroEntradasConDatos()
	{
		return numeroEntradasConDatos;
	}

	public void setjPadf(JPanelDFAvanza jPadf) {
		this.jPadf = jPadf;
	}

	public JPanelDFAvanza getAvanza() {
		return jPadf;
	}

	public String[][] getInfoRegDatos()
	{
		return infoRegDatos;
	}

	/**
	 * The stored array is a shallow clone of dur, so it has dur.length rows and shares its row
	 * arrays with the caller.
	 */
	public void setDatosUR(String[][] dur, int numCampos)
	{
		datosBrutoUR = new String[dur.length][numCampos];
		datosBrutoUR = dur.clone();
	}

	/**
	 * Builds only the layout. fDF stays null and the check-box listeners from initRestComponents
	 * are not added.
	 */
	public JPanelDFIncorporacionDatosFiscales()
	{
		this.setName("@JPanelDFIncorporacionDatosFiscales");
		initComponents();
	}

	/**
	 * A failure while adding the check-box listeners or applying the background colours is logged
	 * at debug level and swallowed, so the panel is still built.
	 */
	public JPanelDFIncorporacionDatosFiscales(FuncionesDF fD)
	{
		this.setName("@JPanelDFIncorporacionDatosFiscales");
		fDF = fD;
		initComponents();
		try
		{
			initRestComponents();
			AEATHerramientas.ponColorBkGround(this, Constantes.getColorBK(), Constantes.getColorBkOscuro());
		}
		catch (Exception ex)
		{
			AEATLogger.getLogger().debug(ex);
		}
	}

	/**
	 * Closes the dialog and the navigation panel and drops their references. The panel cannot show
	 * or process data after this.
	 */
	public void dispose()
	{
		if (tablaRegDatos != null)
		{
			tablaRegDatos.dispose();
			tablaRegDatos = null;
		}

		fDF = null;

		if (jPadf != null)
		{
			jPadf.dispose();
		}
		jPadf = null;
		mAccesoLocal = null;
		modeloTabla = null;
		traduccFichTabla = null;
		tituloDatos = null;
		jCHmarcar = null;
		jCHdesmarcar = null;
	}

	/**
	 * GridBag layout: the title is on row 0 across the width, the scroll pane on row 0 columns 1
	 * to 3 below a 100-pixel top inset, the check boxes on rows 3 and 4, the notes in column 2, a
	 * filler label on row 6 and the navigation panel on row 7.
	 */
	private void initComponents()
	{
		GridBagConstraints gridBagConstraints;

		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());

		gridBagConstraints = new GridBagConstraints();
		jCHmarcar = new JCheckBox(Aplicacion.getmResource().getString(
				"JPanelSelConceptos.comp_2"), false);
		jCHmarcar.setToolTipText(Aplicacion.getmResource().getString(
				"JPanelSelConceptos.comp_2"));
		jCHmarcar.getAccessibleContext()
				.setAccessibleName(Aplicacion.getmResource().getString(
						"JPanelSelConceptos.comp_2"));
		jCHmarcar.getAccessibleContext().setAccessibleDescription(
				Aplicacion.getmResource().getString("JPanelSelConceptos.comp_2"));
		jCHmarcar.setBackground(Constantes.getColorDlgBk());
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		this.add(jCHmarcar, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jCHdesmarcar = new JCheckBox(Aplicacion.getmResource().getString(
				"JPanelSelConceptos.comp_3"), false);
		jCHdesmarcar.setToolTipText(Aplicacion.getmResource().getString(
				"JPanelSelConceptos.comp_3"));
		jCHdesmarcar.getAccessibleContext()
				.setAccessibleName(Aplicacion.getmResource().getString(
						"JPanelSelConceptos.comp_3"));
		jCHdesmarcar.getAccessibleContext().setAccessibleDescription(
				Aplicacion.getmResource().getString("JPanelSelConceptos.comp_3"));
		jCHdesmarcar.setBackground(Constantes.getColorDlgBk());
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 30;
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		this.add(jCHdesmarcar, gridBagConstraints);

		jTextNota1 = new JTextPane();
		jTextNota1.setEditable(false);
		jTextNota1.setFocusCycleRoot(false);
		jTextNota1.setFocusable(false);
		jTextNota1.setRequestFocusEnabled(false);
		jTextNota1.setOpaque(false);
		jTextNota1.setVerifyInputWhenFocusTarget(false);
		jPanelNota1 = new JPanel();
		jPanelNota1.setLayout(new GridLayout());
		jPanelNota1.setBorder(new TitledBorder(Aplicacion.getmResource().getString(
				"df.nota1")));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelNota1.add(jTextNota1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new java.awt.Insets(15, 40, 5, 0);
		add(jPanelNota1, gridBagConstraints);

		// The first note stays hidden until ponerNotas or setNota1 shows it.
		jPanelNota1.setVisible(false);

		jTextNota2 = new JTextPane();
		jTextNota2.setEditable(false);
		jTextNota2.setFocusCycleRoot(false);
		jTextNota2.setFocusable(false);
		jTextNota2.setRequestFocusEnabled(false);
		jTextNota2.setOpaque(false);
		jTextNota2.setVerifyInputWhenFocusTarget(false);
		jPanelNota2 = new JPanel();
		jPanelNota2.setLayout(new GridLayout());
		jPanelNota2.setBackground(Constantes.getColorDlgBk());
		jPanelNota2.setBorder(new TitledBorder(Aplicacion.getmResource().getString(
				"df.nota2")));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelNota2.add(jTextNota2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 40, 0, 0);
		add(jPanelNota2, gridBagConstraints);

		// The second note is shown only by setNota2.
		jPanelNota2.setVisible(false);

		gridBagConstraints = new GridBagConstraints();
		tituloDatos = new JTituloPag("", "", "");
		tituloDatos.setName("tituloDatos");
		tituloDatos.setFocusCycleRoot(false);
		tituloDatos.setFocusable(false);
		tituloDatos.setRequestFocusEnabled(false);
		tituloDatos.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 20;
		this.add(tituloDatos, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jSPscrollpane0 = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jSPscrollpane0.setName("jSPscrollpane0");
		jSPscrollpane0.setFocusCycleRoot(false);
		jSPscrollpane0.setFocusable(false);
		jSPscrollpane0.setRequestFocusEnabled(false);
		jSPscrollpane0.setEnabled(false);
		jSPscrollpane0.setOpaque(false);
		jSPscrollpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets.top = 100;
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		int anchoPant = screenSize.width;
		int altoPant = screenSize.height;
		// The scroll pane is padded to about 85% of the screen width and 21% of its height. On a
		// 1920x1080 screen, ipadx = 1920 - 288 = 1632 and ipady = 1080 - 853 = 227.
		gridBagConstraints.ipadx = anchoPant - (int) (anchoPant * 0.15);
		gridBagConstraints.ipady = altoPant - (int) (altoPant * 0.79);
		this.add(jSPscrollpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// This replaces the navigation panel created by the field initializer. This instance is
		// the one later given fDF and the motor.
		jPadf = new JPanelDFAvanza(this);
		jPadf.setInicio(getDFinicio());
		jPadf.setName("jPadf");
		jPadf.setFocusCycleRoot(false);
		jPadf.setFocusable(false);
		jPadf.setRequestFocusEnabled(false);
		jPadf.setEnabled(false);
		jPadf.setOpaque(false);
		jPadf.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.insets.bottom = 25;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jPadf, gridBagConstraints);
		// The second back button starts disabled on this first step.
		jPadf.getJBretorceder2().setEnabled(false);

		gridBagConstraints = new GridBagConstraints();
		// A blank label with weighty 1 absorbs the spare vertical space, so the rows above keep
		// their place at the top.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(jLBlabelAncla, gridBagConstraints);
	}

	/*
	 * Procesa del fichero 05798 y lo muestra en una tabla.
	 */
	public void procesaFicheroYCreaTabla() throws Exception
	{
		// The statement and result set are closed in the finally blocks. The reader is closed both
		// after the loop and again in the outer finally.
		Statement st = null;
		ResultSet rs = null;
		LineNumberReader lnrEntrada = null;

		try
		{
			// Primero realizo una consulta a la BBDD local para averiguar el
			// número de entradas que hay en la tabla de Listados.
			try
			{
				// Runs only when no connection is held. It counts the DPLISTAS rows for the
				// current language to give infoRegDatos and modeloTabla one slot per record key.
				if (mAccesoLocal == null)
				{
					mAccesoLocal = new AccesoDatLocal();
					if (mAccesoLocal.conectar())
					{
						st = mAccesoLocal.dameStatement();
						// The table name is DPLISTAS followed by the language code from AEAT714j,
						// here and in every later query.
						rs = st.executeQuery("SELECT COUNT(CLAVEDF) FROM DPLISTAS"
								+ AEAT714j.getcIdioma());
						rs.next(); // Obtenemos la primera fila
						int numDatos = rs.getInt(1); // Obtenemos el valor de la columna 1

						// Definimos un array para almacenar todos los datos posibles
						infoRegDatos = new String[numDatos][5];

						// Dimensionamos también el array donde vamos a guardar los modelos
						// para crear las tablas.
						modeloTabla = new DefaultTableModel[numDatos];
					}
					// The connection is closed straight after the count, so obtenerInfoRegDatos
					// and obtenerDatosRegDatos each open their own.
					mAccesoLocal.desconectar();
					mAccesoLocal = null;
				}
			}
			catch (Exception exc)
			{
				AEATLogger.getLogger().fatal(exc);
			}
			finally
			{
				if (st != null)
				{
					try
					{
						st.close();
						if (rs != null) { rs.close(); }
						st = null;
						rs = null;
					}
					catch (SQLException exc)
					{
						AEATLogger.getLogger().fatal(
								"Excepción SQL en bloque finally del método proceso() para ResultSet: "
										+ exc);
					}
				}
			}

			// DFP_OK is set to true before any line is read. jTableEntradasMouseReleased reads it
			// when deciding whether the T02 name dialog can open.
			getMotor().partidaModificada("DFP_OK", true);

			// Creamos el lector que nos va a permitir manejar la información
			// del fichero.
			lnrEntrada = new LineNumberReader(
					new InputStreamReader(new FileInputStream(
							miInicio.getFicheroDatosFiscales()), Charset.forName("ISO-8859-1")));

			// Introducimos la primera línea de control que queremos saltarnos.
			lnrEntrada.readLine();
			// The reader decodes ISO-8859-1, one character per byte, so the character offsets used
			// below match byte positions in the file. The first line is read and discarded.
			String clave = "";

			// Rellenar el array con los datos de la tabla DPLISTAS
			obtenerInfoRegDatos();

			// infoRegDatos must be filled before this point, because building each row looks up
			// the key's position in it.
			lineaRegDatos = lnrEntrada.readLine();

			// Mediante un bucle recorremos las líneas del fichero.
			do
			{
				// The loop ends at end of file or at a line equal to 999. Comment lines starting
				// with // produce no row, but the next line is still read.
				if (lineaRegDatos != null
						&& !lineaRegDatos.equalsIgnoreCase(REG_FIN))
				{
					if (lineaRegDatos.startsWith("//") == false)
					{
						// The key returned by obtenerClave decides which DPLISTAS entry, and so
						// which model, gets the row.
						clave = fDF.obtenerClave(lineaRegDatos);

						if (clave.equalsIgnoreCase("DI"))
						{
							// In a DI line, character 50 is a flag, characters 51 to 58 the
							// previous date and 59 to 66 the process date. For example, a flag of
							// N empties the previous date whatever its digits are.
							String fechaIniActDatTmp = lineaRegDatos.substring(51, 59).trim();
							String fechaProcesoTmp = lineaRegDatos.substring(59, 67).trim();
							if (lineaRegDatos.substring(50, 51).equalsIgnoreCase("S") == false)
							{
								fechaIniActDatTmp = "";
							}
							else
							{
								// An all-zero previous date is treated the same as no date.
								if (fechaIniActDatTmp.equalsIgnoreCase("00000000"))
								{
									fechaIniActDatTmp = "";
								}
							}

							setFechaAnteriorFichero(fechaIniActDatTmp);
							setFechaProcesoFichero(fechaProcesoTmp);
						}
						else if (clave.equalsIgnoreCase("DOM"))
						{
							// Si es un DEX:
							if (lineaRegDatos.substring(9, 11).equalsIgnoreCase("21"))
							{
								// Esto es para que salga el DEX.
								clave = "DEX";
							}
						}
						// Only these five keys produce rows, and all other keys are ignored. A DOM
						// line whose characters 9 and 10 are "21" was renamed to DEX above, so its
						// row goes to the DEX entry.
						if (clave.equalsIgnoreCase("DI")
								|| clave.equalsIgnoreCase("DOM")
								|| clave.equalsIgnoreCase("DEX")
								|| clave.equalsIgnoreCase("UR")
								|| clave.equalsIgnoreCase("TI"))
						{
							// obtenerPosRegDatos returns the first DPLISTAS index with exactly
							// this key, or -1 if there is none.
							int pos = obtenerPosRegDatos(clave);
							obtenerDatosRegDatos(clave, pos);
						}
					}

					// Reading the next line here replaces the copy that obtenerDatosRegDatos
					// shortened while parsing.
					lineaRegDatos = lnrEntrada.readLine();
				}
			}
			while (lineaRegDatos != null
					&& !lineaRegDatos.equalsIgnoreCase(REG_FIN));

			// Cerramos el fichero
			lnrEntrada.close();

		}
		catch (IOException e)
		{
			// Read failures are logged and rethrown. Other exceptions leave the method unlogged,
			// but the finally block still closes the reader.
			AEATLogger.getLogger().fatal("Error: ", e);
			throw e;
		}
		finally
		{
			try
			{
				if (null != lnrEntrada)
					lnrEntrada.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// Se muestra siempre la tabla correspondiente al primer modelo no nulo.
		crearTabla();

		int numColumnas = 0;
		for (int j = 0; j < modeloTabla.length; j++)
		{
			if (modeloTabla[j] != null)
			{
				break;
			}
		}

		// Se inhabilitan los check de marcar y desmarcar.
		getjCHmarcar().setSelected(false);
		// Both check boxes start cleared and disabled. habilitarChecks or habilitarChecksPrimer
		// enable them later for each model.
		getjCHdesmarcar().setSelected(false);
		getjCHmarcar().setEnabled(false);
		getjCHdesmarcar().setEnabled(false);
	}

	/**
	 * Este método crea la ventana que contiene la tabla con la información de
	 * la tabla DPLISTAS
	 */
	public void visualizarTablaRegDatos()
	{
		// A new modal dialog is created on every call and takes this panel as its content.
		// setVisible blocks until the dialog is closed.
		tablaRegDatos = new JDialog();
		tablaRegDatos.setTitle(Aplicacion.getmResource().getString(
				"df.pasoCarrusel")
				+ " " + numModelosActual + " de " + numModelos);
		// Being modal, the dialog holds the caller until the carousel step ends.
		tablaRegDatos.setModal(true);
		tablaRegDatos.getContentPane().add(this);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		int w = screenSize.width;
		int h = screenSize.height;
		// The dialog takes 95% by 80% of the screen. On 1920x1080 that is 1824x864.
		tablaRegDatos.setSize(new java.awt.Dimension((int) (w * 0.95),
				(int) (h * 0.8)));
		// Closing from the window title bar counts as a cancel.
		tablaRegDatos.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e)
			{
				// Con este valor (=1) indicamos al dialogo que proceda a
				// devolver el control al cuadro de diálogo de inicio como una
				// cancelación.
				detenerTableModelListener = true;
				// Stopping the listener first makes any handler calls already queued by
				// invokeLater return at once. The start dialog then gets exit code 1.
				getDFinicio().setSalidaCarrusel(1);
				tablaRegDatos.setVisible(false);
				tablaRegDatos.dispose();
			}
		});
		tablaRegDatos.setResizable(true);
		AEATHerramientas.centrarVentana(tablaRegDatos);
		tablaRegDatos.setVisible(true);
	}

	/**
	 * Este método obtiene información de la tabla DPLISTAS para establecer las
	 * entradas de la que consta el fichero de Datos Fiscales.
	 * 
	 */
	private void obtenerInfoRegDatos()
	{
		// The statement and result set are closed in finally, and the connection is released in
		// the body.
		Statement st = null;
		ResultSet rs = null;

		try
		{
			// Does nothing if a connection is already held.
			if (mAccesoLocal == null)
			{
				mAccesoLocal = new AccesoDatLocal();

				if (mAccesoLocal.conectar())
				{
					st = mAccesoLocal.dameStatement();
					rs = st.executeQuery("SELECT * FROM DPLISTAS"
							+ AEAT714j.getcIdioma() + " ORDER BY ORDEN");

					// i indexes infoRegDatos, which was sized by the earlier COUNT. The two
					// queries must see the same rows, or the array is overrun or left with null
					// rows.
					int i = 0;
					while (rs.next())
					{
						// Columns are read by name, so the SELECT * column order does not matter.
						infoRegDatos[i][0] = rs.getString("CLAVEDF");
						infoRegDatos[i][1] = rs.getString("TITULO");
						infoRegDatos[i][2] = rs.getString("VENTANA");
						infoRegDatos[i][3] = rs.getString("TRASLADABLE");
						infoRegDatos[i][4] = rs.getString("ACUMULABLE");
						i++;
					}
				}

				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal("Exception: ", e);
		}
		finally
		{
			if (st != null)
			{
				try
				{
					st.close();
					if (rs != null) { rs.close(); }
					st = null;
					rs = null;
				}
				catch (SQLException e)
				{
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerInfoRegDatos() para ResultSet: "
									+ e);
				}
			}
		}
	}

	/**
	 * Este método obtiene los datos a mostrar en la tabla del registro de datos
	 * con el código de registro pasado como parámetro y en el número de entrada
	 * en el array donde se mostrarán.
	 * 
	 * @param codReg
	 *            el código de registro correspondiente a las entradas de las
	 *            que hay que cargar los datos
	 * @param numEntrada
	 *            el número de entrada donde se cargarán los datos en el array
	 */
	private void obtenerDatosRegDatos(String codReg, int numEntrada)
	{
		// Builds one row of the entry numEntrada from the current lineaRegDatos, creating the
		// entry's model on first use.
		Statement st = null;
		ResultSet rs = null;
		int contTitulos = 0;
		int inicio = 0;

		try
		{
			// Opens its own connection per call. It is released at the end of the body and again
			// in finally if an exception skipped that step.
			if (mAccesoLocal == null)
			{
				mAccesoLocal = new AccesoDatLocal();

				if (mAccesoLocal.conectar())
				{
					st = mAccesoLocal.dameStatement();
					// Counts only visible fields of codReg that have a name row in the language
					// table. This count sets the number of table columns.
					rs = st.executeQuery("SELECT COUNT(DF.CLAVEDF) FROM DPCAMPOSX DF JOIN " +
							"DPCAMPOS" + AEAT714j.getcIdioma() +
							" DP ON  DP.CLAVEDF = DF.CLAVEDF AND DP.ORDEN = DF.ORDEN " +
							"WHERE DF.VISIBLE=1 AND DF.CLAVEDF ='"
							+ codReg + "'");

					rs.first();
					String[] tit;
					Object[] contenidos;

					/*
					 * Si la tabla es trasladable hay que reservar un tamaño más
					 * de array en este primer array y en el de contenidos para
					 * incluir la casilla de verificación en cada fila de la
					 * tabla.
					 */
					if (fDF.esTrasladable(infoRegDatos, numEntrada))
					{
						// Transferable entries get an extra leading column 0 for the mark. For
						// example, 20 visible fields give 21 columns, and field filling starts at
						// index 1.
						contTitulos = rs.getInt(1) + 1;
						rs.close();
						rs = null;

						tit = new String[contTitulos];
						contenidos = new Object[contTitulos];

						/*
						 * En este caso he incluído un columna a la izquierda
						 * (la posición inicial en los arrays) para que
						 * contenga la casilla de verificación y marcar el
						 * trasladar este registro.
						 */
						tit[0] = Aplicacion.getmResource().getString(
								"df.columnaTrasladar");
						// The mark starts as TRUE but is overwritten for each field below.
						contenidos[0] = Boolean.TRUE;
						// contTitulos is now used as the next column to fill.
						contTitulos = 1;
					}
					else
					{
						// Non-transferable entries have no mark column, so filling starts at index
						// 0.
						contTitulos = rs.getInt(1);
						rs.close();
						rs = null;

						tit = new String[contTitulos];
						contenidos = new Object[contTitulos];
						contTitulos = 0;
					}

					// Every field, visible or not, in ORDEN order, so the line can be walked field
					// by field from its start.
					rs = st.executeQuery("SELECT DF.TIPO,DF.LONGITUD,DF.DECIMALES,"
							+ "DF.ENFICHERO,DF.VISIBLE,DFi.NOMBRE FROM DPCAMPOSX DF JOIN DPCAMPOS"
							+ AEAT714j.getcIdioma()
							+ " DFi ON  DFi.CLAVEDF = DF.CLAVEDF AND DFi.ORDEN = DF.ORDEN WHERE DF.CLAVEDF ='"
							+ codReg + "' ORDER BY DF.ORDEN");
					// Se descarta el primer carácter de la línea.
					lineaRegDatos = lineaRegDatos.substring(1);

					// After the first character of the line is dropped, each field is cut from the
					// front of lineaRegDatos and the rest is kept for the next field.
					int longitud = 0;
					int decimales = 0;
					while (rs.next())
					{
						/*
						 * Si la tabla es trasladable, la casilla de
						 * verificación se marca cuando el concepto es negro.
						 */
						if (fDF.esTrasladable(infoRegDatos, numEntrada))
						{
							if (fDF.esNegro(infoRegDatos, numEntrada))
							{
								// Because this runs for every field, the row's initial mark is
								// TRUE for black entries and FALSE for all other transferable
								// ones.
								contenidos[0] = Boolean.TRUE;
							}
							else
							{
								contenidos[0] = Boolean.FALSE;
							}
						}

						// LONGITUD is the width of the integer part. For numeric fields DECIMALES
						// is added to give the total width taken from the line.
						longitud = rs.getInt("LONGITUD");

						// Visible fields set a column title and a cell value.
						if (rs.getInt("VISIBLE") == 1)
						{
							tit[contTitulos] = rs.getString("NOMBRE");

							// ENFICHERO "1" means the value is taken from the line. For example,
							// LONGITUD 11 with DECIMALES 2 takes 13 characters and formats them as
							// a two-decimal number.
							if (rs.getString("ENFICHERO").equals("1"))
							{
								decimales = rs.getInt("DECIMALES");
								if (decimales > 0)
								{
									// A field with decimals is first checked for emptiness by
									// comprobarVacioNumeroDecimal, then formatted by
									// formateaNumeros.
									contenidos[contTitulos] = lineaRegDatos.substring(0,
											longitud + decimales);
									contenidos[contTitulos] = fDF.formateaNumeros(
											fDF.comprobarVacioNumeroDecimal(
													(String) contenidos[contTitulos]),
											decimales);
								}
								else
								{
									contenidos[contTitulos] = lineaRegDatos.substring(0,
											longitud + decimales);
									if (rs.getString("TIPO").equals("X") == true)
									{
										contenidos[contTitulos] = fDF.comprobarVacioCadena(contenidos[contTitulos].toString());
									}
								}

								// Type D values are aaaammdd text turned into dd/mm/aaaa by
								// formateaFechas. Blank or all-zero dates become empty.
								if (rs.getString("TIPO").equals("D") == true)
								{
									contenidos[contTitulos] = formateaFechas((String) contenidos[contTitulos]);
								}

								// Only fields taken from the file advance the line.
								inicio = longitud + decimales;
								lineaRegDatos = lineaRegDatos.substring(inicio);
							}
							else
							{
								// A visible field that is not in the file gets an empty cell and
								// takes no characters from the line.
								contenidos[contTitulos] = "";
							}
						}
						else
						{
							// Hidden fields skip LONGITUD characters, without adding DECIMALES.
							// The decrement cancels the increment below, so no column is used up.
							lineaRegDatos = lineaRegDatos.substring(longitud);
							--contTitulos;
						}

						// Moves to the next column for the next visible field.
						++contTitulos;
					}

					/*
					 * Ahora vamos a crear el modelo de la tabla, si no
					 * existe, para esta entrada.
					 */
					if (modeloTabla[numEntrada] == null)
					{
						// Counts the model as kept. This may be undone below if the transfer is
						// refused.
						numModelos++;

						// Escucha los eventos que se hayan dado sobre la tabla
						if (fDF.esTrasladable(infoRegDatos, numEntrada))
						{
							// Transferable model: column 0 is a Boolean and the only editable
							// cell, and all other columns are String. The String class lets
							// CustomTableCellRenderer paint every data cell.
							modeloTabla[numEntrada] = new DefaultTableModel(tit,
									0) {

								private static final long serialVersionUID = 1L;

								class columna
								{
								}

								@Override
								public Class getColumnClass(int columnIndex)
								{
									switch (columnIndex)
									{
										case 0:
											return Boolean.class;

										default:
											return String.class;
									}
								}

								@Override
								public boolean isCellEditable(int row, int colum)
								{
									if (colum == 0)
										return true;
									else
										return false;
								}

								@Override
								public void setValueAt(Object data, int row, int column)
								{
									// The check compares references. Writing the very object
									// already stored, such as Boolean.TRUE over Boolean.TRUE,
									// fires no event, which is what stops mark writes from calling
									// the handler again. Equal but distinct strings are still
									// written.
									if (getValueAt(row, column) != data)
									{
										super.setValueAt(data, row, column);
									}
								}
							};
							// The panel hears every change of every model it creates.
							modeloTabla[numEntrada].addTableModelListener(this);
						}
						else
						{
							// Non-transferable model: every column is a String and no cell is
							// editable.
							modeloTabla[numEntrada] = new DefaultTableModel(tit,
									0) {

								private static final long serialVersionUID = 1L;

								class columna
								{
								}

								@Override
								public Class getColumnClass(int columnIndex)
								{
									switch (columnIndex)
									{
										default:
											return String.class;
									}
								}

								// Forzamos a que no se pueda editar el modelo de la tabla.
								@Override
								public boolean isCellEditable(int row, int colum)
								{
									// Without an editable mark column these models never reach the
									// row handler through user edits.
									return false;
								}

								@Override
								public void setValueAt(Object data, int row, int column)
								{
									// Same reference check as in the transferable model.
									if (getValueAt(row, column) != data)
									{
										super.setValueAt(data, row, column);
									}
								}
							};
							modeloTabla[numEntrada].addTableModelListener(this);
						}
					}

					// Each accepted file line becomes exactly one row, in file order.
					modeloTabla[numEntrada].addRow(contenidos);
					/*
					 * Si no es el declarante y ya ha terminado el declarante,
					 * se guarda el móvil del domicilio (columna 18).
					 */
					String tipoReg = infoRegDatos[numEntrada][0].toString().toUpperCase();
					// DF_FIN_D is true when the motor string equals "true", ignoring case.
					boolean finDecla = getMotor().obtenerPartidaString("DF_FIN_D").equalsIgnoreCase(
							"true");
					// Only DOM rows of a declarant other than the main one count here, and only
					// once the main declarant is finished.
					if (tipoReg.equals("DOM")
							&& (getDeclaranteActual() != Declarantes.Declarante)
							&& finDecla)
					{
						// Element 18 of the row array is the mobile number passed on. For a
						// transferable entry that index already includes the mark column.
						getDFinicio().setMovil(contenidos[18].toString(),
								getDeclaranteActual());
					}

					// Si el traslado no está permitido para este declarante se
					// descarta el modelo.
					if (fDF.esTrasladable(infoRegDatos, numEntrada))
					{
						// When the transfer is refused for this declarant, the slot is cleared
						// after every row. Each later line of the same key creates a new model,
						// adds its row and drops it again, so numModelos ends unchanged.
						if (!fDF.trasladoPermitido(tipoReg,
								fDF.dameNumeroDeclarante(getDeclaranteActual())))
						{
							// The cleared slot is skipped by crearTabla and the check-box setup.
							modeloTabla[numEntrada] = null;
							numModelos--;
						}
					}
				}

				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal("Exception: ", e);
		}
		finally
		{
			if (st != null)
			{
				try
				{
					st.close();
					if (rs != null) { rs.close(); }
					st = null;
					rs = null;
				}
				catch (SQLException e)
				{
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerDatosRegDatos() para ResultSet: "
									+ e);
				}
			}
			// Releases the connection if an exception skipped the release in the body.
			if (mAccesoLocal != null)
			{
				try
				{
					mAccesoLocal.desconectar();
				}
				catch (Exception exc)
				{
					AEATLogger.getLogger().fatal("Exception: ", exc);
				}
				mAccesoLocal = null;
			}
		}
	}

	/**
	 * Establece el título y la página de la tabla mostrada.
	 */
	public void tituloTabla()
	{
		// Non-transferable entries get the title followed by the red-rows text.
		if (!fDF.esTrasladable(infoRegDatos, numTabla))
		{
			tituloDatos.setTit(infoRegDatos[numTabla][1]
					+ Aplicacion.getmResource().getString(
							"df.TrasladablesRojos"));
		}

		// Transferable entries get the black or blue text. If the entry is neither, the previous
		// title stays in place.
		if (fDF.esTrasladable(infoRegDatos, numTabla))
		{
			if (fDF.esNegro(infoRegDatos, numTabla))
			{
				tituloDatos.setTit(infoRegDatos[numTabla][1]
						+ Aplicacion.getmResource().getString(
								"df.TrasladablesNegros"));
			}
			else if (fDF.esAzul(infoRegDatos, numTabla))
			{
				tituloDatos.setTit(infoRegDatos[numTabla][1]
						+ Aplicacion.getmResource().getString(
								"df.TrasladablesAzules"));
			}
		}

		// The page text shows the step as "n de m" using numModelosActual and numModelos.
		tituloDatos.setPag(Aplicacion.getmResource().getString("df.paso")
				+ " " + numModelosActual + " de " + numModelos);
	}

	/**
	 * Este método establece el formato visual de la tabla.
	 */
	public void formatoTabla()
	{
		// Expects at least two columns, because columns 0 and 1 are formatted without a check.
		int cont = jTableEntradas.getModel().getColumnCount();
		/*
		 * Las dos primeras columnas tienen un ancho fijo; las demás, un ancho
		 * normal entre un mínimo y un máximo.
		 */
		int fontSize = jTableEntradas.getFont().getSize();
		// Widths scale with the table font. With a 12-point font, columns 0 and 1 are fixed at 72,
		// and the others prefer 96 within 72 to 348.
		int widthMinimas = 6 * fontSize;
		int widthNormales = 8 * fontSize;
		int widthMaximas = 29 * fontSize;
		// The row height adds 4 pixels to the font size, so a 12-point font gives 16.
		jTableEntradas.setRowHeight(fontSize + 4);
		jTableEntradas.getColumnModel().getColumn(0)
				.setMinWidth(widthMinimas);
		jTableEntradas.getColumnModel().getColumn(0)
				.setMaxWidth(widthMinimas);
		jTableEntradas.getColumnModel().getColumn(1)
				.setMinWidth(widthMinimas);
		jTableEntradas.getColumnModel().getColumn(1)
				.setMaxWidth(widthMinimas);
		// Every column from index 2 on gets the same width limits.
		for (int i = 2; i < cont; i++)
		{
			jTableEntradas.getColumnModel().getColumn(i)
					.setMinWidth(widthMinimas);
			jTableEntradas.getColumnModel().getColumn(i)
					.setMaxWidth(widthMaximas);
			jTableEntradas.getColumnModel().getColumn(i)
					.setPreferredWidth(widthNormales);
		}
		jTableEntradas.setSelectionBackground(Color.GREEN);
		jTableEntradas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Automatic resizing is off, so the set widths hold and the scroll pane shows a horizontal
		// bar when the columns exceed the view.
		jTableEntradas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTableEntradas.setDragEnabled(false);
		jTableEntradas.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Este método crea la tabla con los datos obtenidos de la BBDD
	 */
	public void crearTabla()
	{
		// Adds one for each kept model, without resetting the count first.
		for (int i = 0; i < modeloTabla.length; i++)
		{
			if (modeloTabla[i] != null)
			{
				numeroEntradasConDatos++;
			}
		}

		/*
		 * Si hay alguna entrada con datos =! null, la primera que haya será la
		 * primera que carguemos en la tabla.
		 */
		for (int i = 0; i < modeloTabla.length; i++)
		{
			// The first kept model is shown. If every slot is null, numTabla keeps its previous
			// value.
			if (modeloTabla[i] != null)
			{
				numTabla = i;
				break;
			}
		}

		// Installed for String, which every non-mark column reports, so all data cells go through
		// the colour and mark rules. Column 0 keeps the table's own Boolean renderer.
		CustomTableCellRenderer ctcr = new CustomTableCellRenderer();
		try
		{
			// Class.forName of a core class does not fail in practice, so the empty catch is never
			// reached.
			jTableEntradas.setDefaultRenderer(Class.forName("java.lang.String"), ctcr);
		}
		catch (ClassNotFoundException e)
		{
			// Que no pasa nada.
		}

		// The JTable then shows this model. Later steps switch models through the navigation
		// panel.
		jTableEntradas.setModel(modeloTabla[numTabla]);

		// Check box que se usará como editor de la columna de traslado
		final JCheckBox checkBox = new JCheckBox();
		checkBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e)
			{
				DefaultTableModel modeloLocal = (DefaultTableModel) jTableEntradas.getModel();
				for (int i = 0; i < modeloTabla.length
						&& modeloTabla[i] != modeloLocal; i++)
				{
				}
			}
		});

		// Editor de las casillas de verificación de la tabla
		final DefaultCellEditor DCEcheckBox = new DefaultCellEditor(checkBox) {
			private static final long serialVersionUID = 2909307030371757112L;

			@Override
			public Component getTableCellEditorComponent(JTable table,
					Object value, boolean isSelected, int row, int column)
			{
				Component componente = super.getTableCellEditorComponent(table,
						value, isSelected, row, column);

				((JCheckBox) componente).setHorizontalTextPosition(0);
				((JCheckBox) componente)
						.setText("                                ");

				return componente;
			}
		};

		// Para detectar el evento de tener marcado un checkbox.
		jTableEntradas.setDefaultEditor(Boolean.class, DCEcheckBox);

		// Formatting needs the model set above, because it reads the column count.
		formatoTabla();

		tituloTabla();

		// The table becomes the scroll pane's view only after its model and formatting are in
		// place.
		jSPscrollpane0.setViewportView(jTableEntradas);
	}

	/**
	 * Inicializa los checkBox sobre la tabla
	 */
	private void initRestComponents()
	{
		// Both listeners react only to selection, since deselection returns at once. They act only
		// when the displayed entry is black.
		jCHmarcar.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// Unticking by code or by the user is ignored, so clearing the other box below
				// does not start its bulk action.
				if (e.getStateChange() != ItemEvent.SELECTED)
				{
					return;
				}

				// Se ejecuta la acción siempre que la tabla sea != null y la
				// tabla sea trasladable negra.
				if (modeloTabla[numTabla] != null
						&& fDF.esNegro(infoRegDatos, numTabla))
				{
					// Selecting mark first clears unmark. The DESELECTED event this fires is
					// ignored by that listener.
					if (jCHdesmarcar.isSelected() == true)
					{
						jCHdesmarcar.setSelected(false);
						jCHdesmarcar.setEnabled(true);
						jCHmarcar.setEnabled(true);
					}

					jCHmarcar.setSelected(true);

					// Writes TRUE into every row. The listener is not removed, so each row that
					// really changes queues its own handler call through tableChanged.
					for (int i = 0; i < modeloTabla[numTabla].getRowCount(); i++)
					{
						modeloTabla[numTabla].setValueAt(Boolean.TRUE, i, 0);
					}
				}
			}
		});

		// Mirror of the mark listener: it clears mark and writes FALSE into every row.
		jCHdesmarcar.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e)
			{
				if (e.getStateChange() != ItemEvent.SELECTED)
				{
					return;
				}

				// Se ejecuta la acción siempre que la tabla sea != null y la
				// tabla sea trasladable negra.
				if (modeloTabla[numTabla] != null
						&& fDF.esNegro(infoRegDatos, numTabla))
				{
					// Clearing mark fires only a DESELECTED event, which its listener ignores.
					if (jCHmarcar.isSelected() == true)
					{
						jCHmarcar.setSelected(false);
						jCHmarcar.setEnabled(true);
						jCHdesmarcar.setEnabled(true);
					}

					jCHdesmarcar.setSelected(true);

					// Each row whose mark actually changes is sent through tableChanged, as in the
					// mark listener.
					for (int i = 0; i < modeloTabla[numTabla].getRowCount(); i++)
					{
						modeloTabla[numTabla].setValueAt(Boolean.FALSE, i, 0);
					}
				}
			}
		});
	}

	/**
	 * Este método nos devuelve la posición del array en la que irán los datos
	 * del código de registro pasado como parámetro.
	 * 
	 * @param codReg
	 *            el código de registro a buscar en el array
	 * @return la posición del array donde vamos a guardar los datos obtenidos
	 *         para ese código de registro
	 */
	public int obtenerPosRegDatos(String codReg)
	{
		// Exact, case-sensitive match on the key. The first match wins, and -1 means the key is
		// absent.
		int pos = -1;
		for (int i = 0; i < infoRegDatos.length; i++)
		{
			// Relies on every row of infoRegDatos having a non-null key, which holds when the
			// DPLISTAS count matched its rows.
			if (infoRegDatos[i][0].equals(codReg))
			{
				pos = i;
				break;
			}
		}
		return pos;
	}

	/**
	 * @param eFecha
	 *            fecha en formato aaaammdd
	 * @return la fecha en formato dd/mm/aaaa, o cadena vacía si no es válida
	 */
	private String formateaFechas(String eFecha)
	{
		// Turns aaaammdd into dd/mm/aaaa by reordering substrings, with no check of the digits.
		String fecha, aaaa, mm, dd;
		// Empty input gives empty output.
		if (eFecha.equals("") == false)
		{
			// Any run of two spaces, or all zeros, counts as no date.
			if ((eFecha.indexOf("  ") != -1) || (eFecha.equals("00000000")))
			{
				fecha = "";
			}
			else
			{
				// Needs at least 8 characters, because characters 0 to 7 are taken.
				aaaa = eFecha.substring(0, 4);
				mm = eFecha.substring(4, 6);
				dd = eFecha.substring(6, 8);
				fecha = dd + "/" + mm + "/" + aaaa;
			}
		}
		else
		{
			fecha = "";
		}
		return fecha;
	}

	/**
	 * Este método muestra una ventana emergente indicando la fecha con la que
	 * se ha obtenido los datos 05798.
	 */
	public void mostrarVentanaFecha()
	{
		// The message is built as text, then the dated message window is shown.
		String clave = "";
		// Declarant number 0 uses the DFECH1 message and 1 to 3 use DFECH2. Any other number
		// leaves the key empty.
		switch (fDF.dameNumeroDeclarante(getDeclaranteActual()))
		{
			case 0:
				clave = "DFECH1";
				break;
			case 1:
			case 2:
			case 3:
				clave = "DFECH2";
				break;

			default:
				break;
		}
		String aux = "";
		// The formatted process date is appended. It is empty unless the stored date has exactly 8
		// characters.
		String mensaje = JMensajesProperties.dameMensaje(clave) + " "
				+ getFechaProcesoFichero();
		JMensajesProperties ventanaMensaje = new JMensajesProperties(mensaje,
				16, true);
		ventanaMensaje.muestraMensaje();
	}

	/**
	 * Este método muestra una ventana con la información del nombre del
	 * declarante a la que accede el usuario pulsando el icono de información
	 * que hay en la pestaña Nombre del fichero de Datos Fiscales
	 * 
	 */
	public void visualizarDatosIdentificacion()
	{
		// Opens the name-splitting panel for the identification record, with TI as its type and
		// the current motor and helper.
		JPanelDFTroceaNombre trocear = new JPanelDFTroceaNombre(true, this,
				0, 6, false, "TI", getMotor(), fDF);
		String existeFHEG = fDF.getLineaDI().substring(50, 58).trim();
		if (existeFHEG.equalsIgnoreCase("00000000"))
		{
			existeFHEG = "";
		}
		// Characters 9 to 48 of the DI line held by fDF, 40 characters, are the full name to
		// split.
		String nombre = fDF.getLineaDI().substring(9, 49);
		// The declarant number chooses which name items the panel fills.
		trocear.setDeclarante(fDF.dameNumeroDeclarante(getDeclaranteActual()));
		trocear.inicia(nombre);
		AEATHerramientas.visualizarDialogo(trocear,
				Aplicacion.getmResourceAyuda().getString("incorporacindedatosfiscalesypersonales"), true);
		trocear.dispose();
		trocear = null;
	}

	/**
	 * Este método es el encargado de mostrar el menú de troceado de datos o el
	 * diálogo para introducir los datos patrimoniales al cambiar la casilla de
	 * traslado de una fila de la tabla.
	 */
	private synchronized void jTableEntradasMouseReleased(Object source, int row, int col) throws Exception
	{
		// Only changes to the mark column are handled.
		if (col != 0)
			return;

		// tmodel is the model on screen. Events from any other model return at once.
		final DefaultTableModel tmodel = (DefaultTableModel) jTableEntradas.getModel();

		/*
		 * Solo se trata el evento si procede del modelo que se está
		 * mostrando.
		 */
		if (tmodel.equals(source) != true)
		{
			return;
		}

		// Se busca la entrada del modelo mostrado.
		int i = 0;
		// Finds the displayed model's slot by identity, so the entry index also indexes
		// infoRegDatos.
		for (i = 0; ((i < modeloTabla.length) &&
				(tmodel != modeloTabla[i])); i++)
		{
		}
		int entrada = i;
		String clave = infoRegDatos[entrada][0].toString().toUpperCase();

		if (fDF.esTrasladable(infoRegDatos, entrada) != true)
		{
			return;
		}

		if (clave.equals("DI"))
		{
			// A DI mark cannot be removed, because the first row is always set back to TRUE.
			// Writing the same Boolean.TRUE constant again fires no event, so this does not loop.
			modeloTabla[entrada].setValueAt(Boolean.TRUE, 0, 0);
			return;
		}

		// For TI rows the subtype decides: containing T01 forces the mark on and containing T02
		// forces it off. Both cases return before any dialog opens.
		if (clave.equals("TI"))
		{

			if (tmodel.getValueAt(row, 2).toString().toUpperCase().contains("T01"))
			{
				// The renderer applies the same two rules with startsWith, so painting and this
				// handler agree.
				modeloTabla[entrada].setValueAt(Boolean.TRUE, row, 0);
				return;
			}
			else if (tmodel.getValueAt(row, 2).toString().toUpperCase().contains("T02"))
			{
				modeloTabla[entrada].setValueAt(Boolean.FALSE, row, 0);
				return;
			}
		}

		// Rule types are read once and the row is handled according to them.
		boolean tipoNegro = fDF.esNegro(infoRegDatos, entrada);
		boolean tipoAzul = fDF.esAzul(infoRegDatos, entrada);
		// For black entries the check boxes are brought in line with the row marks.
		if (tipoNegro == true)
		{
			// After a mark, unmark is cleared and enabled. If every row is now marked, mark is
			// selected too, and its bulk action finds nothing to change.
			if (((Boolean) tmodel.getValueAt(row, 0)).booleanValue() == true)
			{
				jCHdesmarcar.setEnabled(true);
				jCHdesmarcar.setSelected(false);
				// Si estas marcadas todas las filas
				if (fDF.todasFilasMarcadas(tmodel) == true)
				{
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(true);
				}
			}
			else
			{
				if (((Boolean) tmodel.getValueAt(row, 0))
						.booleanValue() != true)
				{
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(false);

					// Si no hay ninguna fila marcada.
					if (fDF.todasFilasDesMarcadas(tmodel) == true)
					{
						jCHdesmarcar.setEnabled(true);
						jCHdesmarcar.setSelected(true);
					}
				}
			}
		}
		else if (tipoAzul == true)
		{

			// The window name only matters through the checks below for "Inmuebles" or "Trocea".
			String nombreVentana = "es.selbezo.papa.pe14.df."
					+ infoRegDatos[entrada][2];
			// A row just marked opens the matching dialog, and a row just unmarked clears the data
			// it held.
			if (((Boolean) tmodel.getValueAt(row, 0)).booleanValue() == true)
			{
				if (nombreVentana.indexOf("Inmuebles") != -1)
				{
					/*
					 * Se cuentan las demás filas marcadas según sean
					 * habituales, rústicas no habituales o urbanas no
					 * habituales.
					 */
					int columnaSituacion = 20;
					// Column 10 is the property type and column 20 the habitual situation. The
					// other marked rows, excluding the row just marked, are counted as habitual,
					// as rustic and not habitual, or as other.
					int columnaTipo = 10;
					int numFilasHabituales = 0;
					int numFilasNoHabituales = 0;
					int numFilasRUNoH = 0;
					for (i = 0; i < modeloTabla[entrada]
							.getRowCount(); i++)
					{
						if (((((Boolean) tmodel.getValueAt(i, 0))
								.booleanValue()) == true)
								&& (i != row))
						{
							String situacion = fDF.comprobarVacioCadena(modeloTabla[entrada]
									.getValueAt(i, columnaSituacion)
									.toString());
							String tipo = fDF.comprobarVacioCadena(modeloTabla[entrada]
									.getValueAt(i, columnaTipo)
									.toString());
							if (situacion
									.toUpperCase().startsWith("S") == true)
							{
								numFilasHabituales++;
							}
							else if (tipo.startsWith("RU"))
							{
								numFilasRUNoH++;
							}
							else
							{
								numFilasNoHabituales++;
							}
						}
					}

					// The three counts go to the motor before the property dialog opens.
					getMotor().partidaModificada("DF_UR_USOS_H",
							numFilasHabituales);
					getMotor().partidaModificada("DF_UR_NOH",
							numFilasNoHabituales);
					getMotor().partidaModificada("DF_RU_NOH",
							numFilasRUNoH);

					// Ahora recuperamos los datos del inmueble leídos del
					// fichero y mostramos el diálogo para introducir los
					// datos patrimoniales.
					try
					{
						// The raw UR record is read by the table row number. This relies on the
						// same row order that the renderer uses.
						String ref = this.datosBrutoUR[row][0].trim();
						String tipoUR = this.datosBrutoUR[row][1];
						String uso = this.datosBrutoUR[row][5];
						String situacion = this.datosBrutoUR[row][6];
						// The cadastral value comes from element 8 and the share from element 7.
						// Commas become dots so the motor gets dot decimals.
						String valCat = fDF.formateaPartidaDouble(this.datosBrutoUR[row][8]);
						String porc = fDF.formateaPartidaDouble(this.datosBrutoUR[row][7]);
						porc = porc.replaceAll(",", "\\.");
						String valCat2 = valCat.replaceAll(",", "\\.");
						String porc2 = fDF.formateaPartidaDouble(this.datosBrutoUR[row][8]);
						porc2 = porc2.replaceAll(",", "\\.");
						boolean esHabitual = situacion.equalsIgnoreCase("H");

						// Same rejection rule as the renderer: blank reference or use US, CA, DS
						// or DF. The mark is undone and no dialog opens.
						if (ref.equalsIgnoreCase("") || (ref.length() < 1)
								|| uso.equalsIgnoreCase("US")
								|| uso.equalsIgnoreCase("CA")
								|| uso.equalsIgnoreCase("DS")
								|| uso.equalsIgnoreCase("DF"))
						{
							tmodel.setValueAt(Boolean.FALSE, row, 0);
							return;
						}
						else
						{

							// Ahora vamos a mostrar el diálogo con
							// los datos recuperados necesarios para
							// mostrar la ventana.

							getMotor().partidaModificada(
									"VCATASTRAL_AUX", valCat2);
							// Before the dialog opens, the value items are reset, the share is set
							// and DF_UR_VALOR is put in state 254.
							getMotor().establecerEstado("DF_UR_VALOR",
									254);
							getMotor().partidaModificada("DF_UR_VALOR2",
									"");
							getMotor().partidaModificada("DF_UR_TIPO",
									"");
							getMotor().partidaModificada("DF_UR_PORC",
									porc);

							// RU type rows pass acreditado false and put DF_UR_TIPO in state 254
							// with an empty value. Other types put it in state 255.
							boolean acreditado = true;
							if (tipoUR.equals("RU"))
							{
								acreditado = false;
								getMotor().establecerEstado("DF_UR_TIPO",
										254);
								getMotor().partidaModificada("DF_UR_TIPO",
										"");
							}
							else
							{
								getMotor().establecerEstado("DF_UR_TIPO",
										255);
							}

							// The dialog gets this panel, the row and the flags, and is opened
							// modally with the help key. It is disposed once it returns.
							JDlgDFPatUR diaurs = new JDlgDFPatUR(this, row, esHabitual, acreditado,
									getDFinicio(), getMotor(), fDF);
							diaurs.setDatosFichero(this.datosBrutoUR[row]);

							AEATHerramientas.visualizarDialogo(diaurs,
									Aplicacion.getmResourceAyuda().getString("incorporacindedatosfiscalesypersonales"), true);
							diaurs.dispose();
							diaurs = null;
						}

					}
					catch (Exception e)
					{
						AEATLogger.getLogger().fatal(e);
					}
				}
				else if (nombreVentana.indexOf("Trocea") != -1)
				{
					/*
					 * Obtenemos el tipo y subtipo del registro para saber el
					 * declarante y la columna del nombre.
					 */
					String tipoReg = tmodel.getValueAt(row, 1).toString();
					// Column 1 holds the record type and column 2 the subtype. The matched type
					// picks the first name column and the reference number passed to the name
					// dialog.
					String subTipoReg = tmodel.getValueAt(row, 2).toString();
					int columnaNombre = -1;
					int tipoReferencia = -1;
					boolean visible = true;

					// A TI row with T01 does nothing here. T02 uses column 14 and reference 1.
					if (tipoReg.indexOf("TI") != -1)
					{
						if (subTipoReg.startsWith("T01"))
						{
							return;
						}
						else if (subTipoReg.startsWith("T02"))
						{
							columnaNombre = 14;
							tipoReferencia = 1;

							// For T02 the dialog is hidden, and the row unmarked below, when
							// DF_ERROR_CONYU is true or DFP_OK is not true.
							boolean errorConyu = Boolean.parseBoolean(getMotor().obtenerPartidaString(
									"DF_ERROR_CONYU"));
							boolean dfpOK = Boolean.parseBoolean(getMotor().obtenerPartidaString(
									"DFP_OK"));

							if (errorConyu || !dfpOK)
							{
								visible = false;
							}
						}
					}
					else if (tipoReg.indexOf("DE") != -1)
					{
						// DE rows use column 16 and reference 2, unless their type is in either
						// invalid list. Those rows are unmarked without a dialog.
						columnaNombre = 16;
						tipoReferencia = 2;

						/*
						 * Si el registro está entre los no válidos se
						 * desmarca.
						 */
						String[] regHSR_N_Validos = getDFinicio().dameArrayHSRNoValidos();
						// The lists may hold nulls, which are skipped. The first match unmarks the
						// row and ends the handler.
						for (int j = 0; j < regHSR_N_Validos.length; j++)
						{
							if ((regHSR_N_Validos[j] != null)
									&& (tipoReg.equalsIgnoreCase(regHSR_N_Validos[j])))
							{
								tmodel.setValueAt(Boolean.FALSE, row, 0);
								return;
							}
						}

						String[] regHR_N_Validos = getDFinicio().dameArrayHRNoValidos();
						for (int j = 0; j < regHR_N_Validos.length; j++)
						{
							if ((regHR_N_Validos[j] != null)
									&& (tipoReg.equalsIgnoreCase(regHR_N_Validos[j])))
							{
								tmodel.setValueAt(Boolean.FALSE, row, 0);
								return;
							}
						}
					}
					else if (tipoReg.indexOf("AS") != -1)
					{
						// AS rows use column 9 and reference 4. Any other type keeps -1 for both.
						columnaNombre = 9;
						tipoReferencia = 4;
					}
					try
					{
						// The full name to split is always taken from column 4.
						String nombreCompleto = tmodel.getValueAt(row, 4).toString();
						if (visible)
						{
							JPanelDFTroceaNombre trocear = new JPanelDFTroceaNombre(false, this, row,
									columnaNombre, true, tipoReg.substring(0, 2), getMotor(), fDF);
							trocear.setDeclarante(tipoReferencia);
							trocear.inicia(nombreCompleto);

							AEATHerramientas.visualizarDialogo(trocear,
									Aplicacion.getmResourceAyuda().getString("incorporacindedatosfiscalesypersonales"), true);
							trocear.dispose();
							trocear = null;
						}
						else
						{
							tmodel.setValueAt(Boolean.FALSE, row, 0);
							return;
						}

					}
					catch (Exception ex)
					{
						AEATLogger.getLogger().debug(ex);
					}
				}
			}
			else
			{
				if (nombreVentana.indexOf("Trocea") != -1)
				{
					// Vamos a borrar los datos del registro ya que así lo
					// desea el usuario.
					String tipoReg = fDF.comprobarVacioCadena(tmodel.getValueAt(row, 1).toString());
					// When a name row is unmarked, the key picks the first of three consecutive
					// name columns to clear: 14 for TI, 16 for DE, 9 for AS.
					String claveReg = fDF.obtenerClave(tipoReg);
					int columNombre = -1;

					if (claveReg.equalsIgnoreCase("TI"))
					{
						columNombre = 14;
					}
					else if (claveReg.equalsIgnoreCase("DE"))
					{
						columNombre = 16;
					}
					else if (claveReg.equalsIgnoreCase("AS"))
					{
						columNombre = 9;
					}

					// Clears the three name parts, for example columns 14, 15 and 16 for TI.
					tmodel.setValueAt("", row, columNombre);
					tmodel.setValueAt("", row, (columNombre + 1));
					tmodel.setValueAt("", row, (columNombre + 2));
				}
				else if (nombreVentana.indexOf("Inmuebles") != -1)
				{
					// Hay que borrar los datos patrimoniales introducidos.
					int columnaSituacion = 20;
					// Unmarking a property recounts the habitual rows among all other rows,
					// whatever their marks.
					int numFilasHabituales = 0;
					for (i = 0; i < modeloTabla[entrada]
							.getRowCount(); i++)
					{
						if (i != row)
						{
							String situacion = fDF
									.comprobarVacioCadena(modeloTabla[entrada]
											.getValueAt(i, columnaSituacion)
											.toString());
							if (situacion
									.toUpperCase().startsWith("S") == true)
							{
								numFilasHabituales++;
							}
						}
					}
					// Only DF_UR_USOS_H is updated. The two non-habitual counts are left as they
					// were.
					getMotor().partidaModificada("DF_UR_USOS_H",
							numFilasHabituales);

					// Columns 20 to 24 hold the data written by urOK and are cleared together.
					tmodel.setValueAt("", row, 20);
					tmodel.setValueAt("", row, 21);
					tmodel.setValueAt("", row, 22);
					tmodel.setValueAt("", row, 23);
					tmodel.setValueAt("", row, 24);
				}
			}
		}
	}

	public void estableceIdioma()
	{
		setSIdioma(AEAT714j.getcIdioma());
	}

	/**
	 * @param numEntrada
	 *            primera entrada a partir de la que se preparan los modelos
	 */
	public void habilitarChecksPrimer(int numEntrada)
	{

		// Every kept model from numEntrada on is prepared with its listener removed, so the bulk
		// marking queues no handler calls. The check boxes end in the state set for the last model
		// handled.
		for (int i = numEntrada; i < modeloTabla.length; i++)
		{
			if (modeloTabla[i] != null)
			{
				// The listener is removed for the duration of the setup.
				modeloTabla[i].removeTableModelListener(this);
				// Black transferable entries are set up here. Blue or non-transferable ones go to
				// habilitarChecks.
				if (fDF.esAzul(infoRegDatos, i) == false
						&& fDF.esTrasladable(infoRegDatos, i))
				{
					if (fDF.esNegro(infoRegDatos, i))
					{
						// DI disables and clears both boxes without touching its rows.
						if (infoRegDatos[i][0].equalsIgnoreCase("DI"))
						{
							getjCHmarcar().setSelected(false);
							getjCHdesmarcar().setSelected(false);
							getjCHdesmarcar().setEnabled(false);
							getjCHmarcar().setEnabled(false);
						}
						else
						{
							getjCHdesmarcar().setEnabled(true);
							getjCHdesmarcar().setSelected(false);
							getjCHmarcar().setEnabled(true);
							getjCHmarcar().setSelected(true);
							/*
							 * Marco los valores al obtener los datos
							 * trasladables.
							 */
							for (int j = 0; j < modeloTabla[i].getRowCount(); j++)
							{
								// Each row of a black entry other than DI is marked, matching the
								// selected mark box.
								modeloTabla[i].setValueAt(Boolean.TRUE, j,
										0);
							}
						}
					}
				}
				else
				{
					// Handles the blue and non-transferable cases, which disable both boxes.
					habilitarChecks(i);
				}
				// The listener is added back for user edits.
				modeloTabla[i].addTableModelListener(this);
			}
		}
	}

	/**
	 * @param numEntrada
	 *            la entrada cuya tabla determina el estado de los checkbox
	 */
	public void habilitarChecks(int numEntrada)
	{
		// -1 does nothing, which matches the result of obtenerPosRegDatos for a missing key.
		if (numEntrada != -1)
		{
			// Caso del DI, en donde deberemos inhabilita siempre los
			// checkbox.
			if (infoRegDatos[numEntrada][0].equalsIgnoreCase("DI"))
			{
				// DI always disables and clears both boxes.
				getjCHmarcar().setSelected(false);
				getjCHdesmarcar().setSelected(false);
				getjCHmarcar().setEnabled(false);
				getjCHdesmarcar().setEnabled(false);
			}
			else
			{
				// Si la tabla NO es trasladable, o es azul, se deshabilitan
				// ambos checkBox.
				if (fDF.esTrasladable(infoRegDatos, numEntrada)
						&& !fDF.esAzul(infoRegDatos, numEntrada))
				{
					// Si la tabla es trasladable y es NEGRA, se selecciona el
					// checkBox que corresponda según estén marcadas todas,
					// ninguna o algunas filas.
					if (fDF.esNegro(infoRegDatos, numEntrada))
					{
						// Comprobar si todas las filas de la tabla están
						// marcadas
						if (fDF.todasFilasMarcadas(modeloTabla[numEntrada]))
						{
							// All rows marked: mark is selected. No rows marked: unmark is
							// selected. Anything else clears both. Both stay enabled in each case.
							getjCHdesmarcar().setEnabled(true);
							getjCHdesmarcar().setSelected(false);
							getjCHmarcar().setEnabled(true);
							getjCHmarcar().setSelected(true);
						}
						else
						{
							if (fDF.todasFilasDesMarcadas(modeloTabla[numEntrada]))
							{
								// No hay ninguna fila marcada.
								getjCHmarcar().setEnabled(true);
								getjCHmarcar().setSelected(false);
								getjCHdesmarcar().setEnabled(true);
								getjCHdesmarcar().setSelected(true);
							}
							else
							{
								// Mixed rows leave both boxes unselected, so either bulk action
								// can be chosen.
								getjCHmarcar().setEnabled(true);
								getjCHmarcar().setSelected(false);
								getjCHdesmarcar().setEnabled(true);
								getjCHdesmarcar().setSelected(false);
							}
						}
					}
				}
				else
				{
					// Blue or non-transferable entries disable both boxes. A transferable entry
					// that is neither black nor blue leaves them as they were.
					getjCHdesmarcar().setSelected(false);
					getjCHdesmarcar().setEnabled(false);
					getjCHmarcar().setSelected(false);
					getjCHmarcar().setEnabled(false);
				}
			}
		}
	}

	/**
	 * este método se llama desde el panel de visualización de datos UR. Lo que
	 * hace es establecer los datos patrimoniales del inmueble. En función de
	 * si está activado o no, se muestran los datos o cadenas vacías en la
	 * fila indicada.
	 * 
	 * @param fila
	 * @param activado
	 */
	public void urOK(int fila, boolean habitual, String uso, String dato1,
			String dato2, String dato3, String dato4, String dato5,
			String dato6, boolean activado)
	{
		// The five values forwarded are habitual, use and three data values. The displayed columns
		// show a different selection.
		String[] contenidos = new String[5];
		String usoPat = traduccFichTabla.dameUsoURPat(uso);

		// When activado is true the data is written to columns 20 to 24 of row fila in the
		// displayed model. Otherwise those columns are cleared.
		if (activado)
		{
			// Each habitual property adds one to DF_UR_USOS_H. The motor string must parse as an
			// int, or parseInt throws.
			if (habitual)
			{
				modeloTabla[numTabla].setValueAt("Sí", fila, 20);
				contenidos[0] = "Sí";
				// Aumentamos el valor de las habituales
				int usosH = Integer.parseInt(getMotor().obtenerPartidaString(
						"DF_UR_USOS_H"));
				// The new count is the parsed value plus 1.
				getMotor().partidaModificada(
						"DF_UR_USOS_H",
						1 + usosH);
			}
			else
			{
				modeloTabla[numTabla].setValueAt("No", fila, 20);
				contenidos[0] = "No";
			}

			// The table shows the translated use and dato1, dato3 and dato5. The raw use and
			// dato2, dato4 and dato6 are forwarded.
			modeloTabla[numTabla].setValueAt(usoPat, fila, 21);
			contenidos[1] = uso;
			modeloTabla[numTabla].setValueAt(dato1, fila, 22);
			contenidos[2] = dato2;
			modeloTabla[numTabla].setValueAt(dato3, fila, 23);
			contenidos[3] = dato4;
			modeloTabla[numTabla].setValueAt(dato5, fila, 24);
			contenidos[4] = dato6;
		}
		else
		{
			// Deactivation clears the patrimonial columns and unmarks the row.
			modeloTabla[numTabla].setValueAt("", fila, 20);
			modeloTabla[numTabla].setValueAt("", fila, 21);
			modeloTabla[numTabla].setValueAt("", fila, 22);
			modeloTabla[numTabla].setValueAt("", fila, 23);
			modeloTabla[numTabla].setValueAt("", fila, 24);
			// The false is boxed to Boolean.FALSE. The listener stays attached, so this unmark
			// also runs the row handler's unmark branch once the change is queued.
			modeloTabla[numTabla].setValueAt(false, fila, 0);
			for (int i = 0; i < contenidos.length; i++)
			{
				contenidos[i] = "";
			}
		}

		// Hands the row's values to the transfer object of the navigation panel under the UR key.
		getAvanza().getTrasn().aniadirCamposTabla("UR", contenidos, fila);
	}

	/**
	 * Este método se llama desde el troceado de texto al introducir
	 * correctamente los datos. Lo que hace es establecer el valor de las
	 * casillas oportunas y de la casilla de traslado.
	 */
	public void dpOK(String dato1, String dato2, String dato3, int fila,
			int postCampo, boolean tieneIGE, boolean activar, String tipoReg)
	{
		// Se desactiva el listener mientras se actualiza la fila.
		modeloTabla[numTabla].removeTableModelListener(this);
		// With IGE, the column three places before the first name column records whether a
		// previous date exists. For example, postCampo 14 writes column 11.
		if (tieneIGE)
		{
			if (getFechaAnteriorFichero().equals(""))
			{
				modeloTabla[numTabla].setValueAt("No", fila, postCampo - 3);
			}
			else
			{
				modeloTabla[numTabla].setValueAt("Sí", fila, postCampo - 3);
			}
		}
		// The three name parts go into postCampo, postCampo + 1 and postCampo + 2.
		modeloTabla[numTabla].setValueAt(dato1, fila, postCampo);
		modeloTabla[numTabla].setValueAt(dato2, fila, postCampo + 1);
		modeloTabla[numTabla].setValueAt(dato3, fila, postCampo + 2);

		// The mark is set while the listener is off, so the handler does not open the dialog
		// again.
		modeloTabla[numTabla].setValueAt((Object) activar, fila, 0);
		// Activamos el listener nuevamente
		modeloTabla[numTabla].addTableModelListener(this);

		String[] datos = new String[3];
		datos[0] = dato1;
		datos[1] = dato2;
		datos[2] = dato3;

		// The same three values are forwarded to the transfer object under the record type.
		getAvanza().getTrasn().aniadirCamposTabla(tipoReg, datos, fila);
	}

	public boolean comprobarNIF()
	{
		boolean todook = false;
		String partida = null;
		String contenido = "";
		String NIF = "";

		// The NIF is column 1 of the first row of modeloTabla[0], so the first DPLISTAS entry must
		// have a model.
		NIF = fDF.comprobarVacioCadena(((Vector) modeloTabla[0].getDataVector()
				.elementAt(0)).get(1).toString());

		// Declarant numbers 0 to 3 choose the NIF item of the declarant, spouse and first and
		// second children.
		switch (fDF.dameNumeroDeclarante(getDeclaranteActual()))
		{
			case 0:
				partida = "DF_NIF_D";
				break;
			case 1:
				partida = "DF_NIF_C";
				break;
			case 2:
				partida = "DF_NIF_H1";
				break;
			case 3:
				partida = "DF_NIF_H2";
				break;
			default:
				break;
		}

		// The result is true only when the motor value equals the table NIF, ignoring case.
		contenido = getMotor().obtenerPartidaString(partida);
		if (contenido.equalsIgnoreCase(NIF) == false)
		{
			todook = false;
		}
		else
		{
			todook = true;
		}
		return todook;
	}

	public void setFichero(File fichero)
	{
		mFichero = fichero;
	}

	public File getFichero()
	{
		return mFichero;
	}

	public String getNombreFichero()
	{
		// Needs setFichero to have been called first.
		return mFichero.getName();
	}

	public String getRutaFichero()
	{
		return mFichero.getAbsolutePath();
	}

	public void setFechaProcesoFichero(String fecha)
	{
		mFechaProcesoFichero = fecha;
	}

	public void setFechaAnteriorFichero(String fecha)
	{
		mFechaAnteriorFichero = fecha;
	}
	
	public String getFechaProcesoFichero()
	{
		// Only a stored value of exactly 8 characters is reformatted from aaaammdd to dd/mm/aaaa.
		// Anything else gives an empty string.
		String fecha = "";
		// El formato que tiene que aparecer en la venta emergente es FPROCESO en
		// formato dd/mm/aaaa.
		if (mFechaProcesoFichero.length() == 8)
		{
			String aaaa = mFechaProcesoFichero.substring(0, 4);
			String mm = mFechaProcesoFichero.substring(4, 6);
			String dd = mFechaProcesoFichero.substring(6, 8);
			fecha = dd + "/" + mm + "/" + aaaa;
		}
		return fecha;
	}

	/*
	 * Este método devuelve la fecha anterior leída del fichero en formato
	 * dd/mm/aaaa, o cadena vacía si no la hay.
	 */
	public String getFechaAnteriorFichero()
	{
		String fecha = "";
		// Same rule as the process date. dpOK treats the empty result as meaning there is no
		// previous date.
		if (mFechaAnteriorFichero.length() == 8)
		{
			String aaaa = mFechaAnteriorFichero.substring(0, 4);
			String mm = mFechaAnteriorFichero.substring(4, 6);
			String dd = mFechaAnteriorFichero.substring(6, 8);
			fecha = dd + "/" + mm + "/" + aaaa;
		}
		return fecha;
	}

	public void setDeclaranteActual(Declarantes declaranteActual)
	{
		mDeclaranteActual = declaranteActual;
	}

	public Declarantes getDeclaranteActual()
	{
		return mDeclaranteActual;
	}

	public void setInitialFocus() {}

	public void setNota1(String nota1)
	{
		// Showing the note panel comes before the text is set. The repaint makes the change
		// visible.
		jPanelNota1.setVisible(true);
		jTextNota1.setText(nota1);
		jPanelNota1.repaint();
	}

	public void setBorderNota1(String titulo)
	{
		// Replaces the whole border, which also replaces its title.
		jPanelNota1.setBorder(new javax.swing.border.TitledBorder(titulo));
	}

	public void setNota2(String nota2)
	{
		jPanelNota2.setVisible(true);
		jTextNota2.setText(nota2);
		jPanelNota2.repaint();
	}

	public void ponerNotas(String tipoReg)
	{
		// UR and DI show the first note with its own text. Any other type hides both notes. The
		// second note is never shown here.
		if (tipoReg.equalsIgnoreCase("UR"))
		{
			setBorderNota1(Aplicacion.getmResource().getString("df.nota"));
			setNota1(Aplicacion.getmResource().getString("df.nota.ur"));
		}
		else if (tipoReg.equalsIgnoreCase("DI"))
		{
			setBorderNota1(Aplicacion.getmResource().getString("df.nota"));
			setNota1(Aplicacion.getmResource().getString("df.nota.di"));
		}
		else
		{
			jPanelNota1.setVisible(false);
			jPanelNota2.setVisible(false);
		}
	}

	public boolean getDetenerTableModelListener()
	{
		return detenerTableModelListener;
	}

	public void setDetenerTableModelListener(boolean detenerTableModelListener)
	{
		this.detenerTableModelListener = detenerTableModelListener;
	}

	@Override
	synchronized public void tableChanged( TableModelEvent e)
	{
		// After the dialog is closed from its window, every event is ignored, including ones
		// already queued.
		if (detenerTableModelListener)
			return;
		// Only updates of column 0 covering a single row are handled. Row inserts from addRow and
		// multi-row updates are ignored.
		if ((e.getType() == TableModelEvent.UPDATE)
				&& (e.getColumn() == 0))
			if (e.getFirstRow() == e.getLastRow())
			{
				// El tratamiento se difiere al hilo de eventos de Swing.
				final int col = e.getColumn();
				final int fil = e.getFirstRow();
				// The handler is deferred to the Swing event thread, so it runs after the current
				// edit or write has finished. It is given the model that fired the event.
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run()
					{
						try
						{
							jTableEntradasMouseReleased(e.getSource(), fil, col);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
	}

	/**
	 * @param sIdioma
	 *            the sIdioma to set
	 */
	public void setSIdioma(String sIdioma)
	{
		this.sIdioma = sIdioma;
	}

	/**
	 * @return the sIdioma
	 */
	public String getSIdioma()
	{
		return sIdioma;
	}
}
