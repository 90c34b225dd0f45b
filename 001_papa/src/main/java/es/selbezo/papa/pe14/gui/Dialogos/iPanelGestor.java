package es.selbezo.papa.pe14.gui.Dialogos;

import es.selbezo.papa.componentes.AEATcontgestor;
import es.selbezo.papa.componentes.Lanzable;

/**
 * A record panel that JDlgGestor shows: it moves through its table's records (AEATcontgestor), can
 * be opened from a launch field (Lanzable), and translates what the generic translation does not
 * reach.
 */
public interface iPanelGestor extends AEATcontgestor, Lanzable {

	/** After a change of language: the toolbar's record name, the table's titles and the combos. */
	void traducirEspecial();
}
