/*
 * Represents one order line: a catalog product, the ordered quantity, and optional order-side
 * prices, surcharges and flags, parcelable and serializable with Moshi. The price getter prefers
 * order-side prices over the product's own. subtract describes the difference from an earlier line
 * with the same unit. It prices that difference through the earlier line's
 * calculateSubtractedAmount, which divides by calculateAmountStep. Zero amounts are logged to
 * Crashlytics, and the line then comes back unchanged.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.copy
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitPrice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class OrderProduct (
    val product: ProductListItem,
    val quantity: QuantityUnit,
    val triggeredByFreeGift: Boolean? = null,
    val sample: Boolean? = null,
    val bestPriceDiscount: Price? = null,
    val subjectForRemoval: Boolean = false,
    @Json(name = "prices") val orderProductPrices: ProductPrices? = null,
    val totalItemSurcharges: List<OrderProductSurcharge>? = null,
) : Parcelable, Cloneable {

    public override fun clone(): OrderProduct {
        // Keeps product, quantity and order prices but resets the free-gift, sample, discount,
        // removal and surcharge fields to their defaults.
        return OrderProduct(product, quantity, null, null, null, false, orderProductPrices, null)
    }

    val sku: String get() = product.id
    /**
     * Falls back to the catalog price when no order-side price exists, and is null when neither
     * exists.
     */
    val price: Price? get() = this.orderProductPrices?.price ?: this.product.prices?.price

    override fun toString(): String =
        "sku: ${this.sku}, quantity: ${this.quantity.amount}, unit: ${this.quantity.unit}"

    fun subtract(previousOrderProduct: OrderProduct): OrderProduct {
        // Lines with units that differ ignoring case are not subtracted, so this comes back
        // unchanged.
        if (!this.quantity.unit.equals(previousOrderProduct.quantity.unit, ignoreCase = true)) {
            return this
        }

        val subtractQuantity = quantity.copy(
            amount = this.quantity.amount - previousOrderProduct.quantity.amount,
        )
        val unit = this.product.prices?.unitPrice?.unit ?: "piece"

        // A zero difference or a zero default amount is logged, and this comes back unchanged.
        if (subtractQuantity.amount == 0 || this.product.quantityOption.defaultAmount == 0) {
            FirebaseCrashlytics.getInstance().log("Product with sku=${this.sku} has zero amounts. Amount ${subtractQuantity.amount}, Default amount: ${this.product.quantityOption.defaultAmount}")
            return this
        }

        val subtractPrice = Price("EUR", previousOrderProduct.calculateSubtractedAmount())

        // Keeps this line's other fields and uses subtractPrice as both price and unit price. It
        // takes the earlier product's quantity option, reset to its minimum amount.
        return this.copy(
            product = this.product.copy(
                prices = ProductPrices(
                    price = subtractPrice,
                    unitPrice = UnitPrice(
                        unit = unit,
                        price = subtractPrice,
                    ),
                ),
                quantityOption = previousOrderProduct.product.quantityOption.withAmount(previousOrderProduct.product.quantityOption.minimumAmount),
            ),
            quantity = subtractQuantity,
        )
    }

    fun calculateSubtractedAmount(): Long {
        return if (this.quantity.amount == 0) {
            FirebaseCrashlytics.getInstance().log("Product with sku=${this.sku} has zero amount")
            this.product.prices?.price?.amount ?: 0
        } else {
            // Integer division: quantity 6 with step 2 gives 3, so a price of 900 yields 300.
            // Quantity 1 with step 2 gives 0, so the full price is used.
            val fraction = this.quantity.amount / calculateAmountStep()
            if (fraction == 0) {
                this.product.prices?.price?.amount ?: 0
            } else {
                (this.product.prices?.price?.amount ?: 0) / fraction
            }
        }
    }

    private fun calculateAmountStep(): Int {
        // A zero default amount falls back to 1, so the division in calculateSubtractedAmount
        // never divides by zero.
        return if (this.product.quantityOption.defaultAmount == 0) {
            FirebaseCrashlytics.getInstance()
                .log("Product with sku=${this.sku} has zero default amount")
            1
        } else {
            this.product.quantityOption.defaultAmount
        }
    }
}
