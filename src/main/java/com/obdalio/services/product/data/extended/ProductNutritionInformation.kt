/*
 * Bundles a product title with optional nutrition data and guidelines, and parcels the nested
 * objects through their own writeToParcel and CREATOR. Before each nested object it writes an int
 * flag, 0 for null and 1 for present, so the reader knows whether that object's layout follows.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNutritionInformation(
    val productTitle: String? = null,
    val nutritionalData: ProductNutritionData? = null,
    val nutritionalGuidelines: ProductNutritionalGuidelines? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productTitle)
        // Without a flag, a null would write nothing, and the reader would take the next field's
        // bytes as this object.
        if (nutritionalData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutritionalData.writeToParcel(out, flags)
        }
        if (nutritionalGuidelines == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutritionalGuidelines.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductNutritionInformation> {
        override fun createFromParcel(parcel: Parcel): ProductNutritionInformation {
            // Kotlin evaluates the arguments left to right, which keeps the reads in write order.
            // Any flag other than 0 counts as present.
            return ProductNutritionInformation(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductNutritionData.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProductNutritionalGuidelines.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ProductNutritionInformation?> {
            return arrayOfNulls(size)
        }
    }
}
