/*
 * Holds the view model and hides its add-all-products error dialog when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHideAddAllProductsErrorDialogReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideAddAllProductsErrorDialog()
    }
}
