package com.obdalio.storage.basket

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills surcharges with the rows whose basketItemId equals this item's uid.
 */
data class LocalBasketItemWithSurcharges(
    @Embedded val localBasketItemEntity: LocalBasketItemEntity,
    @Relation(
        parentColumn = "uid",
        entityColumn = "basketItemId"
    )
    val surcharges: List<LocalBasketItemSurcharge>
)
