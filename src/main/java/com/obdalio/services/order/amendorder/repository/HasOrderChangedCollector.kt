/*
 * Turns each emitted list of local order items into a Boolean saying whether the order differs
 * from its original. It does this by hashing a sorted snapshot of SKUs and quantities and
 * comparing that hash with the one held in the repository's shared preferences.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.storage.order.models.OriginalOrderItemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class HasOrderChangedCollector(private val collector: FlowCollector<Boolean>,
                                        private val repository: AmendOrderRepositoryImpl
) : FlowCollector<List<LocalOrderItem>> {
    override suspend fun emit(value: List<LocalOrderItem>) {
        // Items are sorted by SKU before hashing, so the same items in a different order give the
        // same hash and do not count as a change.
        val hasChanged = value.filterOutDeleted()
            .sortedWith(LocalOrderItemSkuComparator())
            .map {
                OriginalOrderItemInfo(
                    it.sku,
                    it.quantityAmount
                )
            }
            .toTypedArray()
            .contentDeepHashCode() != repository.sharedPreferences.originalOrderHash
        collector.emit(hasChanged)
    }
}
