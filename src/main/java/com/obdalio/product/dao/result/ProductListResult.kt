/*
 * Holds one page of products with its filter groups, readable from JSON through the Moshi adapter
 * and passable between Android components as a Parcelable.
 */
package com.obdalio.product.dao.result

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem
import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonClass

/**
 * A page of product list items together with the filters/sort options that belong to it.
 */
@JsonClass(generateAdapter = true)
data class ProductListResult(
	var products: PageInfoItem<List<ProductListItem>>,
	val filters: InfoItem<List<FilterGroupItem>> = InfoItem(emptyList())
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Products are written first and filters second, and createFromParcel reads them back in
		// the same order, so both must change together.
		parcel.writeParcelable(products, flags)
		parcel.writeParcelable(filters, flags)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ProductListResult> {
			override fun createFromParcel(parcel: Parcel): ProductListResult = ProductListResult(
				parcel.readParcelable(ProductListResult::class.java.classLoader)!!,
				parcel.readParcelable(ProductListResult::class.java.classLoader)!!
			)

			override fun newArray(size: Int): Array<ProductListResult?> = arrayOfNulls(size)
		}
	}
}
