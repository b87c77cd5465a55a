/*
 * Pairs a page of recipes with the filter groups that apply to it and copies both to and from an
 * Android Parcel. Each part goes out through writeParcelable and comes back through
 * readParcelable, in the same order: recipes, then filters.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.services.filter.FilterGroupItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeListResult(
        val recipes: PageInfoItem<List<Recipe>>,
        val filters: InfoItem<List<FilterGroupItem>>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(this@RecipeListResult.recipes, flags)
            writeParcelable(this@RecipeListResult.filters, flags)
        }
    }

    class Creator : Parcelable.Creator<RecipeListResult> {
        /**
         * Both reads use this class's class loader to resolve the stored types, and !! throws if
         * either reads back as null.
         */
        override fun createFromParcel(source: Parcel) = RecipeListResult(
                source.readParcelable(RecipeListResult::class.java.classLoader)!!,
                source.readParcelable(RecipeListResult::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RecipeListResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeListResult> = Creator()
    }
}
