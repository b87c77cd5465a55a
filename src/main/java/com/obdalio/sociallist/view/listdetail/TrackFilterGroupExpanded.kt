/*
 * Forwards each expanded filter group name to the view model's tracking call, exposed as a
 * function.
 */
package com.obdalio.sociallist.view.listdetail

internal class TrackFilterGroupExpanded(private val viewModel: ListDetailScreenViewModel) : (String) -> Unit {
    override fun invoke(filterGroup: String) {
        viewModel.trackFilterGroupExpanded(filterGroup)
    }
}
