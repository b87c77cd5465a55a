/*
 * Stores favourite products by configuring the shared BaseFavouriteDaoImpl with a local file name,
 * a server collection path, a type tag, an offline serializer and a Gson parser for
 * FavouriteProducts. Syncing is allowed only while the Accounts module reports a logged-in user.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.impl;

import android.content.Context;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.date.dao.synchronization.JumboSyncGsonParser;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.synchronization.BaseFavouriteDaoImpl;
import com.eldevex.jumboclient.modules.AccountModule;
import com.eldevex.jumboclient.modules.domain.dao.products.ProductFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.dao.products.serializer.OfflineFavouriteProductSerializerImpl;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

public class FavouriteProductDaoImpl extends BaseFavouriteDaoImpl<FavouriteProducts, Product> implements ProductFavouriteDao {
    private static final String PRODUCT_TYPE = "product";
    private static final String FILE_NAME = "product_favorites.json";

    public FavouriteProductDaoImpl(Context context, HttpConnectionService<CafException> connectionService) {
        // Argument order follows the base constructor: context, file name, endpoint path, result
        // class, connection service, type tag, offline serializer, then parser.
        super(
            context,
            FILE_NAME,
            "/v2/users/me/collections/product",
            FavouriteProducts.class,
            connectionService,
            PRODUCT_TYPE,
            new OfflineFavouriteProductSerializerImpl(FavouriteProducts.class, Product.class),
            new JumboSyncGsonParser<FavouriteProducts>(FavouriteProducts.class)
        );
    }

    @Override
    protected boolean shouldSync() {
        // Looks up the module by the name Accounts on every call, so the answer follows the
        // current login state.
        return ((AccountModule)CafClassWiring.getModuleProvider().getModule("Accounts")).isLoggedIn();
    }
}
