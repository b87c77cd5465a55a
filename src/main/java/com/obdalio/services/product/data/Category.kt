/*
 * A product category parsed from JSON with Moshi and sent between Android components as a
 * Parcelable. createFromParcel reads values in the same order writeToParcel writes them, so any
 * added field must go at the same position in both.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(val id: String,
                    val title: String,
                    val catId: String,
                    val catPath: String,
                    val subCategoriesCount: String?,
                    val backgroundImageUrl: String?,
                    val foregroundImageUrl: String?,
                    val thematicAisle: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(catId)
        parcel.writeString(catPath)
        // The three nullable strings follow. The four strings before them are read back with !!,
        // so a null written there throws on read.
        parcel.writeString(subCategoriesCount)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(foregroundImageUrl)
        // The boolean is written as an int, 1 for true and 0 for false, and any non-zero value
        // reads back as true.
        parcel.writeInt(if (thematicAisle) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<Category?>(size)
        }
    }
}
