/*
 * Converts products both ways between the UI ProductItem model and the service ProductListItem
 * model. Each direction passes its arguments positionally and copies prices, availability,
 * quantity limits and surcharges field by field. toProductListItem fills service fields that have
 * no UI counterpart with nulls, empty lists, an empty image list or zero, so a round trip does not
 * bring back images, promotions, badges or allergens. toProductItem needs a defaultQuantity from
 * the caller, because the service model has none.
 */
package com.obdalio.sociallist.view.listdetail

import android.os.Bundle
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.centsOnly
import com.obdalio.services.product.data.eurosOnly
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.sociallist.view.listdetail.mapper.mapToUi
import com.obdalio.uicompose.product.Availability
import com.obdalio.uicompose.product.AvailabilityType
import com.obdalio.uicompose.product.ProductItem
import com.obdalio.uicompose.product.PromotionTagItem
import com.obdalio.uicompose.product.UnavailabilityReason

/**
 * Availability type and reason go back to their raw value strings. The single UI quantity option
 * becomes a one-element QuantityUnit list.
 */
fun ProductItem.toProductListItem(): ProductListItem = ProductListItemImpl(
    sku,
    name,
    productType,
    quantityDescription,
    com.obdalio.services.product.data.Availability(
        availability.type.value,
        availability.reason?.value,
        availability.label,
    ),
    prices?.let { prices ->
        ProductPrices(
            prices.price?.let {
                Price(
                    it.currency,
                    it.amount,
                )
            },
            prices.promotionalPrice?.let {
                Price(
                    it.currency,
                    it.amount,
                )
            },
            prices.unitPrice?.let { unitPrice ->
                UnitPrice(
                    unitPrice.unit,
                    unitPrice.price?.let {
                        Price(
                            it.currency,
                            it.amount,
                        )
                    },
                )
            },
        )
    },
    supercharges.map {
        // The when must cover every surcharge type. A new enum member needs a branch here and in
        // toProductItem's surcharge mapping.
        ProductSurcharge(
            when (it.type) {
                ProductItem.ProductSurchargeType.SUP -> ProductSurchargeType.SUP
                ProductItem.ProductSurchargeType.OTHER -> ProductSurchargeType.OTHER
            },
            PriceInEuro(
                it.value.currency,
                it.value.amount,
            ),
        )
    },
    null,
    listOf(
        QuantityUnit(
            unit = quantityOption.type.value,
            amountStep = quantityOption.stepSize,
            minimumAmount = quantityOption.minimumValue,
            maximumAmount = quantityOption.maximumValue,
        )
    ),
    topLevelCategory,
    brand,
    null,
    null,
    null,
    ProductImageList(null),
    emptyList(),
    0,
    null,
    isPromoted,
    null,
    emptyList(),
    emptyList(),
    ProductAllergensInfo(emptyList()),
)

/**
 * Minimum, maximum and step are passed twice: once as separate arguments and once inside
 * QuantityOption. The euro and cent strings are built with toString on a nullable value, so they
 * become the text "null" when there is neither a promotional nor a regular price. In the same way,
 * unitPriceText becomes "null" without a unit price, while pricePerQuantity and unit fall back to
 * an empty string through orEmpty.
 */
fun ProductListItem.toProductItem(defaultQuantity: Int) = ProductItem(
    id,
    null,
    imageInfo.mapToUi(),
    brand,
    productType,
    quantityOption.minimumAmount,
    quantityOption.maximumAmount,
    quantityOption.amountStep,
    defaultQuantity,
    title,
    quantity.orEmpty(),
    topLevelCategory,
    ProductItem.QuantityOption(
        ProductItem.QuantityType.fromString(quantityOption.unit),
        quantityOption.amountStep,
        quantityOption.minimumAmount,
        quantityOption.maximumAmount,
    ),
    // Promotional price takes precedence over the regular price
    (prices?.promotionalPrice?.eurosOnly() ?: prices?.price?.eurosOnly()).toString(),
    prices?.let { prices ->
        ProductItem.ProductPrices(
            prices.price?.let {
                // Regular and promotional prices are copied separately, so the UI keeps both even
                // though the display strings use only one.
                ProductItem.Price(
                    it.currency,
                    it.amount,
                )
            },
            prices.promotionalPrice?.let {
                ProductItem.Price(
                    it.currency,
                    it.amount,
                )
            },
            prices.unitPrice?.let { unitPrice ->
                ProductItem.UnitPrice(
                    unitPrice.unit,
                    unitPrice.getStringResource(),
                    unitPrice.price?.let {
                        ProductItem.Price(
                            it.currency,
                            it.amount,
                        )
                    },
                )
            },
        )
    },
    (prices?.promotionalPrice?.centsOnly() ?: prices?.price?.centsOnly()).toString(),
    Availability(
        AvailabilityType.byValue(availability.availability),
        UnavailabilityReason.byValue(availability.reason ?: ""),
        availability.label,
    ),
    superchargePrice = surcharges.getSupSurcharge(),
    productBadges = productPromotionBadges?.let {
        // Each corner badge is nullable on its own. A product with badge info but no left-top
        // entry still gets a ProductBadges with a null first image.
        com.obdalio.uicompose.product.ProductBadges(
            it.leftTop?.image,
            it.rightTop?.image,
            it.leftBottom?.image,
            it.rightBottom?.image,
        )
    },
    isPromoted = isPromoted,
    isSponsored = isSponsored,
    promotion = promotion?.let { productPromotion ->
        ProductItem.Promotion(
            productPromotion.id,
            PromotionTagItem(
                productPromotion.tags.firstOrNull { it.type == "additionalTag" }?.text,
                productPromotion.tags.firstOrNull { it.type == "tag" }?.text,
            ),
            Bundle().apply {
                // The tag line uses the first tag of type "additionalTag" and the first of type
                // "tag". The coupon extra joins every tag text: tags "A" and "B" give "A, B", and
                // no tags give an empty string.
                putString("coupon", productPromotion.tags.joinToString(", ") { it.text })
            },
            // The promotion period is only shown for available products
            productPromotion.takeIf { availability.isAvailable }?.let {
                // For an unavailable product the period is null, while the promotion id and tags
                // are still set.
                DateFormatUtil.formatDateTimesToPromotionPeriodString(it.fromDate, it.toDate)
            },
        )
    },
    allergens = allergens.contains.map {
        // Only the key and name of each allergen reach the UI.
        ProductItem.ProductAllergen(
            it.key,
            it.name,
        )
    },
    supercharges = surcharges.map {
        // The full surcharge list is mapped here. superchargePrice is derived separately from the
        // same list through getSupSurcharge.
        ProductItem.ProductSurcharge(
            when (it.type) {
                ProductSurchargeType.SUP -> ProductItem.ProductSurchargeType.SUP
                ProductSurchargeType.OTHER -> ProductItem.ProductSurchargeType.OTHER
            },
            ProductItem.PriceInEuro(
                it.value.currency,
                it.value.amount,
            ),
        )
    },
    unitPriceStringResource = prices?.unitPrice?.getStringResource(),
    pricePerQuantity = prices?.unitPrice?.price?.formattedStringWithoutCurrencySymbol.orEmpty(),
    unit = prices?.unitPrice?.unit.orEmpty(),
    unitPriceText = prices?.unitPrice?.price?.formattedStringWithoutCurrencySymbol.toString(),
)
