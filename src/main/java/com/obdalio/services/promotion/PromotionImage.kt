/*
 * Holds a promotion's main image string, read by Moshi and passed between Android components as a
 * Parcelable through a hand-written Creator.
 */
package com.obdalio.services.promotion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionImage(
        val main: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromotionImage> = Creator()
    }

    class Creator : Parcelable.Creator<PromotionImage> {
        /**
         * Reads the single string that writeToParcel writes; a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): PromotionImage = PromotionImage(parcel.readString()!!)
        override fun newArray(size: Int): Array<PromotionImage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(main)
    }
}
