/*
 * Supplies the string id that favourites lists use to match entries.
 */
package com.eldevex.jumboclient.application.synchronization.data;

public interface SyncIdProvider {
	public String getId();
}
