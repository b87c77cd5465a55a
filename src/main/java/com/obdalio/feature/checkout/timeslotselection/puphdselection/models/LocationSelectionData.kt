/*
 * Represents the choice between home delivery and pickup point and turns it into the list of
 * stores to offer. Either part may be absent, and when both are set, home delivery wins in every
 * check. Parceling writes a 0 or 1 presence flag before each nested object so the reader knows
 * whether to decode it.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.store.Store

data class LocationSelectionData(
    val homeDeliveryData: HomeDeliveryData? = null,
    val pupData: PupData? = null,
) : Parcelable {

    fun isHdSelected(): Boolean = homeDeliveryData != null

    fun isPupSelected(): Boolean =
        !isHdSelected() && pupData != null // HD selection takes precedence over PUP

    /**
     * Home delivery with three stores yields those three. Pickup with a store yields a one-item
     * list. Pickup with a null store, or no selection at all, yields an empty list.
     */
    fun storesForSelection(): List<Store> {
        return when {
            isHdSelected() -> homeDeliveryData?.deliveryStores ?: emptyList()
            isPupSelected() -> pupData?.store?.let { listOf(it) } ?: emptyList()
            else -> emptyList()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (homeDeliveryData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                homeDeliveryData.writeToParcel(this, flags)
            }
            if (pupData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pupData.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationSelectionData> {
        override fun createFromParcel(parcel: Parcel): LocationSelectionData {
            return LocationSelectionData(
                homeDeliveryData = if (parcel.readInt() == 0) null else HomeDeliveryData.CREATOR.createFromParcel(
                    parcel
                ),
                pupData = if (parcel.readInt() == 0) null else PupData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<LocationSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
