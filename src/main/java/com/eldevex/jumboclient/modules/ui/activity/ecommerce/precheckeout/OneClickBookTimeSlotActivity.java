/*
 * Books the pickup or home-delivery time slot passed in the launching intent, then opens the order
 * preview with the order that comes back. getIntentToStartActivity packs a OneClickCheckoutResult
 * and a Booking as parcelable extras. onCreate shows only a loading layout and calls bookTimeSlot,
 * which reads both extras back and runs one loader whose branch depends on the result's
 * fulfilment. Success and failure both hide the spinner and destroy the loader. Failures go to
 * showDialog, which picks a dialog by the server error code.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.precheckeout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.CheckoutOrderPreviewActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.ChoosePupOrHdActivity;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OneClickCheckoutResult;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.legacy.ui.R;

public class OneClickBookTimeSlotActivity extends AbstractActivity {
   /**
    * Extra keys shared by getIntentToStartActivity and bookTimeSlot, so both must use the same
    * constants.
    */
   private static final String ONE_CLICK_CHECKOUT_RESULT = "ONE_CLICK_CHECKOUT_RESULT";
   private static final String BOOKING_EXTRA = "BOOKING_EXTRA";
   /**
    * One ID for initLoader and both destroyLoader calls; if they differed, the finished loader
    * would stay registered.
    */
   private final int LOADER_ID = 1;

   public OneClickBookTimeSlotActivity() {
   }

   /**
    * Callers should start this screen with this intent, because bookTimeSlot reads the result and
    * booking back under exactly these keys.
    */
   public static Intent getIntentToStartActivity(Context context,
      OneClickCheckoutResult oneTimeResult, Booking booking) {
      Intent startIntent = new Intent(context, OneClickBookTimeSlotActivity.class);
      startIntent.putExtra(ONE_CLICK_CHECKOUT_RESULT, oneTimeResult);
      startIntent.putExtra(BOOKING_EXTRA, booking);
      return startIntent;
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.loading_layout);

      bookTimeSlot();
   }

   /**
    * Runs the booking in a loader, with the spinner visible until one of the two result callbacks
    * hides it; the anonymous handler captures the result, spinner and booking read here.
    */
   private void bookTimeSlot() {
      final OneClickCheckoutResult oneClickCheckoutResult = getIntent().getParcelableExtra(ONE_CLICK_CHECKOUT_RESULT);
      final View spinner = findViewById(R.id.pb);
      spinner.setVisibility(View.VISIBLE);
      Booking booking = getIntent().getParcelableExtra(BOOKING_EXTRA);
      // If a loader with LOADER_ID already exists, initLoader reuses it rather than creating one,
      // so no second booking request is sent while it lives.
      getSupportLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
         @Override public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
            return new JumboBaseLoader<OrderDetailsResult>(OneClickBookTimeSlotActivity.this) {
               @Override protected void onStartLoading(
                  ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler) {
                  // Pickup is booked only when the result is present and its fulfilment is PICKUP;
                  // any other fulfilment books home delivery, built from the booking ID, its store
                  // ID and the result's delivery address.
                  if (oneClickCheckoutResult != null && oneClickCheckoutResult.getFulfilment() == OneClickCheckoutResult.OrderTypeFulfilment.PICKUP) {
                     // The loader itself is passed as the callback, so the manager's outcome is
                     // delivered through this loader to onLoaderTaskSuccess or onLoaderTaskFailed.
                     EComClassWiring.getClassFactory().getEComManager().bookTimeSlot(booking.getId(), booking.getStoreId(), true, this);
                  } else {
                     HomeDeliveryTimeSlot timeSlot = new HomeDeliveryTimeSlot(booking.getId(), booking.getStoreId(), oneClickCheckoutResult.getDeliveryAddress());
                     EComClassWiring.getClassFactory().getEComManager().bookHomeDeliveryTimeSlot(OneClickBookTimeSlotActivity.this, timeSlot, true, this);
                  }
               }
            };

         }

         @Override public void onLoaderTaskSuccess(OrderDetailsResult result) {
            spinner.setVisibility(View.GONE);
            // Destroying the loader first means a later initLoader with this ID starts a new
            // booking instead of delivering this result again.
            getSupportLoaderManager().destroyLoader(LOADER_ID);
            startActivity(
               CheckoutOrderPreviewActivity.getStartIntent(OneClickBookTimeSlotActivity.this, result.getOrder()));
         }

         @Override public void onLoaderTaskFailed(CafException exception) {
            spinner.setVisibility(View.GONE);
            getSupportLoaderManager().destroyLoader(LOADER_ID);
            showDialog(exception);
         }
      });
   }

   /**
    * Turns the exception's result-error code into an ErrorCode. INVALID_BOOKING_ID gets a
    * slot-not-available dialog: OK opens the pickup-or-delivery choice and finishes this screen,
    * Cancel opens the shopping list popup. Any other code gets a generic error dialog: OK opens
    * that popup and Cancel only dismisses the dialog.
    */
   public void showDialog(CafException exception) {
      ErrorInfo errorInfo = new ErrorInfo(this, exception);
      final String message =
         errorInfo.getException().getResultError().getCode();
      ErrorCode errorCode = ErrorCode.fromString(message);
      if (errorCode == ErrorCode.INVALID_BOOKING_ID) {
         new AlertDialog.Builder(this).setTitle(getString(R.string.checkout_dialog_error_expressCheckout_timeslotNotAvailable_title))
            .setMessage(
               getString(R.string.checkout_dialog_error_expressCheckout_timeslotNotAvailable_title)).setPositiveButton(
            R.string.core_button_ok, (dialog, which) -> {
               startActivity(ChoosePupOrHdActivity.getStartIntent(this));
               finish();
            }).setNegativeButton(R.string.core_button_cancel, (dialog, which) -> {
            // The shopping list module is looked up by name from the module provider, and the cast
            // assumes that entry is a ShoppingListModule.
            ShoppingListModule shoppingListModule =
                  (ShoppingListModule) CafClassWiring.getModuleProvider()
                  .getModule("ShoppingList");
            final Intent startPopupActivityIntent =
                  shoppingListModule.getIntentToStartPopupActivity(this);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the popup activity is already in the task, the
            // activities above it are closed rather than a second copy being stacked.
            startPopupActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startPopupActivityIntent);
         })
            .show();
      } else {
         new AlertDialog.Builder(this).setTitle(getString(R.string.checkout_dialog_error_expressCheckout_somethingWentWrong_title))
            .setMessage(
               getString(R.string.checkout_dialog_error_expressCheckout_somethingWentWrong_text))
            .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {
               ShoppingListModule shoppingListModule =
                     (ShoppingListModule) CafClassWiring.getModuleProvider()
                     .getModule("ShoppingList");
               final Intent startPopupActivityIntent =
                     shoppingListModule.getIntentToStartPopupActivity(this);
               startPopupActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(startPopupActivityIntent);
            }).setNegativeButton(R.string.core_button_cancel, (dialog, which) -> {
         }).show();
      }
   }

}
