/*
 * Gives the screen a no-argument callback that undoes removing a product from the list.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailUndoRemoveProductFromListReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.undoRemoveProductFromList()
    }
}
