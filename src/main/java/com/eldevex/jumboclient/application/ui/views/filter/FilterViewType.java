package com.eldevex.jumboclient.application.ui.views.filter;

/**
 * this interface is representation object for a filter group.
 * it maps the list of filter groups to baseadapter rows.
 */
public interface FilterViewType {

    /**
     * Row type ids from 0 to 6. They must stay distinct, because the click handling branches on
     * them.
     */
    int FILTER_GROUP_VIEW = 3;
    int FILTER_VIEW = 2;
    int FILTER_SELECTED_VIEW = 1;
    int QUICK_FILTER_VIEW = 5;
    int QUICK_FILTER_GROUP_VIEW = 6;
    int FILTER_MORE = 4;
    int FILTER_SELECTED_HEADER = 0;

    public String getTitle();

    public boolean isCollapsed();

    public boolean isSelectable();

    public void setExpanded(boolean expanded);

    int getSubCount();

    public int getFilterViewType();

    public String getId();

    public int getResultCount();
}
