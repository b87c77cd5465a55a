/*
 * Represents one basket line as a Moshi-serialisable data class with nested product details. Its
 * derived properties combine the line's own fields with data from `details`. `quantityUnit` builds
 * from the first quantity option, and `calculatedPrices` merges line prices with the details' unit
 * price. `getProductQuantity` chooses a unit and counts weight-sold lines as one item.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.order.dto.OrderProductSurcharge
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.images.ProductImageList
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A product line in the basket.
 */
@JsonClass(generateAdapter = true)
data class BasketProduct(
    val id: String? = null,
    val sku: String? = null,
    val quantity: Int = 0,
    val prices: ProductDetails.Prices? = null,
    val lastModified: Date? = null,
    val details: ProductDetails = ProductDetails(),
    val unit: String? = null,
    val totalItemSurcharges: List<OrderProductSurcharge> = listOf()
) {

    /**
     * Reports only sku, quantity and unit, leaving out id, prices and details.
     */
    override fun toString() = "sku: $sku, quantity: $quantity, unit: $unit"

    /**
     * Only the first quantity option is used, and the result is null when details has none. The
     * limits and step come from that option, while the amount is this line's quantity.
     */
    val quantityUnit: QuantityUnit? get() {
        return details.quantityOptions.firstOrNull()?.let { quantityOption ->
            QuantityUnit(
                unit = quantityOption.unit,
                amount = quantity,
                minimumAmount = quantityOption.minimumAmount,
                defaultAmount = quantityOption.defaultAmount,
                maximumAmount = quantityOption.maximumAmount,
                amountStep = quantityOption.amountStep
            )
        }
    }

    val calculatedPrices: ProductPrices? get() {
        // Price and promotional price come from the line, but the unit price comes from
        // `details.prices`. The result is null when the line has no prices, even if details has
        // some.
        return prices?.let {
            ProductPrices(price = it.price, promotionalPrice = it.promotionalPrice, unitPrice = details.prices?.unitPrice)
        }
    }

    fun getProductQuantity(): Int {
        // A unit from the first quantity option takes precedence over the line's own `unit` field.
        val unit = quantityUnit?.unit ?: this.unit
        return getProductQuantityByUnitType(unit)
    }

    // Products sold by weight count as a single item
    private fun getProductQuantityByUnitType(unit: String?): Int {
        // Matching is exact and case-sensitive. For example, quantity 500 with unit "g" gives 1,
        // while quantity 3 with unit "G" or null gives 3.
        return when (unit) {
            "grams", "g" -> 1
            else -> quantity
        }
    }

    /**
     * Product data attached to a basket line.
     */
    @JsonClass(generateAdapter = true)
    data class ProductDetails(
        val id: String? = null,
        val title: String? = null,
        val regulatedTitle: String? = null,
        val topLevelCategory: String? = null,
        val topLevelCategoryId: String? = null,
        val quantityOptions: List<QuantityUnit> = listOf(),
        val imageInfo: ProductImageList? = null,
        val prices: Prices? = null,
        val quantity: String? = null,
        val productType: String? = null,
        val availability: Availability? = null,
        val surcharges: List<ProductSurcharge> = listOf()
    ) {
        /**
         * Serves both as the line's `prices` and as `details.prices`, and every field may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Prices(
            val price: Price?,
            val promotionalPrice: Price?,
            val unitPrice: UnitPrice?
        )
    }

}
