/*
 * Holds a length and offset pair, each defaulting to zero, that Moshi maps from JSON through its
 * generated adapter and Android passes between components as a Parcelable.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightRange(
    val length: Int = 0,
    val offset: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Length is written before offset, and createFromParcel reads them back by position in
        // that order, so the two must change together.
        parcel.writeInt(length)
        parcel.writeInt(offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighlightRange> {
        override fun createFromParcel(parcel: Parcel): HighlightRange {
            return HighlightRange(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HighlightRange?> {
            return arrayOfNulls(size)
        }
    }
}
