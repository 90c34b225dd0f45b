package es.selbezo.papa.aplicacion;

import com.aeat.motorreglas.Motor.IMotor;

import es.selbezo.papa.componentes.AEATAction;
import es.selbezo.papa.componentes.AEATcontenedores;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.pe14.AEAT714j;
import es.selbezo.papa.pe14.Pat2014;
import es.selbezo.papa.pe14.gui.JPanelSelConceptos;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

/**
 * Navigation bar at the foot of the main window: previous and next page, "page n of m", the strip
 * of page thumbnails, and the concept selection that decides which pages a declaration shows.
 */
public class JPanelBotones extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * True when the next concept selection belongs to a newly opened declaration, so the selection
	 * panel is built again over that declaration's engine.
	 */
	private static boolean primera = true;

	private final Pat2014 mFrame;
	private final JButton jButtonAnterior = new JButton();
	private final JButton jButtonSiguiente = new JButton();
	private final JLabel lbpagdepags = new JLabel();
	private Action accionAnterior;
	private Action accionSiguiente;
	private JPanelSelConceptos panelSelConceptos;
	/** Index of the page shown in the visible list. */
	private int indice = 0;
	/** 0 while pages are shown; Pat2014.NEWSELCONCEPTOS or OLDSELCONCEPTOS while concepts are chosen. */
	private int modoSeleccion = 0;

	public JPanelBotones(Pat2014 frame) {
		super(new BorderLayout());
		mFrame = frame;
		setName("JPanelBotones");
		jButtonAnterior.setAction(getAccionAnterior());
		jButtonAnterior.setHideActionText(true);
		jButtonAnterior.setName("anterior");
		jButtonSiguiente.setAction(getAccionSiguiente());
		jButtonSiguiente.setHideActionText(true);
		jButtonSiguiente.setName("siguiente");
		lbpagdepags.setName("pagdepags");
		JPanel izquierda = new JPanel(new FlowLayout(FlowLayout.LEFT));
		izquierda.setOpaque(false);
		izquierda.add(jButtonAnterior);
		JPanel derecha = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		derecha.setOpaque(false);
		derecha.add(lbpagdepags);
		derecha.add(jButtonSiguiente);
		add(izquierda, BorderLayout.WEST);
		add(derecha, BorderLayout.EAST);
		desactivarBotones();
	}

	public static void setPrimera(boolean valor) {
		primera = valor;
	}

	public Action getAccionAnterior() {
		if (accionAnterior == null) {
			accionAnterior = new AEATAction(Aplicacion.getmResource().getString("menu.anterior"),
					Aplicacion.DIRECTORIO_IMAGES + "back-2.png") {
				private static final long serialVersionUID = 1L;
				{
					putValue(SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.anterior"));
				}

				public void actionperformed(ActionEvent e) {
					jButtonAnteriorActionPerformed();
				}
			};
		}
		return accionAnterior;
	}

	public Action getAccionSiguiente() {
		if (accionSiguiente == null) {
			accionSiguiente = new AEATAction(Aplicacion.getmResource().getString("menu.siguiente"),
					Aplicacion.DIRECTORIO_IMAGES + "play.png") {
				private static final long serialVersionUID = 1L;
				{
					putValue(SHORT_DESCRIPTION, Aplicacion.getmResource().getString("menu.siguiente"));
				}

				public void actionperformed(ActionEvent e) {
					jButtonSiguienteActionPerformed();
				}
			};
		}
		return accionSiguiente;
	}

	public JButton getjButtonSiguiente() {
		return jButtonSiguiente;
	}

	public JLabel getLbpagdepags() {
		return lbpagdepags;
	}

	/** Goes back one page; on the first page nothing happens. */
	public void jButtonAnteriorActionPerformed() {
		if (modoSeleccion == 0 && indice > 0) {
			irAPagina(indice - 1);
		}
	}

	/**
	 * Goes on one page or, while concepts are being chosen, ends the choice and shows the pages it
	 * selected.
	 */
	private void jButtonSiguienteActionPerformed() {
		if (modoSeleccion != 0) {
			terminarSeleccionConceptos();
		} else if (indice < Aplicacion.getmListaPanelesVisualizacion().size() - 1) {
			irAPagina(indice + 1);
		}
	}

	/**
	 * Shows a page through the frame, which also updates the navigation entries and the focus, and
	 * selects its node in the sections tree.
	 */
	private void irAPagina(int i) {
		JPanel panel = Aplicacion.getmListaPanelesVisualizacion().get(i);
		String nombre = panel.getName().substring(panel.getName().indexOf('@') + 1);
		mFrame.elegirPanelVisualizar(nombre);
		if (Aplicacion.getmArbol() != null && Aplicacion.getTop() != null) {
			NodoArbol nodo = (NodoArbol) Aplicacion.getTop().getFirstLeaf();
			while (nodo != null && !nombre.equals(nodo.getMNomPanel())) {
				nodo = (NodoArbol) nodo.getNextLeaf();
			}
			if (nodo != null) {
				TreePath ruta = new TreePath(nodo.getPath());
				Aplicacion.getmArbol().setSelectionPath(ruta);
				Aplicacion.getmArbol().scrollPathToVisible(ruta);
			}
		}
	}

	/**
	 * Shows page i of the visible list, loaded from the engine, with its number and the window
	 * title. An index outside the list is ignored.
	 */
	public void cambiarDialogo(int i) {
		if (!SwingUtilities.isEventDispatchThread()) {
			enEdt(() -> cambiarDialogo(i));
			return;
		}
		List<JPanel> paneles = Aplicacion.getmListaPanelesVisualizacion();
		if (i < 0 || i >= paneles.size()) {
			return;
		}
		modoSeleccion = 0;
		indice = i;
		JPanel panel = paneles.get(i);
		if (panel instanceof AEATcontenedores) {
			((AEATcontenedores) panel).cargar();
		}
		Aplicacion.getmScroll().setViewportView(panel);
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		lbpagdepags.setText(MessageFormat.format(Aplicacion.getmResource().getString("JPanelBotones.pagdepags"),
				i + 1, paneles.size()));
		AEAT714j.ponerTitulo(panel);
		if (paneles.size() <= 1) {
			mFrame.estadosMenuBotonesDesactivados();
		} else if (i == 0) {
			mFrame.estadosMenuBotonesInicio();
		} else if (i == paneles.size() - 1) {
			mFrame.estadosMenuBotonesFinal();
		} else {
			mFrame.estadosMenuBotonesActivos();
		}
		mFrame.barraEstado();
	}

	/** Enables previous and next as far as page i allows. */
	public void habilitarBotones(int i) {
		getAccionAnterior().setEnabled(i > 0);
		getAccionSiguiente().setEnabled(i < Aplicacion.getmListaPanelesVisualizacion().size() - 1);
	}

	/**
	 * A declaration just created starts with the choice of its concepts; any other starts on page
	 * i.
	 */
	public void habilitarBotones(int i, boolean esAlta) {
		if (!SwingUtilities.isEventDispatchThread()) {
			enEdt(() -> habilitarBotones(i, esAlta));
			return;
		}
		setVisible(true);
		if (esAlta) {
			seleccionarConceptos(Pat2014.NEWSELCONCEPTOS);
		} else {
			habilitarBotones(i);
		}
	}

	public void activarBotones() {
		setEnabled(true);
		getAccionAnterior().setEnabled(true);
		getAccionSiguiente().setEnabled(true);
	}

	public void desactivarBotones() {
		getAccionAnterior().setEnabled(false);
		getAccionSiguiente().setEnabled(false);
	}

	/**
	 * Makes the visible list of the pages marked visible and fills the thumbnail strip with them.
	 */
	public void annadePanelesEconomicos() {
		if (!SwingUtilities.isEventDispatchThread()) {
			enEdt(this::annadePanelesEconomicos);
			return;
		}
		List<JPanel> visibles = new ArrayList<>();
		for (JPanel panel : Aplicacion.getmListaPaneles()) {
			if (((JPanelPatrimonio) panel).isEsVisible()) {
				visibles.add(panel);
			}
		}
		mFrame.setmListaPanelesVisualizacion(visibles);
		JPanelImagenes imagenes = Aplicacion.getmPanelImagenes();
		imagenes.setNumImagenesVisibles(visibles.size());
		for (int i = 0; i < visibles.size(); i++) {
			imagenes.annadeBotonImagen(((JPanelPatrimonio) visibles.get(i)).getNomImagen(), visibles.get(i).getName(), i);
		}
		if (imagenes.getParent() != this) {
			add(imagenes, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	/**
	 * Once the page's own initial focus has been placed, puts the focus on the page's first field
	 * that can take it, unless the focus is already inside the page.
	 */
	public void buscaPrimerCampoActivo(final Component pagina) {
		SwingUtilities.invokeLater(() -> {
			Component foco = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			if (foco != null && SwingUtilities.isDescendingFrom(foco, pagina)) {
				return;
			}
			Component campo = primerCampoActivo(pagina);
			if (campo != null) {
				campo.requestFocusInWindow();
			}
		});
	}

	private Component primerCampoActivo(Component c) {
		boolean campo = (c instanceof JTextComponent && ((JTextComponent) c).isEditable())
				|| c instanceof AbstractButton || c instanceof JComboBox;
		if (campo && c.isEnabled() && c.isFocusable() && c.isShowing()) {
			return c;
		}
		if (c instanceof Container && !(c instanceof JComboBox)) {
			for (Component hijo : ((Container) c).getComponents()) {
				Component encontrado = primerCampoActivo(hijo);
				if (encontrado != null) {
					return encontrado;
				}
			}
		}
		return null;
	}

	/**
	 * Shows the choice of concepts in the page area. Next ends the choice. The choice is built anew
	 * for each newly opened declaration.
	 */
	public void seleccionarConceptos(int modo) {
		if (!SwingUtilities.isEventDispatchThread()) {
			enEdt(() -> seleccionarConceptos(modo));
			return;
		}
		mFrame.estadosMenuOcultarDeterminadasAcciones(true);
		mFrame.estadosMenuBotonesDesactivados();
		if (panelSelConceptos == null || primera) {
			panelSelConceptos = new JPanelSelConceptos();
			primera = false;
		} else {
			panelSelConceptos.compruebaSiPanelesTienenContenido();
			panelSelConceptos.cargar();
		}
		modoSeleccion = modo;
		Aplicacion.getmScroll().setViewportView(panelSelConceptos);
		Aplicacion.getmScroll().getVerticalScrollBar().setValue(0);
		lbpagdepags.setText("");
		AEAT714j.ponerTitulo(panelSelConceptos);
		setVisible(true);
		getAccionAnterior().setEnabled(false);
		getAccionSiguiente().setEnabled(true);
		jButtonSiguiente.setIcon(new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "finish.png")));
		panelSelConceptos.setInitialFocus();
	}

	/**
	 * Rebuilds the pages shown and the sections tree from the concepts chosen, and shows the page
	 * that was on screen before the choice when it is still shown, else the first page.
	 */
	private void terminarSeleccionConceptos() {
		int modo = modoSeleccion;
		modoSeleccion = 0;
		jButtonSiguiente.setIcon((javax.swing.Icon) getAccionSiguiente().getValue(Action.SMALL_ICON));
		mFrame.estadosMenuOcultarDeterminadasAcciones(false);

		NodoArbol raiz = new NodoArbol(Aplicacion.getmResource().getString("arbol.apartados"));
		Aplicacion.setTop(raiz);
		NodoArbol nodoModelo = new NodoArbol(Aplicacion.getmResource().getString("arbol.modelo") + " " + Constantes.getModelo());
		nodoModelo.esmodelo = true;
		raiz.add(nodoModelo);
		mFrame.elegirPanelesDatEconomicos(nodoModelo);
		annadePanelesEconomicos();
		mFrame.creaArbol();
		mFrame.cambiarEstadosDeAcciones(3);

		List<JPanel> paneles = Aplicacion.getmListaPanelesVisualizacion();
		int destino = 0;
		if (modo == Pat2014.OLDSELCONCEPTOS && Pat2014.getNombrePanelActual() != null) {
			for (int i = 0; i < paneles.size(); i++) {
				if (paneles.get(i).getName().endsWith("@" + Pat2014.getNombrePanelActual())) {
					destino = i;
				}
			}
		}
		if (!paneles.isEmpty()) {
			irAPagina(destino);
		}
	}

	/**
	 * Marks ("true") or clears ("false") every concept of the pages, condition and child alike.
	 * Pages shown always ("SIEMPRE") have none.
	 */
	public void selTodos(String valor) {
		IMotor motor = Aplicacion.getMotorReglas();
		for (JPanel panel : Aplicacion.getmListaPaneles()) {
			String variable = ((JPanelPatrimonio) panel).getCbVariable();
			if (variable == null || variable.length() == 0 || variable.indexOf("SIEMPRE") != -1) {
				continue;
			}
			for (String casilla : variable.split("#")) {
				motor.establecerPartida(casilla, valor);
			}
		}
	}

	/**
	 * Runs tarea on the event thread and waits for it. The loader thread of AEAT714j calls this bar
	 * while it opens a declaration, and Swing's components may only be changed on the event thread:
	 * changing them from another thread can deadlock with the event thread.
	 */
	private static void enEdt(Runnable tarea) {
		try {
			SwingUtilities.invokeAndWait(tarea);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/** Translates the navigation entries and the page number to the current language. */
	public void traducir() {
		String anterior = Aplicacion.getmResource().getString("menu.anterior");
		String siguiente = Aplicacion.getmResource().getString("menu.siguiente");
		getAccionAnterior().putValue(Action.NAME, anterior);
		getAccionAnterior().putValue(Action.SHORT_DESCRIPTION, anterior);
		getAccionSiguiente().putValue(Action.NAME, siguiente);
		getAccionSiguiente().putValue(Action.SHORT_DESCRIPTION, siguiente);
		if (modoSeleccion == 0 && lbpagdepags.getText().length() > 0) {
			lbpagdepags.setText(MessageFormat.format(Aplicacion.getmResource().getString("JPanelBotones.pagdepags"),
					indice + 1, Aplicacion.getmListaPanelesVisualizacion().size()));
		}
	}
}
