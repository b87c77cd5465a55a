/*
 * Represents one bookable time slot in the selection UI and makes it Parcelable by hand.
 * writeToParcel and createFromParcel must handle fields in the same order, since the parcel
 * carries no field names. Booleans travel as 1 or 0 ints, and the category travels as its enum
 * name.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.store.Store

data class TimeSlot(
    val position: Int,
    val isAvailable: Boolean,
    val isSelected: Boolean,
    val time: String,
    val price: String,
    val discountedPrice: String?,
    val isFree: Boolean,
    val bookings: List<Booking>,
    val canUsePreferredStore: Boolean,
    val numberOfStores: Int,
    val dayIndex: Int,
    val category: TimeSlotCategory,
    val label: String?,
    private val date: String,
) : Parcelable {

    /**
     * The date field is private and shows up only here and in the parcel.
     */
    override fun toString(): String {
        return "$date | $time"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(time)
        parcel.writeString(price)
        parcel.writeString(discountedPrice)
        parcel.writeInt(if (isFree) 1 else 0)
        // The count goes first so createFromParcel knows how many Booking entries to read back.
        parcel.writeInt(bookings.size)
        bookings.forEach { booking -> parcel.writeParcelable(booking, flags) }
        parcel.writeInt(if (canUsePreferredStore) 1 else 0)
        parcel.writeInt(numberOfStores)
        parcel.writeInt(dayIndex)
        // Read back with valueOf, which throws if the name matches no constant.
        parcel.writeString(category.name)
        parcel.writeString(label)
        parcel.writeString(date)
    }

    fun getAvailableStores(stores: List<Store>): List<Store> {
        // Keeps the given stores' order and returns only those whose id matches some booking's
        // storeId; no bookings give an empty list.
        return stores.filter { store -> bookings.map { booking -> booking.storeId }.contains(store.id) }
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(
                position = parcel.readInt(),
                isAvailable = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                time = parcel.readString()!!,
                price = parcel.readString()!!,
                discountedPrice = parcel.readString(),
                isFree = parcel.readInt() != 0,
                bookings = List(parcel.readInt()) {
                    parcel.readParcelable<Booking>(TimeSlot::class.java.classLoader)!!
                },
                canUsePreferredStore = parcel.readInt() != 0,
                numberOfStores = parcel.readInt(),
                dayIndex = parcel.readInt(),
                category = TimeSlotCategory.valueOf(parcel.readString()!!),
                label = parcel.readString(),
                date = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
