/*
 * Holds three optional allergy text fields for a product, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel writes the three
 * strings in declaration order and CREATOR reads them back in that same order, so any added or
 * reordered field must change in both places together.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAllergyInfo(
    val allergiesAlert: String? = null,
    val allergyText: String? = null,
    val moreAboutAllergies: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allergiesAlert)
        parcel.writeString(allergyText)
        parcel.writeString(moreAboutAllergies)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ProductAllergyInfo> = object : Parcelable.Creator<ProductAllergyInfo> {
            // Each read consumes the next string in the parcel, so this order must match
            // writeToParcel exactly; a null written there comes back as null here.
            override fun createFromParcel(parcel: Parcel): ProductAllergyInfo {
                val allergiesAlert = parcel.readString()
                val allergyText = parcel.readString()
                val moreAboutAllergies = parcel.readString()

                return ProductAllergyInfo(
                    allergiesAlert,
                    allergyText,
                    moreAboutAllergies
                )
            }

            override fun newArray(size: Int): Array<ProductAllergyInfo?> {
                return arrayOfNulls(size)

            }
        }
    }
}
