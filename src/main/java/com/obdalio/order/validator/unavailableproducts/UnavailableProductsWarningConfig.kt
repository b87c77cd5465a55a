/*
 * Carries the warning's description and main action label as Text values, plus a flag for showing
 * the secondary action, and parcels them. The write order is description, main action text, then
 * the flag as an int. createFromParcel reads them back in that same order.
 */
package com.obdalio.order.validator.unavailableproducts

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.base.core.Text

data class UnavailableProductsWarningConfig(
    val description: Text,
    val mainActionText: Text,
    val isSecondaryActionVisible: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnavailableProductsWarningConfig> {
        override fun createFromParcel(parcel: Parcel): UnavailableProductsWarningConfig {
            // Both Text values are loaded with this class's class loader. A null value makes
            // requireNotNull throw IllegalArgumentException.
            return UnavailableProductsWarningConfig(
                description = requireNotNull(parcel.readParcelable(UnavailableProductsWarningConfig::class.java.classLoader)),
                mainActionText = requireNotNull(parcel.readParcelable(UnavailableProductsWarningConfig::class.java.classLoader)),
                isSecondaryActionVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UnavailableProductsWarningConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(description, flags)
        parcel.writeParcelable(mainActionText, flags)
        // Stored as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(
            if (isSecondaryActionVisible) 1 else 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }
}
