/*
 * Metal look and feel whose constructor resets the shared Metal theme to the default one.
 */
package es.selbezo.papa.aplicacion;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class OriginalMetalLookAndFeel extends MetalLookAndFeel {

	static final long serialVersionUID = 0l;

	public OriginalMetalLookAndFeel(){
		super();
		setCurrentTheme(new DefaultMetalTheme());
	}
}
