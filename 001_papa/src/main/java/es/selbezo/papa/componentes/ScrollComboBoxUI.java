package es.selbezo.papa.componentes;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Look of the program's combo boxes (registered as "ComboBoxUI"): the drop-down list scrolls
 * sideways when an entry is wider than the box, so long descriptions can be read whole.
 */
public class ScrollComboBoxUI extends BasicComboBoxUI {

	/** Called by Swing for each combo box. */
	public static ComponentUI createUI(JComponent c) {
		return new ScrollComboBoxUI();
	}

	@Override
	protected ComboPopup createPopup() {
		return new BasicComboPopup(comboBox) {
			private static final long serialVersionUID = 1L;

			@Override
			protected JScrollPane createScroller() {
				return new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			}
		};
	}
}
