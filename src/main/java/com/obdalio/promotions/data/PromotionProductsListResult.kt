/*
 * Carries one page of products together with its filter results. It can be read from JSON through
 * a generated Moshi adapter, and it can be passed through Android parcels by writing and reading
 * its two parts in a fixed order.
 */
package com.obdalio.promotions.data

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.ProductListPage
import com.obdalio.services.product.filters.FilterResults
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionProductsListResult (
    val products: ProductListPage,
    val filters: FilterResults

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The products page is written before the filters, and createFromParcel must read them
        // back in that same order.
        parcel.writeParcelable(products, flags)
        parcel.writeParcelable(filters, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionProductsListResult> {
        override fun createFromParcel(parcel: Parcel): PromotionProductsListResult {
            // Both reads use this class's class loader, and a null from either read throws at the
            // !! instead of building a result with a missing part.
            return PromotionProductsListResult(
                parcel.readParcelable<ProductListPage>(PromotionProductsListResult::class.java.classLoader)!!,
                parcel.readParcelable<FilterResults>(PromotionProductsListResult::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PromotionProductsListResult?> {
            return arrayOfNulls(size)
        }
    }
}
