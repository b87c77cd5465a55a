/*
 * Drives an order confirmation screen. It loads an order through a processor chosen by checkout
 * type and turns each network result into an OrderUiState flow. It also lets the user save the
 * order and add or remove service codes. Each operation launches a coroutine and collects a
 * NetworkResult flow with collectLatest, moving the state through loading, success and error. A
 * successful load stores the order's products and tracking data. Later save, service code and
 * tracking calls read that stored data back, so they depend on start having succeeded first.
 */
package com.obdalio.feature.checkout.confirmation

import androidx.lifecycle.SavedStateHandle

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationAnalyticsScreenTracking
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationTrackingData
import com.obdalio.feature.checkout.confirmation.analytics.updateServiceCodes
import com.obdalio.feature.checkout.confirmation.processors.OrderProcessorFactory
import com.obdalio.feature.checkout.confirmation.processors.UnavailableProductsException
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.l10n.R
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.NetworkResult
import com.obdalio.order.ui.models.OrderUiError
import com.obdalio.order.ui.models.OrderUiState
import com.obdalio.services.account.user.Address
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * The deliveryAddress given here is used when mapping a loaded order and when saving. In
 * addServiceCode and removeServiceCode, a parameter of the same name hides it, so those calls use
 * the address passed by the caller.
 */
class OrderConfirmationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderProcessorFactory: OrderProcessorFactory,
    private val basketRepository: BasketRepository,
    private val accountDao: AccountDao,
    private val analytics: OrderConfirmationAnalyticsScreenTracking,
    private val deliveryAddress: Address?,
    private val verifyUnavailableProducts: Boolean,
) : CoroutineBaseViewModel() {
    /**
     * The screen observes only the read-only uiState view. Every change goes through the update
     * helpers called on this private flow.
     */
    private val _uiState = MutableStateFlow(OrderUiState())
    val uiState: StateFlow<OrderUiState> = _uiState

    /**
     * Both times are read from saved state as strings and parsed to Long, so a missing or
     * non-numeric value gives null. Both values are passed into each mapping of an order into UI
     * state.
     */
    private val orderStartTime = savedStateHandle.get<String>("startDateTime")?.toLongOrNull()
    private val orderEndTime = savedStateHandle.get<String>("endDateTime")?.toLongOrNull()

    /**
     * This stays null until start succeeds, so trackNewOrder and trackUpdateOrder do nothing
     * before then. A successful save fills in its order id, and service code changes replace its
     * codes.
     */
    private val analyticsData = MutableStateFlow<OrderConfirmationTrackingData?>(null)

    // Products of the loaded order, sent along when saving the order or changing service codes
    private val orderProductsDto = MutableStateFlow<List<OrderProduct>>(emptyList())

    /**
     * When orderId is not passed, it defaults to the saved state value. The error retry calls
     * start again with exactly the same arguments, which launches a fresh collection.
     */
    fun start(
        orderId: String? = savedStateHandle.get<String>("orderId"),
        checkoutType: CheckoutType? = null,
        fulfillmentType: FulfillmentType? = null,
        showServiceCode: Boolean = false,
        products: List<OrderProductData>? = null,
        storeId: String? = null,
        bookingId: String? = null,
        address: Address? = null,
        entrySource: String,
    ) {
        launch {
            // The processor is resolved again on every call from checkoutType, and a null type is
            // handed to the factory unchanged.
            val orderProcessor = orderProcessorFactory.getOrderProcessor(checkoutType)

            orderProcessor.retrieveOrderDetails(
                fulfillmentType,
                orderId,
                products,
                storeId,
                bookingId,
                address,
                verifyUnavailableProducts,
            ).collectLatest { state ->
                when (state) {
                    is NetworkResult.Error -> {
                        // An unavailable products error sends the user back to the basket only
                        // when verification is enabled for this view model. When verification is
                        // off, the same error falls into the generic retry branch below.
                        when {
                            state.throwable is UnavailableProductsException && verifyUnavailableProducts -> {
                                val productsAvailability = (state.throwable as UnavailableProductsException).productsAvailability
                                // The basket is marked with product availability before the state
                                // switches to returning there.
                                basketRepository.updateUnavailableProducts(productsAvailability)
                                _uiState.updateWithReturnToBasket()
                            }
                            else -> _uiState.updateIsError {
                                // The retry lambda captures every original argument, including
                                // entrySource, so a retried load tracks the same entry source.
                                start(
                                    orderId,
                                    checkoutType,
                                    fulfillmentType,
                                    showServiceCode,
                                    products,
                                    storeId,
                                    bookingId,
                                    address,
                                    entrySource,
                                )
                            }
                        }
                    }
                    is NetworkResult.Success -> {
                        // These products are stored before mapping, because later save and service
                        // code calls send them back to the processor.
                        orderProductsDto.update { state.data.orderProducts }
                        _uiState.updateWithOrderConfirmation(
                            state.data,
                            deliveryAddress,
                            accountDao.userType,
                            orderProcessor.mapper,
                            checkoutType,
                            orderStartTime,
                            orderEndTime,
                            showServiceCode,
                        )
                        // This reads the state set just above, so it must stay after the update. A
                        // missing order or a non-delivery order passes false.
                        analytics.init(_uiState.value.order?.orderType == Order.OrderType.DELIVERY)

                        if (showServiceCode) {
                            analytics.trackServiceCodeImpression()
                        }
                        // The mapped tracking data is stored and also sent as the checkout step
                        // event, so trackNewOrder and trackUpdateOrder can work afterwards.
                        trackCheckoutStep(orderProcessor.mapper.mapToAnalytics(state.data, entrySource))
                    }
                    is NetworkResult.Loading -> {
                        // Each Loading emission moves the screen back into its loading state,
                        // including during a retry.
                        _uiState.updateIsLoading()
                    }
                }
            }
        }
    }

    fun trackCancel() {
        analytics.trackOnCancel()
    }

    fun trackSectionExpanded(sectionTitle: String) {
        analytics.trackSectionExpanded(sectionTitle)
    }

    /**
     * If no tracking data exists this returns early. Only a copy carrying the first-order flag is
     * sent, and the stored data keeps its previous value.
     */
    fun trackNewOrder(isUserFirstOrder: Boolean) {
        val currentTrackingData = analyticsData.value ?: return
        analytics.trackPlaceNewOrder(currentTrackingData.copy(isFirstOrder = isUserFirstOrder))
    }

    fun trackUpdateOrder() {
        // Nothing is sent if no order has loaded yet.
        analyticsData.value?.let {
            analytics.trackUpdateOrder(it)
        }
    }

    fun trackError(
        title: String,
        text: String,
    ) {
        analytics.trackErrorImpression(title, text)
    }

    /**
     * The impression is tracked each time the sheet opens, in addition to the one sent on load
     * when showServiceCode is true.
     */
    fun onAddServiceCodeClicked() {
        analytics.trackServiceCodeImpression()
        _uiState.updateShowServiceCodeBottomSheet()
    }

    fun hideServiceCodeClicked() = _uiState.updateHideServiceCodeBottomSheet()

    fun addAnotherServiceCodeClicked() = _uiState.updateResetServiceCode()

    fun toggleConfirmExitDialog() = _uiState.toggleShowConfirmDialog()

    fun onSaveOrderClicked(
        checkoutType: CheckoutType? = null,
        fulfillmentType: FulfillmentType? = null,
        storeId: String? = null,
        bookingId: String? = null,
        onOrderSaved: (Order) -> Unit,
    ) {
        launch {
            // The order id comes from the current UI state, so it is null if no order has loaded.
            // The products likewise come from the last successful load.
            val orderId = _uiState.value.order?.id
            val orderProcessor = orderProcessorFactory.getOrderProcessor(checkoutType)
            orderProcessor.saveOrderDetails(
                deliveryAddress,
                fulfillmentType,
                orderProductsDto.value,
                orderId,
                storeId,
                bookingId,
            )
                .collectLatest { state ->
                    when (state) {
                        is NetworkResult.Success -> {
                            // Only existing tracking data gains the saved order's id. If start
                            // never succeeded, the data stays null.
                            analyticsData.update {
                                it?.copy(orderId = state.data.id)
                            }
                            // The caller decides what happens after saving; this view model does
                            // not change the UI state on success.
                            onOrderSaved(state.data)
                        }
                        is NetworkResult.Loading -> _uiState.updateIsPlacingOrder()
                        is NetworkResult.Error -> {
                            // The save arguments and callback are passed on so that a retry can
                            // repeat the same save.
                            processError(state, checkoutType, fulfillmentType, storeId, bookingId, onOrderSaved)
                        }
                    }
                }
        }
    }

    fun addServiceCode(
        checkoutType: CheckoutType? = null,
        fulfillmentType: FulfillmentType? = null,
        serviceCode: String,
        deliveryAddress: Address?,
    ) {
        // The event is tracked before the request starts, so it is sent even when the request
        // later fails.
        analytics.trackAddServiceCode(serviceCode)
        launch {
            // Like saving, this relies on the order id and products stored by a successful load.
            val orderId = _uiState.value.order?.id
            val processor = orderProcessorFactory.getOrderProcessor(checkoutType)
            val products = orderProductsDto.value
            processor.addServiceCode(
                serviceCode = serviceCode,
                fulfillmentType = fulfillmentType,
                deliveryAddress = deliveryAddress,
                orderId = orderId,
                orderProducts = products,
            )
                .collectLatest { state ->
                    when (state) {
                        is NetworkResult.Success -> {
                            // Discounts returned by the server replace the service codes held in
                            // the tracking data, keeping later events in step with the order.
                            analyticsData.updateServiceCodes(state.data.orderDiscounts)
                            _uiState.updateServiceCodeSuccess(
                                orderDto = state.data,
                                mapper = processor.mapper,
                                deliveryAddress = deliveryAddress,
                                orderStartTime = orderStartTime,
                                orderEndTime = orderEndTime,
                                serviceCode = serviceCode,
                            )
                        }

                        is NetworkResult.Loading -> _uiState.updateLoadingServiceCode()
                        is NetworkResult.Error -> _uiState.updateShowErrorInServiceCodeBottomSheet()
                    }
                }
        }
    }

    fun removeServiceCode(
        checkoutType: CheckoutType? = null,
        fulfillmentType: FulfillmentType? = null,
        serviceCode: String,
        deliveryAddress: Address?,
    ) {
        // The event is tracked before the request, regardless of the outcome.
        analytics.trackRemoveServiceCode(serviceCode)
        launch {
            val orderId = _uiState.value.order?.id
            val processor = orderProcessorFactory.getOrderProcessor(checkoutType)
            val products = orderProductsDto.value
            processor.removeServiceCode(
                serviceCode = serviceCode,
                fulfillmentType = fulfillmentType,
                deliveryAddress = deliveryAddress,
                orderId = orderId,
                orderProducts = products,
            )
                .collectLatest { state ->
                    when (state) {
                        is NetworkResult.Success -> {
                            // The tracking data takes its service codes from the returned order
                            // discounts, the same way as when adding a code.
                            analyticsData.updateServiceCodes(state.data.orderDiscounts)
                            _uiState.updateIsRemovingServiceCodeSuccess(
                                orderDto = state.data,
                                mapper = processor.mapper,
                                deliveryAddress = deliveryAddress,
                                orderStartTime = orderStartTime,
                                orderEndTime = orderEndTime,
                            )
                        }
                        is NetworkResult.Loading -> _uiState.updateIsRemovingServiceCode(serviceCode)
                        is NetworkResult.Error -> _uiState.updateIsRemovingServiceCodeError()
                    }
                }
        }
    }

    fun clearSnackbar() = _uiState.clearSnackbar()

    /**
     * The data is stored first so that later tracking calls see it, then the checkout step event
     * is sent.
     */
    private fun trackCheckoutStep(data: OrderConfirmationTrackingData) {
        analyticsData.update { data }
        analytics.trackCheckOutStep(data)
    }

    private fun processError(
        result: NetworkResult.Error,
        checkoutType: CheckoutType?,
        fulfillmentType: FulfillmentType?,
        storeId: String?,
        bookingId: String?,
        onOrderSaved: (Order) -> Unit,
    ) {
        // A NetworkException becomes a dialog error chosen by its code, with no retry. Any other
        // throwable shows the generic error with a retry that repeats the save.
        when (val throwable = result.throwable) {
            is NetworkException -> {
                _uiState.updateWithError(buildError(throwable))
            }
            else ->
                _uiState.updateIsError {
                    // Retry repeats the save with the same checkout type, fulfillment type, store,
                    // booking and callback.
                    onSaveOrderClicked(checkoutType, fulfillmentType, storeId, bookingId, onOrderSaved)
                }
        }
    }

    private fun buildError(exception: NetworkException): OrderUiError {
        return when (exception.code) {
            ErrorCode.MIN_ORDER_VALUE -> {
                // A null server message becomes an empty string. It is passed as the third
                // argument beside the minimum order value title, and the description resource is
                // null.
                val rawErrorMessage = exception.errorMessage ?: ""
                OrderUiError(
                    R.string.checkout_dialog_error_mov,
                    null,
                    rawErrorMessage,
                )
            }
            // A missing collection slot gets its own title and description resources.
            ErrorCode.MISSING_COLLECTION_SLOT_ORDER -> {
                OrderUiError(
                    titleRes = R.string.checkout_dialog_error_missed_collection_slot_title,
                    descriptionRes = R.string.checkout_dialog_error_missed_collection_slot_description,
                )
            }
            else -> {
                // Every other error code falls back to the generic checkout error title and
                // description.
                OrderUiError(
                    titleRes = R.string.checkout_dialog_error_title,
                    descriptionRes = R.string.checkout_dialog_error_description,
                )
            }
        }
    }
}
