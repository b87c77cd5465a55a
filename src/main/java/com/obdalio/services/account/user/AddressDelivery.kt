/*
 * Pairs an optional delivery note with an Address. It is parcelled by writing the note first and
 * then letting Address append its own fields to the same parcel.
 */
package com.obdalio.services.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDelivery(
    val note: String?,
    val address: Address
) : Parcelable {

    class Creator : Parcelable.Creator<AddressDelivery> {
        override fun newArray(size: Int) = arrayOfNulls<AddressDelivery>(size)
        /**
         * The note is read first, then Address.CREATOR continues reading from the same parcel
         * position. This mirrors the order used in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AddressDelivery {
            return AddressDelivery(
                parcel.readString(),
                Address.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(note)
        address.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDelivery> = Creator()
    }
}
