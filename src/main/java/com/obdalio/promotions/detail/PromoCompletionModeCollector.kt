/*
 * Feeds the promotion completion calculation from the item list that matches the current app mode:
 * the order being amended, or the basket. In either case the items are reduced to product entries
 * carrying sku, quantity amount and quantity type name, then passed to the view model's
 * fetchPromotionCompletion.
 */
package com.obdalio.promotions.detail

import androidx.lifecycle.asFlow
import com.obdalio.promotions.data.PromotionCompletionBasketItem
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.order.amendorder.repository.filterOutDeleted
import kotlinx.coroutines.flow.collectLatest

class PromoCompletionModeCollector(
    private val viewModel: PromotionDetailViewModel
) {
    suspend fun collect(mode: AppMode<*>) {
        // Amend-order mode reads the order's items instead of the basket; every other mode uses
        // the basket.
        if (mode is AppMode.AmendOrder) {
            viewModel.amendOrderRepository.getOrderItems().collectLatest(amendOrderItemsCollector(viewModel))
        } else {
            // collectLatest cancels handling of the previous basket list when a new one arrives,
            // so the latest basket wins. Non-product basket entries are dropped.
            viewModel.basketRepository.observeBasketItems().asFlow().collectLatest { basketItems ->
                val promoCompletionBasketItems = basketItems.filterIsInstance<BasketItem.Product>().map {
                    PromotionCompletionBasketItem(
                        it.localData.sku, it.localData.quantityAmount, it.localData.quantityType.name
                    )
                }
                viewModel.fetchPromotionCompletion(promoCompletionBasketItems)
            }
        }
    }
}

/**
 * Sends the products of the order being amended, without the deleted ones, to the promotion
 * completion.
 */
internal fun amendOrderItemsCollector(viewModel: PromotionDetailViewModel): suspend (List<LocalOrderItem>) -> Unit = { items ->
    val promoCompletionBasketItems = items
        .filterOutDeleted()
        .filterIsInstance<LocalOrderItem.Product>()
        .map { PromotionCompletionBasketItem(it.sku, it.quantityAmount, it.quantityType.name) }
    viewModel.fetchPromotionCompletion(promoCompletionBasketItems)
}
