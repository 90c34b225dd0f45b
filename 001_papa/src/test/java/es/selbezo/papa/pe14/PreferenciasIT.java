package es.selbezo.papa.pe14;

import static es.selbezo.papa.pe14.Programa.buscar;
import static es.selbezo.papa.pe14.Programa.enEdt;
import static es.selbezo.papa.pe14.Programa.esperar;
import static java.util.concurrent.TimeUnit.SECONDS;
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
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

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
 * Issue 16: language, font, toolbar, proxy, browser, calculator, edit and page jobs of the main window,
 * run through its menus. The settings run first, with no declaration open; the later tests share one declaration.
 * The program is left as the start shows it: no declaration, the introduction, Castellano.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PreferenciasIT {

	@AfterAll
	static void dejarComoAlEmpezar() throws Exception {
		Pat2014 v = Programa.ventana();
		if (enEdt(Aplicacion::ismDecAbierta)) {
			pulsar(v, "accionGuardar");
			pulsarDespues(v, Aplicacion.getmResource().getString("menu.cerrar"));
			esperar(() -> !Aplicacion.ismDecAbierta());
			Programa.esperarLanzar();
		}
		if (!(enEdt(() -> Aplicacion.getmScroll().getViewport().getView()) instanceof JPanelIntroduccionHtml)) {
			Future<String> novedades = Programa.responder(Aplicacion.getmResource().getString("boton.aceptar"));
			pulsarDespues(v, "accionVerIntro");
			novedades.get(30, SECONDS);
		}
	}

	@Test
	@Order(1)
	void elIdiomaTraduceLosMenusLaPaginaYLosMensajes() throws Exception {
		Pat2014 v = Programa.ventana();
		dejarComoAlEmpezar();
		pulsar(v, "Catal\u00e0");
		try {
			assertEquals("Arxiu", enEdt(() -> v.getMenuArchivo().getText()));
			// The item is found by the name that traduceJMenuBar looks it up with.
			assertEquals("Presenta la declaraci\u00f3", enEdt(() -> buscar(v.getMenuArchivo(), JMenuItem.class, "accionPresTelematica").getText()));
			JPanel intro = enEdt(() -> (JPanel) Aplicacion.getmScroll().getViewport().getView());
			assertTrue(intro instanceof JPanelIntroduccionHtml);
			assertTrue(enEdt(() -> buscar(intro, JEditorPane.class, null).getText()).contains("Exercici 2014"));
			assertTrue(JMensajesProperties.dameMensaje("APP002").startsWith("La declaraci\u00f3 t\u00e9 canvis"));
			assertEquals("-ct", new AEATConfiguracion(Pat2014.RENTACONTRIBUYENTESCFG).dameEntrada("idioma"));
		} finally {
			pulsar(v, "Castellano");
		}
		assertEquals("Archivo", enEdt(() -> v.getMenuArchivo().getText()));
	}

	/** The font size is stored at exit and the start applies it again. */
	@Test
	@Order(2)
	void elTamanoDeLetraSeGuardaYSeAplicaAlArrancar() throws Exception {
		Pat2014 v = Programa.ventana();
		dejarComoAlEmpezar();
		int antes = enEdt(() -> UIManager.getFont("TextField.font").getSize());
		pulsar(v, "accionAumentarFuente");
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
			pulsar(v, "accionDisminuirFuente");
			enEdt(v::miSystemExit);
		}
	}

	@Test
	@Order(3)
	void laBarraDeHerramientasSeOcultaYSeGuarda() throws Exception {
		Pat2014 v = Programa.ventana();
		dejarComoAlEmpezar();
		pulsar(v, "accionHerramientas");
		try {
			assertFalse(enEdt(() -> v.getToolBar().isShowing()));
			assertFalse(enEdt(() -> buscar(v.getJMenuBar(), JCheckBoxMenuItem.class, "accionHerramientas").isSelected()));
			enEdt(v::miSystemExit);
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).contains("mToolVisible=0"));
		} finally {
			pulsar(v, "accionHerramientas");
			enEdt(v::miSystemExit);
		}
		assertTrue(enEdt(() -> v.getToolBar().isShowing()));
	}

	@Test
	@Order(4)
	void laAparienciaDeBajaVisionSeAplicaYSeGuarda() throws Exception {
		Pat2014 v = Programa.ventana();
		dejarComoAlEmpezar();
		pulsar(v, "Baja Visi\u00f3n");
		try {
			assertTrue(enEdt(Aplicacion::isAccesible));
			assertEquals(22 + 2 * Integer.parseInt(Aplicacion.getAeatCFG().dameEntrada("mTamFuente")), enEdt(() -> v.getMenuArchivo().getFont().getSize()));
			enEdt(v::miSystemExit);
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).contains("apariencia=es.selbezo.papa.aplicacion.LowVisionMetalLookAndFeel"));
		} finally {
			pulsar(v, "Metal");
			enEdt(v::miSystemExit);
		}
	}

	@Test
	@Order(5)
	void elColorDeFondoSeAplicaYSeGuarda() throws Exception {
		Pat2014 v = Programa.ventana();
		dejarComoAlEmpezar();
		Color antes = Constantes.getColorBK();
		elegirColor(v, new Color(200, 230, 200));
		try {
			assertEquals(new Color(200, 230, 200), enEdt(() -> Aplicacion.getmScroll().getViewport().getView().getBackground()));
			enEdt(v::miSystemExit);
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).containsAll(List.of("m_ColorBKR=200", "m_ColorBKG=230", "m_ColorBKB=200")));
		} finally {
			elegirColor(v, antes);
			enEdt(v::miSystemExit);
		}
	}

	/** The proxy settings are stored and applied to the connections of the program. */
	@Test
	@Order(6)
	void elProxySeGuardaYSeAplica() throws Exception {
		Pat2014 v = Programa.ventana();
		pulsarDespues(v, "accionConfigurarConexion");
		JDlgConfProxy dialogo = abierta(JDlgConfProxy.class);
		try {
			enEdt(() -> {
				buscar(dialogo, JCheckBox.class, "Usar un servidor proxy para HTTP").doClick();
				List<Component> campos = Arrays.stream(dialogo.getContentPane().getComponents()).filter(c -> c instanceof JTextField).toList();
				((JTextField) campos.get(0)).setText("proxy.local");
				((JTextField) campos.get(1)).setText("3128");
				buscar(dialogo, JButton.class, Aplicacion.getmResource().getString("boton.aceptar")).doClick();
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
		Pat2014 v = Programa.ventana();
		Path pagina = Files.createTempFile("pagina", ".txt");
		Path navegador = Files.createTempFile("navegador", ".sh");
		Files.writeString(navegador, "#!/bin/sh\necho \"$1\" > " + pagina + "\n");
		navegador.toFile().setExecutable(true);
		pulsarDespues(v, "accionChooseBrowser");
		JDlgSeleccionaNavegador dialogo = abierta(JDlgSeleccionaNavegador.class);
		try {
			enEdt(() -> {
				buscar(dialogo, JRadioButton.class, "Usar este navegador:").doClick();
				buscar(dialogo, JTextField.class, null).setText(navegador.toString());
				buscar(dialogo, JButton.class, Aplicacion.getmResource().getString("boton.aceptar")).doClick();
			});
			assertTrue(Files.readAllLines(Programa.INSTALACION.resolve("patr.cfg")).contains("programa navegador=" + navegador));
			pulsar(v, "accionPagPrpal");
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
		pulsarDespues(v, "accionCalculadora");
		AEATCalc calc = abierta(AEATCalc.class);
		enEdt(() -> {
			for (String tecla : List.of("7", "+", "8", Aplicacion.getmResource().getString("menu.copiar"))) {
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
		pulsar(v, "accionSiguiente");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(1)), enEdt(() -> Aplicacion.getmScroll().getViewport().getView()));
		pulsar(v, "accionAnterior");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(0)), enEdt(() -> Aplicacion.getmScroll().getViewport().getView()));
		pulsar(v, "accionUltimo");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(Aplicacion.getmListaPanelesVisualizacion().size() - 1)),
				enEdt(() -> Aplicacion.getmScroll().getViewport().getView()));
		pulsar(v, "accionPrimero");
		assertEquals(enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().get(0)), enEdt(() -> Aplicacion.getmScroll().getViewport().getView()));
	}

	/** Select concepts shows the choice over the page; a concept ticked there adds its page. */
	@Test
	@Order(10)
	void laSeleccionDeConceptosAnadeLasPaginasElegidas() throws Exception {
		Pat2014 v = abrirDeclaracion();
		int paginas = enEdt(() -> Aplicacion.getmListaPanelesVisualizacion().size());
		pulsar(v, "accionSelConceptos");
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
		pulsar(v, "accionMostrarApartados");
		assertTrue(enEdt(v::ismArbolVisible));
		pulsar(v, "accionMostrarApartados");
		assertFalse(enEdt(v::ismArbolVisible));
		enEdt(() -> {
			Component pagina = Aplicacion.getmScroll().getViewport().getView();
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
		pulsar(v, "accionCortar");
		esperar(() -> "GARCIA".equals(apellido.getText().trim()));
		JTextField nombre = irAlCampo("NOMBRE1");
		enEdt(() -> v.getMenuEditar().requestFocusInWindow());
		esperar(() -> !nombre.isFocusOwner());
		pulsar(v, "accionPegar");
		esperar(() -> "LOPEZ".equals(nombre.getText().trim()));
	}

	/** Presses the menu item named, or showing the text, nombre. */
	private static void pulsar(Pat2014 v, String nombre) throws Exception {
		enEdt(() -> buscar(v.getJMenuBar(), JMenuItem.class, nombre).doClick());
	}

	/** Presses the menu item later, for one that opens a modal window. */
	private static void pulsarDespues(Pat2014 v, String nombre) throws Exception {
		JMenuItem item = enEdt(() -> buscar(v.getJMenuBar(), JMenuItem.class, nombre));
		EventQueue.invokeLater(item::doClick);
	}

	/** Chooses the background colour in the chooser that the Edit menu opens. */
	private static void elegirColor(Pat2014 v, Color color) throws Exception {
		pulsarDespues(v, "accionBKColorChooser");
		JDialog dialogo = abierta(JDialog.class);
		enEdt(() -> {
			buscar(dialogo, JColorChooser.class, null).setColor(color);
			buscar(dialogo, JButton.class, UIManager.getString("ColorChooser.okText")).doClick();
		});
		esperar(() -> color.equals(Constantes.getColorBK()));
	}

	/** Waits for a window of the type to show and gives it. */
	private static <T extends Window> T abierta(Class<T> tipo) throws Exception {
		esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> tipo.isInstance(w) && w.isShowing()));
		return enEdt(() -> tipo.cast(Arrays.stream(Window.getWindows()).filter(w -> tipo.isInstance(w) && w.isShowing()).findFirst().get()));
	}

	/** Opens a new declaration without fiscal data, on its first page, unless one is open. */
	private static Pat2014 abrirDeclaracion() throws Exception {
		Pat2014 v = Programa.ventana();
		if (!enEdt(Aplicacion::ismDecAbierta)) {
			enEdt(v::nuevaDec);
			Future<String> inicio = Programa.responder(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
			enEdt(() -> {
				JTextField nombre = buscar(Aplicacion.getmScroll(), JTextField.class, null);
				nombre.setText("Preferencias " + System.nanoTime());
				nombre.postActionEvent();
			});
			inicio.get(30, SECONDS);
			Programa.esperarLanzar();
			enEdt(() -> Aplicacion.getmPanelBotones().getjButtonSiguiente().doClick());
			esperar(() -> Aplicacion.getmListaPanelesVisualizacion().size() > 2
					&& Aplicacion.getmScroll().getViewport().getView() == Aplicacion.getmListaPanelesVisualizacion().get(0));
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
