/*
 * Holds the view model and forwards each product item to removeProductFromList unchanged.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.uicompose.product.ProductItem

internal class ListDetailRemoveProductFromListReference(
    private val viewModel: ListDetailScreenViewModel,
) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) {
        viewModel.removeProductFromList(product)
    }
}
