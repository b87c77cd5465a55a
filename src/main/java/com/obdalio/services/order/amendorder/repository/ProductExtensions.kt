/*
 * Maps a product list item to a local order product line, with a zero amount unless a caller
 * passes one.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.toLocalOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.models.LocalOrderItem

fun ProductListItem.toLocalOrderItem(amount: Int = 0): LocalOrderItem.Product {
    return LocalOrderItem.Product(
        sku = id,
        title = title,
        quantityDescription = quantity,
        topLevelCategory = topLevelCategory,
        primaryImageUrl = imageInfo.primaryImage?.firstOrNull()?.url,
        quantityType = QuantityType.fromString(quantityOption.unit),
        quantityAmount = amount,
        quantityOption = quantityOption.toLocalOption(),
        surcharges = surcharges
    )
}
