package com.obdalio.more.storefinder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.obdalio.services.store.models.SearchOption
import org.koin.android.ext.android.inject

private const val STOREFINDER_LIST_VIEW_FRAGMENT_TAG = "storefinder_list_view_fragment_tag"
private const val STOREFINDER_MAP_VIEW_FRAGMENT_TAG = "storefinder_map_view_fragment_tag"
/**
 * Request code for the search screen; its result comes back with this code.
 */
private const val STOREFINDER_SEARCH_REQUEST_CODE = 1

/** Request code of the location settings screen, which the map fragment handles. */
private const val LOCATION_SETTINGS_REQUEST_CODE = 842

/** Request code of the filter list, whose result the map fragment handles. */
private const val FILTER_REQUEST_CODE = 2

/**
 * The store finder the service tab opens: the map as the root of its child back stack, the list pushed above it, and
 * the search screen for a place. searchTitle is the active query: the toolbar shows it, and back clears it first.
 */
class StoreFinderFragment : Fragment(), StoreFinderMapViewFragment.StoreFinderListClickListener,
    StoreFinderListFragment.StoreSelectedListener, StoreFinderMapViewFragment.StoreFinderFilterListener,
    FragmentManager.OnBackStackChangedListener {

    private val serviceNavigation: ServiceNavigation by inject()

    private var searchTitle: String? = null
    private var toolbar: Toolbar? = null

    private val mapFragment get() = childFragmentManager.findFragmentByTag(STOREFINDER_MAP_VIEW_FRAGMENT_TAG) as? StoreFinderMapViewFragment
    private val listShown get() = childFragmentManager.findFragmentByTag(STOREFINDER_LIST_VIEW_FRAGMENT_TAG) != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_finder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchTitle = savedInstanceState?.getString(StoreFinderSearchActivity.SEARCH_QUERY_RESULT)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setOnMenuItemClickListener { item -> (item.itemId == R.id.menu_app_bar_search).also { if (it) onRequestSearch() } }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // a search is cleared first, then the list goes, then the store finder itself
            when {
                childFragmentManager.backStackEntryCount > 0 -> childFragmentManager.popBackStack()
                searchTitle != null -> {
                    searchTitle = null
                    mapFragment?.clearSearchQuery()
                    updateTitle()
                }
                else -> { isEnabled = false; requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
        childFragmentManager.addOnBackStackChangedListener(this)
        if (mapFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, StoreFinderMapViewFragment.newInstance(), STOREFINDER_MAP_VIEW_FRAGMENT_TAG)
                .commitNow()
        }
        mapFragment?.setStoreFinderListClickListener(this)
        updateTitle()
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        toolbar = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(StoreFinderSearchActivity.SEARCH_QUERY_RESULT, searchTitle)
    }

    /** The query when there is one, "Results" over the list, else "Stores". */
    private fun updateTitle() {
        toolbar?.title = searchTitle ?: getString(
            if (listShown) com.obdalio.libraries.l10n.R.string.stores_screenTitle_results
            else com.obdalio.libraries.l10n.R.string.stores_menuTitle_stores
        )
    }

    override fun storeListClicked() {
        // the list shows the stores of the map's filters
        showListView(StoreFinderListFragment.newInstance(searchTitle, mapFragment?.searchOption?.getFilters().orEmpty().map { it.id }))
    }

    private fun showListView(listFragment: StoreFinderListFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, listFragment, STOREFINDER_LIST_VIEW_FRAGMENT_TAG)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackStackChanged() {
        // back at the map: it shows the current search
        if (childFragmentManager.backStackEntryCount == 0) searchTitle?.let { mapFragment?.setSearchQuery(it) }
        updateTitle()
    }

    override fun storeSelected(store: Store) {
        // back to the map, which shows the store's detail
        childFragmentManager.popBackStackImmediate()
        mapFragment?.addAndSelectStore(store)
    }

    override fun onRefineSearch() = onRequestSearch()

    override fun onRequestSearch() {
        startActivityForResult(
            StoreFinderSearchActivity.getStartIntent(requireContext(), searchTitle, com.obdalio.libraries.l10n.R.string.stores_inputHint_search),
            STOREFINDER_SEARCH_REQUEST_CODE
        )
    }

    override fun requestLocationPermission() = requestPermissions(LOCATION_PERMISSIONS, 0)

    override fun requestStoreLocationPermission() = requestPermissions(LOCATION_PERMISSIONS, 1)

    /** The children hear of the answer as the result of their request, with "location_response" set as they read it. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val data = Intent().putExtra("location_response", granted)
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, Activity.RESULT_OK, data) }
    }

    override fun onFilterButtonClicked(searchOption: SearchOption, filterGroups: List<FilterGroupItem>) =
        serviceNavigation.navigateToStoreFinderLister(this, searchOption, filterGroups, FILTER_REQUEST_CODE)

    override fun onShowLocationSettings() {
        startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            STOREFINDER_SEARCH_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                searchTitle = data?.getStringExtra(StoreFinderSearchActivity.SEARCH_QUERY_RESULT)
                val query = searchTitle ?: return
                // the list is built for its query, so a new search gets a new list; the map takes the new query
                if (listShown) {
                    childFragmentManager.popBackStackImmediate()
                    showListView(StoreFinderListFragment.newInstance(query, mapFragment?.searchOption?.getFilters().orEmpty().map { it.id }))
                } else {
                    mapFragment?.setSearchQuery(query)
                }
                updateTitle()
            }
            LOCATION_SETTINGS_REQUEST_CODE, FILTER_REQUEST_CODE -> mapFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private companion object {
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
