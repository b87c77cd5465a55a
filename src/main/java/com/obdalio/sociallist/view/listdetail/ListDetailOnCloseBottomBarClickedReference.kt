/*
 * Holds the view model and reports a click on the close button of the bottom bar.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailOnCloseBottomBarClickedReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseBottomBarClicked()
    }
}
