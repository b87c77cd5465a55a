/*
 * Holds the view model and switches it into search state when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailEnterSearchStateReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.enterSearchState()
    }
}
