/*
 * Filter entry, mapped to JSON by Moshi and parceled as the id, the title, isCategory as an int
 * and the count, which CREATOR reads back in the same order.
 */
package com.obdalio.basketlegacy.ui.views.filter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterItem @JvmOverloads constructor(
    val id: String,
    var title: String,
    val isCategory: Boolean = false,
    val count: Int = 0
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
            // readString()!! throws on a null string, so id and title must be non-null in the
            // parcel.
            override fun createFromParcel(parcel: Parcel) = FilterItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the current, mutable title; lowercase() does not depend on the device locale.
     */
    fun lowerCaseTitle(): String = title.lowercase()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (isCategory) 1 else 0)
        parcel.writeInt(count)
    }
}
