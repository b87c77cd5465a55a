/*
 * Shows product filter groups from the fragment arguments as a selectable list, with the filters
 * already in the search option marked as selected. Each select, remove or clear in the list
 * changes the one ProductSearchOption unpacked from the arguments, then passes it to the listener.
 * The listener therefore gets the accumulated filter set, not a single change. The toolbar shows a
 * fixed title and no overlay. setListener must be called before the user touches the list, because
 * the callbacks use the listener without a null check.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.views.filter.FilterItemViewType;
import com.eldevex.jumboclient.application.ui.views.filter.FilterListLayout;
import com.eldevex.jumboclient.application.ui.views.filter.FilterViewType;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.services.filter.FilterItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterListFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {

    private static final String BUNDLE_SEARCH_OPTION = "intent_extra_search_option";

    private static final String BUNDLE_FILTER_GROUPS = "intent_extra_filter_groups";

    private ProductFilterListFragmentListener listener;

    private FilterListLayout filterView;

    private View errorView;

    private View loadingView;

    /**
     * Stores the search option and filter groups in the arguments so they come back when the
     * fragment is recreated. The list is cast to ArrayList, so callers must pass an ArrayList or a
     * subclass, or the cast throws ClassCastException.
     */
    public static ProductFilterListFragment newInstance(ProductSearchOption productSearchOption,
            List<FilterGroupItem> filterGroups) {
        ProductFilterListFragment fragment = new ProductFilterListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_SEARCH_OPTION, productSearchOption);
        args.putParcelableArrayList(BUNDLE_FILTER_GROUPS, (ArrayList<? extends Parcelable>)filterGroups);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_list_fragment, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Declared final so the select listener below can capture it. Every callback then adds to
        // or removes from this one instance.
        final ProductSearchOption searchOption =
                requireArguments().getParcelable(BUNDLE_SEARCH_OPTION);
        List<FilterGroupItem> filterGroups =
                requireArguments().getParcelableArrayList(BUNDLE_FILTER_GROUPS);

        filterView = view.findViewById(R.id.filter_list);
        // Marks the filters already in the search option as selected. The parcelled groups are
        // then mapped to the service group type that the layout takes.
        filterView.setSelectedFilters(searchOption.getFilters());
        filterView.setFilterViewGroupsWithoutAnimation(FilterGroupItemMappingKt.toServiceFilterGroups(filterGroups));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        loadingView = inflater.inflate(R.layout.caf_page_list_loading_view, null, false);
        // The footer is added here and removed again by setIsLoading(false) at the end. The list
        // starts without it, while loadingView stays inflated for later toggling.
        filterView.addFooterView(loadingView, null, false);
        filterView.setFilterSelectListener(new FilterListLayout.FilterSelectListener() {
            @Override public void filterSelected(FilterViewType filterViewType) {
                // Only FilterItemViewType carries the category flag. Any other view type becomes a
                // FilterItem built from id and title alone.
                if (filterViewType instanceof FilterItemViewType) {
                    searchOption.getFilters().add(new FilterItem(filterViewType.getId(),
                            filterViewType.getTitle(), ((FilterItemViewType)filterViewType).getIsCategory()));
                } else {
                    searchOption.getFilters()
                            .add(new FilterItem(filterViewType.getId(), filterViewType.getTitle()));
                }
                listener.onFilterAdded(searchOption);
            }

            @Override public void filterRemoved(FilterViewType filterViewType) {
                // Builds a new FilterItem from id and title only, with no category flag. Finding
                // the matching entry is left to removeFilter.
                searchOption.removeFilter(new FilterItem(filterViewType.getId(), filterViewType.getTitle()));
                listener.onFilterRemoved(searchOption);
            }

            @Override public void filtersCleared() {
                // Empties the list in place, so the listener gets the same instance with no
                // filters.
                searchOption.getFilters().clear();
                listener.onFiltersCleared(searchOption);
            }

        });

        errorView = view.findViewById(R.id.filter_error_view);
        setIsLoading(false);
    }

    /**
     * Adds the loading footer when true and removes it when false. The same inflated loadingView
     * is reused each time.
     */
    private void setIsLoading(boolean isLoading) {

        if (isLoading) {
            filterView.addFooterView(loadingView, null, false);
        } else {
            filterView.removeFooterView(loadingView);
        }
    }

    /**
     * Inflates the title layout with attachToRoot false, so the caller decides where to attach it.
     * The text is always the refine-header string.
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

    public void setListener(ProductFilterListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the search option after it has already been changed to hold the new
     * filter set.
     */
    public interface ProductFilterListFragmentListener {
        void onFilterAdded(ProductSearchOption productSearchOption);

        void onFilterRemoved(ProductSearchOption productSearchOption);

        void onFiltersCleared(ProductSearchOption productSearchOption);
    }

}
