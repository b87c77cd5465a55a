@file:JvmName("SelectIngredientsViewModelKt")

package com.eldevex.jumboclient.modules.ui.fragment.recipes

import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem

/**
 * A null receiver gives null. The id comes from sku, not the item, and quantityOptions holds only
 * the single quantityOption.
 */
fun ProductListItem?.toProduct(sku: String): Product? {
    // The member toProduct builds the product from the same fields.
    return this?.toProduct(sku)
}
