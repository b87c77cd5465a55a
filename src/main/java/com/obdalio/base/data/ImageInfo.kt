/*
 * Holds three optional image lists and writes them to a Parcel by hand. Each list is written as a
 * presence flag, then a size, then its items. The Creator reads them back in exactly that order,
 * so the write and read sides must change together.
 */
package com.obdalio.base.data

import android.os.Parcel
import android.os.Parcelable

data class ImageInfo(
    var primaryView: List<ImageInfoItem>? = null,
    var details: List<ImageInfoItem>? = null,
    var lifeStyle: List<ImageInfoItem>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * First primary image URL, or null when the list is missing or empty.
     */
    val imageUrlOrNull: String? get() = primaryView?.takeIf { it.isNotEmpty() }?.get(0)?.url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present list writes flag 1 and its size; a null list writes a lone 0. An empty list
        // writes 1 then 0, so it comes back as empty rather than null.
        primaryView?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        details?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        lifeStyle?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            // Named arguments are evaluated in the order written, which matches the write order:
            // flag, then size, then that many items, for each list in turn.
            return ImageInfo(
                primaryView = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ImageInfoItem.CREATOR.createFromParcel(parcel) } as ArrayList<ImageInfoItem>,
                details = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ImageInfoItem.CREATOR.createFromParcel(parcel) } as ArrayList<ImageInfoItem>,
                lifeStyle = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ImageInfoItem.CREATOR.createFromParcel(parcel) } as ArrayList<ImageInfoItem>
            )
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfo> = Creator()
    }
}
