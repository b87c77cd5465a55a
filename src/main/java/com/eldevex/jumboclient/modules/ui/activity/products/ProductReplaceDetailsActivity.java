/*
 * Shows the details of one product passed in the start intent and lets the user choose it as a
 * replacement. An increase click logs an analytics event, returns the product wrapped in an
 * SLIProduct under "product_sl_item" with RESULT_OK, and finishes. Other callbacks push extended
 * details, collection, about and further product-detail fragments onto the detail stack.
 * getShoppingListItem always returns null here, so every increase click sends the tracking event.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductExtendedDetailsFragment;

public class ProductReplaceDetailsActivity extends BaseDetailActivity
        implements ProductDetailsFragment.IProductDetailsListener, CollectionDetailsFragment.ICollectionDetails {

    /**
     * Despite its name, this key holds the whole Product parcelable, which onCreate reads back
     * with getParcelableExtra.
     */
    private static final String EXTRA_ID = "extra_id";
    /**
     * onCreate reads this flag and defaults it to true when it is absent.
     */
    protected static final String EXTRA_FETCH_DATA = "extra_fetch_data";

    /**
     * Both extras are read only in onCreate, so this intent is the only input the screen receives.
     */
    public static Intent getActivityIntent(Context activity, Product product, boolean fetchData) {
        Intent intent = new Intent(activity, ProductReplaceDetailsActivity.class);
        intent.putExtra(EXTRA_ID, product);
        intent.putExtra(EXTRA_FETCH_DATA, fetchData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing fetch flag falls back to true. The third argument is true here, unlike the
        // list flow in ProductAddToOrderActivity.
        addDetailNavigationFragment(ProductDetailsFragment.newInstance(
                (Product) getIntent().getParcelableExtra(EXTRA_ID), getIntent().getBooleanExtra(EXTRA_FETCH_DATA, true), true, ProductDetailsActivity.COLLECTIONS_MODE.DO_NOT_DISPLAY));
    }

    @Override
    public void onIncreaseProductDetailsClick(Product product) {
        // Tracking happens before the result is set, so the event is logged even though the
        // activity finishes right after.
        trackSpecifyProduct(product);

        Intent dataIntent = new Intent();
        // The result type differs by activity under this shared key: here it is an SLIProduct
        // built from the product, while ProductAddToOrderActivity returns the bare Product.
        dataIntent.putExtra("product_sl_item", new SLIProduct(product));
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    private void trackSpecifyProduct(Product product) {
        // getShoppingListItem in this class returns null, so this condition always holds and the
        // event is always sent. The price is chosen the same way as in ProductAddToOrderActivity:
        // promotional price, then regular price, then 0.
        if (getShoppingListItem(product) == null) {
            long price = 0L;
            if (product.getPrices().getPromotionalPrice() != null) {
                price = product.getPrices().getPromotionalPrice().getValue();
            } else if (product.getPrices().getPrice() != null) {
                price = product.getPrices().getPrice().getValue();
            }
            getTracker().trackEvent(new AnalyticsEvent
                    (getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_specifySKU_productDetail), product.getId(), price));
        }
    }

    /**
     * Decrease and unit changes leave the result untouched. Only an increase finishes the
     * activity.
     */
    @Override
    public void onDecreaseClick(Product product) {

    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantity) {
    }

    @Override
    public ShoppingListItem getShoppingListItem(Product product) {
        // Always null, so trackSpecifyProduct never skips its event here.
        return null;
    }

    @Override
    public void onProductExtendedClicked(boolean scrollToAllergies, Product product) {
        // scrollToAllergies is ignored, and only the product is passed on.
        ProductExtendedDetailsFragment fragment = ProductExtendedDetailsFragment
                .newInstance(product);
        addDetailNavigationFragment(fragment);
    }

    @Override
    public void onNixInfoClicked() {
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
        // This tracks the page by resource id, whereas onPriceDisclaimerClicked passes the
        // resolved string.
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onPriceDisclaimerClicked() {
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getPriceDisclaimerDetailNavigationFragment());
        // Unlike ProductAddToOrderActivity, this activity tracks a page view when the price
        // disclaimer is opened.
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    @Override
    public void onCollectionClicked(String collectionId) {
        CollectionDetailsFragment collectionDetailNavigationFragment =
                CollectionDetailsFragment.newInstance(collectionId);
        addDetailNavigationFragment(collectionDetailNavigationFragment);
    }

    @Override
    public void onShowMoreCollectionsButtonClicked(String productId) {
        CollectionsOverviewFragment collectionOverviewNavigationFragment =
                CollectionsOverviewFragment.newInstance(productId);
        addDetailNavigationFragment(collectionOverviewNavigationFragment);
    }

    @Override
    public void onProductSelected(Product product) {
        // This uses the same flags as onCreate, so further product details opened here match the
        // first details screen.
        addDetailNavigationFragment(ProductDetailsFragment.newInstance(product, true, true, ProductDetailsActivity.COLLECTIONS_MODE.DO_NOT_DISPLAY));
    }
}
