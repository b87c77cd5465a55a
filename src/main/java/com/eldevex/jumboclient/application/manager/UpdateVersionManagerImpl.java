/*
 * Forwards each updateVersion call to every registered listener's onUpdateVersion, passing the
 * result error and force-update flag through unchanged; the class keeps no state of its own.
 */
package com.eldevex.jumboclient.application.manager;

import com.eldevex.framework.caf.threading.ArrayListObservable;
import com.obdalio.network.client.error.ResultError;

/**
 * Passes each version error on to the registered listeners.
 */
public class UpdateVersionManagerImpl extends ArrayListObservable<UpdateVersionManagerListener> implements UpdateVersionManager {

    @Override
    public void updateVersion(final ResultError resultError, final boolean forceUpdate) {
        notifyObservers(listener -> listener.onUpdateVersion(resultError, forceUpdate));
    }
}
