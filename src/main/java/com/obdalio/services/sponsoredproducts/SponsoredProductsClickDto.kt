package com.obdalio.services.sponsoredproducts

import com.squareup.moshi.JsonClass

/**
 * Body sent by sendClickEvent; names the product by auctionId and sku.
 */
@JsonClass(generateAdapter = true)
data class SponsoredProductsClickDto(
    val auctionId: String,
    val sku: String
)
