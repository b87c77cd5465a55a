/*
 * Describes a promotion tab by id, title and short title, plus a list of PromotionTabPeriod
 * runtimes that defaults to empty. It parcels the three strings, then a count, then each runtime
 * written inline through its own writeToParcel. createFromParcel reads them back in that same
 * order.
 */
package com.obdalio.promotions.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionTab constructor(
        val id: String,
        val title: String,
        val shortTitle: String,
        val runtimes: List<PromotionTabPeriod> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeInt(runtimes.size)
        for (runtime in runtimes) {
            // Writing inline records no class name, so the reader must build each period through
            // its creator directly rather than through readParcelable.
            runtime.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<PromotionTab> {
        override fun createFromParcel(parcel: Parcel): PromotionTab {
            return PromotionTab(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<PromotionTabPeriod>().apply {
                        // Kotlin evaluates the constructor arguments left to right, so this count
                        // is read after the three strings, matching the write order, and a count
                        // of 0 gives an empty list.
                        val runTimesCount = parcel.readInt()
                        for (i in 0 until runTimesCount) {
                            // parcelableCreator returns the creator for PromotionTabPeriod, which
                            // reads one period from the parcel's current position.
                            add(parcelableCreator<PromotionTabPeriod>().createFromParcel(parcel))
                        }
                    } )
        }

        override fun newArray(size: Int): Array<PromotionTab?> {
            return arrayOfNulls(size)
        }
    }
}
