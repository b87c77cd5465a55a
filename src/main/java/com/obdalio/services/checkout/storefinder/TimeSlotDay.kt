/*
 * Groups one day's slots, with the JSON keys "day" and "deliveryPeriods" mapping onto date and
 * timeSlots. Parcelling writes the date, a slot count, each TimeSlot through its own
 * writeToParcel, then three nullable prices, and the Parcel constructor reads them back in that
 * order.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeSlotDay(
    @Json(name ="day") val date: Date,
    @Json(name ="deliveryPeriods") val timeSlots: MutableList<TimeSlot> = mutableListOf(),
    val cheapestPrice: Price? = null,
    val newPrice: Price? = null,
    val discount: Price? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        mutableListOf<TimeSlot>().apply {
            // Each slot is rebuilt through TimeSlot.CREATOR, which consumes exactly what
            // TimeSlot.writeToParcel produced, so the price reads after the loop start at the
            // right position.
            repeat(parcel.readInt()) {
                add(TimeSlot.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(TimeSlotDay::class.java.classLoader),
        parcel.readParcelable(TimeSlotDay::class.java.classLoader),
        parcel.readParcelable(TimeSlotDay::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // The count precedes the slots so the reader knows how many to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(timeSlots.size)
        timeSlots.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeParcelable records a null marker when a price is absent, so all three prices may be
        // null and still read back as null.
        parcel.writeParcelable(cheapestPrice,flags)
        parcel.writeParcelable(newPrice,flags)
        parcel.writeParcelable(discount,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSlotDay> {
            override fun createFromParcel(parcel: Parcel): TimeSlotDay {
                return TimeSlotDay(parcel)
            }

            override fun newArray(size: Int): Array<TimeSlotDay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
