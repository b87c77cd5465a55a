package com.obdalio.uicomponent.views

import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

fun View.withLifecycleOwner(block: LifecycleOwner.() -> Unit) {
    if (ViewCompat.isAttachedToWindow(this)) {
        // With no owner on the view tree, the block is skipped.
        ViewTreeLifecycleOwner.get(this)?.block()
        return
    }

    // The lifecycle owner is only resolvable once the view is attached
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) = Unit
        override fun onViewAttachedToWindow(v: View) {
            // Removed first so the block runs at most once, not again on re-attach.
            removeOnAttachStateChangeListener(this)
            ViewTreeLifecycleOwner.get(this@withLifecycleOwner)?.block()
        }
    })
}
