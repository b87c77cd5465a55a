package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;

import java.util.List;

public interface FilterFragmentListener {

    /**
     * Called when the recipe list fragment starts fetching the data, so the filters count and filters will be updated
     */
    void onStartFetchData();

    /**
     * Called only when the returned total is non-zero; filtersSelectedCount is the number of
     * filters in the current search option.
     */
    void onFetchDataSuccess(int recipeResultCount, List<FilterGroupItem> filterGroupItems, int filtersSelectedCount);

    void onFetchDataEmptyResult(List<FilterGroupItem> filterGroupItems, int filtersSelectedCount);

    void onFetchDataFailed();
}
