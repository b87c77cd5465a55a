/*
 * Defines a Moshi-serializable wrapper around one OrderListPage. Its Parcelable support delegates
 * completely to that page: writeToParcel writes only the page, and Creator reads it back through
 * OrderListPage.CREATOR.
 */
package com.obdalio.services.order.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersResult(
    val orders: OrderListPage) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel must consume exactly what is written here, so any extra field must be
        // added to both methods in the same order.
        orders.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<OrdersResult> {
        override fun createFromParcel(parcel: Parcel): OrdersResult {
            return OrdersResult(OrderListPage.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OrdersResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrdersResult> = Creator()
    }
}
