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
    val quantity: String
    val brand: String
    val topLevelCategory: String?
    val productType: String
    val promotion: ProductPromotion
    val retailSetProducts: List<ProductListItem>
    val prices: ProductPrices
    val surcharges: List<ProductSurcharge>
    val productBadges: ProductBadges
    val stickerBadges: List<String>
    val availability: Availability
    val quantityOption: QuantityUnit?
    val imageInfo: ProductImageList?
    val bundleProductQuantity: Int
    val regulatedTitle: String?
    val allergens: ProductAllergensInfo?
    val badgeDescription: String
    val crossSellSKUList: List<String>
    val productPromotionBadges: ProductBadges
    val isPromoted: Boolean
    val auctionId: String?
    val isSponsored: Boolean get() = isPromoted && auctionId != null
    /**
     * Both values are plural resource ids. A stock limit selects the stock-specific message;
     * otherwise the generic maximum-orderable message is used.
     */
    val maxQuantitySnackbarMessageRes: Int get()= when {
        availability.stockLimit != null -> R.plurals.products_atp_max_snackbar
        else -> R.plurals.maximum_orderable
    }

    /**
     * Only these fields are carried over. A null quantityOption still yields a one-element list
     * holding null, not an empty list. isSponsored is passed as null here rather than copied.
     */
    fun toProduct(sku: String): Product = Product(
        sku = sku,
        title = title,
        quantity = quantity,
        availability = availability,
        surcharges = surcharges,
        quantityOptions = listOf(quantityOption),
        topLevelCategory = topLevelCategory,
        imageInfo = imageInfo,
        isSponsored = null
    )
}
