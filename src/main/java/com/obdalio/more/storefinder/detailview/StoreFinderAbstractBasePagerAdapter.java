/*
 * Base pager adapter that keeps one shared detail-view state and one expand listener, and pushes
 * both into every page's expandable panel when the page is created. Subclasses build page views in
 * instantiateView. instantiateItem is final, so each page goes through the wiring step. The
 * adapter also remembers the page the pager last reported as primary, which the pager reads when
 * it measures.
 */
package com.obdalio.more.storefinder.detailview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obdalio.more.R;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.OnExpandListener;

public abstract class StoreFinderAbstractBasePagerAdapter extends PagerAdapter {
	
	/**
	 * Applied only to pages created after it is set; pages that already exist keep the state they
	 * were given.
	 */
	private MapDetailViewState detailViewState = MapDetailViewState.CLOSED;
	private OnExpandListener expandListener;
	/**
	 * Null until the pager first calls setPrimaryItem.
	 */
	private View currentItem;
	
	public StoreFinderAbstractBasePagerAdapter() {}	

	
	public MapDetailViewState getDetailViewState() {
		return detailViewState;
	}	
	
	public void setDetailViewState(MapDetailViewState detailViewState) {
		this.detailViewState = detailViewState;
	}
	
	
	public View getCurrentPrimaryItem() {
		return currentItem;
	}
	
	public abstract View instantiateView(ViewGroup parent, int position);	
	
	@Override
	public final Object instantiateItem(ViewGroup parent, int position) {
		
		View view = instantiateView(parent, position);
       	View expandableView = view.findViewById(R.id.expandable_view);
	   	if (expandableView != null) {
	   		// Any view carrying R.id.expandable_view is assumed to be a
	   		// StoreFinderExpandableMapScrollLayout, otherwise this cast fails.
	   		StoreFinderExpandableMapScrollLayout expandableLayout = (StoreFinderExpandableMapScrollLayout)expandableView;
	   		// Pages get whatever listener is set at the time they are created, so
	   		// setExpandListener must run before pages are instantiated.
	   		expandableLayout.setOnExpandListener(expandListener);
	   		expandableLayout.setViewState(detailViewState);
	   	}	   	
	   	return view;
	}	
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The pager passes back the object returned from instantiateItem, which is the page View,
		// so the cast holds for pages made here.
		this.currentItem = (View)object;
	}	
	
	
	public void setExpandListener(OnExpandListener listener) {
		this.expandListener = listener;
	}
	
}
