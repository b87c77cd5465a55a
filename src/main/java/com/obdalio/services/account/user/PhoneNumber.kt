/*
 * Holds a phone number and its country code, and flattens both strings into an Android Parcel so
 * the value can pass between components. The CREATOR field is the entry point Android uses to
 * rebuild instances, so its read order must mirror writeToParcel.
 */
package com.obdalio.services.account.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a phone number with a country code.
 */
data class PhoneNumber(val number: String, val countryCode: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(countryCode)
    }

    class Creator : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            // Reads number then country code, the order writeToParcel wrote; the !! throws if
            // either string comes back null.
            return PhoneNumber(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = Creator()
    }
}
