/*
 * Holds an order's price breakdown, parsed from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order
 * and createFromParcel reads them back in exactly that order, so adding, removing or reordering a
 * field means changing both together. subtract produces a reduced Prices holding only the
 * differences to another order.
 */
package com.obdalio.services.order.dto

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
        val orderDiscounts: Price? = null,
        @Json(name = "subtotal") val subTotal: Price? = null,
        var totalDiscounts : Price? = null,
        val pickupPointCost: Price? = null,
        val crates: Price? = null,
        val plasticBags: Price? = null,
        val deposits: Price? = null,
        val depositsReturned: Price? = null,
        val balanceToPay: Price? = null,
        val totalDeposits: Price? = null,
        val otherCostsTotal: Price? = null,
        val itemTotalWithProductDiscounts: Price? = null,
        val surcharges: SurchargePrices? = null
) : Parcelable {
    // Difference to a previous order's prices, in EUR; only totals, VAT and pickup point cost are kept.
    fun subtract(previousOrderPrices: Prices): Prices {
        // A difference is only computed when both orders have a pickup point cost; if either is
        // null the result is null rather than treating the missing side as zero. For example,
        // amounts 5 and 3 give Price("EUR", 2).
        val pickupPointCost = if (pickupPointCost != null && previousOrderPrices.pickupPointCost != null) Price("EUR", pickupPointCost.amount - previousOrderPrices.pickupPointCost.amount) else null
        // The required fields are never null, so they subtract directly; when the previous order
        // was larger the amount comes out negative.
        val total = Price("EUR", total.amount - previousOrderPrices.total.amount)
        val itemTotal = Price("EUR", itemTotal.amount - previousOrderPrices.itemTotal.amount)
        val totalVatHigh = Price("EUR", totalVatHigh.amount - previousOrderPrices.totalVatHigh.amount)
        val totalVatLow = Price("EUR", totalVatLow.amount - previousOrderPrices.totalVatLow.amount)
        // Every field not passed here takes its default, so discounts, deposits, surcharges and
        // the other nullable prices are null in the result.
        return Prices(total = total, totalVatHigh = totalVatHigh, totalVatLow = totalVatLow, itemTotal = itemTotal, pickupPointCost = pickupPointCost)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable prices are also written with writeParcelable, which records null so
        // readParcelable can hand back null for them.
        dest.writeParcelable(total, flags)
        dest.writeParcelable(totalVatHigh, flags)
        dest.writeParcelable(totalVatLow, flags)
        dest.writeParcelable(itemTotal, flags)
        dest.writeParcelable(itemDiscounts, flags)
        dest.writeParcelable(orderDiscounts, flags)
        dest.writeParcelable(subTotal, flags)
        dest.writeParcelable(totalDiscounts, flags)
        dest.writeParcelable(pickupPointCost, flags)
        dest.writeParcelable(crates, flags)
        dest.writeParcelable(plasticBags, flags)
        dest.writeParcelable(deposits, flags)
        dest.writeParcelable(depositsReturned, flags)
        dest.writeParcelable(balanceToPay, flags)
        dest.writeParcelable(totalDeposits, flags)
        dest.writeParcelable(otherCostsTotal, flags)
        dest.writeParcelable(itemTotalWithProductDiscounts, flags)
        // Surcharges get a 0 or 1 marker followed by their own writeToParcel output with no class
        // name, so the reader must check the marker and call SurchargePrices.CREATOR directly.
        if(surcharges == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            surcharges.writeToParcel(dest, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Prices.
     */
    companion object CREATOR : Parcelable.Creator<Prices> {
        override fun createFromParcel(parcel: Parcel): Prices {
            // The Prices class loader is passed so Price can be resolved. The !! on the four
            // required prices matches the writer, which never writes null for them.
            return Prices(
                    total = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
                    totalVatHigh = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
                    totalVatLow = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
                    itemTotal = parcel.readParcelable<Price>(Prices::class.java.classLoader)!!,
                    itemDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
                    orderDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
                    subTotal = parcel.readParcelable(Prices::class.java.classLoader),
                    totalDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
                    pickupPointCost = parcel.readParcelable(Prices::class.java.classLoader),
                    crates = parcel.readParcelable(Prices::class.java.classLoader),
                    plasticBags = parcel.readParcelable(Prices::class.java.classLoader),
                    deposits = parcel.readParcelable(Prices::class.java.classLoader),
                    depositsReturned = parcel.readParcelable(Prices::class.java.classLoader),
                    balanceToPay = parcel.readParcelable(Prices::class.java.classLoader),
                    totalDeposits = parcel.readParcelable(Prices::class.java.classLoader),
                    otherCostsTotal = parcel.readParcelable(Prices::class.java.classLoader),
                    itemTotalWithProductDiscounts = parcel.readParcelable(Prices::class.java.classLoader),
                    surcharges = if(0 == parcel.readInt()) null else SurchargePrices.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls, which the Parcelable framework then fills.
         */
        override fun newArray(size: Int): Array<Prices?> {
            return arrayOfNulls(size)
        }
    }

}
