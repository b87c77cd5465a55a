/*
 * Holds one recipe ingredient, read from JSON by Moshi and passed between Android components as a
 * Parcelable. An ingredient without product information counts as a vague term. With a product it
 * can produce a display quantity, and any ingredient can be turned into an IngredientSLHolder.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.extensions.orZero
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ingredient(
    val name: String,
    val quantity: String? = null,
    val productInformation: ProductInformation? = null
) : Parcelable {

    val isVagueTerm: Boolean
        get() = productInformation == null

    /**
     * Yields a label only when productInformation and its product are both present, pairing the
     * product's quantity option with the ingredient's amount; otherwise it returns null.
     */
    fun getDisplayQuantity(resources: Resources): String? {
        productInformation?.let { info ->
            info.product?.let { product ->
                return QuantityUnitsHelper.getDisplayLabelForQuantity(
                    resources,
                    product.quantityOption.withAmount(info.quantity.amount)
                )
            }
        }

        return null
    }

    fun toIngredientSLHolder(): IngredientSLHolder {
        // Quantity "200 g" and name "flour" give "200 g flour"; a null or empty quantity leaves
        // just the name.
        val value = if (!quantity.isNullOrEmpty()) {
            "$quantity $name"
        } else {
            name
        }

        return IngredientSLHolder(
            value,
            "unused",
            productInformation?.product,
            productInformation?.quantity?.amount.orZero()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(quantity)
        // A 0 or 1 marker precedes the optional product information so the creator knows whether
        // to read it; writer and reader must keep the same field order.
        if (productInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productInformation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ingredient> = object : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(parcel: Parcel): Ingredient {
                return Ingredient(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProductInformation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Ingredient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
