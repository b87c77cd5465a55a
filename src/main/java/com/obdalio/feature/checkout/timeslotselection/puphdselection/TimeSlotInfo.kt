/*
 * Carries the optional previous address, previous store and order id into time slot selection as a
 * Parcelable whose writing and reading are done by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order (address, store, then order
 * id) because a Parcel is read back sequentially.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store

data class TimeSlotInfo(
    val previousAddress: Address? = null,
    val previousStore: Store? = null,
    val orderId: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(previousAddress, flags)
            writeParcelable(previousStore, flags)
            writeString(orderId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlotInfo> = object : Parcelable.Creator<TimeSlotInfo> {
            // Address and Store are rebuilt with this class's class loader. A field written as
            // null reads back as null.
            override fun createFromParcel(parcel: Parcel): TimeSlotInfo {
                return TimeSlotInfo(
                    previousAddress = parcel.readParcelable(TimeSlotInfo::class.java.classLoader),
                    previousStore = parcel.readParcelable(TimeSlotInfo::class.java.classLoader),
                    orderId = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TimeSlotInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
