/*
 * Is one list row that pairs an unavailable product with its replacement. Each side is wrapped in
 * its own OrderProductToReplaceViewModel, with the flag for its role set. Identity checks the
 * titles of both sides, while the contents check delegates to each side's own comparison.
 */
package com.obdalio.feature.orders.details.sections.products

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.services.order.dto.OrderSubstituteProduct

class ReplacementOrderProductViewModel(
    orderSubstituteProduct: OrderSubstituteProduct
): ListItemViewModel {

    override val layoutId: Int = R.layout.item_order_replaced_products

    val unavailableProductViewModel = OrderProductToReplaceViewModel(
        isNotDelivered = true,
        orderProduct = orderSubstituteProduct.unavailableProduct
    )

    val toReplaceProductViewModel = OrderProductToReplaceViewModel(
        isReplacement = true,
        orderProduct = orderSubstituteProduct.replacementProduct
    )

    /**
     * Both titles must match. A new replacement for the same unavailable product therefore counts
     * as a different row, not as an updated one.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return (newItem is ReplacementOrderProductViewModel) &&
                unavailableProductViewModel.title == newItem.unavailableProductViewModel.title &&
                toReplaceProductViewModel.title == newItem.toReplaceProductViewModel.title
    }

    /**
     * Matched items count as changed when either product row's contents differ.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Relies on the identity check having already matched both titles.
        return newItem is ReplacementOrderProductViewModel &&
                unavailableProductViewModel.isSameContentsAs(newItem.unavailableProductViewModel) &&
                toReplaceProductViewModel.isSameContentsAs(newItem.toReplaceProductViewModel)
    }
}
