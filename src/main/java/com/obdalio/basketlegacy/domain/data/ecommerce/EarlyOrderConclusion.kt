/*
 * Carries whether early order conclusion was opted into, with a total, a discount and a timestamp,
 * and makes it Parcelable. writeToParcel and the Creator must keep the same field order: flag,
 * total, discount, then dateTime.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true, and the Creator treats any nonzero value as
        // true.
        parcel.writeInt(if (isOpted) 1 else 0)
        parcel.writeParcelable(total, flags)
        parcel.writeParcelable(discount, flags)
        parcel.writeLong(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EarlyOrderConclusion> {
        override fun createFromParcel(parcel: Parcel): EarlyOrderConclusion {
            return EarlyOrderConclusion(
                parcel.readInt() != 0,
                parcel.readParcelable<Price>(EarlyOrderConclusion::class.java.classLoader)!!,
                parcel.readParcelable<Price>(EarlyOrderConclusion::class.java.classLoader)!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<EarlyOrderConclusion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EarlyOrderConclusion> = Creator()
    }
}
