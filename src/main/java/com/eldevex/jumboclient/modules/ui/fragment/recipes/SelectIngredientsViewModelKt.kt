@file:JvmName("SelectIngredientsViewModelKt")

package com.eldevex.jumboclient.modules.ui.fragment.recipes

import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem

/**
 * A null receiver gives null. The code comes from sku, not the item, and priceTag holds only the
 * single quantityOption.
 */
fun ProductListItem?.toProduct(sku: String): Product? {
    return this?.let {
        Product(
            code = sku,
            name = title,
            availability = availability,
            quantity = quantity,
            productImages = imageInfo,
            topLevelCategory = topLevelCategory,
            priceTag = listOf(quantityOption)
        )
    }
}
