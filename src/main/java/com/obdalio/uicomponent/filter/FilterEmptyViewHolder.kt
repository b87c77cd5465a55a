package com.obdalio.uicomponent.filter

import com.obdalio.uicomponent.databinding.FilterMenuEmptyBinding

internal class FilterEmptyViewHolder(val binding: FilterMenuEmptyBinding) :
    FilterViewHolder(binding.root) {

    override fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState) {
        // The empty row shows a fixed text, so there is nothing to bind.
        require(state is FilterEmptyViewState)
    }
}
