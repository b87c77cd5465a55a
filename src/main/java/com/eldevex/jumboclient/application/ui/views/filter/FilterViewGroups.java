/*
 * Maps a flat row position onto the filter groups, kept in the order they were added, where each
 * group takes up getFilterGroupRowCount rows. getFilterTypeForPosition walks the groups,
 * subtracting each group's row count until the position falls inside one, then asks that group for
 * its local row. Row counts depend on each group's expand state, so the same position can map to a
 * different row after a group is expanded or collapsed.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterViewGroups {

    private final List<FilterGroupViewType> filterGroupViewTypeList;

    public FilterViewGroups() {
        filterGroupViewTypeList = new ArrayList<>();
    }

    public void addFilterGroup(final FilterGroupViewType filterGroupViewType) {
        filterGroupViewTypeList.add(filterGroupViewType);
    }

    /**
     * iterate through the filters and get nth filter.
     */
    FilterViewType getFilterTypeForPosition(int position) {
        FilterViewType fvt = null;

        // Negative positions, and positions at or past the total row count, both give null.
        if (position < 0) return fvt;

        //iterate through filters to arrive at selected nth.
        if (position < getFiltersRowCount()) {
            for (int i = 0; i < filterGroupViewTypeList.size(); i++) {
                final FilterGroupViewType fGroupViewType = filterGroupViewTypeList.get(i);
                // Example: groups of 4 and 5 rows and position 6: 6 is not below 4, so the
                // position becomes 2; 2 is below 5, giving local row 2 of the second group.
                if (position < fGroupViewType.getFilterGroupRowCount()) {
                    //get nth filter.
                    final FilterViewType filterViewType = fGroupViewType.getFilterType(position);
                    fvt = filterViewType;
                    break;
                } else {
                    // adjust for next group group
                    position -= fGroupViewType.getFilterGroupRowCount();
                }
            }
        }

        return fvt;
    }

    /**
     * The total is summed again on every call, so it always matches the groups' current expand
     * state.
     */
    int getFiltersRowCount() {
        int rowcount = 0;
        for (int i = 0; i < filterGroupViewTypeList.size(); i++) {
            final FilterGroupViewType fGroupViewType = filterGroupViewTypeList.get(i);
            rowcount += fGroupViewType.getFilterGroupRowCount();
        }

        return rowcount;
    }
}
