package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.products.CollectionItem;

import java.util.List;

/**
* Container for Collection->List of items.
*
* @see com.eldevex.jumboclient.modules.domain.data.products.CollectionItem
*/
public class CollectionDetailListResult<T> {

    @NotNull
    private PageInfoItem<List<CollectionItem<T>>> items;

    @NotNull
    private String id;

    @NotNull
    private String name;

    /**
     * Returns a List of {@link com.eldevex.jumboclient.modules.domain.data.products.CollectionItem}, which is a type-safe wrapper for
     * the items of this Collection
     * @return List of {@link com.eldevex.jumboclient.modules.domain.data.products.CollectionItem}
     */
    public PageInfoItem<List<CollectionItem<T>>> getCollectionItems() {
        // Returns the paging wrapper itself; T is the element type carried inside each
        // CollectionItem.
        return items;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
