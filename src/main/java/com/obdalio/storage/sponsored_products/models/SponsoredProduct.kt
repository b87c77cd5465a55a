/*
 * Domain model of a sponsored product that toEntity maps field for field into
 * SponsoredProductEntity.
 */
package com.obdalio.storage.sponsored_products.models

import com.obdalio.storage.sponsored_products.entities.SponsoredProductEntity
import java.time.LocalDateTime

data class SponsoredProduct(
    val sku: String,
    val auctionId: String,
    val expireDateTime: LocalDateTime,
    val dateTimeRetrieved: LocalDateTime = LocalDateTime.now(),
    val isClicked: Boolean = false,
) {
    internal fun toEntity(): SponsoredProductEntity {
        return SponsoredProductEntity(
            sku = sku,
            auctionId = auctionId,
            expireDateTime = expireDateTime,
            dateTimeRetrieved = dateTimeRetrieved,
            isClicked = isClicked
        )
    }
}
