package com.eldevex.jumboclient.application.ui.views.filter;

import com.obdalio.services.filter.FilterGroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter group mapped to list rows: a header, then its filters, then a more/less toggle row for
 * large collapsible groups.
 */
public class FilterGroupViewType implements FilterViewType {

    private static final int GROUP_MORE_LESS_THRESHOLD = 5; // min filters for group to have more/less
    private static final int GROUP_COLLAPSED_COUNT = 3; //show 3 filters if collapsed
    private static final int GROUP_HEADER_COUNT = 1;//header row per group

    private static final int GROUP_LOADMORE_ROW_COUNT = 1;//show more/less row per group

    /**
     * containing filtergroup object
     */
    private final FilterGroupItem productFilterGroup;

    /**
     * list of filter option within this filter group.
     */
    private final List<FilterViewType> filterList = new ArrayList<>();

    private boolean expanded = false;

    public FilterGroupViewType(final FilterGroupItem productFilterGroup) {
        this.productFilterGroup = productFilterGroup;
    }

    @Override
    public String getTitle() {
        return productFilterGroup.getTitle();
    }

    @Override
    public boolean isSelectable() {
        // A group is selectable only when it has no child filters.
        return filterList.size() == 0;
    }

    @Override
    public int getSubCount() {
        return filterList.size();
    }

    @Override
    public boolean isCollapsed() {
        return !expanded;
    }

    @Override
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getFilterViewType() {
        if (isQuickFilterGroup()) {
            return QUICK_FILTER_GROUP_VIEW;
        }
        return FILTER_GROUP_VIEW;
    }

    @Override
    public String getId() {
        return productFilterGroup.getId();
    }

    @Override
    public int getResultCount() {
        return 0;
    }

    /**
     * Worked example: with 7 filters, collapsed gives 3 + 1 + 1 = 5 rows and expanded gives 7 + 1
     * + 1 = 9. With 4 filters (below 5) there are always 4 + 1 = 5 rows and no toggle row. Quick
     * filter groups always show all filters plus the header.
     */
    public int getFilterGroupRowCount() {
        if (filterList.size() == 0) return GROUP_HEADER_COUNT;

        if (isQuickFilterGroup()) { // quick filters don't expand/collapse
            return filterList.size() + GROUP_HEADER_COUNT;
        }
        if (filterList.size() < GROUP_MORE_LESS_THRESHOLD) {
            return filterList.size() + GROUP_HEADER_COUNT;
        }
        // display more or less row
        if (expanded) {
            return filterList.size() + GROUP_HEADER_COUNT + GROUP_LOADMORE_ROW_COUNT;
        }
        return GROUP_COLLAPSED_COUNT + GROUP_HEADER_COUNT + GROUP_LOADMORE_ROW_COUNT; // add 1 for load more row
    }

    /**
     * from position of filter get the filter group row View type
     */
    public FilterViewType getFilterType(int groupFilterPos) {
        //if position is 0 return the header row/current object
        if (groupFilterPos == 0) {
            return this;
        }

        // if quickfilter, return matching type (0 is for header)
        if (productFilterGroup.getType() == FilterGroupItem.FilterGroupType.QUICKFILTER) {
            // Quick filter groups never collapse, so row n maps straight to filter n - 1.
            return filterList.get(groupFilterPos - 1);
        }

        // display more at end of all rows
        if (groupFilterPos - 1 >= filterList.size()) {
            // With the group expanded and 5 or more filters, the row just past the last filter is
            // the toggle row. Each call builds a new LoadMoreFilter bound to this group.
            return new LoadMoreFilter(this);
        }

        // display list if group is expanded
        if (expanded && (groupFilterPos - 1 < filterList.size())) {
            return filterList.get(groupFilterPos - 1);
        }

        // display all if under threshold
        if (filterList.size() < GROUP_MORE_LESS_THRESHOLD) {
            return filterList.get(groupFilterPos - 1);
        }

        // display first part of list
        if (groupFilterPos - 1 < GROUP_COLLAPSED_COUNT) {
            return filterList.get(groupFilterPos - 1);
        }

        // Collapsed with 7 filters: rows 1 to 3 are filters and row 4 is the toggle row.
        return new LoadMoreFilter(this);
    }

    public void addFilter(final FilterViewType filterViewType) {
        filterList.add(filterViewType);
    }

    public boolean isQuickFilterGroup() {
        return productFilterGroup.getType() == FilterGroupItem.FilterGroupType.QUICKFILTER;
    }
}
