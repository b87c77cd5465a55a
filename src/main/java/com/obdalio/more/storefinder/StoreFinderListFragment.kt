/*
 * Shows the stores of one search as a paged list with distances and route buttons. With a query,
 * the text is first geocoded through StoreFinderManager; without one, the search is centred on the
 * last known location, or has no coordinates. Pages then come from getStores using one
 * SearchOption whose offset moves forward after each page. A content-state view covers busy, empty
 * and error and retries through fetchData. Location permission is asked of the parent fragment,
 * whose answer comes back through onActivityResult with request code 1 and rebuilds the search; a
 * tapped row goes to the parent as storeSelected.
 */
package com.obdalio.more.storefinder

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState
import com.eldevex.jumboclient.application.util.ListCardItemStyler
import com.eldevex.jumboclient.application.util.location.LocationUtil
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil
import com.obdalio.base.extensions.orZero
import com.obdalio.base.utils.ResUtil
import com.obdalio.more.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.filter.FilterItem
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.store.Store
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreListPageInfoResult
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class StoreFinderListFragment : Fragment(), AbstractPageListAdapter.PageListAdapterListener,
    AdapterView.OnItemClickListener, View.OnClickListener {

    private val storeFinderManager: StoreFinderManager by inject()
    /**
     * The parent fragment when it implements StoreSelectedListener, else null; then permission
     * requests, selections and refine requests are dropped.
     */
    private var storeSelectedListener: StoreSelectedListener? = null

    private var locationUtil: LocationUtil? = null
    /**
     * Created in onViewCreated; it is also the source of rows for onItemClick and the emptiness
     * check in the success and failure handlers.
     */
    private var adapter: StoreFinderListFragment.StoreListAdapter? = null
    /**
     * Both are read from the arguments in onViewCreated; a non-empty query means the search centre
     * must be geocoded before any store search.
     */
    private var query: String? = null
    private var filters: ArrayList<String>? = null
    /**
     * The search being paged. It is null until page one is set up, and it is set back to null
     * whenever a location fix or a granted permission should rebuild it from offset 0.
     */
    private var searchOption: SearchOption? = null
    private var contentStateView: JumboContentStateInterface? = null
    /**
     * Set from the last known location. It is the search centre when there is no query, and it
     * decides whether rows show a distance. It stays null without permission or with location
     * turned off.
     */
    private var currentLocation: Location? = null
    /**
     * One-shot listener registered in onResume while no location is known; it unregisters itself
     * after its first fix.
     */
    private var locationListener: LocationListener? = null

    /**
     * Implemented by the parent. requestStoreLocationPermission must end in onActivityResult here,
     * with request code 1 and a location_response extra, for the list to react.
     */
    interface StoreSelectedListener {
        fun requestStoreLocationPermission()
        fun storeSelected(store: Store)
        fun onRefineSearch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        storeSelectedListener = parent as? StoreSelectedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.store_finder_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        query = requireArguments().getString(ARG_QUERY)
        filters = requireArguments().getStringArrayList(ARG_FILTERS)
        val storeListView: ListView = view.findViewById<ListView>(R.id.sf_list)!!
        // The page and retry callbacks both come back to this fragment: loadNextResultPage for the
        // next page and onClick for a failed page.
        adapter = StoreListAdapter(requireContext())
        adapter!!.setNextPageListener(this)
        adapter!!.setRetryListener(this)
        storeListView.onItemClickListener = this
        storeListView.adapter = adapter
        locationUtil = LocationUtil(requireContext())
        // The content listener makes a retry on the empty or error screen run the whole fetch
        // again, permission check included.
        contentStateView = JumboPagingAdapterContentState(
            view.findViewById(
                R.id.store_finder_contentStateView
            ), adapter
        ).apply {
            setContentListener { fetchData() }
        }
        // Loads at once; a location fix from the onResume listener can later replace this load
        // with a fresh one.
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        // Listens only while nothing is known yet; once currentLocation is set, resuming registers
        // no listener.
        if (currentLocation == null) {
            if (locationUtil?.isLocationEnabled == true) {
                // Drops a listener left from an earlier resume, so that at most one is registered.
                if (locationListener != null) {
                    locationUtil?.removeUpdates(locationListener)
                }
                locationListener = object : LocationListener {
                    // The fix itself is not stored. Clearing the rows, dropping searchOption and
                    // calling fetchData makes fetchData read lastKnownLocation and rebuild page
                    // one around it. Example: the list opens with no fix, the first fix arrives,
                    // and the list is emptied and reloaded from offset 0.
                    override fun onLocationChanged(location: Location) {
                        adapter?.clear()
                        searchOption = null
                        fetchData()
                        locationUtil?.removeUpdates(locationListener)
                        locationListener = null
                    }

                    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }

                // Updates are requested only with permission; without it the listener stays
                // unregistered until a later resume.
                locationUtil?.apply {
                    if (isLocationSecurityPermissionGranted(activity)) {
                        requestLocationUpdates(locationListener)
                    }
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops listening while paused; onResume registers a new listener if there is still no
        // location.
        if (locationListener != null) {
            locationUtil?.removeUpdates(locationListener)
            locationListener = null
        }
    }

    /**
     * Entry point for every full load. When permission is missing, it asks for it or points to the
     * app settings. When permission is given and location is on, it picks up the last known
     * location. It then always goes on to fetchDataPermissionSolved, so a missing permission does
     * not hold back the search.
     */
    fun fetchData() {
        val isGranted =
            locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true
        val isEnabled = locationUtil?.isLocationEnabled == true
        if (!isGranted) { // request to user
            // True once the user has declined before, so the dialog offers the app's settings page
            // instead of asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //not first time, need redirect to settings to allow permission
                val modalDialog = AlertDialog.Builder(requireContext())
                modalDialog.setTitle(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_title)
                modalDialog.setMessage(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_text)
                modalDialog.setNegativeButton(com.obdalio.libraries.l10n.R.string.core_button_cancel, null)
                modalDialog.setPositiveButton(
                    com.obdalio.libraries.l10n.R.string.core_button_ok
                ) { _, _ ->
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:" + requireContext().applicationContext.packageName)
                    intent.data = uri
                    startActivity(intent)
                }
                modalDialog.show()
            } else {
                // The parent asks with request code 1; its answer arrives in onActivityResult
                // below.
                storeSelectedListener?.requestStoreLocationPermission()
            }
        } else if (isEnabled) {
            // Reached only with permission given and location on; otherwise currentLocation keeps
            // the value it had.
            currentLocation = locationUtil?.lastKnownLocation
        }
        fetchDataPermissionSolved()
    }

    /**
     * After permission solved, auto continue fetch data, call found store or call query location
     */
    private fun fetchDataPermissionSolved() {
        // The search is built only when none exists. Later calls reuse it with its advanced offset and its
        // original coordinates. With no query it is centred on currentLocation, or sent without
        // coordinates when none is known yet.
        if (searchOption == null && TextUtils.isEmpty(query)) {
            searchOption = SearchOption().apply {
                offset = 0
            }
            // The page size comes from a resource integer; onFindStoreSuccess adds it to the
            // returned offset to get the next page.
            searchOption!!.pageSize =
                ResUtil.getInt(requireActivity(), com.obdalio.libraries.resources.R.integer.sf_default_page_size)
            if (currentLocation != null) {
                searchOption!!.latitude = currentLocation!!.latitude
                searchOption!!.longitude = currentLocation!!.longitude
            }
            // Each filter id becomes a FilterItem with an empty name, since only the ids come in
            // through the arguments.
            filters?.forEach {
                searchOption!!.addFilter(FilterItem(it, ""))
            }
        }
        // With a query and no search yet, searchOption is still null here, so the query is
        // geocoded and the search is built from the place found.
        if (searchOption != null) {
            findStores()
        } else {
            queryLocation()
        }
    }

    private fun queryLocation() {
        // The call runs in the view's lifecycle scope, so it is cancelled with the view and its
        // handlers run on the main thread.
        contentStateView?.setBusyState()
        viewLifecycleOwner.lifecycleScope.launch {
            // A null query would be sent as an empty string, but this path is reached only when
            // the query is non-empty, as fetchDataPermissionSolved shows.
            when (val result = storeFinderManager.queryLocation(query ?: "")) {
                is CallResult.Success -> {
                    onQueryLocationSuccess(result.value.address)
                }
                is CallResult.Failure -> {
                    onQueryLocationFailed(CafException(IceException.IceExceptionType.SERVER, result.exception))
                }
            }
        }
    }

    private fun onQueryLocationSuccess(address: LocationAddress?) {
        // No place matched the text: the empty state names the query, and no store search is made.
        if (address == null) {
            // No match found
            contentStateView?.setEmptyState(
                getString(com.obdalio.libraries.l10n.R.string.core_label_noStoreResults_format, query),
                com.obdalio.libraries.resources.R.drawable.stores_view_emptystate_normal
            )
            return
        }
        // A fresh search at the geocoded point, built the same way as the search without a query
        // in fetchDataPermissionSolved.
        searchOption = SearchOption().apply {
            offset = 0
        }
        searchOption?.pageSize =
            ResUtil.getInt(requireActivity(), com.obdalio.libraries.resources.R.integer.sf_default_page_size)
        searchOption?.latitude = address.latitude
        searchOption?.longitude = address.longitude

        filters?.forEach { filter ->
            searchOption?.addFilter(
                FilterItem(
                    filter,
                    ""
                )
            )
        }
        findStores() // auto fetch after query location found
    }

    private fun onQueryLocationFailed(e: CafException?) {
        contentStateView?.setErrorState(e)
    }

    private fun findStores() {
        // Copied to a local so that the coroutine sends this object even if the field is replaced
        // while the call runs.
        val searchOption = this.searchOption
        if (searchOption == null) {
            return
        }

        // Busy is shown for every page, follow-up pages included.
        contentStateView?.setBusyState()
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = storeFinderManager.getStores(searchOption)) {
                is CallResult.Success -> {
                    onFindStoreSuccess(result.value)
                }
                is CallResult.Failure -> {
                    onFindStoreFailed(CafException(IceException.IceExceptionType.SERVER, result.exception))
                }
            }
        }
    }

    private fun onFindStoreSuccess(result: StoreListPageInfoResult) {
        // The list counts as empty only when no rows were shown before and the server reports a
        // total of zero; a later page with no data still goes through the content branch.
        if (adapter != null && adapter!!.count == 0 && result.stores.total == 0) {
            contentStateView?.setEmptyState(
                getString(com.obdalio.libraries.l10n.R.string.core_label_noStoreResults_format, query),
                com.obdalio.libraries.resources.R.drawable.stores_view_emptystate_normal
            )
        } else {
            contentStateView?.setContentState()
            // The next offset is the offset the server returned plus the page size: offset 0 with
            // page size 20 makes the next call start at 20. If searchOption was dropped in the
            // meantime, nothing moves forward.
            searchOption?.offset = result.stores.offset + searchOption?.pageSize.orZero()
            adapter?.setTotalResultCount(result.stores.total)
            adapter?.add(result.stores.data)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onFindStoreFailed(e: CafException?) {
        // A failure on page one replaces the whole screen with the error. On a later page, the
        // loaded rows stay and the adapter marks the page as failed; its retry comes back through
        // onClick.
        if (adapter?.isEmpty == true) {
            contentStateView?.setErrorState(e)
        } else {
            adapter?.onPageFailed(e)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called by the adapter for the next page; reuses searchOption with its advanced offset.
     */
    override fun loadNextResultPage() {
        findStores()
    }

    /**
     * An inner class, so that rows can read the fragment's locationUtil and currentLocation when
     * they are bound.
     */
    inner class StoreListAdapter(private val context: Context) :
        JumboContentStatePageListAdapter<Store?>(
            context
        ) {

        /**
         * Caches a row's child views in the row's tag, so that recycled rows skip the lookups.
         */
        private inner class ViewHolder {
            var icon: ImageView? = null
            var name: TextView? = null
            var streetName: TextView? = null
            var cityName: TextView? = null
            var openingtime: TextView? = null
            var distance: TextView? = null
            var btnRoute: ImageView? = null
        }

        override fun getRowView(position: Int, row: View?, parent: ViewGroup): View? {
            var row = row
            val viewHolder: StoreFinderListFragment.StoreListAdapter.ViewHolder
            // A row without a tag was not inflated here, so it is inflated anew rather than
            // reused.
            if (row == null || row.tag == null) {
                row = LayoutInflater.from(context)
                    .inflate(R.layout.store_finder_list_row, parent, false)
                viewHolder = ViewHolder()
                viewHolder.icon = row.findViewById(R.id.img_store_icon)
                viewHolder.name = row.findViewById(R.id.txt_store_name)
                viewHolder.streetName = row.findViewById(R.id.txt_store_address)
                viewHolder.cityName = row.findViewById(R.id.txt_store_city)
                viewHolder.openingtime = row.findViewById(R.id.txt_store_opening_time)
                viewHolder.distance = row.findViewById(R.id.txt_distance)
                viewHolder.btnRoute = row.findViewById(R.id.route_icon)
                row.tag = viewHolder
            } else {
                viewHolder = row.tag as ViewHolder
            }
            val store = getItem(position)
            // With no opening times for today, the line is hidden instead of left empty.
            val openingTimes = store?.findOpeningTimesToday()
            // Icon and title
            viewHolder.icon?.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store))
            viewHolder.name?.text = store?.name
            // Opening times
            if (openingTimes == null) {
                viewHolder.openingtime?.visibility = View.GONE
            } else {
                viewHolder.openingtime?.visibility = View.VISIBLE
                val openingTimesText = getString(
                    com.obdalio.libraries.l10n.R.string.stores_label_openToday_format,
                    openingTimes.time
                )
                viewHolder.openingtime?.text = openingTimesText
            }
            // Address
            viewHolder.streetName?.text = store?.streetAddress
            viewHolder.cityName?.text = store?.zipCode + " " + store?.cityName

            // Both start hidden on every binding, because a recycled row may still show them for
            // another store.
            viewHolder.distance?.visibility = View.GONE
            viewHolder.btnRoute?.visibility = View.GONE
            // Only if location is enabled and found, calculate distance
            if (locationUtil != null && locationUtil!!.isLocationEnabled && currentLocation != null) {
                // Reached only with location turned on and a known position; the 0.0 fallbacks
                // cover null coordinates only.
                viewHolder.distance?.visibility = View.VISIBLE
                val distance = LocationUtil.calculateDistace(
                    if (currentLocation?.latitude != null) currentLocation!!.latitude else 0.0,
                    if (currentLocation?.longitude != null) currentLocation!!.longitude else 0.0,
                    if (store?.latitude != null) store.latitude else 0.0,
                    if (store?.longitude != null) store.longitude else 0.0
                )

                viewHolder.distance?.text = DistanceFormatter.format(distance.toDouble(), requireContext())

                viewHolder.btnRoute?.visibility = View.VISIBLE
                viewHolder.btnRoute?.setOnClickListener {
                    // Arguments go longitude first, to match the parameter order of showRoute.
                    showRoute(
                        if (currentLocation?.longitude != null) currentLocation!!.longitude else 0.0,
                        if (currentLocation?.latitude != null) currentLocation!!.latitude else 0.0,
                        if (store?.longitude != null) store.longitude else 0.0,
                        if (store?.latitude != null) store.latitude else 0.0
                    )
                }
            }
            // The background style depends on the row's position among the adapter's count rows.
            ListCardItemStyler.applyBackground(row, com.obdalio.libraries.resources.R.style.sf_row_store, count, position)
            return row
        }

        /**
         * Builds a maps URL whose start and end are each written as latitude,longitude, and opens
         * it with ACTION_VIEW.
         */
        private fun showRoute(fromLongitude: Double, fromLatitude: Double, toLongitude: Double, toLatitude: Double) {
            val uri =
                Uri.parse("https://maps.google.com/maps?&saddr=$fromLatitude,$fromLongitude&daddr=$toLatitude,$toLongitude")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A null item is skipped, so only real stores reach the parent.
        val store = adapter?.getItem(position)
        if (store != null) {
            storeSelectedListener?.storeSelected(store)
        }
    }

    /**
     * Registered as the adapter's retry listener. Retrying asks for the failed page again, because
     * the offset moves forward only on success.
     */
    override fun onClick(v: View) {
        loadNextResultPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one the parent uses for requestStoreLocationPermission; a denied
        // answer changes nothing.
        if (requestCode == 1 && data != null) {
            val permissionGranted = data.getBooleanExtra("location_response", false)
            if (permissionGranted) {
                // Takes the location, drops the rows and the search, and rebuilds page one at
                // once, without the permission check in fetchData.
                currentLocation = locationUtil?.lastKnownLocation
                adapter?.clear()
                searchOption = null
                fetchDataPermissionSolved()
            }
        }
    }

    companion object {
        private const val ARG_QUERY = "query"
        private const val ARG_FILTERS = "filters"

        /**
         * Filters are copied into an ArrayList for the bundle; JvmOverloads gives Java callers a
         * query-only variant with no filters.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(query: String?, filters: List<String> = ArrayList()): StoreFinderListFragment {
            val fragment = StoreFinderListFragment()
            val args = Bundle()
            args.putString(ARG_QUERY, query)
            args.putStringArrayList(ARG_FILTERS, ArrayList(filters))
            fragment.arguments = args
            return fragment
        }
    }
}

private const val EXTRA_FILTERS = "filters"

private const val EXTRA_QUERY = "query"

private const val MAPS_URL_ROUTE = "https://maps.google.com/maps?"

private const val MAPS_ROUTE_PARAM_FROM = "&saddr="

private const val MAPS_ROUTE_PARAM_TO = "&daddr="
