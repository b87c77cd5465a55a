/*
 * Records whether early order conclusion was opted into, along with its total, discount and
 * timestamp, read from JSON by Moshi and passed between Android components as a Parcelable whose
 * read order mirrors its write order.
 */
package com.obdalio.services.order.dto

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json

data class EarlyOrderConclusion(
    @Json(name = "opted") val isOpted: Boolean,
    val total: Price,
    val discount: Price,
    val dateTime: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back as any nonzero value meaning true.
        out.writeInt(if (isOpted) 1 else 0)
        out.writeParcelable(total, flags)
        out.writeParcelable(discount, flags)
        out.writeLong(dateTime)
    }

    companion object CREATOR : Parcelable.Creator<EarlyOrderConclusion> {
        override fun createFromParcel(parcel: Parcel): EarlyOrderConclusion = EarlyOrderConclusion(
            parcel.readInt() != 0,
            parcel.readParcelable(EarlyOrderConclusion::class.java.classLoader)!!,
            parcel.readParcelable(EarlyOrderConclusion::class.java.classLoader)!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<EarlyOrderConclusion?> = arrayOfNulls(size)
    }
}
