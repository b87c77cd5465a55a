/*
 * Lists the stores that a given time slot makes available and lets the user pick one. The stores
 * and the time slot travel in the fragment arguments. onViewCreated filters the stores through the
 * time slot, sets the header and footer texts, and fills StoreListAdapter with the result. Each
 * row's choose button reports its position and store to the host activity, which must implement
 * StoreSelectedListener as onAttach enforces. The fragment also supplies a fixed toolbar title
 * through DetailToolbarProvider and no overlay.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPickupPointForHDFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {

    private static final String EXTRA_STORES = "extra_stores";
    private static final String EXTRA_TIME_SLOT = "extra_time_slot";


    /**
     * Host activity set in onAttach; the adapter's choose buttons call it directly.
     */
    private StoreSelectedListener storeSelectedListener;
    /**
     * Inflated on the first getToolBarContent call and reused afterwards.
     */
    private View toolBarView;

    /**
     * The second parameter carries the Store object itself, despite its name.
     */
    public interface StoreSelectedListener {
        void onStoreSelected(int position, Store storeId);
    }

    /**
     * The stores are stored as Serializable, which the ArrayList type provides; the time slot is
     * stored as Parcelable.
     */
    public static SelectPickupPointForHDFragment newInstance(ArrayList<Store> stores, TimeSlot timeSlot) {

        SelectPickupPointForHDFragment selectPickupFragment = new SelectPickupPointForHDFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_STORES, stores);
        arguments.putParcelable(EXTRA_TIME_SLOT, timeSlot);
        selectPickupFragment.setArguments(arguments);

        return selectPickupFragment;
    }

    // -----------------------------------
    // Fragment methods
    // -----------------------------------



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_pickup_point_for_hd_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read first because it decides which of the passed stores are shown.
        TimeSlot timeSlot = getArguments().getParcelable(EXTRA_TIME_SLOT);

        ListView storesListView = (ListView) view.findViewById(R.id.store_list);

        View headerView = view.findViewById(R.id.select_pickup_point_for_hd_list_header);
        View footerView = view.findViewById(R.id.select_pickup_point_for_hd_list_footer);

        TextView headerText = (TextView)headerView.findViewById(R.id.select_pickup_point_for_hd_list_info_text);
        headerText.setText(getString(R.string.checkout_popUpLabel_chooseJumbo));

        TextView footerText = (TextView) footerView.findViewById(R.id.select_pickup_point_for_hd_list_disclaimer_text);
        footerText.setText(getString(R.string.checkout_popUpDisclaimer_chooseJumbo));

        // The adapter starts empty and is attached to the list before any items are added.
        StoreListAdapter storeListAdapter = new StoreListAdapter(getActivity());

        storesListView.setAdapter(storeListAdapter);

        // The full store list from the arguments is narrowed by the time slot; only the stores
        // getAvailableStores returns become rows.
        List<Store> availableStores = timeSlot.getAvailableStores((List<Store>)getArguments().getSerializable(EXTRA_STORES));
        // An empty result adds nothing, leaving the list without rows and only the header and
        // footer texts visible.
        if(availableStores.size() != 0) {
            storeListAdapter.add(availableStores);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Casts the activity passed in; a host without StoreSelectedListener fails here with a
            // message naming the interface.
            storeSelectedListener = (StoreSelectedListener) activity;

        } catch (ClassCastException e){

            throw new ClassCastException(activity.toString() + " must implement " + StoreSelectedListener.class.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup toolbar, View toolbarContainer) {
        // Cached so repeated toolbar requests return the same view instead of inflating again; the
        // title is still set on every call.
        if (toolBarView == null) {
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, toolbar, false);
        }

        TextView titleTextView = (TextView) toolBarView.findViewById(R.id.toolbar_title);
        titleTextView.setText(R.string.checkout_popUpTitle_chooseJumbo);

        return toolBarView;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup viewGroup, View view) {
        // This screen supplies no overlay content.
        return null;
    }

    // -----------------------------------
    // StoreListAdapter class
    // -----------------------------------
    public final class StoreListAdapter extends AbstractPageListAdapter<Store>{
        /**
         * Kept for inflating rows; the base class also receives it.
         */
        private final Context context;

        public StoreListAdapter(Context context){
            super(context);
            this.context = context;
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row is disabled, so tapping a row does nothing and selection happens only
            // through its choose button.
            return false;
        }

        @Override
        protected View getRowView(final int position, View rowView, ViewGroup parent) {
            final StoreListAdapter.ViewHolder holder;

            // A recycled row is reused only when it carries a holder tag; otherwise a new row is
            // inflated and its child views are cached in a fresh holder.
            if(rowView != null && rowView.getTag() != null) {
                holder = (ViewHolder) rowView.getTag();
            } else {
                rowView = LayoutInflater.from(context).inflate(R.layout.select_pickup_point_for_hd_list_row, parent, false);
                holder = new StoreListAdapter.ViewHolder();
                holder.storeName = (TextView) rowView.findViewById(R.id.txt_store_name);
                holder.streetName = (TextView) rowView.findViewById(R.id.txt_store_address);
                holder.cityName = (TextView) rowView.findViewById(R.id.txt_store_city);
                holder.chooseButton = (TypefaceButton) rowView.findViewById(R.id.select_button);
                holder.divider = rowView.findViewById(R.id.divider);
                rowView.setTag(holder);
            }

            final Store currentStore = getItem(position);

            holder.storeName.setText(currentStore.getName());
            holder.streetName.setText(currentStore.getStreetAddress());
            holder.cityName.setText(currentStore.getCityName());
            // A new listener is set on every bind so a recycled button reports its current
            // position; getItem is called again when the click happens.
            holder.chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    storeSelectedListener.onStoreSelected(position, getItem(position));
                }
            });

            // Compares against the count of the ListView's adapter so only the last row hides its
            // divider; for example, with three rows only position 2 has none. The else branch
            // restores the divider on rows recycled from the last position.
            if(position == ((ListView) parent).getAdapter().getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return rowView;
        }


        /**
         * Caches the row's child views so rebinding a recycled row skips findViewById.
         */
        private class ViewHolder {
            TextView storeName;
            TextView streetName;
            TextView cityName;
            TypefaceButton chooseButton;
            View divider;
        }
    }

}
