/*
 * Maps a source flow to AmendOrderStateData by collecting it through SuccessToStateCollector. The
 * source must carry only OrderResponse.Success values, for example after SuccessFilterFlow, since
 * any other value makes the cast fail.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.shoppingmode.AmendOrderStateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessStateFlow(
    private val source: Flow<Any?>,
    private val repository: AmendOrderRepositoryImpl
) : Flow<AmendOrderStateData> {
    override suspend fun collect(collector: FlowCollector<AmendOrderStateData>) {
        source.collect(SuccessToStateCollector(collector, repository))
    }
}
