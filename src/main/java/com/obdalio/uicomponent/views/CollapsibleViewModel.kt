/*
 * Holds an expandable section's collapsed state together with an indicator rotation, which is 0
 * when collapsed and 180 when expanded. toggle flips both, then fires a one-shot event carrying
 * the new collapsed value.
 */
package com.obdalio.uicomponent.views

import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.view.SingleLiveEvent

class CollapsibleViewModel(isCollapsed: Boolean) {
    val collapsed: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(isCollapsed)
    val toggleEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val rotation: NonNullMutableLiveData<Float> = NonNullMutableLiveData(if (isCollapsed) 0f else 180f)

    fun toggle() {
        if (collapsed.value) {
            collapsed.value = false
            rotation.value = 180f
        } else {
            collapsed.value = true
            rotation.value = 0f
        }
        toggleEvent.value = collapsed.value
    }

}
