/*
 * Lazily builds and caches one store finder manager that wraps a DAO taken from the factory. The
 * public static factory field must be set before the first getStoreFinderManager call, or the DAO
 * lookup throws a NullPointerException.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.storefinder;

import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreFinderDao;
import com.eldevex.jumboclient.modules.factory.storefinder.SfClassFactory;
import com.eldevex.jumboclient.modules.manager.storefinder.StoreFinderManager;
import com.eldevex.jumboclient.modules.manager.storefinder.impl.StoreFinderManagerImpl;

public class SfClassWiring {

    public static SfClassFactory sfClassFactory;

    private static StoreFinderManager storeFinderManager;
    private static StoreFinderDao storeFinderDao;

    public static StoreFinderManager getStoreFinderManager() {
        if (storeFinderManager == null) {
            // Unlike the DAO, the manager is constructed directly as StoreFinderManagerImpl rather
            // than through the factory.
            storeFinderManager = new StoreFinderManagerImpl(getStoreFinderDao());
        }
        return storeFinderManager;
    }

    private static StoreFinderDao getStoreFinderDao() {
        if (storeFinderDao == null) {
            storeFinderDao = sfClassFactory.getStoreFinderDao();
        }
        return storeFinderDao;
    }
}
