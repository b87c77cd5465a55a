/*
 * Holds the outcome of a home-delivery lookup, an optional wrapped address and an optional page of
 * delivery stores, and carries it between Android components as a Parcelable. CREATOR builds
 * instances through the Parcel constructor, which reads fields in the order writeToParcel writes
 * them.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store

data class HomeDeliveryLookupResult(
    val address: InfoItem<Address>? = null,
    val deliveryStores: PageInfoItem<List<Store>>? = null
) : Parcelable {
    /**
     * Reads address first, then deliveryStores, matching the write order; swapping either side
     * would read each value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(HomeDeliveryLookupResult::class.java.classLoader),
        parcel.readParcelable(HomeDeliveryLookupResult::class.java.classLoader)
    )

    /**
     * For stores with ids "a" and "b" this gives ["a", "b"]; a null page or null data gives an
     * empty list.
     */
    val storeIdsList: List<String> get() = deliveryStores?.data?.map { it.id } ?: listOf()

    /**
     * True whenever the page object exists, even if its data is null or an empty list.
     */
    fun isHomeDelivered() = deliveryStores != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(deliveryStores, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeDeliveryLookupResult> {
        override fun createFromParcel(parcel: Parcel): HomeDeliveryLookupResult = HomeDeliveryLookupResult(parcel)
        override fun newArray(size: Int): Array<HomeDeliveryLookupResult?> = arrayOfNulls(size)
    }
}
