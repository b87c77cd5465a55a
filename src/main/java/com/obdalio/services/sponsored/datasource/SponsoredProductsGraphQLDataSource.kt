/*
 * Reports sponsored-product add-to-basket, click and amend-order events to the server as GraphQL
 * mutations through the injected Apollo client. Each method wraps its arguments in the generated
 * input type, builds the mutation and runs it, with no state shared between calls. Only the
 * amend-order call returns an outcome to its caller.
 */
package com.obdalio.services.sponsored.datasource

import com.apollographql.apollo3.ApolloClient
import com.obdalio.graphql.ClickMutation
import com.obdalio.graphql.SponsoredProductATBEventMutation
import com.obdalio.graphql.SponsoredProductAmendOrderEventMutation
import com.obdalio.graphql.extensions.awaitResult
import com.obdalio.graphql.type.Item
import com.obdalio.graphql.type.SponsoredProductAddToBasketEventInput
import com.obdalio.graphql.type.SponsoredProductAmendOrderEventInput
import com.obdalio.graphql.type.SponsoredProductClickEventInput
import com.obdalio.network.core.CallResult
import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

class SponsoredProductsGraphQLDataSource(private val apolloClient: ApolloClient): SponsoredProductsRemoteDataSource {

    override suspend fun sendAtbEvent(sku: String, auctionId: String, quantity: Int) {
        val mutation = SponsoredProductATBEventMutation(
            SponsoredProductAddToBasketEventInput(
                sku = sku,
                auctionId = auctionId,
                quantity = quantity
            ),
        )

        // The response is neither returned nor inspected, so the caller learns nothing about how
        // the mutation went.
        apolloClient.mutation(mutation).execute()
    }

    override suspend fun sendClickEvent(sku: String, auctionId: String) {
        val mutation = ClickMutation(
            SponsoredProductClickEventInput(
                sku = sku,
                auctionId = auctionId,
            ),
        )

        apolloClient.mutation(mutation).execute()
    }

    override suspend fun sendAmendOrderEvent(orderId: String, sponsoredProducts: List<AmendOrderSponsoredProduct>): CallResult<Unit> {
        // Each stored product becomes one Item, in the same order. An empty list still sends the
        // mutation, with no items.
        val items: List<Item> = sponsoredProducts.map {
            // Item takes sku, quantity and auctionId by position, so swapping arguments of the
            // same type would compile but send wrong data.
            Item(it.sku, it.quantity, it.auctionId)
        }

        // The order id and all items go in a single request, so the items succeed or fail
        // together.
        val mutation = SponsoredProductAmendOrderEventMutation(
            input = SponsoredProductAmendOrderEventInput(orderId = orderId, items)
        )

        // The response data is not needed, only whether the call succeeded
        return when (val result = apolloClient.mutation(mutation).awaitResult()) {
            is CallResult.Success -> CallResult.Success(Unit)
            is CallResult.Failure -> result
        }
    }
}
