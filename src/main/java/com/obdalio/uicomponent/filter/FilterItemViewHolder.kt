/*
 * Binds a selectable filter row. It sets the background from active, passes the state to data
 * binding, and sends checkbox clicks to the adapter's onFilterClicked with the filter key and the
 * toggled value.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.FilterMenuItemBinding

internal class FilterItemViewHolder(val binding: FilterMenuItemBinding) :
    FilterViewHolder(binding.root) {

    override fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState) {
        require(state is FilterItemViewState)
        binding.root.setBackgroundResource(if (state.active) R.color.primary_lighten_90 else R.color.white)
        binding.filterItem = state
        binding.filterCheckbox.setOnClickListener {
            // The holder never changes state.active itself, so the row keeps its look until new
            // states are bound.
            val nextState = !(state as FilterItemViewState).active
            parent.onFilterClicked(state.filter, nextState)
        }
    }
}
