/*
 * Holds an optional name, quantity and percentage for one guideline, with Moshi JSON support and
 * Android Parcel transfer. The Parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, so reordering only one side would put values into the wrong fields.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNutritionalGuideline(
    val name: String? = null,
    val quantity: String? = null,
    val percentage: String? = null
) : Parcelable {
    /**
     * Private so that only CREATOR rebuilds instances from a Parcel; readString returns null where
     * a null was written.
     */
    private constructor(input: Parcel) : this(
            input.readString(),
            input.readString(),
            input.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) = with(dest) {
        writeString(name)
        writeString(quantity)
        writeString(percentage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductNutritionalGuideline> = object :
                Parcelable.Creator<ProductNutritionalGuideline> {
            override fun createFromParcel(source: Parcel): ProductNutritionalGuideline =
                    ProductNutritionalGuideline(source)

            // Parcelable arrays are created with null slots, which the framework fills afterwards.
            override fun newArray(size: Int): Array<ProductNutritionalGuideline?> =
                    arrayOfNulls(size)
        }
    }
}
