/*
 * Swing document model for a text field that accepts only letters, digits and a fixed set of
 * punctuation, upper-cases the text it accepts and limits the total length to lParteEntera.
 */
package es.selbezo.papa.pe14.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

class AEATCadNumDocument extends DefaultStyledDocument {

	static final long serialVersionUID = 0L;

	private final int lParteEntera;

	public AEATCadNumDocument(int lParteEntera) {
		super();
		this.lParteEntera = lParteEntera;
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException {
		super.remove(offset, length);
	}
	
	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		// A single disallowed character rejects the whole insertion, pasted text included. The
		// allowed extras are space, Ç, Ñ, apostrophe, comma, hyphen, period, slash, colon,
		// semicolon, underscore, ampersand, parentheses and newline.
		char[] array = str.toCharArray();
		for (int i = 0; i < str.length(); i++) {
			boolean esCarValido1 = array[i] != ' ' && array[i] != 'Ç' && array[i] != 'Ñ'
					&& array[i] != '\'' && array[i] != ','
					&& array[i] != '-';
			boolean esCarValido2 = array[i] != '.' && array[i] != '/' && array[i] != ':'
					&& array[i] != ';' && array[i] != '_';
			boolean esCarValido3 = array[i] != '&' && array[i] != '(' && array[i] != ')'
					&& array[i] != '\n';
					if (!Character.isLetter(array[i]) && !Character.isDigit(array[i]) 
					&& esCarValido1 && esCarValido2 && esCarValido3) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
		}
		// Over the limit nothing is inserted, not even a shorter part: with limit 5 and 3
		// characters present, pasting ab fits but abc is refused.
		final int lParteEntera = this.lParteEntera;
		// The cap counts the text as inserted, after upper-casing.
		if (getLength() + str.toUpperCase().length() <= lParteEntera) {
			super.insertString(offset, str.toUpperCase(), attr);
		} else {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
	}

}
