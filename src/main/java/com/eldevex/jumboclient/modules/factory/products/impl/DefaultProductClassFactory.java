/*
 * Builds both product data-access objects on demand and caches neither. Only the favourites object
 * gets the stored Android context, and both get the HTTP connection service from JumboClassWiring.
 */
package com.eldevex.jumboclient.modules.factory.products.impl;

import android.content.Context;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.products.ProductDao;
import com.eldevex.jumboclient.modules.domain.dao.products.ProductFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.products.impl.FavouriteProductDaoImpl;
import com.eldevex.jumboclient.modules.domain.dao.products.impl.ProductDaoImpl;
import com.eldevex.jumboclient.modules.factory.products.ProductClassFactory;

public class DefaultProductClassFactory implements ProductClassFactory {

    protected Context context;

    public DefaultProductClassFactory(Context context) {
        this.context = context;
    }

    @Override
    public ProductDao getProductDao() {
        // Each call returns a new ProductDaoImpl with a freshly looked-up connection service.
        return new ProductDaoImpl(JumboClassWiring.getHttpConnectionService());
    }

    @Override
    public ProductFavouriteDao getFavouriteProductDao() {
        // Also uncached; the context given at construction is the one handed over here.
        return new FavouriteProductDaoImpl(context, JumboClassWiring.getHttpConnectionService());
    }
}
