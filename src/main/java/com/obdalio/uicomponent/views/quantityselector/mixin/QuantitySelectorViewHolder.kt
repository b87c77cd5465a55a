/*
 * The contract the helper extensions rely on: a selector view, a dimmer view, the last known
 * quantity, a position and a lifecycle for observation.
 */
package com.obdalio.uicomponent.views.quantityselector.mixin

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView

interface QuantitySelectorViewHolder: LifecycleOwner {
    val quantitySelectorView: QuantitySelectorView
    val dimmer: View
    var quantity: Quantity
    val position: Int
}
