/*
 * Loads the user's favourite recipes page by page for a Paging source. Each load takes a start and
 * size from the load parameters and offset, fetches that range from the repository, reports the
 * raw page to a callback, and maps the recipes to list item view models.
 */
package com.obdalio.services.recipe

import androidx.paging.PagingSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.loadRange
import com.obdalio.services.recipe.data.RecipeListPage
import com.obdalio.services.recipe.data.RecipeSearchResult

class RecipePagingFavoritesStrategy(
    private val viewModelMapper: (Recipe) -> ListItemViewModel,
    private val recipeRepository: RecipeRepository,
) : RecipePagingStrategy {
    override suspend fun retrieveRecipes(
        offset: Int,
        loadParams: PagingSource.LoadParams<Int>,
        onInitialResult: (String, RecipeSearchResult) -> Unit,
    ): PagingSource.LoadResult<Int, ListItemViewModel> {
        val (start, size) = loadParams.loadRange(offset)
        val results = recipeRepository.retrieveFavoriteRecipes(start, size)

        // Runs on every successful load, not only the first. It passes an empty string and a page
        // holding the recipes, the total and this start.
        if (results is CallResult.Success) {
            results.value?.let {
                onInitialResult(
                    "",
                    RecipeSearchResult(RecipeListPage(it.recipeListItems.map { it.recipe }, it.total, start)),
                )
            }
        }

        return when (results) {
            is CallResult.Success -> {
                val list = results.value.recipeListItems.map { viewModelMapper(it.recipe) }

                // The previous key is the start of this page; the prepend load steps back one load
                // size from it, clamped at 0. For example, offset 10 with load size 20 loads 0 until 10.
                // The first page has no previous key.
                val prevKey = if (start > 0) {
                    start
                } else {
                    null
                }
                // The next key is the end of this page as long as it does not pass the total. For
                // example, start 20, size 20 and total 35 give 40, which exceeds 35, so there is
                // no next page.
                val nextKey = (start + size).takeIf { it <= results.value.total }

                PagingSource.LoadResult.Page(data = list, prevKey = prevKey, nextKey = nextKey)
            }

            is CallResult.Failure -> PagingSource.LoadResult.Error(results.exception)
        }
    }
}
