/*
 * Carries a page of orders with its total and offset across Android components by writing the list
 * length, each Order, then total and offset, and reading them back in exactly that order.
 */
package com.obdalio.services.order.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Data class that represents a page of [Order]s with its total and offset
 */
@JsonClass(generateAdapter = true)
public data class OrderListPage(val data: List<Order>, val total: Int, val offset: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many Order entries to read; an empty list
        // writes 0 and no entries.
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(total)
        out.writeInt(offset)
    }

    override fun describeContents(): Int {
        return 0
    }

    public class Creator : Parcelable.Creator<OrderListPage> {
        override fun createFromParcel(source: Parcel): OrderListPage {
            val size = source.readInt()
            val data = arrayListOf<Order>()
            for (i in 0 until size) {
                // Order.CREATOR must consume exactly what Order.writeToParcel wrote, or total and
                // offset are read from the wrong position.
                data.add(Order.CREATOR.createFromParcel(source))
            }
            val total = source.readInt()
            val offset = source.readInt()
            return OrderListPage(data, total, offset)
        }

        override fun newArray(size: Int): Array<OrderListPage?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<OrderListPage> = Creator()
    }
}
