/*
 * Holds the home-delivery stores, their bookings, an optional time slot and the previous slot
 * date-time, and writes them to a Parcel by hand. CREATOR reads the values back in the same order
 * they are written: store count then stores, booking count then bookings, a presence flag then the
 * slot, then the string. A change to either side must be made to both.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.store.Store

data class DeliveryStoresModel(
    val deliveryStores: List<Store>,
    val bookings: List<Booking>,
    val timeSlot: TimeSlot? = null,
    val previousSlotDateTime: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes before the items so the reader knows how many readParcelable calls to
        // make.
        parcel.writeInt(deliveryStores.size)
        deliveryStores.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(bookings.size)
        bookings.forEach { parcel.writeParcelable(it, flags) }
        // The int is a presence flag: 0 means no slot was written, and 1 means the slot's fields
        // follow.
        if (timeSlot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeSlot.writeToParcel(parcel, flags)
        }
        parcel.writeString(previousSlotDateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryStoresModel> = object : Parcelable.Creator<DeliveryStoresModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DeliveryStoresModel {
                // IntRange(1, n) has n elements, and a count of 0 gives the empty range 1..0, so
                // the result is an empty list. readParcelable returns a nullable type, so the list
                // is cast.
                val stores = IntRange(1, parcel.readInt())
                    .map { parcel.readParcelable<Store>(DeliveryStoresModel::class.java.classLoader) } as List<Store>
                val bookings = IntRange(1, parcel.readInt())
                    .map { parcel.readParcelable<Booking>(DeliveryStoresModel::class.java.classLoader) } as List<Booking>
                // This must match the flag written in writeToParcel, or every later read is
                // misaligned.
                val timeSlot = if (parcel.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(parcel)
                // The string is read last because it was written last.
                return DeliveryStoresModel(stores, bookings, timeSlot, parcel.readString())
            }

            override fun newArray(size: Int): Array<DeliveryStoresModel?> = arrayOfNulls(size)
        }
    }
}
