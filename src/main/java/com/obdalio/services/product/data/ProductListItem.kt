/*
 * Defines the read-only shape of a product shown in a list, with two derived values and two
 * converters. toProduct narrows an item to a Product keyed by a caller-given SKU. The copy
 * extension rebuilds any item as a ProductListItemImpl with chosen fields replaced. Both
 * converters wrap the single quantityOption in a one-element list.
 */
package com.obdalio.services.product.data

import android.os.Parcelable
import com.obdalio.base.data.SyncIdProvider
import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.extended.ProductAllergensInfo
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.ProductPromotion

interface ProductListItem : Parcelable, SyncIdProvider {
    override val id: String
    val title: String
    val quantity: String?
    val brand: String?
    val topLevelCategory: String?
    val productType: String
    val promotion: ProductPromotion?
    val retailSetProducts: List<ProductListItem>
    val prices: ProductPrices?
    val surcharges: List<ProductSurcharge>
    val productBadges: ProductBadges?
    val stickerBadges: List<String>
    val availability: Availability
    val quantityOption: QuantityUnit
    val imageInfo: ProductImageList
    val bundleProductQuantity: Int
    val regulatedTitle: String?
    val allergens: ProductAllergensInfo
    val badgeDescription: String?
    val crossSellSKUList: List<String>
    val productPromotionBadges: ProductBadges?
    val isPromoted: Boolean
    /**
     * isSponsored needs both values: it is true only when isPromoted is true and this id is
     * non-null, so a promoted item with a null auctionId is not sponsored.
     */
    val auctionId: String?
    val isSponsored: Boolean get() = isPromoted && auctionId != null
    /**
     * Chooses the plural resource for the maximum-quantity snackbar. It uses the stock-limit text
     * when availability has a stockLimit, otherwise the general maximum-orderable text. It is
     * recomputed on each read.
     */
    val maxQuantitySnackbarMessageRes: Int get()= when {
        availability.stockLimit != null -> R.plurals.products_atp_max_snackbar
        else -> R.plurals.maximum_orderable
    }

    /**
     * The Product's id is the passed sku, not this item's id. Prices, badges, promotion, allergens
     * and the other list-only fields are not carried over.
     */
    fun toProduct(sku: String): Product = Product(
        id = sku,
        title = title,
        quantity = quantity,
        availability = availability,
        surcharges = surcharges,
        quantityOptions = listOf(quantityOption),
        topLevelCategory = topLevelCategory,
        imageInfo = imageInfo,
        brand = brand
    )
}

/**
 * Always returns a new ProductListItemImpl, whatever type the receiver has. surcharges, isPromoted
 * and auctionId are not parameters, so they always come from the receiver.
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
    // In these arguments, surcharges, isPromoted and auctionId resolve to the receiver's
    // properties, and every other name resolves to the parameter of the same name.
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
        allergens = allergens,
        isPromoted = isPromoted,
        auctionId = auctionId
    )
}
