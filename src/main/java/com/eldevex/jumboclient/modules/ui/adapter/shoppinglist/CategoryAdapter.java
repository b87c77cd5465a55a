package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.view.View;
import android.widget.ListAdapter;

/**
 * Adds a category view and a category id for each row of a ListAdapter. INVALID_CATEGORY (-2) is
 * the id that marks no valid category.
 */
public interface CategoryAdapter extends ListAdapter {

    /** Constant marking an invalid category id. */
    int INVALID_CATEGORY = -2;

    /**
     * Get the category view for the given row.
     *
     * @param position
     *            The position of the row in the list.
     * @param sectionPosition
     *            The position of the section to which the row belongs.
     * @return The view for the category.
     */
    View getCategoryView(int position, int sectionPosition);

    /**
     * Get the category id for the given row.
     *
     * @param position
     *            The position of the row in the list.
     * @return An integer representing the category of the given row.
     */
    int getCategoryId(int position);

}
