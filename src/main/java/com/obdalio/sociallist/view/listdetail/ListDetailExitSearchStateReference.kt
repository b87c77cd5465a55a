/*
 * Holds the view model and takes it out of search state when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailExitSearchStateReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.exitSearchState()
    }
}
