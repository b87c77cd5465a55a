package com.obdalio.base.core.leakprevention

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import kotlin.reflect.KProperty

/**
 * Holds a value only as long as the fragment's view: the value is dropped when the view lifecycle
 * is destroyed (or the fragment's own, when it is set while there is no view).
 */
open class FragmentLifecycleAwareValue<T> : LifecycleAwareValue<Fragment, T> {

    @Suppress("PropertyName")
    protected var _value: T? = null

    private var lifecycle: Lifecycle? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("${property.name} is read outside the lifecycle of ${thisRef.javaClass.simpleName}")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        lifecycle?.removeObserver(this)
        _value = value
        // The view lifecycle exists from onCreateView on; before that the fragment's own is used.
        val owner: LifecycleOwner = try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            thisRef
        }
        lifecycle = owner.lifecycle.also { it.addObserver(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            _value = null
            source.lifecycle.removeObserver(this)
            lifecycle = null
        }
    }
}
