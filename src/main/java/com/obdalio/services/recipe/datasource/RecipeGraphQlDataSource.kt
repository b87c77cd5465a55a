/*
 * Fetches recipe autocomplete suggestions with an Apollo GraphQL query built from the search text,
 * implementing RecipeDataSource. The awaited CallResult is mapped to suggestion models on success.
 */
package com.obdalio.services.recipe.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.obdalio.graphql.SearchSuggestionsQuery
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.graphql.type.SearchSuggestionsInput
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel
import com.obdalio.services.recipe.mappers.toModel

class RecipeGraphQlDataSource (
    private val apolloClient: ApolloClient
) : RecipeDataSource {

    override suspend fun getAutocompleteTerms(query: String): CallResult<List<RecipeAutocompleteSuggestionModel>> {
        val call = apolloClient.query(SearchSuggestionsQuery(Optional.present(
            SearchSuggestionsInput(searchTerms = query))))

        // A null mapping result becomes an empty list, so a Success always carries a list; a
        // Failure is returned as it is.
        return when (val result = call.awaitResult()) {
            is CallResult.Success -> CallResult.Success(result.value.toModel().orEmpty())
            is CallResult.Failure -> result
        }
    }

}
