/*
 * Opens the reorder screen for one order and connects that order's product list to navigation,
 * basket tracking and the view model. The order id goes in through the launch intent. On first
 * creation it is passed to the fragment, which then calls back into the listener methods here.
 * Product taps open the product detail screen, and amount changes are tracked before the view
 * model is updated. Set buttons add every product of the retail set to the basket, and
 * price-disclaimer taps go through the legacy navigation. All collaborators are injected lazily
 * through Koin, so each one is resolved on its first getValue call.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderReuseFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.product.retailset.RetailSetHandlerKt;
import com.obdalio.product.retailset.RetailSetViewModel;
import com.obdalio.product.retailset.RetailsSetHandler;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.basket.legacy.SLITracker;
import com.obdalio.services.product.data.ProductListItem;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity to show the reuse functionality to
 * order an order again
 */
public class OrderReuseActivity extends BaseDetailActivity implements IOnProductSelectedListener, SetButtonInteractionListener {

    /**
     * The intent extra key that getIntentToStartActivity writes and onCreate reads.
     */
    public static final String BUNDLE_ORDER_ID = "bundle_order_id";

    /**
     * Koin lazy injection: the instance is looked up on the first getValue call, not when the
     * activity is built.
     */
    private final Lazy<LegacyUINavigation> legacyUINavigation = KoinJavaComponent.inject(LegacyUINavigation.class);
    private final Lazy<RetailsSetHandler> retailsSetHandler = KoinJavaComponent.inject(RetailsSetHandler.class);
    private final Lazy<SLITracker> sliTracker = KoinJavaComponent.inject(SLITracker.class);
    private final Lazy<OrderReuseViewModel> lazyViewModel = KoinJavaComponent.inject(OrderReuseViewModel.class);

    /**
     * Creates the standard intent to start this activity
     *
     * @param context context to create the intent with
     * @param orderId id of the order to reuse
     * @return intent to start this activity
     */
    public static Intent getIntentToStartActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderReuseActivity.class);
        intent.putExtra(BUNDLE_ORDER_ID, orderId);
        return intent;
    }

    /**
     * Add the initial OrderReuseFragment
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is only added on a fresh start, because on recreation the fragment manager
        // restores the existing fragment and adding it again would stack a duplicate. A missing
        // order id leaves the screen without content.
        if (savedInstanceState == null) {
            String orderId = getIntent().getStringExtra(BUNDLE_ORDER_ID);
            if (orderId != null) {
                OrderReuseFragment fragment = OrderReuseFragment.newInstance(orderId);
                addDetailNavigationFragment(fragment);
            }
        }
    }

    @Override
    public void onProductSelected(ProductListItem product, int productPosition) {
        // The same source label is also used for basket tracking in onAmountChanged and
        // onSetButtonClicked.
        navigateToProductDetail(product, productPosition, "producten uit bestelling");
    }

    @Override
    public void onIncreaseClick(ProductListItem product) {
        // See onAmountChanged
    }

    @Override
    public void onAmountChanged(ProductListItem product, int productPosition, boolean isIncrease) {
        // The tracking event comes first and the view model update second. Both use the same
        // SLIProduct wrapper, tagged with the screen's source label.
        SLIProduct sliItem = new SLIProduct(product);
        sliItem.setAddedRemovedFrom("producten uit bestelling");
        if (isIncrease) {
            sliTracker.getValue().trackSLIAddToBasket(sliItem);
        } else {
            sliTracker.getValue().trackSLIRemoveFromBasket(sliItem);
        }
        // The list position is passed along so the view model can update that row in place.
        lazyViewModel.getValue().updateProduct(sliItem, productPosition);
    }

    @Override
    public void onPriceDisclaimerClicked() {
        legacyUINavigation.getValue().navigateToPriceDisclaimer(this);
    }

    @Override
    public void onSetButtonClicked(ProductListItem productListItem) {
        // Items without retail set products are ignored, so neither the basket call nor the
        // snackbar happens.
        if (productListItem.getRetailSetProducts() != null) {
            // The true flag and the tracking info built from the source label are passed to the
            // handler. The snackbar then shows the product count computed from the same set list.
            retailsSetHandler.getValue().addRetailSetProductsLegacy(productListItem.getRetailSetProducts(), true, BasketTrackingLegacyHelper.createRetailSetInfo("producten uit bestelling", productListItem));
            RetailSetViewModel.Companion.showRetailSetAddedSnackbar(this, RetailSetHandlerKt.getRetailSetProductCount(productListItem.getRetailSetProducts()));
        }
    }

    /**
     * Navigate to the product detail screen
     *
     * @param product product to show
     * @param productPosition position of the product in the list
     * @param from source used for tracking
     */
    private void navigateToProductDetail(ProductListItem product, int productPosition, String from) {
        legacyUINavigation.getValue().navigateToProductDetail(this, product.getId(), product.getProductType(), productPosition, from);
    }

}
