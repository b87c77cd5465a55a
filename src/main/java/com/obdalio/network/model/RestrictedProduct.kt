/*
 * Holds sku, name, quantity and two flags, and writes them to an Android Parcel in a fixed order
 * that CREATOR reads back.
 */
package com.obdalio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestrictedProduct(
    val sku: String,
    val name: String,
    val quantity: Int,
    val sample: Boolean = false,
    val triggeredByFreeGift: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(sku)
            writeString(name)
            writeInt(quantity)
            // Flags are written as 1 or 0; createFromParcel treats any nonzero int as true.
            writeInt(if (sample) 1 else 0)
            writeInt(if (triggeredByFreeGift) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestrictedProduct> {
        override fun createFromParcel(parcel: Parcel): RestrictedProduct =
            RestrictedProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RestrictedProduct?> = arrayOfNulls(size)
    }
}
