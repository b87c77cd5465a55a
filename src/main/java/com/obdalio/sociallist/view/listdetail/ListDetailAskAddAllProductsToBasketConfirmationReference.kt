/*
 * Holds the view model and asks it to confirm adding all products when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailAskAddAllProductsToBasketConfirmationReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.askAddAllProductsToBasketConfirmation()
    }
}
