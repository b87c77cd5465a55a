/*
 * Snapping, data binding and scroll-state helpers for RecyclerView.
 */
package com.obdalio.uicomponent.core

import android.os.Parcelable
import android.view.Gravity

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

fun RecyclerView.snapToStart() {
    val snapHelper = GravitySnapHelper(Gravity.START)
    snapHelper.attachToRecyclerView(this)
    snapHelper.setSnapToPadding(true)
}

@BindingAdapter(value = ["adapter"])
fun RecyclerView.bindAdapter(newAdapter: RecyclerView.Adapter<*>?) {
    // A null adapter is ignored, keeping the current one.
    newAdapter?.let {
        adapter = newAdapter
    }
}

fun RecyclerView.preserveScrollState(block: () -> Unit) {
    // Saves the scroll position before block and restores it afterwards; with no layout manager
    // both steps are skipped.
    val state: Parcelable? = layoutManager?.onSaveInstanceState()
    block()
    layoutManager?.onRestoreInstanceState(state)
}
