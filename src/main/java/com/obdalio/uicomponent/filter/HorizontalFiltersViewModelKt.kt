/*
 * A data-binding attribute that connects a HorizontalFiltersViewModel's adapter to a RecyclerView
 * laid out horizontally, not reversed.
 */
@file:JvmName("HorizontalFiltersViewModelKt")

package com.obdalio.uicomponent.filter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("setupHorizontalFilters")
fun RecyclerView.setupHorizontalFilters(viewModel: HorizontalFiltersViewModel<*>?) {
    // With a null view model, the adapter and layout manager are left as they were.
    viewModel?.let {
        adapter = it.adapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
