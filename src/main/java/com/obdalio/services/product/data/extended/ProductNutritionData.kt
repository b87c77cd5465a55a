/*
 * Groups a portion size with a list of nutrient rows and flattens both into one Parcel, writing
 * each row inline through its own parcel layout. Writer and reader share a single layout: the
 * portion size, the entry count, then the entries back to back with no flag in between.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNutritionData(
    val portionSize: String? = null,
    val entries: List<ProductNutrition> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(portionSize)
        // The reader has no other way to know where the rows end, so this count must come before
        // the rows and match the list exactly.
        out.writeInt(entries.size)
        entries.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ProductNutritionData> {
        override fun createFromParcel(parcel: Parcel): ProductNutritionData {
            val portionSize = parcel.readString()
            val size = parcel.readInt()
            val entries = ArrayList<ProductNutrition>(size)
            for (i in 0 until size) {
                entries.add(ProductNutrition.createFromParcel(parcel))
            }
            return ProductNutritionData(
                portionSize,
                entries
            )
        }

        override fun newArray(size: Int): Array<ProductNutritionData?> {
            return arrayOfNulls(size)
        }
    }
}
