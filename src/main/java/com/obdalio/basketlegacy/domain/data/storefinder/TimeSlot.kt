/*
 * Holds one bookable time window that Moshi reads from JSON and that can be passed between Android
 * components as a Parcelable. Bookings tie the slot to store ids, and two lookups match those ids
 * against Store objects. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: bookings are preceded by a count, and the nullable type and location by a 1 or 0 presence
 * flag.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeSlot(
    var id: String?,
    val startDateTime: Date,
    val endDateTime: Date,
    @Json(name = "available") val isAvailable: Boolean = false,
    val bookings: List<Booking> = ArrayList(),
    val orderCutOffDateTime: Date? = null,
    val validityDuration: Date? = null,
    val price: Price? = null,
    val newPrice: Price? = null,
    val discount: Price? = null,
    val type: Type? = null,
    val location: Store? = null
) : Parcelable {

    /**
     * Keeps the order of the given stores. For example, bookings for stores A and C with stores A,
     * B and C gives A and C. With no bookings the result is empty.
     */
    fun getAvailableStores(stores: List<Store>): List<Store> {
        val availableStoreIds = bookings.map { it.storeId }
        return stores.filter { store ->
            availableStoreIds.contains(store.id)
        }
    }

    /**
     * Returns the first booking whose storeId equals the store's id. Returns null for a null store
     * or when no booking matches.
     */
    fun getBookingForStore(store: Store?): Booking? {
        if (store == null) return null
        return bookings.find { store.id == it.storeId }
    }

    enum class Type : Serializable {
        @Json(name = "HOMEDELIVERY") HOME_DELIVERY,
        @Json(name = "COLLECTION") PUP,
    }

    override fun describeContents(): Int = 0

    /**
     * Any change to this write order must be matched in createFromParcel, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeSerializable(this.startDateTime)
        dest.writeSerializable(this.endDateTime)
        dest.writeInt(if (this.isAvailable) 1 else 0)
        dest.writeInt(this.bookings.size)
        // Bookings are written inline rather than through writeParcelable, so the reader rebuilds
        // exactly the count it read first.
        this.bookings.forEach { booking -> booking.writeToParcel(dest, 0) }
        dest.writeSerializable(this.orderCutOffDateTime)
        dest.writeSerializable(this.validityDuration)
        dest.writeParcelable(this.price, flags)
        dest.writeParcelable(this.newPrice, flags)
        dest.writeParcelable(this.discount, flags)
        // The flag is written first, then the constant's name, which Type.valueOf resolves on
        // reading.
        dest.writeInt(this.type?.let { 1 } ?: 0)
        this.type?.let { dest.writeString(it.name) }
        dest.writeInt(this.location?.let { 1 } ?: 0)
        this.location?.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        /**
         * Arguments follow the constructor order, which matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): TimeSlot = TimeSlot(
            parcel.readString(),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt() != 0,
            Array(parcel.readInt()) { Booking.CREATOR.createFromParcel(parcel) }.toList(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readParcelable(TimeSlot::class.java.classLoader),
            parcel.readParcelable(TimeSlot::class.java.classLoader),
            parcel.readParcelable(TimeSlot::class.java.classLoader),
            if (parcel.readInt() != 0) Type.valueOf(parcel.readString()!!) else null,
            if (parcel.readInt() != 0) Store.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<TimeSlot?> = arrayOfNulls(size)
    }
}
