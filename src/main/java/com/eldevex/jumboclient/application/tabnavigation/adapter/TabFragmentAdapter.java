/*
 * Pager adapter that makes one page per tab menu item provider, taking each tab's fragment, view
 * id and tab view from its provider. Fragments are cached by position as the pager instantiates
 * them, so callers can reach a tab's fragment later.
 */
package com.eldevex.jumboclient.application.tabnavigation.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldevex.jumboclient.application.tabnavigation.fragment.TabFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;

import java.util.List;

public class TabFragmentAdapter<T extends TabFragment> extends FragmentPagerAdapter implements TabBaseFragmentAdapterInterface {

    /**
     * The caller's list is used as is, so page count and order follow it.
     */
    private final List<TabMenuItemProvider> menuItems;

    /**
     * Filled only in instantiateItem; getFragmentForPosition returns null for a position that has
     * not been instantiated yet.
     */
    private final SparseArray<TabFragment> fragments = new SparseArray<>();
    /**
     * Constructor for an adapter that provides a set of fragments, one for each of the {@code menuItems} parameter.
     * @param manager the fragment manager to hold the fragments
     * @param menuItems the list of all menu items to create fragments for.
     */
    public TabFragmentAdapter(final FragmentManager manager, final List<TabMenuItemProvider> menuItems) {
        super(manager);
        this.menuItems = menuItems;
    }

    @Override
    public int getTabViewId(int position) {
        return this.menuItems.get(position).getTabViewId();
    }

    @Override
    public View getTabImageView(int position,Context context, View currentOwnedValue) {
        // Each tab is one fifth of the screen width, for example 1080 px wide gives 216 px per
        // tab.
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        // The provider is asked twice with the same arguments; the width only reaches the returned
        // view if both calls give back the same instance.
        this.menuItems.get(position).getTabImageView(context, currentOwnedValue).setLayoutParams(new FrameLayout.LayoutParams(width / 5, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this.menuItems.get(position).getTabImageView(context, currentOwnedValue);
    }

    @Override
    public void registerObserver(DataSetObserver observer) {
        // The observer goes to every provider, so a change in any one tab notifies it.
        for(int i = 0; i < menuItems.size(); i++) {
            menuItems.get(i).registerObserver(observer);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager either reuses a fragment already in the fragment manager or creates one
        // through getItem; the cast requires it to be a TabFragment.
        TabFragment tabFragment = ( TabFragment ) super.instantiateItem(container, position);
        // Only the first fragment seen for a position is stored; later ones do not replace it.
        if(fragments.get(position) == null) {
            fragments.put(position, tabFragment);
        }
        return tabFragment;
    }

    @Override
    public int getCount() {
        return this.menuItems.size();
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(final int i) {
        return this.menuItems.get(i).getFragment();
    }

    public TabFragment getFragmentForPosition(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE marks every page as changed, so on notifyDataSetChanged the pager
        // re-instantiates all current pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Tabs carry no text title; their look comes from getTabImageView.
        return "";
    }
}
