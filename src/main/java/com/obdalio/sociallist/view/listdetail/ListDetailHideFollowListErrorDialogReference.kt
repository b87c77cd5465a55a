/*
 * Holds the view model and hides its follow-list error dialog when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHideFollowListErrorDialogReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideFollowListErrorDialog()
    }
}
