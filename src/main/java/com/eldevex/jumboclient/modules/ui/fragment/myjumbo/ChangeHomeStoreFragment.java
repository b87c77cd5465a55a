/*
 * Lists stores page by page so the user can pick a home store, ordered around a location when one
 * is known. onViewCreated sets up the list and asks for location permission, then either re-runs a
 * saved text search or calls fetchData. fetchData chooses between a search around the device's
 * last known location and a search over all stores. search first turns a query into an address
 * through the store finder manager, then searches around that point. Every store query shares the
 * searchOption paging state and reports to storeFinderResultHandler, which fills the adapter and
 * advances the offset. Tapping a row's select button hands the store to the host activity.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.store.Store;

import java.util.List;

public class ChangeHomeStoreFragment extends BaseAnalyticsFragment implements AbstractPageListAdapter.PageListAdapterListener {

    /**
     * The request code given to requestPermissions for fine location.
     */
    private static final int LOCATION_PERMISSION_CODE = 0;
    /**
     * onActivityResult re-runs fetchData when a result with this request code comes back.
     */
    private static final int GPS_SETTINGS_REQ_CODE = 0x34A;
    private static final String SEARCH_QUERY_KEY = "search_query_key";
    private static final String KEY_SHOW_SETTINGS_DIALOG_FOR_HOME_STORE = "KEY_SHOW_SETTINGS_DIALOG_FOR_HOME_STORE";

    private ChangeStoreListAdapter adapter;
    private ListView listView;
    private String searchQuery;
    /**
     * The host activity, set in onAttach; it stays null if the host does not implement the
     * interface.
     */
    private HomeStoreSelectedListener listener;

    /**
     * Shared paging state for every store query. findStores and findAllStores reset its offset to
     * 0, the result handler adds the page size after each non-empty page, and loadNextResultPage
     * sends it as it is.
     */
    private SearchOption searchOption;

    private LocationUtil locationUtil;
    /**
     * Once a location has been found, onResume stops registering for location updates.
     */
    private Location currentLocation;
    private LocationListener locationListener;

    private JumboContentStateInterface contentState;

    public interface HomeStoreSelectedListener {
        void onHomeStoreSelected(Store store);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentLocation == null && locationUtil.isLocationEnabled()) {
            if (locationListener != null) {
                locationUtil.removeUpdates(locationListener);
            }
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The first fix triggers a refetch, which reads the last known location, and
                    // the listener then unregisters itself.
                    fetchData();
                    locationUtil.removeUpdates(locationListener);
                    locationListener = null;
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            // Without permission the listener is created but never registered, so no fix will
            // arrive.
            if (locationUtil.isLocationSecurityPermissionGranted(getActivity()))
                locationUtil.requestLocationUpdates(locationListener);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationListener != null) {
            locationUtil.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement HomeStoreSelectedListener is only logged, and
            // listener stays null.
            listener = (ChangeHomeStoreFragment.HomeStoreSelectedListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.change_home_store_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.store_list);
        adapter = new ChangeStoreListAdapter(getActivity());
        adapter.setNextPageListener(this);
        // Retry asks for the next page with the current searchOption offset, not from the start.
        adapter.setRetryListener(v -> loadNextResultPage());
        listView.setAdapter(adapter);
        // Created here, before onResume runs, which relies on it.
        locationUtil = new LocationUtil(getActivity());
        if (!locationUtil.isLocationSecurityPermissionGranted(getActivity())) {
            // A rationale is due when the user has already declined. In that case the dialog
            // offers to open this app's settings page; otherwise the system prompt is shown and
            // its answer arrives in onRequestPermissionsResult.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.core_dialog_storeFinder_location_unauthorized_title)
                    .setMessage(R.string.core_dialog_storeFinder_location_unauthorized_text)
                    .setNegativeButton(R.string.core_button_cancel, null)
                    .setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getActivity().getApplicationContext().getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }).show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
            }
        }

        // Wraps the content-state view and the adapter; its content listener runs fetchData again.
        contentState = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.select_home_content_state),
                adapter);
        contentState.setContentListener(() -> fetchData());

        // A query saved in onSaveInstanceState is searched again; with no saved query the list
        // falls back to the location or all-stores search.
        if (savedInstanceState != null && savedInstanceState.getString(SEARCH_QUERY_KEY) != null) {
            search(savedInstanceState.getString(SEARCH_QUERY_KEY));
        } else {
            fetchData();
        }
    }

    public void search(final String searchQuery) {
        // Kept so onSaveInstanceState can restore the search after re-creation.
        this.searchQuery = searchQuery;
        contentState.setBusyState();
        final VisibleFragmentResultHandler<Address> queryHandler = new VisibleFragmentResultHandler<>(this,
                new ResultListener<Address>() {
                    @Override
                    public void onSuccess(Address location) {
                        queryLocationSuccess(searchQuery, location);
                    }
                    @Override
                    public void onFailure(CafException exception) {
                        queryLocationFailed(exception);
                    }
                });
        SfClassWiring.getStoreFinderManager().getQueryLocation(getActivity(), searchQuery, queryHandler);
    }

    private void queryLocationSuccess(String query, Address address) {
        // No matching address shows an empty state that names the query. A found address starts a
        // fresh store search around its coordinates.
        if (address == null) {
            contentState.setEmptyState(getString(R.string.core_label_noStoreResults_format, query), R.drawable.view_visuallist_emptystate);
        } else {
            findStores(address.getLatitude(), address.getLongitude());
        }
    }

    private void queryLocationFailed(CafException exception) {
        contentState.setErrorState(exception);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_SETTINGS_REQ_CODE) {
            fetchData();
        }
    }

    private void fetchData() {
        // Shows busy first, then searches near the device if permission is granted, or lists all
        // stores if not.
        contentState.setBusyState();
        if (locationUtil.isLocationSecurityPermissionGranted(getActivity())) {
            findStoresPermissionAvailable();
        } else {
            findAllStores();
        }
    }

    private void findStoresPermissionAvailable() {
        // The last known location is read only while location is on. Otherwise a location found
        // earlier is reused, and with none it falls back to all stores.
        if (locationUtil.isLocationEnabled()) {
            currentLocation = locationUtil.getLastKnownLocation();
        }
        if (currentLocation != null) {
            findStores(currentLocation.getLatitude(), currentLocation.getLongitude());
        } else {
            findAllStores();
        }
    }

    private final ThreadingManager.CafTaskResultHandler<StoreListPageInfoResult> storeFinderResultHandler =
            new ThreadingManager.CafTaskResultHandler<StoreListPageInfoResult>() {
                @Override
                public void onTaskSuccess(StoreListPageInfoResult result) {
                    // Offset 0 marks a first page, so earlier rows are cleared. The empty state is
                    // shown only when the list is empty and the server reports 0 stores. For
                    // example, with a page size of 20, the first page clears the list, sets the
                    // offset to 20 and adds 20 rows; the next loadNextResultPage then asks from
                    // offset 20.
                    if (searchOption.getOffset() == 0) {
                        adapter.clear();
                    }
                    if (adapter.getCount() == 0 && result.getStores().getTotal() == 0) {
                        contentState.setEmptyState(getString(R.string.core_label_emptyState), -1);
                    } else {
                        contentState.setContentState();
                        searchOption.setOffset(searchOption.getOffset() + searchOption.getPageSize());
                        adapter.setTotalResultCount(result.getStores().getTotal());
                        adapter.add((List) result.getStores().getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onTaskFailed(CafException exception) {
                    contentState.setErrorState(exception);
                }
            };

    private void findStores(final double latitude, final double longitude) {
        // The offset is reset to 0 so the result handler treats the reply as a first page and
        // clears old rows.
        if (searchOption == null) {
            searchOption = new SearchOption();
        }
        searchOption.setOffset(0);
        searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.sf_default_page_size));
        searchOption.setLatitude(latitude);
        searchOption.setLongitude(longitude);
        SfClassWiring.getStoreFinderManager().findStores(searchOption, storeFinderResultHandler);
    }

    private void findAllStores() {
        // Only the offset and page size are reset. Any latitude and longitude set by an earlier
        // findStores stay in searchOption.
        if (searchOption == null) {
            searchOption = new SearchOption();
        }
        searchOption.setOffset(0);
        searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.sf_default_page_size));
        SfClassWiring.getStoreFinderManager().findStores(searchOption, storeFinderResultHandler);
    }

    @Override
    public void loadNextResultPage() {
        // Relies on the result handler having already moved the offset past the page shown.
        SfClassWiring.getStoreFinderManager().findStores(searchOption, storeFinderResultHandler);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. When granted, the location search runs directly.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findStoresPermissionAvailable();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The query may be null, which onViewCreated treats as no saved search.
        outState.putString(SEARCH_QUERY_KEY, searchQuery);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rows are built with a tagged ViewHolder so recycled views skip inflation and lookups.
     */
    public final class ChangeStoreListAdapter extends JumboContentStatePageListAdapter<Store> {

        private final Context context;

        public ChangeStoreListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected View getRowView(final int position, View convertView, ViewGroup parent) {
            ViewHolder contentHolder;
            // A recycled view without a tag is inflated anew rather than trusted.
            if (convertView != null && convertView.getTag() != null) {
                contentHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.change_home_store_list_row, parent, false);
                contentHolder = new ViewHolder();
                contentHolder.storeIcon = (ImageView) convertView.findViewById(R.id.img_store_icon);
                contentHolder.storeName = (TextView) convertView.findViewById(R.id.txt_store_name);
                contentHolder.streetName = (TextView) convertView.findViewById(R.id.txt_store_address);
                contentHolder.cityName = (TextView) convertView.findViewById(R.id.txt_store_city);
                contentHolder.distance = convertView.findViewById(R.id.select_button);
                convertView.setTag(contentHolder);
            }

            final Store store = getItem(position);

            contentHolder.storeIcon.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store));
            contentHolder.storeName.setText(store.getName());
            contentHolder.streetName.setText(store.getStreetAddress());
            contentHolder.cityName.setText(store.getCityName());
            // The listener is set again on every bind because a recycled row may have shown
            // another position.
            contentHolder.distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHomeStoreSelected(getItem(position));
                }
            });

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        private class ViewHolder {
            public ImageView storeIcon;
            public TextView storeName;
            public TextView streetName;
            public TextView cityName;
            /**
             * Holds the select_button view whose click reports the row's store.
             */
            public View distance;
        }
    }
}
