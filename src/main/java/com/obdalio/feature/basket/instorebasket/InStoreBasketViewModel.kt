/*
 * Drives an in-store basket screen by turning the basket items from BasketRepository into
 * checkable cells. A MediatorLiveData merges those cells with the store-route items, the category
 * titles, the sorting type and the suggestion collapse state, and rebuilds the list through
 * InStoreBasketContentBuilder whenever any of them emits. On start it reads the home store from
 * AccountDao, leaves store-route sorting if that store is not enabled for it, and then fetches
 * plano categories and route items for the store. Route items come from InStoreBasketRepository,
 * which also keeps a stored copy used when the request fails. One-shot UI effects go out through
 * events, navigation goes through navigationCommands, and vague-term edits are written to both
 * repositories.
 */
package com.obdalio.feature.basket.instorebasket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.combineLatest
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.orZero
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.SortingType
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.instorebakset.InStoreBasketRepository
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.storage.instorebasket.PlanoCategoryCoordinate
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderActionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * sortingType, categories, changeSortingType, loadMainCategories, loading and setLoading are used
 * here without being declared, so they come from the delegated CategoriesMixin or the base class.
 * The four VagueTermEditor overrides near the end receive edits from the vague-term dialog.
 */
internal class InStoreBasketViewModel(
    private val basketRepository: BasketRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val categoriesMixin: CategoriesMixin,
    private val contentBuilder: InStoreBasketContentBuilder,
    private val tracking: InStoreScreenTracking,
    private val suggestionCellViewModel: SuggestionCellViewModel,
    private val suggestionHeaderCellViewModel: SuggestionHeaderCellViewModel,
    private val emptyBasketCellViewModel: EmptyBasketCellViewModel,
    private val navigation: BasketNavigation,
    private val inStoreBasketRepository: InStoreBasketRepository,
    private val accountDao: AccountDao
) : CoroutineBaseViewModel(), CategoriesMixin by categoriesMixin, NavigationCommander, VagueTermEditor {
    /**
     * Set by itemSelectionChanged and cleared by onListItemMoved, so only a move that follows a
     * check or uncheck can trigger a scroll.
     */
    private var isBasketItemMarked = false
    /**
     * Once true, onListItemMoved never scrolls again for the life of this view model.
     */
    private var didMarkItemAtLeastOnce = false
    /**
     * Raised whenever _items emits and cleared by onListItemsInserted, which then scrolls to the
     * top.
     */
    private var areBasketItemsChanged = false
    /**
     * Raised only when the suggestions are expanded after their first collapse emission.
     * onListItemsInserted uses it to scroll to the last cell.
     */
    private var areSuggestionsExpanded = false

    /**
     * Stays null until reloadStore finds a home store. loadCategories and loadRouteItems send its
     * orEmpty value to the repository.
     */
    private var currentStoreId: String? = null

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * Makes the first collapsed emission, which is the initial state, leave areSuggestionsExpanded
     * false so that no scroll follows it.
     */
    private var firstTimeCollapse = true

    /**
     * Limits scrollSuggestionWhenEmptyList to emitting a real position once. It is also set when
     * _items first holds items, which blocks that scroll.
     */
    private var itemsLoaded = false
    /**
     * While false, the next loadRouteItems first syncs the plano database and then sets it to
     * true.
     */
    var databaseUpdated = false

    val events = SingleLiveEvent<Event>()

    /**
     * Mirrors whether the basket holds items and is refreshed on every list rebuild.
     */
    private val _isMenuVisible = MutableStateFlow(false)
    val isMenuVisible: StateFlow<Boolean> = _isMenuVisible
    private val _listContent = MediatorLiveData<List<ListItemViewModel>>()
    val listContent: LiveData<List<ListItemViewModel>>
        get() = _listContent

    /**
     * Has no sources of its own. loadRouteItems sets it directly, and each value rebuilds the list
     * because it is a source of _listContent.
     */
    private val _routeRequest = MediatorLiveData<List<PlanoCategoryItem>>()
    private val routeRequest: LiveData<List<PlanoCategoryItem>>
        get() = _routeRequest
    /**
     * On success it holds a default InStoreBasketCategories entry followed by the fetched ones,
     * and on failure it holds an empty list.
     */
    private val _planoCategories = MutableLiveData<List<InStoreBasketCategories>>()
    val planoCategories: LiveData<List<InStoreBasketCategories>>
        get() = _planoCategories
    private val _currentStoreName = MutableLiveData("")
    val currentStoreName: LiveData<String>
        get() = _currentStoreName

    /**
     * A vague term's title fills both of the first two arguments. For a product, the shown
     * quantity is the amount divided by the step size, so an amount of 6 with a step of 2 shows 3.
     */
    private val _items: LiveData<List<CheckableCell>> = basketRepository.observeBasketItems().map { items ->
        items.map {
            when (it) {
                is BasketItem.VagueTerm ->
                    GroceryVagueCellViewModel(
                        it.localData.title,
                        it.localData.title,
                        null,
                        it.localData.marked,
                        ::itemSelectionChanged,
                        ::editVagueTerm
                    )
                is BasketItem.Product ->
                    GroceryProductCellViewModel(
                        it.localData.sku,
                        it.localData.title,
                        it.localData.marked,
                        it.localData.quantityAmount / it.localData.quantityOption.stepSize,
                        it.localData.quantityType,
                        it.localData.topLevelCategory,
                        null,
                        true,
                        it.localData.primaryImageUrl.orEmpty(),
                        ::itemSelectionChanged
                    )
            }
        }
    }
    /**
     * Recomputed only when _items emits, reading loading at that moment. It is true only for an
     * empty basket while nothing is loading.
     */
    val emptyStateVisible = _items.map {
        it.isEmpty() && !loading.value.orFalse()
    }

    /**
     * Emits lastPosition once, when suggestions have finished loading, the basket is empty, the
     * suggestions are not collapsed and itemsLoaded is still false. In every other case it emits
     * -1. With three list cells it emits 2.
     */
    val scrollSuggestionWhenEmptyList = suggestionCellViewModel.suggestionCarouselViewModel.loading.combineLatest(
        emptyStateVisible
    ) { isLoading, isEmpty ->
        if (isLoading.orFalse().not() && isEmpty.orFalse() && !suggestionHeaderCellViewModel.collapsibleViewModel.collapsed.value.orFalse() && !itemsLoaded) {
            // Set before the position is returned so that later emissions fall through to -1.
            itemsLoaded = true
            lastPosition
        } else -1
    }

    /**
     * Is -1 when the list is null or empty, because a null size becomes 0.
     */
    val lastPosition: Int
        get() = _listContent.value?.size.orZero() - 1

    /**
     * Falls back to CATEGORY sorting only when a store is known, that store's id is missing from
     * the basketStoreRouteIds toggle list and STORE_ROUTE is active. With no store, sorting is
     * left unchanged.
     */
    private fun resetSortingWhenNeeded() {
        val routeNeedsReset = currentStoreId != null &&
                !featureToggleRepository.basketStoreRouteIds.contains(currentStoreId)

        if (sortingType.value == SortingType.STORE_ROUTE && currentStoreId != null && routeNeedsReset) {
            changeSortingType(SortingType.CATEGORY)
        }
    }

    /**
     * A missing home store sets both the name and the id to null.
     */
    private suspend fun reloadStore() {
        val store = accountDao.getHomeStore()
        _currentStoreName.value = store?.name
        currentStoreId = store?.id
    }

    /**
     * Without a store id, neither categories nor route items are requested.
     */
    private fun reloadStoreRequest() {
        if (currentStoreId != null) {
            loadCategories()
            loadRouteItems()
        }
    }

    /**
     * Every source rebuilds the list. The store coroutine runs after all sources are registered
     * and in a fixed order: store, then sorting check, then requests, because the last two need
     * currentStoreId.
     */
    init {
        _listContent.addSource(sortingType) { updateBasketContent() }
        _listContent.addSource(routeRequest) { updateBasketContent() }
        _listContent.addSource(_items) {
            areBasketItemsChanged = true
            updateBasketContent()
            // A basket change also reloads the route so that new items get their route placement.
            loadRouteItems()
            if (!itemsLoaded) {
                // Only flips from false to true, once the basket is first seen non-empty.
                itemsLoaded = _items.value?.isNotEmpty().orFalse()
            }
        }
        _listContent.addSource(categories) { updateBasketContent() }

        _listContent.addSource(
            suggestionHeaderCellViewModel.collapsibleViewModel.collapsed
        ) {
            areSuggestionsExpanded = !it && !firstTimeCollapse
            firstTimeCollapse = false
            updateBasketContent()
        }

        addNavigationSource(suggestionCellViewModel.onCarouselItemSelected)
        addNavigationSource(emptyBasketCellViewModel)

        launch {
            reloadStore()
            resetSortingWhenNeeded()
            reloadStoreRequest()
        }
    }

    /**
     * Starts the basket details request and loads main categories in a coroutine.
     */
    fun loadMainCategoryList() {
        basketRepository.retrieveBasketDetails()
        launch { loadMainCategories() }
    }

    private fun loadCategories() {
        launch {
            val result = inStoreBasketRepository.getStorePlanoCategories(currentStoreId.orEmpty())
            val categories = (result as? CallResult.Success)?.value
            if (categories != null)
                // Four fetched categories give five entries, because the default entry comes
                // first.
                _planoCategories.value = listOf(InStoreBasketCategories()) + categories
            if ((result as? CallResult.Failure)?.exception != null)
                _planoCategories.value = emptyList()
        }
    }

    /**
     * Each call launches its own coroutine. When neither a successful value nor a failure
     * exception arrives, _routeRequest keeps its previous value.
     */
    internal fun loadRouteItems() {
            launch {
                if (!databaseUpdated) {
                    updatePlanoCategoryDatabase()
                    databaseUpdated = true
                }

                setLoading(true)
                val result = inStoreBasketRepository.getListByStoreRoute(currentStoreId.orEmpty())
                val routeItems = (result as? CallResult.Success)?.value
                if (routeItems != null) {
                    val planoCategoryList = routeItems.mapToPlanoCategoryItems()
                    // The fresh route items are stored so a later failed request can fall back to
                    // them.
                    inStoreBasketRepository.updateItems(planoCategoryList)
                    _routeRequest.value = planoCategoryList
                }
                // if the route request fails, fall back to the items stored in the database
                if ((result as? CallResult.Failure)?.exception != null) {
                    val planoCategoryList = inStoreBasketRepository.getItems()
                    inStoreBasketRepository.updateItems(planoCategoryList)
                    _routeRequest.value = planoCategoryList
                }
                setLoading(false)
            }
    }

    /**
     * Example: two built cells plus the suggestion header and the expanded carousel give four
     * cells. An empty basket gives the empty cell in place of the built cells. STORE_ROUTE is used
     * while sortingType has no value.
     */
    private fun updateBasketContent() {
        val suggestionContent = mutableListOf<ListItemViewModel>().apply {
            add(suggestionHeaderCellViewModel)
            if (!suggestionHeaderCellViewModel.isCollapsed())
                add(suggestionCellViewModel)
        }

        val itemsValue = _items.value
        val hasItems = itemsValue.isNullOrEmpty().not()

        _listContent.value = (if (hasItems) {
            contentBuilder.build(
                sortingType = sortingType.value ?: SortingType.STORE_ROUTE,
                itemsInBasket = _items.value.orEmpty(),
                routeItems = routeRequest.value.orEmpty(),
                mainCategoryTitles = categories.value.orEmpty(),
                categoryHeaderAction = ::onCategoryHeaderActionClicked
            )
        } else {
            listOf(emptyBasketCellViewModel)
        }) + suggestionContent
        _isMenuVisible.value = itemsValue.isNullOrEmpty().not()
    }

    /**
     * Tracks the change, stores the mark and arms the one-time scroll in onListItemMoved.
     */
    private fun itemSelectionChanged(identifier: String, title: String, checked: Boolean) {
        tracking.trackProductChecked(
            checked = checked,
            productName = title,
            productId = identifier
        )
        basketRepository.markBasketItem(identifier, checked)
        isBasketItemMarked = true
    }

    /**
     * Acts only under STORE_ROUTE sorting. Cells are matched by title, and the fixed fallback
     * category is used when nothing matches or the match has no category.
     */
    private fun editVagueTerm(identifier: String) {
        if (sortingType.value == SortingType.STORE_ROUTE) {
            events.value = Event.EditVagueTerm(
                identifier = identifier,
                planoCategory = _items.value
                    ?.firstOrNull { it.title == identifier }
                    ?.planoCategory ?: InStoreBasketCategories("GEEN CATEGORIE", "Geen categorie")
            )
        }
    }

    /**
     * Tracking reads the checked cells before removal. The basket removal is called right after
     * the in-store removal is launched, without waiting for it to finish.
     */
    fun removeMarkedItems() {
        val markedItems = _items.value.orEmpty().filter { it.checked }
        tracking.trackRemoveCheckedItems(markedItems.size)
        tracking.trackRemoveFromBasket(markedItems)
        val checkedIdentifiers = markedItems.map { item -> item.id }
        launch {
            inStoreBasketRepository.removeItems(
                checkedIdentifiers.getPlanoCategoryListByIdentifier(routeRequest.value.orEmpty())
            )
        }
        basketRepository.removeMarkedBasketItems()
    }

    fun clearBasket() {
        basketRepository.clear()
        events.value = Event.BasketCleared(
            basketCount = _items.value?.size.orZero(),
            totalValue = basketRepository.basketInfo?.totalPrice?.amount ?: 0
        )
        launch {
            inStoreBasketRepository.clearPlanoCategoryItems()
        }
    }

    /**
     * Restores the basket first and then the in-store plano rows, in sequence.
     */
    fun unclearBasket() {
        launch {
            basketRepository.unclear()
            inStoreBasketRepository.unClearPlanoCategoryItems()
        }
    }

    fun onListItemsInserted() {
        // Expanded suggestions win over a basket change. For example, if both flags are set and
        // the list has five cells, the scroll goes to position 4.
        val position = when {
            areSuggestionsExpanded -> lastPosition
            areBasketItemsChanged -> 0
            else -> null
        }
        position?.let {
            events.value = Event.ScrollToPosition(it)
        }
        // Both flags are cleared even when no scroll is sent, so each change scrolls at most once.
        areSuggestionsExpanded = false
        areBasketItemsChanged = false
    }

    fun onListItemMoved(toPosition: Int) {
        // Example: the user checks an item and the list moves it to position 7, so this scrolls to
        // 7 once. Later moves do not scroll.
        if (!didMarkItemAtLeastOnce && isBasketItemMarked) {
            events.value = Event.ScrollToPosition(position = toPosition)
            didMarkItemAtLeastOnce = true
        }
        isBasketItemMarked = false
    }

    fun navigateToMenu() {
        events.value = Event.NavigateToMenu
    }

    fun startSearch() = navigate { fragment ->
        navigation.navigateToSearch(
            fragment.findNavController(),
            false,
            true
        )
    }

    /**
     * Header actions other than removing items and showing a location are ignored.
     */
    private fun onCategoryHeaderActionClicked(
        actionType: CategoryHeaderActionType,
        planoCategory: String?
    ) {
        when (actionType) {
            CategoryHeaderActionType.REMOVE_ITEMS -> removeMarkedItems()
            CategoryHeaderActionType.SHOW_LOCATION -> {
                events.value = Event.ShowLocation(
                    category = routeRequest.value?.let { it.getCategoryByTitle(planoCategory) } ?: PlanoCategoryItem(
                        "identifier",
                        "product",
                        0,
                        "GEEN CATEGORIE",
                        "Geen categorie",
                        PlanoCategoryCoordinate(0.toDouble(), 0.toDouble())
                    ),
                    floorplan = inStoreBasketRepository.getFloorplan(currentStoreId.orEmpty())
                )
            }
            else -> Unit
        }
    }

    override fun adjustVagueTerm(
        oldId: String,
        newId: String,
        oldCategory: InStoreBasketCategories,
        newCategory: InStoreBasketCategories
    ) {
        // A changed id takes precedence: updateVagueTerm gets the new category too, so a category
        // change alone goes through updatePlanoCategory. The route is reloaded in every case.
        // The in-store row goes first: the basket's insert of the new term then finds it and keeps its category.
        val isCategoryDifferent = oldCategory.planoCategoryTitle != newCategory.planoCategoryTitle
        val isItemIdDifferent = oldId != newId
        launch {
            if (isItemIdDifferent) {
                inStoreBasketRepository.updateVagueTerm(oldId, newId, newCategory)
                basketRepository.updateVagueTerm(oldId, newId)
            } else if (isCategoryDifferent){
                inStoreBasketRepository.updatePlanoCategory(oldId, newCategory)
            }
            // Runs as a separate coroutine once the repository writes above have finished.
            loadRouteItems()
        }
    }

    /**
     * Removes the term from the basket first and then its in-store row, in sequence.
     */
    override fun deleteVagueTerm(identifier: String) {
        launch {
            basketRepository.removeVagueTerm(identifier)
            inStoreBasketRepository.removeItem(identifier)
        }
    }

    override fun closeDialog() {
        events.value = Event.DismissDialog
    }

    override fun editCategory(planoCategory: InStoreBasketCategories) {
        events.value = Event.AssignCategory(planoCategory)
    }

    /**
     * Each event is a one-shot instruction sent to the screen through events.
     */
    sealed class Event {
        data class ScrollToPosition(val position: Int) : Event()
        object NavigateToMenu : Event()
        data class BasketCleared(val basketCount: Int, val totalValue: Long) : Event()
        data class ShowLocation(val category: PlanoCategoryItem, val floorplan: StoreFloorplan) : Event()
        data class EditVagueTerm(val identifier: String, val planoCategory: InStoreBasketCategories) : Event()
        data class AssignCategory(val planoCategory: InStoreBasketCategories) : Event()
        object DismissDialog : Event()
    }

    /**
     * Collects the ids of stored plano items that no current basket cell has. For example, stored
     * A, B and C with basket A gives B and C. If _items has no value, every stored id counts as
     * missing.
     */
    private suspend fun updatePlanoCategoryDatabase() {
        val planolist = inStoreBasketRepository.getItems()
        val missingIdsList = planolist.filterNot { item ->
            _items.value?.map { basketItem ->
                basketItem.id
            }?.contains(item.identifier).orFalse()
        }.map { it.identifier }

        // The current basket products are mapped to plano entries and passed along with the
        // missing ids.
        val basketItemsOldDatabase = basketRepository.currentProducts.mapToPlanoCategoryList().orEmpty()
        inStoreBasketRepository.updateDatabase(missingIdsList, basketItemsOldDatabase)
    }
}
