package com.obdalio.services.recipe

import android.util.LruCache

import androidx.paging.Pager
import androidx.paging.PagingData

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.filter.FilterItem
import com.obdalio.services.product.data.FilterRecipeGroupItem
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel
import com.obdalio.services.recipe.data.RecipeSearchResult
import com.obdalio.services.recipe.datasource.RecipeDataSource
import com.obdalio.services.recipe.datasource.RecipeRestfulDataSource
import com.obdalio.uicomponent.lister.PAGING_CONFIG

import kotlinx.coroutines.flow.Flow

internal class RecipeRepositoryImpl constructor(
    private val restfulDataSource: RecipeRestfulDataSource,
    private val recipeDataSource: RecipeDataSource,
) : RecipeRepository {

    /**
     * LruCache counts each entry as one by default, so at most RECIPE_CACHE_SIZE recipes are held,
     * and the least recently used one is evicted first.
     */
    private val cache = LruCache<String, Recipe>(RECIPE_CACHE_SIZE)
    private val filters = mutableListOf<FilterGroupItem>()

    companion object {

        /**
         * Number of recipes allowed in memory cache
         */
        const val RECIPE_CACHE_SIZE = 24
    }

    /**
     * Pick recipe from cache
     */
    private fun getFromCache(id: String): CallResult<Recipe> {
        cache.get(id)?.let {
            return CallResult.Success(it)
        }
        return CallResult.Failure(RuntimeException("Not found"))
    }

    override suspend fun getRecipe(id: String): CallResult<Recipe> {
        // Try first to get it from cache
        return when (val cacheResult = getFromCache(id)) {

            is CallResult.Success -> cacheResult

            is CallResult.Failure -> runCatching {
                // On a cache miss, only a successful network result is stored, so failures are
                // retried on the next call.
                val networkResult = restfulDataSource.getRecipe(id)

                (networkResult as? CallResult.Success)?.value?.let {
                    // Add recipe to cache
                    cache.put(id, it)
                }

                // The failure's exception is rethrown so that getOrElse wraps it, together with
                // anything thrown by the data source, in one Failure.
                when (networkResult) {
                    is CallResult.Success -> CallResult.Success(networkResult.value)
                    is CallResult.Failure -> throw networkResult.exception
                }
            }.getOrElse {
                // Wrap the error in a failure
                CallResult.Failure(it)
            }
        }
    }

    override suspend fun search(
        name: String?,
        offset: Int,
        limit: Int?,
        filterId: String?
    ) = restfulDataSource.search(name, offset, limit, filterId)

    override suspend fun searchByIds(recipeIds: String): CallResult<List<Recipe>> {
        val recipeNetworkResult = restfulDataSource.searchByIds(recipeIds)

        return if (recipeNetworkResult.isSuccess) {
            // A success whose recipe data is null becomes an empty list, not a failure.
            CallResult.Success((recipeNetworkResult as? CallResult.Success)?.value?.recipes?.data.orEmpty())
        } else {
            // A failure without an exception still yields a Failure, with a generic exception.
            val exception = (recipeNetworkResult as? CallResult.Failure)?.exception
                ?: Exception("Unknown exception")
            CallResult.Failure(exception)
        }
    }

    /**
     * It will vary the flow of this function depending on the query:
     * IF query contains only numeric characters and commas
     * THEN send request to search recipes by IDs
     * ELSE send request to search recipes by name
     *
     * @param query that search term that will be used to filter the results search
     * @param offset is the next page to request the data to, can be used for pagination
     * @param limit maximum number of recipes that a request could return
     * @param filterId allowed filter values separated by commas.
     *        It could contain a collection of filters values IDs or Titles,
     *        but both of them are not allowed.
     *
     * @return CallResult<List<Recipes>   collection of recipes
     */
    override suspend fun searchRecipes(
        query: String?,
        offset: Int,
        limit: Int?,
        filterId: String?
    ): CallResult<List<Recipe>> {

        // orFalse turns a null query into false. An empty query passes all() vacuously, so the
        // check below also needs a non-empty query. For example, "12,34" searches by IDs, while
        // "12a" or "" searches by name.
        val isQueryOnlyNumericValues = query?.replace(",", "")?.all {
            it in '0'..'9'
        }.orFalse()

        return when {
            // Only this branch ignores offset and limit; the ID search takes the raw
            // comma-separated query as it stands.
            isQueryOnlyNumericValues && !query.isNullOrEmpty() -> {
                searchByIds(query)
            }
            else -> {
                val recipeNetworkResult = search(
                    query,
                    offset,
                    limit,
                    filterId
                )

                return if (recipeNetworkResult.isSuccess) {
                    CallResult.Success((recipeNetworkResult as? CallResult.Success)?.value?.recipes?.data.orEmpty())
                } else {
                    val exception = (recipeNetworkResult as? CallResult.Failure)?.exception
                        ?: Exception("Unknown exception")
                    CallResult.Failure(exception)
                }
            }
        }
    }

    /**
     * See [RecipeRepository.recipeStream]
     */
    override fun recipeStream(
        recipePagingStrategy: RecipePagingStrategy,
        onInitialResult: (String, RecipeSearchResult) -> Unit
    ): Flow<PagingData<ListItemViewModel>> = Pager(
        config = PAGING_CONFIG,
        pagingSourceFactory = {
            RecipeListerPagingSource(
                recipePagingStrategy = recipePagingStrategy,
                onInitialResult = onInitialResult
            )
        }
    ).flow

    /**
     * Retrieve recipe filters
     */
    override suspend fun retrieveRecipeFilters() = restfulDataSource.retrieveRecipeFilters()

    /**
     * Add the [recipeId] to the user's favorites list.
     */
    override suspend fun addRecipeInFavoriteList(recipeId: String) =
        restfulDataSource.addRecipeInFavoriteList(recipeId)

    /**
     * Removes the [recipeId] from the user's favorites list.
     */
    override suspend fun deleteRecipeFromFavoriteList(recipeId: String) =
        restfulDataSource.deleteRecipeFromFavoriteList(recipeId)

    /**
     * Determines if a certain [recipeId] exists on the user's favorites list
     */
    override suspend fun isRecipeInFavoriteList(recipeId: String) =
        restfulDataSource.isRecipeInFavoriteList(recipeId)

    /**
     * Get favorite recipes starting at [offset], at most [limit] of them.
     */
    override suspend fun retrieveFavoriteRecipes(
        offset: Int,
        limit: Int?
    ) = restfulDataSource.retrieveFavoriteRecipes(offset, limit)

    /**
     * Get favorite recipes.
     */
    override suspend fun retrieveFavoriteRecipes() = restfulDataSource.retrieveFavoriteRecipes()

    override suspend fun getAutoCompleteTerms(
        query: String
    ): CallResult<List<RecipeAutocompleteSuggestionModel>> =
        recipeDataSource.getAutocompleteTerms(query)

    override suspend fun checkValidFilter(filterId: String?): Boolean {
        // This compares IDs exactly and case-sensitively; titles are not considered.
        return getFilters().any {
            filterId == it.id
        }
    }

    override suspend fun getValidFilter(filterId: String, title: String?): FilterRecipeGroupItem? {
        // An ID or title match on filterId wins; title is only tried when that finds nothing.
        return (getFilterForId(filterId) ?: getFilterForTitle(title))
            ?.let {
                FilterRecipeGroupItem(
                    id = it.id,
                    title = it.title,
                    count = it.count,
                    isCategory = it.isCategory
                )
            }
    }

    /**
     * Besides a case-insensitive title match, an item whose ID equals the title also matches.
     */
    private suspend fun getFilterForTitle(title: String?): FilterItem? =
        getFilters().firstOrNull {
            (title != null && it.title.lowercase() == title.lowercase()) || it.id == title
        }

    private suspend fun getFilterForId(filterId: String): FilterItem? =
        getFilters().firstOrNull {
            // IDs match exactly, while titles match ignoring case; the first match in group order
            // is returned.
            it.id == filterId || it.title.lowercase() == filterId.lowercase()
        }

    /**
     * Group lists are fetched once and kept for the life of this repository. A failed or empty
     * response leaves the list empty, so the next call fetches again, and this call returns an
     * empty list.
     */
    private suspend fun getFilters(): List<FilterItem> = if (filters.isNotEmpty()) {
        filters.flatMap { it.items }
    } else {
        (retrieveRecipeFilters() as? NetworkResult.Success<List<FilterGroupItem>>)?.data?.let {
            // Clearing before adding keeps a second successful fetch from duplicating groups.
            filters.clear()
            filters.addAll(it)
            filters.flatMap { filter -> filter.items }
        } ?: listOf()
    }
}
