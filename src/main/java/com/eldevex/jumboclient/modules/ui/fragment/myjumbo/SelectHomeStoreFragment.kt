/*
 * Lets the user pick a home store from the stores near a searched place or near the device. A
 * typed query goes through storeFinderManager.queryLocation to get coordinates. The GPS button
 * checks the location permission and uses the last known location. Both paths reset the shared
 * searchOption to the first page and load stores with getStores. Results fill a paging
 * StoreListAdapter, and its next-page requests reuse searchOption after each successful page has
 * moved its offset on. A content state view switches between busy, content, empty and error, and a
 * chosen or skipped store is reported to the hosting activity through HomeStoreSelectedListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState
import com.eldevex.jumboclient.application.util.location.LocationUtil
import com.eldevex.jumboclient.modules.ui.view.SearchHomeStoreTypefaceEditTextView
import com.obdalio.base.utils.ResUtil
import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.network.core.CallResult
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.store.Store
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreListPageInfoResult

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Turns distances under one kilometre into whole meters in the list rows.
 */
private const val METERS_IN_KILOMETER = 1000

class SelectHomeStoreFragment : BaseAnalyticsFragment(),
    AbstractPageListAdapter.PageListAdapterListener {

    private val storeFinderManager by inject<StoreFinderManager>()
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read when
     * a first page is requested.
     */
    private val defaultPageSize by lazy { ResUtil.getInt(requireContext(), ResourcesR.integer.sf_default_page_size) }

    private var contentState: JumboContentStateInterface? = null
    private var listView: ListView? = null
    /**
     * Set only from the last known location while location is enabled; once it is non-null,
     * onResume stops asking for updates.
     */
    private var currentLocation: Location? = null
    /**
     * Shared paging state: findStores and findAllStores reset it to the first page, each
     * successful page moves its offset on by the page size, and the rows read its coordinates to
     * show distances.
     */
    private var searchOption: SearchOption? = null
    private var selectGPSButton: LinearLayout? = null
    private var searchView: SearchHomeStoreTypefaceEditTextView? = null
    private var firststateViewContainer: LinearLayout? = null
    private var listViewContainer: LinearLayout? = null
    private var whyHomeStoreTextView: TextView? = null
    private var locationNotAllowedTextView: TextView? = null
    private var locationNotificationImage: ImageView? = null
    /**
     * Listens for a single location update; it is registered in onResume and removed after its
     * first fix or in onPause.
     */
    private var locationListener: LocationListener? = null
    /**
     * Holds the last query passed to search; retry reuses it when it is not blank, and
     * onSaveInstanceState writes it out.
     */
    private var searchQuery: String? = null
    private var skipButton: Button? = null
    private var locationUtil: LocationUtil? = null
    private var adapter: StoreListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.select_home_store_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById<ListView>(R.id.store_list)
        listViewContainer = view.findViewById<LinearLayout>(R.id.list_view_container)
        firststateViewContainer = view.findViewById<LinearLayout>(R.id.first_view_on_choose_home_store)
        whyHomeStoreTextView = view.findViewById<TextView>(R.id.onboarding_why_home_store_text)
        locationNotAllowedTextView = view.findViewById<TextView>(R.id.onboarding_location_go_to_settings)
        locationNotificationImage = view.findViewById<ImageView>(R.id.location_search_image_view)
        skipButton = view.findViewById<Button>(R.id.btn_skip)

        // When the list needs more rows, the adapter calls loadNextResultPage; a row-level retry
        // loads the same next page again.
        adapter = StoreListAdapter(context = requireActivity()).apply {
            setNextPageListener(this@SelectHomeStoreFragment)
            setRetryListener { this@SelectHomeStoreFragment.loadNextResultPage() }
        }
        listView?.adapter = adapter

        locationUtil = LocationUtil(requireActivity())

        // The content state view's retry calls retry, which repeats the text search or falls back
        // to the GPS search.
        contentState = JumboPagingAdapterContentState(
            view.findViewById<JumboContentStateView>(R.id.select_home_content_state)!!,
            adapter
        ).apply {
            setContentListener { retry() }
        }

        selectGPSButton = view.findViewById<LinearLayout>(R.id.store_location_button)?.apply {
            setOnClickListener {
                // The search box is emptied and unfocused and the icon switched to its enabled
                // look before the GPS search starts.
                searchView?.setText("")
                searchView?.clearFocus()
                locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_enabled_selector)
                searchByGPS()
            }
        }

        searchView = view.findViewById<SearchHomeStoreTypefaceEditTextView>(R.id.search_box_find_homestore)?.apply {
            // Only DPAD center, tab and enter are handled here; other keys return false so the
            // edit text handles them as usual.
            setOnKeyListener { _, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> Unit
                    KeyEvent.KEYCODE_TAB -> Unit
                    KeyEvent.KEYCODE_ENTER -> Unit
                    else -> return@setOnKeyListener false
                }
                // The key-down event is only consumed and the search runs on the key-up that
                // follows, so one press searches once.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
                // Empty text consumes the key and does nothing; otherwise leading and trailing
                // characters up to ' ' are trimmed, so "  main street \n" is searched as "main
                // street".
                if (searchView?.text.toString().isNotEmpty()) {
                    val trimmedQuery = (searchView?.text?.toString() ?: "").trim { it <= ' ' }
                    search(trimmedQuery)
                    // While GPS can be used, its icon goes from the enabled look back to the
                    // normal one.
                    selectGPSButton?.apply {
                        if (isEnabled) {
                            locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_selector)
                        }
                    }
                    // Returning false after searching still lets the view handle the key-up.
                    return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            // Posting clearFocus runs it only after the current event has been handled.
            setDismissKeyboarListener { searchView?.post { searchView?.clearFocus() } }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focusing the box slides the intro panel away so the list area shows.
                    animateFirstViewToTop()
                }
            }
        }
        // A query passed in the arguments only fills the box; no search runs until the user
        // presses a key.
        arguments?.let { searchView?.setText(it.getString(EXTRA_SEARCH_STRING)) }

        when {
            locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true -> {
                selectGPSButton?.isEnabled = true
                locationNotAllowedTextView?.visibility = View.GONE
                locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_enabled_selector)
            }
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                selectGPSButton?.isEnabled = false
                locationNotAllowedTextView?.visibility = View.VISIBLE
                locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_disabled_selector)
            }
            else -> {
                selectGPSButton?.isEnabled = true
                locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_selector)
            }
        }

        // When the activity does not implement HomeStoreSelectedListener, the skip is ignored.
        skipButton?.setOnClickListener { (requireActivity() as? HomeStoreSelectedListener)?.onHomeStoreSelectionSkipped() }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fix only while no location is known and location is enabled; any earlier
        // listener is removed first so at most one is registered.
        if (currentLocation == null && locationUtil?.isLocationEnabled() == true) {
            locationListener?.let { locationUtil?.removeUpdates(it) }

            locationListener = object : LocationListener {
                // On the first fix it runs the GPS search, which reads lastKnownLocation rather
                // than this location, then unregisters itself so this runs once.
                override fun onLocationChanged(location: Location) {
                    searchByGPS()
                    locationUtil?.removeUpdates(locationListener)
                    locationListener = null

                }

                override fun onProviderDisabled(provider: String) = Unit

                override fun onProviderEnabled(provider: String) = Unit

                override fun onStatusChanged(
                    provider: String,
                    status: Int,
                    extras: Bundle
                ) = Unit

            }
            // Without the permission the listener is created but not registered; onPause still
            // clears it.
            if (locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true) {
                locationUtil?.requestLocationUpdates(locationListener)
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SEARCH_QUERY_KEY, searchQuery)
        super.onSaveInstanceState(outState)
    }

    /**
     * Location updates stop on every pause; onResume registers a new listener if no location is
     * known yet.
     */
    override fun onPause() {
        super.onPause()
        locationListener?.let {
            locationUtil?.removeUpdates(it)
            locationListener = null
        }
    }


    /**
     * Drops the fragment's view references and search state when the fragment is destroyed.
     */
    override fun onDestroy() {
        contentState = null
        listView = null
        currentLocation = null
        searchOption = null
        selectGPSButton = null
        searchView = null
        firststateViewContainer = null
        listViewContainer = null
        whyHomeStoreTextView = null
        locationNotAllowedTextView = null
        locationNotificationImage = null
        searchQuery = null
        skipButton = null
        locationUtil = null
        adapter = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for GPS_SETTINGS_REQ_CODE starts the GPS search again, whatever the result
        // code.
        when (requestCode) {
            GPS_SETTINGS_REQ_CODE -> {
                searchByGPS()
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, because searchByGPS asks for ACCESS_FINE_LOCATION
        // alone. When it is granted, GPS is enabled and stores load at once. When it is denied or
        // there is no result, GPS is disabled, the notice shows and the content state replaces the
        // busy state.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectGPSButton?.isEnabled = true
            locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_enabled_selector)
            findStoresPermissionAvailable()
            locationNotAllowedTextView?.visibility = View.GONE
        } else {
            selectGPSButton?.isEnabled = false
            locationNotificationImage?.setImageResource(ResourcesR.drawable.choose_homestore_location_disabled_selector)
            locationNotAllowedTextView?.visibility = View.VISIBLE
            contentState?.setContentState()
        }
    }

    private fun onStoreFinderResultsSuccess(result: StoreListPageInfoResult) {
        listViewContainer?.visibility = View.VISIBLE
        when {
            // The empty state shows only when the adapter holds no rows and the server reports a
            // total of exactly 0; a null total does not count, and a later page keeps the rows
            // already shown.
            adapter?.count == 0 && result.stores.total == 0 -> {
                contentState?.setEmptyState(
                    getString(L10nR.string.core_label_emptyState),
                    ResourcesR.drawable.view_visuallist_emptystate
                )
            }

            else -> {
                contentState?.setContentState()

                searchOption?.let {
                    //if search option is first page; clear the list before animating; otherwise no need
                    if (it.offset == 0) {
                        listView?.smoothScrollToPosition(0)
                        adapter?.clear()
                        animateFirstViewToTop()
                    }
                }
                // Moves the offset on for the next page: offset 0 with page size 20 becomes 20,
                // and a null page size leaves it unchanged. This must come after the first-page
                // check above, which relies on reading offset 0.
                searchOption?.let { searchOption ->
                    searchOption.offset = searchOption.offset + (searchOption.pageSize ?: 0)
                }

                // A null total counts as 0.
                adapter?.setTotalResultCount(result.stores.total ?: 0)
                adapter?.add(result.stores.data)
            }
        }
        // Runs in both branches so the list also redraws after the empty state.
        adapter?.notifyDataSetChanged()
    }

    private fun onStoreFinderResultsFailed(e: CafException) {
        // The intro panel is moved away so the error state shows in the list area.
        animateFirstViewToTop()
        contentState?.setErrorState(e)
    }

    /**
     * Slides the intro panel up by 600 pixels. As the slide starts, the intro and the notice fade
     * out while the list and the explanation text fade in; when it ends, the intro is hidden and
     * the list and text are left visible.
     */
    private fun animateFirstViewToTop() {
        firststateViewContainer?.animate()
            ?.translationY(-600f)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    whyHomeStoreTextView?.animate()?.alpha(1.0f)
                    firststateViewContainer?.animate()?.alpha(0.0f)
                    listViewContainer?.animate()?.alpha(1.0f)
                    locationNotAllowedTextView?.animate()?.alpha(0.0f)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // the fade started above runs on this same animator: it must not start this listener again
                    firststateViewContainer?.animate()?.setListener(null)
                    firststateViewContainer?.visibility = View.GONE
                    listViewContainer?.visibility = View.VISIBLE
                    whyHomeStoreTextView?.visibility = View.VISIBLE
                    locationNotAllowedTextView?.visibility = View.GONE

                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

            })
    }

    /**
     * Text search: keeps the query for retry and saved state, empties the list and shows busy,
     * then runs the lookup in the view's lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    private fun search(searchQuery: String) {
        this.searchQuery = searchQuery
        adapter?.clear()
        listViewContainer?.visibility = View.GONE
        contentState?.setBusyState()

        viewLifecycleOwner.lifecycleScope.launch {
            val queryResult = storeFinderManager.queryLocation(searchQuery)
            // the lookup has answered: its empty or error state shows in the list's place again
            listViewContainer?.visibility = View.VISIBLE

            // A success with a null value, or a failure with a null exception, changes no state
            // here.
            if (queryResult is CallResult.Success) {
                queryResult.value?.let {
                    queryLocationSuccess(
                        searchQuery = searchQuery,
                        address = it.address
                    )
                }
            }
            if (queryResult is CallResult.Failure) {
                queryResult.exception?.let {
                    // Any lookup failure is wrapped as a SERVER-type CafException for the error
                    // state.
                    queryLocationFailed(
                        CafException(IceException.IceExceptionType.SERVER, it)
                    )
                }
            }
        }
    }

    private fun queryLocationSuccess(searchQuery: String, address: LocationAddress?) {
        // A null address means the query found no place, so the empty state shows
        // core_label_noStoreResults_format filled with the query.
        if (address == null) {
            contentState?.setEmptyState(
                getString(L10nR.string.core_label_noStoreResults_format, searchQuery),
                ResourcesR.drawable.view_visuallist_emptystate
            )
            return
        }
        findStores(address.latitude, address.longitude)
    }

    private fun queryLocationFailed(exception: CafException) {
        contentState?.setErrorState(exception)
    }

    private fun retry() {
        // If no non-blank query has been saved, the retry goes through the GPS search.
        if (searchQuery?.isNotBlank() == true) {
            searchQuery?.let { search(it) }
        } else {
            searchByGPS()
        }
    }

    /**
     * Shows busy, then either asks for the permission or loads stores. After an earlier denial it
     * disables the button instead of asking again. In both cases without the permission, the
     * content state replaces the busy state.
     */
    private fun searchByGPS() {
        contentState?.setBusyState()
        val permissionGranted =
            locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true
        if (!permissionGranted) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                selectGPSButton?.isEnabled = false
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE)
            }
            contentState?.setContentState()
        }
        if (permissionGranted) {
            selectGPSButton?.isEnabled = true
            findStoresPermissionAvailable()
            locationNotAllowedTextView?.visibility = View.GONE
        }
    }


    private fun findStoresPermissionAvailable() {
        // The last known location is read only while location is enabled; otherwise a location
        // found earlier is reused.
        if (locationUtil?.isLocationEnabled() == true) {
            currentLocation = locationUtil?.lastKnownLocation
        }

        when (val location = currentLocation) {
            // With no location at all, stores are loaded without setting any coordinates.
            null -> findAllStores()
            else -> {
                findStores(location.latitude, location.longitude)
                // Also fills the search box with the address found for the location.
                getAddressFromLocation(location)
            }
        }
    }

    /**
     * Reuses the existing SearchOption so its other settings are kept, resets paging to the first
     * page with defaultPageSize and sets the coordinates before loading.
     */
    private fun findStores(latitude: Double, longitude: Double) {
        val searchOption = searchOption ?: SearchOption()
        searchOption.offset = 0
        searchOption.pageSize = defaultPageSize
        searchOption.latitude = latitude
        searchOption.longitude = longitude
        // Stored before loading so that onStoreFinderResultsSuccess and the rows work on this same
        // object.
        this.searchOption = searchOption

        listViewContainer?.visibility = View.GONE
        contentState?.setBusyState()

        findStores(searchOption)
    }

    /**
     * Loads one page for the given option; it serves the first page and, through
     * loadNextResultPage, each later page at the advanced offset.
     */
    private fun findStores(searchOption: SearchOption) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = storeFinderManager.getStores(searchOption)

            if (result is CallResult.Success) {
                result.value?.let {
                    onStoreFinderResultsSuccess(result = it)
                }
            }
            if (result is CallResult.Failure) {
                result.exception?.let {
                    onStoreFinderResultsFailed(
                        CafException(IceException.IceExceptionType.SERVER, it)
                    )
                }
            }
        }
    }

    /**
     * Does the same first-page reset as findStores but leaves any coordinates already on the
     * option as they are.
     */
    private fun findAllStores() {
        val searchOption = searchOption ?: SearchOption()
        searchOption.offset = 0
        searchOption.pageSize = defaultPageSize
        this.searchOption = searchOption

        listViewContainer?.visibility = View.GONE
        contentState?.setBusyState()
        findStores(searchOption)
    }

    override fun loadNextResultPage() {
        // Does nothing until a first search has set searchOption.
        searchOption?.let { findStores(it) }
    }

    private fun getDistanceToStoreInKiloMeters(
        latitude: Double,
        longitude: Double,
        store: Store?
    ): Float {
        // A null store falls back to 0.0 for both coordinates.
        val storeLatitude = store?.latitude ?: 0.0
        val storeLongitude = store?.longitude ?: 0.0
        return LocationUtil.calculateDistace(latitude, longitude, storeLatitude, storeLongitude)
    }

    private fun getAddressFromLocation(location: Location) {
        val geoCoder = Geocoder(requireContext(), Locale.getDefault())
        // An IOException from the geocoder is printed and treated as no address, so the search box
        // stays unchanged.
        val addressList = try {
            geoCoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        if (addressList != null && addressList.isNotEmpty()) {
            val address = addressList[0]
            val addressLine = address.getAddressLine(0)
            searchView?.setText(addressLine)
        }
    }

    /**
     * Rows keep their ViewHolder in the view tag; a view without a tag gets a freshly inflated
     * row.
     */
    inner class StoreListAdapter(private val context: Context) :
        JumboContentStatePageListAdapter<Store>(context) {
        override fun getRowView(position: Int, view: View?, viewParent: ViewGroup): View? {
            val holder: ViewHolder
            val rowView: View

            if (view?.tag == null) {
                rowView = LayoutInflater.from(context).inflate(
                    R.layout.select_home_store_list_row, viewParent, false
                )
                holder = ViewHolder().apply {
                    storeName = rowView.findViewById<TextView>(R.id.txt_store_name)
                    streetName = rowView.findViewById<TextView>(R.id.txt_store_address)
                    cityName = rowView.findViewById<TextView>(R.id.txt_store_city)
                    chooseButton = rowView.findViewById<View>(R.id.select_button)
                    distanceToStoreInKM = rowView.findViewById<TextView>(R.id.store_location_distance)
                    containerLayout = rowView.findViewById<LinearLayout>(R.id.sf_row_wrapper)
                }
                rowView.tag = holder
            } else {
                rowView = view
                holder = view.tag as ViewHolder
            }
            val store = getItem(position) as Store?
            holder.storeName?.text = store?.name
            holder.streetName?.text = store?.streetAddress
            holder.cityName?.text = store?.cityName

            // Distance shows only once a search option exists; it is measured from the option's
            // coordinates, which count as 0.0 when null.
            if (searchOption != null) {
                val distanceInKM = getDistanceToStoreInKiloMeters(
                    searchOption?.latitude ?: 0.0,
                    searchOption?.longitude ?: 0.0,
                    store
                )
                // For example 0.42 km shows as "420 m" and 3.456 km as "3.5 km"; the default
                // locale sets the decimal separator.
                if (distanceInKM < 1) {
                    val distanceInMeters = distanceInKM * METERS_IN_KILOMETER
                    holder.distanceToStoreInKM?.text = String.format("%.0f m", distanceInMeters)
                } else {
                    holder.distanceToStoreInKM?.text = String.format("%.1f km", distanceInKM)
                }
                holder.distanceToStoreInKM?.visibility = View.VISIBLE
            } else {
                holder.distanceToStoreInKM?.visibility = View.GONE
            }
            // The click looks up the item by position when it happens and reports it only if the
            // activity implements HomeStoreSelectedListener.
            holder.containerLayout?.setOnClickListener {
                (activity as? HomeStoreSelectedListener)
                    ?.onHomeStoreSelected(getItem(position) as Store?)
            }
            return rowView
        }

        //disable clickability
        override fun isEnabled(position: Int): Boolean = false

        private inner class ViewHolder {
            var storeName: TextView? = null
            var streetName: TextView? = null
            var cityName: TextView? = null
            var chooseButton: View? = null
            var distanceToStoreInKM: TextView? = null
            var containerLayout: LinearLayout? = null
        }
    }

    /**
     * Implemented by the hosting activity; onHomeStoreSelected can receive null when a row has no
     * item.
     */
    interface HomeStoreSelectedListener {
        fun onHomeStoreSelected(result: Store?)
        fun onHomeStoreSelectionSkipped()
    }

    companion object {
        /**
         * Request code sent with the location permission request in searchByGPS.
         */
        private const val LOCATION_PERMISSION_CODE = 0

        //value of the string that was used to search on APIs
        // example: user typed "5", the string "5" is saved here to be used to display "no results for 5"
        private const val SEARCH_QUERY_KEY = "search_query_key"

        /**
         * Matched in onActivityResult to run the GPS search again.
         */
        private const val GPS_SETTINGS_REQ_CODE = 842

        //used for bundling the search value when launching SelectHomeStoreFragment
        private const val EXTRA_SEARCH_STRING = "extra_search_string"
    }
}
