/*
 * Callback fired whenever the client configuration changes.
 */
package com.eldevex.jumboclient.modules.domain.dao.configuration.listener;

public interface JumboConfigurationListener {
    public void onConfigurationChanged();
}
