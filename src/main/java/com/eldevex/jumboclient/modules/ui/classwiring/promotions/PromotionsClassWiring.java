/*
 * Lazily creates one PromotionsDao from the public classFactory, which must be set before the
 * first call, and caches it for reuse.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.promotions;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.promotions.PromotionsDao;
import com.eldevex.jumboclient.modules.factory.promotions.PromotionsClassFactory;

/**
 * Wiring class for promotions.
 * Implementation can vary based on the configured class factory.
 */
public class PromotionsClassWiring {

    public static PromotionsClassFactory classFactory;

    private static PromotionsDao promotionsDao;

    public static PromotionsDao getPromotionsDao() {
        if (promotionsDao == null) {
            // The HTTP connection service is read from JumboClassWiring only during this first
            // creation.
            promotionsDao = classFactory.getPromotionsDao(JumboClassWiring.getHttpConnectionService());
        }
        return promotionsDao;
    }

}
