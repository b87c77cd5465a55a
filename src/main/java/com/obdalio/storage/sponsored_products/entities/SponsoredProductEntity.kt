/*
 * Stored form of a sponsored product whose retrieval time may be null; toSponsoredProduct fills
 * that gap, so the model it returns always carries a timestamp.
 */
package com.obdalio.storage.sponsored_products.entities

import com.obdalio.storage.sponsored_products.models.SponsoredProduct
import java.time.LocalDateTime

data class SponsoredProductEntity(
    val sku: String,
    val auctionId: String,
    val expireDateTime: LocalDateTime,
    val dateTimeRetrieved: LocalDateTime? = null,
    val isClicked: Boolean = false,
) {
    /**
     * Example: an entry expiring at 12:00 on the 10th with no stored retrieval time maps to a
     * dateTimeRetrieved of 12:00 on the 9th.
     */
    fun toSponsoredProduct(): SponsoredProduct {
        return SponsoredProduct(
            sku = sku,
            auctionId = auctionId,
            expireDateTime = expireDateTime,
            // Entries stored without a retrieval time count as retrieved one day before expiry
            dateTimeRetrieved = dateTimeRetrieved ?: expireDateTime.minusDays(1),
            isClicked = isClicked
        )
    }
}
