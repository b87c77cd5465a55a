package com.eldevex.jumboclient.modules.ui.fragment.storefinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners.OnBackPressedListener;
import com.eldevex.jumboclient.application.tabnavigation.activity.listeners.OnResetListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.ui.activity.PermissionActivity;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.ui.activity.filter.StorefinderFilterListActivity;
import com.eldevex.jumboclient.modules.ui.activity.storefinder.StoreFinderSearchActivity;

import java.util.List;

/**
 * Tab root for the store finder. The map fragment is the root of the child back stack, and the
 * list fragment is pushed above it, so at most one list entry sits on the stack. searchTitle is
 * the active query, and a non-null value changes the toolbar, the up button and back handling.
 */
public class StoreFinderTabNavigationFragment extends
        TabNavigationFragment implements OnBackPressedListener,
        StoreFinderMapViewFragment.StoreFinderListClickListener,
        FragmentManager.OnBackStackChangedListener,
        StoreFinderListFragment.StoreSelectedListener,
        StoreFinderMapViewFragment.StoreFinderFilterListener {

    private static final String STOREFINDER_LIST_VIEW_FRAGMENT_TAG = "storefinder_list_view_fragment_tag";
    private static final String STOREFINDER_MAP_VIEW_FRAGMENT_TAG = "storefinder_map_view_fragment_tag";
    private static final int STOREFINDER_SEARCH_REQUEST_CODE = 3;

    /**
     * create new instance of {@link StoreFinderTabNavigationFragment}.
     *
     * @return the new fragment
     */
    public static StoreFinderTabNavigationFragment newInstance() {

        return new StoreFinderTabNavigationFragment();
    }

    private String searchTitle;

    private Runnable initMapViewTask = null;

    @Override
    public void onAttach(Context activity) {

        super.onAttach(activity);
        // Registered here and removed in onDetach, so child back stack changes reach this fragment
        // only while it is attached.
        getChildFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Three toolbar states, checked in order: an active search shows the query, a list with no
     * query shows "Results", and otherwise it shows "Stores". All three open the search screen
     * with the current title.
     */
    @Override
    public View getToolBarContent(Context context, ViewGroup containerView) {

        //Create the content to show depending on the state of this fragment.
        if (searchTitle != null) {
            //If we have a search title, we should show this.
            View searchedTitleView =  LayoutInflater.from(context)
                                             .inflate(R.layout.toolbar_searched_view,
                                                             containerView, false);

            TextView toolbarTextView = (TextView) searchedTitleView.findViewById(R.id.toolbar_title);
            toolbarTextView.setText(searchTitle);

            View wrapper = searchedTitleView.findViewById(R.id.search_wrapper);
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivityForResult(StoreFinderSearchActivity.getStartIntent(getActivity(),
                                    searchTitle, R.string.stores_inputHint_search),
                                                STOREFINDER_SEARCH_REQUEST_CODE);
                }
            });

            return searchedTitleView;
        }
        else if (getChildFragmentManager()
                         .findFragmentByTag(STOREFINDER_LIST_VIEW_FRAGMENT_TAG) != null) {
            //If we are showing the list view (with no title), it should say "Results"
            View listTitleView = LayoutInflater.from(context)
                                         .inflate(R.layout.toolbar_search_view,
                                                         containerView, false);

            TextView toolbarTextView = (TextView) listTitleView.findViewById(R.id.toolbar_title);
            toolbarTextView.setText(getActivity().getString(R.string.stores_screenTitle_results));

            View searchIconView = listTitleView.findViewById(R.id.search_icon);
            searchIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivityForResult(StoreFinderSearchActivity.getStartIntent(getActivity(),
                            searchTitle, R.string.stores_inputHint_search),
                            STOREFINDER_SEARCH_REQUEST_CODE);
                }
            });
            return listTitleView;
        }
        else {
            //When we first select this section (with no title), it should say "Stores"
            View searchView = LayoutInflater.from(context)
                                      .inflate(R.layout.toolbar_search_view,
                                                      containerView, false);

            TextView toolbarTextView = (TextView) searchView.findViewById(R.id.toolbar_title);
            toolbarTextView.setText(getActivity().getString(R.string.stores_menuTitle_stores));

            View searchIconView = searchView.findViewById(R.id.search_icon);
            searchIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivityForResult(StoreFinderSearchActivity.getStartIntent(getActivity(),
                            searchTitle, R.string.stores_inputHint_search),
                            STOREFINDER_SEARCH_REQUEST_CODE);
                }
            });

            return searchView;
        }
    }

    @Override
    public void onUnselected() {

        //When we are not selected, cancel our map UI update.
        cancelMapLoad();
    }

    private void cancelMapLoad() {

        //If we have an outstanding load, cancel it.
        if (getView() != null && initMapViewTask != null) {
            // The view that posted the task is needed to remove it. If the view is gone, the task
            // stays in the field and onViewCreated will post it again.
            getView().removeCallbacks(initMapViewTask);
            // Cleared so that onViewCreated does not post a task that was cancelled.
            initMapViewTask = null;
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
        //When we are no longer attached to activity, we should stop our load task.
        cancelMapLoad();

        getChildFragmentManager().removeOnBackStackChangedListener(this);
    }

    /**
     * Builds the map lazily on first selection. Later selections only reattach the listener and
     * ask the map to check the home store.
     */
    @Override
    public void onSelected() {

        //Check to see if we have loaded the map view yet.
        StoreFinderMapViewFragment mapFragment =
                (StoreFinderMapViewFragment) getChildFragmentManager().findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG);
        if (mapFragment == null) {
            //If we have not, we have to update the UI layout, which can be slow so schedule it to happen
            //soon.
            initMapViewTask = new Runnable() {
                @Override
                public void run() {

                    //If we get detached or removed, stop loading the map.
                    if (isAdded()) {
                        // Cleared before any work, so a later cancelMapLoad or onViewCreated does
                        // not remove or post a task that has already run.
                        initMapViewTask = null;
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        //The map view may have been created in the meantime, so check again.
                        StoreFinderMapViewFragment childMapFragment =
                                (StoreFinderMapViewFragment) childFragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG);

                        // Checked again because the map may have been added between scheduling and
                        // running.
                        if (childFragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG) ==
                                    null) {
                            //Create the map fragment and put it in the container.
                            childMapFragment =
                                    StoreFinderMapViewFragment.newInstance();
                            FragmentTransaction transaction =
                                    childFragmentManager.beginTransaction();
                            transaction.replace(R.id.caf_tab_navigation_fragment_container,
                                                       childMapFragment,
                                                       STOREFINDER_MAP_VIEW_FRAGMENT_TAG);
                            // commit() is asynchronous, so the new fragment cannot be found by tag
                            // until the transaction executes. The listener is therefore set on the
                            // instance directly.
                            transaction.commit();

                        }
                        // Runs for both the freshly created map and one found by tag.
                        childMapFragment.setStoreFinderListClickListener(StoreFinderTabNavigationFragment.this);
                    }
                }
            };
        }
        else {
            mapFragment.setStoreFinderListClickListener(StoreFinderTabNavigationFragment.this);
            mapFragment.checkHomestoreChanged();
        }

        if (getChildFragmentManager().findFragmentByTag(
                STOREFINDER_LIST_VIEW_FRAGMENT_TAG) != null) {
            //If we are showing the list fragment, track it.
            getTracker().trackPage(R.string.stores_view_list);
        }
        else {
            getTracker().trackPage(R.string.stores_view_main);
        }
        //If we still have an active load task, schedule it.
        if (getView() != null) {
            getView().postDelayed(initMapViewTask, 200);
        }
    }



    @Override
    public void resetNavigationFragment() {

        FragmentManager fragmentManager = getChildFragmentManager();

        //Check to see if we have a list fragment in the stack
        if (fragmentManager.findFragmentByTag(STOREFINDER_LIST_VIEW_FRAGMENT_TAG) != null) {
            //If we do, pop it
            fragmentManager.popBackStackImmediate();
        }

        //Reset the map.
        Fragment mapFragment = fragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG);
        if (mapFragment != null) {
            ((OnResetListener) mapFragment).onReset();
            // The title is cleared only when a map fragment exists to reset.
            searchTitle = null;
            notifyChanged();
        }
    }

    @Override
    public boolean showUpButton() {

        //When the back stack is greater than 0, we are not at the root, so display the up button.
        return getChildFragmentManager().getBackStackEntryCount() > 0 || searchTitle != null;
    }

    @Override
    public void requestLocationPermission() {

        startActivityForResult(PermissionActivity.getStartIntent(getActivity()), 0);

    }

    @Override
    public void requestStoreLocationPermission() {

        startActivityForResult(PermissionActivity.getStartIntent(getActivity()), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //give activity result to all child fragments
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        switch (requestCode) {
            case STOREFINDER_SEARCH_REQUEST_CODE:

                //If we get a result the 'OK' code we should set our title, and search using it
                if (resultCode == Activity.RESULT_OK) {
                    // The search screen returns the query under the key "search_query_result".
                    searchTitle = data.getExtras().getString("search_query_result");

                    // The page name is the search results view name plus "/" plus the query, for
                    // example ".../coffee".
                    getTracker().trackPage(
                            getString(R.string.stores_view_searchResults) + "/" + searchTitle);

                    FragmentManager fragmentManager = getChildFragmentManager();

                    //If the list fragment is showing, use the new string to search again.
                    if (fragmentManager.findFragmentByTag(STOREFINDER_LIST_VIEW_FRAGMENT_TAG) != null) {
                        // The list was built with the old title, so it is recreated rather than
                        // updated.
                        replaceListFragment();
                    }
                    else {
                        //If the list fragment is not showing, we are displaying the map, and we
                        //should set any new search results there.
                        ((StoreFinderMapViewFragment) fragmentManager.findFragmentByTag(
                                STOREFINDER_MAP_VIEW_FRAGMENT_TAG)).setSearchQuery(searchTitle);
                    }
                    notifyChanged();
                }
                break;
            // Matches the request code used in onShowLocationSettings.
            case StoreFinderMapViewFragment.GPS_SETTINGS_REQ_CODE:
                FragmentManager fragmentManager = getChildFragmentManager();
                //This is the location settings request code. If we get it, fire the result to the
                //map fragment.
                if (fragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG) != null) {
                    fragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG).onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.caf_tab_navigation_container, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //If we have a load task waiting, wait a little to execute it.
        if (initMapViewTask != null) {
            view.postDelayed(initMapViewTask, 200);
        }
    }

    @Override
    public boolean onBackPressed() {

        // Returns true only when a search was active. That back press clears the query and resets
        // the map. Otherwise, false lets the caller handle back.
        if (searchTitle != null) {
            //If we have a search, clear it, and signal that we handled the back
            searchTitle = null;
            ((StoreFinderMapViewFragment) getChildFragmentManager().findFragmentByTag(
                    STOREFINDER_MAP_VIEW_FRAGMENT_TAG)).clearSearchQuery();

            ((StoreFinderMapViewFragment) getChildFragmentManager().findFragmentByTag(
                    STOREFINDER_MAP_VIEW_FRAGMENT_TAG)).onReset();
            notifyChanged();
            return true;
        }
        return false;
    }



    @Override
    public void storeListClicked() {

        //When the list is actually clicked, show the list fragment.
        showListView();

        getTracker().trackPage(R.string.stores_view_list);
    }

    @Override
    public void onRequestSearch() {

        startActivityForResult(StoreFinderSearchActivity.getStartIntent(getActivity(), searchTitle,
                R.string.stores_inputHint_search), STOREFINDER_SEARCH_REQUEST_CODE);
    }

    @Override
    public void onShowLocationSettings() {

        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, StoreFinderMapViewFragment.GPS_SETTINGS_REQ_CODE);
    }

    /**
     * Swaps the list fragment for one built from the current searchTitle. The back stack stays one
     * entry deep.
     */
    private void replaceListFragment() {

        //Schedule it for after the current transaction completes.
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {

                // Created inside run() so it uses searchTitle as it is when the task runs.
                StoreFinderListFragment listFragment =
                        StoreFinderListFragment.newInstance(searchTitle, null);
                FragmentManager fragmentManager = getChildFragmentManager();
                //Pop the back stack to get rid of the old list fragment.
                fragmentManager.popBackStackImmediate();

                //Create a transaction to replace the top fragment with the new list.
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.caf_tab_navigation_fragment_container, listFragment,
                        STOREFINDER_LIST_VIEW_FRAGMENT_TAG).addToBackStack(null).commit();
            }
        });
    }

    private void showListView() {

        //Reuse the existing list fragment if there is one.
        StoreFinderListFragment listFragment =
                (StoreFinderListFragment) getChildFragmentManager().findFragmentByTag(
                        STOREFINDER_LIST_VIEW_FRAGMENT_TAG);
        // A list already on the stack is reused with its existing query. A new one takes the
        // current searchTitle.
        if (listFragment == null) {
            listFragment = StoreFinderListFragment.newInstance(searchTitle, null);
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        //Show the list fragment, and add to back stack so we can pop back to it.
        fragmentManager.beginTransaction().replace(R.id.caf_tab_navigation_fragment_container,
                                                          listFragment,
                                                          STOREFINDER_LIST_VIEW_FRAGMENT_TAG)
                .addToBackStack(null).commit();
        // Runs the transaction now, so the list can be found by tag when getToolBarContent is
        // called after notifyChanged.
        fragmentManager.executePendingTransactions();
        //Notify that the toolbar content has changed.
        notifyChanged();
    }

    /**
     * Also fires for the push in showListView and the pops in storeSelected and
     * replaceListFragment, so the toolbar refreshes on every stack change.
     */
    @Override
    public void onBackStackChanged() {

        //If we are back at the root, make sure to pass the current search to the map (in case it has
        //changed).
        if (getChildFragmentManager().getBackStackEntryCount() == 0 && searchTitle != null) {
            ((StoreFinderMapViewFragment) getChildFragmentManager().findFragmentByTag(
                    STOREFINDER_MAP_VIEW_FRAGMENT_TAG)).setSearchQuery(searchTitle);
        }
        //Notify that the toolbar content has changed.
        notifyChanged();
    }

    @Override
    public void storeSelected(Store store) {

        FragmentManager fragmentManager = getChildFragmentManager();

        //Pop the stack, and display the map.
        fragmentManager.popBackStackImmediate();

        StoreFinderMapViewFragment mapViewFragment = ((StoreFinderMapViewFragment) fragmentManager.findFragmentByTag(
                STOREFINDER_MAP_VIEW_FRAGMENT_TAG));

        //Select the store.
        mapViewFragment.addAndSelectStore(store);
        notifyChanged();
    }

    @Override
    public void onRefineSearch() {

        startActivityForResult(
                StoreFinderSearchActivity.getStartIntent(getActivity(), searchTitle,
                        R.string.stores_inputHint_search),
                STOREFINDER_SEARCH_REQUEST_CODE);
    }

    @Override
    public void onFilterButtonClicked(SearchOption searchOption,
                                      List<FilterGroupItem> filterGroups) {

        getTracker().trackPage(R.string.stores_view_filters);

        startActivityForResult(StorefinderFilterListActivity.getStartIntent(getActivity(), searchOption,
                filterGroups),
                2);
    }
}
