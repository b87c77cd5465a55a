package com.obdalio.sociallist.view.listdetail

/**
 * Each call asks the view model to enter search state.
 */
internal class ListDetailFragmentCreateActions6(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.enterSearchState()
    }
}
