/*
 * Describes one shopping-list entry: its SKU, title, quantity details, image, category and
 * surcharges.
 */
package com.obdalio.services.product.models

import com.obdalio.services.product.data.ProductSurcharge

interface ShoppingListItem {
    val sku: String
    val title: String
    val quantityAmount: Int
    val quantityType: QuantityType
    val quantityDescription: String?
    val quantityOption: QuantityOption
    val primaryImageUrl: String?
    val topLevelCategory: String?
    val surcharges: List<ProductSurcharge>
}
