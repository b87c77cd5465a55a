/*
 * Empties the basket through a GraphQL mutation sent by the Apollo client and maps the outcome
 * into the shared CallResult type that REST callers also receive.
 */
package com.obdalio.services.basket.datasource

import com.apollographql.apollo3.ApolloClient
import com.obdalio.graphql.EmptyBasketMutation
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.graphql.extensions.toOptional
import com.obdalio.graphql.type.BasketType
import com.obdalio.network.core.CallResult

class BasketGraphqlDataSource(private val apolloClient: ApolloClient) : BasketDataSource {

    override suspend fun deleteBasket(storeId: String): CallResult<Unit> {
        // Builds the empty-basket mutation for the ECOMMERCE basket type, with the type wrapped as
        // an optional input.
        val call = apolloClient.mutation(EmptyBasketMutation(BasketType.ECOMMERCE.toOptional()))
        // A failure is returned unchanged, so callers see the same error the Apollo call produced.
        return when (val result = call.awaitResult()) {
            is CallResult.Success -> {
                // TODO Error handling?
                // The returned mutation data is not inspected, so any success maps to Unit.
                return CallResult.Success(Unit)
            }
            is CallResult.Failure -> result
        }
    }

}
