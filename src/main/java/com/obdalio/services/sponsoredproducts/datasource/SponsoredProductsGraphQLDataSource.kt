/*
 * Sends sponsored-product add-to-basket and click events as Apollo GraphQL mutations behind the
 * remote data source interface. Each method wraps its arguments in a generated input type, builds
 * the mutation and executes it once.
 */
package com.obdalio.services.sponsoredproducts.datasource

import com.apollographql.apollo3.ApolloClient
import com.obdalio.graphql.ClickMutation
import com.obdalio.graphql.SponsoredProductATBEventMutation
import com.obdalio.graphql.type.SponsoredProductAddToBasketEventInput
import com.obdalio.graphql.type.SponsoredProductClickEventInput

class SponsoredProductsGraphQLDataSource(
    private val apolloClient: ApolloClient
): SponsoredProductsRemoteDataSource {
    override suspend fun sendAtbEvent(
        sku: String,
        auctionId: String,
        quantity: Int
    ) {
        val mutation = SponsoredProductATBEventMutation(
            input = SponsoredProductAddToBasketEventInput(
                sku = sku,
                auctionId = auctionId,
                quantity = quantity
            )
        )

        // The response is dropped, so only exceptions thrown by execute reach the caller.
        apolloClient.mutation(mutation).execute()
    }

    override suspend fun sendClickEvent(sku: String, auctionId: String) {
        val mutation = ClickMutation(
            input = SponsoredProductClickEventInput(
                sku = sku,
                auctionId = auctionId
            )
        )

        apolloClient.mutation(mutation).execute()
    }
}
