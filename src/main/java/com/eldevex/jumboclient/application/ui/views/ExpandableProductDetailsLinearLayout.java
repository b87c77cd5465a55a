/*
 * Section that shows or hides a content view, looked up by expandable_view_id, and rotates a
 * chevron inside a ToggleHeaderChevronView found by header_view_id. toggle picks an animated
 * expand or collapse from the content's current visibility, setColapsedAnimated runs only the
 * collapse, and setCollapsed applies either state at once. viewExpanded records the last requested
 * state as soon as each call is made, not when its animation ends.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.eldevex.jumboclient.application.ui.animation.ExpandCollapseAnimation;
import com.obdalio.legacy.ui.R;

public class ExpandableProductDetailsLinearLayout extends LinearLayout {

    private static final int ANIMATION_DURATION = 250;

    /**
     * Updated when an animation starts, not when it finishes.
     */
    private boolean viewExpanded;

    /**
     * When set, toggle does nothing and setCollapsed hides the chevron.
     */
    private boolean isStatic;

    /**
     * Both ids are resolved with findViewById on every call; they are -1 when the attribute is
     * missing, and initView does not run for the context-only constructor.
     */
    private int headerId;

    private int expandedViewId;

    public ExpandableProductDetailsLinearLayout(Context context) {
        super(context);
    }

    public ExpandableProductDetailsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public boolean isViewExpanded() {
        return viewExpanded;
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableProductDetailsLinearLayout);
            headerId = ta.getResourceId(R.styleable.ExpandableProductDetailsLinearLayout_header_view_id, -1);
            expandedViewId = ta.getResourceId(R.styleable.ExpandableProductDetailsLinearLayout_expandable_view_id, -1);
            ta.recycle();
        }
    }

    public void toggle() {
        // A static section keeps whatever state setCollapsed last gave it.
        if (isStatic) {
            return;
        }

        final View contentView = findViewById(expandedViewId);
        if (contentView == null) {
            return;
        }

        final ToggleHeaderChevronView chevronView = (ToggleHeaderChevronView) findViewById(headerId);

        // A visible view collapses, while GONE or INVISIBLE expands; the chevron goes to 0 degrees
        // on expand (false) and 180 on collapse (true).
        if (contentView.getVisibility() == VISIBLE) {
            setColapsedAnimated(contentView);
        } else {
            Animation expandAnimation = new ExpandCollapseAnimation(ExpandCollapseAnimation.Type.EXPAND, contentView);
            expandAnimation.setDuration(ANIMATION_DURATION);
            contentView.startAnimation(expandAnimation);

            if (chevronView != null) {
                chevronView.toggleRotateChevron(false);
            }

            viewExpanded = true;
        }
    }

    public void setStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    /**
     * Takes the content view from the caller instead of looking up expandedViewId, but still finds
     * the chevron through headerId.
     */
    public void setColapsedAnimated(final View contentView) {

        final ToggleHeaderChevronView chevronView = (ToggleHeaderChevronView) findViewById(headerId);

        ExpandCollapseAnimation expandCollapseAnimation = new ExpandCollapseAnimation(
                ExpandCollapseAnimation.Type.COLLAPSE, contentView);
        expandCollapseAnimation.setDuration(ANIMATION_DURATION);
        expandCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only at the end, so the view stays visible while the collapse
                // animation plays.
                contentView.setVisibility(GONE);
            }
        });

        contentView.startAnimation(expandCollapseAnimation);

        if (chevronView != null) {
            chevronView.toggleRotateChevron(true);
        }

        viewExpanded = false;

    }

    /**
     * Applies the state without animation, for example when a section is first bound.
     */
    public void setCollapsed(boolean isCollapsed) {
        final View contentView = findViewById(expandedViewId);
        if (contentView == null) {
            return;
        }

        final ToggleHeaderChevronView chevronView = (ToggleHeaderChevronView) findViewById(headerId);

        if (isCollapsed) {
            contentView.setVisibility(GONE);

            if (chevronView != null) {
                chevronView.toggleRotateChevron(isCollapsed);
            }
        } else {
            contentView.setVisibility(VISIBLE);

            if (chevronView != null) {
                chevronView.toggleRotateChevron(isCollapsed);
            }
        }

        viewExpanded = !isCollapsed;
        
        // A static section cannot be toggled, so its chevron is hidden after the state is applied.
        if(isStatic && chevronView != null){
            chevronView.setChevronVisibility(false);
        }

    }
}
