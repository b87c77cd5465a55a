/*
 * Holds the view model and makes it follow the list when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailFollowListReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.followList()
    }
}
