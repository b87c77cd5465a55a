/*
 * A list item that shows one lifestyle image through the listitem_lifestyle_image layout; being a
 * data class, its equality comes from the image.
 */
package com.obdalio.productdetail.lifestyle

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.R

data class LifestyleImageViewModel(
    val image: ImageInfoItem,
) : ListItemViewModel {

    override val layoutId: Int
        get() = R.layout.listitem_lifestyle_image

    /**
     * Same item means the very same instance, while same contents uses data-class equality on the
     * image.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this
}
