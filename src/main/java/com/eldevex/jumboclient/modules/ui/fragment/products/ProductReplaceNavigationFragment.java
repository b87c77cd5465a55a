/*
 * Hosts a ProductReplaceFragment in its container, shows the current search query in a toolbar
 * search bar and reruns the search when a new query comes back from SearchEntryActivity or when
 * updateFilters is called. The arguments bundle is the one store of the current search option and
 * SKU mode: both updateFilters and onActivityResult write into it before replacing the child, so
 * the toolbar and later recreation read the latest values. Filter button clicks from the child are
 * passed on to the hosting activity, which must implement ProductFilterFragmentListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.modules.ui.activity.globalsearch.SearchEntryActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class ProductReplaceNavigationFragment extends BaseAnalyticsFragment implements ProductFilterFragmentListener, DetailToolbarProvider {

    protected static final String CONVERT_TO_SKU_MODE_KEY = "convert_to_sku_mode_key";

    protected static final String PRODUCT_SEARCH_OPTION_KEY = "product_search_option_key";

    /**
     * Matched in onActivityResult to pick out the result of the search entry screen started from
     * the toolbar.
     */
    protected static final int PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE = 3;

    private ProductFilterFragmentListener listener;

    public static ProductReplaceNavigationFragment newInstance(ProductSearchOption productSearchOption, boolean convertToSkuMode) {
        final Bundle bundle = new Bundle();
        final ProductReplaceNavigationFragment navigationFragment = new ProductReplaceNavigationFragment();
        bundle.putParcelable(PRODUCT_SEARCH_OPTION_KEY, productSearchOption);
        bundle.putBoolean(CONVERT_TO_SKU_MODE_KEY, convertToSkuMode);
        navigationFragment.setArguments(bundle);
        return navigationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.detail_navigation_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the hosting activity does not implement
        // ProductFilterFragmentListener.
        listener = (ProductFilterFragmentListener)getActivity();
    }

    /**
     * Runs the search on every creation, including recreation, so the child in the container is
     * replaced with one built from the stored arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        ProductSearchOption productSearchOption = bundle.getParcelable(PRODUCT_SEARCH_OPTION_KEY);
        boolean convertToSkuMode = bundle.getBoolean(CONVERT_TO_SKU_MODE_KEY);

        search(productSearchOption, convertToSkuMode);
    }

    /**
     * Replacing rather than adding means the container holds only the newest
     * ProductReplaceFragment.
     */
    protected void search(ProductSearchOption productSearchOption, boolean convertToSkuMode) {
        ProductReplaceFragment fragment = ProductReplaceFragment.newInstance(productSearchOption, convertToSkuMode);

        getChildFragmentManager().beginTransaction()
            .replace(R.id.detail_navigation_fragment_container, fragment)
            .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View getToolBarContent(final Context context, @Nullable ViewGroup root, View navigationContent) {
        // With attachToRoot true, inflate adds the layout to root and returns root itself when
        // root is non-null, so the title lookup and click listener below apply to root; with a
        // null root it returns the inflated layout.
        final View searchBar = LayoutInflater.from(
                context).inflate(R.layout.detail_navigation_fragment_toolbar_search_view,
                root,
            true);
        TextView textView = (TextView) searchBar.findViewById(R.id.toolbar_title);

        Bundle bundle = getArguments();
        final ProductSearchOption productSearchOption = bundle.getParcelable(PRODUCT_SEARCH_OPTION_KEY);

        textView.setText(productSearchOption.getSearchQuery());

        // Reads the arguments again at click time, so the search screen opens with the query
        // stored most recently, not the one shown at inflation.
        searchBar.setOnClickListener((View view) -> {
            startActivityForResult(SearchEntryActivity.getStartIntent(getActivity(),
                ((ProductSearchOption)getArguments().getParcelable(PRODUCT_SEARCH_OPTION_KEY)).getSearchQuery(),
                R.string.core_inputHint_searchProducts), PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE);
        });

        return searchBar;
    }

    @Nullable
    @Override
    public View getOverlayContent(Context context, @Nullable ViewGroup root, View navigationContent) {
        return null;
    }

    @Override
    public void onFilterButtonClicked(ProductSearchOption productSearchOption, List<FilterGroupItem> filters) {
        // Forwards the child's filter click unchanged to the activity.
        listener.onFilterButtonClicked(productSearchOption, filters);
    }

    /**
     * Writes the new values into the arguments first, so a recreation or later toolbar build uses
     * them, then swaps in a fresh child.
     */
    public void updateFilters(ProductSearchOption productSearchOption, boolean convertToSkuMode) {
        getArguments().putParcelable(PRODUCT_SEARCH_OPTION_KEY, productSearchOption);
        getArguments().putBoolean(CONVERT_TO_SKU_MODE_KEY, convertToSkuMode);
        ProductReplaceFragment fragment = ProductReplaceFragment.newInstance(productSearchOption, convertToSkuMode);

        getChildFragmentManager().beginTransaction()
            .replace(R.id.detail_navigation_fragment_container, fragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Requires a non-null result intent with extras; only an OK result for this request
            // code gets here.
            String searchQueryResult = data.getExtras().getString("search_query_result");

            // Starts a fresh option holding only the returned query, so filters of the previous
            // option are not carried over.
            ProductSearchOption searchOption = new ProductSearchOption();
            searchOption.setSearchQuery(searchQueryResult);

            // save the extras
            getArguments().putParcelable(PRODUCT_SEARCH_OPTION_KEY, searchOption);

            // The SKU mode stays what the arguments already held; only the search option changes.
            search(searchOption, getArguments().getBoolean(CONVERT_TO_SKU_MODE_KEY));
        }
    }
}
