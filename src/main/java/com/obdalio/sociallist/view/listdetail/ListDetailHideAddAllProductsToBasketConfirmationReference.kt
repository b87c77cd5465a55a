/*
 * Holds the view model and hides the add-all-products confirmation each time it is invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHideAddAllProductsToBasketConfirmationReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideAddAllProductsToBasketConfirmation()
    }
}
