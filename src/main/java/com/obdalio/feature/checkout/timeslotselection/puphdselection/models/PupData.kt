/*
 * Wraps the single pickup store, which may be null, as a Parcelable that writes only that store.
 * LocationSelectionData calls its writeToParcel and CREATOR directly after its own presence flag.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.store.Store

data class PupData(
    val store: Store?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(store, flags)
    }

    companion object CREATOR : Parcelable.Creator<PupData> {
        override fun createFromParcel(parcel: Parcel): PupData {
            return PupData(parcel.readParcelable(PupData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<PupData?> {
            return arrayOfNulls(size)
        }
    }
}
