/*
 * Lets the user pick a delivery time within the days passed from the date screen, books it through
 * the e-commerce manager in a loader, and returns the reservation and order preview to the caller.
 * onTimeSlotSelected records the slot in selectedTimeSlot. A slot with several bookings first goes
 * to SelectPickupPointForHDActivity, and the Booking it returns re-enters bookTimeSlot through
 * onActivityResult. A slot with one booking is booked at once. On success timeSlotConfirmed
 * animates the fragment out, shows a toast, finishes with RESULT_OK and forces a shopping-list
 * sync; on failure an OK/Retry error dialog appears. selectedTimeSlot is saved across recreation.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.homedelivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.obdalio.base.data.InfoItem;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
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
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.SelectPickupPointForHDActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDRowFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDTimeSlotFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.TimeSlotSelectionFragment;

import java.util.ArrayList;

/**
 * An Activity wrapper around the {@link HDTimeSlotFragment}.
 * <p/>
 * It is used to select an {@link HomeDeliveryTimeSlot}
 */
public class HDTimeSlotActivity extends BaseToolbarActivity
      implements TimeSlotSelectionFragment.TimeSlotSelectionListener,
      HDRowFragment.HDRowFragmentListener,
      HDTimeSlotFragment.IHDTimeSlotFragment {

   /**
    * This key's text differs from the key HDSelectDateActivity uses, so each screen must read the
    * lookup result with its own constant.
    */
   public static final String EXTRA_HOME_DELIVERY_RESULT = "extra hone_delivery_result";

   /**
    * Key under which the result Intent of SelectPickupPointForHDActivity carries the chosen
    * Booking.
    */
   public static final String RESULT_EXTRA_BOOKING = "result_extra_booking";

   /**
    * Sent by onReselectHDClicked. HDSelectDateActivity maps it to RESULT_CANCELED and closes too.
    */
   public static final int RESULT_BACK_TO_HD_OR_PUP = 60;

   protected static final int REQUEST_CODE_START_PUP_CONFIRMATION = 504;
   /**
    * Used for the pickup-point choice that is needed when a slot has more than one booking.
    */
   protected static final int REQUEST_CODE_SELECT_PUP_FOR_HD = 505;

   private static final String TIME_SLOT_FRAGMENT_TAG = "hd_time_slot_fragment";
   private static final String HD_ADDRESS_ROW_FRAGMENT_TAG = "hd_address_row_fragment";
   private static final String STATE_SELECTED_TIME_SLOT = "state_selected_time_slot";

   protected static final String HD_INFO_TIMESLOTS = "hd_info_timeslots";
   protected static final String HD_INFO_TIMESLOT_INDEX = "hd_info_timeslot_index";

   /**
    * restartLoader with this one id discards any earlier booking load, so only the latest attempt
    * delivers a result.
    */
   private final int LOADER_BOOK_HD_SLOT = 0;

   /**
    * Replaced on every showLoadingDialog call, so dismissLoadingDialog only closes the most recent
    * dialog.
    */
   private CafProgressDialog loadingDialog;

   /**
    * Kept for after SelectPickupPointForHDActivity returns and for the exit animation. It is set
    * in onTimeSlotSelected and restored from the saved instance state.
    */
   private TimeSlot selectedTimeSlot;

   /**
    * The day list and index come from the date screen and are handed to HDTimeSlotFragment
    * unchanged.
    */
   public static Intent getStartIntent(Context context, HomeDeliveryLookupResult homeDeliveryLookupResult, ArrayList<TimeSlotDay> bookedDays, int bookedDaysIndex) {
      Intent intent = new Intent(context, HDTimeSlotActivity.class);
      intent.putExtra(EXTRA_HOME_DELIVERY_RESULT, homeDeliveryLookupResult);
      intent.putParcelableArrayListExtra(HD_INFO_TIMESLOTS, bookedDays);
      intent.putExtra(HD_INFO_TIMESLOT_INDEX, bookedDaysIndex);
      return intent;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.timeslot_picker_activity);
      setTitle(R.string.checkout_screenTitle_selectDeliveryTime);

      ArrayList<TimeSlotDay> hdTimeSlots = getIntent().getParcelableArrayListExtra(HD_INFO_TIMESLOTS);
      // The index is -1 when the extra is missing, and it is passed on as is.
      int hdTimeSlotIndex = getIntent().getIntExtra(HD_INFO_TIMESLOT_INDEX, -1);
      HomeDeliveryLookupResult homeDeliveryLookupResult = getIntent().getParcelableExtra(EXTRA_HOME_DELIVERY_RESULT);
      Address homeDeliveryAddress = (Address) homeDeliveryLookupResult.getAddress().getData();

      // Restoring the slot lets a pickup-point result that arrives after recreation still book the
      // slot chosen before.
      if (savedInstanceState != null) {
         selectedTimeSlot = savedInstanceState.getParcelable(STATE_SELECTED_TIME_SLOT);
      }

      if (savedInstanceState == null) {

         // Created only on first start; after recreation the fragment manager restores the tagged
         // fragment that onTimeSlotSelected and timeSlotConfirmed look up.
         HDTimeSlotFragment timeSlotFragment = HDTimeSlotFragment.create(null, hdTimeSlots, hdTimeSlotIndex);
         timeSlotFragment.setListener(this);

         getSupportFragmentManager()
               .beginTransaction()
               .replace(R.id.info_fragment_container, HDRowFragment.newInstance(homeDeliveryAddress), HD_ADDRESS_ROW_FRAGMENT_TAG)
               .replace(R.id.time_slot_fragment_container, timeSlotFragment, TIME_SLOT_FRAGMENT_TAG)
               .commitAllowingStateLoss();

         //Dimension7: Type of ordertype
         getTracker().trackPage(getString(R.string.ecommerce_view_selectTime),
               new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

         getTracker().measureCheckoutStep(
               getResources().getInteger(R.integer.analytics_checkout_stepChooseTime),
               null);
      }
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Holds null if no slot has been chosen yet.
      outState.putParcelable(STATE_SELECTED_TIME_SLOT, selectedTimeSlot);
   }

   /**
    * The tracked label is the start and end time, so a slot from 9:00 to 11:30 gives "9:00 -
    * 11:30".
    */
   @Override
   public void onTimeSlotSelected(TimeSlot slot) {
      //calendar event tracking
      String time = DateFormatUtil.getDutchFormatter("H:mm").format(slot.getStartDateTime())
            + " - " + DateFormatUtil.getDutchFormatter("H:mm").format(slot.getEndDateTime());

      getTracker().trackEvent(new AnalyticsEvent(
            getString(R.string.ecommerce_category_ecommerce),
            getString(R.string.ecommerce_action_selectPickupTime),
            time, 0L,
            new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));

      // Set before branching, so both the pickup-point result path and the exit animation in
      // timeSlotConfirmed use this slot.
      selectedTimeSlot = slot;

      //get list of stores
      HomeDeliveryLookupResult homeDeliveryLookupResult = getIntent().getParcelableExtra(EXTRA_HOME_DELIVERY_RESULT);
      ArrayList<Store> stores = (ArrayList<Store>) homeDeliveryLookupResult.getDeliveryStores().getData();

      HDTimeSlotFragment fragment = (HDTimeSlotFragment) getSupportFragmentManager().findFragmentByTag(TIME_SLOT_FRAGMENT_TAG);

      // Without the tagged fragment the event is still tracked, but nothing is booked.
      if (fragment != null) {
         // With more than one Booking the user picks one from the store list. The choice comes
         // back in onActivityResult under REQUEST_CODE_SELECT_PUP_FOR_HD.
         if (slot.getBookings().size() > 1) {
            startActivityForResult(SelectPickupPointForHDActivity.getActivityIntent(this, stores, slot), REQUEST_CODE_SELECT_PUP_FOR_HD);
         } else {
            // This branch expects at least one delivery store and one booking. Dimension 6 gets
            // the first store's name.
            getTracker().setDimension(6, stores.get(0).getName());
            bookTimeSlot(slot, (Booking) slot.getBookings().get(0), JumboClassWiring.getAccountDao().isLoggedIn());
         }
      }
   }

   /**
    * The dialog is cancelable and its dismiss listener does nothing, so cancelling it only hides
    * it while the booking load carries on.
    */
   protected void showLoadingDialog() {
      loadingDialog = new CafProgressDialog(this);
      loadingDialog.setCancelable(true);
      loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialog) {
         }
      });
      loadingDialog.show();
   }

   /**
    * Checks for null and showing, so both the success and the failure paths can call it without
    * harm.
    */
   protected void dismissLoadingDialog() {
      if (loadingDialog != null && loadingDialog.isShowing()) {
         loadingDialog.dismiss();
      }
   }

   /**
    * The request carries only the booking id and the lookup result's delivery address. The
    * parameters are final so the loader callbacks and Retry can reuse them.
    */
   private void bookTimeSlot(final TimeSlot timeSlot, final Booking booking, final boolean isLoggedIn) {

      final HomeDeliveryTimeSlot homeDeliveryTimeSlot = new HomeDeliveryTimeSlot();
      homeDeliveryTimeSlot.setTimeSlotId(booking.getId());
      HomeDeliveryLookupResult homeDeliveryLookupResult = getIntent().getParcelableExtra(EXTRA_HOME_DELIVERY_RESULT);
      homeDeliveryTimeSlot.setHomeDeliveryAddress((Address) homeDeliveryLookupResult.getAddress().getData());

      showLoadingDialog();

      getSupportLoaderManager().restartLoader(LOADER_BOOK_HD_SLOT, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

         @Override
         public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
            return new JumboBaseLoader<OrderDetailsResult>(HDTimeSlotActivity.this) {
               @Override
               protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> loaderCallback) {
                  // The loader itself is passed as the result callback, and the application
                  // context is used for the call.
                  EComClassWiring.getClassFactory().getEComManager().bookHomeDeliveryTimeSlot(HDTimeSlotActivity.this.getApplicationContext(), homeDeliveryTimeSlot, isLoggedIn, this);
               }
            };
         }

         @Override
         public void onLoaderTaskSuccess(OrderDetailsResult result) {
            // The captured timeSlot, together with the request and the returned order, goes on to
            // confirmation.
            timeSlotConfirmed(timeSlot, homeDeliveryTimeSlot, result.getOrder());
         }

         @Override
         public void onLoaderTaskFailed(CafException exception) {
            // The progress dialog closes before the error dialog appears.
            dismissLoadingDialog();
            JumboErrorDialogOkRetrySettingsFragment jumboErrorDialogOkRetrySettingsFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(new ErrorInfo(HDTimeSlotActivity.this, exception),
                  new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                     @Override
                     public void onRetry() {
                        // Retry books the same slot and booking again but reads the login state
                        // afresh.
                        bookTimeSlot(timeSlot, booking, JumboClassWiring.getAccountDao().isLoggedIn());
                     }

                     @Override
                     public void onOk(DialogInterface dialog, CafException error) {
                        dialog.dismiss();
                     }
                  });

            // The tag check stops a second error dialog from stacking on the first when failures
            // repeat.
            if (getSupportFragmentManager().findFragmentByTag("errordialog") == null) {
               getSupportFragmentManager().beginTransaction().add(jumboErrorDialogOkRetrySettingsFragment, "errordialog").commitAllowingStateLoss();
            }
         }
      });
   }

   private void timeSlotConfirmed(TimeSlot timeSlot, HomeDeliveryTimeSlot homeDeliveryTimeSlot, Order orderPreview) {

      dismissLoadingDialog();

      HDTimeSlotFragment fragment = (HDTimeSlotFragment) getSupportFragmentManager().findFragmentByTag(TIME_SLOT_FRAGMENT_TAG);
      // Uses the field, which equals timeSlot on every booking path, because each path passes
      // selectedTimeSlot or the slot just stored in it.
      fragment.animateOut(selectedTimeSlot);

      showConfirmationToast(getString(R.string.checkout_label_confirmHomeDeliveryTimeSlotNotification));

      ReservedTimeSlot reservedTimeSlot = new ReservedTimeSlot();
      reservedTimeSlot.setTimeSlot(timeSlot);
      // The reservation carries the booked slot in the form the checkout reads: booking id, the
      // store of the booked time slot and the delivery address.
      String bookedStoreId = "";
      // Finds the store of the booking whose id matches the booked id; the last match wins. If
      // none matches, the store id stays empty.
      for (Booking booking : timeSlot.getBookings()) {
         if (booking.getId().equals(homeDeliveryTimeSlot.getTimeSlotId())) {
            bookedStoreId = booking.getStoreId();
         }
      }
      // Wrapped in the basketlegacy HomeDeliveryTimeSlot, a separate class from the module's
      // HomeDeliveryTimeSlot used for the request.
      reservedTimeSlot.setHomeDeliveryTimeSlot(new InfoItem<>(new com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot(
            homeDeliveryTimeSlot.getTimeSlotId(), bookedStoreId, homeDeliveryTimeSlot.getHomeDeliveryAddress())));

      Intent result = new Intent();
      // HDSelectDateActivity passes this Intent through unchanged on RESULT_OK, so its caller
      // reads these two keys.
      result.putExtra("PUP_RESERVATION", reservedTimeSlot);
      result.putExtra("PUP_ORDER_PREVIEW", orderPreview);

      setResult(Activity.RESULT_OK, result);
      finish();
      // The shopping-list sync is started after finish() is requested.
      SlClassWiring.getShoppingListManager().forceSyncShoppingList(null);
   }

   /**
    * Inflates the success toast layout and shows it short and centred.
    */
   protected void showConfirmationToast(String text) {
      View toastViewChangedPickup = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
      TextView pickupText = (TextView) toastViewChangedPickup.findViewById(R.id.txt_toast);
      pickupText.setText(text);
      Toast successToastChangedPickup = new Toast(this);
      successToastChangedPickup.setDuration(Toast.LENGTH_SHORT);
      successToastChangedPickup.setGravity(Gravity.CENTER, 0, 0);
      successToastChangedPickup.setView(toastViewChangedPickup);
      successToastChangedPickup.show();
   }

   /**
    * No result is set here, so the caller gets RESULT_CANCELED and the date screen stays open.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      overridePendingTransition(0, 0);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == REQUEST_CODE_START_PUP_CONFIRMATION) {
         switch (resultCode) {
            case Activity.RESULT_OK:
               setResult(resultCode, data);
               finish();
               overridePendingTransition(0, 0);
               break;
         }
      } else if (requestCode == REQUEST_CODE_SELECT_PUP_FOR_HD) {
         // Only RESULT_OK books. Cancelling the pickup choice leaves this screen on the slot list
         // with nothing booked.
         switch (resultCode) {
            case Activity.RESULT_OK:
               // On RESULT_OK the result Intent must carry the Booking under RESULT_EXTRA_BOOKING.
               Booking booking = data.getParcelableExtra(RESULT_EXTRA_BOOKING);
               bookTimeSlot(selectedTimeSlot, booking, JumboClassWiring.getAccountDao().isLoggedIn());
               break;
         }
      }
   }

   /**
    * Ends with the custom code so the date screen closes as well, returning the user to the
    * delivery choice.
    */
   @Override
   public void onReselectHDClicked() {
      setResult(RESULT_BACK_TO_HD_OR_PUP);
      finish();
      overridePendingTransition(0, 0);
   }

   /**
    * A date change is tracked as an event with no label.
    */
   @Override
   public void trackDateChanged() {
      //calendar event tracking
      getTracker().trackEvent(new AnalyticsEvent(
            getString(R.string.ecommerce_category_ecommerce),
            getString(R.string.ecommerce_action_pagePickupDate),
            null, 0L,
            new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
   }
}
