package com.eldevex.jumboclient.modules.ui.fragment.storefinder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners.OnBackPressedListener;
import com.eldevex.jumboclient.application.tabnavigation.activity.listeners.OnResetListener;
import com.eldevex.jumboclient.application.tabnavigation.activity.listeners.OnSelectedListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.eldevex.jumboclient.modules.domain.dao.account.AccountDao;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreListPageInfoResult;
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.manager.storefinder.StoreFinderManager;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.storefinder.mapmarkers.StoreMapMarker;
import com.eldevex.jumboclient.modules.ui.fragment.storefinder.mapmarkers.StoreMapMarkerList;
import com.eldevex.jumboclient.modules.ui.view.storefinder.MapDragLinearLayout;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout;
import com.eldevex.jumboclient.modules.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays a google map and allows the user to navigate and
 * select different stores, as well as to display the details of a specific one
 */
public class StoreFinderMapViewFragment extends BaseAnalyticsFragment implements LocationSource,
        LocationListener, MapDragLinearLayout.MapDragListener, OnSelectedListener,
        OnResetListener, OnBackPressedListener {

    /**
     * Request code for the filter popup
     **/
    protected static final int REQUEST_CODE_FILTER_POPUP = 2;
    /** Key used to store the current search option for Saved State **/
    private static final String KEY_SEARCH_OPTION = "last_search_option";
    /** Key used to store the current zoom level for Saved State **/
    private static final String KEY_ZOOM_LEVEL = "key_zoom_level";
    /**
     * Key for the selected store in the Saved State; it is written only while the detail container
     * is visible.
     */
    private static final String KEY_SELECTED_STORE = "key_selected_store";
    /**
     * Animation for camera is set to 200ms so that user can still interact with the app.
     */
    private static final int CAMERA_ANIMATION_DURATION = 200;
    /**
     * The minimum search distance when doing searches
     */
    private static final long MINIMUM_RADIUS = 15000;
    /**
     * The y offset for the GPS warning toast
     */
    private static final int GPS_TOAST_BOTTOM_OFFSET = 47;
    private static final String MAPS_ROUTE_PARAM_TO = "&daddr=";
    private static final String MAPS_ROUTE_PARAM_FROM = "&saddr=";
    private static final String MAPS_URL_ROUTE = "http://maps.google.com/maps?";
    public static final String SAVED_STATE_HOME_STORE = "home_store";

    public static final String MAP_FRAGMENT = "map_fragment";

    private static final String FRAGMENT_TAG = "store_finder_store_detail_view_fragment";

    public static final int GPS_SETTINGS_REQ_CODE = 842;
    private static final String KEY_SHOW_SETTINGS_DIALOG = "KEY_SHOW_SETTINGS_DIALOG";


    /** Last used camera zoom level **/
    private float zoomLevel;
    /** Our interface for managing stores **/
    private StoreFinderManager sfManager;
    /** List of previous search options **/
    private final List<SearchOption> searchHistory = new ArrayList<SearchOption>();
    /** Utilities for when we need the user's location **/
    private LocationUtil locationUtil;
    /** Provides a way for the library to communicate with the classes containing
     * this fragment **/
    private StoreFinderListClickListener storeFinderListClickListener;
    /**
     * The user's current location
     */
    private Location lastLocation;

    /**
     * True if the user's location is in the center of the screen
     */
    private boolean isMyLocationOnCenter;
    /**
     * Last used search option
     */
    private SearchOption searchOption;

    /**
     * Set after a store search so that the next map drag is ignored
     */
    private boolean ignoreMapDrag;
    /**
     * Layout with the map in it
     */
    private MapDragLinearLayout mapDragView;
    /**
     * Provides a listener that updates the map's location
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * Result handlers of the last location query and the last store search
     */
    private ThreadingManager.CafTaskResultHandler<Address> lastQueryLocationListener;
    /**
     * Handler of the most recent store search.
     */
    private ThreadingManager.CafTaskResultHandler<StoreListPageInfoResult> lastStorefinderListener;

    /**
     * The manager for google maps
     */
    private StoreMapMarkerList storeMapMarkerList;
    /**
     * The listener for the filter button press
     */
    private StoreFinderFilterListener storeFinderFilterListener;
    // storefinder filter stuff
    private List<FilterGroupItem> filterGroups = new ArrayList<FilterGroupItem>();
    private ImageView locationBtn;
    private TypefaceTextView filterButton;
    private TypefaceTextView listButton;
    /**
     * The last search query on the fragment
     */
    private String lastQuery = null;
    /**
     * Store to select again when it appears in the next search results.
     */
    private Store selectedStore;
    /**
     * A flag to determine if or not the stores list should also be refreshed after selecting a
     * new store
     */
    private boolean refreshStoresList;

    /**
     * Last home store seen; a later home store with the same id does not move the camera.
     */
    private Store homeStore;

    private FrameLayout storeDetailFragmentContainer;

    // to show notifications to the user
    private Toast toast;

    public void setStoreFinderListClickListener(StoreFinderListClickListener storeFinderListClickListener) {
        this.storeFinderListClickListener = storeFinderListClickListener;
    }

    /**
     * Use this factory method to create a new instance of
     * the StoreFinderMapViewFragment
     */
    public static StoreFinderMapViewFragment newInstance() {
        return new StoreFinderMapViewFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment must implement StoreFinderFilterListener, or this cast throws
        // ClassCastException.
        this.storeFinderFilterListener = (StoreFinderFilterListener) getParentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, except on return from the
        // GPS settings.
        if (requestCode == GPS_SETTINGS_REQ_CODE
                || (resultCode != Activity.RESULT_CANCELED && data != null)) {
            switch (requestCode) {

                // when we return from the location settings, we recompute the distance.
                case 0:
                    // Distances are recomputed only when the returning screen sets
                    // "location_response" to true.
                    if (data.getBooleanExtra("location_response", false)) {
                        // if so we must update the google map distance
                        if (locationUtil.isLocationEnabled()) {
                            storeMapMarkerList.updateDistance(lastLocation);
                        }
                    }
                    break;

                case REQUEST_CODE_FILTER_POPUP:
                    if (resultCode == Activity.RESULT_OK) {
                        searchOption = (SearchOption) data.getParcelableExtra("bundle_search_option");
                        // The current selection is read before clearAll, so the store can be
                        // selected again when it shows up in the new results.
                        selectedStore = getSelectedStore();
                        // Markers from the old filter are removed before the filtered search, so
                        // only matching stores remain.
                        storeMapMarkerList.clearAll();
                        findStores(null);
                        hideDetailView();
                        setFilterButtonText();
                    }
                    break;

                case GPS_SETTINGS_REQ_CODE:
                    // Location updates restart only when permission is granted and location is
                    // enabled on return.
                    if (locationUtil.isLocationSecurityPermissionGranted(getActivity())
                            && locationUtil.isLocationEnabled()) {
                        locationUtil.requestLocationUpdates(this);
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.store_finder_map_fragment, container, false);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(MAP_FRAGMENT);

        // A map fragment already restored under MAP_FRAGMENT is reused, so only one map fragment
        // ever sits in sf_map_drag_view; a new one is created only when none is found.
        if (getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT) == null) {
            mapFragment = SupportMapFragment.newInstance();

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.sf_map_drag_view, mapFragment, MAP_FRAGMENT).commit();
            // Runs the commit right away so the new map fragment is attached before getMapAsync is
            // called on it, and so a later lookup by MAP_FRAGMENT finds it.
            getChildFragmentManager().executePendingTransactions();
        }


        // Setup waits for the map to be ready. Until then storeMapMarkerList, sfManager and
        // locationUtil may still be null, so code that can run earlier must check mapLoaded()
        // first.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                initStoreFinder(googleMap, savedInstanceState);
            }
        });

        return content;
    }

    private void initStoreFinder(GoogleMap googleMap, Bundle savedInstanceState) {
        // The map can become ready after the view is gone; in that case setup is skipped.
        if (getView() != null) {

            // When the map is already loaded, the marker list and its markers are kept. The search
            // history is cleared only when a new marker list is built around a fresh map.
            if (!mapLoaded()) {
                // construct our marker list object with our google maps instance
                storeMapMarkerList = new StoreMapMarkerList(getActivity(),
                        googleMap, ResUtil.getInt(getActivity(), R.integer.sf_maximum_zoom_distance),
                        ResUtil.getInt(getActivity(), R.integer.sf_camera_padding));
                // when we get a new google maps instance, the search history is cleared...
                searchHistory.clear();
            }
            // The map's own location layer is turned on only when both fine and coarse location
            // are granted. The map then gets its fixes from this fragment as its LocationSource
            // (see activate and onLocationChanged).
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                storeMapMarkerList.getGoogleMap().setMyLocationEnabled(true);
                storeMapMarkerList.getGoogleMap().setLocationSource(this);
                // The map's built-in location button stays hidden because locationBtn takes its
                // place.
                storeMapMarkerList.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
                storeMapMarkerList.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            }


            mapDragView = (MapDragLinearLayout) getView().findViewById(R.id.sf_map_drag_view);
            mapDragView.setMapDragListener(this);

            // listener for the my location button
            locationBtn = (ImageView) getView().findViewById(R.id.btn_curr_loc);
            locationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackEvent(getString(R.string.stores_category_stores),
                            getString(R.string.stores_action_trackUserLocation),
                            null, 0);
                    // check if location permission is granted
                    if (locationUtil.isLocationSecurityPermissionGranted(getActivity())) {
                        // check if gps location is enabled
                        if (locationUtil.isLocationEnabled()) {
                            goToCurrentLocation();
                        } else {
                            showGoToSettingsDialog();
                            deactivateLocationButton();
                        }
                    }
                }
            });

            listButton = (TypefaceTextView) getView().findViewById(R.id.list_button);
            listButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tell the parent to switch to the store list
                    if (storeFinderListClickListener != null) {
                        storeFinderListClickListener.storeListClicked();
                    }
                }
            });

            // sfManager and locationUtil are set only here, so they stay null until the map is
            // ready.
            sfManager = SfClassWiring.getStoreFinderManager();
            locationUtil = new LocationUtil(getActivity());

            // listener for when the user moves the map
            storeMapMarkerList.getGoogleMap().setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition camPos) {
                    // Tell the cluster manager to redo clusters because map has changed
                    storeMapMarkerList.onCameraChange(camPos);

                    // if the map moved during panning, assume user is no longer at "my location"
                    if (!isMyLocationOnCenter) {
                        // isMyLocationOnCenter works once: the first camera change after
                        // activateLocationButton leaves the button selected, and every later
                        // change deselects it.
                        deactivateLocationButton();
                    }
                    // deactivate the my location flag
                    isMyLocationOnCenter = false;
                }
            });


            filterButton = (TypefaceTextView) getView().findViewById(R.id.filter_button);
            setFilterButtonText();

            storeMapMarkerList.setMapMarkerListListener(new StoreMapMarkerList.MapMarkerListListener() {
                @Override
                public void onSelectedMarkerNoLongerVisible() {
                    hideDetailView();
                }

                // A cluster click zooms in one level on the cluster's center, e.g. zoom 10 becomes
                // 11, and consumes the click.
                @Override
                public boolean onClusterClick(Cluster<StoreMapMarker> cluster) {
                    // Zoom in one level on the cluster
                    animateCamera(cluster.getPosition(), storeMapMarkerList.getGoogleMap().getCameraPosition().zoom + 1, null);

                    return true;
                }


                @Override
                public boolean onClusterItemClick(StoreMapMarker storeMapMarker) {
                    Store store = storeMapMarker.getStore();
                    if (store != null) {
                        // Clicking the marker of the store that is already selected deselects it.
                        if (getSelectedStore() != null
                                && store.getId().equals(getSelectedStore().getId())) {
                            deselectedStore();
                        } else {
                            // With refreshStoresList set, the camera move that follows starts a
                            // new store search at the store once the animation finishes.
                            refreshStoresList = true;
                            selectedStore = store;
                            selectStore(storeMapMarker);
                            moveCameraToSelectedStore(store);
                        }
                    }
                    return true;
                }

                @Override
                public void onMapClick(LatLng latLng) {
                    selectedStore = null;
                    hideDetailView();
                }
            });

            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchOption != null) {
                        storeFinderFilterListener.onFilterButtonClicked(searchOption, filterGroups);
                    }
                }
            });

            // The detail container is looked up in the activity layout, not in this fragment's
            // view.
            storeDetailFragmentContainer = (FrameLayout) getActivity().findViewById(R.id.store_detail_fragment_container);


            // We use saved instance states to update fragments when orientation changes
            if (savedInstanceState != null) {
                // And last results to add a store search start marker and refine search
                searchOption = (SearchOption) savedInstanceState.getSerializable(KEY_SEARCH_OPTION);
                // When onSaveInstanceState ran before the map loaded, no zoom was stored and
                // getFloat returns 0.
                zoomLevel = savedInstanceState.getFloat(KEY_ZOOM_LEVEL);

                Store selectedStore = savedInstanceState.getParcelable(KEY_SELECTED_STORE);
                homeStore = savedInstanceState.getParcelable(SAVED_STATE_HOME_STORE);
                // A restored selected store takes precedence. Otherwise the camera returns to the
                // last search center at the saved zoom and then searches again. Without saved
                // state, the view centers on the home store.
                if (selectedStore != null) {
                    addAndSelectStore(selectedStore);
                } else if (searchOption != null) {
                    // then we need to move the camera and search for stores at the last location
                    animateCamera(new LatLng(searchOption.getLatitude(), searchOption.getLongitude()), zoomLevel, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            findStores(null);

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            } else {
                zoomToHomeStore();
            }
        }
    }

    public void checkHomestoreChanged() {
        zoomToHomeStore();
    }

    @Override
    public void onReset() {
        homeStore = null;
        zoomToHomeStore();
    }

    /**
     * Does nothing until the map is loaded. It registers a one-shot observer and asks for the home
     * store; the observer removes itself on its first onHomeStoreChanged call.
     */
    private void zoomToHomeStore() {
        if (mapLoaded()) {
            final AccountDao accountDao = JumboClassWiring.getAccountDao();
            accountDao.addObserver(new AccountDaoListener() {
                @Override
                public void onLoggedIn() {

                }

                @Override
                public void onLoggedOut() {

                }

                @Override
                public void onHomeStoreChanged(Store store) {
                    accountDao.removeObserver(this);
                    // The camera moves and a search starts only when the home store differs from
                    // the last one seen. onReset clears homeStore to force the move even for the
                    // same store.
                    if (homeStore == null || !store.getId().contentEquals(homeStore.getId())) {
                        // move the camera to the home store
                        CameraPosition.Builder builder = new CameraPosition.Builder()
                                .target(new LatLng(store.getLatitude(), store.getLongitude()))
                                .zoom(getResources().getInteger(R.integer.sf_default_zoom));
                        storeMapMarkerList.getGoogleMap()
                                .moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
                        storeMapMarkerList.addStoreToList(store);
                        storeMapMarkerList.updateDistance(lastLocation);
                        selectStore(storeMapMarkerList.findStoreInList(store.getId()));

                        // set search option to match with the home store for future searches
                        searchOption = new SearchOption(store.getLongitude(), store.getLatitude());
                        searchOption.setRadius(computeSearchRadius(new LatLng(store.getLongitude(), store.getLatitude())));
                        findStores(null);
                    }
                    // homeStore is updated on every callback, whether or not the camera moved.
                    homeStore = store;
                }

                @Override
                public void onProfileEdited() {

                }
            });
            // Triggers onHomeStoreChanged on the observer registered above.
            accountDao.getHomeStore();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while a store detail view is showing; it closes the view.
        boolean consume = false;
        StoreFinderStoreDetailViewFragment storeFinderStoreDetailViewFragment =
                (StoreFinderStoreDetailViewFragment) getChildFragmentManager().
                        findFragmentByTag(FRAGMENT_TAG);
        if (storeFinderStoreDetailViewFragment != null) {
            hideDetailView();
            consume = true;
        }
        return consume;
    }

    /**
     * With filters active the text reads "Filters" followed by the formatted count, e.g. three
     * filters as the label plus " " plus the format applied to 3.
     */
    private void setFilterButtonText() {
        if (searchOption != null && searchOption.getFilters() != null
                && searchOption.getFilters().size() > 0) {
            ((TextView) getView().findViewById(R.id.filter_button)).setText(getString(R.string.core_button_filters)
                    + " " + getResources().getString(R.string.core_filtersAmount_format, searchOption.getFilters().size()));
        } else {
            ((TextView) getView().findViewById(R.id.filter_button)).setText(R.string.core_button_filters);
        }

    }

    /**
     * Adds a store to the current map and selects it
     *
     * @param store the store to be added
     */
    private void addStore(Store store) {
        storeMapMarkerList.addStoreToList(store);
        storeMapMarkerList.updateDistance(lastLocation);
        selectStore(storeMapMarkerList.findStoreInList(store.getId()));
    }

    /**
     * Adds a store to the current map, selects it and moves the camera to it
     *
     * @param store the store to be added
     */
    protected void addAndSelectStore(Store store) {
        storeMapMarkerList.addStoreToList(store);
        storeMapMarkerList.updateDistance(lastLocation);

        selectStore(storeMapMarkerList.findStoreInList(store.getId()));
        moveCameraToSelectedStore(store);

    }

    /**
     * Shows the store detail fragment for the store that the user selected
     *
     * @param storeMapMarker the store marker associated with the store to display
     */
    private void selectStore(final StoreMapMarker storeMapMarker) {
        // The page is tracked as the detail view name plus "/" and the store name.
        getTracker().trackPage(getString(R.string.stores_view_storeDetail) + "/"
                + storeMapMarker.getStore().getName());
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final StoreFinderStoreDetailViewFragment storeFinderStoreDetailViewFragment = StoreFinderStoreDetailViewFragment
                .newInstance(storeMapMarker.getStore(), storeMapMarker.getDistance());
        storeFinderStoreDetailViewFragment.setOnDetailExpandListener(new StoreFinderStoreDetailViewFragment.OnDetailExpandListener() {
            @Override
            public void onExpand() {
                locationBtn.setVisibility(View.GONE);
                mapDragView.setDisableMapInteraction(true);
            }

            @Override
            public void onCollapse() {
            }

            @Override
            public void onMaximize() {
                locationBtn.setVisibility(View.GONE);
            }

            @Override
            public void onDrag() {
                locationBtn.setVisibility(View.GONE);
            }


            @Override
            public void onExpandAnimate() {
            }


            @Override
            public void onMaximizeAnimate() {
            }

            @Override
            public void onCollapseAnimate() {
                locationBtn.setVisibility(View.VISIBLE);
            }

        });


        storeFinderStoreDetailViewFragment.setStoreDetailClickListener(new StoreFinderStoreDetailViewFragment.StoreDetailClickListener() {
            @Override
            public void showRouteClicked(Store store) {
                // Needs lastLocation, which is set only after a location fix.
                if (lastLocation == null) {
                    showToastMessage(R.string.stores_label_gpsWaiting_android);
                    return;
                }
                showRoute(lastLocation.getLongitude(), lastLocation.getLatitude(), store.getLongitude(), store.getLatitude());
            }

        });
        // Replacing under FRAGMENT_TAG keeps at most one detail fragment. commitAllowingStateLoss
        // lets this run from async callbacks after the state is saved.
        fragmentTransaction.replace(R.id.store_detail_fragment_container, storeFinderStoreDetailViewFragment, FRAGMENT_TAG);
        fragmentTransaction.commitAllowingStateLoss();
        // default is to show at bottom right, but not when bottom view is visible. then we move it up!
        ((RelativeLayout.LayoutParams) locationBtn
                .getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        // move it up only enough so it can be accessed on base view of bottom fragment
        ((RelativeLayout.LayoutParams) locationBtn
                .getLayoutParams()).addRule(RelativeLayout.ABOVE, storeDetailFragmentContainer.getId());
        // The chosen marker is shown as selected once the detail fragment is committed and the
        // location button sits above the container.
        storeMapMarkerList.setMarkerForSelectedStore(storeMapMarker);
        showDetailView();
    }

    /**
     * Deselects the current store
     */
    private void deselectedStore() {
        // deselect the current store
        selectedStore = null;
        storeMapMarkerList.removeOldSelected();
        hideDetailView();
    }

    /**
     * Moves the map camera to the store, using the current zoom level
     *
     * @param store the store to move to
     */
    private void moveCameraToSelectedStore(Store store) {
        moveCameraToSelectedStore(store, storeMapMarkerList.getGoogleMap().getCameraPosition().zoom);
    }

    /**
     * Moves the map camera to the store with the supplied zoom level
     *
     * @param store the store to move to
     * @param zoom  the zoom level we want to move to
     */
    private void moveCameraToSelectedStore(final Store store, final float zoom) {
        // Stops any running camera animation. Its callback's onCancel does nothing, so a search
        // that was waiting for that animation to finish never starts.
        storeMapMarkerList.getGoogleMap().stopAnimation();
        final LatLng location = new LatLng(store.getLatitude(), store.getLongitude());
        // The map camera may only be changed on the main thread; this posts the animation there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                animateCamera(location, zoom, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // searchOption has to be non-null here. If it is null, the
                        // NullPointerException below is only printed and no search starts, but the
                        // camera has still moved.
                        try {
                            searchOption.setLatitude(location.latitude);
                            searchOption.setLongitude(location.longitude);
                            searchOption.setRadius(computeSearchRadius(location));
                            // refreshStoresList is never reset in this method;
                            // storeFinderSuccessResult clears it so that selecting a store from
                            // the results does not start yet another search.
                            if (refreshStoresList) {
                                findStores(null);
                            }
                        } catch (NullPointerException n) {
                            n.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

    }

    /**
     * Returns a camera position centered on the user's last known location
     *
     * @param zoom the zoom level we want the location to display at
     * @return a {@link com.google.android.gms.maps.model.CameraPosition}
     * representing the default location.
     */
    private CameraPosition getDefaultLocation(float zoom) {

        // Needs lastLocation to be set; it is called only from onLocationChanged after that
        // happens.
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        builder.zoom(zoom);
        return builder.build();
    }

    /**
     * Called when the map has been dragged, initiates a new store search
     */
    @Override
    public void onMapDrag() {
        // check that the map has truly loaded and instantiated google maps
        if (storeMapMarkerList.getGoogleMap() != null) {
            // google map listeners get called whenever a search store is done, so ignore this call
            if (ignoreMapDrag) {
                // The first drag callback after a search is swallowed once. onMapDragNoTimer
                // clears the flag again, so a real drag by the user still searches.
                ignoreMapDrag = false;
            } else if (searchOption != null) {
                // The existing searchOption, filters included, moves to the new camera center.
                // findStores recomputes the radius.
                LatLng newpos = storeMapMarkerList.getGoogleMap().getCameraPosition().target;
                searchOption.setLatitude(newpos.latitude);
                searchOption.setLongitude(newpos.longitude);
                findStores(null);
            } else {
                // First drag with no search yet: a search option is built at the camera center.
                LatLng latLng = storeMapMarkerList.getGoogleMap().getCameraPosition().target;
                searchOption = new SearchOption(latLng.longitude, latLng.latitude);
                searchOption.setRadius(computeSearchRadius(latLng));
                findStores(null);
            }
        }

    }

    /**
     * Called every so often for google map drag
     */
    @Override
    public void onMapDragNoTimer() {
        // Clears the pending ignore, so the drag that ends this gesture starts a search.
        ignoreMapDrag = false;
        //  we need also to update the current location button
        if (isMyLocationOnCenter) {
            deactivateLocationButton();
        }
    }

    /**
     * Called when the map is clicked while its interaction is disabled
     */
    @Override
    public void onMapDisabledClick() {
        // Interaction was disabled when the detail view expanded (onExpand). Tapping the map turns
        // it back on and closes the detail view.
        mapDragView.setDisableMapInteraction(false);
        StoreFinderStoreDetailViewFragment storeFinderStoreDetailViewFragment =
                (StoreFinderStoreDetailViewFragment) getChildFragmentManager().
                        findFragmentByTag(FRAGMENT_TAG);
        if (storeFinderStoreDetailViewFragment != null) {
            storeFinderStoreDetailViewFragment.setDetailViewState(StoreFinderExpandableMapScrollLayout.MapDetailViewState.CLOSED);
        }

    }

    /**
     * Displays the user's current location in the center of the map
     */
    private void goToCurrentLocation() {
        // check that the map has truly loaded and instantiated google maps
        if (storeMapMarkerList.getGoogleMap() != null) {
            // force a new check if we now have the location
            locationUtil.removeUpdates(this);
            // Removing and then requesting updates forces a fresh fix. onLocationChanged stops the
            // updates again after the first fix, so each request yields one fix.
            locationUtil.requestLocationUpdates(this);

            hideDetailView();
            // The button is selected right away when the map already knows a location; the camera
            // only moves when the new fix arrives in onLocationChanged.
            if (storeMapMarkerList.getGoogleMap().getMyLocation() == null) {
                // no location yet, tell the user we are waiting for it
                showToastMessage(R.string.stores_label_gpsWaiting_android);
            } else {
                activateLocationButton();
            }
        }
    }

    /**
     * Finds a store from a search query
     */
    public void setSearchQuery(final String searchQuery) {
        lastQueryLocationListener = new VisibleFragmentResultHandler<Address>(this, new ResultListener<Address>() {
            @Override
            public void onSuccess(Address address) {
                hideDetailView();
                queryLocationSuccess(searchQuery, address);
            }

            @Override
            public void onFailure(CafException exception) {
                hideDetailView();
                queryLocationFailed(exception, searchQuery);
            }
        });
        // The field keeps only the handler of the latest query lookup.
        SfClassWiring.getStoreFinderManager().getQueryLocation(getActivity(), searchQuery, lastQueryLocationListener);
    }

    /**
     * Clears the search marker from the google map
     */
    public void clearSearchQuery() {
        storeMapMarkerList.removePreviousSearchMarker();
    }

    private void queryLocationFailed(CafException e, String query) {
        showFailedResultDialog(e, query);
    }

    /**
     * Called when a string search query is successfully resolved to a location
     *
     * @param query   the query request
     * @param address the location resolved from the query
     */
    private void queryLocationSuccess(final String query, Address address) {
        // A resolved but null address shows the "no results" dialog; a failed lookup shows the
        // error dialog instead.
        if (address == null) {
            showEmptyStateDialog(query);
        } else {
            if (storeMapMarkerList.getGoogleMap() != null) {
                final LatLng location = new LatLng(address.getLatitude(), address.getLongitude());
                // zoom level depending on the kind of address
                final float zoomLevel = getPreferredZoomLevel(address);
                // The search marker is placed before the camera moves; the store search waits for
                // the animation to finish.
                updateSearchMarker(location);

                animateCamera(location, zoomLevel, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        searchOption = new SearchOption(location.longitude, location.latitude);
                        searchOption.setRadius(computeSearchRadius(new LatLng(location.longitude, location.latitude)));
                        findStores(query);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            }
        }
    }

    /**
     * Updates the google map with the new search marker
     */
    private void updateSearchMarker(LatLng location) {
        storeMapMarkerList.removePreviousSearchMarker();
        storeMapMarkerList.setSearchMarker(location);
    }

    /**
     * Repositions the camera over the google map
     */
    private void animateCamera(LatLng location, float zoomLevel, GoogleMap.CancelableCallback callback) {
        // The field stores the target zoom as soon as an animation starts, not the zoom the camera
        // actually reaches. The callback may be null.
        this.zoomLevel = zoomLevel;
        storeMapMarkerList.getGoogleMap()
                .animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel),
                        CAMERA_ANIMATION_DURATION, callback);
    }

    /**
     * Returns the preferred zoom level (similar to Android Maps zoom levels)
     * based on the number of address lines of the address retrieved from search
     *
     * @return the preferred zoom level to be used by google maps
     */
    private int getPreferredZoomLevel(Address address) {

        int zoomLevel;

        // getMaxAddressLineIndex is -1 when there are no lines and 0 for one line; both give
        // country zoom. Two lines (index 1) give city zoom, and three or more give street zoom.
        zoomLevel = ResUtil.getInt(getActivity(), R.integer.sf_zoom_on_query_location_city);
        if (address.getMaxAddressLineIndex() < 1) {
            zoomLevel = ResUtil.getInt(getActivity(), R.integer.sf_zoom_on_query_location_country);
        } else if (address.getMaxAddressLineIndex() > 1) {
            zoomLevel = ResUtil.getInt(getActivity(), R.integer.sf_zoom_on_query_location_street);
        }
        return zoomLevel;
    }

    /**
     * Finds the maximum distance on the map camera and uses it to assign a
     * maximum radius to perform searches
     *
     * @param loc the latitude and longitude currently displayed at the center
     *            of the screen
     * @return the search radius in meters, capped at the maximum search radius.
     */
    private long computeSearchRadius(LatLng loc) {
        // Radius is the larger distance from the center to the near-left and far-left corners of
        // the visible region, capped at sf_max_search_radius. For example, 9,800 m and 12,300 m
        // with a cap of 50,000 give 12,300 m. Both resource strings must be plain integers or
        // parseLong throws NumberFormatException.
        long parseLong;
        if (storeMapMarkerList.getGoogleMap() == null) {
            parseLong = Long.parseLong(ResUtil.getString(getActivity(), R.string.sf_default_search_distance));
        } else {
            LatLng nearScreenCorner = storeMapMarkerList.getGoogleMap().getProjection().getVisibleRegion().nearLeft;
            LatLng farScreenCorner = storeMapMarkerList.getGoogleMap().getProjection().getVisibleRegion().farLeft;

            // a corner at 0,0 means the visible region is not known yet, so use the default distance
            long distance;
            if (nearScreenCorner.latitude == 0.0 && nearScreenCorner.longitude == 0.0) {
                distance = Long.parseLong(ResUtil.getString(getActivity(), R.string.sf_default_search_distance));
            } else {
                long neardistance = calculateDistanceInMeters(nearScreenCorner, loc);
                long fardistance = calculateDistanceInMeters(farScreenCorner, loc);
                distance = Math.max(neardistance, fardistance);
            }
            // if absolute maximum distance, we stick to that
            parseLong = Math.min(distance, Long.parseLong(ResUtil.getString(getActivity(), R.string.sf_max_search_radius)));
        }
        return parseLong;
    }


    public boolean isLoadingAndErrorHandlingEnabled() {
        return true;
    }

    /**
     * Finds the stores near the last search location based on the various
     * filter parameters specified
     *
     * @param query the query used to resolve the search location
     */
    private void findStores(final String query) {
        // check that we can do the search
        if (searchOption != null) {
            // The radius is recomputed from the visible map on every search and then raised to at
            // least MINIMUM_RADIUS. For example, a computed 4,200 m becomes 15,000 m, and 22,000 m
            // stays 22,000 m.
            long radius = computeSearchRadius(new LatLng(searchOption.getLatitude(), searchOption.getLongitude()));
            // The filter button stays disabled while a search is running; both the success and
            // failure paths enable it again.
            filterButton.setEnabled(false);
            // check that our search radius is not less than 15 km
            searchOption.setRadius(Math.max(radius, MINIMUM_RADIUS));
            lastStorefinderListener = new VisibleFragmentResultHandler<StoreListPageInfoResult>(this, new ResultListener<StoreListPageInfoResult>() {
                @Override
                public void onSuccess(StoreListPageInfoResult storeFinderResults) {
                    storeFinderSuccessResult(query, storeFinderResults);
                    filterButton.setEnabled(true);
                }

                @Override
                public void onFailure(CafException exception) {
                    showFailedResultDialog(exception, query);
                    filterButton.setEnabled(true);
                    // drop the last added filter and search again
                    if (searchOption.getFilters().size() > 0) {
                        // After a failure the last added filter is dropped and the search retried.
                        // This repeats once per remaining filter and stops when no filters are
                        // left, and each failure also opens the error dialog.
                        searchOption.getFilters().remove(searchOption.getFilters().size() - 1);
                        setFilterButtonText();
                        findStores(null);
                    }
                }
            });
            // Only the latest result handler is kept in lastStorefinderListener.
            sfManager.findStores(searchOption, lastStorefinderListener);
            // Set after the request is issued so the next drag callback, caused by the map
            // reacting to the search, is ignored.
            ignoreMapDrag = true;
        }
    }

    /**
     * Does nothing until a search option exists.
     */
    public void fetchData() {
        findStores(null);
    }

    /**
     * Location source used to update the map's location
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls activate once its location layer is enabled; fixes are forwarded to this
        // listener until deactivate clears it.
        this.locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        this.locationChangedListener = null;
    }

    /**
     * Called when a new store data result is successfully returned
     *
     * @param query   the query that results correspond to
     * @param results an object containing the store results
     */
    private void storeFinderSuccessResult(final String query, final StoreListPageInfoResult results) {
        // only do something to the google map if it exists at this point
        if (getActivity() != null && storeMapMarkerList.getGoogleMap() != null) {
            if (results != null) {
                searchHistory.add(results.getStoreOption());
                filterGroups = results.getFilters().getData();
            }

            if (results != null && results.getStores().getData().size() > 0) {

                for (Store store : results.getStores().getData()) {

                    if (selectedStore != null
                            && selectedStore.getId().equals(store.getId())) {
                        // mark this as false, so animate does not attempt to ask for stores at
                        // new location when camera moves to new marker
                        refreshStoresList = false;
                        // A store from the results that matches the selection is added and
                        // selected again. refreshStoresList is false first, so the camera move
                        // this causes does not search again and loop.
                        addAndSelectStore(store);
                    } else {
                        storeMapMarkerList.addStoreToList(store);
                    }
                }
                // Markers are clustered once after all stores are added, not once per store.
                storeMapMarkerList.cluster();
                // check that the query has changed
                if (query != null && hasQueryChanged(query)) {
                    Store newSelectedStore = results.getStores().getData().get(0);
                    Location newSelectedStoreLocation = new Location("");
                    newSelectedStoreLocation.setLatitude(newSelectedStore.getLatitude());
                    newSelectedStoreLocation.setLongitude(newSelectedStore.getLongitude());
                }

                // check permissions.
                boolean locationPermissionGranted = locationUtil.isLocationSecurityPermissionGranted(getActivity());
                // This permission check runs after every search that returns stores, so the
                // rationale dialog or the permission request comes back on each search until
                // permission is granted.
                if (!locationPermissionGranted) {
                    // this is where we show the location permissions request
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // show dialog take to settings.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.core_dialog_storeFinder_location_unauthorized_title)
                                .setMessage(R.string.core_dialog_storeFinder_location_unauthorized_text)
                                .setNegativeButton(R.string.core_button_cancel, null)
                                .setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens this app's details page in system settings, where
                                        // location permission can be granted by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.parse("package:" + getActivity().getApplicationContext().getPackageName());
                                        intent.setData(uri);
                                        startActivity(intent);

                                    }
                                });
                        builder.show();
                    } else {
                        // ask for permissions
                        storeFinderListClickListener.requestLocationPermission();
                    }
                } else {
                    // only update distances when location services are enabled
                    if (locationUtil.isLocationEnabled()) {
                        storeMapMarkerList.updateDistance(lastLocation);
                    }
                }


                // close the detail view if the selected store is not among the results
                if (!results.containsStore(getSelectedStore())) {
                    hideDetailView();
                }

                setFilterButtonText();
            }

            // no stores found
            else {
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.pageActions_category_pageActions),
                        getString(R.string.pageActions_action_no_search_results_store), query, 0));
            }
            // lastQuery is updated even when the search found no stores.
            lastQuery = query;
        }
    }

    /**
     * Checks if the current search query is different from the one currently
     * being shown on the google map
     *
     * @param query the new query we want to check
     * @return false if it is empty or the same, true otherwise. Returns true for a
     * non-empty query if no previous search was done
     */
    private boolean hasQueryChanged(String query) {
        // Matching ignores case, so "Utrecht" after "utrecht" does not count as a change; an empty
        // or null query never does.
        return !TextUtils.isEmpty(query) &&
                ((lastQuery == null) || (!lastQuery.equalsIgnoreCase(query)));
    }

    /**
     * Shows a dialog on screen when an unexpected error has occurred
     */
    private void showFailedResultDialog(final CafException e, final String query) {

        JumboErrorDialogOkRetrySettingsFragment jumboErrorDialogOkRetrySettingsFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(
                new ErrorInfo(getActivity(), e), new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                    @Override
                    public void onRetry() {
                        // Retry always reruns the store search with this query, even when the
                        // failure came from resolving the query to a location.
                        findStores(query);
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        dialog.dismiss();
                    }
                });
        // At most one error dialog is shown at a time through the "errordialog" tag; failures
        // while it is open show no further dialog.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("errordialog") == null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(jumboErrorDialogOkRetrySettingsFragment, "errordialog").commitAllowingStateLoss();
        }

    }

    /**
     * Displays an empty results dialog to indicate no location was found for the query search
     *
     * @param query the search query results that were not found
     */
    private void showEmptyStateDialog(final String query) {
        // stuff for the dialog
        final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Refine search" asks the parent to open search again. "Cancel" removes the
                // search marker from the map.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    if (storeFinderListClickListener != null) {
                        storeFinderListClickListener.onRequestSearch();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    clearSearchQuery();
                    dialog.dismiss();
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.core_dialog_noResultsTitle)
                // get the search query from the search, and return the help text
                .setMessage(getResources().getString(R.string.core_dialog_noResultsText_format, query))
                .setPositiveButton(R.string.core_button_searchRefine, onClick)
                .setNegativeButton(R.string.core_button_cancel, onClick);
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDetach() {
        // Location updates are stopped when the fragment detaches so no fixes reach a detached
        // fragment.
        if (locationUtil != null) {
            locationUtil.removeUpdates(this);
        }

        if (storeMapMarkerList != null) {
            storeMapMarkerList.getGoogleMap().setOnMapLoadedCallback(null);
        }
        super.onDetach();
    }

    /**
     * Called when the user's location has changed, centers the map on it
     * and searches for stores there
     */
    @Override
    public void onLocationChanged(Location location) {
        // Fixes are handled only while the map has this fragment activated as its location source.
        if (locationChangedListener != null) {
            // change listener to current location
            locationChangedListener.onLocationChanged(location);
            activateLocationButton();
            // we remove any location updates so that next time we need it will be done again
            locationUtil.removeUpdates(this);
            // lastLocation is set only here. getDefaultLocation and the route button both need it.
            lastLocation = location;
            storeMapMarkerList.updateDistance(lastLocation);
            // The zoom is at least the street-level zoom and never zooms out: with street zoom 15
            // and camera zoom 12 it goes to 15, at 17 it stays 17.
            storeMapMarkerList.getGoogleMap()
                    .animateCamera(CameraUpdateFactory.newCameraPosition(getDefaultLocation(Math.max(ResUtil
                                    .getInt(getActivity(), R.integer.sf_zoom_on_query_location_street),
                            storeMapMarkerList.getGoogleMap().getCameraPosition().zoom))),
                            new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    // if the location has changed, we perform a new search
                                    if (searchOption == null) {
                                        searchOption = new SearchOption(lastLocation.getLongitude(), lastLocation.getLatitude());
                                    }
                                    searchOption.setLatitude(lastLocation.getLatitude());
                                    // A search option is created at the fix when none exists yet.
                                    searchOption.setLongitude(lastLocation.getLongitude());
                                    findStores(null);

                                }

                                @Override
                                public void onCancel() {
                                }
                            });
            // we remove any visible toasts, such as the waiting for location message
            if (toast != null) {
                // Hides the "waiting for GPS" toast now that a fix has arrived.
                toast.cancel();
            }
        }
    }

    /**
     * Activates the my location button
     */
    private void activateLocationButton() {
        isMyLocationOnCenter = true;
        locationBtn.setSelected(true);
    }

    /**
     * Deactivates the my location button
     */
    private void deactivateLocationButton() {
        isMyLocationOnCenter = false;
        locationBtn.setSelected(false);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Displays a toast message notifying the user that it cannot determine the
     * current location, and hides it once the provider is available
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // A temporarily unavailable provider shows the waiting toast; once the provider is
        // available again, the toast is hidden.
        if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            showToastMessage(R.string.stores_label_gpsWaiting_android);
        } else if (status == LocationProvider.AVAILABLE) {
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // locationUtil is set together with the marker list, so the map check also guards it.
        if (mapLoaded()) {
            locationUtil.removeUpdates(this);
        }
    }

    /**
     * Calculates the distance between two geographic points
     *
     * @return the distance in meters, at least 1.
     */
    private long calculateDistanceInMeters(final LatLng from, final LatLng to) {
        Location loc1 = new Location("point a");
        loc1.setLatitude(from.latitude);
        loc1.setLongitude(from.longitude);
        Location loc2 = new Location("point b");
        loc2.setLatitude(to.latitude);
        loc2.setLongitude(to.longitude);
        // Rounded to whole meters and at least 1, so two identical points give 1, not 0.
        return Math.max(Math.round(loc1.distanceTo(loc2)), 1);
    }

    /**
     * Displays a dialog asking the user to enable location in the settings
     */
    @SuppressWarnings("deprecation")
    private void showGoToSettingsDialog() {

        final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // The negative button carries the "allow location" label in this dialog and opens
                // the location settings; the positive button is the cancel action.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    storeFinderListClickListener.onShowLocationSettings();
                }
                dialog.dismiss();
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.stores_dialog_locationAllowTitle_android)
                .setMessage(R.string.stores_dialog_locationAllowText_android)
                .setPositiveButton(R.string.core_button_cancel, onClick)
                .setNegativeButton(R.string.stores_button_locationAllow_android, onClick);
        Dialog dialog = builder.create();
        dialog.show();
        // The flag is written as false every time this dialog is shown.
        CafClassWiring.getUserSettingsManager().writeBoolean(KEY_SHOW_SETTINGS_DIALOG, false);
    }


    /**
     * Shows a toast on the bottom of the screen, a few dp above the bottom
     */
    private void showToastMessage(int message) {
        // Any previous toast is cancelled first, so messages replace each other instead of
        // queueing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), getString(message), Toast.LENGTH_LONG);
        // The 47 dp offset is converted to pixels for the current screen density.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.convertDipToPixels(getActivity(), GPS_TOAST_BOTTOM_OFFSET));
        toast.show();
    }

    /**
     * Starts the google maps route intent with the long/lat coords from the source to destination,
     * using the user's current location as the start location.
     */
    private void showRoute(double lonFrom, double latFrom, double lonTo, double latTo) {
        // Parameters come longitude first, but the URL lists latitude first, e.g.
        // maps?&saddr=52.1,5.1&daddr=52.3,4.9.
        Uri uri = Uri.parse(MAPS_URL_ROUTE + MAPS_ROUTE_PARAM_FROM + Double.toString(latFrom) + "," + Double.toString(lonFrom) + MAPS_ROUTE_PARAM_TO + Double.toString(latTo) + "," + Double.toString(lonTo));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // record event with analytics
        trackEvent(getString(R.string.stores_category_stores),
                getString(R.string.stores_action_navigate), null, 0);
    }

    private void showDetailView() {
        // Bottom padding equal to the detail container's current height keeps map centering and
        // camera moves clear of the panel.
        storeMapMarkerList.getGoogleMap()
                .setPadding(0, 0, 0, storeDetailFragmentContainer.getHeight());
    }

    private void hideDetailView() {
        // Safe to call when nothing is selected: the marker selection is cleared, the detail
        // fragment is removed only if it exists, and the map padding is reset.
        storeMapMarkerList.removeOldSelected();
        final FragmentManager fragmentManager = getChildFragmentManager();
        final StoreFinderStoreDetailViewFragment storeFinderStoreDetailViewFragment =
                (StoreFinderStoreDetailViewFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (storeFinderStoreDetailViewFragment != null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(storeFinderStoreDetailViewFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        storeMapMarkerList.getGoogleMap().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // searchOption is always saved. Zoom and home store are saved only when the map is loaded,
        // and the selected store only while the detail container is visible.
        outState.putSerializable(KEY_SEARCH_OPTION, searchOption);
        // due to the fragment life cycle, the map may not be available yet
        if (mapLoaded()) {
            outState.putFloat(KEY_ZOOM_LEVEL, storeMapMarkerList.getGoogleMap().getCameraPosition().zoom);
            if (storeDetailFragmentContainer != null && storeDetailFragmentContainer.getVisibility() == View.VISIBLE) {
                outState.putParcelable(KEY_SELECTED_STORE, getSelectedStore());
            }
            outState.putParcelable(SAVED_STATE_HOME_STORE, homeStore);
        }
    }

    private boolean mapLoaded() {
        return storeMapMarkerList != null && storeMapMarkerList.getGoogleMap() != null;

    }

    private Store getSelectedStore() {
        // The selection is read from the marker list, not from the selectedStore field, so the two
        // can differ.
        return storeMapMarkerList.getSelectedStoreMapMarker() != null ? storeMapMarkerList.getSelectedStoreMapMarker().getStore() : null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onUnselected() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Distances are refreshed only when location is also enabled.
            if (locationUtil.isLocationEnabled()) {
                storeMapMarkerList.updateDistance(lastLocation);
            }
        }
    }

    /**
     * Interface to communicate between the filter button and the parent fragment
     */
    public interface StoreFinderFilterListener {
        /**
         * Called when the filter button is pressed
         *
         * @param searchOption the current search option
         * @param filterGroups the current list of filter group options
         */
        void onFilterButtonClicked(SearchOption searchOption, List<FilterGroupItem> filterGroups);
    }

    /**
     * Interface to communicate between the map fragment and its parent
     */
    public interface StoreFinderListClickListener {


        void onRequestSearch();

        /**
         * Called when the user chooses to go to the location settings
         */
        void onShowLocationSettings();

        /**
         * Called when the list button is clicked
         */
        void storeListClicked();

        void requestLocationPermission();
    }



}
