/*
 * Logs the end of the amend-order flow with the order id, whether it was saved, whether the order
 * changed, and a snapshot of its products.
 */
package com.obdalio.feature.amendorder.utils

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.amendorder.AmendOrderItemViewModel

fun RemoteLogger.logFinishAmendOrder(orderId: String, products: List<ListItemViewModel>, isSaved: Boolean, hasOrderChanged: Boolean) {

    // Items that are not AmendOrderItemViewModel are skipped, and each product becomes a map
    // holding its sku and quantity amount.
    val orderProducts = products
        .filterIsInstance<AmendOrderItemViewModel>()
        .map { productViewModel: AmendOrderItemViewModel ->
            mapOf("sku" to productViewModel.sku, "quantity" to productViewModel.orderProduct.quantityAmount)
        }
    logInfo(
        message = "FINISH_AMEND_ORDER_FLOW",
        attributes = mapOf(
            "orderId" to orderId,
            "orderProducts" to orderProducts,
            "saved" to isSaved,
            "orderChanged" to hasOrderChanged,
        )
    )
}
