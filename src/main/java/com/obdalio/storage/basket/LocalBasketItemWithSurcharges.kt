package com.obdalio.storage.basket

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills surcharges with the rows whose localBasketItemId equals this item's localId.
 */
data class LocalBasketItemWithSurcharges(
    @Embedded val localBasketItemEntity: LocalBasketItemEntity,
    @Relation(
        parentColumn = "localId",
        entityColumn = "localBasketItemId"
    )
    val surcharges: List<LocalBasketItemSurcharge>
)
