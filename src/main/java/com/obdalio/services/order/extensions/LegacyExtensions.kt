/*
 * Maps the order service's OrderDetails and OrderProduct onto the basket-legacy types, copying
 * shared fields directly and replacing nulls with fixed fallbacks.
 */
package com.obdalio.services.order.extensions

import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.services.order.dto.OrderDetails
import com.obdalio.services.order.dto.OrderProduct

fun OrderDetails.convertToLegacy(): Order {
    // A null orderCutOffDate becomes 0L and type is matched through its value. A null product list
    // becomes an empty mutable list; otherwise each item is converted by the OrderProduct overload
    // below.
    return Order(
        id = id,
        basketId = basketId,
        numberOfBoxes = numberOfBoxes,
        created = created,
        pickedUp = pickedUp,
        orderCutOffDate = orderCutOffDate ?: 0L,
        type = Order.OrderType.fromValue(type.value),
        delivery = delivery,
        pickup = pickup,
        prices = prices,
        numberOfCrates = numberOfCrates,
        numberOfPlasticBags = numberOfPlasticBags,
        status = status,
        leftToPay = leftToPay,
        orderDiscounts = orderDiscounts,
        productDiscounts = productDiscounts,
        invalidDiscounts = invalidDiscounts,
        payments = payments,
        paymentMethod = paymentMethod,
        orderProducts = orderProducts?.map { it.convertToLegacy() }?.toMutableList() ?: mutableListOf(),
        excess = excess,
        earlyOrderConclusion = earlyOrderConclusion,
        shipping = shipping
    )
}

/**
 * Null flags become false; bestPriceDiscount, subjectForRemoval, prices and totalItemSurcharges
 * are not passed to the legacy type.
 */
fun OrderProduct.convertToLegacy() = com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct(
    quantity = quantity,
    product = product,
    isTriggeredByFreeGift = triggeredByFreeGift ?: false,
    isSample = sample ?: false
)
