/*
 * List row model holding one image, a replaceable click callback and an observable selected flag
 * starting false.
 */
package com.obdalio.productdetail.zoom

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.R

data class ZoomImageViewModel(
        val image: ImageInfoItem,
        var onClick: () -> Unit = {}
) : ListItemViewModel {
    override val layoutId = R.layout.listitem_zoom_image

    val selected: MutableLiveData<Boolean> = MutableLiveData(false)

    // Data-class equality compares only image and onClick, so selected never affects whether
    // contents match.
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
}
