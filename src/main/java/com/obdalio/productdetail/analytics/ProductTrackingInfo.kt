/*
 * Carries a product's id, title and top-level category for analytics, and is Parcelable so it can
 * be passed through Android parcels.
 */
package com.obdalio.productdetail.analytics

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.ProductListItem

data class ProductTrackingInfo(
    val productId: String,
    val title: String,
    val topLevelCategory: String
) : Parcelable {
    /**
     * A null topLevelCategory becomes an empty string, so every field is non-null.
     */
    constructor(product: ProductListItem) : this(
        productId = product.id,
        title = product.title,
        topLevelCategory = product.topLevelCategory.orEmpty()
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order id, title, category, and createFromParcel reads them back in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(title)
        dest.writeString(topLevelCategory)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductTrackingInfo> {
            override fun createFromParcel(parcel: Parcel): ProductTrackingInfo = parcel.run {
                ProductTrackingInfo(readString()!!, readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<ProductTrackingInfo?> = arrayOfNulls(size)

        }
    }
}
