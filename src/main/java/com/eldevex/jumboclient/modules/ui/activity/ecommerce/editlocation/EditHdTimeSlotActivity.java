/*
 * Lets the user pick a new home delivery time slot while editing an order, and returns the chosen
 * booking id and delivery address to the caller. getStartIntent packs the lookup result, the days
 * of slots and a preselected index into extras, and onCreate builds an address row and a slot
 * picker from them. When a slot is picked, a slot with several bookings first goes to a pickup
 * point chooser whose answer comes back through onActivityResult; otherwise its first booking is
 * used directly. Both routes store the booking in a field and end in finishHDTimeslot, which sets
 * the result and closes the screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EditSelectPickupPointForHDActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDRowFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDTimeSlotFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotSelectionFragment;

import java.util.ArrayList;

public class EditHdTimeSlotActivity extends BaseEditFlowActivity implements TimeSlotSelectionFragment.TimeSlotSelectionListener, HDRowFragment.HDRowFragmentListener, HDTimeSlotFragment.IHDTimeSlotFragment {

    /**
     * The extra that will hold the home delivery info
     */
    public static final String EXTRA_DELIVERY_RESULT = "extra_home_delivery_result";

    /**
     * The extra that will hold the list of time slots
     */
    protected static final String HD_INFO_TIMESLOTS = "hd_info_timeslots";

    /**
     * The extra that will hold the index of the time slot to preselect
     */
    protected static final String HD_INFO_TIMESLOT_INDEX = "hd_info_timeslot_index";

    /**
     * The tag of the address row fragment
     */
    private static final String HD_ADDRESS_ROW_FRAGMENT_TAG = "hd_address_row_fragment";

    /**
     * The tag of the time slot fragment
     */
    private static final String TIME_SLOT_FRAGMENT_TAG = "hd_time_slot_fragment";

    /**
     * The request code that will trigger the pickup point confirmation
     */
    protected static final int REQUEST_CODE_START_PUP_CONFIRMATION = 504;

    /**
     * The request code that will trigger the pickup point selection
     */
    protected static final int REQUEST_CODE_SELECT_PUP_FOR_HD = 505;

    /**
     * The result extra that holds the booking selected in the pickup point selection
     */
    public static final String RESULT_EXTRA_BOOKING = "result_extra_booking";

    /**
     * The booking that was selected
     */
    private Booking booking;

    /**
     * The selected time slot
     */
    private TimeSlot selectedTimeSlot;

    /**
     * Creates the intent that starts this activity
     *
     * @return the intent that starts this activity
     */
    public static Intent getStartIntent(Context context, HomeDeliveryLookupResult homeDeliveryInfo, ArrayList<TimeSlotDay> timeSlots, int timeSlotIndex) {
        // The extra keys written here are the ones onCreate and the later handlers read back, so
        // both sides must change together.
        Intent startIntent = new Intent(context, EditHdTimeSlotActivity.class);
        startIntent.putExtra(EXTRA_DELIVERY_RESULT, homeDeliveryInfo);
        startIntent.putParcelableArrayListExtra(HD_INFO_TIMESLOTS, timeSlots);
        startIntent.putExtra(HD_INFO_TIMESLOT_INDEX, timeSlotIndex);

        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeslot_picker_activity);
        setTitle(R.string.checkout_screenTitle_selectDeliveryTime);

        // The delivery result is read again from the intent in onTimeSlotSelected and
        // finishHDTimeslot rather than kept in a field; when no index extra was passed the index
        // is -1.
        final ArrayList<TimeSlotDay> timeSlots = getIntent().getParcelableArrayListExtra(HD_INFO_TIMESLOTS);
        final int timeSlotIndex = getIntent().getIntExtra(HD_INFO_TIMESLOT_INDEX, -1);
        Address homeDeliveryAddress = ((HomeDeliveryLookupResult)getIntent().getParcelableExtra(EXTRA_DELIVERY_RESULT)).getAddress().getData();

        // Fragments are added only on first creation; after a configuration change the fragment
        // manager restores them under the same tags, which the later lookups by
        // TIME_SLOT_FRAGMENT_TAG depend on. Page tracking is also limited to first creation, so a
        // rotation logs no second view.
        if (savedInstanceState == null) {
            HDTimeSlotFragment timeSlotFragment = HDTimeSlotFragment.create(null, timeSlots, timeSlotIndex);
            timeSlotFragment.setListener(this);
            // commitAllowingStateLoss lets the transaction commit even if the activity state was
            // already saved, at the cost that the change may be lost on a later restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.info_fragment_container, HDRowFragment.newInstance(homeDeliveryAddress), HD_ADDRESS_ROW_FRAGMENT_TAG)
                    .replace(R.id.time_slot_fragment_container, timeSlotFragment, TIME_SLOT_FRAGMENT_TAG)
                    .commitAllowingStateLoss();

            getTracker().trackPage(getString(R.string.ecommerce_view_selectTime), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
        }
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeSlot) {
        // Kept so finishHDTimeslot can hand it to the fragment's exit animation, also when the
        // booking only arrives later from the pickup point chooser.
        selectedTimeSlot = timeSlot;

        // For a slot from 9:00 to 10:30 the event label becomes "9:00 - 10:30"; "H" writes the
        // hour without a leading zero.
        String date = DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getStartDateTime()) + " - " + DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getEndDateTime());

        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPickupTime), date, 0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));

        HDTimeSlotFragment timeslotFragment = (HDTimeSlotFragment)getSupportFragmentManager().findFragmentByTag(TIME_SLOT_FRAGMENT_TAG);

        // The delivery stores are only used when the pickup point chooser has to be opened.
        ArrayList<Store> stores = (ArrayList<Store>) ((HomeDeliveryLookupResult)getIntent().getParcelableExtra(EXTRA_DELIVERY_RESULT)).getDeliveryStores().getData();

        // Nothing happens if the slot fragment cannot be found by its tag.
        if (timeslotFragment != null) {
            // More than one booking means the user must choose between them: with two bookings the
            // chooser opens and the flow continues in onActivityResult, while a single booking is
            // taken at once.
            if (timeSlot.getBookings().size() > 1) {
                startActivityForResult(EditSelectPickupPointForHDActivity.getActivityIntent(this, stores, timeSlot), REQUEST_CODE_SELECT_PUP_FOR_HD);
            } else {
                booking = timeSlot.getBookings().get(0);
                finishHDTimeslot();
            }
        }
    }

    /**
     * Processes the HD request and finishes the activity
     */
    private void finishHDTimeslot() {
        // Needs booking to have been set by onTimeSlotSelected or onActivityResult. The caller
        // reads the booking under "extra_booking_id" and the address under "extra_address"; the
        // cast to Parcelable selects the Parcelable overload of putExtra.
        HomeDeliveryLookupResult homeDeliveryInfo = getIntent().getParcelableExtra(EXTRA_DELIVERY_RESULT);

        Intent intent = new Intent();
        intent.putExtra("extra_booking_id", booking.getId());
        intent.putExtra("extra_address", (Parcelable) homeDeliveryInfo.getAddress().getData());
        // setResult comes before finish so the result reaches the activity that started this one.
        setResult(RESULT_OK, intent);

        HDTimeSlotFragment timeslotFragment = (HDTimeSlotFragment)getSupportFragmentManager().findFragmentByTag(TIME_SLOT_FRAGMENT_TAG);
        // The fragment animates the chosen slot out as the activity closes.
        timeslotFragment.animateOut(selectedTimeSlot);

        finish();
        // Passing 0 for both animations turns off the window transition; the same call follows
        // every finish and back press in this class.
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

        // A RESULT_OK from the pickup point confirmation is passed on unchanged to this activity's
        // caller and closes this screen; any other result leaves the user here.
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
        } else if (requestCode == REQUEST_CODE_SELECT_PUP_FOR_HD) {
            switch (resultCode) {
                case RESULT_OK:
                    // The chooser returns the booking under RESULT_EXTRA_BOOKING; if it is
                    // cancelled the user stays on the slot list and booking keeps its old value.
                    booking = result.getParcelableExtra(RESULT_EXTRA_BOOKING);
                    finishHDTimeslot();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReselectHDClicked() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if that choice screen is already in the task, this
        // activity and any others above it are finished and that screen comes to the front instead
        // of a new copy being stacked.
        Intent intent = EditLocationHDOrPupActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void trackDateChanged() {
        // Date paging is logged without a label, unlike a slot selection, which carries the time
        // range.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_pagePickupDate), null, 0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));
    }
}
