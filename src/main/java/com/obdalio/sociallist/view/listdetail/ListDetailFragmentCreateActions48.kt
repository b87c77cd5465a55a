package com.obdalio.sociallist.view.listdetail

/**
 * Each call asks the view model to hide the follow-list snack bar.
 */
internal class ListDetailFragmentCreateActions48(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hidePromoteFollowListSnackBar()
    }
}
