package com.obdalio.feature.recipe.cookbook

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.nextKey
import com.obdalio.network.extensions.prevKey
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTOWrapper

class RecipeCategoriesPagingSource(
    private val repository: RecipeCategoryRepository,
    private val onInitialResult: (Int) -> Unit
) : PagingSource<Int, RecipeCategoryExtendedDTO>() {

    /**
     * Makes onInitialResult fire once per source instance; a refresh builds a new instance, so it
     * fires again.
     */
    var initialResult = true

    /**
     * Resumes near the anchor: a prevKey of 2 gives 3, otherwise a nextKey of 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, RecipeCategoryExtendedDTO>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RecipeCategoryExtendedDTO> {
        // Start at page 0 if undefined.
        val key = params.key?.coerceAtLeast(0) ?: 0
        var callResult = repository.getRecipeCategories(offset = key, limit = params.loadSize)
        // Null on failure, so a failed first call is never retried.
        val result = (callResult as? CallResult.Success)?.value

        // No categories yet: retrieve the favorite recipes first, then reload the categories
        if (result is RecipeCategoryExtendedDTOWrapper && (result.total == 0)) {
            if (repository.retrieveFavoriteRecipes().isSuccess) {
                callResult = repository.getRecipeCategories(offset = key, limit = params.loadSize)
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
                LoadResult.Page(
                    data = categories,
                    prevKey = params.prevKey(),
                    nextKey = params.nextKey(unwrappedResult.total)
                )
            }
            is CallResult.Failure -> LoadResult.Error(callResult.exception)
        }
    }
}
