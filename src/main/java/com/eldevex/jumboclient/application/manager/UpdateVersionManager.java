/*
 * Declares an observable manager whose updateVersion call takes a result error and a flag saying
 * whether the update is forced.
 */
package com.eldevex.jumboclient.application.manager;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.Observable;
import com.obdalio.network.client.error.ResultError;

public interface UpdateVersionManager extends Observable<UpdateVersionManagerListener> {

   void updateVersion(ResultError resultError, boolean forceUpdate) throws CafException;
}
