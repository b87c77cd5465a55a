@file:JvmName("OrderProductKt")

package com.obdalio.services.order.dto

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.models.LocalOrderItem

/**
 * The unit comes from the order quantity, not the product. Prices use only the order-level prices,
 * with no fallback to product prices. A missing availability reason or label becomes an empty
 * string, and null surcharges become an empty list.
 */
fun OrderProduct.toLocalOrderItem() = LocalOrderItem.Product(
    id = this.product.id,
    title = this.product.title,
    articleTitle = this.product.quantity,
    category = this.product.topLevelCategory,
    imageUrl = this.product.imageInfo.primaryImage?.firstOrNull()?.url,
    quantityUnit = QuantityType.fromString(this.quantity.unit),
    quantityAmount = this.quantity.amount,
    quantityOption = QuantityOption(
        unit = QuantityType.fromString(this.quantity.unit),
        amountStep = this.product.quantityOption.amountStep,
        minimumAmount = this.product.quantityOption.minimumAmount,
        maximumAmount = this.product.quantityOption.maximumAmount,
    ),
    prices = this.orderProductPrices,
    subjectForRemoval = this.subjectForRemoval,
    productAvailabilityState = this.product.availability.availability,
    productAvailabilityReason = this.product.availability.reason ?: "",
    productAvailabilityLabel = this.product.availability.label ?: "",
    productSurcharges = this.totalItemSurcharges?.map { it.mapToProductSurcharge() } ?: emptyList(),
    orderAvailabilityStockLimit = this.product.availability.stockLimit,
)
