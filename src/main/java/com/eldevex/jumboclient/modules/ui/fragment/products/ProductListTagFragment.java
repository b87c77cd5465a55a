/*
 * Hosts a product list for one search option in a child container, under a fixed toolbar title and
 * a header giving the number of products found. newInstance stores the search option and a SKU
 * mode flag in the arguments, and onViewCreated adds the ProductsListFragment child only when none
 * is found under its tag, so a recreated view keeps the existing child. Of the
 * FilterFragmentListener callbacks, only a successful fetch does anything here: it writes the
 * result count into the header.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;

import java.util.List;

public class ProductListTagFragment
        extends BaseAnalyticsFragment
        implements DetailToolbarProvider, FilterFragmentListener {

    private static final String PRODUCT_LIST_FRAGMENT_TAG = "PRODUCT_LIST_FRAGMENT_TAG";

    /**
     * Stores the search option under "search_option" and the SKU conversion mode under
     * "convert_to_sku_mode", which replaceFragment reads back.
     */
    public static ProductListTagFragment newInstance(
            final ProductSearchOption productSearchOption,
            final boolean convertToSkuMode) {

        final Bundle bundle = new Bundle();
        final ProductListTagFragment productReplaceFragment = new ProductListTagFragment();

        bundle.putParcelable("search_option", productSearchOption);
        bundle.putBoolean("convert_to_sku_mode", convertToSkuMode);

        productReplaceFragment.setArguments(bundle);

        return productReplaceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.product_list_tag_fragment, container, false);

        // Paints the parent container white, not just this fragment's own view.
        container.setBackgroundColor(Color.WHITE);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // in case the products list has already been added, do nothing
        if (getChildFragmentManager().findFragmentByTag(PRODUCT_LIST_FRAGMENT_TAG) == null) {

            // there was no search done for this query, do default search!
            replaceFragment();
        }
    }

    /**
     * Inflates a new title view on every call and fills it with a fixed screen title string.
     */
    @Nullable
    @Override
    public View getToolBarContent(final Context context, @Nullable final ViewGroup root, final View navigationContent) {
        final ViewGroup toolbar = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, root, false);
        ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(context.getString(R.string.products_screenTitle_deepLinkProducts));
        return toolbar;
    }

    @Nullable
    @Override
    public View getOverlayContent(Context context, @Nullable ViewGroup viewGroup, View view) {
        return null;
    }

    /**
     * Reads back the arguments written by newInstance and passes them to the child list, adding it
     * under the tag that onViewCreated checks.
     */
    private void replaceFragment() {

        final Bundle bundle = getArguments();
        final ProductSearchOption productSearchOption = bundle.getParcelable("search_option");

        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost that this change can be lost when state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.product_list_fragment_container,
                        ProductsListFragment.newInstance(productSearchOption,
                                bundle.getBoolean("convert_to_sku_mode"), false),
                        PRODUCT_LIST_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onStartFetchData() {

    }

    @Override
    public void onFetchDataSuccess(int searchResultCount, List<FilterGroupItem> list, int totalFiltersAmount, FilterHeaderTextProvider filterHeaderTextProvider) {
        TextView header = (TextView)getView().findViewById(R.id.header_text);
        // The count picks the plural form and also fills the format, so 1 and 12 products get
        // different wording.
        header.setText(getResources().getQuantityString(R.plurals.products_label_foundProducts_format, searchResultCount, searchResultCount));
    }

    @Override
    public void onFetchDataFailed() {

    }

    @Override
    public void onFetchDataEmptyResult(List<FilterGroupItem> list, int totalFiltersAmount) {

    }
}
