/*
 * Bundles an optional fulfilment type, store, time slot, delivery address and list of delivery
 * stores, and moves them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Fulfilment and slot each get
 * an int presence flag before their data, and store and deliveryAddress go through
 * writeParcelable. deliveryStores gets a presence flag, then a count, then one parcelable per
 * entry.
 */
package com.obdalio.services.checkout.oneclick

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import com.squareup.moshi.Json

class OneClickCheckoutResult(
    val fulfilment: OrderTypeFulfilment?,
    val store: Store?,
    val slot: TimeSlot?,
    val deliveryAddress: Address?,
    val deliveryStores: List<Store>?
) : Parcelable {

    /**
     * Maps the JSON strings COLLECTION and HOMEDELIVERY to PICKUP and DELIVERY; toString returns
     * that JSON string, not the constant name.
     */
    enum class OrderTypeFulfilment(private val value: String) : Parcelable {
        @Json(name = "COLLECTION")
        PICKUP("COLLECTION"),
        @Json(name = "HOMEDELIVERY")
        DELIVERY("HOMEDELIVERY");

        override fun toString(): String = value

        override fun describeContents(): Int = 0

        /**
         * Writes the constant name rather than value, because Creator reads it back with valueOf,
         * which matches names such as PICKUP.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderTypeFulfilment> = Creator()
        }

        class Creator : Parcelable.Creator<OrderTypeFulfilment> {
            override fun createFromParcel(source: Parcel): OrderTypeFulfilment =
                valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<OrderTypeFulfilment?> = arrayOfNulls(size)
        }
    }

    /**
     * True only when all five fields are null; an empty deliveryStores list still counts as
     * present.
     */
    val isEmpty: Boolean
        get() {
            return fulfilment == null && deliveryStores == null && deliveryAddress == null
                    && slot == null && store == null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fulfilment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fulfilment.writeToParcel(dest, flags)
        }

        dest.writeParcelable(store, flags)

        if (slot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            slot.writeToParcel(dest, flags)
        }

        dest.writeParcelable(deliveryAddress, flags)

        // A null list writes only the 0 flag; a list of two stores writes 1, then 2, then two
        // parcelables.
        if (deliveryStores == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryStores.size)

            for (store in deliveryStores) {
                dest.writeParcelable(store, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneClickCheckoutResult> = Creator()
    }

    class Creator : Parcelable.Creator<OneClickCheckoutResult> {
        override fun createFromParcel(source: Parcel): OneClickCheckoutResult {
            // Reads the presence flag first, mirroring writeToParcel; 0 means the fulfilment was
            // null and no name follows.
            val fulfilment =
                if (source.readInt() == 0) null else OrderTypeFulfilment.CREATOR.createFromParcel(
                    source
                )
            val store =
                source.readParcelable<Store>(OneClickCheckoutResult::class.java.classLoader)
            val slot = if (source.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(source)
            val deliveryAddress =
                source.readParcelable<Address>(OneClickCheckoutResult::class.java.classLoader)

            // Stays null when the presence flag is 0, so a null list is restored as null rather
            // than as an empty list.
            var deliveryStores: ArrayList<Store?>? = null

            if (source.readInt() != 0) {
                val size = source.readInt()
                val stores = ArrayList<Store?>(size)
                repeat(size) {
                    stores.add(
                        source.readParcelable<Store>(OneClickCheckoutResult::class.java.classLoader)
                    )
                }
                deliveryStores = stores
            }

            // The list is built as ArrayList<Store?> because readParcelable returns a nullable
            // Store, then cast to List<Store>? without checking the elements.
            @Suppress("UNCHECKED_CAST")
            return OneClickCheckoutResult(fulfilment, store, slot, deliveryAddress, deliveryStores as List<Store>?)
        }

        override fun newArray(size: Int): Array<OneClickCheckoutResult?> {
            return arrayOfNulls(size)
        }

    }
}
