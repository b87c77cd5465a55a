/*
 * Wraps one FilterItem as a leaf filter row, taking its title, id, result count and category flag
 * straight from the item. It has no children, never reports itself as collapsed and is always
 * selectable. QuickFilterItemViewType reuses all of this and only changes the row type.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import com.obdalio.services.filter.FilterItem;

public class FilterItemViewType implements FilterViewType {

    private final FilterItem filterItem;

    public FilterItemViewType(final FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    @Override
    public String getTitle() {
        return filterItem.getTitle();
    }

    @Override
    public String getId() {
        return filterItem.getId();
    }

    @Override
    public int getResultCount() {
        return filterItem.getCount();
    }

    public boolean getIsCategory() {
        return filterItem.isCategory();
    }

    @Override
    public int getFilterViewType() {
        return FILTER_VIEW;
    }

    @Override
    public int getSubCount() {
        return 0;
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    /**
     * A leaf row has nothing to expand, so this does nothing.
     */
    @Override
    public void setExpanded(final boolean expanded) {
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
