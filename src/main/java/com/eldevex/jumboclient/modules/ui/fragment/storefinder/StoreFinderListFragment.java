/*
 * Shows a paged list of stores, searched either around the device's last known location or around
 * the coordinates of a geocoded text query, narrowed by optional filters. onViewCreated reads the
 * arguments, builds the adapter and content-state view, then calls fetchData. fetchData handles
 * location permission and then hands off to fetchDataPermissionSolved, which either builds a
 * location search or geocodes the query through getQueryLocation. Both paths end in findStores,
 * which loads one page and advances the offset. The fields searchOption, currentLocation and
 * adapter are shared state: setting searchOption to null and clearing the adapter restarts the
 * search from the first page.
 */
package com.eldevex.jumboclient.modules.ui.fragment.storefinder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.obdalio.basketlegacy.ui.views.filter.FilterItem;
import com.eldevex.jumboclient.application.util.ListCardItemStyler;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.eldevex.jumboclient.modules.domain.data.storefinder.OpeningTimes;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter;
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil;

import java.util.ArrayList;
import java.util.List;

public final class StoreFinderListFragment extends BaseAnalyticsFragment implements
                                                                        AbstractPageListAdapter.PageListAdapterListener,
                                                                        AdapterView.OnItemClickListener,
                                                                        View.OnClickListener {

    /**
     * Separate loader IDs let the store-page loader and the query-geocoding loader be restarted or
     * destroyed independently in the same LoaderManager.
     */
    private static final int    STORES_LOADER_ID     = 0;
    private static final int    LOCATION_LOADER_ID   = 1;

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String EXTRA_QUERY          = "query";
    private static final String EXTRA_FILTERS        = "filters";

    /**
     * Pieces of the route URL assembled in showRoute as base + "&saddr=lat,lon" +
     * "&daddr=lat,lon".
     */
    private static final String MAPS_ROUTE_PARAM_FROM = "&saddr=";
    private static final String MAPS_ROUTE_PARAM_TO = "&daddr=";
    private static final String MAPS_URL_ROUTE = "http://maps.google.com/maps?";

    private StoreSelectedListener storeSelectedListener;

    /**
     * An empty or null query means search around the device location; otherwise the query is
     * geocoded first.
     */
    private String                query;
    /**
     * Each entry becomes a FilterItem on the SearchOption; may be null, in which case no filters
     * are added.
     */
    private ArrayList<String>     filters;
    /**
     * Null until permission is granted and location is enabled; row views show distance and route
     * only while it is set.
     */
    private Location              currentLocation;
    private StoreListAdapter      adapter;
    /**
     * Holds the current search and its paging offset; null means a new search must be built before
     * loading.
     */
    private SearchOption          searchOption;
    /**
     * Non-null only while a one-shot location update request is registered.
     */
    private LocationListener      locationListener;
    private LocationUtil          locationUtil;

    private JumboContentStateInterface contentStateView;

    /**
     * Query and filters travel in the arguments bundle so the fragment can be recreated with the
     * same search.
     */
    public static StoreFinderListFragment newInstance(String query, ArrayList<String> filters) {
        Bundle extras = new Bundle();
        StoreFinderListFragment f = new StoreFinderListFragment();
        extras.putString(EXTRA_QUERY, query);
        extras.putStringArrayList(EXTRA_FILTERS, filters);
        f.setArguments(extras);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // if still no location attempt get one
        if (this.currentLocation == null && this.locationUtil.isLocationEnabled()) {
            // Unregister any earlier listener so at most one update request is active.
            if (this.locationListener != null) {
                this.locationUtil.removeUpdates(this.locationListener);
            }

            this.locationListener = new LocationListener() {

                // On the first fix the list restarts: the adapter is emptied and searchOption
                // cleared so fetchData builds a fresh search. fetchData reads the last known
                // location rather than using loc. The listener then unregisters itself, so it
                // fires only once.
                @Override
                public void onLocationChanged(Location loc) {
                    StoreFinderListFragment.this.adapter.clear();
                    StoreFinderListFragment.this.searchOption = null;
                    StoreFinderListFragment.this.fetchData();
                    StoreFinderListFragment.this.locationUtil
                            .removeUpdates(StoreFinderListFragment.this.locationListener);
                    StoreFinderListFragment.this.locationListener = null;
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    // do nothing
                }

                @Override
                public void onProviderEnabled(String provider) {
                    // do nothing
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // do nothing
                }
            };

            // Updates are requested only with permission; without it the listener is kept but not
            // registered, and the next resume tries again.
            if(this.locationUtil.isLocationSecurityPermissionGranted(getActivity())) {
                this.locationUtil.requestLocationUpdates(this.locationListener);
            }
        }
    }

    @Override
    public void onPause() {
        // Stops pending updates while paused; onResume registers a new listener if there is still
        // no location.
        if (this.locationListener != null) {
            this.locationUtil.removeUpdates(this.locationListener);
            this.locationListener = null;
        }
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_finder_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view creation builds a new adapter below, so the list starts empty and is filled by
        // the fetchData call at the end.
        this.query = getArguments().getString(EXTRA_QUERY);
        this.filters = getArguments().getStringArrayList(EXTRA_FILTERS);

        ListView list = (ListView) view.findViewById(R.id.sf_list);
        this.adapter = new StoreListAdapter(getActivity());
        this.adapter.setNextPageListener(this);
        this.adapter.setRetryListener(this);
        list.setAdapter(this.adapter);

        list.setOnItemClickListener(this);


        // Must exist before fetchData runs below, since fetchData and onResume both call into it.
        this.locationUtil = new LocationUtil(getActivity());

        View contentView = view.findViewById(R.id.store_finder_contentStateView);
        // Wraps the layout's state view together with the adapter so busy, empty, error and
        // content states are switched through one object.
        contentStateView = new JumboPagingAdapterContentState((JumboContentStateInterface) contentView, adapter);
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                // Destroying the stores loader forces a new one; fetchData keeps the existing
                // searchOption, so the retry reloads at the current offset.
                getLoaderManager().destroyLoader(STORES_LOADER_ID);
                fetchData();
            }
        });

        fetchData();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set only when the parent fragment implements the interface; otherwise it stays null and
        // item clicks do nothing.
        if (getParentFragment() instanceof StoreSelectedListener) {
            this.storeSelectedListener = (StoreSelectedListener) getParentFragment();
        }
    }

    /* package */public void fetchData() {

        // currentLocation is refreshed only when permission is granted and location is enabled;
        // otherwise it keeps its previous value. Without permission, a rationale dialog or a
        // request through the listener is started, but the search below proceeds anyway, without
        // coordinates.
        boolean permissionsGranted = this.locationUtil.isLocationSecurityPermissionGranted(getActivity());
        boolean isLocationEnabled = this.locationUtil.isLocationEnabled();

        if (permissionsGranted) {
            if (isLocationEnabled)
                this.currentLocation = this.locationUtil.getLastKnownLocation();
        } else {
            //when a rationale should be shown, send the user to the app's settings
            if(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The OK button opens this app's system details settings screen, where the user
                // can grant location access by hand.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())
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
                        });

                dialogBuilder.show();

            } else {
                //ask for permission
                storeSelectedListener.requestStoreLocationPermission();
            }
        }

        // Runs whatever the permission outcome; a later grant re-enters fetchDataPermissionSolved
        // through onActivityResult.
        fetchDataPermissionSolved();
    }

    private void fetchDataPermissionSolved() {
        // A location-based search is built only when there is no query and no existing
        // searchOption, so paging and retries keep their offset. Offset starts at 0 with the page
        // size from resources; coordinates are set only when a location is known.
        if (this.searchOption == null && TextUtils.isEmpty(this.query)) {
            this.searchOption = new SearchOption();
            this.searchOption.setOffset(0);
            this.searchOption.setPageSize(ResUtil.getInt(getActivity(),
                    R.integer.sf_default_page_size));
            if (this.currentLocation != null) {
                this.searchOption.setLatitude(this.currentLocation.getLatitude());
                this.searchOption.setLongitude(this.currentLocation.getLongitude());
            }

            if (this.filters != null) {
                for (String locFeature : this.filters) {
                    this.searchOption.addFilter(new FilterItem(locFeature, null));
                }
            }
        }

        // With a query and no searchOption, geocoding runs first and builds searchOption on
        // success.
        if (this.searchOption != null) {
            this.findStores();
        } else {
            this.getQueryLocation();
        }
    }

    /**
     * use search query to get location coordinates
     */
    private void getQueryLocation() {
        // restartLoader discards any earlier geocoding load so only the current query's result is
        // delivered.
        getLoaderManager().restartLoader(LOCATION_LOADER_ID, null,
                new JumboBaseLoaderResultHandler<Address>() {

                    @Override
                    public JumboBaseLoader onCreateBaseLoader() {
                        return new JumboBaseLoader(getActivity()) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler loaderCallback) {
                                contentStateView.setBusyState();
                                SfClassWiring.getStoreFinderManager().getQueryLocation(getActivity(),
                                        StoreFinderListFragment.this.query, loaderCallback);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(Address address) {
                        // An unmatched query shows an empty state naming the query, and no store
                        // search is made.
                        if(address == null) {
                            contentStateView.setEmptyState(getString(R.string.core_label_noStoreResults_format,
                                    query) , R.drawable.stores_view_emptystate_normal);
                        } else {
                            // Same shape as the location search in fetchDataPermissionSolved, but
                            // centred on the geocoded address instead of the device.
                            searchOption = new SearchOption();
                            searchOption.setOffset(0);
                            searchOption.setPageSize(ResUtil.getInt(getActivity(),
                                    R.integer.sf_default_page_size));
                            searchOption.setLatitude(address.getLatitude());
                            searchOption.setLongitude(address.getLongitude());

                            if (filters != null) {
                                for (String locFeature : filters) {
                                    searchOption.addFilter(new FilterItem(locFeature, null));
                                }
                            }

                            findStores();
                        }
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException exception) {
                        // Geocoding failure shows a full error state; its retry goes through
                        // onRetry and fetchData.
                        contentStateView.setErrorState(exception);
                    }
                });
    }

    private void findStores() {
        // Busy state is shown before every page load, including later pages.
        contentStateView.setBusyState();
        getLoaderManager().restartLoader(STORES_LOADER_ID, null,
                new JumboBaseLoaderResultHandler<StoreListPageInfoResult>() {

                    @Override
                    public JumboBaseLoader onCreateBaseLoader() {
                        return new JumboBaseLoader(getActivity()) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler loaderCallback) {
                                // Uses the shared searchOption, whose offset was advanced by the
                                // previous successful page.
                                SfClassWiring.getStoreFinderManager().findStores(searchOption, loaderCallback);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(StoreListPageInfoResult pageInfo) {
                        // Empty state appears only when nothing has been shown yet and the server
                        // reports zero total; the miss is also tracked as an analytics event
                        // carrying the query.
                        if (adapter.getCount() == 0 && pageInfo.getStores().getTotal() == 0) {
                            // track page action
                            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_no_search_results_store),
                                    query,0L));
                            contentStateView.setEmptyState(
                                    getString(R.string.core_label_noResults_format, query),
                                    R.drawable.stores_view_emptystate_normal);
                        } else {
                            contentStateView.setContentState();
                            // The next offset comes from the response's offset plus page size,
                            // e.g. offset 0 and page size 20 give 20 for the next request. On
                            // failure the offset is not advanced, so a retry requests the same
                            // page.
                            searchOption.setOffset(pageInfo.getStores().getOffset()
                                    + searchOption.getPageSize());
                            StoreFinderListFragment.this.adapter.setTotalResultCount(pageInfo
                                    .getStores().getTotal());
                            // The new page is appended to the rows already shown, with the
                            // reported total stored on the adapter alongside it.
                            StoreFinderListFragment.this.adapter.add((List) pageInfo.getStores().getData());
                            StoreFinderListFragment.this.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException exception) {
                        // A failed first page replaces the list with an error state; a failed
                        // later page keeps the loaded rows and marks the failure in the adapter.
                        if (adapter.isEmpty()) {
                            contentStateView.setErrorState(exception);
                        } else {
                            adapter.onPageFailed(exception);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void loadNextResultPage() {
        // Reruns findStores with the offset already advanced by the last success.
        findStores();
    }

    @Override
    public void onClick(View v) {
        // The adapter's retry listener is this fragment, so a retry click reloads the page at the
        // unchanged offset.
        loadNextResultPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps directly to an adapter item; the selection is passed on only if a listener
        // is attached.
        Store store = this.adapter.getItem(position);
        if (this.storeSelectedListener != null) {
            this.storeSelectedListener.storeSelected(store);
        }
    }

    /**
     * Arguments come longitude first, but the URL wants latitude first, e.g. latFrom 52.1 and
     * lonFrom 5.1 give "&saddr=52.1,5.1". The route opens through an ACTION_VIEW intent and the
     * navigation is then tracked.
     */
    private void showRoute(double lonFrom, double latFrom, double lonTo, double latTo) {
        Uri uri = Uri.parse(MAPS_URL_ROUTE + MAPS_ROUTE_PARAM_FROM + Double.toString(latFrom) + "," + Double.toString(lonFrom) + MAPS_ROUTE_PARAM_TO + Double.toString(latTo) + "," + Double.toString(lonTo) );
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        this.trackEvent(getString(R.string.stores_category_stores), getString(R.string.stores_action_navigate), null, 0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 carries the location permission result as the boolean extra
        // "location_response"; a missing intent or a false value leaves the list as it is.
        switch (requestCode) {
            case 1:

                //detect location permission status after dialog, that makes sure refreshing the state of data
                if(data != null) {
                    boolean isLocationSecurityGranted = data.getBooleanExtra("location_response", false);

                    // On grant, the location is read again and the search restarts from the first
                    // page, skipping fetchData's permission prompts.
                    if(isLocationSecurityGranted) {
                        //if permission granted attempt to update location
                        this.currentLocation = this.locationUtil.getLastKnownLocation();
                        this.searchOption = null;
                        this.adapter.clear();
                        fetchDataPermissionSolved();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner, non-static class, so each row reads the fragment's current location and locationUtil
     * when it is drawn.
     */
    public final class StoreListAdapter extends JumboContentStatePageListAdapter<Store> {

        private final Context context;

        public StoreListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected View getRowView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view-holder reuse; a recycled view without a holder tag is not reused, and
            // a fresh row is inflated instead.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.store_finder_list_row,
                        parent, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.img_store_icon);
                holder.name = (TextView) convertView.findViewById(R.id.txt_store_name);
                holder.streetName = (TextView) convertView.findViewById(R.id.txt_store_address);
                holder.cityName = (TextView) convertView.findViewById(R.id.txt_store_city);
                holder.openingtime = (TextView) convertView.findViewById(R.id.txt_store_opening_time);
                holder.distance = (TextView) convertView.findViewById(R.id.txt_distance);
                holder.btnRoute = (ImageView) convertView.findViewById(R.id.route_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Store store = getItem(position);
            OpeningTimes openingTimes = store.findOpeningTimesToday();
            holder.icon.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store));
            holder.name.setText(store.getName());
            // The opening-time line is hidden when the store has no opening times for today.
            if (openingTimes == null) {
                holder.openingtime.setVisibility(View.GONE);
            } else {
                holder.openingtime.setVisibility(View.VISIBLE);
                holder.openingtime.setText(getString(R.string.stores_label_openToday_format,
                        openingTimes.getTime()));
            }
            holder.streetName.setText(store.getStreetAddress());
            holder.cityName.setText(store.getZipCode() + " " + store.getCityName());
            // Reset to GONE first, because a recycled row may still show values from another
            // store.
            holder.distance.setVisibility(View.GONE);
            holder.btnRoute.setVisibility(View.GONE);
            if (StoreFinderListFragment.this.locationUtil.isLocationEnabled()
                    && StoreFinderListFragment.this.currentLocation != null) {


                    holder.distance.setVisibility(View.VISIBLE);
                    // Distance from the current location to the store, formatted for display by
                    // DistanceFormatter.
                    double distance = LocationUtil.calculateDistace(
                            StoreFinderListFragment.this.currentLocation.getLatitude(),
                            StoreFinderListFragment.this.currentLocation.getLongitude(),
                            store.getLatitude(),
                            store.getLongitude());
                    holder.distance.setText(DistanceFormatter.INSTANCE.format(distance, getActivity()));
                    holder.btnRoute.setVisibility(View.VISIBLE);
                    // The click reads currentLocation at click time, not when the row was bound.
                    holder.btnRoute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRoute(currentLocation.getLongitude(), currentLocation.getLatitude(),
                                    store.getLongitude(), store.getLatitude());
                        }
                    });


            }


            // Count and position are passed so the styler can vary the card background by the
            // row's place in the list.
            ListCardItemStyler.applyBackground(convertView, R.style.sf_row_store, getCount(), position);

            return convertView;
        }

        /**
         * Caches a row's child views so rebinding avoids repeated findViewById calls.
         */
        private class ViewHolder {

            private ImageView icon;

            private TextView  name;

            private TextView  streetName;

            private TextView  cityName;

            private TextView  openingtime;

            private TextView  distance;

            private ImageView  btnRoute;

        }

    }


    /**
     * Implemented by the parent fragment; storeSelected receives item clicks and
     * requestStoreLocationPermission is called by fetchData when no rationale is needed.
     */
    public interface StoreSelectedListener {
        void storeSelected(Store store);

        void onRefineSearch();

        void requestStoreLocationPermission();
    }
}
