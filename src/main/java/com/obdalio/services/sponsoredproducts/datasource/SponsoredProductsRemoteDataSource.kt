/*
 * Contract for sending sponsored-product events, implemented by REST and GraphQL classes.
 */
package com.obdalio.services.sponsoredproducts.datasource

interface SponsoredProductsRemoteDataSource {
    suspend fun sendAtbEvent(sku: String, auctionId: String, quantity: Int)
    suspend fun sendClickEvent(sku: String, auctionId: String)
}
