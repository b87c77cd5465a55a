/*
 * Carries a product title with its ingredient list and an optional allergen list, each made of
 * StringWithHighlights entries. It is read from JSON through a Moshi-generated adapter and moved
 * between Android components as a Parcelable. The parcel layout is: the title, then the ingredient
 * count and entries, then a presence flag, followed by the allergen count and entries only when
 * the flag is 1. createFromParcel reads the same sequence back, so the two methods must stay in
 * step.
 */
package com.obdalio.services.product.data.extended

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductIngredientInformation(
    val productTitle: String,
    val ingredients: List<StringWithHighlights>,
    val allergens: List<StringWithHighlights>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTitle)
        // The count goes first so the reader knows how many entries follow; each entry then writes
        // itself into the same parcel.
        parcel.writeInt(ingredients.size)
        for (stringWithHighlight in ingredients) {
            stringWithHighlight.writeToParcel(parcel, flags)
        }
        // A 0 or 1 flag separates a null allergen list from an empty one. For example, null writes
        // just 0, while an empty list writes 1 then 0.
        if (allergens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allergens.size)
            for (stringWithHighlight in allergens) {
                stringWithHighlight.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ProductIngredientInformation> = object : Parcelable.Creator<ProductIngredientInformation> {
            override fun createFromParcel(parcel: Parcel): ProductIngredientInformation {
                val productTitle = parcel.readString()
                var ingredientsLength = parcel.readInt()
                // Sized to the count that was read, then filled by parcelableCreator, which
                // returns the CREATOR of StringWithHighlights.
                val ingredients = ArrayList<StringWithHighlights>(ingredientsLength)
                for (i in 0 until ingredientsLength) {
                    ingredients.add(parcelableCreator<StringWithHighlights>().createFromParcel(parcel))
                }

                var allergens: ArrayList<StringWithHighlights>? = null
                // Any non-zero flag counts as present. With a 0 flag nothing more is read and
                // allergens stays null, matching the write side.
                val isAllergenPresent = parcel.readInt() != 0
                if (isAllergenPresent) {
                    var allergensLength = parcel.readInt()
                    allergens = ArrayList<StringWithHighlights>(allergensLength)
                    for (i in 0 until allergensLength) {
                        allergens.add(parcelableCreator<StringWithHighlights>().createFromParcel(parcel))
                    }
                }

                // !! throws NullPointerException if the string read from the parcel was null,
                // since the title cannot be null.
                return ProductIngredientInformation(
                    productTitle!!,
                    ingredients,
                    allergens
                )
            }

            override fun newArray(size: Int): Array<ProductIngredientInformation?> {
                return arrayOfNulls(size)

            }
        }
    }
}
