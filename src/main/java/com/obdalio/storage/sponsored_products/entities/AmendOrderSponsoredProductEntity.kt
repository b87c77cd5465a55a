/*
 * Holds a stored amendment line for a sponsored product and copies its sku, auction id and
 * quantity unchanged into the AmendOrderSponsoredProduct model.
 */
package com.obdalio.storage.sponsored_products.entities

import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

data class AmendOrderSponsoredProductEntity(
    val sku: String,
    val auctionId: String,
    val quantity: Int,
) {
    fun toAmendOrderSponsoredProduct(): AmendOrderSponsoredProduct {
        return AmendOrderSponsoredProduct(
            sku = sku,
            auctionId = auctionId,
            quantity = quantity
        )
    }
}
