/*
 * Maps a catalogue list item to a local basket product that has no uuid yet.
 */
package com.obdalio.services.basket

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.toLocalOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.basket.LocalBasketItem

/**
 * amount defaults to 0, so a caller that leaves it out gets an item with zero quantity. The image
 * URL is taken from the first primary image, or is null when there is none. quantityType is parsed
 * from the unit string of the quantity option.
 */
fun ProductListItem.toLocalBasketItem(amount: Int = 0): LocalBasketItem.Product {
    return LocalBasketItem.Product(
            uuid = null,
            sku = this.id,
            title = this.title,
            quantityDescription = this.quantity,
            topLevelCategory = this.topLevelCategory,
            primaryImageUrl = this.imageInfo.primaryImage?.firstOrNull()?.url,
            quantityOption = this.quantityOption.toLocalOption(),
            quantityType = QuantityType.fromString(this.quantityOption.unit),
            quantityAmount = amount,
            surcharges = surcharges
    )
}
