/*
 * Holds one filter option with an id, a mutable title, a category flag and a count, read from JSON
 * by Moshi and passed as a Parcelable. @JvmOverloads gives Java callers constructors that leave
 * out the trailing defaulted arguments.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterItem @JvmOverloads constructor(
    val id:String,
    var title: String,
    val isCategory: Boolean = false,
    val count:Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // The Boolean is stored as 1 or 0, and on read any non-zero value becomes true.
        out.writeInt(if (isCategory) 1 else 0)
        out.writeInt(count)
    }

    class Creator : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable machinery can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = Creator()
    }
}
