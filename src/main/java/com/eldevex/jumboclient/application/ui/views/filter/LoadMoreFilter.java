/*
 * A made-up row that opens or closes its group: isCollapsed and setExpanded go straight to the
 * wrapped filter. The row itself is never selectable and has no id, result count or children.
 * FilterGroupViewType builds a new instance every time it returns a load-more row.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

public class LoadMoreFilter implements FilterViewType {

    private final FilterViewType expandFilter;


    public LoadMoreFilter(final FilterViewType expandFilter) {
        this.expandFilter = expandFilter;
    }

    @Override
    public String getTitle() {
        return "Load more...";
    }

    @Override
    public int getSubCount() {
        return 0;
    }

    @Override
    public boolean isCollapsed() {
        return expandFilter.isCollapsed();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setExpanded(final boolean expanded) {
        // Forwarding means the toggle changes the group's expand state, which changes the group's
        // row count.
        expandFilter.setExpanded(expanded);
    }


    @Override
    public int getFilterViewType() {
        return FILTER_MORE;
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
