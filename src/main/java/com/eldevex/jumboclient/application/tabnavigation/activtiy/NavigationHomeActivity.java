/*
 * Hosts a tab bar over a ViewPager whose pages are fragments built from the menu items of the
 * TabNavigation module, and keeps one shared toolbar in step with the current tab. onCreate wires
 * the adapter, the sliding tab layout and the observers. On each tab change the old fragment is
 * told it is unselected and loses the page observer, the new fragment gains it, and
 * updateTabToolbar rebuilds the custom toolbar view and the up-button visibility. Deeplink
 * intents, at first start or through onNewIntent, select the matching tab and let each menu item
 * launch a detail screen. Back presses go to the visible child fragments first, then return to the
 * first tab, and only then close the activity.
 */
package com.eldevex.jumboclient.application.tabnavigation.activtiy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule;
import com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners.OnBackPressedListener;
import com.eldevex.jumboclient.application.tabnavigation.adapter.TabFragmentAdapter;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.tabnavigation.provider.DeeplinkParseException;
import com.eldevex.jumboclient.application.tabnavigation.provider.TabMenuItemProvider;
import com.eldevex.jumboclient.application.tabnavigation.provider.ToolbarViewProvider;
import com.eldevex.jumboclient.application.tabnavigation.views.SlidingTabLayout;

public class NavigationHomeActivity extends AbstractActivity {

    /**
     * Tab shown when no deeplink URI matches a menu item.
     */
    private static final int DEFAULT_SELECTED_POSITION = 0;
    /**
     * Bundle key for selectedPosition; the saved value is -1 when no tab had been selected yet.
     */
    public static final String SAVE_STATE_SELECTED_POSITION = "selected_position";
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Registered with the toolbar view provider in onCreate and unregistered in onDestroy; stays
     * null when the module has no provider.
     */
    private DataSetObserver toolbarUpdateObserver;
    /**
     * Index of the tab whose fragment currently holds the page observer; -1 until the tab layout
     * first reports a selected page, which tells the listener there is no old tab to detach.
     */
    private int selectedPosition = -1;
    private ViewPager viewPager;



    /**
     * Returns an explicit intent with no data, so none of the deeplink handling in onCreate runs
     * for it.
     */
    public static Intent getIntentToStartActivity(Context context) {
        Intent intent = new Intent(context, NavigationHomeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_home_layout);

        final TabNavigationModule module = (TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation");

        // Kept in a field because onNewIntent, onBackPressed and the page observer later switch or
        // read the current page through it.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // on a fresh start with a deeplink, select the matching tab and open its detail screen
        if (savedInstanceState == null && getIntent().getData() != null) {
            // Only a URI that some menu item claims overrides preSelectedPosition; otherwise the
            // pager opens on tab 0.
            if (getSelectedPositionFromIntent(getIntent()) != -1) {
                preSelectedPosition = getSelectedPositionFromIntent(getIntent());
            }
            // Runs even when no tab matched, because each menu item decides on its own whether it
            // has a detail intent for the URI.
            startDeeplinkDetailIntentForUri(getIntent());
        }

        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), module.getMenuItems());
        viewPager.setAdapter(tabFragmentAdapter);
        viewPager.setCurrentItem(preSelectedPosition);

        final SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setCustomTabView(R.layout.navigation_tab_layout);
        mSlidingTabLayout.setViewPager(viewPager);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.tab_indicator_color);
            }

            @Override
            public int getDividerColor(int position) {
                return getResources().getColor(R.color.tab_divider_color);
            }
        });

        final ToolbarViewProvider provider = ((TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation")).getToolbarViewProvider();

        if (provider != null) {
            final ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_default_view_container);
            final View slView = provider.getView(null, this, toolbarContainer);

            // When the provider reports a change, the view it first created is found again in the
            // container and handed back as the convert view, so the provider can refresh that view
            // rather than build a new one.
            toolbarUpdateObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    int shoppingListButtonIndex = toolbarContainer.indexOfChild(slView);
                    if (toolbarContainer.getChildCount() > shoppingListButtonIndex) {
                        View convertView = toolbarContainer.getChildAt(shoppingListButtonIndex);
                        provider.getView(convertView, NavigationHomeActivity.this, toolbarContainer);
                    }
                }
            };
            provider.registerObserver(toolbarUpdateObserver);
        }

        // Rebuilds the toolbar whenever the current tab's fragment reports a change; the listener
        // below keeps it registered on only one fragment at a time.
        final DataSetObserver activePageDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                updateTabToolbar(viewPager.getCurrentItem());
            }
        };

        final SlidingTabLayout.OnTabChangeListener tabChangeListener = new SlidingTabLayout.OnTabChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Selecting the same position again skips the detach and attach steps, so the
                // observer is never registered twice on one fragment, but the toolbar is still
                // rebuilt below.
                if (position != selectedPosition) {
                    if (selectedPosition != -1) {
                        //unregister observer from the old tab
                        TabNavigationFragment fragmentForPosition = tabFragmentAdapter.getFragmentForPosition(selectedPosition);
                        fragmentForPosition.onUnselected();
                        fragmentForPosition.removeObserver(activePageDataSetObserver);
                    }
                    //register observer on the new tab
                    TabNavigationFragment fragmentForPosition = tabFragmentAdapter.getFragmentForPosition(position);
                    fragmentForPosition.onSelected();
                    fragmentForPosition.registerObserver(activePageDataSetObserver);
                }
                selectedPosition = position;

                updateTabToolbar(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing

            }

            // Called for any tab tap, including a tap on the tab already selected, and asks that
            // tab's fragment to reset its navigation.
            @Override
            public void onTabClicked(View tabView, int tabIdx) {
                TabNavigationFragment fragmentForPosition = tabFragmentAdapter.getFragmentForPosition(tabIdx);
                fragmentForPosition.resetNavigationFragment();

            }
        };

        mSlidingTabLayout.setOnTabChangeListener(tabChangeListener);

        // The up button goes through the same back handling, so it pops child fragments before it
        // switches tabs.
        findViewById(R.id.app_toolbar_up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (savedInstanceState != null) {
            // After recreation, the fragment for the saved tab is created up front unless no tab
            // had been selected (-1).
            if (savedInstanceState.getInt(SAVE_STATE_SELECTED_POSITION) != -1)
                tabFragmentAdapter.instantiateItem(viewPager, savedInstanceState.getInt(SAVE_STATE_SELECTED_POSITION));
        }

        tabFragmentAdapter.setOnInitListener(new TabFragmentAdapter.OnInitListener() {
            @Override
            public void onFirstItemInitialized() {
                mSlidingTabLayout.initFirstTab();
            }
        });


    }

    /**
     * Returns the index of the first menu item that claims the intent's data URI as its tab, or -1
     * if none does; for example, if items 1 and 3 both match, 1 is returned.
     */
    private int getSelectedPositionFromIntent(Intent intent) {
        TabNavigationModule module = (TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation");
        for (int i = 0; i < module.getMenuItems().size(); i++) {
            TabMenuItemProvider tabMenuItemProvider = module.getMenuItems().get(i);
            if (tabMenuItemProvider.isSelectedTabForDeepLinkUri(intent.getData())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tab to select when the pager is set up or a deeplink arrives; it starts at
     * DEFAULT_SELECTED_POSITION for each new activity instance.
     */
    int preSelectedPosition = DEFAULT_SELECTED_POSITION;

    /**
     * Replaces the toolbar's custom view with the one supplied by the tab's fragment, or leaves it
     * empty if the fragment supplies none. The up button is shown when the fragment asks for it or
     * has a visible child with back-stack entries.
     */
    private void updateTabToolbar(int position) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        TabNavigationFragment fragmentForPosition = tabFragmentAdapter.getFragmentForPosition(position);
        setUpButtonVisible(false);
        ViewGroup customViewContainer = (ViewGroup) toolbar.findViewById(R.id.toolbar_custom_view_container);
        // Cleared first so a view from the previous tab never stays next to the new one.
        customViewContainer.removeAllViews();
        View toolBarContent = fragmentForPosition.getToolBarContent(this, customViewContainer);
        if (toolBarContent != null) {
            customViewContainer.addView(toolBarContent);
        }
        setUpButtonVisible(tabFragmentAdapter.getFragmentForPosition(position).showUpButton() || hasFragmentsInBackstack(tabFragmentAdapter.getFragmentForPosition(position)));

    }

    /**
     * Recurses through visible, non-hidden children: the result is true if such a child's subtree
     * has entries, or if this fragment's own child manager has any. A fragment with no visible
     * child yields false even when its child back stack is not empty.
     */
    private boolean hasFragmentsInBackstack(Fragment fragment) {
        if (fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().getFragments() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child != null && child.isVisible() && ! child.isHidden())
                    if (hasFragmentsInBackstack(child) || fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        return true;
                    }
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getSelectedPositionFromIntent(intent) != -1) {
            preSelectedPosition = getSelectedPositionFromIntent(intent);
            viewPager.setCurrentItem(preSelectedPosition);
        }
        startDeeplinkDetailIntentForUri(intent);
    }

    /**
     * Asks every menu item in order for a detail intent and starts each one that is not null, so
     * more than one screen can open. A parse failure from one item shows an error dialog, and the
     * loop then carries on with the next item.
     */
    private void startDeeplinkDetailIntentForUri(Intent intent) {
        Uri uri = intent.getData();
        TabNavigationModule module = (TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation");
        for (int i = 0; i < module.getMenuItems().size(); i++) {
            TabMenuItemProvider tabMenuItemProvider = module.getMenuItems().get(i);
            try {
                Intent deeplinkDetailIntent = tabMenuItemProvider.getDeeplinkDetailIntent(this, uri);
                if (deeplinkDetailIntent != null) {
                    startActivity(deeplinkDetailIntent);
                }
            } catch (DeeplinkParseException e) {
                ErrorInfo errorInfo = new ErrorInfo(this, e);
                errorInfo.setErrorMessage(getString(R.string.core_label_importKMA_error));
                errorInfo.setNegativeButtonText(null);
                errorInfo.setErrorTitle(null);
                JumboErrorDialogOkFragment jumboErrorDialogOkFragment = JumboErrorDialogOkFragment.newInstance(errorInfo, new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        dialog.dismiss();
                    }
                });
                jumboErrorDialogOkFragment.show(getSupportFragmentManager(), "errordialog");
            }
        }
    }

    private void setUpButtonVisible(boolean visible) {
        findViewById(R.id.app_toolbar_up_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        boolean back_handled = false;

        Fragment focussedFragment = tabFragmentAdapter.getFragmentForPosition(viewPager.getCurrentItem());
        if (focussedFragment != null) {
            back_handled = doChildFragmentBackPress(focussedFragment);
        }

        if (! back_handled) {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Depth-first: for each visible child, the child's own subtree and then its
     * OnBackPressedListener get the press first. If both decline and this fragment's child manager
     * has back-stack entries, one entry is popped. Only when no child consumes the press is the
     * fragment itself asked, and only if it is an OnBackPressedListener.
     */
    private boolean doChildFragmentBackPress(Fragment fragment) {
        if (fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().getFragments() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child != null && child.isVisible() && ! child.isHidden()) {
                    if (doChildFragmentBackPress(child) || child instanceof OnBackPressedListener && ((OnBackPressedListener) child).onBackPressed()) {
                        return true;
                    } else if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        fragment.getChildFragmentManager().popBackStack();
                        return true;
                    }
                }
            }
        }

        return (fragment instanceof OnBackPressedListener) && ((OnBackPressedListener) fragment).onBackPressed();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores -1 if no tab was ever selected, which onCreate checks before creating the saved
        // page.
        outState.putInt(SAVE_STATE_SELECTED_POSITION, selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        final ToolbarViewProvider provider = ((TabNavigationModule) CafClassWiring.getModuleProvider().getModule("TabNavigation")).getToolbarViewProvider();
        // The observer is only non-null if a provider existed in onCreate, so it is unregistered
        // only in that case.
        if (toolbarUpdateObserver != null)
            provider.unregisterObserver(toolbarUpdateObserver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
