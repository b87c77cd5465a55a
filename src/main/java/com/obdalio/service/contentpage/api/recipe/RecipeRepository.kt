package com.obdalio.service.contentpage.api.recipe

import android.util.LruCache
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult

internal class RecipeRepository(private val api: RecipeApi) {

    /**
     * Holds at most 24 recipes by id, evicting the least recently used one.
     */
    private val cache = LruCache<String, Recipe>(RECIPE_CACHE_SIZE)

    /**
     * Gets a recipe from API - upon successful retrieval, caches successful response
     * Fails when: Recipe can not be fetched from API or when recipe data is missing in resulting [RecipeDTO] object
     */
    suspend fun getRecipe(id: String): CallResult<Recipe> {
        // A cache miss comes back as Failure, so any Failure here means fetch from the API.
        return when (val result = getFromCache(id)) {
            is CallResult.Success -> result
            is CallResult.Failure -> try { // coalescing API result to return a CallResult
                result.exception
                api.getRecipe(id).awaitBodyResult().let { recipeResult ->
                    when (recipeResult) {
                        is CallResult.Success -> try { // with valid recipe data to CallResult
                            // A response with null recipe data becomes a Failure, so it is never
                            // cached.
                            CallResult.Success(
                                /* recipe */ recipeResult.value.recipe.data
                                    ?: throw IllegalArgumentException(
                                        "Missing recipe data"
                                    )
                            )
                        } catch (exception: Throwable) {
                            CallResult.Failure(exception)
                        }
                        // don't cache invalid response, just pass failure
                        is CallResult.Failure -> CallResult.Failure(recipeResult.exception)
                    }
                }.also { recipeResult ->
                    if (recipeResult is CallResult.Success) {
                        // Only valid recipes are cached; failed ids are fetched again on the next
                        // call.
                        cache.put(id, recipeResult.value) // cache upon success
                    }
                }
            } catch (exception: Throwable) {
                // Any exception from the call is returned as a Failure, so this method does not
                // throw.
                CallResult.Failure(exception)
            }
        }
    }

    private fun getFromCache(id: String): CallResult<Recipe> {
        // This "Not found" Failure never reaches callers, because getRecipe always falls back to
        // the API on it.
        return cache[id]
            ?.let { recipe -> CallResult.Success(recipe) }
            ?: CallResult.Failure(
                exception = RuntimeException("Not found")
            )
    }

    companion object {
        const val RECIPE_CACHE_SIZE = 24
    }
}
