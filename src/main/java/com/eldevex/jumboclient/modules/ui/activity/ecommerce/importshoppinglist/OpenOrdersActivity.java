/*
 * Lets the user add shopping-list items to one of their open orders. A caller builds the start
 * intent with the orders, onCreate hands that list to a fragment, and the fragment calls back
 * here. A request for a new order returns RESULT_OK to the caller and closes this screen. Picking
 * an order opens ImportSLCheckUnavailableProductsActivity for that order id, and whatever that
 * screen returns, the user is then sent to the home screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.view.NavigationHomeActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.ImportToOpenOrderHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

public class OpenOrdersActivity extends BaseToolbarActivity implements ImportToOpenOrderHistoryListFragment.ImportToOpenOrderListener {

    public static final String EXTRA_OPEN_ORDERS = "extra_open_orders";

    public static final int REQUEST_CODE_IMPORTSL = 888;

    public OpenOrdersActivity() {
        super();
    }

    public static Intent getStartIntent (Context context, List<Order> orders) {
        Intent intent = new Intent(context, OpenOrdersActivity.class);
        // The cast needs orders to be an ArrayList at runtime, otherwise a ClassCastException is
        // thrown, and its elements must be Parcelable to travel in the intent.
        intent.putParcelableArrayListExtra(EXTRA_OPEN_ORDERS, (ArrayList<? extends Parcelable>) orders);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        setTitle(R.string.checkout_screenTitle_checkoutStartScreen);
        // Only on first creation: after recreation the fragment manager restores the fragment, so
        // neither the fragment nor the page view is created again.
        if (savedInstanceState == null) {
           getSupportFragmentManager().beginTransaction()
                   .replace(R.id.fragment_container,
                            ImportToOpenOrderHistoryListFragment.newInstance(getIntent().getParcelableArrayListExtra(EXTRA_OPEN_ORDERS)),
                            "import_to_open_order_fragment_tag")
                            .commitAllowingStateLoss();
            getTracker().trackPage(R.string.ecommerce_view_addToOpenOrder);
        }
    }


    @Override
    public void onCreateNewOrderClicked () {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOrderClicked(Order orderPreview) {
        // The event value is the order total, and dimension 7 marks the order type as an edit.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_addShoppingListItemsToOpenOrderFromShoppingList),
                orderPreview.getId(),
                orderPreview.getPrices().getTotal().getValue(), new AnalyticsModule.Dimension(7,getString(R.string.dimension_7_ordertype_edit))));
        startActivityForResult(ImportSLCheckUnavailableProductsActivity.getIntentToStartActivity(this, orderPreview.getId()), REQUEST_CODE_IMPORTSL);
        overridePendingTransition(0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so every return from that screen, including a cancel, ends at
        // the home screen. CLEAR_TOP removes any activities above an existing home instance.
        if (requestCode == REQUEST_CODE_IMPORTSL) {
            Intent intent = NavigationHomeActivity.Companion.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
    }
}
