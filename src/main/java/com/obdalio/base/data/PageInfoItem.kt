/*
 * Extends InfoItem with paging figures: a total count, the offset of the wrapped list within it,
 * and a raw total. Its parcel holds the list first, then total, offset and rawTotal as three ints,
 * and its own CREATOR reads them back in that same order.
 */
package com.obdalio.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.logger.Log

class PageInfoItem<T: List<*>>(
        data: T? = null /* wrapped item */,
        var total: Int = 0 /* total number of items */,
        var offset: Int = 0, /* offset of wrapped items */
        val rawTotal: Int = 0
) : InfoItem<T>(data), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(total)
        dest.writeInt(offset)
        dest.writeInt(rawTotal)
    }

    companion object CREATOR : Parcelable.Creator<InfoItem<*>> {
        /**
         * Reads must follow writeToParcel's order exactly; on any failure the error is logged and
         * reported, and a page with null data and all counts zero is returned.
         */
        override fun createFromParcel(input: Parcel): InfoItem<*> {
            return try{
                val data = input.readValue(PageInfoItem::class.java.classLoader) as List<*>
                val total = input.readInt()
                val offset = input.readInt()
                val rawTotal = input.readInt()
                PageInfoItem(data, total, offset, rawTotal)
            } catch (e: Exception) {
                Log.e("InfoItem", "Could not read PageInfoItem from parcel", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                PageInfoItem<List<*>>(null)
            }
        }

        // The array's runtime type is PageInfoItem[]
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<InfoItem<*>?> {
            return arrayOfNulls<PageInfoItem<*>>(size) as Array<InfoItem<*>?>
        }
    }
}
