package com.eldevex.jumboclient.modules.ui.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Hosts a ViewPager and lets it draw its neighbouring pages outside its own bounds, so a carousel
 * shows the edges of the previous and next page.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeWrapper;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClipChildren(false);
        // Hardware layers do not draw outside the view bounds, so software drawing is used.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) getChildAt(i);
                pager.setClipChildren(false);
                break;
            }
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /**
     * Page changes of the hosted pager go to the listener; the container redraws on every scroll
     * so the neighbouring pages move along.
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        if (pager == null) {
            return;
        }
        if (pageChangeWrapper != null) {
            pager.removeOnPageChangeListener(pageChangeWrapper);
        }
        pageChangeWrapper = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                invalidate();
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        pager.addOnPageChangeListener(pageChangeWrapper);
    }
}
