/*
 * Holds the view model and removes its pending product when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailRemovePendingProductReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.removePendingProduct()
    }
}
