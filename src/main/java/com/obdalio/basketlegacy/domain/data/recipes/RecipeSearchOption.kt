/*
 * Holds the settings of a recipe search (paging, sort, free-text query, cooking time, and include
 * and exclude lists for ingredients, courses, cuisines and categories) along with a mutable list
 * of filter items. It can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because a parcel is read back strictly
 * in sequence.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption
import com.obdalio.services.filter.FilterItem

data class RecipeSearchOption(
    override var offset: Int = -1,
    var pageSize: Int = -1,
    override var filters: MutableList<FilterItem> = mutableListOf(),
    var sortField: String? = null,
    var sortOrder: String? = null,
    override var searchQuery: String? = null,
    var searchTitle: String? = null,
    var cookingTime: Int = NO_COOKING_TIME_SPECIFIED,
    var ingredientsIncl: List<String> = ArrayList(),
    var ingredientsExcl: List<String> = ArrayList(),
    var coursesIncl: List<String> = ArrayList(),
    var coursesExcl: List<String> = ArrayList(),
    var cuisinesIncl: List<String> = ArrayList(),
    var cuisinesExcl: List<String> = ArrayList(),
    var categoriesIncl: List<String> = ArrayList(),
    var categoriesExcl: List<String> = ArrayList()
) : BaseSearchOption(), Parcelable {

    fun addFilter(filter: FilterItem) {
        this.filters.add(filter)
    }

    fun removeFilter(filter: FilterItem) {
        // The loop bound is fixed when the loop starts, so the break after removeAt is needed to
        // avoid indexing past the shortened list. Only the first filter with a matching id is
        // removed, and later duplicates stay.
        for (i in 0 until filters.size) {
            val filterItem = filters[i]
            if (filterItem.id.equals(filter.id)) {
                filters.removeAt(i)
                break
            }
        }
    }

    fun isEmpty(): Boolean {
        // Only the query and the filters count here, so sort, paging, cooking time and the include
        // and exclude lists are ignored; a query of "" counts as empty.
        return searchQuery.isNullOrEmpty() && this.filters.isEmpty()
    }

    fun hasFilterWithoutId(): Boolean {
        // True when some filter has a title but an empty id, for example id "" with title "Vegan".
        return this.filters.any { it.id.isEmpty() && it.title.isNotEmpty() }
    }

    class Creator : Parcelable.Creator<RecipeSearchOption> {
        /**
         * Reads values in the order writeToParcel wrote them. The filter count comes first and
         * sets how many items are read, and a null string list becomes an empty list.
         */
        override fun createFromParcel(parcel: Parcel): RecipeSearchOption =
            RecipeSearchOption(
                offset = parcel.readInt(),
                pageSize = parcel.readInt(),
                filters = (0 until parcel.readInt()).map {
                    // The !! throws if the parcel yields a null filter.
                    parcel.readParcelable<FilterItem>(RecipeSearchOption::class.java.classLoader)!!
                }.toMutableList(),
                sortField = parcel.readString(),
                sortOrder = parcel.readString(),
                searchQuery = parcel.readString(),
                searchTitle = parcel.readString(),
                cookingTime = parcel.readInt(),
                ingredientsIncl = parcel.createStringArrayList().orEmpty(),
                ingredientsExcl = parcel.createStringArrayList().orEmpty(),
                coursesIncl = parcel.createStringArrayList().orEmpty(),
                coursesExcl = parcel.createStringArrayList().orEmpty(),
                cuisinesIncl = parcel.createStringArrayList().orEmpty(),
                cuisinesExcl = parcel.createStringArrayList().orEmpty(),
                categoriesIncl = parcel.createStringArrayList().orEmpty(),
                categoriesExcl = parcel.createStringArrayList().orEmpty()
            )

        override fun newArray(size: Int): Array<RecipeSearchOption?> =
            arrayOfNulls(size)
    }

    companion object {

        const val NOT_INCLUDED = -1
        /**
         * -1 means no cooking time was chosen.
         */
        const val NO_COOKING_TIME_SPECIFIED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeSearchOption> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(offset)
            writeInt(pageSize)
            // The count is written before the items so createFromParcel knows how many filters to
            // read.
            writeInt(filters.size)
            filters.forEach { filter ->
                writeParcelable(filter, flags)
            }
            writeString(sortField)
            writeString(sortOrder)
            writeString(searchQuery)
            writeString(searchTitle)
            writeInt(cookingTime)
            writeStringList(ingredientsIncl)
            writeStringList(ingredientsExcl)
            writeStringList(coursesIncl)
            writeStringList(coursesExcl)
            writeStringList(cuisinesIncl)
            writeStringList(cuisinesExcl)
            writeStringList(categoriesIncl)
            writeStringList(categoriesExcl)
        }
    }
}
