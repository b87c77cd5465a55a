package com.eldevex.jumboclient.modules.factory.storefinder;

import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreFinderDao;

/**
 * Interface class factory for the store finder module
 */
public interface SfClassFactory {
    /**
     * Returns the StoreFinderDao used by the store finder module.
     */
    StoreFinderDao getStoreFinderDao();
}
