/*
 * Holds a product category with an id, a title, an optional subcategory count and an image URL,
 * and can be read by Moshi or passed through an Android Parcel or Java serialization.
 * writeToParcel and Creator must keep the same field order.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductCategory(val id: String, val title: String, val subCategoriesCount: Int = -1, val imageUrl: String? = null) : Parcelable, Serializable {
    constructor(id: String, title: String) : this(id, title, -1, null)

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(title)
            writeInt(subCategoriesCount)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategory> = Creator()
    }

    class Creator : Parcelable.Creator<ProductCategory> {
        /**
         * Reads the fields in the order writeToParcel wrote them; the !! on id and title throws if
         * a null string was written, while imageUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = ProductCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductCategory>(size)
    }
}
