package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Provides access to search result header and filter string text
 */
public interface FilterHeaderTextProvider {
    /**
     * Fills the TextView with the correct search result header text
     * @param headerView - a view with a setText method that accepts a String
     */
    void fillHeaderText(TextView headerView);

    /**
     * Fills the filter button with the filter count text
     * @param filterButton - the button to show the text on
     */
    void getFilterCount(Button filterButton);
}
