/*
 * Holds a single paged list of product categories, written through setCategories and read through
 * getCategories; the field carries the parsing library's NotNull marker and starts null until set.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.PageInfoItem;
import com.obdalio.basketlegacy.domain.data.products.ProductCategory;

import java.util.List;

public class CategoryListResult {

    @NotNull
    private PageInfoItem<List<ProductCategory>> categories;

    public PageInfoItem<List<ProductCategory>> getCategories() {
        return categories;
    }

    public void setCategories(final PageInfoItem<List<ProductCategory>> productCategories) {
        this.categories = productCategories;
    }
}
