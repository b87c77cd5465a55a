package com.obdalio.uicompose.product

import android.content.Context
import android.os.Bundle
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.libraries.l10n.R

/**
 * Availability flags default from availability.type, so both are false for any other type unless
 * passed explicitly; unit and pricePerQuantity are private and only read through
 * getPricePerQuantity.
 */
data class ProductItem(
    val sku: String,
    val productUrl: String?,
    val imageInfo: ProductImageInfo,
    val brand: String? = null,
    val productType: String,
    val minQuantity: Int,
    val maxQuantity: Int,
    val stepSize: Int,
    val initialQuantity: Int,
    val name: String,
    val quantityDescription: String,
    val topLevelCategory: String?,
    val quantityOption: QuantityOption,
    val price: String,
    val prices: ProductPrices? = null,
    val cents: String,
    val availability: Availability,
    val quantity: Int = 0,
    val superchargePrice: String? = null,
    val productBadges: ProductBadges? = null,
    val freshness: String? = null,
    val isPromoted: Boolean = false,
    val isSponsored: Boolean = false,
    val isAvailable: Boolean = availability.type == AvailabilityType.AVAILABLE,
    val isOutOfAssortment: Boolean = availability.type == AvailabilityType.UNAVAILABLE,
    val promotion: Promotion? = null,
    val allergens: List<ProductAllergen> = emptyList(),
    val allergensNameList: List<String>? = null,
    val isQuantitySelectorExpanded: Boolean = false,
    val isRetailSet: Boolean = false,
    val oldPrice: String? = null,
    val supercharges: List<ProductSurcharge>,
    val unitPriceStringResource: Int? = null,
    val unitPriceText: String? = null,
    private val unit: String,
    private val pricePerQuantity: String,
) {
    data class ProductImageInfo(
        val primaryImage: List<ImageInfoItem>?,
        val details: List<ImageInfoItem>? = null,
        val lifeStyle: List<ImageInfoItem>? = null,
    )

    /**
     * Defaults describe counting in pieces, one at a time, from 1 up to 99.
     */
    data class QuantityOption(
        val type: QuantityType = QuantityType.PIECES,
        val stepSize: Int = 1,
        val minimumValue: Int = 1,
        val maximumValue: Int = 99,
    ) {
        companion object {
            /**
             * One shared instance holding those default values; safe to share because all fields
             * are read-only.
             */
            val DEFAULT = QuantityOption()
        }
    }

    enum class QuantityType(val value: String, val inlineLabel: Int) {
        GRAMS("grams", R.string.qs_unit_weight_inline),
        PIECES("pieces", R.string.qs_unit_pieces_inline);

        companion object {
            // Unknown values fall back to pieces.
            fun fromString(type: String): QuantityType {
                // Matching is exact and case-sensitive, so "Grams" or "" also yield PIECES.
                return when (type) {
                    "grams" -> GRAMS
                    "pieces" -> PIECES
                    else -> PIECES
                }
            }
        }
    }

    data class Promotion(
        val id: String,
        val promotionTag: PromotionTagItem,
        val trackingData: Bundle,
        val promotionPeriod: String? = null
    )

    data class ProductPrices(
        val price: Price? = null,
        val promotionalPrice: Price? = null,
        val unitPrice: UnitPrice? = null
    )

    data class Price(
        val currency: String?,
        val amount: Long
    )

    /**
     * Fields are var, so changing one after construction also changes this object's equals and
     * hashCode results.
     */
    data class UnitPrice(
        var unit: String?,
        var unitStringResource: Int,
        var price: Price?
    )

    data class ProductAllergen(
        val key: String?,
        val name: String
    )

    data class ProductSurcharge(
        val type: ProductSurchargeType,
        val value: PriceInEuro
    )

    enum class ProductSurchargeType {
        SUP,
        OTHER
    }

    data class PriceInEuro(val currency: String?, val amount: String?) {

        // Amount with a decimal comma, or null when it is zero or not a number.
        fun getAmountIfNotZero(): String? {
            // Elvis binds tighter than ==, so a null or non-numeric amount counts as 0.0; "1.50"
            // gives "1,50", while "0.00", "abc" and null give null.
            return (if (amount?.toDoubleOrNull() ?: 0.0 == 0.0) null else amount)?.replace(".", ",")
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy parameters, but every
     * copy recomputes it from the new promotion.
     */
    val hasPromotion: Boolean = promotion != null

    fun getPricePerQuantity(context: Context): String {
        // An empty pricePerQuantity returns "" without resolving a unit label; otherwise "2.99"
        // with unit "kg" yields "2.99/" followed by the localized kilogram label.
        return if (pricePerQuantity.isNotEmpty()) {
            buildString {
                append(pricePerQuantity)
                append("/")
                append(getDisplayableUnit(unit, context))
            }
        } else ""
    }

    private fun getDisplayableUnit(type: String, context: Context): String {
        // Only the exact strings "kg" and "l" get their own labels; any other unit, including "KG"
        // or an empty string, shows the piece label.
        return when (type) {
            KG -> context.getString(R.string.products_label_kg)
            LITER -> context.getString(R.string.products_label_liter)
            else -> context.getString(R.string.products_label_piece)
        }
    }

    companion object {
        /**
         * Raw unit codes compared in getDisplayableUnit.
         */
        private const val KG = "kg"
        private const val LITER = "l"
    }
}
