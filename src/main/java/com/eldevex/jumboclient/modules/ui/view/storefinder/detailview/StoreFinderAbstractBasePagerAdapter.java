/*
 * Keeps one detail state (closed, open or maximized) and one expand listener for all pages of a
 * store-finder pager, and applies both to each page as it is created. Subclasses build a page in
 * instantiateView, and the final instantiateItem then wires that page's expandable view, if it has
 * one. setPrimaryItem records the page now shown so the owning pager can size itself to it.
 */
package com.eldevex.jumboclient.modules.ui.view.storefinder.detailview;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout.OnExpandListener;

public abstract class StoreFinderAbstractBasePagerAdapter extends PagerAdapter {


    /**
     * Starts CLOSED; each new page copies the value held here when it is instantiated, so pages
     * built later match pages already shown.
     */
    private MapDetailViewState detailViewState = MapDetailViewState.CLOSED;

    private OnExpandListener expandListener;

    private View currentItem;

    public MapDetailViewState getDetailViewState() {
        return detailViewState;
    }

    public void setDetailViewState(MapDetailViewState detailViewState) {
        this.detailViewState = detailViewState;
    }

    public View getCurrentPrimaryItem() {
        return currentItem;
    }

    public abstract View instantiateView(ViewGroup container, int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // Nothing here adds newView to container, so instantiateView has to do that.
        View newView = instantiateView(container, position);

        // Pages without an expandable_view child are returned unchanged.
        View view = newView.findViewById(R.id.expandable_view);
        if (view != null) {
            StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout = (StoreFinderExpandableMapScrollLayout) view;
            expandableMapRelativeLayout.setOnExpandListener(expandListener);
            expandableMapRelativeLayout.setViewState(detailViewState);
        }
        return newView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.currentItem = (View) object;
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
