/*
 * Hosts the products tab: it keeps a single ProductsWrapperFragment in its child container and
 * builds a toolbar that reflects the latest search query or selected category. The wrapper reports
 * query and category changes through a SearchChangeListener, which stores them in searchTitle and
 * categoryName and calls notifyChanged so getToolBarContent runs again. The listener is attached
 * after every creation or reset of the wrapper. Search and filter screens are started for a result
 * from here, and each result is forwarded to all child fragments.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabNavigationFragment;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.ui.activity.filter.ProductFilterListActivity;
import com.eldevex.jumboclient.modules.ui.activity.globalsearch.SearchEntryActivity;

import java.util.List;

public class ProductTabNavigationFragment extends TabNavigationFragment {

    public final static String PRODUCTS_WRAPPER_FRAGMENT = "ProductsWrapperFragment";
    /**
     * Most recent query from the wrapper; while non-null it takes priority over categoryName when
     * the toolbar is built.
     */
    private String searchTitle;
    private String categoryName;

    /**
     * Request code for the filter screen; startSearch uses 0, so children can tell the two results
     * apart.
     */
    private final static int REQUEST_CODE_FILTER_POPUP = 1;

    public static ProductTabNavigationFragment newInstance() {
        return new ProductTabNavigationFragment();
    }

    public ProductTabNavigationFragment() {
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView) {
        View view;
        if (searchTitle != null) {
            view = LayoutInflater.from(context).inflate(R.layout.toolbar_searched_view, containerView, false);

            final TextView titleTextView = (TextView) view.findViewById(R.id.toolbar_title);
            titleTextView.setText(searchTitle);

            view.findViewById(R.id.search_wrapper).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopens search with the current query so the user can edit it.
                    startSearch(searchTitle);
                }
            });

        } else if (categoryName != null) {
            view = LayoutInflater.from(context).inflate(R.layout.toolbar_search_view, containerView, false);
            final TextView titleTextView = (TextView) view.findViewById(R.id.toolbar_title);
            titleTextView.setText(categoryName);

            View searchIcon = view.findViewById(R.id.search_icon);
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // searchTitle is null whenever this branch is reached, so search opens without
                    // a prefilled query.
                    startSearch(searchTitle);
                }
            });

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.toolbar_search_view, containerView, false);
            final TextView titleTextView = (TextView) view.findViewById(R.id.toolbar_title);
            titleTextView.setText(context.getString(R.string.products_menuTitle_products));
            View searchIcon = view.findViewById(R.id.search_icon);
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSearch(searchTitle);
                }
            });
        }

        return view;
    }

    @Override
    public void onUnselected() {
    }

    @Override
    public void onSelected() {
        // trigger trackPage
        final ProductsWrapperFragment wrapperFragment = (ProductsWrapperFragment) getChildFragmentManager().findFragmentByTag(PRODUCTS_WRAPPER_FRAGMENT);
        if (wrapperFragment != null) {
            wrapperFragment.trackPage();
        }
    }

    @Override
    public void resetNavigationFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Swaps in a fresh wrapper under the same tag, which discards whatever state the old one
        // held.
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.caf_tab_navigation_fragment_container, ProductsWrapperFragment.newInstance(), PRODUCTS_WRAPPER_FRAGMENT);
        fragmentTransaction.commit();
        // Runs the commit now; without it the findFragmentByTag below would return null and the
        // chained call would fail.
        fm.executePendingTransactions();
        // Listen for search and category changes to update the toolbar.
        ((ProductsWrapperFragment) getChildFragmentManager().findFragmentByTag(PRODUCTS_WRAPPER_FRAGMENT))
                .setSearchChangeListener(new ProductsWrapperFragment.SearchChangeListener() {
                    @Override
                    public void searchChanged(String query) {
                        searchTitle = query;
                        notifyChanged();
                    }

                    @Override
                    public void onCategorySelected(String category) {
                        categoryName = category;
                        notifyChanged();
                    }
                });
        // Cleared after the listener is set, so the toolbar returns to the generic title until the
        // new wrapper reports a change.
        searchTitle = null;
        categoryName = null;
        notifyChanged();
        getTracker().trackPage(R.string.products_view_categoryOverview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the result on to all child fragments
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.caf_tab_navigation_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentManager childFragmentManager = getChildFragmentManager();
        final ProductsWrapperFragment productsWrapperFragment
                = (ProductsWrapperFragment) childFragmentManager.findFragmentByTag(PRODUCTS_WRAPPER_FRAGMENT);
        // On a state restore the framework re-creates the tagged wrapper, so a new one is added
        // only when the lookup finds nothing.
        if (productsWrapperFragment == null) {
            // add the new fragment
            final FragmentManager fm = getChildFragmentManager();
            final FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.caf_tab_navigation_fragment_container, ProductsWrapperFragment.newInstance(), PRODUCTS_WRAPPER_FRAGMENT);
            fragmentTransaction.commit();
            fm.executePendingTransactions();
        }
        // Listen for search and category changes to update the toolbar.
        ((ProductsWrapperFragment) getChildFragmentManager().findFragmentByTag(PRODUCTS_WRAPPER_FRAGMENT))
                .setSearchChangeListener(new ProductsWrapperFragment.SearchChangeListener() {
                    @Override
                    public void searchChanged(String query) {
                        searchTitle = query;
                        notifyChanged();
                    }

                    @Override
                    public void onCategorySelected(String category) {
                        categoryName = category;
                        notifyChanged();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startSearch(String searchQuery) {
        startActivityForResult(SearchEntryActivity.getStartIntent(getActivity(), searchQuery, R.string.core_inputHint_searchProducts), 0);
    }

    public void startProductFilter(ProductSearchOption productSearchOption, List<FilterGroupItem> filterGroups) {
        startActivityForResult(
                ProductFilterListActivity.getStartIntent(getActivity(), productSearchOption, filterGroups),
                REQUEST_CODE_FILTER_POPUP
        );
    }
}
