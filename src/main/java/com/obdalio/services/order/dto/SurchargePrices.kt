/*
 * Holds two optional surcharge prices and lets Android pass them between components inside a
 * Parcel.
 */
package com.obdalio.services.order.dto

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price

data class SurchargePrices(
    val singleUsePlastic: Price? = null,
    val totalSurcharges: Price? = null
) : Parcelable {
  /**
   * Writes singleUsePlastic before totalSurcharges; createFromParcel reads them back in this same
   * order, so the two methods must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(singleUsePlastic, flags)
    parcel.writeParcelable(totalSurcharges, flags)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<SurchargePrices> {
    override fun createFromParcel(parcel: Parcel) = SurchargePrices(
        parcel.readParcelable(SurchargePrices::class.java.classLoader),
        parcel.readParcelable(SurchargePrices::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<SurchargePrices>(size)
  }

  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<SurchargePrices> = Creator()
  }
}
