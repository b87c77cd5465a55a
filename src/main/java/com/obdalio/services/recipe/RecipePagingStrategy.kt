/*
 * Contract for fetching one page of recipes from an offset, so a single paging source can run
 * different queries, with a callback for the search result.
 */
package com.obdalio.services.recipe

import androidx.paging.PagingSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.recipe.data.RecipeSearchResult

interface RecipePagingStrategy {
    suspend fun retrieveRecipes(
        offset: Int,
        loadParams: PagingSource.LoadParams<Int>,
        onInitialResult: (String, RecipeSearchResult) -> Unit
    ): PagingSource.LoadResult<Int, ListItemViewModel>
}
