/*
 * Holds one ingredient entry with a recipe id, an optional product, an amount and a checked flag,
 * and passes it between Android components as a Parcelable. When a product is attached, it
 * supplies the title and the unit. Without one, the entry is a vague term that shows its own
 * title.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.ProductListItem

data class IngredientSLHolder(
    private val title: String,
    var recipeId: String,
    var product: ProductListItem? = null,
    val amount: Int,
    var isChecked: Boolean = true
) : Parcelable {

    /**
     * Both secondary constructors start the entry checked; this one leaves the product null.
     */
    constructor(title: String, recipeId: String, amount: Int) : this(
        title,
        recipeId,
        amount = amount,
        isChecked = true
    )

    constructor(title: String, recipeId: String, product: ProductListItem?, amount: Int) : this(
        title,
        recipeId,
        product,
        amount,
        true
    )

    fun getTitle(): String = product?.title ?: title
    val amountUnit: String
        get() = product?.quantity ?: ""
    val isVagueTerm: Boolean
        get() = product == null

    /**
     * Fields are written in the order title, recipe id, product, amount, then checked as 1 or 0,
     * and createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(recipeId)
        parcel.writeParcelable(product, flags)
        parcel.writeInt(amount)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientSLHolder> {
        override fun createFromParcel(parcel: Parcel): IngredientSLHolder {
            return IngredientSLHolder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(IngredientSLHolder::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IngredientSLHolder?> {
            return arrayOfNulls(size)
        }
    }
}
