package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.eldevex.jumboclient.application.data.PageInfoItem;
import com.eldevex.jumboclient.modules.domain.data.products.Collection;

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
