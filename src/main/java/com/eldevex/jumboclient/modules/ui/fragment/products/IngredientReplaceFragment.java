/*
 * Hosts the product list used to replace a recipe ingredient inside a filter layout that has a
 * filter button and a result-count line. On view creation it reads the search option and the
 * ingredient from its arguments, and adds a ProductReplaceIngredientListFragment child only if
 * none is found under its tag. The FilterFragmentListener callbacks enable or disable the filter
 * button, set the result-count text and keep the latest filter groups. Pressing the button passes
 * the search option and those groups to the parent fragment's ProductFilterFragmentListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class IngredientReplaceFragment extends BaseAnalyticsFragment implements FilterFragmentListener {

    /**
     * Tag of the child list fragment, used to tell whether one already exists.
     */
    public static final String PRODUCTS = "products_list_fragment";
    public static final String ARGUMENTS_SEARCH_OPTION = "bundle_search_option";
    public static final String ARGUMENTS_INGREDIENT = "bundle_ingredient";
    private Button filterButton;
    private TextView searchResultCount;
    private ProductSearchOption productSearchOption;
    /**
     * Starts empty, so pressing the button before any fetch result passes an empty list.
     */
    private List<FilterGroupItem> filterGroups = new ArrayList<>();
    private ProductFilterFragmentListener fragmentListener;

    /**
     * Creates a new instance of the ingredient replace filter fragment
     */
    public static IngredientReplaceFragment newInstance(final ProductSearchOption option, final Ingredient ingredient) {
        IngredientReplaceFragment fragment = new IngredientReplaceFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENTS_SEARCH_OPTION, option);
        arguments.putParcelable(ARGUMENTS_INGREDIENT, ingredient);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchResultCount = (TextView)view.findViewById(R.id.tv_result);
        filterButton = (Button)getView().findViewById(R.id.btn_filter);
        filterButton.setOnClickListener((v -> onFilterButtonPressed(filterGroups)));

        productSearchOption = getArguments().getParcelable(ARGUMENTS_SEARCH_OPTION);
        Ingredient ingredient = getArguments().getParcelable(ARGUMENTS_INGREDIENT);

        // After recreation the child manager may already hold the list, and this check keeps a
        // second one from being added.
        if (getChildFragmentManager().findFragmentByTag(PRODUCTS) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.base_filter_fragment_container, ProductReplaceIngredientListFragment.newInstance(productSearchOption, ingredient),
                            PRODUCTS)
                    .commit();
        }

        // The label depends on how many filters the search option holds.
        setFilterButtonText();
        view.findViewById(R.id.base_filter_search_result).setVisibility(View.VISIBLE);
    }

    private void setFilterButtonText() {
        filterButton.setText(getFilterButtonText());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment must implement ProductFilterFragmentListener or this cast throws;
        // with no parent fragment the listener stays null.
        fragmentListener = (ProductFilterFragmentListener)getParentFragment();
    }

    protected void onFilterButtonPressed(final List<FilterGroupItem> filters) {
        fragmentListener.onFilterButtonClicked(productSearchOption, filters);
    }

    protected String getFilterButtonText() {
        String filterText;
        // With 3 active filters the label is the filters text, a space and the amount format
        // filled with 3; with none, or with no option, it is the filters text alone.
        if (productSearchOption != null && productSearchOption.getFilters() != null && productSearchOption.getFilters().size() > 0) {
            filterText = getString(R.string.core_button_filters) + " " +  getResources().getString(R.string.core_filtersAmount_format,
                    productSearchOption.getFilters().size());
        } else {
            filterText = getString(R.string.core_button_filters);
        }

        return filterText;
    }

    protected String getSearchHeaderText(final int resCount) {
        // The count picks the plural form and is also the format argument.
        return getResources().getQuantityString(R.plurals.products_label_foundProducts_format, resCount, resCount);
    }

    @Override
    public void onStartFetchData() {
        // The button stays disabled until a fetch callback decides whether filtering is possible.
        filterButton.setEnabled(false);
    }

    @Override
    public void onFetchDataSuccess(final int resultCount, final List<FilterGroupItem> groups, final int filterSize, final FilterHeaderTextProvider filterHeaderTextProvider) {
        // The button is enabled when there are groups to choose from or filters are already
        // active, so active filters can still be changed.
        filterButton.setEnabled(groups.size() > 0 || filterSize > 0);
        searchResultCount.setText(getSearchHeaderText(resultCount));
        filterGroups = groups;
    }

    @Override
    public void onFetchDataFailed() {
        // A failed fetch shows a count of 0 and leaves the filter groups as they were.
        searchResultCount.setText(getSearchHeaderText(0));
        filterButton.setEnabled(false);
    }

    @Override
    public void onFetchDataEmptyResult(final List<FilterGroupItem> groups, final int filterSize) {
        searchResultCount.setText(getSearchHeaderText(0));
        // With no results the button is enabled only when filters are active, so the user can
        // loosen them.
        filterButton.setEnabled(filterSize > 0);
        filterGroups = groups;
    }
}
