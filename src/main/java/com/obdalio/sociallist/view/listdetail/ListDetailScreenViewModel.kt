/*
 * Drives the detail screen for one shopping list. It loads the list and its follow status, exposes
 * a paged product feed, and turns user actions into repository calls and new screen states:
 * search, filters, sort, privacy, follow, delete, add-all-to-basket and swipe-to-remove. All
 * screen state lives in one StateFlow holding Loading, Result, Search or Error. Most actions copy
 * the current Result or Search state with one flag changed and leave the other states untouched.
 * The product feed is the repository pager combined with the SKUs hidden while their removal is
 * pending and with the user's allergen matches. Construction starts the detail fetch and the
 * quantity observers, and socialList must be loaded before any method that reads it runs.
 */
package com.obdalio.sociallist.view.listdetail

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.eventbus.Change
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.utils.CurrencyHelper
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.product.ProductTrackingHelper
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.analytics.addSocialListTrackingInfo
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.data.SocialListProduct
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.Allergen
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.data.SortOption
import com.obdalio.services.product.extensions.findFilterTitleAndCategory
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.awaitIn
import com.obdalio.services.sponsored.manager.SponsoredProductsBasketManager
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.services.product.extensions.toViewStateHolder
import com.obdalio.uicomponent.filter.FilterViewStateHolder
import com.obdalio.uicompose.product.ProductItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import java.util.Date
import java.util.HashMap

/**
 * Takes the list id, its type and an optional smart-list type string. smartListType only chooses
 * the smart-list endpoint on refresh and gates the smart-lists bottom bar. The instance registers
 * itself as a weak change listener on the lists repository at construction and unregisters in
 * onCleared.
 */
class ListDetailScreenViewModel(
    internal val socialListId: String,
    private val listType: ListType,
    private val smartListType: String?,
    private val socialListsRepository: SocialListsRepository,
    private val shoppingListRepository: ShoppingListRepository,
    internal val productRepository: ProductRepository,
    private val basketRepository: BasketRepository,
    internal val accountDao: AccountDao,
    internal val featureToggleRepository: FeatureToggleRepository,
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val trackingHelper: SocialListTrackingHelper,
    private val productTrackingHelper: ProductTrackingHelper,
    private val accountRepository: AccountRepository,
    private val sponsoredProductsBasketManager: SponsoredProductsBasketManager
) : ViewModel(), SocialListsRepository.SocialListChangeListener {

    /**
     * Set when a details call succeeds in fetch or refresh, or after a local rename. Reading it
     * earlier throws UninitializedPropertyAccessException, which is why onSocialListChanged checks
     * isInitialized first.
     */
    internal lateinit var socialList: SocialList
    /**
     * The product swiped away but not yet deleted on the server. It stays hidden through
     * inRemoveProgressProducts until the next swipe or removePendingProduct sends the deletion, or
     * until undo restores it.
     */
    private var removedProduct: ProductItem? = null
    /**
     * Basket quantities keyed by product id. The cache is cleared whenever the shopping list item
     * count emits, and refilled lazily by getProductQuantity and per product by quantity-change
     * events. An item absent from the shopping list is cached as 0.
     */
    internal val productQuantities = HashMap<String, Int>()

    /**
     * Starts as Loading(false). Updates go through getAndUpdate or updateAndGet, which rerun the
     * lambda if another write lands first, so each lambda only derives a new state from the one
     * passed in.
     */
    internal val _uiState: MutableStateFlow<ListDetailScreenState> =
        MutableStateFlow(ListDetailScreenState.Loading(false))
    val uiState: StateFlow<ListDetailScreenState> = _uiState.asStateFlow()

    /**
     * Starts as a fresh, never-started Job so the first search has a job to check. Each search
     * replaces it.
     */
    private var searchJob: Job = Job()

    /**
     * Pairs the filters from the last search result with its active filter count. The initial -1
     * count means no search has answered yet.
     */
    private val filterOptions: MutableLiveData<Pair<List<SearchFilter>, Int>> = MutableLiveData(Pair(emptyList(), -1))

    /**
     * Recomputed from filterOptions on every post. Before any search it is built from an empty
     * filter list and count -1.
     */
    val filterViewStateHolder: LiveData<FilterViewStateHolder> =
        filterOptions.map { it.toViewStateHolder() }

    /**
     * Sort options from the last successful search, posted by onInitialResult.
     */
    val sortOptions: MutableLiveData<List<SortOption>> = MutableLiveData(listOf())

    /**
     * Maps a SKU to whether its removal is pending: true hides the product from the pager and
     * false shows it again. Each change stores a new HashMap, because a StateFlow skips values
     * equal to its current one and a mutated map would never emit.
     */
    internal val inRemoveProgressProducts: MutableStateFlow<HashMap<String, Boolean>> =
        MutableStateFlow(HashMap())

    /**
     * Emits one list. It is the user's dietary preferences intersected with the known allergens.
     * It is empty when the profile has no preferences, when the allergens call is not a Success,
     * or when anything throws. As a cold flow, it runs the requests when the pager collects it.
     * Declared before products, whose pager combines with it during construction.
     */
    internal val userAllergens: Flow<List<Allergen>> = flow {
        val dietaryPreferences = accountRepository.getProfile().getOrNull()?.dietaryPreferences
        val allergens = (productRepository.getAllergens() as? CallResult.Success<List<Allergen>>)?.value
        if (dietaryPreferences != null && allergens != null) {
            emit(allergens.filter { dietaryPreferences.contains(it.key) })
        } else {
            emit(emptyList())
        }
    }.catch { emit(emptyList()) }

    /**
     * Built here so the field is set from construction, and rebuilt after each successful fetch.
     * Each state captures the pager instance that is current when the state is built.
     */
    private var products = getProductsPager(socialListId)

    /**
     * getOrCreateScope returns the open scope for this id if one exists, so every holder of this
     * id shares one EventBus and sees the same change events.
     */
    private val changeQuantityScope = CurrencyHelper.getKoin()
        .getOrCreateScope("change_quantity_event_bus_scope_id", named("change_quantity_event_bus_scope"))
    private val changeQuantityEventBus = changeQuantityScope.get<EventBus>()

    private var isOptInTermsAndConditionsChecked = false

    /**
     * fetchListDetail only launches a coroutine, so a list-change callback can arrive before
     * socialList is set; onSocialListChanged ignores it in that case.
     */
    init {
        fetchListDetail()
        socialListsRepository.listChanged.addWeakObserver(this)
        observeQuantityChanges()
    }

    private fun observeQuantityChanges() {
        // Any emission of the item count invalidates the whole quantity cache, because the count
        // does not say which product changed. Values are read again on demand.
        viewModelScope.launch {
            shoppingListRepository
                .observeItemCount()
                .asFlow()
                .collect {
                    productQuantities.clear()
                }
        }

        // collectLatest drops an unfinished handler when a newer event arrives. Each handler
        // refreshes only the one product id carried in the Change event.
        viewModelScope.launch {
            changeQuantityEventBus.createSubscription<Change<String>>()
                .collectLatest {
                    cacheProductQuantity(it.data)
                }
        }
    }

    /**
     * Loads the details and the follow status in parallel, then publishes Result or Error. Success
     * needs a non-null value: any other result, including a null list, gives Error, and a failed
     * follow check counts as not following. On success it stores socialList and rebuilds the
     * products pager. isListUpdated is copied from the current state so it survives reloads. retry
     * calls this after resetting to Loading.
     */
    @VisibleForTesting
    fun fetchListDetail() {
        viewModelScope.launch {
            // Using the launching coroutine's context runs both requests concurrently as children
            // of this launch. Both are awaited before the state is built, so neither result is
            // missing.
            val getListByIdTask = async(coroutineContext) {
                (socialListsRepository.getSocialListDetails(socialListId) as? CallResult.Success<SocialList?>)?.value
            }
            val isFollowingListTask = async(coroutineContext) { socialListsRepository.isFollowingList(socialListId) }
            val list = getListByIdTask.await()
            val isFollowingList = (isFollowingListTask.await() as? CallResult.Success<Boolean>)?.value.orFalse()

            // socialList must be assigned before the pager rebuild and the promotion checks below,
            // because they read it.
            val newState = if (list != null) {
                socialList = list
                products = getProductsPager(socialListId)
                var showPromotePublicListSnackBar = false
                var showPromoteSearchInListSnackBar = false
                var showPromoteFollowListSnackbar = false
                // when takes only the first matching promotion, so at most one promo snackbar
                // appears per load: public list first, then search in list, then follow. A shown
                // promotion records itself in preferences by incrementing its counter or setting
                // its flag. Each check requires the counter below 1 or the flag unset, so each
                // promotion shows once per preference store.
                when {
                    shouldShowPromotePublicListSnackBar(socialList) -> {
                        jumboSharedPreferences.hasSeenSnackbarPromotePublicListCount += 1
                        showPromotePublicListSnackBar = true
                    }
                    shouldShowPromoteSearchInListSnackBar(socialList) -> {
                        jumboSharedPreferences.hasSeenSnackbarPromoteSearchInList = true
                        showPromoteSearchInListSnackBar = true
                    }
                    shouldShowPromoteFollowListSnackBar(socialList, isFollowingList) -> {
                        jumboSharedPreferences.hasSeenSnackbarPromoteFollowListCount += 1
                        showPromoteFollowListSnackbar = true
                    }
                }
                val isOwner = accountDao.customerID == socialList.userID
                // The follow button requires a public list, a logged-in user and a viewer other
                // than the owner. isPublic is nullable, and null counts as private. Swiping items
                // is allowed only when logged in.
                ListDetailScreenState.Result(
                    socialList = socialList,
                    isOwnList = isOwner,
                    isListQuantitiesEnabled = featureToggleRepository.isListQuantitiesEnabled,
                    isSearchInListEnabled = featureToggleRepository.isSearchInListEnabled,
                    products = products,
                    publicListTermAccepted = accountDao.socialListOptIn,
                    showLabelsOnboardingHeader = shouldShowLabelsOnboardingHeader(list),
                    showPromotePublicListSnackBar = showPromotePublicListSnackBar,
                    showPromoteSearchInListSnackBar = showPromoteSearchInListSnackBar,
                    showPromoteFollowListSnackBar = showPromoteFollowListSnackbar,
                    canSwipeListItems = accountDao.isLoggedIn,
                    isListUpdated = _uiState.value.isListUpdated,
                    showFollowButton = socialList.isPublic.orFalse() && accountDao.isLoggedIn && accountDao.customerID != socialList.userID,
                    isFollowingList = isFollowingList,
                    shouldShowSmartListsBottomBar = shouldShowSmartListsBottomBar(),
                )
            } else {
                // A missing or failed list still carries the isListUpdated flag into Error.
                ListDetailScreenState.Error(isListUpdated = _uiState.value.isListUpdated)
            }
            // Only replaces the state; the returned value is unused.
            _uiState.updateAndGet { newState }
        }
    }

    /**
     * Refreshes socialList after a change without rebuilding the pager. Smart lists are fetched by
     * smartListType, using an empty string when it is null; other types are fetched by id. Only
     * Search and Result receive the new list, and Result also re-evaluates the labels header. A
     * failed call leaves the state and socialList as they were, and the overlay is hidden either
     * way.
     */
    private fun updateListDetail() {
        viewModelScope.launch {
            showProgressBarOverlay(true)
            val list = when (listType) {
                ListType.SMART_LIST -> {
                    (socialListsRepository.getSmartListDetails(smartListType ?: "") as? CallResult.Success<SocialList?>)?.value
                }
                else -> {
                    (socialListsRepository.getSocialListDetails(socialListId) as? CallResult.Success<SocialList?>)?.value
                }
            }

            list?.let {
                socialList = it
                _uiState.updateAndGet { state ->
                    when (state) {
                        is ListDetailScreenState.Search -> state.copy(
                            socialList = socialList
                        )
                        is ListDetailScreenState.Result -> state.copy(
                            socialList = socialList,
                            showLabelsOnboardingHeader = shouldShowLabelsOnboardingHeader(it)
                        )
                        else -> state
                    }
                }
            }
            showProgressBarOverlay(false)
        }
    }

    /**
     * Can fire before the first fetch succeeds; the isInitialized check avoids reading an unset
     * socialList. Only a change to this list's id triggers a refresh.
     */
    override fun onSocialListChanged(id: String) {
        if (::socialList.isInitialized && id == this.socialList.id) updateListDetail()
    }

    /**
     * Goes back to Loading while keeping isListUpdated, then repeats the whole fetch.
     */
    fun retry() {
        _uiState.updateAndGet { ListDetailScreenState.Loading(_uiState.value.isListUpdated) }
        fetchListDetail()
    }

    /**
     * Maps each repository item to a ProductItem at its default quantity amount, then applies two
     * filters that can change without reloading: pending removals and allergens. The first
     * cachedIn keeps loaded pages in viewModelScope, so a change to the removal map re-filters
     * cached pages instead of fetching again. The last cachedIn shares the final stream between
     * collectors. combine waits for both sources, so pages appear only after userAllergens has
     * emitted.
     */
    private fun getProductsPager(socialListId: String): Flow<PagingData<ProductItem>> {
        val paginatedSocialListProducts = socialListsRepository
            .getProductListItemsPager(socialListId)
            .map { pagingData: PagingData<SocialListProduct> ->
                pagingData.map { product ->
                    product.product.toProductItem(product.product.quantityOption.defaultAmount)
                }
            }

        // Example: with the map {"A" to true}, item A is dropped; after undo stores "A" as false,
        // the next combine lets A through again.
        return paginatedSocialListProducts
            .cachedIn(viewModelScope)
            // Products whose removal is pending are hidden from the list
            .combine(inRemoveProgressProducts) { pagingData, inRemoveProgress ->
                pagingData.filter { inRemoveProgress[it.sku] != true }
            }
            .combine(userAllergens) { pagingData, allergens ->
                pagingData.map { product ->
                    product.copy(allergensNameList = getAllergensForProduct(allergens, product))
                }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Returns the names of the user's allergens that the product also contains, matched by key and
     * ordered as in the user's list. Example: user allergens [gluten, milk] and a product with
     * keys [milk, soy] give just the milk allergen's name. An empty user list always yields an
     * empty result.
     */
    internal fun getAllergensForProduct(allergens: List<Allergen>, product: ProductItem): List<String> {
        return allergens
            .filter { allergen -> product.allergens.map { it.key }.contains(allergen.key) }
            .map { allergen -> allergen.name }
    }

    /**
     * Replaces any current state with a fresh Search built from socialList. The query is empty,
     * the search option is scoped to this list and the filter sheet is hidden. Flags of the
     * previous state are not copied. totalProducts starts at the list size until a search result
     * replaces it. Requires socialList to be loaded.
     */
    fun enterSearchState() {
        _uiState.getAndUpdate {
            return@getAndUpdate ListDetailScreenState.Search(
                socialList = socialList,
                isOwnList = accountDao.customerID == socialList.userID,
                isListQuantitiesEnabled = featureToggleRepository.isListQuantitiesEnabled,
                isSearchInListEnabled = featureToggleRepository.isSearchInListEnabled,
                products = products,
                query = "",
                publicListTermAccepted = accountDao.socialListOptIn,
                searchOption = ProductSearchOption(
                    searchQuery = "",
                    listId = socialListId
                ),
                showLabelsOnboardingHeader = shouldShowLabelsOnboardingHeader(socialList),
                totalProducts = socialList.totalProducts,
                canSwipeListItems = accountDao.isLoggedIn,
                isListUpdated = _uiState.value.isListUpdated,
                showFilterOptions = false
            )
        }
    }

    /**
     * Only Search holds a query; other states pass through unchanged. No search is started here.
     */
    fun updateSearchQuery(query: String) {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(query = query)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Rebuilds a Result from socialList and the current pager, recomputing ownership, the follow
     * button, the labels header and the bottom bar. The follow status from the earlier fetch and
     * any flags not passed here are not copied, so they take the Result defaults.
     */
    fun exitSearchState() {
        _uiState.getAndUpdate {
            return@getAndUpdate ListDetailScreenState.Result(
                socialList = socialList,
                isOwnList = accountDao.customerID == socialList.userID,
                isListQuantitiesEnabled = featureToggleRepository.isListQuantitiesEnabled,
                isSearchInListEnabled = featureToggleRepository.isSearchInListEnabled,
                products = products,
                publicListTermAccepted = accountDao.socialListOptIn,
                showFollowButton = socialList.isPublic.orFalse() && accountDao.isLoggedIn && accountDao.customerID != socialList.userID,
                showLabelsOnboardingHeader = shouldShowLabelsOnboardingHeader(socialList),
                canSwipeListItems = accountDao.isLoggedIn,
                isListUpdated = _uiState.value.isListUpdated,
                shouldShowSmartListsBottomBar = shouldShowSmartListsBottomBar()
            )
        }
    }

    /**
     * Cancels any running search so only the latest query writes results. A given option keeps its
     * filters and sort but has its searchQuery replaced by query; without one, a plain option for
     * this list is built. After ListDetailScreenViewModelSearch is invoked with the option, the
     * query and this view model, the repository search runs. Only a Success reaches
     * onInitialResult.
     */
    fun search(query: String, searchOption: ProductSearchOption? = null) {
        if (searchJob.isActive) {
            searchJob.cancel()
        }
        searchJob = viewModelScope.launch {
            val option = (searchOption ?: ProductSearchOption(searchQuery = query, listId = socialListId)).copy(searchQuery = query)
            ListDetailScreenViewModelSearch(option, query, this@ListDetailScreenViewModel)()
            (productRepository.search(option) as? CallResult.Success<ProductSearchResult>)?.value?.let {
                onInitialResult(it)
            }
        }
    }

    /**
     * Empties the query in Search only; no new search is run.
     */
    fun clearSearchQuery() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(query = "")
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Example: the first call for "p1", with nothing cached and the shopping list holding 3,
     * stores and returns 3. If the list lacks "p1", 0 is stored and returned. Later calls return
     * the cached value until the item count emits or a quantity event for "p1" arrives.
     */
    fun getProductQuantity(productId: String): Int {
        return productQuantities[productId]
            ?: (shoppingListRepository.findItem(productId)?.quantityAmount ?: 0).also { productQuantity ->
                productQuantities[productId] = productQuantity
            }
    }

    /**
     * Stores the dismissal in preferences first, so shouldShowSmartListsBottomBar returns false
     * for every later state, then hides the bar in Result.
     */
    fun onCloseBottomBarClicked() {
        jumboSharedPreferences.hasSeenSmartListBottomBar = true
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(shouldShowSmartListsBottomBar = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Overwrites one cache entry with the shopping list's current quantity, or with 0 if the item
     * is absent.
     */
    @VisibleForTesting
    internal fun cacheProductQuantity(productId: String) {
        productQuantities[productId] = shoppingListRepository
            .findItem(productId)?.quantityAmount ?: 0
    }

    /**
     * postValue can be called from the search coroutine; observers receive the filters and sort
     * options on the main thread. Only Search takes the total count; other states are left as they
     * are.
     */
    @VisibleForTesting
    internal fun onInitialResult(results: ProductSearchResult) {
        filterOptions.postValue(Pair(results.filters.data, results.filters.activeFilterCount))
        sortOptions.postValue(results.sortOptions.data)
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(totalProducts = results.products.total)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * True only for the logged-in owner of a non-empty, private SOCIAL_LIST whose counter is still
     * below 1. isPublic must be exactly false, so a null privacy value does not qualify.
     */
    private fun shouldShowPromotePublicListSnackBar(socialList: SocialList) =
        socialList.totalProducts > 0 &&
            listType == ListType.SOCIAL_LIST &&
            accountDao.customerID == socialList.userID &&
            socialList.isPublic == false &&
            accountDao.isLoggedIn &&
            jumboSharedPreferences.hasSeenSnackbarPromotePublicListCount < 1

    /**
     * For a logged-in visitor who does not own or follow a non-empty list of either allowed type,
     * while the counter is below 1.
     */
    private fun shouldShowPromoteFollowListSnackBar(socialList: SocialList, isFollowingList: Boolean) =
        socialList.totalProducts > 0 &&
            isFollowingList.not() &&
            (listType == ListType.SOCIAL_LIST || listType == ListType.JUMBO_LIST) &&
            accountDao.customerID != socialList.userID &&
            accountDao.isLoggedIn &&
            jumboSharedPreferences.hasSeenSnackbarPromoteFollowListCount < 1

    /**
     * Needs a non-empty SOCIAL_LIST, the search-in-list toggle on, a logged-in user and the
     * preference flag unset. Ownership is not checked, so owners and visitors both qualify.
     */
    private fun shouldShowPromoteSearchInListSnackBar(socialList: SocialList) =
        socialList.totalProducts > 0 &&
            listType == ListType.SOCIAL_LIST &&
            featureToggleRepository.isSearchInListEnabled &&
            accountDao.isLoggedIn &&
            !jumboSharedPreferences.hasSeenSnackbarPromoteSearchInList

    /**
     * Converts the item, then looks up an auction id in a coroutine. A non-null id marks the
     * basket update as sponsored and is passed to tracking. The quantity type is parsed from the
     * text of the product's own quantity option type. List tracking info from socialList is
     * attached, so socialList must be loaded.
     */
    fun updateProductInBasket(productItem: ProductItem, quantity: Int) {
        val product = productItem.toProductListItem()
        viewModelScope.launch {
            val auctionId = sponsoredProductsBasketManager.getAuctionIdForProduct(product.id)
            shoppingListRepository.updateProduct(
                product = product,
                quantity = Quantity(type = QuantityType.fromString(productItem.quantityOption.type.value), value = quantity),
                productTrackingInfo = BasketTrackingHelper.BasketProductTrackingInfo(
                    prices = product.prices,
                    brand = product.brand,
                    tags = product.getTagNames(),
                    badges = product.getBadgeNames(),
                    isAvailable = product.availability.isAvailable,
                    unavailabilityReason = product.availability.reason,
                    stickers = product.getStickerNames(),
                    isSponsored = auctionId != null,
                    auctionId = auctionId
                ).addSocialListTrackingInfo(socialList)
            )
        }
    }

    /**
     * Closes the confirmation dialog first. If the basket cannot take socialList.totalProducts
     * more items, Result shows the basket-full dialog and nothing is sent. Otherwise the overlay
     * is shown, and showAddAllToBasketSuccessSnackbar hides it on success.
     */
    fun addAllProductsToBasket() {
        hideAddAllProductsToBasketConfirmation()
        if (!basketRepository.checkEnoughSpaceAvailable(socialList.totalProducts)) {
            _uiState.getAndUpdate {
                when (it) {
                    is ListDetailScreenState.Result -> it.copy(showBasketFullDialog = true)
                    else -> return@getAndUpdate it
                }
            }
            return
        }

        showProgressBarOverlay(true)

        viewModelScope.launch {
            // The result handler is registered before the sync is forced. Once the basket is synced the list is
            // added to it and the basket read back: success hides the progress bar and shows the snackbar;
            // failure shows the error dialog.
            basketRepository.syncResult.awaitIn(
                viewModelScope,
                {
                    if (socialListsRepository.addListToBasket(socialListId) is CallResult.Success) {
                        basketRepository.retrieveBasketDetails()
                        showAddAllToBasketSuccessSnackbar()
                    } else {
                        showAddAllProductsErrorDialog()
                    }
                },
                { showAddAllProductsErrorDialog() }
            )
            basketRepository.forceSync(true)
        }
    }

    /**
     * Clears every other snackbar, then in Result hides the overlay and sets a new Date key. A
     * fresh key on each call lets the screen tell repeated successes apart.
     */
    @VisibleForTesting
    internal fun showAddAllToBasketSuccessSnackbar() {
        dismissAllSnackBars()
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(
                    showProgressBarOverlay = false,
                    showAddAllToBasketSuccessSnackbarKey = Date()
                )
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Result only; Search never shows this dialog.
     */
    fun askAddAllProductsToBasketConfirmation() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddAllToBasketConfirmationDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideAddAllProductsToBasketConfirmation() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddAllToBasketConfirmationDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    fun onOptInTermsAndConditionsChecked(isChecked: Boolean) {
        isOptInTermsAndConditionsChecked = isChecked
    }

    /**
     * Hides the terms dialog, shows the overlay and then stores the opt-in on the account. When
     * storing succeeds, the list is made public through changeListPrivacy; when it fails, the
     * terms error dialog appears.
     */
    fun acceptPublicListTermAndConditions() {
        hidePublicListTermsDialog()
        showProgressBarOverlay(true)
        viewModelScope.launch {
            val success = accountDao.setSocialListOptIn(true)
            if (success) {
                changeListPrivacy(true)
                hidePublicListTermsDialog()
            } else {
                showPublicListTermsErrorDialog()
            }
            showProgressBarOverlay(false)
        }
    }

    /**
     * Set in both Result and Search, so the dialog can open from either screen mode.
     */
    fun showPublicListTermsErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPublicListTermsErrorDialog = true)
                is ListDetailScreenState.Search -> it.copy(showPublicListTermsErrorDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hidePublicListTermsErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPublicListTermsErrorDialog = false)
                is ListDetailScreenState.Search -> it.copy(showPublicListTermsErrorDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Sends the new privacy setting. On a Success with a non-null value it hides the overlay,
     * refreshes the list through updateListDetail and shows the matching success snackbar. Making
     * a list public also opens the add-labels dialog when socialList, as held at that moment, has
     * no labels.
     */
    fun changeListPrivacy(isPublic: Boolean) {
        showProgressBarOverlay(true)
        viewModelScope.launch {
            val result = socialListsRepository.editListPrivacy(socialListId, isPublic)
            (result as? CallResult.Success<Unit?>)?.value?.let {
                showProgressBarOverlay(false)
                if (isPublic) {
                    updateListDetail()
                    showMakeListPublicSuccessSnackBar()
                    if (socialList.labels.isEmpty()) {
                        showAddLabelsDialog()
                    }
                } else {
                    updateListDetail()
                    showMakeListPrivateSuccessSnackBar()
                }
            }
            (result as? CallResult.Failure)?.let {
                when (it.exception) {
                    is NetworkException -> {
                        showProgressBarOverlay(false)
                    }
                }
            }
        }
    }

    /**
     * Loading and Error have no overlay field, so calls made while in those states change nothing.
     */
    internal fun showProgressBarOverlay(isLoading: Boolean) {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showProgressBarOverlay = isLoading)
                is ListDetailScreenState.Search -> it.copy(showProgressBarOverlay = isLoading)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Dismisses the other snackbars synchronously, then sets the flag from a coroutine.
     * dismissAllSnackBars only clears Result, so snackbar flags already set in Search stay as they
     * were.
     */
    private fun showMakeListPublicSuccessSnackBar() {
        dismissAllSnackBars()
        viewModelScope.launch {
            _uiState.getAndUpdate {
                when (it) {
                    is ListDetailScreenState.Result -> it.copy(showMakeListPublicSuccessSnackBar = true)
                    is ListDetailScreenState.Search -> it.copy(showMakeListPublicSuccessSnackBar = true)
                    else -> return@getAndUpdate it
                }
            }
        }
    }

    /**
     * Same sequence as the public-list snackbar, for the private case.
     */
    private fun showMakeListPrivateSuccessSnackBar() {
        dismissAllSnackBars()
        viewModelScope.launch {
            _uiState.getAndUpdate {
                when (it) {
                    is ListDetailScreenState.Result -> it.copy(showMakeListPrivateSuccessSnackBar = true)
                    is ListDetailScreenState.Search -> it.copy(showMakeListPrivateSuccessSnackBar = true)
                    else -> return@getAndUpdate it
                }
            }
        }
    }

    /**
     * Tracks the bottom-sheet opening with the list's type before showing the options, so
     * socialList must be loaded.
     */
    fun showOptions() {
        trackingHelper.trackOpenBottomSheet(socialList.type)
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showOptions = true)
                is ListDetailScreenState.Search -> it.copy(showOptions = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideOptions() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showOptions = false)
                is ListDetailScreenState.Search -> it.copy(showOptions = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Set in both Search and Result.
     */
    fun showPublicListTermsDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showPublicListTermsDialog = true)
                is ListDetailScreenState.Result -> it.copy(showPublicListTermsDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hidePublicListTermsDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showPublicListTermsDialog = false)
                is ListDetailScreenState.Result -> it.copy(showPublicListTermsDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Users who have already opted in go straight to the privacy change. Others see the terms
     * dialog, whose accept path stores the opt-in and then makes the list public.
     */
    fun showMakeListPublicDialog() {
        if (accountDao.socialListOptIn) {
            changeListPrivacy(true)
        } else {
            showPublicListTermsDialog()
        }
    }

    /**
     * Only shows the warning; nothing is sent to the server here.
     */
    fun showMakeListPrivateWarning() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showMakeListPrivateWarning = true)
                is ListDetailScreenState.Result -> it.copy(showMakeListPrivateWarning = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideMakeListPrivateWarning() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showMakeListPrivateWarning = false)
                is ListDetailScreenState.Result -> it.copy(showMakeListPrivateWarning = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Local edit only: updates socialList and the shown list without a server call. The next
     * refresh replaces both with server data.
     */
    fun updateListNameAndDescription(name: String, description: String?) {
        socialList = socialList.copy(title = name, description = description)
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(socialList = socialList)
                is ListDetailScreenState.Result -> it.copy(socialList = socialList)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Shows the header only to the owner of a public, non-empty list without labels while the
     * session flag is unset. Showing it also sets that flag, so the call has a side effect.
     * Example: owner, public, 5 products, no labels and flag false returns true and sets the flag;
     * the next call for the same list returns false.
     */
    internal fun shouldShowLabelsOnboardingHeader(socialList: SocialList): Boolean {
        val isOwner = socialList.userID == this.accountDao.customerID
        val isPublic = socialList.isPublic.orFalse()
        val containProducts = socialList.totalProducts > 0
        val hasNoLabels = socialList.labels.isEmpty()
        val shouldShowLabelsOnboardingHeader = !jumboSharedPreferences.hasSeenLabelOnboardingHeaderInSession &&
            isOwner &&
            isPublic &&
            containProducts &&
            hasNoLabels

        if (shouldShowLabelsOnboardingHeader) {
            jumboSharedPreferences.hasSeenLabelOnboardingHeaderInSession = true
        }
        return shouldShowLabelsOnboardingHeader
    }

    fun trackLabelOnboardingImpression(title: String) {
        trackingHelper.trackLabelOnboardingImpression(title)
    }

    /**
     * Stores the close in the same flag that shouldShowLabelsOnboardingHeader reads, so rebuilt
     * states keep the header hidden.
     */
    fun onLabelsOnboardingHeaderClosed() {
        jumboSharedPreferences.hasSeenLabelOnboardingHeaderInSession = true
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showLabelsOnboardingHeader = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Unregisters the weak listener so later list changes stop reaching this instance.
     */
    override fun onCleared() {
        socialListsRepository.listChanged.removeWeakObserver(this)
        super.onCleared()
    }

    /**
     * Result only; reached when a label-less list is made public.
     */
    private fun showAddLabelsDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddLabelsDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideAddLabelsDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddLabelsDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Clears every snackbar key and promotion flag in Result. Search is left untouched, so callers
     * that then set a Search snackbar keep any earlier Search snackbar flags.
     */
    fun dismissAllSnackBars() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(
                    showAddAllToBasketSuccessSnackbarKey = null,
                    showMakeListPublicSuccessSnackBar = false,
                    showMakeListPrivateSuccessSnackBar = false,
                    undoRemoveProductSnackbarKey = null,
                    showPromotePublicListSnackBar = false,
                    showPromoteSearchInListSnackBar = false,
                    showPromoteFollowListSnackBar = false,
                    showFollowedListSnackbarKey = null
                )
                else -> return@getAndUpdate it
            }
        }
    }

    fun trackEditSocialList(socialList: SocialList) {
        trackingHelper.trackEditSocialList(socialList)
    }

    /**
     * Tracks the title and category found for this filter string in the last search's filters,
     * when a title exists. A new search with the current query and the given filters runs only in
     * Search state; elsewhere only the tracking happens.
     */
    fun applyFilter(filter: String) {
        val (title, category) = filterOptions.value?.first.findFilterTitleAndCategory(filter)

        title?.let {
            trackingHelper.trackFilterSelected(it, category)
        }

        // Splits on single spaces into filter ids. Example: "a b" gives filters a and b, while ""
        // gives one empty id that is dropped, leaving no filters.
        val filters = filter
            .split(' ')
            .map { FilterItem(it, "", 0, false) }
            .filter { it.id.isNotEmpty() }

        (_uiState.value as? ListDetailScreenState.Search)?.let {
            search(
                query = it.query,
                searchOption = it.searchOption.copy(filters = filters)
            )
        }
    }

    /**
     * Search only; Result has no filter sheet.
     */
    fun showFilterOptions() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showFilterOptions = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideFilterOptions() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showFilterOptions = false)
                else -> return@getAndUpdate it
            }
        }
    }

    fun trackFilterOpened() {
        trackingHelper.trackFilterOpened()
    }

    fun trackFilterGroupExpanded(title: String) {
        trackingHelper.trackFilterGroupExpanded(title)
    }

    fun trackNavigateToAddLabels(menuItemText: String) {
        trackingHelper.trackNavigateToAddLabels(menuItemText)
    }

    fun trackSortOpened() {
        trackingHelper.trackSortOpened()
    }

    /**
     * Search only, like the filter sheet.
     */
    fun showSortOptions() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showSortOptions = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideSortOptions() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(showSortOptions = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Stores the sort order in the Search option only. Nothing is fetched here; a later search
     * that passes this option, such as applyFilter, applies it.
     */
    fun changeSort(sortOrder: String) {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Search -> it.copy(searchOption = it.searchOption.copy(sortOrder = sortOrder))
                else -> return@getAndUpdate it
            }
        }
    }

    fun trackSortChange(sortOption: String) {
        trackingHelper.trackSortChanged(sortOption)
    }

    /**
     * Set in both Result and Search.
     */
    fun showDeleteListConfirmationDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteLConfirmationDialog = true)
                is ListDetailScreenState.Search -> it.copy(showDeleteLConfirmationDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideDeleteListConfirmationDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteLConfirmationDialog = false)
                is ListDetailScreenState.Search -> it.copy(showDeleteLConfirmationDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Shows the overlay and deletes the list on the server. On a Success with a value it tracks
     * the deletion by title and sets isListDeleted in Result or Search for the screen to act on. A
     * NetworkException failure hides the overlay and shows the delete error dialog.
     */
    fun deleteList() {
        showProgressBarOverlay(true)
        viewModelScope.launch {
            val result = socialListsRepository.deleteList(socialListId)
            (result as? CallResult.Success<Unit?>)?.value?.let {
                showProgressBarOverlay(false)
                trackListDeleted(socialList.title)
                _uiState.getAndUpdate {
                    when (it) {
                        is ListDetailScreenState.Result -> it.copy(isListDeleted = true)
                        is ListDetailScreenState.Search -> it.copy(isListDeleted = true)
                        else -> return@getAndUpdate it
                    }
                }
            }
            (result as? CallResult.Failure)?.let {
                when (it.exception) {
                    is NetworkException -> {
                        showProgressBarOverlay(false)
                        showDeleteListError()
                    }
                }
            }
        }
    }

    private fun showDeleteListError() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteListErrorDialog = true)
                is ListDetailScreenState.Search -> it.copy(showDeleteListErrorDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideDeleteListErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteListErrorDialog = false)
                is ListDetailScreenState.Search -> it.copy(showDeleteListErrorDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    private fun trackListDeleted(listName: String) {
        trackingHelper.trackDeleteList(listName)
    }

    fun trackAlternativeProductClick() {
        productTrackingHelper.trackAlternativeProductsClick()
    }

    fun trackPromoAssistanceToolClick(productId: String, promotionTrackingData: Bundle) {
        productTrackingHelper.trackPromoAssistanceToolClick(productId, promotionTrackingData)
    }

    /**
     * Result only; Search has no basket-full dialog.
     */
    fun hideBasketFullDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showBasketFullDialog = false)
                else -> it
            }
        }
    }

    /**
     * Dismisses the other snackbars and tracks the impression with the given title before showing
     * the promotion.
     */
    fun showPromotePublicListSnackBar(title: String) {
        dismissAllSnackBars()
        trackingHelper.trackPromotePublicListSnackbarImpression(title)
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPromotePublicListSnackBar = true)
                is ListDetailScreenState.Search -> it.copy(showPromotePublicListSnackBar = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun trackTapOKButtonInPublicListSnackbar(buttonText: String) {
        trackingHelper.trackTapOKButtonInPublicListSnackbar(buttonText)
    }

    fun trackClosePromotePublicListSnackbar() {
        trackingHelper.trackClosePromotePublicListSnackbar()
    }

    fun hidePromotePublicListSnackBar() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPromotePublicListSnackBar = false)
                is ListDetailScreenState.Search -> it.copy(showPromotePublicListSnackBar = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Dismisses the other snackbars, then shows this promotion without any tracking call.
     */
    fun showPromoteSearchInListSnackBar() {
        dismissAllSnackBars()
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPromoteSearchInListSnackBar = true)
                is ListDetailScreenState.Search -> it.copy(showPromoteSearchInListSnackBar = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hidePromoteSearchInListSnackBar() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPromoteSearchInListSnackBar = false)
                is ListDetailScreenState.Search -> it.copy(showPromoteSearchInListSnackBar = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Marks the SKU true in a copied map, so the pager filter drops that product on its next
     * emission.
     */
    private fun removeProductFromPager(productId: String) {
        inRemoveProgressProducts.update {
            HashMap(it).apply {
                this[productId] = true
            }
        }
    }

    /**
     * Stores false instead of removing the key; the pager filter hides only entries equal to true,
     * so this brings the product back.
     */
    private fun addProductToPager(productId: String) {
        inRemoveProgressProducts.update {
            HashMap(it).apply {
                this[productId] = false
            }
        }
    }

    /**
     * Restores the pending product in the pager and forgets it, so no deletion is sent for it,
     * then clears the undo snackbar key. With nothing pending, only the key is cleared.
     */
    @VisibleForTesting
    fun undoRemoveProductFromList() {
        removedProduct?.let {
            addProductToPager(it.sku)
        }
        removedProduct = null
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(undoRemoveProductSnackbarKey = null)
                is ListDetailScreenState.Search -> it.copy(undoRemoveProductSnackbarKey = null)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Swipe-to-remove uses deferred deletion. First the previously pending product, if any, is
     * deleted on the server; then the new product is hidden, the undo snackbar shown, the product
     * stored as pending and the list marked updated. Example: swipe A, then B. On B's swipe A is
     * deleted, and B stays hidden and pending until undo or removePendingProduct.
     */
    fun removeProductFromList(productItem: ProductItem) {
        viewModelScope.launch {
            // removeProduct reads removedProduct, so it must run before the new item replaces it.
            // In the other order the new item would be deleted at once and the earlier one never.
            removeProduct()

            removeProductFromPager(productItem.sku)
            showUndoRemoveProductSnackbar()
            removedProduct = productItem
            setListUpdated()
        }
    }

    /**
     * Clears the other snackbars first. A new Date key per removal lets the screen treat each
     * removal as a separate event.
     */
    private fun showUndoRemoveProductSnackbar() {
        dismissAllSnackBars()
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(
                    undoRemoveProductSnackbarKey = Date()
                )
                is ListDetailScreenState.Search -> it.copy(
                    undoRemoveProductSnackbarKey = Date()
                )
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Sends the deletion for the pending product, if any. Success tracks the removal. A
     * NetworkException shows the error dialog and shows the product in the pager again.
     * removedProduct is not cleared here; the caller overwrites it.
     */
    private suspend fun removeProduct() {
        removedProduct?.let {
            val result = socialListsRepository.deleteProductFromList(socialListId, it.sku)
            (result as? CallResult.Success<Unit?>)?.value?.let { _ ->
                trackRemoveProductFromList(it)
            }
            (result as? CallResult.Failure)?.let { callResult ->
                when (callResult.exception) {
                    is NetworkException -> {
                        showDeleteProductErrorDialog()
                        addProductToPager(it.sku)
                    }
                }
            }
        }
    }

    /**
     * Sends the deletion for the current pending product, with the same success and failure
     * handling as removeProduct. The list is marked updated synchronously, before the coroutine
     * starts. removedProduct is cleared once the call has returned, whatever its result.
     */
    fun removePendingProduct() {
        if (removedProduct == null) return
        setListUpdated()
        viewModelScope.launch {
            removedProduct?.let {
                val result = socialListsRepository.deleteProductFromList(socialListId, it.sku)
                (result as? CallResult.Success<Unit?>)?.value?.let { _ ->
                    trackRemoveProductFromList(it)
                }
                (result as? CallResult.Failure)?.let { callResult ->
                    when (callResult.exception) {
                        is NetworkException -> {
                            showDeleteProductErrorDialog()
                            addProductToPager(it.sku)
                        }
                    }
                }
            }
            removedProduct = null
        }
    }

    /**
     * isListUpdated records that a product removal happened on this screen, and every state built
     * elsewhere copies it forward. The when names all four states with no else branch, so adding a
     * state subtype requires a branch here.
     */
    private fun setListUpdated() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Loading -> it.copy(isListUpdated = true)
                is ListDetailScreenState.Result -> it.copy(isListUpdated = true)
                is ListDetailScreenState.Search -> it.copy(isListUpdated = true)
                is ListDetailScreenState.Error -> it.copy(isListUpdated = true)
            }
        }
    }

    /**
     * Set in both Result and Search, since removals can happen in either.
     */
    private fun showDeleteProductErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteProductErrorDialog = true)
                is ListDetailScreenState.Search -> it.copy(showDeleteProductErrorDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hideDeleteProductErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showDeleteProductErrorDialog = false)
                is ListDetailScreenState.Search -> it.copy(showDeleteProductErrorDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Always reports a swipe-to-delete outside after-sales, because only the swipe removal paths
     * call it.
     */
    private fun trackRemoveProductFromList(productItem: ProductItem) {
        trackingHelper.trackRemoveProductFromList(
            listToBeRemovedFrom = socialList,
            productSKU = productItem.sku,
            productTitle = productItem.name,
            productCategory = productItem.topLevelCategory,
            inAfterSales = false,
            isFromSwipeToDelete = true
        )
    }

    fun trackSwipeRightToAddToSocialList() {
        trackingHelper.trackSwipeRightToAddToSocialList()
    }

    /**
     * Disables the follow button in Result while the request runs. Success marks the list
     * followed, enables the button again, sets a new snackbar key and tracks the follow. A
     * NetworkException failure shows the follow error dialog and enables the button again. Other
     * states are left unchanged.
     */
    fun followList() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(
                    isFollowButtonEnabled = false
                )
                else -> return@getAndUpdate it
            }
        }
        viewModelScope.launch {
            val result = socialListsRepository.followList(socialListId)
            (result as? CallResult.Success<Unit?>)?.value?.let {
                _uiState.getAndUpdate { state ->
                    when (state) {
                        is ListDetailScreenState.Result -> state.copy(
                            isFollowingList = true,
                            isFollowButtonEnabled = true,
                            showFollowedListSnackbarKey = Date()
                        )
                        else -> state
                    }
                }

                trackingHelper.trackFollowList(socialList)
            }

            (result as? CallResult.Failure)?.let {
                when (it.exception) {
                    is NetworkException -> {
                        _uiState.getAndUpdate { state ->
                            when (state) {
                                is ListDetailScreenState.Result -> state.copy(
                                    showFollowListErrorDialog = true,
                                    isFollowButtonEnabled = true
                                )
                                else -> state
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors followList without a snackbar. A network failure reuses the follow error dialog.
     */
    fun unfollowList() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(isFollowButtonEnabled = false)
                else -> return@getAndUpdate it
            }
        }
        viewModelScope.launch {
            val result = socialListsRepository.unfollowList(socialListId)
            (result as? CallResult.Success<Unit?>)?.value?.let {
                _uiState.getAndUpdate { state ->
                    when (state) {
                        is ListDetailScreenState.Result -> state.copy(
                            isFollowingList = false,
                            isFollowButtonEnabled = true
                        )
                        else -> state
                    }
                }

                trackingHelper.trackUnfollowList(socialList)
            }

            (result as? CallResult.Failure)?.let {
                when (it.exception) {
                    is NetworkException -> {
                        _uiState.getAndUpdate { state ->
                            when (state) {
                                is ListDetailScreenState.Result -> state.copy(
                                    showFollowListErrorDialog = true,
                                    isFollowButtonEnabled = true
                                )
                                else -> state
                            }
                        }
                    }
                }
            }
        }
    }

    fun hideFollowListErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showFollowListErrorDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Result only. It is called both when the basket sync fails and when adding the list to the
     * basket fails.
     */
    @VisibleForTesting
    internal fun showAddAllProductsErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddAllProductsErrorDialog = true)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Only for logged-in users, a non-empty list and a non-empty smartListType, until
     * onCloseBottomBarClicked stores the dismissal. It reads socialList, so the list must be
     * loaded.
     */
    private fun shouldShowSmartListsBottomBar() =
        accountDao.isLoggedIn &&
            socialList.totalProducts > 0 &&
            !smartListType.isNullOrEmpty() &&
            !jumboSharedPreferences.hasSeenSmartListBottomBar

    fun hideAddAllProductsErrorDialog() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showAddAllProductsErrorDialog = false)
                else -> return@getAndUpdate it
            }
        }
    }

    fun hidePromoteFollowListSnackBar() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(showPromoteFollowListSnackBar = false)
                is ListDetailScreenState.Search -> it.copy(showPromoteFollowListSnackBar = false)
                else -> return@getAndUpdate it
            }
        }
    }

    /**
     * Clears the balloon flag in Result or Search; nothing in this class sets it back to true.
     */
    fun hideProductsPromotionsBalloon() {
        _uiState.getAndUpdate {
            when (it) {
                is ListDetailScreenState.Result -> it.copy(canShowProductsPromotionsBalloon = false)
                is ListDetailScreenState.Search -> it.copy(canShowProductsPromotionsBalloon = false)
                else -> return@getAndUpdate it
            }
        }
    }
}
