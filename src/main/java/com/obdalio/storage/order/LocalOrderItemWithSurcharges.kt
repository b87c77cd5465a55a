/*
 * Read model: an item row plus every surcharge row whose sku matches it, loaded by Room through
 * the relation.
 */
package com.obdalio.storage.order

import androidx.room.Embedded
import androidx.room.Relation

data class LocalOrderItemWithSurcharges(
    @Embedded
    val localOrderItem: LocalOrderItemEntity,
    @Relation(parentColumn = "sku", entityColumn = "sku")
    val surcharges: List<LocalOrderItemSurcharge>
)
