/*
 * Declares the product catalogue lookups: details and extended details by EAN, the collections a
 * product is in, the products in a collection, themes, search and categories. Each method returns
 * void and delivers its result through the ThreadingManager.CafTaskResultHandler passed as
 * callback. Callers therefore get data from that handler rather than as a return value.
 */
package com.eldevex.jumboclient.modules.domain.dao.products;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.products.result.CategoryListResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.CollectionsOverviewResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ExtendedProductDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductCollectionDetailResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductListResult;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.products.ThemesListResult;

public interface ProductDao {
    void getProductDetail(String ean, ThreadingManager.CafTaskResultHandler<ProductDetailsResult> callback);
    void getExtendedProductDetail(String ean, ThreadingManager.CafTaskResultHandler<ExtendedProductDetailsResult> callback);
    /**
     * The two collection methods take a page number and a page size as long values, alongside the
     * EAN, to pick which slice of results is wanted.
     */
    void getCollectionProductDetails(String ean, long page, long pageSize, ThreadingManager.CafTaskResultHandler<ProductCollectionDetailResult> callback);
    void getCollectionsForProduct(String ean, long page, long pageSize, ThreadingManager.CafTaskResultHandler<CollectionsOverviewResult> callback);
    void getThemes(ThreadingManager.CafTaskResultHandler<ThemesListResult> callback);

    /**
     * Search criteria travel in one ProductSearchOption object instead of separate parameters.
     */
    void searchProducts(ProductSearchOption searchOption, ThreadingManager.CafTaskResultHandler<ProductListResult> callback);

    void getProductCategories(String emptyString, ThreadingManager.CafTaskResultHandler<CategoryListResult> callback);
}
