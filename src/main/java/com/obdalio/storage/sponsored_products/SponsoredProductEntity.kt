/*
 * Holds one stored sponsored product row and converts it into the SponsoredProduct model.
 */
package com.obdalio.storage.sponsored_products

import com.obdalio.storage.sponsored_products.models.SponsoredProduct
import java.time.LocalDateTime

data class SponsoredProductEntity(
    val sku: String,
    val auctionId: String,
    val expireDateTime: LocalDateTime,
    val dateTimeRetrieved: LocalDateTime? = null,
    val isClicked: Boolean = false
) {
    /**
     * A missing retrieval time becomes one day before expiry, so an expiry of noon on the 5th
     * gives a retrieval time of noon on the 4th.
     */
    fun toSponsoredProduct() = SponsoredProduct(
        sku = sku,
        auctionId = auctionId,
        expireDateTime = expireDateTime,
        dateTimeRetrieved = dateTimeRetrieved ?: expireDateTime.minusDays(1),
        isClicked = isClicked
    )
}
