/*
 * Room type converters that store enums as text columns and read them back. Null passes through
 * unchanged in both directions. Parsing goes through each type's companion fromString.
 */
package com.obdalio.storage.basket

import androidx.room.TypeConverter
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.OrderItemType

class Converters {
    @TypeConverter
    fun fromStringToQuantityType(value: String?): QuantityType? =
        value?.let(QuantityType.Companion::fromString)

    @TypeConverter
    fun quantityTypeToString(quantityType: QuantityType?): String? =
        quantityType?.toString()

    /**
     * The stored text is the label that BasketDao queries compare against; for example,
     * BASKET_VAGUE_TERM round-trips as 'basket_vague_term'. Unrecognized text reads back as
     * BASKET_PRODUCT.
     */
    @TypeConverter
    fun fromStringToBasketItemType(value: String?): BasketItemType? =
        value?.let(BasketItemType.Companion::fromString)

    @TypeConverter
    fun basketItemTypeToString(basketItemType: BasketItemType?): String? =
        basketItemType?.toString()

    @TypeConverter
    fun fromStringToOrderItemType(value: String?): OrderItemType? =
        value?.let(OrderItemType.Companion::fromString)

    @TypeConverter
    fun orderItemTypeToString(orderItemType: OrderItemType?): String? =
        orderItemType?.toString()

}
