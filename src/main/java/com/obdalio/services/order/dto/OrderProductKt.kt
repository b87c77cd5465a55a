/*
 * Converts an order line into the local storage product entry. Catalog details come from the
 * nested product, and quantity and prices come from the line itself. JvmName fixes the generated
 * Java class name.
 */
@file:JvmName("OrderProductKt")

package com.obdalio.services.order.dto

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.models.LocalOrderItem

/**
 * Both quantity types are parsed from the line's unit string. The image is the first primary image
 * URL or null. Missing availability texts become empty strings, and missing surcharges become an
 * empty list.
 */
fun OrderProduct.toLocalOrderItem() = LocalOrderItem.Product(
    sku = this.product.id,
    title = this.product.title,
    quantityDescription = this.product.quantity,
    topLevelCategory = this.product.topLevelCategory,
    primaryImageUrl = this.product.imageInfo.primaryImage?.firstOrNull()?.url,
    quantityType = QuantityType.fromString(this.quantity.unit),
    quantityAmount = this.quantity.amount,
    quantityOption = QuantityOption(
        type = QuantityType.fromString(this.quantity.unit),
        stepSize = this.product.quantityOption.amountStep,
        minimumValue = this.product.quantityOption.minimumAmount,
        maximumValue = this.product.quantityOption.maximumAmount,
    ),
    prices = this.orderProductPrices,
    subjectForRemoval = this.subjectForRemoval,
    availability = this.product.availability.availability,
    unavailabilityReason = this.product.availability.reason ?: "",
    unavailabilityLabel = this.product.availability.label ?: "",
    surcharges = this.totalItemSurcharges?.map { it.mapToProductSurcharge() } ?: emptyList(),
    stockLimit = this.product.availability.stockLimit,
)
