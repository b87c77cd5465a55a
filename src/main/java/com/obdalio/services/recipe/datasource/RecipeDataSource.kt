package com.obdalio.services.recipe.datasource

import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel

/**
 * Implemented by RecipeGraphQlDataSource and RecipeRestfulDataSource, so callers can switch
 * between them.
 */
interface RecipeDataSource {

    /**
     * Retrieves the autocomplete terms for a recipe
     *
     * @param query The term to fetch autocomplete terms for
     *
     * @return The call result of a List<RecipeAutocompleteSuggestionModel>
     */
    suspend fun getAutocompleteTerms(query: String): CallResult<List<RecipeAutocompleteSuggestionModel>>

}
