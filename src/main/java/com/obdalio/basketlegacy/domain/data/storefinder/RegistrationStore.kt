/*
 * Carries a store id and complex number between Android components as a Parcelable. writeToParcel
 * and CREATOR must keep the same order, with id first.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable

/**
 * Store info with the store id and its complex number.
 */
data class RegistrationStore(
    val id: String,
    val complexNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(complexNumber)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationStore> {

            // Both !! reads hold because writeToParcel writes only non-null strings.
            override fun createFromParcel(parcel: Parcel) = RegistrationStore(
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<RegistrationStore?> = arrayOfNulls(size)
        }
    }
}
