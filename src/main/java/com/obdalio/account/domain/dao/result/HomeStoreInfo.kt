/*
 * Carries an optional id and complex number across Android parcels, writing and reading both as
 * nullable strings.
 */
package com.obdalio.account.domain.dao.result

import android.os.Parcel
import android.os.Parcelable

class HomeStoreInfo(val id: String? = null, val complexNumber: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(complexNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeStoreInfo> = object : Parcelable.Creator<HomeStoreInfo> {
            // Reads the fields in the same order writeToParcel writes them, so swapping either
            // side would mix up id and complex number.
            override fun createFromParcel(parcel: Parcel) = HomeStoreInfo(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeStoreInfo?>(size)
        }
    }
}
