/*
 * Returns a copy of a product item whose allergen names are replaced by what the view model gives
 * for this item and the user's allergens.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.Allergen
import com.obdalio.uicompose.product.ProductItem

internal class SearchAllergenMapper(
    private val viewModel: ListDetailScreenViewModel,
    private val userAllergens: List<Allergen>,
) : suspend (ProductItem) -> ProductItem {
    override suspend fun invoke(item: ProductItem): ProductItem = item.copy(
        allergensNameList = viewModel.getAllergensForProduct(userAllergens, item),
    )
}
