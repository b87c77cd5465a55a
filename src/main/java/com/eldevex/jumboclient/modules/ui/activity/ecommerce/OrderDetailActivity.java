/*
 * Shows a single order whose number arrives as an intent extra, and hands the content to a wrapper
 * fragment placed in the details container. Callbacks from the order preview fragment land here.
 * The price disclaimer opens through the legacy navigation resolved from Koin, and the two
 * order-changing callbacks do nothing.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderDetailWrapperFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderPreviewFragment;
import com.obdalio.services.order.dto.Order;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;

import org.koin.java.KoinJavaComponent;

/**
 * Activity for handling the single order
 */
public class OrderDetailActivity extends BaseShoppingListActivity implements OrderPreviewFragment.IOrderPreviewFragment {
    public static final String ORDER_NUMBER = "order_number";

    public static final int UPDATE_ORDER_FAILED_RESULT_CODE = 902;

    /**
     * Pairs with onCreate, which reads the number back under the same ORDER_NUMBER key.
     */
    public static Intent getStartIntent(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_NUMBER, orderNumber);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        setTitle(R.string.orders_screenTitle_orderDetail);

        // This is null when the activity was started without the extra, and the value is passed to
        // the fragment as is.
        String orderNumber = getIntent().getStringExtra(ORDER_NUMBER);
        // The fragment is placed only on first creation, because after recreation the fragment
        // manager restores the existing one and replacing it again would discard its state.
        if (null == savedInstanceState) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().replace(R.id.fragment_details_container, OrderDetailWrapperFragment.getInstance(orderNumber)).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(this, "my jumbo", "bestelling details", "my orders");
    }

    @Override
    public void triggerVoucherCode(Order order, String voucherCode) {
        //Not used
    }

    @Override
    public void onPriceDisclaimerClicked() {
        // The navigation is resolved at call time rather than held in a field, so nothing is
        // looked up unless the disclaimer is actually opened.
        KoinJavaComponent.<LegacyUINavigation>get(LegacyUINavigation.class)
                .navigateToPriceDisclaimer(this);
    }


    @Override
    public void doCreateDraftOrder(Order validatedOrder, Order originalOrder, boolean showFoodspecialistOverlay) {
        //Not used

    }
}
