/*
 * Forwards the given maximum quantity to the view model's onMaxAmountReached handler.
 */
package com.obdalio.feature.amendorder

class SortingMaxAmountReached(
    private val viewModel: AmendOrderViewModel,
) : (Int) -> Unit {
    override fun invoke(maxQuantity: Int) = viewModel.onMaxAmountReached(maxQuantity)
}
