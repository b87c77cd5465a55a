/*
 * Models one basket line: a quantity of a product listing, an optional best-price discount, and
 * flags marking free-gift and sample lines. JSON goes through a Moshi-generated adapter, and
 * Parcel writing is done by hand. writeToParcel and Creator must agree on field order. subtract
 * turns two snapshots of the same line into the remaining quantity, repriced from the earlier
 * snapshot.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.adapter.QuantityOnly
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.UnitPrice
import com.obdalio.services.product.data.copy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProduct @JvmOverloads constructor(
        @QuantityOnly
        var quantity: QuantityUnit,
        var product: ProductListItem,
        var bestPriceDiscount: Price? = null,
        @Json(name = "triggeredByFreeGift")
        var isTriggeredByFreeGift: Boolean = false,
        @Json(name = "sample")
        var isSample: Boolean = false
) : Parcelable, Cloneable {

    /**
     * The copy keeps only quantity and product, so bestPriceDiscount and both flags fall back to
     * their constructor defaults.
     */
    public override fun clone(): OrderProduct {
        return OrderProduct(quantity, product)
    }

    /**
     * Takes the product's quantity option, including fields such as minimumAmount, and replaces
     * its amount with this line's amount.
     */
    val fullQuantity: QuantityUnit
        get() = this.product.quantityOption
                .withAmount(this.quantity.amount)

    // Lowers this quantity by the previous one and reprices the product per amount step of the previous product;
    // returns this product only if some quantity is left.
    fun subtract(previousOrderProduct: OrderProduct): List<OrderProduct> {
        val result: MutableList<OrderProduct> = mutableListOf()
        // Units are compared ignoring case. When they differ, this object is left untouched and
        // the list comes back empty.
        if (this.quantity.unit.equals(previousOrderProduct.quantity.unit, true)) {
            this.quantity = this.quantity
                    .copy(amount = this.quantity.amount - previousOrderProduct.quantity.amount)
            // Falls back to "piece" when the product carries no unit price.
            val unitPriceUnit = this.product.prices?.unitPrice?.unit ?: "piece"
            // Per-step price is previous price / (previous amount / step) in integer division:
            // amount 6, step 2, price 300 gives 100. An amount below its step counts as one step.
            this.product = this.product.copy(
                    prices = ProductPrices(
                            price = Price("EUR",
                                    (previousOrderProduct.product.prices?.price?.amount ?: 0L) / (previousOrderProduct.quantity.amount / previousOrderProduct.calculateAmountStep()).coerceAtLeast(1)
                            ),
                            unitPrice = UnitPrice(unitPriceUnit,
                                    Price("EUR", (previousOrderProduct.product.prices?.price?.amount ?: 0L) / (previousOrderProduct.quantity.amount / previousOrderProduct.calculateAmountStep()).coerceAtLeast(1)
                                    )
                            )
                    ),
                    quantityOption = previousOrderProduct.fullQuantity.withAmount(previousOrderProduct.fullQuantity.minimumAmount)
            )
            // The mutations above happen even when nothing is returned. For example, amount 6
            // minus 6 leaves this line at zero and returns an empty list.
            if (this.quantity.amount != 0) result.add(this)
        }
        return result
    }

    /**
     * subtract divides by this value, so a default amount of zero makes it throw
     * ArithmeticException.
     */
    fun calculateAmountStep(): Int {
        return this.product.quantityOption.defaultAmount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is quantity, product, discount, then each flag as an int; Creator reads back
        // in exactly this order.
        parcel.writeParcelable(this.quantity, flags)
        parcel.writeParcelable(this.product, flags)
        parcel.writeParcelable(this.bestPriceDiscount, flags)
        parcel.writeInt(if (this.isTriggeredByFreeGift) 1 else 0)
        parcel.writeInt(if (this.isSample) 1 else 0)
    }

    class Creator : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            // The !! makes a parcel with a null quantity or product throw a NullPointerException;
            // the discount may stay null.
            return OrderProduct(
                    parcel.readParcelable(OrderProduct::class.java.classLoader)!!,
                    parcel.readParcelable(OrderProduct::class.java.classLoader)!!,
                    parcel.readParcelable(OrderProduct::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(parcelsize: Int): Array<OrderProduct?> {
            return arrayOfNulls(parcelsize)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProduct> = Creator()
    }
}
