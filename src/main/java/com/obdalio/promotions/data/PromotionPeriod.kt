/*
 * Holds a promotion period with an optional title, start and end texts, and its sections, and lets
 * Android pass it as a Parcel. writeToParcel stores the three strings, then the section count,
 * then each section. Creator reads them back in exactly that order, so both sides must change
 * together.
 */
package com.obdalio.promotions.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionPeriod(
    val title: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val sections: List<PromotionSection>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        // The count tells createFromParcel how many sections to read. Each section writes its own
        // fields through PromotionSection, and PromotionSection.CREATOR must read them back.
        parcel.writeInt(sections.size)
        sections.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<PromotionPeriod> {
        override fun createFromParcel(parcel: Parcel): PromotionPeriod {
            val title = parcel.readString()
            val startDateTime = parcel.readString()
            val endDateTime = parcel.readString()
            val sectionsSize = parcel.readInt()
            val sections = ArrayList<PromotionSection>(sectionsSize)
            for (i in 0 until sectionsSize) {
                sections.add(PromotionSection.CREATOR.createFromParcel(parcel))
            }
            return PromotionPeriod(title, startDateTime, endDateTime, sections)
        }

        override fun newArray(size: Int): Array<PromotionPeriod?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionPeriod> = Creator()
    }
}
