/*
 * Wraps one product collection, with its id, name and paged items, in an InfoItem; this class
 * offers no setter, so the field stays null until something outside fills it.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

/**
* Container for {@link com.eldevex.jumboclient.modules.domain.dao.products.result.CollectionDetailListResult}
*/
public class ProductCollectionDetailResult {

    @NotNull
    private InfoItem<CollectionDetailListResult<Product>> collection;

    public InfoItem<CollectionDetailListResult<Product>> getCollection() {
        return collection;
    }
}
