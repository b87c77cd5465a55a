/*
 * Parcelable wrapper for one nullable string; writeToParcel and createFromParcel must read and
 * write fields in the same order.
 */
package com.obdalio.base.data

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val main: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(main)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

}
