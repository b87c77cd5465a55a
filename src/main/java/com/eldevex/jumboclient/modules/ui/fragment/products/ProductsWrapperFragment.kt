/*
 * Hosts a product list screen and keeps a legacy ProductSearchOption as its own search state,
 * bridging it to a shared view model. Once the view exists, the fragment subscribes to three
 * view-model events. Opening a list resets the local option, a filter request launches the filter
 * activity, and a sort request launches the sort menu. The results come back through
 * onActivityResult, update the local option and are published on onProductSearchOptionChanged
 * after being converted to the services ProductSearchOption type. Filter choices and screen views
 * are reported through the tracking helper.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.modules.ui.activity.filter.ProductFilterListActivity
import com.eldevex.jumboclient.modules.ui.activity.products.ProductsSortMenuActivity
import com.obdalio.basketlegacy.domain.data.products.ProductCategory
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem
import com.obdalio.basketlegacy.ui.views.filter.FilterItem
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.groceries.ProductListSharedViewModel
import com.obdalio.legacy.ui.R
import com.obdalio.services.product.filters.SortItem
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductsWrapperFragment : BaseAnalyticsFragment() {

    /**
     * The fragment's working search state; a filter result or a list-opened event replaces it with
     * a new object.
     */
    private var productSearchOption = ProductSearchOption()
    /**
     * Handed to the sort menu so it can show the current choice; reset to "popularity" whenever a
     * list is opened.
     */
    private var lastSortingChoice: String? = null

    /**
     * Resolved from the Koin root scope on first access, not at construction.
     */
    private val trackingHelper: GroceriesTrackingHelper by lazy { getKoin().rootScope.get() }


    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity and its LiveData is
     * shared with other fragments there.
     */
    private val viewModel: ProductListSharedViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(null)

        // A search option left in the shared view model by an earlier screen is cleared, and local
        // state is reset, so this instance starts from an empty search.
        if (viewModel.onProductSearchOptionChanged.value != null) {
            viewModel.onProductSearchOptionChanged.value = null
            productSearchOption = ProductSearchOption()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.products_wrapper_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes this fragment the parent manager's primary navigation fragment, so back-stack pops
        // are delegated to its child fragment manager; commit() is asynchronous.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setPrimaryNavigationFragment(this)
        transaction.commit()

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again for each new view.
        listenProductListEvents()
    }

    companion object {
        /**
         * Request codes that tell the sort and filter results apart in onActivityResult.
         */
        private const val REQUEST_PRODUCTS_SORT = 300

        private const val REQUEST_PRODUCTS_FILTER = 301

        fun newInstance(): ProductsWrapperFragment {

            return ProductsWrapperFragment()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PRODUCTS_SORT -> {
                // Any value other than RESULT_CANCELED encodes the chosen sort, which SortItem
                // decodes into field, order and choice.
                if (resultCode != Activity.RESULT_CANCELED) {
                    val (field, order, sortChoice) = SortItem.generateSortItem(resultCode)
                    productSearchOption.sortField = field
                    productSearchOption.sortOrder = order
                    reloadFragmentForSortingChoice(sortChoice)
                }
            }
            REQUEST_PRODUCTS_FILTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The !! operators throw if the intent or its "bundle_search_option" extra is
                    // missing.
                    val option = data!!.getParcelableExtra<ProductSearchOption>(
                        "bundle_search_option"
                    )!!
                    productSearchOption = option
                    if (!productSearchOption.filters.isEmpty()) {
                        // Only the last filter in the list is tracked; with filters [a, b], only b
                        // is looked up.
                        val latestFilter = productSearchOption.filters[productSearchOption.filters.size - 1]
                        val titleAndCategory = findFilterTitleAndCategory(latestFilter)
                        titleAndCategory?.let {
                            trackingHelper.trackFilterSelected(it.first, it.second)
                        }
                    }
                    // The whole updated option, not just the filter change, is converted and
                    // published to observers.
                    viewModel.onProductSearchOptionChanged.value = mapFromLegacyOption(productSearchOption)
                }
            }
        }
    }

    /**
     * Scans the groups currently held in onFiltersSelected for an item whose code equals the
     * filter id. The first match returns (item label, group label); null comes back if the
     * LiveData is empty or nothing matches.
     */
    private fun findFilterTitleAndCategory(filter: FilterItem): Pair<String, String>? {
        viewModel.onFiltersSelected.value?.forEach { selectedFilter ->
            selectedFilter.items.forEach { item ->
                if (item.code == filter.id) {
                    return Pair(item.label, selectedFilter.label)
                }
            }
        }
        return null
    }

    /**
     * A null name tracks the groceries screen with the current search, and any other value tracks
     * that tab. The isAdded check guards requireActivity(), which throws when detached; any
     * exception is recorded to Crashlytics and not rethrown.
     */
    fun trackPage(otherTabScreenName: String?) {

        try {
            if (isAdded) {
                if (otherTabScreenName == null) {
                    trackingHelper.trackGroceriesScreen(requireActivity(),mapFromLegacyOption(productSearchOption))

                } else {
                    trackingHelper.trackOtherTabScreen(requireActivity(),otherTabScreenName)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun reloadFragmentForSortingChoice(sortingChoice: String?) {
        lastSortingChoice = sortingChoice
        // Resetting the offset makes the reloaded list start from its first page under the new
        // order.
        productSearchOption.offset = 0
        viewModel.onProductSearchOptionChanged.value = mapFromLegacyOption(productSearchOption)
    }

    /**
     * Copies each search field into the services type; the category's subCategoriesCount becomes
     * count, and filters keep their order.
     */
    private fun mapFromLegacyOption(productSearchOption: ProductSearchOption): com.obdalio.services.product.filters.ProductSearchOption {

        val idSearchQuery = productSearchOption.idSearchQuery
        val searchQuery = productSearchOption.searchQuery
        val searchCategory = productSearchOption.searchCategory?.let {
            com.obdalio.services.product.data.ProductCategory(
                id = it.id,
                title = it.title,
                count = it.subCategoriesCount,
                imageUrl = it.imageUrl
            )
        }
        val promotionId = productSearchOption.promotionId
        val productTag = productSearchOption.productTag
        val sortField = productSearchOption.sortField
        val sortOrder = productSearchOption.sortOrder
        val filterList = productSearchOption.filters.map {
            com.obdalio.services.product.filters.FilterItem(it.id, it.title, it.count, it.isCategory)
        }
        return com.obdalio.services.product.filters.ProductSearchOption(
            idSearchQuery,
            searchQuery,
            searchCategory,
            promotionId,
            productTag,
            sortField,
            sortOrder,
            filterList
        )
    }

    private fun listenProductListEvents() {
        with(viewModel) {
            onProductListOpened.observe(viewLifecycleOwner, Observer { it ->
                productSearchOption = ProductSearchOption()
                productSearchOption.apply {
                    it?.let {
                        idSearchQuery = it.idSearchQuery
                        // Throws if the event carries no category; the legacy category's third
                        // argument is set to -1.
                        val category = it.searchCategory!!
                        searchCategory = ProductCategory(category.id, category.title, -1, category.imageUrl)
                        productSearchOption.clearFilters()
                    }
                }
                lastSortingChoice = "popularity"
            })
            onFiltersSelected.observe(viewLifecycleOwner, Observer {
                // Converts service filter groups to legacy ones; a group whose code equals the
                // QUICKFILTER name becomes QUICKFILTER and every other group becomes GROUP.
                val groupItems = it.map {
                    FilterGroupItem(items = it.items.map { FilterItem(it.code, it.label, it.category, it.count) },
                        title = it.label,
                        type = if (it.code == FilterGroupItem.FilterGroupType.QUICKFILTER.name) FilterGroupItem.FilterGroupType.QUICKFILTER else FilterGroupItem.FilterGroupType.GROUP)
                }
                // The current option is passed so the filter screen opens with the existing
                // selections.
                val startIntent = ProductFilterListActivity.getStartIntent(activity as Context, productSearchOption, groupItems)
                startActivityForResult(startIntent, REQUEST_PRODUCTS_FILTER)
            })
            // The event's value is unused; only lastSortingChoice is forwarded to the sort menu.
            onSortSelected.observe(viewLifecycleOwner, Observer {
                startActivityForResult(ProductsSortMenuActivity.newIntent(requireContext(), lastSortingChoice),
                    REQUEST_PRODUCTS_SORT)
            })
        }
    }
}
