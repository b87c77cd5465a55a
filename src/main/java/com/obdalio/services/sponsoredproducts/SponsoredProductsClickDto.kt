/*
 * Request body for a click event, identified by auction and SKU.
 */
package com.obdalio.services.sponsoredproducts


data class SponsoredProductsClickDto(
    val auctionId: String,
    val sku: String
)
