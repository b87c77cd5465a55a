/*
 * Backs a product search screen. Each search, sort or filter change copies ProductSearchOption,
 * hands it to a paged data source factory, and invalidates the current source, so
 * LivePagedListBuilder builds a new one. The factory calls onInitialResult with the first result,
 * which fills the filter, sort and suggestion LiveData and rebuilds the header rows; mapViewModel
 * turns each product into a row. Autocomplete suggestions are served from a term list loaded in
 * advance. Replace flows end with a ReplacementFinished event, sent either from ShoppingBasket
 * callbacks or from a Koin-scoped event bus.
 */
package com.obdalio.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.base.extensions.listen
import com.obdalio.base.extensions.map
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.extensions.switchMap
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.NetworkState
import com.obdalio.network.client.Status
import com.obdalio.network.core.CallResult
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.paging.SearchProductDataFactory
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.basket.toLocalBasketItem
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.order.amendorder.AmendOrderSearchRepository
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.data.SearchHeader
import com.obdalio.services.product.data.SearchResult
import com.obdalio.services.product.data.SortOption
import com.obdalio.services.product.data.SuggestedList
import com.obdalio.services.product.extensions.findFilterTitleAndCategory
import com.obdalio.services.product.extensions.toViewStates
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.uicomponent.core.PAGEDLIST_DEFAULT_CONFIG
import com.obdalio.uicomponent.filter.FilterViewState
import com.obdalio.uicomponent.filter.HorizontalFiltersViewModel
import com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel
import com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SearchViewModel(
    val options: SearchOptions,
    private val amendOrderSearchRepository: AmendOrderSearchRepository,
    internal val trackingHelper: SearchTrackingHelper
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()
    private val navigation by inject<SearchNavigation>()
    private val productRepository by inject<ProductRepository>()
    private val sharedPreferences by inject<JumboSharedPreferences>()
    private val accountDao by inject<AccountDao>()
    private val shoppingBasket by inject<ShoppingBasket>()

    /**
     * getOrCreateScope with a fixed id lets other components that use the same id share this event
     * bus. The scope is closed in onCleared.
     */
    private val retailSetPdpReplaceScope = getKoin().getOrCreateScope(
        "retail_set_pdp_replace_bus_scope_id",
        named("retail_set_pdp_replace_event_bus_scope")
    )
    internal val retailSetPdpReplaceEventBus: EventBus =
        retailSetPdpReplaceScope.get()
    /**
     * Keeps the current bus collector so that a new wait cancels the old one instead of collecting
     * twice.
     */
    private var retailSetPdpReplaceJob: Job? = null

    /**
     * Replace mode means either a vague term or a SKU is to be replaced. It is worked out once, at
     * construction.
     */
    private val inReplaceMode = options.vagueTermToReplace != null || options.productSkuToReplace != null

    /**
     * Replace mode also sets the amend-order flag. The setter is private: every change below is a
     * copy that is then pushed into dataSourceFactory.
     */
    var searchOption = ProductSearchOption(
        skuList = options.skuList,
        enablePAT = options.enablePAT,
        isAmendOrderMode = inReplaceMode || inAmendOrderMode()
    )
        private set

    private var header: SearchHeader? = null

    /**
     * Holds the lowercased query from the last non-blank getSearchSuggestions call.
     */
    var lastSearchSuggestionTerm: String = ""

    /**
     * Keeper of data source, observe this to get the latest data source to display
     */
    private val dataSourceFactory: SearchProductDataFactory =
        get { parametersOf(searchOption, this::onInitialResult, this::mapViewModel) }

    val headerList: MutableLiveData<List<ListItemViewModel>> = MutableLiveData(emptyList())
    val sortOptions: MutableLiveData<List<SortOption>> = MutableLiveData(emptyList())
    val filterOptions: MutableLiveData<List<SearchFilter>> = MutableLiveData(emptyList())
    val filterViewModels: LiveData<List<FilterViewState>> = filterOptions.map { it.toViewStates() }
    val suggestedLists: MutableLiveData<List<SuggestedList>> = MutableLiveData(emptyList())
    val customLoading: MediatorLiveData<Boolean> = MediatorLiveData()
    val showScanButton = MutableLiveData(options.showBarcodeScanner && !inAmendOrderMode())
    val showFilterSortBar = MutableLiveData(false)
    val resultCount = MutableLiveData(0)
    val emptyStateViewModel = EmptyStateViewModel()
    var trackingSearchTerm: String? = null
    var trackingSearchSuggestion: String? = null

    val hasSearchTerm: Boolean get() = searchTerm.isNotEmpty()

    /**
     * A horizontal filter tap is tracked and then applied through changeFilter, which replaces all
     * current filters.
     */
    private val horizontalFiltersViewModel = HorizontalFiltersViewModel { filterTitle ->
        trackingHelper.trackHorizontalFilter(filterTitle)
        changeFilter(filterTitle)
    }

    /**
     * Must stay below dataSourceFactory and customLoading, because createLiveData reads both
     * during property initialization and would find them null if they were declared later.
     */
    var results: LiveData<PagedList<ListItemViewModel>> = createLiveData()

    val events = SingleLiveEvent<Event>()

    private var searchTerm: String = ""
    private var autoCompleteTerms: List<String> = emptyList()

    /**
     * Loads the terms once, in the background. On failure the old list stays, so suggestions
     * remain empty until a load succeeds.
     */
    fun getAutoCompleteTerms() {
        launch {
            val result = productRepository.getAutoCompleteTerms()
            (result as? CallResult.Success)?.value?.let {
                autoCompleteTerms = it
            }
        }
    }

    fun search(newSearch: String, trackingInfo: ExtraSearchTrackingInfo): Boolean {
        // searchTerm is assigned before the empty check, so a blank search clears hasSearchTerm
        // but leaves the previous query in searchOption. A real search clears sort and filters.
        searchTerm = newSearch.trim()
        if (searchTerm.isEmpty()) return false
        searchOption = searchOption.copy(
            searchQuery = searchTerm,
            sortOrder = null,
            filters = emptyList(),
            trackingInfo = trackingInfo
        )
        dataSourceFactory.searchOption = searchOption
        // Invalidating makes the paged list ask the factory for a new source, which reads the
        // updated option. With no paged list yet, this does nothing.
        results.value?.dataSource?.invalidate()
        return true
    }

    /**
     * On focus, the scan button is shown unless in amend mode. On blur it is hidden only when a
     * query exists and the empty state is explicitly false; a null visibility leaves the button as
     * it is.
     */
    fun focusChange(focus: Boolean) {
        // Show barcode scanner button if we have a focus on search view
        if (focus && !inAmendOrderMode()) {
            showScanButton.value = true
        } else if (searchOption.searchQuery != null && emptyStateViewModel.visible.value == false) {
            // Hide barcode scanner button only if we have data to view
            showScanButton.value = false
        }
    }

    fun inAmendOrderMode(): Boolean {
        return amendOrderSearchRepository.isInitialized
    }

    /**
     * Rebuilds the header rows in a fixed order (horizontal filters, caution cartridge, suggested
     * lists, swipe banner) and replaces headerList as a whole.
     */
    private fun updateHeaders() {
        val list = mutableListOf<ListItemViewModel>()
        if (horizontalFiltersViewModel.adapter.itemCount > 0 && options.showSortFilter) {
            list.add(horizontalFiltersViewModel)
        }
        header?.let {
            list.add(
                CollapsibleRichTextCautionCartridge(it) { url: String ->
                    navigate { it.openUrl(url) }
                }
            )
        }

        // Suggested lists are left out in replace and amend-order modes.
        suggestedLists.value?.let { suggestions ->
            if (!inReplaceMode && !inAmendOrderMode()) {
                if (suggestions.isNotEmpty()) {
                    list.add(SuggestedListsCartridgeViewModel(suggestions) { listID ->
                        val suggestionIndex = suggestions.indexOfFirst { it.listID == listID }
                        if (suggestionIndex != -1) {
                            trackingHelper.trackSuggestedListClick(suggestions[suggestionIndex], suggestionIndex)
                        }
                        navigate {
                            navigation.navigateToListDetail(
                                navController = it.findNavController(),
                                listId = listID,
                                listType = ListType.PLACEHOLDER,
                                smartListType = null
                            )
                        }
                    })
                }
            }
        }

        // The session flag allows at most one banner per session, and the count caps the total.
        // For example, at count 9 the banner shows and the count becomes 10, so it never shows
        // again.
        if (!inAmendOrderMode() && horizontalFiltersViewModel.adapter.itemCount > 0 &&
            accountDao.isLoggedIn &&
            !sharedPreferences.hasSeenSwipeToAddBannerInSession &&
            sharedPreferences.hasSeenSwipeToAddBannerCount < 10
        ) {
            sharedPreferences.hasSeenSwipeToAddBannerInSession = true
            sharedPreferences.hasSeenSwipeToAddBannerCount++
            list.add(object : ListItemViewModel {
                override val layoutId = R.layout.view_swipe_banner_wrapper

                override fun isSameItemAs(newItem: ListItemViewModel): Boolean = false

                override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = false
            })
        }

        headerList.value = list
    }

    /**
     * Tracks the change first, then writes the quantity in the product's own unit to the
     * amend-order repository.
     */
    fun onOrderQuantityUpdated(productViewModel: ProductViewModel, quantity: Int) {
        val product = productViewModel.toProductListItem()
        trackingHelper.trackUpdateQuantity(product.id, product.title, quantity)
        amendOrderSearchRepository.updateQuantity(
            OrderProduct(
                product = product,
                quantity = QuantityUnit(product.quantityOption.unit, quantity)
            )
        )
    }

    /**
     * Called by the data source factory for each product. The amend-order quantity for the product
     * id becomes the row's default quick-shop value.
     */
    internal fun mapViewModel(product: ProductListItem): ListItemViewModel {
        val orderProductQuantity = amendOrderSearchRepository.getProductQuantity(product.id)
        val isInitialized = amendOrderSearchRepository.isInitialized
        return product.toListItemViewModel(
            inReplaceMode = inReplaceMode,
            defaultQSValue = orderProductQuantity
        )
    }

    /**
     * Creates instance of live data to be observed in the fragment
     *
     * It forwards the loading state of the latest data source to [customLoading]
     */
    private fun createLiveData(): LiveData<PagedList<ListItemViewModel>> {
        // switchMap follows the state of whichever data source is current. LOADING maps to true
        // and any other state to false. FAILED also shows an error whose retry invalidates the
        // source.
        customLoading.addSource(
            dataSourceFactory.dataSource.switchMap { it.state }
        ) {
            // A null state is ignored and leaves the loading flag unchanged.
            it ?: return@addSource
            customLoading.value = when (it) {
                NetworkState.LOADING -> true
                else -> false
            }
            if (it.status == Status.FAILED) {
                val errorBuilder =
                    NetworkErrorLayoutFactory.Builder()
                        .maintenanceModeException(it, navigateToMaintenance)
                        .onRetry {
                            results.value?.dataSource?.invalidate()
                        }
                errorViewModel.informError(errorBuilder.build())
            }
        }
        return LivePagedListBuilder(dataSourceFactory, PAGEDLIST_DEFAULT_CONFIG)
            .setFetchExecutor(get<ExecutorService>())
            .build()
            .listen { pagedList ->
                pagedList ?: return@listen
                // These views update only when there is a query or a SKU list. For example, an
                // empty page for a query shows the empty state, hides the filter bar and hides the
                // scan button.
                val searchString = searchOption.searchQuery
                if (searchString != null || searchOption.skuList.isNotEmpty()) {
                    emptyStateViewModel.visible.value = pagedList.isEmpty
                    showFilterSortBar.value = options.showSortFilter && !pagedList.isEmpty
                    showScanButton.value = false
                }
            }
    }

    /**
     * Keeps the query and filters. A null order clears sorting.
     */
    fun changeSortOrder(order: String?) {
        searchOption = searchOption.copy(sortOrder = order)
        dataSourceFactory.searchOption = searchOption
        results.value?.dataSource?.invalidate()
    }

    /**
     * Tracking happens only when the filter's title is found among filterOptions. A null filter
     * clears every filter.
     */
    fun changeFilter(filter: String?) {
        filter?.let {
            val (filterTitle, category) = filterOptions.value.findFilterTitleAndCategory(it)
            filterTitle?.let { title -> trackingHelper.trackFilterSelected(title, category) }
        }
        val filters = filter?.split(*charArrayOf())?.map { FilterItem(it, "", 0, false) } ?: emptyList()
        searchOption = searchOption.copy(filters = filters)
        dataSourceFactory.searchOption = searchOption
        results.value?.dataSource?.invalidate()
    }

    /**
     * Update the filter options based on the initial search event
     */
    internal fun onInitialResult(query: ProductSearchOption, result: SearchResult) {
        // The LiveData writes use value, which must run on the main thread, so they go through
        // Dispatchers.Main. Tracking below runs right away on the calling thread.
        launch(Dispatchers.Main) {
            filterOptions.value = result.filters.data
            sortOptions.value = result.sortOptions.data
            if (!inAmendOrderMode()) {
                suggestedLists.value = result.suggestedLists.data
            } else {
                suggestedLists.value = emptyList()
            }
            resultCount.value = result.products.total
            // Reset must come before updateHeaders, which decides from the adapter's item count
            // whether to show the filters row.
            horizontalFiltersViewModel.reset(result.horizontalFilters.data)

            header = result.header
            updateHeaders()
        }
        trackingHelper.trackSearch(query, result)
    }

    /**
     * Example: for query "app" and the terms apple pie, apple, green apple and banana, banana
     * fails the filter. Because a multi-word term is involved, terms that start with the query
     * sort first, giving apple, apple pie, green apple. At most ten terms are returned.
     */
    fun getSearchSuggestions(searchText: String): List<String> {
        if (searchText.isBlank()) return emptyList()
        val query = searchText.toLowerCase(Locale.getDefault())
        lastSearchSuggestionTerm = query

        return autoCompleteTerms
            .asSequence()
            .filter { filterSearchSuggestion(query, it) }
            .sortedWith(Comparator { o1, o2 ->
                // When either term has several words, terms starting with the query come first
                when {
                    o1.contains(' ') || o2.contains(' ') -> when {
                        o1.startsWith(query) && !o2.startsWith(query) -> -1
                        o1.startsWith(query) == o2.startsWith(query) -> o1.compareTo(o2)
                        else -> 1
                    }
                    else -> o1.compareTo(o2)
                }
            })
            .take(10)
            .toList()
    }

    fun replaceVagueTerm(vagueTermToReplace: String, newProductVM: ProductViewModel) {
        shoppingBasket.replaceVagueTerm(
            vagueTerm = vagueTermToReplace,
            newProduct = newProductVM.toProductListItem().toLocalBasketItem(),
            trackingProducts = trackingHelper.buildReplaceTrackingInfo(newProductVM, options, trackingSearchTerm, trackingSearchSuggestion)
        ) {
            // postValue sets the event from whatever thread runs the basket callback.
            events.postValue(Event.ReplacementFinished)
        }
    }

    /**
     * The event is set with value, so this callback has to run on the main thread.
     */
    fun replaceProduct(oldProductSku: String, newProductVM: ProductViewModel) {
        shoppingBasket.replaceProduct(
            sku = oldProductSku,
            newProduct = newProductVM.toProductListItem().toLocalBasketItem(),
            trackingProducts = trackingHelper.buildReplaceTrackingInfo(newProductVM, options, trackingSearchTerm, trackingSearchSuggestion)
        ) {
            events.value = Event.ReplacementFinished
        }
    }

    /**
     * Handles three cases. A multi-word suggestion with a single-word query matches on any word's
     * prefix. Two single words match on prefix. A query containing a space matches on substring.
     */
    private fun filterSearchSuggestion(query: String, suggestion: String): Boolean {
        return if ((suggestion.contains(' ') && !query.contains(' '))) {
            val words = suggestion.split(' ')
            words.withIndex().any {
                (if (it.index < words.size) "${it.value} " else it.value).startsWith(query)
            }
        } else if ((!suggestion.contains(' ') && !query.contains(' '))) {
            suggestion.startsWith(query)
        } else {
            suggestion.contains(query)
        }
    }

    sealed class Event {
        object ReplacementFinished : Event()
    }

    /**
     * Only Success results count. Each one waits PDP_SCREEN_CLOSE_DELAY and then emits
     * ReplacementFinished; other results are dropped.
     */
    fun waitForRetailSetPdpReplaceResponse() {
        retailSetPdpReplaceJob?.cancel()
        retailSetPdpReplaceJob = launch {
            retailSetPdpReplaceEventBus.bus.openSubscription().consumeAsFlow()
                .filter { it is EventBusResult }
                .collect {
                    if (it is EventBusResult.Success) {
                        delay(PDP_SCREEN_CLOSE_DELAY)
                        events.value = Event.ReplacementFinished
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the scope releases the bus, so the next view model creates a fresh scope under
        // the same id.
        retailSetPdpReplaceScope.close()
    }
}


/**
 * Delay in milliseconds before the replacement is reported.
 */
private const val PDP_SCREEN_CLOSE_DELAY = 500L
