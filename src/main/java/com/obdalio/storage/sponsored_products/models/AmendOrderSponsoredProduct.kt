/*
 * Domain model for an amended sponsored product; toEntity copies all three fields into the storage
 * entity and can only be called from within the module.
 */
package com.obdalio.storage.sponsored_products.models

import com.obdalio.storage.sponsored_products.entities.AmendOrderSponsoredProductEntity

data class AmendOrderSponsoredProduct(
    val sku: String,
    val auctionId: String,
    val quantity: Int = 0,
) {
    internal fun toEntity(): AmendOrderSponsoredProductEntity {
        return AmendOrderSponsoredProductEntity(
            sku = sku,
            auctionId = auctionId,
            quantity = quantity
        )
    }
}
