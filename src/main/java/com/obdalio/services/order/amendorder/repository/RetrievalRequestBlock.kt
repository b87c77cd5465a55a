/*
 * Holds an order id and its non-deleted items, so that invoking the object later runs the
 * repository's performRetrieval with them.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.storage.order.models.LocalOrderItem

class RetrievalRequestBlock internal constructor(
    private val repository: AmendOrderRepositoryImpl,
    private val orderId: String,
    private val notDeletedItems: List<LocalOrderItem>
) {

    suspend operator fun invoke() {
        repository.performRetrieval(orderId, notDeletedItems)
    }
}
