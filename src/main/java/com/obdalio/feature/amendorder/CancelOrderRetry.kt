/*
 * Exposes viewModel.cancelOrder as a no-argument function value, called on each invoke.
 */
package com.obdalio.feature.amendorder

class CancelOrderRetry(
    private val viewModel: AmendOrderViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.cancelOrder()
}
