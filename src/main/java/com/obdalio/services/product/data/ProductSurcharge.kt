/*
 * Holds a surcharge kind and its euro amount. Moshi converts it to JSON, and Android passes it
 * between components as a Parcelable that writes the type name and then the amount.
 */
package com.obdalio.services.product.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSurcharge(
  val type: ProductSurchargeType,
  val value: PriceInEuro
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type.name)
    value.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ProductSurcharge> {
    override fun createFromParcel(parcel: Parcel): ProductSurcharge {
      // Reads in the same order that writeToParcel wrote; a null or unknown type name throws.
      return ProductSurcharge(
        ProductSurchargeType.valueOf(parcel.readString()!!),
        parcelableCreator<PriceInEuro>().createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ProductSurcharge?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductSurcharge> = Creator()
  }
}
