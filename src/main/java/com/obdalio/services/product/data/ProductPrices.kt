/*
 * Holds three optional prices and writes each one to a Parcel behind an int flag: 0 for null, or 1
 * followed by the object's own data. createFromParcel reads a flag and then an optional object for
 * price, promotionalPrice and unitPrice in that order, so the two methods must keep the same
 * sequence. Every field defaults to null, so any subset can be given.
 */
package com.obdalio.services.product.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Prices
 *
 * @property price Regular price
 * @property promotionalPrice Promotional price
 * @property unitPrice Unit price
 */
@JsonClass(generateAdapter = true)
data class ProductPrices(
    val price: Price? = null,
    val promotionalPrice: Price? = null,
    val unitPrice: UnitPrice? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, if only unitPrice is set, this writes 0, 0, 1 and then unitPrice's fields.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (promotionalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionalPrice.writeToParcel(parcel, flags)
        }
        if (unitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unitPrice.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductPrices> {
        override fun createFromParcel(parcel: Parcel): ProductPrices {
            // Any nonzero flag counts as present, and the object's data must come right after the
            // flag.
            val price = if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel)
            val promotionalPrice = if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel)
            // unitPrice is read with UnitPrice's creator, which matches the type that
            // writeToParcel wrote for this field.
            val unitPrice = if (parcel.readInt() == 0) null else parcelableCreator<UnitPrice>().createFromParcel(parcel)
            return ProductPrices(price, promotionalPrice, unitPrice)
        }

        override fun newArray(size: Int): Array<ProductPrices?> {
            return arrayOfNulls(size)
        }
    }
}
