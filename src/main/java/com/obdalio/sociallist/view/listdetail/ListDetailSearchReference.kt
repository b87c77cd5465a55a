/*
 * Holds the view model and passes each query string to search unchanged.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailSearchReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.search(query)
    }
}
