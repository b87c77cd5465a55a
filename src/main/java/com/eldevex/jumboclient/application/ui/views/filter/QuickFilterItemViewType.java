/*
 * Behaves exactly like FilterItemViewType but reports QUICK_FILTER_VIEW, which FilterListLayout
 * handles on click like an ordinary filter row.
 */
package com.eldevex.jumboclient.application.ui.views.filter;

import com.obdalio.services.filter.FilterItem;

public class QuickFilterItemViewType extends FilterItemViewType {

    public QuickFilterItemViewType(final FilterItem filterItem) {
        super(filterItem);
    }

    @Override
    public int getFilterViewType() {
        return QUICK_FILTER_VIEW;
    }
}
