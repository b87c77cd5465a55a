/*
 * Final step of the pickup checkout: it hosts a store row and a time-slot fragment built from the
 * chosen day list and index, and books the slot the user taps. Booking runs through a loader while
 * a progress dialog is shown. On success the activity returns RESULT_OK with the reservation and
 * the order preview, then starts a shopping-list sync. On failure it shows an error dialog and
 * stays open. Choosing another pickup point returns RESULT_BACK_TO_HD_OR_PUP, which the date
 * screen turns into a cancel.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.ReservedTimeSlot;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickUpTimeSlotFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickupPointRowFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotSelectionFragment;

import java.util.ArrayList;

public class PickUpTimeSlotActivity extends BaseToolbarActivity

        implements TimeSlotSelectionFragment.TimeSlotSelectionListener,
                    PickupPointRowFragment.PickupPointRowFragmentListener,
                    PickUpTimeSlotFragment.IPickUpTimeSlotFragment
{

    /**
     * Loader id for booking. restartLoader always uses this one id, so a new tap replaces any
     * earlier booking loader.
     */
    private static final int LOADER_BOOK_PUP_TIMESLOT = 0;
    private static final String TIME_SLOT_FRAGMENT_TAG  = "time_slot_fragment_tag";
    private static final String STORE_INFO_ROW_FRAGMENT_TAG  = "store_info_fragment_tag";

    private static final String EXTRA_DISPLAY_INFO_PARAM = "extra_display_info_param";
    private static final String EXTRA_PICKUP_INFO_PICKUP_TIMES = "extra_pickup_info_pickup_times";
    private static final String EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX = "extra_pickup_info_pickup_times_index";

    protected static final int REQUEST_CODE_START_PUP_CONFIRMATION = 504;
    /**
     * The value 60 is distinct from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), which
     * the date screen also handles.
     */
    public static final int RESULT_BACK_TO_HD_OR_PUP  = 60;

    private CafProgressDialog loadingDialog;
    protected Store storeInfo;

    public PickUpTimeSlotActivity() {
        super();
    }

    public static Intent getStartIntent(Context context, Store storeInfo, ArrayList<TimeSlotDay> pickupTimes, int index) {
        Intent intent = new Intent(context, PickUpTimeSlotActivity.class);
        // CLEAR_TOP with SINGLE_TOP: if this activity is already in the task, the activities above
        // it are removed and the existing instance receives the intent instead of a new one being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_DISPLAY_INFO_PARAM, storeInfo);
        intent.putParcelableArrayListExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES, pickupTimes);
        intent.putExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeslot_picker_activity);
        setTitle(R.string.checkout_screenTitle_selectPickUpTime);

        storeInfo = (Store)getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM);

        ArrayList<TimeSlotDay> pickUpTimes = getIntent().getParcelableArrayListExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES);
        // Defaults to -1 if the extra is missing, and the value is handed to the fragment
        // unchecked.
        int index = getIntent().getIntExtra(EXTRA_PICKUP_INFO_PICKUP_TIMES_INDEX, -1);

        // storeInfo is read on every creation, but the fragments and page tracking are set up only
        // on a fresh start, because the fragment manager restores fragments after recreation.
        if (savedInstanceState == null) {
            PickUpTimeSlotFragment timeSlotFragment = PickUpTimeSlotFragment.create(storeInfo, pickUpTimes, index);
            timeSlotFragment.setListener(this);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.info_fragment_container,
                             PickupPointRowFragment.newInstance(storeInfo),
                             STORE_INFO_ROW_FRAGMENT_TAG )
                    .replace(R.id.time_slot_fragment_container,
                             timeSlotFragment,
                            TIME_SLOT_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            getTracker().trackPage(getString(R.string.ecommerce_view_selectTime),new AnalyticsModule.Dimension(7,getString(R.string.dimension_7_ordertype_new)));
            getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChooseTime),null);

        }
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeSlot) {
        // The label is the start and end times in H:mm. For example, a slot from 9:00 to 9:30
        // gives "9:00 - 9:30".
        String time = DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getStartDateTime()) + " - " + DateFormatUtil.getDutchFormatter("H:mm").format(timeSlot.getEndDateTime());
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectPickupTime),time,0L,new AnalyticsModule.Dimension(7,getString(R.string.dimension_7_ordertype_new))));
        bookTimeSLot(timeSlot);
    }

    /**
     * super finishes the activity as usual, and the transition override removes the closing
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,0);
    }

    private void bookTimeSLot(final TimeSlot timeSlot) {
        showLoadingDialog();
        // restartLoader replaces any earlier loader with this id, so each tap starts a fresh
        // booking request.
        getSupportLoaderManager().restartLoader(LOADER_BOOK_PUP_TIMESLOT, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                JumboBaseLoader<OrderDetailsResult> result = new JumboBaseLoader<OrderDetailsResult>(PickUpTimeSlotActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> loaderCallback) {
                        // Only the id of the first booking in the slot is sent, so the slot needs
                        // at least one booking. The loader passes itself as the result callback,
                        // and the login state goes with the request.
                        EComClassWiring.getClassFactory().getEComManager().bookTimeSlot(((Booking) timeSlot.getBookings().get(0)).getId(), JumboClassWiring.getAccountDao().isLoggedIn(), this);
                    }
                };
                return result;
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {
                    // The loading dialog is dismissed inside onBookPickupTimeSlotSuccess, not
                    // here.
                    onBookPickupTimeSlotSuccess(timeSlot, result.getOrder());
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {

                dismissLoadingDialog();

                JumboErrorDialogOkFragment errorDialog = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(PickUpTimeSlotActivity.this, exception), new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(DialogInterface dialog, CafException exception) {
                        dialog.dismiss();
                    }
                });
                // The lookup by tag keeps repeated failures from stacking several error dialogs.
                // commitAllowingStateLoss avoids an exception if the activity state was already
                // saved.
                if(getSupportFragmentManager().findFragmentByTag("errordialog")==null){
                    getSupportFragmentManager().beginTransaction().add(errorDialog, "errordialog").commitAllowingStateLoss();
                }
            }
        });
    }

    private void onBookPickupTimeSlotSuccess(final TimeSlot timeSlot, Order orderPreview) {
        ReservedTimeSlot result = new ReservedTimeSlot();
        // The pickup point is read from the intent again rather than from storeInfo; both come
        // from the same extra.
        result.setPickupPoint((Store)getIntent().getParcelableExtra(EXTRA_DISPLAY_INFO_PARAM));
        result.setTimeSlot(timeSlot);
        dismissLoadingDialog();
        showConfirmationToast(getString(R.string.checkout_label_confirmPickUpTimeSlotNotification));
        Intent intent = new Intent();
        // These key names are what the receiving activity reads; PickUpDateActivity forwards this
        // data unchanged to its own caller.
        intent.putExtra("PUP_RESERVATION", result);
        intent.putExtra("PUP_ORDER_PREVIEW", orderPreview);
        setResult(RESULT_OK,intent);
        finish();
        // finish does not stop this method, so the shopping-list sync still starts after the
        // activity is marked as finishing.
        SlClassWiring.getShoppingListManager().forceSyncShoppingList(null);
    }


    /**
     * Inflates the custom success layout, sets its text and shows it centred for the short
     * duration.
     */
    protected void showConfirmationToast(String txt) {
        View toastViewChangedPickup;
        LayoutInflater inflater = getLayoutInflater();
        toastViewChangedPickup = inflater.inflate(R.layout.caf_toast_success, null);
        TextView textView = (TextView) toastViewChangedPickup.findViewById(R.id.txt_toast);
        textView.setText(txt);
        Toast successToastChangedPickup = new Toast(this);
        successToastChangedPickup.setDuration(Toast.LENGTH_SHORT);
        successToastChangedPickup.setGravity(Gravity.CENTER, 0, 0);
        successToastChangedPickup.setView(toastViewChangedPickup);
        successToastChangedPickup.show();
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field, so dismissLoadingDialog reaches
        // only the latest one.
        loadingDialog = new CafProgressDialog(this);
        // Cancelling only closes the dialog: the dismiss listener does nothing and the loader is
        // not stopped.
        loadingDialog.setCancelable(true);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Calling this before any dialog exists, or after the dialog has closed, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled: the returned data is passed up and this screen closes. Any
        // other result leaves it open.
        if (requestCode == REQUEST_CODE_START_PUP_CONFIRMATION) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(resultCode, data);
                    finish();
                    overridePendingTransition(0, 0);
                    break;
            }
        }

    }

    @Override
    public void onReselectPickupPointClicked () {
        // PickUpDateActivity reacts to this code by finishing too, so both screens close and the
        // caller gets RESULT_CANCELED.
        setResult(RESULT_BACK_TO_HD_OR_PUP);
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void trackDateChanged() {
        // No label is sent for a date change; the value is 0, and dimension 7 marks a new order.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_pagePickupDate), null,0L,new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
    }
}
