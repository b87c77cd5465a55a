/*
 * Wraps viewModel.dismissSnackbars as a no-argument function called on each invoke.
 */
package com.obdalio.feature.amendorder

class SortingDismissSnackbars(
    private val viewModel: AmendOrderViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dismissSnackbars()
}
