/*
 * Stand-in for the tax agency's update-check piece (versprog): small working replacement written
 * from the project's calls. The published version it compares with comes from the system property
 * "versprog.version" instead of the agency's server.
 */
package com.aeat.versprog;

/** Receives the failures of a silent update check. */
public interface VersprogListener {

	/** The check could not be made; exception tells why (an Exception). */
	void errorVersprog(Object exception);
}
