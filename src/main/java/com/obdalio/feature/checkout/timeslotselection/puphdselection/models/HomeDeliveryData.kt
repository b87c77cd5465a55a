/*
 * Holds the stores that can serve home delivery and the optional delivery address, and flattens
 * both into a Parcel by hand. The list is written as a count followed by one parcelable per store,
 * then the address. Reading walks the same layout in the same order.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store

data class HomeDeliveryData(
    val deliveryStores: List<Store>,
    val address: Address?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading count tells createFromParcel how many store entries to read before the
        // address. An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(deliveryStores.size)
        deliveryStores.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeDeliveryData> {
        override fun createFromParcel(parcel: Parcel): HomeDeliveryData {
            val numberOfDeliveryStores = parcel.readInt()
            // The list is presized to the count read, for example 3 stores gives capacity 3, and
            // then filled in parcel order.
            val deliveryStores = ArrayList<Store?>(numberOfDeliveryStores)
            for (i in 0 until numberOfDeliveryStores) {
                deliveryStores.add(parcel.readParcelable(HomeDeliveryData::class.java.classLoader))
            }

            @Suppress("UNCHECKED_CAST")
            return HomeDeliveryData(
                deliveryStores = deliveryStores as List<Store>,
                address = parcel.readParcelable(HomeDeliveryData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<HomeDeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
