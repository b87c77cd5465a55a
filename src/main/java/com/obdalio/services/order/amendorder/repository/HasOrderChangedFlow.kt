/*
 * Cold Flow of change flags: each collect subscribes to the source and passes every item list
 * through HasOrderChangedCollector, giving one Boolean per list.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.storage.order.models.LocalOrderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasOrderChangedFlow(
    private val source: Flow<List<LocalOrderItem>>,
    private val repository: AmendOrderRepositoryImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasOrderChangedCollector(collector, repository))
    }
}
