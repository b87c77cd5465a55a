/*
 * Converts an OrderProduct into an unavailable-product row. The row pairs the product title with
 * the quantity's unit and amount, formatted as display text by getValueString.
 */
@file:JvmName("UnavailableProductItemViewModelKt")

package com.obdalio.feature.checkout.amendorder.warning

import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

fun OrderProduct.toUnavailableItem() = UnavailableProductItemViewModel(
	product.title,
	quantity.run {
		// The quantity type is looked up from the unit, and the amount is passed through
		// unchanged.
		Quantity(QuantityType.forType(unit), amount).getValueString() }
)
