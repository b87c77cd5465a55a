/*
 * Shows a paged list of grocery products under header rows, with category tabs, filter and sort
 * controls, and reports impressions and user actions to tracking. onCreate picks the search from
 * the navigation arguments and initialises ProductListViewModel. onViewCreated attaches a
 * ConcatAdapter of headers plus the ProductPagingAdapter to the RecyclerView, and it observes the
 * view model's headers, tabs, filter and sort events. setupPaging sends each PagingData from the
 * view model's pager into the adapter, and the adapter's load state switches between the loading,
 * error and empty layouts. Several steps read adapter.snapshot() to close other open quick shop
 * rows and assistance panels. The ads cache holds a context only between onResume and onPause.
 */
package com.obdalio.groceries.product

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.ads.AdsCache
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orEmpty
import com.obdalio.groceries.BR
import com.obdalio.groceries.GroceriesNavigation
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.groceries.R
import com.obdalio.groceries.databinding.FragmentProductListBinding
import com.obdalio.groceries.product.analytics.GroceriesScreenSubType
import com.obdalio.groceries.product.analytics.GroceriesScreenType
import com.obdalio.product.ATBPopupHelper
import com.obdalio.product.BaseProductViewModel
import com.obdalio.product.ProductPagingAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.filter.FilterCapableFragment
import com.obdalio.uicomponent.filter.FilterEventHandler
import com.obdalio.uicomponent.filter.setupFiltering
import com.obdalio.uicomponent.impression.DetachableImpressionTracker
import com.obdalio.uicomponent.impression.ImpressionTrackingMode
import com.obdalio.uicomponent.impression.addImpressionTracker
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicomponent.sort.SortCapableFragment
import com.obdalio.uicomponent.sort.showSortDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class ProductListFragment :
    NavigatorFragment<ProductListViewModel, FragmentProductListBinding>(),
    FilterCapableFragment,
    SortCapableFragment {

    /**
     * Both trackers exist from onViewCreated until onDestroyView, which detaches them and sets
     * them to null.
     */
    private var everyImpressionTracker: DetachableImpressionTracker? = null
    private var firstImpressionTracker: DetachableImpressionTracker? = null

    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_product_list

    private val navigation: GroceriesNavigation by inject()
    private val atbPopupHelper: ATBPopupHelper by inject()
    internal val trackingHelper: GroceriesTrackingHelper by inject()
    private val adsCache: AdsCache by inject()
    private val shoppingListRepository: ShoppingListRepository by inject()

    private val args: ProductListFragmentArgs by navArgs()
    override val viewModel: ProductListViewModel by viewModel()

    /**
     * Created on first access. The headerAdapter initializer reads it, so it is built when the
     * fragment is constructed. The callbacks use requireContext and viewLifecycleOwner only when
     * they run, and by then a view exists.
     */
    internal val adapter: ProductPagingAdapter by lazy {
        ProductPagingAdapter(
            onQuantityUpdated = { product, quantity, trackingInfo, position ->
                atbPopupHelper.optionallyShowATBPopup(requireContext())
                viewLifecycleOwner.lifecycleScope.launch {
                    // This runs in the view lifecycle scope, so a pending update is cancelled if
                    // the view is destroyed first. The popup before it and hideOtherPATs after it
                    // do not wait for the update.
                    shoppingListRepository.updateProduct(product, quantity, trackingInfo)
                }
                hideOtherPATs(position)
            },
            onRetailSetAddClicked = { retailSetViewModel, position ->
                retailSetViewModel.fetchProductsIfNeededAndAddToBasket(
                    BasketTrackingHelper.BasketProductTrackingInfo(
                        locationType = PRODUCT_ATB_TYPE,
                        isAvailable = retailSetViewModel.available,
                        unavailabilityReason = retailSetViewModel.product.availability.reason
                    ),
                    position,
                    onAdded = { RetailSetViewModel.showRetailSetAddedSnackbar(activity, it) },
                    onException = { RetailSetViewModel.onRetailSetError(activity, it) }
                )
            },
            navToPromotion = { promotion -> navigation.navigateToPromotion(requireContext(), promotion.id) },
            navToSupInfo = { navigation.navigateToSupInfo(findNavController()) },
            onShowAlternativesClicked = { productViewModel, _ ->
                navigation.navigateToAlternativeProducts(requireContext(), productViewModel.product)
            }
        )
    }
    private val headers = SimpleListItemAdapter<ListItemViewModel>()
    /**
     * The header rows come before the product rows, so a RecyclerView position and a paging
     * snapshot index can differ by the number of headers.
     */
    internal val headerAdapter = ConcatAdapter(headers, adapter)

    /**
     * This listener is removed while the tabs observer rebuilds the tabs. Adding a tab and calling
     * selectTab can both trigger onTabSelected, and that call resets the view model and tracks a
     * click.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A tab whose tag is not a Text is tracked with an empty name. It leaves the search
            // unchanged, but its position is still stored.
            trackingHelper.trackCategoryTabClick((tab.tag as? Text)?.getValue(resources).orEmpty().toString())
            (tab.tag as? Text)?.let { viewModel.reset(it) }
            viewModel.selectedTab = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first matching case wins. A searchOption argument overrides a category. A category
        // needs both a title and filters, so a title with null filters falls back to a default
        // ProductSearchOption.
        when {
            args.searchOption != null -> viewModel.init(args.searchOption!!)
            args.categoryTitle != null && args.filters != null ->
                viewModel.init(args.categoryTitle!!, args.filters!!)
            else -> viewModel.init(ProductSearchOption())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        val toolbarLifecycleOwner = toolbar.findViewTreeLifecycleOwner()

        // back button
        toolbar.setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
        toolbar.setNavigationOnClickListener {
            WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }

        // Runs only if the toolbar has a view tree lifecycle owner. When that owner is destroyed,
        // the back click listener is cleared and the observer unregisters itself, so no callback
        // stays attached to the old toolbar.
        toolbarLifecycleOwner?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    toolbar.setNavigationOnClickListener(null)
                    lifecycle.removeObserver(this)
                }
            })
        }

        // handle events
        adapter.onItemSelected
            .observe(viewLifecycleOwner) { item ->
                if (item == null) return@observe
                // Positions with no view model are ignored. Only product and retail set rows lead
                // anywhere.
                val model = adapter.getViewModel(item) ?: return@observe
                when (model) {
                    is ProductViewModel -> {
                        // While the quick shop row is expanded, a tap does not open the detail
                        // page. The assistance tool is hidden in both cases.
                        if (!model.qsExtended.value) {
                            navigation.navigateToProductDetailPage(
                                requireContext(),
                                productId = model.product.id,
                                position = item,
                                atbLocation = "categorieën",
                                isSponsored = model.product.isSponsored
                            )
                        }
                        model.productAssistanceTool.hide()
                    }
                    is RetailSetViewModel -> {
                        navigation.navigateToRetailSet(
                            requireContext(),
                            model.product.id,
                            item,
                            "categorieën"
                        )
                    }
                }
                // Called with no touched item, so every expanded quick shop row in the snapshot
                // collapses after each selection.
                onListTouchEvent()
            }

        BindingTouchHelper.createAndBind(binding.rvProductList)
        compositeDisposable.add(adapter.onSwipeRight.subscribe { item ->
            val model = adapter.getViewModel(item) ?: return@subscribe
            // Only product rows can be swiped to the social list. Swipes on retail sets or other
            // rows are ignored.
            if (model !is ProductViewModel) return@subscribe

            trackingHelper.trackSwipeRightToAddToSocialList()
            // return to the product list before navigating to the social list
            if (navController.currentDestination?.id != R.id.groceries_product_list) {
                // The pop keeps the product list itself (inclusive false) and removes anything
                // above it. The social list then opens on top of the product list.
                navController.popBackStack(R.id.groceries_product_list, false)
            }
            navigation.navigateToAddToSocialList(
                findNavController(),
                ProductParcelableList.productListOf(model.toProductListItem()),
                ATL_LOCATION_CATEGORIES
            )
        })

        adapter.onTouchEvent
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // The touched item is passed on so that its own quick shop stays expanded while
                // all others collapse.
                onListTouchEvent(it)
            }

        binding.rvProductList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductList.adapter = headerAdapter
        binding.rvProductList.addItemDecoration(
            DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem)).build()
        )

        // This must run after the adapter is attached, because the load state collector changes
        // the visibility of the list and its state layouts.
        setupPaging()

        // Product and retail set rows (both BaseProductViewModel) send a detailed impression. A
        // row counts as sponsored exactly when its product has an auctionId. All other row types
        // send nothing.
        firstImpressionTracker = binding
            .rvProductList
            .addImpressionTracker(ImpressionTrackingMode.FIRST) { viewHolder, position ->
                if (viewHolder is BindingViewHolder<*>) {
                    val listItemViewModel = viewHolder.viewModel as? ListItemViewModel
                    when (listItemViewModel) {
                        is BaseProductViewModel -> {
                            // track product
                            trackingHelper.trackImpression(
                                listItemViewModel.product.id,
                                listItemViewModel.product.title,
                                trackingInfoBasket = BasketTrackingHelper.BasketProductTrackingInfo(
                                    locationType = PRODUCT_ATB_TYPE,
                                    locationSubtype = PRODUCT_ATB_TYPE,
                                    position = position,
                                    brand = listItemViewModel.product.brand,
                                    tags = listItemViewModel.getTagNames(),
                                    badges = listItemViewModel.getBadgeNames(),
                                    isAvailable = listItemViewModel.product.availability.isAvailable,
                                    unavailabilityReason = listItemViewModel.product.availability.reason,
                                    stickers = listItemViewModel.getStickerNames(),
                                    isSponsored = listItemViewModel.product.auctionId != null,
                                    auctionId = listItemViewModel.product.auctionId
                                )
                            )
                        }
                    }
                }
            }

        // Any row bound through a BindingViewHolder with a ListItemViewModel is passed to the view
        // model. Rows without one are skipped.
        everyImpressionTracker = binding
            .rvProductList
            .addImpressionTracker(ImpressionTrackingMode.EVERY) { viewHolder, position ->
                if (viewHolder is BindingViewHolder<*>) {
                    when (val listItemViewModel = viewHolder.viewModel as? ListItemViewModel) {
                        null -> {
                            // NOP
                        }
                        else -> {
                            viewModel.onEveryImpression(listItemViewModel)
                        }
                    }
                }
            }

        // headers
        viewModel.headers.observe(viewLifecycleOwner) { headers.reset(it) }


        // set up filtering
        val controller = setupFiltering(
            eventHandler = object : FilterEventHandler {
                override fun onFiltersShown() {
                    trackingHelper.trackFilterOpened()
                }

                override fun onFiltersCleared() = Unit
                override fun onFiltersHidden() = Unit

                override fun onCloseClicked() {
                    trackingHelper.trackFilterCloseClicked()
                }

                override fun onFilterSelected(key: String, defaultSelected: Boolean?) {
                    // Only the key reaches the view model. The defaultSelected flag is ignored.
                    viewModel.changeFilter(key)
                }

                override fun onFiltersUpdated(value: Int, buttonText: String) {
                    // Only the button text is used. The numeric value is ignored.
                    binding.btnFilter.setText(buttonText)
                }

                override fun onFilterGroupExpanded(title: String) {
                    trackingHelper.trackFilterGroupExpanded(title)
                }
            },
            screenType = GroceriesScreenType.GROCERIES,
            screenSubType = GroceriesScreenSubType.CATEGORIES,
            filterViewStateHolder = viewModel.filterViewStateHolder,
            root = binding.root
        )

        // disable sort button if no sort options available
        viewModel.sortOptions.observe(viewLifecycleOwner) {
            // A null or empty list of sort options disables the button.
            binding.btnSort.isEnabled = !it.isNullOrEmpty()
        }

        viewModel.filterViewStateHolder.observe(viewLifecycleOwner) {
            // The filter button is disabled when the holder has no filter states.
            binding.btnFilter.isEnabled = !it?.states.isNullOrEmpty()
        }

        viewModel
            .onFiltersSelected
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // Open quick shop rows are collapsed before the filter panel opens.
                onListTouchEvent()
                controller.showFilterOptions()
            }

        viewModel
            .onSortSelected
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe

                onListTouchEvent()

                trackingHelper.trackSortOpened()
                // A null options list becomes empty, so the dialog still opens. The current sort
                // order is taken from the view model's search option, and this fragment is passed
                // as the SortCapableFragment.
                val sortOptions = viewModel.sortOptions.value.orEmpty()
                val sortOrder = viewModel.searchOption.sortOrder
                showSortDialog(
                    sortViewModel = ProductSortViewModel(sortOptions, sortOrder, this)
                )
            }

        viewModel.tabs.observe(viewLifecycleOwner) {
            binding.tabs.removeOnTabSelectedListener(onTabSelectedListener)
            val tabLayout = binding.tabs
            // An empty tab list hides the strip completely.
            tabLayout.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            tabLayout.removeAllTabs()
            it.forEach { (key, value) ->
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        tag = key
                        text = key.getValue(tabLayout.resources)
                    }
                )
            }

            // Restores the tab that was selected before the rebuild. If selectedTab is beyond the
            // new tab count, getTabAt returns null.
            binding.tabs.selectTab(binding.tabs.getTabAt(viewModel.selectedTab))

            // The listener is attached again only after the selection is restored, so the rebuild
            // itself triggers no reset or tracking.
            binding.tabs.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    override fun onPause() {
        // Clearing the context before super.onPause means the cache holds no context while the
        // fragment is paused.
        adsCache.context = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adsCache.context = context

        trackingHelper.trackGroceriesScreen(requireActivity(), viewModel.searchOption)
        // Rebinds every row on resume, so the rows show state that changed while the fragment was
        // in the background.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The trackers are detached and set to null here. onViewCreated creates new ones for the
        // next view.
        adsCache.clearCache()
        firstImpressionTracker?.detach()
        firstImpressionTracker = null
        everyImpressionTracker?.detach()
        everyImpressionTracker = null
        super.onDestroyView()
    }

    private fun setupPaging() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view stops and starts it again on
            // STARTED, so binding is only touched while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.onEach {
                    // The list counts as empty only after a refresh has finished without error and
                    // produced no items. If the refresh is still loading or has failed, the empty
                    // layout stays hidden.
                    val isListEmpty = it.refresh is LoadState.NotLoading && adapter.itemCount == 0
                    binding.layoutEmptyState.root.isVisible = isListEmpty
                    when (it.refresh) {
                        is LoadState.Error -> {
                            binding.layoutLoadingState.root.visibility = View.GONE
                            binding.layoutErrorState.root.visibility = View.VISIBLE
                            // A new retry listener is set on every error state. adapter.retry()
                            // asks the paging adapter to retry the failed load.
                            binding.layoutErrorState.btErrorState.setOnClickListener { adapter.retry() }
                        }
                        is LoadState.Loading -> {
                            // The list is hidden during a refresh so that only the loading layout
                            // shows.
                            binding.rvProductList.visibility = View.GONE
                            binding.layoutLoadingState.root.visibility = View.VISIBLE
                            binding.layoutErrorState.root.visibility = View.GONE
                        }
                        else -> {
                            binding.layoutEmptyState.root.isVisible = isListEmpty
                            binding.layoutLoadingState.root.visibility = View.GONE
                            binding.rvProductList.visibility = View.VISIBLE
                            binding.layoutErrorState.root.visibility = View.GONE
                        }
                    }
                }.launchIn(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the previous submitData when the pager emits new
                // PagingData, such as after a filter, sort or tab change.
                viewModel.pager.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    private fun onListTouchEvent(touchedItem: ListItemViewModel? = null) {
        try {
            // collapse every expanded quick shop except the touched one
            val touchedProductId = (touchedItem as? ProductViewModel)?.product?.id
            // Works on the loaded snapshot only, so items that are not loaded are not touched.
            // postValue makes the collapse happen on the main thread later, not at once. A
            // NoSuchElementException is only reported to Crashlytics, and the rows are left as
            // they were.
            adapter.snapshot()
                .filterIsInstance<ProductViewModel>()
                .filter { it.qsExtended.value && it.product.id != touchedProductId }
                .forEach { it.qsExtended.postValue(false) }
        } catch (ex: NoSuchElementException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Rebinds all rows without giving the paging adapter any item-level change details.
     */
    internal fun resetAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Hide all the product assistance tools other than [activePosition]
     */
    internal fun hideOtherPATs(activePosition: Int) {
        // Nothing changes while at most one panel is shown. The row kept open is the one at
        // snapshot index activePosition - 1. For example, with panels open at indexes 2 and 4 and
        // activePosition 5, index 4 stays open and index 2 is hidden. With activePosition 0, every
        // open panel is hidden.
        val pagingDataSnapshot = adapter.snapshot()
        val visiblePATs = pagingDataSnapshot
            .filterIsInstance<ProductViewModel>()
            .count { it.productAssistanceTool.showPanel.value == true }

        if (visiblePATs > 1) {
            pagingDataSnapshot.forEachIndexed { index, viewModel ->
                if (viewModel is ProductViewModel &&
                    index != activePosition - 1 &&
                    viewModel.productAssistanceTool.showPanel.value == true
                ) {
                    viewModel.productAssistanceTool.hide()
                }
            }
        }
    }

    companion object {
        /**
         * Used as both the location type and subtype in basket tracking info, for quantity
         * changes, retail set adds and impressions.
         */
        const val PRODUCT_ATB_TYPE = "browse"
        /**
         * Passed as the location when a swiped product is sent to the social list.
         */
        const val ATL_LOCATION_CATEGORIES = "categories"
    }
}
