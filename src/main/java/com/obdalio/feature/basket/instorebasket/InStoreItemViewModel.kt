/*
 * Models one in-store basket row for display; imageVisible and textVisible are complements, so a
 * row with an empty imageUrl, the default, shows its text instead.
 */
package com.obdalio.feature.basket.instorebasket

import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.BaseViewModel
import com.obdalio.uicomponent.interfaces.ItemClickable

class InStoreItemViewModel(
    val identifier: String,
    val numberOfItems: String = "1",
    val imageUrl: String = "",
    val title: String,
    var marked: Boolean = false
): BaseViewModel, ItemClickable {

    /**
     * Takes the value of marked only at construction; later writes to marked leave it unchanged.
     */
    val selected = MutableLiveData<Boolean>(marked)
    val imageVisible = imageUrl.isNotEmpty()
    val textVisible = imageUrl.isEmpty()

}
