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

fun OrderProduct.mapOrderProductToUi(productPrices: ProductPrices?) = UiOrderProduct(
    mapQuantity(quantity),
    image = product.imageInfo.primaryImage?.firstOrNull()?.url.orEmpty(),
    title = product.title,
    quantity = product.quantity.orEmpty(),
    isPromotional = productPrices?.promotionalPrice != null,
    oldPrice = productPrices?.price?.formattedStringWithoutCurrencySymbol.orEmpty(),
    // The shown price falls back to the regular price when there is no promotion
    priceWithCents = (productPrices?.promotionalPrice ?: productPrices?.price)?.eurosOnly().orEmpty(),
    price = (productPrices?.promotionalPrice ?: productPrices?.price)?.centsOnly().orEmpty(),
    mapTotalSurcharges()
)

fun OrderProduct.mapTotalSurcharges(): OrderProductSurcharge? {
    val surcharge = totalItemSurcharges?.getOrNull(0) ?: return null
    return if (surcharge.value.amount <= 0) null
    else when (surcharge.type) {
        ProductSurchargeType.SUP -> OrderProductSurcharge(
            Price(surcharge.value.currency, surcharge.value.amount).formattedStringWithoutCurrencySymbol,
            OrderSurchargeType.SUP
        )
        ProductSurchargeType.OTHER -> null
    }
}

fun OrderProduct.mapToAnalytics(position: Int, productPrices: ProductPrices?) =
    OrderProductTrackingData(
        productId = product.id,
        productTitle = product.title,
        categoryName = product.topLevelCategory.orEmpty(),
        categoryPathName = product.regulatedTitle.orEmpty(),
        unitPriceEuro = BigDecimal.valueOf(productPrices?.promotionalPrice?.amount ?: productPrices?.price?.amount ?: 0L, 2).toDouble(),
        promotionPriceEuro = "",
        quantity = if (quantity.unit.lowercase() == QuantityUnit.PIECES.unit.lowercase()) quantity.amount else quantity.amount / quantity.amountStep,
        unitQuantity = quantity.unit,
        orgPriceEuro = BigDecimal.valueOf((productPrices?.price?.amount) ?: 0L, 2).toDouble(),
        indexInTotalList = position,
        brand = product.brand.orEmpty(),
        isStock = product.availability.isAvailable,
        stickerTags = product.stickerBadges.joinToString(","),
        promotionTags = product.promotion?.tags?.map { it.text }.orEmpty().joinToString(","),
    )


private fun mapQuantity(quantity: QuantityUnit): String = Quantity(
    type = QuantityType.forType(quantity.unit),
    quantity = quantity.amount
).getValueString()
