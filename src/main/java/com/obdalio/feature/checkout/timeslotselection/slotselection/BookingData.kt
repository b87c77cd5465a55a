/*
 * Carries a booking and an optional address through an Android Parcel. writeToParcel writes both
 * as nested parcelables, and the CREATOR reads them back in the same order.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.Booking

data class BookingData(
    val booking: Booking,
    val address: Address? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads booking first and address second, so swapping
        // these writes would give each field the other's data.
        parcel.writeParcelable(booking, flags)
        parcel.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<BookingData> {
        override fun createFromParcel(parcel: Parcel): BookingData {
            // The first read is asserted non-null because booking is never null when written. The
            // second stays nullable to match the null default of address.
            return BookingData(
                parcel.readParcelable(BookingData::class.java.classLoader)!!,
                parcel.readParcelable(BookingData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BookingData?> {
            return arrayOfNulls(size)
        }
    }
}
