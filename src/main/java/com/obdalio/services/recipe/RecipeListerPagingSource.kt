/*
 * Adapts a RecipePagingStrategy to the Paging library, turning each load key into a non-negative
 * offset and reporting only the first result the strategy passes back through onInitialResult.
 */
package com.obdalio.services.recipe

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.network.extensions.pageStartRefreshKey
import com.obdalio.services.recipe.data.RecipeSearchResult

class RecipeListerPagingSource(
    private var recipePagingStrategy: RecipePagingStrategy,
    private val onInitialResult: (String, RecipeSearchResult) -> Unit,
) : PagingSource<Int, ListItemViewModel>() {

    private var isInitialResult: Boolean = true

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ListItemViewModel> {
        // Null becomes 0 and negatives are clamped, so a key of -20 loads from offset 0.
        val offset = (params.key ?: 0).coerceAtLeast(0)

        return recipePagingStrategy.retrieveRecipes(
            offset,
            params
        ) { query, recipeSearchResult ->
            if (isInitialResult) onInitialResult(query, recipeSearchResult)
            // The flag flips only when the strategy invokes the callback, so after a failed first
            // load the next successful one still counts as initial.
            isInitialResult = false
        }
    }

    /** The start offset of the page nearest the anchor; the strategies set prevKey to the page start. */
    override fun getRefreshKey(state: PagingState<Int, ListItemViewModel>): Int? = state.pageStartRefreshKey()
}
