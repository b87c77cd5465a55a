package com.obdalio.services.sponsoredproducts

import com.squareup.moshi.JsonClass

/**
 * Body sent by sendAddToBasketEvent; click fields plus quantity.
 */
@JsonClass(generateAdapter = true)
data class SponsoredProductsAddToBasketDto(
    val auctionId: String,
    val sku: String,
    val quantity: Int
)
