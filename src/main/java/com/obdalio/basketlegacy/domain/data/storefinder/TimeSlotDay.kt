/*
 * Groups the time slots of one day, with optional cheapest and new prices, read from JSON where
 * the date comes from the "day" key. Parcelling writes the date, a slot count, each slot inline
 * and then both prices, and createFromParcel reads them back in that same order.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeSlotDay(
    @Json(name = "day") val date: Date,
    val timeSlots: List<TimeSlot> = ArrayList(),
    val cheapestPrice: Price? = null,
    val newPrice: Price? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.date)
        dest.writeInt(this.timeSlots.size)
        // Each slot writes itself inline, so TimeSlot.CREATOR reads them back one after another
        // once the count is known.
        timeSlots.forEach { timeSlot -> timeSlot.writeToParcel(dest, 0) }
        dest.writeParcelable(this.cheapestPrice, flags)
        dest.writeParcelable(this.newPrice, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotDay> {
        /**
         * An empty slot list round-trips as a zero count and becomes an empty list.
         */
        override fun createFromParcel(parcel: Parcel): TimeSlotDay = TimeSlotDay(
            parcel.readSerializable() as Date,
            Array(parcel.readInt()) { TimeSlot.CREATOR.createFromParcel(parcel) }.toList(),
            parcel.readParcelable(TimeSlotDay::class.java.classLoader),
            parcel.readParcelable(TimeSlotDay::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<TimeSlotDay?> = arrayOfNulls(size)
    }
}
