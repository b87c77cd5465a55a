/*
 * Applies each syncer event to the repository's content state; events of any other kind are
 * ignored.
 */
package com.obdalio.services.basket

import kotlinx.coroutines.flow.FlowCollector

internal class BasketSyncerCollector(private val repository: BasketRepositoryImpl) : FlowCollector<BasketSyncer.Events> {
    override suspend fun emit(value: BasketSyncer.Events) {
        // Count-only events call updateContent with no arguments, while count events reuse the
        // current content value with the new count.
        if (value == BasketSyncer.Events.UpdateCountOnly) {
            repository.updateContent()
        } else if (value is BasketSyncer.Events.UpdateCurrentContentWithCount) {
            repository.updateContent(repository._content.value, value.count)
        } else if (value is BasketSyncer.Events.UpdateContent) {
            // The product info is posted before the content it belongs to.
            repository.remoteProductInfo.postValue(value.remoteProductInfo)
            repository._content.postValue(value.content)
        }
    }
}
