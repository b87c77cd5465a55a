/*
 * Holds a nullable date-of-birth string, an optional RestrictedProduct list and a flag, and
 * flattens them into an Android Parcel and back, with the companion CREATOR reading fields in
 * exactly the order writeToParcel writes them.
 */
package com.obdalio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateBasketResult (
    val dateOfBirth: String? = null,
    val restrictedProducts: List<RestrictedProduct>? = null,
    val restricted: Boolean  = false
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ValidateBasketResult> {
        override fun createFromParcel(parcel: Parcel): ValidateBasketResult {
            return ValidateBasketResult(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<RestrictedProduct>(size)
                    repeat(size) {
                        list.add(RestrictedProduct.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidateBasketResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirth)
        // Presence flag, then size and the items themselves
        if (restrictedProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restrictedProducts.size)
            for (product in restrictedProducts) {
                product.writeToParcel(parcel, flags)
            }
        }
        // The boolean travels as an int, 1 for true, matched by the != 0 read in createFromParcel.
        parcel.writeInt(if (restricted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
