/*
 * Sealed base for row holders; the adapter calls bind with itself and the row's state.
 */
package com.obdalio.uicomponent.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState)
}
