/*
 * Carries the outcome of a one-click checkout: an optional fulfilment type, store, time slot,
 * delivery address and list of delivery stores. It is parcelled by hand. For each field in order,
 * writeToParcel writes an int presence flag (1 for present, 0 for null) followed by the value, and
 * CREATOR reads the same sequence back, so the two must change together. The nested fulfilment
 * enum has a wire value that serves as its JSON name and its toString result, while parcels carry
 * its constant name.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot
import com.squareup.moshi.Json
import java.util.ArrayList

class OneClickCheckoutResult(val fulfilment: OrderTypeFulfilment?,
                             val store: Store?,
                             val slot: TimeSlot?,
                             val deliveryAddress: Address?,
                             val deliveryStores: List<Store>?) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OneClickCheckoutResult> = object : Parcelable.Creator<OneClickCheckoutResult> {
            override fun createFromParcel(source: Parcel): OneClickCheckoutResult
                    = OneClickCheckoutResult(
                   if (source.readInt() != 0) OrderTypeFulfilment.valueOf(source.readString()!!)
                   else null,
                   if (source.readInt() != 0) Store.CREATOR.createFromParcel(source)
                   else null,
                   if (source.readInt() != 0) TimeSlot.CREATOR.createFromParcel(source)
                   else null,
                   if (source.readInt() != 0) Address.CREATOR.createFromParcel(source)
                   else null,
                   if (source.readInt() != 0) {
                       // The count is written just before the stores, and the loop runs count
                       // times. For example, 3 gives i = 3, 2, 1 and reads three stores, while 0
                       // reads none.
                       val count = source.readInt()
                       ArrayList<Store>(count).apply {
                           for (i in count downTo 1 step 1) add(Store.CREATOR.createFromParcel(source))
                       }
                   } else null
            )

            override fun newArray(size: Int): Array<OneClickCheckoutResult?> = arrayOfNulls(size)
        }
    }

    enum class OrderTypeFulfilment(private val value: String) : Parcelable {
        @Json(name = "COLLECTION")
        PICKUP("COLLECTION"),

        @Json(name = "HOMEDELIVERY")
        DELIVERY("HOMEDELIVERY");

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OrderTypeFulfilment> = object : Parcelable.Creator<OrderTypeFulfilment> {
                override fun createFromParcel(source: Parcel): OrderTypeFulfilment = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<OrderTypeFulfilment?> = arrayOfNulls(size)
            }

            /**
             * Matches against toString, which returns the wire value: "COLLECTION" gives PICKUP,
             * while "PICKUP" returns null.
             */
            fun fromValue(value: String): OrderTypeFulfilment? = when {
                value.contentEquals(PICKUP.toString()) -> PICKUP
                value.contentEquals(DELIVERY.toString()) -> DELIVERY
                else -> null
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = value

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name, not the wire value, to match valueOf in CREATOR.
            dest.writeString(name)
        }
    }

    /**
     * True only when all five fields are null, unlike hasEmptyLocation, which ignores fulfilment
     * and slot.
     */
    val isEmpty: Boolean get() = fulfilment == null && deliveryStores == null && deliveryAddress == null && slot == null && store == null

    /**
     * True when neither a store, a delivery address nor delivery stores are set.
     */
    fun hasEmptyLocation(): Boolean = store == null && deliveryAddress == null && deliveryStores == null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (fulfilment) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(fulfilment.name)
            }
        }

        when (store) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // Nested values are written inline rather than through writeParcelable, so CREATOR
                // reads them directly with each type's own CREATOR and no class information.
                store.writeToParcel(dest, 0)
            }
        }

        when (slot) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                slot.writeToParcel(dest, 0)
            }
        }

        when (deliveryAddress) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                deliveryAddress.writeToParcel(dest, 0)
            }
        }

        when (deliveryStores) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The size goes before the elements so that CREATOR knows how many stores to read.
                dest.writeInt(deliveryStores.size)
                deliveryStores.forEach { it.writeToParcel(dest, 0) }
            }
        }
    }

}
