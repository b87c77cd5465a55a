/*
 * Holds the selected filters and shows them as a block of rows: the group itself is the header row
 * at position 0, followed by one row per selected filter. Each added filter is wrapped in a row
 * that keeps its title, id and sub count but reports FILTER_SELECTED_VIEW and cannot be selected
 * or expanded. When nothing is selected, the block has no rows at all, not even the header.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * maintains list of selected filters
 */
public class SelectedFilterGroup implements FilterViewType {

    private static final int HEADER_VIEW_COUNT = 1;

    private final List<FilterViewType> selectedFilterList = new ArrayList<>();

    /**
     * Each call adds a new wrapper, so duplicates are kept. The wrapper keeps Object's identity
     * equals, so removeSelectedFilter matches an entry only when given the wrapper itself, such as
     * one returned by getSelectedFilterType.
     */
    void addSelectedFilter(final FilterViewType filterType) {
        selectedFilterList.add(new FilterViewType() {
            @Override
            public String getTitle() {
                return filterType.getTitle();
            }

            @Override
            public int getSubCount() {
                return filterType.getSubCount();
            }

            @Override
            public boolean isCollapsed() {
                return false;
            }

            @Override
            public boolean isSelectable() {
                return false;
            }

            @Override
            public void setExpanded(final boolean expanded) {
            }

            @Override
            public int getFilterViewType() {
                return FILTER_SELECTED_VIEW;
            }

            @Override
            public String getId() {
                return filterType.getId();
            }

            @Override
            public int getResultCount() {
                return 0;
            }


        });
    }

    /**
     * Example: 3 selected filters give 3 + 1 header = 4 rows; none give 0.
     */
    public int getFilterRowsCount() {
        if (selectedFilterList.size() > 0) {
            return selectedFilterList.size() + HEADER_VIEW_COUNT;
        } else return 0;
    }

    /**
     * Position 0 is the header and positions 1 to n are the filters; past n, or when the list is
     * empty, the result is null.
     */
    public FilterViewType getSelectedFilterType(final int position) {
        if (selectedFilterList.size() == 0) {
            return null;
        }
        if (position == 0) {
            return this;
        }
        if (position - 1 < selectedFilterList.size()) {
            return selectedFilterList.get(position - 1);
        } else {
            return null;
        }
    }

    public void removeSelectedFilter(final FilterViewType filterViewType) {
        selectedFilterList.remove(filterViewType);
    }

    public void clearSelectedFilters() {
        selectedFilterList.clear();
    }

    /**
     * get total number of filters selected.
     */
    public int getSelectedFiltersCount() {
        // Counts only selected filters, not the header row.
        return selectedFilterList.size();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getSubCount() {
        return 0;
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setExpanded(final boolean expanded) {
    }

    @Override
    public int getFilterViewType() {
        return FILTER_SELECTED_HEADER;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int getResultCount() {
        return 0;
    }
}
