/*
 * Carries a list of RestrictedProduct through a Parcel. writeToParcel writes the count and then
 * each item, and CREATOR reads the same count and items back in that order.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.network.model.RestrictedProduct

data class RestrictedProductsModel(
    val restrictedProducts: List<RestrictedProduct>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read, and an empty list
        // writes only 0.
        parcel.writeInt(restrictedProducts.size)
        restrictedProducts.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictedProductsModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RestrictedProductsModel {
                val size = parcel.readInt()
                val productsList = ArrayList<RestrictedProduct?>(size)
                repeat(size) {
                    val product = parcel.readParcelable<RestrictedProduct>(RestrictedProductsModel::class.java.classLoader)
                    productsList.add(product)
                }
                // The cast only changes the static type, and the list built above is returned as
                // it is.
                return RestrictedProductsModel(productsList as List<RestrictedProduct>)
            }

            override fun newArray(size: Int): Array<RestrictedProductsModel?> = arrayOfNulls(size)
        }
    }
}
