/*
 * Holds a home store's id and complex number, both optional and defaulting to null, and lets it
 * travel through Android parcels and be converted to and from JSON by a generated Moshi adapter.
 */
package com.obdalio.services.account.store

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * class for the home store info
 */
@JsonClass(generateAdapter = true)
data class HomeStoreInfo(val id: String? = null, val complexNumber: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(complexNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeStoreInfo> {
            // Reads the strings in the same order writeToParcel wrote them: id first, then
            // complexNumber.
            override fun createFromParcel(parcel: Parcel) = HomeStoreInfo(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<HomeStoreInfo?> = arrayOfNulls(size)
        }
    }
}
