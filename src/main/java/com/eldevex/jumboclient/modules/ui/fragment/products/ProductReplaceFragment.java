/*
 * Shows a results header and a filter button above a child product list for one search option.
 * newInstance stores the option and the SKU mode flag; onViewCreated binds the views, adds the
 * ProductsListFragment once under the PRODUCTS tag and sets the button label from the number of
 * active filters. The fetch callbacks drive the UI: the button is disabled while fetching, then
 * enabled or disabled by the result, and the header shows the count or zero. The filter groups
 * from the last result are kept so that a button press can hand them, with the search option, to
 * the parent fragment.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ProductReplaceFragment
        extends BaseAnalyticsFragment
        implements FilterFragmentListener {

    /**
     * Tag of the child list; onViewCreated checks it so the child is added only once.
     */
    public static final String PRODUCTS = "products_list_fragment";
    public static final String ARGUMENTS_SEARCH_OPTION = "bundle_search_option";

    public static final String ARGUMENTS_CONVERT_TO_SKU_MODE = "bundle_convert_to_sku_mode";

    /**
     * The parent fragment, cast in onAttach; the parent must implement
     * ProductFilterFragmentListener.
     */
    private ProductFilterFragmentListener fragmentListener;

    private TextView searchResultCount;

    private Button filterButton;

    /**
     * Starts empty so a press before any fetch passes an empty list rather than null; replaced by
     * each success or empty result.
     */
    private List<FilterGroupItem> filterGroups = new ArrayList<>();

    private ProductSearchOption productSearchOption;

    public static ProductReplaceFragment newInstance(final ProductSearchOption productSearchOption,
                                                     final boolean convertToSkuMode) {

        final Bundle bundle = new Bundle();
        final ProductReplaceFragment productReplaceFragment = new ProductReplaceFragment();

        bundle.putParcelable(ARGUMENTS_SEARCH_OPTION, productSearchOption);
        bundle.putBoolean(ARGUMENTS_CONVERT_TO_SKU_MODE, convertToSkuMode);

        productReplaceFragment.setArguments(bundle);

        return productReplaceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.base_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get the views
        searchResultCount = (TextView) view.findViewById(R.id.tv_result);
        filterButton = (Button) getView().findViewById(R.id.btn_filter);
        // The lambda reads the field when clicked, so it sends the latest filter groups, not the
        // list present when the listener was set.
        filterButton.setOnClickListener(clickedView -> onFilterButtonPressed(filterGroups));


        final Bundle bundle = getArguments();
        // Kept in a field because the button label and the filter click both need it later.
        productSearchOption = bundle.getParcelable(ARGUMENTS_SEARCH_OPTION);
        final boolean convertToSkuMode = bundle.getBoolean(ARGUMENTS_CONVERT_TO_SKU_MODE);

        // in case the products list has already been added, do nothing
        if (getChildFragmentManager().findFragmentByTag(PRODUCTS) == null) {

            // there was no search done for this query, do default search!
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.base_filter_fragment_container,
                            ProductsListFragment.newInstance(productSearchOption,
                                    convertToSkuMode, false),
                            PRODUCTS)
                    .commit();
        }

        // Set once from the arguments; fetch results change only whether the button is enabled,
        // not its label.
        setFilterButtonText();

        view.findViewById(R.id.base_filter_search_result).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the parent fragment does not implement
        // ProductFilterFragmentListener.
        fragmentListener = (ProductFilterFragmentListener) getParentFragment();
    }

    protected void onFilterButtonPressed(List<FilterGroupItem> filterGroups) {
        fragmentListener.onFilterButtonClicked(productSearchOption, filterGroups);
    }

    /**
     * provides the button text, based on the following schema:
     * <p>
     * IF search option with filters exist
     * THEN return [[ Filters (number of filters) ]]
     * ELSE return [[ Filters ]]
     *
     * @return String the text to be set in the button
     */
    protected String getFilterButtonText() {
        // Example: an option with two filters gives the filters label, a space, then the amount
        // format filled with 2; a null option, null filters or an empty list give the plain label.
        if (productSearchOption != null && productSearchOption.getFilters() != null && productSearchOption.getFilters().size() > 0) {
            return getString(R.string.core_button_filters) + " " + getResources().getString(R.string.core_filtersAmount_format, productSearchOption.getFilters().size());
        } else {
            return getString(R.string.core_button_filters);
        }
    }

    /**
     * provides the result header
     *
     * @param amount - amount of the results
     * @return String - text for results header
     */
    protected String getSearchHeaderText(int amount) {
        return getResources().getQuantityString(R.plurals.products_label_foundProducts_format, amount, amount);
    }

    @Override
    public void onStartFetchData() {
        // Disabled while a fetch runs; one of the three result callbacks below sets it again.
        filterButton.setEnabled(false);
    }

    @Override
    public void onFetchDataSuccess(int searchResultAmount, List<FilterGroupItem> filterGroups, int totalFiltersAmount, FilterHeaderTextProvider headerTextProvider) {

        // Enabled when the result brought any filter groups or any filters are active, e.g. zero
        // groups but three active filters still enables it.
        filterButton.setEnabled(filterGroups.size() > 0 || totalFiltersAmount > 0);
        searchResultCount.setText(getSearchHeaderText(searchResultAmount));

        // Kept for the next filter button press.
        this.filterGroups = filterGroups;
    }

    @Override
    public void onFetchDataFailed() {
        // A failed fetch shows the zero-results header and locks the button.
        searchResultCount.setText(getSearchHeaderText(0));
        filterButton.setEnabled(false);
    }

    @Override
    public void onFetchDataEmptyResult(List<FilterGroupItem> filterGroups, int totalFiltersAmount) {
        searchResultCount.setText(getSearchHeaderText(0));
        // With no results, the button stays usable only while filters are active.
        filterButton.setEnabled(totalFiltersAmount > 0);
        this.filterGroups = filterGroups;
    }

    private void setFilterButtonText() {
        filterButton.setText(getFilterButtonText());
    }
}
