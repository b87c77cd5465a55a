package com.obdalio.sociallist.view.listdetail

/**
 * Passes the title unchanged to the public-list snack bar call.
 */
internal class ListDetailShowPromotePublicListSnackBarReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Unit {
    override fun invoke(title: String) {
        viewModel.showPromotePublicListSnackBar(title)
    }
}
