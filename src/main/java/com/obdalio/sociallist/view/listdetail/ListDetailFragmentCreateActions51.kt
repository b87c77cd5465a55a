package com.obdalio.sociallist.view.listdetail

/**
 * One call dismisses every snack bar, not just a single one.
 */
internal class ListDetailFragmentCreateActions51(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAllSnackBars()
    }
}
