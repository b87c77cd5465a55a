/*
 * Converts cart products between the in-memory LocalOrderItem.Product model and the
 * LocalOrderItemEntity storage row, and converts surcharges between their two models. When writing
 * a row, prices are flattened into plain amounts, with 0 meaning absent. When reading a row back,
 * prices are rebuilt only from positive amounts, always as EUR. The quantity helpers return
 * adjusted copies, and getUnavailableProducts picks out items that are marked unavailable or
 * exceed their stock limit.
 */
package com.obdalio.storage.order.models

import com.obdalio.base.extensions.orFalse
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.storage.order.LocalOrderItemEntity
import com.obdalio.storage.order.LocalOrderItemSurcharge
import com.obdalio.storage.order.LocalOrderItemWithSurcharges
import com.obdalio.storage.order.OrderItemType

/**
 * Product is the only subtype, so the when block in toLocalOrderItemEntity is exhaustive with a
 * single branch.
 */
sealed class LocalOrderItem(open val deleted: Boolean) : ShoppingListItem {

    data class Product(
            override val deleted: Boolean = false,
            override val sku: String,
            override val title: String,
            override val quantityDescription: String?,
            override val topLevelCategory: String?,
            override val primaryImageUrl: String?,
            override val quantityType: QuantityType,
            override val quantityAmount: Int,
            override val quantityOption: QuantityOption,
            override val surcharges: List<ProductSurcharge>,
            val availability: String = "AVAILABLE",
            val unavailabilityReason: String = "",
            val prices: ProductPrices? = null,
            val subjectForRemoval: Boolean = false,
            val unavailabilityLabel: String = "",
            val stockLimit: Int? = null
    ) : LocalOrderItem(deleted)
}

fun List<LocalOrderItem>.getAllProductItems() = filterIsInstance<LocalOrderItem.Product>()

/**
 * An item counts as unavailable when its availability is anything other than "AVAILABLE" or its
 * stock limit is below the quantity. For example, stockLimit 3 with quantityAmount 5 is included,
 * and a null stockLimit skips the stock check.
 */
fun List<LocalOrderItem.Product>.getUnavailableProducts() =
    filter { it.availability != "AVAILABLE" || it.stockLimit?.let { stock -> stock < it.quantityAmount }.orFalse() }

fun LocalOrderItem.Product.withQuantity(amount: Int) =
    copy(quantityAmount = amount)

/**
 * This adds one step, not one unit: a stepSize of 250 turns 500 into 750, with no check against
 * maximumValue.
 */
fun LocalOrderItem.Product.plusOne() =
    withQuantity(quantityAmount + quantityOption.stepSize)

/**
 * This adds a number of steps: stepSize 2 with quantity 3 raises quantityAmount by 6.
 */
fun LocalOrderItem.Product.plusQuantity(quantity: Int) =
    withQuantity(quantityAmount + quantityOption.stepSize * quantity)

/**
 * The Product-only fields are read through safe casts with fallback values. quantityOption is
 * flattened into stepSize, minimumValue and maximumValue.
 */
fun LocalOrderItem.toLocalOrderItemEntity() = LocalOrderItemEntity(
    sku = sku,
    orderItemType = OrderItemType.ORDER_PRODUCT,
    title = title,
    deleted = deleted,
    topLevelCategory = topLevelCategory,
    primaryImageUrl = primaryImageUrl,
    availability = (this as? LocalOrderItem.Product)?.availability ?: "AVAILABLE",
    unavailabilityLabel = (this as? LocalOrderItem.Product)?.unavailabilityLabel ?: "",
    unavailabilityReason = (this as? LocalOrderItem.Product)?.unavailabilityReason ?: "",
    quantityType = quantityType,
    quantityDescription = quantityDescription,
    quantityAmount = quantityAmount,
    stepSize = quantityOption.stepSize,
    minimumValue = quantityOption.minimumValue,
    maximumValue = quantityOption.maximumValue,
    stockLimit = (this as? LocalOrderItem.Product)?.stockLimit
).let {
    // A missing price, promotion or unit price is stored as 0. When prices is null, only
    // subjectForRemoval is copied onto the row.
    when (this) {
        is LocalOrderItem.Product ->
            prices?.let { productPrices ->
                it.copy(
                    price = productPrices.price?.amount ?: 0L,
                    promotionalPrice = productPrices.promotionalPrice?.amount ?: 0L,
                    unitPrice = productPrices.unitPrice?.price?.amount ?: 0L,
                    unit = productPrices.unitPrice?.unit,
                    subjectForRemoval = subjectForRemoval
                )
            } ?: it.copy(subjectForRemoval = subjectForRemoval)
    }
}

/**
 * The quantityOption is reassembled from the stored step size and bounds, and null availability
 * texts become empty strings.
 */
fun LocalOrderItemWithSurcharges.toLocalOrderItem() = LocalOrderItem.Product(
    deleted = localOrderItem.deleted,
    sku = localOrderItem.sku,
    title = localOrderItem.title,
    quantityDescription = localOrderItem.quantityDescription,
    quantityType = localOrderItem.quantityType,
    primaryImageUrl = localOrderItem.primaryImageUrl,
    topLevelCategory = localOrderItem.topLevelCategory,
    quantityAmount = localOrderItem.quantityAmount,
    quantityOption = QuantityOption(
        localOrderItem.quantityType,
        localOrderItem.stepSize,
        localOrderItem.minimumValue,
        localOrderItem.maximumValue
    ),
    surcharges = surcharges.map(LocalOrderItemSurcharge::toProductSurcharge),
    prices = if (localOrderItem.price > 0) ProductPrices(
        price = Price("EUR", localOrderItem.price),
        promotionalPrice = if (localOrderItem.promotionalPrice > 0) {
            // A zero amount marks an absent promotion, matching the 0 that toLocalOrderItemEntity
            // writes.
            Price("EUR", localOrderItem.promotionalPrice)
        } else {
            null
        },
        unitPrice = if (localOrderItem.unitPrice > 0) {
            // The unit price is rebuilt only when its amount is positive; the unit text is kept as
            // stored.
            UnitPrice(localOrderItem.unit, Price("EUR", localOrderItem.unitPrice))
        } else {
            null
        }
    ) else null,
    subjectForRemoval = localOrderItem.subjectForRemoval,
    availability = localOrderItem.availability.orEmpty(),
    unavailabilityReason = localOrderItem.unavailabilityReason.orEmpty(),
    unavailabilityLabel = localOrderItem.unavailabilityLabel.orEmpty(),
    stockLimit = localOrderItem.stockLimit
)

/** ProductSurcharge **/

fun LocalOrderItemSurcharge.toProductSurcharge(): ProductSurcharge {
    // Only the exact text "SUP" maps to SUP; any other text, including "sup", becomes OTHER.
    return ProductSurcharge(
        type = type.takeIf { it == "SUP" }?.let {
            ProductSurchargeType.SUP
        } ?: ProductSurchargeType.OTHER,
        value = PriceInEuro(currency, amount)
    )
}

fun ProductSurcharge.toLocalOrderItemSurcharge(
    sku: String? = null
): LocalOrderItemSurcharge {
    // The type is stored as the enum constant's name, so SUP reads back as SUP through
    // toProductSurcharge. A null currency or amount is stored as an empty string.
    return LocalOrderItemSurcharge(
        sku = sku,
        type = type.name,
        currency = value.currency.orEmpty(),
        amount = value.amount.orEmpty()
    )
}
