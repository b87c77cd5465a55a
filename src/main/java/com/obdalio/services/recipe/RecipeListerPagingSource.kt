package com.obdalio.services.recipe

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.recipe.data.RecipeSearchResult

/**
 * Each load is handed to the strategy. Only the first search result reported on this instance
 * reaches onInitialResult.
 */
class RecipeListerPagingSource(
    private var recipePagingStrategy: RecipePagingStrategy,
    private val onInitialResult: (String, RecipeSearchResult) -> Unit,
) : PagingSource<Int, ListItemViewModel>() {

    private var isInitialResult: Boolean = true

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ListItemViewModel> {
        // A null key on the first load starts at 0, and negative keys are clamped to 0.
        val offset = (params.key ?: 0).coerceAtLeast(0)

        return recipePagingStrategy.retrieveRecipes(
            offset,
            params
        ) { query, recipeSearchResult ->
            if (isInitialResult) onInitialResult(query, recipeSearchResult)
            // The flag flips after the first callback, so later pages on this instance never
            // report again.
            isInitialResult = false
        }
    }

    /**
     * The refresh key is the start offset of the page nearest the anchor: nextKey 30 on a page
     * of 10 items gives 20, otherwise prevKey, which the strategies set to the page start.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItemViewModel>): Int? = state.anchorPosition?.let {
        val closestPageToPosition = state.closestPageToPosition(it)
        closestPageToPosition?.nextKey?.minus(closestPageToPosition.data.size)
            ?: closestPageToPosition?.prevKey
    }
}
