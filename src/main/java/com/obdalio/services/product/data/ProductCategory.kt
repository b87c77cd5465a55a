/*
 * Holds a product category's id, title, subcategory count and optional image URL, and lets it be
 * passed through an Android Parcel.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable

data class ProductCategory(
    var id: String,
    val title: String,
    val subCategoriesCount: Int = -1,
    val imageUrl: String? = null
) : Parcelable {
    /**
     * Values go in the order that createFromParcel reads them back; changing one order without the
     * other shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(subCategoriesCount)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductCategory> {
    override fun createFromParcel(parcel: Parcel): ProductCategory {
        // The !! calls fail if id or title was written as null.
        return ProductCategory(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ProductCategory?> {
        return arrayOfNulls(size)
    }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategory> = Creator()
    }
}
