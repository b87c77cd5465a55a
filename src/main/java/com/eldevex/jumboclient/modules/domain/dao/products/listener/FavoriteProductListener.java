package com.eldevex.jumboclient.modules.domain.dao.products.listener;

import com.eldevex.jumboclient.application.synchronization.FavouriteListener;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;

/**
 * Specific FavouriteListener for favourite products
 */
public interface FavoriteProductListener extends FavouriteListener<FavouriteProducts>{
}
