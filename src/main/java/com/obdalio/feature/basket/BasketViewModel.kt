/*
 * Keeps the basket screen's state in step with the basket repository. Repository streams are
 * mapped into item view models, the total price, the MOV banner and the empty state, and mediators
 * rebuild the whole list whenever any input changes. One-off navigation and dialog requests go out
 * through `events`. `loadBasketItems` and `loadOrders` fetch reservation, category and open-order
 * data in coroutines that feed those mediators. Checkout and reservation clicks either ask the
 * user to remove items that can't be ordered, or force a sync and then navigate.
 */
package com.obdalio.feature.basket

import android.text.SpannableString
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.map
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel
import com.obdalio.basketlegacy.shoppinglist.OrderCheckoutRepository
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.core.utils.CurrencyHelper
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.ReservationRepository
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.product.ProductRepository
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class BasketViewModel(
    private val basketRepository: BasketRepository,
    private val productRepository: ProductRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val basketContentBuilder: BasketContentBuilder,
    private val accountDao: AccountDao,
    private val featureToggleRepository: FeatureToggleRepository,
    private val reservationRepository: ReservationRepository
) : CoroutineBaseViewModel(), CommunicationClickHandler {

    val checkoutActionViewModel: CheckoutActionViewModel by inject()

    val communicationActionViewModel: CommunicationActionViewModel by inject()

    private val sharedPreferences: JumboSharedPreferences by inject()
    private val trackingHelper: BasketTrackingHelper by inject()

    private val _basketIsSyncing = basketRepository.observeIsSyncing()
    private val _isEmpty: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Each emission passes through handleBasketUpdate, which updates the shopping list count and
     * tracks a newly shown MOV banner before the basket is exposed.
     */
    private val _basket = basketRepository.observeBasketInfo().map(::handleBasketUpdate)
    /**
     * Vague terms become plain rows. Product rows get a callback that routes quantity changes back
     * into updateQuantity by the product's sku.
     */
    private val _basketItemViewModels = basketRepository.observeBasketItems().map { items ->
        items.map {
            when (it) {
                is BasketItem.VagueTerm -> BasketVagueTermViewModel(it.localData.title)
                is BasketItem.Product -> BasketProductViewModel(it.localData, it.remoteData) { updatedAmount ->
                    updateQuantity(it.localData.sku, updatedAmount)
                }
            }
        }
    }
    private val _movMessage = _basket.map { it.movMessage }
    /**
     * Starts from the persisted flag, so a banner closed earlier stays hidden when a new instance
     * is created.
     */
    private val _movMessageClosed = MutableLiveData(sharedPreferences.userClosedMovMessageForOrder)
    private val _movMessageVisible = MediatorLiveData<Boolean>()

    private val _sortByCategory = MutableLiveData(sharedPreferences.sortBasketByCategory)
    private val _categories = MutableLiveData<List<String>>()

    private val _listContent = MediatorLiveData<List<ListItemViewModel>>()
    val listContent: LiveData<List<ListItemViewModel>> = _listContent

    /**
     * Zero totals and non-null totals get superscript price spans. With no total, the zero span is
     * shown only when the last event is BasketCleared, and an empty span otherwise.
     */
    private val _basketTotalPriceSpannable = _basket.map {
        val totalPrice = it.totalPrice
        val totalPriceSpannable = when {
            totalPrice != null && totalPrice.amount == 0L -> CurrencyHelper.getZeroPriceSuperScriptSpannable()
            totalPrice != null -> CurrencyHelper.getNormalPriceSuperScriptSpannable(
                totalPrice.formattedStringWithoutCurrencySymbol,
                totalPrice.formattedStringWithoutCurrencySymbol,
                totalPrice.currencyType
            )
            else -> null
        }

        when {
            totalPriceSpannable != null -> totalPriceSpannable
            // Reads the current event value when the basket emits. clearBasket sets BasketCleared
            // before clearing the repository, so a null total that follows a clear shows as zero
            // rather than blank.
            events.value is Event.BasketCleared -> CurrencyHelper.getZeroPriceSuperScriptSpannable()
            else -> SpannableString("")
        }
    }
    val basketTotalPriceSpannable: LiveData<SpannableString> = _basketTotalPriceSpannable

    val events = SingleLiveEvent<Event>()

    val loaderVisible: LiveData<Boolean> = basketRepository.observeIsSyncing()
    /**
     * A count of 0 or less becomes null rather than 0.
     */
    val itemsCount = basketRepository.observeBasketItemCount().map { count ->
        count.takeIf { it > 0 }
    }
    /**
     * True for counts up to 99; a count of 100 or more gives false.
     */
    val shouldShowLargeShareIcon = basketRepository.observeBasketItemCount().map { count ->
        count < 100
    }

    val emptyStateVisible: LiveData<Boolean> = _isEmpty

    /**
     * The overflow menu is hidden whenever the built list has no rows at all.
     */
    val overflowMenuVisible = _listContent.map { it.isNotEmpty() }
    /**
     * The label offers the other sort order: when sorting by category it shows "recently added",
     * otherwise "by category".
     */
    val menuSortStringRes = _sortByCategory.map { sortByCategory ->
        when (sortByCategory) {
            true -> R.string.basket_dropdown_sort_by_recently_added
            false -> R.string.basket_dropdown_sort_by_category
        }
    }

    /**
     * On close it persists the flag and also pushes true into _movMessageClosed, which makes the
     * visibility mediator recompute at once.
     */
    val movViewModel = InformationBarViewModel(
        message = _movMessage,
        onCloseCallback = {
            trackingHelper.trackMovClosed()
            sharedPreferences.userClosedMovMessageForOrder = true
            _movMessageClosed.value = true
        }
    )

    /**
     * Every source of _listContent triggers a full rebuild through updateBasketContent, so a
     * change to any one input reorders or refilters the whole list.
     */
    init {

        _listContent.addSource(_movMessageVisible) { updateBasketContent() }
        _listContent.addSource(_sortByCategory) { updateBasketContent() }
        _listContent.addSource(_basketItemViewModels) { updateBasketContent() }
        _listContent.addSource(_categories) { updateBasketContent() }

        _isEmpty.addSource(_basketItemViewModels) { updateEmptyState() }
        _isEmpty.addSource(events) { updateEmptyState() }
        // Sync state is forwarded to both action view models before the empty state is recomputed.
        _isEmpty.addSource(_basketIsSyncing) { isSyncing ->
            communicationActionViewModel.toggleActiveState(isSyncing)
            checkoutActionViewModel.toggleState(isSyncing)
            updateEmptyState()
        }

        _movMessageVisible.addSource(_movMessage) { updateMovMessageVisible() }
        _movMessageVisible.addSource(_movMessageClosed) { updateMovMessageVisible() }
    }

    /**
     * Returns null when there are no open orders. The click handler reads the open order list
     * again at click time: it navigates straight to amending when there is exactly one order, and
     * opens the order picker otherwise.
     */
    private fun getOpenOrderViewModel(): OpenOrderViewModel? {
        orderCheckoutRepository.openOrderList.value?.firstOrNull()?.let {
            return OpenOrderViewModel(orderCheckoutRepository.openOrderList.value ?: emptyList()) {
                trackingHelper.trackOpenAmendOrder()
                if (orderCheckoutRepository.openOrderList.value?.size == 1) {
                    events.value = Event.NavigateToAmendOrder(it.id)
                } else {
                    events.value = Event.ShowSelectOrderBottomSheet(orderCheckoutRepository.openOrderList.value ?: emptyList())
                }
            }
        }
        return null
    }

    /**
     * Reservation failures are ignored. A successful time slot result stores its reservation even
     * when that reservation is null.
     */
    fun loadBasketItems() {
        basketRepository.retrieveBasketDetails()

        launch {
            val reservationResult = reservationRepository.fetchTimeSlot()
            val timeSlotData = (reservationResult as? CallResult.Success)?.value
            timeSlotData?.let {
                orderCheckoutRepository.setReservation(timeSlotData.reservation?.data)
            }

            val categoryResult = productRepository.retrieveMainCategories()
            val categoryData = (categoryResult as? CallResult.Success)?.value
            categoryData?.let { _categories.value = categoryData.map { it.title } }
            val categoryError = (categoryResult as? CallResult.Failure)?.exception
            // On category failure an empty list is still emitted, so _categories fires and the
            // list is rebuilt without category headers instead of waiting forever.
            categoryError?.let {
                FirebaseCrashlytics.getInstance().recordException(Throwable(TAG_CRASHLYTICS, it))
                _categories.value = emptyList()
            }
        }
    }

    /**
     * A logged-out user gets an empty open order list without a network call.
     */
    fun loadOrders() {
        if (!accountDao.isLoggedIn) {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable(TAG_CRASHLYTICS, Throwable("Empty orders: User not logged in")))
            orderCheckoutRepository.setOpenOrderList(emptyList())
            return
        }

        launch {
            when (val openOrdersResponse = basketRepository.fetchOpenOrders()) {
                is CallResult.Success -> {
                    orderCheckoutRepository.setOpenOrderList(openOrdersResponse.value.orders.data ?: emptyList())
                    // Recomputed here because the MOV banner is only visible while there are no
                    // open orders.
                    updateMovMessageVisible()
                }
                is CallResult.Failure -> openOrdersResponse.exception?.let { exception ->
                    FirebaseCrashlytics.getInstance().recordException(Throwable(TAG_CRASHLYTICS, exception))
                }
            }
        }
    }

    /**
     * Does nothing while the sort value is null. The new choice is persisted so the next instance
     * starts with it.
     */
    fun swapSort() {
        _sortByCategory.value?.let { currentValue ->
            val isSortedByCategory = !currentValue
            sharedPreferences.sortBasketByCategory = isSortedByCategory
            _sortByCategory.value = isSortedByCategory
        }
    }

    /**
     * Does nothing for an empty basket. Example: 3 rows with a total amount of 1250 emit
     * BasketCleared(3, 1250), and an unknown total is sent as 0.
     */
    fun clearBasket() {
        if (!_basketItemViewModels.value.isNullOrEmpty()) {
            val basketCount = _basketItemViewModels.value?.size
            val totalValue = _basket.value?.totalPrice?.amount ?: 0L
            // Emitted before the repository is cleared, so the price mapping already sees
            // BasketCleared when the emptied basket arrives.
            events.value = Event.BasketCleared(basketCount, totalValue)
            basketRepository.clear()
            orderCheckoutRepository.setShoppingListItemCount(0)
        }
    }

    /**
     * Restores the cleared basket in the repository and sets the shopping list count back to the
     * number of item rows currently held.
     */
    fun unclearBasket() {
        basketRepository.unclear()
        orderCheckoutRepository.setShoppingListItemCount(_basketItemViewModels.value?.size ?: 0)
    }

    fun removeProduct(viewModel: BasketProductViewModel) {
        trackingHelper.trackSwipeToDeleteProduct(viewModel.localBasketProduct)
        basketRepository.removeProduct(viewModel.localBasketProduct.sku)
        events.value = Event.ItemRemoved
    }

    fun removeVagueTerm(viewModel: BasketVagueTermViewModel) {
        trackingHelper.trackRemoveVagueTerm(viewModel.term)
        basketRepository.removeVagueTerm(viewModel.term)
        events.value = Event.ItemRemoved
    }

    /**
     * An sku that isn't in the repository is ignored. Setting the amount to 0 updates the product
     * like any other change, and additionally emits ItemRemoved.
     */
    fun updateQuantity(sku: String, newAmount: Int) {
        basketRepository.findItem(sku)?.let {
            val newItem = it.copy(quantity = newAmount)
            trackingHelper.trackProductQuantityChangeInsideBasket(it, newItem)
            basketRepository.updateProduct(newItem)
            if (newAmount == 0) {
                events.value = Event.ItemRemoved
            }
        }
    }

    fun onCheckoutClicked(v: View) {
        // The tracked label is the button's current text, or null when no text resource is set.
        trackingHelper.trackOnActionButtonsClicked(checkoutActionViewModel.textResourceId.get()?.let(v.context::getString))
        validateVagueTermsAndUnavailableProducts(view = v, usingCheckoutButton = true)
    }

    /**
     * continueAction runs only when the forced sync reports no exception; otherwise the
     * failed-sync popup is shown.
     */
    fun forceBasketSyncIfNeeded(continueAction: () -> Unit) {
        launch {
            basketRepository.forceSync(true) { networkException -> handleExceptionAfterSync(networkException) { continueAction() } }
        }
    }

    override fun onReservationButtonClicked(v: View) {
        trackingHelper.trackOnActionButtonsClicked(communicationActionViewModel.buttonTextResourceId.get()?.let(v.context::getString))
        // The amend-order case covers the four states that combine one or several open orders with
        // an item in the basket, with or without a reserved time slot.
        validateVagueTermsAndUnavailableProducts(
            view = v,
            usingCheckoutButton = false,
            isStateForAmendOrder = communicationActionViewModel.state.value in listOf(
                CommunicationActionViewModel.CommunicationActionViewState
                    .A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
                CommunicationActionViewModel.CommunicationActionViewState
                    .MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
                CommunicationActionViewModel.CommunicationActionViewState
                    .A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
                CommunicationActionViewModel.CommunicationActionViewState
                    .MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
            )
        )
    }

    /**
     * Either emits the removal popup or forces a sync and navigates to checkout. Both paths carry
     * usingCheckoutButton so the follow-up screen knows which button started the flow.
     */
    private fun validateVagueTermsAndUnavailableProducts(
        view: View,
        usingCheckoutButton: Boolean,
        isStateForAmendOrder: Boolean = false
    ) {
        when (
            shouldShowPopup(
                usingCheckoutButton = usingCheckoutButton,
                hasVagueTermsOrUnavailableProducts = basketRepository.hasVagueTerms() || basketRepository.hasUnavailableProducts(),
                isStateForAmendOrder = isStateForAmendOrder
            )
        ) {
            true -> {
                if (usingCheckoutButton) {
                    trackingHelper.trackConfirmRemoveNotes(
                        view.context.getString(R.string.basket_dialog_delete_not_orderable_title),
                        view.context.getString(R.string.basket_dialog_delete_not_orderable_message)
                    )
                }
                events.value = Event.ShowNotOrderableRemovalPopup(usingCheckoutButton = usingCheckoutButton)
            }
            false -> {
                // Navigation waits for the forced sync, and a sync error shows the failed-sync
                // popup instead.
                basketRepository.forceSync(true) { networkException ->
                    handleExceptionAfterSync(networkException) {
                        events.value = Event.NavigateToCheckout(usingCheckoutButton = usingCheckoutButton)
                    }
                }
            }
        }
    }

    /**
     * Checkout button: a popup appears when there are vague terms or unavailable products and the
     * checkout view model reports items. Reservation button: a popup appears only in an
     * amend-order state with such items. Example: reservation button, not amending, with one vague
     * term, gives false, so the flow syncs and navigates.
     */
    private fun shouldShowPopup(
        usingCheckoutButton: Boolean,
        hasVagueTermsOrUnavailableProducts: Boolean,
        isStateForAmendOrder: Boolean
    ) = (usingCheckoutButton && hasVagueTermsOrUnavailableProducts && checkoutActionViewModel.hasItemsInTheBasket()) ||
        (!usingCheckoutButton && isStateForAmendOrder && hasVagueTermsOrUnavailableProducts)

    /**
     * Any non-null exception replaces the continuation with the failed-sync popup.
     */
    private fun handleExceptionAfterSync(networkException: NetworkException?, continueAction: () -> Unit) {
        if (networkException != null) {
            events.value = Event.ShowFailedSyncPopup
        } else {
            continueAction()
        }
    }

    fun onSearchClicked() {
        events.value = Event.SearchClicked
    }

    /**
     * Null sources fall back to hidden, recently-added order and no items. Category titles are
     * passed through as they are, possibly null, and a new disclaimer view model is created on
     * every build.
     */
    private fun updateBasketContent() {
        _listContent.value = basketContentBuilder.build(
            movMessageVisible = _movMessageVisible.value ?: false,
            sortByCategory = _sortByCategory.value ?: false,
            itemsInBasket = _basketItemViewModels.value ?: emptyList(),
            mainCategoryTitles = _categories.value,
            openOrderViewModel = getOpenOrderViewModel(),
            movMessageViewModel = movViewModel,
            disclaimerViewModel = DisclaimerViewModel(
                disclaimerType = DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER
            )
        )
    }

    /**
     * Reports not empty while a sync is running, whatever the item list holds, and empty when the
     * item list is null or has no entries.
     */
    private fun updateEmptyState() {
        _isEmpty.value = if (_basketIsSyncing.value == true) false else _basketItemViewModels.value.isNullOrEmpty()
    }

    /**
     * Visible only with a non-blank message, a closed flag that is exactly false and no open
     * orders. A null closed flag therefore hides the banner.
     */
    private fun updateMovMessageVisible() {
        _movMessageVisible.value = !_movMessage.value.isNullOrBlank() &&
            _movMessageClosed.value == false &&
            orderCheckoutRepository.openOrderList.value.isNullOrEmpty()
    }

    /**
     * _basket.value still holds the previous basket here, so the banner is tracked only when the
     * message is non-blank and differs from it. Example: "A" then "A" is tracked once, and "A"
     * then "B" is tracked twice.
     */
    private fun handleBasketUpdate(basket: Basket): Basket {
        orderCheckoutRepository.setShoppingListItemCount(basket.count)

        val movMessage = basket.movMessage
        if (!movMessage.isNullOrBlank() && movMessage != _basket.value?.movMessage) {
            trackingHelper.trackMovBannerShown()
        }
        return basket
    }

    fun clearVagueTermsAndUnavailableProductsAndNavigateToCheckout(
        buttonText: String,
        dialogTitle: String,
        dialogMessage: String,
        usingCheckoutButton: Boolean
    ) {
        trackingHelper.trackRemoveNotes(
            buttonText = buttonText,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage
        )
        // Drives the loader through the same LiveData that observeIsSyncing returned, by treating
        // it as mutable.
        val isLoaderVisible = loaderVisible as MutableLiveData<Boolean>
        isLoaderVisible.value = true
        launch {
            try {
                // Counts the removal requests made, 0 to 2, so the repository waits for that many
                // forced syncs.
                var actionsCount = 0

                if (basketRepository.hasVagueTerms()) {
                    basketRepository.removeVagueTerms()
                    actionsCount++
                }

                if (basketRepository.hasUnavailableProducts()) {
                    basketRepository.removeUnavailableProducts()
                    actionsCount++
                }

                basketRepository.waitForRequestAndForceSync(
                    forcedSyncsCount = actionsCount,
                    completeHandler = { networkException ->
                        handleExceptionAfterSync(networkException) {
                            (basketRepository.currentProducts ?: emptyList())
                                .any { it.remoteData?.available == true }
                                .takeIf { it }
                                ?.let {
                                    events.value = Event.NavigateToCheckout(
                                        usingCheckoutButton = usingCheckoutButton
                                    )
                                }
                        }
                    }
                )
            } finally {
                // Hides the loader once waitForRequestAndForceSync returns or throws.
                isLoaderVisible.value = false
            }
        }
    }

    /**
     * Delegates to the remote feature toggle on each call; the result isn't cached.
     */
    fun shouldShowBasketSharingIcon() = featureToggleRepository.isBasketSharingEnabled()

    fun onBasketSharedClicked() {
        trackingHelper.trackBasketShare()
        events.value = Event.ShareBasket
    }

    /**
     * One-off requests to the screen, delivered through the SingleLiveEvent in `events`.
     */
    sealed class Event {
        data class NavigateToAmendOrder(val orderId: String) : Event()
        data class NavigateToCheckout(val usingCheckoutButton: Boolean) : Event()
        data class ShowNotOrderableRemovalPopup(val usingCheckoutButton: Boolean) : Event()
        data class ShowSelectOrderBottomSheet(val orderList: List<Order>) : Event()
        /**
         * basketCount is the number of item rows taken at clear time, and totalValue is the basket
         * total amount, or 0 when no total is known.
         */
        data class BasketCleared(val basketCount: Int?, val totalValue: Long) : Event()
        object ShowFailedSyncPopup : Event()
        object ItemRemoved : Event()
        object SearchClicked : Event()
        object ShareBasket : Event()
    }

    companion object {
        /**
         * Used as the message of every Throwable wrapper recorded to Crashlytics in this view
         * model.
         */
        private const val TAG_CRASHLYTICS = "NEW_BASKET"
    }
}
