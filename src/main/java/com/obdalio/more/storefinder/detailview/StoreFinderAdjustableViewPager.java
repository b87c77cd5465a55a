/*
 * ViewPager whose pages share one detail state stored in the adapter. When a page's expandable
 * panel reports an expand, collapse or maximize, the pager records the new state in the adapter,
 * applies it to every attached page and then tells its own OnDetailExpandListener. Drag and
 * animation callbacks are only forwarded. Its height follows the current primary page instead of
 * the usual ViewPager sizing. The adapter field is set only through
 * setAdapter(StoreFinderAbstractBasePagerAdapter), which must run before any measuring or state
 * call.
 */
package com.obdalio.more.storefinder.detailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obdalio.more.R;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.OnExpandListener;

public class StoreFinderAdjustableViewPager extends ViewPager {

	private StoreFinderAbstractBasePagerAdapter adapter;
	
	private OnDetailExpandListener onDetailExpandListener;
	
	/**
	 * Handed to the adapter, which installs it on each page's panel, so a gesture on one page
	 * drives all pages.
	 */
	private final OnExpandListener expandListener = new OnExpandListener() {
		
		@Override
		public void onExpand() {
			expandAll(false);
		}
		
		@Override
		public void onCollapse() {
			collapseAll(false);
		}

		@Override
		public void onMaximize() {
			maximizeAll(false);
		}

		@Override
		public void onDrag() {
			if (onDetailExpandListener != null) {
				onDetailExpandListener.onDrag();
			}
		}

		@Override
		public void onMaximizeAnimate() {
			if (onDetailExpandListener != null) {
				onDetailExpandListener.onMaximizeAnimate();
			}
		}

		@Override
		public void onExpandAnimate() {
			if (onDetailExpandListener != null) {
				onDetailExpandListener.onExpandAnimate();
			}
		}

		@Override
		public void onCollapseAnimate() {
			if (onDetailExpandListener != null) {
				onDetailExpandListener.onCollapseAnimate();
			}
		}
	};
	
	public StoreFinderAdjustableViewPager(Context context) {
		super(context);
	}
	
	public StoreFinderAdjustableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
	
	public void setAdapter(StoreFinderAbstractBasePagerAdapter adapter) {
		this.adapter = adapter;
		// The listener is set before super.setAdapter so that pages the pager creates from this
		// adapter are already wired to it.
		this.adapter.setExpandListener(expandListener);
		super.setAdapter(adapter);
	}	

	
	public MapDetailViewState getDetailViewState() {
		return adapter.getDetailViewState();
	}

	
	public void setDetailViewState(MapDetailViewState state) {
		adapter.setDetailViewState(state);
		// Unlike expandDetailView, this neither calls the per-page show, hide or maximize methods
		// nor notifies onDetailExpandListener.
		adapter.notifyDataSetChanged();
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// First let the layout do its thing
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Without a primary page yet, the normal ViewPager measurement from super stands.
		View currentPrimaryItem = adapter.getCurrentPrimaryItem();
		if (currentPrimaryItem != null) {
    		final int width = getMeasuredWidth();  	    			
    		// The page is measured again with the pager's own specs so that its measured height is
    		// current. Only the height is taken from it, and the width from super is kept.
    		currentPrimaryItem.measure(widthMeasureSpec, heightMeasureSpec);
	  	    // For example, AT_MOST 800 with a page measuring 500 gives 500, and a page measuring
	  	    // 900 gives 800. EXACTLY 600 always gives 600. UNSPECIFIED gives the page's own
	  	    // height.
	  	    int h = measureHeight(heightMeasureSpec, currentPrimaryItem);
	  	    setMeasuredDimension(width, h);
		}
	}	
	
	
	private int measureHeight(int measureSpec, View view) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
		    //We were told how big to be
		    result = specSize;
		} else {
		    //Measure the height
			if (view != null) {
				result = view.getMeasuredHeight();
			}			

		    if (specMode == MeasureSpec.AT_MOST) {
		        //Respect AT_MOST value if that was what is called for by measureSpec
		        result = Math.min(result, specSize);
		    }
		}
		return result;
	}	
	
	
	/**
	 * Pages without an R.id.expandable_view are skipped.
	 */
	private void hideAllChildrenDetails() {
		// Only children currently attached to the pager are reached. Pages created later get the
		// state through the adapter instead.
		for (int i = 0; i < getChildCount(); i++) {
			StoreFinderExpandableMapScrollLayout expandablePanel = (StoreFinderExpandableMapScrollLayout)(getChildAt(i).findViewById(R.id.expandable_view));
			if (expandablePanel != null) {
				expandablePanel.hideExpandableView();
			}
		}		
	}

	
	private void showAllChildrenDetails() {
		for (int i = 0; i < getChildCount(); i++) {
			StoreFinderExpandableMapScrollLayout expandablePanel = (StoreFinderExpandableMapScrollLayout)(getChildAt(i).findViewById(R.id.expandable_view));
			if (expandablePanel != null) {
				expandablePanel.showExpandableView();
			}
		}		
	}
	

	private void maximizeAllChildrenDetails() {
		for (int i = 0; i < getChildCount(); i++) {
			StoreFinderExpandableMapScrollLayout expandablePanel = (StoreFinderExpandableMapScrollLayout)(getChildAt(i).findViewById(R.id.expandable_view));
			if (expandablePanel != null) {
				expandablePanel.maximizeExpandableView();
			}
		}		
	}

	
	public void setOnDetailExpandListener(OnDetailExpandListener onDetailExpandListener) {
		this.onDetailExpandListener = onDetailExpandListener;
	}


	/**
	 * Entry point for code-driven changes. It takes the same path as the panel callbacks but
	 * passes true.
	 */
	public void expandDetailView(boolean expand) {
		if (expand) {
			expandAll(true);
		} else {
			collapseAll(true);
		}
	}
	
	private void collapseAll(boolean programmatically) {
		// The state change and the hiding of panels happen only on a real transition. onCollapse
		// is still sent on every call, even when the state was already CLOSED.
		if (adapter.getDetailViewState() != MapDetailViewState.CLOSED) {
			adapter.setDetailViewState(MapDetailViewState.CLOSED);
			hideAllChildrenDetails();
		}	
		if (onDetailExpandListener != null) {
			onDetailExpandListener.onCollapse();
		}		
	}

	
	private void expandAll(boolean programmatically) {		
		// Same pattern as collapseAll: the work happens only when the state changes, but onExpand
		// always fires.
		if (adapter.getDetailViewState() != MapDetailViewState.OPEN) {
			adapter.setDetailViewState(MapDetailViewState.OPEN);
			showAllChildrenDetails();
		}
		if (onDetailExpandListener != null) {
			onDetailExpandListener.onExpand();
		}		
	}

	private void maximizeAll(boolean programmatically) {		
		if (adapter.getDetailViewState() != MapDetailViewState.MAXIMIZED) {
			adapter.setDetailViewState(MapDetailViewState.MAXIMIZED);
			maximizeAllChildrenDetails();
		}
		if (onDetailExpandListener != null) {
			onDetailExpandListener.onMaximize();
		}				
	}
	
	
	/**
	 * Lets outside code follow state changes. The three state callbacks fire after the adapter and
	 * pages are updated.
	 */
	public interface OnDetailExpandListener {
		void onDrag();
		void onCollapse();
		void onExpand();
		void onMaximize();
		void onMaximizeAnimate();
		void onExpandAnimate();
		void onCollapseAnimate();		
	}
	
}
