/*
 * Holds an address read from JSON, with the postal code under "postalcode", and passes it between
 * Android components as a Parcelable. Validity and sameness rest only on postal code and house
 * number. writeToParcel and Creator must keep one order of ten values, with the two flags stored
 * as ints.
 */
package com.obdalio.basketlegacy.domain.data.myjumbo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Address(
    @Json(name = "postalcode") val postalCode: String,
    val houseNumber: String,
    var houseNumberAddition: String? = "",
    val addressLine: String,
    val city: String,
    val country: String? = "",
    val countryCode: String? = "",
    val company: String? = null,
    val isBlacklisted: Boolean = false,
    val isFullyBooked: Boolean = false
) : Parcelable {
    fun isValid() = postalCode.isNotEmpty() && houseNumber.isNotEmpty()

    /**
     * For example "Main Street", "12", addition "A", "1234 AB" and "Town" give "Main Street 12-A"
     * on the first line and "1234 AB, Town" on the second. A null or empty addition drops the
     * "-A".
     */
    fun createAddressString() =
        if (houseNumberAddition.isNullOrEmpty())
            "$addressLine $houseNumber\n$postalCode, $city"
        else
            "$addressLine $houseNumber-$houseNumberAddition\n$postalCode, $city"

    /**
     * A null other gives false, because postalCode is non-null and is compared with null. The
     * addition is ignored, so 12 and 12-A count as the same.
     */
    fun isTheSame(otherAddress: Address?): Boolean {
        return postalCode == otherAddress?.postalCode &&
            houseNumber == otherAddress.houseNumber
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // The !! reads hold because writeToParcel writes these properties, and they are
            // non-null.
            return Address(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postalCode)
        out.writeString(houseNumber)
        out.writeString(houseNumberAddition)
        out.writeString(addressLine)
        out.writeString(city)
        out.writeString(country)
        out.writeString(countryCode)
        out.writeString(company)
        // Each flag is written as 1 or 0 and read back as != 0.
        out.writeInt(if (isBlacklisted) 1 else 0)
        out.writeInt(if (isFullyBooked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
