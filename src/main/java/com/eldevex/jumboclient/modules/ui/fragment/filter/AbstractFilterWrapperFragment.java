/*
 * Base for a recipe filter header with a result count and a filter button, whose texts and click
 * action subclasses supply. Fetch callbacks from the recipe list disable the button when a fetch
 * starts and re-enable it from the outcome. They also keep the latest filter groups, which a click
 * hands to onFilterButtonPressed.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeFilterFragmentListener;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFilterWrapperFragment extends BaseAnalyticsFragment implements RecipeFilterFragmentListener {
    private TextView searchResultCount;
    private Button filterButton;
    /**
     * The click lambda reads this field at click time, so it passes the groups from the latest
     * fetch; it starts empty so a click before any fetch gets an empty list, not null.
     */
    private List<FilterGroupItem> filterGroups = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchResultCount = view.findViewById(R.id.tv_result);
        filterButton = view.findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(v -> onFilterButtonPressed(filterGroups));
        // Must come after filterButton is assigned above.
        setFilterButtonText();
    }

    @Override
    public void onRecipeStartFetchData() {
        filterButton.setEnabled(false);
    }

    @Override
    public void onRecipeFetchDataSuccess(int numOfResults, List<FilterGroupItem> filterGroups, int numOfSelectedFilters) {
        // The button stays usable with zero groups if filters are already selected; for example, 0
        // groups and 2 selected filters enable it.
        filterButton.setEnabled(filterGroups.size() > 0 || numOfSelectedFilters > 0);
        searchResultCount.setText(getSearchHeaderText(numOfResults));
        this.filterGroups = filterGroups;
    }

    @Override
    public void onRecipeFetchDataFailed(int sortedOptionSize) {
        searchResultCount.setText(getSearchHeaderText(0));
        // On failure the button depends only on the sort option count; for example, 0 sort options
        // disable it.
        filterButton.setEnabled(sortedOptionSize > 0);
    }

    @Override
    public void onRecipeFetchDataEmptyResult(List<FilterGroupItem> filterGroups, int sortedOptionSize) {
        searchResultCount.setText(getSearchHeaderText(0));
        this.filterButton.setEnabled(sortedOptionSize > 0);
        // An empty result still replaces the stored groups, so a later click passes these groups.
        this.filterGroups = filterGroups;
    }

    protected void setFilterButtonText() {
        filterButton.setText(getFilterButtonText());
    }

    protected abstract String getSearchHeaderText(int numOfResults);

    protected abstract String getFilterButtonText();

    protected abstract void onFilterButtonPressed(List<FilterGroupItem> filterGroups);
}
