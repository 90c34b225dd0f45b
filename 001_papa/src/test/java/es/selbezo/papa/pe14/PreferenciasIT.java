package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.esperar;
import static es.selbezo.papa.pe14.Programa.menu;
import static es.selbezo.papa.pe14.Programa.mostrado;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;
import es.selbezo.papa.componentes.AEATCalc;
import es.selbezo.papa.componentes.AEATConfiguracion;
import es.selbezo.papa.componentes.JMensajesProperties;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgConfProxy;
import es.selbezo.papa.pe14.gui.Dialogos.JDlgSeleccionaNavegador;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Language, font, toolbar, proxy, browser, calculator, edit and page jobs of the main window,
 * run through its menus. The settings run first, with no declaration open; the later tests share one declaration.
 * The program is left as the start shows it: no declaration, the introduction, Castellano.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PreferenciasIT {

	@AfterAll
	static void volverAlInicio() throws Exception {
		Programa.inicio();
	}

	@Test
	@Order(1)
	void elIdiomaTraduceLosMenusLaPaginaYLosMensajes() throws Exception {
		Pat2014 v = Programa.ventana();
		Programa.inicio();
		menu("Catal\u00e0");
		try {
			assertEquals("Arxiu", enEdt(() -> v.getMenuArchivo().getText()));
			// The item is found by the name that traduceJMenuBar looks it up with.
			assertEquals("Presenta la declaraci\u00f3", enEdt(() -> buscar(v.getMenuArchivo(), JMenuItem.class, "accionPresTelematica").getText()));
			JPanel intro = enEdt(() -> (JPanel) Programa.vista());
			assertTrue(intro instanceof JPanelIntroduccionHtml);
			assertTrue(enEdt(() -> buscar(intro, JEditorPane.class, null).getText()).contains("Exercici 2014"));
			assertTrue(JMensajesProperties.dameMensaje("APP002").startsWith("La declaraci\u00f3 t\u00e9 canvis"));
			assertEquals("-ct", new AEATConfiguracion(Pat2014.RENTACONTRIBUYENTESCFG).dameEntrada("idioma"));
		} finally {
			menu("Castellano");
		}
		assertEquals("Archivo", enEdt(() -> v.getMenuArchivo().getText()));
	}

	/** The font size is stored at exit and the start applies it again. */
	@Test
	@Order(2)
	void elTamanoDeLetraSeGuardaYSeAplicaAlArrancar() throws Exception {
		Pat2014 v = Programa.ventana();
		Programa.inicio();
		int antes = enEdt(() -> UIManager.getFont("TextField.font").getSize());
		menu("accionAumentarFuente");
		try {
			assertEquals(antes + 2, enEdt(() -> UIManager.getFont("TextField.font").getSize()));
			enEdt(v::miSystemExit);
			// As at a new start: the settings file is read and the start applies its font size.
			enEdt(() -> {
				UIManager.getLookAndFeelDefaults().put("TextField.font", UIManager.getFont("Label.font").deriveFont(5f));
				Aplicacion.setAeatCFG(new AEATConfiguracion(Pat2014.RENTACONTRIBUYENTESCFG));
				v.fuentesPorDefecto();
			});
			assertEquals(antes + 2, enEdt(() -> UIManager.getFont("TextField.font").getSize()));
		} finally {
			menu("accionDisminuirFuente");
			enEdt(v::miSystemExit);
		}
	}

	@Test
	@Order(3)
	void laBarraDeHerramientasSeOcultaYSeMuestra() throws Exception {
		Pat2014 v = Programa.ventana();
		Programa.inicio();
		menu("accionHerramientas");
		try {
			assertFalse(enEdt(() -> v.getToolBar().isShowing()));
			assertFalse(enEdt(() -> buscar(v.getJMenuBar(), JCheckBoxMenuItem.class, "accionHerramientas").isSelected()));
		} finally {
			menu("accionHerramientas");
		}
		assertTrue(enEdt(() -> v.getToolBar().isShowing()));
	}

	@Test
	@Order(4)
	void laAparienciaDeBajaVisionSeAplicaYSeGuarda() throws Exception {
		Pat2014 v = Programa.ventana();
		Programa.inicio();
		menu("Baja Visi\u00f3n");
		try {
			assertTrue(enEdt(Aplicacion::isAccesible));
			assertEquals(22 + 2 * Integer.parseInt(Aplicacion.getAeatCFG().dameEntrada("mTamFuente")), enEdt(() -> v.getMenuArchivo().getFont().getSize()));
			enEdt(v::miSystemExit);
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).contains("apariencia=es.selbezo.papa.aplicacion.LowVisionMetalLookAndFeel"));
		} finally {
			menu("Metal");
			enEdt(v::miSystemExit);
		}
	}

	@Test
	@Order(5)
	void elColorDeFondoSeAplicaYSeGuarda() throws Exception {
		Pat2014 v = Programa.ventana();
		Programa.inicio();
		Color antes = Constantes.getColorBK();
		elegirColor(new Color(200, 230, 200));
		try {
			assertEquals(new Color(200, 230, 200), enEdt(() -> Programa.vista().getBackground()));
			enEdt(v::miSystemExit);
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).containsAll(List.of("m_ColorBKR=200", "m_ColorBKG=230", "m_ColorBKB=200")));
		} finally {
			elegirColor(antes);
			enEdt(v::miSystemExit);
		}
	}

	/** The proxy settings are stored and applied to the connections of the program. */
	@Test
	@Order(6)
	void elProxySeGuardaYSeAplica() throws Exception {
		menu("accionConfigurarConexion");
		JDlgConfProxy dialogo = mostrado(JDlgConfProxy.class);
		try {
			enEdt(() -> {
				buscar(dialogo, JCheckBox.class, "Usar un servidor proxy para HTTP").doClick();
				List<Component> campos = Arrays.stream(dialogo.getContentPane().getComponents()).filter(c -> c instanceof JTextField).toList();
				((JTextField) campos.get(0)).setText("proxy.local");
				((JTextField) campos.get(1)).setText("3128");
				buscar(dialogo, JButton.class, Programa.texto("boton.aceptar")).doClick();
			});
			assertEquals("proxy.local:3128", System.getProperty("http.proxyHost") + ":" + System.getProperty("http.proxyPort"));
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg"))
					.containsAll(List.of("Proxy http=1", "Host Proxy http=proxy.local", "Port Proxy http=3128")));
		} finally {
			Aplicacion.getAeatCFG().escribeEntrada("Proxy http", "0");
			Aplicacion.getAeatCFG().salvarConfiguracion();
			List.of("http.proxySet", "http.proxyHost", "http.proxyPort").forEach(System::clearProperty);
		}
	}

	/** The chosen browser program is stored and opens the program's web pages. */
	@Test
	@Order(7)
	void elNavegadorElegidoAbreLasPaginasWeb() throws Exception {
		Path pagina = Files.createTempFile("pagina", ".txt");
		Path navegador = Files.createTempFile("navegador", ".sh");
		Files.writeString(navegador, "#!/bin/sh\necho \"$1\" > " + pagina + "\n");
		navegador.toFile().setExecutable(true);
		menu("accionChooseBrowser");
		JDlgSeleccionaNavegador dialogo = mostrado(JDlgSeleccionaNavegador.class);
		try {
			enEdt(() -> {
				buscar(dialogo, JRadioButton.class, "Usar este navegador:").doClick();
				buscar(dialogo, JTextField.class, null).setText(navegador.toString());
				buscar(dialogo, JButton.class, Programa.texto("boton.aceptar")).doClick();
			});
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).contains("programa navegador=" + navegador));
			menu("accionPagPrpal");
			esperar(() -> Files.size(pagina) > 0);
			assertEquals("https://www.agenciatributaria.es/AEAT.internet/INTERNET/714/2014/E/inicio.html", Files.readString(pagina).trim());
		} finally {
			Aplicacion.getAeatCFG().escribeEntrada("navegador", "0");
			Aplicacion.getAeatCFG().salvarConfiguracion();
			Files.delete(navegador);
			Files.delete(pagina);
		}
	}

	@Test
	@Order(8)
	void laCalculadoraEscribeSuResultadoEnElCampoQueTeniaElFoco() throws Exception {
		Pat2014 v = abrirDeclaracion();
		JTextField campo = irAlCampo("BDEX");
		menu("accionCalculadora");
		AEATCalc calc = mostrado(AEATCalc.class);
		enEdt(() -> {
			for (String tecla : List.of("7", "+", "8", Programa.texto("menu.copiar"))) {
				buscar(calc, JButton.class, tecla).doClick();
			}
		});
		// The result is written when the field has the focus again, as when the window is back in front.
		enfocar(campo);
		esperar(() -> "15,00".equals(campo.getText()));
		enEdt(campo::postActionEvent);
		assertEquals("15.00", Aplicacion.getMotorReglas().obtenerPartidaString("BDEX"));
	}

	@Test
	@Order(9)
	void siguienteAnteriorUltimaYPrimeraRecorrenLasPaginasVisibles() throws Exception {
		Pat2014 v = abrirDeclaracion();
		enEdt(() -> Aplicacion.getmPanelBotones().cambiarDialogo(0));
		menu("accionSiguiente");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(1)), enEdt(Programa::vista));
		menu("accionAnterior");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(0)), enEdt(Programa::vista));
		menu("accionUltimo");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(Aplicacion.getmListaPanelesVisualizacion().size() - 1)),
				enEdt(Programa::vista));
		menu("accionPrimero");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(0)), enEdt(Programa::vista));
	}

	/** Select concepts shows the choice over the page; a concept ticked there adds its page. */
	@Test
	@Order(10)
	void laSeleccionDeConceptosAnadeLasPaginasElegidas() throws Exception {
		Pat2014 v = abrirDeclaracion();
		int paginas = enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().size());
		menu("accionSelConceptos");
		enEdt(() -> {
			buscar(Aplicacion.getmScroll(), JCheckBox.class, "CBE").doClick();
			Aplicacion.getmPanelBotones().getjButtonSiguiente().doClick();
		});
		esperar(() -> Aplicacion.getmListaPanelesVisualizacion().size() == paginas + 1);
		assertTrue(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().stream().anyMatch(p -> p.getName().endsWith("@JPanelEDepositos"))));
	}

	/** The sections tree shows and hides beside the page, and the right button opens the popup menu. */
	@Test
	@Order(11)
	void elArbolDeApartadosYElMenuEmergente() throws Exception {
		Pat2014 v = abrirDeclaracion();
		menu("accionMostrarApartados");
		assertTrue(enEdt(v::ismArbolVisible));
		menu("accionMostrarApartados");
		assertFalse(enEdt(v::ismArbolVisible));
		enEdt(() -> {
			Component pagina = Programa.vista();
			pagina.dispatchEvent(new MouseEvent(pagina, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20, 20, 1, true, MouseEvent.BUTTON3));
		});
		try {
			assertTrue(enEdt(() -> v.getMpopup().isShowing()));
		} finally {
			enEdt(() -> v.getMpopup().setVisible(false));
		}
	}

	/** Cut of the Edit menu takes the selection of the field that had the focus; Paste puts it in another. */
	@Test
	@Order(12)
	void cortarYPegarDelMenuEdicionActuanSobreElCampoConFoco() throws Exception {
		Pat2014 v = abrirDeclaracion();
		JTextField apellido = irAlCampo("APELL1");
		enEdt(() -> {
			apellido.setText("GARCIA LOPEZ");
			apellido.select(6, 12);
			// Opening the Edit menu takes the focus from the field.
			v.getMenuEditar().requestFocusInWindow();
		});
		esperar(() -> !apellido.isFocusOwner());
		menu("accionCortar");
		esperar(() -> "GARCIA".equals(apellido.getText().trim()));
		JTextField nombre = irAlCampo("NOMBRE1");
		enEdt(() -> v.getMenuEditar().requestFocusInWindow());
		esperar(() -> !nombre.isFocusOwner());
		menu("accionPegar");
		esperar(() -> "LOPEZ".equals(nombre.getText().trim()));
	}

	/** Chooses the background colour in the chooser that the Edit menu opens. */
	private static void elegirColor(Color color) throws Exception {
		menu("accionBKColorChooser");
		JDialog dialogo = mostrado(JDialog.class);
		enEdt(() -> {
			buscar(dialogo, JColorChooser.class, null).setColor(color);
			buscar(dialogo, JButton.class, UIManager.getString("ColorChooser.okText")).doClick();
		});
		esperar(() -> color.equals(Constantes.getColorBK()));
	}

	/** Opens a new declaration without fiscal data, on its first page, unless one is open. */
	private static Pat2014 abrirDeclaracion() throws Exception {
		Pat2014 v = Programa.ventana();
		if (!enEdt(Aplicacion::ismDecAbierta)) {
			Programa.nueva("Preferencias " + System.nanoTime());
		}
		return v;
	}

	/** Shows the page holding the field named nombre and gives that field the focus. */
	private static JTextField irAlCampo(String nombre) throws Exception {
		JTextField campo = enEdt(() -> {
			List<JPanel> paginas = Aplicacion.getmListaPanelesVisualizacion();
			for (int i = 0; i < paginas.size(); i++) {
				JTextField encontrado = buscar(paginas.get(i), JTextField.class, nombre);
				if (encontrado != null) {
					Aplicacion.getmPanelBotones().cambiarDialogo(i);
					return encontrado;
				}
			}
			return null;
		});
		enfocar(campo);
		return campo;
	}

	/** Gives the field the focus, bringing its window in front as a window manager would. */
	private static void enfocar(JTextField campo) throws Exception {
		esperar(() -> {
			if (!campo.isFocusOwner()) {
				campo.requestFocus();
			}
			return campo.isFocusOwner();
		});
	}
}
