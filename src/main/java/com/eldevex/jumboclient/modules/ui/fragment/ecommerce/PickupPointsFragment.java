/*
 * Reads the query from the arguments, turns it into coordinates and asks the store finder for pick
 * up points, which then fill a list. A query is geocoded first; without one, the last known
 * location is used, or no location at all. Views are looked up in onViewCreated before the fetch
 * starts there, so the progress, message and list toggles can rely on them. Every asynchronous
 * callback checks isAdded before touching views or the listener. A tapped row is converted to the
 * checkout Store type and handed to the host.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.ui.views.filter.FilterItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pick up points near the searched place, or near the user when no query is given. The
 * host activity must implement PickupPointsListener: it hears when a search starts and ends and
 * which pick up point is chosen.
 */
public class PickupPointsFragment extends BaseAnalyticsFragment {

    /**
     * Key under which newInstance stores the query and fetchPickupPoints reads it back.
     */
    private static final String BUNDLE_QUERY = "bundle_query";

    /**
     * onStartFetchPickupPoints comes first; after it at most one of success, empty result or
     * failure follows, and none if the fragment is detached before the answer arrives.
     */
    public interface PickupPointsListener {
        void onStartFetchPickupPoints(String query);

        void onFetchPickupPointsSuccess(String query);

        void onFetchPickupPointsFailed();

        void onFetchPickupPointsEmptyResult();

        void onPickupPointSelected(Store store);
    }

    /**
     * Set from the host context in onAttach and cleared in onDetach.
     */
    private PickupPointsListener listener;
    private ListView listView;
    private View progressView;
    private TextView messageView;
    /**
     * Holds the store finder's Store objects; they become the checkout Store type only when a row
     * is tapped.
     */
    private ArrayAdapter<com.obdalio.services.store.Store> adapter;

    /**
     * A null or empty query searches around the user's last known location.
     */
    public static PickupPointsFragment newInstance(String query) {
        PickupPointsFragment fragment = new PickupPointsFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is rethrown with a message naming the host, so a wrongly wired
            // activity fails at once on attach.
            listener = (PickupPointsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PickupPointsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pickup_points_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.store_list);
        progressView = view.findViewById(R.id.pickup_points_progress);
        messageView = view.findViewById(R.id.pickup_points_message);

        // Resource id 0 is never inflated because getView is overridden and inflates the row
        // layout itself.
        adapter = new ArrayAdapter<com.obdalio.services.store.Store>(requireContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as is; bindRow sets every field and visibility, so
                // nothing from an earlier store remains.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.pick_up_point_list_row, parent, false);
                bindRow(row, getItem(position));
                return row;
            }
        };
        listView.setAdapter(adapter);
        // The click position maps straight to the adapter item because the list has no header
        // views.
        listView.setOnItemClickListener((parent, v, position, id) ->
                listener.onPickupPointSelected(toPickupPoint(adapter.getItem(position))));

        fetchPickupPoints();
    }

    private void fetchPickupPoints() {
        // Missing arguments count as no query, which leads to the location-based search.
        final String query = getArguments() != null ? getArguments().getString(BUNDLE_QUERY) : null;
        // Progress is shown before the host hears of the start, and the list and message stay
        // hidden until a result arrives.
        showProgress();
        listener.onStartFetchPickupPoints(query);

        if (TextUtils.isEmpty(query)) {
            // Without a query the list is ordered around the last known location, if there is one.
            LocationUtil locationUtil = new LocationUtil(requireActivity());
            // Without location permission the location is not read, so the search falls back to no
            // location.
            Location location = locationUtil.isLocationSecurityPermissionGranted(requireActivity())
                    ? locationUtil.getLastKnownLocation() : null;
            if (location != null) {
                findPickupPoints(query, location.getLatitude(), location.getLongitude());
            } else {
                // No permission, or no known fix, gives a search without coordinates; the rows
                // then hide their distance.
                findPickupPoints(query, SearchOption.NOT_INCLUDED, SearchOption.NOT_INCLUDED);
            }
        } else {
            // Geocodes the query text; the resulting address feeds the same search as a device
            // location would.
            SfClassWiring.getStoreFinderManager().getQueryLocation(requireContext(), query,
                    new ThreadingManager.CafTaskResultHandler<Address>() {
                        @Override
                        public void onTaskSuccess(Address address) {
                            // The answer can arrive after the fragment is removed;
                            // findPickupPoints calls requireContext, which would throw then.
                            if (isAdded()) {
                                findPickupPoints(query, address.getLatitude(), address.getLongitude());
                            }
                        }

                        @Override
                        public void onTaskFailed(CafException e) {
                            if (isAdded()) {
                                showError(e);
                            }
                        }
                    });
        }
    }

    /**
     * -1 for both coordinates searches without a location.
     */
    private void findPickupPoints(final String query, double latitude, double longitude) {
        SearchOption searchOption = new SearchOption();
        searchOption.setLatitude(latitude);
        searchOption.setLongitude(longitude);
        // The page size comes from an integer resource, so it can differ per device configuration.
        searchOption.setPageSize(ResUtil.getInt(requireContext(), R.integer.sf_default_page_size));
        // These two filters limit the search to the pick up point kinds of store.
        searchOption.addFilter(new FilterItem(SearchOption.STORE_PUP_FILTER, ""));
        searchOption.addFilter(new FilterItem(SearchOption.STORE_SUPERMARKT_PUP_FILTER, ""));

        SfClassWiring.getStoreFinderManager().findStores(searchOption,
                new ThreadingManager.CafTaskResultHandler<StoreListPageInfoResult>() {
                    @Override
                    public void onTaskSuccess(StoreListPageInfoResult result) {
                        if (!isAdded()) {
                            return;
                        }
                        List<com.obdalio.services.store.Store> stores = result.getStores().getData();
                        // A null list and an empty list are both reported as an empty result, and
                        // showMessage keeps the list hidden.
                        if (stores == null || stores.isEmpty()) {
                            showMessage(getString(R.string.checkout_label_noPickUpPointsFound));
                            listener.onFetchPickupPointsEmptyResult();
                        } else {
                            // Clearing first replaces any earlier content instead of appending to
                            // it.
                            adapter.clear();
                            adapter.addAll(stores);
                            // The list becomes visible only here, after it holds at least one
                            // store.
                            progressView.setVisibility(View.GONE);
                            messageView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            listener.onFetchPickupPointsSuccess(query);
                        }
                    }

                    @Override
                    public void onTaskFailed(CafException e) {
                        if (isAdded()) {
                            showError(e);
                        }
                    }
                });
    }

    private void bindRow(View row, com.obdalio.services.store.Store store) {
        ((ImageView) row.findViewById(R.id.img_store_icon)).setImageResource(R.drawable.logo_pup);
        ((TextView) row.findViewById(R.id.txt_store_name)).setText(store.getName());
        ((TextView) row.findViewById(R.id.txt_store_address)).setText(store.getStreetAddress());
        ((TextView) row.findViewById(R.id.txt_store_city)).setText(store.getCityName());
        // Hidden on every row, recycled ones included.
        row.findViewById(R.id.store_different_pup_disclaimer).setVisibility(View.GONE);
        TextView distanceView = row.findViewById(R.id.txt_distance);
        // The service reports no distance when the search had no location.
        if (store.getDistance() > 0) {
            distanceView.setText(DistanceFormatter.INSTANCE.format(store.getDistance(), requireActivity()));
            distanceView.setVisibility(View.VISIBLE);
        } else {
            distanceView.setVisibility(View.GONE);
        }
    }

    /**
     * The pick up point in the form the checkout screens pass on. Special opening times are not
     * carried over.
     */
    private static Store toPickupPoint(com.obdalio.services.store.Store store) {
        // The type is mapped by enum constant name; a name missing from Store.Type makes valueOf
        // throw IllegalArgumentException.
        Store.Type type = store.getType() == null ? null : Store.Type.valueOf(store.getType().name());
        return new Store(store.getId(), store.getComplexNumber(), store.getName(), type,
                store.getStreetAddress(), store.getCityName(), store.getZipCode(), store.getPhoneNumber(),
                store.getOpeningTimes(), new ArrayList<>(), store.getLongitude(), store.getLatitude(),
                store.getDistance(), store.getFacilities(), store.getImages(), store.isNewLocation(),
                store.isHomeStore(), store.getPriceLine());
    }

    /**
     * Progress, message and list are switched so that exactly one of the three shows.
     */
    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Hides the list and progress so only the text shows; it is used for both empty results and
     * errors.
     */
    private void showMessage(String message) {
        progressView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    private void showError(CafException e) {
        // ErrorInfo turns the exception into a message for the user before the host hears of the
        // failure.
        showMessage(new ErrorInfo(requireActivity(), e).errorMessage);
        listener.onFetchPickupPointsFailed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached fragment keeps no reference to the host activity.
        listener = null;
    }
}
