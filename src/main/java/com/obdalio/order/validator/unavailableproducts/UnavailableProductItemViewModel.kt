/*
 * Presents one unavailable product as a list row and picks a text scale from the length of its
 * quantity string.
 */
package com.obdalio.order.validator.unavailableproducts

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.order.R

class UnavailableProductItemViewModel(
    val productName: String,
    val quantity: String
) : ListItemViewModel {

    val scale: Float

    init {
        val quantityLength = quantity.length

        // Longer quantity text shrinks the row text. For example, "12.5 kg" has 7 characters, so
        // the scale is 0.5f. An empty string also falls to 0.5f.
        scale = when {
            quantityLength in 1..3 -> 1.0f
            quantityLength == 4 -> 0.9f
            quantityLength == 5 -> 0.75f
            quantityLength == 6 -> 0.7f
            else -> 0.5f
        }
    }

    override val layoutId: Int = R.layout.item_unavailable_product

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }
}
