package com.obdalio.storage.basket

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Relationship of Products with quantity (if any) in the basket
 */
data class ProductWithQuantityInBasket (
    @Embedded val quantity: ProductQuantityInBasketEntity,
    @Relation(
        parentColumn = "productSku",
        entityColumn = "sku"
    )
    val product: ProductEntity,
    @Relation(
        parentColumn = "basketItemId",
        entityColumn = "uid"
    )
    val basketItem: BasketItemEntity,
    @Relation(
        parentColumn = "productSku",
        entityColumn = "productSku"
    )
    val quantityOption: QuantityOptionEntity?
)
