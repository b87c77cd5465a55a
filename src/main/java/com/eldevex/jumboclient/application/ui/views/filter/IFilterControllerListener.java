/*
 * Callbacks through which a filter controller tells its host about filter choices and fragment
 * changes, and asks it for search header text.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

public interface IFilterControllerListener {
    void onFilterSelected(FilterViewType filterViewType);

    void onFiltersViewOpen();

    void replaceFragment(String stackTag, String stackName);

    void startFragment();

    CharSequence getSearchHeaderText(int count);
}
