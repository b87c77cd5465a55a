/*
 * Backs one selectable order row. It picks the display date by order type and, on selection, emits
 * a one-shot event with the order id and position.
 */
package com.obdalio.feature.basket

import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.ecommerce.Order

class SelectOrderViewModel(
    val order: Order,
    val index: Int
) : BaseViewModel {

    sealed class Event {

        data class NavigateToAmendOrder(val orderId: String, val orderIndex: Int) : Event()
    }

    val events = SingleLiveEvent<Event>()

    /**
     * The date is null for other order types or when the matching delivery or pickup details are
     * absent.
     */
    val orderDate: Long? = when (order.type) {
        Order.OrderType.DELIVERY -> order.delivery?.date
        Order.OrderType.PICKUP -> order.pickup?.date
        else -> null
    }

    fun onOrderSelected() {
        events.value = Event.NavigateToAmendOrder(order.id, index)
    }
}
