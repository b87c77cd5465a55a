/*
 * Hands the screen a no-argument callback that shows the search-in-list promotion snack bar.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailShowPromoteSearchInListSnackBarReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showPromoteSearchInListSnackBar()
    }
}
