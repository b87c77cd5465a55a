/*
 * A simple holder that is its own lifecycle owner. It starts at STARTED, so observers registered
 * through the helper functions receive updates at once. onDestroy moves it to DESTROYED, which
 * ends those observers.
 */
package com.obdalio.uicomponent.views.quantityselector.mixin

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView

class BasicQuantitySelectorViewHolder(
    override var quantitySelectorView: QuantitySelectorView,
    override var dimmer: View,
    override var position: Int = 0
): QuantitySelectorViewHolder {

    /**
     * Must be assigned before setupDeltaAdapter reads it.
     */
    override lateinit var quantity: Quantity

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
