package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable

/**
 * Options of a store search.
 *
 * @param filters List of [FilterItem] joined into the filters query string.
 */
data class SearchOption(
    var longitude: Double? = null,
    var latitude: Double? = null,
    var offset: Int = NOT_INCLUDED,
    var pageSize: Int = NOT_INCLUDED,
    var radius: Long = -1,
    private val filters: MutableList<FilterItem> = mutableListOf()
) : Parcelable {

    companion object {
        /**
         * Ids "PuP" and "SupermarktPuP" join to "PuP,SupermarktPuP"; no filters join to an empty
         * string.
         */
        private const val SEPARATOR = ","
        /**
         * Default for offset and pageSize when they are left unset.
         */
        const val NOT_INCLUDED = -1

        /**
         * Default page size.
         */
        const val PAGE_SIZE = 20

        /**
         * Value for type filter item.
         */
        const val STORE_PUP_FILTER = "PuP"

        /**
         * Search option with all values left at their defaults.
         */
        val EMPTY_OBJ = SearchOption()

        /**
         * Android looks up CREATOR as a static field, so it must not sit behind a getter.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchOption> {
            override fun createFromParcel(parcel: Parcel): SearchOption {
                // Reads must follow the exact order and types written in writeToParcel, or every
                // later field is misread.
                return SearchOption(
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else parcel.readDouble()
                    },
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else parcel.readDouble()
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    MutableList(parcel.readInt()) {
                        // Each item reads its own fields from the same parcel, in list order.
                        FilterItem.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SearchOption?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Value for type filter item.
         */
        @Suppress("unused")
        const val STORE_SUPERMARKT_PUP_FILTER = "SupermarktPuP"
    }

    /**
     * @hide
     */
    fun getFiltersQueryString() = filters.joinToString(SEPARATOR) { it.id }

    /**
     * Search around the given coordinates with default offset, page size and radius.
     */
    constructor(longitude: Double, latitude: Double) : this(
        longitude,
        latitude,
        filters = mutableListOf()
    )

    /**
     * Search within [radius] around the given coordinates.
     */
    constructor(longitude: Double, latitude: Double, radius: Long) : this(
        longitude,
        latitude,
        radius = radius,
        filters = mutableListOf()
    )

    /**
     * Search within [radius] around the given coordinates with the given [pageSize].
     */
    constructor(longitude: Double, latitude: Double, radius: Long, pageSize: Int) : this(
        longitude,
        latitude,
        pageSize = pageSize,
        radius = radius,
        filters = mutableListOf()
    )

    /**
     * Adds filter to the filter list.
     */
    fun addFilter(filterValue: FilterItem) {
        // There is no duplicate check, so adding the same id twice puts it twice in the query
        // string.
        filters.add(filterValue)
    }

    /**
     * Returns the backing list, not a copy, so later add and remove calls show through it.
     */
    fun getFilters(): List<FilterItem> = filters

    /**
     * Removes every filter with the same id as [filter] from the filter list.
     */
    fun removeFilter(filter: FilterItem) {
        filters.removeAll { it.id == filter.id }
    }

    /**
     * Removes all filters from the filter list.
     */
    @Suppress("unused")
    fun clearFilters() {
        filters.clear()
    }

    /**
     * Returns true if [EMPTY_OBJ] is equal to this search option.
     */
    @Suppress("unused")
    val isEmpty: Boolean
        get() = EMPTY_OBJ == this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no nullable double, so a 1 flag comes before the value and a 0 flag stands
        // alone.
        longitude.also { lo ->
            if (lo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(lo)
            }
        }
        latitude.also { la ->
            if (la == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(la)
            }
        }
        dest.writeInt(offset)
        dest.writeInt(pageSize)
        dest.writeLong(radius)
        // The count goes before the items so createFromParcel can size the list.
        dest.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
