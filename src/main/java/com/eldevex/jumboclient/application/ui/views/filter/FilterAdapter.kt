/*
 * Feeds an Android list with a filter screen made of two stacked sections: rows held by
 * selectedFilterGroup come first, then rows built from FilterGroupItem lists into
 * filterViewGroups. getItem maps a list position to a FilterViewType by asking the selected
 * section first and, if it has no row there, shifting the position by that section's row count
 * into the group section. getItemViewType and getView then switch on the item's filterViewType.
 * Row binders look at their neighbours' view types to pick top, middle, bottom or standalone
 * backgrounds, so runs of same-kind rows draw as one block. Changing the selection clears the
 * group section, so setFilterViewGroups must be called again before those rows return.
 */
package com.eldevex.jumboclient.application.ui.views.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.services.filter.FilterGroupItem

class FilterAdapter : BaseAdapter() {

    /**
     * Null until setFilterViewGroups runs, and null again after every add, remove or clear of a
     * selected filter; while null, only selected rows are listed.
     */
    private var filterViewGroups: FilterViewGroups? = null

    /**
     * Owns the rows listed before the group section; its filterRowsCount offsets every position
     * that getItem forwards to filterViewGroups.
     */
    private val selectedFilterGroup = SelectedFilterGroup()

    /**
     * Read at click time by the selected-header button, so a listener assigned after that row was
     * inflated still receives onRemoveAll.
     */
    var actionsListener: FilterGeneralActionsListener? = null

    /**
     * When false, isEnabled reports every row as disabled regardless of its type.
     */
    private var enableAllItems: Boolean = true

    /**
     * Read on each bind of filter and quick filter rows to show or hide their result count, so a
     * change shows on rows as they are next bound.
     */
    private var displayFiltersCount = true

    /**
     * Also set as the tag of the selected header row, where its fields stay empty; only selected
     * filter rows fill them.
     */
    private class ViewHolderSelectedFilter {
        var txtFilterTitle: TextView? = null
        var checkBox: ImageView? = null
        var background: View? = null
    }

    private class ViewHolderFilter {
        var txtFilterTitle: TextView? = null
        var container: View? = null
        var txtFilterCount: TypefaceTextView? = null
    }

    private class ViewHolderQuickFilter {
        var txtQuickFilterTitle: TextView? = null
        var container: View? = null
        var txtFilterCount: TypefaceTextView? = null
    }

    private class ViewHolderFilterGroup {
        var txtFilterGroupTitle: TextView? = null
    }

    private class ViewHolderFilterLoadMore {
        var txtLoadMoreTitle: TextView? = null
        var loadMoreCheckView: Checkable? = null
    }

    fun setEnableAllItems(enableAllItems: Boolean) {
        this.enableAllItems = enableAllItems
    }

    /**
     * Replaces the whole group section; the selected section is left as it is.
     */
    fun setFilterViewGroups(filters: List<FilterGroupItem>) {
        filterViewGroups = buildFilterViewType(filters)
    }

    /**
     * Returning false makes the list ask isEnabled per position, which is how the header row and
     * the enableAllItems switch take effect.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        return if (!enableAllItems) {
            // While items are enabled, only the selected header (type 0) is disabled; every other
            // type, group titles included, stays enabled.
            false
        } else getItem(position).filterViewType != 0
    }

    override fun getCount(): Int {
        // Example: with 3 selected rows and 10 group rows the list shows 13 rows; with
        // filterViewGroups null it shows 3.
        return selectedFilterGroup.filterRowsCount + getFilterViewGroupsCount()
    }

    override fun getItem(position: Int): FilterViewType {
        // The selected section answers first; a null result means the position lies past its rows.
        var filterTypeItem = selectedFilterGroup.getSelectedFilterType(position)
        if (filterTypeItem == null) {
            // Example: with filterRowsCount 3, position 5 becomes row 2 of filterViewGroups.
            val relativePosition = position - selectedFilterGroup.filterRowsCount
            filterTypeItem = filterViewGroups?.getFilterTypeForPosition(relativePosition)
        }
        // Callers must pass a position below getCount; a position neither section covers throws
        // here.
        return filterTypeItem!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        // Seven covers the view types 0 through 6 listed in getView, and every filterViewType must
        // stay in that range for view recycling.
        return 7
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions give -1 instead of throwing, which lets the binders probe
        // position - 1 and position + 1 at the list ends; -1 never matches a real type.
        return if (position in 0 until count) {
            getItem(position).filterViewType
        } else -1

    }

    fun getSelectedFilterCount(): Int {
        return selectedFilterGroup.selectedFiltersCount
    }

    /**
     * Zero while filterViewGroups is null, which limits getCount to the selected rows alone.
     */
    fun getFilterViewGroupsCount(): Int {
        return filterViewGroups?.filtersRowCount ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // View types: 0 selected header, 1 selected filter, 2 filter, 3 group,
        // 4 load more, 5 quick filter, 6 quick filter group
        var rowView: View? = convertView
        val filterTypeItem = getItem(position)
        if (filterTypeItem.filterViewType == 0) {
            rowView = getSelectedHeaderView(rowView, parent)
        } else if (1 == filterTypeItem.filterViewType) {
            rowView = getSelectedView(position, rowView, parent, filterTypeItem)
        } else if (4 == filterTypeItem.filterViewType) {
            rowView = getMoreView(position, rowView, parent, filterTypeItem)
        } else if (2 == filterTypeItem.filterViewType) {
            rowView = getFilterView(position, rowView, parent, filterTypeItem)
        } else if (3 == filterTypeItem.filterViewType) {
            rowView = getGroupView(position, rowView, parent, filterTypeItem)
        } else if (5 == filterTypeItem.filterViewType) {
            rowView = getQuickFilterView(position, rowView, parent, filterTypeItem)
        } else if (6 == filterTypeItem.filterViewType) {
            rowView = getQuickFilterGroupView(position, rowView, parent, filterTypeItem)
        }
        // For a type outside 0 to 6 the recycled view is returned unbound, and with no convertView
        // this throws.
        return requireNotNull(rowView)
    }

    /**
     * Inflates the quick filter group layout once and binds nothing from filterTypeItem; a
     * recycled view is returned unchanged.
     */
    protected fun getQuickFilterGroupView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType?): View {
        var rowView: View? = convertView
        if (rowView == null) {
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_quickfilter_group_row, parent, false)
        }
        return requireNotNull(rowView)
    }

    protected fun getQuickFilterView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType): View {
        val holder: ViewHolderQuickFilter
        var rowView: View?
        if (convertView == null) {
            holder = ViewHolderQuickFilter()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_quickfilter_row, parent, false)
            holder.txtQuickFilterTitle = rowView!!.findViewById<TextView>(R.id.txt_quickfilter_title)
            holder.container = rowView.findViewById(R.id.quickfilter_list_row_container)
            holder.txtFilterCount = rowView.findViewById<TypefaceTextView>(R.id.txt_filter_count)
            rowView.tag = holder
        } else {
            rowView = convertView
            // The tag cast relies on the list recycling views per view type as reported by
            // getItemViewType.
            holder = rowView.tag as ViewHolderQuickFilter
        }
        if (holder.txtQuickFilterTitle != null) {
            holder.txtQuickFilterTitle!!.text = filterTypeItem.title
        }
        if (holder.txtFilterCount != null) {
            holder.txtFilterCount!!.text = filterTypeItem.resultCount.toString()
        }
        // Shows or hides the count on every bind, so recycled rows follow the current setting.
        holder.txtFilterCount?.visibility = if (displayFiltersCount) View.VISIBLE else View.GONE
        // Example: types 3, 5, 5, 5, 3 give the three quick filters the top, middle and bottom
        // backgrounds in that order.
        if (getItemViewType(position - 1) == 5 || getItemViewType(position + 1) == 5) {
            if (position == 0 || getItemViewType(position - 1) != 5) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_top)
            } else if (position == count - 1) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else if (getItemViewType(position + 1) != 5 && getItemViewType(position + 1) != 4) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_middle)
            }
        } else {
            // A quick filter with no quick filter neighbour gets the standalone background, even
            // when a load-more row follows it.
            holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background)
        }
        return requireNotNull(rowView)
    }

    protected fun getMoreView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType): View {
        val holder: ViewHolderFilterLoadMore
        var rowView: View?
        if (convertView == null) {
            holder = ViewHolderFilterLoadMore()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_filter_loadmore_row, parent, false)

            holder.txtLoadMoreTitle = rowView!!.findViewById<TextView>(R.id.txt_filter_title)
            holder.loadMoreCheckView = rowView.findViewById<View>(R.id.filter_load_more_chevron) as Checkable?
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolderFilterLoadMore
        }
        if (holder.txtLoadMoreTitle != null) {
            // A collapsed group offers more filters; an expanded one offers fewer.
            holder.txtLoadMoreTitle!!.setText(if (filterTypeItem.isCollapsed) L10nR.string.core_label_moreFilters else L10nR.string.core_label_lessFilters)
        }
        // The chevron's checked state mirrors isCollapsed, so it flips together with the label.
        holder.loadMoreCheckView?.isChecked = filterTypeItem.isCollapsed
        return requireNotNull(rowView)
    }

    protected fun getGroupView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType): View {
        var rowView: View? = convertView
        val holder: ViewHolderFilterGroup
        if (rowView == null) {
            holder = ViewHolderFilterGroup()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_filter_group_list_row, parent, false)

            holder.txtFilterGroupTitle = rowView!!.findViewById<TextView>(R.id.txt_filter_group_title)
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolderFilterGroup
        }
        if (holder.txtFilterGroupTitle != null) {
            holder.txtFilterGroupTitle!!.text = filterTypeItem.title
        }
        return requireNotNull(rowView)
    }

    private fun getFilterView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType): View {
        val holder: ViewHolderFilter
        var rowView: View?
        if (convertView == null) {
            holder = ViewHolderFilter()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_filter_list_row, parent, false)
            holder.txtFilterTitle = rowView!!.findViewById<TextView>(R.id.txt_filter_title)
            holder.container = rowView.findViewById(R.id.filter_list_row_container)
            holder.txtFilterCount = rowView.findViewById<TypefaceTextView>(R.id.txt_filter_count)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolderFilter
        }
        if (holder.txtFilterTitle != null) {
            holder.txtFilterTitle!!.text = filterTypeItem.title
        }
        if (holder.txtFilterCount != null) {
            holder.txtFilterCount!!.text = filterTypeItem.resultCount.toString()
        }

        holder.txtFilterCount?.visibility = if (displayFiltersCount) View.VISIBLE else View.GONE

        // Unlike the quick filter rule, a load-more row after a lone filter also starts a block.
        // Example: types 3, 2, 4 give the filter in the middle the top background.
        if (getItemViewType(position - 1) == 2 || getItemViewType(position + 1) == 2 || getItemViewType(position + 1) == 4) {
            if (position == 0 || getItemViewType(position - 1) != 2) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_top)
            } else if (position == count - 1) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else if (getItemViewType(position + 1) != 2 && getItemViewType(position + 1) != 4) {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else {
                holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background_middle)
            }
        } else {
            holder.container?.setBackgroundResource(ResourcesR.drawable.filter_view_background)
        }
        return requireNotNull(rowView)
    }

    private fun getSelectedView(position: Int, convertView: View?, parent: ViewGroup, filterTypeItem: FilterViewType): View {
        val holder: ViewHolderSelectedFilter
        var rowView: View?
        if (convertView == null) {
            holder = ViewHolderSelectedFilter()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_filter_selected_list_row, parent, false)
            holder.txtFilterTitle = rowView!!.findViewById<TextView>(R.id.txt_filter_title)
            holder.checkBox = rowView.findViewById<ImageView>(R.id.caf_filter_checkbox)
            holder.background = rowView.findViewById(R.id.filter_selected_row_background)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolderSelectedFilter
        }
        if (holder.txtFilterTitle != null) {
            holder.txtFilterTitle!!.text = filterTypeItem.title
        }
        // Example: types 0, 1, 1, 3 give position 1 the top and position 2 the bottom background;
        // a single selected row between other kinds gets the standalone one.
        if (getItemViewType(position - 1) == 1 || getItemViewType(position + 1) == 1) {
            if (position == count - 1) { // check last filter
                holder.background?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else if (getItemViewType(position - 1) != 1) { // first selected filter but not last
                holder.background?.setBackgroundResource(ResourcesR.drawable.filter_view_background_top)
            } else if (getItemViewType(position + 1) != 1) { // last selected filter
                holder.background?.setBackgroundResource(ResourcesR.drawable.filter_view_background_bottom)
            } else {
                holder.background?.setBackgroundResource(ResourcesR.drawable.filter_view_background_middle)
            }
        } else {
            holder.background?.setBackgroundResource(ResourcesR.drawable.filter_view_background)
        }
        return requireNotNull(rowView)
    }

    protected fun getSelectedHeaderView(convertView: View?, parent: ViewGroup): View {
        // Built on every call but attached only when the header is inflated; clicking marks the
        // view selected only after onRemoveAll ran on a set listener.
        val listener = View.OnClickListener {
            if (actionsListener != null) {
                actionsListener?.onRemoveAll()
                it.isSelected = true
            }
        }
        val rowView: View
        if (convertView == null) {
            val holder = ViewHolderSelectedFilter()
            rowView = LayoutInflater.from(parent.context).inflate(R.layout.caf_filter_selected_header_row, parent,
                    false)
            val header = rowView.findViewById<View>(R.id.caf_filter_selected_header_button)!!
            header.setOnClickListener(listener)
            rowView.tag = holder
        } else {
            // A recycled header keeps the click listener attached when it was first inflated.
            rowView = convertView
        }
        return rowView
    }

    fun addSelectedFilter(filterTypeItem: FilterViewType?) {
        selectedFilterGroup.addSelectedFilter(filterTypeItem)
        // Dropping the group rows here means setFilterViewGroups must be called with fresh filters
        // before any group row is listed again.
        filterViewGroups = null
    }

    fun removeSelectedFilter(filterTypeItem: FilterViewType?) {
        selectedFilterGroup.removeSelectedFilter(filterTypeItem)
        // Same reset of the group section as addSelectedFilter.
        filterViewGroups = null
    }

    fun clearSelectedFilters() {
        selectedFilterGroup.clearSelectedFilters()
        // Same reset of the group section as addSelectedFilter.
        filterViewGroups = null
    }

    /**
     * Wraps each FilterGroupItem in a FilterGroupViewType and each of its items in a row type,
     * keeping the items' order within a group.
     */
    private fun buildFilterViewType(filters: List<FilterGroupItem>): FilterViewGroups {
        val filterViewGroups = FilterViewGroups()
        for (groupItem in filters) {
            val filterGroup = FilterGroupViewType(groupItem)
            for (item in groupItem.items) {
                // The group's isQuickFilterGroup picks the wrapper for all of its items, so one
                // group never mixes quick and regular rows.
                if (filterGroup.isQuickFilterGroup) {
                    filterGroup.addFilter(QuickFilterItemViewType(item))
                } else {
                    filterGroup.addFilter(FilterItemViewType(item))
                }
            }
            // Each group is added even when it has no items.
            filterViewGroups.addFilterGroup(filterGroup)
        }
        return filterViewGroups
    }

    /**
     * Called from the selected header button's click handler to remove all selected filters.
     */
    interface FilterGeneralActionsListener {
        fun onRemoveAll()
    }

    /**
     * Takes effect on rows bound after the call, through the visibility set in the filter and
     * quick filter binders.
     */
    fun displayFiltersCount(value: Boolean) {
        displayFiltersCount = value
    }
}
