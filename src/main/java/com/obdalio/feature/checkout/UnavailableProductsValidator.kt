package com.obdalio.feature.checkout

import com.obdalio.base.eventbus.EventBus
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

/**
 * Asks the backend for the order as it would look after an edit and reports the products that are
 * no longer in stock. "Before" is the order as stored, "after" the previewed order.
 */
class UnavailableProductsValidator(
    private val orderRepository: OrderRepository
) : KoinComponent {

    sealed class UnavailableProductsResult {
        data class AllProductsAvailable(
            val orderDetailsBeforeEdit: Order,
            val orderDetailsAfterEdit: Order
        ) : UnavailableProductsResult()

        data class HasUnavailableProducts(
            val orderDetailsBeforeEdit: Order,
            val orderDetailsAfterEdit: Order,
            val unavailableProducts: List<OrderProduct>
        ) : UnavailableProductsResult()

        data class Error(val exception: NetworkException) : UnavailableProductsResult() {
            val throwable: Throwable
                get() = exception
        }
    }

    /**
     * Previews the order with the given booking. With no products given, the stored order's
     * products are sent.
     */
    suspend fun validateOrderDetails(
        orderId: String,
        storeId: String?,
        bookingId: String?,
        address: Address?,
        products: List<OrderProduct>? = null
    ): UnavailableProductsResult {
        val before = when (val result = orderRepository.retrieveOrderDetails(orderId)) {
            is CallResult.Success -> result.value
            is CallResult.Failure -> return result.exception.toError()
        }
        val after = orderRepository.retrieveOrderDetails(
            orderId,
            products ?: before.orderProducts,
            storeId.orEmpty(),
            bookingId.orEmpty(),
            address
        )
        return when (after) {
            is CallResult.Success -> toResult(before, after.value)
            is CallResult.Failure -> after.exception.toError()
        }
    }

    /**
     * Variant for the amend screen: products is the edited product list. The callbacks receive
     * the outcome; an age check asked for by the backend goes to onAgeCheckerNeeded.
     */
    suspend fun validate(
        orderId: String,
        products: List<OrderProduct>,
        onAllProductsAvailable: () -> Unit,
        onUnavailableProducts: (List<OrderProduct>, Order, Order) -> Unit,
        onAgeCheckerNeeded: (ValidateBasketResult?) -> Unit
    ) {
        val before = when (val result = orderRepository.retrieveOrderDetails(orderId)) {
            is CallResult.Success -> result.value
            is CallResult.Failure -> {
                (result.exception as? AgeCheckerException)?.let { onAgeCheckerNeeded(it.data) }
                return
            }
        }
        when (val after = orderRepository.retrieveOrderDetails(
            orderId, products, before.storeId, "", before.address
        )) {
            is CallResult.Success -> when (val result = toResult(before, after.value)) {
                is UnavailableProductsResult.HasUnavailableProducts ->
                    onUnavailableProducts(result.unavailableProducts, before, after.value)
                else -> onAllProductsAvailable()
            }
            is CallResult.Failure ->
                (after.exception as? AgeCheckerException)?.let { onAgeCheckerNeeded(it.data) }
        }
    }

    /**
     * Validates the stored order and publishes the outcome as an UnavailableProductsEvent on the
     * unavailable-products event bus.
     */
    suspend fun getUnavailableProductsAndNotifyEventBus(orderId: String) {
        val eventBus: EventBus = getKoin().getOrCreateScope(
            "amend_order_unavailable_event_bus_scope_id",
            named("amend_order_unavailable_event_bus_scope")
        ).get()
        val event = when (val result = validateOrderDetails(orderId, null, null, null)) {
            is UnavailableProductsResult.HasUnavailableProducts ->
                UnavailableProductsEvent.UnavailableProductsFound(result.unavailableProducts)
            is UnavailableProductsResult.AllProductsAvailable ->
                UnavailableProductsEvent.UnavailableProductsNotFound
            is UnavailableProductsResult.Error ->
                UnavailableProductsEvent.UnavailableProductsFailure(result.throwable)
        }
        eventBus.send(event)
    }

    private fun toResult(before: Order, after: Order): UnavailableProductsResult {
        val unavailableProducts = after.notInStockProducts.orEmpty()
        return if (unavailableProducts.isEmpty()) {
            UnavailableProductsResult.AllProductsAvailable(before, after)
        } else {
            UnavailableProductsResult.HasUnavailableProducts(before, after, unavailableProducts)
        }
    }

    private fun Throwable.toError() = UnavailableProductsResult.Error(
        this as? NetworkException ?: NetworkException(ErrorCode.UNKNOWN, message, cause = this)
    )
}

/**
 * Published on the unavailable-products event bus: the validator's outcome, or the user's answer
 * to the warning.
 */
sealed class UnavailableProductsEvent {
    data class UnavailableProductsFound(val unavailableProducts: List<OrderProduct>) : UnavailableProductsEvent()
    object UnavailableProductsNotFound : UnavailableProductsEvent()
    data class UnavailableProductsFailure(val throwable: Throwable) : UnavailableProductsEvent()
    object Accepted : UnavailableProductsEvent()
    object Cancelled : UnavailableProductsEvent()
}
