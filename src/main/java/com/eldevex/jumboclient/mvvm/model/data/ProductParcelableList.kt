/*
 * A list of product items that can be passed through a Parcel. List calls are delegated to the
 * wrapped mutable list. writeToParcel stores the count and then each item, and CREATOR reads them
 * back in that same order. Both factories copy the given items into a fresh instance.
 */
package com.eldevex.jumboclient.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.services.product.data.ProductListItem

/**
 * Through the List interface, callers can only read; changes go through list directly.
 */
class ProductParcelableList(
    val list: MutableList<ProductListItem> = mutableListOf()
) : List<ProductListItem> by list, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        // The count must come first, because createFromParcel reads it to know how many items
        // follow.
        list.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductParcelableList> = object :
            Parcelable.Creator<ProductParcelableList> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ProductParcelableList {
                val size = parcel.readInt()
                val items = ArrayList<ProductListItem?>(size)
                for (index in 0 until size) {
                    // This class's class loader is passed so that the item type can be resolved
                    // when the items are read back.
                    items.add(parcel.readParcelable<ProductListItem>(ProductParcelableList::class.java.classLoader))
                }
                return ProductParcelableList(items as MutableList<ProductListItem>)
            }

            override fun newArray(size: Int): Array<ProductParcelableList?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun productListOf(vararg elements: ProductListItem): ProductParcelableList =
            ProductParcelableList().also {
                if (elements.isNotEmpty()) it.list.addAll(elements)
            }

        fun productListOf(elements: List<ProductListItem>): ProductParcelableList =
            ProductParcelableList().also {
                if (elements.isNotEmpty()) it.list.addAll(elements)
            }
    }
}
