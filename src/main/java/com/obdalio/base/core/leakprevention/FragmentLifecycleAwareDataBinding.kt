/*
 * Holds a data binding that follows a fragment's lifecycle. On destroy, it detaches every
 * RecyclerView adapter found in the binding's view tree, then drops the binding.
 */
package com.obdalio.base.core.leakprevention

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class FragmentLifecycleAwareDataBinding<DB: ViewDataBinding> : FragmentLifecycleAwareValue<DB>() {

    /**
     * Walks the view tree depth-first: a RecyclerView has its adapter cleared, any other ViewGroup
     * is recursed into, and plain views are ignored. The children of a RecyclerView are not
     * visited.
     */
    private fun clearRecyclerViewAdapters(view: View) {
        when(view) {
            is RecyclerView -> {
                view.adapter = null
            }
            is ViewGroup -> {
                view.children.forEach {
                    clearRecyclerViewAdapters(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Only ON_DESTROY is handled, and the base class handler is called only then, after the value
     * has been set to null.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing data bindings completely:
            _value?.let {
                it.root?.let { root -> clearRecyclerViewAdapters(root) }
            }
            _value = null
            super.onStateChanged(source, event)
        }
    }
}
