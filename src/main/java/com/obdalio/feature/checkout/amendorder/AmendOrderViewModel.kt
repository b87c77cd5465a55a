/*
 * Drives the amend-order screen: it loads an existing order and lets the user change, soft delete,
 * restore or add lines, either from search or by importing the basket. After each change it
 * reprices the order, and before confirmation it validates the order. Lines are held in two lists
 * of (line, soft-deleted flag) pairs: orderProducts holds lines as loaded, and modifiedProducts
 * holds lines that were added, imported or moved out for exceeding their maximum. Each price call
 * sends the orderable lines of both lists, and its result feeds listProductPriceLine; while the
 * MediatorLiveData is observed, that change rebuilds the rows, title, button state and loader.
 * Saving runs the unavailable-products validator, which leads to confirmation, to a removal
 * warning answered over a scoped event bus, or to the age checker, after which
 * removeProductsAfterAgeChecker reprices and saves again.
 */
package com.obdalio.feature.checkout.amendorder

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.feature.checkout.CheckoutTrackingHelper
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.UnavailableProductsEvent
import com.obdalio.feature.checkout.UnavailableProductsValidator
import com.obdalio.feature.checkout.formatToSuperScriptSpannable
import com.obdalio.network.core.CallResult
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.AmendOrderSearchRepository
import com.obdalio.services.order.dto.CalculatePricesResponse
import com.obdalio.services.order.dto.Order as OrderDetails
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.ProductPriceLine
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.services.product.models.QuantityType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.obdalio.services.basket.data.BasketItem
import kotlin.math.min

/**
 * amendOrderCoroutineContext and amendOrderWarningScope are optional overrides; when they are null
 * the view model uses viewModelScope's context and a Koin scope looked up by a fixed id.
 */
class AmendOrderViewModel(
        private val orderId: String,
        private val orderRepository: OrderRepository,
        private val basketRepository: BasketRepository,
        private val amendOrderSearchRepository: AmendOrderSearchRepository,
        private val unavailableProductsValidator: UnavailableProductsValidator,
        private val amendOrderCoroutineContext: CoroutineContext? = null,
        amendOrderWarningScope: Scope? = null
): CoroutineBaseViewModel() {

    /**
     * One-shot UI and navigation requests, posted through the events SingleLiveEvent.
     */
    sealed class Event {
        object NavigateToSearch: Event()
        data class NavigateToConfirmation(val orderDetails: OrderDetails,
                                          val orderDetailsBeforeEdited: OrderDetails,
                                          val basketProductsImported: Boolean,
                                          val bookingId: String?,
                                          val storeId: String?,
                                          val address: Address?): Event()

        data class NavigateToUnavailableProductsRemovedWarning(val unavailableProducts: List<OrderProduct>): Event()
        data class NavigateToAgeChecker(val validateBasketResult: ValidateBasketResult?): Event()
        object ShowEmptyBasketWarning: Event()
        object ShowSavingEmptyOrderWarning: Event()
        object ShowOnboardingSnackbar: Event()
        /**
         * continueImport is ::importBasketProducts, so the UI can finish the import once the user
         * accepts the warning.
         */
        data class ShowUnavailableProductsWarning(val continueImport: () -> Unit): Event()
        /**
         * Posted on every soft delete, including a sku that is not found; undeleteItem reverses a
         * soft delete.
         */
        data class ItemRemoved(val sku: String): Event()
        /**
         * The count comes only from orderable lines in modifiedProducts whose amount is strictly
         * above the product's maximum.
         */
        data class NavigateToMaxQuantityExceededWarning(val exceedingProductsCount: Int): Event()
    }

    companion object {

        /**
         * generateExceededProductTitle keeps at most this many characters of a title.
         */
        const val TITLE_MAX_LENGTH = 30

        /**
         * For example, "Milk" becomes "- Milk \n".
         */
        const val TITLE_STRING_FORMAT = "- %s \n"
    }

    private val trackingHelper: CheckoutTrackingHelper by inject()
    private val accountDao: AccountDao by inject()
    private val sharedPreferences: CheckoutSharedPreferences by inject()
    /**
     * The scope is closed in onCleared and again after the warning screen answers, so the event
     * bus it supplies lives only that long.
     */
    private val warningScope: Scope = amendOrderWarningScope ?: getKoin().getOrCreateScope("amend_order_unavailable_event_bus_scope_id", named("amend_order_unavailable_event_bus_scope"))
    /**
     * The unavailable-products warning flow posts Accepted or Cancelled on this bus, and
     * subscribeToWarningEvents listens for both.
     */
    private val warningEventBus: EventBus = warningScope.get()

    /**
     * Holds a placeholder until the order loads. After that it keeps the loaded order, which is
     * sent as the baseline to confirmation and supplies the free-gift lines added during
     * validation.
     */
    private var orderDetailsBeforeEdited: OrderDetails = OrderDetails("", OrderDetails.OrderType.PICKUP, "")
    /**
     * Each pair holds a line and its soft-deleted flag. The list takes lines from the basket
     * import, from search, and original lines moved here for being over their maximum.
     */
    private var modifiedProducts = mutableListOf<Pair<OrderProduct, Boolean>>()
    /**
     * Original order lines not moved to modifiedProducts; all start with the deleted flag false.
     */
    private var orderProducts = mutableListOf<Pair<OrderProduct, Boolean>>()
    /**
     * Server price lines; as a source of _itemViewModels, every new value runs buildListItems.
     */
    private val listProductPriceLine = MutableLiveData<List<ProductPriceLine>>()
    /**
     * Once true, the header shows a basket count of 0 and the save button is enabled;
     * wasOrderEdited can set it back to false.
     */
    private var basketProductsImported = false
    /**
     * One-shot flag read and then cleared by the next buildListItems.
     */
    private var shouldShowExceedingProductsAlert = false
    private val _itemViewModels = MediatorLiveData<List<ListItemViewModel>>()
    private val _title = MutableLiveData<String>()
    private val _titleImageRes = MutableLiveData<Int>()
    private val _totalPriceSpannable = MutableLiveData<SpannableString>()
    private val _buttonEnabled = MutableLiveData<Boolean>()
    /**
     * Set by removeProductsAfterAgeChecker so that the next successful price call saves again
     * instead of only updating prices. It is reset after every successful price call.
     */
    private var wasAgeCheckerShown = false

    private var address: Address? = null
    /**
     * Taken from the loaded order only while it is still null; the price call and confirmation use
     * it.
     */
    private var storeId: String? = null
    private var bookingId: String? = null

    val events = SingleLiveEvent<Event>()

    /**
     * All launch calls in this class run in this context.
     */
    override val coroutineContext: CoroutineContext
        get() = amendOrderCoroutineContext ?: viewModelScope.coroutineContext

    val itemViewModels: LiveData<List<ListItemViewModel>>
        get() = _itemViewModels

    val title: LiveData<String>
        get() = _title

    val titleImageRes: LiveData<Int>
        get() = _titleImageRes

    val totalPriceSpannable: LiveData<SpannableString>
        get() = _totalPriceSpannable

    val buttonEnabled: LiveData<Boolean>
        get() = _buttonEnabled

    /**
     * Stays null until the order loads; buildListItems does nothing while it is null, so the
     * loader stays on.
     */
    private var orderDetails: OrderDetails? = null

    /**
     * addSource links price results to list rebuilding, so prices must be posted after this call
     * for the rows to appear.
     */
    fun start() {
        retrieveOrderDetails(orderId)
        _itemViewModels.addSource(listProductPriceLine) {
            buildListItems()
        }

        showOnboardingSnackbar()
    }

    /**
     * On failure only the loader is cleared, and no rows or title are built.
     */
    private fun retrieveOrderDetails(orderId: String) {
        setLoading(true)
        launch {
            val orderDetailsResult = orderRepository.retrieveOrderDetails(orderId)

            if (orderDetailsResult is CallResult.Success) {
                val details = orderDetailsResult.value
                orderDetails = details
                // The same instance serves as the editable details and as the pre-edit baseline,
                // because orderDetails is never reassigned afterwards.
                orderDetailsBeforeEdited = details

                if (storeId == null) {
                    storeId = details.storeId
                }

                // A null product list from the server becomes an empty list.
                orderProducts = details.orderProducts.orEmpty()
                        .map { orderProduct -> orderProduct to false }
                        .toMutableList()
                verifyMaxQuantityExceeded()
            } else {
                setLoading(false)
            }
        }
    }

    /**
     * Orderable lines above their maximum move from orderProducts to modifiedProducts. For
     * example, a line at 12 with a maximum of 10 moves, and the over-max alert is shown after the
     * next list build. Prices are fetched in every case.
     */
    private fun verifyMaxQuantityExceeded() {
        val maxExceedingProductsList = orderProducts.getOrderableProducts()
                .filter { product -> product.isQuantityOverMax() }

        if (maxExceedingProductsList.isNotEmpty()) {
            modifiedProducts = maxExceedingProductsList.map { it to false }.toMutableList()
            // removeAll matches whole pairs, which works here because every pair still carries
            // false right after loading.
            orderProducts.removeAll(modifiedProducts)
            shouldShowExceedingProductsAlert = true
        }

        retrieveOrderPrices()
    }

    /**
     * Builds the rows in this order: header, modified section, modified rows, original section,
     * original rows and disclaimer. It then sets the button state, an optional over-max warning,
     * and the title and icon.
     */
    private fun buildListItems() {
        orderDetails?.let { orderDetails ->
            val modifiedDisplayProducts = modifiedProducts.getOrderableProducts()
            val orderDisplayProducts = orderProducts.getOrderableProducts()
            val items = mutableListOf<ListItemViewModel>()
            items.add(AmendOrderHeaderItemViewModel(
                    if (basketProductsImported) 0 else getBasketItemsCount(),
                    addBasketProductsLambda@ ::addBasketProducts,
                            onSearchClickedLambda@ ::onSearchClicked))

            // && binds tighter than ||: the modified header shows when the basket was imported
            // with no soft-deleted modified pair, or when any modified line is orderable.
            if (basketProductsImported && !modifiedProducts.containsDeletedItems() || modifiedDisplayProducts.isNotEmpty()) {
                items.add(AmendOrderCategoryItemViewModel(true))
            }

            // Each row's price is matched by product id against the current price lines, and a row
            // has no price line when none matches.
            items.addAll(modifiedDisplayProducts.mapToListItem(
                    listProductPriceLine.value ?: emptyList(),
                    updateQuantityAndRetrievePricesLambda@ ::updateQuantityAndRetrievePrices))


            if (orderDisplayProducts.isNotEmpty()) {
                items.add(AmendOrderCategoryItemViewModel(false))
            }


            items.addAll(orderDisplayProducts.mapToListItem(
                    listProductPriceLine.value ?: emptyList(),
                    updateQuantityAndRetrievePricesLambda@ ::updateQuantityAndRetrievePrices))

            items.add(DisclaimerViewModel(
                    DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER))

            _itemViewModels.value = items

            _buttonEnabled.value = shouldEnableButton(orderDetails, modifiedDisplayProducts, orderDisplayProducts)

            if (shouldShowExceedingProductsAlert) {

                // The returned Boolean is ignored here; the warning event is posted as a side
                // effect.
                showExceedingProductsWarningIfNeeded()
            }
            // Cleared whether or not a warning was posted, so the alert appears at most once per
            // trigger.
            shouldShowExceedingProductsAlert = false

            // Any type other than PICKUP uses the delivery slot and icon; a missing slot leaves
            // the previous title in place.
            if (orderDetails.type == OrderDetails.OrderType.PICKUP) {
                _titleImageRes.value = R.drawable.ic_pickup
                orderDetails.pickup?.let {
                    setTitle(it.startDateTime, it.endDateTime, it.date)
                }
            } else {
                _titleImageRes.value = R.drawable.ic_delivery_van
                orderDetails.delivery?.let {
                    setTitle(it.startDateTime, it.endDateTime, it.date)
                }
            }
            setLoading(false)
        }
    }

    /**
     * The result is the date in pattern "EE d MMM", a space, then the slot string from
     * DateFormatUtil.
     */
    private fun setTitle(startDateTime: Long, endDateTime: Long, date: Long) {
        val dateText = DateFormatUtil.formatDateToString(date, "EE d MMM")
        val timeSlotText =  DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)
        _title.value = "$dateText $timeSlotText"

    }

    /**
     * Returns true after posting the warning so saveChanges can stop. Original lines are not
     * checked, because over-max lines were moved to modifiedProducts on load.
     */
    private fun showExceedingProductsWarningIfNeeded(): Boolean {
        val exceedingProductsCount = modifiedProducts.getOrderableProducts()
                .count { product -> product.isQuantityOverMax() }
        return if (exceedingProductsCount > 0) {
            events.value = Event.NavigateToMaxQuantityExceededWarning(exceedingProductsCount)
            return true
        } else {
            false
        }
    }

    /**
     * Sums the available basket items. A GRAMS item counts as 1; any other counts amount divided
     * by step, so 6 with step 2 gives 3. Unavailable or unknown-availability items count 0.
     */
    private fun getBasketItemsCount(): Int {
        return basketRepository.currentProducts.orEmpty().sumBy {
            val productItem = it
            if (productItem.remoteData?.availability?.isAvailable.orFalse()) {
                when (productItem.localData.quantityType) {
                    QuantityType.GRAMS -> 1
                    else -> (productItem.localData.quantityAmount / productItem.localData.quantityOption.stepSize)
                }
            } else {
                0
            }
        }
    }

    /**
     * Returns true for any difference from the loaded order: an import, changed (id, amount) pairs
     * in either list, or any soft delete.
     */
    private fun shouldEnableButton(orderDetails: OrderDetails, modifiedDisplayProducts: List<OrderProduct>, orderDisplayProducts: List<OrderProduct>): Boolean {

        // True when nothing was imported and some orderable modified line has an (id, amount) pair
        // missing from the loaded order.
        val productsFromOrderHaveBeenRemoved = !basketProductsImported && modifiedDisplayProducts.isNotEmpty()
                && !(orderDetails.orderProducts.orEmpty().containsAllProductsBasicDetails(modifiedDisplayProducts))
        // True when an orderable original line's amount no longer matches the loaded order; an
        // empty list gives false.
        val productsFromBasketHaveBeenRemoved = !(orderDetails.orderProducts.orEmpty().containsAllProductsBasicDetails(orderDisplayProducts))
        val productsAreSoftDeleted = orderProducts.containsDeletedItems() || modifiedProducts.containsDeletedItems()

        return  basketProductsImported || productsFromBasketHaveBeenRemoved || productsFromOrderHaveBeenRemoved || productsAreSoftDeleted
    }

    /**
     * Store id falls back from the stored id, to the loaded order's id, to the home store, to an
     * empty string. Only orderable lines from both lists are priced.
     */
    private fun retrieveOrderPrices() {
        launch {
            val result = orderRepository.retrieveOrderPrices(
                    accountDao.customerID.orEmpty(),
                    storeId ?: orderDetails?.storeId ?: accountDao.getHomeStore()?.id.orEmpty(),
                    orderId,
                    (modifiedProducts + orderProducts).getOrderableProducts()
            )
            val response = if (result is CallResult.Success) result.value else null
            if (response != null) {
                // After the age checker, remaining edits are saved again straight away and prices
                // are not updated.
                if (wasAgeCheckerShown && wasOrderEdited()) {
                    saveChanges()
                } else {
                    updatePrices(response)
                }
                wasAgeCheckerShown = false
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            if (exception != null) {
                // On failure the rows are rebuilt with the previous price lines, which also clears
                // the loader, and the total is blanked.
                buildListItems()
                _totalPriceSpannable.value = SpannableString.valueOf("")
            }
        }
    }

    private fun updatePrices(calculatePriceResponse: CalculatePricesResponse) {

        // Setting this value triggers buildListItems through the mediator.
        listProductPriceLine.value = calculatePriceResponse.lines
        // The total is always shown in EUR from the gross amount.
        _totalPriceSpannable.value = Price("EUR", calculatePriceResponse.totals.gross).formatToSuperScriptSpannable()
    }

    private fun wasOrderEdited(): Boolean {
        // Edited means an orderable modified line exists, or the original lines still hold one and
        // productsRelatedChanges finds a difference.
        return if (modifiedProducts.hasOrderableProducts() || (orderProducts.hasOrderableProducts() && productsRelatedChanges())) {
            true
        }
        else {
            if (basketProductsImported) {
                // As a side effect, the import flag falls back to false when the basket is now
                // empty.
                basketProductsImported = !basketRepository.currentProducts.isNullOrEmpty()
            }
            false

        }
    }

    /**
     * True if modifiedProducts has any entry, if a non-free-gift id of the loaded order is missing
     * from the orderable original lines, or if any orderable (id, amount) pair differs from the
     * loaded order.
     */
    private fun productsRelatedChanges(): Boolean {
        val orderProducts: List<OrderProduct> = orderDetails?.orderProducts.orEmpty()
        val orderableProducts: List<OrderProduct> = this.orderProducts.getOrderableProducts()
        return (modifiedProducts.isNotEmpty() || !orderableProducts.mapIds().containsAll(orderProducts.mapIds()) || !orderProducts.containsAllProductsBasicDetails(orderableProducts))
    }


    /**
     * Turns on the loader but does not reprice; callers must call retrieveOrderPrices.
     * modifiedProducts is searched before orderProducts, the replaced pair's deleted flag becomes
     * false, and an unknown sku is ignored.
     */
    private fun updateQuantity(sku: String, quantity: Int) {

        setLoading(true)

        if (quantity == 0) {
            removeProduct(sku)
        } else {
            // look for product with sku on imported modified list
            val (modifiedProduct, modifiedProductIndex) = modifiedProducts.findProductAndIndex(sku)
            if (modifiedProduct != null) {
                modifiedProducts[modifiedProductIndex] = modifiedProduct.copy(
                        quantity = QuantityUnit(modifiedProduct.quantity.unit, quantity)
                ) to false
            } else {
                // look for product with sku on original list
                val (orderProduct, orderIndex) = orderProducts.findProductAndIndex(sku)
                if (orderProduct != null) {
                    orderProducts[orderIndex] = orderProduct.copy(
                            quantity = QuantityUnit(orderProduct.quantity.unit, quantity)
                    ) to false
                }
            }
        }
    }

    /**
     * @param sku product sku
     * @param quantity product quantity
     * Update products' quantity after changing it,
     * or soft delete the product when the quantity is 0
     */
    private fun updateQuantityAndRetrievePrices(sku: String, quantity: Int) {
        // A zero quantity is soft deleted here without tracking; other quantities are tracked
        // before the update so the old amount can still be read.
        if (quantity == 0) {
            removeProduct(sku)
        } else {
            trackUpdateQuantity(sku, quantity)
            updateQuantity(sku, quantity)
        }
        retrieveOrderPrices()
    }

    /**
     * Applies results only after initializeList has prepared the repository. A zero amount soft
     * deletes without an ItemRemoved event, and added products are appended without merging with
     * existing entries. The repository is cleared last.
     */
    fun updateProductsAfterSearch() {
        if (amendOrderSearchRepository.isInitialized) {
            amendOrderSearchRepository.productsInOrder.forEach { product ->
                if (product.quantity.amount == 0) {
                    updateProductState(product.sku, true)
                } else {
                    updateQuantity(product.sku, product.quantity.amount)
                }
            }
            amendOrderSearchRepository.addedProducts.forEach {
                modifiedProducts.add(it to false)
            }
            retrieveOrderPrices()
            amendOrderSearchRepository.clear()
        }
    }

    /**
     * Searches orderProducts first, then modifiedProducts. A lower quantity tracks a removal,
     * while an equal or higher one tracks an addition, and an unknown sku tracks nothing.
     */
    private fun trackUpdateQuantity(sku: String, quantity: Int) {
        orderProducts.findProduct(sku)?.let { orderProduct ->
            val oldQuantity = orderProduct.quantity.amount
            val product = orderProduct.product
            if (oldQuantity > quantity) {
                trackingHelper.trackRemoveQuantity(
                        product.id, product.title)
            } else {
                trackingHelper.trackAddQuantity(
                        product.id, product.title)
            }
        } ?: modifiedProducts.findProduct(sku)?.let { modifiedProduct ->
            val oldQuantity = modifiedProduct.quantity.amount
            val product = modifiedProduct.product
            if (oldQuantity > quantity) {
                trackingHelper.trackRemoveQuantity(
                        product.id, product.title)
            } else {
                trackingHelper.trackAddQuantity(
                        product.id, product.title)
            }
        }
    }

    /**
     * Imports the basket products if they were not imported yet and the basket is not empty,
     * warning first when the basket has vague terms or unavailable products
     */
    private fun addBasketProducts() {

        // The click is tracked even when the import does not happen.
        trackingHelper.trackImportBasketToOrderClick()

        if (!basketProductsImported  && !(basketRepository.currentProducts.isNullOrEmpty())) {
            if (!basketRepository.hasVagueTerms() && !basketRepository.hasUnavailableProducts()) {
                importBasketProducts()
            } else {
                events.value = Event.ShowUnavailableProductsWarning(::importBasketProducts)
            }
        } else {
            // Shown both for an empty basket and when the basket was already imported.
            events.value = Event.ShowEmptyBasketWarning
        }

    }

    /**
     * Imports only available basket items, at their raw amounts. Original lines with the same
     * product id move to modifiedProducts and are merged: an order line of 2 plus a basket amount
     * of 3 becomes 5.
     */
    private fun importBasketProducts() {
        setLoading(true)
        basketProductsImported = true

        val productList = basketRepository.currentProducts.orEmpty()
                .filter { product -> product.remoteData?.availability?.isAvailable.orFalse() }
                .toOrderProductList()
                .toMutableList()

        val modifiedProductsToBeRemovedFromOrder = orderProducts.filter {
            productList.any { product -> product.product.id == it.getOrderProduct().product.id }
        }

        orderProducts.removeAll(modifiedProductsToBeRemovedFromOrder)

        // Moved pairs keep their deleted flag until the merge below rewrites them.
        modifiedProducts.addAll(modifiedProductsToBeRemovedFromOrder)

        // merge basket products into the modified products
        productList.forEach { basketProduct ->

            val (modifiedProduct, modifiedProductIndex) = modifiedProducts.findProductAndIndex(basketProduct.product.id)
            if (modifiedProduct != null) {

                // A merged entry is stored with the deleted flag false, which restores a
                // soft-deleted line.
                modifiedProducts[modifiedProductIndex] = modifiedProduct.copy(
                        quantity = modifiedProduct.quantity.copy(
                                amount = modifiedProduct.quantity.amount + basketProduct.quantity.amount
                        )
                ) to false

            } else {
                modifiedProducts.add(basketProduct to false)
            }
        }


        // The merged amounts may exceed the maximum, so the next build checks and warns.
        shouldShowExceedingProductsAlert = true

        retrieveOrderPrices()
    }


    private fun showOnboardingSnackbar() {
        // The persisted flag makes the snackbar appear once per install.
        if (!sharedPreferences.hasSeenSnackbarAmendOrder) {
            events.value = Event.ShowOnboardingSnackbar
            sharedPreferences.hasSeenSnackbarAmendOrder = true
        }
    }

    /**
     * Only modifiedProducts entries matching a restricted sku are removed, and they are removed
     * outright rather than soft deleted. The next successful price call then saves again if edits
     * remain.
     */
    fun removeProductsAfterAgeChecker(restrictedProducts: List<RestrictedProduct>) {

        setLoading(true)

        restrictedProducts.forEach { restrictedProduct ->
            val (modifiedProduct, index) = modifiedProducts.findProductAndIndex(restrictedProduct.sku)
            if (modifiedProduct != null) {
                modifiedProducts.removeAt(index)
            }
        }
        wasAgeCheckerShown = true
        retrieveOrderPrices()
    }


    /**
     * Soft delete an item
     * @param sku product sku
     */
    private fun removeProduct(sku: String) {

        updateProductState(sku, true)
        events.value = Event.ItemRemoved(sku)
    }

    /**
     * Undelete a soft deleted item
     * @param sku product sku
     */
    fun undeleteItem(sku: String) {
        // Reverses a soft delete in whichever list holds the sku and reprices.
        updateProductState(sku, false)
        retrieveOrderPrices()
    }

    /**
     * Soft delete an item and retrieve the prices
     */
    fun removeProductAndRetrievePrices(sku: String) {
        removeProduct(sku)
        retrieveOrderPrices()
    }

    /**
     * Searches modifiedProducts first and then orderProducts; an unknown sku changes nothing, but
     * the loader still turns on.
     */
    private fun updateProductState(sku: String, deletedState: Boolean) {

        setLoading(true)

        val (modifiedProduct, modifiedProductIndex) = modifiedProducts.findProductAndIndex(sku)
        if (modifiedProduct != null) {
            modifiedProducts[modifiedProductIndex] = modifiedProduct to deletedState
        } else {
            val (orderProduct, index) = orderProducts.findProductAndIndex(sku)
            if (orderProduct != null) {
                orderProducts[index] = orderProduct to deletedState
            }
        }
    }

    /**
     * Collects the orderable products (imported and order products);
     * if there are none shows a popup saying that the order can't be empty, else validates
     * the changes before moving to the amend order confirmation screen.
     */
    fun saveChanges() {

        setLoading(true)

        // modifiedProducts come first, so they lead in the saved product list.
        val products = modifiedProducts.plus(orderProducts)
        val orderDetails = products.getOrderableProducts()
        if (orderDetails.isEmpty()) {
            events.value = Event.ShowSavingEmptyOrderWarning
            setLoading(false)
        } else if (showExceedingProductsWarningIfNeeded()) {
            setLoading(false)
        } else {
            // If the order never loaded this is null, and validation is skipped with the loader
            // left on.
            val orderDetailPayload = this.orderDetails?.copy(
                    orderProducts = orderDetails
            )

            // Changes are measured against the loaded order, since orderDetails is never
            // reassigned after loading.
            trackOrderChanges(this.orderDetails)

            validateOrderDetailsAfterEdit(orderDetailPayload, orderDetails)

        }
    }

    /**
     * A soft-deleted entry tracks a removal. A line that is new, or whose quantity differs from
     * the loaded one, tracks a quantity change with a possibly null old line. Unchanged lines
     * track nothing.
     */
    private fun trackOrderChanges(orderDetails: OrderDetails?) {
        modifiedProducts.plus(orderProducts).forEach { it ->
            val product = it.getOrderProduct()
            val oldProduct = orderDetails?.orderProducts?.find { old ->
                product.product.id == old.product.id
            }
            if (it.isDeleted()) {
                trackingHelper.trackProductRemoved(product)
            } else if (oldProduct == null || oldProduct.quantity != product.quantity) {
                trackingHelper.trackProductQuantityChanges(oldProduct, product)
            }
        }
    }

    private fun validateOrderDetailsAfterEdit(orderDetailsToSend : OrderDetails?, products : List<OrderProduct>){
        orderDetailsToSend?.let { inOrderDetail ->
            if (products.isNotEmpty()) {
                val productsToValidate = mutableListOf<OrderProduct>()
                productsToValidate.addAll(products)
                // Free-gift lines are left out of the orderable list, so those from the pre-edit
                // order are added back for validation only.
                orderDetailsBeforeEdited.orderProducts?.let { productsBeforeEdited ->
                    productsToValidate.addAll(productsBeforeEdited.filter {
                        it.triggeredByFreeGift == true
                    })
                }
                // Exactly one of three callbacks runs: all available, some unavailable, or age
                // check needed.
                super.launchWithLoader {
                    unavailableProductsValidator.validate(
                            orderId,
                            productsToValidate,
                            {
                                continueToConfirmation(inOrderDetail)
                            },
                            { unavailableOrderProducts, _, _ ->
                                val orderDetailStripped = getOrderDetailsWithoutUnavailableProducts(inOrderDetail,
                                        unavailableOrderProducts)
                                events.value = Event.NavigateToUnavailableProductsRemovedWarning(unavailableOrderProducts)
                                subscribeToWarningEvents(orderDetailStripped)
                            },
                            { validateBasketResult ->
                                events.value = Event.NavigateToAgeChecker(validateBasketResult)
                            }
                    )
                }
            }
        }
    }

    private fun continueToConfirmation(orderDetailsToSend : OrderDetails){
        events.value = Event.NavigateToConfirmation(
                orderDetailsToSend,
                orderDetailsBeforeEdited,
                basketProductsImported,
                bookingId,
                storeId,
                address)
    }

    /**
     * Starts two collectors on the warning bus: Accepted confirms with the stripped details and
     * closes the scope, and Cancelled only closes it. Each call adds two more collectors.
     */
    fun subscribeToWarningEvents(orderDetailsToSend: OrderDetails) {
        launch {
            warningEventBus
                    .createSubscription<UnavailableProductsEvent>()
                    .filter { it is UnavailableProductsEvent.Accepted }
                    .collect {
                        continueToConfirmation(orderDetailsToSend)
                        warningScope.close()
                    }
        }
        launch {
            warningEventBus
                    .createSubscription<UnavailableProductsEvent>()
                    .filter { it is UnavailableProductsEvent.Cancelled }
                    .collect {
                        warningScope.close()
                    }
        }
    }

    /**
     * The order's own fields are kept; only lines whose sku is among the unavailable products
     * are dropped.
     */
    private fun getOrderDetailsWithoutUnavailableProducts(
            orderDetails: OrderDetails,
            unavailableProducts: List<OrderProduct>
    ): OrderDetails = orderDetails.copy(
            orderProducts = orderDetails.orderProducts.orEmpty().filterNot { product ->
                unavailableProducts.any { it.sku == product.sku }
            }
    )



    override fun onCleared() {
        super.onCleared()
        // Closes the warning scope, which may already have been closed by a warning answer.
        warningScope.close()
    }


    private fun onSearchClicked() {
        events.value = Event.NavigateToSearch
        // Seeds search with the current orderable lines; updateProductsAfterSearch reads the
        // results back.
        amendOrderSearchRepository.initializeList((modifiedProducts + orderProducts).getOrderableProducts())
    }
}

/**
 * Compares (product id, amount) pairs: receiver [(A,2)] with compare [(A,3)] gives false, and an
 * empty compare list gives true.
 */
internal fun List<OrderProduct>.containsAllProductsBasicDetails(
    compare: List<OrderProduct>,
) = mapBasicDetails().containsAll(compare.mapBasicDetails())

private fun List<OrderProduct>.mapBasicDetails() =
    map { Pair(it.product.id, it.quantity.amount) }

/**
 * Free-gift lines are excluded, so they never count as missing ids.
 */
internal fun List<OrderProduct>.mapIds() = filter { it.triggeredByFreeGift != true }.map { it.product.id }

/**
 * Each row's callback reports the product id with the new amount.
 */
internal fun List<OrderProduct>.mapToListItem(
    productsPriceLines: List<ProductPriceLine>,
    updateQuantityAndRetrievePrices: (productId: String, amount: Int) -> Unit
) = map { orderProduct ->
        val productPriceLine = productsPriceLines.find { it.lineId == orderProduct.product.id }
        AmendOrderProductItemViewModel(
            orderProduct = orderProduct,
            priceLine = productPriceLine,
            onQuantityChanged = {
                updateQuantityAndRetrievePrices(orderProduct.product.id, it)
            }
        )
    }

/**
 * Returns the first entry whose product id equals the given sku, or null.
 */
internal fun List<Pair<OrderProduct, Boolean>>.findProduct(sku: String) = firstOrNull {
    it.getOrderProduct().product.id == sku
}?.getOrderProduct()

/**
 * return@forEachIndexed only ends the current iteration, so the loop goes on and the last matching
 * entry is returned. No match gives null and -1.
 */
internal fun List<Pair<OrderProduct, Boolean>>.findProductAndIndex(sku: String): Pair<OrderProduct?, Int> {
    var productFound: OrderProduct? = null
    var productIndex = -1
    forEachIndexed { index, it ->
        val product = it.getOrderProduct()
        if (product.product.id == sku) {
            productFound = product
            productIndex = index
            return@forEachIndexed
        }
    }
    return Pair(productFound, productIndex)
}

internal fun List<Pair<OrderProduct, Boolean>>.containsDeletedItems() = any { it.isDeleted() }

internal fun List<Pair<OrderProduct, Boolean>>.hasOrderableProducts() = any { !it.isDeleted() }

/**
 * A line is orderable when it is not soft deleted, not a sample and not triggered by a free gift;
 * a null flag counts as false.
 */
internal fun List<Pair<OrderProduct, Boolean>>.getOrderableProducts() =
    filter { !it.isDeleted() && it.getOrderProduct().sample != true && it.getOrderProduct().triggeredByFreeGift != true }
        .map { it.getOrderProduct() }

/**
 * Works on plain lines: null sample or free-gift flags count as false.
 */
internal fun List<OrderProduct>.orderHasOrderableProducts() = any { !it.sample.orFalse() && !it.triggeredByFreeGift.orFalse() }

/**
 * In each pair, first is the line and second is its soft-deleted flag.
 */
internal fun Pair<OrderProduct, Boolean>.getOrderProduct() = first

internal fun Pair<OrderProduct, Boolean>.isDeleted() = second

/**
 * Matches the basket sku against product ids and gives 0 when the order lacks it.
 */
private fun BasketItem.Product.getExistingQuantity(orderProductList: List<OrderProduct>): Int =
    orderProductList.find { it.product.id == localData.sku }?.quantity?.amount ?: 0

/**
 * The basket amount plus the order amount, clamped to the option range. With a range of 1..10, a
 * basket amount of 4 and an order amount of 8 give 12, which becomes 10.
 */
private fun BasketItem.Product.getOrderProductAmount(orderProductList: List<OrderProduct>): Int =
    (localData.quantityAmount + getExistingQuantity(orderProductList))
        .coerceIn(
            minimumValue = localData.quantityOption.minimumValue,
            maximumValue = localData.quantityOption.maximumValue
        )

/**
 * Strictly greater: an amount equal to the maximum passes.
 */
internal fun OrderProduct.isQuantityOverMax(): Boolean =
    quantity.amount > product.quantityOption.maximumAmount

/**
 * Uses the raw basket amount, without merging or clamping.
 */
internal fun List<BasketItem.Product>.toOrderProductList(): List<OrderProduct> =
    map {
        OrderProduct(
            product = it.asProductListItem(),
            quantity = QuantityUnit(
                unit = it.localData.quantityType.toString(),
                amount = it.localData.quantityAmount
            )
        )
    }

/**
 * Uses the same sum as getOrderProductAmount but unclamped, so 4 plus 8 against a maximum of 10
 * gives true.
 */
fun BasketItem.Product.isOverMaxQuantity(orderProductList: List<OrderProduct>): Boolean =
    localData.quantityAmount + getExistingQuantity(orderProductList) >
        localData.quantityOption.maximumValue

fun BasketItem.Product.toOrderProduct(orderProductList: List<OrderProduct>): OrderProduct =
    OrderProduct(
        product = asProductListItem(),
        quantity = QuantityUnit(
            unit = localData.quantityType.toString(),
            amount = getOrderProductAmount(orderProductList)
        )
    )

/**
 * Titles longer than 30 characters are cut to their first 30 before formatting.
 */
fun generateExceededProductTitle(title: String) = String.format(AmendOrderViewModel.TITLE_STRING_FORMAT, title.substring(0, min(AmendOrderViewModel.TITLE_MAX_LENGTH, title.length)))

/**
 * Builds the order line's product from the basket data. Prices come from the remote data when
 * known; availability is taken from it as well, or set to available.
 */
internal fun BasketItem.Product.asProductListItem(): ProductListItem = ProductListItemImpl(
    id = localData.sku,
    title = localData.title,
    quantity = localData.quantityDescription,
    availability = remoteData?.availability ?: Availability.available(),
    prices = remoteData?.prices,
    quantityOptions = listOf(
        QuantityUnit(
            unit = localData.quantityType.toString(),
            minimumAmount = localData.quantityOption.minimumValue,
            maximumAmount = localData.quantityOption.maximumValue,
            amountStep = localData.quantityOption.stepSize
        )
    ),
    topLevelCategory = localData.topLevelCategory,
    brand = null,
    imageInfo = ProductImageList(
        listOf(ImageInfoItem(url = localData.primaryImageUrl, height = 180, width = 180))
    ),
)
