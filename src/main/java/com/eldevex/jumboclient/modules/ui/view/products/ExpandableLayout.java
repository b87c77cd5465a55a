/*
 * A LinearLayout that shows or hides one descendant view with a 250 ms expand or collapse
 * animation and keeps an optional checkable indicator in step with it. init reads the two view ids
 * from the expandable_layout styleable attributes. toggle picks the direction from the container's
 * current visibility and animates it, while setExpanded switches visibility at once with no
 * animation. Both look the views up on each call, so they act on whatever children exist at that
 * moment and return early if the container id is not found.
 */
package com.eldevex.jumboclient.modules.ui.view.products;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.eldevex.jumboclient.application.ui.animation.ExpandCollapseAnimation;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public class ExpandableLayout extends LinearLayout {

    /**
     * Length in milliseconds of both the expand and the collapse animation.
     */
    private static final int ANIMATION_DURATION = 250;

    /**
     * Id of the child to show or hide; -1 when the expandView attribute is absent, and
     * findViewById then returns null, so toggle and setExpanded do nothing.
     */
    private int expandViewId;
    /**
     * Id of the optional indicator whose checked state mirrors the expanded state; a missing view
     * or one that is not checkable is simply left alone.
     */
    private int checkableViewId;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // A TypedArray must be recycled after use, so the finally block returns it even if reading
        // an attribute throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.expandable_layout);
        try {
            expandViewId = ta.getResourceId(R.styleable.expandable_layout_expandView, -1);
            checkableViewId = ta.getResourceId(R.styleable.expandable_layout_checkableView, -1);
        } finally {
            ta.recycle();
        }
    }

    public void toggle() {
        final View container = findViewById(expandViewId);
        if (container == null) {
            return;
        }
        final View checkable = findViewById(checkableViewId);

        // Only a VISIBLE container is collapsed; GONE or INVISIBLE both take the expand branch.
        if (container.getVisibility() == View.VISIBLE) {
            Animation a = new ExpandCollapseAnimation(ExpandCollapseAnimation.Type.COLLAPSE, container);
            a.setDuration(ANIMATION_DURATION);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is set only when the animation ends, so the container stays laid out
                    // while it shrinks.
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }

            });
            container.startAnimation(a);
            if(checkable instanceof CheckableImageView){
                ((Checkable) checkable).setChecked(false);
            }
        } else {
            // No end listener is attached here, unlike the collapse branch.
            Animation a = new ExpandCollapseAnimation(ExpandCollapseAnimation.Type.EXPAND, container);
            a.setDuration(ANIMATION_DURATION);
            container.startAnimation(a);
            if(checkable instanceof Checkable){
                ((Checkable) checkable).setChecked(true);
            }
        }
    }

    /**
     * Sets the state immediately without animation and updates the indicator with the same type
     * checks as toggle.
     */
    public void setExpanded(boolean expanded) {
        View container = findViewById(expandViewId);
        if (container == null) {
            return;
        }
        View checkable = findViewById(checkableViewId);

        if (!expanded) {
            container.setVisibility(View.GONE);
            if(checkable instanceof CheckableImageView){
                ((Checkable) checkable).setChecked(false);
            }
        } else {
            container.setVisibility(View.VISIBLE);
            if(checkable instanceof Checkable){
                ((Checkable) checkable).setChecked(true);
            }
        }
    }
}
