/*
 * Pages a category's recipes for the Paging library, using item offsets as keys: each load
 * requests a start/size range from the repository and unwraps the recipes from the response items.
 * The first successful load reports the server total to the callback once, and failures become
 * error results.
 */
package com.obdalio.services.recipe

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.loadRange
import com.obdalio.network.extensions.pageStartRefreshKey

class RecipesForCategoryPagingSource(
    private val categoryId: String,
    private val recipeCategoryRepository: RecipeCategoryRepository,
    private val onInitialResult: (total: Int) -> Unit
) : PagingSource<Int, Recipe>() {

    var initialResult = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Recipe> {
        val (start, size) = params.loadRange()

        return when (val result = recipeCategoryRepository.getRecipesForCategory(categoryId, start, size)) {
            is CallResult.Success -> {
                val response = result.value
                val recipes = response.items.map { it.recipe }
                if (initialResult) {
                    onInitialResult.invoke(response.total)
                    initialResult = false
                }
                // With start 20, size 10 and total 25, prevKey is 20 and nextKey 30 becomes null,
                // which ends appending; a start of 0 gives no prevKey.
                LoadResult.Page(recipes, prevKey = start.takeIf { it > 0 }, nextKey = (start + size).takeIf { it < response.total })
            }
            is CallResult.Failure -> LoadResult.Error(result.exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Recipe>): Int? = state.pageStartRefreshKey()
}
