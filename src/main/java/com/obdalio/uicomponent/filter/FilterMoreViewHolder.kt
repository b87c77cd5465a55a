/*
 * Drives a More row that expands or collapses a group's extra rows in place. A click either
 * inserts the state's underlyingItems right after this row through the adapter, or removes that
 * many rows. It then flips expanded on the state object, so later binds restore the chevron and
 * label.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.databinding.FilterMenuMoreBinding

internal class FilterMoreViewHolder(
    val binding: FilterMenuMoreBinding,
    private val eventHandler: FilterEventHandler
) : FilterViewHolder(binding.root) {

    override fun bind(parent: FilterRecyclerViewAdapter, state: FilterViewState) {
        val context = binding.root.context
        require(state is FilterMoreViewState)
        binding.moreRow.setOnClickListener {
            if (state.expanded) {
                // Assumes the rows after this one are still the inserted items, because exactly
                // underlyingItems.size rows are removed from here.
                parent.removeFilters(bindingAdapterPosition + 1, state.underlyingItems.size)
                state.expanded = false
                binding.ivChevron.animate().rotation(0f)
                binding.moreText.text = context.getString(R.string.filter_more)
            } else {
                parent.insertFilters(bindingAdapterPosition + 1, state.underlyingItems)
                state.expanded = true
                eventHandler.onFilterGroupExpanded(state.title)
                binding.ivChevron.animate().rotation(180f)
                binding.moreText.text = context.getString(R.string.filter_less)
            }
        }
        // Bind sets the rotation directly rather than animating, so a recycled view shows the
        // stored state at once.
        if (state.expanded) {
            binding.ivChevron.rotation = 180f
            binding.moreText.text = context.getString(R.string.filter_less)
        } else {
            binding.ivChevron.rotation = 0f
            binding.moreText.text = context.getString(R.string.filter_more)
        }
    }
}
