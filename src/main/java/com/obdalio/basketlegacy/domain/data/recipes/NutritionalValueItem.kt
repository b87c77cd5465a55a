/*
 * Holds a named nutritional value with its integer amount and unit, parsed from JSON by Moshi and
 * passed between Android components as a Parcelable.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutritionalValueItem(
    val name: String,
    val value: Int,
    val unit: String
) : Parcelable {

    /**
     * Field order is name, value, unit, and createFromParcel must read the same order; its two !!
     * hold because both strings are non-null here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionalValueItem> = object : Parcelable.Creator<NutritionalValueItem> {
            override fun createFromParcel(parcel: Parcel): NutritionalValueItem {
                return NutritionalValueItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NutritionalValueItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
