/*
 * Shows a store search's filter groups and keeps a SearchOption in step with what the user picks.
 * newInstance packs the search option and the filter groups into the fragment arguments.
 * onViewCreated reads them back, marks the option's current filters as selected in a
 * FilterListLayout and listens for select, remove and clear events. Each event first changes the
 * SearchOption read from the arguments and then passes that same object to the listener, so the
 * listener always sees the option after the change.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.application.ui.views.filter.FilterListLayout
import com.eldevex.jumboclient.application.ui.views.filter.FilterViewType
import com.obdalio.legacy.ui.R
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.filter.FilterItem
import com.obdalio.services.store.models.SearchOption

class StorefinderFilterListFragment : BaseAnalyticsFragment() {

    private var filterView: FilterListLayout? = null
    private var errorView: View? = null
    private var loadingView: View? = null

    /**
     * Receives the filter changes and is null until setListener is called; events before that
     * still change the search option but are reported to no one.
     */
    private var listener: StoreFilterListFragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.filter_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()

        // Either value is null when the arguments lack it; with a null search option, filter
        // events change nothing and each callback gets null.
        val searchOption = BundleCompat.getParcelable(bundle, BUNDLE_SEARCH_OPTION, SearchOption::class.java)
        val filterGroups = BundleCompat.getParcelableArrayList(bundle, BUNDLE_FILTER_GROUPS, FilterGroupItem::class.java)

        // The !! makes a layout without filter_list fail here at once instead of at the first use
        // of the list.
        filterView = view.findViewById<FilterListLayout>(R.id.filter_list)!!.also { fl ->
            fl.setSelectedFilters(searchOption?.getFilters())
            fl.setFilterViewGroupsWithoutAnimation(filterGroups)
            fl.displayResultsCount(false)
        }

        // The footer is inflated without a parent and added here, then removed again by
        // setIsLoading(false) at the end, so the list starts without it.
        loadingView = LayoutInflater.from(requireContext()).inflate(com.obdalio.legacy_uicomponent.R.layout.caf_page_list_loading_view, null,false)
        filterView?.addFooterView(loadingView, null, false)

        filterView?.setFilterSelectListener(object : FilterListLayout.FilterSelectListener {
            override fun filterSelected(filterViewType: FilterViewType) {
                // A new FilterItem is built from the view's id and title; removal likewise passes
                // a fresh item with the same id and title, not the instance that was added.
                searchOption?.addFilter(FilterItem(filterViewType.id, filterViewType.title))
                listener?.onFilterAdded(searchOption)
            }

            override fun filterRemoved(filterViewType: FilterViewType) {
                searchOption?.removeFilter(FilterItem(filterViewType.id, filterViewType.title))
                listener?.onFilterRemoved(searchOption)
            }

            override fun filtersCleared() {
                searchOption?.clearFilters()
                listener?.onFiltersCleared(searchOption)
            }
        })

        errorView = requireView().findViewById(R.id.filter_error_view)

        setIsLoading(false)
    }

    /**
     * Adds or removes the loading footer; before onViewCreated both the list and the footer are
     * null, so nothing happens.
     */
    private fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            filterView?.addFooterView(loadingView, null, false)
        } else {
            filterView?.removeFooterView(loadingView)
        }
    }

    fun setListener(listener: StoreFilterListFragmentListener?) {
        this.listener = listener
    }

    /**
     * Each callback gets the search option after the change has been applied, or null when no
     * option was passed in.
     */
    interface StoreFilterListFragmentListener {
        fun onFilterAdded(searchOption: SearchOption?)
        fun onFilterRemoved(searchOption: SearchOption?)
        fun onFiltersCleared(searchOption: SearchOption?)
    }

    companion object {
        private const val BUNDLE_SEARCH_OPTION = "intent_extra_search_option"
        private const val BUNDLE_FILTER_GROUPS = "intent_extra_filter_groups"

        fun newInstance(
            searchOption: SearchOption?,
            filterGroups: List<FilterGroupItem>?
        ): StorefinderFilterListFragment {
            return StorefinderFilterListFragment().also { it ->
                val bundle = Bundle()
                bundle.putParcelable(BUNDLE_SEARCH_OPTION, searchOption)
                // A null group list is stored as an empty ArrayList, because
                // putParcelableArrayList takes an ArrayList.
                bundle.putParcelableArrayList(BUNDLE_FILTER_GROUPS, ArrayList(filterGroups ?: emptyList()))
                it.arguments = bundle
            }
        }
    }
}
