/*
 * Loads one page of recipe search results: the stored filter is first resolved to valid ids, then
 * the repository is searched over the range loadRange gives, and the recipes become list items
 * with item-offset keys. Every successful search is also reported to onInitialResult.
 */
package com.obdalio.services.recipe

import androidx.paging.PagingSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.loadRange
import com.obdalio.services.recipe.data.RecipeSearchResult

/**
 * Sentinel filter value meaning no filtering; parseFilter turns it into an empty id list.
 */
const val ALL_RECIPES_FILTER = "ALL!"

class RecipePagingSearchStrategy(
    private var query: String? = null,
    private val title: String? = null,
    private var filterId: String? = null,
    private val viewModelMapper: (Recipe) -> ListItemViewModel,
    private val recipeRepository: RecipeRepository,
): RecipePagingStrategy {

    override suspend fun retrieveRecipes(
        offset: Int,
        loadParams: PagingSource.LoadParams<Int>,
        onInitialResult: (String, RecipeSearchResult) -> Unit
    ): PagingSource.LoadResult<Int, ListItemViewModel> {
        val filterId = parseFilter(filterId)
        val (start, size) = loadParams.loadRange(offset)
        val result = recipeRepository.search(
            name = query,
            offset = start,
            limit = size,
            filterId = filterId
        )

        when (result) {
            is CallResult.Success -> onInitialResult(query ?: "", result.value)
            else -> null
        }

        // Example: start 40, size 20, total 50 with 10 recipes returned gives prevKey 40, nextKey
        // null because 60 is not below 50, itemsBefore 40 and itemsAfter 0.
        return when (result) {
            is CallResult.Success -> PagingSource.LoadResult.Page(
                data = createData(result.value, start),
                prevKey = start.takeIf { it > 0 },
                nextKey = (start + size).takeIf { it < result.value.recipes.total },
                itemsBefore = start,
                itemsAfter = (result.value.recipes.total - start - result.value.recipes.data.size).coerceAtLeast(0)
            )

            is CallResult.Failure -> PagingSource.LoadResult.Error(result.exception)
        }
    }

    private fun createData(result: RecipeSearchResult, offset: Int): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()

        result.recipes.data.forEach { recipe ->
            items.add(viewModelMapper(recipe))
        }

        return items
    }

    private suspend fun getValidFilterId(filterId: String): String? =
        recipeRepository.getValidFilter(filterId, title)?.id

    /**
     * Null, empty or the all-recipes sentinel yield an empty string. Otherwise each
     * comma-separated id is kept if the repository accepts it, else swapped for the id of
     * getValidFilter's match under this title, or dropped; "a,b" with a valid and b unmatched
     * gives "a".
     */
    private suspend fun parseFilter(filter: String?): String {
        val allFilterValues = filter?.takeIf(String::isNotEmpty) ?: return ""

        if (allFilterValues == ALL_RECIPES_FILTER) {
            return ""
        }

        val validFilters = allFilterValues.split(',')
            .mapNotNull { element ->
                if (isValidFilterId(element)) {
                    element
                } else {
                    getValidFilterId(element)
                }
            }

        return validFilters.joinToString(",")
    }

    private suspend fun isValidFilterId(filterId: String): Boolean =
        recipeRepository.checkValidFilter(filterId)
}
