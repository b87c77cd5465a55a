package com.obdalio.services.sponsored

/**
 * Extends [SponsoredProductsOperation] with methods that are only used when working on an order.
 */
interface SponsoredProductsAmendOrderRepository : SponsoredProductsOperation {
    /**
     * Merges the basket's sponsored products into the sponsored products of the order.
     */
    suspend fun mergeBasketSponsoredProducts()

    suspend fun deleteAll()

    /**
     * The result is nullable, so callers must handle a product without an auction id.
     */
    suspend fun getAuctionIdForProduct(productId: String): String?
    suspend fun onSponsoredProductQuantityChanged(sku: String, quantity: Int)
    /**
     * Takes many sku quantity changes in one call, each as a SponsoredProductDelta.
     */
    suspend fun onSponsoredProductsQuantitiesChanged(deltas: List<SponsoredProductDelta>)
    suspend fun sendAmendOrderSponsoredProductEvent(orderId: String)
}
