/*
 * Turns an ordered product into an unavailable-product row, taking the product title and rendering
 * the quantity's unit and amount as text with the quantity selector's formatter.
 */
@file:JvmName("UnavailableProductItemViewModelKt")

package com.obdalio.feature.checkout.amendorder.unavailableproducts

import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

fun OrderProduct.toUnavailableItem() = UnavailableProductItemViewModel(
    productName = product.title,
    quantity = quantity.run {
        Quantity(
            QuantityType.forType(unit),
            amount
        ).getValueString()
    }
)
