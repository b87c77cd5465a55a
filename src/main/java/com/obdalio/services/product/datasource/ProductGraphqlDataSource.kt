/*
 * Loads product data from a GraphQL server through one shared Apollo client, which is its only
 * state. Allergies use a callback style: the query runs through execute, and the outcome reaches
 * the caller as a NetworkResult passed to onComplete. Autocomplete suspends on awaitResult and
 * returns a CallResult directly. On success, the autocomplete response is mapped into suggestion
 * models.
 */
package com.obdalio.services.product.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.obdalio.graphql.AllergiesQuery
import com.obdalio.graphql.SearchSuggestionsQuery
import com.obdalio.graphql.GraphqlErrorException
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.graphql.extensions.execute
import com.obdalio.graphql.type.SearchSuggestionsInput
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.product.data.ProductAllergen
import com.obdalio.services.product.mappers.toModel
import com.obdalio.services.product.models.ProductAutocompleteSuggestionModel

class ProductGraphqlDataSource(
    private val apolloClient: ApolloClient
) : ProductDataSource {

    /**
     * Nothing is returned here; the caller gets its result only through onComplete. GraphQL errors
     * reach onComplete wrapped in a GraphqlErrorException.
     */
    suspend fun getAllergies(
        sku: String, onComplete: suspend (NetworkResult<List<ProductAllergen>>) -> Unit
    ) {
        apolloClient.query(AllergiesQuery(sku = sku)).execute(onSuccess = { data ->
            val allergies =
                data.product?.allergies?.mapNotNull {
                    val id = it?.id
                    val name = it?.name
                    // Allergies lacking an id or a name are dropped. A missing product or allergy
                    // list gives an empty list.
                    if (id == null || name == null) {
                        return@mapNotNull null
                    }
                    return@mapNotNull ProductAllergen(key = id.toString(), name = name)
                } ?: emptyList()
            onComplete(NetworkResult.Success(allergies))
        }, onFailure = { errors ->
            onComplete(NetworkResult.Error(throwable = GraphqlErrorException(errors = errors)))
        })
    }

    override suspend fun getAutocompleteTerms(query: String): CallResult<List<ProductAutocompleteSuggestionModel>> {
        val result = apolloClient.query(
            SearchSuggestionsQuery(
                input = Optional.present(SearchSuggestionsInput(searchTerms = query))
            )
        ).awaitResult()

        // A failure passes through unchanged. A null mapping on success becomes an empty list.
        return when (result) {
            is CallResult.Success -> CallResult.Success(result.value.toModel().orEmpty())
            is CallResult.Failure -> result
        }
    }
}
