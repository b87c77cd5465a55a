/*
 * Shows stores as clustered markers on a Google map and keeps one SearchOption (centre, radius and
 * filters) in step with the camera. Map drags, location fixes, a geocoded query, the home store
 * and restored state each move the centre and call findStores; its results are added to
 * StoreMapMarkerList and clustered, and a failed search retries with one filter fewer. Tapping a
 * marker shows a StoreFinderStoreDetailViewFragment in a container, with the map padded above it.
 * Little works before getMapAsync delivers the map and initStoreFinder creates storeMapMarkerList,
 * which holds the GoogleMap; mapLoaded guards the later steps. The parent fragment is reached
 * through the listener interfaces and forwards permission, settings and filter results to
 * onActivityResult.
 */
package com.obdalio.more.storefinder

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationProvider
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.util.location.LocationUtil
import com.eldevex.jumboclient.modules.utils.ScreenUtil
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.base.extensions.orZero
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.base.utils.ResUtil
import com.obdalio.more.R
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout
import com.obdalio.more.storefinder.mapmarkers.StoreMapMarker
import com.obdalio.more.storefinder.mapmarkers.StoreMapMarkerList
import com.obdalio.network.core.CallResult
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.store.Store
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreListPageInfoResult
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class StoreFinderMapViewFragment : Fragment(), LocationSource, LocationListener, MapDragLinearLayout.MapDragListener {

    /**
     * Set to true when a marker is tapped and back to false when the selected store turns up again
     * in a result; StoreFinderCameraCallback searches again only while it is true.
     */
    internal var refreshStoresList: Boolean = false
    /**
     * The current search. It stays null until the home store, a drag, a location fix, a query or
     * restored state creates it, and findStores does nothing while it is null.
     */
    internal var searchOption: SearchOption? = null

    private var storeFinderListClickListener: StoreFinderListClickListener? = null

    /**
     * Owns the GoogleMap once the map is ready; it is null before that, so every map call goes
     * through it with safe calls.
     */
    private var storeMapMarkerList: StoreMapMarkerList? = null

    private var locationUtil: LocationUtil? = null
    /**
     * Given by the map in activate once this fragment is its location source; it puts fixes on the
     * my-location layer and is cleared in deactivate and onDestroy.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * The last fix, used for marker distances and as the start of a route. It comes from the last
     * known location at start-up when both location permissions are given, and from
     * onLocationChanged later.
     */
    private var lastLocation: Location? = null

    private var toast: Toast? = null

    private val storeFinderManager by inject<StoreFinderManager>()
    private val accountDao by inject<AccountDao>()
    private val userSettingsManager by inject<UserSettingsManager>()

    private var filterButton: TypefaceTextView? = null

    /**
     * Every successful result's storeOption is appended here; the list is cleared when the marker
     * list is created.
     */
    private val searchHistory: MutableList<SearchOption> = mutableListOf()
    /**
     * The filter groups of the last successful result, passed to the filter screen by the filter
     * button.
     */
    private var filterGroups: List<FilterGroupItem> = listOf()

    /**
     * The query of the last handled result, which hasQueryChanged compares against.
     */
    private var lastQuery: String? = null

    private var mapDragView: MapDragLinearLayout? = null

    /**
     * True after a fix centres the camera. The next camera-idle event keeps the location button
     * selected and resets the flag, so the idle after any later move deselects the button.
     */
    private var isMyLocationOnCenter: Boolean = false

    private var locationBtn: ImageView? = null
    private var listButton: TypefaceTextView? = null
    private var storeDetailFragmentContainer: FrameLayout? = null

    /**
     * The zoom last passed to animateCamera, or the one restored from saved state.
     */
    private var zoomLevel: Float = 0.toFloat()

    /**
     * The store picked by tapping. It is kept across refreshes so that it is selected again when a
     * result contains it, and cleared by a map click or a deselect.
     */
    private var selectedStore: Store? = null
    /**
     * Set after each findStores call is handled, so the next onMapDrag only clears it and does not
     * search; onMapDragNoTimer clears it as well.
     */
    private var ignoreMapDrag: Boolean = false

    /**
     * The home store last shown. It is saved and restored, lets zoomToHomeStore skip moving the
     * camera when the id is unchanged, and is selected again after a location permission result.
     */
    private var homeStore: Store? = null

    private var storeFinderFilterListener: StoreFinderFilterListener? = null
    private var storeFinderEmptySearchListener: StoreFinderEmptySearchListener? = null

    /**
     * Taken from the parent in onAttach; called from the Cancel button of the no-results dialog.
     */
    interface StoreFinderEmptySearchListener {
        fun onCancelEmptySearchResultClicked()
    }

    /**
     * Taken from the parent in onAttach; the filter button passes it the current search and
     * filterGroups.
     */
    interface StoreFinderFilterListener {
        fun onFilterButtonClicked(searchOption: SearchOption, filterGroups: List<FilterGroupItem>)
    }

    /**
     * Unlike the other two, this listener is set by the parent through
     * setStoreFinderListClickListener rather than in onAttach.
     */
    interface StoreFinderListClickListener {
        fun storeListClicked()
        fun requestLocationPermission()
        fun onShowLocationSettings()
        fun onRequestSearch()
    }

    fun setStoreFinderListClickListener(storeFinderListClickListener: StoreFinderListClickListener?) {
        this.storeFinderListClickListener = storeFinderListClickListener
    }

    /**
     * Registers a new one-shot home-store listener and syncs again; the camera moves only if the
     * home store's id differs from homeStore.
     */
    fun checkHomestoreChanged() {
        zoomToHomeStore()
    }

    /**
     * Distances are updated before selecting, so the detail panel gets the distance from
     * lastLocation. The camera then pans to the store at the current zoom.
     */
    fun addAndSelectStore(store: Store) {
        storeMapMarkerList?.addStoreToList(store)
        storeMapMarkerList?.updateDistance(lastLocation)
        storeMapMarkerList?.findStoreInList(store.id)?.let {
            selectStore(it)
        }
        moveCameraToSelectedStore(store)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storeFinderFilterListener = parentFragment as? StoreFinderFilterListener
        storeFinderEmptySearchListener = parentFragment as? StoreFinderEmptySearchListener
    }

    /**
     * Geocodes the query in the view's lifecycle scope, so it needs the view to exist. Either
     * outcome first hides the detail panel; a null value or a null exception is dropped.
     */
    fun setSearchQuery(searchQuery: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val response = storeFinderManager.queryLocation(searchQuery)
            if (response is CallResult.Success) {
                response.value?.let {
                    onLastQueryLocationSuccess(searchQuery, it.address)
                }
            }
            if (response is CallResult.Failure) {
                response.exception?.let {
                    onLastQueryLocationFailed(searchQuery, CafException(IceException.IceExceptionType.SERVER, it))
                }
            }
        }
    }

    private fun onLastQueryLocationSuccess(searchQuery: String, address: LocationAddress?) {
        hideDetailView()
        queryLocationSuccess(searchQuery, address)
    }

    private fun onLastQueryLocationFailed(searchQuery: String, exception: CafException) {
        hideDetailView()
        queryLocationFailed(exception, searchQuery)
    }

    /**
     * Removes only the search marker; the store markers and searchOption stay.
     */
    fun clearSearchQuery() {
        storeMapMarkerList?.removePreviousSearchMarker()
    }

    private fun queryLocationFailed(exception: CafException, searchQuery: String) {
        showFailedResultDialog(exception, searchQuery)
    }

    /**
     * A null address opens the no-results dialog. Without a map nothing happens. Otherwise the
     * camera flies to the address with its marker, and the store search runs only once the
     * animation finishes.
     */
    private fun queryLocationSuccess(searchQuery: String, result: LocationAddress?) {
        if (result == null) {
            showEmptyStateDialog(searchQuery)
        } else if (storeMapMarkerList?.googleMap != null) {
            val storeLocation = LatLng(result.latitude, result.longitude)
            val zoomLevel = getPreferredZoomLevel(result)
            updateSearchMarker(storeLocation)

            animateCamera(storeLocation, zoomLevel.toFloat(), object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    searchOption = SearchOption(storeLocation.longitude, storeLocation.latitude)
                    searchOption?.radius = computeSearchRadius(LatLng(storeLocation.longitude, storeLocation.latitude))
                    findStores(searchQuery)
                }

                override fun onCancel() {

                }
            })
        }
    }

    private fun updateSearchMarker(result: LatLng) {
        storeMapMarkerList?.removePreviousSearchMarker()
        storeMapMarkerList?.setSearchMarker(result)
    }

    /**
     * Remembers the zoom and animates over 200 ms. Without a map nothing runs, so work placed in
     * the callback's onFinish is skipped.
     */
    private fun animateCamera(latLng: LatLng, zoomLevel: Float, callback: GoogleMap.CancelableCallback?) {
        this.zoomLevel = zoomLevel
        storeMapMarkerList?.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel), CAMERA_ANIMATION_DURATION, callback)
    }

    /**
     * City zoom by default, country zoom when the place has no locality, and street zoom when it
     * has more than one address line. A place with no locality and two lines gets country zoom,
     * because that branch is checked first.
     */
    private fun getPreferredZoomLevel(result: LocationAddress): Int {
        val context = requireActivity()
        var zoomLevel = ResUtil.getInt(context, com.obdalio.libraries.resources.R.integer.sf_zoom_on_query_location_city)

        if (result.locality == null) {
            zoomLevel = ResUtil.getInt(context, com.obdalio.libraries.resources.R.integer.sf_zoom_on_query_location_country)
        } else if (result.addressLines.size > 1) {
            zoomLevel = ResUtil.getInt(context, com.obdalio.libraries.resources.R.integer.sf_zoom_on_query_location_street)
        }
        return zoomLevel
    }

    /**
     * Centres on lastLocation, or on latitude 0, longitude 0 when no fix is known yet.
     */
    private fun getDefaultLocation(zoom: Float): CameraPosition {
        val cameraPositionBuilder = CameraPosition.Builder()
        cameraPositionBuilder.target(LatLng(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0))
        cameraPositionBuilder.zoom(zoom)
        return cameraPositionBuilder.build()
    }

    /**
     * After recreation the SupportMapFragment tagged map_fragment is found again and reused;
     * otherwise a new one is added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.store_finder_map_fragment, container, false)
        val fragment = childFragmentManager.findFragmentByTag("map_fragment")

        var supportMapFragment = fragment as? SupportMapFragment

        if (childFragmentManager.findFragmentByTag("map_fragment") == null) {
            supportMapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction()
                    .replace(R.id.sf_map_drag_view, supportMapFragment, "map_fragment")
                    .commit()
            // Runs the add at once, so the new map fragment is attached before getMapAsync is
            // called on it.
            childFragmentManager.executePendingTransactions()
        }
        // Setup waits for the map; savedInstanceState is passed along so initStoreFinder can
        // restore the search.
        supportMapFragment?.getMapAsync { googleMap -> initStoreFinder(googleMap, savedInstanceState) }
        return view
    }

    private fun initStoreFinder(googleMap: GoogleMap, savedInstanceState: Bundle?) {
        // The view may be gone by the time the map arrives; setup is then skipped.
        if (view == null) return
        // The marker list and history are created only once per map; a second callback keeps the
        // existing markers.
        if (!mapLoaded()) {
            val context = requireContext()
            val maxDistance = ResUtil.getInt(requireContext(), com.obdalio.libraries.resources.R.integer.sf_maximum_zoom_distance)
            val cameraPositionPadding = ResUtil.getInt(requireContext(), com.obdalio.libraries.resources.R.integer.sf_camera_padding)
            storeMapMarkerList = StoreMapMarkerList(context, googleMap, maxDistance, cameraPositionPadding)

            searchHistory.clear()
        }

        locationUtil = LocationUtil(requireContext())

        val fineLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)

        // Both fine and coarse permission are needed before the last known location and the
        // my-location layer are used.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            lastLocation = locationUtil?.lastKnownLocation
            enableMyLocationLayer()
        }

        mapDragView = view?.findViewById(R.id.sf_map_drag_view)
        mapDragView?.setMapDragListener(this)

        locationBtn = view?.findViewById(R.id.btn_curr_loc)
        // With permission and location on, the button looks for the current position; with
        // location off, it offers the settings; without permission, a tap does nothing.
        locationBtn?.setOnClickListener {
            if (locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true) {
                if (locationUtil?.isLocationEnabled == true) {
                    goToCurrentLocation()
                } else {
                    showGoToSettingsDialog()
                    deactivateLocationButton()
                }
            }
        }
        listButton = view?.findViewById(R.id.list_button)
        listButton?.setOnClickListener { storeFinderListClickListener?.storeListClicked() }

        // Lets the marker list react to the camera, then applies the isMyLocationOnCenter rule.
        storeMapMarkerList?.googleMap?.setOnCameraIdleListener {
            storeMapMarkerList?.onCameraChange()
            if (!isMyLocationOnCenter) {
                deactivateLocationButton()
            }
            isMyLocationOnCenter = false
        }

        filterButton = view?.findViewById(R.id.filter_button)

        setFilterButtonText()

        storeMapMarkerList?.setMapMarkerListListener(object : StoreMapMarkerList.MapMarkerListListener {
            override fun onClusterClick(cluster: Cluster<StoreMapMarker>): Boolean {
                val storeLocation = cluster.position
                // A cluster tap centres on the cluster one zoom level closer, for example from 12
                // to 13.
                val zoomLevel = storeMapMarkerList?.googleMap?.cameraPosition?.zoom?.plus(1) ?: 0f
                animateCamera(storeLocation, zoomLevel, null)
                return true
            }

            override fun onClusterItemClick(storeMapMarker: StoreMapMarker): Boolean {
                val store = storeMapMarker.store
                if (store != null) {
                    // Tapping the store that is already selected deselects it; any other store is
                    // selected and the camera pans to it.
                    if (getSelectedStore() != null && store.id == getSelectedStore()?.id) {
                        deselectedStore()
                    } else {
                        refreshStoresList = true
                        selectedStore = store
                        selectStore(storeMapMarker)
                        moveCameraToSelectedStore(store)
                    }
                }
                // Returning true marks the tap as handled.
                return true
            }

            override fun onSelectedMarkerNoLongerVisible() {
                hideDetailView()
            }

            override fun onMapClick(latLng: LatLng) {
                selectedStore = null
                hideDetailView()
            }
        })

        filterButton?.setOnClickListener {
            // Without a search there is nothing to filter, so the tap is ignored.
            searchOption?.let {
                storeFinderFilterListener?.onFilterButtonClicked(it, filterGroups)
            }
        }

        // The detail container is looked up in the activity's view tree, not in this fragment's
        // view.
        storeDetailFragmentContainer = requireActivity().findViewById(R.id.store_detail_fragment_container)

        // A saved selected store wins over the saved search; with neither, the map starts at the
        // home store.
        if (savedInstanceState != null) {
            this.searchOption = BundleCompat.getParcelable(savedInstanceState, "last_search_option", SearchOption::class.java)
            this.zoomLevel = savedInstanceState.getFloat("key_zoom_level")
            val store = BundleCompat.getParcelable(savedInstanceState, "key_selected_store", Store::class.java)
            homeStore = BundleCompat.getParcelable(savedInstanceState, "home_store", Store::class.java)
            if (store != null) {
                addAndSelectStore(store)
            } else if (searchOption != null) {
                // The camera flies back to the saved search centre at the saved zoom, and the
                // search runs again when the animation finishes.
                animateCamera(LatLng(searchOption?.latitude ?: 0.0, searchOption?.longitude ?: 0.0), zoomLevel, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        findStores(null)
                    }

                    override fun onCancel() {}
                })
            }

        } else {
            zoomToHomeStore()
        }
    }

    /**
     * Registers a listener that removes itself on its first callback, then asks accountDao to sync
     * the home store in the view's lifecycle scope.
     */
    private fun zoomToHomeStore() {
        if (mapLoaded()) {
            accountDao.addListener(object : AccountDaoListener {
                override fun onHomeStoreChanged(homeStore: Store) {
                    accountDao.removeListener(this)
                    if (homeStore == null) {
                        return
                    }
                    // Same store as before: the reference is refreshed and the camera stays where
                    // it is, so a repeat call does not snap the map back.
                    if (this@StoreFinderMapViewFragment.homeStore != null && homeStore.id == this@StoreFinderMapViewFragment.homeStore?.id) {
                        this@StoreFinderMapViewFragment.homeStore = homeStore
                        return
                    }
                    val defaultZoom = resources.getInteger(com.obdalio.libraries.resources.R.integer.sf_default_zoom)

                    // Jumps to the home store without animation, at the default zoom from
                    // resources.
                    val homeStoreLocation = CameraPosition.Builder().target(LatLng(homeStore.latitude, homeStore.longitude)).zoom(defaultZoom.toFloat())
                    storeMapMarkerList?.googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(homeStoreLocation.build()))

                    storeMapMarkerList?.addStoreToList(homeStore)
                    storeMapMarkerList?.updateDistance(lastLocation)
                    storeMapMarkerList?.findStoreInList(homeStore.id)?.let {
                        selectStore(it)
                    }

                    val latLng = LatLng(homeStore.longitude, homeStore.latitude)

                    // A new search around the home store replaces any earlier one.
                    searchOption = SearchOption(homeStore.longitude, homeStore.latitude)
                    searchOption?.radius = computeSearchRadius(latLng)
                    findStores(null)

                    this@StoreFinderMapViewFragment.homeStore = homeStore

                }

                override fun onLoggedOut() {}

                override fun onLoggedIn() {}
            })
            viewLifecycleOwner.lifecycleScope.launch {
                accountDao.syncHomeStore()
            }
        }
    }

    private fun setFilterButtonText() {
        if (searchOption != null && searchOption?.getFilters()?.size.orZero() > 0) {
            // The filters label followed by the count; three filters give the label, a space, and
            // the count format filled with 3.
            val filtersButtonText = getString(com.obdalio.libraries.l10n.R.string.core_button_filters) + " " + getString(com.obdalio.libraries.l10n.R.string.core_filtersAmount_format, searchOption?.getFilters()?.size.orZero())
            requireView().findViewById<TextView>(R.id.filter_button)!!.text = filtersButtonText
        } else {
            requireView().findViewById<TextView>(R.id.filter_button)!!.setText(com.obdalio.libraries.l10n.R.string.core_button_filters)
        }
    }

    /**
     * Like addAndSelectStore, but without moving the camera.
     */
    private fun addStore(store: Store) {
        storeMapMarkerList?.addStoreToList(store)
        storeMapMarkerList?.updateDistance(lastLocation)
        val selectedStoreMarker = storeMapMarkerList?.findStoreInList(store.id)
        selectedStoreMarker?.let {
            selectStore(selectedStoreMarker)
        }
    }

    /**
     * Shows the detail panel for one marker, with that marker's store and distance. The panel's
     * expand events hide or show the location button and lock the map, and its route button needs
     * a known position. The method also moves the location button above the panel, marks the
     * marker as selected and pads the map.
     */
    private fun selectStore(storeMapMarker: StoreMapMarker) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val detailFragment = StoreFinderStoreDetailViewFragment.newInstance(storeMapMarker.store, storeMapMarker.distance)
        // Expanding locks the map, and onMapDisabledClick unlocks it; the location button is
        // hidden while the panel is expanded, maximized or dragged, and shown again when it starts
        // to collapse.
        detailFragment.setOnDetailExpandListener(object : StoreFinderStoreDetailViewFragment.OnDetailExpandListener {
            override fun onExpandAnimate() {

            }

            override fun onExpand() {
                locationBtn?.visibility = View.GONE
                mapDragView?.setDisableMapInteraction(true)
            }

            override fun onMaximizeAnimate() {

            }

            override fun onMaximize() {
                locationBtn?.visibility = View.GONE
            }

            override fun onDrag() {
                locationBtn?.visibility = View.GONE
            }

            override fun onCollapseAnimate() {
                locationBtn?.visibility = View.VISIBLE
            }

            override fun onCollapse() {

            }
        })
        detailFragment.setStoreDetailClickListener(object : StoreFinderStoreDetailViewFragment.StoreDetailClickListener {
            override fun showRouteClicked(store: Store?) {
                // A route needs a starting point; until the first fix, only the waiting toast
                // appears.
                if (lastLocation == null) {
                    showToastMessage(com.obdalio.libraries.l10n.R.string.stores_label_gpsWaiting_android)
                    return
                }
                showRoute(lastLocation?.longitude ?: 0.0, lastLocation?.latitude ?: 0.0, store?.longitude ?: 0.0, store?.latitude ?: 0.0)
            }
        })
        // One panel at a time, under the tag that hideDetailView and onMapDisabledClick look up.
        // commitAllowingStateLoss lets this run after state is saved, at the cost of losing the
        // change if the fragment is recreated.
        transaction.replace(R.id.store_detail_fragment_container, detailFragment, "store_finder_store_detail_view_fragment")
        transaction.commitAllowingStateLoss()

        var layoutParams: RelativeLayout.LayoutParams? = locationBtn?.layoutParams as RelativeLayout.LayoutParams
        // The location button stops being pinned to the bottom and is placed above the detail
        // container; with no container, the rule points at id 0.
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)

        if (storeDetailFragmentContainer == null) {
            storeDetailFragmentContainer = requireActivity().findViewById(R.id.store_detail_fragment_container)
        }

        layoutParams = locationBtn?.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.addRule(RelativeLayout.ABOVE, storeDetailFragmentContainer?.id
                ?: 0)
        // The panel height is read here for the map padding, so a panel that is not laid out yet
        // gives padding 0.
        storeMapMarkerList?.setMarkerForSelectedStore(storeMapMarker)
        showDetailView()

    }

    /**
     * Clears both the tracked store and the marker's selected state, then removes the panel.
     */
    private fun deselectedStore() {
        selectedStore = null
        storeMapMarkerList?.removeOldSelected()
        hideDetailView()
    }

    /**
     * The default zoom is the current one, so the camera only pans.
     */
    private fun moveCameraToSelectedStore(store: Store, zoom: Float = storeMapMarkerList?.googleMap?.cameraPosition?.zoom ?: 0f) {
        // Stopping the running animation cancels its callback, so the onFinish of a pending search
        // animation does not run.
        storeMapMarkerList?.googleMap?.stopAnimation()
        val latLng = LatLng(store.latitude, store.longitude)
        requireActivity().runOnUiThread {
            animateCamera(latLng, zoom, object : GoogleMap.CancelableCallback {
                override fun onFinish() {

                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * A finished drag makes the camera target the search centre and searches again. A new search
     * gets a radius here; an existing one keeps its filters and paging fields.
     */
    override fun onMapDrag() {
        if (storeMapMarkerList?.googleMap == null) {
            return
        }
        // The first drag event after a search result is used up here without searching.
        if (ignoreMapDrag) {
            ignoreMapDrag = false
            return
        }
        val location = storeMapMarkerList?.googleMap?.cameraPosition?.target
        if (searchOption != null) {
            if (location != null) {
                searchOption?.latitude = location.latitude
                searchOption?.longitude = location.longitude
            }
        } else {
            if (location != null) {
                searchOption = SearchOption(location.longitude, location.latitude)
                searchOption?.radius = computeSearchRadius(location)
            }
        }
        findStores(null)
    }

    /**
     * Clears the skip flag and deselects the location button if it was centred.
     */
    override fun onMapDragNoTimer() {
        ignoreMapDrag = false
        if (isMyLocationOnCenter) {
            deactivateLocationButton()
        }
    }

    /**
     * A tap on the locked map unlocks it and closes the detail panel.
     */
    override fun onMapDisabledClick() {
        mapDragView?.setDisableMapInteraction(false)
        val fragment = childFragmentManager.findFragmentByTag("store_finder_store_detail_view_fragment") as StoreFinderStoreDetailViewFragment?
        if (fragment != null) {
            fragment.setDetailViewState(StoreFinderExpandableMapScrollLayout.MapDetailViewState.CLOSED)
        }
    }

    /**
     * Waits for one fresh fix: makes sure the layer is on, restarts updates, hides the panel and
     * shows a waiting toast, which onLocationChanged cancels.
     */
    private fun goToCurrentLocation() {
        if (storeMapMarkerList?.googleMap == null) {
            return
        }
        if (locationChangedListener == null) {
            enableMyLocationLayer()
        }
        // Remove before request, so this fragment is registered only once.
        locationUtil?.removeUpdates(this)
        locationUtil?.requestLocationUpdates(this)
        hideDetailView()
        showToastMessage(com.obdalio.libraries.l10n.R.string.stores_label_gpsWaiting_android)
    }

    /**
     * Turns on the map's my-location layer with this fragment as its location source.
     */
    private fun enableMyLocationLayer() {
        // Makes this fragment the map's location source, which leads the map to call activate; the
        // built-in location button and zoom controls are turned off.
        storeMapMarkerList?.googleMap?.setMyLocationEnabled(true)
        storeMapMarkerList?.googleMap?.setLocationSource(this)
        storeMapMarkerList?.googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
        storeMapMarkerList?.googleMap?.uiSettings?.setZoomControlsEnabled(false)
    }

    private fun activateLocationButton() {
        isMyLocationOnCenter = true
        locationBtn?.isSelected = true
    }

    private fun deactivateLocationButton() {
        isMyLocationOnCenter = false
        locationBtn?.isSelected = false
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        locationChangedListener = onLocationChangedListener
    }

    override fun deactivate() {
        locationChangedListener = null
    }

    /**
     * Searches around the current searchOption and hands the result to the success or failure
     * handler. The filter button stays disabled until one of them runs.
     */
    internal fun findStores(query: String?) {

        val option = searchOption ?: return

        val location = LatLng(option.latitude ?: 0.0, option.longitude ?: 0.0)

        val searchRadius = computeSearchRadius(location)

        filterButton?.isEnabled = false

        // Overwrites any radius callers set: the visible-map radius, but at least 15 km. A visible
        // radius of 4,000 m becomes 15,000.
        searchOption?.radius = Math.max(searchRadius, (15 * 1000).toLong())

        viewLifecycleOwner.lifecycleScope.launch {
            val result = storeFinderManager.getStores(option)
            if (result is CallResult.Success) {
                result.value?.let {
                    onLastStoreFindSuccess(query, it)
                }
            }
            if (result is CallResult.Failure) {
                result.exception?.let {
                    onLastStoreFindFailed(query, CafException(IceException.IceExceptionType.SERVER, it))
                }
            }
            // Set after either outcome, including a null value or a null exception, so the next
            // drag event is skipped.
            ignoreMapDrag = true
        }

    }

    /**
     * Shows the error, then drops the last filter and searches again. For example, filters a, b, c
     * fail, and a, b are tried next; this repeats until a search succeeds or no filters are left.
     */
    private fun onLastStoreFindFailed(query: String?, exception: CafException) {
        showFailedResultDialog(exception, query)
        filterButton?.isEnabled = true

        // we tried to store find with store filters and it failed. We will remove the last filter and try again
        if (searchOption?.getFilters()?.size.orZero() > 0) {
            // copy keeps the centre, radius and paging, and changes only the filter list.
            searchOption = searchOption?.copy(filters = searchOption?.getFilters()?.subList(0, (searchOption?.getFilters()?.size ?: 0) - 1)?.toMutableList() ?: mutableListOf())
            setFilterButtonText()
            findStores(null)
        }
    }

    private fun onLastStoreFindSuccess(query: String?, result: StoreListPageInfoResult?) {
        storeFinderSuccessResult(query, result)
        filterButton?.isEnabled = true
    }

    /**
     * Applies a result to the map. A missing activity or map, or null data, leaves the map as it
     * was. A non-empty list adds markers, selects the chosen store again, clusters and updates
     * distances or asks for permission. It also hides the panel when the selected store is missing
     * from the result. lastQuery is updated in every case.
     */
    private fun storeFinderSuccessResult(searchQuery: String?, result: StoreListPageInfoResult?) {
        if (activity == null) {
            return
        }
        if (storeMapMarkerList?.googleMap == null) {
            return
        }
        if (result != null && result.stores.data != null) {
            // History and filter groups are updated even when the list of stores is empty.
            result.storeOption?.let { searchHistory.add(it) }
            filterGroups = result.filters.data ?: listOf()
            val stores = result.stores.data?.takeIf { it.isNotEmpty() }

            if (stores != null) {
                for (store in stores) {
                    // reselect the store before refresh
                    if (selectedStore != null && selectedStore?.id == store.id) {
                        // The tapped store is back in the result, so the refresh it asked for is
                        // complete and it is selected again with its new data.
                        refreshStoresList = false
                        addAndSelectStore(store)
                    } else {
                        storeMapMarkerList?.addStoreToList(store)
                    }
                }
                // This method clears no markers; the filter result in onActivityResult calls
                // clearAll before searching.
                storeMapMarkerList?.cluster()
                if (searchQuery != null && hasQueryChanged(searchQuery)) {
                    val newLocationStore = stores[0]
                    val location = Location("")
                    location.latitude = newLocationStore.latitude
                    location.longitude = newLocationStore.longitude
                }

                // Without permission, each non-empty result either offers the app settings, once
                // the user has declined before, or asks the parent for permission.
                if (locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true) {
                    if (locationUtil?.isLocationEnabled == true) {
                        storeMapMarkerList?.updateDistance(lastLocation)
                    }
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        val context = requireActivity()
                        AlertDialog.Builder(context)
                                .setTitle(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_title)
                                .setMessage(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_text)
                                .setNegativeButton(com.obdalio.libraries.l10n.R.string.core_button_cancel, null)
                                .setPositiveButton(com.obdalio.libraries.l10n.R.string.core_button_ok) { _, _ ->
                                    val deviceLocationCapabilityIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.parse("package:" + requireActivity().applicationContext.packageName)
                                    deviceLocationCapabilityIntent.data = uri
                                    startActivity(deviceLocationCapabilityIntent)
                                }.show()
                    } else {
                        storeFinderListClickListener?.requestLocationPermission()
                    }
                }
                // A selected store that is missing from the new result loses its panel.
                if (!result.containsStore(getSelectedStore())) {
                    hideDetailView()
                }
                setFilterButtonText()
            }
        }
        lastQuery = searchQuery
    }

    /**
     * Case-insensitive, and an empty query never counts: "Utrecht" after "utrecht" is unchanged.
     */
    private fun hasQueryChanged(query: String): Boolean {
        return !TextUtils.isEmpty(query) && (lastQuery == null || !lastQuery!!.equals(query, ignoreCase = true))
    }

    /**
     * Acts only while the map uses this fragment as its source. It takes a single fix and stops
     * updates, updates distances, flies to the fix, then moves the search there and searches.
     */
    override fun onLocationChanged(location: Location) {
        if (locationChangedListener != null) {
            locationChangedListener?.onLocationChanged(location)
            activateLocationButton()
            locationUtil?.removeUpdates(this)
            lastLocation = location
            storeMapMarkerList?.updateDistance(location)
            storeMapMarkerList?.googleMap?.let { googleMap ->
                val defaultZoomLevel = ResUtil.getInt(requireActivity(), com.obdalio.libraries.resources.R.integer.sf_zoom_on_query_location_street).toFloat()
                // Despite its name, this holds the current zoom, and the larger of the two is
                // used, so a fix never zooms out: street zoom 15 with current zoom 17 stays at 17.
                val maximumZoomLevel = storeMapMarkerList?.googleMap?.cameraPosition?.zoom ?: 0f
                val defaultLocation = getDefaultLocation(defaultZoomLevel.coerceAtLeast(maximumZoomLevel))
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(defaultLocation), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // A missing search is created at the fix; an existing one keeps its
                        // filters and only moves.
                        if (searchOption == null) {
                            searchOption = SearchOption(lastLocation?.longitude ?: 0.0, lastLocation?.latitude ?: 0.0)
                        } else {
                            searchOption?.latitude = lastLocation?.latitude ?: 0.0
                            searchOption?.longitude = lastLocation?.longitude ?: 0.0
                        }
                        findStores(null)
                    }

                    override fun onCancel() {

                    }
                })
            }
            // Ends the waiting toast started in goToCurrentLocation.
            toast?.cancel()
        }
    }

    /**
     * A temporarily unavailable provider shows the waiting toast, and an available one hides it.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        when (status) {
            LocationProvider.TEMPORARILY_UNAVAILABLE -> showToastMessage(com.obdalio.libraries.l10n.R.string.stores_label_gpsWaiting_android)
            LocationProvider.AVAILABLE -> toast?.cancel()
        }
    }

    /**
     * Stops updates and drops the map callback and all parent listeners, so no callback reaches
     * the parent after destruction.
     */
    override fun onDestroy() {
        locationUtil?.removeUpdates(this)
        storeMapMarkerList?.googleMap?.setOnMapLoadedCallback(null)
        locationChangedListener = null
        storeFinderEmptySearchListener = null
        storeFinderListClickListener = null
        storeFinderFilterListener = null
        super.onDestroy()


    }

    /**
     * locationUtil exists only once the map is ready, so updates are stopped only then.
     */
    override fun onStop() {
        super.onStop()
        if (mapLoaded()) {
            locationUtil?.removeUpdates(this)
        }
    }

    private fun calculateDistanceInMeters(fromPosition: LatLng, toPosition: LatLng): Long {
        val locationA = Location("point a")
        locationA.latitude = fromPosition.latitude
        locationA.longitude = fromPosition.longitude

        val locationB = Location("point b")
        locationB.latitude = toPosition.latitude
        locationB.longitude = toPosition.longitude

        // Rounded to whole metres and never below 1: two identical points give 1.
        return java.lang.Long.max(Math.round(locationA.distanceTo(locationB)).toLong(), 1L)
    }

    /**
     * The search radius for a centre: the larger distance from it to the visible region's nearLeft
     * and farLeft corners, capped by the sf_max_search_radius resource. Example: corners 3,200 m
     * and 4,100 m away give 4,100, then the cap applies. It returns the default distance without a
     * map or before layout, and -1 without a visible region.
     */
    internal fun computeSearchRadius(location: LatLng): Long {

        if (storeMapMarkerList?.googleMap == null) {
            return ResUtil.getString(requireActivity(), com.obdalio.libraries.resources.R.string.sf_default_search_distance).toLong()
        }
        val topLeftPosition = storeMapMarkerList?.googleMap?.projection?.visibleRegion?.nearLeft
        val bottomRightPosition = storeMapMarkerList?.googleMap?.projection?.visibleRegion?.farLeft

        // -1 reaches findStores, where the 15 km minimum replaces it.
        if (topLeftPosition == null || bottomRightPosition == null) {
            return -1
        }

        // A corner at exactly latitude 0, longitude 0 is taken as a map not laid out yet, so the
        // default distance is used.
        val responseRadius = if (topLeftPosition.latitude == 0.0 && topLeftPosition.longitude == 0.0) {
            ResUtil.getString(requireActivity(), com.obdalio.libraries.resources.R.string.sf_default_search_distance).toLong()
        } else {
            val nearLeftDistance = calculateDistanceInMeters(topLeftPosition, location)
            val farLeftDistance = calculateDistanceInMeters(bottomRightPosition, location)
            maxOf(nearLeftDistance, farLeftDistance)
        }
        return java.lang.Long.min(responseRadius, ResUtil.getString(requireActivity(), com.obdalio.libraries.resources.R.string.sf_max_search_radius).toLong())
    }

    /**
     * The negative button is the allow-location one: it asks the parent to open the location
     * settings, whose result returns here with GPS_SETTINGS_REQ_CODE. The positive button is
     * labelled cancel and only closes the dialog.
     */
    private fun showGoToSettingsDialog() {
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                // Negative, go to settings
                DialogInterface.BUTTON_NEGATIVE -> storeFinderListClickListener?.onShowLocationSettings()
            }// Cancel -> do nothing
            dialog.dismiss()
        }

        val context = requireActivity()
        val dialog = AlertDialog.Builder(context).setTitle(com.obdalio.libraries.l10n.R.string.stores_dialog_locationAllowTitle_android)
                .setMessage(com.obdalio.libraries.l10n.R.string.stores_dialog_locationAllowText_android)
                .setPositiveButton(com.obdalio.libraries.l10n.R.string.core_button_cancel, onClickListener)
                .setNegativeButton(com.obdalio
                        .libraries.l10n.R.string.stores_button_locationAllow_android, onClickListener)
                .create()
        dialog.show()
        // Stored as false each time the dialog is shown.
        userSettingsManager.writeBoolean("KEY_SHOW_SETTINGS_DIALOG", false)
    }

    /**
     * Cancels any earlier toast first, so at most one toast from this fragment is on screen.
     */
    private fun showToastMessage(stringId: Int) {
        toast?.cancel()
        toast = Toast.makeText(requireActivity(), getString(stringId), Toast.LENGTH_LONG)
        // Raised 47 dp above the bottom, converted to pixels for the device.
        toast?.setGravity(Gravity.BOTTOM, 0, ScreenUtil.convertDipToPixels(requireActivity(), GPS_TOAST_BOTTOM_OFFSET))
        toast?.show()
    }

    /**
     * Takes longitude before latitude, but writes each point into the URL as latitude,longitude.
     */
    private fun showRoute(lonFrom: Double, latFrom: Double, lonTo: Double, latTo: Double) {
        val uri = Uri.parse("https://maps.google.com/maps?&saddr=" + latFrom + "," + lonFrom + "&daddr=" + latTo + "," + lonTo)
        val googleMapsIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(googleMapsIntent)
    }

    /**
     * Pads the map bottom by the panel height, so map content and camera centring stay above the
     * panel.
     */
    private fun showDetailView() {
        storeMapMarkerList?.googleMap?.setPadding(0, 0, 0, storeDetailFragmentContainer?.height ?: 0)
    }

    /**
     * Clears the marker selection, removes the panel if present and resets the padding.
     */
    private fun hideDetailView() {
        storeMapMarkerList?.removeOldSelected()
        val fragment = childFragmentManager.findFragmentByTag("store_finder_store_detail_view_fragment") as StoreFinderStoreDetailViewFragment?
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        storeMapMarkerList?.googleMap?.setPadding(0, 0, 0, 0)
    }

    /**
     * The search is always saved. Zoom, the selected store (only while the detail container is
     * visible) and the home store are saved only with a map; initStoreFinder restores them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("last_search_option", searchOption)
        if (mapLoaded()) {
            outState.putFloat("key_zoom_level", storeMapMarkerList?.googleMap?.cameraPosition?.zoom ?: 0f)
            if (storeDetailFragmentContainer != null && storeDetailFragmentContainer?.visibility == View.VISIBLE) {
                outState.putParcelable("key_selected_store", getSelectedStore())
            }
            outState.putParcelable("home_store", homeStore)
        }
    }

    private fun mapLoaded(): Boolean {
        return storeMapMarkerList != null && storeMapMarkerList?.googleMap != null
    }

    // The store currently selected on the map, as tracked by the marker list
    private fun getSelectedStore(): Store? {
        return storeMapMarkerList?.selectedStoreMapMarker?.store
    }

    /**
     * Request codes: 2 is the filter result, 0 is a location response, and 842 restarts location
     * updates. A cancelled result or null data is ignored for every code but 842.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data is dropped, except for code 842: the settings screen
        // returns no data, so the location state is checked directly.
        if (requestCode != GPS_SETTINGS_REQ_CODE && (resultCode == Activity.RESULT_CANCELED || data == null)) {
            // Intent was cancelled => do nothing, cause there is no data to process
        } else {
            when (requestCode) {
                // A new filter set replaces the whole search. The selected store is kept so the
                // result can select it again, the markers are cleared, and a new search starts.
                REQUEST_CODE_FILTER_POPUP -> if (resultCode == Activity.RESULT_OK) {
                    searchOption = data?.getParcelableExtra("bundle_search_option")
                    selectedStore = getSelectedStore()
                    storeMapMarkerList?.clearAll()
                    findStores(null)
                    hideDetailView()
                    setFilterButtonText()
                }
                // Code 0 is the parent's requestLocationPermission. On a grant with location on,
                // the last known position fills in distances, and the home store is selected again
                // so its panel shows a distance.
                0 -> if (data?.getBooleanExtra("location_response", false) == true) {
                    if (locationUtil?.isLocationEnabled == true) {
                        lastLocation = locationUtil?.lastKnownLocation
                        storeMapMarkerList?.updateDistance(lastLocation)
                        homeStore?.let { store ->
                            val storeMapMarker = storeMapMarkerList?.findStoreInList(store.id)
                            if (storeMapMarker != null) {
                                selectStore(storeMapMarker)
                            }
                        }
                    }
                }
                // Back from the location settings: updates start only if permission is given and
                // location is now on.
                GPS_SETTINGS_REQ_CODE -> if (locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true
                        && locationUtil?.isLocationEnabled == true) {
                    locationUtil?.requestLocationUpdates(this)
                }
            }
        }
    }

    /**
     * Shows the shared error dialog unless one tagged errordialog is already present, so errors
     * that arrive meanwhile are not shown. Retry runs findStores with the current searchOption and
     * passes the query along.
     */
    private fun showFailedResultDialog(exception: CafException, query: String?) {

        val context = requireContext()
        val errorInfo = ErrorInfo(context, exception)
        val dialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, object : JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener {
            override fun onOk(dialog: DialogInterface, e: CafException) {
                dialog.dismiss()
            }

            override fun onRetry() {
                findStores(query)
            }
        })

        if (requireActivity().supportFragmentManager.findFragmentByTag("errordialog") == null) {
            requireActivity().supportFragmentManager.beginTransaction().add(dialog as Fragment, "errordialog").commitAllowingStateLoss()
        }
    }

    private fun showEmptyStateDialog(query: String) {
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                // Cancel removes the search marker and tells the parent the empty search was
                // dropped.
                DialogInterface.BUTTON_NEGATIVE -> {
                    clearSearchQuery()
                    storeFinderEmptySearchListener?.onCancelEmptySearchResultClicked()
                    dialog.dismiss()
                }
                // Refine asks the parent to open the search screen again.
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    storeFinderListClickListener?.onRequestSearch()
                }
            }
        }

        val context = requireActivity()
        val dialog = AlertDialog.Builder(context)
                .setTitle(com.obdalio.libraries.l10n.R.string.core_dialog_noResultsTitle)
                .setMessage(resources.getString(com.obdalio.libraries.l10n.R.string.core_dialog_noResultsText_format, query))
                .setPositiveButton(com.obdalio.libraries.l10n.R.string.core_button_searchRefine, onClickListener)
                .setNegativeButton(com.obdalio.libraries.l10n.R.string.core_button_cancel, onClickListener)
                .create()
        dialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant is checked; when location is on, distances are refreshed from
        // lastLocation.
        if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
            if (locationUtil != null && locationUtil!!.isLocationEnabled) {
                storeMapMarkerList?.updateDistance(lastLocation)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): StoreFinderMapViewFragment {
            return StoreFinderMapViewFragment()
        }
    }


}

private const val FRAGMENT_TAG = "store_finder_store_detail_view_fragment"

private const val KEY_SHOW_SETTINGS_DIALOG = "KEY_SHOW_SETTINGS_DIALOG"

private const val KEY_SELECTED_STORE = "key_selected_store"

private const val KEY_ZOOM_LEVEL = "key_zoom_level"

private const val KEY_SEARCH_OPTION = "last_search_option"

private const val BUNDLE_SEARCH_OPTION = "bundle_search_option"

private const val MAP_FRAGMENT = "map_fragment"

private const val SAVED_STATE_HOME_STORE = "home_store"

private const val MAPS_URL_ROUTE = "https://maps.google.com/maps?"

private const val MAPS_ROUTE_PARAM_FROM = "&saddr="

private const val MAPS_ROUTE_PARAM_TO = "&daddr="

/**
 * These must equal the codes the parent uses when it starts the filter screen and the location
 * settings (2 and 842), because the parent forwards those results here unchanged.
 */
const val REQUEST_CODE_FILTER_POPUP = 2

const val GPS_SETTINGS_REQ_CODE = 842

/**
 * Milliseconds passed to animateCamera.
 */
private const val CAMERA_ANIMATION_DURATION = 200

private const val MINIMUM_RADIUS = 15000L

/**
 * In dp, converted to pixels in showToastMessage.
 */
private const val GPS_TOAST_BOTTOM_OFFSET = 47
