package com.eldevex.jumboclient.application.tabnavigation.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;

/**
 * Extra tab data that TabLayout needs from its ViewPager's adapter.
 */
public interface TabBaseFragmentAdapterInterface {

    /**
     * The returned id is set on the tab holder view at that position.
     */
    int getTabViewId(int position);

    /**
     * Get the view that represents the tab. (Typically an ImageView.)
     * @param position the index/position of the tab
     * @param context the context used to create the view
     * @param previousOwnedTabImageView the previously returned view for this tab, or null when the tab
     *                                  is created for the first time
     * @return the view to show for the tab
     */
    View getTabImageView(int position, Context context, View previousOwnedTabImageView);

    /**
     * The observer is notified when the tab views need to be rebuilt.
     */
    void registerObserver(DataSetObserver observer);
}
