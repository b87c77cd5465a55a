/*
 * Holds the view model and clears its search query each time it is invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailClearSearchQueryReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSearchQuery()
    }
}
