/*
 * Callback through which a filter screen hands its chosen product search option and ingredient
 * filter groups to its listener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.listener;

import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;

import java.util.List;

public interface ProductFilterFragmentListener {
    void onFilterButtonClicked(ProductSearchOption productSearchOption, List<FilterGroupItem> ingredientFilterList);
}
