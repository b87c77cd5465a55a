/*
 * Keeps a local list of sponsored products during an order amendment, tracking each SKU's auction
 * id and quantity, then reports changed quantities to a remote service. Entries come from merging
 * the basket's sponsored products or from adding single SKUs, and the quantity callbacks update
 * only entries that already exist. Sending the event or calling deleteAll clears the list, and the
 * remote result is only logged.
 */
package com.obdalio.services.sponsored

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.core.CallResult
import com.obdalio.services.sponsored.datasource.SponsoredProductsRemoteDataSource
import com.obdalio.services.sponsored.datasource.monitoring.SendAmendOrderEventMonitoring
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductAmendOrderDataSource
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductDataSource
import com.obdalio.storage.sponsored_products.models.AmendOrderSponsoredProduct

class SponsoredProductsAmendOrderRepositoryImpl(
   private val sponsoredProductAmendOrderLocalDataSource: SponsoredProductAmendOrderDataSource,
   private val sponsoredProductLocalDataSource: SponsoredProductDataSource,
   private val sponsoredProductsRemoteDataSource: SponsoredProductsRemoteDataSource,
   private val remoteLogger: RemoteLogger
) : SponsoredProductsAmendOrderRepository {

   /**
    * Reads the basket's sponsored product table, not the amend-order list, and yields null when
    * the SKU is unknown there.
    */
   override suspend fun getAuctionIdForProduct(productId: String): String? {
      return sponsoredProductLocalDataSource.getSponsoredProductBySku(productId)?.auctionId
   }

   override suspend fun mergeBasketSponsoredProducts() {
      // Every merged product starts at quantity 0, so it is left out of the event unless a later
      // quantity change sets a non-zero value.
      val sponsoredProductsToAmendOrder = sponsoredProductLocalDataSource.getSponsoredProducts().map {
         AmendOrderSponsoredProduct(sku = it.sku, auctionId = it.auctionId, quantity = 0)
      }
      return sponsoredProductAmendOrderLocalDataSource.addSponsoredProducts(sponsoredProductsToAmendOrder)
   }

   override suspend fun sendAmendOrderSponsoredProductEvent(orderId: String) {
      // Only products with a changed quantity are reported; the local entries are cleared either way.
      val sponsoredProducts = sponsoredProductAmendOrderLocalDataSource.getSponsoredProducts()
          .filter { it.quantity != 0 }
      // With nothing changed, no remote call or log happens; e.g. entries with quantities 0 and 3
      // send only the second.
      if (sponsoredProducts.isNotEmpty()) {
         val result = sponsoredProductsRemoteDataSource.sendAmendOrderEvent(orderId, sponsoredProducts)
         val logAmendOrderEvent = SendAmendOrderEventMonitoring()
         when (result) {
            is CallResult.Success -> {
               remoteLogger.logInfo(logAmendOrderEvent.successMessage, attributes = logAmendOrderEvent.attributes)
            }
            is CallResult.Failure -> {
               remoteLogger.logError(
                   logAmendOrderEvent.errorMessage,
                   throwable = result.exception,
                   attributes = logAmendOrderEvent.attributes
               )
            }
         }
      }

      // Runs after success, failure or an empty list alike, so entries from a failed send are not
      // kept for a retry.
      return sponsoredProductAmendOrderLocalDataSource.deleteAll()
   }

   override suspend fun addOrUpdateSponsoredProduct(sku: String, auctionId: String) {
      val sponsoredProduct = sponsoredProductAmendOrderLocalDataSource.getSponsoredProductBySku(sku)
      if (sponsoredProduct != null) {
         // An existing entry keeps its tracked quantity and only takes the new auction id.
         val updatedSponsoredProduct = sponsoredProduct.copy(auctionId = auctionId)
         return sponsoredProductAmendOrderLocalDataSource.updateSponsoredProducts(updatedSponsoredProduct)
      }

      // A new entry relies on the model's default quantity.
      val sponsoredProductToAdd = AmendOrderSponsoredProduct(sku = sku, auctionId = auctionId)
      return sponsoredProductAmendOrderLocalDataSource.addSponsoredProduct(sponsoredProductToAdd)
   }

   override suspend fun onSponsoredProductQuantityChanged(sku: String, quantity: Int) {
      // SKUs missing from the amend-order list are ignored, so merge or add must have run first.
      val sponsoredProduct = sponsoredProductAmendOrderLocalDataSource.getSponsoredProductBySku(sku) ?: return
      val updatedSponsoredProduct = sponsoredProduct.copy(quantity = quantity)
      return sponsoredProductAmendOrderLocalDataSource.updateSponsoredProducts(updatedSponsoredProduct)
   }

   override suspend fun onSponsoredProductsQuantitiesChanged(deltas: List<SponsoredProductDelta>) {
      val sponsoredProducts = sponsoredProductAmendOrderLocalDataSource.getSponsoredProducts()
      // The first delta with a matching SKU wins, and entries without a delta keep their quantity;
      // deltas for stored A, B and unknown C give A's new value, B unchanged, and C dropped.
      val updatedSponsoredProducts = sponsoredProducts.map { product ->
         product.copy(
             quantity = deltas
                 .firstOrNull { delta -> delta.sku == product.sku }
                 ?.quantitiy ?: product.quantity
         )
      }
      // Writes back every stored entry in one call, unchanged ones included.
      return sponsoredProductAmendOrderLocalDataSource.updateSponsoredProducts(*updatedSponsoredProducts.toTypedArray())
   }

   override suspend fun deleteAll() {
      return sponsoredProductAmendOrderLocalDataSource.deleteAll()
   }
}
