/*
 * Fixes FavouriteDao's type parameters to FavouriteProducts and Product for favourite products,
 * and adds no methods.
 */
package com.eldevex.jumboclient.modules.domain.dao.products;

import com.eldevex.jumboclient.application.synchronization.FavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

public interface ProductFavouriteDao extends FavouriteDao<FavouriteProducts, Product> {
}
