/*
 * A list of categories that parcels itself as a count followed by each Category in order.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPage(val data: List<Category>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryPage> = object : Parcelable.Creator<CategoryPage> {
            override fun createFromParcel(parcel: Parcel): CategoryPage {
                val size = parcel.readInt()
                // The range only sets how many Category reads happen. A size of 3 reads three in
                // order, while 0 gives the empty range 1..0 and an empty list.
                return CategoryPage((1..size).map { Category.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryPage?>(size)
        }
    }
}
