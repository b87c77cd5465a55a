/*
 * Lazily creates the product and favourite-product DAOs from the public productClassFactory and
 * caches each in a static field, so every later call returns the same instance. The factory must
 * be assigned before either getter is first called.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.products;

import com.eldevex.jumboclient.modules.domain.dao.products.ProductDao;
import com.eldevex.jumboclient.modules.domain.dao.products.ProductFavouriteDao;
import com.eldevex.jumboclient.modules.factory.products.ProductClassFactory;

public class ProductClassWiring {

    public static ProductClassFactory productClassFactory;

    private static ProductDao productFinderDao = null;
    private static ProductFavouriteDao favouriteProductDao;

    public static ProductDao getProductFinderDao() {
        if (productFinderDao == null)
            productFinderDao = productClassFactory.getProductDao();

        return productFinderDao;
    }

    public static ProductFavouriteDao getFavouriteProductDao() {
        if (favouriteProductDao == null)
            favouriteProductDao = productClassFactory.getFavouriteProductDao();

        return favouriteProductDao;
    }
}
