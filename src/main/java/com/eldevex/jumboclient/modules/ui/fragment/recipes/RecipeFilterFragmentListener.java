/*
 * Callbacks through which a recipe list fetch reports that it started and then its outcome:
 * failure, success with the total and the filter groups, or an empty result with filters.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;

import java.util.List;

public interface RecipeFilterFragmentListener {

    void onRecipeStartFetchData();

    void onRecipeFetchDataFailed(int appliedFiltersCount);

    void onRecipeFetchDataSuccess(int totalRecipesCount, List<FilterGroupItem> filterGroups, int appliedFiltersCount);

    void onRecipeFetchDataEmptyResult(List<FilterGroupItem> filtersList, int appliedFiltersCount);
}
