package es.selbezo.papa.pe14;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.LowVisionMetalLookAndFeel;
import es.selbezo.papa.aplicacion.OriginalMetalLookAndFeel;
import es.selbezo.papa.componentes.AEATLogger;
import es.selbezo.papa.componentes.MemoryMonitorBar;
import es.selbezo.papa.pe14.datos.AccesoDec;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * <p>Clase principal de la aplicación. Contiene los menús principales.</p>
 */
public class Pat2014 extends Aplicacion implements ICambioListaDeclaracionesRecientes {

    private JPanel memoryMonitorBar = null;
    private static List<UIManager.LookAndFeelInfo> datLF;
    private Map<String, JCheckBoxMenuItem> listaApariencia;
    private JMenu menuHerramientas;
    private JMenu menuVer;
    private JMenu menuAEATenlaWeb;
    private JMenu menuCertificadodeUsuario;
    private JMenu menuAyuda;
    private JMenu menuPreferencias;
    private JPopupMenu mpopupEdicion;

    /**
     * Returns one cached checkbox item per look and feel label, creating it on first request.
     * Later calls with the same label return the same item.
     */
    public final JCheckBoxMenuItem getaccionApariencia(String name) {
        JCheckBoxMenuItem menuItemApariencia;
        if (getListaApariencia() == null) {
            listaApariencia = new HashMap<String, JCheckBoxMenuItem>();
        }

        if (!getListaApariencia().containsKey(name)) {

            menuItemApariencia = new JCheckBoxMenuItem(name);
            String nombre = eliminaAcentos(name);
            // The item starts checked if the current look and feel's name matches the label with
            // accents removed, ignoring case. Any two names that both contain "Motif" also count
            // as a match.
            if (UIManager.getLookAndFeel().getName().equalsIgnoreCase(nombre)
                    || (nombre.contains("Motif") && UIManager.getLookAndFeel().getName().contains("Motif"))) {
                menuItemApariencia.setSelected(true);
            }
            menuItemApariencia.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Pat2014.this.apariencia(name);
                    // Every cached item is cleared, including this one, so it has to be checked
                    // again afterwards. Only items created through this method are in the map.
                    for (JCheckBoxMenuItem i : Pat2014.this.getListaApariencia().values()) {
                        i.setSelected(false);
                    }
                    menuItemApariencia.setSelected(true);
                }
            });
            getListaApariencia().put(name, menuItemApariencia);
        } else {
            menuItemApariencia = getListaApariencia().get(name);
        }

        return menuItemApariencia;

    }

    /**
     * Only acute vowels are replaced; for example "Baja Visión" becomes "Baja Vision". Other
     * characters such as ñ or ü are left unchanged.
     */
    private String eliminaAcentos(String cadena) {
        return cadena.replace('á', 'a').replace('é', 'e').replace('í', 'i').replace('ó', 'o').replace('ú', 'u').replace('Á', 'A').replace('É', 'E').replace('Í', 'I').replace('Ó', 'O').replace('Ú', 'U');
    }

    public final void setDatLF(List<UIManager.LookAndFeelInfo> datLF) {
        // The field is static, so this value is shared by every instance of the class.
        Pat2014.datLF = datLF;
    }

    public final List<UIManager.LookAndFeelInfo> getDatLF() {
        if (datLF == null) {
            // Filled lazily from the installed look and feels. Arrays.asList returns a fixed-size
            // list, so it can't be added to or removed from.
            datLF = Arrays.asList(UIManager.getInstalledLookAndFeels());
        }
        return datLF;

    }

    protected final void apariencia(String LookAndFeel) {
        try {
            UIManager.LookAndFeelInfo info = null;

            String nombreLF = LookAndFeel;

            // Maps the Spanish display name to the list entry name. The lookup below is an exact,
            // case-sensitive comparison, unlike the case-insensitive check used when a menu item
            // is created.
            if (nombreLF.equals("Baja Visi\u00f3n")) {

                nombreLF = "LowVisionMetalLookAndFeel";
            }

            List<UIManager.LookAndFeelInfo> datLF = getDatLF();
            for (int i = 0; i < datLF.size(); i++) {
                if (datLF.get(i).getName().equals(nombreLF)) {

                    info = datLF.get(i);
                    break;
                }
            }

            // With no matching entry, nothing is installed and nothing is saved, but
            // fuentesPorDefecto still runs.
            if (info == null) {
                AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ");
            } else {

                // The lookup list can hold an entry whose class name is the bare
                // "LowVisionMetalLookAndFeel". A bare name can't be loaded by name, so an instance
                // is created directly. Metal is swapped for OriginalMetalLookAndFeel, and any
                // other entry is loaded through its class name.
                if (info.getClassName().equals("LowVisionMetalLookAndFeel")) {
                    UIManager.setLookAndFeel(new LowVisionMetalLookAndFeel());

                } else {
                    if (info.getClassName().equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
                        UIManager.setLookAndFeel(new OriginalMetalLookAndFeel());
                    } else {
                        UIManager.setLookAndFeel(info.getClassName());
                    }
                }

            }
            if (info != null) {
                SwingUtilities.updateComponentTreeUI(Aplicacion.getInstancia());

                // The stored value is the list entry's class name, not the class installed. For
                // example, choosing Metal saves "javax.swing.plaf.metal.MetalLookAndFeel" even
                // though OriginalMetalLookAndFeel is active.
                Aplicacion.getAeatCFG().escribeEntrada("apariencia", info.getClassName());
            }
            fuentesPorDefecto();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("Error al cargar Look and Feel: ", e);

        }
    }

    public final JMenu getMenuPreferencias() {

        if (menuPreferencias == null) {
            menuPreferencias = new JMenu(getmResource().getString("menu.preferencias"));

            // The language submenu is added only when the application is not limited to Spanish.
            if (!AEAT714j.isSoloCastellano()) {
                menuPreferencias.add(getMenuIdioma());
            }

            menuPreferencias.add(getMenuApariencia());
            menuPreferencias.add(getAccionBKColorChooser()).setName("accionBKColorChooser");
            menuPreferencias.add(getAccionChooseBrowser()).setName("accionChooseBrowser");

        }

        return menuPreferencias;
    }

    public final JMenu getMenuHerramientas() {

        if (menuHerramientas == null) {

            menuHerramientas = new JMenu(getmResource().getString("menu.herramientas"));
            menuHerramientas.setMnemonic(KeyEvent.VK_H);
            menuHerramientas.setDisplayedMnemonicIndex(0);
            menuHerramientas.setFocusable(true);
            menuHerramientas.setRequestFocusEnabled(true);

            menuHerramientas.add(getAccionSelConceptos()).setName("accionSelConceptos");

            menuHerramientas.addSeparator();

            menuHerramientas.add(getAccionCalculadora()).setName("accionCalculadora");

            menuHerramientas.addSeparator();

            menuHerramientas.add(getAccionErrores()).setName("accionErrores");
        }

        return menuHerramientas;
    }

    @Override
    public final JMenu getMenuIrA() {

        // The Ir a menu is stored in the superclass and filled only on first request. The same
        // actions are also added to the popup menu, so enabling one action changes every menu item
        // built from it.
        if (super.getMenuIrA() == null) {

            setMenuIrA(new JMenu(getmResource().getString("menu.ira")));

            super.getMenuIrA().add(getAccionPrimero()).setName("accionPrimero");
            super.getMenuIrA().add(getAccionAnterior()).setName("accionAnterior");
            super.getMenuIrA().add(getAccionSiguiente()).setName("accionSiguiente");
            super.getMenuIrA().add(getAccionUltimo()).setName("accionUltimo");
        }

        return super.getMenuIrA();
    }

    public final JMenu getMenuVer() {

        if (menuVer == null) {

            menuVer = new JMenu(getmResource().getString("menu.ver"));
            menuVer.setMnemonic(KeyEvent.VK_V);
            menuVer.setDisplayedMnemonicIndex(0);
            menuVer.setFocusable(true);
            menuVer.setRequestFocusEnabled(true);

            // The toolbar checkbox starts checked, matching a toolbar that is shown when the
            // application starts.
            JCheckBoxMenuItem menuBarra = new JCheckBoxMenuItem(getAccionHerramientas());
            menuBarra.setSelected(true);
            menuBarra.setName("accionHerramientas");
            menuVer.add(menuBarra);

            menuVer.addSeparator();

            menuVer.add(getAccionAumentarFuente()).setName("accionAumentarFuente");
            menuVer.add(getAccionDisminuirFuente()).setName("accionDisminuirFuente");

            menuVer.addSeparator();

            menuVer.add(getAccionDescripcion()).setName("accionDescripcion");
            menuVer.add(getAccionMostrarApartados()).setName("accionMostrarApartados");

            menuVer.addSeparator();
            menuVer.add(getAccionVerDFPsi()).setName("accionVerDFPsi");
            menuVer.add(getAccionVerDFPno()).setName("accionVerDFPno");
            menuVer.addSeparator();

            // Ir a sits inside Ver, so cambiarEstadosDeAcciones controls it through both menus.
            menuVer.add(getMenuIrA());
        }

        return menuVer;
    }

    public final JMenu getMenuAEATenlaWeb() {

        if (menuAEATenlaWeb == null) {

            menuAEATenlaWeb = new JMenu(getmResource().getString("menu.aeatweb"));
            menuAEATenlaWeb.setMnemonic(KeyEvent.VK_W);
            // KeyEvent.VK_W equals the character 'W', so this is the position of the first
            // uppercase W in the label. If the label has none, indexOf gives -1, which shows no
            // underline while Alt+W still works.
            int indexNatModelo = getmResource().getString("menu.aeatweb").indexOf(KeyEvent.VK_W);
            menuAEATenlaWeb.setDisplayedMnemonicIndex(indexNatModelo);
            menuAEATenlaWeb.setFocusable(true);
            menuAEATenlaWeb.setRequestFocusEnabled(true);

            menuAEATenlaWeb.add(getAccionNormativa()).setName("accionNormativa");
            menuAEATenlaWeb.add(getAccionFaq()).setName("accionFaq");
            menuAEATenlaWeb.add(getAccionPagPrpal()).setName("accionPagPrpal");
            menuAEATenlaWeb.addSeparator();
            menuAEATenlaWeb.add(getAccionConfigurarConexion()).setName("accionConfigurarConexion");
            menuAEATenlaWeb.addSeparator();
            menuAEATenlaWeb.add(getAccionActualizaVer()).setName("accionActualizaVer");
        }

        return menuAEATenlaWeb;
    }

    public final JMenu getMenuCertificadodeUsuario() {
        if (menuCertificadodeUsuario == null) {
            menuCertificadodeUsuario = new JMenu(getmResource().getString("menu.certificado"));
            menuCertificadodeUsuario.setMnemonic(KeyEvent.VK_C);
            // The fixed index must be smaller than the label length, or Swing throws
            // IllegalArgumentException when the menu is built.
            menuCertificadodeUsuario.setDisplayedMnemonicIndex(11);
            menuCertificadodeUsuario.setFocusable(true);
            menuCertificadodeUsuario.setRequestFocusEnabled(true);

            menuCertificadodeUsuario.add(getAccionCertificado()).setName("accionCertificado");
        }
        return menuCertificadodeUsuario;
    }

    public final JMenu getMenuAyuda() {

        if (menuAyuda == null) {

            menuAyuda = new JMenu(getmResource().getString("menu.ayuda"));
            menuAyuda.setMnemonic(KeyEvent.VK_Y);
            // Index 1 must fall within the label, just as index 0 does for the other menus.
            menuAyuda.setDisplayedMnemonicIndex(1);
            menuAyuda.setFocusable(true);
            menuAyuda.setRequestFocusEnabled(true);

            menuAyuda.add(getAccionTemasAyuda()).setName("accionTemasAyuda");
            menuAyuda.addSeparator();
            menuAyuda.add(getMenuAEATenlaWeb());
            menuAyuda.addSeparator();
            menuAyuda.add(getAccionAcercaDe()).setName("accionAcercaDe");
        }

        return menuAyuda;
    }

    public final JMenuBar getMenuBarI() {

        if (getMenuBarAplicacion() == null) {

            // The menu bar is built once. The order of the add calls sets the left-to-right order
            // of the menus.
            this.setMenuBar(new JMenuBar());
            getMenuBarAplicacion().add(getMenuArchivo());
            getMenuBarAplicacion().add(getMenuEditar());
            getMenuBarAplicacion().add(getMenuHerramientas());
            getMenuBarAplicacion().add(getMenuVer());
            getMenuBarAplicacion().add(getMenuCertificadodeUsuario());
            getMenuBarAplicacion().add(getMenuAyuda());

        }

        return getMenuBarAplicacion();
    }

    private JPanel getMemoryMonitorBar() {
        if (memoryMonitorBar == null) {
            memoryMonitorBar = new JPanel();
            MemoryMonitorBar monitor = new MemoryMonitorBar();
            monitor.setPreferredSize(new Dimension(200, 24));
            memoryMonitorBar.add(monitor);
        }

        return memoryMonitorBar;
    }

    /* Override del metodo de la clase padre.
     * {@inheritDoc}**/
    @Override
    public final JPopupMenu getMpopup() {

        // The popup is stored in the superclass and filled only on first request. Its items share
        // their actions with the main menus.
        if (getmPopup() == null) {
            setmPopup(new JPopupMenu());
            getmPopup().add(getAccionCortar()).setName("accionCortar");
            getmPopup().add(getAccionCopiar()).setName("accionCopiar");
            getmPopup().add(getAccionPegar()).setName("accionPegar");

            getmPopup().addSeparator();

            getmPopup().add(getAccionPrimero()).setName("accionPrimero");
            getmPopup().add(getAccionAnterior()).setName("accionAnterior");
            getmPopup().add(getAccionSiguiente()).setName("accionSiguiente");
            getmPopup().add(getAccionUltimo()).setName("accionUltimo");

            getmPopup().addSeparator();
            getmPopup().add(getAccionMostrarApartados()).setName("accionMostrarApartados");

            getmPopup().addSeparator();
            getmPopup().add(getAccionCalculadora()).setName("accionCalculadora");

            getmPopup().addSeparator();
            getmPopup().add(getAccionAcercaDe()).setName("accionAcercaDe");
        }

        return getmPopup();
    }

    /**
     * Menú emergente de edición
     * @return {@code JPopupMenu}
     */
    public final JPopupMenu getMpopupEdicion() {

        if (mpopupEdicion == null) {
            mpopupEdicion = new JPopupMenu();

            mpopupEdicion.add(getAccionCortar()).setName("accionCortar");
            mpopupEdicion.add(getAccionCopiar()).setName("accionCopiar");
            mpopupEdicion.add(getAccionPegar()).setName("accionPegar");

        }

        return mpopupEdicion;
    }

    /**
     * Position 0 and position 1 differ only in Abrir, NuevaDec, Duplicar and Renombrar, which 0
     * enables and 1 disables. Position 3 is the state with a declaration open. Position 4 disables
     * everything, including Salir. Position 2, and any other value, changes nothing but still
     * repaints.
     */
    @Override
    public final void cambiarEstadosDeAcciones(int posicion) {

        switch (posicion) {

            case 0: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                // Hiding Ver also hides the Ir a submenu nested inside it.
                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);

                getAccionVerDFPsi().setEnabled(false);
                getAccionVerDFPno().setEnabled(false);

                getAccionVerIntro().setEnabled(true);
                getAccionImportar().setEnabled(true);
                getAccionExportar().setEnabled(true);

                getMenuIrA().setEnabled(false);

                getAccionCalculadora().setEnabled(true);
                // The language submenu is enabled here even when getMenuPreferencias did not add
                // it to the menus.
                getMenuIdioma().setEnabled(true);
                getAccionAbrir().setEnabled(true);
                getAccionNuevaDec().setEnabled(true);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(true);
                getAccionRenombrar().setEnabled(true);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;
            }

            case 1: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);

                getAccionVerDFPsi().setEnabled(false);
                getAccionVerDFPno().setEnabled(false);

                getAccionVerIntro().setEnabled(true);
                getAccionImportar().setEnabled(true);
                getAccionExportar().setEnabled(true);

                getMenuIrA().setEnabled(false);

                getAccionCalculadora().setEnabled(true);
                getMenuIdioma().setEnabled(true);
                getAccionAbrir().setEnabled(false);
                getAccionNuevaDec().setEnabled(false);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;
            }

            case 2: {

                break;
            }

            case 3: {

                // Each call to obtenerEstadoDF queries the database and writes DF_FIN_D to the
                // rule engine, so this line and the next do both twice.
                getAccionVerDFPsi().setEnabled(obtenerEstadoDF());
                getAccionVerDFPno().setEnabled(obtenerEstadoDF());

                getAccionCerrar().setEnabled(true);
                getAccionImprimirConErrores().setEnabled(true);
                getAccionConfigurarVisor().setEnabled(true);
                getAccionPresTelematica().setEnabled(true);
                getAccionSelConceptos().setEnabled(true);
                getAccionDescripcion().setEnabled(true);
                getAccionMostrarApartados().setEnabled(true);
                getAccionErrores().setEnabled(true);
                getAccionGuardar().setEnabled(true);
                getAccionEliminar().setEnabled(true);

                getMenuVer().setVisible(true);
                getMenuCertificadodeUsuario().setVisible(true);

                getMenuIrA().setEnabled(true);
                getAccionVerIntro().setEnabled(false);
                getAccionImportar().setEnabled(false);
                getAccionExportar().setEnabled(false);

                getMenuIdioma().setEnabled(false);
                getAccionCalculadora().setEnabled(true);
                getAccionAbrir().setEnabled(true);
                getAccionNuevaDec().setEnabled(true);
                getAccionSalir().setEnabled(true);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(true);
                getMenuArchivoAbrirRecientes().setVisible(true);

                break;

            }

            case 4: {
                getAccionCerrar().setEnabled(false);
                getAccionImprimirConErrores().setEnabled(false);
                getAccionConfigurarVisor().setEnabled(false);
                getAccionPresTelematica().setEnabled(false);
                getAccionSelConceptos().setEnabled(false);
                getAccionDescripcion().setEnabled(false);
                getAccionMostrarApartados().setEnabled(false);
                getAccionErrores().setEnabled(false);
                getAccionGuardar().setEnabled(false);
                getAccionEliminar().setEnabled(false);

                getMenuVer().setVisible(false);
                getMenuCertificadodeUsuario().setVisible(false);
                getAccionVerIntro().setEnabled(false);
                getAccionImportar().setEnabled(false);
                getAccionExportar().setEnabled(false);
                getMenuIdioma().setEnabled(false);
                getAccionCalculadora().setEnabled(false);
                getAccionAbrir().setEnabled(false);
                getAccionNuevaDec().setEnabled(false);

                getAccionSalir().setEnabled(false);
                getAccionDuplicar().setEnabled(false);
                getAccionRenombrar().setEnabled(false);

                getAccionTemasAyuda().setEnabled(false);
                getMenuArchivoAbrirRecientes().setVisible(false);
                break;
            }
        }

        repaint();
        // Refreshes the menu bar so that visibility changes are reflected in its layout.
        SwingUtilities.updateComponentTreeUI(getMenuBarAplicacion());
    }

    /**
     * Obtiene el estado de la casilla Dato Fiscal para la declaración que está abierta en ese momento.
     * @return {@code true} si existe un registro marcado con el DF
     */
    private boolean obtenerEstadoDF() {

        // Returns false when there is no rule engine or the query fails. It returns true only when
        // the declaration has at least one DF record.
        boolean dfEstado = false;

        if (null != getMotorReglas()) {
            String nombreVar = null;
            boolean estadoCasilla = false;
            // Busca en la base de datos si existe un registro marcado con el DF para la declaración abierta
            String clave = AEAT714j.getDeclaracionAbierta().getClave();
            ResultSet rs = null;

            try {
                AccesoDec dec = new AccesoDec();
                dec.conectar();
                rs = dec.dameDeclaracionDF(clave);
                // rs.first() needs a scrollable result set; on a forward-only one JDBC throws
                // SQLException, which the catch below logs, and the method then returns false.
                if (rs != null && rs.first()) {
                    dfEstado = true;
                } else {
                    dfEstado = false;
                }

                rs.close();
                // Nulling rs keeps the finally block from closing the same result set a second
                // time.
                rs = null;

                dec.desconectar();

                nombreVar = "DF_FIN_D";
                estadoCasilla = dfEstado;
                // The rule engine is told DF_FIN_D only when the query succeeded. After an
                // exception the previous value stays.
                getMotorReglas().establecerPartida(nombreVar, estadoCasilla);
            } //end try
            catch (Exception e) {
                AEATLogger.getLogger().fatal("Error al obtener estados en obtenerEstadoDF", e);
                AEATLogger.getLogger().fatal(e);
            } //end catch
            finally {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        AEATLogger.getLogger().fatal("Excepci\u00f3n SQL en bloque finally del m\u00e9todo obtenerInfoRegDatos() para ResultSet: " + ex);
                    } // end catch.
                    rs = null;
                } // end if.
            } //end finally
        } //end if

        return dfEstado;
    }

}
