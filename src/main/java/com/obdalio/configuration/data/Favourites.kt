/*
 * Carries the largest numbers of favourite products and recipes, read from the JSON keys
 * "products" and "recipes", and makes them Parcelable so they can travel between Android
 * components.
 */
package com.obdalio.configuration.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Favourites(
    @Json(name = "products") val maxFavouriteProducts: Int = 0,
    @Json(name = "recipes") val maxFavouriteRecipes: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxFavouriteProducts)
        parcel.writeInt(maxFavouriteRecipes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Favourites> {
            override fun createFromParcel(parcel: Parcel): Favourites {
                // Reads follow the write order: products first, then recipes.
                return Favourites(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Favourites?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Fallback limit of 300, which the constructor does not use, since its defaults are 0.
         */
        const val DEFAULT_MAX_FAVOURITES = 300
    }
}
