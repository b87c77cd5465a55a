/*
 * Hosts a stack of fragments, starting with the product list for the "searchTerm" extra, and
 * pushes detail, filter, collection and about screens as listener callbacks arrive.
 * productReplaceFragment is the one piece of shared state. onCreate sets it, either fresh or
 * restored, and the filter flow later pushes the chosen search option into it. A filter change
 * passes through a toast that stays up for 700 ms before the list is updated and the filter screen
 * is left. Either increase callback first logs an analytics event when the product is not already
 * on the shopping list, then returns the product with RESULT_OK and finishes.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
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
import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductExtendedDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductReplaceNavigationFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;

import java.util.List;

/**
 * Add Product to Order Activity.
 * <p>
 * This Activity displays a product list view or a product detail view to add products to the order.
 * <p>
 * The product list is shown in a ProductReplaceNavigationFragment, started with the search term
 * passed in the start intent.
 * <p>
 * Clicking of a product from the list will launch a ProductDetailsFragment.
 * <p>
 * Clicking on the filter displays a ProductFilterListFragment.
 * <p>
 * Adding a product finishes the Activity and returns the product as its result.
 */
public class ProductAddToOrderActivity extends BaseDetailActivity implements
        ProductDetailsFragment.IProductDetailsListener,
        IOnProductSelectedListener,
        ProductFilterFragmentListener,
        ProductExtendedDetailsFragment.IProductExtendedDetailsFragment {

    /**
     * ProductReplaceDetailsActivity puts its result under the same literal, so a caller can read
     * both activities' results with one key. This activity stores the bare Product under it, while
     * that one stores an SLIProduct.
     */
    public static final String EXTRA_RESULT_PRODUCT = "product_sl_item";

    /**
     * Always false, and handed unchanged to the list fragment's factory in onCreate.
     */
    private static final boolean CONVERT_SKU_MODE = false;
    /**
     * This field must be assigned before any filter callback runs, because
     * filterSelectedSuccessfully calls it without a null check. onCreate assigns it on both the
     * fresh and the restored path.
     */
    private ProductReplaceNavigationFragment productReplaceFragment;

    /**
     * The term is stored under "searchTerm", the same key onCreate reads back. A null term is
     * stored as is and becomes the search query.
     */
    public static Intent getStartIntent(Context context, String searchTerm) {
        Intent intent = new Intent(context, ProductAddToOrderActivity.class);
        intent.putExtra("searchTerm", searchTerm);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ProductSearchOption searchOption = new ProductSearchOption();
        // If the extra is absent, getStringExtra returns null and that null is set as the query.
        searchOption.setSearchQuery(getIntent().getStringExtra("searchTerm"));
        // A new list fragment is built on every onCreate, but it is only attached on first
        // creation. After a recreation the else branch replaces it with the restored instance.
        productReplaceFragment = ProductReplaceNavigationFragment.newInstance(searchOption, CONVERT_SKU_MODE);
        // After a recreation the fragment manager restores the list, so it is found again by its
        // tag instead of being added a second time.
        if (savedInstanceState == null) {
            addDetailNavigationFragment(productReplaceFragment);
        } else {
            // The cast relies on the first fragment on the stack being the list fragment added on
            // first creation.
            productReplaceFragment = (ProductReplaceNavigationFragment) getSupportFragmentManager()
                    .findFragmentByTag(getFirstFragmentTag());
        }
    }

    @Override
    public void onFilterButtonClicked(ProductSearchOption productSearchOption, List<FilterGroupItem> filterGroupItemList) {
        // The filter screen receives the list's current search option and filter groups.
        ProductFilterListFragment productsFilterListFragment = ProductFilterListFragment.newInstance(productSearchOption, filterGroupItemList);

        // The three callbacks differ only in the message text. Each one routes through
        // showToastMessage, which applies the option to the list once the delay has passed.
        productsFilterListFragment.setListener(new ProductFilterListFragment.ProductFilterListFragmentListener() {
            @Override
            public void onFilterAdded(ProductSearchOption searchOption) {
                showToastMessage(searchOption, getString(R.string.core_label_filterAdded));
            }

            @Override
            public void onFilterRemoved(ProductSearchOption searchOption) {
                showToastMessage(searchOption, getString(R.string.core_label_filterRemoved));
            }

            @Override
            public void onFiltersCleared(ProductSearchOption searchOption) {
                showToastMessage(searchOption, getString(R.string.core_label_allFiltersRemoved));
            }
        });
        addDetailNavigationFragment(productsFilterListFragment);
    }

    /**
     * The offset is reset to 0 before the list is updated with the new option.
     */
    private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
        searchOption.setOffset(0);
        productReplaceFragment.updateFilters(searchOption, false);
        // Leaves the filter screen and returns to the updated list, unless an earlier change or a
        // back press has left it already.
        if (getSupportFragmentManager().findFragmentByTag(getCurrentlyVisibleFragmentTag()) instanceof ProductFilterListFragment) {
            onBackPressed();
        }
    }

    /**
     * Filters take effect only after the 700 ms toast delay, not at the moment of the change. The
     * toast uses the caf_toast_success layout, centred on screen.
     */
    private void showToastMessage(final ProductSearchOption searchOption, String textToast) {

        View toastView = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        TextView textView = (TextView) toastView.findViewById(R.id.txt_toast);
        textView.setText(textToast);

        // Create the centered success Toast with the custom view
        final Toast successToast = new Toast(this);
        successToast.setGravity(Gravity.CENTER, 0, 0);
        successToast.setView(toastView);

        // Show the toast message to the user
        successToast.show();

        // Use a Handler to hide the Toast message
        // and apply the filters after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Invoke cancel() on the Toast
                // to remove the message immediately
                successToast.cancel();

                // This line runs even if the user left the filter screen during the delay. The
                // option is still applied, and the tag check then skips the back press.
                filterSelectedSuccessfully(searchOption);
            }
        }, 700);
    }

    @Override
    public void onProductSelected(Product product) {
        // The third flag is false here, whereas ProductReplaceDetailsActivity passes true for the
        // same argument.
        addDetailNavigationFragment(ProductDetailsFragment.newInstance(product, true, false, ProductDetailsActivity.COLLECTIONS_MODE.DO_NOT_DISPLAY));
    }

    @Override
    public void onIncreaseClick(Product product) throws ShoppingListException {
        // Tracking happens before the result is set. The result Intent carries the Product itself
        // as a parcelable extra.
        trackSpecifyProduct(product);

        Intent dataIntent = new Intent();
        dataIntent.putExtra(EXTRA_RESULT_PRODUCT, product);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    @Override
    public void onIncreaseProductDetailsClick(Product product) {
        // This handler matches onIncreaseClick, so the activity ends with the same result whether
        // the add comes from the list or from the details screen.
        trackSpecifyProduct(product);

        Intent dataIntent = new Intent();
        dataIntent.putExtra(EXTRA_RESULT_PRODUCT, product);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    /**
     * Only an increase ends this activity. Decrease and unit changes leave the result untouched.
     */
    @Override
    public void onDecreaseClick(Product product) {
        // nothing here
    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantity) {
        // nothing here
    }

    @Override
    public void onPriceDisclaimerClicked() {
        // The About module is fetched by the name "About" and cast. Unlike the Nix handlers, this
        // handler tracks no page view.
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getPriceDisclaimerDetailNavigationFragment());
    }

    @Override
    public void onNixInfoClicked() {
        // onNixDisclaimerClicked runs these same three steps, opening the same fragment and
        // tracking the same page.
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onCollectionClicked(String collectionId) {
        CollectionDetailsFragment collectionDetailNavigationFragment = CollectionDetailsFragment.newInstance(collectionId);
        addDetailNavigationFragment(collectionDetailNavigationFragment);
    }

    @Override
    public ShoppingListItem getShoppingListItem(final Product product) {
        // Only SLIProduct entries whose id equals the product's id, compared with contentEquals,
        // match the search. trackSpecifyProduct reads a null return as "not on the list".
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");

        return slModule.getShoppingList().findShoppingListItem(new ShoppingListCompare() {
            @Override
            public boolean compare(ShoppingListItem abstractShoppingListItem) {
                return (abstractShoppingListItem instanceof SLIProduct) && abstractShoppingListItem.getId().contentEquals(product.getId());
            }
        });
    }

    @Override
    public void onProductExtendedClicked(boolean scrollToAllergies, Product product) {
        // scrollToAllergies is ignored here. Only the product is passed to the extended details
        // screen.
        ProductExtendedDetailsFragment fragment = ProductExtendedDetailsFragment.newInstance(product);
        addDetailNavigationFragment(fragment);
    }

    @Override
    public void onShowMoreCollectionsButtonClicked(String productId) {
        // The overview is keyed by the product id that the details fragment passes in.
        CollectionsOverviewFragment collectionOverviewNavigationFragment =
                CollectionsOverviewFragment.newInstance(productId);
        addDetailNavigationFragment(collectionOverviewNavigationFragment);
    }

    @Override
    public void onNixDisclaimerClicked() {
        // This handler is identical to onNixInfoClicked.
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    private void trackSpecifyProduct(Product product) {
        // The event fires only for products not already on the shopping list. The price used is
        // the promotional price if present, otherwise the regular price, otherwise 0. For example,
        // promo 199 and regular 249 logs 199, and neither price logs 0. Both increase handlers use
        // the productList action label, including the one from the details screen.
        if (getShoppingListItem(product) == null) {
            long price = 0L;
            if (product.getPrices().getPromotionalPrice() != null) {
                price = product.getPrices().getPromotionalPrice().getValue();
            } else if (product.getPrices().getPrice() != null) {
                price = product.getPrices().getPrice().getValue();
            }
            getTracker().trackEvent(new AnalyticsEvent
                    (getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_specifySKU_productList), product.getId(), price));
        }
    }
}
