package es.selbezo.papa.componentes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Heading of a page or dialog: the section number and title on the left, the page of the form on
 * the right, over a line.
 */
public class JTituloPag extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel jLNum = new JLabel();

	private final JLabel jLTit = new JLabel();

	private final JLabel jLPag = new JLabel();

	/**
	 * @param num section number ("A."), or ""
	 * @param titulo title of the section
	 * @param pagina page of the form ("Página 2 (I)"), or ""
	 */
	public JTituloPag(String num, String titulo, String pagina) {
		super(new BorderLayout(5, 0));
		setOpaque(false);
		setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.BLACK));
		jLNum.setFont(jLNum.getFont().deriveFont(Font.BOLD));
		jLTit.setFont(jLTit.getFont().deriveFont(Font.BOLD));
		jLNum.setText(num);
		add(jLNum, BorderLayout.WEST);
		add(jLTit, BorderLayout.CENTER);
		add(jLPag, BorderLayout.EAST);
		setTit(titulo);
		setPag(pagina);
	}

	/** A heading without a section number. */
	public JTituloPag(String titulo, String pagina) {
		this("", titulo, pagina);
	}

	public String getTit() {
		return jLTit.getText();
	}

	public void setTit(String titulo) {
		jLTit.setText(titulo);
	}

	public void setPag(String pagina) {
		jLPag.setText(pagina);
	}
}
