/*
 * Wraps a CategoryPage for Moshi parsing and parcels it by handing off entirely to CategoryPage's
 * own write method and CREATOR.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryListResult(val categories: CategoryPage) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        categories.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListResult> = object : Parcelable.Creator<CategoryListResult> {
            // No bytes of its own are written, so reading starts directly with the page's item
            // count.
            override fun createFromParcel(parcel: Parcel) = CategoryListResult(CategoryPage.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<CategoryListResult?>(size)
        }
    }
}
