/*
 * ViewGroup that stacks two children found by id, main_info_view at the top and
 * enpandable_info_view directly under it, and sets its own height from displayState. In CLOSED it
 * is as tall as the main view, in OPEN two thirds of the available height, and in MAXIMIZED all of
 * it. setDisplayState only stores the value and does not request a layout. Both children must be
 * present, since measure and layout use them without null checks.
 */
package com.obdalio.more.storefinder.detailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obdalio.more.R;

public class StoreFinderExpandableMapLayout extends ViewGroup {

	private DisplayState displayState = DisplayState.CLOSED;
	
	public StoreFinderExpandableMapLayout(Context context) {
		super(context);
	}
	
	public StoreFinderExpandableMapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
	
	public DisplayState getDisplayState() {
		return displayState;
	}

	public void setDisplayState(DisplayState displayState) {
		this.displayState = displayState;
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	View mainInfoView = findViewById(R.id.main_info_view);
        // An UNSPECIFIED height lets the main view take its natural height.
        measureChild(mainInfoView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        
        int height = mainInfoView.getMeasuredHeight();
                
    	// In CLOSED this child is not measured in this pass and keeps whatever measured size it
    	// had before.
    	View expandableInfoView = findViewById(R.id.enpandable_info_view);

    	
        if (displayState == DisplayState.OPEN) {
        	// Integer division: an available height of 1000 gives 2000 / 3 = 666.
        	height = (MeasureSpec.getSize(heightMeasureSpec) * 2) / 3;
        	measureChild(expandableInfoView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } else if (displayState == DisplayState.MAXIMIZED) {
        	height = MeasureSpec.getSize(heightMeasureSpec);
        	// The expandable view is capped at the space left under the main view. For example,
        	// 900 available with a 200-tall main view gives AT_MOST 700.
        	measureChild(expandableInfoView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mainInfoView.getMeasuredHeight(), MeasureSpec.AT_MOST));
        }         
                
        // resolveSize keeps the result within the parent's spec, so under EXACTLY the parent's
        // size wins whatever the state.
        setMeasuredDimension(resolveSize(mainInfoView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }	
	
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	// Find main info view and expandable container.
    	View expandableInfoView = findViewById(R.id.enpandable_info_view);
    	View mainInfoView = findViewById(R.id.main_info_view);

    	int parentLeft = getPaddingLeft();
    	
    	mainInfoView.layout(parentLeft, 0, parentLeft + mainInfoView.getMeasuredWidth(), mainInfoView.getMeasuredHeight());
    	
    	int heightMainView = mainInfoView.getMeasuredHeight();
    	
        // The expandable view is laid out under the main view in every state. In CLOSED the group
        // ends at the main view's height, so this child lies below its bounds.
        expandableInfoView.layout(parentLeft, heightMainView, parentLeft + expandableInfoView.getMeasuredWidth(), heightMainView + expandableInfoView.getMeasuredHeight());
    }	
	
	public enum DisplayState {
		CLOSED,
		OPEN,
		MAXIMIZED
	}

}
