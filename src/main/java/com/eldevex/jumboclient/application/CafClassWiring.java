package com.eldevex.jumboclient.application;

import com.eldevex.framework.classwiring.factory.CafClassFactory;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter;
import com.eldevex.framework.caf.httpconnection.service.provider.ServerInfoProvider;
import com.eldevex.jumboclient.application.manager.UserSettingsManager;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

/**
 * CafClassWiring is a singleton class which only provides one instance of classes which is common for the application.
 * An example is the object/instance of ModuleProvider which manages the modules;
 * We need only one instance which is shared for the entire application
 * If another class needs the same ModuleProvider instance, because it might need ot manage/access modules from there;
 * Use the CafClassWiring to get that instance.
 * Much like injecting in java;
 */
public final class CafClassWiring {
    /**
     * Must be set before any getter is called; otherwise the first call throws
     * NullPointerException.
     */
    static CafClassFactory cafClassFactory;

    private static ModuleProvider moduleProvider = null;
    private static UserSettingsManager userSettingsManager = null;
    private static ServerInfoProvider serverInfoProvider= null;
    private static ErrorAdapter errorAdapter=null;


    private CafClassWiring() {
    }


    /**
     * Created on the first call and cached; if the factory returns null, the next call asks it
     * again.
     */
    public static UserSettingsManager getUserSettingsManager() {
        if (null == userSettingsManager) {
            userSettingsManager = cafClassFactory.getUserSettingsManager();
        }
        return userSettingsManager;
    }

    public static ModuleProvider getModuleProvider() {
        if (null == moduleProvider) {
            moduleProvider = cafClassFactory.getModuleProvider();
        }
        return moduleProvider;
    }


    public static ServerInfoProvider getServerInfoProvider() {
        if (null == serverInfoProvider) {
            // Gets the shared UserSettingsManager through its getter, creating it first if needed.
            serverInfoProvider = cafClassFactory.getServerInfoProvider(getUserSettingsManager());
        }
        return serverInfoProvider;
    }
    
    public static ErrorAdapter getErrorAdapter() {
        if (null == errorAdapter) {
            errorAdapter = cafClassFactory.getErrorAdapter();
        }
        return errorAdapter;
    }

}
