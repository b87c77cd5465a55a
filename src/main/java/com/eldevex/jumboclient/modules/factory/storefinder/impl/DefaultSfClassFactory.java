/*
 * Creates store finder DAOs; every call returns a new StoreFinderDaoImpl that shares the HTTP
 * connection service held by JumboClassWiring.
 */
package com.eldevex.jumboclient.modules.factory.storefinder.impl;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreFinderDao;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreFinderDaoImpl;
import com.eldevex.jumboclient.modules.factory.storefinder.SfClassFactory;

public class DefaultSfClassFactory implements SfClassFactory {

    public DefaultSfClassFactory(){
    }

    @Override
    public StoreFinderDao getStoreFinderDao() {
        return new StoreFinderDaoImpl (JumboClassWiring.getHttpConnectionService());
    }
}
