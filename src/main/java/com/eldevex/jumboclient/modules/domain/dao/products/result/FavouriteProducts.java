/*
 * Exposes favourite products to the synchronisation code through BaseFavouriteSyncResult as a
 * single BaseFavouriteSync of Product.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.eldevex.jumboclient.application.synchronization.data.BaseFavouriteSync;
import com.eldevex.jumboclient.application.synchronization.data.BaseFavouriteSyncResult;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

/**
 * BaseFavouriteSyncResult implementation for favourite products
 */
public class FavouriteProducts implements BaseFavouriteSyncResult<Product> {

    /**
     * Created eagerly so a new instance already returns a non-null holder from getFavourites;
     * JumboSyncField marks it for synchronisation.
     */
    @JumboSyncField
    private BaseFavouriteSync<Product> favourites = new BaseFavouriteSync<>();

    public FavouriteProducts() {

    }

    @Override
    public BaseFavouriteSync<Product> getFavourites() {
        return favourites;
    }

}
