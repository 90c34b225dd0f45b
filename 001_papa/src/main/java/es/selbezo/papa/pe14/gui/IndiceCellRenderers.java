/*
 * Cell renderers for the declarations index table. HeaderRenderer and RowRenderer draw plain text
 * cells, centred in columns 0 and 2, and show null as unknown; ComentariosRenderer turns a
 * multi-line comment value into a collapsible JTree inside the cell. Background colours come from
 * a rowColors array indexed by row modulo its length. The tree of a comment is expanded only for
 * the row that a JPanelIndiceDeclaraciones.JTableExtension table reports through getExpandRow, so
 * that table decides which comment is shown open.
 */
package es.selbezo.papa.pe14.gui;

import es.selbezo.papa.aplicacion.Aplicacion;
import es.selbezo.papa.aplicacion.Constantes;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class IndiceCellRenderers {
    public static class HeaderRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;

        private Color[] rowColors;

        public HeaderRenderer() {
            rowColors = new Color[1];
            rowColors[0] = Constantes.getColorBkOscuro();
        }

        public HeaderRenderer(Color[] rowColors) {
            setRowColors(rowColors);
        }

        /**
         * Cloning makes a shallow copy of the array, so later changes to the caller's array do not
         * affect the colours used here.
         */
        public void setRowColors(Color[] rowColors) {
            this.rowColors = (Color[]) rowColors.clone();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText((value != null) ? value.toString() : "unknown");
            
            if (column == 0 || column == 2) {
                setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
            }

            // These are applied after super, so every header cell gets the dark background and a
            // 5-pixel light border, whatever the selection or rowColors.
            setBorder(BorderFactory.createLineBorder(Constantes.getColorBkClaro(),5));
            setBackground(Constantes.getColorBkOscuro());
            
            return this;
        }

        @Override
        public boolean isOpaque() {
            return true;
        }
    }

    public static class RowRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;

        private Color[] rowColors;

        public RowRenderer() {
            rowColors = new Color[1];
            rowColors[0] = UIManager.getColor("Table.background");
        }

        public RowRenderer(Color[] rowColors) {
            setRowColors(rowColors);
        }

        public void setRowColors(Color[] rowColors) {
            this.rowColors = (Color[]) rowColors.clone();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText((value != null) ? value.toString() : "unknown");

            // Selected cells keep the selection background that super set; the others cycle
            // through the colours, so with two colours row 3 takes rowColors[1]. The array needs
            // at least one colour, or the modulo throws.
            if (!isSelected) {
                setBackground(rowColors[row % rowColors.length]);           }
            
            if (column == 0 || column == 2) {
                setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
            }
            
            return this;
        }

        @Override
        public boolean isOpaque() {
            return true;
        }
    }
    
    
    public static class ComentariosRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;

        private Color[] rowColors;
        private DefaultTreeCellRenderer cellTreeRenderer;
        private JTree arbol;
        private DefaultMutableTreeNode dmtn;
        private boolean expandir;

        public ComentariosRenderer() {
            rowColors = new Color[1];
            rowColors[0] = Constantes.getColorBkOscuro();
        }

        public ComentariosRenderer(Color[] rowColors) {
            setRowColors(rowColors);
        }

        public void setRowColors(Color[] rowColors) {
            this.rowColors = (Color[]) rowColors.clone();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            
            // The cast means the value must be a String or null; any other type throws
            // ClassCastException.
            String str = (String) value;
            if (str != null && !str.trim().equals("")){
                // Splitting on each CR or LF separately turns a CRLF pair into an empty piece,
                // which the blank check below drops.
                String[] lineas = Pattern.compile("[\\n\\r]").split(str);

                setDmtn(new DefaultMutableTreeNode
                            ("Comentarios") 
                );
                for (int i = 0; i < lineas.length; i++) {
                    String array = lineas[i];                    
                    if (!array.trim().equals("")) {
                        array = normalizarLinea(array);
                        DefaultMutableTreeNode root = new DefaultMutableTreeNode(array);
                        dmtn.add(root);
                    }
                }
                // A new tree is built on every render call, so its expansion is not kept between
                // calls and is set again from the table below.
                arbol = new JTree(dmtn);               
                
                cellTreeRenderer = new DefaultTreeCellRenderer() {
                    private static final long serialVersionUID = 1L;

                    @Override
                    public Component getTreeCellRendererComponent(JTree tree,
                            Object value, boolean sel, boolean expanded,
                            boolean leaf, int row, boolean hasFocus) {
                        // Leaves are drawn as a JTextArea so that the breaks added by
                        // normalizarLinea show as separate lines.
                        if (leaf) {
                            JTextArea p = new JTextArea(value.toString());
                            p.setBackground(getBackgroundNonSelectionColor()); 
                            return p;
                        } else {
                            return super.getTreeCellRendererComponent(tree,
                                    value, sel, expanded, leaf, row, hasFocus);
                        }

                    }
                };
                
                
                URL imageURL = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "menos.jpg");
                URL imageURL2 = getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "mas.jpg");
                

                // Closed nodes show the mas image, open nodes show the menos image, and leaves
                // have no icon.
                cellTreeRenderer.setClosedIcon(new ImageIcon(imageURL2));
                cellTreeRenderer.setOpenIcon(new ImageIcon(imageURL));
                cellTreeRenderer.setLeafIcon(null);



                cellTreeRenderer.setBackgroundNonSelectionColor(rowColors[row % rowColors.length]);
                
                arbol.setCellRenderer(cellTreeRenderer);
                arbol.setRootVisible(true); 
                
                arbol.putClientProperty("JTree.lineStyle", "None");

                
                // The default of -1 matches no row, so in any other table type the tree is always
                // collapsed.
                int miRowIndex=-1;
                if (table instanceof JPanelIndiceDeclaraciones.JTableExtension) {
                    miRowIndex = ((JPanelIndiceDeclaraciones.JTableExtension)table).getExpandRow();
                } 

                if (miRowIndex == row){
                    arbol.expandRow(0);
                } else {
                    arbol.collapseRow(0);                    
                }
                // A row height of zero makes JTree ask the renderer for each row's height, which
                // lets multi-line leaves take more space.
                arbol.setRowHeight(0); 
                    
                arbol.setBackground(rowColors[row % rowColors.length]);
 
 
                
                return arbol;
            } else {  
                String array="";
                          
                               
                // A blank or null value draws this label with only the row background; its text is
                // not set here.
                setBackground(rowColors[row % rowColors.length]);                           

                
             return this;            
            }
            
        }

        
        /**
         * Breaks the line at exactly every 50 characters without looking for spaces: 120
         * characters become pieces of 50, 50 and 20 joined by newlines. A trailing newline, if
         * present, is removed.
         */
        private String normalizarLinea(String str1){
            String str2 = "";
            while (str1.length() > 0) {
                if (str1.length() > 50){
                    str2 = str2 + str1.substring(0, 50) + "\n";
                    str1 = str1.substring(50, str1.length());
                }else{
                    str2 = str2 + str1;
                    str1 = "";
                }
            }
            if (str2.endsWith("\n")){
                str2 = str2.substring(0, str2.length()-1);
                }
            return str2;
        }
        
        
            
        
        /**
         * Splits on LF, reports the number of pieces to JPanelIndiceDeclaraciones.setnumeroFilas,
         * runs each piece through cambiarBlancoPorSalto and joins the results with no separator.
         */
        private String normalizarLinea2(String str1){
            String str2 = "";
            String[] a = str1.split("\\n");
            JPanelIndiceDeclaraciones.setnumeroFilas(a.length);
            for (int i = 0; i < a.length; i++) {
                a[i] = cambiarBlancoPorSalto(a[i]);
                str2 = str2 + a[i];
            }
            return str2;
        }
        
        /**
         * Each pass uses a window that starts at the input's last newline, or at 50 times the pass
         * number when there is none. A pass runs only while at least 50 characters remain from
         * that start, so 120 characters without a newline give passes at 0 and 50 and stop at 100.
         * Within a window, a break goes after its last space; a window with no space is left
         * unchanged.
         */
        private String cambiarBlancoPorSalto(String str1){
            String str2 = str1;
            int i=0;
            while(true){
                int pXnewLine = str1.lastIndexOf('\n');
                
                if (pXnewLine == -1) {
                    pXnewLine = 50*i;
                }
                
                if (str1.length() - pXnewLine >= 50 && str1.length()>=50  ) {
                    int pos = -1;
                    int pUltimoSpcIni = str1.substring(pXnewLine, 50+pXnewLine).lastIndexOf((char)32);
                    
                    pos=pUltimoSpcIni;             
                    
                    if ( pos >= 0 ){
                        str2 = str1.substring(0, pXnewLine + pos +1 ) + 
                                        "\n" +
                                        str1.substring(pXnewLine + pos + 1, str1.length());
                    }
                    
                }else{
                   break; 
                }
                i++;
            }
    
            return str2;
        }

        

        
        

            /**
             * Returns the root node built by the most recent render of a non-blank value.
             */
            public DefaultMutableTreeNode getDmtn() {
                return dmtn;
            }

            public void setDmtn(DefaultMutableTreeNode dmtn) {
                this.dmtn = dmtn;
            }
        
        public boolean isExpandir() {
                return expandir;
            }

            public void setExpandir(boolean expandir) {
                this.expandir = expandir;
            }

		
	}
}
