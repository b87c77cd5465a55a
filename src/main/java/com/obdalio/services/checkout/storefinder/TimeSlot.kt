/*
 * Models one bookable fulfilment slot. A generated Moshi adapter reads it from JSON, and Android
 * components pass it around as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in exactly the same order, because a Parcel carries no field names. Bookings go into
 * the Parcel as a count followed by each entry, and the optional type as a 0/1 flag followed by
 * its constant name. Two extension functions map the slot type to a FulfillmentType and build a
 * display string from the start and end times.
 */
package com.obdalio.services.checkout.storefinder

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.account.user.Address
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeSlot(
    var id: String?,
    val startDateTime: Date,
    val endDateTime: Date,
    @Json(name = "available") val isAvailable: Boolean = false,
    val bookings: MutableList<Booking> = mutableListOf(),
    val expiresAt: Date? = null,
    val orderCutOffDateTime: Date? = null,
    val validityDuration: Date? = null,
    val price: Price? = null,
    val newPrice: Price? = null,
    val discount: Price? = null,
    val type: Type? = null,
    val location: Store? = null,
    val address: Address? = null,
    val preferredStoreCanBeUsed: Boolean = false,
    val label: String? = null,
    val category: TimeSlotCategory = TimeSlotCategory.NORMAL
) : Parcelable {

    enum class Type(private val value: String) : Serializable {
        @Json(name = "HOMEDELIVERY")
        HOME_DELIVERY("homeDelivery"),

        @Json(name = "COLLECTION")
        PUP("collection");

        override fun toString(): String = value
    }

    enum class TimeSlotCategory {
        @Json(name = "ENVIRONMENTALLY_FRIENDLY") ENVIRONMENTALLY_FRIENDLY,
        @Json(name = "NORMAL") NORMAL,
        @Json(name = "FULL") FULL
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so reordering either side shifts
     * every later read onto the wrong data. The start and end dates are cast to non-null Date
     * because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readInt() != 0,
        mutableListOf<Booking>().apply {
            // The count written by writeToParcel decides how many Booking entries follow, and a
            // count of zero yields an empty mutable list.
            repeat(parcel.readInt()) {
                add(parcelableCreator<Booking>().createFromParcel(parcel))
            }
        },
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readParcelable(TimeSlot::class.java.classLoader),
        parcel.readParcelable(TimeSlot::class.java.classLoader),
        parcel.readParcelable(TimeSlot::class.java.classLoader),
        // A leading 0 marks a missing type
        parcel.readInt().let { if (it == 0) null else Type.valueOf(parcel.readString()!!) },
        parcel.readParcelable(TimeSlot::class.java.classLoader),
        parcel.readParcelable(TimeSlot::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString(),
        TimeSlotCategory.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endDateTime)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(bookings.size)
        bookings.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(expiresAt)
        parcel.writeSerializable(orderCutOffDateTime)
        parcel.writeSerializable(validityDuration)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(newPrice, flags)
        parcel.writeParcelable(discount, flags)
        // The flag comes first so the reader knows whether a string follows. It writes name rather
        // than toString because the reader resolves it with Type.valueOf.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(address, flags)
        parcel.writeInt(if (preferredStoreCanBeUsed) 1 else 0)
        parcel.writeString(label)
        // Category is never null, so it needs no flag, and the reader passes the string straight
        // to valueOf.
        parcel.writeString(category.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSlot> {
            override fun createFromParcel(parcel: Parcel): TimeSlot {
                return TimeSlot(parcel)
            }

            override fun newArray(size: Int): Array<TimeSlot?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A slot with no id whose start and end are both the moment the companion object was first
         * initialised; every other field keeps its default: unavailable, no bookings, NORMAL
         * category.
         */
        val DEFAULT = TimeSlot(null, Date(), Date())
    }
}

/**
 * The when is exhaustive over both constants, with PUP mapping to COLLECTION.
 */
fun TimeSlot.Type.getFulfillmentType(): FulfillmentType =
  when (this) {
    TimeSlot.Type.PUP -> FulfillmentType.COLLECTION
    TimeSlot.Type.HOME_DELIVERY -> FulfillmentType.HOME_DELIVERY
  }

/**
 * Returns the start date formatted as dd-MM-yyyy, then " | ", then the slot string that
 * DateFormatUtil builds from the start and end milliseconds.
 */
fun TimeSlot.getSlotDateAndTime(): String {
    val slotDate = DateFormatUtil.formatDateToString(this.startDateTime.time, "dd-MM-yyyy")
    val slotTime = DateFormatUtil.formatDateTimesToSlotString(this.startDateTime.time, this.endDateTime.time)
    return "$slotDate | $slotTime"
  }
