/*
 * Holds the view model and hides the snack bar promoting list following.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHidePromoteFollowListSnackBarReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hidePromoteFollowListSnackBar()
    }
}
