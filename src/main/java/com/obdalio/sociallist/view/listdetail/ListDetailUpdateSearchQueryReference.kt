/*
 * Passes each search query string, unchanged, to the view model's updateSearchQuery.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailUpdateSearchQueryReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
