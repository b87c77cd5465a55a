/*
 * Wraps one optional image string so it can travel in an Android Parcel; writeToParcel and CREATOR
 * handle that single field.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable

data class BadgeImage(val image: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null image is written as is and comes back as null from readString.
        dest.writeString(image)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BadgeImage> = object : Parcelable.Creator<BadgeImage> {
            override fun createFromParcel(parcel: Parcel) =
                BadgeImage(parcel.readString())

            override fun newArray(size: Int): Array<BadgeImage?> = arrayOfNulls(size)
        }
    }
}
