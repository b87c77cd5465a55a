package com.eldevex.jumboclient.modules.ui.view.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Custom tabbar view
 */
public class TabBarView extends LinearLayout {

    private OnTabBarClick onTabBarClick;
    private TabContentListener tabContentListener;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTabContentListener(TabContentListener tabContentListener) {
        this.tabContentListener = tabContentListener;
    }

    public void addTab(View view){
        view.setOnClickListener(v -> onTabClick(v));
        // The first tab added starts selected; later tabs start unselected until a click or
        // setActive changes that.
        if(getChildCount() == 0){
            view.setSelected(true);
        }
        addView(view, generateLayoutParams());
        requestLayout();
    }

    private LayoutParams generateLayoutParams() {
        LayoutParams params = generateDefaultLayoutParams();
        // Zero width with weight 1 splits the bar's width equally among the tabs, e.g. 4 tabs in a
        // 400px bar get 100px each.
        params.width = 0;
        params.weight = 1.0f;
        params.height = LayoutParams.MATCH_PARENT;
        return params;
    }

    private void onTabClick(View v) {
        int tabPosition;
        // The previously selected tab is reported as unselected before the selection moves, even
        // when the same tab is clicked again.
        if((tabPosition = getSelectedTabPosition()) >= 0 && tabContentListener != null){
            tabContentListener.onTabUnselected(tabPosition);
        }
        setActive(v);
        // The position is read after setActive and is -1 if the view is not a child of this bar.
        tabPosition = getTabPosition(v);
        if(onTabBarClick != null){
            onTabBarClick.onTabBarClick(tabPosition);
        }
        if(tabContentListener != null){
            tabContentListener.onTabSelected(tabPosition);
        }
    }

    /**
     * Only the matching child stays selected; if the view is not a child, every tab ends up
     * unselected. Listeners are not notified.
     */
    public void setActive(View toBeActivatedTab){
        for(int i = 0; i<getChildCount(); i++){
            View tab = getChildAt(i);
            tab.setSelected(tab.equals(toBeActivatedTab));
        }
    }

    /**
     * An index outside 0 to count-1 leaves every tab unselected. Listeners are not notified.
     */
    public void setActive(int index){
        for(int i = 0; i<getChildCount(); i++){
            View tab = getChildAt(i);
            tab.setSelected(index == i);
        }
    }

    public void setOnTabBarClick(OnTabBarClick listener){
        this.onTabBarClick = listener;
    }

    public int getTabCount(){
        return getChildCount();
    }

    public View getTab(int position){
        return getChildAt(position);
    }

    public View getTabById(int id){
        return findViewById(id);
    }

    /**
     * Returns the first selected child, or -1 when none is selected.
     */
    public int getSelectedTabPosition() {
        for(int i = 0; i<getChildCount(); i++){
            if(getChildAt(i).isSelected()){
                return i;
            }
        }
        return -1;
    }

    public void clearTabs(){
        this.removeAllViews();
    }

    public int getTabPosition(View view) {
        for(int i = 0; i<getChildCount(); i++){
            if(getChildAt(i).equals(view)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Set tab enabled or disabled. If tab at given index is not available nothing happens.
     * @param tabIndex index of the tab to apply the change.
     * @param enabled set it true to enable the tab and false otherwise
     */
    public void setTabEnabled(int tabIndex, boolean enabled){
        View view = getChildAt(tabIndex);
        if(view != null){
            view.setEnabled(enabled);
        }
    }

    /**
     * Tabbar listener to react when a tab has been clicked.
     */
    public interface OnTabBarClick {
        /**
         * Executed when tab has been clicked
         * @param position The tab position as selected by the user
         */
        void onTabBarClick(int position);
    }

    /**
     * Allows to notify and trigger behaviours when the tab selection events occur.
     */
    public interface TabContentListener {
        /**
         * Executed when a tab is selected.
         * @param position the position of the selected tab
         */
        void onTabSelected(int position);

        /**
         * Executed when a tab has been unselected.
         * @param position the position of the unselected tab
         */
        void onTabUnselected(int position);
    }
}
