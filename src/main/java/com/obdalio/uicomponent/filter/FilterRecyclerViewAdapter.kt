/*
 * Feeds a RecyclerView from a list of row states and picks a holder type for each state subclass.
 * Each holder binds itself with the adapter as parent. updateFilters replaces the list wholesale,
 * while insertFilters and removeFilters splice it; More rows call the latter two to expand and
 * collapse. Item checkbox clicks reach the onFilterClicked lambda and clear-all clicks reach
 * onFiltersCleared. Only More rows receive the eventHandler.
 */
package com.obdalio.uicomponent.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.databinding.FilterMenuCategoryBinding
import com.obdalio.uicomponent.databinding.FilterMenuClearBinding
import com.obdalio.uicomponent.databinding.FilterMenuEmptyBinding
import com.obdalio.uicomponent.databinding.FilterMenuItemBinding
import com.obdalio.uicomponent.databinding.FilterMenuMoreBinding

class FilterRecyclerViewAdapter(
    private var filters: List<FilterViewState>,
    private val eventHandler: FilterEventHandler
) :
    RecyclerView.Adapter<FilterViewHolder>() {

    companion object {
        private const val VIEW_TYPE_GROUP = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_MORE = 2
        private const val VIEW_TYPE_EMPTY = 3
        private const val VIEW_TYPE_CLEAR = 4
    }

    /**
     * Both default to no-ops, and the item and clear-all holders call them directly, so a caller
     * must assign them for those clicks to have any effect.
     */
    var onFilterClicked: (String, Boolean) -> Unit = { _, _ -> }
    var onFiltersCleared: () -> Unit = {}


    /**
     * Swaps the whole list and redraws every row; expanded flags then come from the More states in
     * the new list.
     */
    fun updateFilters(newFilters: List<FilterViewState>) {
        this.filters = newFilters
        notifyDataSetChanged()
    }

    /**
     * No else is needed because FilterViewState is sealed; adding a subclass fails compilation
     * until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filters[position]) {
            is FilterGroupViewState -> VIEW_TYPE_GROUP
            is FilterItemViewState -> VIEW_TYPE_ITEM
            is FilterMoreViewState -> VIEW_TYPE_MORE
            is FilterEmptyViewState -> VIEW_TYPE_EMPTY
            is FilterClearAllViewState -> VIEW_TYPE_CLEAR
        }
    }

    /**
     * Codes come only from getItemViewType, so the throwing branch covers values outside 0 to 4.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return when (viewType) {
            VIEW_TYPE_GROUP -> createCategory(parent)
            VIEW_TYPE_ITEM -> createItem(parent)
            VIEW_TYPE_MORE -> createMore(parent)
            VIEW_TYPE_EMPTY -> createEmpty(parent)
            VIEW_TYPE_CLEAR -> createClear(parent)
            else -> throw IllegalStateException("Invalid view type for filter recycler view")
        }
    }

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(this, filters[position])

        // Only group rows carry their state as the view tag, and it is reset on every bind because
        // group holders serve only group rows.
        if (filters[position] is FilterGroupViewState) {
            holder.itemView.tag = filters[position]
        }
    }

    private fun createCategory(parent: ViewGroup): FilterGroupViewHolder {
        val binding = createBinding<FilterMenuCategoryBinding>(parent, R.layout.filter_menu_category)
        return FilterGroupViewHolder(binding)
    }

    private fun createItem(parent: ViewGroup): FilterItemViewHolder {
        val binding = createBinding<FilterMenuItemBinding>(parent, R.layout.filter_menu_item)
        return FilterItemViewHolder(binding)
    }

    private fun createMore(parent: ViewGroup): FilterMoreViewHolder {
        val binding = createBinding<FilterMenuMoreBinding>(parent, R.layout.filter_menu_more)
        return FilterMoreViewHolder(binding, eventHandler)
    }

    private fun createEmpty(parent: ViewGroup): FilterEmptyViewHolder {
        val binding = createBinding<FilterMenuEmptyBinding>(parent, R.layout.filter_menu_empty)
        return FilterEmptyViewHolder(binding)
    }

    private fun createClear(parent: ViewGroup): FilterClearAllViewHolder {
        val binding = createBinding<FilterMenuClearBinding>(parent, R.layout.filter_menu_clear)
        return FilterClearAllViewHolder(binding)
    }

    private fun <T : ViewDataBinding> createBinding(
        parent: ViewGroup,
        @LayoutRes layout: Int
    ): T {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
    }

    /**
     * Builds a new list instead of mutating the old one. With 5 rows, inserting 3 items at 2 gives
     * rows 0-1, the 3 items, then old rows 2-4, 8 in all, and notifies the range (2, 3).
     */
    fun insertFilters(position: Int, items: List<FilterViewState>) {
        this.filters =
            filters.subList(0, position) + items + filters.subList(position, filters.size)
        notifyItemRangeInserted(position, items.size)
    }

    /**
     * Requires position + count <= size, or subList throws IndexOutOfBoundsException. From 8 rows,
     * removing (2, 3) keeps rows 0-1 and 5-7, leaving 5.
     */
    fun removeFilters(position: Int, count: Int) {
        this.filters =
            filters.subList(0, position) + filters.subList(position + count, filters.size)
        notifyItemRangeRemoved(position, count)
    }
}
