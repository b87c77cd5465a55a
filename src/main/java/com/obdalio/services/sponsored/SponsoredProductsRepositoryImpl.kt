/*
 * Keeps a local record of sponsored products keyed by SKU, each holding an auction id, a retrieval
 * time and an expiry, and forwards add-to-basket and click events to the remote source only while
 * that record is unexpired. Recording a product first purges expired rows, then either adds a row
 * with a one-day expiry or rewrites the auction id on the existing row. A click marks the row as
 * clicked once and moves its expiry to seven days after retrieval before the click event is sent.
 */
package com.obdalio.services.sponsored

import com.obdalio.services.sponsored.datasource.SponsoredProductsRemoteDataSource
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductDataSource
import com.obdalio.storage.sponsored_products.models.SponsoredProduct
import java.time.LocalDateTime

class SponsoredProductsRepositoryImpl(
    private val sponsoredProductLocalDataSource: SponsoredProductDataSource,
    private val sponsoredProductsRemoteDataSource: SponsoredProductsRemoteDataSource,
) : SponsoredProductsRepository {
    /**
     * Attempts to add or update the sponsored product in the local database by the given [sku].
     * If a sponsored product is found with the specific product [sku] but a different [auctionId],
     * then then [auctionId] is updated.
     * If no sponsored product can be find by the [sku], a new sponsored product is created.
     */
    override suspend fun addOrUpdateSponsoredProduct(
        sku: String,
        auctionId: String,
    ) {
        // Purging first means an expired row for this SKU counts as absent, so a fresh row with a
        // new one-day window is added instead.
        sponsoredProductLocalDataSource.removeExpiredSponsoredProducts()
        sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)?.let {
            // Expiry, retrieval time and click flag are carried over, so a new auction id never
            // extends the window.
            val newSponsoredProduct = SponsoredProduct(
                sku = sku,
                auctionId = auctionId,
                expireDateTime = it.expireDateTime,
                dateTimeRetrieved = it.dateTimeRetrieved,
                isClicked = it.isClicked,
            )
            if (auctionId == it.auctionId) {
                // Sponsored product already exists and is up to date.
                return
            }
            sponsoredProductLocalDataSource.updateSponsoredProduct(newSponsoredProduct)
            return
        }

        // A product recorded at 10:00 expires at 10:00 the next day.
        val newSponsoredProduct = SponsoredProduct(
            sku = sku,
            auctionId = auctionId,
            expireDateTime = LocalDateTime.now().plusDays(1),
            dateTimeRetrieved = LocalDateTime.now(),
            isClicked = false,
        )
        sponsoredProductLocalDataSource.addSponsoredProduct(newSponsoredProduct)
    }

    override suspend fun sendSponsoredProductATBEvent(
        sku: String,
        quantityDifference: Int,
    ) = sendSponsoredProductEvent(sku, SponsoredProductEvent.ADD_TO_BASKET, quantityDifference)

    /**
     * No purge runs here, so an expired row not yet removed still yields its auction id.
     */
    override suspend fun getAuctionIdForProduct(
        sku: String,
    ): String? = sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)?.auctionId

    override suspend fun sendSponsoredProductClickEvent(
        sku: String,
    ): SponsoredProduct? {
        // Null for an unknown or already clicked SKU, so only the first click on a row sends an
        // event.
        val sponsoredProduct = updateProductExpireTime(sku) ?: return null
        sendSponsoredProductEvent(sku, SponsoredProductEvent.CLICK)

        return sponsoredProduct
    }

    private suspend fun updateProductExpireTime(
        sku: String,
    ): SponsoredProduct? {
        // Expiry is not checked here, so an expired but unpurged row is still extended and then
        // passes the expiry filter.
        val sponsoredProduct = sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)
            ?.takeIf { !it.isClicked }
            ?: return null

        val updatedSponsoredProduct = SponsoredProduct(
            sku = sponsoredProduct.sku,
            auctionId = sponsoredProduct.auctionId,
            expireDateTime = sponsoredProduct.dateTimeRetrieved.plusDays(7),
            dateTimeRetrieved = sponsoredProduct.dateTimeRetrieved,
            isClicked = true,
        )
        sponsoredProductLocalDataSource.updateSponsoredProduct(updatedSponsoredProduct)

        return updatedSponsoredProduct
    }

    private suspend fun sendSponsoredProductEvent(
        sku: String,
        event: SponsoredProductEvent,
        quantity: Int = 0,
    ) {
        sponsoredProductLocalDataSource.removeExpiredSponsoredProducts()
        // The comparison is strict, so a row whose expiry equals the current time sends nothing.
        val sponsoredProduct = sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)
            ?.takeIf { it.expireDateTime > LocalDateTime.now() } ?: return

        when (event) {
            SponsoredProductEvent.ADD_TO_BASKET -> {
                // The quantity is only used for add-to-basket and defaults to 0 otherwise.
                sponsoredProductsRemoteDataSource.sendAtbEvent(
                    sku = sponsoredProduct.sku,
                    auctionId = sponsoredProduct.auctionId,
                    quantity = quantity
                )
            }

            SponsoredProductEvent.CLICK -> {
                sponsoredProductsRemoteDataSource.sendClickEvent(
                    sku = sponsoredProduct.sku,
                    auctionId = sponsoredProduct.auctionId,
                )
            }

            else -> Unit
        }
    }
}
