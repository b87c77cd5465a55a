/*
 * Shows the home-delivery address row and a date calendar built from the HomeDeliveryLookupResult
 * in the start intent, then passes the chosen day to HDTimeSlotActivity and relays its outcome
 * back to the caller. onCreate adds both fragments and tracks the page only on first creation.
 * onHDDateSelected tracks the weekday and opens the time-slot screen for a result.
 * onActivityResult finishes this screen with the booking data on RESULT_OK, or with
 * RESULT_CANCELED when the time-slot screen asks to go back. Each start and finish here is
 * followed by overridePendingTransition(0, 0), so no transition animation plays.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.homedelivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDDateFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.HDRowFragment;

import java.util.ArrayList;

/**
 * An Activity wrapper around the {@link HDDateFragment}.
 * <p/>
 * It is used to select a {@link TimeSlotDay}
 */

public class HDSelectDateActivity extends BaseToolbarActivity implements HDDateFragment.HDDateSelectedListener, HDRowFragment.HDRowFragmentListener {

   /**
    * onActivityResult matches this request code to recognise results from HDTimeSlotActivity.
    */
   protected static final int REQUEST_CODE_START_SELECT_TIMESLOT = 502;

   protected static final String EXTRA_HOMEDELIVERY_RESULT = "extra_homedelivery_result";

   private static final String CALENDAR_FRAGMENT_TAG = "hd_date_fragment";

   private static final String HD_ADDRESS_ROW_FRAGMENT_TAG = "hd_address_row_fragment";

   /**
    * The lookup result is required, because onCreate reads its address without a null check.
    */
   public static Intent getStartIntent(Context context, HomeDeliveryLookupResult homeDeliveryLookupResult) {
      Intent intent = new Intent(context, HDSelectDateActivity.class);
      intent.putExtra(EXTRA_HOMEDELIVERY_RESULT, homeDeliveryLookupResult);
      return intent;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.date_picker_activity);
      setTitle(R.string.checkout_screenTitle_selectPickUpDate);

      // On recreation the fragment manager restores both tagged fragments, so they are not added
      // again and the page view is not tracked twice.
      if (null == savedInstanceState) {

         HomeDeliveryLookupResult homeDeliveryLookupResult = getIntent().getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT);
         Address homeDeliveryAddress = (Address) homeDeliveryLookupResult.getAddress().getData();

         getSupportFragmentManager()
               .beginTransaction()
               .replace(R.id.info_fragment_container, HDRowFragment.newInstance(homeDeliveryAddress), HD_ADDRESS_ROW_FRAGMENT_TAG)
               .replace(R.id.date_fragment_container, HDDateFragment.create((HomeDeliveryLookupResult) getIntent().getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT), Order.OrderType.DELIVERY), CALENDAR_FRAGMENT_TAG)
               .commitAllowingStateLoss();

         getTracker().measureCheckoutStep(
               getResources().getInteger(R.integer.analytics_checkout_stepChooseDate),
               null);

         //Dimension7: Type of Order
         getTracker().trackPage(getString(R.string.ecommerce_view_selectDate), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));
      }
   }

   @Override
   public void onHDDateSelected(Store info, ArrayList<TimeSlotDay> deliveryDays, int deliveryDayIndex) {

      // The label is the full weekday name of the chosen day, from the Dutch formatter with
      // pattern "EEEE". deliveryDayIndex must be a valid position in deliveryDays.
      String day = DateFormatUtil.getDutchFormatter("EEEE").format(deliveryDays.get(deliveryDayIndex).getDate());

      //calendar event tracking
      getTracker().trackEvent(new AnalyticsEvent(
            getString(R.string.ecommerce_category_ecommerce),
            getString(R.string.ecommerce_action_selectPickupDate),
            day, 0L,
            new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));

      // The same lookup result is forwarded along with the whole day list and the chosen index,
      // not just the single day.
      Intent intent = HDTimeSlotActivity.getStartIntent(this, (HomeDeliveryLookupResult) getIntent().getParcelableExtra(EXTRA_HOMEDELIVERY_RESULT), deliveryDays, deliveryDayIndex);
      startActivityForResult(intent, REQUEST_CODE_START_SELECT_TIMESLOT);
      overridePendingTransition(0, 0);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == REQUEST_CODE_START_SELECT_TIMESLOT) {
         // Any other result code leaves this screen open so another date can be picked. That
         // includes RESULT_CANCELED, which a plain back press on the time-slot screen produces.
         switch (resultCode) {
            case Activity.RESULT_OK:
               setResult(resultCode, data);
               finish();
               overridePendingTransition(0, 0);
               break;
            // This code comes from the time-slot screen's reselect action. It is turned into
            // RESULT_CANCELED so that this screen closes as well and the caller sees a cancel.
            case HDTimeSlotActivity.RESULT_BACK_TO_HD_OR_PUP:
               setResult(Activity.RESULT_CANCELED);
               finish();
               overridePendingTransition(0, 0);
         }
      }
   }

   /**
    * The address row's reselect closes this screen with RESULT_CANCELED, the same result the
    * time-slot screen's reselect ends in.
    */
   @Override
   public void onReselectHDClicked() {
      setResult(Activity.RESULT_CANCELED);
      finish();
      overridePendingTransition(0, 0);
   }
}
