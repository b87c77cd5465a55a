/*
 * Converts each OrderResponse.Success into AmendOrderStateData and emits it downstream. The
 * conversion calls the repository's toAmendingOrder extension on the response's order.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.shoppingmode.AmendOrderStateData
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessToStateCollector(private val collector: FlowCollector<AmendOrderStateData>,
                                       private val repository: AmendOrderRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast throws for any other value, including null, so the values must be filtered to
        // successes upstream.
        val success = (value as OrderResponse.Success)
        val stateData = AmendOrderStateData(
            with(repository) { success.order.toAmendingOrder() }
        )
        collector.emit(stateData)
    }
}
