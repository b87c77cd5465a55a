package com.eldevex.framework.classwiring;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.classwiring.factory.CafClassFactory;
import com.obdalio.base.manager.UserSettingsManager;

/**
 * This class is in charge of providing pieces of the framework from a central source.
 * A "piece", in this context, is a specific functionality. Some parts of the application may
 * require different behaviors based on the app variant. For instance, a user settings manager
 * might store data into Shared Preferences, while another one might take advantage of user
 * remote data storage (cloud-based)
 * <p>
 * The "piece" returned must implement a public interface that the rest of the application code
 * may use. The actual implementation is therefore transparent.
 * <p>
 * The pieces returned are singletons, which means they should adhere to the SRP.
 */
public final class CafClassWiring {

    /**
     * Each piece is created on first access, then cached and reused for the rest of the process.
     */
    private static ModuleProvider moduleProvider;
    private static UserSettingsManager userSettingsManager;
    private static ServerInfoProvider serverInfoProvider;
    private static ErrorAdapter errorAdapter;


    /**
     * Must be set before any getter is first called; CafApplication.onCreate assigns it before
     * registering modules.
     */
    public static CafClassFactory cafClassFactory;

    private CafClassWiring() {
        // Only static class; mustn't instantiate
    }

    public static UserSettingsManager getUserSettingsManager() {
        // Cached after the first call, so reassigning cafClassFactory later does not replace an
        // instance already handed out.
        if (userSettingsManager == null) {
            userSettingsManager = cafClassFactory.getUserSettingsManager();
        }
        return userSettingsManager;
    }

    public static ModuleProvider getModuleProvider() {
        if (moduleProvider == null) {
            moduleProvider = cafClassFactory.getModuleProvider();
        }

        return moduleProvider;
    }

    public static ServerInfoProvider getServerInfoProvider() {
        if (serverInfoProvider == null) {
            // Goes through getUserSettingsManager so the settings manager exists first and the
            // same cached instance is shared.
            serverInfoProvider = cafClassFactory.getServerInfoProvider(getUserSettingsManager());
        }

        return serverInfoProvider;
    }

    public static ErrorAdapter getErrorAdapter() {
        if (errorAdapter == null) {
            errorAdapter = cafClassFactory.getErrorAdapter();
        }
        return errorAdapter;
    }
}
