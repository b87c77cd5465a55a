/*
 * Wraps RecipeService calls for single recipes, search, filters, favourites and autocomplete,
 * awaiting each call and returning a CallResult, except filters, which return a NetworkResult.
 * Most methods pass the awaited result straight through. getRecipe, retrieveRecipeFilters and
 * getAutocompleteTerms unwrap nested data fields and turn a missing value into a failure or an
 * empty list. It also implements RecipeDataSource, so callers can use it in place of the GraphQL
 * source for suggestions.
 */
package com.obdalio.services.recipe.datasource

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.network.extensions.awaitResult
import com.obdalio.network.extensions.awaitVoidResult
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.recipe.RecipeService
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel
import com.obdalio.services.recipe.data.RecipeFavoriteDTO
import com.obdalio.services.recipe.data.RecipeSearchResult
import com.obdalio.services.recipe.data.RecipesDTO

class RecipeRestfulDataSource (
    private val service: RecipeService
) : RecipeDataSource {

    /**
     * Retrieve recipe by its ID
     */
    suspend fun getRecipe(id: String) : CallResult<Recipe> {
        return when (val result = service.getRecipe(id).awaitBodyResult()) {
            is CallResult.Success -> try {
                // A response whose recipe data is null becomes a Failure carrying an
                // IllegalArgumentException instead of a Success with no recipe.
                CallResult.Success(result.value.recipe.data ?: throw IllegalArgumentException("Missing recipe data"))
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
            is CallResult.Failure -> result
        }
    }

    suspend fun search(name: String?, offset: Int, limit: Int?, filterId: String?): CallResult<RecipeSearchResult> {
        return service.searchRecipes(name, offset, limit, filterId).awaitBodyResult()
    }

    suspend fun searchByIds(recipeIds: String): CallResult<RecipesDTO> {
        return service.searchRecipesByIDs(recipeIds).awaitBodyResult()
    }

    /**
     * Retrieve all available recipe filters
     */
    suspend fun retrieveRecipeFilters(): NetworkResult<List<FilterGroupItem>> {
        return try {
            val result = service.getFilters(0, 1).awaitBodyResult()
            // A Failure's exception is rethrown so the catch below turns it into
            // NetworkResult.Error, the same path as any exception thrown while awaiting.
            when (result) {
                is CallResult.Success -> NetworkResult.Success(result.value.filters.data ?: emptyList())
                is CallResult.Failure -> throw result.exception
            }
        }
        catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    suspend fun addRecipeInFavoriteList(recipeId: String): CallResult<Unit> {
        val recipeFavoriteDTO = RecipeFavoriteDTO(recipeId)
        return service.addRecipeInFavoriteList(recipeFavoriteDTO).awaitResult()
    }

    suspend fun deleteRecipeFromFavoriteList(recipeId: String): CallResult<Unit> {
        return service.deleteRecipeFromFavoriteList(recipeId).awaitResult()
    }

    /**
     * Returns no body; the outcome is only whether the awaited call succeeds or fails.
     */
    suspend fun isRecipeInFavoriteList(recipeId: String): CallResult<Unit> {
        return service.isRecipeInFavoriteList(recipeId).awaitVoidResult()
    }

    suspend fun retrieveFavoriteRecipes(offset: Int, limit: Int?): CallResult<FavoriteRecipesDTO> {
        return service.retrieveFavouriteRecipes(offset, limit).awaitBodyResult()
    }

    /**
     * This overload sends null for both offset and limit.
     */
    suspend fun retrieveFavoriteRecipes(): CallResult<FavoriteRecipesDTO> {
        return service.retrieveFavouriteRecipes(null, null).awaitBodyResult()
    }

    override suspend fun getAutocompleteTerms(query: String): CallResult<List<RecipeAutocompleteSuggestionModel>> {
        // Each returned term fills both constructor arguments of a suggestion model, and missing
        // autocomplete data gives an empty list.
        return when (val result = service.getAutoCompleteTerms().awaitBodyResult()) {
            is CallResult.Success -> CallResult.Success(
                result.value.autocomplete.data?.map { RecipeAutocompleteSuggestionModel(it, it) } ?: emptyList()
            )
            is CallResult.Failure -> result
        }
    }
}
