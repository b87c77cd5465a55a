/*
 * Second step of the pickup checkout: it shows the chosen store above a calendar of pickup days.
 * Picking a day opens the time-slot screen for that day, and that screen's result decides this
 * one's. A booked slot is passed up unchanged with RESULT_OK. A request to choose another pickup
 * point, made here or on the time-slot screen, closes this screen with RESULT_CANCELED.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickUpDateFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickupPointRowFragment;

import java.util.ArrayList;

public class PickUpDateActivity extends BaseToolbarActivity implements PickUpDateFragment.PickupDateSelectedListener,
                                                PickupPointRowFragment.PickupPointRowFragmentListener {

    protected static final int REQUEST_CODE_START_SELECT_TIMESLOT = 502;

    /**
     * Key for the Store. It is read again from the launching intent by onCreate and by
     * onPickupDateSelected rather than kept in a field.
     */
    protected static final String EXTRA_DISPLAY_INFO_PARAM = "extra_display_info_param";
    private static final String STORE_INFO_ROW_FRAGMENT_TAG  = "store_info_row_fragment_tag";
    private static final String CALENDAR_FRAGMENT_TAG  = "pickup_date_fragment";

    public PickUpDateActivity() {
        super();
    }

    public static Intent getStartIntent(Context context, Store storeInfo) {
        Intent intent = new Intent(context, PickUpDateActivity.class);
        intent.putExtra(EXTRA_DISPLAY_INFO_PARAM, storeInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_activity);
        setTitle(R.string.checkout_screenTitle_selectPickUpDate);

        // Both fragments and the analytics for this checkout step are set up only on a fresh
        // start, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.info_fragment_container,
                            PickupPointRowFragment.newInstance((Store)getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM)),
                            STORE_INFO_ROW_FRAGMENT_TAG)
                    .replace(R.id.date_fragment_container,
                            PickUpDateFragment.create((Store)getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM), Order.OrderType.PICKUP),
                            CALENDAR_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            getTracker().trackPage(getString(R.string.ecommerce_view_selectDate),new AnalyticsModule.Dimension(7,getString(R.string.dimension_7_ordertype_new)));
            getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChooseDate),null);
        }
    }

    @Override
    public void onPickupDateSelected(Store pickupPoint, ArrayList<TimeSlotDay> pickupTimes, int index) {
        // index must be a valid position in pickupTimes, otherwise get throws. The chosen day's
        // date, formatted with the EEEE pattern, becomes the event label.
        String pickUpDate = DateFormatUtil.getDutchFormatter("EEEE").format(pickupTimes.get(index).getDate());
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),getString(R.string.ecommerce_action_selectPickupDate),pickUpDate,0L,new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        // The whole day list and the index are forwarded, so the time-slot screen gets the same
        // data this screen had.
        Intent intent = PickUpTimeSlotActivity.getStartIntent(this,(Store)getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM), pickupTimes, index);
        startActivityForResult(intent,REQUEST_CODE_START_SELECT_TIMESLOT);
        overridePendingTransition(0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_START_SELECT_TIMESLOT) {
            // Result codes other than the two handled here leave this screen open, so a plain back
            // press on the time-slot screen, which yields RESULT_CANCELED, returns to the
            // calendar.
            switch (resultCode) {
                case RESULT_OK:
                    setResult(resultCode,data);
                    finish();
                    overridePendingTransition(0,0);
                    break;
                // Choosing another pickup point on the time-slot screen closes both screens, and
                // the caller sees the same RESULT_CANCELED as from onReselectPickupPointClicked.
                case PickUpTimeSlotActivity.RESULT_BACK_TO_HD_OR_PUP:
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0,0);
                    break;
            }

        }
    }

    @Override
    public void onReselectPickupPointClicked () {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(0,0);
    }

}
