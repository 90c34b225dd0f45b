package es.selbezo.papa.componentes.motorImp;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

/** Small window with a running bar, shown while a print is prepared. */
public class JDialogImpre extends JDialog {

	private static final long serialVersionUID = 1L;

	public JDialogImpre() {
		super();
		JProgressBar barra = new JProgressBar();
		barra.setIndeterminate(true);
		barra.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(barra, BorderLayout.CENTER);
	}
}
