/*
 * Pairs a page of products with filter results and writes them to a Parcel one after the other,
 * products first and then filters, with no markers between them. createFromParcel reads them back
 * in the same order. It rebuilds the page with ProductListPage.CREATOR and the filters with the
 * parcelize creator for FilterResults.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.services.product.filters.FilterResults
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ProductListResult(
    val products: ProductListPage,
    val filters: FilterResults,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested objects write their own fields directly instead of going through
        // writeParcelable, so no class name is stored and reading must call their creators
        // directly.
        products.writeToParcel(parcel, flags)
        filters.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductListResult> {
        override fun createFromParcel(parcel: Parcel): ProductListResult {
            return ProductListResult(
                products = ProductListPage.CREATOR.createFromParcel(parcel),
                filters = parcelableCreator<FilterResults>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ProductListResult?> {
            return arrayOfNulls(size)
        }
    }
}
