/*
 * Describes one image for a list tile by its URL, height and width, and can be converted to and
 * from JSON or sent through a Parcel.
 */
package com.obdalio.services.lists.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialListTileImage(
    val url: String,
    val height: Int,
    val width: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is url, height, width, and createFromParcel reads in the same order, so
        // swapping the two Ints would silently exchange height and width.
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialListTileImage> {
        override fun createFromParcel(parcel: Parcel): SocialListTileImage {
            // A null url in the parcel throws from the !! rather than producing an image without a
            // URL.
            return SocialListTileImage(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SocialListTileImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialListTileImage> = Creator()
    }
}
