/*
 * Keeps a local record of sponsored products, keyed by SKU, and forwards their click and
 * add-to-basket events to a remote data source. addOrUpdateSponsoredProduct either stores a new
 * product with a one-day expiry or updates the auction ID of an existing one. A click first marks
 * the stored product as clicked and extends its expiry, and only then sends the event, so a stored
 * product that is already clicked sends no further click. Both event paths go through
 * sendSponsoredProductEvent, which removes expired rows and sends only for a stored product whose
 * expiry is still in the future.
 */
package com.obdalio.storage.sponsored_products

import com.obdalio.services.sponsoredproducts.SponsoredProductEvent
import com.obdalio.services.sponsoredproducts.datasource.SponsoredProductsRemoteDataSource
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductDataSource
import com.obdalio.storage.sponsored_products.models.SponsoredProduct
import java.time.LocalDateTime

internal class SponsoredProductsRepositoryImpl(
    private val sponsoredProductLocalDataSource: SponsoredProductDataSource,
    private val sponsoredProductsRemoteDataSource: SponsoredProductsRemoteDataSource
) : SponsoredProductsRepository {

    override suspend fun addOrUpdateSponsoredProduct(sku: String, auctionId: String): SponsoredProduct {
        sponsoredProductLocalDataSource.removeExpiredSponsoredProducts()
        val sponsoredProduct = sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)
        // An existing product keeps its expiry, retrieval time and clicked flag, and only the
        // auction ID comes from the caller; the row is written back only when that ID has changed.
        return if (sponsoredProduct != null) {
            SponsoredProduct(
                sku = sku,
                auctionId = auctionId,
                expireDateTime = sponsoredProduct.expireDateTime,
                dateTimeRetrieved = sponsoredProduct.dateTimeRetrieved,
                isClicked = sponsoredProduct.isClicked
            ).also { spProduct ->
                if (auctionId != sponsoredProduct.auctionId) {
                    sponsoredProductLocalDataSource.updateSponsoredProduct(spProduct)
                }
            }
        } else {
            // A new product expires one day after it is retrieved and starts unclicked.
            SponsoredProduct(
                sku = sku,
                auctionId = auctionId,
                expireDateTime = LocalDateTime.now().plusDays(1),
                dateTimeRetrieved = LocalDateTime.now(),
                isClicked = false
            ).also { sponsoredProduct ->
                sponsoredProductLocalDataSource.addSponsoredProduct(sponsoredProduct)
            }
        }
    }

    override suspend fun sendSponsoredProductATBEvent(sku: String, quantityDifference: Int) {
        sendSponsoredProductEvent(
            sku = sku,
            event = SponsoredProductEvent.ADD_TO_BASKET,
            quantity = quantityDifference
        )
    }

    /**
     * The click event is sent only when updateProductExpireTime returns a product, so an unknown
     * or already clicked SKU returns null and sends nothing.
     */
    override suspend fun sendSponsoredProductClickEvent(sku: String): SponsoredProduct? {
        return updateProductExpireTime(sku)?.also {
            sendSponsoredProductEvent(sku = sku, event = SponsoredProductEvent.CLICK)
        }
    }

    // The first click keeps the product for seven days after it was retrieved.
    private suspend fun updateProductExpireTime(sku: String): SponsoredProduct? {
        sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)?.let { spProductDb ->
            if (spProductDb.isClicked) {
                return null
            } else {
                // For example, a product retrieved at 09:00 on the 1st now expires at 09:00 on the
                // 8th, whatever its earlier expiry was.
                val newExpireTime = spProductDb.dateTimeRetrieved.plusDays(7)
                return SponsoredProduct(
                    sku = spProductDb.sku,
                    auctionId = spProductDb.auctionId,
                    expireDateTime = newExpireTime,
                    dateTimeRetrieved = spProductDb.dateTimeRetrieved,
                    isClicked = true
                ).also { spProduct ->
                    sponsoredProductLocalDataSource.updateSponsoredProduct(spProduct)
                }
            }
        }
        return null
    }

    private suspend fun sendSponsoredProductEvent(
        sku: String,
        event: SponsoredProductEvent,
        quantity: Int = 0
    ) {
        sponsoredProductLocalDataSource.removeExpiredSponsoredProducts()
        val spDb = sponsoredProductLocalDataSource.getSponsoredProductBySku(sku)
        // The expiry check uses the row just read, so a click whose new expiry is already in the
        // past sends no event.
        if (spDb != null && spDb.expireDateTime > LocalDateTime.now()) {
            when (event) {
                SponsoredProductEvent.ADD_TO_BASKET -> {
                    // The quantity is the caller's difference, passed through unchanged; click
                    // events use no quantity.
                    sponsoredProductsRemoteDataSource.sendAtbEvent(
                        sku = spDb.sku,
                        auctionId = spDb.auctionId,
                        quantity
                    )
                }

                SponsoredProductEvent.CLICK -> {
                    sponsoredProductsRemoteDataSource.sendClickEvent(
                        sku = spDb.sku,
                        auctionId = spDb.auctionId
                    )
                }
                else -> Unit
            }
        }
    }
}
