/*
 * Wraps viewModel.navigateToSup as a no-argument function value.
 */
package com.obdalio.feature.amendorder

class SortingNavigateToSup(
    private val viewModel: AmendOrderViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.navigateToSup()
}
