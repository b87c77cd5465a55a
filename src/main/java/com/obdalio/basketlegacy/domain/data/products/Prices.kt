/*
 * Holds an order's price breakdown, which a Moshi-generated adapter reads from JSON and Android
 * components pass around as a Parcelable. The four totals are non-null and default to an empty
 * Price, while the discount, surcharge, deposit and balance entries may be null. Parcelling writes
 * all thirteen fields in constructor order, and Creator reads them back in that same order, so the
 * two lists must change together. Net and difference values are computed from the amounts and
 * labelled EUR.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prices @JvmOverloads constructor(
    val total: Price = Price(),
    val totalVatHigh: Price = Price(),
    val totalVatLow: Price = Price(),
    val itemTotal: Price = Price(),
    val itemDiscounts: Price? = null,
    @Json(name = "subtotal")
    val subTotal: Price? = null,
    var totalDiscounts: Price? = null,
    val pickupPointCost: Price? = null,
    val crates: Price? = null,
    val plasticBags: Price? = null,
    val deposits: Price? = null,
    val depositsReturned: Price? = null,
    val balanceToPay: Price? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prices> = Creator()
    }

    class Creator : Parcelable.Creator<Prices> {
        /**
         * The first four reads are asserted non-null, so a parcel holding null in one of those
         * slots throws here; writeToParcel never writes null there because those fields are
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): Prices = Prices(
            total = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
            totalVatHigh = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
            totalVatLow = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
            itemTotal = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
            itemDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
            subTotal = parcel.readParcelable(Prices::class.java.classLoader),
            totalDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
            pickupPointCost = parcel.readParcelable(Prices::class.java.classLoader),
            crates = parcel.readParcelable(Prices::class.java.classLoader),
            plasticBags = parcel.readParcelable(Prices::class.java.classLoader),
            deposits = parcel.readParcelable(Prices::class.java.classLoader),
            depositsReturned = parcel.readParcelable(Prices::class.java.classLoader),
            balanceToPay = parcel.readParcelable(Prices::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Prices?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(total, flags)
        parcel.writeParcelable(totalVatHigh, flags)
        parcel.writeParcelable(totalVatLow, flags)
        parcel.writeParcelable(itemTotal, flags)
        parcel.writeParcelable(itemDiscounts, flags)
        parcel.writeParcelable(subTotal, flags)
        parcel.writeParcelable(totalDiscounts, flags)
        parcel.writeParcelable(pickupPointCost, flags)
        parcel.writeParcelable(crates, flags)
        parcel.writeParcelable(plasticBags, flags)
        parcel.writeParcelable(deposits, flags)
        parcel.writeParcelable(depositsReturned, flags)
        parcel.writeParcelable(balanceToPay, flags)
    }

    override fun describeContents() = 0

    /**
     * Total minus both VAT amounts: 12.10 with VAT of 2.10 and 0.00 gives 10.00, and the result is
     * tagged EUR whatever the source currency.
     */
    val totalExcludingVat: Price
        get() = Price("EUR", total.amount - totalVatHigh.amount - totalVatLow.amount)

    // Difference with an earlier order; only the totals, VAT parts and pickup point cost are kept.
    fun subtract(previousOrderPrices: Prices): Prices {
        // Pickup point cost is subtracted only when both orders have one, so 5.00 against 3.00
        // gives 2.00; if either order lacks it, the difference is null.
        val pickupPointCost = if (this.pickupPointCost == null || previousOrderPrices.pickupPointCost == null) {
            null
        } else {
            Price("EUR", this.pickupPointCost.amount - previousOrderPrices.pickupPointCost.amount)
        }
        val total = Price("EUR", this.total.amount - previousOrderPrices.total.amount)
        val itemTotal = Price("EUR", this.itemTotal.amount - previousOrderPrices.itemTotal.amount)
        val totalVatHigh = Price("EUR", this.totalVatHigh.amount - previousOrderPrices.totalVatHigh.amount)
        val totalVatLow = Price("EUR", this.totalVatLow.amount - previousOrderPrices.totalVatLow.amount)
        return Prices(
            total = total,
            totalVatHigh = totalVatHigh,
            totalVatLow = totalVatLow,
            itemTotal = itemTotal,
            pickupPointCost = pickupPointCost
        )
    }
}
