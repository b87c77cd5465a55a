/*
 * Forwards a product code and its new quantity straight to the view model's updateQuantity.
 */
package com.obdalio.feature.amendorder

class SortingQuantityUpdate(
    private val viewModel: AmendOrderViewModel,
) : (String, Int) -> Unit {
    override fun invoke(productCode: String, quantity: Int) =
        viewModel.updateQuantity(productCode, quantity)
}
