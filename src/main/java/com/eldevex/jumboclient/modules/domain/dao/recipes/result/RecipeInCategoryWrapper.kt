/*
 * Links one recipe to a recipe list with its own id and a position, and copies itself to and from
 * an Android Parcel. The three strings, the order index and the nested recipe are written and read
 * in the same fixed order. The recipe is written by its own writeToParcel and read back through
 * parcelableCreator<Recipe>().
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeInCategoryWrapper(
        val id: String,
        val recipeListId: String,
        val recipeId: String,
        val orderIndex: Int,
        val recipe: Recipe
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(recipeListId)
        parcel.writeString(recipeId)
        parcel.writeInt(orderIndex)
        recipe.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<RecipeInCategoryWrapper> {
        /**
         * The !! calls throw if a string in the parcel reads back as null.
         */
        override fun createFromParcel(parcelIn: Parcel): RecipeInCategoryWrapper = RecipeInCategoryWrapper(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readInt(),
                parcelableCreator<Recipe>().createFromParcel(parcelIn)
        )

        override fun newArray(size: Int) = arrayOfNulls<RecipeInCategoryWrapper>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeInCategoryWrapper> = Creator()
    }

}
