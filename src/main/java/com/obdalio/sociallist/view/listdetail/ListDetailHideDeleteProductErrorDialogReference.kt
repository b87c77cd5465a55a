/*
 * Holds the view model and hides its delete-product error dialog when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHideDeleteProductErrorDialogReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideDeleteProductErrorDialog()
    }
}
