package com.obdalio.storage.basket

import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.models.QuantityOption

fun List<LocalBasketItem>.getAllProductItems(): List<LocalBasketItem.Product> =
    this.filterIsInstance<LocalBasketItem.Product>()

fun List<LocalBasketItem>.getAllVagueTermItems(): List<LocalBasketItem.VagueTerm> =
    this.filterIsInstance<LocalBasketItem.VagueTerm>()

/**
 * uid and isAvailable are not passed, so they take the entity defaults.
 */
fun LocalBasketItem.toLocalBasketItemEntity(): LocalBasketItemEntity = LocalBasketItemEntity(
    uuid = uuid,
    version = version,
    dirty = dirty,
    deleted = deleted,
    marked = marked,
    sku = sku,
    title = title,
    quantityDescription = quantityDescription,
    topLevelCategory = topLevelCategory,
    primaryImageUrl = primaryImageUrl,
    quantityType = quantityType,
    quantityAmount = quantityAmount,
    stepSize = quantityOption.stepSize,
    minimumValue = quantityOption.minimumValue,
    maximumValue = quantityOption.maximumValue,
    basketItemType = when (this) {
        is LocalBasketItem.Product -> BasketItemType.BASKET_PRODUCT
        is LocalBasketItem.VagueTerm -> BasketItemType.BASKET_VAGUE_TERM
    },
)

fun LocalBasketItemWithSurcharges.toLocalBasketItem(): LocalBasketItem {
    val entity = localBasketItemEntity
    return when (entity.basketItemType) {
        // QuantityOption is rebuilt from the flattened stepSize, minimumValue and maximumValue
        // columns.
        BasketItemType.BASKET_PRODUCT -> LocalBasketItem.Product(
            entity.uuid,
            entity.sku,
            entity.title,
            entity.quantityDescription,
            entity.topLevelCategory,
            entity.primaryImageUrl,
            entity.quantityType,
            entity.quantityAmount,
            QuantityOption(entity.quantityType, entity.stepSize, entity.minimumValue, entity.maximumValue),
            entity.version,
            entity.dirty,
            entity.deleted,
            entity.marked,
            // Surcharges without an amount are dropped
            surcharges.mapNotNull { it.toProductSurcharge() },
        )
        // Only uuid, title, version and the flags are restored. The entity's sku, quantity fields
        // and surcharges are ignored.
        BasketItemType.BASKET_VAGUE_TERM -> LocalBasketItem.VagueTerm(
            entity.uuid,
            entity.title,
            entity.version,
            entity.dirty,
            entity.deleted,
            entity.marked,
        )
    }
}

/**
 * Only the exact type "SUP" maps to SUP, and anything else becomes OTHER. Returns null when amount
 * is missing.
 */
fun LocalBasketItemSurcharge.toProductSurcharge(): ProductSurcharge? {
    if (amount == null) {
        return null
    }
    return ProductSurcharge(
        if (type == "SUP") ProductSurchargeType.SUP else ProductSurchargeType.OTHER,
        PriceInEuro(currency, amount),
    )
}

/**
 * The enum name is stored, so SUP reads back as SUP. A null currency is stored as "" and reads
 * back as "", not null.
 */
fun ProductSurcharge.toLocalBasketItemSurcharge(basketItemId: Int? = null): LocalBasketItemSurcharge =
    LocalBasketItemSurcharge(
        basketItemId = basketItemId,
        type = type.name,
        currency = value.currency ?: "",
        amount = value.amount,
    )
