/*
 * Data binding adapter for the "setup" attribute. It attaches a cartridge's adapter to a
 * RecyclerView that has a horizontal, non-reversed LinearLayoutManager and start snapping.
 */
@file:JvmName("SuggestedListsCartridgeViewModelKt")

package com.obdalio.uicomponent.lister.cartridges.lists

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdalio.uicomponent.core.snapToStart

@BindingAdapter("setup")
fun RecyclerView.setup(viewModel: SuggestedListsCartridgeViewModel?) {
    // A null view model leaves the RecyclerView untouched.
    viewModel ?: return

    adapter = viewModel.adapter
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    snapToStart()
}
