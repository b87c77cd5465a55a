/*
 * One row of the unavailable-products list, pairing a product name with a quantity string.
 */
package com.obdalio.feature.checkout.amendorder.warning

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R

class UnavailableProductItemViewModel(val productName: String, val quantity: String): ListItemViewModel {
	/**
	 * The scale shrinks with string length, for example "2 kg" (4 characters) gives 0.9 and "500
	 * g" gives 0.75. Lengths of zero or seven and above fall to 0.5.
	 */
	val scale = when (quantity.length) {
		in 1..3 -> 1f
		4 -> 0.9f
		5 -> 0.75f
		6 -> 0.7f
		else -> 0.5f
	}

	override val layoutId: Int
		get() = R.layout.item_unavailable_product

	override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

	override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this
}
