/*
 * Holds a titled group of product promotions with an optional description and optional date
 * strings. It flattens into a parcel as four strings, then a count, then one parcelable per
 * promotion. createFromParcel reads the same sequence back, so the writes and reads must stay in
 * step.
 */
package com.obdalio.promotions.data

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.promotion.ProductPromotion
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionSection (
    val title: String,
    val description: String?,
    val displayFromDate: String?,
    val endDate: String?,
    val promotions: List<ProductPromotion>

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(displayFromDate)
        parcel.writeString(endDate)
        // The count goes ahead of the items so the reader knows how many parcelables follow, and
        // an empty list writes 0 with no items after it.
        parcel.writeInt(promotions.size)

        for (promotions in  promotions) {
            parcel.writeParcelable(promotions, flags)
        }
    }

    /**
     * Always 0, so the parcel is not marked as holding special objects such as file descriptors.
     */
    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<PromotionSection> {
        override fun createFromParcel(parcel: Parcel): PromotionSection {
            val title = parcel.readString()
            val description = parcel.readString()
            val displayFromDate = parcel.readString()
            val endDate = parcel.readString()

            // fieldSize1 tells how many promotion entries to read, and with 0 the loop is skipped
            // so the list stays empty.
            val fieldSize1 = parcel.readInt()
            val promotions = mutableListOf<ProductPromotion?>()
            for (i in 0 until fieldSize1) {
                // readParcelable can hand back null here, so the list is built with a nullable
                // element type and cast to List<ProductPromotion> when the section is constructed.
                val key = parcel.readParcelable<ProductPromotion>(PromotionSection::class.java.classLoader)
                promotions.add(key)
            }

            // Only title is asserted non-null, while description and the two date strings pass
            // through exactly as read, nulls included.
            @Suppress("UNCHECKED_CAST")
            return PromotionSection(
                    title!!,
                    description,
                    displayFromDate,
                    endDate,
                    promotions as List<ProductPromotion>
            )
        }

        override fun newArray(size: Int): Array<PromotionSection?> {
            return arrayOfNulls(size)
        }
    }
}
