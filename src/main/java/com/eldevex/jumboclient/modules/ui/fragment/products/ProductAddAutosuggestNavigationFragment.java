/*
 * Shows product search results for one query in a single child filter fragment and lets the user
 * replace that query. On first creation the query is the shopping list item's title. On recreation
 * it is the saved title. Later it can be any query returned by SearchEntryActivity, which is
 * opened by tapping the toolbar content. The title field is the shared state: it labels the
 * toolbar, pre-fills the search entry screen and is replaced by each accepted result. Filter
 * button clicks from the child are passed straight on to the host activity.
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

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.ui.activity.globalsearch.SearchEntryActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;

import java.util.List;

/**
 * Navigation fragment to manager child fragments within detail.
 */
public class ProductAddAutosuggestNavigationFragment extends BaseAnalyticsFragment implements ProductFilterFragmentListener, DetailToolbarProvider {

    private static final String SHOPPING_LIST_ITEM_KEY = "shopping_list_item_key";

    private static final String PRODUCT_SEARCH_OPTION_KEY = "product_search_option_key";

    private static final String TITLE_KEY = "title_key";

    /**
     * Request code that onActivityResult uses to recognise the result of the search entry screen.
     */
    protected static final int PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE = 3;

    /**
     * Current search query; it is also the toolbar title and is kept across recreation under
     * TITLE_KEY.
     */
    private String title;

    /**
     * Host activity, set in onAttach; it receives the filter button clicks forwarded from the
     * child fragment.
     */
    private ProductFilterFragmentListener listener;

    /**
     * The item is stored as a parcelable argument; onCreate reads its title only on the first
     * creation.
     */
    public static ProductAddAutosuggestNavigationFragment newInstance(AbstractSLI shoppingListItem) {
        ProductAddAutosuggestNavigationFragment fragment = new ProductAddAutosuggestNavigationFragment();
        Bundle args = new Bundle();
        args.putParcelable(SHOPPING_LIST_ITEM_KEY, shoppingListItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.detail_navigation_fragment, container, false);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement ProductFilterFragmentListener, otherwise this cast
        // throws ClassCastException.
        listener = (ProductFilterFragmentListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation; on recreation the child list is restored by the child
        // fragment manager and the title from the saved state.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE_KEY);
            return;
        }
        // First creation only: the item's title becomes both the query and the toolbar title, so
        // an item titled "X" starts a search for "X".
        AbstractSLI abstractSLI = getArguments().getParcelable(SHOPPING_LIST_ITEM_KEY);
        ProductSearchOption productSearchOption = new ProductSearchOption();
        productSearchOption.setSearchQuery(abstractSLI.getTitle());
        title = abstractSLI.getTitle();
        search(productSearchOption);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE_KEY, title);
    }

    /**
     * Replaces whatever child is in the container with a new filter fragment for the option.
     * commitAllowingStateLoss lets this also run from onActivityResult without failing if state
     * was already saved.
     */
    private void search(ProductSearchOption productSearchOption) {
        ProductAddAutoSuggestFilterFragment productsFilterFragment = ProductAddAutoSuggestFilterFragment.newInstance(productSearchOption);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.detail_navigation_fragment_container, productsFilterFragment).commitAllowingStateLoss();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // With attachToRoot true, inflate returns containerView itself, so the click listener
        // below is set on the whole container.
        View toolBarContent = LayoutInflater.from(context).inflate(R.layout.detail_navigation_fragment_toolbar_search_view, containerView, true);
        ((TextView) toolBarContent.findViewById(R.id.toolbar_title)).setText(title);
        toolBarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search entry screen with the current query and a product search hint;
                // the answer comes back in onActivityResult under the request code.
                startActivityForResult(SearchEntryActivity.getStartIntent(getActivity(), title, R.string.core_inputHint_searchProducts), PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE);
            }
        });
        return toolBarContent;
    }

    @Override
    public void onFilterButtonClicked(ProductSearchOption productSearchOption, List<FilterGroupItem> filterGroups) {
        listener.onFilterButtonClicked(productSearchOption, filterGroups);
    }

    /**
     * Same replacement as search, but with commit(), so it must be called before the fragment's
     * state is saved.
     */
    public void updateFilters(ProductSearchOption productSearchOption) {
        ProductAddAutoSuggestFilterFragment productsFilterFragment = ProductAddAutoSuggestFilterFragment.newInstance(productSearchOption);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.detail_navigation_fragment_container, productsFilterFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == PRODUCT_REPLACE_DETAIL_SEARCH_REQUEST_CODE) {
            // Only a RESULT_OK answer changes anything; a cancelled search leaves the title and
            // the child fragment as they were.
            if(resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("search_query_result");
                ProductSearchOption productSearchOption = new ProductSearchOption();
                productSearchOption.setSearchQuery(result);
                getArguments().putParcelable(PRODUCT_SEARCH_OPTION_KEY, productSearchOption);
                // The new query replaces title, so the next toolbar build and the next search
                // entry both use it.
                title = result;
                search(productSearchOption);
            }
        }
    }
}
