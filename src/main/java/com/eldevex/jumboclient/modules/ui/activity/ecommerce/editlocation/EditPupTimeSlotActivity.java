/*
 * Lets the user pick a new pickup time at a store while editing an order and returns the chosen
 * booking id to the caller. getStartIntent packs the store, the days of pickup slots and a
 * preselected index into extras, and onCreate builds a store row and a slot picker from them.
 * Selecting a slot logs its time range and finishes at once with the slot's first booking, with no
 * further chooser. A confirmation result arriving through onActivityResult is relayed to the
 * caller, and the reselect action returns to the screen where pickup or delivery is chosen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickUpTimeSlotFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickupPointRowFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotSelectionFragment;

import java.util.ArrayList;

public class EditPupTimeSlotActivity extends BaseEditFlowActivity implements TimeSlotSelectionFragment.TimeSlotSelectionListener, PickupPointRowFragment.PickupPointRowFragmentListener, PickUpTimeSlotFragment.IPickUpTimeSlotFragment {

    /**
     * The extra that will hold the store information
     */
    private static final String EXTRA_DISPLAY_INFO_PARAM = "extra_display_info_param";

    /**
     * The extra that will hold the list of time slots
     */
    private static final String EXTRA_PICKUP_INFO_PICKUP_TIMES = "extra_pickup_info_pickup_times";

    /**
     * The extra that will hold the index of the time slot to preselect
     */
    private static final String EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX = "extra_pickup_info_pickup_times_index";

    /**
     * The request code that will trigger the pickup point confirmation
     */
    protected static final int REQUEST_CODE_START_PUP_CONFIRMATION = 504;

    /**
     * The tag of the store row fragment
     */
    private static final String STORE_INFO_ROW_FRAGMENT_TAG = "store_info_fragment_tag";

    /**
     * The tag of the time slot fragment
     */
    private static final String TIME_SLOT_FRAGMENT_TAG = "time_slot_fragment_tag";

    /**
     * The store info of the user
     */
    protected Store storeInfo;

    /**
     * Creates the intent that starts this activity
     *
     * @return the intent that starts this activity
     */
    public static Intent getStartIntent(Context context, Store storeInfo, ArrayList<TimeSlotDay> pickupTimes, int selectedIndex) {
        Intent startIntent = new Intent(context, EditPupTimeSlotActivity.class);
        // CLEAR_TOP together with SINGLE_TOP means an instance of this activity already in the
        // task is brought to the top and handed the intent through onNewIntent, with activities
        // above it finished, instead of a second instance being created.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntent.putExtra(EXTRA_DISPLAY_INFO_PARAM, storeInfo);
        startIntent.putParcelableArrayListExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES, pickupTimes);
        startIntent.putExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX, selectedIndex);

        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeslot_picker_activity);
        setTitle(R.string.checkout_screenTitle_selectPickUpTime);

        // storeInfo is read on every creation, including after a configuration change, while the
        // fragments are built from it only on first creation.
        storeInfo = getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM);
        final ArrayList<TimeSlotDay> pickupTimes = getIntent().getParcelableArrayListExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES);
        // -1 when no index extra was passed.
        final int pickupTimesIndex = getIntent().getIntExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX, -1);

        // Fragments and page tracking only on first creation; restored fragments keep their tags.
        if (savedInstanceState == null) {
            PickUpTimeSlotFragment pickUpTimeSlotFragment = PickUpTimeSlotFragment.create(storeInfo, pickupTimes, pickupTimesIndex);
            pickUpTimeSlotFragment.setListener(this);
            // commitAllowingStateLoss commits even after the state was saved, so the change may be
            // lost on a later restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.info_fragment_container, PickupPointRowFragment.newInstance(storeInfo), STORE_INFO_ROW_FRAGMENT_TAG)
                    .replace(R.id.time_slot_fragment_container, pickUpTimeSlotFragment, TIME_SLOT_FRAGMENT_TAG)
                    .commitAllowingStateLoss();

            getTracker().trackPage(getString(R.string.ecommerce_view_selectTime), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
        }
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeSlot) {
        // Same "H:mm" label as the delivery flow, e.g. "14:00 - 14:30" for a slot from 14:00 to
        // 14:30.
        String date = DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getStartDateTime()) + " - " + DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getEndDateTime());

        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPickupTime), date, 0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));

        Intent intent = new Intent();
        // Only the slot's first booking is returned, under the same "extra_booking_id" key the
        // delivery screen uses; unlike the delivery result, no address is added.
        intent.putExtra("extra_booking_id", ((Booking) timeSlot.getBookings().get(0)).getId());
        setResult(RESULT_OK, intent);
        finish();
        // Passing 0 for both animations turns off the window transition for this close.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // A RESULT_OK from the pickup point confirmation is forwarded unchanged to the caller and
        // closes this screen; other results keep the user here.
        if (requestCode == REQUEST_CODE_START_PUP_CONFIRMATION) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(resultCode, result);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReselectPickupPointClicked() {
        Intent intent = EditLocationHDOrPupActivity.getStartIntent(this);
        // If the pickup-or-delivery screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP
        // finishes this activity and any others above it and brings that screen forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void trackDateChanged() {
        // Date paging is logged without a label, while a slot selection carries the time range.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_pagePickupDate), null, 0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));
    }
}
