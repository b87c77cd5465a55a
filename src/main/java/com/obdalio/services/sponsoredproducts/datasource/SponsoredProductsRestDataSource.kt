/*
 * Sends sponsored-product events over REST by turning each call's arguments into a DTO and posting
 * it through the Retrofit service. It implements the same interface as the GraphQL source, so
 * callers can use either.
 */
package com.obdalio.services.sponsoredproducts.datasource

import com.obdalio.services.sponsoredproducts.SponsoredProductsAddToBasketDto
import com.obdalio.services.sponsoredproducts.SponsoredProductsClickDto
import com.obdalio.services.sponsoredproducts.SponsoredProductsService

class SponsoredProductsRestDataSource(
    private val sponsoredProductsService: SponsoredProductsService
) : SponsoredProductsRemoteDataSource {

    override suspend fun sendAtbEvent(
        sku: String,
        auctionId: String,
        quantity: Int
    ) {
        // Named arguments matter here because the DTO puts auctionId before sku, the reverse of
        // this method's order.
        sponsoredProductsService.sendAddToBasketEvent(
            SponsoredProductsAddToBasketDto(
                auctionId = auctionId,
                sku = sku,
                quantity = quantity
            )
        )
    }

    override suspend fun sendClickEvent(sku: String, auctionId: String) {
        sponsoredProductsService.sendClickEvent(
            SponsoredProductsClickDto(
                auctionId = auctionId,
                sku = sku
            )
        )
    }
}
