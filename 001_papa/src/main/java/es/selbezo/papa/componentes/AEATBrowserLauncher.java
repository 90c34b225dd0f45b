package es.selbezo.papa.componentes;

import com.Ostermiller.util.Browser;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens web addresses in a browser, as the settings JDlgSeleccionaNavegador writes choose:
 * "navegador" = "1" runs the program of "programa navegador"; any other value uses the system's
 * default browser.
 */
public final class AEATBrowserLauncher {

	private AEATBrowserLauncher() {
	}

	/**
	 * Opens the address. The system's default browser is reached through java.awt.Desktop (blanks
	 * written as %20, as a URI needs), or through Ostermiller's Browser where Desktop cannot browse.
	 * Returns true once a browser has been launched; throws when none could be.
	 */
	public static boolean show(String url, AEATConfiguracion cfg) throws Exception {
		if (cfg != null && "1".equals(cfg.dameEntradaSinNull("navegador"))
				&& !cfg.dameEntradaSinNull("programa navegador").isEmpty()) {
			new ProcessBuilder(cfg.dameEntradaSinNull("programa navegador"), url).start();
			return true;
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			Desktop.getDesktop().browse(new URI(url.replace(" ", "%20")));
			return true;
		}
		Browser.init();
		Browser.displayURL(url);
		return true;
	}
}
