package com.obdalio.storage.basket

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Relationship of vague terms in basket
 */
data class VagueTermInBasket (
    @Embedded val vagueTerm: VagueTermEntity,
    @Relation(
        parentColumn = "basketItemId",
        entityColumn = "uid"
    )
    val basketItem: BasketItemEntity
)
