/*
 * Moshi JSON model for one basket entry: BasketItemDTO carries basket-level fields and a nested
 * Data payload describing the product, whose Prices convert into ProductPrices.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.Promotion
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills absent fields from the Kotlin defaults here (quantity becomes 1
 * "pieces"), while type, marked and data have no default and must be present; quantity is var so
 * it can be replaced after parsing.
 */
@JsonClass(generateAdapter = true)
data class BasketItemDTO(
    val uuid: String? = null,
    val type: String,
    val version: Int = 0,
    var quantity: BasketProductQuantity = BasketProductQuantity("pieces", 1),
    val productType: String = "Product",
    val marked: Boolean,
    val data: Data
) {

    /**
     * Every field is nullable, so missing keys parse as null; product reuses this same Data shape
     * for a nested payload.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        val id: String?,
        val available: Boolean?,
        val title: String?,
        val productType: String?,
        val quantity: String?,
        val prices: Prices?,
        val regulatedTitle: String?,
        val quantityOptions: List<QuantityUnit>?,
        // One of the UnavailabilityReason constants, kept as the plain string the server sends.
        val unavailabilityReason: String?,
        val topLevelCategory: String?,
        val productBadges: ProductBadges?,
        val productPromotionBadges: ProductBadges?,
        val imageInfo: ProductImageList?,
        val retailSetProducts: List<ProductListItem>?,
        val promotion: Promotion?,
        val stickerBadges: List<String>?,
        val product: Data?
    ) {
        @JsonClass(generateAdapter = true)
        data class Prices(
            val price: Price?,
            val promotionalPrice: Price?,
            val unitPrice: UnitPrice?,
        ) {
            /**
             * Passes the three fields through in the same order, nulls included.
             */
            fun mapToProductPrices(): ProductPrices {
                return ProductPrices(price, promotionalPrice, unitPrice)
            }
        }
    }
}
