/*
 * Lets the user pick a home delivery time slot and book it, then hands the reservation back to the
 * calling screen. The home delivery lookup result arrives in the start intent and supplies the
 * store ids for the slot-picking fragment, the delivery stores and the address. The fragment
 * reports a chosen slot through onTimeSlotSelected. A slot with several bookings first goes
 * through the pickup point screen and onActivityResult; otherwise it is booked at once. Booking
 * runs in a loader. On success the activity returns the reservation and order preview with
 * RESULT_OK, finishes, and asks the basket to sync. Analytics calls record checkout funnel steps
 * along the way.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.homedelivery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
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
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.SelectPickupPointForHDActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.SelectSlotsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotViewPagerFragment;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * The purpose of this activity is to choose a timeslot for home delivery.
 */
public class HDChooseSlotActivity extends BaseToolbarActivity implements TimeSlotViewPagerFragment.TimeSlotSelectionListener, SelectSlotsFragment.StoreTimeSlotsResultListener {


    /**
     * Key of the boolean in the checkout funnel preference file. Once it is true, the funnel step
     * in trackFirebaseCheckoutFunnelStep is not sent again.
     */
    public static final String TIMESLOT_RESERVED = "TIMESLOT_RESERVED";
    /**
     * Store id of the booking that last succeeded, read by the storename analytics field. It stays
     * null until a booking succeeds.
     */
    private String hdStoreId;
    /**
     * Private preference file opened in onCreate. It outlives the activity, so its flag persists
     * across screens and launches.
     */
    private SharedPreferences timeslotReservedSP;


    /**
     * Request code for the pickup point screen, matched in onActivityResult.
     */
    protected static final int REQUEST_CODE_SELECT_PUP_FOR_HD = 505;
    /**
     * Fixed loader id, so each booking attempt restarts the same loader instead of adding a new
     * one.
     */
    private static final int LOADER_BOOK_HD_SLOT = 1;

    /**
     * Extra key under which getStartIntent stores the lookup result and from which onCreate and
     * the booking code read it back.
     */
    private static final String EXTRA_HOMEDELIVERY_RESULT = "extra_homedelivery_result";
    /**
     * Bundle key that carries selectedTimeSlot across activity recreation.
     */
    private static final String STATE_SELECTED_TIME_SLOT = "state_selected_time_slot";
    /**
     * Progress dialog shown while a booking request runs, or null before the first one.
     */
    private CafProgressDialog dialog;
    private TimeSlot selectedTimeSlot;
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);


    /**
     * The result of the home delivery lookup,
     * used to get the store name for the checkout analytics.
     */
    private HomeDeliveryLookupResult homeDeliveryLookupResult;
    /**
     * Latest slots result reported by the fragment, stored for funnel analytics.
     */
    private StoreTimeSlotsResult storeTimeSlotResult;

    /**
     * Starting this activity any other way leaves the lookup extra missing, which onCreate and the
     * booking code read.
     */
    public static Intent getStartIntent(Context context, HomeDeliveryLookupResult homeDeliveryLookupResult) {
        Intent intent = new Intent(context, HDChooseSlotActivity.class);
        intent.putExtra(EXTRA_HOMEDELIVERY_RESULT, homeDeliveryLookupResult);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_and_time_slot_activity);
        setTitle(R.string.checkout_screenTitle_selectDeliveryTime);


        // The file name is shared with other screens only if they open the same name. MODE_PRIVATE
        // keeps the file to this app.
        timeslotReservedSP = getSharedPreferences("FIREBASE_CHECKOUT_FUNNEL", Context.MODE_PRIVATE);

        if (savedInstanceState != null) {
            selectedTimeSlot = savedInstanceState.getParcelable(STATE_SELECTED_TIME_SLOT);
        }

        // On a fresh start the lookup result is read and the fragment is added. After recreation
        // the fragment manager restores the fragment itself, and homeDeliveryLookupResult is not
        // reassigned, so later code that needs the lookup reads it from the intent again.
        if (savedInstanceState == null) {
            Bundle data = getIntent().getExtras();
            homeDeliveryLookupResult = data.getParcelable(EXTRA_HOMEDELIVERY_RESULT);

            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The raw cast requires getStoreIdsList to return an ArrayList.
            // commitAllowingStateLoss lets the transaction go through even if state was already
            // saved.
            ft.replace(R.id.date_and_slot_activity_container, SelectSlotsFragment.newInstance((ArrayList) homeDeliveryLookupResult.getStoreIdsList(), Order.OrderType.DELIVERY)).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null is stored when no slot has been picked yet; getParcelable then gives null back on
        // restore.
        outState.putParcelable(STATE_SELECTED_TIME_SLOT, selectedTimeSlot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen(this, "checkout", "kies je bezorgmoment", "home-delivery");
    }

    @Override
    public void onTimeSlotSelected(TimeSlot timeslot) {

        // Start and end times are formatted as hours and minutes. For example, a slot from 18:00
        // to 20:00 gives the event label "18:00 -20:00".
        String timeSlotStart = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getStartDateTime());
        String timeSlotEnd = DateFormatUtil.getDutchFormatter("HH:mm").format(timeslot.getEndDateTime());
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPickupTime),
                String.format("%s -%s", timeSlotStart, timeSlotEnd),
                0L,
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));

        // More than one booking means the user has to pick a pickup point first
        ArrayList<Store> stores = (ArrayList) ((HomeDeliveryLookupResult) getIntent().getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT)).getDeliveryStores().getData();
        // Kept, also across a recreation, so onActivityResult can book this slot once the pickup
        // point screen returns.
        selectedTimeSlot = timeslot;
        // Exactly one booking is used directly, as index 0. Two or more defer the booking until
        // the pickup point screen returns a choice.
        if (timeslot.getBookings().size() > 1) {
            startActivityForResult(SelectPickupPointForHDActivity.getActivityIntent(this, stores, timeslot), REQUEST_CODE_SELECT_PUP_FOR_HD);
        } else {
            // Analytics dimension 6 gets the name of the first delivery store for the direct
            // booking path.
            getTracker().setDimension(6, stores.get(0).getName());
            bookTimeSlot(timeslot, (Booking) timeslot.getBookings().get(0), JumboClassWiring.getAccountDao().isLoggedIn());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the pickup point screen books. Any other result code leaves the
        // slot unbooked, and the user stays on this screen.
        if (requestCode == REQUEST_CODE_SELECT_PUP_FOR_HD) {
            if (resultCode == RESULT_OK) {
                boolean isLoggedIn = JumboClassWiring.getAccountDao().isLoggedIn();
                // The booking chosen on the pickup point screen is read under this key and paired
                // with the slot kept in selectedTimeSlot.
                Booking booking = data.getParcelableExtra("result_extra_booking");
                bookTimeSlot(selectedTimeSlot, booking, isLoggedIn);
            }
        }
    }

    /**
     * Books one booking of a slot for the delivery address. Success is passed to
     * timeSlotConfirmed; failure shows an error dialog whose retry calls this method again.
     */
    private void bookTimeSlot(TimeSlot timeslot, Booking booking, boolean isLoggedIn) {
        // The address comes from the intent extra, not the field, so it is available after
        // recreation too.
        Address address = (Address) ((HomeDeliveryLookupResult) getIntent().getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT)).getAddress().getData();
        final HomeDeliveryTimeSlot homeDeliveryTimeSlot = new HomeDeliveryTimeSlot(booking.getId(), booking.getStoreId(), address);
        // restartLoader discards any earlier loader with this id, so a retry always sends a fresh
        // request with the current arguments.
        getSupportLoaderManager().restartLoader(LOADER_BOOK_HD_SLOT, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {

                return new JumboBaseLoader<OrderDetailsResult>(HDChooseSlotActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> callBack) {
                        // The progress dialog opens when the request starts and is closed in both
                        // the success and the failure callback.
                        showLoadingDialog();
                        // The anonymous loader passes itself as the result callback, so the
                        // booking outcome reaches onLoaderTaskSuccess or onLoaderTaskFailed.
                        EComClassWiring.getClassFactory().getEComManager().bookHomeDeliveryTimeSlot(HDChooseSlotActivity.this.getApplicationContext(), homeDeliveryTimeSlot, isLoggedIn, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderDetailsResult) {
                dismissLoadingDialog();
                // Runs before hdStoreId is updated, so analytics run during confirmation still see
                // the previous store id.
                timeSlotConfirmed(timeslot, homeDeliveryTimeSlot, orderDetailsResult.getOrder());
                setStoreIdFromBooking(booking.getStoreId());
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                dismissLoadingDialog();

                JumboErrorDialogOkRetrySettingsFragment dialog = JumboErrorDialogOkRetrySettingsFragment
                        .newInstance(new ErrorInfo(HDChooseSlotActivity.this, e), new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                            @Override
                            public void onRetry() {
                                // Retry reads the login state again instead of reusing the
                                // captured value, so a login in between is picked up.
                                bookTimeSlot(timeslot, booking, JumboClassWiring.getAccountDao().isLoggedIn());
                            }

                            @Override
                            public void onOk(DialogInterface dialoginterface, CafException e) {
                                dialoginterface.dismiss();
                            }
                        });
                // Adding only when no fragment with this tag exists keeps repeated failures from
                // stacking dialogs.
                if (getSupportFragmentManager().findFragmentByTag("errordialog") == null) {
                    getSupportFragmentManager().beginTransaction().add(dialog, "errordialog").commitAllowingStateLoss();
                }

            }
        });
    }

    /**
     * The order of steps is: funnel option event, reservation object, toast, result, then finish.
     * finish does not stop the method, so the basket sync still runs afterwards.
     */
    private void timeSlotConfirmed(TimeSlot timeslot, HomeDeliveryTimeSlot homeDeliveryTimeSlot, Order order) {
        updateTrackFirebaseCheckoutFunnelStep(timeslot);
        ReservedTimeSlot reservedSlot = new ReservedTimeSlot();
        reservedSlot.setTimeSlot(timeslot);
        reservedSlot.setHomeDeliveryTimeSlot(new InfoItem<>(homeDeliveryTimeSlot));

        showConfirmationToast(getString(R.string.checkout_label_confirmHomeDeliveryTimeSlotNotification));

        Intent resultIntent = new Intent();
        // The caller reads the reservation and the order preview under these two keys.
        resultIntent.putExtra("PUP_RESERVATION", reservedSlot);
        resultIntent.putExtra("PUP_ORDER_PREVIEW", order);
        setResult(RESULT_OK, resultIntent);
        finish();

        shoppingBasket.getValue().forceSync(null);
    }


    /**
     * Shows the message in the success toast layout, centred on screen for a short duration.
     */
    protected void showConfirmationToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.caf_toast_success, null);

        TextView text = layout
                .findViewById(R.id.txt_toast);
        text.setText(message);

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }


    private void showLoadingDialog() {
        dialog = new CafProgressDialog(this);
        // Cancelling only hides the dialog; nothing here stops the booking request.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The null check covers a callback arriving before any dialog was made, and isShowing skips a
     * dialog that was already closed.
     */
    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStoreTimeSlotsResultRetrieved(StoreTimeSlotsResult storeTimeSlotResult) {
        // Product-type items from a copy of the basket are tracked together with the slot counts
        // from this result.
        this.storeTimeSlotResult = storeTimeSlotResult;
        trackFirebaseCheckoutFunnelStep(shoppingBasket.getValue().getShoppingListCopy().getItemsForType(ShoppingListItemType.PRODUCT), storeTimeSlotResult);
    }

    private void setStoreIdFromBooking(String storeId) {
        this.hdStoreId = storeId;
    }

    private void trackFirebaseCheckoutFunnelStep(List<AbstractSLI> slis, StoreTimeSlotsResult storeTimeSlotResult) {
        try {
            // Within the try, the step is sent only while the flag is false and the flag is set
            // only after the send returns. A failed send is therefore tried again on the next
            // slots result.
            if (!timeslotReservedSP.getBoolean(TIMESLOT_RESERVED, false)) {

                ArrayList<Bundle> bundleArrayList = new ArrayList<>();
                for (AbstractSLI _sli : slis) {
                    // The cast relies on every PRODUCT-type item being an SLIProduct. A
                    // ClassCastException falls through to the catch below and is recorded.
                    SLIProduct sli = (SLIProduct) _sli;

                    bundleArrayList.add(FirebaseAnalyticsHelper.Companion.createProductBundle(sli.getProduct(), sli.getQuantity()));
                }
                // Checkout step 2 carries one bundle per product plus the extra slot fields added
                // by the lambda.
                analytics.trackCheckoutStep(2L, "checkout_progress", "", bundleArrayList, addTimeSlotToBundle(storeTimeSlotResult));
                timeslotReservedSP.edit().putBoolean(TIMESLOT_RESERVED, true).apply();
            }
        } catch (Exception e) {
            // Any analytics error is recorded to Crashlytics and swallowed, so slot selection and
            // booking carry on.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Returns a function that fills a bundle when it is called. It reads storeTimeSlotResult,
     * homeDeliveryLookupResult and hdStoreId at that moment. The total count is available plus
     * unavailable: 10 available and 4 unavailable give 14. The day1 fields come from the first
     * TimeSlotDay, so the list must not be empty.
     */
    private Function1<Bundle, Unit> addTimeSlotToBundle(StoreTimeSlotsResult storeTimeSlotResult) {
        return (bundle) -> {
            bundle.putLong("timeslot_total_count", (getCountOfAvailableOrUnavailableTimeSlots((List) storeTimeSlotResult.getTimeSlots().getData(), true)) + getCountOfAvailableOrUnavailableTimeSlots((List) storeTimeSlotResult.getTimeSlots().getData(), false));
            bundle.putLong("timeslot_total_available", getCountOfAvailableOrUnavailableTimeSlots((List) storeTimeSlotResult.getTimeSlots().getData(), true));
            bundle.putString("timeslot_total_unav_list", getUnavailableTimeSlotsList((List) storeTimeSlotResult.getTimeSlots().getData()));
            bundle.putString("storename", getStoreNameFromBooking((List) homeDeliveryLookupResult.getDeliveryStores().getData(), hdStoreId));
            bundle.putString("timeslot_day1_date", getTimeSlotDate((TimeSlotDay) ((List) storeTimeSlotResult.getTimeSlots().getData()).get(0)));
            bundle.putLong("timeslot_day1_count", ((TimeSlotDay) ((List) storeTimeSlotResult.getTimeSlots().getData()).get(0)).getTimeSlots().size());
            bundle.putLong("timeslot_day1_available", getSpecificDayAvailableTimeSlotCount((TimeSlotDay) ((List) storeTimeSlotResult.getTimeSlots().getData()).get(0)));
            bundle.putString("timeslot_day1_unav_list", getUnavailableDateAndTimeSlot((TimeSlotDay) ((List) storeTimeSlotResult.getTimeSlots().getData()).get(0)));

            return Unit.INSTANCE;
        };
    }

    /**
     * Sends the chosen slot as a step 2 checkout option once booking succeeds. The text is the
     * slot's date, then " | ", then the slot text. Errors are recorded, not thrown.
     */
    private void updateTrackFirebaseCheckoutFunnelStep(TimeSlot timeslot) {
        try {
            String param = getTimeSlotDateForSelectedTimeSlot(timeslot) + " | " + getTimeSlotToString(timeslot);
            analytics.trackCheckoutStep(2L, "set_checkout_option", param);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
