/*
 * Binds a group header row by handing its state to the layout's data binding; require throws
 * IllegalArgumentException for any other state type.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.uicomponent.databinding.FilterMenuCategoryBinding

internal class FilterGroupViewHolder(val binding: FilterMenuCategoryBinding) :
    FilterViewHolder(binding.root) {

    override fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState) {
        require(state is FilterGroupViewState)
        binding.filterGroup = state
    }
}
