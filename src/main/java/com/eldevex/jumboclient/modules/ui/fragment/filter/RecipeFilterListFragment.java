/*
 * Shows recipe filter groups from the fragment arguments as a selectable list, with the filters
 * already in the recipe search option marked as selected. Select, remove and clear all change that
 * one RecipeSearchOption in place and then pass it to the listener. Unlike the product version,
 * every selected item becomes a plain FilterItem with no category flag. The toolbar shows a fixed
 * title and no overlay. setListener must be called before any list interaction, since the
 * callbacks use the listener without a check.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.views.filter.FilterListLayout;
import com.eldevex.jumboclient.application.ui.views.filter.FilterViewType;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.services.filter.FilterItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class RecipeFilterListFragment extends BaseAnalyticsFragment
        implements DetailToolbarProvider {

    private static final String BUNDLE_SEARCH_OPTION = "intent_extra_search_option";

    private static final String BUNDLE_FILTER_GROUPS = "intent_extra_filter_groups";

    private RecipeFilterListFragmentListener listener;

    private FilterListLayout filterView;

    private View errorView;

    private View loadingView;

    public static RecipeFilterListFragment newInstance(RecipeSearchOption recipeSearchOption,
            List<FilterGroupItem> filterGroups) {
        RecipeFilterListFragment fragment = new RecipeFilterListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_SEARCH_OPTION, recipeSearchOption);
        // Copies the groups into a new ArrayList, so any List implementation can be passed in.
        args.putParcelableArrayList(BUNDLE_FILTER_GROUPS, new ArrayList<>(filterGroups));
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_list_fragment, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Declared final so the anonymous listener can capture it. Every callback works on this
        // same instance.
        final RecipeSearchOption searchOption =
                requireArguments().getParcelable(BUNDLE_SEARCH_OPTION);
        List<FilterGroupItem> filterGroups =
                requireArguments().getParcelableArrayList(BUNDLE_FILTER_GROUPS);

        filterView = view.findViewById(R.id.filter_list);
        // Marks the current filters as selected, then hands the layout the groups mapped to the
        // service filter type.
        filterView.setSelectedFilters(searchOption.getFilters());
        filterView.setFilterViewGroupsWithoutAnimation(FilterGroupItemMappingKt.toServiceFilterGroups(filterGroups));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        loadingView = inflater.inflate(R.layout.caf_page_list_loading_view, null, false);
        // Added here, then removed by setIsLoading(false) at the end of this method, so the list
        // starts without the loading footer.
        filterView.addFooterView(loadingView, null, false);
        filterView.setFilterSelectListener(new FilterListLayout.FilterSelectListener() {
            // Each selected view type is stored as id plus title. No subtype is checked, so no
            // category flag is kept.
            @Override public void filterSelected(FilterViewType filterViewType) {
                searchOption.getFilters()
                        .add(new FilterItem(filterViewType.getId(), filterViewType.getTitle()));
                listener.onFilterAdded(searchOption);
            }

            @Override public void filterRemoved(FilterViewType filterViewType) {
                // Removal builds a FilterItem from id and title. Matching it against the stored
                // entries is left to removeFilter.
                searchOption.removeFilter(new FilterItem(filterViewType.getId(), filterViewType.getTitle()));
                listener.onFilterRemoved(searchOption);
            }

            @Override public void filtersCleared() {
                // Clears the list in place before notifying, so the listener sees an empty filter
                // set.
                searchOption.getFilters().clear();
                listener.onFiltersCleared(searchOption);
            }
        });

        // Inside onViewCreated, requireView() returns the view just created, so this lookup
        // searches the same hierarchy as view.findViewById.
        errorView = requireView().findViewById(R.id.filter_error_view);
        setIsLoading(false);
    }

    /**
     * Adds or removes the single inflated loading footer at the end of the list.
     */
    private void setIsLoading(boolean isLoading) {

        if (isLoading) {
            filterView.addFooterView(loadingView, null, false);
        } else {
            filterView.removeFooterView(loadingView);
        }
    }

    public void setListener(RecipeFilterListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks get the search option after the change has been applied.
     */
    public interface RecipeFilterListFragmentListener {
        void onFilterAdded(RecipeSearchOption recipeSearchOption);

        void onFilterRemoved(RecipeSearchOption recipeSearchOption);

        void onFiltersCleared(RecipeSearchOption recipeSearchOption);
    }

    /**
     * Inflates the title layout without attaching it and sets the fixed refine-header text.
     */
    @Override public View getToolBarContent(Context context, ViewGroup parent,
            View detailToolbarView) {
        ViewGroup view = (ViewGroup)LayoutInflater.from(context)
                .inflate(R.layout.detail_navigation_toolbar_title, parent, false);
        TextView textView = view.findViewById(R.id.toolbar_title);
        textView.setText(R.string.core_label_refineHeader);
        return view;
    }

    /**
     * Returns null, so no overlay view is provided.
     */
    @Override public View getOverlayContent(Context context, ViewGroup parent, View view) {
        return null;
    }

}
