/*
 * Holds a named nutrition quantity as a whole number, parsed from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutritionItem(
    val name: String,
    val quantity: Int
) : Parcelable {

    /**
     * The name is written before the quantity, and createFromParcel reads them in that order; its
     * !! holds because name is never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionItem> = object : Parcelable.Creator<NutritionItem> {
            override fun createFromParcel(parcel: Parcel): NutritionItem {
                return NutritionItem(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NutritionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
