/*
 * Holds three optional groups of ImageInfoItem, reads them from JSON through a generated adapter,
 * and passes them between Android components as a Parcelable. writeToParcel stores each list as a
 * 0 or 1 presence flag, followed by a parcelable array when the list is present. Creator reads the
 * fields back in the same order: primaryImage, details, lifeStyle. Both sides must keep this order
 * and format in step, or every field after a change would be read from the wrong bytes.
 */
package com.obdalio.services.product.data.images

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key primaryView maps to primaryImage. Only details and lifeStyle have defaults, so
 * primaryImage must always be passed to the constructor.
 */
@JsonClass(generateAdapter = true)
data class ProductImageList(
    @Json(name = "primaryView") val primaryImage: List<ImageInfoItem>?,
    val details: List<ImageInfoItem>? = null,
    val lifeStyle: List<ImageInfoItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeParcelableArray writes the array length and then each item. Creator relies on that
     * length prefix when it reads the size.
     */
    override fun writeToParcel(destination: Parcel, flags: Int) {
        if (primaryImage == null)
            destination.writeInt(0)
        else {
            destination.writeInt(1)
            destination.writeParcelableArray(
                primaryImage.toTypedArray(),
                flags
            )
        }
        if (details == null)
            destination.writeInt(0)
        else {
            destination.writeInt(1)
            destination.writeParcelableArray(
                details.toTypedArray(),
                flags
            )
        }
        if (lifeStyle == null)
            destination.writeInt(0)
        else {
            destination.writeInt(1)
            destination.writeParcelableArray(
                lifeStyle.toTypedArray(),
                flags
            )
        }
    }

    /**
     * Each block reads the presence flag first. A value of 0 means nothing else was written for
     * that field, so the next readInt already belongs to the following field.
     */
    class Creator : Parcelable.Creator<ProductImageList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcelIn: Parcel): ProductImageList {
            val primary = if (parcelIn.readInt() == 0) {
                null
            } else {
                val size = parcelIn.readInt()
                // readParcelable can return null, so the list is built with nullable elements and
                // then cast to the declared element type.
                ArrayList<ImageInfoItem?>(size).apply {
                    repeat(size) {
                        // The class loader of ProductImageList is used to find and build the
                        // ImageInfoItem class from the parcel.
                        add(parcelIn.readParcelable(ProductImageList::class.java.classLoader))
                    }
                } as List<ImageInfoItem>
            }
            val details = if (parcelIn.readInt() == 0) {
                null
            } else {
                val size = parcelIn.readInt()
                ArrayList<ImageInfoItem?>(size).apply {
                    repeat(size) {
                        add(parcelIn.readParcelable(ProductImageList::class.java.classLoader))
                    }
                } as List<ImageInfoItem>
            }
            val lifeStyle = if (parcelIn.readInt() == 0) {
                null
            } else {
                val size = parcelIn.readInt()
                ArrayList<ImageInfoItem?>(size).apply {
                    repeat(size) {
                        add(parcelIn.readParcelable(ProductImageList::class.java.classLoader))
                    }
                } as List<ImageInfoItem>
            }
            return ProductImageList(
                primaryImage = primary,
                details = details,
                lifeStyle = lifeStyle
            )
        }

        override fun newArray(size: Int): Array<ProductImageList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImageList> = Creator()
    }
}
