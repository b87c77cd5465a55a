/*
 * Holds one product slot in the completion strip. An empty placeholder has no image and isProduct
 * false, and isFirst flags the leading slot.
 */
package com.obdalio.promotions.completion

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.promotions.R

class ProductImageListItemViewModel(
    val image: String?,
    var isFirst: Boolean = false
) : ListItemViewModel {
    /**
     * Runs after the property initializers, so it overrides the true default of isProduct.
     */
    constructor(isProduct: Boolean) : this(null) {
        this.isProduct = isProduct
    }

    var isProduct = true

    override val layoutId: Int
        get() = R.layout.listitem_product_image_small

    /**
     * Slots compare by image URL alone, so any two image-less slots match.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = image == (newItem as? ProductImageListItemViewModel)?.image
    override fun isSameItemAs(newItem: ListItemViewModel) = image == (newItem as? ProductImageListItemViewModel)?.image
}
