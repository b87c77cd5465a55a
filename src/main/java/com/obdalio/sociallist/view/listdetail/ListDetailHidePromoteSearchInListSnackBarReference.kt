/*
 * Holds the view model and hides the snack bar promoting search in the list.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHidePromoteSearchInListSnackBarReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hidePromoteSearchInListSnackBar()
    }
}
