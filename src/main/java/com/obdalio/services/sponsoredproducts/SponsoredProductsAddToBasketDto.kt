/*
 * Request body for an add-to-basket event: auction, SKU and quantity.
 */
package com.obdalio.services.sponsoredproducts


data class SponsoredProductsAddToBasketDto(
    val auctionId: String,
    val sku: String,
    val quantity: Int
)
