/*
 * Implements RelevantOrderRepository by passing both the flow and the fetch on to whichever
 * repository the factory picks for the current app mode.
 */
package com.obdalio.order.relevantordercell.repository

import com.obdalio.order.relevantordercell.factory.RelevantOrderRepoFactory
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.relevantorder.RelevantOrderRepository
import kotlinx.coroutines.flow.StateFlow

public class RelevantOrderRepositoryImpl(
    private val repoFactory: RelevantOrderRepoFactory
) : RelevantOrderRepository {

    /**
     * This getter has no backing field, so each access asks the factory again and a mode change
     * applies from the next call on.
     */
    private val relevantOrderRepository get() = repoFactory.getRelevantOrderRepository()

    override val orderResponse: StateFlow<OrderResponse>
        get() = relevantOrderRepository.orderResponse

    override suspend fun fetchRelevantOrder() {
        return relevantOrderRepository.fetchRelevantOrder()
    }

}
