/*
 * Drives the product search screen on top of SearchViewModel. It builds a paging source whose
 * callbacks come back into this class to publish filters, sort options, counts and footers, and to
 * weave ads into result pages. Suggestions are picked by mode: vague-terms-only, basket mode, or
 * the base-class default. Tapping a result opens product detail or a retail set; for a retail set
 * it first subscribes to a scoped event bus so that a successful replacement there ends this flow.
 * Quantity changes, replacements and vague-term inserts run as coroutines and report back through
 * the events LiveData, and the bus scope opened at construction is closed in onCleared.
 */
package com.obdalio.search.viewmodel

import androidx.navigation.fragment.findNavController
import androidx.paging.PagingSource

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.base.firebase.BaseSearchMethod
import com.obdalio.base.firebase.withSearchMethod
import com.obdalio.base.firebase.withSearchSuggestionCount
import com.obdalio.base.firebase.withSearchSuggestionPosition
import com.obdalio.base.firebase.withSearchSuggestionTerm
import com.obdalio.base.firebase.withSearchTerm
import com.obdalio.base.weaving.Weavable
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.BannerItemViewModelFactory
import com.obdalio.product.BaseProductViewModel
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.extensions.topLevelCategoryFilter
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.product.vagueterm.VagueTermATBViewModel
import com.obdalio.search.EmptyStateViewModel
import com.obdalio.search.ProductSearchOperationsHandler
import com.obdalio.search.SearchNavigation
import com.obdalio.search.SearchSuggestion
import com.obdalio.search.SearchTrackingHelper
import com.obdalio.search.analytics.SearchVagueTermTrackingHelper
import com.obdalio.search.commands.NavigateBackToInStoreBasketCommand
import com.obdalio.search.config.SearchOptions
import com.obdalio.search.suggestions.SearchSuggestionViewModel
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.basket.toLocalBasketItem
import com.obdalio.services.basket.VagueTermsHandler
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.ProductSearchPagingSource
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.analytics.withExtra
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.ReplacedIngredientItem
import com.obdalio.services.product.data.WeavableAd
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.services.sponsored.SponsoredProductsOperationFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Parameters without val are handed straight to SearchViewModel; the private ones are used only by
 * this subclass for repository calls, tracking and ad loading.
 */
class ProductSearchViewModel internal constructor(
    options: SearchOptions,
    searchConfig: SearchConfig,
    trackingHelper: SearchTrackingHelper,
    navigation: SearchNavigation,
    sharedPreferences: JumboSharedPreferences,
    accountDao: AccountDao,
    featureToggleRepository: FeatureToggleRepository,
    shoppingModeState: ShoppingModeState,
    jumboConfigurationDao: JumboConfigurationDao,
    private val shoppingListRepository: ShoppingListRepository,
    private val basketRepository: BasketRepository,
    private val productRepository: ProductRepository,
    private val sponsoredProductsOperationFactory: SponsoredProductsOperationFactory,
    private val vagueTermsHandler: VagueTermsHandler,
    private val searchVagueTermTrackingHelper: SearchVagueTermTrackingHelper,
    private val bannerItemViewModelFactory: BannerItemViewModelFactory,
    private val streaemAdsRepository: StreaemAdsRepository
) : SearchViewModel(
    searchConfig,
    options,
    trackingHelper,
    navigation,
    sharedPreferences,
    accountDao,
    featureToggleRepository,
    shoppingModeState,
    jumboConfigurationDao
), ProductSearchOperationsHandler {

    /**
     * The scope id is fixed, so while the scope is open every lookup under that id shares it. It
     * is closed in onCleared, so a later instance gets a fresh scope under the same id.
     */
    private val retailSetPdpReplaceScope: Scope =
        getKoin().getOrCreateScope(
            "retail_set_pdp_replace_bus_scope_id",
            named("retail_set_pdp_replace_event_bus_scope")
        )

    /**
     * Resolved once from the scope above and collected only in waitForRetailSetPdpReplaceResponse.
     */
    private val retailSetPdpReplaceEventBus: EventBus = retailSetPdpReplaceScope.get()
    /**
     * One shared instance: it becomes the footer when a search has no products, and its visibility
     * also decides whether losing focus hides the barcode scanner.
     */
    private val emptyStateViewModel = EmptyStateViewModel()
    /**
     * Keeps the current bus collector so that a second retail-set tap cancels the first rather
     * than stacking collectors.
     */
    private var retailSetPdpReplaceJob: Job? = null

    /**
     * Last root group for which category ads were requested. Pages resolving to "A", "A", "B"
     * cause two requests, not three.
     */
    private var topLevelCategory: String? = null

    /**
     * Unchecked cast: a SearchConfig that is not a ProductSearchOption throws ClassCastException.
     * Every caller in this class passes searchOption.
     */
    override fun getSearchOptionFromConfig(searchConfig: SearchConfig): ProductSearchOption =
        searchConfig as ProductSearchOption

    /**
     * This is a getter, so each read builds a new ProductSearchPagingSource bound to the
     * searchOption current at that moment. The first page goes to onInitialResult, products to
     * mapProductToListItemViewModel and ads to mapToWeavable.
     */
    override val pagingSource: PagingSource<Int, ListItemViewModel>
        get() = ProductSearchPagingSource(
            searchOption = getSearchOptionFromConfig(searchOption),
            onInitialResult = ::onInitialResult,
            viewModelMapper = ::mapProductToListItemViewModel,
            weavableMapper = ::mapToWeavable,
            repository = productRepository,
            featureToggleRepository = featureToggleRepository
        )

    /**
     * Ads for the new term load in their own coroutine after the base search starts; the search
     * neither waits for them nor depends on them.
     */
    override fun search(newSearch: String, trackingInfo: ExtraSearchTrackingInfo) {
        super.search(newSearch, trackingInfo)

        launch {
            bannerItemViewModelFactory.addAds(
                streaemAdsRepository.getAdBySearchTerm(newSearch)
            )
        }
    }

    /**
     * The first matching branch wins, so the vague-terms-only option takes priority even when the
     * app is in basket mode. A null query becomes "" for the first two branches but reaches the
     * default branch unchanged.
     */
    override fun calculateSuggestions(
        query: String?,
        searchSuggestionList: List<SearchSuggestion>
    ): List<ListItemViewModel> =
        when {
            options.onlyAddVagueTerms -> calculateOnlyVagueTermsSuggestions(
                query = query.orEmpty(),
                suggestionList = searchSuggestionList.map { it.suggestion }
            )

            shoppingModeState.currentAppMode.value is AppMode.Basket -> {
                calculateBasketModeSuggestions(query.orEmpty(), searchSuggestionList)
            }

            else -> calculateDefaultSuggestions(query, searchSuggestionList)
        }

    /**
     * Models other than ProductViewModel and RetailSetViewModel are ignored.
     */
    override fun onSearchResultItemSelected(model: ListItemViewModel, position: Int) {
        when (model) {
            is ProductViewModel -> {
                // Navigation happens only when qsExtended is exactly false; both true and a
                // not-yet-set null block it.
                if (model.qsExtended.value == false) {
                    navigate {
                        navigation.navigateSearchToProductDetailPage(
                            it.findNavController(),
                            model.product.id,
                            position,
                            "search",
                            options.productSkuToReplace,
                            options.vagueTermToReplace,
                            model.product.isSponsored
                        )
                    }
                }
            }

            is RetailSetViewModel -> {
                //subscribe
                waitForRetailSetPdpReplaceResponse()

                //navigate
                navigate {
                    // The bus collector was started just before this call, so it is already
                    // listening when the retail set screen opens. This route uses the fragment's
                    // context, not its nav controller.
                    navigation.navigateToRetailSet(
                        it.requireContext(),
                        model.product.id,
                        position,
                        "search"
                    )
                }
            }
        }
    }

    /**
     * Tracking runs before the base filter change, so a filter is tracked even if the returned Job
     * is later cancelled.
     */
    override fun changeFilter(filter: String?, isActive: Boolean?): Job {
        trackFilter(filter)
        return super.changeFilter(filter, isActive)
    }

    /**
     * Gaining focus shows the scanner as the options allow. Losing focus hides it only when a
     * query exists and the empty state is explicitly not visible, so a no-results screen or a
     * blank search keeps the scanner as it was.
     */
    override fun onFocusChanged(focus: Boolean) {
        if (focus) {
            _isBarcodeScannerVisible.value = options.showBarcodeScanner
        } else if (searchOption.searchQuery != null && emptyStateViewModel.visible.value == false) {
            _isBarcodeScannerVisible.value = false
        }
    }

    /**
     * Called on each initial result, so the missing-product prompt always names the latest query,
     * or "" when there is none.
     */
    override fun updateEmptySearchWithSearchQuery() {
        emptyStateViewModel.productName.value = searchOption.searchQuery.orEmpty()
        emptyStateViewModel.showMissingProduct.value = true
    }

    override val filterDelimiter = " "

    /**
     * A failed call gives an empty list instead of an error, so autocomplete simply shows nothing.
     */
    override suspend fun getSearchSuggestions(searchText: String): List<String> {
        val result = productRepository.getAutoCompleteTerms(searchText)
        val suggestions = if (result is CallResult.Success) result.value else null
        return suggestions
            ?.map { it.displayText }
            .orEmpty()
    }

    /**
     * Re-reads the online configuration on every access and turns each entry's title and Android
     * deep link into a SearchSuggestion.
     */
    override val smartSuggestions: List<SearchSuggestion>
        get() = jumboConfigurationDao
        .configuration
        .onlineConfiguration.emptyStateSearchSuggestions
        .map { SearchSuggestion(it.title, it.androidDeepLink) }

    override fun onBarcodeScannerClicked(label: String) {
        trackingHelper.trackBarcodeScannerClicked(label)
    }

    /**
     * The base cleanup runs first, then the bus scope is closed; the collector job ends with the
     * view model's coroutine scope.
     */
    override fun onCleared() {
        super.onCleared()
        retailSetPdpReplaceScope.close()
    }

    /**
     * Only product models are tracked. Here sponsorship comes from a non-null auctionId, while
     * onEveryImpression checks product.isSponsored.
     */
    override fun onFirstImpression(model: ListItemViewModel, position: Int) {
        if (model is BaseProductViewModel) {
            trackingHelper.trackImpression(
                id = model.product.id,
                name = model.product.title,
                trackingInfoBasket = withSearchOption(
                    BasketProductTrackingInfo(
                        locationType = options.atbLocation.atbType,
                        locationSubtype = options.atbLocation.atbSubType,
                        position = position,
                        tags = model.getTagNames(),
                        badges = model.getBadgeNames(),
                        stickers = model.getStickerNames(),
                        isAvailable = model.product.availability.isAvailable,
                        unavailabilityReason = model.product.availability.reason,
                        brand = model.product.brand,
                        isSponsored = model.product.auctionId != null,
                        auctionId = model.product.auctionId,
                    ),
                    getSearchOptionFromConfig(searchOption)
                )
            )
        }
    }

    /**
     * Runs on every impression, not just the first. A product flagged sponsored but without an
     * auction id is skipped, and each reported impression creates its own sponsored-products
     * operation.
     */
    override fun onEveryImpression(model: ListItemViewModel) {
        if (model is BaseProductViewModel && model.product.isSponsored) {
            launch {
                val productListItem = model.product
                val auctionId = productListItem.auctionId

                if (auctionId != null) {
                    val sponsoredProductsOperation = sponsoredProductsOperationFactory.create()
                    sponsoredProductsOperation.addOrUpdateSponsoredProduct(
                        productListItem.id,
                        auctionId
                    )
                }
            }
        }
    }

    /**
     * A vague term takes priority over a product SKU when both are set; when neither is set, the
     * click does nothing.
     */
    override fun onReplaceVagueTermClicked(model: ProductViewModel) {
        val vagueTermToReplace = options.vagueTermToReplace
        val productSkuToReplace = options.productSkuToReplace
        when {
            vagueTermToReplace != null -> replaceVagueTerm(
                vagueTermToReplace,
                model
            )

            productSkuToReplace != null -> replaceProduct(productSkuToReplace, model)
        }
    }

    override fun onNavigateToSupClicked() {
        navigate {
            navigation.navigateToSupInfo(it.findNavController())
        }
    }

    // NOTE: this function builds the tracking info and calls the shopping list repository
    override fun onProductQuantityChanged(
        product: ProductListItem,
        quantity: Quantity,
        trackingInfo: BasketProductTrackingInfo
    ) {
        launch {
            try {
                // Adds the options and the current tracking search term and suggestion to the
                // caller's tracking info before the repository update.
                val extendedTrackingInfo = trackingHelper.extendQuantityTracking(
                    trackingInfo,
                    options,
                    trackingSearchTerm,
                    trackingSearchSuggestion
                )

                shoppingListRepository.updateProduct(product, quantity, extendedTrackingInfo)
                // The popup appears only after updateProduct returns. A CafException turns into an
                // error dialog; other exception types are not caught here.
                events.value = Event.ShowATBPopup
            } catch (exception: CafException) {
                events.value = Event.ShowShoppingListErrorDialog(exception)
            }
        }
    }

    /**
     * Tracking info is built synchronously before any fetch. onAdded passes along the count the
     * retail set model reports and asks the screen to go back whenever a vague term or SKU is
     * being replaced.
     */
    override fun onRetailSetAddClicked(retailSetViewModel: RetailSetViewModel, position: Int) {
        retailSetViewModel.fetchProductsIfNeededAndAddToBasket(
            trackingInfoBasket = trackingHelper.extendQuantityTracking(
                trackingInfoBasket = BasketProductTrackingInfo(isAvailable = retailSetViewModel.available, unavailabilityReason = retailSetViewModel.product.availability.reason),
                options = options,
                trackingSearchTerm = trackingSearchTerm,
                trackingSearchSuggestion = trackingSearchSuggestion
            ),
            position = position,
            onException = { errorInfo ->
                events.value = Event.OnRetailSetError(errorInfo)
            },
            onAdded = { retailSetFetchedPosition ->
                events.value = Event.OnProductAdded(
                    size = retailSetFetchedPosition,
                    goBack = options.vagueTermToReplace != null || options.productSkuToReplace != null
                )
            },
            vagueTermToReplace = options.vagueTermToReplace,
            productSkuToReplace = options.productSkuToReplace
        )
    }

    /**
     * Cancels the previous collector so that only one listens. collect does not end by itself, so
     * the job runs until the next retail-set tap or until the view model scope is cancelled.
     * Success results emit ReplacementFinished with no item; every other result is ignored.
     */
    private fun waitForRetailSetPdpReplaceResponse() {
        retailSetPdpReplaceJob?.cancel()
        retailSetPdpReplaceJob = launch {
            retailSetPdpReplaceEventBus.bus.collect { response ->
                when (response) {
                    is EventBusResult.Success -> {
                        // The 500 ms pause runs inside the collector, so later bus results wait
                        // until it ends.
                        delay(PDP_SCREEN_CLOSE_DELAY)
                        events.value = Event.ReplacementFinished()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Adds search context to impression tracking. The term is added only for a non-null query, and
     * the method is SUGGESTION or BUTTON according to isSuggestionSearch. Suggestion term,
     * position and count are added only when the term is non-empty and the numbers differ from -1;
     * for example, index 2 with count -1 adds the position but not the count. The final cast
     * throws if withExtra returns another type.
     */
    private fun withSearchOption(
        baseTrackingInfo: BasketProductTrackingInfo,
        searchOption: ProductSearchOption
    ): BasketProductTrackingInfo {
        return baseTrackingInfo.withExtra {
            searchOption.searchQuery?.let {
                withSearchTerm(it)
            }

            withSearchMethod(
                if (searchOption.extraTrackingInfo.isSuggestionSearch) {
                    BaseSearchMethod.Values.SUGGESTION
                } else {
                    BaseSearchMethod.Values.BUTTON
                }
            )

            // Inside apply, this is the extra tracking info, so the builder methods must be called
            // through this@withExtra.
            searchOption.extraTrackingInfo.apply {
                if (this.suggestionSearchTerm.isNotEmpty()) {
                    this@withExtra.withSearchSuggestionTerm(this.suggestionSearchTerm)
                }
                if (this.suggestionIndex != -1) {
                    this@withExtra.withSearchSuggestionPosition(this.suggestionIndex)
                }
                if (this.suggestionCount != -1) {
                    this@withExtra.withSearchSuggestionCount(this.suggestionCount)
                }
            }
        } as BasketProductTrackingInfo
    }

    /**
     * Once the handler returns, posts ReplacementFinished carrying the old term and the new
     * product. postValue lets the event be set from whatever thread the coroutine resumes on. If
     * the handler throws, no event is posted.
     */
    private fun replaceVagueTerm(vagueTermToReplace: String, newProductVM: ProductViewModel) {
        launch {
            vagueTermsHandler.replaceVagueTerm(
                term = vagueTermToReplace,
                product = newProductVM.toProductListItem().toLocalBasketItem(),
                trackingInfoBasket = trackingHelper.buildReplaceTrackingInfo(
                    newProductVM = newProductVM,
                    options = options,
                    trackingSearchTerm = trackingSearchTerm,
                    trackingSearchSuggestion = trackingSearchSuggestion
                )
            )
            events.postValue(
                Event.ReplacementFinished(
                    ReplacedIngredientItem(
                        replacedIdentifier = vagueTermToReplace,
                        productListItem = newProductVM.product
                    )
                )
            )
        }
    }

    /**
     * Same flow as replaceVagueTerm, but the shopping list repository replaces by SKU and receives
     * the ProductListItem itself rather than a local basket item.
     */
    private fun replaceProduct(oldProductSku: String, product: ProductViewModel) {
        launch {
            shoppingListRepository.replaceProduct(
                skuToReplace = oldProductSku,
                newProduct = product.toProductListItem(),
                trackingInfo = trackingHelper.buildReplaceTrackingInfo(
                    newProductVM = product,
                    options = options,
                    trackingSearchTerm = trackingSearchTerm,
                    trackingSearchSuggestion = trackingSearchSuggestion
                )
            )

            events.postValue(
                Event.ReplacementFinished(
                    ReplacedIngredientItem(
                        replacedIdentifier = oldProductSku,
                        productListItem = product.product
                    )
                )
            )
        }
    }

    /**
     * Adds vague term in 'inStoreBasket'
     */
    private fun onAddVagueTerm(vagueTerm: String, navigateToInStoreBasket: Boolean) {
        launch {
            basketRepository.insertVagueTerm(vagueTerm)

            searchVagueTermTrackingHelper.trackVagueTermInserted(vagueTerm)

            // Navigates back only in vague-terms-only mode and only when the caller asks.
            // Basket-mode suggestions pass false, so the user stays on the search screen.
            if (options.onlyAddVagueTerms && navigateToInStoreBasket) {
                navigationCommands.value = NavigationCommand.ToFragmentCommand(NavigateBackToInStoreBasketCommand())
            }
        }
    }

    /**
     * The set drops duplicates and keeps insertion order, so the typed query comes first and
     * appears once. For example, "milk" with suggestions ["milk", "milk bread"] gives two items:
     * "milk", then "milk bread".
     */
    private fun calculateOnlyVagueTermsSuggestions(query: String, suggestionList: List<String>): List<ListItemViewModel> =
        buildSet {
            add(query)
            addAll(suggestionList)
        }.filterNotNull().map { name ->
            VagueTermATBViewModel(name, showPostfix = false) { term ->
                onAddVagueTerm(term, true)
            }.also { addNavigationSource(it) }
        }

    /**
     * used basically in case of  InStore basket
     */
    private fun calculateBasketModeSuggestions(
        query: String,
        suggestionList: List<SearchSuggestion>
    ): List<ListItemViewModel> =
        listOfNotNull(
            if (query.isNotEmpty()) {
                // The typed query is offered as an item only when non-empty, ahead of one
                // suggestion row per suggestion; tapping it adds the vague term without leaving
                // the screen.
                VagueTermATBViewModel(query) { term ->
                    onAddVagueTerm(term, false)
                }
            } else {
                null
            }
        ) + suggestionList.map { SearchSuggestionViewModel(query, it.suggestion, it.deeplink) }

    private suspend fun mapToWeavable(
        productSearchResult: ProductSearchResult,
        weavableAd: WeavableAd
    ): Weavable<ListItemViewModel> {
        // Runs for each page. The root group comes from the search option or, failing that, from
        // the result's top-level category filter.
        val mPrimary = getSearchOptionFromConfig(searchOption)
        val productRootGroup = mPrimary.productRootGroup
            ?: productSearchResult.topLevelCategoryFilter()

        // Category ads are requested only when the root group changes; the subgroup defaults to
        // "".
        if (productRootGroup != null && productRootGroup != topLevelCategory) {
            topLevelCategory = productRootGroup

            bannerItemViewModelFactory.addAds(
                streaemAdsRepository.getAdByCategory(
                    category = productRootGroup,
                    subcategory = mPrimary.productSubGroup.orEmpty(),
                )
            )
        }
        // Whether or not new ads were requested, the page's ad slot is always turned into a
        // weavable with the current option and result.
        return bannerItemViewModelFactory.toWeavable(
            productSearchOption = mPrimary,
            productSearchResult = productSearchResult,
            weavable = weavableAd
        )
    }

    /**
     * Uses inReplaceMode and the ATB location type as they are when each item is mapped.
     */
    private fun mapProductToListItemViewModel(product: ProductListItem): ListItemViewModel {
        return product.toListItemViewModel(
            inReplaceMode = inReplaceMode,
            locationType = options.atbLocation.atbType
        )
    }

    /**
     * The paging source calls this for the first page. UI state is set on the main dispatcher, but
     * trackSearch runs straight away on the calling thread, so it can run before that state is
     * published.
     */
    private fun onInitialResult(query: ProductSearchOption, result: ProductSearchResult) {
        launch(Dispatchers.Main) {
            _searchFilterList.value = Pair(result.filters.data, result.filters.activeFilterCount)
            _sortOptionList.value = result.sortOptions.data
            _suggestedLists.value = result.suggestedLists.data
            _searchResultCount.value = result.products.total
            try {
                horizontalFiltersViewModel.reset(result.horizontalFilters.data)
            } catch (e: Exception) {
                // Horizontal filters stay as they are when they can't be reset
            }
            header = result.header
            updateEmptySearchWithSearchQuery()
            updateHeaders()
            // Footer, empty state and bar visibility change only for a non-empty search option. No
            // products gives the empty-state footer and hides the bar; with products the footer is
            // the disclaimer and the bar follows showSortFilter.
            if (!searchOption.isEmpty()) {
                val hasNoProducts = result.products.data.isEmpty()
                emptyStateViewModel.visible.value = hasNoProducts
                _isFilterSortBarVisible.value = options.showSortFilter && !hasNoProducts
                _isBarcodeScannerVisible.value = false
                _footerList.value = if (hasNoProducts) listOf(emptyStateViewModel) else
                    listOf(disclaimerViewModel)
            }
        }
        trackingHelper.trackSearch(query, result.products.total)
    }
}

/**
 * Pause in milliseconds between a successful retail-set bus result and the ReplacementFinished
 * event.
 */
private const val PDP_SCREEN_CLOSE_DELAY = 500L
