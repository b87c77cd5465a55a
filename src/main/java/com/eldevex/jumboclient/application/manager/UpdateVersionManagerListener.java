/*
 * Callback that receives a result error and a force-update flag when a version update is
 * announced.
 */
package com.eldevex.jumboclient.application.manager;

import com.obdalio.network.client.error.ResultError;

public interface UpdateVersionManagerListener {
    void onUpdateVersion(ResultError resultError, boolean forceUpdate);
}
