/*
 * Hosts a child container that holds a root RecipeFilterFragment, tagged RECIPE_FILTER_FRAGMENT,
 * and at most one search-result RecipeFilterFragment, tagged RECIPE_SEARCH_FRAGMENT, pushed on the
 * child back stack. A search term coming back from REQUEST_CODE_SEARCH pushes a new search
 * fragment, and filter popup results go to whichever of the two fragments is present. A deeplink
 * stored with setDeeplinkUri runs in onViewCreated, and its filter id replaces the root fragment.
 * mSearchTitle drives the toolbar text: it is set when a search starts, cleared when no search
 * fragment remains, and each change is followed by notifyChanged.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.ui.fragment.IListItemFragmentProvider;
import com.eldevex.jumboclient.modules.ui.activity.filter.RecipeFilterListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.helper.RecipeDeeplinkHelperKt;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.configuration.classwiring.ConfigurationClassWiring;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class RecipeSearchFragment extends TabNavigationFragment implements RecipeFilterFragment.RecipeFilterFragmentListener, FragmentManager.OnBackStackChangedListener, IListItemFragmentProvider {
    /**
     * Constant used as a Bundle key for storing the initial filter id. This is used
     * if a filter id is passed in to load the page.
     */
    private static final String ARG_INITIAL_FILTER_ID = "initialFilterId";

    /** Tag of the recipe filter fragment. */
    public static final String RECIPE_FILTER_FRAGMENT = "recipe_filter_fragment";

    /** Tag of the recipe search fragment. */
    public static final String RECIPE_SEARCH_FRAGMENT = "recipe_search_fragment";

    /** The request code that is used for a search result. */
    private static final int REQUEST_CODE_SEARCH = 0;

    /** The request code that is used when starting the Filter popup for search options. */
    private static final int REQUEST_CODE_FILTER_POPUP = 1;

    /**
     * Toolbar title while a search fragment exists; null makes getToolBarContent show the default
     * recipes title.
     */
    private String mSearchTitle;

    /**
     * Deeplink waiting for the view; onViewCreated runs it and then clears it, so each stored uri
     * runs once.
     */
    private Uri mDeeplinkUri;

    /**
     * Construct a new RecipeSearchFragment.
     *
     * @param initialFilterId
     *            The filter id used in a deep link.
     * @return A new instance of RecipeSearchFragment.
     */
    public static RecipeSearchFragment newInstance(String initialFilterId) {
        Bundle args = new Bundle();
        args.putString(ARG_INITIAL_FILTER_ID, initialFilterId);
        RecipeSearchFragment fragment = new RecipeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager restores its fragments on recreation, so a root filter
        // fragment is only built when none with this tag exists yet.
        if (getChildFragmentManager().findFragmentByTag(RECIPE_FILTER_FRAGMENT) == null) {
        	// create an Empty Recipe Search Option for the Filter
            RecipeSearchOption filterOption = new RecipeSearchOption();
            filterOption.setSearchTitle("");
            if(getArguments() != null){
            	// apply filters for deeplinks
            	RecipeDeeplinkHelperKt.applyDeeplinkFilters(filterOption, getArguments().getString(ARG_INITIAL_FILTER_ID));
            	// The arguments bundle outlives this call, so clearing the id means a later pass
            	// through this branch hands null to applyDeeplinkFilters instead of the same id.
            	getArguments().putString(ARG_INITIAL_FILTER_ID, null);
            }
            // commitAllowingStateLoss avoids an exception when state has already been saved, at
            // the cost of losing the transaction in that case.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.recipe_search_fragment_container, RecipeFilterFragment.newInstance(filterOption), RECIPE_FILTER_FRAGMENT)
                    .commitAllowingStateLoss();
    }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener lets onBackStackChanged clear the title when the search fragment is popped;
        // onDestroy removes it again.
        getChildFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getChildFragmentManager().removeOnBackStackChangedListener(this);
    }

    /**
     * Builds a fresh option with an empty title, applies the deeplink filters for this id and
     * makes it the new root filter fragment.
     */
    public void onDeepLinkedRecipeFilter(String filterId) {
        // Set up a new search option.
        RecipeSearchOption searchOption = new RecipeSearchOption();
        searchOption.setSearchTitle("");
        RecipeDeeplinkHelperKt.applyDeeplinkFilters(searchOption,filterId);
        resetNavigationFragmentTo(searchOption);
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup viewGroup) {
        View view;
        // Both branches inflate the same layout; only the text differs: the search term while
        // searching, otherwise the recipes menu title.
        if (mSearchTitle != null) {
            view = LayoutInflater.from(context).inflate(R.layout.toolbar_title_view, viewGroup, false);
            TextView textView = view.findViewById(R.id.toolbar_title);
            textView.setText(mSearchTitle); // Set the title text.
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.toolbar_title_view, viewGroup, false);
            TextView textView = view.findViewById(R.id.toolbar_title);
            textView.setText(context.getString(R.string.recipes_menuTitle_recipes));
        }
        return view;
    }

    @Override
    public void executeDeeplink(Uri uri) {
        if (uri == null) {
            return;
        }
        // The campaign preferences DAO is given the uri, and the uri it returns is used from here
        // on.
        uri = ConfigurationClassWiring.getDoubleClickCampaignPreferencesDao().setDoubleClickCampaignPreferences(uri);

        // Only the filter query parameter is acted on; a uri without it does nothing beyond the
        // campaign call.
        if (uri.getQueryParameter(getString(R.string.deeplink_query_filter)) != null) {
            onDeepLinkedRecipeFilter(uri.getQueryParameter(getString(R.string.deeplink_query_filter)));
        }
    }

    @Override
    public void resetNavigationFragment() {
        RecipeSearchOption searchOption = new RecipeSearchOption();
        searchOption.setSearchTitle("");
        resetNavigationFragmentTo(searchOption);
    }

    private void resetNavigationFragmentTo(RecipeSearchOption searchOption) {
        // Set up a new filter and replace the current filter.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.recipe_search_fragment_container, RecipeFilterFragment.newInstance(searchOption), RECIPE_FILTER_FRAGMENT)
                .commitAllowingStateLoss();
        // Running the replace now puts the new root fragment in place before the title is cleared
        // and the toolbar rebuilt.
        getChildFragmentManager().executePendingTransactions();

        mSearchTitle = null;
        notifyChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recipe_search_fragment, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // executeDeeplink returns at once on null, so nothing happens when no deeplink was stored.
        executeDeeplink(mDeeplinkUri);
        this.mDeeplinkUri = null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEARCH: {
                if (resultCode == Activity.RESULT_OK) {
                    // The search screen returns its term in the "search_query_result" extra, which
                    // becomes the new search title and query.
                    startNewRecipeSearch(data.getExtras().getString("search_query_result"));
                }
            }
            break;
            // The popup returns the edited option in "bundle_search_option"; it goes to the search
            // fragment when one exists, otherwise to the root filter fragment.
            case REQUEST_CODE_FILTER_POPUP: {
                if (resultCode == Activity.RESULT_OK) {
                    RecipeSearchOption searchOption = data.getParcelableExtra("bundle_search_option");
                    if (getChildFragmentManager().findFragmentByTag(RECIPE_SEARCH_FRAGMENT) != null) {
                        ((RecipeFilterFragment) getChildFragmentManager().findFragmentByTag(RECIPE_SEARCH_FRAGMENT)).onFiltersSelected(searchOption);
                    }
                    else {
                        ((RecipeFilterFragment) getChildFragmentManager().findFragmentByTag(RECIPE_FILTER_FRAGMENT)).onFiltersSelected(searchOption);
                    }
                }
            }
        }
    }

    /**
     * The transaction is posted to a later message on the current looper instead of running inside
     * onActivityResult.
     */
    private void startNewRecipeSearch(final String searchTerm) {
        // Post the fragment change to the handler.
        new Handler().post(() -> {
            // If there is currently a search fragment, remove it from the backstack.
            popLastSearchFragmentFromBackstack();
            // The title is set after the pop, because the pop fires onBackStackChanged, which
            // would otherwise null it again.
            mSearchTitle = searchTerm;
            RecipeSearchOption searchOption = new RecipeSearchOption();
            searchOption.setSearchTitle(searchTerm);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.recipe_search_fragment_container, RecipeFilterFragment.newInstance(searchOption), RECIPE_SEARCH_FRAGMENT)
                    .addToBackStack("Search")
                    .commitAllowingStateLoss();
            // Executing now fires onBackStackChanged with the search fragment present, so the
            // title is kept and the toolbar is refreshed.
            getChildFragmentManager().executePendingTransactions();
        });
    }

    /**
     * Pops only the top back stack entry, which is the "Search" entry because startNewRecipeSearch
     * pops before each add.
     */
    private void popLastSearchFragmentFromBackstack() {
        if (getChildFragmentManager().findFragmentByTag(RECIPE_SEARCH_FRAGMENT) != null) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Fires for both push and pop; the toolbar is rebuilt each time and the title reset only
        // once no search fragment remains.
        if (getChildFragmentManager().findFragmentByTag(RECIPE_SEARCH_FRAGMENT) == null) {
            // No search fragment means the search title should be null, set it to null and recreate the toolbar content.
            mSearchTitle = null;
        }

        notifyChanged();
    }

    /* ----------------------------
     * Listener interaction from RecipeFilterFragment
     * ---------------------------- */

    @Override
    public void onFilterButtonClicked(RecipeSearchOption searchOption, List<FilterGroupItem> availableFilters) {
        // Opens the filter list with the current option and the available filters; the chosen
        // option returns through REQUEST_CODE_FILTER_POPUP.
        Intent intent = RecipeFilterListActivity.getStartIntent(getActivity(), searchOption, availableFilters);
        this.startActivityForResult(intent, REQUEST_CODE_FILTER_POPUP);
    }

    @Override
    public Fragment getListFragment(BaseSearchOption baseSearchOption) {
        // Callers must pass a RecipeSearchOption; any other BaseSearchOption fails the cast with
        // ClassCastException.
        return RecipeTileListFragment.newInstance((RecipeSearchOption) baseSearchOption);
    }

    @Override
    public BaseSearchOption getEmptySearchOption() {
        return new RecipeSearchOption();
    }

    /**
     * Stores a deeplink that is executed once the view of this fragment has been created.
     *
     * @param deeplinkUri the Uri of the deeplink
     */
    public void setDeeplinkUri(Uri deeplinkUri) {
        // Only stored here; it runs in onViewCreated, so it must be set before the view is created
        // to take effect.
        mDeeplinkUri = deeplinkUri;
    }
}
