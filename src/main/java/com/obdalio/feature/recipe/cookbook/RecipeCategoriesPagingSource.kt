/*
 * Loads recipe categories page by page from the repository by offset and limit. When a page
 * reports zero categories in all, it retrieves favorite recipes and, if that succeeds, requests
 * the same page again. The first successful page passes its total to a callback, once per source.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.loadRange
import com.obdalio.network.extensions.pageStartRefreshKey
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTOWrapper

class RecipeCategoriesPagingSource(
    private val repository: RecipeCategoryRepository,
    private val onInitialResult: (Int) -> Unit
) : PagingSource<Int, RecipeCategoryExtendedDTO>() {

    /**
     * Cleared after the first successful page, so onInitialResult fires only once for this source.
     */
    var initialResult = true

    /** Resumes at the start offset of the page nearest the anchor. */
    override fun getRefreshKey(state: PagingState<Int, RecipeCategoryExtendedDTO>): Int? =
        state.pageStartRefreshKey()

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RecipeCategoryExtendedDTO> {
        // Start at page 0 if undefined.
        val (start, size) = params.loadRange()
        var callResult = repository.getRecipeCategories(offset = start, limit = size)
        // Null when the call failed, so the failure passes straight to the error result below.
        val result = (callResult as? CallResult.Success)?.value

        // No categories yet: retrieve the favorite recipes first, then reload the categories
        if (result is RecipeCategoryExtendedDTOWrapper && (result.total == 0)) {
            if (repository.retrieveFavoriteRecipes().isSuccess) {
                callResult = repository.getRecipeCategories(offset = start, limit = size)
            }
        }

        return when (callResult) {
            is CallResult.Success -> {
                val unwrappedResult = callResult.value
                val categories = unwrappedResult.items
                if (initialResult) {
                    onInitialResult(unwrappedResult.total)
                    initialResult = false
                }
                // With start 20, size 10 and total 25, prevKey is 20 and nextKey is null because
                // 30 is not below 25. At start 0, prevKey is null.
                LoadResult.Page(
                    data = categories,
                    prevKey = start.takeIf { it > 0 },
                    nextKey = (start + size).takeIf { it < unwrappedResult.total }
                )
            }
            is CallResult.Failure -> LoadResult.Error(callResult.exception)
        }
    }
}
