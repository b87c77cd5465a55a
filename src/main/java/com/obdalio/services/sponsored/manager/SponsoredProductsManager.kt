package com.obdalio.services.sponsored.manager

/**
 * Callers get an implementation from SponsoredProductsManagerFactory, chosen by shopping mode.
 */
interface SponsoredProductsManager {
    /**
     * Calls appropriate events in SponsoredProductsRepository when the quantity of a product is changed in the basket.
     */
    fun onSponsoredProductQuantityChanged(productId: String, quantity: Int)

    /**
     * Returns the auction id for a [productId].
     */
    suspend fun getAuctionIdForProduct(productId: String): String?
}
