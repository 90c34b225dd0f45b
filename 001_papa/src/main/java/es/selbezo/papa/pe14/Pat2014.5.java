package es.selbezo.papa.pe14;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.componentes.AEATHerramientas;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.JPanelPatrimonio;
import es.selbezo.papa.pe14.gui.Dialogos.iPanelGestor;
import es.selbezo.papa.pe14.gui.JPanelIndiceDeclaraciones;
import es.selbezo.papa.pe14.gui.JPanelIntroduccionHtml;
import java.awt.Color;
import java.awt.Cursor;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPanel;

/**
 * Main frame of the application. It builds on Aplicacion and adds the menus, their actions and the
 * language switch. Menu texts and tooltips are set from getmResource() in traduceJMenuBar whenever
 * the language changes.
 */
@SuppressWarnings("serial")
public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    /** Menu_Archivo. */
    private JMenu menuArchivo;

    /** Submenu_Archivo. */
    private JMenu menuArchivoAbrirRecientes;

    /** Menuherramientas. */
    private JMenu menuHerramientas;

    /** MenuVer. */
    private JMenu menuVer;

    /** Submenu_AEATenlaWeb. */
    private JMenu menuAEATenlaWeb;

    /** Submenuobtener certificadoCO. */
    private JMenu menuCertificadodeUsuario;
    /** Menu_ayuda. */
    private JMenu menuAyuda;

    /** Menu_apariencia. */
    private JMenu menuApariencia;

    /** Menu_idioma. */
    private JMenu menuIdioma;

    /** Menu_preferencias. */
    private JMenu menuPreferencias;

    /** Accion selConceptos asociado a JMenuItem selConceptos. */
    private static Action accionSelConceptos;

    /** Accion verDFPsi asociado a JMenuItem verDFPsi. */
    private static Action accionVerDFPsi;

    /** Accion verDFPno asociado a JMenuItem verDFPno. */
    private static Action accionVerDFPno;

    /** Accion errores asociado a JMenuItem errores. */
    private static Action accionErrores;

    /** Accion Cerrar asociado a JMenuItem Cerrar. */
    private Action accionCerrar;

    /** Accion dupliDec asociado a JMenuItem iDuplicar */
    private Action accionDupliDec;

    /** Accion renombrar asociado a JMenuItem iRenombrar. */
    private Action accionRenombrar;

    /** Accion AumentarFuente asociado al JMenuItem AumentarFuente. */
    private Action accionAumentarFuente;

    /** Accion DisminuirFuente asociado al JMenuItem DisminuirFuente. */
    private Action accionDisminuirFuente;

    /** Accion Cortar asociado a JMenuItem cortar. */
    private Action accionCortar;

    /** Accion Copiar asociado a JMenuItem copiar. */
    private Action accionCopiar;

    /** Accion Pegar asociado a JMenuItem pegar. */
    private Action accionPegar;

    /** Accion primero asociado a JMenuItem primero. */
    private Action accionPrimero;

    /** Accion anterior asociado a JMenuItem anterior. */
    private Action accionAnterior;

    /** Accion siguiente asociado a JMenuItem siguiente. */
    private Action accionSiguiente;

    /** Accion ultimo asociado a JMenuItem ultimo. */
    private Action accionUltimo;

    /** Accion herramientas asociado a una JCheckBoxMenuItem herramientas. */
    private Action accionHerramientas;

    /** Accion normativa asociado al JMenuItem Normativa. */
    private Action accionNormativa;

    /** Accion faqs asociado al JMenuItem Faqs. */
    private Action accionFaq;

    /** Accion PagPrpal asociado al JMenuItem Pagina Prpal. */
    private Action accionPagPrpal;

    /** Accion ConfigurarConexion asociado al JMenuItem ConfigurarConexion. */
    private Action accionConfigurarConexion;

    /** Accion ActualizaVer asociado al JMenuItem ActualizaVer. */
    private Action accionActualizaVer;

    /** Accion Certificado asociado al JMenuItem Certificado. */
    private Action accionCertificado;

    /** Accion BKColorChooser asociado al JMenuItem BKColorChooser. */
    private Action accionBKColorChooser;

    /** Accion ChooseBrowser asociado al JMenuItem ChooseBrowser. */
    private Action accionChooseBrowser;

    /** Accion AcercaDe asociado al JMenuItem Acercade. */
    private Action accionAcercaDe;

    /** Accion Castellano asociado al JMenuItem CastellanoJMenuItem. */
    private Action accionCastellano;

    /** Accion Catalan asociado al JMenuItem CatalanJMenuItem. */
    private Action accionCatalan;

    /** Accion GallegoJMenuItem asociado al JMenuItem GallegoJMenuItem. */
    private Action accionGallego;

    /** Accion ValencianoJMenuItem asociado al JMenuItem ValencianoJMenuItem. */
    private Action accionValenciano;

    /** Accion salir asociado al JMenuItem Salir. */
    private Action accionSalir;

    /** Accion nueva declaracion asociado al JMenuItem Nueva. */
    private Action accionNuevaDec;

    /** Accion abrir asociado al JMenuItem Abrir. */
    private Action accionAbrir;

    /** Accion guardar asociado al JMenuItem Guardar. */
    private Action accionGuardar;

    /** Accion eliminar asociado al JMenuItem Eliminar. */
    private Action accionEliminar;

    /** Accion imprimir con errores asociado al JMenuItem ImprimirConErrores. */
    private Action accionImprimirConErrores;

    /** Accion presentacion telematica asociado al JMenuItem PresTelematica. */
    private Action accionPresTelematica;

    /** Accion calculadora asociado al JMenuItem Calculadora. */
    private Action accionCalculadora;

    /** Accion importar asociado al JMenuItem Importar. */
    private Action accionImportar;

    /** Accion exportar asociado al JMenuItem Exportar. */
    private Action accionExportar;

    /** Accion descripcion asociado al JMenuItem Descripcion. */
    private Action accionDescripcion;

    /** Accion temas de ayuda asociado al JMenuItem Temas AyudaJMenuItem. */
    private Action accionTemasAyuda;

    /** Accion ConfigurarVisor asociado al JMenuItem ConfigurarVisorJMenuItem. */
    private Action accionConfigurarVisor;

    /** Panel con la presentación de la aplicación. */
    private JPanelIntroduccionHtml panelIntro;

    /**
     * Index panel of declarations. cambioIdioma checks this field for null before translating it,
     * so code here must allow it to be unset.
     */
    private JPanelIndiceDeclaraciones jpanelIndiceDeclaraciones;

    /** Accion ver introduccion asociado al JMenuItem VerIntro. */
    private Action accionVerIntro;

    /** Guarda la lista de objetos algunos JCheckBoxMenuItem del menuApariencia. */
    private Map<String, JCheckBoxMenuItem> listaApariencia;

    /**
     * Applies the two colours to each listed panel, then to the introduction panel and the index
     * panel. A null list throws before any panel is painted. An empty list still recolours the
     * introduction and index panels. The introduction panel takes its colours through its own
     * ponerColores() rather than from these arguments.
     */
    @Override
    public final void ponerColorFondo(final List<JPanel> listaPanelesColorFondo,
                                      final Color colorEdicion,
                                      final Color colorResto) {
        for (int i = 0; i < listaPanelesColorFondo.size(); i++) {
            AEATHerramientas.ponColorBkGround(listaPanelesColorFondo.get(i),
                    colorEdicion, colorResto);
        }
        getPanelIntroduccion().ponerColores();
        AEATHerramientas.ponColorBkGround(getPanelIndiceDeclaraciones(),
                colorEdicion, colorResto);
    }

    /**
     * Cambia el Idioma actual.
     * 
     * @param idioma
     *            String.
     */
    public final void cambioIdioma(final String idioma) {
        /** Objeto JPanel1. */
        JPanel panel1;
        // The language change runs in this order: store the choice, rebuild the GUI and help for
        // the new language, then translate the remaining parts one by one. The early steps share
        // the outer try, up to the tab bar and the index panel. An exception in any of them skips
        // all later translation. From the menu bar on, each part has its own try, so a failure is
        // logged and the rest still run.
        try {
            // para que no guarde la sufijo -ct, -va...
            if (AEAT714j.isSoloCastellano()) {
                // Only the stored suffix is forced to "-es"; the idioma argument still reaches
                // initGUI and initGUIAyuda unchanged. For example, catalan() passes "-ct", so the
                // configuration records "-es" while the GUI is rebuilt with "-ct".
                setsIdioma("-es");
            }
            // The choice is written and saved before the GUI is rebuilt, so it is kept even if a
            // later translation step fails. A failure here skips the whole change.
            getAeatCFG().escribeEntrada("idioma", getsIdioma());
            getAeatCFG().salvarConfiguracion();

            // Shows the wait cursor during the rebuild. It is set back to the default after the
            // outer try, whether the change succeeded or failed.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            initGUI(idioma);
            initGUIAyuda(idioma);
            try {
                // The panel shown in the scroll viewport supplies the title. An empty viewport, or
                // a first component that is not a JPanel, throws here. The title then falls back
                // to the default frame title.
                panel1 = (JPanel) (getmScroll().getViewport().getComponent(0));
                AEAT714j.ponerTitulo(panel1);
            } catch (final Exception e) {
                // null para que ponga el titulo del frame por defecto
                AEAT714j.ponerTitulo(null);
            }
            // coloca la pagina de ayuda correspondiente al panel actual
            seleccionaAyuda();
            actualizarVista(false);
            // cambia el idioma del frame barra de pestanias
            AEAT714j.getBarra().traducir();
            // Actualizar panel indice
            if (jpanelIndiceDeclaraciones != null) {
                jpanelIndiceDeclaraciones.traducir();
            }
            // para traducir el menu de menus
            try {
                // From here on each translation step has its own try, so a failure is logged and
                // the remaining parts are still translated.
                traduceJMenuBar();
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir el MenuApartados");
                AEATLogger.getLogger().fatal("", e);
            }
            // para traducir los items del jmenu de apartados,
            // tambien incluidos en arbol
            try {
                if (getTop() != null) {
                    traduceMenuApartados(getTop());
                }
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir el MenuApartados");
                AEATLogger.getLogger().fatal("", e);
            }
            try {
                // para traducir los botones
                getmPanelBotones().traducir();
            } catch (final Exception e) {
                AEATLogger.getLogger().fatal(
                        "-----Error al traducir m_panelbotones");
                AEATLogger.getLogger().fatal("", e);
            }

            // The introduction panel gets the generic translation first, then its own
            // traducirEspecial. Neither step has its own try, so an exception here skips the whole
            // panel loop below.
            AEATHerramientas.traducir(getPanelIntroduccion(), getmResource());
            panelIntro.traducirEspecial();
            // para traducir los paneles del jscrollpane m_scroll
            for (int i = 0; i < getmListaPaneles().size(); i++) {
                // Each panel has its own try, so one failing panel does not stop the others. Every
                // entry is cast to JPanelPatrimonio. A panel of any other type is translated
                // generically first, then fails the cast and is logged by name.
                try {
                    AEATHerramientas.traducir(getmListaPaneles().get(i),
                            getmResource());
                    // llama al metodo traducirPanel de cada panel
                    ((JPanelPatrimonio) getmListaPaneles()
                            .get(i)).traducirPanel();
                    // Only interfaces declared directly by the panel's own class count here, so a
                    // panel that inherits iPanelGestor from a superclass does not get
                    // traducirEspecial.
                    if (siObjetoImplementaInterfaz(getmListaPaneles().get(i),
                            iPanelGestor.class)) {
                        ((iPanelGestor) getmListaPaneles().get(i))
                            .traducirEspecial();

                    }
                } catch (final Exception e) {
                    AEATLogger
                            .getLogger()
                            .fatal("-----Error al traducir m_listaPaneles. "
                                    + "Panel: "
                                    + getmListaPaneles().get(i).getName());
                    AEATLogger.getLogger().fatal("", e);
                }
            }

        } catch (final Exception e) {
            // The default cursor is also restored after this catch, so on the error path it is
            // reset twice with the same effect.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            AEATLogger.getLogger().fatal("", e);
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * True only if the runtime class of objeto itself lists clase among its directly declared
     * interfaces. Interfaces implemented by a superclass, or inherited through another interface,
     * are not seen. A null objeto throws NullPointerException.
     */
    private boolean siObjetoImplementaInterfaz(final Object objeto, final Class<?> clase) {
        boolean bExiste = false;
        final Class<?>[] interfaces = objeto.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (interfaces[i].equals(clase)) {
            	bExiste = true;
                break;
            }
        }
        return bExiste;
    }

    /**
     * Traduce el Menu.
     */
    private void traduceJMenuBar() {
        // Labels are set in two passes. First cambiaToolTipsMenus sets the tooltips of the items
        // inside each menu, then cambiaTextoAction sets the texts of the actions. The popup holds
        // some of the same actions and is passed separately so its items get their tooltips too.
        // Menus without an Action, such as menuArchivoAbrirRecientes, menuPreferencias, menuIdioma
        // and menuApariencia, get setText directly. A new menu item needs an entry in both passes.
        menuArchivo.setText(getmResource()
                    .getString("menu.archivo"));
        // The Archivo menu uses the same string as its text and its tooltip.
        menuArchivo.setToolTipText(getmResource()
                .getString("menu.archivo"));
        getMenuEditar().setText(getmResource()
                    .getString("menu.editar"));
        menuHerramientas.setText(getmResource()
                    .getString("menu.herramientas"));
        menuVer.setText(getmResource()
                    .getString("menu.ver"));
        menuAyuda.setText(getmResource()
                    .getString("menu.ayuda"));

        // Traduce menuArchivo
        cambiaToolTipsMenus(menuArchivo, accionNuevaDec, "accionNuevaDec",
                getmResource().getString("menu.nueva"));
        cambiaToolTipsMenus(menuArchivo, accionAbrir, "accionAbrir",
                getmResource().getString("menu.abrir"));
        
        cambiaToolTipsMenus(menuArchivo, accionEliminar, "accionEliminar",
                getmResource().getString("menu.eliminar"));
        cambiaToolTipsMenus(menuArchivo, accionImportar,
                "accionImportar", getmResource().getString("menu.importar"));
        cambiaToolTipsMenus(menuArchivo, accionExportar,
                "accionExportar", getmResource().getString("menu.exportar"));

        cambiaToolTipsMenus(menuArchivo, accionDupliDec, "accionDupliDec",
                getmResource().getString("menu.duplicar"));
        cambiaToolTipsMenus(menuArchivo, accionRenombrar,
                "accionRenombrar", getmResource().getString("menu.renombrar"));

        cambiaToolTipsMenus(menuArchivo, accionGuardar, "accionGuardar",
                getmResource().getString("menu.guardar"));
        cambiaToolTipsMenus(menuArchivo, accionImprimirConErrores,
                "accionImprimirConErrores",
                getmResource().getString("menu.imprimirConErrores"));

        // Resource keys are used exactly as spelled, e.g. "menu.cofigvisorPDF". Renaming a key
        // here needs the same change in the resources.
        cambiaToolTipsMenus(menuArchivo, accionConfigurarVisor,
                "accionConfigurarVisor",
                getmResource().getString("menu.cofigvisorPDF"));        
				

        cambiaToolTipsMenus(menuArchivo, accionPresTelematica,
                "accionPresTelematica",
                getmResource().getString("menu.prestelematica"));
        
        cambiaToolTipsMenus(menuArchivo, accionVerIntro,
                "accionVerIntro", getmResource().getString("intro.titulo"));
        
        cambiaToolTipsMenus(menuArchivo, accionSalir, "accionSalir",
                getmResource().getString("menu.salir"));

        // Traduce menuEditar
        cambiaToolTipsMenus(getMenuEditar(), accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getMenuEditar(), accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getMenuEditar(), accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));
        
        cambiaToolTipsMenus(menuPreferencias, accionBKColorChooser, "accionBKColorChooser",
                getmResource().getString("menu.bkColorChooser"));
        cambiaToolTipsMenus(menuPreferencias, accionChooseBrowser, "accionChooseBrowser",
                getmResource().getString("menu.ChooseBrowser"));

        // Traduce menuCertificadodeUsuario y menuHerramientas
        cambiaToolTipsMenus(menuCertificadodeUsuario, accionCertificado, "accionCertificado",
                getmResource().getString("menu.obtcertificado"));
        cambiaToolTipsMenus(menuHerramientas, accionSelConceptos,
                "accionSelConceptos",
                getmResource().getString("menu.selconceptos"));
        cambiaToolTipsMenus(menuHerramientas, accionCalculadora,
                "accionCalculadora", getmResource().getString("menu.calculadora"));
        cambiaToolTipsMenus(menuHerramientas, accionErrores, "accionErrores",
                getmResource().getString("menu.informacion"));
        // Traduce menuAyuda
        cambiaToolTipsMenus(menuAyuda, accionTemasAyuda, "accionTemasAyuda",
                getmResource().getString("menu.temasayuda"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionNormativa,
                "accionNormativa", getmResource().getString("menu.normativa"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionFaq, "accionFaq",
                getmResource().getString("menu.faq"));
        cambiaToolTipsMenus(menuAEATenlaWeb, accionPagPrpal,
                "accionPagPrpal", getmResource().getString("menu.pagprpal"));
        cambiaToolTipsMenus(menuAEATenlaWeb,
                accionConfigurarConexion, "accionConfigurarConexion",
                getmResource().getString("menu.configconexion"));

        cambiaToolTipsMenus(menuAEATenlaWeb, accionActualizaVer,
                "accionActualizaVer",
                getmResource().getString("menu.actualizaver"));
        cambiaToolTipsMenus(menuAyuda, accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));
        // Traduce Ver
        cambiaToolTipsMenus(menuVer, accionHerramientas,
                "accionHerramientas", getmResource().getString("menu.barraherramientas"));
        cambiaToolTipsMenus(menuVer, accionAumentarFuente,
                "accionAumentarFuente", getmResource().getString("menu.aumentarFuente"));
        cambiaToolTipsMenus(menuVer, accionDisminuirFuente,
                "accionDisminuirFuente", getmResource().getString("menu.disminuirFuente"));
        cambiaToolTipsMenus(menuVer, accionDescripcion,
                "accionDescripcion", getmResource().getString("menu.descripcion"));
        cambiaToolTipsMenus(menuVer, getAccionMostrarApartados(),
                "accionMostrarApartados", getmResource().getString("menu.mostrar"));
        cambiaToolTipsMenus(menuVer, accionVerDFPsi, "accionVerDFPsi",
                getmResource().getString("menu.verDFPsi"));
        cambiaToolTipsMenus(menuVer, accionVerDFPno, "accionVerDFPno",
                getmResource().getString("menu.verDFPno"));

        // Traduce menuIrA
        cambiaToolTipsMenus(getMenuIrA(), accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getMenuIrA(), accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getMenuIrA(), accionSiguiente,
                "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getMenuIrA(), accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));

        // para traducir los menus del popup
        cambiaToolTipsMenus(getmPopup(), accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaToolTipsMenus(getmPopup(), accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaToolTipsMenus(getmPopup(), accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));

        cambiaToolTipsMenus(getmPopup(), accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaToolTipsMenus(getmPopup(), accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaToolTipsMenus(getmPopup(), accionSiguiente, "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaToolTipsMenus(getmPopup(), accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));
        cambiaToolTipsMenus(getmPopup(), accionCalculadora,
                "accionCalculadora",
                getmResource().getString("menu.calculadora"));

        cambiaToolTipsMenus(getmPopup(), accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));

        // Traduciendo descripcion de las acciones

        // Traduci menuArchivo
        cambiaTextoAction(accionNuevaDec, "accionNuevaDec",
                getmResource().getString("menu.nueva"));

        cambiaTextoAction(accionAbrir, "accionAbrir",
                getmResource().getString("menu.abrir"));

        menuArchivoAbrirRecientes.setText(getmResource()
                    .getString("menu.decrecientes"));

        cambiaTextoAction(accionEliminar, "accionEliminar",
                getmResource().getString("menu.eliminar"));

        cambiaTextoAction(accionCerrar, "accionCerrar",
                getmResource().getString("menu.cerrar"));

        cambiaTextoAction(accionImportar, "accionImportar",
                getmResource().getString("menu.importar"));

        cambiaTextoAction(accionExportar, "accionExportar",
                getmResource().getString("menu.exportar"));

        cambiaTextoAction(accionDupliDec, "accionDupliDec",
                getmResource().getString("menu.duplicar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar",
                getmResource().getString("menu.renombrar"));
        cambiaTextoAction(accionRenombrar, "accionRenombrar",
                getmResource().getString("menu.renombrar"));

        cambiaTextoAction(accionGuardar, "accionGuardar",
                getmResource().getString("menu.guardar"));

        cambiaTextoAction(accionImprimirConErrores,
                "accionImprimirConErrores",
                getmResource().getString("menu.imprimirConErrores"));

        cambiaTextoAction(accionConfigurarVisor,
                "accionConfigurarVisor",
                getmResource().getString("menu.cofigvisorPDF"));			

    
		
        cambiaTextoAction(accionPresTelematica,
                "accionPresTelematica",
                getmResource().getString("menu.prestelematica"));
        
        cambiaTextoAction(accionVerIntro,
                "accionVerIntro",
                getmResource().getString("intro.titulo"));

        cambiaTextoAction(accionSalir, "accionSalir",
                getmResource().getString("menu.salir"));
        // Traduci menuEditar
        cambiaTextoAction(accionCortar, "accionCortar",
                getmResource().getString("menu.cortar"));
        cambiaTextoAction(accionCopiar, "accionCopiar",
                getmResource().getString("menu.copiar"));
        cambiaTextoAction(accionPegar, "accionPegar",
                getmResource().getString("menu.pegar"));
        // Traduce menuPreferencias, menuIdioma, menuApariencia
        menuPreferencias.setText(getmResource().
        		getString("menu.preferencias"));
        menuIdioma.setText(getmResource().
        		getString("menu.idioma"));
        menuApariencia.setText(getmResource().
        		getString("menu.apariencia"));
        cambiaTextoAction(accionBKColorChooser, "accionBKColorChooser",
                getmResource().getString("menu.bkColorChooser"));
        cambiaTextoAction(accionChooseBrowser, "accionChooseBrowser",
                getmResource().getString("menu.ChooseBrowser"));
        // The language actions only get their text. cambiaToolTipsMenus is never called for them,
        // nor for accionCerrar.
        cambiaTextoAction(accionCastellano, "accionCastellano",
                getmResource().getString("menu.castellano"));
        cambiaTextoAction(accionCatalan, "accionCatalan",
                getmResource().getString("menu.catalan"));
        cambiaTextoAction(accionGallego, "accionGallego",
                getmResource().getString("menu.gallego"));
        cambiaTextoAction(accionValenciano, "accionValenciano",
                getmResource().getString("menu.valenciano"));

        // Traduci menuHerramientas
        cambiaTextoAction(accionSelConceptos,
                "accionSelConceptos",
                getmResource().getString("menu.selconceptos"));
        cambiaTextoAction(accionCalculadora, "accionCalculadora",
                getmResource().getString("menu.calculadora"));

        cambiaTextoAction(accionErrores, "accionErrores",
                getmResource().getString("menu.informacion"));
        // Traduci menuVer
        cambiaTextoAction(accionHerramientas,
                "accionHerramientas",
                getmResource().getString("menu.barraherramientas"));
        cambiaTextoAction(accionAumentarFuente,
                "accionAumentarFuente",
                getmResource().getString("menu.aumentarFuente"));
        cambiaTextoAction(accionDisminuirFuente,
                "accionDisminuirFuente",
                getmResource().getString("menu.disminuirFuente"));
        cambiaTextoAction(accionDescripcion,"accionDescripcion",
                getmResource().getString("menu.descripcion"));
        cambiaTextoAction(getAccionMostrarApartados(), "accionMostrarApartados",
                getmResource().getString("menu.mostrar"));
        cambiaTextoAction(accionVerDFPsi, "accionVerDFPsi",
                getmResource().getString("menu.verDFPsi"));
        cambiaTextoAction(accionVerDFPno, "accionVerDFPno",
                getmResource().getString("menu.verDFPno"));

        getMenuIrA().setText(getmResource().getString("menu.ira"));
        // Traduci IrA
        cambiaTextoAction(accionPrimero, "accionPrimero",
                getmResource().getString("menu.primero"));
        cambiaTextoAction(accionAnterior, "accionAnterior",
                getmResource().getString("menu.anterior"));
        cambiaTextoAction(accionSiguiente, "accionSiguiente",
                getmResource().getString("menu.siguiente"));
        cambiaTextoAction(accionUltimo, "accionUltimo",
                getmResource().getString("menu.ultimo"));


        // Traduci menuCertificado -->ObtenerCertificadoCO
        menuCertificadodeUsuario.setText(getmResource()
            	.getString("menu.certificado"));
        cambiaTextoAction(accionCertificado, "accionCertificado",
                getmResource().getString("menu.certificado"));

        // Traduci menuAyuda
        cambiaTextoAction(accionTemasAyuda, "accionTemasAyuda",
                getmResource().getString("menu.temasayuda"));
        menuAEATenlaWeb.setText(getmResource().getString("menu.aeatweb"));
        cambiaTextoAction(accionAcercaDe, "accionAcercaDe",
                getmResource().getString("menu.acercade"));
        cambiaTextoAction(accionNormativa, "accionNormativa",
                getmResource().getString("menu.normativa"));
        cambiaTextoAction(accionFaq, "accionFaq",getmResource().getString("menu.faq"));
        cambiaTextoAction(accionPagPrpal, "accionPagPrpal",
                getmResource().getString("menu.pagprpal"));
        cambiaTextoAction(accionConfigurarConexion,
                "accionConfigurarConexion",
                getmResource().getString("menu.configconexion"));
        cambiaTextoAction(accionActualizaVer, "accionActualizaVer",
                getmResource().getString("menu.actualizaver"));

    }

    /** Ponemos el idioma a castellano. */
    public final void castellano() {

        // The one-letter code and the suffix are set before cambioIdioma runs, because it stores
        // getsIdioma() in the configuration. Calling it first would store the previous language.
        // The pairs used are "E"/"-es", "C"/"-ct", "G"/"-ga" and "V"/"-va".
        AEAT714j.setcIdioma("E");
        setsIdioma("-es");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Catalán. */
    public final void catalan() {
        AEAT714j.setcIdioma("C");
        setsIdioma("-ct");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Gallego. */
    public final void gallego() {
        AEAT714j.setcIdioma("G");
        setsIdioma("-ga");
        cambioIdioma(this.getsIdioma());
    }

    /** Ponemos el idioma a Valenciano. */
    public final void valenciano() {
    	AEAT714j.setcIdioma("V");
        setsIdioma("-va");
        cambioIdioma(this.getsIdioma());
    }

	/**
	 * Empty override: this frame puts nothing in the status bar through the base class hook.
	 */
	@Override
	public final void barraEstado() {
	}


    /**
     * Obtiene la lista de objetos asociados a algunos JCheckBoxMenuItem del
     * menuApariencia.
     * 
     * @return Map
     */
    public final Map<String, JCheckBoxMenuItem> getListaApariencia() {
        // Returns the map itself, not a copy, so changes made by callers affect this frame's map.
        return listaApariencia;
    }

    /**
     * Abre la página principal de la Agencia Tributaria.
     */
    public final void pagPrpal() {
        try {
            // The address is read from the resources, so it follows the current language. A
            // failure is only logged; the user sees no message.
            abrirURL(getmResource().getString("menu.urlpagagencia"));

        } catch (final Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
    }

}
