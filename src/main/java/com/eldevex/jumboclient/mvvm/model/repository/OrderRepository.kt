/*
 * Keeps the current relevant order and a cached live ETA, and sends order updates and
 * shipping-status requests to the API. The order is stored in the DAO and mirrored into a
 * BehaviorSubject, so each subscriber gets the latest order at once. The init block seeds the
 * subject from the DAO, and setRelevantOrder writes to both. The ETA is kept in shared
 * preferences.
 */
package com.eldevex.jumboclient.mvvm.model.repository

import com.eldevex.jumboclient.api.UxApiService
import com.eldevex.jumboclient.mvvm.model.datasource.local.RelevantOrderDAO
import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.dao.ecommerce.request.OrderDetailsRequest
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShippingStatusResult
import com.obdalio.basketlegacy.domain.data.ecommerce.EarlyOrderConclusionRequest
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult

import io.reactivex.subjects.BehaviorSubject

import org.koin.core.component.KoinComponent

import retrofit2.await

class OrderRepository(
    private val uxApiService: UxApiService,
    private val relevantOrderDAO: RelevantOrderDAO,
    private val sharedPreferences: JumboSharedPreferences
) : KoinComponent {

    /**
     * Holds no value until an order is set or seeded from the DAO, so until then subscribers
     * receive nothing.
     */
    val relevantOrder: BehaviorSubject<Order> = BehaviorSubject.create<Order>()

    init {
        relevantOrderDAO.relevantOrder?.let { relevantOrder.onNext(it) }
    }

    fun setRelevantOrder(relevantOrder: Order) {
        relevantOrderDAO.relevantOrder = relevantOrder

        this.relevantOrder.onNext(relevantOrder)
    }

    fun getLatestLiveETA(): Long = sharedPreferences.latestLiveETAFromOrder

    fun setLatestLiveETA(liveETA: Long?) {
        // A null ETA is ignored, and an equal one skips the write; e.g. if 120 is stored, passing
        // 120 writes nothing and passing 150 stores 150.
        if (liveETA != null && liveETA != getLatestLiveETA()) {
            sharedPreferences.latestLiveETAFromOrder = liveETA
        }
    }

    suspend fun updateEarlyOrderConclusion(order: Order, optedEarly: Boolean) : CallResult<OrderDetailsResult> {
        // Sends the order's current products together with the early-conclusion opt-in flag, keyed
        // by the order id.
        val orderDetailsRequest = OrderDetailsRequest(
                orderProducts = InfoItem(order.orderProducts),
                earlyOrderConclusion = EarlyOrderConclusionRequest(isOpted = optedEarly)
        )

        return uxApiService.updateOrder(
                orderNumber = order.id,
                orderDetailsRequest = orderDetailsRequest
        ).awaitBodyResult()
    }

    /**
     * Unlike updateEarlyOrderConclusion, this returns the body directly through Retrofit's await,
     * which throws on an HTTP error instead of wrapping it.
     */
    suspend fun retrieveShippingStatus(order: Order): ShippingStatusResult = uxApiService.getShippingStatus(
            order.id
    ).await()
}
