/*
 * Holds the parameters of a product search: a text or id query, a category, a promotion, a tag,
 * sorting, paging and a mutable filter list. It can be carried through an Android Parcel or Java
 * serialization. Callers change the fields and filters in place. writeToParcel and
 * createFromParcel handle the same fields in the same order, with a presence flag before the
 * nested category and a count before the filters.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.filter.FilterItem
import java.io.Serializable

data class ProductSearchOption(
    override var searchQuery: String? = null, // query search
    var idSearchQuery: String? = null,
    var searchCategory: ProductCategory? = null,
    var promotionId: String? = null,
    var productTag: String? = null,
    var sortField: String? = null,
    var sortOrder: String? = null,
    override var offset: Int = NOT_INCLUDED,
    var pageSize: Int = NOT_INCLUDED,
    override var filters: MutableList<FilterItem> = ArrayList()
) : BaseSearchOption(), Serializable, Parcelable {

    fun addFilter(filter: FilterItem) {
        filters.add(filter)
    }

    fun clearFilters() {
        filters.clear()
    }

    fun removeFilter(filter: FilterItem) {
        // Matches on id rather than equality, so every filter with the given id is removed,
        // including duplicates added twice through addFilter.
        filters.removeAll { it.id == filter.id }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(searchQuery)
            writeString(idSearchQuery)
            // apply returns the category, so the 0 flag is written only when searchCategory is
            // null; otherwise 1 is written, followed by the category's own fields.
            searchCategory?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: writeInt(0)

            writeString(promotionId)
            writeString(productTag)
            writeString(sortField)
            writeString(sortOrder)
            writeInt(offset)
            writeInt(pageSize)
            // The size goes first so createFromParcel knows how many filters to read back.
            writeInt(filters.size)
            filters.forEach { writeParcelable(it, flags) }
        }
    }

    class Creator : Parcelable.Creator<ProductSearchOption> {
        override fun createFromParcel(parcel: Parcel): ProductSearchOption {
            val query = parcel.readString()
            val idQuery = parcel.readString()
            // Mirrors the flag from writeToParcel: 0 means no category, and any other value reads
            // a nested ProductCategory from the current parcel position.
            val category = if (parcel.readInt() == 0) null else ProductCategory.CREATOR.createFromParcel(parcel)
            val promoId = parcel.readString()
            val tag = parcel.readString()
            val sortField = parcel.readString()
            val sortOrder = parcel.readString()
            val offset = parcel.readInt()
            val pageSize = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val filters = List(parcel.readInt()) {
                parcel.readParcelable<FilterItem>(ProductSearchOption::class.java.classLoader)
            }.toMutableList() as ArrayList<FilterItem>

            return ProductSearchOption(query, idQuery, category, promoId, tag, sortField, sortOrder, offset, pageSize, filters)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductSearchOption>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSearchOption> = Creator()

        /**
         * Sentinel meaning the value is not set; offset and pageSize both default to it.
         */
        const val NOT_INCLUDED = -1
        private const val serialVersionUID = 5671064364357646677L
        const val SORT_POPULARITY = "popularity"
        const val SORT_PRICE = "price"
        const val SORT_ALPHABET = "alphabet"
        const val SORT_RELEVANCE = "relevance"

        const val ORDER_ASC = "ascending"
        const val ORDER_DESC = "descending"
    }
}
