/*
 * Holds one product promotion that Moshi builds from JSON through a generated adapter and that
 * Android can pass between components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and the nested Creator reads them back in exactly that order. Any added, removed or
 * reordered field must therefore change identically in both places. Lists go out as a count or
 * string list, booleans as 1 or 0, and each nullable image as a presence flag before its own data.
 */
package com.obdalio.services.promotion

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPromotion(
    override val id: String,
    override val stickerBadges: List<String> = emptyList(),
    override val tags: List<PromotionTag> = emptyList(),
    override val enablePromoAssistance: Boolean = false,
    val name: String?,
    val label: String?,
    val description: String?,
    val offline: Boolean = false,
    val offlineText: String?,
    val fromDate: Long = 0,
    val toDate: Long = 0,
    val validityPeriod: String = "",
    val summary: String?,
    val priceInformation: String?,
    val maxApplications: Int = 0,
    val promotionImage: PromotionImage?,
    val badgeImage: BadgeImage?
) : PromotionListItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(stickerBadges)
        // The tag count comes first so createFromParcel knows how many tag bodies follow; for
        // example, 2 is written, then two tag bodies.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt((if (enablePromoAssistance) 1 else 0))
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeInt((if (offline) 1 else 0))
        parcel.writeString(offlineText)
        parcel.writeLong(fromDate)
        parcel.writeLong(toDate)
        parcel.writeString(validityPeriod)
        parcel.writeString(summary)
        parcel.writeString(priceInformation)
        parcel.writeInt(maxApplications)
        // A 1 flag precedes the image body and a lone 0 stands for null, so the reader checks the
        // flag before it creates an image.
        promotionImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        badgeImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<ProductPromotion> {
        override fun createFromParcel(parcel: Parcel): ProductPromotion {
            // id, stickerBadges and validityPeriod are non-null in the constructor, so a null read
            // for any of them throws NullPointerException through the !! assertion.
            val id = parcel.readString()!!
            val stickerBadges = parcel.createStringArrayList()!!
            val count = parcel.readInt()
            val tags = ArrayList<PromotionTag>(count)
            for (i in 0 until count) {
                tags.add(PromotionTag.CREATOR.createFromParcel(parcel))
            }
            // Any non-zero int reads as true, which matches the 1 or 0 written for booleans.
            val enablePromoAssistance = parcel.readInt() != 0
            val name = parcel.readString()
            val label = parcel.readString()
            val description = parcel.readString()
            val offline = parcel.readInt() != 0
            val offlineText = parcel.readString()
            val fromDate = parcel.readLong()
            val toDate = parcel.readLong()
            val validityPeriod = parcel.readString()!!
            val summary = parcel.readString()
            val priceInformation = parcel.readString()
            val maxApplications = parcel.readInt()
            val promotionImage = if (parcel.readInt() != 0) {
                PromotionImage.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val badgeImage = if (parcel.readInt() != 0) {
                // parcelableCreator looks up the BadgeImage creator at runtime, while
                // PromotionImage uses its CREATOR field directly.
                parcelableCreator<BadgeImage>().createFromParcel(parcel)
            } else {
                null
            }
            return ProductPromotion(id, stickerBadges, tags, enablePromoAssistance, name, label, description, offline, offlineText, fromDate, toDate, validityPeriod, summary, priceInformation, maxApplications, promotionImage, badgeImage)
        }

        override fun newArray(size: Int): Array<ProductPromotion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPromotion> = Creator()
    }
}
