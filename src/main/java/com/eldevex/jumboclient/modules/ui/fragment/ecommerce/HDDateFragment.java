package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Home delivery date fragment: the calendar of {@link PickUpDateFragment}, filled with the time
 * slots of every store that delivers to the looked-up address.
 */
public class HDDateFragment extends PickUpDateFragment {

    private static final String BUNDLE_HOMEDELIVERY_RESULT = "bundle_homedelivery_result";

    /**
     * The first delivering store is passed on as the date's store info; the slots themselves come
     * from all delivering stores.
     */
    public static HDDateFragment create(HomeDeliveryLookupResult homeDeliveryLookupResult, Order.OrderType type) {
        Bundle bundle = new Bundle();
        List<Store> stores = homeDeliveryLookupResult.getDeliveryStores().getData();
        bundle.putParcelable(BUNDLE_DISPLAY_INFO_KEY, stores == null || stores.isEmpty() ? null : stores.get(0));
        bundle.putParcelable(BUNDLE_ORDER_TYPE, type);
        bundle.putParcelable(BUNDLE_HOMEDELIVERY_RESULT, homeDeliveryLookupResult);
        HDDateFragment frag = new HDDateFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The store ids are sent comma-separated, e.g. ["12", "34"] becomes "12,34".
     */
    @Override
    protected String getStoreIds() {
        HomeDeliveryLookupResult homeDeliveryLookupResult = getArguments().getParcelable(BUNDLE_HOMEDELIVERY_RESULT);
        return TextUtils.join(",", homeDeliveryLookupResult.getStoreIdsList());
    }

    @Override
    protected PickupDateSelectedListener getDateSelectedListener(Activity activity) {
        final HDDateSelectedListener listener = (HDDateSelectedListener) activity;
        return new PickupDateSelectedListener() {
            @Override
            public void onPickupDateSelected(Store info, ArrayList<TimeSlotDay> timeSlots, int timeSlotDayIndex) {
                listener.onHDDateSelected(info, timeSlots, timeSlotDayIndex);
            }
        };
    }

    /**
     * A container Activity must implement this interface in order to hear about the chosen
     * delivery date.
     */
    public interface HDDateSelectedListener {
        /**
         * deliveryDays is the gap-filled day list, and deliveryDayIndex indexes into it.
         */
        void onHDDateSelected(Store info, ArrayList<TimeSlotDay> deliveryDays, int deliveryDayIndex);
    }
}
