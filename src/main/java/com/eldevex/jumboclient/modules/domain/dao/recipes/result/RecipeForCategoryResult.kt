/*
 * Holds one page of a recipe category, a total count plus the wrapped items, and copies it to and
 * from an Android Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same
 * order: total, item count, then each item through RecipeInCategoryWrapper's own parcel code.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeForCategoryResult(
        val total: Int,
        val items: List<RecipeInCategoryWrapper>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(total)
            // The count tells createFromParcel how many items to read back. For example, total 40
            // with two items writes 40, 2, item, item.
            writeInt(items.size)
            items.forEach { item -> item.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<RecipeForCategoryResult> {
        override fun createFromParcel(parcelIn: Parcel): RecipeForCategoryResult {
            val total = parcelIn.readInt()

            val modelListSize = parcelIn.readInt()
            val items = mutableListOf<RecipeInCategoryWrapper>().apply {
                repeat(modelListSize) { add(RecipeInCategoryWrapper.CREATOR.createFromParcel(parcelIn)) }
            }

            return RecipeForCategoryResult(
                    total,
                    items
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecipeForCategoryResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeForCategoryResult> = Creator()
    }

}
