/*
 * Describes a tab by title, type and a list of PromotionPeriod entries, and it can be read through
 * a generated Moshi adapter. Parceling writes the two strings, the period count and each period
 * inline through its own writeToParcel. createFromParcel reads them back in that order using
 * PromotionPeriod.CREATOR.
 */
package com.obdalio.promotions.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionTabLegacy (
        val title: String,
        val type: String,
        val periods: List<PromotionPeriod>

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        // The count tells the reader how many inline periods follow, and with none, nothing more
        // is written after it.
        parcel.writeInt(periods.size)
        for (period in periods) {
            period.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionTabLegacy> {
        override fun createFromParcel(parcel: Parcel): PromotionTabLegacy {
            // Both strings are asserted non-null with !!, so a parcel holding null for either one
            // throws while reading.
            return PromotionTabLegacy(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<PromotionPeriod>().apply {
                        val periodCount = parcel.readInt()
                        for (i in 0 until periodCount) {
                            // Periods were written without a class name, so each one is read
                            // directly through PromotionPeriod.CREATOR at the current parcel
                            // position.
                            add(PromotionPeriod.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<PromotionTabLegacy?> {
            return arrayOfNulls(size)
        }
    }
}
