/*
 * Time-slot step of the home-delivery edit path: it shows slots for the stores in a
 * HomeDeliveryLookupResult and returns the chosen booking id, store id and address to its caller.
 * The lookup result travels in the start intent and is read from there each time it is needed,
 * rather than kept in a field. When a slot has more than one booking, a pickup-point picker opens
 * and its result supplies the booking; otherwise the slot's first booking is taken directly. Both
 * routes set the booking field and then call finishHDTimeslot, which builds the result.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EditSelectPickupPointForHDActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.SelectSlotsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotViewPagerFragment;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

public class EditHdDateActivity extends BaseEditFlowActivity implements
        TimeSlotViewPagerFragment.TimeSlotSelectionListener {

    /**
     * Key for the HomeDeliveryLookupResult; getStartIntent writes it, and onCreate,
     * onTimeSlotSelected and finishHDTimeslot read it.
     */
    protected static final String EXTRA_HOMEDELIVERY_RESULT = "extra_home_delivery_result";

    /**
     * Written just before each call to finishHDTimeslot, which reads its id and store id; it must
     * be set before that method runs.
     */
    private Booking booking;

    /**
     * The value 502 is the same one EditPupDateActivity uses for its constant of the same name.
     */
    protected static final int REQUEST_CODE_START_SELECT_TIMESLOT = 502;
    protected static final int REQUEST_CODE_SELECT_PUP_FOR_HD = 505;

    public static Intent getStartIntent(Context context, HomeDeliveryLookupResult result) {
        Intent intent = new Intent(context, EditHdDateActivity.class);
        intent.putExtra(EXTRA_HOMEDELIVERY_RESULT, result);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_and_time_slot_activity);

        setTitle(R.string.checkout_screenTitle_selectDeliveryTime);

        if (savedInstanceState == null) {
            // The fragment is built only on first creation. The store id list is cast because
            // SelectSlotsFragment.newInstance takes an ArrayList, and DELIVERY tells the fragment
            // which kind of slots to load.
            HomeDeliveryLookupResult homeDeliveryResult = getIntent()
                    .getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.date_and_slot_activity_container,
                            SelectSlotsFragment
                                    .newInstance(
                                            (ArrayList<String>)homeDeliveryResult.getStoreIdsList(),
                                            Order.OrderType.DELIVERY))
                    .commitAllowingStateLoss();
            getTracker().trackPage(
                    getString(R.string.ecommerce_view_selectDateAndTime),
                    new AnalyticsModule.Dimension(
                            7,
                            getString(R.string.dimension_7_ordertype_edit)));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // RESULT_OK relays the data and closes this screen. RESULT_CANCELED keeps it open so
            // the user can pick again. Result code 2 is relayed without data.
            case REQUEST_CODE_START_SELECT_TIMESLOT:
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
                break;
            case REQUEST_CODE_SELECT_PUP_FOR_HD:
                if (RESULT_OK == resultCode) {
                    // This key must match the one EditSelectPickupPointForHDActivity uses when it
                    // puts the chosen Booking into its result.
                    booking = data.getParcelableExtra("result_extra_booking");
                    finishHDTimeslot();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeslot) {

        // Start and end are formatted as hours and minutes. For example, 09:00 and 10:00 give the
        // label "09:00 -10:00", since the format string has no space after the dash.
        String from = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getStartDateTime());
        String until = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getEndDateTime());

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectPickupTime),
                        String.format("%s -%s", from, until),
                        0L,
                        new AnalyticsModule.Dimension(
                                7,
                                getString(R.string.dimension_7_ordertype_edit))));
        HomeDeliveryLookupResult homeDeliveryResult = getIntent()
                .getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT);
        // The delivery stores and the timeslot are handed to the picker, which returns the chosen
        // booking.
        ArrayList<Store> stores = (ArrayList<Store>)homeDeliveryResult.getDeliveryStores().getData();
        // With more than one booking the user has to choose, so the picker opens and its result
        // arrives under REQUEST_CODE_SELECT_PUP_FOR_HD. Otherwise the first booking is used and
        // the result is returned at once.
        if (timeslot.getBookings().size() > 1) {
            startActivityForResult(
                    EditSelectPickupPointForHDActivity.getActivityIntent(this, stores, timeslot),
                    REQUEST_CODE_SELECT_PUP_FOR_HD);
        } else {
            booking = timeslot.getBookings().get(0);
            finishHDTimeslot();
        }

    }

    /**
     * Sends back the booking id, the store id and the address Parcelable from the lookup result
     * under fixed string keys with RESULT_OK, then closes without an exit animation.
     */
    private void finishHDTimeslot() {
        HomeDeliveryLookupResult homeDeliveryResult = getIntent()
                .getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT);
        Intent intent = new Intent();
        intent.putExtra("extra_booking_id", booking.getId());
        intent.putExtra("extra_store_id", booking.getStoreId());
        intent.putExtra("extra_address", (Parcelable) homeDeliveryResult
                .getAddress().getData());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
