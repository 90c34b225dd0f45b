package es.selbezo.papa.aplicacion;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal with a low-vision theme: large bold fonts and black on white with strong contrast. Like
 * OriginalMetalLookAndFeel, it sets the theme of every Metal look and feel of the JVM.
 */
public class LowVisionMetalLookAndFeel extends MetalLookAndFeel {

	static final long serialVersionUID = 0l;

	public LowVisionMetalLookAndFeel() {
		super();
		setCurrentTheme(new TemaBajaVision());
	}

	/**
	 * The appearance menu marks its "Baja Visi\u00f3n" entry by comparing this name with the entry
	 * label without accents.
	 */
	@Override
	public String getName() {
		return "Baja Vision";
	}

	/** High-contrast theme with 18-point bold fonts. */
	private static class TemaBajaVision extends DefaultMetalTheme {
		private static final FontUIResource FUENTE = new FontUIResource(Font.SANS_SERIF, Font.BOLD, 18);
		private static final ColorUIResource NEGRO = new ColorUIResource(0, 0, 0);
		private static final ColorUIResource BLANCO = new ColorUIResource(255, 255, 255);
		private static final ColorUIResource AZUL = new ColorUIResource(0, 0, 160);

		@Override
		public FontUIResource getControlTextFont() {
			return FUENTE;
		}

		@Override
		public FontUIResource getSystemTextFont() {
			return FUENTE;
		}

		@Override
		public FontUIResource getUserTextFont() {
			return FUENTE;
		}

		@Override
		public FontUIResource getMenuTextFont() {
			return FUENTE;
		}

		@Override
		public FontUIResource getWindowTitleFont() {
			return FUENTE;
		}

		@Override
		public FontUIResource getSubTextFont() {
			return FUENTE;
		}

		@Override
		protected ColorUIResource getPrimary1() {
			return NEGRO;
		}

		@Override
		protected ColorUIResource getPrimary2() {
			return AZUL;
		}

		@Override
		protected ColorUIResource getPrimary3() {
			return AZUL;
		}

		@Override
		protected ColorUIResource getSecondary1() {
			return NEGRO;
		}

		@Override
		protected ColorUIResource getSecondary3() {
			return BLANCO;
		}

		@Override
		protected ColorUIResource getBlack() {
			return NEGRO;
		}

		@Override
		protected ColorUIResource getWhite() {
			return BLANCO;
		}
	}
}
