/*
 * Maps a product id to the view model's quantity for it, returned unchanged.
 */
package com.obdalio.sociallist.view.listdetail

internal class ListDetailGetProductQuantityReference(
    private val viewModel: ListDetailScreenViewModel,
) : (String) -> Int {
    override fun invoke(id: String): Int = viewModel.getProductQuantity(id)
}
