/*
 * Hosts the recipe filter list fragment and returns an updated recipe search option to whoever
 * started the activity. getStartIntent stores the search option and the selected filter groups
 * under bundle keys, and startFilterListFragment reads the same keys from the bundle it receives.
 * The fragment reports when a filter is added, removed or cleared. Each report shows a
 * confirmation toast and, 700 ms later, finishes with RESULT_OK and the option's offset reset to
 * 0. The searchOption and listResult fields survive recreation through the saved instance state.
 */
package com.eldevex.jumboclient.modules.ui.activity.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult;
import com.eldevex.jumboclient.modules.ui.fragment.filter.RecipeFilterListFragment;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class RecipeFilterListActivity extends BaseFilterListActivity
        implements RecipeFilterListFragment.RecipeFilterListFragmentListener {

    private static final String OUTSTATE_SEARCH_OPTION = "outstate_search_option";
    private static final String OUTSTATE_LIST_RESULT = "outstate_list_result";

    /**
     * In this class these fields are only restored from and written to the saved bundle. The
     * callbacks pass their own search option instead.
     */
    private RecipeSearchOption searchOption;
    private RecipeListResult listResult;

    /**
     * This method is used to return intent for RecipeFilterListActivity
     *
     * @param context      context related to class
     * @param searchOption search option related to search
     * @param filtersList  list of selected filters
     * @return return the intent of the activity with specific bundles passed in
     */
    public static Intent getStartIntent(Context context, RecipeSearchOption searchOption,
                                        List<FilterGroupItem> filtersList) {
        Intent intent = new Intent(context, RecipeFilterListActivity.class);
        intent.putExtra("bundle_search_option", searchOption);
        // The cast needs an actual ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("bundle_filter_group_items", (ArrayList<FilterGroupItem>) filtersList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            searchOption = savedInstanceState.getParcelable(OUTSTATE_SEARCH_OPTION);
            listResult = savedInstanceState.getParcelable(OUTSTATE_LIST_RESULT);
        }
    }

    @Override
    protected void startFilterListFragment(Bundle fragmentArgs) {
        // Bundle.get returns null when the key is absent, and that null is passed on to
        // newInstance.
        RecipeSearchOption searchOption = (RecipeSearchOption) fragmentArgs.get("bundle_search_option");
        ArrayList<FilterGroupItem> filtersList = fragmentArgs.getParcelableArrayList("bundle_filter_group_items");
        RecipeFilterListFragment filterListFragment;

        // After recreation the FragmentManager restores the tagged fragment, so reusing it avoids
        // adding a second copy. setListener runs in both branches so a restored fragment is also
        // wired to this activity instance.
        if (getSupportFragmentManager().findFragmentByTag("filter_list_fragment_tag") == null) {
            filterListFragment = RecipeFilterListFragment.newInstance(searchOption, filtersList);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.filter_fragment_container, filterListFragment, "filter_list_fragment_tag")
                    .commit();
        } else {
            filterListFragment = (RecipeFilterListFragment) getSupportFragmentManager()
                    .findFragmentByTag("filter_list_fragment_tag");
        }

        filterListFragment.setListener(this);
    }

    @Override
    public void onFilterAdded(RecipeSearchOption searchOption) {
        showToastMessage(searchOption, getString(R.string.core_label_filterAdded));
    }

    @Override
    public void onFilterRemoved(RecipeSearchOption searchOption) {
        showToastMessage(searchOption, getString(R.string.core_label_filterRemoved));
    }

    @Override
    public void onFiltersCleared(RecipeSearchOption searchOption) {
        showToastMessage(searchOption, getString(R.string.core_label_allFiltersRemoved));
    }

    private void filterSelectedSuccessfully(RecipeSearchOption searchOption) {
        // The offset is reset so the caller's search with the new filters starts from the first
        // result.
        searchOption.setOffset(0);
        Intent searchIntentData = new Intent();
        searchIntentData.putExtra("bundle_search_option", searchOption);
        setResult(RESULT_OK, searchIntentData);
        finishPopupActivity();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(OUTSTATE_SEARCH_OPTION, searchOption);
        outState.putParcelable(OUTSTATE_LIST_RESULT, listResult);
    }

    /**
     * The toast is shown first and the finish is posted 700 ms later on the current thread's
     * looper. If two callbacks arrive within that window, each posted run sets the result with its
     * own option, and the later run's option is the one left set.
     */
    private void showToastMessage(RecipeSearchOption searchOption, String toastMessage) {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(toastMessage));
        // Delay close of activity to show toast
        new Handler(Looper.myLooper()).postDelayed(
            () -> filterSelectedSuccessfully(searchOption),
            700
        );
    }
}
