/*
 * Holds a user's Int rating for one recipe plus a server-update flag, and is Parcelable by writing
 * recipeId, userRating and the flag as 1 or 0, in that order.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable

data class RecipeRating(
    val recipeId: String,
    val userRating: Int,
    val isUpdatedOnServer: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recipeId)
        out.writeInt(userRating)
        out.writeInt(if (isUpdatedOnServer) 1 else 0)
    }

    class Creator : Parcelable.Creator<RecipeRating> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; any nonzero flag value
         * becomes true.
         */
        override fun createFromParcel(parcel: Parcel): RecipeRating {
            return RecipeRating(
                parcel.readString()!!, parcel.readInt(),
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<RecipeRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeRating> = Creator()
    }
}
