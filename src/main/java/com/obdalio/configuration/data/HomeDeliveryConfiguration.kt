/*
 * Wraps one home-delivery on/off flag, read from the JSON key "enabled", as a Parcelable so it can
 * travel between Android components.
 */
package com.obdalio.configuration.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@Suppress("UNUSED")
data class HomeDeliveryConfiguration(
    @Json(name = "enabled") val isEnabled: Boolean = false
) : Parcelable {

    /**
     * Returns the same value as isEnabled.
     */
    fun isHdEnabled(): Boolean {
        return isEnabled
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as an int, 1 or 0; any nonzero value reads back as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up.
     */
    companion object CREATOR : Parcelable.Creator<HomeDeliveryConfiguration> {
        override fun createFromParcel(parcel: Parcel): HomeDeliveryConfiguration {
            return HomeDeliveryConfiguration(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeDeliveryConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
