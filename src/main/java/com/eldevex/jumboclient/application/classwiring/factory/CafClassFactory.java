/*
 * Declares the four objects a CAF must supply: module provider, server info provider, user
 * settings manager and error adapter.
 */
package com.eldevex.jumboclient.application.classwiring.factory;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;
import com.eldevex.jumboclient.application.manager.UserSettingsManager;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

/**
 * Special interface to mark what CAFs need to provide.
 */
public interface CafClassFactory
{
    public ModuleProvider getModuleProvider();
    /**
     * Takes a UserSettingsManager, so callers obtain that from getUserSettingsManager first and
     * pass it in.
     */
    public ServerInfoProvider getServerInfoProvider(UserSettingsManager userSettingsManager);
    public UserSettingsManager getUserSettingsManager();
    public ErrorAdapter getErrorAdapter();

}
