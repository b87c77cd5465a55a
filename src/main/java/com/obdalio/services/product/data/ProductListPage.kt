/*
 * Holds one page of product list items together with a total and an offset, and converts it to
 * JSON through Moshi's generated adapter and to Android Parcels through hand-written code.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: item count, each
 * item, total, then offset.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Products
 *
 * @property data Data
 * @property total Total
 * @property offset Offset
 */
@JsonClass(generateAdapter = true)
data class ProductListPage(
    val data: List<ProductListItem>,
    val total: Int,
    val offset: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read back, so a page of 3 items
        // writes 3 and then three parcelables.
        parcel.writeInt(data.size)
        for (i in data) {
            parcel.writeParcelable(i, flags)
        }
        parcel.writeInt(total)
        parcel.writeInt(offset)
    }

    companion object CREATOR : Parcelable.Creator<ProductListPage> {
        override fun createFromParcel(parcel: Parcel): ProductListPage {
            val len = parcel.readInt()
            val items = ArrayList<ProductListItem?>(len)
            for (i in 0 until len) {
                // This class's class loader is passed so that the ProductListItem class can be
                // resolved when it is read.
                val item = parcel.readParcelable<ProductListItem>(ProductListPage::class.java.classLoader)
                items.add(item)
            }
            // Total and offset are read after the items because writeToParcel writes them after
            // the list.
            val total = parcel.readInt()
            val offset = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            return ProductListPage(items as List<ProductListItem>, total, offset)
        }

        override fun newArray(size: Int): Array<ProductListPage?> {
            return arrayOfNulls(size)
        }
    }
}
