/*
 * Wraps a product list, used when adding products through autosuggest, in a filter screen. The
 * search option comes from the arguments and is used both for the child list and for the filter
 * button label, which shows how many filters are active. Filter presses go to the parent fragment,
 * which onAttach casts to ProductFilterFragmentListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.ui.fragment.filter.AbstractFilterWrapperFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;

import java.util.List;

public class ProductAddAutoSuggestFilterFragment extends AbstractFilterWrapperFragment {
    private ProductSearchOption productSearchOption;
    private ProductFilterFragmentListener fragmentListener;
    public static final String PRODUCTS = "products_list_fragment";
    public static final String ARGUMENTS_SEARCH_OPTION = "bundle_search_option";


    /**
     * The search option is passed as a Parcelable argument and read back in onViewCreated.
     */
    public static ProductAddAutoSuggestFilterFragment newInstance(ProductSearchOption searchOption){
        ProductAddAutoSuggestFilterFragment productFilterFragment = new ProductAddAutoSuggestFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENTS_SEARCH_OPTION, searchOption);
        productFilterFragment.setArguments(args);
        return productFilterFragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productSearchOption = (ProductSearchOption) getArguments().getParcelable(ARGUMENTS_SEARCH_OPTION);
        // After recreation the child fragment manager already holds the list under this tag, so it
        // is added only when it is missing.
        if (getChildFragmentManager().findFragmentByTag(PRODUCTS)==null) {
            getChildFragmentManager().beginTransaction().replace(R.id.base_filter_fragment_container,
                    ProductsListAddAutosuggestFragment.newInstance(productSearchOption), PRODUCTS).commit();
        }
        // Called after productSearchOption is set, because the label depends on it.
        setFilterButtonText();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Casts the parent fragment, so hosting this fragment under a parent that does not
        // implement the listener throws ClassCastException.
        fragmentListener = (ProductFilterFragmentListener)getParentFragment();
    }

    @Override
    protected void onFilterButtonPressed(List<FilterGroupItem> filterGroups) {
        // just forward call
        fragmentListener.onFilterButtonClicked(productSearchOption, filterGroups);
    }

    @Override
    protected String getFilterButtonText() {
        // With any filters set the label becomes the button text, a space and the formatted count,
        // e.g. 3 filters add the format string filled with 3; with none or no option it is the
        // plain button text.
        if (productSearchOption!= null && productSearchOption.getFilters() != null && productSearchOption.getFilters().size() > 0) {
            return getString(R.string.core_button_filters) + " " +
                    getResources().getString(R.string.core_filtersAmount_format, productSearchOption.getFilters().size());
        } else
            return getString(R.string.core_button_filters);
    }

    @Override
    protected String getSearchHeaderText(int resultCount) {
        // The plural form is picked by resultCount, which is also the format argument.
        return getResources().getQuantityString(R.plurals.products_label_foundProducts_format, resultCount, resultCount );
    }
}
