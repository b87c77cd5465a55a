/*
 * Holds a promotion tag's type and text, parsed by Moshi and written to a Parcel as two strings
 * for Android.
 */
package com.obdalio.services.promotion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionTag(
        val type: String,
        val text: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionTag> = Creator()
    }

    class Creator : Parcelable.Creator<PromotionTag> {
        /**
         * Reads type then text, the order writeToParcel writes them; swapping either side mixes up
         * the fields, and a null throws.
         */
        override fun createFromParcel(parcel: Parcel): PromotionTag =
                PromotionTag(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<PromotionTag?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(text)
    }
}
