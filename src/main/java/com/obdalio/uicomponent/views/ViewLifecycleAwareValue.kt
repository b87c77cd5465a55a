package com.obdalio.uicomponent.views

import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun View.withLifecycleOwner(block: LifecycleOwner.() -> Unit) {
    if (ViewCompat.isAttachedToWindow(this)) {
        // With no owner on the view tree, the block is skipped.
        this.findViewTreeLifecycleOwner()?.block()
        return
    }

    // The lifecycle owner is only resolvable once the view is attached
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) = Unit
        override fun onViewAttachedToWindow(v: View) {
            // Removed first so the block runs at most once, not again on re-attach.
            removeOnAttachStateChangeListener(this)
            this@withLifecycleOwner.findViewTreeLifecycleOwner()?.block()
        }
    })
}

/**
 * Holds a value (usually a binding) of a view and drops it when the lifecycle owner of the view
 * tree is destroyed, so the view does not keep it after its screen is gone. Reading it before it
 * was set, or after it was dropped, throws.
 */
class ViewLifecycleAwareValue<T : Any> : ReadWriteProperty<View, T> {

    private var value: T? = null

    override fun getValue(thisRef: View, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the view lifecycle")

    override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.withLifecycleOwner {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    this@ViewLifecycleAwareValue.value = null
                }
            })
        }
    }
}
