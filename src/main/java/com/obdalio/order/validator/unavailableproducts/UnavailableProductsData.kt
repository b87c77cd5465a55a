/*
 * Bundles the unavailable products with the warning's display config, so both travel through one
 * Parcel. In the parcel layout, the product count comes first, then each product's own three
 * strings, then the config's fields. Both methods depend on this exact order.
 */
package com.obdalio.order.validator.unavailableproducts

import android.os.Parcel
import android.os.Parcelable

data class UnavailableProductsData(
    val unavailableProducts: List<UnavailableProduct>,
    val config: UnavailableProductsWarningConfig
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnavailableProductsData> {
        override fun createFromParcel(parcel: Parcel): UnavailableProductsData {
            // The count must be read first, because the product entries have no delimiter of their
            // own. For example, a size of 2 reads six strings before the config starts.
            val size = parcel.readInt()

            return UnavailableProductsData(
                unavailableProducts = ArrayList<UnavailableProduct>(size).apply {
                    repeat(size) {
                        add(UnavailableProduct.createFromParcel(parcel))
                    }
                },
                config = UnavailableProductsWarningConfig.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UnavailableProductsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors createFromParcel step for step; changing one side without the other shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unavailableProducts.size)

        unavailableProducts.forEach { product ->
            product.writeToParcel(parcel, flags)
        }

        config.writeToParcel(parcel, flags)
    }
}
