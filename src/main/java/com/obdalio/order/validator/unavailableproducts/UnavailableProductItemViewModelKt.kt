/*
 * Converts order lines and error products into UnavailableProduct, and UnavailableProduct into its
 * list-row view model. Both sources build a Quantity from the unit and amount, with the unit
 * mapped by QuantityType.forType, then take getValueString. This gives the same quantity text
 * whichever path made the product.
 */
@file:JvmName("UnavailableProductItemViewModelKt")

package com.obdalio.order.validator.unavailableproducts

import com.obdalio.network.model.ErrorProduct
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

fun UnavailableProduct.toUnavailableItemViewModel(): UnavailableProductItemViewModel {
    return UnavailableProductItemViewModel(
        productName = this.productName,
        quantity = this.quantity
    )
}

fun OrderProduct.toUnavailableProduct(): UnavailableProduct {
    return UnavailableProduct(
        sku = this.product.id,
        productName = this.product.title,
        quantity = this.quantity
            .run { Quantity(QuantityType.forType(unit), amount) }
            .getValueString()
    )
}

/**
 * Here the sku and name come straight from the error product, while the OrderProduct path reads
 * them from its nested product.
 */
fun ErrorProduct.toUnavailableProduct(): UnavailableProduct {
    return UnavailableProduct(
        sku = this.sku,
        productName = this.name,
        quantity = this.quantity
            .run { Quantity(QuantityType.forType(unit), amount) }
            .getValueString()
    )
}
