/*
 * Passes the chosen delivery type, store string, optional home-delivery lookup result and optional
 * pickup store name between components as a hand-written Parcelable. The private Parcel
 * constructor must read fields in the exact order writeToParcel writes them, and CREATOR rebuilds
 * instances through it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult

data class SlotSelectionData(
    val deliveryType: DeliveryType,
    var stores: String,
    val homeDeliveryLookupResult: HomeDeliveryLookupResult?,
    var storeNamePup: String? = null
) : Parcelable {

    /**
     * The !! on stores holds because writeToParcel always writes a non-null string there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DeliveryType,
        parcel.readString()!!,
        parcel.readParcelable(SlotSelectionData::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(deliveryType)
        dest.writeString(stores)
        dest.writeParcelable(homeDeliveryLookupResult, flags)
        dest.writeString(storeNamePup)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<SlotSelectionData> {

        override fun createFromParcel(parcel: Parcel) = SlotSelectionData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SlotSelectionData>(size)
    }
}
