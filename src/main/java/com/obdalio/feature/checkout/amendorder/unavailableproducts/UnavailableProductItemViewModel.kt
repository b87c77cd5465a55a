/*
 * Describes one unavailable product row for a list adapter: its name, its formatted quantity text,
 * and a text scale picked from that text's length.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R

class UnavailableProductItemViewModel(
    val productName: String,
    val quantity: String
) : ListItemViewModel {
    override val layoutId: Int = R.layout.item_unavailable_product

    // Shrinks the quantity text as it gets longer
    val scale = when (quantity.length) {
        in 1..3 -> 1F
        // For example, "1000" has length 4 and gets 0.9, while an empty string falls through to
        // 0.5.
        4 -> 0.9F
        5 -> 0.75F
        6 -> 0.7F
        else -> 0.5F
    }

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this

}
