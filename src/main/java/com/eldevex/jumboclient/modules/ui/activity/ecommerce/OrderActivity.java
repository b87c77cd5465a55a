/*
 * Shows the user's order history list and opens the detail screen for an order that the list
 * fragment reports as clicked. The list fragment calls back through onOrderClicked, which forwards
 * only the order number. Page tracking runs once per fresh creation, while screen tracking repeats
 * on every resume.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderHistoryListFragment;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketTrackingHelper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity for handling the ecommerce orderlist
 */
public class OrderActivity extends BaseShoppingListActivity implements OrderHistoryListFragment.IOrderHistoryListFragment {

    /**
     * Koin's inject returns a Lazy, so each dependency is resolved only when its value is first
     * read.
     */
    private Lazy<LegacyUINavigation> legacyNavigation = KoinJavaComponent.inject(LegacyUINavigation.class);
    private Lazy<BasketTrackingHelper> trackingHelper = KoinJavaComponent.inject(BasketTrackingHelper.class);

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        setTitle(R.string.orders_screenTitle_orders);

        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // skipping it avoids counting the same page view twice.
        if (savedInstanceState == null) {
            getTracker().trackPage(R.string.orders_view_main);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(this, "my jumbo", "mijn bestellingen", "my orders");
    }

    @Override
    public void onOrderClicked(final String orderNumber, Order.OrderStatus orderStatus) {
        // The status argument is ignored, and only the order number travels to the detail screen.
        startActivity(OrderDetailActivity.getStartIntent(this, orderNumber));
    }

}
