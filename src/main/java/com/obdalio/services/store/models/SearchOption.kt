/*
 * Collects the request parameters of a store search: coordinates, paging, radius and a list of
 * filters. Callers change the filters through addFilter, removeFilter and clearFilters, and
 * filtersQueryString turns them into a comma-joined id string. isEmpty compares the whole object
 * with a default instance. writeToParcel and createFromParcel must use the same field order.
 */
package com.obdalio.services.store.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.filter.FilterItem

/**
 * Data class holding all the request params of a store search
 */
@SuppressWarnings("unused")
data class SearchOption(
    var longitude: Double? = null,
    var latitude: Double? = null,
    var offset: Int = NOT_INCLUDED,
    var pageSize: Int = NOT_INCLUDED,
    var radius: Long = NOT_INCLUDED.toLong(),
    private val filters: MutableList<FilterItem> = mutableListOf()
) : Parcelable {

    /**
     * Joins the filter ids in insertion order, e.g. filters with ids "PuP" and "SupermarktPuP"
     * give "PuP,SupermarktPuP".
     */
    val filtersQueryString get() = filters.joinToString(separator = SEPARATOR) { it.id }

    /**
     * Allows to add any filter from [FilterItem]
     */
    fun addFilter(filterValue: FilterItem) {

        filters.add(filterValue)
    }

    fun getFilters(): List<FilterItem> = filters

    fun removeFilter(filter: FilterItem) {

        // Matches by id rather than by object equality, and removes every entry with that id,
        // including duplicates that addFilter allowed.
        filters.removeAll { storeFilter -> storeFilter.id == filter.id }
    }

    /**
     * Removes all the filters
     */
    fun clearFilters() = filters.clear()

    /**
     * Checks if this object still holds only the default values
     */
    fun isEmpty(): Boolean {
        // Data-class equality covers every constructor property, including the filter list, so
        // setting a coordinate, changing offset, pageSize or radius, or adding a filter makes this
        // return false.
        return EMPTY_OBJ == this
    }

    constructor(longitude: Double, latitude: Double) :
            this(longitude, latitude, NOT_INCLUDED, NOT_INCLUDED, NOT_INCLUDED.toLong(), mutableListOf())

    constructor(longitude: Double, latitude: Double, radius: Long) :
            this(longitude, latitude, NOT_INCLUDED, NOT_INCLUDED, radius, mutableListOf())

    constructor(longitude: Double, latitude: Double, radius: Long, pageSize: Int) :
            this(longitude, latitude, NOT_INCLUDED, pageSize, radius, mutableListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable coordinate gets a presence marker, 1 followed by the value or just 0,
        // because a Parcel has no null Double.
        longitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        latitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        writeInt(offset)
        writeInt(pageSize)
        writeLong(radius)
        // The count is written first so that the reader knows how many Parcelable filters follow.
        writeInt(filters.size)
        filters.forEach {
            writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchOption> {

        private const val SEPARATOR = ","

        val EMPTY_OBJ = SearchOption()

        const val PAGE_SIZE = 20

        /**
         * Marks offset, pageSize or radius as not set; the secondary constructors fill it in for
         * every value they don't take.
         */
        const val NOT_INCLUDED = -1

        const val STORE_PUP_FILTER = "PuP"
        const val STORE_SUPERMARKT_PUP_FILTER = "SupermarktPuP"

        override fun createFromParcel(parcel: Parcel): SearchOption {
            val sizeFilter: Int
            // Arguments are evaluated left to right, so each marker is read just before its
            // Double, matching the write order.
            val searchOption = SearchOption(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
            val filters : MutableList<FilterItem> = mutableListOf()
            sizeFilter = parcel.readInt()

            repeat(sizeFilter) {
                // Reads with this class's class loader; a null entry throws here.
                filters.add(parcel.readParcelable<FilterItem>(SearchOption::class.java.classLoader)!!)
            }

            // The private filters list is reachable from the companion object, so the restored
            // filters are appended to the list created by the constructor.
            searchOption.filters.addAll(filters)

            return searchOption
        }

        override fun newArray(size: Int): Array<SearchOption?> {
            return arrayOfNulls(size)
        }
    }

}
