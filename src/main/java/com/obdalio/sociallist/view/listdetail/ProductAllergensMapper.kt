/*
 * Acts as a suspending function that rewrites one product's allergen list by asking the view model
 * to match it against the given allergens.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.Allergen
import com.obdalio.uicompose.product.ProductItem

/**
 * Copies the ProductItem with the allergens that match the user's allergens.
 */
open class ProductAllergensMapper(
    private val model: ListDetailScreenViewModel,
    private val userAllergens: List<Allergen>,
) : suspend (ProductItem) -> ProductItem {
    override suspend fun invoke(input: ProductItem): ProductItem {
        // All other fields of the input are copied unchanged.
        return input.copy(
            allergensNameList = model.getAllergensForProduct(
                userAllergens,
                input
            )
        )
    }
}
