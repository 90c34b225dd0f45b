/*
 * Lets the user choose how generated PDF declarations are shown: with a chosen viewer program,
 * with the default viewer, or not at all. The constructor reads the stored code from the shared
 * application configuration and sets the radio buttons and the enabled state of the program
 * controls to match. Each radio click writes its code straight into that configuration, and the
 * Elegir visor button stores the chosen program path and shows its system icon. The configuration
 * is persisted only when accionAceptar calls salvarConfiguracion.
 */
package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JDialogo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileSystemView;

public final class JDlgConfImp extends JDialogo implements AEATcontenedores {

    
    
	
    static final long serialVersionUID = 0L;
    /**
     * Shared application configuration: the constructor reads it, the listeners write to it, and
     * accionAceptar saves it.
     */
    private AEATConfiguracion conf = Aplicacion.configuracion();
    
    public JDlgConfImp() {
        // The components must exist before the button-visibility setters and constructor() run.
        initComponents();
        // Help stays visible, while the calculator, extra and cancel buttons are hidden.
        setVisibleAyuda(true);
        setVisibleCalculadora(false);
        setVisibleOtroboton(false);
        setVisibleCancelar(false);

        constructor();

        
        setTitle("Selecci\u00f3n del visor PDF"); //$NON-NLS-1$
        String str = this.conf.dameEntradaSinNull("abrir PDFs"); //$NON-NLS-1$

        // Stored codes: empty or "2" means the default viewer, "1" means the chosen program, and
        // anything else, including the "0" written by radioActionPerformed, means no display. So
        // an unset entry starts on the default viewer with all program controls disabled.
        if ((str.equals("")) || (str.equals("2"))) { //$NON-NLS-1$ //$NON-NLS-2$
            abrirDefecto.setSelected(true);
            programa.setEnabled(false);
            elPrograma.setEnabled(false);
            icono.setEnabled(false);
            
        } else {
            if (str.equals("1")) { //$NON-NLS-1$
                abrirInme.setSelected(true);
                // Only the path field is enabled here; elPrograma and icono keep the enabled state
                // they had when created.
                programa.setEnabled(true);
            } else {
                noAbrir.setSelected(true);
                programa.setEnabled(false);
                elPrograma.setEnabled(false);
                icono.setEnabled(false);
            }
        }
        // The path and its system icon are shown only when an entry exists. Any exception from the
        // icon lookup is logged as fatal, and the dialog opens without the icon.
        String p = this.conf.dameEntrada("programa PDFs"); //$NON-NLS-1$
    	Icon micono;
        try {
            if (p != null) {
                micono = FileSystemView.getFileSystemView().getSystemIcon(new File(p));
                icono.setIcon(micono);
                programa.setText(p);
            }
        } catch (Exception e) {
        	AEATLogger.getLogger().fatal(e);
        }

        // The radios join the group only after one of them was selected above. Each branch selects
        // exactly one, so the group takes that button as its selection.
        this.buttonGroup1.add(this.abrirInme);
        this.buttonGroup1.add(this.abrirDefecto);
        this.buttonGroup1.add(this.noAbrir);

    }

    private ButtonGroup buttonGroup1;
    private JRadioButton abrirInme;
    private JButton elPrograma;
    private JTextField programa;
    private JLabel icono;
    private JRadioButton abrirDefecto;
    private JRadioButton noAbrir;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        // Rows from top to bottom: explanatory text (0), abrirInme (1), then elPrograma, icono and
        // programa in columns 0, 1 and 2 (2), abrirDefecto (4), noAbrir (5) and the note (10).
        getContentPane().setLayout(new GridBagLayout());

        this.buttonGroup1 = new ButtonGroup();
        this.abrirInme = new JRadioButton();
        this.elPrograma = new JButton();
        this.programa = new JTextField();
        this.icono = new JLabel();
        this.noAbrir = new JRadioButton();

        this.jTextPane0 = new JTextPane();
        this.jLabel0 = new JLabel();
        
        this.abrirInme.setText("Mostrar las declaraciones con el visor"); //$NON-NLS-1$
        // All three radios call radioActionPerformed, which checks which button is selected rather
        // than reading the event.
        this.abrirInme.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioActionPerformed();
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // REMAINDER makes the radio span every column, so its label is not squeezed into column 0
        // beside the program controls.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        getContentPane().add(this.abrirInme, gridBagConstraints);

        this.elPrograma.setText("Elegir visor"); //$NON-NLS-1$
        this.elPrograma.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                elProgramaActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets.left = 30;
        gridBagConstraints.anchor = GridBagConstraints.EAST;

        getContentPane().add(this.elPrograma, gridBagConstraints);

        // The path is read-only text with a thin empty border; it changes only in the constructor
        // or in elProgramaActionPerformed.
        this.programa.setEditable(false);
        this.programa.setColumns(45);
        this.programa.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        
        getContentPane().add(this.programa, gridBagConstraints);

        // A fixed 20x20 size keeps row 2 the same height before and after an icon is set.
        this.icono.setPreferredSize(new Dimension(20, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets.left = 5;
        gridBagConstraints.insets.right = 5;

        getContentPane().add(this.icono, gridBagConstraints);

        this.abrirDefecto = new JRadioButton();
        this.abrirDefecto.setText("Abrir con el visor por defecto."); //$NON-NLS-1$
        this.abrirDefecto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Rows 3 and 6 to 9 hold no component, so GridBag gives them no height; skipping gridy
        // values adds no space.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;

        getContentPane().add(this.abrirDefecto, gridBagConstraints);

        this.jTextPane0.setEditable(false);
        this.jTextPane0.setText("PATRIMONIO "+Constantes.getEjercicio()+" produce ficheros imprimibles en formato ADOBE PDF en lugar de imprimir directamente sobre  la impresora.\n"+ //$NON-NLS-1$ //$NON-NLS-2$
        							"Para su comodidad, puede indicar ahora qu\u00e9 programa utiliza para ver e imprimir estos ficheros PDF, de manera que \n"+ //$NON-NLS-1$
        							"PATRIMONIO "+Constantes.getEjercicio()+" le muestre la declaraci\u00f3n obtenida en el visor seleccionado."); //$NON-NLS-1$ //$NON-NLS-2$
     
        // Not focusable, so keyboard focus passes over the explanation.
        this.jTextPane0.setFocusable(false);
        
        this.jTextPane0.setOpaque(false);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets.bottom = 20;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        getContentPane().add(this.jTextPane0, gridBagConstraints);

        this.noAbrir.setText("No mostrar las declaraciones"); //$NON-NLS-1$
        this.noAbrir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        getContentPane().add(this.noAbrir, gridBagConstraints);

        this.jLabel0.setText("NOTA: Se puede acceder a esta pantalla en cualquier momento desde el men\u00fa Archivo de PATRIMONIO 2014."); //$NON-NLS-1$
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        // The top inset of 20 separates the note from the radio buttons above.
        gridBagConstraints.insets.top = 20;

        getContentPane().add(this.jLabel0, gridBagConstraints);
        
    }

    /**
     * Maps the selected radio to a stored code: abrirInme gives "1", abrirDefecto gives "2", and
     * otherwise "0". The code goes into the in-memory configuration at once, and the program
     * controls are enabled only for "1".
     */
    private void radioActionPerformed() {

        
        if (this.abrirInme.isSelected()) {
            this.conf.escribeEntrada("abrir PDFs", "1"); //$NON-NLS-1$ //$NON-NLS-2$

            this.elPrograma.setEnabled(true);
            this.icono.setEnabled(true);
            this.programa.setEnabled(true);
            
        } else {
            if (this.abrirDefecto.isSelected()) {
                this.conf.escribeEntrada("abrir PDFs", "2"); //$NON-NLS-1$ //$NON-NLS-2$
                this.programa.setEnabled(false);
                this.elPrograma.setEnabled(false);
                this.icono.setEnabled(false);

            } else {
                this.conf.escribeEntrada("abrir PDFs", "0"); //$NON-NLS-1$ //$NON-NLS-2$
                this.programa.setEnabled(false);
                this.elPrograma.setEnabled(false);
                this.icono.setEnabled(false);
            }
        }
    }

    private void elProgramaActionPerformed() {
        
        String entrada;
        String vprograma = "Seleccione un programa para visualizar PDFs."; //$NON-NLS-1$
        String tipos = null;
        
        // The stored path is passed to the chooser as its starting entry.
        entrada = conf.dameEntrada("programa PDFs");

        File elFichero = AEATHerramientas.seleccionarFicheroParaLeer(this,vprograma,null,tipos,entrada);
        // A null result means nothing was picked, and all state stays unchanged. Otherwise the
        // path string is written to "programa PDFs", shown in the field, and displayed with its
        // system icon.
        if (elFichero != null) {
            this.conf.escribeEntrada("programa PDFs", elFichero.toString()); //$NON-NLS-1$
            String s =elFichero.toString();
            this.programa.setText(s);
            Icon micono = FileSystemView.getFileSystemView().getSystemIcon(elFichero);
            this.icono.setIcon(micono);
        }
    }


    public boolean accionAceptar() {
        // Writes every entry already set by the listeners to the saved configuration and always
        // lets the dialog close.
        this.conf.salvarConfiguracion();
        return true;
    }

    public void accionAyuda() {
    }

    public void accionCalculadora() {
    }

    /**
     * Empty: entries already written by the radios or the chooser stay in the configuration.
     */
    public void accionCancelar() {
    }

    public void accionConsulta() {
    }

	public final boolean cargar() {
		// Fixed values: cargar returns false, getError false, tieneContenido false and devolucion
		// null.
		return false;
	}
	
	public final void setInitialFocus()
	{}

	public String devolucion() {
		return null;
	}

	public void setParametro(String ident, Object obj) {
		
	}

	public boolean getError() {
		return false;
	}

	public boolean tieneContenido() {
		return false;
	}
	
	
	private JLabel jLabel0;
	private JTextPane jTextPane0;
	
	
}
