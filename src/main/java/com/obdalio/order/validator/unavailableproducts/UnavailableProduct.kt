/*
 * Holds one product that cannot be ordered, as its sku, display name and ready-formatted quantity
 * text, and moves it through a Parcel. Fields are written and read back in one fixed order: sku,
 * productName, quantity.
 */
package com.obdalio.order.validator.unavailableproducts

import android.os.Parcel
import android.os.Parcelable

data class UnavailableProduct(
    val sku: String,
    val productName: String,
    val quantity: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnavailableProduct> {
        /**
         * Reads the three strings in write order; a null string makes the non-null assertion
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): UnavailableProduct {
            return UnavailableProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UnavailableProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(productName)
        parcel.writeString(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
