/*
 * Binds the clear-all row: a click on its control calls the adapter's onFiltersCleared lambda,
 * which does nothing until a caller assigns it.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.uicomponent.databinding.FilterMenuClearBinding

internal class FilterClearAllViewHolder(val binding: FilterMenuClearBinding) :
    FilterViewHolder(binding.root) {

    override fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState) {
        require(state is FilterClearAllViewState)
        binding.filtersClearAll.setOnClickListener { parent.onFiltersCleared() }
    }
}
