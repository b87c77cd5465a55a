package com.obdalio.services.product.data

import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.ProductPromotion

/**
 * Copies any ProductListItem into a new ProductListItemImpl, replacing only the fields passed. It
 * takes a single quantityOption, and surcharges is not a parameter, so it is always carried over
 * from the receiver.
 */
fun ProductListItem.copy(
    id: String = this.id,
    title: String = this.title,
    productType: String = this.productType,
    quantity: String? = this.quantity,
    availability: Availability = this.availability,
    prices: ProductPrices? = this.prices,
    regulatedTitle: String? = this.regulatedTitle,
    quantityOption: QuantityUnit = this.quantityOption,
    topLevelCategory: String? = this.topLevelCategory,
    brand: String? = this.brand,
    productBadges: ProductBadges? = this.productBadges,
    productPromotionBadges: ProductBadges? = this.productPromotionBadges,
    badgeDescription: String? = this.badgeDescription,
    imageInfo: ProductImageList = this.imageInfo,
    retailSetProducts: List<ProductListItem> = this.retailSetProducts,
    bundleProductQuantity: Int = this.bundleProductQuantity,
    promotion: ProductPromotion? = this.promotion,
    stickerBadges: List<String> = this.stickerBadges,
    crossSellSKUList: List<String> = this.crossSellSKUList,
    allergens: ProductAllergensInfo = this.allergens,
): ProductListItemImpl {
    // quantityOptions always becomes a one-element list holding quantityOption, so the result
    // never carries more than one option.
    return ProductListItemImpl(
        id = id,
        title = title,
        productType = productType,
        quantity = quantity,
        availability = availability,
        prices = prices,
        surcharges = surcharges,
        regulatedTitle = regulatedTitle,
        quantityOptions = listOf(quantityOption),
        topLevelCategory = topLevelCategory,
        brand = brand,
        productBadges = productBadges,
        productPromotionBadges = productPromotionBadges,
        badgeDescription = badgeDescription,
        imageInfo = imageInfo,
        retailSetProducts = retailSetProducts,
        bundleProductQuantity = bundleProductQuantity,
        promotion = promotion,
        stickerBadges = stickerBadges,
        crossSellSKUList = crossSellSKUList,
        allergens = allergens
    )
}
