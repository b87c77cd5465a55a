package com.obdalio.productdetail

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Releases the toolbar's back button when its lifecycle ends: dropping the click listener lets go
 * of the fragment the listener holds, and the observer then removes itself.
 */
internal class BackButtonObserver(
    private val toolbar: Toolbar,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        toolbar.setNavigationOnClickListener(null)
        lifecycle.removeObserver(this)
    }
}
