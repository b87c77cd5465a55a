/*
 * Declares how product code obtains its two data-access objects, one for products and one for
 * favourite products.
 */
package com.eldevex.jumboclient.modules.factory.products;

import com.eldevex.jumboclient.modules.domain.dao.products.ProductDao;
import com.eldevex.jumboclient.modules.domain.dao.products.ProductFavouriteDao;

public interface ProductClassFactory {

    public ProductDao getProductDao();

    public ProductFavouriteDao getFavouriteProductDao();

}
