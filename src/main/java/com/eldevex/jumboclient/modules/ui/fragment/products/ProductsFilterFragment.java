/*
 * Shows a product list for one ProductSearchOption, with a filter button and a result header, and
 * turns list events into shopping-list changes and analytics events. The option comes from the
 * arguments and is replaced when new filters are chosen, and each change rebuilds the child
 * ProductsListFragment. Filter clicks go up to the parent fragment, which must implement
 * ProductFilterFragmentListener. Quantity and unit changes go to the ShoppingList module fetched
 * from the class-wiring module provider and are skipped when that module is absent.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsActivity;
import com.eldevex.jumboclient.modules.ui.fragment.filter.AbstractFilterWrapperFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;

import java.util.List;

public class ProductsFilterFragment extends AbstractFilterWrapperFragment implements IOnProductSelectedListener {

    private static final String PRODUCT_LIST_FRAGMENT_TAG = "product_list_fragment_tag";

    public static final String ARGUMENTS_SEARCH_OPTION = "bundle_search_option";

    private ProductSearchOption productSearchOption;

    private ProductFilterFragmentListener fragmentListener;

    /**
     * Callers should create instances through this factory, since onCreate reads the search option
     * from the arguments bundle it sets.
     */
    public static ProductsFilterFragment newInstance(ProductSearchOption searchOption) {
        ProductsFilterFragment productFilterFragment = new ProductsFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENTS_SEARCH_OPTION, searchOption);
        productFilterFragment.setArguments(args);
        return productFilterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productSearchOption = getArguments().getParcelable(ARGUMENTS_SEARCH_OPTION);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the list fragment already exists under its tag, so it is only built on a
        // first view creation.
        if (getChildFragmentManager().findFragmentByTag(PRODUCT_LIST_FRAGMENT_TAG) == null) {
            replaceFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment is cast at attach time, so hosting this fragment anywhere else
        // throws ClassCastException here.
        fragmentListener = (ProductFilterFragmentListener) getParentFragment();
    }

    /**
     * Replacing under the same tag keeps exactly one list fragment, built from the current
     * productSearchOption; the state-loss commit lets this also run after state has been saved.
     */
    private void replaceFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.base_filter_fragment_container,
                        ProductsListFragment.newInstance(this.productSearchOption, false),
                        PRODUCT_LIST_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onFilterButtonPressed(List<FilterGroupItem> filterGroups) {
        fragmentListener.onFilterButtonClicked(productSearchOption, filterGroups);
    }

    @Override
    protected String getFilterButtonText() {
        // With 3 active filters the label is the filters text, a space, then the amount format
        // filled with 3; with none or a null list it is just the filters text.
        if (productSearchOption.getFilters() != null && productSearchOption.getFilters().size() > 0) {
            return (getString(R.string.core_button_filters)
                    + " "
                    + getResources().getString(R.string.core_filtersAmount_format, productSearchOption.getFilters().size()));
        }
        return getString(R.string.core_button_filters);
    }


    @Override
    protected String getSearchHeaderText(int resultCount) {
        // Plural form and inserted number both come from resultCount, so 1 and 5 results select
        // different plural strings.
        return getResources().getQuantityString(R.plurals.products_label_foundProducts_format, resultCount, resultCount);
    }

    /**
     * Rebuilds the list with the new option first, then refreshes the button so its count matches
     * that option.
     */
    public void onFiltersSelected(ProductSearchOption productSearchOption) {
        this.productSearchOption = productSearchOption;
        replaceFragment();
        setFilterButtonText();
    }

    @Override
    public void onProductSelected(Product product) {
        startActivity(
                ProductDetailsActivity.getActivityIntent(
                        getActivity(), product, true, ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK));
    }

    @Override
    public void onIncreaseClick(Product product) throws ShoppingListException {
        // Tracking runs before the add, so the lookup inside still sees the list as it was and can
        // tell a first add from a quantity increase.
        trackAddProduct(product);
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");

        if (slModule != null) {
            slModule.getShoppingList().addIncreaseItem(new SLIProduct(product));
        }
    }


    @Override
    public void onDecreaseClick(Product product) {
        long price = getPriceForAnalytics(product);
        trackEvent(
                getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_lowerQuantity),
                product.getId(),
                price
        );
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            // True when the decrease removed the item; the list's amount control is then closed
            // because the product is no longer on the list.
            final boolean isItemdeleted = slModule.getShoppingList().decreaseItemAmount(new SLIProduct(product));

            if (isItemdeleted) {
                ((ProductsListFragment) getChildFragmentManager().findFragmentByTag(PRODUCT_LIST_FRAGMENT_TAG)).closeAmount(true);
            }
        }
    }


    /**
     * Prefers the promotional price, then the regular price, and falls back to 0 when neither is
     * set; for example, a product with a promotional price of 199 reports 199 whatever its regular
     * price is.
     */
    private long getPriceForAnalytics(Product product) {
        long price = 0;
        if (product.getPrices().getPromotionalPrice() != null) {
            price = product.getPrices().getPromotionalPrice().getValue();
        } else if (product.getPrices().getPrice() != null) {
            price = product.getPrices().getPrice().getValue();
        }
        return price;
    }

    private void trackAddProduct(Product product) {
        long price = getPriceForAnalytics(product);
        // A null result means no SLIProduct with this id is on the list, so the event uses the add
        // action instead of the add-quantity action.
        if (getShoppingListItem(product) == null) {
            // not on the shopping list
            trackEvent(
                    getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addtoShoppingList_productList),
                    product.getId(),
                    price
            );
        } else {
            trackEvent(
                    getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addQuantity),
                    product.getId(),
                    price
            );
        }
    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantity) {
        // Unit changes are tracked without a label and with a value of 0, unlike the
        // price-carrying quantity events.
        trackEvent(
                getString(R.string.pageActions_category_pageActions),
                getString(R.string.pageActions_action_chooseDifferentUnit),
                null,
                0
        );

        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            // A new SLIProduct carrying the chosen unit is passed to updateItem, which receives
            // the product's id together with the new quantity.
            SLIProduct sliProduct = new SLIProduct(product);
            sliProduct.setQuantity(quantity);
            slModule.getShoppingList().updateItem(sliProduct);
        }
    }

    @Override
    public void onPriceDisclaimerClicked() {
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        startActivity(aboutModule.getIntentToStartPriceDisclaimerModuleActivity());
        // The page is tracked after the start call returns, so it is recorded once the disclaimer
        // activity has been requested.
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }


    private ShoppingListItem getShoppingListItem(final Product product) {
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");

        // Matches on both type and id, so a list item of another kind that shares the product's id
        // is not counted as this product.
        return slModule.getShoppingList().findShoppingListItem(new ShoppingListCompare() {
            @Override
            public boolean compare(ShoppingListItem abstractShoppingListItem) {
                return abstractShoppingListItem instanceof SLIProduct &&
                        abstractShoppingListItem.getId().contentEquals(product.getId());
            }
        });
    }
}
