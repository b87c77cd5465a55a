/*
 * Builds the list of open orders shown in a menu, taking the checkout repository's current open
 * orders once at construction and turning each into an id, a short day-month label and a flag for
 * whether the current basket is empty. The state is not refreshed after that, so later changes to
 * the repository's open orders do not reach it. The other methods act on one chosen order: finding
 * its full DTO by id, storing a preference flag, and sending the merge and add-to-existing-order
 * tracking events.
 */
package com.obdalio.feature.basket.basket.ui.ordersmenu

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.basket.basket.importdialog.BasketImportScreenTracking
import com.obdalio.feature.basket.basket.ui.models.OpenOrder
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.date as orderDate
import com.obdalio.services.order.dto.fullTimeSlotDeliveryTime
import com.obdalio.shoppingmode.manager.OrderAnalyticsData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class OpenOrdersViewModel(
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val basketRepository: BasketRepository,
    private val basketImportTracking: BasketImportScreenTracking,
    private val sharedPreferences: JumboSharedPreferences
) : CoroutineBaseViewModel() {

    private val _state: MutableStateFlow<List<OpenOrder>> = MutableStateFlow(listOf())
    val state: StateFlow<List<OpenOrder>> get() = _state

    init {
        // A null product list gives false, so an unknown basket is treated as not empty.
        val isCurrentBasketEmpty: Boolean = basketRepository.currentProducts?.isEmpty() ?: false
        _state.update {
            // If the repository has no open orders value yet, the state becomes an empty list.
            orderCheckoutRepository.openOrders.value?.map { order ->
                OpenOrder(order.id, getDate(order), isCurrentBasketEmpty)
            }.orEmpty()
        }
    }

    /**
     * Returns null when no open order has this id or the open orders value is null.
     */
    fun getSelectedOrderDto(orderId: String): Order? =
        orderCheckoutRepository.openOrders.value?.find { it.id == orderId }

    fun setHasAddedBasketToOpenOrder() {
        sharedPreferences.hasDoneAddBasketToOpenOrder = true
    }

    fun trackImportBasketToOpenOrder(order: Order) {
        // A missing item total falls back to "0,00", while a missing basket total below falls back
        // to an empty string.
        OrderAnalyticsData(
            order.id, order.fullTimeSlotDeliveryTime, order.orderDate,
            order.storeId, order.type.value, order.orderProducts.map { it.sku },
            order.prices?.itemTotal?.formattedStringWithoutCurrencySymbol ?: "0,00"
        ).also {
            basketImportTracking.trackBasketMerge(
                it,
                basketRepository.basketInfo?.totalPrice?.formattedStringWithoutCurrencySymbol ?: "",
            )
        }
        // Sent after the merge event on every call, with no condition.
        basketImportTracking.trackAddToExistingOrder()
    }

    /**
     * Pickup date wins over delivery date; with neither, the epoch instant (0) is formatted
     * instead. The pattern gives a day number without padding followed by a short month name.
     */
    private fun getDate(order: Order) =
        DateFormatUtil.getDutchFormatter("d MMM").format(
            (order.pickup?.date?.toInstant() ?: order.delivery?.date?.toInstant() ?: 0L.toInstant())
        )
}
