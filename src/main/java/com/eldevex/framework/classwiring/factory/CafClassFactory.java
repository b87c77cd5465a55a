/*
 * Builds the framework pieces that CafClassWiring hands out, one getter per piece; the wiring
 * class caches each non-null result and calls the getter again only while its cache is still null.
 */
package com.eldevex.framework.classwiring.factory;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.obdalio.base.manager.UserSettingsManager;

/**
 * Creates the framework pieces handed out by {@link com.eldevex.framework.classwiring.CafClassWiring}.
 */
public interface CafClassFactory {

    UserSettingsManager getUserSettingsManager();

    /**
     * CafClassWiring passes its own cached user settings manager here, so that manager exists
     * before the server info provider is built.
     */
    ServerInfoProvider getServerInfoProvider(UserSettingsManager userSettingsManager);

    ModuleProvider getModuleProvider();

    ErrorAdapter getErrorAdapter();

}
