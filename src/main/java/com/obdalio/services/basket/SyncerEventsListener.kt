package com.obdalio.services.basket

/**
 * Collects the syncer events and applies them to the repository.
 */
internal class SyncerEventsListener(private val syncer: BasketSyncer, private val repository: BasketRepositoryImpl) {
    /**
     * Suspends for as long as the syncer's event flow keeps emitting.
     */
    suspend operator fun invoke() {
        syncer.events.collect(BasketSyncerCollector(repository))
    }
}
