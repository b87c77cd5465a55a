/*
 * Runs the screen for amending an already placed order, where the user edits quantities, removes
 * items, imports a basket and then checks out, closes or cancels the order. The order, its item
 * list and the changed flag come from AmendOrderRepository as flows. Those flows feed LiveData and
 * StateFlow fields, and several MediatorLiveData fields recompute visibility whenever one of their
 * sources changes. start must be called once before anything else, because it wires the mediator
 * sources and begins collecting the repository flows. User actions report back to the fragment
 * through one-shot Event values and navigation commands.
 */
package com.obdalio.feature.amendorder

import android.content.res.Resources
import android.text.SpannableString
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.ScreenTracker
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.feature.amendorder.analytics.AmendOrderScreenAnalyticsTracker
import com.obdalio.feature.amendorder.analytics.AmendOrderScreenName
import com.obdalio.feature.amendorder.analytics.AmendOrderScreenSubType
import com.obdalio.feature.amendorder.analytics.AmendOrderScreenType
import com.obdalio.feature.amendorder.basket.BasketOperationsHandler
import com.obdalio.feature.amendorder.basket.ImportBasketTypes
import com.obdalio.feature.amendorder.utils.CancelOrderLog
import com.obdalio.feature.amendorder.utils.createAmenOrderItemViewModelList
import com.obdalio.feature.amendorder.utils.getOrderIcon
import com.obdalio.feature.amendorder.utils.getTimeSlotTitle
import com.obdalio.feature.amendorder.utils.logFinishAmendOrder
import com.obdalio.feature.basket.basket.BasketEmptyStateParametersProvider
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.network.model.SpendingLimit
import com.obdalio.product.ProductInvertedViewModel
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.product.sorting.ShoppingListProductSorter
import com.obdalio.services.basket.SortingType
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.services.sponsored.SponsoredProductsAmendOrderRepository
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.uicomponent.views.Margin
import com.obdalio.uicomponent.views.MessageViewModel
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Implements CategoriesMixin by forwarding every member to the injected categoriesMixin, so the
 * sort flag and categories that populateItemList reads always come from that instance.
 */
class AmendOrderViewModel(
    private val orderId: String,
    internal val amendOrderRepository: AmendOrderRepository,
    private val orderRepository: OrderRepository,
    private val shoppingModeManager: ShoppingModeManager,
    internal val amendOrderNavigation: AmendOrderNavigation,
    private val resources: Resources,
    private val amendOrderBannerActions: AmendOrderBannerActions,
    private val basketOperationsHandler: BasketOperationsHandler,
    private val categoriesMixin: CategoriesMixin,
    private val productsSorter: ShoppingListProductSorter,
    private val sharedPreferences: JumboSharedPreferences,
    override val analyticsTracker: AmendOrderScreenAnalyticsTracker,
    private val remoteLogger: RemoteLogger,
    internal val featureToggleRepository: FeatureToggleRepository,
    private val sponsoredProductsAmendOrderRepository: SponsoredProductsAmendOrderRepository
) : CoroutineBaseViewModel(), NavigationCommander, CategoriesMixin,
    ScreenTracker<AmendOrderScreenName, AmendOrderScreenType, AmendOrderScreenSubType> {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * Resolved lazily through Koin with the basket empty-state parameters; updateEmptyState pushes
     * the emptied flag into it.
     */
    val emptyStateViewModel: EmptyStateViewModel by inject(
        parameters = BasketEmptyStateParametersProvider
    )
    /**
     * Holds the sorted rows that the screen shows, with the price disclaimer row appended last
     * when the list is not empty.
     */
    private val _itemList = MutableStateFlow<List<ListItemViewModel>>(emptyList())
    val itemList: StateFlow<List<ListItemViewModel>> = _itemList.asStateFlow()
    /**
     * Each distinct value from the repository flow rebuilds the banner. asLiveData collects only
     * while the LiveData has active observers, so value can be null until the UI observes
     * something derived from it.
     */
    private val hasOrderChanged: LiveData<Boolean> =
        amendOrderRepository.hasOrderChanged.distinctUntilChanged().onEach { createBanner() }.asLiveData()

    private val _validatorLoading = MutableLiveData(false)
    val validatorLoading: LiveData<Boolean> = _validatorLoading
    /**
     * Combines loading and validatorLoading, filled in by screenLoaderObserver once
     * addMediatorSources has run.
     */
    private val _screenLoading = MediatorLiveData<Boolean>()
    val screenLoading: LiveData<Boolean> = _screenLoading
    private val _buttonEnabled = MutableLiveData(false)
    private val _buttonSpinnerVisible = MutableLiveData(false)
    val buttonEnabled: LiveData<Boolean> = _buttonEnabled
    val buttonSpinnerVisible: LiveData<Boolean> = _buttonSpinnerVisible
    /**
     * Maps the changed flag to the button label: a changed order gets the checkout text, and an
     * unchanged one gets the close text.
     */
    val buttonTextResource: LiveData<Int> = hasOrderChanged.map { orderChanged ->
        if (orderChanged) R.string.amend_order_mode_button_checkout else R.string.amend_order_mode_button_close
    }

    /**
     * A changed order aligns the button content to the end and centres it vertically; an unchanged
     * order centres it.
     */
    val buttonGravity = hasOrderChanged.map { orderChanged ->
        if (orderChanged) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER
    }

    private val _totalPriceSpannable = MutableLiveData<SpannableString>()
    val totalPriceSpannable: LiveData<SpannableString> = _totalPriceSpannable

    /**
     * Plain formatted total without a currency symbol, kept only so validateOrderOrExit can send
     * it to analytics.
     */
    private val totalPrice = MutableLiveData<String>()

    private val _totalVisible = MediatorLiveData<Boolean>()
    val totalVisible: LiveData<Boolean> = _totalVisible

    private val _contentVisible = MediatorLiveData<Boolean>()
    val contentVisible: LiveData<Boolean> = _contentVisible

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _titleImageRes = MutableLiveData<Int>()
    val titleImageRes: LiveData<Int> = _titleImageRes

    /**
     * Ignores the emitted value and recomputes from all three sources. Content shows only when
     * each source is explicitly false, so a null source hides it.
     */
    private val contentVisibleObserver = Observer<Boolean> {
        _contentVisible.value =
            loading.value == false && errorViewModel.visibility.value == false && _isEmptiedByUser.value == false
    }

    /**
     * Shows the screen loader when either the general loading state or the validator loading state
     * is true.
     */
    private val screenLoaderObserver = Observer<Boolean> {
        _screenLoading.value = loading.value == true || _validatorLoading.value == true
    }

    private val _spendingLimitSurpassedVisible = MutableLiveData(false)
    val spendingLimitSurpassedVisible: LiveData<Boolean> = _spendingLimitSurpassedVisible

    /**
     * Backs the message view; it is set to Text.EMPTY whenever the spending limit is not exceeded.
     */
    private val spendingLimitSurpassedMessage = MutableLiveData(Text.EMPTY)
    val spendingLimitSurpassedViewModel =
        MessageViewModel(spendingLimitSurpassedMessage, Margin.NONE, Margin.NONE)

    /**
     * True when the order ends up with no items; first set from the order's products, then
     * overwritten by updateEmptyState from the shown list and the changed flag.
     */
    private val _isEmptiedByUser = MutableLiveData<Boolean>(false)
    val isEmptiedByUser: LiveData<Boolean> = _isEmptiedByUser

    /**
     * Read once, by processBasketImport, after the first successful order response, and then reset
     * to None so later responses do not import again.
     */
    private var importBasketType: ImportBasketTypes = ImportBasketTypes.None
    val event = SingleLiveEvent<Event>()
    val order: Order? get() = amendOrderRepository.order

    /**
     * Remembers only the most recently removed row so that undeleteItems can restore it; each new
     * removal replaces it.
     */
    internal var itemDeletedWithSwipe: AmendOrderItemViewModel? = null
    private var exceedingProductsVerification = ExceedingProductsVerification.NO_VERIFICATION

    /**
     * The order matters: mediator sources are attached before setLoading(true) so that
     * screenLoading and contentVisible see the initial loading value, and the repository starts
     * collecting requests before the response flow is observed.
     */
    fun start(importBasketType: ImportBasketTypes) {
        this.importBasketType = importBasketType
        addMediatorSources()
        setLoading(true)
        subscribeToDetailsResponse()
        subscribeToListUpdates()
        retrieveCategories()
    }

    /**
     * Puts the bottom button into its busy state while a basket import runs;
     * updateUIAfterRetrieval or handleError later hides the spinner again.
     */
    internal fun setLoadingState() {
        _buttonEnabled.value = false
        _totalVisible.value = false
        _buttonSpinnerVisible.value = true
    }

    /**
     * Only the Import type starts an import. The type is reset on every call, so at most one
     * import is launched per start.
     */
    internal fun processBasketImport() {
        when (importBasketType) {
            ImportBasketTypes.Import -> launch { importBasket() }
            else -> Unit
        }
        importBasketType = ImportBasketTypes.None
    }

    private fun retrieveCategories() {
        launch {
            categoriesMixin.loadMainCategories()
        }
    }

    private fun addMediatorSources() {
        _screenLoading.addSource(loading, screenLoaderObserver)
        _screenLoading.addSource(validatorLoading, screenLoaderObserver)
        _contentVisible.addSource(loading, contentVisibleObserver)
        _contentVisible.addSource(errorViewModel.visibility, contentVisibleObserver)
        _contentVisible.addSource(_isEmptiedByUser, contentVisibleObserver)
    }

    private fun subscribeToListUpdates() {
        launch {
            amendOrderRepository.itemsList.collect { onSortingChanged() }
        }
    }

    /**
     * Success updates the UI and may trigger the pending import; Error goes to handleError; any
     * other response type is ignored.
     */
    private fun subscribeToDetailsResponse() {
        amendOrderRepository.startRequestsCollection()
        launch {
            amendOrderRepository.orderResponse.collect { response ->
                when (response) {
                    is OrderResponse.Success -> {
                        updateUIAfterRetrieval(response.order)
                        processBasketImport()
                    }
                    is OrderResponse.Error -> handleError(response.networkException)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The order of steps matters here. The spending-limit flag and the emptied flag must be set
     * before shouldActivateButton and createPriceText read them, otherwise the button and the
     * total would reflect the previous order.
     */
    internal fun updateUIAfterRetrieval(order: Order) {
        showSpendingLimitSurpassedMessage(order.spendingLimit)

        _isEmptiedByUser.value = order.orderProducts.isEmpty()
        _buttonEnabled.value = shouldActivateButton()
        _buttonSpinnerVisible.value = false

        // Falls back through the nullable prices chain; an order without prices leaves the total
        // as null.
        totalPrice.value =
            order.prices?.itemTotalWithProductDiscounts?.formattedStringWithoutCurrencySymbolOrZero
        _totalPriceSpannable.value = createPriceText(order.prices?.itemTotalWithProductDiscounts)

        _title.value = order.getTimeSlotTitle(resources)
        _titleImageRes.value = order.getOrderIcon()
        createBanner()
        setTotalVisibility()
    }

    private fun setTotalVisibility() {
        // Copies the changed flag as it is, so the total stays hidden while hasOrderChanged has no
        // value yet.
        _totalVisible.value = hasOrderChanged.value
    }

    /**
     * An emptied order shows the display price of a default-constructed Price instead of the
     * order's last total; otherwise a missing price gives null.
     */
    private fun createPriceText(price: Price?): SpannableString? {
        return if (_isEmptiedByUser.value == true) {
            Price().displayPrice
        } else {
            price?.displayPrice
        }
    }

    /**
     * The button is enabled only when isMovReached holds, the spending limit is not surpassed and
     * the order still has items.
     */
    private fun shouldActivateButton(): Boolean {
        return amendOrderRepository.isMovReached() && _spendingLimitSurpassedVisible.value == false && _isEmptiedByUser.value == false
    }

    /**
     * A positive excess shows the message with the excess formatted as a EUR Price; for example,
     * an excess of 5 is inserted into the surpassed string. A null limit, or an excess of zero or
     * less, hides the message and clears its text.
     */
    private fun showSpendingLimitSurpassedMessage(spendingLimit: SpendingLimit?) {
        if (spendingLimit != null && spendingLimit.excess > 0) {
            _spendingLimitSurpassedVisible.value = true
            spendingLimitSurpassedMessage.value = Text.of(
                R.string.amend_order_mode_spending_limit_surpassed,
                Price("EUR", spendingLimit.excess).formattedString
            )
        } else {
            _spendingLimitSurpassedVisible.value = false
            spendingLimitSurpassedMessage.value = Text.EMPTY
        }
    }

    /**
     * Reads the changed flag straight from the repository flow, not from the LiveData, so it works
     * even before the LiveData is observed. A changed order that fails isMovReached while still
     * having items gets the not-met text with the missing amount. An unchanged order gets the
     * in-process text. A changed order that passes the check, or one that was emptied, produces
     * null, and the existing banner config is left as it was.
     */
    private fun createBanner() {
        launch {
            val orderHasChanged = amendOrderRepository.hasOrderChanged.first()
            val movReached = amendOrderRepository.isMovReached()
            val movAmount = amendOrderRepository.getMovFormattedAdditionalAmount()
            val hasNoProducts = _isEmptiedByUser.value.orFalse()

            val text: Text? = when {
                orderHasChanged && !movReached && !hasNoProducts -> {
                    Text.of(R.string.amend_order_mode_mov_not_met, movAmount)
                }
                orderHasChanged.not() -> {
                    Text.of(R.string.amend_order_mode_in_process)
                }
                else -> null
            }
            text?.let { amendOrderBannerActions.updateBottomNavigationBarBannerConfig(it) }
        }
    }

    private fun trackReplaceProduct() {
        analyticsTracker.trackReplaceProduct()
    }

    fun trackDiscardChanges(clickText: String) {
        analyticsTracker.trackDiscardChanges(clickText)
    }

    /**
     * Stops the repository request collection that subscribeToDetailsResponse started, tying it to
     * this ViewModel's lifetime.
     */
    override fun onCleared() {
        super.onCleared()
        amendOrderRepository.cancelRequestCollection()
    }

    /**
     * When the repository list is empty there is nothing to show, so a full error layout replaces
     * the content, and its retry reloads both the categories and the order details. Otherwise the
     * current rows stay on screen and only the button state is adjusted.
     */
    internal fun handleError(exception: NetworkException) {
        setLoading(false)
        if (amendOrderRepository.itemsList.value.isEmpty()) {
            NetworkErrorLayoutFactory.Builder()
                .maintenanceModeException(NetworkState.error(exception), errorViewModel.navigateToMaintenance)
                .onRetry {
                    retrieveCategories()
                    retrieveOrderDetails()
                }
                .build()
                .also { layout -> errorViewModel.informError(layout) }
        } else {
            // Keeps checkout possible while at least one item is not marked deleted. Reassigning
            // the spannable to itself makes observers receive the current total again.
            if (amendOrderRepository.itemsList.value.any { it.deleted.not() }) {
                _buttonEnabled.value = true
                _buttonSpinnerVisible.value = false
                _totalPriceSpannable.value = _totalPriceSpannable.value
            } else {
                _buttonEnabled.value = false
                _buttonSpinnerVisible.value = false
            }
        }
    }

    /**
     * Sorts by category only when sortByCategory is true, using the current categories. Because
     * the disclaimer is added only to a non-empty list, an empty result stays empty and the
     * emptiness checks below stay correct.
     */
    internal fun populateItemList(products: List<ListItemViewModel>) {
        _itemList.value = productsSorter.sort(sortByCategory.value.orFalse(), products, categoriesFlow.value).toMutableList().apply {
                if (isNotEmpty()) {
                    add(DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER))
                }
            }
        updateEmptyState()
        // An empty list keeps the loader on unless the user emptied the order. For example, an
        // empty list with an unchanged order is still treated as loading, while an empty list
        // after changes shows the empty state instead.
        setLoading(itemList.value.isEmpty() && _isEmptiedByUser.value == false)
    }

    private fun updateEmptyState() {
        // Emptied means no rows and a changed order, so an order that comes back from the server
        // with no items and no changes does not count as emptied here.
        _isEmptiedByUser.value = itemList.value.isEmpty() && hasOrderChanged.value == true
        emptyStateViewModel.updateState(isEmpty = _isEmptiedByUser.value.orFalse())
        if (_isEmptiedByUser.value == true) analyticsTracker.trackEmptyOrder(orderId)
    }

    /**
     * Does nothing unless the SKU maps to a LocalOrderItem.Product. The copy holds the new
     * quantity and is tracked against the stored item, which still has the old quantity.
     */
    internal fun updateQuantity(sku: String, newAmount: Int) {
        amendOrderRepository.findItem(sku).let {
            if (it is LocalOrderItem.Product) {
                val previousProduct = it.copy(quantityAmount = newAmount)

                val plpViewModel = itemList.value.filterIsInstance<AmendOrderItemViewModel>().firstOrNull { item -> item.sku == sku }
                trackUpdateQuantity(previousProduct, it, plpViewModel)
                launch {
                    // A quantity of zero with a visible row goes through removeItem, so the
                    // removal can be undone and ItemRemoved is emitted. If no row is visible, the
                    // zero quantity is written to the repository like any other value.
                    if (newAmount == 0 && plpViewModel != null) {
                        removeItem(plpViewModel)
                    } else {
                        amendOrderRepository.updateLocalOrderItem(previousProduct)
                    }
                }
            }
        }
    }

    private fun trackUpdateQuantity(
        product: LocalOrderItem.Product,
        orderHistoryProductViewModel: LocalOrderItem.Product,
        plpViewModel: AmendOrderItemViewModel?
    ) {
        // The position is -1 when there is no matching row, because indexOf then finds no match.
        val position = itemList.value.indexOf(plpViewModel as? ListItemViewModel)

        analyticsTracker.trackProductQuantityChange(
            product = product,
            previousQuantityAmount = orderHistoryProductViewModel.quantityAmount,
            originalPrices = orderHistoryProductViewModel.prices,
            productPosition = position,
            bundleId = null,
            assistanceProductId = null,
            assistanceProductName = null,
            locationType = null,
            locationSubtype = null
        )
    }

    /**
     * The item is stored for undo before the repository call. ItemRemoved is emitted only after
     * the repository removal has finished.
     */
    fun removeItem(amendOrderItemViewModel: AmendOrderItemViewModel) {
        itemDeletedWithSwipe = amendOrderItemViewModel
        launch {
            amendOrderRepository.removeItem(amendOrderItemViewModel.orderProduct)
            event.value = Event.ItemRemoved
        }
    }

    /**
     * Restores the last removed item by writing it back to the repository, and clears it only
     * after that write. Does nothing if no item is stored.
     */
    fun undeleteItems() {
        itemDeletedWithSwipe?.orderProduct?.let { orderProduct ->
            launch {
                amendOrderRepository.updateLocalOrderItem(orderProduct)
                itemDeletedWithSwipe = null
            }
        }
    }

    fun navigateToProductDetail(productId: String, position: Int) {
        navigate { fragment -> amendOrderNavigation.navigateToProductDetailPage(fragment.requireActivity(), productId, position, "product detail") }
    }

    /**
     * The Sup destination is opened through the fragment's NavController, which is passed to
     * amendOrderNavigation.
     */
    internal fun navigateToSup() {
        navigate { fragment -> amendOrderNavigation.navigateToSupInfo(fragment.findNavController()) }
    }

    internal fun navigateToUnavailableProductReplacement(product: ProductListItem) {
        trackReplaceProduct()
        navigate { fragment -> amendOrderNavigation.navigateToProductReplacement(fragment.findNavController(), product, ProductReplacementSource.ShoppingList) }
    }

    /**
     * The plural text receives maxAmount both as the count and as the format argument.
     */
    internal fun onMaxAmountReached(maxAmount: Int) {
        event.value = Event.ShowSnackbar(Text.ofPlural(R.plurals.products_atp_max_snackbar, maxAmount, maxAmount))
    }

    internal fun dismissSnackbars() {
        event.value = Event.DismissSnackbars
    }

    fun retrieveOrderDetails() {
        launch {
            amendOrderRepository.retrieveOrderDetails(orderId)
        }
    }

    /**
     * Runs only when the handler reports that an import is needed. The button enters its busy
     * state first, and BasketImported is emitted after importBasket returns.
     */
    private suspend fun importBasket() {
        if (basketOperationsHandler.isImportNeeded()) {
            setLoadingState()
            basketOperationsHandler.importBasket()
            event.value = Event.BasketImported
        }
    }

    /**
     * A changed order asks for confirmation first; an unchanged one is cancelled directly.
     */
    fun cancelAmendOrderMode() {
        launch {
            event.value = if (hasOrderChanged.value == true) {
                Event.ShowCancelAlertDialog
            } else {
                Event.CancelAmendOrder
            }
        }
    }

    fun initiateCancelOrder() {
        launch {
            event.value = Event.ShowCancelOrderDialog
        }
    }

    /**
     * Runs under the inherited loader. A success with a non-null value leaves amend mode; a
     * success with a null value stays on the screen.
     */
    fun cancelOrder() {
        launchWithLoader {
            val result = orderRepository.cancelOrder(orderId)
            if (result is CallResult.Success) {
                result.value?.let { exitAmendOrderMode() }
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            // A maintenance exception gets the maintenance layout; any other network failure gets
            // a generic layout whose retry calls cancelOrder again.
            if (exception is NetworkException) {
                if (exception is AgeCheckerException) {
                    exception.data
                } else {
                    val builder = NetworkErrorLayoutFactory.Builder()
                    if (exception is MaintenanceModeException) {
                        builder.maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                    } else {
                        builder.mainText(0)
                        builder.onRetry { cancelOrder() }
                    }
                    errorViewModel.informError(builder.build())
                }
            }
            // Every result is logged with the order's attributes: info on success and error with
            // the exception on failure.
            val monitoring: CallResultMonitoring = CancelOrderLog(orderId)
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure -> remoteLogger.logError(monitoring.errorMessage, result.exception, monitoring.attributes)
            }
        }
    }

    /**
     * The exit path after a saved order: the finish log is marked as saved, the sponsored-product
     * event is sent, and the basket is flushed before the repository is cleared and basket mode is
     * enabled again.
     */
    fun exitAmendAfterOrderSave() {
        launch {
            remoteLogger.logFinishAmendOrder(orderId, itemList.value, isSaved = true, hasOrderChanged = hasOrderChanged.value.orFalse())
            sponsoredProductsAmendOrderRepository.sendAmendOrderSponsoredProductEvent(orderId)
            basketOperationsHandler.flushBasketIfNeeded()
            amendOrderRepository.clear()

            shoppingModeManager.enableBasketMode()

            event.value = Event.ClearNotification
            navigate { fragment -> fragment.findNavController().popBackStack() }
        }
    }

    /**
     * Checks run in a fixed order: unavailable products always trigger the removal popup first,
     * then a changed order starts checkout, and otherwise amend mode is left unchanged. The CTA
     * click is tracked in every case.
     */
    fun validateOrderOrExit() {
        val hasChanged = hasOrderChanged.value.orFalse()
        val priceTotal = totalPrice.value.orEmpty()
        analyticsTracker.trackCtaClicked(hasChanged, priceTotal)

        val unavailableProducts = amendOrderRepository.unavailableProducts
        if (unavailableProducts.isNotEmpty()) {
            analyticsTracker.trackUnavailableProductsDialog(resources, unavailableProducts.size)
            event.value = Event.ShowNotOrderableRemovalPopup
        } else if (hasOrderChanged.value == true) {
            event.value = Event.StartCheckout
        } else {
            exitAmendOrderMode()
        }
    }

    /**
     * The exit path without saving: the basket is restored instead of flushed, and the finish log
     * is marked as not saved.
     */
    fun exitAmendOrderMode() {
        launch {
            basketOperationsHandler.restoreBasket()
            amendOrderRepository.clear()
            shoppingModeManager.enableBasketMode()
            remoteLogger.logFinishAmendOrder(orderId, itemList.value, isSaved = false, hasOrderChanged = hasOrderChanged.value.orFalse())
            event.value = Event.ClearNotification
            navigate { fragment -> fragment.findNavController().popBackStack() }
        }
    }

    fun trackSorting(sortingOption: String, clickText: String) {
        analyticsTracker.trackProductSorting(sortingOption, clickText)
    }

    override val categories get() = categoriesMixin.categories

    override val categoriesFlow get() = categoriesMixin.categoriesFlow

    override val menuSortStringRes get() = categoriesMixin.menuSortStringRes

    override suspend fun loadMainCategories() {
        categoriesMixin.loadMainCategories()
    }

    override val sortByCategory get() = categoriesMixin.sortByCategory
    override val sortingType get() = categoriesMixin.sortingType
    override fun changeSortingType(type: SortingType) {
        categoriesMixin.changeSortingType(type)
    }

    override fun swapSort() {
        categoriesMixin.swapSort()
    }

    /**
     * Rebuilds every row from the repository items and wires each row's callbacks back into this
     * ViewModel. It runs on each itemsList emission and can also be called directly after the
     * sorting changes.
     */
    fun onSortingChanged() {
        populateItemList(
            amendOrderRepository.itemsList.value.createAmenOrderItemViewModelList(
                updateQuantity = ::updateQuantity,
                onMaxAmountReached = ::onMaxAmountReached,
                dismissSnackbars = ::dismissSnackbars,
                onReplacePressed = ::navigateToUnavailableProductReplacement,
                navigateToSup = ::navigateToSup,
                onRemove = { item: ProductInvertedViewModel -> removeItem(item as AmendOrderItemViewModel) },
                featureToggleRepository = featureToggleRepository
            )
        )
    }

    /**
     * One-shot signals for the fragment, sent through the SingleLiveEvent in event.
     */
    sealed class Event {
        object CancelAmendOrder : Event()
        object ItemRemoved : Event()
        object ClearNotification : Event()
        data class ShowSnackbar(val text: Text) : Event()
        object DismissSnackbars : Event()
        object ShowCancelAlertDialog : Event()
        object ShowCancelOrderDialog : Event()
        object ShowNotOrderableRemovalPopup : Event()
        object StartCheckout : Event()
        object BasketImported : Event()
    }
}
