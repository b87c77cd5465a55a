/*
 * Holds the location, paging, radius and filter settings of a store search and can travel as
 * Serializable or Parcelable. Secondary constructors set unused paging and radius fields to
 * NOT_INCLUDED, the same -1 as the primary defaults. Filters live in a private list changed only
 * through the add, remove and clear methods. writeToParcel and CREATOR share one field order, with
 * filters sent as a count followed by each item.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.ui.views.filter.FilterItem
import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy include the private filters list as well as the
 * coordinates and paging values.
 */
data class SearchOption(
    var longitude: Double = -1.0,
    var latitude: Double = -1.0,
    var offset: Int = -1,
    var pageSize: Int = -1,
    var radius: Long = -1,

    private var filters: MutableList<FilterItem> = mutableListOf<FilterItem>()
): Serializable, Parcelable {

    /**
     * Sets only the coordinates; offset, pageSize and radius become NOT_INCLUDED, with radius
     * widened to Long.
     */
    constructor(longitude: Double, latitude: Double) : this(
        longitude = longitude,
        latitude = latitude,
        offset = NOT_INCLUDED,
        pageSize = NOT_INCLUDED,
        radius = NOT_INCLUDED.toLong(),
        filters = mutableListOf<FilterItem>())

    constructor(longitude: Double, latitude: Double, radius: Long) : this(
        longitude = longitude,
        latitude = latitude,
        offset = NOT_INCLUDED,
        pageSize = NOT_INCLUDED,
        radius = radius,
        filters = mutableListOf<FilterItem>()
    )

    constructor(longitude: Double, latitude: Double, radius: Long, pageSize: Int) : this(
        longitude = longitude,
        latitude = latitude,
        offset = NOT_INCLUDED,
        pageSize = pageSize,
        radius = radius,
        filters = mutableListOf<FilterItem>()
    )

    // Comma-separated ids of the active filters
    val filtersQueryString: String
        get() = filters.joinToString(SEPARATOR) { it.id }

    fun addFilter(filterValue: FilterItem) {
        filters.add(filterValue)
    }

    /**
     * Returns the backing list itself, typed as read-only, so later addFilter or removeFilter
     * calls are visible through it.
     */
    fun getFilters(): List<FilterItem> = filters

    fun removeFilter(filter: FilterItem) {
        // Matches by id rather than by object, and drops every entry with that id, including
        // duplicates left by addFilter.
        filters.removeAll { it.id == filter.id }
    }

    fun clearFilters() = filters.clear()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeInt(offset)
        parcel.writeInt(pageSize)
        parcel.writeLong(radius)
        // The count goes first so createFromParcel knows how many FilterItem records follow.
        parcel.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        const val NOT_INCLUDED = -1
        const val STORE_PUP_FILTER = "PuP"
        const val STORE_SUPERMARKT_PUP_FILTER = "SupermarktPuP"
        private const val SEPARATOR = ","
        private const val serialVersionUID: Long = 614823059365527266

        @JvmField
        val CREATOR: Parcelable.Creator<SearchOption> = object : Parcelable.Creator<SearchOption> {
            override fun createFromParcel(parcel: Parcel): SearchOption {
                // The reads must mirror writeToParcel exactly: two doubles, two ints, a long, then
                // the filter count; any change in order misreads every later field.
                val longitude = parcel.readDouble()
                val latitude = parcel.readDouble()
                val offset = parcel.readInt()
                val pageSize = parcel.readInt()
                val radius = parcel.readLong()
                val count = parcel.readInt()

                val filters = mutableListOf<FilterItem>()
                repeat(count) {
                    filters += FilterItem.CREATOR.createFromParcel(parcel)
                }

                return SearchOption(
                    longitude,
                    latitude,
                    offset,
                    pageSize,
                    radius,
                    filters
                )
            }

            override fun newArray(size: Int): Array<SearchOption?> {
                return arrayOfNulls(size)
            }

        }
    }
}
