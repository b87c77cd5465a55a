package com.obdalio.sociallist.view.listdetail

/**
 * Passes the query string unchanged to the public-list snack bar call.
 */
internal class ListDetailShowPromotePublicListSnackBarReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.showPromotePublicListSnackBar(query)
    }
}
