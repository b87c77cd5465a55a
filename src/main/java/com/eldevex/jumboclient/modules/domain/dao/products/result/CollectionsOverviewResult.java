/*
 * Holds one paged list of collections behind a plain getter and setter; unlike CategoryListResult
 * the field has no NotNull marker, and it starts null until set.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.obdalio.base.data.PageInfoItem;
import com.obdalio.basketlegacy.domain.data.products.Collection;

import java.util.List;

public class CollectionsOverviewResult {

    private PageInfoItem<List<Collection>> collections;

    public PageInfoItem<List<Collection>> getCollections() {
        return collections;
    }

    public void setCollections(PageInfoItem<List<Collection>> collections) {
        this.collections = collections;
    }
}
