/*
 * Lazily builds and caches one content manager and one content DAO, both made by a factory.
 * Callers must assign the public static factory field before the first getContentManager call.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.pythiacontent;

import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.ContentDao;
import com.eldevex.jumboclient.modules.factory.pythiacontent.ContentClassFactory;
import com.eldevex.jumboclient.modules.manager.pythiacontent.ContentManager;

public class PythiaContentServiceClassWiring {

    public static ContentClassFactory contentClassFactory;

    private static ContentManager contentManager;
    private static ContentDao contentDao;

    public static ContentManager getContentManager() {
        if (contentManager == null) {
            // The DAO is created first and then handed to the factory, which builds the manager
            // around it.
            contentManager = contentClassFactory.getContentManager(getContentDao());
        }
        return contentManager;
    }

    private static ContentDao getContentDao() {
        if (contentDao == null) {
            contentDao = contentClassFactory.getContentDao();
        }
        return contentDao;
    }
}
