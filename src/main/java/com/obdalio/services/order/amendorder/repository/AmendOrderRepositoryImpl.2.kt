package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.PriceLine
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.services.sponsored.SponsoredProductDelta
import com.obdalio.storage.order.models.LocalOrderItem

fun List<LocalOrderItem>.filterOutDeleted(): List<LocalOrderItem> = filter { !it.deleted }

/**
 * Null flags count as not a gift and not a sample, so such products are kept.
 */
internal fun List<OrderProduct>.filterOutGiftsAndFreeProducts(): List<OrderProduct> =
    filter { it.triggeredByFreeGift != true && it.sample != true }

internal fun List<LocalOrderItem.Product>.toProductLinesList(): List<PriceLine> = map {
    // The type name is lowercased, so GRAMS is sent as "grams".
    PriceLine(it.sku, it.quantityAmount, it.sku, it.quantityType.name.lowercase())
}

/**
 * Products are returned as the same instance. Other items are rebuilt field by field, and fields
 * not listed take their defaults.
 */
internal fun ShoppingListItem.toLocalOrderProduct(): LocalOrderItem.Product =
    this as? LocalOrderItem.Product ?: LocalOrderItem.Product(
        sku = sku,
        title = title,
        quantityDescription = quantityDescription,
        topLevelCategory = topLevelCategory,
        primaryImageUrl = primaryImageUrl,
        quantityType = quantityType,
        quantityAmount = quantityAmount,
        quantityOption = quantityOption,
        surcharges = surcharges
    )

internal fun LocalOrderItem.toSponsoredProductDelta(): SponsoredProductDelta =
    SponsoredProductDelta(sku, quantityAmount)
