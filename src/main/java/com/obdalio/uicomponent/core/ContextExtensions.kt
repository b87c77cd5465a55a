/*
 * Helpers that find the LifecycleOwner behind a Context, such as an activity wrapped in a
 * ContextWrapper.
 */
package com.obdalio.uicomponent.core

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Each wrapper is unwrapped in turn, and the tailrec makes this a loop. The result is null once it
 * reaches a context that is neither an owner nor a wrapper.
 */
tailrec fun Context.findLifecycleOwner(): LifecycleOwner? {
    return when (this) {
        is LifecycleOwner -> this
        is ContextWrapper -> this.baseContext.findLifecycleOwner()
        else -> null
    }
}

fun Context.withLifecycle(block: LifecycleOwner.() -> Unit): Unit? {
    // This returns null when no owner is found, and Unit otherwise.
    return this.findLifecycleOwner()?.let { it.block() }
}
