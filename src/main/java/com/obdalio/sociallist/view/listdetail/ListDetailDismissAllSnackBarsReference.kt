/*
 * Holds the view model and dismisses all its snack bars on each invocation.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailDismissAllSnackBarsReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAllSnackBars()
    }
}
