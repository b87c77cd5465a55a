/*
 * Holds the list of results from a geocoding reply, parsed from JSON and parcelable. coordinates
 * turns the first result's location into a map LatLng. The parcel stores a presence flag, the list
 * size and then each Results in turn.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResult(
    val results: List<Results>? = null
) : Parcelable {
    /**
     * Destructuring gives (lng, lat) in Location's declaration order, while LatLng takes latitude
     * first, so Location(lng = 13.4, lat = 52.5) becomes LatLng(52.5, 13.4). With no results,
     * geometry or location, the value falls back to GeoCoding.EMPTY_LAT_LNG.
     */
    val coordinates: LatLng
        get() = results?.firstOrNull()?.geometry?.location?.let { (lng, lat) ->
            LatLng(lat, lng)
        } ?: GeoCoding.EMPTY_LAT_LNG

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag keeps a null list apart from an empty one, which is written as 1 followed
        // by size 0.
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            results.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationResult> = Creator()
    }

    class Creator : Parcelable.Creator<LocationResult> {
        override fun createFromParcel(parcel: Parcel): LocationResult {
            var results: List<Results>? = null
            if (parcel.readInt() != 0) {
                // Elements are written back to back after the size, without per-item markers
                val size = parcel.readInt()
                val list = ArrayList<Results>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<Results>().createFromParcel(parcel))
                }
                results = list
            }
            return LocationResult(results)
        }

        override fun newArray(size: Int): kotlin.Array<LocationResult?> = arrayOfNulls<LocationResult>(size)
    }
}
