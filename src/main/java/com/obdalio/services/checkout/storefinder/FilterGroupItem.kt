/*
 * Holds a filter group with an optional id and title, a required type and a list of filter items,
 * read from JSON by Moshi and passed between Android components as a Parcelable. writeToParcel
 * writes two strings, the type name, an item count and then each item, and the Creator must read
 * them back in exactly that order.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterGroupItem(
    val id: String? = null,
    val title: String? = null,

    val type: FilterGroupType,
    val items: List<FilterItem> = emptyList()
) : Parcelable {

    enum class FilterGroupType {
        /**
         * These JSON names apply only to Moshi; the parcel stores the constant's Kotlin name and
         * restores it with valueOf.
         */
        @Json(name = "group")
        GROUP,
        @Json(name = "quickfilter")
        QUICKFILTER
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(type.name)
        // The count goes first so createFromParcel knows how many items to read back.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterGroupItem> {
        override fun createFromParcel(parcel: Parcel): FilterGroupItem {
            return FilterGroupItem(
                    parcel.readString(),
                    parcel.readString(),
                    FilterGroupType.valueOf(parcel.readString()!!),
                    parcel.readInt().let { size ->
                        ArrayList<FilterItem>(size).apply {
                            // Each item is read with FilterItem's own Creator, matching the order
                            // in which writeToParcel wrote them.
                            for (i in 0 until size) add(FilterItem.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<FilterGroupItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterGroupItem> = Creator()
    }
}
