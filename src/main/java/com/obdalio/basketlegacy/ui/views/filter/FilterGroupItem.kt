/*
 * Filter group read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel writes the id, the title, the name of the type constant, the item count and then
 * each FilterItem. CREATOR reads them back in exactly that order, so both sides must change
 * together.
 */
package com.obdalio.basketlegacy.ui.views.filter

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
         * JSON uses these lowercase names, while the parcel stores the constant names.
         */
        @Json(name = "group") GROUP,
        @Json(name = "quickfilter") QUICKFILTER
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterGroupItem> =
            object : Parcelable.Creator<FilterGroupItem> {
                override fun createFromParcel(parcel: Parcel): FilterGroupItem {
                    val id = parcel.readString()
                    val title = parcel.readString()
                    // valueOf throws if the name matches no constant; writeToParcel always writes
                    // a non-null name.
                    val type = FilterGroupType.valueOf(parcel.readString()!!)

                    val itemCount = parcel.readInt()
                    // The count written first sizes the list and sets how many FilterItems are
                    // read.
                    val items = ArrayList<FilterItem>(itemCount)
                    for (i in 0 until itemCount) {
                        items.add(FilterItem.CREATOR.createFromParcel(parcel))
                    }
                    return FilterGroupItem(id, title, type, items)
                }

                override fun newArray(size: Int): Array<FilterGroupItem?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

}
