/*
 * Shows the pickup time slots of one store by hosting a SelectSlotsFragment, then books the slot
 * the user picks and hands the result back to the caller. When the fragment reports the store's
 * slots, the basket products and slot statistics are logged once as checkout step 2, gated by a
 * boolean flag in shared preferences. Picking a slot logs an event and starts a loader that books
 * the slot's first booking while a progress dialog shows. On success the store, slot and order go
 * back through setResult and the activity finishes; on failure a single error dialog appears.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.ReservedTimeSlot;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreTimeSlotsResult;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.SelectSlotsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotViewPagerFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

public class PickUpChooseSlotActivity extends BaseToolbarActivity implements TimeSlotViewPagerFragment.TimeSlotSelectionListener, SelectSlotsFragment.StoreTimeSlotsResultListener {
    /**
     * Key under which getStartIntent stores the Store; onCreate and onBookPickupTimeSlotSuccess
     * both read it back from the intent.
     */
    private static final String EXTRA_STORE_PARAM = "extra_store_param";
    /**
     * Fixed loader id, so restartLoader makes each new selection replace any earlier booking
     * loader instead of reusing its result.
     */
    private static final int LOADER_BOOK_PUP_TIMESLOT = 0;
    /**
     * Resolved through Koin on the first getValue() call, not when the activity is constructed.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.<ShoppingBasket>inject(ShoppingBasket.class);
    /**
     * Replaced with a new instance on every showLoadingDialog call.
     */
    private CafProgressDialog dialog;
    private StoreTimeSlotsResult storeTimeSlotResult;
    private Store store;
    /**
     * Holds the TIMESLOT_RESERVED flag; once it is true, this activity does not log the funnel
     * step again.
     */
    private SharedPreferences timeslotReservedSP;

    /**
     * The Store is required: onCreate calls getId() on it right away.
     */
    public static Intent getStartIntent(Context context, Store store) {
        Intent intent = new Intent(context, PickUpChooseSlotActivity.class);
        intent.putExtra(EXTRA_STORE_PARAM, store);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_and_time_slot_activity);
        setTitle(R.string.checkout_screenTitle_selectPickUpTime);
        timeslotReservedSP = getSharedPreferences("FIREBASE_CHECKOUT_FUNNEL", Context.MODE_PRIVATE);
        store = getIntent().getParcelableExtra(EXTRA_STORE_PARAM);
        // The fragment takes a list of store ids, so the single store is wrapped in a one-element
        // list.
        ArrayList<String> storeIDs = new ArrayList<>();
        storeIDs.add(store.getId());
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would create a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.date_and_slot_activity_container, SelectSlotsFragment.newInstance(storeIDs, Order.OrderType.PICKUP))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(this, "checkout", "kies je ophaalmoment", "pick-up");
    }


    @Override
    public void onTimeSlotSelected(final TimeSlot timeSlot) {
        // Both ends use the Dutch HH:mm formatter; a 14:00–15:00 slot gives the event label "14:00
        // -15:00" through the "%s -%s" format.
        String start = DateFormatUtil.getDutchFormatter("HH:mm").format(timeSlot.getStartDateTime());
        String end = DateFormatUtil.getDutchFormatter("HH:mm").format(timeSlot.getEndDateTime());
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPickupTime),
                String.format("%s -%s", start, end), 0, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        bookTimeSLot(timeSlot);
    }

    /**
     * Books with the id and store id of the slot's first booking, so the slot must have at least
     * one booking.
     */
    private void bookTimeSLot(final TimeSlot timeSlot) {
        // The handler's callbacks capture timeSlot, so the success path reports the slot that was
        // actually booked.
        getSupportLoaderManager().restartLoader(LOADER_BOOK_PUP_TIMESLOT, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(PickUpChooseSlotActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
                        // The dialog shown here is dismissed in both the success and the failure
                        // callback.
                        PickUpChooseSlotActivity.this.showLoadingDialog();
                        // The loader passes itself as the result handler, which routes the outcome
                        // to onLoaderTaskSuccess or onLoaderTaskFailed; the login state travels
                        // with the request.
                        EComClassWiring.getClassFactory().getEComManager().bookTimeSlot(timeSlot.getBookings().get(0).getId(), timeSlot.getBookings().get(0).getStoreId(), JumboClassWiring.getAccountDao().isLoggedIn(), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {
                PickUpChooseSlotActivity.this.dismissLoadingDialog();
                PickUpChooseSlotActivity.this.onBookPickupTimeSlotSuccess(timeSlot, result.getOrder());
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                PickUpChooseSlotActivity.this.dismissLoadingDialog();
                // The dialog's OK button only dismisses it; the user stays on the slot screen and
                // can pick again.
                JumboErrorDialogOkFragment errorDialogFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(PickUpChooseSlotActivity.this, e), (dialog1, which) -> {
                    dialog1.dismiss();
                });

                // The tag check stops a second error dialog from stacking on one that is still
                // showing.
                if (PickUpChooseSlotActivity.this.getSupportFragmentManager().findFragmentByTag("errordialog") == null) {
                    PickUpChooseSlotActivity.this.getSupportFragmentManager().beginTransaction()
                            .add(errorDialogFragment, "errordialog")
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Order of steps: log the chosen option, build the reservation, show the toast, set the
     * result, finish, then sync the basket.
     */
    private void onBookPickupTimeSlotSuccess(TimeSlot timeSlot, Order order) {
        updateTrackFirebaseCheckoutFunnelStep(timeSlot);
        ReservedTimeSlot reservedTimeSlot = new ReservedTimeSlot();
        // Read from the intent again; it is the same Store that onCreate put in the store field.
        reservedTimeSlot.setPickupPoint((Store) getIntent().getParcelableExtra(EXTRA_STORE_PARAM));
        reservedTimeSlot.setTimeSlot(timeSlot);
        showConfirmationToast(getString(R.string.checkout_label_confirmPickUpTimeSlotNotification));
        Intent intent = new Intent();
        // The caller reads PUP_RESERVATION and PUP_ORDER_PREVIEW from the result intent.
        intent.putExtra("PUP_RESERVATION", reservedTimeSlot);
        intent.putExtra("PUP_ORDER_PREVIEW", order);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // finish() only schedules the close, so this sync still runs after it.
        shoppingBasket.getValue().forceSync(null);
    }

    /**
     * Displays a confirmation pop up to the user to notify the successful procedure.
     *
     * @param description the localized text to show.
     */
    protected void showConfirmationToast(String description) {
        View view = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.txt_toast);
        titleTxt.setText(description);

        // A Toast with a custom view, so the success layout appears centred on screen instead of
        // the default text toast.
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    private void showLoadingDialog() {
        // Cancelable, so the user can dismiss it with back.
        dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    // hide the loadingdialog
    private void dismissLoadingDialog() {
        // The null check covers a failure path reached before any dialog was created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStoreTimeSlotsResultRetrieved(StoreTimeSlotsResult storeTimeSlotResult) {
        // Called by SelectSlotsFragment; caches the result and logs the funnel step with the
        // basket's PRODUCT items.
        this.storeTimeSlotResult = storeTimeSlotResult;
        trackFirebaseCheckoutFunnelStep(shoppingBasket.getValue().getShoppingListCopy().getItemsForType(ShoppingListItemType.PRODUCT), storeTimeSlotResult);
    }

    private void trackFirebaseCheckoutFunnelStep(List<AbstractSLI> products, StoreTimeSlotsResult storeTimeSlotResult) {
        try {

            // Defaults to false, so the first time slots load the step is logged and the flag is
            // set.
            boolean isTimeslotReserved = timeslotReservedSP.getBoolean("TIMESLOT_RESERVED", false);
            if (!isTimeslotReserved) {
                ArrayList<Bundle> itemList = new ArrayList<>();
                for (AbstractSLI s : products) {
                    // Casts every PRODUCT item to SLIProduct; a ClassCastException here falls to
                    // the catch below and is recorded.
                    SLIProduct slProduct = (SLIProduct) s;
                    Bundle b = FirebaseAnalyticsHelper.Companion.createProductBundle(slProduct.getProduct(), slProduct.getQuantity());
                    itemList.add(b);
                }

                // Step 2 as "checkout_progress" with an empty option, one bundle per product, and
                // a function that adds the slot statistics to the event bundle.
                analytics.trackCheckoutStep(2L, "checkout_progress", "", itemList, addTimeSlotToBundle(storeTimeSlotResult));
                // The flag is set only after the tracking call returns; if that call throws, it
                // stays false and the step is tried again next time.
                timeslotReservedSP.edit().putBoolean("TIMESLOT_RESERVED", true).apply();
            }
        } catch (Exception e) {
            // Tracking errors are recorded to Crashlytics so they don't crash the slot screen.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Returns a function instead of a filled Bundle; the counts are computed only when the
     * receiver invokes it with its bundle.
     */
    private Function1<Bundle, Unit> addTimeSlotToBundle(StoreTimeSlotsResult storeTimeSlotsResult) {
        return bundle -> {

            // Total is available plus unavailable; for example 30 available and 12 unavailable
            // slots give 42.
            long totalCount = getCountOfAvailableOrUnavailableTimeSlots(storeTimeSlotsResult.getTimeSlots().getData(), true) + getCountOfAvailableOrUnavailableTimeSlots(storeTimeSlotsResult.getTimeSlots().getData(), false);
            long availableTimeSlot = getCountOfAvailableOrUnavailableTimeSlots(storeTimeSlotsResult.getTimeSlots().getData(), true);
            String unAvailableTimeSlotList = getUnavailableTimeSlotsList(storeTimeSlotsResult.getTimeSlots().getData());
            bundle.putLong("timeslot_total_count", totalCount);
            bundle.putLong("timeslot_total_available", availableTimeSlot);
            bundle.putString("timeslot_total_unav_list", unAvailableTimeSlotList);
            bundle.putString("storename", store.getName());
            // The day-1 fields all come from the first entry of the data list, so that list must
            // not be empty.
            bundle.putString("timeslot_day1_date", getTimeSlotDate(storeTimeSlotsResult.getTimeSlots().getData().get(0)));
            bundle.putLong("timeslot_day1_count", storeTimeSlotsResult.getTimeSlots().getData().get(0).getTimeSlots().size());
            bundle.putLong("timeslot_day1_available", getSpecificDayAvailableTimeSlotCount(storeTimeSlotsResult.getTimeSlots().getData().get(0)));
            bundle.putString("timeslot_day1_unav_list", getUnavailableDateAndTimeSlot(storeTimeSlotsResult.getTimeSlots().getData().get(0)));
            // A Kotlin Function1 returning Unit must return Unit.INSTANCE when written in Java.
            return Unit.INSTANCE;
        };
    }


    /**
     * Logs the booked slot's date and time joined by " | " as the checkout option of step 2;
     * errors go to Crashlytics.
     */
    private void updateTrackFirebaseCheckoutFunnelStep(TimeSlot timeSlot) {
        try {
            String option = getTimeSlotDateForSelectedTimeSlot(timeSlot) + " | " + getTimeSlotToString(timeSlot);
            analytics.trackCheckoutStep(2L, "set_checkout_option", option);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
