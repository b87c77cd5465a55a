package com.eldevex.jumboclient.application.tabnavigation.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldevex.jumboclient.application.tabnavigation.adapter.TabBaseFragmentAdapterInterface;

/**
 * To be used with ViewPager to provide a tab indicator component with custom tab views.
 * <p>
 * To use the component, add it to your view hierarchy, set the tab layout with
 * {@link #setCustomTabView(int)} and then call
 * {@link #setViewPager(androidx.viewpager.widget.ViewPager)} providing it the ViewPager this layout is being used for.
 * The ViewPager's adapter must implement {@link TabBaseFragmentAdapterInterface}.
 */
public class TabLayout extends LinearLayout {

    public interface TabColorizer {
        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

        /**
         * @return return the color of the divider drawn to the <var>right</var> of {@code position}.
         */
        int getDividerColor(int position);
    }

    /**
     * Receives the ViewPager page events forwarded by TabLayout, plus clicks on the tab that is
     * already selected.
     */
    public interface OnTabChangeListener extends ViewPager.OnPageChangeListener {
        /**
         * Notifies listener that tab has been clicked.
         *
         * @param tabView tab that has been clicked.
         * @param position position of the clicked tab.
         */
        void onTabClicked(View tabView, int position);
    }

    /**
     * Stays 0 until setCustomTabView is called, and 0 is not a valid layout to inflate. So
     * setCustomTabView must be called before setViewPager.
     */
    private int mTabViewLayoutId;

    private final SlidingTabStrip mTabStrip;
    private OnTabChangeListener mOnTabChangeListener;

    private ViewPager mViewPager;
    private InternalViewPagerListener internalViewPagerListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setOrientation(HORIZONTAL);
        mTabStrip = new SlidingTabStrip(context);
        // The strip is this layout's only child and holds one holder view per tab, in page order.
        addView(mTabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnTabChangeListener(OnTabChangeListener mOnTabChangeListener) {
        this.mOnTabChangeListener = mOnTabChangeListener;
    }

    /**
     * Does nothing; the tab colors cannot be customized.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
    }

    /**
     * Sets the layout resource that is inflated as the holder for each tab view.
     */
    public void setCustomTabView(int layoutResourceId) {
        mTabViewLayoutId = layoutResourceId;
    }

    /**
     * Binds this layout to the given {@link androidx.viewpager.widget.ViewPager}, builds the tabs from its adapter
     * and rebuilds them whenever the adapter's tab data changes.
     *
     * @param adapter the ViewPager whose adapter implements {@link TabBaseFragmentAdapterInterface}
     */
    public void setViewPager(ViewPager adapter) {
        // Clearing the strip first makes populateTabStrip inflate fresh holders, because holders
        // are reused by child index.
        mTabStrip.removeAllViews();
        mViewPager = adapter;
        if (adapter != null) {
            // The listener is kept so that initFirstTab can replay the initial selection.
            adapter.addOnPageChangeListener(internalViewPagerListener = new InternalViewPagerListener());
            populateTabStrip();
            // Any tab data change rebuilds the strip. Holders that already exist are reused.
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateTabStrip();
                }
            };
            ((TabBaseFragmentAdapterInterface)mViewPager.getAdapter()).registerObserver(observer);
        }
    }

    /**
     * The holder at index i is reused when present. Its content is replaced only when the adapter
     * returns a different view instance.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        if(adapter == null) return;

        for (int i = 0; i < adapter.getCount(); i++) {
            ViewGroup existingHolder = ( ViewGroup ) mTabStrip.getChildAt(i);
            ViewGroup tabViewHolder = existingHolder;
            if(existingHolder == null) {
                tabViewHolder = ( ViewGroup ) LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                mTabStrip.addView(tabViewHolder);
            }
            // A newly inflated holder has no previously returned tab view
            View tabView = existingHolder != null ? existingHolder.getChildAt(0) : null;
            View updatedTab = ((TabBaseFragmentAdapterInterface)adapter).getTabImageView(i,getContext(), tabView);
            // When the adapter updated the old view in place and returned it, the holder is left
            // unchanged. A new holder has a null tabView, so it always gets its click listener and
            // id here.
            if(tabView != updatedTab) {
                tabViewHolder.removeAllViews();
                tabViewHolder.addView(updatedTab, tabViewHolder.getLayoutParams());
                tabViewHolder.setOnClickListener(tabClickListener);
                tabViewHolder.setId(((TabBaseFragmentAdapterInterface)adapter).getTabViewId(i));
            }
        }
        // Holders beyond the current tab count belong to tabs that no longer exist.
        if (mTabStrip.getChildCount() > adapter.getCount()) {
            mTabStrip.removeViews(adapter.getCount(), mTabStrip.getChildCount() - adapter.getCount());
        }
    }

    /**
     * ViewPager does not report its initial page through onPageSelected, so this marks the
     * starting tab. setViewPager must be called first with a non-null pager.
     */
    public void initFirstTab() {
        internalViewPagerListener.onPageSelected(mViewPager.getCurrentItem());
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int mScrollState;


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            // ViewPager can report a position before the strip has a holder for it. Those events
            // are ignored.
            if ((position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            mTabStrip.onViewPagerPageChanged(position, positionOffset);

            if (mOnTabChangeListener != null) {
                mOnTabChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (mOnTabChangeListener != null) {
                mOnTabChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a swipe or smooth scroll, onPageScrolled already moves the indicator. Forcing
            // offset 0 here would make it jump.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
            }

            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                // The selected state goes on the holders, so their selector drawables show which
                // tab is active.
                mTabStrip.getChildAt(i).setSelected(position == i);
            }

            if (mOnTabChangeListener != null) {
                mOnTabChangeListener.onPageSelected(position);
            }
        }

    }

    /**
     * Clicking another tab switches the page, and onPageSelected follows. Clicking the current tab
     * reports onTabClicked instead.
     */
    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (view == mTabStrip.getChildAt(i)) {
                    if (mViewPager.getCurrentItem() != i) {
                        mViewPager.setCurrentItem(i);
                    }
                    else if (mOnTabChangeListener != null){
                        mOnTabChangeListener.onTabClicked(view,i);
                    }
                    return;
                }
            }

        }
    }
}
