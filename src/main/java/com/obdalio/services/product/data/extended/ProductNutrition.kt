/*
 * Holds one nutrient row as four optional strings and lets it travel inside an Android Parcel.
 * Values stay as text, so nothing here checks or converts units or numbers.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNutrition(
    val name: String? = null,
    val valuePerPortion: String? = null,
    val valuePer100g: String? = null,
    val percentage: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings go out in declaration order, and createFromParcel reads them back
     * positionally, so reordering either side without the other would swap fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(valuePerPortion)
        out.writeString(valuePer100g)
        out.writeString(percentage)
    }

    companion object CREATOR : Parcelable.Creator<ProductNutrition> {
        override fun createFromParcel(parcel: Parcel): ProductNutrition {
            return ProductNutrition(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductNutrition?> {
            return arrayOfNulls(size)
        }
    }
}
