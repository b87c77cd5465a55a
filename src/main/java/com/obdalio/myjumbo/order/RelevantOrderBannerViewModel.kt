/*
 * Maps an order supplied through relevantOrder to the banner state that the screen shows, and
 * relays navigation requests as one-shot events. Setting relevantOrder triggers the orderUpdate
 * mediator, which calls loadOrderStatus to write orderStatus, and showView is derived from that
 * status. Because a MediatorLiveData only listens to its sources while it has active observers,
 * the status is only recomputed while orderUpdate is observed. When the model is created, it
 * fetches the number of completed orders in the background.
 */
package com.obdalio.myjumbo.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.map
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus.COMPLETED
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus.OPEN
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus.PROCESSING
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus.READY_TO_DELIVER
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderStatus.READY_TO_PICKUP
import com.obdalio.basketlegacy.domain.data.ecommerce.Order.OrderType.DELIVERY
import com.obdalio.myjumbo.MyJumboReservationViewModel
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.DeliveryCommunication
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.HomeDelivery
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.None
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.Open
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.PickUp
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel.RelevantOrderStatus.ReOrder
import com.obdalio.network.core.CallResult
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.OrdersResult
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class RelevantOrderBannerViewModel : CoroutineBaseViewModel() {

    /**
     * Resolved from the root Koin scope on first use; the three lambdas are callbacks that each
     * post one navigation event.
     */
    val reservationViewModel by lazy {
        getKoin().scopeRegistry.rootScope.get<MyJumboReservationViewModel> {
            parametersOf(
                { events.value = Event.NavigateToReserveTimeSlot },
                { events.value = Event.NavigateToMyOrders },
                { events.value = Event.NavigateToService },
            )
        }
    }

    private val orderRepository by lazy { getKoin().scopeRegistry.rootScope.get<OrderRepository>() }

    val relevantOrder = MutableLiveData<Order>()
    val orderStatus = MutableLiveData<RelevantOrderStatus>()
    val events = SingleLiveEvent<Event>()
    val orderUpdate = MediatorLiveData<Order>()
    /**
     * Starts at 0 and stays 0 unless the fetch in init succeeds.
     */
    private val completedOrders = NonNullMutableLiveData(0)
    /**
     * Shows the view for any status except None, so a null or unrecognised order hides it.
     */
    val showView: LiveData<Boolean> = orderStatus.map { it != RelevantOrderStatus.None }
    private val showTipMediator = MediatorLiveData<Boolean>()
    val showTip: LiveData<Boolean> = showTipMediator

    init {
        // Each new relevantOrder value recomputes orderStatus; orderUpdate's own value is not set
        // by this listener.
        orderUpdate.addSource(relevantOrder) {
            loadOrderStatus(it)
        }
        showTipMediator.value = false
        // Fetch the number of completed orders; failures are ignored
        launch {
            val result = orderRepository.fetchCompletedOrders()
            // Any non-success result becomes null, so the let block is skipped and the count is
            // left unchanged.
            val value: OrdersResult? = if (result is CallResult.Success) result.value else null
            value?.let {
                completedOrders.value = it.orders.total
            }
        }
    }

    fun getTimeSlot() {
        reservationViewModel.getTimeSlot()
    }

    /**
     * Delivery communication is checked before the pickup and delivery details. A PROCESSING order
     * with shipping set therefore yields DeliveryCommunication even when its delivery field is
     * also set. A null order yields None through the else branch.
     */
    private fun loadOrderStatus(order: Order?) {
        orderStatus.value = when (order?.status) {
            OPEN -> {
                Open
            }

            PROCESSING -> {
                when {
                    isDeliveryCommunicationVisible() -> {
                        DeliveryCommunication
                    }

                    // The order is non-null here because its status matched PROCESSING.
                    order.type == Order.OrderType.PICKUP && order.pickup != null -> {
                        PickUp
                    }

                    order.type == Order.OrderType.DELIVERY && order.delivery != null -> {
                        HomeDelivery
                    }

                    else -> {
                        None
                    }
                }
            }

            READY_TO_PICKUP -> {
                PickUp
            }

            READY_TO_DELIVER -> {
                if (isDeliveryCommunicationVisible()) {
                    DeliveryCommunication
                } else {
                    HomeDelivery
                }
            }

            COMPLETED -> {
                ReOrder
            }

            else -> {
                None
            }
        }
    }

    /**
     * Reads relevantOrder.value rather than taking the order as a parameter. When called from the
     * source listener, this is the same order that is being mapped.
     */
    private fun isDeliveryCommunicationVisible(): Boolean {
        return relevantOrder.value?.type == DELIVERY && relevantOrder.value?.shipping != null
    }

    enum class Event {
        NavigateToReserveTimeSlot, NavigateToMyOrders, NavigateToService
    }

    enum class RelevantOrderStatus {
        Open,
        NewOrder,
        ReOrder,
        PickUp,
        HomeDelivery,
        DeliveryCommunication,
        None
    }
}
