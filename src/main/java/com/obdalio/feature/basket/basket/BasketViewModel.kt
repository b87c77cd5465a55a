/*
 * Presents the shopping basket screen. It turns repository streams of basket info, items, sync
 * state and item count into LiveData for the UI. Several MediatorLiveData objects merge those
 * inputs so the list content, empty state and minimum-order message visibility are rebuilt
 * whenever any input changes. A checkout or reservation button runs four steps in order: checks
 * for vague terms and unavailable products, pre-checkout profile validation, a forced basket sync,
 * and then the button's action, navigation or checkout event. One-shot UI reactions go out through
 * the events stream. A Koin scope holds a checkout-result bus whose messages reload items and
 * orders, and that scope is closed in onCleared.
 */
package com.obdalio.feature.basket.basket

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.eventbus.EventBus
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.base.eventbus.SubscriptionManager
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.orZero
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.feature.basket.basket.importdialog.BasketImportScreenTracking
import com.obdalio.feature.basket.cta.BasketActionCta
import com.obdalio.feature.basket.cta.BasketCheckoutNavigationCta
import com.obdalio.feature.basket.cta.BasketCta
import com.obdalio.feature.basket.cta.BasketNavigationCta
import com.obdalio.feature.basket.cta.BasketStateManager
import com.obdalio.libraries.checkout.checks.PreCheckoutChecks
import com.obdalio.libraries.checkout.checks.PreCheckoutValidationResult
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.dataOrNull
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.awaitIn
import com.obdalio.services.sponsored.manager.SponsoredProductsBasketManager
import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Every CategoriesMixin member is delegated to the injected categoriesMixin, so the unqualified
 * category members used below come from that object.
 */
class BasketViewModel internal constructor(
    internal val basketRepository: BasketRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val basketContentBuilder: BasketContentBuilder,
    private val accountDao: AccountDao,
    private val featureToggleRepository: FeatureToggleRepository,
    internal val basketStateManager: BasketStateManager,
    categoriesMixin: CategoriesMixin,
    internal val basketImportTracking: BasketImportScreenTracking,
    private val preCheckoutChecks: PreCheckoutChecks,
    private val sponsoredProductsBasketManager: SponsoredProductsBasketManager,
    private val sharedPreferences: JumboSharedPreferences,
    internal val trackingHelper: BasketTrackingHelper,
) : CoroutineBaseViewModel(), NavigationCommander, CategoriesMixin by categoriesMixin {

    override val navigationCommands = LiveEvent<NavigationCommand>()
    /**
     * The scope is looked up by a fixed id, so an existing scope with this id is reused instead of
     * a new one being created.
     */
    private val checkoutResultScope = getKoin().getOrCreateScope(
        "checkout_result_bus_scope_id",
        named("checkout_result_bus_scope"),
    )
    /**
     * Built from the same scope's EventBus. init uses it to register checkResultSubscription, and
     * onCleared uses it to cancel every subscription.
     */
    internal val checkoutResultSubscriptionManager =
        checkoutResultScope.get<SubscriptionManager> {
            parametersOf(
                checkoutResultScope.get<EventBus>(),
            )
        }
    /**
     * The lazy delegate creates the Job on first access, which happens in init. With
     * CoroutineStart.LAZY the collection does not run until the job is started. Each bus emission
     * then reloads basket items and then open orders.
     */
    private val checkResultSubscription by lazy {
        launch(start = CoroutineStart.LAZY) {
            checkoutResultScope.get<EventBus>().bus.collect {
                loadBasketItems()
                loadOrders()
            }
        }
    }

    val emptyStateViewModel: EmptyStateViewModel by inject(parameters = BasketEmptyStateParametersProvider)

    /**
     * loaderVisible below calls observeIsSyncing() separately, so the two properties may hold
     * different LiveData instances.
     */
    private val _basketIsSyncing: LiveData<Boolean> = basketRepository.observeIsSyncing()
    private val _isEmpty = MediatorLiveData<Boolean>()
    /**
     * Each basket-info emission passes through handleBasketUpdate, which pushes the count and
     * total into basketStateManager as a side effect before the unchanged basket is returned.
     */
    private val _basket = basketRepository.observeBasketInfo().map { handleBasketUpdate(it) }
    /**
     * Every emission rebuilds all row view models. A product row gets action objects bound to this
     * view model, and the quantity action is also bound to that item. A vague term row gets only
     * its title.
     */
    private val _basketItemViewModels = basketRepository.observeBasketItems().map { items ->
        items.map<BasketItem, ListItemViewModel> {
            when (it) {
                is BasketItem.Product -> BasketProductViewModel(
                    it.localData,
                    it.remoteData,
                    BasketItemReplaceProductAction(this),
                    BasketItemQuantityAction(this, it),
                    BasketItemNavigateToSupAction(this),
                    BasketItemMaxQuantitySnackbarAction(this),
                    BasketItemDismissSnackbarsAction(this),
                    BasketItemRemoveProductAction(this),
                )
                is BasketItem.VagueTerm -> BasketVagueTermViewModel(it.localData.title)
            }
        }
    }

    private val _movMessage = _basket.map { it.movMessage }

    /**
     * Starts from the persisted flag, so a message the user closed stays hidden after the view
     * model is recreated.
     */
    private val _movMessageClosed = MutableLiveData(sharedPreferences.userClosedMovMessageForOrder)

    private val _movMessageVisible = MediatorLiveData<Boolean>()

    private val _listContent = MediatorLiveData<List<ListItemViewModel>>()

    val events = SingleLiveEvent<Event>()

    val loaderVisible: LiveData<Boolean> =
        basketRepository.observeIsSyncing()

    val emptyStateVisible: LiveData<Boolean>
        get() = _isEmpty
    val listContent: LiveData<List<ListItemViewModel>>
        get() = _listContent
    /**
     * A null count becomes 0.
     */
    val itemsCount: LiveData<Int> = basketRepository.observeItemCount().map {
        it.orZero()
    }

    val basketState = basketStateManager.basketState
    val basketUiState = basketStateManager.basketUiState

    /**
     * True only for a positive count. For example, a null count becomes 0 and gives false.
     */
    val shouldShowLargeShareIcon: LiveData<Boolean> =
        basketRepository.observeItemCount().map { it.orZero() > 0 }
    /**
     * True when the built list has at least one row, whatever kind those rows are.
     */
    val overflowMenuVisible: LiveData<Boolean> =
        _listContent.map { it.isNotEmpty() }

    /**
     * Closing the bar tracks the close, persists the flag and sets _movMessageClosed. That feeds
     * updateMovMessageVisible through the source registered in init.
     */
    val movViewModel = InformationBarViewModel(
        message = _movMessage.map { it.orEmpty() },
        onCloseCallback = {
            trackingHelper.trackMovClosed()
            sharedPreferences.userClosedMovMessageForOrder = true
            _movMessageClosed.value = true
        },
    )

    /**
     * Read from preferences on every access, so it turns false once onGroceryListOnboardingClosed
     * has run.
     */
    val shouldShowGroceryListOnboarding: Boolean get() = !sharedPreferences.hasSeenGroceryListFocusedOnboarding

    init {
        // Each of these four sources triggers a full rebuild of the list from the current value of
        // every input, not only the one that changed.
        _listContent.addSource(_movMessageVisible) {
            updateBasketContent()
        }
        _listContent.addSource(sortByCategory) {
            updateBasketContent()
        }
        _listContent.addSource(_basketItemViewModels) {
            updateBasketContent()
        }
        _listContent.addSource(categories) {
            updateBasketContent()
        }
        // The empty state is recomputed when items change, on every emitted event, and when the
        // sync flag changes.
        _isEmpty.addSource(_basketItemViewModels) { updateEmptyState() }
        _isEmpty.addSource(events) { updateEmptyState() }
        // The sync flag is passed to the state manager first, then the empty state is recomputed.
        // The !! requires the repository never to emit null here.
        _isEmpty.addSource(_basketIsSyncing) { isSyncing ->
            basketStateManager.updateIsSyncing(isSyncing!!)
            updateEmptyState()
        }
        _movMessageVisible.addSource(_movMessage) { updateMovMessageVisible() }
        _movMessageVisible.addSource(_movMessageClosed) { updateMovMessageVisible() }
        // Subscribes to the checkout-result bus through the shared manager, so reloads follow each
        // checkout result.
        checkoutResultSubscriptionManager.subscribeIfNeeded(checkResultSubscription)
        launch {
            // Every basket UI state is handed to the collector, which reads it together with this
            // view model.
            basketStateManager.basketUiState.collect(BasketViewModelMainCtaCollector(this@BasketViewModel))
        }
        launch {
            // Null order lists are skipped, and collectLatest drops unfinished handling when a
            // newer list arrives. Visibility is recomputed after each update because
            // updateMovMessageVisible depends on openOrders being empty.
            orderCheckoutRepository.openOrders.filterNotNull()
                .collectLatest {
                    basketStateManager.updateNumberOfOrders(it)
                    updateMovMessageVisible()
                }
        }
        launch {
            // Only successful results carry data; any other result clears the reservation by
            // passing null.
            orderCheckoutRepository.reservation.collectLatest {
                basketStateManager.updateReservation((it as? NetworkResult.Success)?.data)
            }
        }
    }

    /**
     * Does nothing unless the repository allows a mode switch. The coroutine pushes the
     * reservation already cached before loading categories and fetching a fresh reservation, so
     * the state manager has a value in the meantime.
     */
    fun loadBasketItems() {
        if (basketRepository.isModeSwitchPossible) {
            basketRepository.switchOnRetrieverMode()
            basketRepository.retrieveBasketDetails()
            launch {
                basketStateManager.updateReservation(
                    (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data,
                )
                loadMainCategories()
                orderCheckoutRepository.fetchReservation()
            }
        }
    }

    /**
     * A logged-out user gets a recorded non-fatal and an empty order list. Downstream state then
     * sees zero orders instead of a stale count.
     */
    fun loadOrders() {
        if (accountDao.isLoggedIn) {
            launch {
                orderCheckoutRepository.fetchOpenOrders()
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable(
                    TAG_CRASHLYTICS,
                    Throwable(
                        "Empty orders: User not logged in",
                    ),
                ),
            )
            basketStateManager.updateNumberOfOrders(emptyList())
        }
    }

    /**
     * Guarded by the same isModeSwitchPossible check as loadBasketItems.
     */
    fun switchOnNormalMode() {
        if (basketRepository.isModeSwitchPossible) {
            basketRepository.switchOnNormalMode(false)
        }
    }

    /**
     * Updates count and total on every emission. _basket.value still holds the previous basket
     * here, so the banner is tracked only when the new message is non-blank and differs from it.
     * For example, "A" followed by "A" tracks once. The null check on _basket covers a call made
     * before that field is assigned.
     */
    internal fun handleBasketUpdate(basket: Basket): Basket {
        with(basketStateManager) {
            updateNumberOfBasketItems(basket.count)
            updateBasketTotal(basket.totalPrice)
            val movMessage = basket.movMessage
            if (!movMessage.isNullOrBlank() && _basket != null && movMessage != _basket.value?.movMessage) {
                trackingHelper.trackMovBannerShown()
            }
        }
        return basket
    }

    /**
     * Does nothing when there are no rows. Sponsored events with multiplier -1 are sent before
     * clearing, because they read the current rows. The BasketCleared count is the number of rows,
     * which includes vague terms. A missing total is reported as 0.
     */
    fun clearBasket() {
        if (!_basketItemViewModels.value.isNullOrEmpty()) {
            val basketValue = _basket.value?.totalPrice?.amount ?: 0L
            sendAtbEventsForSponsoredProducts(multiplier = -1)
            events.value = Event.BasketCleared(
                _basketItemViewModels.value?.size.orZero(),
                basketValue,
            )
            basketRepository.clear()
            basketStateManager.updateNumberOfBasketItems(0)
        }
    }

    /**
     * The count is taken from the rows present when unclear() returns. After a one-second delay,
     * add events are sent for the restored ids. If that id list is empty, every product row is
     * reported.
     */
    fun unclearBasket() {
        launch {
            val restorableProductIds = basketRepository.unclear()
            basketStateManager.updateNumberOfBasketItems(_basketItemViewModels.value?.size ?: 0)
            delay(1000)
            sendAtbEventsForSponsoredProducts(restorableProductIds)
        }
    }

    /**
     * Maps each sku to its quantity times multiplier. For example, sku X with quantity 3 and
     * multiplier -1 gives X to -3. If a sku appears twice, the later row overwrites the earlier
     * one.
     */
    private fun sendAtbEventsForSponsoredProducts(
        productIds: List<String> = emptyList(),
        multiplier: Int = 1,
    ) {
        val basketProducts = _basketItemViewModels.value?.filterIsInstance<BasketProductViewModel>()
        val restoredProducts =
            if (productIds.isEmpty()) {
                basketProducts
            } else {
                basketProducts?.filter { productIds.contains(it.product.sku) }
            }
        val restoredProductsAmount = HashMap<String, Int>()
        restoredProducts?.forEach {
            restoredProductsAmount[it.product.sku] = it.localBasketProduct.quantityAmount * multiplier
        }
        sponsoredProductsBasketManager.sendMultipleAtbEvents(restoredProductsAmount)
    }

    /**
     * The sponsored manager receives minus the current quantity, so removing 4 items reports -4.
     */
    fun removeProduct(viewModel: BasketProductViewModel) {
        trackingHelper.trackSwipeToDeleteProduct(viewModel.localBasketProduct)
        basketRepository.removeProduct(viewModel.localBasketProduct.sku)
        sponsoredProductsBasketManager.onSponsoredProductQuantityChanged(
            productId = viewModel.sku,
            quantity = viewModel.localBasketProduct.quantityAmount * -1,
        )
        events.value = Event.ItemRemoved
    }

    fun removeVagueTerm(viewModel: BasketVagueTermViewModel) {
        trackingHelper.trackRemoveVagueTerm(viewModel.term)
        basketRepository.removeVagueTerm(viewModel.term)
        events.value = Event.ItemRemoved
    }

    /**
     * Returns without changes when the sku is missing or is not a product. The auction id is added
     * to tracking. An amount of 0 also emits ItemRemoved. The sponsored delta is new minus old
     * quantity: old 2 and new 5 reports +3.
     */
    internal fun updateQuantity(sku: String, newAmount: Int) {
        launch {
            val oldItemState = basketRepository.findItem(sku)
            val itemState = (oldItemState as? LocalBasketItem.Product)?.copy(
                quantityAmount = newAmount,
            )
            if (itemState == null || oldItemState == null) return@launch

            val auctionId = sponsoredProductsBasketManager.getAuctionIdForProduct(itemState.sku)
            trackingHelper.trackProductQuantityChangeInsideBasket(
                oldItemState as LocalBasketItem.Product,
                itemState,
                auctionId,
            )
            basketRepository.updateProduct(itemState)
            if (newAmount == 0) {
                events.value = Event.ItemRemoved
            }

            sponsoredProductsBasketManager.onSponsoredProductQuantityChanged(
                sku,
                itemState.quantityAmount - oldItemState.quantityAmount,
            )
        }
    }

    /**
     * The main CTA text is resolved with the view's resources for tracking, then the same CTA goes
     * through validation.
     */
    fun onCheckoutClicked(v: View) {
        trackingHelper.trackOnActionButtonsClicked(
            basketStateManager.basketUiState.value.mainCta.text().getValue(v.context.resources)
                .toString(),
        )

        validateVagueTermsAndUnavailableProducts(
            v,
            basketStateManager.basketUiState.value.mainCta,
        )
    }

    /**
     * The reservation CTA is nullable. A null CTA turns off the product checks and goes straight
     * to validate(null).
     */
    fun onReservationButtonClicked(v: View) {
        trackingHelper.trackOnActionButtonsClicked(
            basketStateManager.basketUiState.value.reservationSectionCta?.text()?.getValue(
                v.context.resources,
            )
                .toString(),
        )

        validateVagueTermsAndUnavailableProducts(
            v,
            basketStateManager.basketUiState.value.reservationSectionCta,
        )
    }

    /**
     * Unavailable products are checked first and open the popup without a CTA. Vague terms open it
     * with the CTA, so checkout can continue after removal. Otherwise validation runs directly.
     */
    private fun validateVagueTermsAndUnavailableProducts(v: View, basketCta: BasketCta?) {
        val shouldValidateProducts = basketCta?.shouldVerifyUnavailableProducts().orFalse()

        when {
            shouldValidateProducts && basketRepository.hasUnavailableProducts() ->
                events.value = Event.ShowNotOrderableRemovalPopup(null)
            shouldValidateProducts && basketRepository.hasVagueTerms() -> {
                trackingHelper.trackConfirmRemoveNotes(
                    v.context.getString(R.string.basket_dialog_delete_not_orderable_title),
                    v.context.getString(R.string.basket_dialog_delete_not_orderable_message),
                )
                events.value = Event.ShowNotOrderableRemovalPopup(basketCta)
            }
            else -> validate(basketCta)
        }
    }

    /**
     * A complete profile registers the sync callback before forceSync starts, and the CTA runs
     * only after a successful sync. Any result not matched above shows the failed-sync popup.
     */
    internal fun validate(basketCta: BasketCta?) {
        launch {
            when (val status = preCheckoutChecks.validate()) {
                is PreCheckoutValidationResult.IncompleteProfile ->
                    events.value = Event.NavigateToProfileCompletion(status.userProfile)
                PreCheckoutValidationResult.LoggedOut ->
                    events.value = Event.NavigateToLogin
                is PreCheckoutValidationResult.CompleteProfile -> {
                    onSyncResult {
                        processCheckoutActions(basketCta, status.userProfile)
                    }
                    basketRepository.forceSync(verifyIfNeeded = true)
                }
                else -> events.value = Event.ShowFailedSyncPopup
            }
        }
    }

    /**
     * On a sync result, the first lambda continues the checkout and the second shows the
     * failed-sync popup.
     */
    private fun onSyncResult(continueAction: () -> Unit) {
        basketRepository.syncResult.awaitIn(viewModelScope,
            {
                continueAction()
            },
            {
                events.value = Event.ShowFailedSyncPopup
            },
        )
    }

    /**
     * A new DisclaimerViewModel is created on every rebuild. The unavailable-products popup flag
     * is reset right after emitting, so the popup appears once per flag set.
     */
    private fun updateBasketContent() {
        _listContent.value =
            basketContentBuilder.build(
                movMessageVisible = _movMessageVisible.value.orFalse(),
                sortByCategory = sortByCategory.value.orFalse(),
                itemsInBasket = _basketItemViewModels.value.orEmpty(),
                mainCategoryTitles = categories.value,
                movMessageViewModel = movViewModel,
                disclaimerViewModel = DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER),
            )
        if (sharedPreferences.shouldShowUnavailableProductsPopup) {
            events.value = Event.ShowNotOrderableRemovalPopup(null)
            sharedPreferences.shouldShowUnavailableProductsPopup = false
        }
    }

    /**
     * Empty means not syncing and no rows. A null sync flag counts as not syncing.
     */
    private fun updateEmptyState() {
        _isEmpty.value = _basketIsSyncing.value != true && _basketItemViewModels.value.isNullOrEmpty()
        emptyStateViewModel.updateState(_isEmpty.value.orFalse())
    }

    /**
     * Three conditions must all hold: a non-blank message, a closed flag that is exactly false,
     * and an open-orders list that is known and empty. A null list keeps the message hidden.
     */
    internal fun updateMovMessageVisible() {
        _movMessageVisible.value = _movMessage.value.isNullOrBlank().not() &&
            _movMessageClosed.value == false && orderCheckoutRepository.openOrders.value?.isEmpty() == true
    }

    /**
     * Removal runs under the loader, then the sync callback is registered, then the sync is
     * forced. If unavailable products remain after the sync, the popup is shown again with the
     * same CTA. Otherwise the CTA runs with no user profile.
     */
    fun clearVagueTermsAndUnavailableProductsAndNavigateToCheckout(
        buttonText: String,
        dialogTitle: String,
        dialogMessage: String,
        basketCta: BasketCta?,
    ) {
        trackingHelper.trackRemoveNotes(
            buttonText,
            dialogTitle,
            dialogMessage,
        )
        launchWithLoader(loaderVisible as MutableLiveData<Boolean>) {
            basketRepository.removeVagueTermsAndUnavailableProducts()
            onSyncResult {
                if (basketRepository.hasUnavailableProducts()) {
                    events.value = Event.ShowNotOrderableRemovalPopup(basketCta)
                } else {
                    processCheckoutActions(basketCta, null)
                }
            }
            basketRepository.forceSync(verifyIfNeeded = true)
        }
    }

    /**
     * A null CTA, or one of any other type, does nothing.
     */
    internal fun processCheckoutActions(basketCta: BasketCta?, user: UserProfile?) {
        when (basketCta) {
            is BasketActionCta -> basketCta.executeAction()
            is BasketNavigationCta -> navigate(basketCta.navigationCommand)
            is BasketCheckoutNavigationCta -> events.value = Event.NavigateToCheckout(basketCta, user)
        }
    }

    /**
     * Reads the feature toggle on each call.
     */
    fun shouldShowBasketSharingIcon(): Boolean = featureToggleRepository.isBasketSharingEnabled

    fun onBasketSharedClicked() {
        trackingHelper.trackBasketShare()
        events.value = Event.ShareBasket
    }

    /**
     * Cancels the bus subscriptions and then closes the shared Koin scope.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutResultSubscriptionManager.cancelAllSubscriptions()
        checkoutResultScope.close()
    }

    fun onGroceryListOnboardingClosed() {
        sharedPreferences.hasSeenGroceryListFocusedOnboarding = true
    }

    /**
     * One-shot events for the screen. They also feed _isEmpty, so every emission recomputes the
     * empty state.
     */
    sealed class Event {
        data class BasketCleared(val basketCount: Int, val totalValue: Long) : Event()

        data class ShowSnackbar(val text: Text) : Event()

        data class NavigateToProfileCompletion(val userProfile: UserProfile) : Event()
        object NavigateToLogin : Event()
        data class NavigateToCheckout(
            val basketCta: BasketCheckoutNavigationCta,
            val userProfile: UserProfile?,
        ) : Event()
        object NavigateToShoppingList : Event()
        object NavigateToSup : Event()
        object NavigateToGroceries : Event()
        object ItemRemoved : Event()
        object ShowFailedSyncPopup : Event()

        data class ShowNotOrderableRemovalPopup(val basketCta: BasketCta?) : Event()

        data class ReplaceProduct(val product: ProductListItem) : Event()
        object ShareBasket : Event()
        object DismissSnackbars : Event()
    }

    companion object {
        /**
         * Used as the message of the Throwable recorded when orders are loaded while logged out.
         */
        const val TAG_CRASHLYTICS = "NEW_BASKET"
    }
}
