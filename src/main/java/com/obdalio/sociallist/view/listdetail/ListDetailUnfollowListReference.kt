/*
 * Gives the screen a no-argument callback that calls unfollowList on the view model.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailUnfollowListReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.unfollowList()
    }
}
