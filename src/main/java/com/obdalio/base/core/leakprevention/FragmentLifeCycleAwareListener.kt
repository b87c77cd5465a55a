package com.obdalio.base.core.leakprevention

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a registered listener and unregisters it when the fragment's view is destroyed.
 */
class FragmentLifeCycleAwareListener<T : Any> : FragmentLifecycleAwareValue<ListenerWrapper<T>>() {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            _value?.remove()
            super.onStateChanged(source, event)
        }
    }
}
