/*
 * Makes a replacement pairing, a string identifier and a ProductListItem, passable through an
 * Android Parcel. writeToParcel and CREATOR must use the same field order: the string first, then
 * the nested item.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable

data class ReplacedIngredientItem(
        val replacedIdentifier: String,
        val productListItem: ProductListItem
) : Parcelable {

    companion object {
        const val REPLACED_INGREDIENT = "REPLACED_INGREDIENT"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplacedIngredientItem> {
            override fun createFromParcel(parcel: Parcel): ReplacedIngredientItem {
                // Reading a null string throws NullPointerException, and a nested parcelable that
                // is not a ProductListItem throws ClassCastException.
                return ReplacedIngredientItem(
                        parcel.readString()!!,
                        parcel.readParcelable<Parcelable>(ReplacedIngredientItem::class.java.classLoader) as ProductListItem
                )
            }

            override fun newArray(size: Int): Array<ReplacedIngredientItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replacedIdentifier)
        parcel.writeParcelable(productListItem as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
