/*
 * Holds one promotion's display and validity data and moves it between JSON, through a
 * Moshi-generated adapter, and Android parcels, through hand-written code. writeToParcel writes
 * each property in constructor order, and Creator.createFromParcel reads them back in that same
 * order. Any field that is added, removed or reordered must be changed in both methods together.
 */
package com.obdalio.services.promotion

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promotion(
    override val id: String,
    override val stickerBadges: List<String> = emptyList(),
    override val tags: List<PromotionTag> = emptyList(),
    override val enablePromoAssistance: Boolean = false,
    val name: String?,
    val label: String?,
    val description: String?,
    val offline: Boolean = false,
    val offlineText: String?,
    val fromDate: Long = 0L,
    val toDate: Long = 0L,
    val validityPeriod: String = "",
    val summary: String?,
    val priceInformation: String?,
    val maxApplications: Int = 0,
    val promotionImage: PromotionImage?,
    val badgeImage: BadgeImage?
) : PromotionListItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = Creator()
    }

    class Creator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // The arguments are positional and consume the parcel in exactly the order
            // writeToParcel wrote it. The !! on id, stickerBadges and validityPeriod throws if
            // those slots held null.
            return Promotion(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                mutableListOf<PromotionTag>().also { list ->
                    repeat(parcel.readInt()) { list.add(PromotionTag.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) PromotionImage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<BadgeImage>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(stickerBadges)
        // The count prefix tells the reader how many tags follow: two tags write 2, then each
        // tag's own fields, and createFromParcel runs the tag creator twice.
        parcel.writeInt(tags.size)
        for(tag in tags) tag.writeToParcel(parcel, 0)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if(enablePromoAssistance) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeInt(if(offline) 1 else 0)
        parcel.writeString(offlineText)
        parcel.writeLong(fromDate)
        parcel.writeLong(toDate)
        parcel.writeString(validityPeriod)
        parcel.writeString(summary)
        parcel.writeString(priceInformation)
        parcel.writeInt(maxApplications)
        // A 1 or 0 marker comes before each optional image, so the reader knows whether image data
        // follows or it should yield null.
        if(promotionImage != null) {
            parcel.writeInt(1)
            promotionImage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(badgeImage != null) {
            parcel.writeInt(1)
            badgeImage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
