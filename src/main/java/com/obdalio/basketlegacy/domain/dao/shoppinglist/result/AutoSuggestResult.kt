/*
 * Holds a list of suggestion strings and makes it Parcelable by writing the list as one string
 * list and reading it back in the same order.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.result

import android.os.Parcel
import android.os.Parcelable

data class AutoSuggestResult(
        val items: List<String> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(items)
    }

    class Creator : Parcelable.Creator<AutoSuggestResult> {
        override fun createFromParcel(source: Parcel): AutoSuggestResult {
            // A null list read from the parcel becomes an empty list, so items is never null after
            // unparcelling.
            return AutoSuggestResult(source.createStringArrayList().orEmpty())
        }

        override fun newArray(size: Int): Array<AutoSuggestResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoSuggestResult> = Creator()
    }

}
