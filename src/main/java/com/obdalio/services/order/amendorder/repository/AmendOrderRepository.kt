/*
 * Contract for editing an already placed order, built from the shopping-list, relevant-order and
 * app-mode repository contracts. Local order items are exposed as StateFlows and edited through
 * suspend functions, while remote operations return CallResult or NetworkResult.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.order.amendorder.syncer.AmendOrderSyncer
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.relevantorder.RelevantOrderRepository
import com.obdalio.services.product.models.ShoppingList
import com.obdalio.services.product.models.UpdatedItem
import com.obdalio.services.shoppingmode.AppModeRepository
import com.obdalio.storage.order.models.LocalOrderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AmendOrderRepository : ShoppingList<AmendOrderSyncer>, RelevantOrderRepository, AppModeRepository {
    /**
     * Suspends before handing back its StateFlow, whereas itemsList exposes a flow of the same
     * element type as a plain property.
     */
    suspend fun getOrderItems(): StateFlow<List<LocalOrderItem>>
    suspend fun retrieveOrderDetails(orderId: String)
    val order: Order?
    fun isMovReached(): Boolean
    fun getMovFormattedAdditionalAmount(): String
    val hasOrderChanged: Flow<Boolean>
    /**
     * Unlike most members, this pair is not suspending, so either can be called outside a
     * coroutine.
     */
    fun startRequestsCollection()
    fun cancelRequestCollection()
    suspend fun validateOrder(validateAge: Boolean): CallResult<Unit>
    suspend fun deleteRemoteBasket(): CallResult<Unit>
    suspend fun clear()
    suspend fun retrieveOrderTotalsWithLocalSavedProducts(): NetworkResult<Order>
    suspend fun updateLocalOrderItem(localOrderItem: LocalOrderItem): UpdatedItem
    suspend fun removeItem(item: LocalOrderItem)
    val itemsList: StateFlow<List<LocalOrderItem>>
    /**
     * Overrides an inherited orderResponse, narrowing it to a StateFlow of OrderResponse.
     */
    override val orderResponse: StateFlow<OrderResponse>
    suspend fun insertBasketProducts(items: List<LocalOrderItem>)
}
