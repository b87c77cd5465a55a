/*
 * Converts order products from the service layer into UI list rows and analytics tracking data.
 * Prices come from the caller, so one mapping serves either the order's recorded prices or the
 * product's current ones. The row mapping also calls the surcharge mapper and the quantity
 * formatter defined here.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.order.ui.models.OrderProduct as UiOrderProduct
import com.obdalio.order.ui.models.OrderProductSurcharge
import com.obdalio.order.ui.models.OrderProductTrackingData
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.centsOnly
import com.obdalio.services.product.data.eurosOnly
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString

import java.math.BigDecimal

/**
 * A null productPrices gives no discount and empty price strings; the quantity text is passed
 * positionally as the first constructor argument.
 */
fun OrderProduct.mapOrderProductToUi(productPrices: ProductPrices?) = UiOrderProduct(
    mapQuantity(quantity),
    productImageUrl = product.imageInfo.primaryImage?.firstOrNull()?.url.orEmpty(),
    name = product.title,
    quantityDescription = product.quantity.orEmpty(),
    hasDiscount = productPrices?.promotionalPrice != null,
    originalPrice = productPrices?.price?.formattedStringWithoutCurrencySymbol.orEmpty(),
    // The shown price falls back to the regular price when there is no promotion
    displayPrice = (productPrices?.promotionalPrice ?: productPrices?.price)?.eurosOnly().orEmpty(),
    displayCents = (productPrices?.promotionalPrice ?: productPrices?.price)?.centsOnly().orEmpty(),
    mapTotalSurcharges()
)

/**
 * Only the first surcharge entry is read, so later entries are ignored. A null or empty list, an
 * amount of zero or less, and an OTHER type each give null, so only a positive SUP surcharge
 * reaches the UI.
 */
fun OrderProduct.mapTotalSurcharges(): OrderProductSurcharge? {
    val surcharge = totalItemSurcharges?.getOrNull(0) ?: return null
    return if (surcharge.value.amount <= 0) null
    else when (surcharge.type) {
        ProductSurchargeType.SUP -> OrderProductSurcharge(
            Price(surcharge.value.currency, surcharge.value.amount.toLong()).formattedStringWithoutCurrencySymbol,
            OrderSurchargeType.SUP
        )
        ProductSurchargeType.OTHER -> null
    }
}

/**
 * Amounts are taken as minor units, and BigDecimal.valueOf(amount, 2) moves the point two places,
 * so 1299 becomes 12.99. The price tries the promotional price, then the regular price, then 0.
 * The unit is compared case-insensitively: pieces report the raw amount, while any other unit
 * divides by amountStep, so 500 with a step of 250 gives 2.
 */
fun OrderProduct.mapToAnalytics(position: Int, productPrices: ProductPrices?) =
    OrderProductTrackingData(
        id = product.id,
        name = product.title,
        category = product.topLevelCategory.orEmpty(),
        variant = product.regulatedTitle.orEmpty(),
        price = BigDecimal.valueOf(productPrices?.promotionalPrice?.amount ?: productPrices?.price?.amount ?: 0L, 2).toDouble(),
        currency = "",
        quantity = if (quantity.unit.lowercase() == QuantityUnit.PIECES.unit.lowercase()) quantity.amount else quantity.amount / quantity.amountStep,
        quantityType = quantity.unit,
        originalPrice = BigDecimal.valueOf((productPrices?.price?.amount) ?: 0L, 2).toDouble(),
        position = position,
        brand = product.brand.orEmpty(),
        isAvailable = product.availability.isAvailable,
        stickers = product.stickerBadges.joinToString(","),
        tags = product.promotion?.tags?.map { it.text }.orEmpty().joinToString(","),
    )


/**
 * Builds a quantity-selector Quantity whose type is looked up from the unit string and returns its
 * getValueString text.
 */
private fun mapQuantity(quantity: QuantityUnit): String = Quantity(
    type = QuantityType.forType(quantity.unit),
    value = quantity.amount
).getValueString()
