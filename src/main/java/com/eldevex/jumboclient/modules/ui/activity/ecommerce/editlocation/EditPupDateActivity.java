/*
 * Pickup branch of the edit flow: it shows time slots for the one Store passed in the start intent
 * and returns the chosen booking id and store id to its caller. The store's id is wrapped in a
 * one-element list for SelectSlotsFragment, together with the PICKUP order type. Selecting a slot
 * logs an event and finishes at once with RESULT_OK. Results under
 * REQUEST_CODE_START_SELECT_TIMESLOT are relayed the same way as in EditHdDateActivity.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.SelectSlotsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotViewPagerFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

public class EditPupDateActivity extends BaseEditFlowActivity implements TimeSlotViewPagerFragment.TimeSlotSelectionListener {

    /**
     * Key for the Store Parcelable. Only onCreate reads it, and only on first creation.
     */
    protected static final String EXTRA_DISPLAY_INFO_PARAM = "extra_display_info_param";
    /**
     * Same value as the constant of the same name in EditHdDateActivity.
     */
    protected static final int REQUEST_CODE_START_SELECT_TIMESLOT = 502;

    public static Intent getStartIntent(Context context, Store store) {
        Intent intent = new Intent(context, EditPupDateActivity.class);
        intent.putExtra(EXTRA_DISPLAY_INFO_PARAM, store);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_and_time_slot_activity);
        setTitle(R.string.checkout_screenTitle_selectPickUpTime);

        if (savedInstanceState == null) {

            Store store = getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM);
            // A one-element list, for example a store id "S1" gives ["S1"], so the fragment loads
            // slots for this store alone.
            ArrayList<String> ids = new ArrayList<>();
            ids.add(store.getId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.date_and_slot_activity_container, SelectSlotsFragment
                            .newInstance(ids, Order.OrderType.PICKUP)).commitAllowingStateLoss();
            getTracker().trackPage(
                    getString(R.string.ecommerce_view_selectDateAndTime),
                    new AnalyticsModule.Dimension(7,
                            getString(R.string.dimension_7_ordertype_edit)));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK relays the data and closes this screen. RESULT_CANCELED keeps it open. Result
        // code 2 is relayed without data.
        if (requestCode == REQUEST_CODE_START_SELECT_TIMESLOT) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(resultCode, data);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                case RESULT_CANCELED:
                    // nothing to do
                    break;
                case 2:
                    // pass the result code on to the caller without data
                    setResult(resultCode);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeslot) {
        // For example, slots from 14:00 to 15:00 give the label "14:00 -15:00".
        String from = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getStartDateTime());
        String until = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getEndDateTime());

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectPickupTime),
                        String.format("%s -%s", from, until),
                        0L,
                        new AnalyticsModule.Dimension(7,
                                getString(R.string.dimension_7_ordertype_edit))));

        Intent intent = new Intent();
        // No picker runs here, so the slot's first booking is always used. The keys match those of
        // EditHdDateActivity.finishHDTimeslot, so the caller reads both results the same way, but
        // no address extra is added.
        intent.putExtra("extra_booking_id", ((Booking) timeslot.getBookings().get(0)).getId());
        intent.putExtra("extra_store_id", ((Booking) timeslot.getBookings().get(0)).getStoreId());
        setResult(RESULT_OK, intent);
        finish();
        // Closes without an exit animation, like the other steps of this flow.
        overridePendingTransition(0, 0);
    }
}
