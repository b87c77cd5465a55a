/*
 * Holds four optional brand details for a product, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel writes the four
 * strings in declaration order and CREATOR reads them back in that same order. Parcel data carries
 * no names, so a field added to or moved in one method without the other would shift every later
 * value.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBrandInfo(
    val brandDescription: String? = null,
    val webAddress: String? = null,
    val manufacturerAddress: String? = null,
    val telephoneHelpline: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandDescription)
        parcel.writeString(webAddress)
        parcel.writeString(manufacturerAddress)
        parcel.writeString(telephoneHelpline)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ProductBrandInfo> = object : Parcelable.Creator<ProductBrandInfo> {
            // Each readString takes the next value in the parcel, so these four reads must stay in
            // the same order as the writes in writeToParcel.
            override fun createFromParcel(parcel: Parcel): ProductBrandInfo {
                val brandDescription = parcel.readString()
                val webAddress = parcel.readString()
                val manufacturerAddress = parcel.readString()
                val telephoneHelpline = parcel.readString()

                return ProductBrandInfo(
                    brandDescription,
                    webAddress,
                    manufacturerAddress,
                    telephoneHelpline
                )
            }

            override fun newArray(size: Int): Array<ProductBrandInfo?> {
                return arrayOfNulls(size)

            }
        }
    }
}
