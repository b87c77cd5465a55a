/*
 * Shows a preview of the order with its new booking and tells the caller about a confirmation with
 * RESULT_OK and no data. The Order and booking id in the start intent go to
 * EditLocationPreviewFragment, which calls back when the change is confirmed or the price
 * disclaimer is tapped.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.EditLocationPreviewFragment;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;

import org.koin.java.KoinJavaComponent;

public class EditPupPreviewActivity extends BaseEditFlowActivity implements EditLocationPreviewFragment.IEditLocation {

    private static final String EXTRA_ORDER = "extra_order";
    private static final String EXTRA_BOOKING_ID = "extra_booking_id";

    private final String FRAGMENT_TAG = "EDIT_LOCATION_FRAGMENT";


    public static Intent getIntentToStartActivity(Context context, Order order, String bookingId) {
        Intent intent = new Intent(context, EditPupPreviewActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_location_activity);
        setTitle(getString(R.string.orders_screenTitle_editOrder));


        // The fragment is built from the intent extras only on first creation; after recreation
        // the restored fragment stays.
        if (savedInstanceState == null) {
            addReplaceFragment();
        }

    }

    protected void addReplaceFragment() {

        Order order = getIntent().getParcelableExtra(EXTRA_ORDER);
        String bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);

        getSupportFragmentManager().beginTransaction().replace(R.id.update_location_fragment_container,
                EditLocationPreviewFragment.newInstance(order,bookingId, null), FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Override
    public void editLocationConfirmed() {
        // The result carries no data, so the caller learns only that the change was confirmed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPrceDisclaimerClicked() {
        // LegacyUINavigation is fetched from Koin at call time, then the price disclaimer page
        // view is tracked.
        LegacyUINavigation navigation = KoinJavaComponent.get(LegacyUINavigation.class);
        navigation.navigateToPriceDisclaimer(this);
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }
}
