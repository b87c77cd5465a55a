/*
 * Relative layout that passes each size change to one optional listener after the platform has
 * handled it, so code outside the view can react to a new width or height without subclassing it.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OnSizeChangedRelativeLayout extends RelativeLayout {

	public interface OnSizeChangedListener {
		 void onSizeChanged(int w, int h, int oldw, int oldh);
	}
	
	/**
	 * Only one listener is kept; setting another replaces it, and null turns forwarding off.
	 */
	private OnSizeChangedListener onSizeChangedListener;
	
	public OnSizeChangedRelativeLayout(Context context) {
		super(context);
	}

	public OnSizeChangedRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnSizeChangedRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

    public OnSizeChangedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
	
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class handles the change first, and the listener gets the same new and old
        // sizes.
        super.onSizeChanged(w,h,oldw,oldh);
        
        if (onSizeChangedListener != null) {
        	onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
    
    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
    	this.onSizeChangedListener = onSizeChangedListener;
    }
}
