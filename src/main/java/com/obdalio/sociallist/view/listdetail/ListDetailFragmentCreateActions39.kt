package com.obdalio.sociallist.view.listdetail

/**
 * Only forwards to the view model to hide the search-in-list snack bar.
 */
internal class ListDetailFragmentCreateActions39(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hidePromoteSearchInListSnackBar()
    }
}
