/*
 * Makes a list of DeeplinkProduct values parcelable so it can travel in a Bundle or Intent.
 * writeToParcel writes the count and then each product. createFromParcel reads them back in the
 * same order with this class's class loader, so the two methods must change together.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct

data class DeeplinkProducts(
    val products: List<DeeplinkProduct>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        products.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DeeplinkProducts> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeeplinkProducts {
            // The count read first sets how many products follow; 0 gives an empty list.
            val size = parcel.readInt()
            val products = ArrayList<DeeplinkProduct?>(size)
            for (i in 0 until size) {
                products.add(parcel.readParcelable(DeeplinkProducts::class.java.classLoader))
            }
            return DeeplinkProducts(products as List<DeeplinkProduct>)
        }

        override fun newArray(size: Int): Array<DeeplinkProducts?> = arrayOfNulls(size)
    }
}
