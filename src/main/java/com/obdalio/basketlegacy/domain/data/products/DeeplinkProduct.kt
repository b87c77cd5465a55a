/*
 * Product reference with id, quantity, unit code and optional flag, built from JSON by a generated
 * Moshi adapter and writable to an Android Parcel.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkProduct(
    val id: String,
    val quantity: Int,
    val unit: Int,
    @Json(name = "optional") val isOptional: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel values are unlabeled, so this order must match the read order in
        // createFromParcel.
        dest.writeString(id)
        dest.writeInt(quantity)
        dest.writeInt(unit)
        // The flag is stored as an int; any non-zero value reads back as true.
        dest.writeInt(if (isOptional) 1 else 0)
    }

    companion object {
        const val PIECES = 0
        const val GRAMS = 1

        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkProduct> = object : Parcelable.Creator<DeeplinkProduct> {
            override fun createFromParcel(parcel: Parcel) =
                DeeplinkProduct(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<DeeplinkProduct?> = arrayOfNulls(size)
        }
    }
}
