/*
 * Holds one image URL with its width and height, and moves it through a Parcel as a string
 * followed by two ints.
 */
package com.obdalio.base.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ImageInfoItem(
    val url: String?,
    val width: Int,
    val height: Int
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    class Creator : Parcelable.Creator<ImageInfoItem> {
        override fun createFromParcel(parcel: Parcel): ImageInfoItem {
            // Reads url, width and height in the order writeToParcel wrote them. Swapping the two
            // int reads would silently swap width and height.
            return ImageInfoItem(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImageInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfoItem> = Creator()
    }
}
