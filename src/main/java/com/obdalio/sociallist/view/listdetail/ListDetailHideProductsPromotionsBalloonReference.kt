/*
 * Holds the view model and hides the products promotions balloon when invoked.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailHideProductsPromotionsBalloonReference(
    private val viewModel: ListDetailScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.hideProductsPromotionsBalloon()
    }
}
